package com.evrovan.bizwork.task.api.common.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON of the project's own beans, handed on to Jackson.
 */
public class JSONUtils {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String serializeObject(Object object) throws IOException {
		return MAPPER.writeValueAsString(object);
	}

	public static <T> T deserializeObject(String json, Class<T> type) throws IOException {
		return MAPPER.readValue(json, type);
	}
}
