/*
 * Declares what callers can do with applications: submit a form to bizflow, approve, list flow
 * types, read details and start parameters, and read or update stored records. Several methods
 * take the acting user's id as a Long.
 */
package com.evrovan.bizwork.task.api.core.activiti.service;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseResult;
import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.activiti.bo.ActInfo;
import com.evrovan.bizwork.task.api.core.activiti.bo.WorkflowInitMap;
import com.evrovan.bizwork.task.api.core.activiti.vo.ApprovalVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.FlowTypeRelaionVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.QueryConditionVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowDetailVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowFormVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowResVo;

import java.util.List;

/**
 * Applications (flows) kept in biz-flow, with their records in act_info.
 */
public interface WorkflowService {

	/**
	 * Returns bizflow's own ResponseResult, whereas addApprove reports its outcome as a plain
	 * String.
	 */
	public ResponseResult addApplicationToBizflow(WorkflowFormVo workflowFormVo, Long userId,
			String canCompleteWorkflowType);

	public WorkflowResVo addApplications(QueryConditionVo queryConditionVo, Long userId);

	public List<FlowTypeRelaionVo> getFlowTypes();

	public WorkflowDetailVo getWorkflowDetail(String businessKey, Long userId);

	public String addApprove(ApprovalVo approvalVo, Long userId, String canCompleteWorkflowType);

	/**
	 * The business key arrives as its own argument, alongside the form and the user.
	 */
	public void addActivitiInfo(WorkflowFormVo workflowFormVo, String businessKey, Long userId,
			String canCompleteWorkflowType);

	/**
	 * Changes a stored record's form data and flow name, finding the record by business key.
	 */
	public void updateFormdataByBusinessKey(String businessKey, String formData, String flowName);

	public List<WorkflowInitMap> getWorkFLowInitMaps(int flowTypeId);

	public ActInfo getActInfoByBusinessKey(String businessKey);

	public List<BriefTypeMessage> getAllFlowTodeal();
}
