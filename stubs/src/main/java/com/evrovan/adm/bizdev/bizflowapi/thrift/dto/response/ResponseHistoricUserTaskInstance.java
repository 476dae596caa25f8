// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.HistoricUserTaskInstanceTEntity;
import java.util.List;

public class ResponseHistoricUserTaskInstance {

	private List<HistoricUserTaskInstanceTEntity> data;

	public List<HistoricUserTaskInstanceTEntity> getData() {
		return data;
	}

	public void setData(List<HistoricUserTaskInstanceTEntity> data) {
		this.data = data;
	}

}
