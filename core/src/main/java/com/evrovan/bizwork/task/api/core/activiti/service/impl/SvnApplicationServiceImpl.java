/*
 * Reads and completes workflow tasks through a Thrift task client, and reads values out of a
 * form's JSON. The two task queries build a TaskQueryTEntity, set either a user id or one business
 * key, and call getTaskList with "bizwork" as the first argument. approveLeader chains the two
 * paths: it looks tasks up by business key and passes the first task's id to addApprove, which
 * turns an ApprovalVo into a two-entry parameter map for completeTask. Every TException is logged
 * and turned into an empty response, an error text or nothing, so none leaves the class.
 */
package com.evrovan.bizwork.task.api.core.activiti.service.impl;

import com.googlecode.jsonplugin.JSONException;
import com.googlecode.jsonplugin.JSONUtil;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.HistoricDetailTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.TaskTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query.TaskQueryTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseResult;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseTask;
import com.evrovan.adm.bizdev.bizflowapi.thrift.iface.task.TaskTService;
import com.evrovan.bizwork.task.api.core.activiti.bo.Approval;
import com.evrovan.bizwork.task.api.core.activiti.bo.SpecialReturnData;
import com.evrovan.bizwork.task.api.core.activiti.service.SvnApplicationService;
import com.evrovan.bizwork.task.api.core.activiti.vo.ApprovalVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowFormVo;
import com.evrovan.bizwork.task.api.core.user.dao.UserMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("svnApplicationService")
public class SvnApplicationServiceImpl implements SvnApplicationService {

	private static final Logger logger = LoggerFactory.getLogger(SvnApplicationServiceImpl.class);

	/**
	 * Spring injects this. Every remote call in this class goes through it and can throw
	 * TException.
	 */
	@Autowired
	private TaskTService.Iface taskTService;

	@Autowired
	private UserMapper userMapper;

	@Override
	public ResponseTask queryMyApplication(String employeeId, String type, String status, String remark, int pageIndex,
			int pageSize) {
		TaskQueryTEntity taskQueryTEntity = new TaskQueryTEntity();
		taskQueryTEntity.setUserId(employeeId);
		try {
			// pageIndex and pageSize pass through unchanged. On failure the caller gets an empty
			// ResponseTask rather than an exception.
			return taskTService.getTaskList("bizwork", taskQueryTEntity, pageIndex, pageSize);
		} catch (TException e) {
			logger.error("query applications of " + employeeId + " failed", e);
			return new ResponseTask();
		}
	}

	/**
	 * Completes the approval task with the parameters method + "IsPassed" and method + "Comment".
	 * Answers "" on success, the error text otherwise.
	 */
	@Override
	public String addApprove(ApprovalVo approve, Long approvePeopleId, String method) {
		Map<String, String> parameters = new HashMap<String, String>();
		// The boolean becomes text by concatenation. With method "x" and passed true, the map
		// holds xIsPassed = "true".
		parameters.put(method + "IsPassed", approve.isPassed() + "");
		parameters.put(method + "Comment", approve.getComment());
		try {
			ResponseResult result = taskTService.completeTask(approve.getTaskId(), approvePeopleId + "", parameters);
			return result.isSuccess ? "" : result.getData();
		} catch (TException e) {
			logger.error("approve task " + approve.getTaskId() + " failed", e);
			// Throwable.toString() is never empty, so a transport failure also reads as a failure
			// to callers that test for "".
			return e.toString();
		}
	}

	/**
	 * "102_2" gives the employee ids of the form's managers; any other code "x_field" gives the
	 * form's value of field.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object getDataByTaskInitCode(String taskInitCode, Object dataObject) {
		try {
			// dataObject must be a WorkflowFormVo whose form data is a JSON object. Text that is
			// not JSON returns null through the catch below. Other failures, such as a cast error,
			// reach the caller.
			Map<String, Object> formMap = (Map<String, Object>) JSONUtil
					.deserialize(((WorkflowFormVo) dataObject).getFormData());
			if ("102_2".equals(taskInitCode)) {
				return userMapper.getEmployeeIdsByUserNames((List<String>) formMap.get("managers"));
			}
			// The key is the text after the first underscore: "101_title" gives "title". A code
			// with no underscore gives indexOf -1, so the whole code is used as the key.
			return formMap.get(taskInitCode.substring(taskInitCode.indexOf('_') + 1));
		} catch (JSONException e) {
			logger.error("form data of " + taskInitCode + " is not JSON", e);
			return null;
		}
	}

	@Override
	public SpecialReturnData doSomeBusinessWithMethodCode(Approval approval, HistoricDetailTEntity approvalData) {
		SpecialReturnData specialReturnData = new SpecialReturnData();
		specialReturnData.setMethodCode(approvalData.getName());
		specialReturnData.setApproval(approval);
		return specialReturnData;
	}

	/**
	 * The applicant approves the first open task of its own application.
	 */
	@Override
	public void approveLeader(String businessKey, Long userId, Integer flowTypeId, String formData,
			String canCompleteWorkflowType) {
		TaskQueryTEntity taskQueryTEntity = new TaskQueryTEntity();
		taskQueryTEntity.setBusinessKeys(Collections.singletonList(businessKey));
		try {
			// CollectionUtils.isNotEmpty is false for both null and empty, so when no task is
			// found, nothing is approved.
			List<TaskTEntity> taskTEntities = taskTService.getTaskList("bizwork", taskQueryTEntity, 0, -1).getData();
			if (CollectionUtils.isNotEmpty(taskTEntities)) {
				ApprovalVo approvalVo = new ApprovalVo();
				approvalVo.setTaskId(taskTEntities.get(0).getId());
				approvalVo.setPassed(true);
				// canCompleteWorkflowType serves as the parameter prefix. The comment is sent as
				// null because none is set on approvalVo.
				addApprove(approvalVo, userId, canCompleteWorkflowType);
			}
		} catch (TException e) {
			logger.error("approve " + businessKey + " failed", e);
		}
	}
}
