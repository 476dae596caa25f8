package com.evrovan.bizwork.task.api.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evrovan.bizwork.task.api.zkclient.service.ServiceTreeZKClient;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.ContextConfiguration;

/**
 * The context as main starts it, with the jobs scheduled; closed after this class so that its
 * jobs can't fire during other tests.
 */
@ContextConfiguration(classes = { TaskApplication.class, TaskApplication.Scheduling.class })
@DirtiesContext
class TaskApplicationTest extends ContextTestBase {

	@Autowired
	private ScheduledTaskHolder scheduledTaskHolder;

	@Autowired
	private ServiceTreeZKClient serviceTreeZKClient;

	@Test
	void startsWithTheFiveJobsScheduledAndTheLockHeld() throws Exception {
		assertEquals(5, scheduledTaskHolder.getScheduledTasks().size());
		assertTrue(serviceTreeZKClient.getTaskLock(InetAddress.getLocalHost().getHostAddress()));
	}
}
