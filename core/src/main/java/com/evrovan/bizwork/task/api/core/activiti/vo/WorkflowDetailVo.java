/*
 * Holds one workflow instance: business key, flow name and type id, raw form data, an image url, a
 * list of FlowNode entries, three permission flags and a task id.
 */
package com.evrovan.bizwork.task.api.core.activiti.vo;

import com.evrovan.bizwork.task.api.core.activiti.po.FlowNode;
import java.util.List;

public class WorkflowDetailVo {

	private String businessKey;

	private String flowName;

	private int flowTypeId;

	/**
	 * Kept as the raw string. Nothing here parses it.
	 */
	private String formData;

	private String flowImageUrl;

	/**
	 * No list is created here, so this is null until set.
	 */
	private List<FlowNode> nodeList;

	/**
	 * canAuthorize, canEdit and canDelete all default to false, so an object whose flags are never
	 * set allows none of the three.
	 */
	private boolean canAuthorize;

	private boolean canEdit;

	private boolean canDelete;

	/**
	 * A String, the same type as ApprovalVo.taskId.
	 */
	private String taskId;

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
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

	public String getFlowImageUrl() {
		return flowImageUrl;
	}

	public void setFlowImageUrl(String flowImageUrl) {
		this.flowImageUrl = flowImageUrl;
	}

	public List<FlowNode> getNodeList() {
		return nodeList;
	}

	public void setNodeList(List<FlowNode> nodeList) {
		this.nodeList = nodeList;
	}

	public boolean isCanAuthorize() {
		return canAuthorize;
	}

	public void setCanAuthorize(boolean canAuthorize) {
		this.canAuthorize = canAuthorize;
	}

	public boolean isCanEdit() {
		return canEdit;
	}

	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}

	public boolean isCanDelete() {
		return canDelete;
	}

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

}
