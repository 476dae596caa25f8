package com.evrovan.bizwork.task.api.zkclient.service.impl;

import com.evrovan.bizwork.task.api.zkclient.service.ServiceTreeZKClient;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.curator.framework.CuratorFramework;
import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The task lock is one ephemeral ZooKeeper node holding the name of the node that created it. It
 * lasts as long as that node's ZooKeeper session.
 */
public class ServiceTreeZKClientImpl implements ServiceTreeZKClient {

	private static final Logger logger = LoggerFactory.getLogger(ServiceTreeZKClientImpl.class);

	private final CuratorFramework client;

	private final String lockPath;

	public ServiceTreeZKClientImpl(CuratorFramework client, String lockPath) {
		this.client = client;
		this.lockPath = lockPath;
	}

	/**
	 * True when the lock node is created now or already holds nodeName; false while it holds
	 * another name, or when ZooKeeper can't be reached.
	 */
	@Override
	public boolean getTaskLock(String nodeName) {
		byte[] name = nodeName.getBytes(StandardCharsets.UTF_8);
		try {
			try {
				client.create().creatingParentsIfNeeded().withMode(CreateMode.EPHEMERAL).forPath(lockPath, name);
				return true;
			} catch (KeeperException.NodeExistsException e) {
				return Arrays.equals(name, client.getData().forPath(lockPath));
			}
		} catch (Exception e) {
			logger.error("task lock " + lockPath + " can't be had from ZooKeeper", e);
			return false;
		}
	}
}
