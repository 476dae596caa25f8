/*
 * Declares the MyBatis mapper for task data. It covers task lookup, insert and update, charge-user
 * and score updates, brief-count queries and a conditional search, and each method binds by its
 * name to a mapped SQL statement. Methods with more than one argument name each one with @Param so
 * the statement can refer to it by that name. Single-argument methods let MyBatis pass the lone
 * value directly.
 */
package com.evrovan.bizwork.task.api.core.task.dao;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.task.dto.TaskDTO;
import com.evrovan.bizwork.task.api.core.task.po.AuditScore;
import com.evrovan.bizwork.task.api.core.user.dto.GroupInfoDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TaskMapper {
    //查询某条任务信息
    public TaskDTO queryTaskInfo(long taskId);

    //查询某个任务几个负责人
    public List<TaskDTO> queryChargeTasks(long taskId);

    //查询某个任务的几个指派人
    public List<TaskDTO> queryDemo(long taskId);

    //查询关注的任务
    public List<TaskDTO> queryFollowTasks(@Param("userId") long userId, @Param("groupId") long groupId);

    //添加任务
    public void addTask(TaskDTO taskDTO);

    //更新任务
    public int updateTask(TaskDTO taskDTO);
    
    /**
     * @Description:更改冗余的负责人字段
     * @param taskId
     * @param chargeUserId
     */
    public void updateChargeUser(@Param("taskId") long taskId,@Param("chargeUserId") long chargeUserId);

    public List<Long> getChargeUser();

    public List<TaskDTO> getDoneJob(Long userId);

    public List<TaskDTO> getCommingJob(Long userId);

    public List<TaskDTO> getTodoJob(Long userId);
    
    public BriefTypeMessage getChargeBriefTypeMessages(long userId);
    public BriefTypeMessage getChargeBriefTypeMessagesById(long id);
    
    public List<BriefTypeMessage> getAllChargeBriefTypeMessages();

    /**
     * 条件查询任务
     *
     * @param createUser  创建人
     * @param chargeUser  主要执行人
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param taskName    任务名称
     * @return
     */
    List<TaskDTO> queryTaskByFullInfo(@Param("createUser") long createUser,
                                      @Param("chargeUser") long chargeUser,
                                      @Param("startTime")String startTime,
                                      @Param("endTime")String endTime,
                                      @Param("taskName")String taskName);

    void updateToDelByTaskIds(List<Long> taskIds);
	
	GroupInfoDto getGroupInfoByGroupname(String groupname);
	
	List<AuditScore> getAuditScoresByEmployeeid(long employeeId);
	
	void updateScoreIdByTaskId(@Param("taskId")long taskId,@Param("scoreId")int scoreId);
	
	void updateScoreStatusByTaskId(@Param("taskId")long taskId,@Param("scoreStatus")int scoreStatus);

}
