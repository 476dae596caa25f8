package com.evrovan.bizwork.task.api.core.tasklog.dao;

import com.evrovan.bizwork.task.api.core.tasklog.dto.TaskLogDTO;

import java.util.List;

/**
 * Every query and delete here is keyed by task id. No method reads a single log on its own.
 */
public interface TaskLogMapper {
	/**
	 * add TaskLog
	 */
	public void addTaskLog(TaskLogDTO taskLogDTO);

	/**
	 * search log by tid
	 */
	public List<TaskLogDTO> getTaskLogsByTaskId(long tid);
	
	/**
	 * delete by task id
	 * @param tid
	 */
	public int deleteTaskLogsByTaskId(long tid);

}
