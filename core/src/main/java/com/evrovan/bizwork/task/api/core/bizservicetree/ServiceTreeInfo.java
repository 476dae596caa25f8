/*
 * Holds one service's name, status, department, description and an is404 int. For each of three
 * roles, dev, op and qa, it also holds a charger, a group and a leader.
 */
package com.evrovan.bizwork.task.api.core.bizservicetree;

public class ServiceTreeInfo {

	private String serviceName;

	private String serviceStatus;

	private String dept;

	private String description;

	/**
	 * An int, not a boolean. No values are checked here.
	 */
	private int is404;

	/**
	 * dev, op and qa each carry the same three String fields, charger, group and leader, with
	 * matching getters and setters below.
	 */
	private String devCharger;

	private String devGroup;

	private String devLeader;

	/**
	 * Same three fields as dev, for op.
	 */
	private String opCharger;

	private String opGroup;

	private String opLeader;

	/**
	 * Same three fields as dev, for qa.
	 */
	private String qaCharger;

	private String qaGroup;

	private String qaLeader;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getIs404() {
		return is404;
	}

	public void setIs404(int is404) {
		this.is404 = is404;
	}

	public String getDevCharger() {
		return devCharger;
	}

	public void setDevCharger(String devCharger) {
		this.devCharger = devCharger;
	}

	public String getDevGroup() {
		return devGroup;
	}

	public void setDevGroup(String devGroup) {
		this.devGroup = devGroup;
	}

	public String getDevLeader() {
		return devLeader;
	}

	public void setDevLeader(String devLeader) {
		this.devLeader = devLeader;
	}

	public String getOpCharger() {
		return opCharger;
	}

	public void setOpCharger(String opCharger) {
		this.opCharger = opCharger;
	}

	public String getOpGroup() {
		return opGroup;
	}

	public void setOpGroup(String opGroup) {
		this.opGroup = opGroup;
	}

	public String getOpLeader() {
		return opLeader;
	}

	public void setOpLeader(String opLeader) {
		this.opLeader = opLeader;
	}

	public String getQaCharger() {
		return qaCharger;
	}

	public void setQaCharger(String qaCharger) {
		this.qaCharger = qaCharger;
	}

	public String getQaGroup() {
		return qaGroup;
	}

	public void setQaGroup(String qaGroup) {
		this.qaGroup = qaGroup;
	}

	public String getQaLeader() {
		return qaLeader;
	}

	public void setQaLeader(String qaLeader) {
		this.qaLeader = qaLeader;
	}

}
