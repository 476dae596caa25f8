package com.evrovan.bizwork.task.api.core.user.dto;

/**
 * An empty class: no fields, no methods, no data carried.
 */
public class GroupDTO {

}
