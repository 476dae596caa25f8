// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.iface.task;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query.TaskQueryTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseHistoricUserTaskInstance;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseResult;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseTask;

import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

public class TaskTService {

	public interface Iface {

		/** Open tasks; start counts from 0 and a negative size gives every match. */
		ResponseTask getTaskList(String pubId, TaskQueryTEntity query, int start, int size) throws TException;

		void setTaskAssignList(String taskId, String assignType, List<String> ids) throws TException;

		ResponseHistoricUserTaskInstance getHistoricUserTaskInstanceList(String businessKey) throws TException;

		/** Completes an open task as userId; the parameters are kept in the task's history. */
		ResponseResult completeTask(String taskId, String userId, Map<String, String> parameters) throws TException;
	}
}
