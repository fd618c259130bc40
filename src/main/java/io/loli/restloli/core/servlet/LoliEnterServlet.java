package io.loli.restloli.core.servlet;

import io.loli.restloli.core.servlet.response.ResponseGenerator;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoliEnterServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	// 解析 LoliEnterServlet 的初始化参数提供给 ResponseGenerator 使用
	private LoliConfig initConfig;
	// 处理 Request 请求
	private volatile ResponseGenerator requestHandler;

	/**
	 * Overrides the ServletConfig variant, so the inherited one that stores the config is not run
	 * and getServletConfig() returns null here.
	 */
	public void init(ServletConfig config) {
		// 读取配置文件 web.xml
		if (initConfig == null)
			initConfig = new LoliConfig();
		initConfig.loadConfig(config);

	}

	@Override
	public void service(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// Created lazily on the first request rather than in init; the check under the lock lets
		// only one of concurrent first requests build the handler.
		if (requestHandler == null)
			synchronized (this) {
				if (requestHandler == null)
					requestHandler = new ResponseGenerator(initConfig);
			}
		
		// 具体处理请求
		requestHandler.service(request, response);
	}

}
