/*
 * Service contract for task logs: adds one TaskLogDTO, and lists or deletes the logs tied to a
 * task id.
 */
package com.evrovan.bizwork.task.api.core.tasklog.service;

import com.evrovan.bizwork.task.api.core.tasklog.dto.TaskLogDTO;

import java.util.List;

public interface TaskLogService {
	public void addTaskLog(TaskLogDTO taskLogDTO);
	public List<TaskLogDTO> getTaskLogsByTaskId(long tid);
	public int deleteTaskLogsByTaskId(long tid);
}
