/*
 * Starts workflow applications in a remote process engine over Thrift and serves list and detail
 * views by combining engine data with locally stored activity info and user records.
 * addApplicationToBizflow picks the approving leader and candidate users, starts the process,
 * records an ActInfo row through addActivitiInfo, and may assign candidates to the first task or
 * approve the first step at once through svnApplicationService. addApplications turns query
 * conditions into business keys through workflowDao and passes them to one of two addWorkflowItems
 * overloads, which build WorkflowItem rows and replace employee ids with names and groups.
 * getWorkflowDetail builds the timeline of flow nodes and decides whether the current user may
 * authorize, edit or delete. The business key returned by the engine is the key that joins engine
 * data, ActInfo rows and tasks.
 */
package com.evrovan.bizwork.task.api.core.activiti.service.impl;

import com.googlecode.jsonplugin.JSONException;
import com.googlecode.jsonplugin.JSONUtil;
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
import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.activiti.bo.ActInfo;
import com.evrovan.bizwork.task.api.core.activiti.bo.Approval;
import com.evrovan.bizwork.task.api.core.activiti.bo.FlowTypeRelation;
import com.evrovan.bizwork.task.api.core.activiti.bo.WorkflowInitMap;
import com.evrovan.bizwork.task.api.core.activiti.dao.WorkflowDao;
import com.evrovan.bizwork.task.api.core.activiti.po.FlowNode;
import com.evrovan.bizwork.task.api.core.activiti.po.FlowType;
import com.evrovan.bizwork.task.api.core.activiti.po.WorkflowType;
import com.evrovan.bizwork.task.api.core.activiti.service.EntryService;
import com.evrovan.bizwork.task.api.core.activiti.service.SvnApplicationService;
import com.evrovan.bizwork.task.api.core.activiti.service.WorkflowService;
import com.evrovan.bizwork.task.api.core.activiti.vo.ApprovalVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.FlowTypeRelaionVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.QueryConditionVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowDetailVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowFormVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowItem;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowResVo;
import com.evrovan.bizwork.task.api.core.task.service.TaskService;
import com.evrovan.bizwork.task.api.core.user.dao.UserMapper;
import com.evrovan.bizwork.task.api.core.user.dto.GroupInfoDto;
import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;
import com.evrovan.bizwork.task.api.core.user.po.ChineseNameAndGroup;
import com.evrovan.bizwork.task.api.core.user.service.UserService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named "workflowService".
 */
@Service("workflowService")
public class WorkflowServiceImpl implements WorkflowService {

	private static final Logger logger = LoggerFactory
			.getLogger(WorkflowServiceImpl.class);

	@Autowired
	private SvnApplicationService svnApplicationService;

	@Autowired
	private WorkflowDao workflowDao;

	/**
	 * Optional injection: this field stays null when no UserMapper bean is present.
	 */
	@Autowired(required = false)
	private UserMapper userMapper;

	@Autowired
	private UserService userService;

	@Autowired
	private ProcessInfoTService.Iface processInfoTService;

	@Autowired
	private TaskTService.Iface taskTService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private EntryService entryService;

	private String bsk = "";

	/**
	 * Starts a workflow for the submitted form and returns the engine response, whose data holds
	 * the new business key on success. canCompleteWorkflowType may be replaced by "opLeader" or
	 * "svnManager" when the applicant is the configured op leader or a listed manager. That value,
	 * together with whether the applicant leads a group, decides the leaderId variable, whether an
	 * approval mail is sent, and whether the first approval is done immediately.
	 */
	@Override
	public ResponseResult addApplicationToBizflow(
			WorkflowFormVo workflowFormVo, Long userId,
			String canCompleteWorkflowType) {
		ResponseResult responseResult = new ResponseResult();
		Map<String, String> parameters = new HashMap<String, String>();
		Long leaderId = userService.getLeaderIdByEmployeeId(userId);
		// When no leader is found, a fixed employee id becomes the approver and an error is
		// logged, so the submission still goes ahead.
		if (leaderId == null) { // 默认审批人
			leaderId = 204516L;
			logger.error("get empty leaderId error! the userId="
					+ userId);
		}

		// For the SVN table flow type, the value of the first init-map row holds a user id. If it
		// equals the applicant's id, the applicant counts as "opLeader".
		if (workflowFormVo.getFlowTypeId() == WorkflowType.SVN_TABLE_TYPE) {
			List<WorkflowInitMap> workflowInitMaps = workflowDao
					.getWorkFLowInitMaps(WorkflowType.SVN_TABLE_TYPE);
			if (CollectionUtils.isNotEmpty(workflowInitMaps)) {
				WorkflowInitMap workflowInitMap = workflowInitMaps.get(0);
				if (workflowInitMap != null) {
					String opLeader = workflowInitMap.getParamValue();
					if ((userId + "").equals(opLeader)) {
						canCompleteWorkflowType = "opLeader";
					}
				}
			}
		} else if (workflowFormVo.getFlowTypeId() == 102) {
			// For flow type 102, each user name in the form JSON's "managers" list is compared
			// with the applicant's user name, and a match marks "svnManager". A JSON parse failure
			// only prints the stack trace and leaves the type unchanged.
			UserDTO userDTO = userMapper.getUserByEmployeeId(Integer
					.parseInt(userId + ""));
			try {
				Map<String, Object> formMap = (Map<String, Object>) JSONUtil
						.deserialize(workflowFormVo.getFormData());
				List<String> managers = (List<String>) formMap.get("managers");
				if (CollectionUtils.isNotEmpty(managers)) {
					for (String manager : managers) {
						if (manager.equals(userDTO.getUserName())) {
							canCompleteWorkflowType = "svnManager";
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// A positive count means the applicant leads a group. The count is used three more times
		// below: for leaderId, for the mail, and for auto-approval.
		int count = userMapper.getGroupLeaderCount(userId);
		// Applicants who may approve themselves (op leader, listed manager or group leader) become
		// their own leaderId. Anyone else gets the leader looked up above or the fallback id.
		if (("opLeader".equals(canCompleteWorkflowType)
				|| "svnManager".equals(canCompleteWorkflowType) || count > 0)) {
			parameters.put("leaderId", userId + "");
		} else {
			parameters.put("leaderId", leaderId + "");
		}

		// The init-map rows for the flow type both register the type and supply the process
		// variables. An empty result leads to the failure branch, and no process is started.
		List<WorkflowInitMap> workflowInitMaps = workflowDao
				.getWorkFLowInitMaps(workflowFormVo.getFlowTypeId());

		List<String> candidateUserIds = new ArrayList<String>();
		String businessKey = "";
		if (CollectionUtils.isNotEmpty(workflowInitMaps)) {
			// A listed SVN manager becomes the only candidate, and no init-map parameters are
			// copied into the variables.
			if ("svnManager".equals(canCompleteWorkflowType)) {
				candidateUserIds.add(userId + "");
			} else {
				// Each row maps a parameter key to either a literal value or a code containing "_"
				// that svnApplicationService resolves against the form. The lookup runs for every
				// row, but its result is stored, as its toString(), only for codes with an
				// underscore.
				for (WorkflowInitMap w : workflowInitMaps) {
					if (StringUtils.isNotBlank(w.getParamKey())
							&& StringUtils.isNotBlank(w.getParamKey())) {
						Object objectData = svnApplicationService
								.getDataByTaskInitCode(w.getParamValue(),
										workflowFormVo);
						if (w.getParamValue().contains("_")) { // 用户类型属性
							// For the code "102_2", the resolved object also replaces the
							// candidate user list used for the first task.
							if (w.getParamValue().equals("102_2")) {
								candidateUserIds = (List<String>) objectData;
							}
							parameters.put(w.getParamKey(),
									objectData.toString() + "");
						} else {
							parameters.put(w.getParamKey(), w.getParamValue());
						}
					}
				}

			}

			// Only the first row's business key is used as the process definition key.
			String initBusinessKey = workflowInitMaps.get(0).getBusinessKey();
			try {
				// Starts the process with the collected variables and the applicant's id as the
				// starting user. The response data is then taken as the new business key.
				responseResult = processInfoTService
						.submitStartFormByProcessDefinitionKey(initBusinessKey,
								"",
								parameters, userId + "");
				List<String> businessKeys = new ArrayList<String>();
				businessKey = responseResult.getData();
				// The ActInfo row is written right after the start, so list and detail views can
				// find the flow name, form data and applicant by business key.
				addActivitiInfo(workflowFormVo, responseResult.getData(),
						userId, canCompleteWorkflowType);

				// The approval mail goes to the leader only when nobody approves their own
				// application: the applicant leads no group and has no override.
				if (count == 0 && !"svnManager".equals(canCompleteWorkflowType)
						&& !"opLeader".equals(canCompleteWorkflowType)) {
					taskService.sendSvnApproveMail(businessKey, leaderId);
				}
				if (StringUtils.isNotBlank(businessKey)) {
					businessKeys.add(businessKey);
					TaskQueryTEntity taskQueryTEntity = new TaskQueryTEntity();
					taskQueryTEntity.setBusinessKeys(businessKeys);
					// Fetches the tasks of the new process (offset 0, size -1). Only the first
					// task returned gets the candidate list, and only when that list is non-empty.
					ResponseTask responseTask = taskTService.getTaskList(
							"bizwork", taskQueryTEntity, 0, -1);
					if (CollectionUtils.isNotEmpty(candidateUserIds)) {
						List<TaskTEntity> taskTEntities = responseTask
								.getData();
						if (CollectionUtils.isNotEmpty(taskTEntities)) {
							TaskTEntity taskTEntity = taskTEntities.get(0);
							if (taskTEntity != null) {
								taskTService
										.setTaskAssignList(taskTEntity.getId(),
												"candidateUserIds",
												candidateUserIds);
							}
						}
					}
				}
			} catch (TException e) {
				// On a Thrift failure the response is marked unsuccessful, but the auto-approval
				// step below still runs with whatever businessKey was set by then.
				e.printStackTrace();
				responseResult.isSuccess = false;
			}
		} else {
			// The flow type has no init-map rows. The caller gets a failure message, and
			// businessKey stays empty.
			responseResult.isSuccess = false;
			responseResult
					.setData("Submit error! For workflowType is not registered!");
		}
		// Auto-approves the first step in three cases: op leader on the SVN table type, listed
		// manager on type 102, or group leader on any type. Only the group-leader case checks that
		// the business key is non-blank.
		if ("opLeader".equals(canCompleteWorkflowType)
				&& workflowFormVo.getFlowTypeId() == WorkflowType.SVN_TABLE_TYPE) {
			svnApplicationService.approveLeader(businessKey, userId, WorkflowType.SVN_TABLE_TYPE,
					workflowFormVo.getFormData(), "opLeader");
		} else if ("svnManager".equals(canCompleteWorkflowType)
				&& workflowFormVo.getFlowTypeId() == 102) {
			svnApplicationService.approveLeader(businessKey, userId, 102,
					workflowFormVo.getFormData(), "svnManager");
		} else if (count > 0 && StringUtils.isNotBlank(businessKey)) {
			svnApplicationService.approveLeader(businessKey, userId,
					workflowFormVo.getFlowTypeId(), workflowFormVo.getFormData(), "");
		}
		return responseResult;
	}

	/**
	 * Searches workflows for a list page. If no flow name, employee, flow type or start time is
	 * given, it returns at once with an empty list and a total of 10, without asking the engine.
	 * Otherwise it normalises the dates and text filters and gets business keys from workflowDao.
	 * It then uses the task-based overload for typeId 1 and the process-based overload for any
	 * other typeId.
	 */
	@Override
	public WorkflowResVo addApplications(QueryConditionVo queryConditionVo,
			Long userId) {

		WorkflowResVo workflowResVo = new WorkflowResVo();
		List<WorkflowItem> list = new ArrayList<WorkflowItem>();
		List<String> businessKeys = new ArrayList<String>();

		boolean queryAll = false;
		String userIdStr = "";
		if (StringUtils.isBlank(queryConditionVo.getFlowName())
				&& StringUtils.isBlank(queryConditionVo.getEmployee())
				&& queryConditionVo.getFlowTypeId() == 0
				&& StringUtils.isBlank(queryConditionVo.getStartTime())) {
			queryAll = true;
			workflowResVo.setTotalNumber(10);
			workflowResVo.setList(list);
			return workflowResVo;
		}

		// Runs before every filtered search, after the early return for an empty filter.
		entryService.updateEntryProcess();

		List<String> businessKeyList = new ArrayList<String>();
		// typeId 1 limits the task query to the user through userIdStr. typeId 2 passes the user
		// to the DAO as employeeId. typeId 3 changes nothing.
		if (queryConditionVo.getTypeId() == 1) { // my
			userIdStr = userId + "";
		} else if (queryConditionVo.getTypeId() == 2) { // subPeople
			queryConditionVo.setEmployeeId(userId);
		} else if (queryConditionVo.getTypeId() == 3) { // closed

		}

		if (CollectionUtils.isEmpty(businessKeyList)) {
			if (!queryAll) {

				// The start time is "begin,end" or a single begin value, and a blank side of a
				// pair is skipped. For example, ",2023-05-31" sets only the end bound.
				// "2023-05-01," splits into one element, because trailing empty strings are
				// dropped, so it sets only the begin bound.
				if (StringUtils.isNotBlank(queryConditionVo.getStartTime())) {
					String[] startTime = queryConditionVo.getStartTime()
							.split(",");
					if (startTime != null) {
						if (startTime.length == 1) {
							queryConditionVo.setStartTimeBegin(startTime[0]);
						} else if (startTime.length == 2) {
							if (StringUtils.isNotBlank(startTime[0])) {
								queryConditionVo.setStartTimeBegin(startTime[0]);
							}
							if (StringUtils.isNotBlank(startTime[1])) {
								queryConditionVo.setStartTimeEnd(startTime[1]);
							}
						}
					}
				}

				if (StringUtils.isNotBlank(queryConditionVo.getEndTime())) {
					// Parsed like the start time, except that an explicit upper bound is moved one
					// day later.
					String endTime[] = queryConditionVo.getEndTime().split(",");
					if (endTime != null) {
						if (endTime.length == 1) {
							queryConditionVo.setEndTimeBegin(endTime[0]);

						} else if (endTime.length == 2) {
							if (StringUtils.isNotBlank(endTime[0])) {
								queryConditionVo.setEndTimeBegin(endTime[0]);
							}

							if (StringUtils.isNotBlank(endTime[1])) {
								Calendar c = Calendar.getInstance();
								Date date = null;
								try {
									// Parsed with a two-digit-year pattern. A value that fails to
									// parse leaves date null, so no end bound is set.
									date = new SimpleDateFormat("yy-MM-dd")
											.parse(endTime[1]);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								if (date != null) {
									c.setTime(date);
									int day = c.get(Calendar.DATE);
									// The lenient Calendar rolls over month ends. For example,
									// 2023-05-31 becomes 2023-06-01, which is then formatted with
									// a four-digit year.
									c.set(Calendar.DATE, day + 1);

									String dayAfter = new SimpleDateFormat(
											"yyyy-MM-dd").format(c.getTime());
									queryConditionVo.setEndTimeEnd(dayAfter);
								}
							}
						}
					}
				}

				// getQueryStr turns blank filters into null and trims the rest before the DAO
				// query.
				queryConditionVo.setFlowName(getQueryStr(queryConditionVo
						.getFlowName()));
				queryConditionVo.setEmployee(getQueryStr(queryConditionVo
						.getEmployee()));

				businessKeys = workflowDao
						.getBusinessKeysByConditions(queryConditionVo);
			}
		} else {
			businessKeys = businessKeyList;
		}

		ProcessQueryTEntity processQueryTEntity = new ProcessQueryTEntity();
		processQueryTEntity.setProcessDefinitionKey("");
		processQueryTEntity.setBusinessKeys(businessKeys);
		// Maps the UI status to the engine status. 0 (all) sends 0, or 1 when typeId is 1. 1 (in
		// progress) sends -1. 2 (completed) sends 1. 3 leaves the status unset.
		if (queryConditionVo.getStatus() == 0) { // all

			processQueryTEntity.setStatus(0);
			if(queryConditionVo.getTypeId() == 1){
				processQueryTEntity.setStatus(1);
				
			}
		} else if (queryConditionVo.getStatus() == 1) {// progress
			processQueryTEntity.setStatus(-1);
		} else if (queryConditionVo.getStatus() == 2) { // completed
			processQueryTEntity.setStatus(1);
		} else if (queryConditionVo.getStatus() == 3) { // cancel
		}
		// Only the end-time range goes to the engine. The start-time range was applied through the
		// DAO query.
		processQueryTEntity.setEndStartTime(queryConditionVo.getEndTimeBegin());
		processQueryTEntity.setEndEndTime(queryConditionVo.getEndTimeEnd());

		// With no matching keys the empty result is returned, so the engine is never queried with
		// an empty key list.
		if (queryAll || CollectionUtils.isNotEmpty(businessKeys)) {
			processQueryTEntity.setBusinessKeys(businessKeys);
			TaskQueryTEntity taskQueryTEntity = new TaskQueryTEntity();
			taskQueryTEntity.setBusinessKeys(businessKeys);
			taskQueryTEntity.setUserId(userIdStr);
			// The two overloads take the paging values in opposite order: pageSize then pageNo for
			// the task overload, and pageNo then pageSize for the process overload.
			if (queryConditionVo.getTypeId() == 1) {
				return addWorkflowItems(
						taskQueryTEntity, userIdStr, queryConditionVo
								.getPageSize(), queryConditionVo.getPageNo());
			} else {
				return addWorkflowItems(businessKeys, processQueryTEntity,
						userIdStr, queryConditionVo.getPageNo(),
						queryConditionVo.getPageSize(), workflowResVo);
			}
		}
		return workflowResVo;
	}

	/**
	 * Lists the open tasks for the given keys and user and describes each one as the step waiting
	 * on named people. It adds start time, flow name and applicant from ActInfo, then pages in
	 * memory over the list in reverse order, with pageNum starting at 1.
	 */
	private WorkflowResVo addWorkflowItems(
			TaskQueryTEntity taskQueryTEntity,
			String userId,
			int pageSize, int pageNum) {
		WorkflowResVo workflowResVo = new WorkflowResVo();
		Map<String, WorkflowItem> map = new HashMap<String, WorkflowItem>();
		List<String> businessKeys = new ArrayList<String>();
		List<WorkflowItem> res = new ArrayList<WorkflowItem>();
		try {
			// Size -1 fetches every matching task. All paging happens locally below.
			ResponseTask responseTask = taskTService.getTaskList("bizwork",
					taskQueryTEntity, 0, -1);
			List<TaskTEntity> taskTEntities = responseTask.getData();
			if (!CollectionUtils.isEmpty(taskTEntities)) {
				for (TaskTEntity taskTEntity : taskTEntities) {
					WorkflowItem workflowItem = new WorkflowItem();
					String businessKey = taskTEntity.getBusinessKey();
					// Tasks without a business key produce no item at all.
					if (StringUtils.isNotBlank(businessKey)) {
						businessKeys.add(businessKey);
						workflowItem.setFlowId(businessKey);
						// For an unassigned task, the candidate ids are parsed as integers and the
						// Chinese names found are joined with "、". Candidates without a user
						// record or a Chinese name are left out.
						if (StringUtils.isBlank(taskTEntity.getAssignee())) {
							List<String> userIds = taskTEntity
									.getCandidateUserIds();
							String usernames = "";
							if (CollectionUtils.isNotEmpty(userIds)) {
								for (int i = 0; i < userIds.size(); i++) {
									UserDTO userDTO = userMapper
											.getUserByEmployeeId(Integer
													.parseInt(userIds.get(i)));
									if (userDTO != null
											&& StringUtils.isNotBlank(userDTO
													.getChineseName())) {
										if (i == 0) {
											usernames = usernames
													+ userDTO.getChineseName();
										} else {
											usernames = usernames + "、"
													+ userDTO.getChineseName();
										}

									}
								}
							}
							workflowItem.setStatus("状态：【"
									+ taskTEntity.getName() + "】，等待" + usernames
									+ "处理");
						} else {
							// For an assigned task, the assignee id is parsed as an integer. A
							// missing user record gives an empty name in the status text.
							UserDTO userDTO = userMapper.getUserByEmployeeId(Integer.parseInt(taskTEntity.getAssignee()));
							workflowItem.setStatus("状态：【"
									+ taskTEntity.getName() + "】，等待"
									+ (userDTO == null ? "" : userDTO.getChineseName()) + "处理");
						}

						// The map keeps the last item for each key, while res keeps every item. So
						// when two tasks share a key, only the later item gets the ActInfo fields.
						map.put(businessKey, workflowItem);
						res.add(workflowItem);
					}

				}
			}
			if (CollectionUtils.isNotEmpty(businessKeys)) {
				// The keys are deduplicated before the single ActInfo query.
				Set<String> businessKeySet = new HashSet<String>(businessKeys);
				Set<Long> employeeIdSet = new HashSet<Long>();
				if (CollectionUtils.isNotEmpty(businessKeySet)) {
					List<ActInfo> actInfos = workflowDao
							.getActivitiInfos(new ArrayList<String>(
									businessKeySet));
					if (!CollectionUtils.isEmpty(actInfos)) {
						if (!org.springframework.util.CollectionUtils.isEmpty(map)) {
							// The employee field temporarily holds the numeric id as a string. The
							// name-and-group pass below replaces it when a user matches.
							for (ActInfo act : actInfos) {
								WorkflowItem wItem = map.get(act
										.getBusinessKey());
								wItem.setStartTime(act.getCreateTime()
										.toString());
								wItem.setFlowName(act.getFlowName());
								wItem.setEmployee(act.getEmployeeId() + "");
								employeeIdSet.add(act.getEmployeeId());
							}
						}
					}
				}

				if (CollectionUtils.isNotEmpty(employeeIdSet)) {
					List<ChineseNameAndGroup> cng = userMapper
							.getChineseNameAndGroup(new ArrayList<Long>(
									employeeIdSet));
					if (CollectionUtils.isNotEmpty(cng)
							&& CollectionUtils.isNotEmpty(res)) {
						// Each item is matched against every returned user, so the cost is items ×
						// users. Items whose id has no match keep the numeric id.
						for (WorkflowItem w : res) {
							for (ChineseNameAndGroup c : cng) {
								if (w.getEmployee().equals(
										c.getEmployeeId() + "")) {
									w.setEmployee(c.getChineseName());
									w.setGroup(c.getGroupName());
									break;
								}
							}
						}
					}
				}
			}
			workflowResVo.setTotalNumber(res.size());
			// Paging example: pageNum 2, pageSize 10 and 15 items give start 10 and end 20. Since
			// 15 < 20, the page is subList(10, 15), which holds five items. When start is at or
			// past the item count, no list is set.
			int start = (pageNum - 1) * pageSize;
			int end = start + pageSize;
			List<WorkflowItem> workflowItems = new ArrayList<WorkflowItem>();

			// 倒序排列后分页
			for (int i = res.size() -1; i >= 0; i--) {
				workflowItems.add(res.get(i));
			}
			if (start < res.size()) {
				if (start < res.size() && res.size() < end) {
					workflowResVo.setList(workflowItems.subList(start,
							res.size()));
				} else {
					workflowResVo.setList(workflowItems.subList(start, end));
				}
			}

		} catch (TException e) {
			// On a Thrift failure, the result built so far is returned, possibly with no list set.
			e.printStackTrace();
		}

		return workflowResVo;
	}

	/**
	 * Process-based listing: the engine applies the paging itself, and the total comes from its
	 * totalNum. Flow names come from ActInfo, and applicant ids are replaced by Chinese names and
	 * groups as in the task overload.
	 */
	private WorkflowResVo addWorkflowItems(List<String> businessKeys,
			ProcessQueryTEntity processQueryTEntity, String userIdStr,
			int pageNum, int pageSize, WorkflowResVo workflowResVo) {

		List<WorkflowItem> res = new ArrayList<WorkflowItem>();
		ResponseProcessInstance responseProcessInstance = null;
		try {
			responseProcessInstance = processInfoTService
					.queryProcessInstanceList("bizwork", processQueryTEntity,
							pageNum, pageSize);
			Iterator<ProcessInstanceTEntity> process = responseProcessInstance
					.getDataIterator();
			// With no iterator, the caller's object is returned unchanged, without a list or total
			// from this call.
			if (process == null) {
				return workflowResVo;
			}
			Map<String, WorkflowItem> map = new HashMap<String, WorkflowItem>();
			Set<Long> employeeIdSet = new HashSet<Long>();
			Set<String> businessKeySet = new HashSet<String>();
			while (process.hasNext()) {
				ProcessInstanceTEntity p = process.next();
				WorkflowItem workflowItem = new WorkflowItem();
				if (StringUtils.isNotBlank(p.getStartUserId())) {
					// The start user id is kept as text on the item and collected as a Long for
					// the single name-and-group lookup.
					employeeIdSet.add(Long.parseLong(p.getStartUserId()));
				}
				workflowItem.setEmployee(p.getStartUserId());
				workflowItem.setStartTime(p.getBeginTime());
				workflowItem.setEndTime(p.getEndTime());
				workflowItem.setFlowId(p.getBusinessKey());
				workflowItem.setStatus(p.getStatus());
				businessKeySet.add(p.getBusinessKey());
				map.put(p.getBusinessKey(), workflowItem);
				res.add(workflowItem);
			}

			if (CollectionUtils.isNotEmpty(businessKeySet)) {
				List<ActInfo> actInfos = workflowDao
						.getActivitiInfos(new ArrayList<String>(businessKeySet));
				if (CollectionUtils.isNotEmpty(actInfos)) {
					if (!org.springframework.util.CollectionUtils.isEmpty(map)) {
						for (ActInfo act : actInfos) {
							WorkflowItem wItem = map
									.get(act.getBusinessKey());
							wItem.setFlowName(act.getFlowName());
						}
					}
				}
			}

			if (CollectionUtils.isNotEmpty(employeeIdSet)) {
				List<ChineseNameAndGroup> cng = userMapper
						.getChineseNameAndGroup(new ArrayList<Long>(
								employeeIdSet));
				if (CollectionUtils.isNotEmpty(cng)
						&& CollectionUtils.isNotEmpty(res)) {
					for (WorkflowItem w : res) {
						for (ChineseNameAndGroup c : cng) {
							if (w.getEmployee().equals(c.getEmployeeId() + "")) {
								w.setEmployee(c.getChineseName());
								w.setGroup(c.getGroupName());
								break;
							}
						}
					}
				}
			}

		} catch (TException e) {
			e.printStackTrace();
		}

		// The list is set even after a Thrift failure and then holds the items collected before
		// the failure. The total is set only when the engine answered.
		workflowResVo.setList(res);
		if (responseProcessInstance != null) {
			workflowResVo.setTotalNumber((int) responseProcessInstance
					.getTotalNum());
		}
		return workflowResVo;
	}

	/**
	 * Returns null for null, empty or whitespace-only input, and the trimmed text otherwise. For
	 * example, "  foo " becomes "foo".
	 */
	private String getQueryStr(String str) {
		if (StringUtils.isBlank(str) || str.trim().equals("")) {
			return null;
		}

		return str.trim();
	}

	@Override
	public List<FlowTypeRelaionVo> getFlowTypes() {
		List<FlowTypeRelation> flowTypeRelations = workflowDao.getFlowTypes();
		List<FlowTypeRelaionVo> res = new ArrayList<FlowTypeRelaionVo>();
		Set<Integer> parentIds = new HashSet<Integer>();
		if (CollectionUtils.isNotEmpty(flowTypeRelations)) {
			for (FlowTypeRelation f : flowTypeRelations) {
				FlowType ft = new FlowType();
				ft.setFlowTypeId(f.getFlowTypeId());
				ft.setFlowTypeName(f.getFlowTypeName());
				// 未出现过的父类型，添加父类型
				if (parentIds.add(f.getParentFlowId())) {
					FlowTypeRelaionVo fvo = new FlowTypeRelaionVo();
					fvo.setFlowTypeId(f.getParentFlowId());
					fvo.setFlowTypeName(f.getParentFlowTypeName());
					List<FlowType> fts = new ArrayList<FlowType>();
					fts.add(ft);
					fvo.setSubFlowTypeList(fts);
					res.add(fvo);
				} else {
					List<FlowType> fts = res.get(res.size() - 1)
							.getSubFlowTypeList();
					fts.add(ft);
				}
			}
		}

		return res;
	}

	@Override
	public WorkflowDetailVo getWorkflowDetail(String businessKey, Long userId) {
		WorkflowDetailVo workflowDetailVo = new WorkflowDetailVo();
		// 去掉附带的 pubid 后缀
		if (businessKey.endsWith(", pubid=bizwork")) {
			// Keeps only the text before the first comma. For example, "abc, pubid=bizwork"
			// becomes "abc".
			businessKey = businessKey.split(",")[0];
		}
		workflowDetailVo.setBusinessKey(businessKey);
		ActInfo actInfo = workflowDao.getActivitiInfo(businessKey);
		if (actInfo != null) {
			workflowDetailVo.setFormData(actInfo.getFormData());
			workflowDetailVo.setFlowName(actInfo.getFlowName());
			workflowDetailVo.setFlowTypeId(actInfo.getFlowTypeId());
		}

		try {
			ResponseResult runningInfo = processInfoTService
					.getProcessRunningInfo(businessKey);
			workflowDetailVo.setFlowImageUrl(runningInfo.getData());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		List<FlowNode> flowNodes = new ArrayList<FlowNode>();
		if (actInfo != null) {
			// The first node stands for the application itself: creation time, applicant name and
			// message, always shown as complete.
			FlowNode firstNode = new FlowNode();
			if (actInfo.getCreateTime() != null) {
				firstNode.setDateTime(actInfo.getCreateTime().toString());
			}
			firstNode.setEmployee(actInfo.getChineseName());
			firstNode.setName("发起申请");
			firstNode.setRemarks(actInfo.getMessage());
			firstNode.setStatus("已完成");
			flowNodes.add(firstNode);
		}

		// 审批节点
		ResponseHistoricUserTaskInstance instances = null;
		try {
			instances = taskTService.getHistoricUserTaskInstanceList(businessKey);
			List<HistoricUserTaskInstanceTEntity> userTasks = instances.getData();
			if (CollectionUtils.isNotEmpty(userTasks)) {
				for (HistoricUserTaskInstanceTEntity userTask : userTasks) {
					// History entries without an assignee are skipped. An assignee may hold
					// several comma-separated ids, and the names found are joined with "、".
					if (StringUtils.isBlank(userTask.getAssignee())) {
						continue;
					}
					FlowNode flowNode = new FlowNode();
					String[] assignees = userTask.getAssignee().split(",");
					for (int i = 0;i < assignees.length;i++) {
						UserDTO userDTO = userMapper.getUserByEmployeeId(Integer.parseInt(assignees[i]));
						if (userDTO != null) {
							if (i == 0) {
								flowNode.setEmployee(userDTO.getChineseName());
							} else {
								flowNode.setEmployee(flowNode.getEmployee()
										+ "、" + userDTO.getChineseName());
							}

						}
					}
					flowNode.setDateTime(userTask.getEndTime());
					flowNode.setName(userTask.getActivityName());
					List<HistoricDetailTEntity> hDetails = userTask
							.getParamDetails();
					Approval approval = new Approval();
					// Parameters ending in "IsPassed" set the node status from the exact values
					// "true" or "false". Parameters ending in "Comment" set the remarks.
					for (HistoricDetailTEntity hDetail : hDetails) {
						String paramName = hDetail.getName();
						if (paramName.endsWith("IsPassed")) {
							if (hDetail.getValue().equals("true")) {
								flowNode.setStatus("同意");
								approval.setPassed(true);
							} else if (hDetail.getValue().equals("false")) {
								flowNode.setStatus("拒绝");
								approval.setPassed(false);
							}
						} else if (paramName.endsWith("Comment")) {
							flowNode.setRemarks(hDetail.getValue());
							approval.setComment(hDetail.getValue());
						}
					}
					flowNodes.add(flowNode);
				}

				// The node list is attached only when there is history. The pending node added
				// below goes into the same list object, so it is returned only in that case.
				workflowDetailVo.setNodeList(flowNodes);
			}
		} catch (TException e1) {
			e1.printStackTrace();
		}
		// approve info
		List<String> businessKeys = new ArrayList<String>();
		businessKeys.add(businessKey);
		try {
			TaskQueryTEntity taskQueryTEntity = new TaskQueryTEntity();
			taskQueryTEntity.setBusinessKeys(businessKeys);
			ResponseTask responseTask = taskTService.getTaskList("bizwork",
					taskQueryTEntity, 0, -1);
			List<TaskTEntity> taskTEntities = responseTask
					.getData();
			// The application may be cancelled only while the current task's definition key
			// contains "reApply".
			boolean mayDelete = false;
			if (CollectionUtils.isNotEmpty(taskTEntities)) {
				TaskTEntity taskTEntity = taskTEntities
						.get(0);
				// 重新申请
				if(taskTEntity.getTaskDefinitionKey().contains("reApply")) {
					mayDelete = true;
				}
				if (taskTEntity != null) {
					FlowNode flowNode = new FlowNode();
					// An assigned task can be authorized only by its assignee. Otherwise the
					// user's id, as a string, is looked up among the candidate users, or else
					// among the candidate group ids, which are also resolved as employee ids for
					// the names.
					if (StringUtils.isNotBlank(taskTEntity.getAssignee())) {
						if (taskTEntity.getAssignee().equals(userId + "")) {
							workflowDetailVo.setCanAuthorize(true);
						}
					} else {
						if (CollectionUtils.isNotEmpty(taskTEntity
								.getCandidateUserIds())) {
							// A literal "[]" entry is removed before the ids are checked and
							// parsed with Integer.parseInt.
							taskTEntity.getCandidateUserIds().remove("[]");
							if(CollectionUtils.isNotEmpty(taskTEntity
									.getCandidateUserIds())) {
								if (taskTEntity.getCandidateUserIds().contains(
										userId + "")) {
									workflowDetailVo.setCanAuthorize(true);
								}

								for (String uId : taskTEntity
										.getCandidateUserIds()) {
									UserDTO userDTO = userMapper
											.getUserByEmployeeId(Integer
													.parseInt(uId));
									if (userDTO != null) {
										if (StringUtils.isBlank(flowNode
												.getEmployee())) {
											flowNode.setEmployee(userDTO
													.getChineseName());
										} else {
											flowNode.setEmployee(flowNode
													.getEmployee()
													+ "、"
													+ userDTO.getChineseName());
										}
									}
								}
							}
						} else if (CollectionUtils.isNotEmpty(taskTEntity
								.getCandidateGroupIds())) {
							if (taskTEntity.getCandidateGroupIds().contains(
									userId + "")) {
								workflowDetailVo.setCanAuthorize(true);
							}

							for (String uId : taskTEntity
									.getCandidateGroupIds()) {
								UserDTO userDTO = userMapper
										.getUserByEmployeeId(Integer
												.parseInt(uId));
								if (userDTO != null) {
									if (StringUtils.isBlank(flowNode
											.getEmployee())) {
										flowNode.setEmployee(userDTO
												.getChineseName());
									} else {
										flowNode.setEmployee(flowNode
												.getEmployee()
												+ "、"
												+ userDTO.getChineseName());
									}
								}
							}
						} else {
							workflowDetailVo.setCanAuthorize(false);
						}
						// A pending node with the candidate names is added only for unassigned
						// tasks. An assigned task adds no pending node.
						flowNode.setName(taskTEntity.getName());
						flowNodes.add(flowNode);
					}
					// Edit rights go to the starter of this process, found through an engine query
					// filtered by key and starting user that returns totalNum > 0. Failing that,
					// they go to the user configured in the SVN table type's first init-map row.
					if (workflowDetailVo.isCanAuthorize()) {
						ProcessQueryTEntity processQueryTEntity = new ProcessQueryTEntity();
						processQueryTEntity.setBusinessKeys(businessKeys);
						processQueryTEntity.setStartUserId(userId + "");
						ResponseProcessInstance responseProcessInstance = processInfoTService
								.queryProcessInstanceList("bizwork",
										processQueryTEntity, 1, -1);
						if (responseProcessInstance != null
								&& responseProcessInstance.totalNum > 0) {
							workflowDetailVo.setCanEdit(true);
						} else {

							List<WorkflowInitMap> workflowInitMaps = workflowDao
									.getWorkFLowInitMaps(WorkflowType.SVN_TABLE_TYPE);
							if (CollectionUtils.isNotEmpty(workflowInitMaps)) {
								WorkflowInitMap workflowInitMap = workflowInitMaps
										.get(0);
								if (workflowInitMap != null) {
									String editUserId = workflowInitMap
											.getParamValue();
									if ((userId + "").equals(editUserId)) {
										workflowDetailVo.setCanEdit(true);
									}
								}
							}
						}
						
						//取消申请
						if(mayDelete && workflowDetailVo.isCanEdit() && actInfo != null && actInfo.getEmployeeId().equals(userId)){
							workflowDetailVo.setCanDelete(true);
						}
					}
				}
				// The id of the first current task is exposed so the caller can act on it.
				workflowDetailVo.setTaskId(taskTEntity.getId());
			}
			//动态定制表单
			if(workflowDetailVo.getFlowTypeId() == 201) {
				String formData = workflowDetailVo.getFormData();
				Map<String, Object> formDataMap = null;
				try {
					formDataMap = (Map<String, Object>) JSONUtil.deserialize(formData);
					formDataMap.put("name", actInfo.getChineseName());
					UserDTO userDTO = userService.getUserByEmployeeId(Integer.parseInt(actInfo.getEmployeeId() + ""));
			        UserDTO leaderDTO = userService.getUserByEmployeeId(userDTO.getLeaderId());
					if(formDataMap.get("step") != null && (long)formDataMap.get("step") > 1) {
						if((long)formDataMap.get("step") == 2) {
							formDataMap.put("email", userDTO.getEmail());
							formDataMap.put("groupId", userDTO.getGroupId());
				            
						} else if((long)formDataMap.get("step") == 3) {
							GroupInfoDto groupInfoDto = taskService.getGroupInfoByGroupname(userDTO.getGroupName());
							if(groupInfoDto != null) {
								// The group info is fetched a second time, using the group name
								// from the first result, before its fields are copied into the
								// form.
								groupInfoDto = taskService.getGroupInfoByGroupname(groupInfoDto.getGroupname());
								formDataMap.put("depInfo", groupInfoDto.getDeptIntro());
								formDataMap.put("groupInfo", groupInfoDto.getGroupIntro());
								formDataMap.put("groupSpec", groupInfoDto.getSpecialInfo());
								formDataMap.put("groupDoc", groupInfoDto.getTechStandard());
								formDataMap.put("software", groupInfoDto.getSoftwareEnv());
							}
							// Default documentation links fill the fields that are still absent
							// after the group lookup.
							if(formDataMap.get("depInfo") == null) {
								formDataMap.put("depInfo", "http://docs-portal.example/");
							}
							
							if(formDataMap.get("groupDoc") == null) {
								formDataMap.put("groupDoc", "http://docs-portal.example/wiki/index.php/相关规范");
							}
						}
					} else {
						formDataMap.put("step", 1);
						if (leaderDTO != null) {
							formDataMap.put("leader", leaderDTO.getChineseName());
						}
					}
					workflowDetailVo.setFormData(JSONUtil.serialize(formDataMap));
					// The applicant is always allowed to act on their own type-201 form.
					if(actInfo.getEmployeeId().equals(userId)) {
						workflowDetailVo.setCanAuthorize(true);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (TException e1) {
			e1.printStackTrace();
		}

		return workflowDetailVo;
	}

	@Override
	public String addApprove(ApprovalVo approvalVo, Long userId,
			String canCompleteWorkflowType) {
		// Approval logic is handled entirely by svnApplicationService.
		return svnApplicationService.addApprove(approvalVo, userId,
				canCompleteWorkflowType);
	}

	@Override
	public void addActivitiInfo(WorkflowFormVo workflowFormVo,
			String businessKey, Long userId, String canCompleteWorkflowType) {
		ActInfo actInfo = new ActInfo();
		actInfo.setBusinessKey(businessKey);
		actInfo.setEmployeeId(userId);
		actInfo.setFlowName(workflowFormVo.getFlowName().trim());
		actInfo.setFlowTypeId(workflowFormVo.getFlowTypeId());
		actInfo.setFormData(workflowFormVo.getFormData());
		actInfo.setMessage(workflowFormVo.getMessage());
		UserDTO userDTO = userService.getUserByEmployeeId(Integer
				.parseInt(userId + ""));
		if (userDTO != null) {
			actInfo.setChineseName(userDTO.getChineseName());
		}
		logger.info("add activitiinfo to bizflow " + actInfo);
		workflowDao.addActivitiInfo(actInfo);

	}

	@Override
	public void updateFormdataByBusinessKey(String businessKey,
			String formData, String flowName) {
		workflowDao.updateFormdataByBusinessKey(businessKey, formData, flowName);
	}

	@Override
	public List<WorkflowInitMap> getWorkFLowInitMaps(int flowTypeId) {
		return workflowDao.getWorkFLowInitMaps(flowTypeId);
	}

	@Override
	public ActInfo getActInfoByBusinessKey(String businessKey) {
		return workflowDao.getActivitiInfo(businessKey);
	}

	@Override
	public List<BriefTypeMessage> getAllFlowTodeal() {
		return null;
	}


}
