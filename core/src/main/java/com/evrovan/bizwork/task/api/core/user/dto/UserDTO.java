package com.evrovan.bizwork.task.api.core.user.dto;

/**
 * A user row as read by UserMapper: identity, contact details, leader, group and job.
 * TaskServiceImpl uses email as the mail recipient and groupId to find the tasks a user follows
 * through the group.
 */
public class UserDTO {

	/**
	 * Boxed, so it can be null, while leaderId and groupId are primitives that read 0 when unset.
	 */
	private Long employeeId;

	private String userName;

	private String chineseName;

	private String email;

	private String phone;

	private int leaderId;

	/**
	 * queryTasksWithUserType passes 0 for a missing user, the same value an unset groupId holds.
	 */
	private int groupId;

	private String groupName;

	private int job;

	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getChineseName() {
		return chineseName;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getLeaderId() {
		return leaderId;
	}

	public void setLeaderId(int leaderId) {
		this.leaderId = leaderId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public int getJob() {
		return job;
	}

	public void setJob(int job) {
		this.job = job;
	}

}
