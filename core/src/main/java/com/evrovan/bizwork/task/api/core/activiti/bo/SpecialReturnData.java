/*
 * Pairs a method code string with an Approval that carries a pass flag and a comment. The setter
 * stores the Approval reference as given.
 */
package com.evrovan.bizwork.task.api.core.activiti.bo;

public class SpecialReturnData {

	private String methodCode;

	private Approval approval;

	public String getMethodCode() {
		return methodCode;
	}

	public void setMethodCode(String methodCode) {
		this.methodCode = methodCode;
	}

	public Approval getApproval() {
		return approval;
	}

	public void setApproval(Approval approval) {
		this.approval = approval;
	}

}
