package com.evrovan.bizwork.task.api.core.activiti.service;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.HistoricDetailTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseTask;
import com.evrovan.bizwork.task.api.core.activiti.bo.Approval;
import com.evrovan.bizwork.task.api.core.activiti.bo.SpecialReturnData;
import com.evrovan.bizwork.task.api.core.activiti.vo.ApprovalVo;

/**
 * Svn application flow over biz-flow: listing a user's own applications, recording approvals and
 * handling method-code callbacks. Paging arguments are primitive ints, so they are always
 * supplied. approveLeader takes the business key as a String, as the workflow DAO keys records.
 */
public interface SvnApplicationService {

	/**
	 * 
	 * 我的申请信息拉取，参考具体的ApplicationTypeEnum，目前支持按备注，状态,flowName等查询
	 * 
	 * @param employeeId
	 * @param remark
	 * @param status
	 */
	public ResponseTask queryMyApplication(String employeeId, String type, String status, String remark, int pageIndex,
			int pageSize);

	/**
	 * 
	 * 添加审批记录到biz-flow中
	 * 
	 * @param approve
	 * @param approvePeopleId
	 */
	public String addApprove(ApprovalVo approve, Long approvePeopleId, String method);

	/**
	 * 
	 * 根据taskInitCode拉取业务数据<br>
	 * 例如svn业务里面的taskInitCode为45:svnName,表示取svn项目名的业务流
	 * 
	 * @param taskInitCode
	 * @return Object
	 */
	public Object getDataByTaskInitCode(String taskInitCode, Object dataObject);

	/**
	 * 
	 * 根据methodCode，对回调了方法进行扩展，以便于把特定的BO传回来
	 * 
	 * @param approval
	 */
	public SpecialReturnData doSomeBusinessWithMethodCode(Approval approval, HistoricDetailTEntity approvalData);

	/**
	 * 
	 * @param businessKey
	 * @param userId
	 * @param flowTypeId
	 */
	public void approveLeader(String businessKey, Long userId, Integer flowTypeId, String formData,
			String canCompleteWorkflowType);
}
