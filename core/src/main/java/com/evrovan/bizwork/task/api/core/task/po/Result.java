package com.evrovan.bizwork.task.api.core.task.po;

/**
 * A payload of any type paired with an error message, each set independently of the other.
 */
public class Result {

	private Object data;

	private String errorMsg;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
