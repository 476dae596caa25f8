/*
 * Empty class that declares no fields or methods.
 */
package com.evrovan.bizwork.task.api.core.activiti.po;

public class RepositoryResult {

}
