package com.evrovan.bizwork.task.api.core.message.service;

import com.evrovan.bizwork.api.message.BriefTypeMessage;

import java.util.List;

/**
 * Per-user counts of the messages left on tasks, for the bizwork feed.
 */
public interface MessageService {

	/**
	 * Messages on the tasks each user is in charge of.
	 */
	public List<BriefTypeMessage> getAllChargeBriefTypeMessages();

	/**
	 * Messages on the tasks each user follows.
	 */
	public List<BriefTypeMessage> getAllFollowBriefTypeMessages();
}
