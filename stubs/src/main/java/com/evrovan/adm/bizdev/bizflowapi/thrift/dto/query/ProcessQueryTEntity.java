// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query;

import java.util.List;

public class ProcessQueryTEntity {

	private String processDefinitionKey;

	private List<String> businessKeys;

	private int status;

	private String endStartTime;

	private String endEndTime;

	private String startUserId;

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public List<String> getBusinessKeys() {
		return businessKeys;
	}

	public void setBusinessKeys(List<String> businessKeys) {
		this.businessKeys = businessKeys;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getEndStartTime() {
		return endStartTime;
	}

	public void setEndStartTime(String endStartTime) {
		this.endStartTime = endStartTime;
	}

	public String getEndEndTime() {
		return endEndTime;
	}

	public void setEndEndTime(String endEndTime) {
		this.endEndTime = endEndTime;
	}

	public String getStartUserId() {
		return startUserId;
	}

	public void setStartUserId(String startUserId) {
		this.startUserId = startUserId;
	}

}
