/*
 * Spring service named messageService that forwards both MessageService calls to the injected
 * MessageMapper unchanged. It adds no filtering, caching or error handling, so mapper exceptions
 * reach the caller as they are.
 */
package com.evrovan.bizwork.task.api.core.message.service.impl;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.message.dao.MessageMapper;
import com.evrovan.bizwork.task.api.core.message.service.MessageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("messageService")
public class MessageServiceImpl implements MessageService {

	/**
	 * Injected by Spring. Both methods read it and do nothing else.
	 */
	@Autowired
	private MessageMapper messageMapper;

	@Override
	public List<BriefTypeMessage> getAllChargeBriefTypeMessages() {
		return messageMapper.getAllChargeBriefTypeMessages();
	}

	@Override
	public List<BriefTypeMessage> getAllFollowBriefTypeMessages() {
		return messageMapper.getAllFollowBriefTypeMessages();
	}
}
