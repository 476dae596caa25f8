// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.iface.process;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query.ProcessQueryTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseProcessInstance;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseResult;

import java.util.Map;

import org.apache.thrift.TException;

public class ProcessInfoTService {

	public interface Iface {

		/** Starts a process; the result's data is its new business key. */
		ResponseResult submitStartFormByProcessDefinitionKey(String processDefinitionKey, String formKey,
				Map<String, String> parameters, String startUserId) throws TException;

		ResponseResult getProcessRunningInfo(String businessKey) throws TException;

		/** pageNum counts from 1; a negative pageSize gives every match. */
		ResponseProcessInstance queryProcessInstanceList(String pubId, ProcessQueryTEntity query, int pageNum,
				int pageSize) throws TException;
	}
}
