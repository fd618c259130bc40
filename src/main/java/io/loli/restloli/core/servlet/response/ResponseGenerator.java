package io.loli.restloli.core.servlet.response;

import io.loli.restloli.core.servlet.LoliConfig;
import io.loli.restloli.core.servlet.config.AnnotationConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Map.Entry;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResponseGenerator {
	private Map<AnnotationConfig, Method> configMap;

	public ResponseGenerator(LoliConfig loliConfig) {
		this.configMap = loliConfig.getConfigMap();
	}

	/**
	 * Calls the method whose path and HTTP type match the request on a new instance of its class
	 * and writes what it returns as text; 404 where none matches.
	 */
	public void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// A linear scan per request; where two entries share path and type, HashMap order decides
		// which runs.
		for (Entry<AnnotationConfig, Method> entry : configMap.entrySet()) {
			AnnotationConfig config = entry.getKey();
			// A null path info, as for "/loli" with no trailing part, matches nothing and ends in
			// 404.
			if (config.getPath().equals(request.getPathInfo())
					&& config.getHttpTypeConfig().getHttpType().name().equals(request.getMethod())) {
				Method method = entry.getValue();
				Object result;
				try {
					// Needs a no-arg constructor and a method without parameters; each request
					// gets a fresh instance, so none share state.
					result = method.invoke(method.getDeclaringClass().newInstance());
				} catch (Exception e) {
					throw new ServletException(e);
				}
				response.setContentType("text/plain");
				// A null result leaves an empty 200 body.
				if (result != null)
					response.getWriter().write(result.toString());
				return;
			}
		}
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
	}
}
