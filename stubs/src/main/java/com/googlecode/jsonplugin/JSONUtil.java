// Stand-in for jsonplugin, which no registry serves: only the members this project calls, handed on to Jackson.
package com.googlecode.jsonplugin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JSONUtil {

	/** Numbers without a fraction come back as Long, as jsonplugin gives them. */
	private static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.USE_LONG_FOR_INTS);

	public static String serialize(Object object) throws JSONException {
		try {
			return MAPPER.writeValueAsString(object);
		} catch (Exception e) {
			throw new JSONException(e);
		}
	}

	/** Objects come back as Maps, arrays as Lists. */
	public static Object deserialize(String json) throws JSONException {
		try {
			return MAPPER.readValue(json, Object.class);
		} catch (Exception e) {
			throw new JSONException(e);
		}
	}
}
