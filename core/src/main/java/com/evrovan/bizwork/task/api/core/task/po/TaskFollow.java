package com.evrovan.bizwork.task.api.core.task.po;

/**
 * Declares no fields or methods, so its instances carry no data.
 */
public class TaskFollow {

}
