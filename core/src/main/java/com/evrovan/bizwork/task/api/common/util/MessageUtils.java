package com.evrovan.bizwork.task.api.common.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageUtils {

	private static final Logger logger = LoggerFactory.getLogger(MessageUtils.class);

	/**
	 * Writes the exception with its stack trace to the log.
	 */
	public static void printStackTrace(Exception e) {
		logger.error(e.getMessage(), e);
	}
}
