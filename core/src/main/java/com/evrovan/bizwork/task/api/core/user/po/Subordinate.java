/*
 * Holder of an employee id and a name; the id is a primitive int, so it reads zero until set.
 */
package com.evrovan.bizwork.task.api.core.user.po;

public class Subordinate{
	private int employeeId;
	private String chineseName;
	public int getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}
	public String getChineseName() {
		return chineseName;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	
}
