/*
 * Holds one tag: its id, owner user id, name and color. addTag sets the id on the object it is
 * given, and addTaskTagByName reads that id right after.
 */
package com.evrovan.bizwork.task.api.core.tag.dto;

public class TagDto {

	/**
	 * 0 until addTag or a query fills it.
	 */
	private long id;

	private long userId;

	private String name;

	private String color;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
