/*
 * Exercises the ZooKeeper task lock against an in-process test server, and against a port where no
 * server listens.
 */
package com.evrovan.bizwork.task.api.zkclient.service.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.RetryNTimes;
import org.apache.curator.test.InstanceSpec;
import org.apache.curator.test.TestingServer;
import org.junit.jupiter.api.Test;

class ServiceTreeZKClientImplTest {

	private static CuratorFramework client(String connect) {
		// With no retries and a 1000 ms connection timeout, a missing server fails fast.
		CuratorFramework client = CuratorFrameworkFactory.newClient(connect, 30000, 1000, new RetryNTimes(0, 0));
		client.start();
		return client;
	}

	@Test
	void theFirstNameHoldsTheLockAndAnotherIsRefused() throws Exception {
		try (TestingServer zookeeper = new TestingServer();
				CuratorFramework first = client(zookeeper.getConnectString());
				CuratorFramework second = client(zookeeper.getConnectString())) {
			assertTrue(new ServiceTreeZKClientImpl(first, "/bizwork-task/lock").getTaskLock("10.0.0.1"));
			// A repeat request under the same name succeeds, because the node's stored bytes match
			// that name.
			assertTrue(new ServiceTreeZKClientImpl(first, "/bizwork-task/lock").getTaskLock("10.0.0.1"));
			// A second client with a different name is refused while the first client's node
			// exists.
			assertFalse(new ServiceTreeZKClientImpl(second, "/bizwork-task/lock").getTaskLock("10.0.0.2"));

			// Closing the first client ends its session, which removes the ephemeral node, so the
			// second client can now create it.
			first.close();
			assertTrue(new ServiceTreeZKClientImpl(second, "/bizwork-task/lock").getTaskLock("10.0.0.2"));
		}
	}

	@Test
	void noZooKeeperRefusesTheLock() {
		try (CuratorFramework client = client("127.0.0.1:" + InstanceSpec.getRandomPort())) {
			assertFalse(new ServiceTreeZKClientImpl(client, "/bizwork-task/lock").getTaskLock("10.0.0.1"));
		}
	}
}
