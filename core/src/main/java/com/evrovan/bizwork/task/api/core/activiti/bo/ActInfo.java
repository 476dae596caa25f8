/*
 * Mutable bean with one property per column of the record, filled and read through its getters and
 * setters.
 */
package com.evrovan.bizwork.task.api.core.activiti.bo;

import java.sql.Timestamp;

/**
 * One application record (act_info): the bizflow business key with its form data and applicant.
 */
public class ActInfo {

	/**
	 * Key that ties the record to the bizflow application. WorkflowService looks records up by it.
	 */
	private String businessKey;

	/**
	 * This is a Long, so a missing applicant id stays null. flowTypeId is an int and reads as 0
	 * instead.
	 */
	private Long employeeId;

	private String chineseName;

	private String flowName;

	private int flowTypeId;

	/**
	 * Form data is held whole in one String.
	 */
	private String formData;

	private String message;

	/**
	 * Uses java.sql.Timestamp, so it maps directly to a SQL timestamp column.
	 */
	private Timestamp createTime;

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public String getChineseName() {
		return chineseName;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

	public int getFlowTypeId() {
		return flowTypeId;
	}

	public void setFlowTypeId(int flowTypeId) {
		this.flowTypeId = flowTypeId;
	}

	public String getFormData() {
		return formData;
	}

	public void setFormData(String formData) {
		this.formData = formData;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

}
