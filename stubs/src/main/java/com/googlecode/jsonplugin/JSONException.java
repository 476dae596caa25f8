// Stand-in for jsonplugin, which no registry serves: only the members this project calls.
package com.googlecode.jsonplugin;

public class JSONException extends Exception {

	public JSONException(Throwable cause) {
		super(cause);
	}
}
