// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.TaskTEntity;
import java.util.List;

public class ResponseTask {

	private int totalNum;

	private List<TaskTEntity> data;

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public List<TaskTEntity> getData() {
		return data;
	}

	public void setData(List<TaskTEntity> data) {
		this.data = data;
	}

}
