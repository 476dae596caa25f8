/*
 * Bean that pairs a flow type with its parent type, each given by an int id and a name.
 */
package com.evrovan.bizwork.task.api.core.activiti.bo;

public class FlowTypeRelation {

	/**
	 * Both ids are ints, so an unassigned one reads as 0.
	 */
	private int flowTypeId;

	private String flowTypeName;

	private int parentFlowId;

	private String parentFlowTypeName;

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

	public int getParentFlowId() {
		return parentFlowId;
	}

	public void setParentFlowId(int parentFlowId) {
		this.parentFlowId = parentFlowId;
	}

	public String getParentFlowTypeName() {
		return parentFlowTypeName;
	}

	public void setParentFlowTypeName(String parentFlowTypeName) {
		this.parentFlowTypeName = parentFlowTypeName;
	}

}
