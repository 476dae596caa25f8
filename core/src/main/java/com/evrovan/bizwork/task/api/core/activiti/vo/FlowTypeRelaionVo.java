/*
 * Holds a flow type's id and name together with a list of FlowType sub types, giving a two-level
 * grouping.
 */
package com.evrovan.bizwork.task.api.core.activiti.vo;

import com.evrovan.bizwork.task.api.core.activiti.po.FlowType;
import java.util.List;

public class FlowTypeRelaionVo {

	/**
	 * An int, so an id that is never set reads as 0.
	 */
	private int flowTypeId;

	private String flowTypeName;

	/**
	 * No list is created here, so this stays null until set.
	 */
	private List<FlowType> subFlowTypeList;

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

	public List<FlowType> getSubFlowTypeList() {
		return subFlowTypeList;
	}

	public void setSubFlowTypeList(List<FlowType> subFlowTypeList) {
		this.subFlowTypeList = subFlowTypeList;
	}

}
