/*
 * Collects per-user brief counts from five sources, merges them into one list and sends that list
 * to the Bizwork message service in a single insertBriefMessage call. The sources are charge
 * tasks, followed tasks, charge messages, follow messages, and a workflow task total fetched per
 * user from the Thrift TaskTService. All collection happens first and the remote insert comes
 * last, so one failed insert loses the whole batch for that run.
 */
package com.evrovan.bizwork.task.api.core.task.msg.service.impl;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query.TaskQueryTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseTask;
import com.evrovan.adm.bizdev.bizflowapi.thrift.iface.task.TaskTService;
import com.evrovan.bizwork.api.message.BriefTypeMessage;
import com.evrovan.bizwork.api.message.service.BizworkMessageTService;
import com.evrovan.bizwork.task.api.common.util.MessageUtils;
import com.evrovan.bizwork.task.api.core.activiti.service.WorkflowService;
import com.evrovan.bizwork.task.api.core.message.service.MessageService;
import com.evrovan.bizwork.task.api.core.task.msg.service.BriefTaskMessage;
import com.evrovan.bizwork.task.api.core.task.service.TaskService;
import com.evrovan.bizwork.task.api.core.taskfollow.service.TaskFollowService;
import com.evrovan.bizwork.task.api.core.user.dto.UserDTO;
import com.evrovan.bizwork.task.api.core.user.service.UserService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.thrift.TException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("briefTaskMessage")
public class BriefTaskMessageImpl implements BriefTaskMessage {

	@Autowired
	private MessageService messageService;

	@Autowired
	private TaskService taskService;

	@Autowired
	private TaskFollowService taskFollowService;

	@Autowired
	private BizworkMessageTService.Iface bizworkMessageTService;
	
	@Autowired
	private WorkflowService workflowService;
	
	@Autowired
	private UserService userService;
	
	@Autowired
	private TaskTService.Iface taskTService;
	
	@Override
	public void updateTasksAndMessageToBizwork() {
		List<BriefTypeMessage> chargeTasks = taskService.getAllChargeBriefTypeTasks();
		List<BriefTypeMessage> followTasks = taskFollowService.getAllFollwBriefTasks();
		List<BriefTypeMessage> chargeMessages = messageService.getAllChargeBriefTypeMessages();
		List<BriefTypeMessage> followMessages = messageService.getAllFollowBriefTypeMessages();
		List<BriefTypeMessage> flowTasks = new ArrayList<BriefTypeMessage>();

		// Each user costs one remote Thrift call in the loop below, so run time grows with the
		// user count; the printed elapsed milliseconds measure only this loop.
		List<UserDTO> allUsers = userService.getAllUsers();
		List<BriefTypeMessage> btm = new ArrayList<BriefTypeMessage>();
		System.out.println("-------------------------------------------------------- this is update message!!!!!!");
		long startTime = System.currentTimeMillis();
		// 逐个用户查询流程任务总数，作为类别10的简要消息
		for (UserDTO user : allUsers) {
			TaskQueryTEntity taskQueryTEntity = new TaskQueryTEntity();
			taskQueryTEntity.setUserId(user.getEmployeeId() + "");
			try {
				// Only getTotalNum() from the response is used, and it becomes the count for type
				// 10.
				ResponseTask responseTask = taskTService.getTaskList("bizwork", taskQueryTEntity, 0, -1);
				BriefTypeMessage briefTypeMessage = new BriefTypeMessage();
				briefTypeMessage.setMesTypeId((short) 10);
				briefTypeMessage.setNum(responseTask.getTotalNum());
				// BriefTypeMessage takes an int employee id, so the Long id is narrowed with
				// intValue().
				briefTypeMessage.setEmployeeId(user.getEmployeeId().intValue());
				flowTasks.add(briefTypeMessage);
			} catch (TException e) {
				// A TException skips only this user: no type-10 entry is added for them and the
				// loop goes on with the rest.
				e.printStackTrace();
			}
		}
		System.out.println("-------------------------------------------------------------------- end");
		System.out.println(System.currentTimeMillis() - startTime);
		// isNotEmpty treats null and empty lists alike, so a source returning either adds nothing.
		// Entries are appended in a fixed order: charge tasks, follow tasks, charge messages,
		// follow messages, then workflow counts.
		if (CollectionUtils.isNotEmpty(chargeTasks)) {
			btm.addAll(chargeTasks);
		}
		if (CollectionUtils.isNotEmpty(followTasks)) {
			btm.addAll(followTasks);
		}
		if (CollectionUtils.isNotEmpty(chargeMessages)) {
			btm.addAll(chargeMessages);
		}
		if (CollectionUtils.isNotEmpty(followMessages)) {
			btm.addAll(followMessages);
		}
		if (CollectionUtils.isNotEmpty(flowTasks)) {
			btm.addAll(flowTasks);
		}
		// When every source is empty, no remote call is made.
		if (CollectionUtils.isNotEmpty(btm)) {
			try {
				bizworkMessageTService.insertBriefMessage(btm);
			} catch (Exception e) {
				// Any failure of the insert is logged and swallowed, so the caller never sees it.
				MessageUtils.printStackTrace(e);
			}
		}
	}
}
