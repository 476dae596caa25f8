/*
 * Service contract that lists all groups or looks one up by its int id.
 */
package com.evrovan.bizwork.task.api.core.user.service;

import com.evrovan.bizwork.task.api.core.user.dto.GroupDTO;

import java.util.List;

public interface GroupService {
    public List<GroupDTO> getAllGroups();
    public GroupDTO getGroupById(int groupId);
}
