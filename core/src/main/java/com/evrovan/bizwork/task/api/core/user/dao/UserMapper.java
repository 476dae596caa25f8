package com.evrovan.bizwork.task.api.core.user.dao;

import com.evrovan.bizwork.task.api.core.activiti.po.UserAndLeader;
import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;
import com.evrovan.bizwork.task.api.core.user.po.ChineseNameAndGroup;

import java.util.List;

public interface UserMapper {

	public UserDTO getUserByEmployeeId(int employeeId);

	public List<UserDTO> getAllUsers();

	public Long getLeaderIdByEmployeeId(Long employeeId);

	/**
	 * Users not yet onboarded (no active time), with their leader's name.
	 */
	public List<UserAndLeader> getUserAndLeader();

	/**
	 * Marks the users as onboarded.
	 */
	public void updateActiveTime(List<UserAndLeader> userAndLeaders);

	/**
	 * How many groups the employee leads.
	 */
	public int getGroupLeaderCount(Long employeeId);

	public List<ChineseNameAndGroup> getChineseNameAndGroup(List<Long> employeeIds);

	public List<String> getEmployeeIdsByUserNames(List<String> userNames);
}
