/*
 * Declares two no-argument lookups that each return a list of BriefTypeMessage. MessageServiceImpl
 * calls each one directly.
 */
package com.evrovan.bizwork.task.api.core.message.dao;

import com.evrovan.bizwork.api.message.BriefTypeMessage;

import java.util.List;

public interface MessageMapper {

	public List<BriefTypeMessage> getAllChargeBriefTypeMessages();

	public List<BriefTypeMessage> getAllFollowBriefTypeMessages();
}
