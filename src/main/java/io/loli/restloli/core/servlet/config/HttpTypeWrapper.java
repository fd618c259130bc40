/*
 * Gives each entry an HTTP type config from the JAX-RS verb annotation on its method, and removes
 * entries whose method has none of GET, POST, PUT or DELETE; the given map is changed in place and
 * returned.
 */
package io.loli.restloli.core.servlet.config;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;

public class HttpTypeWrapper implements ConfigWrapper {

	@Override
	public Map<AnnotationConfig, Method> wrap(Map<AnnotationConfig, Method> map) {
		// An explicit iterator lets entries be removed mid-loop without a
		// ConcurrentModificationException.
		Iterator<Map.Entry<AnnotationConfig, Method>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<AnnotationConfig, Method> entry = iterator.next();
			Method method = entry.getValue();
			AnnotationConfig config = entry.getKey();
			// Checks run in this order, so a method with both GET and POST gets GET.
			if (method.isAnnotationPresent(GET.class)) {
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.GET));
			} else if (method.isAnnotationPresent(POST.class)) {
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.POST));
			} else if (method.isAnnotationPresent(PUT.class)) {
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.PUT));
			} else if (method.isAnnotationPresent(DELETE.class)) {
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.DELETE));
			} else {
				// methods without an HTTP type annotation are dropped
				iterator.remove();
			}
		}
		return map;
	}

}
