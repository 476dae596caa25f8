/*
 * Plain bean carrying three strings, a business key, a flow name and an employee id, read and
 * written through getters and setters with no checks; each field starts null.
 */
package com.evrovan.bizwork.task.api.core.activiti.bo;

public class BusinessKeyAndFlowInfo {

	private String businessKey;

	private String flowName;

	private String employeeId;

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

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
}
