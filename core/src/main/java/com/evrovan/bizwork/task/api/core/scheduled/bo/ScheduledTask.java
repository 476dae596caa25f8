/*
 * Holds a periodic task's name, charge user id, follow users, tags and description.
 * convertTaskVoToTask fills these by handing the given TaskVo and this object to BeanUtils.copy.
 */
package com.evrovan.bizwork.task.api.core.scheduled.bo;

import com.evrovan.bizwork.task.api.common.util.BeanUtils;
import com.evrovan.bizwork.task.api.core.task.msg.po.MsgReceiver;
import com.evrovan.bizwork.task.api.core.task.po.TagVo;
import com.evrovan.bizwork.task.api.core.task.po.TaskVo;

import java.util.List;

/**
 * The stored form of a periodic task: what each new instance is made from. Its JSON reads back
 * as a TaskVo.
 */
public class ScheduledTask {

	private String taskName;

	/**
	 * A long, so it reads 0 until set.
	 */
	private long chargeUser;

	private List<MsgReceiver> followUsers;

	private List<TagVo> tags;

	private String description;

	/**
	 * Does no work of its own. What is copied, and whether lists are shared, is decided by
	 * BeanUtils.copy.
	 */
	public void convertTaskVoToTask(TaskVo taskVo) {
		BeanUtils.copy(taskVo, this);
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public long getChargeUser() {
		return chargeUser;
	}

	public void setChargeUser(long chargeUser) {
		this.chargeUser = chargeUser;
	}

	public List<MsgReceiver> getFollowUsers() {
		return followUsers;
	}

	public void setFollowUsers(List<MsgReceiver> followUsers) {
		this.followUsers = followUsers;
	}

	public List<TagVo> getTags() {
		return tags;
	}

	public void setTags(List<TagVo> tags) {
		this.tags = tags;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
