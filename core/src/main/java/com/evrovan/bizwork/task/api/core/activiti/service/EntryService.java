package com.evrovan.bizwork.task.api.core.activiti.service;

public interface EntryService {

	/**
	 * Runs onboarding for newly joined users.
	 */
	public void updateEntryProcess();

}
