package com.evrovan.bizwork.task.api.core.task.po;

/**
 * Records, for one employee and one tag type, the order of that employee's tags, held as a single
 * string whose layout is left to its users.
 */
public class TagOrderVo {

	private long employeeId;

	private int tagType;

	private String tagOrder;

	public long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(long employeeId) {
		this.employeeId = employeeId;
	}

	public int getTagType() {
		return tagType;
	}

	public void setTagType(int tagType) {
		this.tagType = tagType;
	}

	public String getTagOrder() {
		return tagOrder;
	}

	public void setTagOrder(String tagOrder) {
		this.tagOrder = tagOrder;
	}

}
