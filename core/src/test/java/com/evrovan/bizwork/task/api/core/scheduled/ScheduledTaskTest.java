/*
 * Tests the two jobs of ScheduledTask that read tasks: the daily mail alert, one mail per charge
 * user listing done, coming and open tasks, and the brief counts sent to the bizwork feed in one
 * batch. Tasks are written straight into the task table by a helper and users through user; the
 * mails and the feed's received batches are then read back.
 */
package com.evrovan.bizwork.task.api.core.scheduled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrovan.adm.bizdev.bizflowapi.thrift.iface.process.ProcessInfoTService;
import com.evrovan.bizwork.api.message.standin.BizworkMessageStandIn;
import com.evrovan.bizwork.task.api.core.ContextTestBase;
import com.evrovan.bizwork.task.api.core.task.service.TaskService;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The daily mail alert (10:10) and the brief counts for the bizwork feed (hh:40).
 */
class ScheduledTaskTest extends ContextTestBase {

	@Autowired
	private ScheduledTask scheduledTask;

	@Autowired
	private TaskService taskService;

	@Autowired
	private BizworkMessageStandIn feed;

	@Autowired
	private ProcessInfoTService.Iface bizflow;

	/**
	 * batch() expects exactly one batch, so what earlier tests sent must be cleared.
	 */
	@BeforeEach
	void emptyFeed() {
		feed.getReceived().clear();
	}

	/**
	 * charge_user and create_user both get the given user, and a null start is stored as null. The
	 * new id is read as the greatest task_id, which holds as long as ids grow with each insert.
	 */
	private long task(String name, long chargeUser, int status, LocalDateTime start, LocalDateTime updated,
			int deleted) {
		db.update("INSERT INTO task (task_name, charge_user, create_user, status, start_time, update_time, is_delete)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?)", name, chargeUser, chargeUser, status,
				start == null ? null : Timestamp.valueOf(start), Timestamp.valueOf(updated), deleted);
		return db.queryForObject("SELECT MAX(task_id) FROM task", Long.class);
	}

	@Test
	void theDailyAlertMailsEachChargeUserTheirDoneComingAndOpenTasks() throws Exception {
		LocalDateTime now = LocalDateTime.now();
		user(5001, "zhangsan", "zhangsan@localhost", null, "ad", 1);
		user(5002, "lisi", "lisi@localhost", null, "ad", 1);
		// Cases for zhangsan: done today is listed but not done a week ago, a start tomorrow
		// counts as coming, status 1 started yesterday as open, and the deleted task nowhere;
		// lisi's task with no start time is open.
		task("done today", 5001, 2, null, now, 0);
		task("done last week", 5001, 2, null, now.minusDays(7), 0);
		task("starts tomorrow", 5001, 0, now.plusDays(1), now, 0);
		task("started yesterday", 5001, 1, now.minusDays(1), now, 0);
		task("deleted", 5001, 0, null, now, 1);
		task("no start", 5002, 0, null, now, 0);

		scheduledTask.sendProjectEmail();

		MimeMessage[] mails = greenMail.getReceivedMessages();
		// One mail each for zhangsan and lisi, zhangsan's first.
		assertEquals(2, mails.length);
		assertEquals("zhangsan@localhost", mails[0].getAllRecipients()[0].toString());
		// Splitting on "<h3>" leaves the text before the first heading at index 0 and the three
		// lists at 1 to 3, in the order done, coming, open.
		String[] lists = ((String) mails[0].getContent()).split("<h3>");
		assertTrue(lists[1].startsWith("已完成") && lists[1].contains("done today") && !lists[1].contains("last week"));
		assertTrue(lists[2].startsWith("即将开始") && lists[2].contains("starts tomorrow"));
		assertTrue(lists[3].startsWith("进行中") && lists[3].contains("started yesterday") && !lists[3].contains("deleted"));
		assertEquals("lisi@localhost", mails[1].getAllRecipients()[0].toString());
		assertTrue(((String) mails[1].getContent()).contains("<h3>进行中</h3><ul><li>no start"));
	}

	@Test
	void anAlertToAUserWithoutAddressAnswersTheError() {
		user(5003, "wangwu", null, null, "ad", 1);

		// For a user without an address the mail error comes back as text rather than being
		// thrown.
		String error = taskService.sendMailAlert(5003, Collections.emptyList(), Collections.emptyList(),
				Collections.emptyList());

		assertTrue(error.contains("To address must not be null"));
	}

	/**
	 * Each message becomes employeeId:mesTypeId:num, e.g. "6001:1:2".
	 */
	private List<String> batch() {
		assertEquals(1, feed.getReceived().size());
		return feed.getReceived().get(0).stream()
				.map(m -> m.getEmployeeId() + ":" + m.getMesTypeId() + ":" + m.getNum()).collect(Collectors.toList());
	}

	@Test
	void theBriefCountsGoToTheFeedInOneBatch() throws Exception {
		LocalDateTime now = LocalDateTime.now();
		user(6001, "zhaoliu", "zhaoliu@localhost", null, "ad", 1);
		user(6002, "sunqi", "sunqi@localhost", null, "ad", 1);
		// zhaoliu is charged with three tasks of statuses 0, 1 and 2; sunqi follows the open and
		// the done one and writes three messages on the open one; the svnApply process waits on
		// sunqi as leader.
		long open = task("open", 6001, 0, null, now, 0);
		task("doing", 6001, 1, null, now, 0);
		long done = task("done", 6001, 2, null, now, 0);
		db.update("INSERT INTO task_follow (task_id, employee_id) VALUES (?, 6002), (?, 6002)", open, done);
		for (int i = 0; i < 3; i++) {
			db.update("INSERT INTO task_message (task_id, employee_id, content) VALUES (?, 6002, 'hi')", open);
		}
		bizflow.submitStartFormByProcessDefinitionKey("svnApply", "", Collections.singletonMap("leaderId", "6002"),
				"6001");

		scheduledTask.updateBriefMsgToBizwork();

		// Traced: 6001:1:2 counts the open and the doing task but not the done one; 6002:2:1
		// counts only the followed task not done; the three messages give 6001 a 3 under type 3
		// and 6002 a 3 under type 4; type 10 counts open approvals, 1 for sunqi and 0 for zhaoliu.
		// The types come in the order 1, 2, 3, 4, 10.
		assertEquals(Arrays.asList("6001:1:2", "6002:2:1", "6001:3:3", "6002:4:3", "6001:10:0", "6002:10:1"), batch());
	}

	@Test
	void emptySourcesAreLeftOutOfTheBatch() {
		user(6003, "zhouba", "zhouba@localhost", null, "ad", 1);

		scheduledTask.updateBriefMsgToBizwork();

		// With no tasks, follows, messages or processes only the type 10 entry remains, still sent
		// with count 0.
		assertEquals(Collections.singletonList("6003:10:0"), batch());
	}
}
