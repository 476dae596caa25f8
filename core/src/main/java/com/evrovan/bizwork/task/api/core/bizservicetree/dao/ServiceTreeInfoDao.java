package com.evrovan.bizwork.task.api.core.bizservicetree.dao;

import com.evrovan.bizwork.task.api.core.bizservicetree.ServiceTreeInfo;

import java.util.List;

/**
 * Storage for service tree entries; the refresh clears all rows, then re-adds the full set.
 */
public interface ServiceTreeInfoDao {

	public void addServiceTreeInfo(List<ServiceTreeInfo> serviceTreeInfos);

	public void clearServiceTreeInfo();
	
	public List<ServiceTreeInfo> getServiceTreeInfos();
}
