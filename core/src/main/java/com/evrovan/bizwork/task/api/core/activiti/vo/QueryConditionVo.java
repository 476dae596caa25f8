/*
 * Plain holder of filter and paging values for a workflow query: type, flow type, status, flow
 * name, employee, several time strings, and page number and size. It has no logic beyond getters
 * and setters.
 */
package com.evrovan.bizwork.task.api.core.activiti.vo;

public class QueryConditionVo {

	/**
	 * typeId, flowTypeId and status are ints and read 0 when never set. employeeId is a Long and
	 * stays null instead.
	 */
	private int typeId;

	private int flowTypeId;

	private int status;

	private String flowName;

	/**
	 * employee and employeeId are set separately, and nothing in this class keeps them consistent.
	 */
	private String employee;

	private Long employeeId;

	/**
	 * All six time values are plain strings. This class parses and checks none of them.
	 */
	private String startTime;

	private String endTime;

	private String startTimeBegin;

	private String startTimeEnd;

	private String endTimeBegin;

	private String endTimeEnd;

	/**
	 * No bounds are enforced. pageNo and pageSize both default to 0.
	 */
	private int pageNo;

	private int pageSize;

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getFlowTypeId() {
		return flowTypeId;
	}

	public void setFlowTypeId(int flowTypeId) {
		this.flowTypeId = flowTypeId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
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

	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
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

	public String getStartTimeBegin() {
		return startTimeBegin;
	}

	public void setStartTimeBegin(String startTimeBegin) {
		this.startTimeBegin = startTimeBegin;
	}

	public String getStartTimeEnd() {
		return startTimeEnd;
	}

	public void setStartTimeEnd(String startTimeEnd) {
		this.startTimeEnd = startTimeEnd;
	}

	public String getEndTimeBegin() {
		return endTimeBegin;
	}

	public void setEndTimeBegin(String endTimeBegin) {
		this.endTimeBegin = endTimeBegin;
	}

	public String getEndTimeEnd() {
		return endTimeEnd;
	}

	public void setEndTimeEnd(String endTimeEnd) {
		this.endTimeEnd = endTimeEnd;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
