/*
 * Contract pairing a type name with an object obtained from a JSON string.
 */
package com.evrovan.bizwork.task.api.core.activiti.po;

public interface FormType {

	/**
	 * 返回类型名
	 * 
	 */
	public String getName();

	public Object getInformation(String dataJson);

}
