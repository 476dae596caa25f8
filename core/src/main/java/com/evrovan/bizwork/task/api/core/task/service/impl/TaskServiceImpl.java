/*
 * Implements the task service over the task, follow and user mappers, a Spring JavaMailSender and
 * an HTTP post. Most queries pass straight to one mapper; writes touching both tables, adding a
 * task with followers or marking tasks deleted, call the task mapper first and the follow mapper
 * second. Every mail path ends in the private send: most resolve the recipient from an employee id
 * through getMail, while sendMail and sendEntryEmail take the address as given. The
 * String-returning senders hand back send's result, empty on success or the exception text. The
 * XiaoP post serializes a TaskDTO to JSON and ignores the response.
 */
package com.evrovan.bizwork.task.api.core.task.service.impl;

import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.task.api.common.util.JSONUtils;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreHistory;
import com.evrovan.bizwork.task.api.core.task.dao.TaskMapper;
import com.evrovan.bizwork.task.api.core.task.dto.TaskDTO;
import com.evrovan.bizwork.task.api.core.task.msg.po.MsgReceiver;
import com.evrovan.bizwork.task.api.core.task.po.AuditScore;
import com.evrovan.bizwork.task.api.core.task.po.TaskVo;
import com.evrovan.bizwork.task.api.core.task.service.TaskService;
import com.evrovan.bizwork.task.api.core.taskfollow.dao.TaskFollowMapper;
import com.evrovan.bizwork.task.api.core.taskfollow.dto.TaskFollowDTO;
import com.evrovan.bizwork.task.api.core.user.dao.UserMapper;
import com.evrovan.bizwork.task.api.core.user.dto.GroupInfoDto;
import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;
import com.evrovan.bizwork.task.api.core.util.http.HttpTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

@Service("taskService")
public class TaskServiceImpl implements TaskService {

	private static final Logger logger = LoggerFactory.getLogger(TaskServiceImpl.class);

	@Autowired
	private TaskMapper taskMapper;

	@Autowired
	private TaskFollowMapper taskFollowMapper;

	@Autowired
	private UserMapper userMapper;

	@Autowired
	private JavaMailSender mailSender;

	/**
	 * Sender address of every mail this class sends, from the mail.from property.
	 */
	@Value("${mail.from}")
	private String mailFrom;

	/**
	 * Target of sendTaskToXiaoP, from xiaop.url; the tests point it at HttpStandIn's /xiaop path.
	 */
	@Value("${xiaop.url}")
	private String xiaopUrl;

	@Override
	public TaskDTO queryTaskInfo(long taskId) {
		return taskMapper.queryTaskInfo(taskId);
	}

	/**
	 * userType 1 gives the tasks the user follows, in person or through the user's group; any
	 * other type the tasks the user is in charge of.
	 */
	@Override
	public List<TaskDTO> queryTasksWithUserType(long userId, Integer userType) {
		// A null userType takes the charge query without unboxing. With 1 the user's group is
		// looked up and an unknown user searches with group 0; for user 42 in group 7 the follow
		// query gets (42, 7).
		if (userType != null && userType == 1) {
			UserDTO user = userMapper.getUserByEmployeeId((int) userId);
			return taskMapper.queryFollowTasks(userId, user == null ? 0 : user.getGroupId());
		}
		return taskMapper.queryChargeTasks(userId);
	}

	@Override
	public List<TaskDTO> queryDemos(long userId) {
		return taskMapper.queryDemo(userId);
	}

	/**
	 * Posts the task as JSON to the XiaoP robot.
	 */
	@Override
	public void sendTaskToXiaoP(long operateUserId, TaskDTO task) {
		try {
			// The JSON Content-Type replaces HttpTool's form default. The IOException caught below
			// can only come from serializeObject, since sendSvnServicePostRequest declares none
			// and reports its own failures by returning null.
			HttpTool.sendSvnServicePostRequest(
					Collections.singletonMap("Content-Type", "application/json; charset=UTF-8"), xiaopUrl,
					JSONUtils.serializeObject(task));
		} catch (IOException e) {
			logger.error("send task to xiaop failed", e);
		}
	}

	/**
	 * Inserts the task with its followers and returns its new id.
	 */
	@Override
	public long addTask(TaskDTO taskDTO, long operateUserId) {
		// The task id is read only after this insert, so any id the mapper writes back into the
		// DTO is what the follow rows and the caller receive.
		taskMapper.addTask(taskDTO);
		if (CollectionUtils.isNotEmpty(taskDTO.getFollowUsers())) {
			// All followers go to the mapper in one batch call.
			List<TaskFollowDTO> taskFollowDTOs = new ArrayList<TaskFollowDTO>();
			for (MsgReceiver receiver : taskDTO.getFollowUsers()) {
				TaskFollowDTO taskFollowDTO = new TaskFollowDTO();
				taskFollowDTO.setTaskId(taskDTO.getTaskId());
				taskFollowDTO.setEmployeeId(receiver.getId());
				taskFollowDTO.setType(receiver.getType());
				taskFollowDTOs.add(taskFollowDTO);
			}
			taskFollowMapper.addTaskFollows(taskFollowDTOs);
		}
		return taskDTO.getTaskId();
	}

	@Override
	public boolean updateTask(TaskDTO taskDTO, long operateUserId) {
		// True when at least one row changed, false when none matched, such as for an unknown
		// taskId.
		return taskMapper.updateTask(taskDTO) > 0;
	}

	@Override
	public void updateChargeUser(long taskId, long oldUser, long newUser) {
		taskMapper.updateChargeUser(taskId, newUser);
	}

	/**
	 * Marks the task deleted; true once it can no longer be found.
	 */
	@Override
	public boolean deleteTask(TaskDTO taskDTO, long operateUserId) {
		// Marking must come first: the result is true only when the same lookup callers use no
		// longer finds the task.
		updateToDelByTaskIds(Collections.singletonList(taskDTO.getTaskId()));
		return taskMapper.queryTaskInfo(taskDTO.getTaskId()) == null;
	}

	@Override
	public String sendMailAlert(long userId, TaskDTO taskDTO) {
		// Goes to userId, unlike the other single-task mails, which all go to the task's charge
		// user.
		return sendTaskMail(userId, "任务提醒：", taskDTO);
	}

	@Override
	public String sendMailChargeUserChange(long operateUserId, TaskDTO task) {
		return sendTaskMail(task.getChargeUser(), "任务负责人变更：", task);
	}

	@Override
	public String sendMailCreatNewTask(long operateUserId, TaskDTO taskDTO) {
		return sendTaskMail(taskDTO.getChargeUser(), "新任务：", taskDTO);
	}

	@Override
	public String sendMailStatusChange(long operateUserId, TaskDTO task) {
		return sendTaskMail(task.getChargeUser(), "任务状态变更：", task);
	}

	@Override
	public String sendMailDeleteTask(long operateUserId, TaskDTO task) {
		return sendTaskMail(task.getChargeUser(), "任务已删除：", task);
	}

	private String sendTaskMail(long userId, String subject, TaskDTO task) {
		// Subject is prefix plus task name; a task "Report" with no description gets the body
		// <p>Report</p><p></p>.
		return send(getMail(userId), subject + task.getTaskName(),
				"<p>" + task.getTaskName() + "</p><p>" + StringUtils.defaultString(task.getDescription()) + "</p>", null);
	}

	private String getMail(long userId) {
		// An unknown employee yields null, which send hands to setTo inside its try, so any
		// failure it causes comes back as text.
		UserDTO user = userMapper.getUserByEmployeeId((int) userId);
		return user == null ? null : user.getEmail();
	}

	/**
	 * Sends an HTML mail; answers "" on success, the error text otherwise.
	 */
	private String send(String to, String subject, String html, Resource attachment) {
		try {
			MimeMessage message = mailSender.createMimeMessage();
			// Multipart only when there is an attachment; plain mails stay single-part.
			MimeMessageHelper helper = new MimeMessageHelper(message, attachment != null, "UTF-8");
			helper.setFrom(mailFrom);
			helper.setTo(to);
			helper.setSubject(subject);
			// True marks the text as HTML.
			helper.setText(html, true);
			if (attachment != null) {
				helper.addAttachment(attachment.getFilename(), attachment);
			}
			mailSender.send(message);
			return "";
		} catch (Exception e) {
			logger.error("send mail \"" + subject + "\" to " + to + " failed: " + e);
			return e.toString();
		}
	}

	@Override
	public boolean deleteFollowUser(TaskDTO taskDTO, TaskFollowDTO taskFollowDTO) {
		// Same row-count rule as updateTask: true only when a follow row changed.
		return taskFollowMapper.updateFollowUser(taskFollowDTO) > 0;
	}

	@Override
	public List<Long> getChargeUser() {
		return taskMapper.getChargeUser();
	}

	@Override
	public List<TaskDTO> getDoneJob(Long chargeUser) {
		return taskMapper.getDoneJob(chargeUser);
	}

	@Override
	public List<TaskDTO> getCommingJob(Long chargeUser) {
		return taskMapper.getCommingJob(chargeUser);
	}

	@Override
	public List<TaskDTO> getTodoJob(Long chargeUser) {
		return taskMapper.getTodoJob(chargeUser);
	}

	@Override
	public String sendMailAlert(long userId, List<TaskDTO> doneList, List<TaskDTO> commingList,
			List<TaskDTO> workingList) {
		// Sections always appear in the order done, coming, working, each even when its list is
		// empty.
		return send(getMail(userId), "任务日报", taskList("已完成", doneList) + taskList("即将开始", commingList)
				+ taskList("进行中", workingList), null);
	}

	private String taskList(String title, List<TaskDTO> tasks) {
		// An empty list yields just the heading and an empty <ul></ul>.
		StringBuilder html = new StringBuilder("<h3>" + title + "</h3><ul>");
		for (TaskDTO task : tasks) {
			// A task "Demo" starting "09:00" with no end renders as "Demo (09:00 ~ )".
			html.append("<li>" + task.getTaskName() + " (" + StringUtils.defaultString(task.getStartTime()) + " ~ "
					+ StringUtils.defaultString(task.getEndTime()) + ")</li>");
		}
		return html.append("</ul>").toString();
	}

	@Override
	public List<BriefTypeMessage> updateAllChargeBriefMsg() {
		// Reads the same query as getAllChargeBriefTypeTasks; nothing is written.
		return taskMapper.getAllChargeBriefTypeMessages();
	}

	@Override
	public List<BriefTypeMessage> getAllChargeBriefTypeTasks() {
		return taskMapper.getAllChargeBriefTypeMessages();
	}

	@Override
	public List<TaskDTO> queryTaskByFullInfo(long createUser, long chargeUser, String startTime, String endTime,
			String taskName) {
		return taskMapper.queryTaskByFullInfo(createUser, chargeUser, startTime, endTime, taskName);
	}

	/**
	 * Tells the approver that the application with this business key waits for approval.
	 */
	@Override
	public void sendSvnApproveMail(String url, long userId) {
		// The url is concatenated into the paragraph as text, not wrapped in a link.
		send(getMail(userId), "待审批申请", "<p>您有一个待审批的申请：" + url + "</p>", null);
	}

	/**
	 * Marks the task instances and their follows deleted.
	 */
	@Override
	public void updateToDelByTaskIds(List<Long> taskIds) {
		// Tasks first, then follows; both mappers receive the same id list.
		taskMapper.updateToDelByTaskIds(taskIds);
		taskFollowMapper.updateToDelByTaskIds(taskIds);
	}

	@Override
	public String sendMail(long userId, String mail, String content, String topic) {
		// Delivers to the mail argument as given, with topic as subject and content as HTML.
		return send(mail, topic, content, null);
	}

	/**
	 * Sends the mail with the onboarding manual attached.
	 */
	@Override
	public void sendEntryEmail(String content, String topic, String mail) {
		// The resource is created per call, so it resolves against the class loader in effect when
		// the call is made.
		send(mail, topic, content, new ClassPathResource("files/biztech内部系统使用手册.rar"));
	}

	@Override
	public GroupInfoDto getGroupInfoByGroupname(String groupname) {
		return taskMapper.getGroupInfoByGroupname(groupname);
	}

	@Override
	public List<AuditScore> getAuditScoresByEmployeeid(long employeeid) {
		return taskMapper.getAuditScoresByEmployeeid(employeeid);
	}

	/**
	 * The score a task earns: its charge user accepts it from its creator.
	 */
	@Override
	public ScoreHistory getScoreHistory(TaskVo taskVo, int scoreId) {
		// Built only, not stored; the caller decides what to persist.
		ScoreHistory scoreHistory = new ScoreHistory();
		scoreHistory.setScoreId(scoreId);
		scoreHistory.setAcceptPeopleId((int) taskVo.getChargeUser());
		scoreHistory.setGivePeopleId((int) taskVo.getCreateUser());
		scoreHistory.setReason(taskVo.getTaskName());
		return scoreHistory;
	}

	@Override
	public void updateScoreIdByTaskId(long taskId, int scoreId) {
		taskMapper.updateScoreIdByTaskId(taskId, scoreId);
	}

	@Override
	public void updateScoreStatusByTaskId(long taskId, int scoreStatus) {
		taskMapper.updateScoreStatusByTaskId(taskId, scoreStatus);
	}
}
