/*
 * Two primitive long ids with plain accessors; because they are primitives, neither can be null
 * and both read zero until set.
 */
package com.evrovan.bizwork.task.api.core.activiti.po;

/*bizflow任务ID 和 手册中多个task深拷贝后 的新task的任务ID对应CLASS */

public class TaskIdAndNewTaskId {

	private long taskId;

	private long newTaskId;

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	public long getNewTaskId() {
		return newTaskId;
	}

	public void setNewTaskId(long newTaskId) {
		this.newTaskId = newTaskId;
	}



}
