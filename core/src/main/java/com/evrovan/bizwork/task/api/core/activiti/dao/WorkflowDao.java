/*
 * MyBatis mapper for workflow application records, each addressed by a business key string. It
 * lists flow types, inserts a record, fetches one record or many, finds the business keys that
 * match a query condition, loads the init maps of a flow type, rewrites form data and deletes a
 * record. Only the form-data update names its parameters with @Param, so its mapped statement
 * refers to businessKey, formData and flowName by those names.
 */
package com.evrovan.bizwork.task.api.core.activiti.dao;

import com.evrovan.bizwork.task.api.core.activiti.bo.ActInfo;
import com.evrovan.bizwork.task.api.core.activiti.bo.FlowTypeRelation;
import com.evrovan.bizwork.task.api.core.activiti.bo.WorkflowInitMap;
import com.evrovan.bizwork.task.api.core.activiti.vo.QueryConditionVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WorkflowDao {

	/**
	 * 
	 * 返回业务流程类型
	 * 
	 */
	public List<FlowTypeRelation> getFlowTypes();

	/**
	 * 
	 * 新增一条申请记录
	 * 
	 * @param actInfo
	 */
	public void addActivitiInfo(ActInfo actInfo);

	/**
	 * 
	 * 一次返回多个申请详情记录
	 * 
	 * @param businessKeys
	 */
	public List<ActInfo> getActivitiInfos(List<String> businessKeys);


	/**
	 * 
	 * 返回申请详情记录
	 * 
	 * @param businessKey
	 */
	public ActInfo getActivitiInfo(String businessKey);

	/**
	 * 
	 * 根据条件获取业务流
	 * 
	 * @param condition
	 */
	public List<String> getBusinessKeysByConditions(QueryConditionVo condition);

	/**
	 * 
	 * 返回具体的申请业务流
	 * 
	 * @param flowTypeId
	 */
	public List<WorkflowInitMap> getWorkFLowInitMaps(Integer flowTypeId);

	/**
	 * 修改单据formdata
	 * 
	 * @param businessKey
	 * @param formData
	 * @param flowName
	 */
	public void updateFormdataByBusinessKey(@Param("businessKey") String businessKey,
			@Param("formData") String formData, @Param("flowName") String flowName);

	public void deleteWorkflowByBusinessKey(String businessKey);

}
