/*
 * Serializable bean for a tag, holding a long id, a name and a colour string. The id reads as 0
 * until it is set.
 */
package com.evrovan.bizwork.task.api.tag.to;

import java.io.Serializable;

public class TagTo implements Serializable {

	private long id;

	private String name;

	private String color;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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
