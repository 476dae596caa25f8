package com.evrovan.bizwork.task.api.core.task.po;

/**
 * Links a task to a score and that score's state, as listed per employee by
 * getAuditScoresByEmployeeid; TaskServiceImpl sets scoreId and scoreStatus per task through
 * separate mapper updates.
 */
public class AuditScore {

	private long taskId;

	private String taskName;

	private int scoreId;

	private int scoreStatus;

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

	public int getScoreId() {
		return scoreId;
	}

	public void setScoreId(int scoreId) {
		this.scoreId = scoreId;
	}

	public int getScoreStatus() {
		return scoreStatus;
	}

	public void setScoreStatus(int scoreStatus) {
		this.scoreStatus = scoreStatus;
	}

}
