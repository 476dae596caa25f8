/*
 * Onboards newly joined users in one pass. It loads user-and-leader records from UserMapper and,
 * when the list is non-empty, updates their active time in a single batch. Then, for each user, it
 * creates a recurring task and its first scheduled run through ScheduledTaskService, submits an
 * onboarding application to biz-flow through WorkflowService, and emails an HTML welcome through
 * TaskService. The injected beans are the only shared state, and a null or empty list makes the
 * call do nothing.
 */
package com.evrovan.bizwork.task.api.core.activiti.service.impl;

import com.googlecode.jsonplugin.JSONException;
import com.googlecode.jsonplugin.JSONUtil;
import com.evrovan.bizwork.task.api.core.activiti.po.UserAndLeader;
import com.evrovan.bizwork.task.api.core.activiti.service.EntryService;
import com.evrovan.bizwork.task.api.core.activiti.service.WorkflowService;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowFormVo;
import com.evrovan.bizwork.task.api.core.task.po.Result;
import com.evrovan.bizwork.task.api.core.task.po.Scheduled;
import com.evrovan.bizwork.task.api.core.task.po.TaskVo;
import com.evrovan.bizwork.task.api.core.task.service.ScheduledTaskService;
import com.evrovan.bizwork.task.api.core.task.service.TaskService;
import com.evrovan.bizwork.task.api.core.user.dao.UserMapper;
import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("entryService")
public class EntryServiceImpl implements EntryService {

	private static final Logger logger = LoggerFactory.getLogger(EntryServiceImpl.class);

	@Autowired
	private UserMapper userMapper;

	@Autowired
	private WorkflowService workflowService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private ScheduledTaskService scheduledTaskService;

	@Override
	public void updateEntryProcess() {
		List<UserAndLeader> userAndLeaders = userMapper.getUserAndLeader();

		if (!CollectionUtils.isEmpty(userAndLeaders)) {
			// The whole list is updated in one call, before any per-user step runs.
			userMapper.updateActiveTime(userAndLeaders);
			
			for (UserAndLeader userAndLeader : userAndLeaders) {
				
				// 产生新人三天任务
				TaskVo scheduleTaskOfNewEmploye = new TaskVo();
				// The task id starts at 0 and is replaced below by the id that addTask returns;
				// the new user is set as both creator and person in charge.
				scheduleTaskOfNewEmploye.setTaskId(0L);
				scheduleTaskOfNewEmploye.setTaskName("新人三天任务-第一天任务");
				scheduleTaskOfNewEmploye.setChargeUser(userAndLeader.getEmployeeId());
				scheduleTaskOfNewEmploye.setCreateUser(userAndLeader.getEmployeeId());
				scheduleTaskOfNewEmploye.setCreateTime(null);
				scheduleTaskOfNewEmploye.setStartTime(null);
				scheduleTaskOfNewEmploye.setWarning(false);
				scheduleTaskOfNewEmploye.setDeleteAuthority(false);
				scheduleTaskOfNewEmploye.setMessageContent(null);
				scheduleTaskOfNewEmploye.setAttachment(null);
				// These schedule values are stored on the task as given and travel with it into
				// both scheduled-task calls.
				Scheduled scheduled = new Scheduled();
				scheduled.setPeriodFrequency(1);
				scheduled.setPeriodSpecific(0);
				scheduled.setPeriodValid(3);
				scheduleTaskOfNewEmploye.setScheduled(scheduled);
				
				Result res = scheduledTaskService.addTask(scheduleTaskOfNewEmploye, userAndLeader.getEmployeeId());
				// 产生新人第一天任务
				scheduleTaskOfNewEmploye.setTaskId(Long.parseLong(res.getData() + ""));
				scheduledTaskService.addScheduledTask(scheduleTaskOfNewEmploye, userAndLeader.getEmployeeId());

				// 产生入职申请单
				WorkflowFormVo workflowFormVo = new WorkflowFormVo();
				Map<String, Object> formMap = new HashMap<String, Object>();
				formMap.put("step", 1);
				formMap.put("name", userAndLeader.getName());
				formMap.put("leader", userAndLeader.getLeader());
				
				workflowFormVo.setFlowName("新人入职-" + userAndLeader.getName());
				workflowFormVo.setFlowTypeId(201);
				
				try {
					// The whole UserAndLeader record is serialized as the form data. If JSONUtil
					// throws, the stack trace is printed and the loop goes on, so the application
					// is still submitted without form data set here.
					workflowFormVo.setFormData(JSONUtil.serialize(userAndLeader));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// The last argument is an empty string, and whatever addApplicationToBizflow
				// returns is ignored.
				workflowService.addApplicationToBizflow(workflowFormVo, userAndLeader.getEmployeeId() + 0L, "");
				
				// 发送邮件
				String mailSubject = "欢迎加入biztech";
				// The body is HTML built in order: a greeting with the user's name, paragraphs, a
				// red notice linking to the workflow page, three images, and closing links.
				StringBuilder mailBody = new StringBuilder();
				mailBody.append("Hi，" + userAndLeader.getName() + " 同学：");
				mailBody.append("<p>欢迎加入Sogou营销事业部！</p>");
                mailBody.append("<p>商业平台研发部致力于打造安全、稳定、高效的商业服务平台。为打造搜狗一站式营销服务平台提供基础架构支撑，支持跨平台及不同终端上的广告主及代理商的接入，包括搜索推广、网盟推广、品牌推广等广告投放系统架构设计和研发 ，为广告主、合作伙伴及业务人员等提供安全、稳定可靠的商业平台，满足其精准投放、精细化管理以及快速决策需求。在技术上，致力于解决分布式、高并发、大数据，强一致性等带来的技术难题及挑战，构建和持续优化底层基础架构和基础服务，保证高可靠、高性能、高可扩展性快速支撑各项新业务。</p>");
				mailBody.append("<p>在这里有在业界峰会挥洒自如的技术大牛，也有学习切磋的技术分享会。</p>");
                mailBody.append("<p style=\"font-family:verdana;color:red\">请进入："
                        + "<a href=\"http://task.portal.example/#workflow/dailyWorkflow/\">http://task.portal.example/#workflow/dailyWorkflow/</a>"
                        + "完成入职引导</p>");
                
				// 加图片
				mailBody.append(
						"<img src=\"http://img.assets.example/app/a/100200003/6ef426dd-e658-43f5-a110-8fe445bd0ed3-20170515102935.tmp\" />");
				
				mailBody.append(
						"<img src=\"http://img.assets.example/app/a/100200003/be896b29-d010-4779-97bb-87dd0be341f3-20170515103135.tmp\" />");
				
				mailBody.append("<p>同时，Biztech也是一个温暖大家庭，我们一起成长，一起欢乐，相互扶持相互鼓励，</p>");
				mailBody.append(
						"<img src=\"http://img.assets.example/app/a/100200003/10d4c6d8-4308-4fce-938d-26d9394826bd-20170515103355.tmp\" />");
				
                mailBody.append("<p>更多精彩视频，请看<a href=\"http://video.example/index.html\">http://video.example/index.html</a></p>");
                
                mailBody.append("<p>热诚的欢迎你加入我们，平台研发部，因你而精彩！</p>");
                mailBody.append("<p>部门办公平台：<a href=\"http://portal.example/\">http://portal.example/</a></p>");
                
				// 有使用手册时发送入职邮件，否则发送普通邮件
				UserDTO userDTO = userMapper.getUserByEmployeeId(userAndLeader.getEmployeeId());
				Resource resource = new ClassPathResource("files/biztech内部系统使用手册.rar");
				// Whether the handbook archive is on the classpath decides the route:
				// sendEntryEmail if it is, otherwise sendMail with a fixed numeric first argument
				// and the same subject and body.
				if (resource.exists()) {
					taskService.sendEntryEmail(mailBody.toString(), mailSubject, userDTO.getEmail());
				} else {
					taskService.sendMail(204516L, userDTO.getEmail(), mailBody.toString(), mailSubject);
				}
				
			}
		}
	}
}
