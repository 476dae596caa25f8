/*
 * Declares task queries, task create, update and delete, and the mail and message notices that go
 * with them. It also declares the per-owner task lists used for summaries, and score lookups.
 * ScheduledTaskServiceImpl uses addTask for the new id, queryTaskByFullInfo to check a creation,
 * sendMailCreatNewTask and sendTaskToXiaoP as notices, and updateToDelByTaskIds on expired
 * instances.
 */
package com.evrovan.bizwork.task.api.core.task.service;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreHistory;
import com.evrovan.bizwork.task.api.core.task.dto.TaskDTO;
import com.evrovan.bizwork.task.api.core.task.po.AuditScore;
import com.evrovan.bizwork.task.api.core.task.po.TaskVo;
import com.evrovan.bizwork.task.api.core.taskfollow.dto.TaskFollowDTO;
import com.evrovan.bizwork.task.api.core.user.dto.GroupInfoDto;

import java.util.List;

public interface TaskService {

    /**
     * queryTaskInfo: 根据taskId查询任务详情
     */
    TaskDTO queryTaskInfo(long taskId);

    /**
     * queryTasksWithUserType: 根据userId查询任务
     */
    List<TaskDTO> queryTasksWithUserType(long userId, Integer userType);

    /**
     * 查询demo类型的任务
     */
    List<TaskDTO> queryDemos(long userId);

    /**
     * send task to xiaop.
     */
    public void sendTaskToXiaoP(long operateUserId, TaskDTO task);

    /**
     * addTask: 新增任务
     */
    public long addTask(TaskDTO taskDTO, long operateUserId);

    /**
     * updateTask: 更新任务
     */
    boolean updateTask(TaskDTO taskDTO, long operateUserId);

    /**
     * updateChargeUser: 更新负责人
     */
    void updateChargeUser(long taskId, long oldUser, long newUser);

    /**
     * deleteTask: 删除任务
     */
    boolean deleteTask(TaskDTO taskDTO, long operateUserId);

    /**
     * sendMailAlert: 发送邮件
     */
    String sendMailAlert(long userId, TaskDTO taskDTO);

    /**
     * The String results of these mail methods are messages, not ids;
     * ScheduledTaskServiceImpl.addTask treats any non-empty result of sendMailCreatNewTask as a
     * failed send.
     */
    public String sendMailChargeUserChange(long operateUserId, TaskDTO task);

    public String sendMailCreatNewTask(long operateUserId, TaskDTO taskDTO);

    String sendMailStatusChange(long operateUserId, TaskDTO task);

    String sendMailDeleteTask(long operateUserId, TaskDTO task);

    /**
     * deleteFollowUser: 删除关注人
     */
    boolean deleteFollowUser(TaskDTO taskDTO, TaskFollowDTO taskFollowDTO);

    /**
     * 查询所有负责人
     *
     * @return List<Long>
     */
    public List<Long> getChargeUser();

    /**
     * The three lists split one owner's tasks into done, upcoming and in-progress groups, which
     * the list form of sendMailAlert takes as its three arguments.
     */
    public List<TaskDTO> getDoneJob(Long chargeUser);

    public List<TaskDTO> getCommingJob(Long chargeUser);

    public List<TaskDTO> getTodoJob(Long chargeUser);

    public String sendMailAlert(long userId, List<TaskDTO> doneList, List<TaskDTO> commingList, List<TaskDTO> workingList);

    List<BriefTypeMessage> updateAllChargeBriefMsg();

    List<BriefTypeMessage> getAllChargeBriefTypeTasks();

    /**
     * Matches on creator, owner, start, end and name together; ScheduledTaskServiceImpl.addTask
     * calls it right after addTask and treats an empty or null list as a failed creation.
     */
    List<TaskDTO> queryTaskByFullInfo(long createUser, long chargeUser, String startTime, String endTime, String taskName);

    void sendSvnApproveMail(String url, long userId);

    /**
     * ScheduledTaskServiceImpl passes the task ids of expired recurring instances here, in one
     * batch per pass.
     */
    void updateToDelByTaskIds(List<Long> taskIds);

    String sendMail(long userId, String mail, String content, String topic);

    void sendEntryEmail(String content, String topic, String mail);

    GroupInfoDto getGroupInfoByGroupname(String groupname);

    List<AuditScore> getAuditScoresByEmployeeid(long employeeid);

    ScoreHistory getScoreHistory(TaskVo taskVo, int scoreId);

    void updateScoreIdByTaskId(long taskId, int scoreId);

    void updateScoreStatusByTaskId(long taskId, int scoreStatus);

}
