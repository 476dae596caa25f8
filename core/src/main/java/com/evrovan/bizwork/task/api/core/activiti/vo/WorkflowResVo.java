/*
 * Holds one page-style response: a list of workflow items and a separate total count; nothing ties
 * the count to the list's size.
 */
package com.evrovan.bizwork.task.api.core.activiti.vo;

import java.util.List;

public class WorkflowResVo {
	
	private Integer totalNumber;

	private List<WorkflowItem> list;

	public Integer getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(Integer totalNumber) {
		this.totalNumber = totalNumber;
	}

	public List<WorkflowItem> getList() {
		return list;
	}

	public void setList(List<WorkflowItem> list) {
		this.list = list;
	}

}
