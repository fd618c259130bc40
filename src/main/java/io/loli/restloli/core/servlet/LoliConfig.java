package io.loli.restloli.core.servlet;

import io.loli.restloli.core.servlet.config.AnnotationConfig;
import io.loli.restloli.core.servlet.config.HttpTypeWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.ws.rs.Path;

public class LoliConfig {
	private Map<AnnotationConfig, Method> configMap = new HashMap<AnnotationConfig, Method>();

	/**
	 * Reads the resource classes named by the init-param "resources" and maps each of their
	 * methods with an HTTP type annotation under its full path.
	 */
	public void loadConfig(ServletConfig config) {
		String resources = config.getInitParameter("resources");
		if (resources == null || resources.trim().isEmpty())
			throw new InitConfigException("init-param resources is missing or empty");
		// Trimming first stops a leading space from giving an empty first name, and split drops
		// trailing empties, so " a.B, " yields just "a.B".
		for (String name : resources.trim().split("[,\\s]+")) {
			Class<?> clazz;
			try {
				clazz = Class.forName(name);
			} catch (ClassNotFoundException e) {
				throw new InitConfigException("resource class not found: " + name);
			}
			// The class path prefixes every method path: "/hello" plus "post" gives "/hello/post",
			// and a method without @Path gets "/hello".
			String classPath = path(clazz.getAnnotation(Path.class));
			// Keys have no equals, so methods sharing a path stay separate entries.
			for (Method method : clazz.getDeclaredMethods())
				configMap.put(new AnnotationConfig(classPath + path(method.getAnnotation(Path.class))), method);
		}
		new HttpTypeWrapper().wrap(configMap);
	}

	// @Path value with a leading "/", or "" where there is none
	private static String path(Path path) {
		if (path == null)
			return "";
		// "post" becomes "/post".
		return path.value().startsWith("/") ? path.value() : "/" + path.value();
	}

	public Map<AnnotationConfig, Method> getConfigMap() {
		return configMap;
	}
}
