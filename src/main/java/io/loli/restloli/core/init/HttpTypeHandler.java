/*
 * Sets each config's HTTP verb from the JAX-RS annotation on its paired method, and removes
 * entries whose method has none of GET, POST, PUT or DELETE. The passed map is changed in place
 * and then returned, so callers see the pruned map whichever reference they keep.
 */
package io.loli.restloli.core.init;

import io.loli.restloli.core.servlet.config.AnnotationConfig;
import io.loli.restloli.core.servlet.config.HttpType;
import io.loli.restloli.core.servlet.config.HttpTypeConfig;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;

public class HttpTypeHandler {

	public static Map<? extends AnnotationConfig, ? extends Method> handle(
			Map<AnnotationConfig, Method> configs) {
		
		
		// An explicit iterator is needed because removing entries from the map directly during the
		// loop would throw ConcurrentModificationException.
		Iterator<Entry<AnnotationConfig, Method>> iterator = configs.entrySet().iterator();
		while(iterator.hasNext()){
			Entry<AnnotationConfig, Method> entry = iterator.next();
			Method method = entry.getValue();
			AnnotationConfig config = entry.getKey();
			// Checks run in order GET, POST, PUT, DELETE, so a method annotated with both GET and
			// POST is recorded as GET.
			if(method.isAnnotationPresent(GET.class)){
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.GET));
			}else if(method.isAnnotationPresent(POST.class)){
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.POST));
			}else if(method.isAnnotationPresent(PUT.class)){
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.PUT));
			}else if(method.isAnnotationPresent(DELETE.class)){
				config.setHttpTypeConfig(new HttpTypeConfig(HttpType.DELETE));
			}else{
				// 没有 HTTP 方法注解的方法不处理
				iterator.remove();
			}
		}
		
		return configs;
	}

}
