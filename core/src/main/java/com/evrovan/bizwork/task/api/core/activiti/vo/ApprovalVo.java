/*
 * Carries one approval decision: the task id to complete, whether it passed and a comment.
 * addApprove turns passed and comment into the task parameters. passed defaults to false until
 * set.
 */
package com.evrovan.bizwork.task.api.core.activiti.vo;

public class ApprovalVo {

	private String taskId;

	private boolean passed;

	private String comment;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public boolean isPassed() {
		return passed;
	}

	public void setPassed(boolean passed) {
		this.passed = passed;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

}
