package com.evrovan.bizwork.task.api.core.user.service;

import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;

import java.util.List;

public interface UserService {

	public List<UserDTO> getAllUsers();

	/**
	 * Null when the employee or the leader is unknown.
	 */
	public Long getLeaderIdByEmployeeId(Long employeeId);

	public UserDTO getUserByEmployeeId(int employeeId);
}
