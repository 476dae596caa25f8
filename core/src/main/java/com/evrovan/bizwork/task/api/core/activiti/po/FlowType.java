/*
 * Bean that pairs a flow type's int id with its name. The id reads as 0 until it is set.
 */
package com.evrovan.bizwork.task.api.core.activiti.po;

public class FlowType {

	private int flowTypeId;

	private String flowTypeName;

	public int getFlowTypeId() {
		return flowTypeId;
	}

	public void setFlowTypeId(int flowTypeId) {
		this.flowTypeId = flowTypeId;
	}

	public String getFlowTypeName() {
		return flowTypeName;
	}

	public void setFlowTypeName(String flowTypeName) {
		this.flowTypeName = flowTypeName;
	}

}
