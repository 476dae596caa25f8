/*
 * Declares one operation that takes a node name and returns a boolean lock result.
 */
package com.evrovan.bizwork.task.api.zkclient.service;

public interface ServiceTreeZKClient {

    boolean getTaskLock(String nodeName);

}
