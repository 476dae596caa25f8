/*
 * Runs the onboarding job directly against the test context and checks its effects through the
 * database and the SMTP server: per newcomer one task, one periodic schedule, one act_info entry
 * and one welcome mail. A second run must add nothing, and with no newcomers nothing may be
 * written or sent. A separate test places the manual on a temporary classpath and checks that the
 * welcome mail carries it as an attachment.
 */
package com.evrovan.bizwork.task.api.core.activiti.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrovan.bizwork.task.api.core.ContextTestBase;
import com.evrovan.bizwork.task.api.core.scheduled.ScheduledTask;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Onboarding (hh:05 and hh:35): ScheduledTask.addEntryProcess into EntryServiceImpl.updateEntryProcess.
 */
class EntryServiceImplTest extends ContextTestBase {

	@Autowired
	private ScheduledTask scheduledTask;

	/**
	 * No active_time, so the row counts as not yet onboarded; leader_id 8000 is the boss each test
	 * inserts first, and the email is the user name at localhost.
	 */
	private void newcomer(long employeeId, String userName) {
		db.update("INSERT INTO users (employee_id, user_name, chinese_name, email, leader_id, group_name, job)"
				+ " VALUES (?, ?, ?, ?, 8000, 'ad', 1)", employeeId, userName, "名" + userName, userName + "@localhost");
	}

	private List<String> welcomeMailsTo() throws Exception {
		// Keeps only welcome mails by subject and maps each to its first recipient, in the order
		// the server received them.
		return Stream.of(greenMail.getReceivedMessages()).filter(m -> subject(m).equals("欢迎加入biztech"))
				.map(m -> recipient(m)).collect(Collectors.toList());
	}

	/**
	 * Wraps checked exceptions so the call fits inside a stream lambda.
	 */
	private static String subject(MimeMessage mail) {
		try {
			return mail.getSubject();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String recipient(MimeMessage mail) {
		try {
			// Only the first recipient; each welcome mail is expected to have one.
			return mail.getAllRecipients()[0].toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	void newEmployeesGetTheirTaskPeriodicRecordApplicationAndWelcomeMailOnce() throws Exception {
		user(8000, "boss", "boss@localhost", null, "ad", 1);
		newcomer(8001, "xiaoming");
		newcomer(8002, "xiaohong");

		scheduledTask.addEntryProcess();

		// || joins each row's columns into one string so every row is compared whole, and ORDER BY
		// makes the list order fixed.
		assertEquals(Arrays.asList("8001:新人三天任务-第一天任务", "8002:新人三天任务-第一天任务"), db.queryForList(
				"SELECT charge_user || ':' || task_name FROM task ORDER BY charge_user", String.class));
		// Each newcomer's schedule reads frequency 1 and validity 3, e.g. "8001:1:3".
		assertEquals(Arrays.asList("8001:1:3", "8002:1:3"), db.queryForList("SELECT create_user || ':' || period_frequency"
				+ " || ':' || period_valid FROM scheduled_task ORDER BY create_user", String.class));
		// The flow name ends with the chinese name newcomer wrote, "名" before the user name.
		assertEquals(Arrays.asList("8001:新人入职-名xiaoming:201", "8002:新人入职-名xiaohong:201"), db.queryForList(
				"SELECT employee_id || ':' || flow_name || ':' || flow_type_id FROM act_info ORDER BY employee_id",
				String.class));
		assertEquals(Arrays.asList("xiaoming@localhost", "xiaohong@localhost"), welcomeMailsTo());
		MimeMessage welcome = Stream.of(greenMail.getReceivedMessages())
				.filter(m -> subject(m).equals("欢迎加入biztech")).findFirst().get();
		// The greeting also uses that chinese name, so the first welcome mail opens with
		// 名xiaoming.
		assertTrue(((String) welcome.getContent()).startsWith("Hi，名xiaoming 同学："));

		// Counted before the second run so any extra mail from it shows as a difference.
		int mails = greenMail.getReceivedMessages().length;
		scheduledTask.addEntryProcess();

		// Still two rows each: the first run must have marked both newcomers onboarded, so the
		// second finds none.
		assertEquals(2, db.queryForObject("SELECT COUNT(*) FROM task", Integer.class));
		assertEquals(2, db.queryForObject("SELECT COUNT(*) FROM act_info", Integer.class));
		assertEquals(mails, greenMail.getReceivedMessages().length);
	}

	@Test
	void theManualIsAttachedWhenItIsOnTheClasspath(@TempDir Path classpath) throws Exception {
		user(8000, "boss", "boss@localhost", null, "ad", 1);
		newcomer(8003, "xiaogang");
		Files.createDirectories(classpath.resolve("files"));
		// Three arbitrary bytes; only the presence and name of the file are checked.
		Files.write(classpath.resolve("files/biztech内部系统使用手册.rar"), new byte[] { 1, 2, 3 });
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// addEntryProcess is called on this thread, and a ClassPathResource built without a class
		// loader resolves through the thread's context loader, so this loader makes the temporary
		// directory visible to it.
		Thread.currentThread().setContextClassLoader(
				new URLClassLoader(new URL[] { classpath.toUri().toURL() }, loader));
		try {
			scheduledTask.addEntryProcess();
		} finally {
			// Restored in finally so later tests never see the temporary directory, even when the
			// job throws.
			Thread.currentThread().setContextClassLoader(loader);
		}

		MimeMessage welcome = Stream.of(greenMail.getReceivedMessages())
				.filter(m -> subject(m).equals("欢迎加入biztech")).findFirst().get();
		assertEquals("xiaogang@localhost", recipient(welcome));
		// Part 0 is the body and part 1 the attachment.
		Multipart parts = (Multipart) welcome.getContent();
		// A non-ASCII file name travels MIME-encoded; decodeText turns it back before comparing.
		assertEquals("biztech内部系统使用手册.rar", MimeUtility.decodeText(parts.getBodyPart(1).getFileName()));
	}

	@Test
	void withoutNewEmployeesNothingHappens() throws Exception {
		user(8000, "boss", "boss@localhost", null, "ad", 1);

		scheduledTask.addEntryProcess();

		// No task rows and no mail at all, not just no welcome mail.
		assertEquals(0, db.queryForObject("SELECT COUNT(*) FROM task", Integer.class));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}
