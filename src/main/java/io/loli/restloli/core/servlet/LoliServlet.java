/*
 * Servlet entry point: init creates a LoliConfig if none exists and loads it from the servlet
 * config, then the first request builds one shared ResponseGenerator from it, which serves every
 * later request.
 */
package io.loli.restloli.core.servlet;

import io.loli.restloli.core.servlet.response.ResponseGenerator;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoliServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private LoliConfig loliConfig;
	/**
	 * Volatile so the double-checked creation in service publishes a fully built generator to
	 * other request threads.
	 */
	private volatile ResponseGenerator responseGenerator;

	public void init(ServletConfig config) {
		if (loliConfig == null) {
			loliConfig = new LoliConfig();
		}
		loliConfig.loadConfig(config);
	}

	public void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		if (responseGenerator == null) {
			synchronized (this) {
				if (responseGenerator == null)
					responseGenerator = new ResponseGenerator(loliConfig);
			}
		}
		responseGenerator.service(request, response);
	}

}
