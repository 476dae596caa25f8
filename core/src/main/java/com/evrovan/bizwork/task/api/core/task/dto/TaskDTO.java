/*
 * Carries one task between the service layer and the mappers: TaskServiceImpl inserts it, reads it
 * back, mails its name and description, and posts it as JSON to the XiaoP URL. TaskConvertor fills
 * it with BeanUtils.copy from a TaskVo, which declares the same property names and types for every
 * field here.
 */
package com.evrovan.bizwork.task.api.core.task.dto;

import com.evrovan.bizwork.task.api.core.task.msg.po.MsgReceiver;
import java.util.List;

public class TaskDTO {

	/**
	 * Zero until set; addTask returns whatever this holds after the insert, and each follow row it
	 * writes copies it.
	 */
	private long taskId;

	private String taskName;

	private String description;

	/**
	 * Employee id of the person in charge; most single-task mails go to this user's address.
	 */
	private long chargeUser;

	private long createUser;

	private int status;

	private String createTime;

	/**
	 * Kept as text; the daily mail prints start and end as given, or nothing when null.
	 */
	private String startTime;

	private String endTime;

	/**
	 * addTask writes one follow row per entry; null or empty adds none.
	 */
	private List<MsgReceiver> followUsers;

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getChargeUser() {
		return chargeUser;
	}

	public void setChargeUser(long chargeUser) {
		this.chargeUser = chargeUser;
	}

	public long getCreateUser() {
		return createUser;
	}

	public void setCreateUser(long createUser) {
		this.createUser = createUser;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<MsgReceiver> getFollowUsers() {
		return followUsers;
	}

	public void setFollowUsers(List<MsgReceiver> followUsers) {
		this.followUsers = followUsers;
	}

}
