/*
 * Row-shaped holder of ints, a long, one text field and a Timestamp. It has only getters and
 * setters.
 */
package com.evrovan.bizwork.task.api.core.scheduled.bo;

import java.sql.Timestamp;

/**
 * A periodic task record: the serialized task, its period settings, its current instance and the time of its last creation.
 */
public class ScheduledTaskBo {

	private int id;

	private long taskId;

	/**
	 * The task is kept here as one string. It is not parsed in this class.
	 */
	private String task;

	private int createUser;

	/**
	 * periodFrequency, periodSpecific and periodValid are plain ints. Their coding is not defined
	 * in this class, and nothing here checks them.
	 */
	private int periodFrequency;

	private int periodSpecific;

	private int periodValid;

	/**
	 * A java.sql.Timestamp that stays null until set.
	 */
	private Timestamp updateTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public int getCreateUser() {
		return createUser;
	}

	public void setCreateUser(int createUser) {
		this.createUser = createUser;
	}

	public int getPeriodFrequency() {
		return periodFrequency;
	}

	public void setPeriodFrequency(int periodFrequency) {
		this.periodFrequency = periodFrequency;
	}

	public int getPeriodSpecific() {
		return periodSpecific;
	}

	public void setPeriodSpecific(int periodSpecific) {
		this.periodSpecific = periodSpecific;
	}

	public int getPeriodValid() {
		return periodValid;
	}

	public void setPeriodValid(int periodValid) {
		this.periodValid = periodValid;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

}
