/*
 * Holds one decision, passed or not, with a free-text comment. passed reads as false until set.
 */
package com.evrovan.bizwork.task.api.core.activiti.bo;

public class Approval {

	private boolean passed;

	private String comment;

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
