/*
 * Base for tests needing the whole context: the static block starts embedded servers and publishes
 * their addresses as system properties before Spring resolves placeholders, and each test then
 * begins with empty tables, mailboxes and XiaoP log. Subclasses seed onboarded users through user
 * and inspect tables through db.
 */
package com.evrovan.bizwork.task.api.core;

import com.evrovan.standin.HttpStandIn;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sun.net.httpserver.HttpServer;

import javax.sql.DataSource;

import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * The program's context, started once for all tests against ZooKeeper, SMTP and the HTTP
 * stand-in inside the JVM, an H2 database in memory and the sample data of stubs/data.
 */
@SpringJUnitConfig(TaskApplication.class)
public abstract class ContextTestBase {

	/**
	 * Static with a dynamic port so one SMTP server serves every test class in the JVM, and
	 * mail.port can point at whichever port it got.
	 */
	protected static final GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

	static {
		// Runs once when the class loads, before the first test's Spring context reads these
		// properties.
		try {
			TestingServer zookeeper = new TestingServer();
			greenMail.start();
			HttpServer http = HttpStandIn.start(0, "../stubs/data/bizpms.json");
			String port = String.valueOf(http.getAddress().getPort());
			System.setProperty("jdbc.url", "jdbc:h2:mem:bizwork;MODE=MySQL;DB_CLOSE_DELAY=-1");
			System.setProperty("zk.connect", zookeeper.getConnectString());
			System.setProperty("mail.port", String.valueOf(greenMail.getSmtp().getPort()));
			System.setProperty("xiaop.url", "http://127.0.0.1:" + port + "/xiaop");
			System.setProperty("servicetree.data", "../stubs/data/servicetree.json");
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", port);
		} catch (Exception e) {
			// Failing class initialization makes every test of every subclass fail rather than run
			// against half-started servers.
			throw new IllegalStateException(e);
		}
	}

	@Autowired
	private DataSource dataSource;

	protected JdbcTemplate db;

	@BeforeEach
	void emptyTables() throws Exception {
		// Built per test, after injection has supplied the data source.
		db = new JdbcTemplate(dataSource);
		for (String table : new String[] { "users", "group_info", "task", "task_follow", "task_message", "tag",
				"task_tag", "scheduled_task", "act_info", "service_tree_info" }) {
			// TRUNCATE keeps the schema; any table a test writes must be listed here or its rows
			// leak into the next test.
			db.execute("TRUNCATE TABLE " + table);
		}
		greenMail.purgeEmailFromAllMailboxes();
		HttpStandIn.xiaopReceived.clear();
	}

	/** An onboarded user. */
	protected void user(long employeeId, String userName, String email, Long leaderId, String groupName, int job) {
		// A set active_time marks the user onboarded, so the onboarding job skips this row, unlike
		// EntryServiceImplTest's newcomer rows.
		db.update("INSERT INTO users (employee_id, user_name, chinese_name, email, leader_id, group_name, job, active_time)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", employeeId, userName, "名" + userName, email,
				leaderId, groupName, job);
	}
}
