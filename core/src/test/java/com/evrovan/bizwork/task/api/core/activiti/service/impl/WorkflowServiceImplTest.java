/*
 * Tests the workflow service against bizflow: applications are submitted with
 * addApplicationToBizflow, then listed, read in detail and approved or rejected, while bizflow's
 * open task is looked up directly to check what the service reports. Before each test five users
 * are made, four of them with 7000 (boss) as leader, so boss approves ordinary applications. The
 * helpers chain: apply gives a business key, openTaskId turns it into bizflow's open task id, and
 * approve completes that task through the service. list flattens addApplications results into
 * strings so a whole list compares in one assertEquals.
 */
package com.evrovan.bizwork.task.api.core.activiti.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.TaskTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.query.TaskQueryTEntity;
import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response.ResponseResult;
import com.evrovan.adm.bizdev.bizflowapi.thrift.iface.process.ProcessInfoTService;
import com.evrovan.adm.bizdev.bizflowapi.thrift.iface.task.TaskTService;
import com.evrovan.bizwork.task.api.core.ContextTestBase;
import com.evrovan.bizwork.task.api.core.activiti.po.FlowNode;
import com.evrovan.bizwork.task.api.core.activiti.service.WorkflowService;
import com.evrovan.bizwork.task.api.core.activiti.vo.ApprovalVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.QueryConditionVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowDetailVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowFormVo;
import com.evrovan.bizwork.task.api.core.activiti.vo.WorkflowResVo;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class WorkflowServiceImplTest extends ContextTestBase {

	@Autowired
	private WorkflowService workflowService;

	/**
	 * Queried directly, past the service, to learn which task of a process is open and who may
	 * complete it.
	 */
	@Autowired
	private TaskTService.Iface bizflowTasks;

	/**
	 * Starts a process straight in bizflow, so the service holds no application record of it.
	 */
	@Autowired
	private ProcessInfoTService.Iface bizflowProcesses;

	/**
	 * The fourth argument is the leader id. 204516 is the only user in group op; the tests expect
	 * its own applications to be approved at once.
	 */
	@BeforeEach
	void users() {
		user(7000, "boss", "boss@localhost", null, "ad", 1);
		user(7001, "lisi", "lisi@localhost", 7000L, "ad", 1);
		user(7002, "mgr1", "mgr1@localhost", 7000L, "ad", 1);
		user(7003, "mgr2", "mgr2@localhost", 7000L, "ad", 1);
		user(204516, "oplead", "oplead@localhost", 7000L, "op", 3);
	}

	/**
	 * The flow name is "申请" plus the type id, e.g. "申请101", which query's flow-name filter "申请"
	 * and the list strings rely on. Asserting success stops a test at a refused submit; a
	 * successful result's data is the business key.
	 */
	private String apply(int flowTypeId, String formData, long userId) {
		WorkflowFormVo form = new WorkflowFormVo();
		form.setFlowName("申请" + flowTypeId);
		form.setFlowTypeId(flowTypeId);
		form.setFormData(formData);
		ResponseResult result = workflowService.addApplicationToBizflow(form, userId, "");
		assertTrue(result.isSuccess);
		return result.getData();
	}

	/**
	 * Page 1 of size 10 holds every list these tests expect. Going by the assertions, type 1 lists
	 * what waits for the user's approval, type 0 the user's own applications and type 2 those the
	 * user approves, while status 1 keeps processes in progress and 2 completed ones.
	 */
	private static QueryConditionVo query(int typeId, int status) {
		QueryConditionVo condition = new QueryConditionVo();
		condition.setTypeId(typeId);
		condition.setStatus(status);
		condition.setFlowName("申请");
		condition.setPageNo(1);
		condition.setPageSize(10);
		return condition;
	}

	/**
	 * Each item becomes "flowName/employee/status", e.g. "申请101/名lisi/进行中"; a null list counts as
	 * no items, so an empty result equals Collections.emptyList().
	 */
	private List<String> list(QueryConditionVo condition, long userId) {
		WorkflowResVo res = workflowService.addApplications(condition, userId);
		return res.getList() == null ? Collections.emptyList() : res.getList().stream()
				.map(i -> i.getFlowName() + "/" + i.getEmployee() + "/" + i.getStatus()).collect(Collectors.toList());
	}

	/**
	 * Start 0 with size -1 asks for every matching task. Null means the process has no open task,
	 * as after its last approval or when its first step was settled on submission.
	 */
	private String openTaskId(String businessKey) throws Exception {
		TaskQueryTEntity query = new TaskQueryTEntity();
		query.setBusinessKeys(Collections.singletonList(businessKey));
		List<TaskTEntity> tasks = bizflowTasks.getTaskList("bizwork", query, 0, -1).getData();
		return tasks.isEmpty() ? null : tasks.get(0).getId();
	}

	/**
	 * The task id is looked up first, so this must run while the process has an open task. The
	 * result is addApprove's message, which the tests treat as success only when it is "".
	 */
	private String approve(String businessKey, long userId, boolean passed) throws Exception {
		ApprovalVo approval = new ApprovalVo();
		approval.setTaskId(openTaskId(businessKey));
		approval.setPassed(passed);
		approval.setComment(passed ? "同意" : "再改改");
		return workflowService.addApprove(approval, userId, "");
	}

	@Test
	void anApplicationIsListedApprovedByTheLeaderAndThenCompleted() throws Exception {
		// Applicant lisi (7001) has boss as leader, so the first step is boss's approval.
		String businessKey = apply(101, "{\"repositoryName\":\"ad\"}", 7001);

		// Submitting mails the approver: the first received message goes to boss's address.
		assertEquals("boss@localhost", greenMail.getReceivedMessages()[0].getAllRecipients()[0].toString());
		// In this data getChineseName puts "名" before the user name, e.g. "名lisi".
		assertEquals("名lisi", workflowService.getActInfoByBusinessKey(businessKey).getChineseName());
		// Boss sees the application waiting for him under type 1; lisi sees it as her own and in
		// progress under type 0.
		assertEquals(Collections.singletonList("申请101/名lisi/状态：【审批】，等待名boss处理"), list(query(1, 0), 7000));
		assertEquals(Collections.singletonList("申请101/名lisi/进行中"), list(query(0, 0), 7001));
		// Only the user the open task waits on may authorize: boss gets true and the open task id,
		// lisi gets false.
		WorkflowDetailVo detail = workflowService.getWorkflowDetail(businessKey, 7000L);
		assertTrue(detail.isCanAuthorize());
		assertEquals(openTaskId(businessKey), detail.getTaskId());
		assertFalse(workflowService.getWorkflowDetail(businessKey, 7001L).isCanAuthorize());

		// An empty message means the approval was accepted.
		assertEquals("", approve(businessKey, 7000, true));

		// After approval the nodes are the start step, done by lisi, and boss's approval with
		// status "同意"; the approval node's remark is the comment approve sent.
		List<FlowNode> nodes = workflowService.getWorkflowDetail(businessKey, 7000L).getNodeList();
		assertEquals(Arrays.asList("发起申请/名lisi/已完成", "审批/名boss/同意"), nodes.stream()
				.map(n -> n.getName() + "/" + n.getEmployee() + "/" + n.getStatus()).collect(Collectors.toList()));
		assertEquals("同意", nodes.get(1).getRemarks());
		// The finished process now shows under status 2 and no longer under status 1.
		assertEquals(Collections.singletonList("申请101/名lisi/已完成"), list(query(2, 2), 7000));
		assertEquals(Collections.emptyList(), list(query(2, 1), 7000));
	}

	@Test
	void aRejectedApplicationGoesBackToTheApplicantWhoMayDeleteIt() throws Exception {
		String businessKey = apply(101, "{}", 7001);

		// Lisi may not complete boss's task, so a message comes back; boss then rejects with
		// passed false.
		assertFalse(approve(businessKey, 7001, true).isEmpty());
		assertEquals("", approve(businessKey, 7000, false));

		// A rejected application returns to lisi, who may then authorize, edit and delete it, and
		// the approval node reads "拒绝".
		WorkflowDetailVo detail = workflowService.getWorkflowDetail(businessKey, 7001L);
		assertTrue(detail.isCanAuthorize() && detail.isCanEdit() && detail.isCanDelete());
		assertEquals("拒绝", detail.getNodeList().get(1).getStatus());
	}

	@Test
	void groupLeadersOpLeaderAndSvnManagersApproveTheirOwnFirstStep() throws Exception {
		// Makes boss the leader of group ad, the case of a group leader applying.
		db.update("INSERT INTO group_info (group_id, groupname, leader_id) VALUES (1, 'ad', 7000)");
		String byGroupLeader = apply(101, "{}", 7000);
		String byOpLeader = apply(101, "{}", 204516);
		// Type 102 lists mgr1 among the form's managers and is applied for by mgr1 (7002) itself.
		String byManager = apply(102, "{\"managers\":[\"mgr1\"]}", 7002);

		// None of the three processes keeps an open task and no mail is sent, so each first step
		// was settled at submission; the op leader's approval node shows "同意".
		for (String businessKey : Arrays.asList(byGroupLeader, byOpLeader, byManager)) {
			assertNull(openTaskId(businessKey));
		}
		assertEquals(0, greenMail.getReceivedMessages().length);
		assertEquals("审批/名oplead/同意", workflowService.getWorkflowDetail(byOpLeader, 204516L).getNodeList().stream()
				.skip(1).map(n -> n.getName() + "/" + n.getEmployee() + "/" + n.getStatus()).findFirst().get());
	}

	@Test
	void theFormsManagersAreTheCandidateApprovers() throws Exception {
		String businessKey = apply(102, "{\"managers\":[\"mgr1\",\"mgr2\"]}", 7001);

		TaskQueryTEntity query = new TaskQueryTEntity();
		query.setBusinessKeys(Collections.singletonList(businessKey));
		TaskTEntity task = bizflowTasks.getTaskList("bizwork", query, 0, -1).getData().get(0);
		// The candidates are the managers' employee ids in form order, mgr1 as "7002" and mgr2 as
		// "7003", and the waiting text names both joined with "、".
		assertEquals(Arrays.asList("7002", "7003"), task.getCandidateUserIds());
		assertEquals(Collections.singletonList("申请102/名lisi/状态：【审批】，等待名mgr1、名mgr2处理"), list(query(1, 0), 7003));
		// Either candidate may act: mgr2, the second, can authorize and approve.
		assertTrue(workflowService.getWorkflowDetail(businessKey, 7003L).isCanAuthorize());
		assertEquals("", approve(businessKey, 7003, true));
	}

	@Test
	void listsFollowTheFilters() throws Exception {
		// LocalDate.toString gives yyyy-MM-dd, the form the time filters take.
		String yesterday = LocalDate.now().minusDays(1).toString();
		String today = LocalDate.now().toString();
		String tomorrow = LocalDate.now().plusDays(1).toString();
		// Two applications to boss: lisi's, approved below so it ends today, and mgr1's, left in
		// progress.
		String done = apply(101, "{}", 7001);
		apply(101, "{}", 7002);
		approve(done, 7000, true);

		// A single date in endTime keeps processes ended on or after that day, so lisi's approved
		// one is found.
		QueryConditionVo endedFromToday = query(2, 0);
		endedFromToday.setEndTime(today);
		assertEquals(Collections.singletonList("申请101/名lisi/已完成"), list(endedFromToday, 7000));
		QueryConditionVo endedYesterday = query(2, 0);
		// "a,b" is a range; with both ends yesterday a process that ended today is left out.
		endedYesterday.setEndTime(yesterday + "," + yesterday);
		assertEquals(Collections.emptyList(), list(endedYesterday, 7000));
		QueryConditionVo startedFromTomorrow = query(2, 0);
		// A start date with an empty upper end means from that day on; nothing started tomorrow.
		startedFromTomorrow.setStartTime(tomorrow + ",");
		assertEquals(Collections.emptyList(), list(startedFromTomorrow, 7000));
		// Status 1 keeps mgr1's unfinished application, and lisi, who approves nothing, gets
		// nothing under type 2.
		assertEquals(Collections.singletonList("申请101/名mgr1/进行中"), list(query(2, 1), 7000));
		assertEquals(Collections.emptyList(), list(query(2, 0), 7001));

		// With mgr2's application two wait on boss; a page of size 1 still reports the total of 2.
		apply(101, "{}", 7003);
		QueryConditionVo firstPage = query(1, 0);
		firstPage.setPageSize(1);
		WorkflowResVo page = workflowService.addApplications(firstPage, 7000L);
		assertEquals(2, page.getTotalNumber());
		assertEquals(1, page.getList().size());

		// A condition with no fields set is still answered; the test pins its total at 10.
		QueryConditionVo none = new QueryConditionVo();
		assertEquals(10, workflowService.addApplications(none, 7000L).getTotalNumber());
	}

	@Test
	void aProcessWithoutRecordOrAnApproverWithoutUserIsStillShown() throws Exception {
		// Started in bizflow with leader 7000 and applicant 7001 but not through the service, so
		// the service has no record of it; boss can still authorize it.
		String unrecorded = bizflowProcesses.submitStartFormByProcessDefinitionKey("svnApply", "",
				Collections.singletonMap("leaderId", "7000"), "7001").getData();
		assertTrue(workflowService.getWorkflowDetail(unrecorded, 7000L).isCanAuthorize());

		apply(101, "{}", 7001);
		// With boss's user row deleted, the waiting text drops the approver name and reads "等待处理",
		// and the item is still listed.
		db.update("DELETE FROM users WHERE employee_id = 7000");
		assertEquals(Collections.singletonList("申请101/名lisi/状态：【审批】，等待处理"), list(query(1, 0), 7000));
	}

	/**
	 * Type 999 is not a registered flow type, so the submit is refused and the result carries the
	 * error text as its data.
	 */
	@Test
	void anUnregisteredFlowTypeIsRefused() {
		WorkflowFormVo form = new WorkflowFormVo();
		form.setFlowName("无此类型");
		form.setFlowTypeId(999);

		ResponseResult result = workflowService.addApplicationToBizflow(form, 7001L, "");

		assertFalse(result.isSuccess);
		assertEquals("Submit error! For workflowType is not registered!", result.getData());
	}

	@Test
	void flowTypesInitMapsAndTheStepsOfTheOnboardingForm() {
		// Flow types group their sub types: "svn" holds 101 and 102, "入职" holds 201, in that
		// order.
		assertEquals("svn:101,102 入职:201", workflowService.getFlowTypes().stream().map(f -> f.getFlowTypeName() + ":"
				+ f.getSubFlowTypeList().stream().map(s -> s.getFlowTypeId() + "").collect(Collectors.joining(",")))
				.collect(Collectors.joining(" ")));
		// The init map of type 201 gives "201_name" as its first parameter value.
		assertEquals("201_name", workflowService.getWorkFLowInitMaps(201).get(0).getParamValue());
		// This group's dept_intro is what later fills depInfo.
		db.update("INSERT INTO group_info (group_id, groupname, dept_intro) VALUES (1, 'ad', 'biztech ad')");
		String businessKey = apply(201, "{\"employeeId\":7001,\"name\":\"名lisi\"}", 7001);

		WorkflowDetailVo detail = workflowService.getWorkflowDetail(businessKey, 7001L);
		// The onboarding flow leaves its first step to the applicant: lisi can authorize right
		// after submitting.
		assertTrue(detail.isCanAuthorize());
		// Step 1 of the form data carries the leader's Chinese name; each
		// updateFormdataByBusinessKey with a higher step adds more: step 2 the applicant's email,
		// step 3 the group's dept_intro as depInfo, and the new flow name is stored too.
		assertTrue(detail.getFormData().contains("\"step\":1") && detail.getFormData().contains("\"leader\":\"名boss\""));
		workflowService.updateFormdataByBusinessKey(businessKey, "{\"step\":2}", "新人入职-名lisi");
		assertTrue(workflowService.getWorkflowDetail(businessKey, 7001L).getFormData()
				.contains("\"email\":\"lisi@localhost\""));
		workflowService.updateFormdataByBusinessKey(businessKey, "{\"step\":3}", "新人入职-名lisi");
		detail = workflowService.getWorkflowDetail(businessKey, 7001L);
		assertTrue(detail.getFormData().contains("\"depInfo\":\"biztech ad\""));
		assertEquals("新人入职-名lisi", detail.getFlowName());
	}
}
