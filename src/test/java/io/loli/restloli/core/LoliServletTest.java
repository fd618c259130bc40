/*
 * Starts an embedded Jetty server and checks end to end that requests reach the Hello method
 * matching their path and HTTP method. Two mappings get the resources init-param and one gets
 * none; call sends a request and returns the body or the status.
 */
package io.loli.restloli.core;

import static org.junit.Assert.assertEquals;

import io.loli.restloli.core.servlet.LoliEnterServlet;
import io.loli.restloli.core.servlet.LoliServlet;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LoliServletTest {
	/**
	 * Port 0 makes Jetty bind a free port, which call reads back from the connector.
	 */
	private static Server server = new Server(0);

	@BeforeClass
	public static void start() throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(LoliServlet.class, "/loli/*").setInitParameter("resources", "io.loli.restloli.example.Hello");
		// The surrounding space and trailing comma test that splitting the class list skips
		// blanks.
		context.addServlet(LoliEnterServlet.class, "/enter/*").setInitParameter("resources", " io.loli.restloli.example.Hello, ");
		// No resources init-param here, so requests to it are expected to get 500.
		context.addServlet(LoliServlet.class, "/none/*");
		server.setHandler(context);
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	// status, and body where it is 200
	private static String call(String method, String path) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		connection.setRequestMethod(method);
		if (connection.getResponseCode() != 200)
			return "" + connection.getResponseCode();
		// The \A delimiter makes next() return the whole body as one token.
		return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	@Test
	public void servesResourceMethods() throws Exception {
		for (String servlet : new String[] { "/loli", "/enter" }) {
			assertEquals("hello", call("GET", servlet + "/hello"));
			assertEquals("posted", call("POST", servlet + "/hello/post"));
			assertEquals("404", call("GET", servlet + "/unknown"));
			// PUT matches the path but no HTTP type, so it also gets 404.
			assertEquals("404", call("PUT", servlet + "/hello"));
		}
	}

	@Test
	public void missingResourcesAnswers500() throws Exception {
		assertEquals("500", call("GET", "/none/hello"));
	}
}
