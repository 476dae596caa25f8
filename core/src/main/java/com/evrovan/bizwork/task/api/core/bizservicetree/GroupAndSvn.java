/*
 * Pairs a group name with a set of svn strings. The Set contract keeps duplicates out of svns. The
 * set is null until set.
 */
package com.evrovan.bizwork.task.api.core.bizservicetree;

import java.util.Set;

public class GroupAndSvn {

	private String group;

	private Set<String> svns;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public Set<String> getSvns() {
		return svns;
	}

	public void setSvns(Set<String> svns) {
		this.svns = svns;
	}

}
