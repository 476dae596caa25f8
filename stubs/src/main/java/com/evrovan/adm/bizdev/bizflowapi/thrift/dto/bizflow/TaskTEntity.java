// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow;

import java.util.List;

public class TaskTEntity {

	private String id;

	private String name;

	private String taskDefinitionKey;

	private String businessKey;

	private String assignee;

	private List<String> candidateUserIds;

	private List<String> candidateGroupIds;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTaskDefinitionKey() {
		return taskDefinitionKey;
	}

	public void setTaskDefinitionKey(String taskDefinitionKey) {
		this.taskDefinitionKey = taskDefinitionKey;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public List<String> getCandidateUserIds() {
		return candidateUserIds;
	}

	public void setCandidateUserIds(List<String> candidateUserIds) {
		this.candidateUserIds = candidateUserIds;
	}

	public List<String> getCandidateGroupIds() {
		return candidateGroupIds;
	}

	public void setCandidateGroupIds(List<String> candidateGroupIds) {
		this.candidateGroupIds = candidateGroupIds;
	}

}
