/*
 * One row for a workflow: id, name, employee, group, status, and start and end times. Every field
 * is a String, with no parsing or checks.
 */
package com.evrovan.bizwork.task.api.core.activiti.vo;

public class WorkflowItem {

	private String flowId;

	private String flowName;

	private String employee;

	private String group;

	/**
	 * Text here, while QueryConditionVo.status is an int. This class holds no conversion between
	 * the two.
	 */
	private String status;

	private String startTime;

	private String endTime;

	public String getFlowId() {
		return flowId;
	}

	public void setFlowId(String flowId) {
		this.flowId = flowId;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

}
