// Stand-in for the bizflow workflow server API, which can't be had here: only the members this project calls.
package com.evrovan.adm.bizdev.bizflowapi.thrift.dto.bizflow;

public class HistoricDetailTEntity {

	private String name;

	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
