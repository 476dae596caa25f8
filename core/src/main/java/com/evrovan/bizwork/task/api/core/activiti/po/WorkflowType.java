/*
 * Holds workflow type id constants; the only one is SVN_TABLE_TYPE, 101.
 */
package com.evrovan.bizwork.task.api.core.activiti.po;

public class WorkflowType {

	public static final Integer SVN_TABLE_TYPE = 101; // svn申请业务

}
