/*
 * Persistence contract for ScheduledTaskBo records, which are read singly or in batches and
 * changed through per-record deletes and batch updates of task ids and dates.
 */
package com.evrovan.bizwork.task.api.core.scheduled.dao;

import com.evrovan.bizwork.task.api.core.activiti.po.TaskIdAndNewTaskId;
import com.evrovan.bizwork.task.api.core.activiti.po.TaskIdAndTimeStamp;
import com.evrovan.bizwork.task.api.core.scheduled.bo.ScheduledTaskBo;

import java.util.List;

public interface ScheduledTaskDao {

	void addScheduledTask(ScheduledTaskBo scheduledTaskBo);

	List<ScheduledTaskBo> getValidTasks();

	void updateToDelByTaskIds(List<Long> taskidList);

	/**
	 * Takes Integer record ids, while updateToDelByTaskIds takes Long task ids.
	 */
	List<ScheduledTaskBo> getScheduledTasksByIds(List<Integer> getidList);

	ScheduledTaskBo getTaskByTaskId(long taskId);

	void deleTaskByTaskId(long taskId);

	int updateTaskIds(List<TaskIdAndNewTaskId> newTaskids);

	void updateDate(List<TaskIdAndTimeStamp> datas);

}
