// Stand-in for the bizwork feed API, which can't be had here: only the members this project calls.
package com.evrovan.bizwork.api.message;

public class BriefTypeMessage {

	private int employeeId;

	private short mesTypeId;

	private int num;

	public int getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public short getMesTypeId() {
		return mesTypeId;
	}

	public void setMesTypeId(short mesTypeId) {
		this.mesTypeId = mesTypeId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
