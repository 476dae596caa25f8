/*
 * Holder pairing an employee id with a name and a group name; the id is a boxed Long, so it may be
 * null.
 */
package com.evrovan.bizwork.task.api.core.user.po;

public class ChineseNameAndGroup{
	private Long employeeId;
	/**
	 * Starts with a capital letter, so its setter assigns it without this.
	 */
	private String ChineseName;
	private String groupName;
	public Long getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}
	public String getChineseName() {
		return ChineseName;
	}
	public void setChineseName(String chineseName) {
		ChineseName = chineseName;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
}
