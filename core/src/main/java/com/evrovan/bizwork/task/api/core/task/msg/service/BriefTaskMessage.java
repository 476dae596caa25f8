/*
 * Contract for pushing per-user task and message counts to Bizwork.
 */
package com.evrovan.bizwork.task.api.core.task.msg.service;

/**
 * 
 * @Description 给大feed提供任务的类别下的数目
 */
public interface BriefTaskMessage {

	/**
	 * One call does the whole refresh for all users.
	 */
	void updateTasksAndMessageToBizwork();
}
