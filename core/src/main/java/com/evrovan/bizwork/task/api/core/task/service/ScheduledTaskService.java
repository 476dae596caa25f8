/*
 * Declares how tasks are created, how a task's recurring schedule is stored, looked up and
 * removed, and how due recurring tasks are renewed.
 */
package com.evrovan.bizwork.task.api.core.task.service;

import com.evrovan.bizwork.task.api.core.scheduled.bo.ScheduledTaskBo;
import com.evrovan.bizwork.task.api.core.task.po.Result;
import com.evrovan.bizwork.task.api.core.task.po.TaskVo;

public interface  ScheduledTaskService {
    Result addTask(TaskVo taskVo, long operateUserId);

    void addScheduledTask(TaskVo task, long operateUserId);

    void updateScheduledTasks();

    ScheduledTaskBo getScheduledTaskByTaskId(long taskId);

    void setTaskToDelete(long taskId);

    void deleteTaskByTaskId(long taskId);
}
