/*
 * Holds a flow's name, type id, form data and a message. getDataByTaskInitCode casts its
 * dataObject to this type and parses formData.
 */
package com.evrovan.bizwork.task.api.core.activiti.vo;

public class WorkflowFormVo {

	private String flowName;

	private int flowTypeId;

	/**
	 * Must hold a JSON object for getDataByTaskInitCode. Text that is not JSON makes that method
	 * return null.
	 */
	private String formData;

	private String message;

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

}
