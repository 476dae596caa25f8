package com.evrovan.bizwork.task.api.core.task.msg.po;

/**
 * One recipient or follower of a task: addTask copies id into a follow row's employeeId and type
 * into its type, and leaves name and displayName there.
 */
public class MsgReceiver {

	private long id;

	private int type;

	private String name;

	private String displayName;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

}
