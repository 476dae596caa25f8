// Stand-in for the bizflow workflow server, which can't be had here: processes and their tasks live in memory.
package com.evrovan.adm.bizdev.bizflowapi.standin;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.HistoricDetailTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.HistoricUserTaskInstanceTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.ProcessInstanceTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.TaskTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query.ProcessQueryTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query.TaskQueryTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseHistoricUserTaskInstance;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseProcessInstance;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseResult;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseTask;
import com.evrovan.adm.bizdev.bizflowapi.thrift.iface.process.ProcessInfoTService;
import com.evrovan.adm.bizdev.bizflowapi.thrift.iface.task.TaskTService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * A process has one open task at a time. It starts with an approval task for its leaderId
 * parameter; a task completed with a parameter ending in IsPassed set to false gives the
 * applicant a reApply task, a completed reApply task goes back to approval, and any other
 * completion ends the process.
 */
@Service
public class BizflowStandIn implements TaskTService.Iface, ProcessInfoTService.Iface {

	private static final Logger logger = LoggerFactory.getLogger(BizflowStandIn.class);

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final AtomicLong ids = new AtomicLong();

	private final Map<String, Process> processes = new LinkedHashMap<String, Process>();

	private static class Process {
		ProcessInstanceTEntity instance = new ProcessInstanceTEntity();
		Map<String, String> parameters;
		TaskTEntity openTask;
		List<HistoricUserTaskInstanceTEntity> history = new ArrayList<HistoricUserTaskInstanceTEntity>();
	}

	@Override
	public synchronized ResponseResult submitStartFormByProcessDefinitionKey(String processDefinitionKey,
			String formKey, Map<String, String> parameters, String startUserId) {
		Process process = new Process();
		String businessKey = String.valueOf(ids.incrementAndGet());
		process.instance.setBusinessKey(businessKey);
		process.instance.setProcessDefinitionKey(processDefinitionKey);
		process.instance.setStartUserId(startUserId);
		process.instance.setBeginTime(LocalDateTime.now().format(TIME));
		process.instance.setStatus("进行中");
		process.parameters = parameters;
		process.openTask = newTask(businessKey, "approve", "审批", parameters.get("leaderId"));
		processes.put(businessKey, process);
		logger.info("bizflow: started " + processDefinitionKey + " as " + businessKey + " for " + startUserId);
		ResponseResult result = new ResponseResult();
		result.setData(businessKey);
		return result;
	}

	private TaskTEntity newTask(String businessKey, String definitionKey, String name, String assignee) {
		TaskTEntity task = new TaskTEntity();
		task.setId(String.valueOf(ids.incrementAndGet()));
		task.setBusinessKey(businessKey);
		task.setTaskDefinitionKey(definitionKey);
		task.setName(name);
		task.setAssignee(assignee);
		task.setCandidateUserIds(new ArrayList<String>());
		task.setCandidateGroupIds(new ArrayList<String>());
		return task;
	}

	/** The process diagram is not drawn here: the answer only names it. */
	@Override
	public ResponseResult getProcessRunningInfo(String businessKey) {
		ResponseResult result = new ResponseResult();
		result.setData("bizflow/diagram/" + businessKey);
		return result;
	}

	@Override
	public synchronized ResponseProcessInstance queryProcessInstanceList(String pubId, ProcessQueryTEntity query,
			int pageNum, int pageSize) {
		List<ProcessInstanceTEntity> found = processes.values().stream().map(p -> p.instance)
				.filter(i -> query.getBusinessKeys() == null || query.getBusinessKeys().contains(i.getBusinessKey()))
				.filter(i -> query.getStatus() == 0 || (query.getStatus() > 0) == (i.getEndTime() != null))
				.filter(i -> isBlank(query.getStartUserId()) || query.getStartUserId().equals(i.getStartUserId()))
				.filter(i -> isBlank(query.getEndStartTime())
						|| (i.getEndTime() != null && i.getEndTime().compareTo(query.getEndStartTime()) >= 0))
				.filter(i -> isBlank(query.getEndEndTime())
						|| (i.getEndTime() != null && i.getEndTime().compareTo(query.getEndEndTime()) < 0))
				.collect(Collectors.toList());
		ResponseProcessInstance response = new ResponseProcessInstance();
		response.totalNum = found.size();
		response.setData(page(found, (pageNum - 1) * pageSize, pageSize));
		return response;
	}

	@Override
	public synchronized ResponseTask getTaskList(String pubId, TaskQueryTEntity query, int start, int size) {
		List<TaskTEntity> found = processes.values().stream().map(p -> p.openTask).filter(Objects::nonNull)
				.filter(t -> query.getBusinessKeys() == null || query.getBusinessKeys().contains(t.getBusinessKey()))
				.filter(t -> isBlank(query.getUserId()) || query.getUserId().equals(t.getAssignee())
						|| t.getCandidateUserIds().contains(query.getUserId()))
				.collect(Collectors.toList());
		ResponseTask response = new ResponseTask();
		response.setTotalNum(found.size());
		response.setData(page(found, start, size));
		return response;
	}

	private static <T> List<T> page(List<T> list, int start, int size) {
		if (size < 0) {
			return list;
		}
		return list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()));
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** Candidates replace the assignee, so any of them may complete the task. */
	@Override
	public synchronized void setTaskAssignList(String taskId, String assignType, List<String> ids) {
		for (Process process : processes.values()) {
			TaskTEntity task = process.openTask;
			if (task != null && task.getId().equals(taskId)) {
				if ("candidateGroupIds".equals(assignType)) {
					task.setCandidateGroupIds(new ArrayList<String>(ids));
				} else {
					task.setCandidateUserIds(new ArrayList<String>(ids));
				}
				task.setAssignee(null);
			}
		}
	}

	@Override
	public synchronized ResponseHistoricUserTaskInstance getHistoricUserTaskInstanceList(String businessKey) {
		ResponseHistoricUserTaskInstance response = new ResponseHistoricUserTaskInstance();
		Process process = processes.get(businessKey);
		response.setData(process == null ? new ArrayList<HistoricUserTaskInstanceTEntity>() : process.history);
		return response;
	}

	@Override
	public synchronized ResponseResult completeTask(String taskId, String userId, Map<String, String> parameters) {
		ResponseResult result = new ResponseResult();
		Process process = processes.values().stream()
				.filter(p -> p.openTask != null && p.openTask.getId().equals(taskId)).findFirst().orElse(null);
		if (process == null || !(userId.equals(process.openTask.getAssignee())
				|| process.openTask.getCandidateUserIds().contains(userId))) {
			result.isSuccess = false;
			result.setData("task " + taskId + " is not open for " + userId);
			return result;
		}
		TaskTEntity task = process.openTask;
		HistoricUserTaskInstanceTEntity done = new HistoricUserTaskInstanceTEntity();
		done.setAssignee(userId);
		done.setActivityName(task.getName());
		done.setEndTime(LocalDateTime.now().format(TIME));
		List<HistoricDetailTEntity> details = new ArrayList<HistoricDetailTEntity>();
		boolean passed = true;
		for (Map.Entry<String, String> parameter : parameters.entrySet()) {
			HistoricDetailTEntity detail = new HistoricDetailTEntity();
			detail.setName(parameter.getKey());
			detail.setValue(parameter.getValue());
			details.add(detail);
			passed &= !(parameter.getKey().endsWith("IsPassed") && "false".equals(parameter.getValue()));
		}
		done.setParamDetails(details);
		process.history.add(done);
		String businessKey = task.getBusinessKey();
		if (!passed) {
			process.openTask = newTask(businessKey, "reApply", "重新申请", process.instance.getStartUserId());
		} else if ("reApply".equals(task.getTaskDefinitionKey())) {
			process.openTask = newTask(businessKey, "approve", "审批", process.parameters.get("leaderId"));
		} else {
			process.openTask = null;
			process.instance.setEndTime(done.getEndTime());
			process.instance.setStatus("已完成");
		}
		logger.info("bizflow: task " + taskId + " of " + businessKey + " completed by " + userId + " " + parameters);
		result.setData(businessKey);
		return result;
	}
}
