// Stand-in for the bizwork feed API, which can't be had here: only the members this project calls.
package com.evrovan.bizwork.api.message.service;

import com.evrovan.bizwork.api.message.BriefTypeMessage;

import java.util.List;

import org.apache.thrift.TException;

public class BizworkMessageTService {

	public interface Iface {

		void insertBriefMessage(List<BriefTypeMessage> messages) throws TException;
	}
}
