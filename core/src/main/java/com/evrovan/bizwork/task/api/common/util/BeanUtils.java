package com.evrovan.bizwork.task.api.common.util;

/**
 * Bean helpers, handed on to Spring's BeanUtils.
 */
public class BeanUtils {

	/**
	 * Copies every property that source and target share by name and type.
	 */
	public static void copy(Object source, Object target) {
		org.springframework.beans.BeanUtils.copyProperties(source, target);
	}
}
