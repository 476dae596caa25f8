// Stand-in for two HTTP peers that can't be had here: bizpms's svn lookup and the XiaoP robot.
package com.evrovan.standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One HTTP server on 127.0.0.1 for both peers. bizpms is reached through the JVM's
 * http.proxyHost/http.proxyPort settings pointed at this server, which answers
 * /outter/querySvnByServiceName.json from a data file mapping service names to svn URLs: the
 * URLs of the posted serviceNames, or a blank answer when it knows none of them. /xiaop
 * records what it is sent.
 */
public class HttpStandIn {

	private static final Logger logger = LoggerFactory.getLogger(HttpStandIn.class);

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** The bodies posted to /xiaop, oldest first. */
	public static final List<String> xiaopReceived = new CopyOnWriteArrayList<String>();

	/** Port 0 picks a free port: see the answer's getAddress(). */
	public static HttpServer start(int port, String bizpmsDataFile) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/outter/querySvnByServiceName.json", exchange -> {
			@SuppressWarnings("unchecked")
			Map<String, String> svnUrls = MAPPER.readValue(new File(bizpmsDataFile), Map.class);
			String form = URLDecoder.decode(body(exchange), StandardCharsets.UTF_8);
			List<Map<String, String>> data = new ArrayList<Map<String, String>>();
			for (String serviceName : form.substring(form.indexOf('=') + 1).split(",")) {
				if (svnUrls.containsKey(serviceName)) {
					data.add(Collections.singletonMap("svnUrl", svnUrls.get(serviceName)));
				}
			}
			answer(exchange, data.isEmpty() ? "" : MAPPER.writeValueAsString(Collections.singletonMap("data", data)));
		});
		server.createContext("/xiaop", exchange -> {
			String body = body(exchange);
			xiaopReceived.add(body);
			logger.info("xiaop received " + body);
			answer(exchange, "{\"code\":0}");
		});
		server.start();
		return server;
	}

	private static String body(HttpExchange exchange) throws IOException {
		return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Settings: -Dstandin.port (8089) and -Dbizpms.data (stubs/data/bizpms.json). */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.getInteger("standin.port", 8089),
				System.getProperty("bizpms.data", "stubs/data/bizpms.json"));
		logger.info("HTTP stand-in for bizpms and XiaoP listening on " + server.getAddress());
	}
}
