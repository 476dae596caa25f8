/*
 * Declares per-employee service tree lookups, returned either as group-to-names maps or as
 * GroupAndSvn entries, plus a refresh of the stored service tree rows.
 */
package com.evrovan.bizwork.task.api.core.bizservicetree.service;

import com.evrovan.bizwork.task.api.core.bizservicetree.GroupAndSvn;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface BizServiceTreeService {

	public Map<String, Set<String>> getServiceTreeInfoByEmployeeId(int employeeId);

	public List<GroupAndSvn> getServiceTreeInfos(int employeeId);

	public void addServiceTreeInfo();
}
