/*
 * Checks that HttpTypeHandler.handle sets the HTTP type on the key whose method has an HTTP
 * annotation, and removes the entry whose method has none.
 */
package io.loli.restloli.core;

import static org.junit.Assert.assertEquals;

import io.loli.restloli.core.init.HttpTypeHandler;
import io.loli.restloli.core.servlet.config.AnnotationConfig;
import io.loli.restloli.core.servlet.config.HttpType;
import io.loli.restloli.example.Hello;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HttpTypeHandlerTest {

	@Test
	public void setsTypeAndDropsUnannotated() throws Exception {
		Map<AnnotationConfig, Method> map = new HashMap<AnnotationConfig, Method>();
		map.put(new AnnotationConfig("/hello"), Hello.class.getMethod("hello"));
		// Same path, yet a second entry, since AnnotationConfig has no equals or hashCode and its
		// keys compare by identity.
		map.put(new AnnotationConfig("/hello"), Hello.class.getMethod("plain"));
		HttpTypeHandler.handle(map);
		assertEquals(1, map.size());
		assertEquals(HttpType.GET, map.keySet().iterator().next().getHttpTypeConfig().getHttpType());
	}
}
