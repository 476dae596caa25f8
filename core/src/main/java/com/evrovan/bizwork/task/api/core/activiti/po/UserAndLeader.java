/*
 * Bean joining an employee's int id and name with a leader. The leader is held as a String rather
 * than as an id.
 */
package com.evrovan.bizwork.task.api.core.activiti.po;

public class UserAndLeader {

	private int employeeId;

	private String name;

	private String leader;

	public int getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

}
