/*
 * Service contract for repository work: checking whether a repository exists at a path, applying
 * for and creating one, granting and distributing permissions, finding managers for path-role
 * pairs, checking project names for duplicates and listing the repositories under a path. Results
 * come back as ServiceResult, RepositoryResult, a map or a list.
 */
package com.evrovan.bizwork.task.api.core.activiti.service;

import com.evrovan.bizwork.task.api.core.activiti.po.RepositoryResult;
import com.evrovan.bizwork.task.api.core.activiti.po.ServiceResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("repositoryService")
public interface RepositoryService {

	public ServiceResult isRepositoryExist(String repositoryName, String path);

	public RepositoryResult applyRepository(String ownerEmployeeId);

	public ServiceResult createPath();

	public ServiceResult grantPermission();

	public Map<String, Object> getManagersByPaths(String ownerEmployeeId, Map<String, String> pathRoleMap);

	/**
	 * 
	 * 校验svn项目名重复性
	 * 
	 * @param projectName
	 */
	public boolean checkSvnName(String projectName);

	/**
	 * 
	 * 为用户新增仓库权限
	 * 
	 * @param repositoryName
	 * @param permissionId
	 */
	public RepositoryResult distributePermission(String repositoryName, long permissionId);

	public List<String> getRepositories(String path);
}
