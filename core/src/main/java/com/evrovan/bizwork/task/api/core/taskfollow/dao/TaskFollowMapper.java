/*
 * Interface of persistence calls for task follow records: a bulk insert from a list of
 * TaskFollowDTO, updates keyed by one task id, by a TaskFollowDTO or by a list of task ids, and
 * reads that return TaskFollow rows, BriefTypeMessage lists or MsgReceiver lists.
 */
package com.evrovan.bizwork.task.api.core.taskfollow.dao;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.task.msg.po.MsgReceiver;
import com.evrovan.bizwork.task.api.core.task.po.TaskFollow;
import com.evrovan.bizwork.task.api.core.taskfollow.dto.TaskFollowDTO;

import java.util.List;

public interface TaskFollowMapper {
	/**
	 * add TaskFollows(List<TaskFollowDTO>)
	 */
	public void addTaskFollows(List<TaskFollowDTO> taskFollowDTOList);

	/**
	 * delete  taskfollow(according with task_id)
	 * @param taskId
	 */
	public int updateTaskFollowsStatusDel(long taskId);
	/**
	 * delete  followuser(according with task_id and employee_id)
	 * @param taskFollowDTO
	 */
	public int updateFollowUser(TaskFollowDTO taskFollowDTO);

	/**
	 * Takes a list of task ids, unlike getTaskFollowsById below, which takes a single id.
	 */
	public List<BriefTypeMessage> getFollowBriefTypeMessages(List<Long> taskIds);
	public List<TaskFollow> getTaskFollowsById(long taskId);
	public List<BriefTypeMessage> getAllTaskFollows();
	public List<BriefTypeMessage> getAllFollwBriefMessages();
	public List<MsgReceiver> getAllFollowers();
	public void updateToDelByTaskIds(List<Long> taskIds);

}
