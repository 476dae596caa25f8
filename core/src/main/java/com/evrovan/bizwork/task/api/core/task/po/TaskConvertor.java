/*
 * Builds a TaskDTO from a TaskVo by copying the properties the two share.
 */
package com.evrovan.bizwork.task.api.core.task.po;

import com.evrovan.bizwork.task.api.common.util.BeanUtils;
import com.evrovan.bizwork.task.api.core.task.dto.TaskDTO;

public class TaskConvertor {
	public static TaskDTO convertTaskVo2Dto(TaskVo taskVo) {
		TaskDTO taskDTO = new TaskDTO();
		// A null TaskVo gives a new TaskDTO with nothing copied, never null.
		if(taskVo!=null){
			BeanUtils.copy(taskVo, taskDTO);
		}
		return taskDTO;
	}
}
