// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.dto.response;

import com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow.ProcessInstanceTEntity;

import java.util.Iterator;
import java.util.List;

public class ResponseProcessInstance {

	public long totalNum;

	private List<ProcessInstanceTEntity> data;

	public long getTotalNum() {
		return totalNum;
	}

	public void setData(List<ProcessInstanceTEntity> data) {
		this.data = data;
	}

	/** Null when no list was set, as thrift's generated iterators answer. */
	public Iterator<ProcessInstanceTEntity> getDataIterator() {
		return (this.data == null) ? null : this.data.iterator();
	}

}
