/*
 * Text-only bean for one step of a flow: step name, employee, time, status and remarks.
 */
package com.evrovan.bizwork.task.api.core.activiti.po;

public class FlowNode {

	private String name;

	private String employee;

	/**
	 * The time is a String, not a date type, so its format is whatever the filler wrote.
	 */
	private String dateTime;

	private String status;

	private String remarks;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
