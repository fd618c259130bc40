/*
 * Holds the HttpType set on an AnnotationConfig key, read when matching requests.
 */
package io.loli.restloli.core.servlet.config;

public class HttpTypeConfig {
	private HttpType httpType;

	public HttpTypeConfig(HttpType httpType) {
		this.httpType = httpType;
	}

	public HttpType getHttpType() {
		return httpType;
	}
}
