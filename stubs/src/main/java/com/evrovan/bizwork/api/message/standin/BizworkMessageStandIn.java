// Stand-in for the bizwork feed server, which can't be had here: it keeps and logs what it receives.
package com.evrovan.bizwork.api.message.standin;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.api.message.service.BizworkMessageTService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BizworkMessageStandIn implements BizworkMessageTService.Iface {

	private static final Logger logger = LoggerFactory.getLogger(BizworkMessageStandIn.class);

	private final List<List<BriefTypeMessage>> received = new CopyOnWriteArrayList<List<BriefTypeMessage>>();

	@Override
	public void insertBriefMessage(List<BriefTypeMessage> messages) {
		received.add(messages);
		for (BriefTypeMessage message : messages) {
			logger.info("bizwork feed: employee " + message.getEmployeeId() + ", type " + message.getMesTypeId()
					+ ", count " + message.getNum());
		}
	}

	/** The batches received so far, oldest first. */
	public List<List<BriefTypeMessage>> getReceived() {
		return received;
	}
}
