/*
 * Service contract for task follows: adds them in bulk from DTOs, removes them by task id, and
 * returns follow data as BriefTypeMessage lists through two calls.
 */
package com.evrovan.bizwork.task.api.core.taskfollow.service;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.taskfollow.dto.TaskFollowDTO;

import java.util.List;

public interface TaskFollowService {
	public void addTaskFollows(List<TaskFollowDTO> taskFollowDTOList);

	public void delTaskFollowsByTaskId(long taskId);
	/**
	 *get all task follows
	 */
	public List<BriefTypeMessage> updateAllTaskFollows();
	public List<BriefTypeMessage> getAllFollwBriefTasks();
}
