// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow;

import java.util.List;

public class HistoricUserTaskInstanceTEntity {

	private String assignee;

	private String activityName;

	private String endTime;

	private List<HistoricDetailTEntity> paramDetails;

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<HistoricDetailTEntity> getParamDetails() {
		return paramDetails;
	}

	public void setParamDetails(List<HistoricDetailTEntity> paramDetails) {
		this.paramDetails = paramDetails;
	}

}
