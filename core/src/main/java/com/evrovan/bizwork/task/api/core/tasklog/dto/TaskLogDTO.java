package com.evrovan.bizwork.task.api.core.tasklog.dto;

/**
 * Has no fields or methods and holds no data.
 */
public class TaskLogDTO {

}
