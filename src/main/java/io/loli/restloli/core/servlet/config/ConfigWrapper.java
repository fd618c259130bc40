/*
 * Contract for a step that rewrites a map of annotation configs to methods.
 */
package io.loli.restloli.core.servlet.config;

import java.lang.reflect.Method;
import java.util.Map;

public interface ConfigWrapper {

	public Map<? extends AnnotationConfig, ? extends Method> wrap(
			Map<AnnotationConfig, Method> map);
}
