/*
 * Plain bean for one flow start parameter: a string key and value, the flow type id that owns it,
 * and a business key.
 */
package com.evrovan.bizwork.task.api.core.activiti.bo;

/**
 * One start parameter of a flow type; businessKey is the bizflow process definition key.
 */
public class WorkflowInitMap {

	private int flowTypeId;

	/**
	 * Key and value are both Strings, so whoever reads a typed value must parse it.
	 */
	private String paramKey;

	private String paramValue;

	private String businessKey;

	public int getFlowTypeId() {
		return flowTypeId;
	}

	public void setFlowTypeId(int flowTypeId) {
		this.flowTypeId = flowTypeId;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

}
