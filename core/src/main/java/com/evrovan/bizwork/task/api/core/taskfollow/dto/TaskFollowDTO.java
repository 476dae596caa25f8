package com.evrovan.bizwork.task.api.core.taskfollow.dto;

/**
 * One follow row: addTask fills taskId from the inserted task and employeeId and type from a
 * MsgReceiver, then passes the rows to TaskFollowMapper in one batch.
 */
public class TaskFollowDTO {

	private long taskId;

	private long employeeId;

	private int type;

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(long employeeId) {
		this.employeeId = employeeId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
