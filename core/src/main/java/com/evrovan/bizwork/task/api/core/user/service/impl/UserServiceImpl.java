package com.evrovan.bizwork.task.api.core.user.service.impl;

import com.evrovan.bizwork.task.api.core.user.dao.UserMapper;
import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;
import com.evrovan.bizwork.task.api.core.user.service.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Passes each user query straight to UserMapper, so null and empty results are the mapper's own;
 * the user lookup takes an int id while the leader lookup takes a boxed Long.
 */
@Service("userService")
public class UserServiceImpl implements UserService {

	@Autowired
	private UserMapper userMapper;

	@Override
	public List<UserDTO> getAllUsers() {
		return userMapper.getAllUsers();
	}

	@Override
	public Long getLeaderIdByEmployeeId(Long employeeId) {
		return userMapper.getLeaderIdByEmployeeId(employeeId);
	}

	@Override
	public UserDTO getUserByEmployeeId(int employeeId) {
		return userMapper.getUserByEmployeeId(employeeId);
	}
}
