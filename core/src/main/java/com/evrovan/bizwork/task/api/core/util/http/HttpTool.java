package com.evrovan.bizwork.task.api.core.util.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpTool {

	private static final Logger logger = LoggerFactory.getLogger(HttpTool.class);

	/**
	 * POSTs the body (a form unless the headers name another Content-Type) and returns the
	 * response body, or null when the request fails. The JVM's http.proxyHost and http.proxyPort
	 * settings apply.
	 */
	public static String sendSvnServicePostRequest(Map<String, String> headers, String url, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			if (headers != null) {
				headers.forEach(connection::setRequestProperty);
			}
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			logger.error("post to " + url + " failed", e);
			return null;
		}
	}
}
