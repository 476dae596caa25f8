/*
 * Tests ScheduledTaskService: storing a task with its tags and followers and telling the charge
 * user, keeping a periodic record in scheduled_task, and renewing due periodic tasks, where a
 * renewal marks the old task deleted, adds a new one and moves the record to it. The helper
 * periodic makes a task and its record, then sets the record's update_time back so a test controls
 * how many days ago the current instance counts as made. Most checks read the tables through db;
 * mails come from greenMail.
 */
package com.evrovan.bizwork.task.api.core.task.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrovan.bizwork.task.api.core.ContextTestBase;
import com.evrovan.bizwork.task.api.core.scheduled.ScheduledTask;
import com.evrovan.bizwork.task.api.core.scheduled.bo.ScheduledTaskBo;
import com.evrovan.bizwork.task.api.core.task.msg.po.MsgReceiver;
import com.evrovan.bizwork.task.api.core.task.po.Result;
import com.evrovan.bizwork.task.api.core.task.po.Scheduled;
import com.evrovan.bizwork.task.api.core.task.po.TagVo;
import com.evrovan.bizwork.task.api.core.task.po.TaskVo;
import com.evrovan.bizwork.task.api.core.task.service.ScheduledTaskService;
import com.evrovan.standin.HttpStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ScheduledTaskServiceImplTest extends ContextTestBase {

	@Autowired
	private ScheduledTaskService scheduledTaskService;

	@Autowired
	private ScheduledTask scheduledTask;

	/**
	 * Every task is charged to 3812. From the renewal tests, frequency 1 is daily, 2 weekly on
	 * weekday specific and 3 monthly on day specific, and valid is the number of days between
	 * instances.
	 */
	private static TaskVo task(String name, int frequency, int specific, int valid) {
		TaskVo taskVo = new TaskVo();
		taskVo.setTaskName(name);
		taskVo.setChargeUser(3812);
		Scheduled scheduled = new Scheduled();
		scheduled.setPeriodFrequency(frequency);
		scheduled.setPeriodSpecific(specific);
		scheduled.setPeriodValid(valid);
		taskVo.setScheduled(scheduled);
		return taskVo;
	}

	/** A periodic task whose current instance was made when updateScheduledTasks counts dayGap days ago. */
	private long periodic(String name, int frequency, int specific, int valid, int dayGap) {
		TaskVo taskVo = task(name, frequency, specific, valid);
		// addTask answers the new task id as its data, which the periodic record needs.
		taskVo.setTaskId((long) scheduledTaskService.addTask(taskVo, 3812).getData());
		scheduledTaskService.addScheduledTask(taskVo, 3812);
		// Before 9:40 one more day is taken off: at 08:00 with dayGap 1 the update_time is two
		// days back at 10:00, so the gap updateScheduledTasks counts is still one day.
		int early = LocalTime.now().isBefore(LocalTime.of(9, 40)) ? 1 : 0;
		db.update("UPDATE scheduled_task SET update_time = ? WHERE task_id = ?",
				Timestamp.valueOf(LocalDate.now().minusDays(dayGap + early).atTime(10, 0)), taskVo.getTaskId());
		return taskVo.getTaskId();
	}

	/**
	 * Only tasks not marked deleted, in id order, so a renewed task appears after all older ones.
	 */
	private List<String> openTaskNames() {
		return db.queryForList("SELECT task_name FROM task WHERE is_delete = 0 ORDER BY task_id", String.class);
	}

	@Test
	void addTaskStoresTheTaskWithTagsAndFollowersAndTellsTheChargeUser() throws Exception {
		user(3812, "lisi", "lisi@localhost", null, "ad", 1);
		db.update("INSERT INTO tag (user_id, name, color) VALUES (3812, 'weekly', 'red')");
		TaskVo taskVo = task("周报", 0, 0, 0);
		// The start time is given as "yyyy-MM-dd HH:mm:ss" text and stored as a timestamp.
		taskVo.setStartTime("2026-12-18 10:00:00");
		taskVo.setFollowUsers(Arrays.asList(receiver(3813), receiver(3814)));
		// weekly already exists for 3812 and report does not; two tag rows afterwards show the
		// existing tag reused and only report added.
		taskVo.setTags(Arrays.asList(tag("weekly"), tag("report")));

		Result result = scheduledTaskService.addTask(taskVo, 3812);

		assertNull(result.getErrorMsg());
		long taskId = (long) result.getData();
		Map<String, Object> row = db.queryForMap("SELECT * FROM task WHERE task_id = ?", taskId);
		assertEquals("周报", row.get("task_name"));
		assertEquals(3812L, row.get("charge_user"));
		assertEquals(3812L, row.get("create_user"));
		assertEquals(Timestamp.valueOf("2026-12-18 10:00:00"), row.get("start_time"));
		assertEquals(Arrays.asList(3813L, 3814L), db.queryForList(
				"SELECT employee_id FROM task_follow WHERE task_id = ? ORDER BY employee_id", Long.class, taskId));
		assertEquals(Arrays.asList("report", "weekly"), db.queryForList("SELECT g.name FROM task_tag t JOIN tag g"
				+ " ON g.id = t.tag_id WHERE t.task_id = ? ORDER BY g.name", String.class, taskId));
		assertEquals(2, db.queryForObject("SELECT COUNT(*) FROM tag", Integer.class));
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals("lisi@localhost", mails[0].getAllRecipients()[0].toString());
		// The new-task mail goes to the charge user with subject "新任务：" plus the name, and the
		// xiaop request body carries the task as JSON.
		assertEquals("新任务：周报", mails[0].getSubject());
		assertTrue(HttpStandIn.xiaopReceived.get(0).contains("\"taskName\":\"周报\""));
	}

	@Test
	void addTaskReportsAMailThatCannotBeSent() {
		// 3812 has no user row here, so the mail fails: the error is reported while the task stays
		// stored.
		Result result = scheduledTaskService.addTask(task("周报", 0, 0, 0), 3812);

		assertEquals("发送邮件失败", result.getErrorMsg());
		assertEquals(Collections.singletonList("周报"), openTaskNames());
	}

	private static MsgReceiver receiver(long id) {
		MsgReceiver receiver = new MsgReceiver();
		receiver.setId(id);
		return receiver;
	}

	private static TagVo tag(String name) {
		TagVo tagVo = new TagVo();
		tagVo.setName(name);
		return tagVo;
	}

	/**
	 * The record is kept under task id 42 without any task row; its update_time is set to today at
	 * 10:00, and the creator, the period fields and the task as JSON with its tags are read back.
	 */
	@Test
	void aPeriodicRecordIsStoredReadMarkedDeletedAndDeleted() {
		TaskVo taskVo = task("周报", 2, 5, 7);
		taskVo.setTaskId(42);
		taskVo.setTags(Collections.singletonList(tag("weekly")));
		scheduledTaskService.addScheduledTask(taskVo, 3812);

		ScheduledTaskBo stored = scheduledTaskService.getScheduledTaskByTaskId(42);
		assertEquals(3812, stored.getCreateUser());
		assertEquals(Arrays.asList(2, 5, 7), Arrays.asList(stored.getPeriodFrequency(), stored.getPeriodSpecific(),
				stored.getPeriodValid()));
		assertEquals(Timestamp.valueOf(LocalDate.now().atTime(10, 0)), stored.getUpdateTime());
		assertTrue(stored.getTask().contains("\"taskName\":\"周报\"") && stored.getTask().contains("\"weekly\""));

		// setTaskToDelete only sets status 1; deleteTaskByTaskId removes the record, after which
		// the lookup gives null.
		scheduledTaskService.setTaskToDelete(42);
		assertEquals(1, db.queryForObject("SELECT status FROM scheduled_task WHERE task_id = 42", Integer.class));
		scheduledTaskService.deleteTaskByTaskId(42);
		assertNull(scheduledTaskService.getScheduledTaskByTaskId(42));
	}

	@Test
	void theTenOClockJobReplacesADailyTaskADayOld() {
		// A daily task with valid 1 made a day ago is due.
		long oldTaskId = periodic("日报", 1, 0, 1, 1);

		// After the ten o'clock job the old task is deleted, exactly one 日报 is open, the single
		// record points at it and its update_time is within the last minute.
		scheduledTask.addScheduledTask();

		Map<String, Object> record = db.queryForMap("SELECT task_id, update_time FROM scheduled_task");
		assertEquals(1, db.queryForObject("SELECT is_delete FROM task WHERE task_id = ?", Integer.class, oldTaskId));
		assertEquals(Collections.singletonList(record.get("task_id")),
				db.queryForList("SELECT task_id FROM task WHERE is_delete = 0 AND task_name = '日报'", Long.class));
		assertTrue(((Timestamp) record.get("update_time")).toLocalDateTime().isAfter(LocalDateTime.now().minusMinutes(1)));
	}

	@Test
	void onlyDueTasksOnTheirDayAreRenewed() {
		LocalDate today = LocalDate.now();
		int weekday = today.getDayOfWeek().getValue();
		// Worked cases: daily with valid 2 after one day is not due; weekly on today's weekday
		// after 7 days is due, and on the next weekday (weekday % 7 + 1, e.g. Sunday 7 gives
		// Monday 1) is not.
		periodic("天数未到", 1, 0, 2, 1);
		periodic("本周到期", 2, weekday, 7, 7);
		long missedWeekly = periodic("周几不对", 2, weekday % 7 + 1, 7, 7);
		// A negative day counts from month end: on the 15th of a 31-day month, 15 - 31 - 1 gives
		// -17, the 17th day from the end, which is today, so it is due; the other monthly case, 15
		// % 28 + 1 = 16, is not.
		periodic("月末", 3, today.getDayOfMonth() - today.lengthOfMonth() - 1, 28, 28);
		periodic("本月几号不对", 3, today.getDayOfMonth() % 28 + 1, 28, 28);

		scheduledTaskService.updateScheduledTasks();

		assertEquals(Arrays.asList("天数未到", "本周到期", "月末"), openTaskNames());
		// Five tasks plus two renewals make seven rows, and the weekly record that was not due
		// stays at status 0 on its old task.
		assertEquals(7, db.queryForObject("SELECT COUNT(*) FROM task", Integer.class));
		assertEquals(1, db.queryForObject("SELECT COUNT(*) FROM scheduled_task WHERE task_id = ? AND status = 0",
				Integer.class, missedWeekly));
	}

	@Test
	void aRecordThatCannotBeRenewedLeavesTheOthersRenewed() {
		long unreadable = periodic("坏记录", 1, 0, 1, 1);
		long unstorable = periodic("坏时间", 1, 0, 1, 1);
		periodic("日报", 1, 0, 1, 1);
		// One record's task is not JSON and another's start time "明天" is not a date; neither stops
		// 日报 from being renewed, and the renewed task has its own record, while the original tasks
		// of all three are no longer open.
		db.update("UPDATE scheduled_task SET task = 'not json' WHERE task_id = ?", unreadable);
		db.update("UPDATE scheduled_task SET task = '{\"taskName\":\"坏时间\",\"startTime\":\"明天\"}' WHERE task_id = ?",
				unstorable);

		scheduledTaskService.updateScheduledTasks();

		assertEquals(Collections.singletonList("日报"), openTaskNames());
		long renewed = db.queryForObject("SELECT task_id FROM task WHERE is_delete = 0", Long.class);
		assertEquals(1, db.queryForObject("SELECT COUNT(*) FROM scheduled_task WHERE task_id = ?", Integer.class, renewed));
	}

	@Test
	void theNewcomerRunGivesADayTwoTaskThenADayThreeTaskAndEnds() {
		// Three records of the day-one newcomer task, made one, two and three days ago, each with
		// valid 3.
		periodic("新人三天任务-第一天任务", 1, 0, 3, 1);
		periodic("新人三天任务-第一天任务", 1, 0, 3, 2);
		periodic("新人三天任务-第一天任务", 1, 0, 3, 3);

		scheduledTaskService.updateScheduledTasks();

		// One day-one task stays open and renewal adds a day-two and a day-three task; of the
		// records in id order only the second ends with status 1.
		assertEquals(Arrays.asList("新人三天任务-第一天任务", "新人第二天任务", "新人第三天任务"), openTaskNames());
		assertEquals(Arrays.asList(0, 1, 0), db.queryForList("SELECT status FROM scheduled_task ORDER BY id", Integer.class));
	}

	@Test
	void mainReadsThePeriodicTaskJson() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err));
		// main's stderr output is captured; System.err is restored in finally even if main throws,
		// so later tests write to the real stream, and empty output means main read its JSON
		// without error.
		try {
			ScheduledTaskServiceImpl.main(new String[0]);
		} finally {
			System.setErr(stderr);
		}
		assertEquals("", err.toString());
	}
}
