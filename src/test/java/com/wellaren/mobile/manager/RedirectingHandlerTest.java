/*
 * Checks that the client from HttpClientHolder follows a 302 answer to a POST. A local JDK
 * HttpServer serves two paths: /start redirects to /target, and /target answers 200 with a body.
 */
package com.wellaren.mobile.manager;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

public class RedirectingHandlerTest {

	@Test
	public void postAnswered302IsFollowedToTarget() throws Exception {
		// Port 0 lets the OS choose a free port, which the next line reads back to build the
		// absolute URL for the Location header.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/start", ex -> reply(ex, 302, base + "/target", ""));
		server.createContext("/target", ex -> reply(ex, 200, null, "arrived"));
		server.start();
		try {
			// The stock HttpClient redirect rules follow a 302 only for GET or HEAD, so a POST
			// tests the client's own handler.
			HttpResponse response = new HttpClientHolder().getClient().execute(new HttpPost(base + "/start"));
			assertEquals(200, response.getStatusLine().getStatusCode());
			assertEquals("arrived", EntityUtils.toString(response.getEntity()));
		} finally {
			// stop(0) shuts the server down at once, even after a failed assertion.
			server.stop(0);
		}
	}

	private static void reply(HttpExchange ex, int code, String location, String body) throws IOException {
		if (location != null) {
			ex.getResponseHeaders().add("Location", location);
		}
		byte[] bytes = body.getBytes("UTF-8");
		// A length of -1 tells HttpServer that no body follows, which suits the empty 302 reply;
		// any other length is sent as a fixed length.
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}
}
