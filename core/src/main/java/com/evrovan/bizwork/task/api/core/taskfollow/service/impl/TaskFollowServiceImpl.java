/*
 * Forwards each follow-row operation to TaskFollowMapper one to one, adding no checks or
 * transformation of its own.
 */
package com.evrovan.bizwork.task.api.core.taskfollow.service.impl;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.taskfollow.dao.TaskFollowMapper;
import com.evrovan.bizwork.task.api.core.taskfollow.dto.TaskFollowDTO;
import com.evrovan.bizwork.task.api.core.taskfollow.service.TaskFollowService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("taskFollowService")
public class TaskFollowServiceImpl implements TaskFollowService {

	@Autowired
	private TaskFollowMapper taskFollowMapper;

	@Override
	public void addTaskFollows(List<TaskFollowDTO> taskFollowDTOList) {
		taskFollowMapper.addTaskFollows(taskFollowDTOList);
	}

	@Override
	public void delTaskFollowsByTaskId(long taskId) {
		// Uses updateTaskFollowsStatusDel for one task, a different mapper method from the
		// list-based updateToDelByTaskIds that TaskServiceImpl calls.
		taskFollowMapper.updateTaskFollowsStatusDel(taskId);
	}

	@Override
	public List<BriefTypeMessage> updateAllTaskFollows() {
		// Only reads: it returns getAllTaskFollows, the same element type as the next method but
		// from a separate query.
		return taskFollowMapper.getAllTaskFollows();
	}

	@Override
	public List<BriefTypeMessage> getAllFollwBriefTasks() {
		return taskFollowMapper.getAllFollwBriefMessages();
	}
}
