package io.loli.restloli.core.servlet.config;

/**
 * Key of the config map: the full path of a resource method and its HTTP type. No equals or
 * hashCode, since HttpTypeWrapper changes keys while they sit in the map.
 */
public class AnnotationConfig {
	private String path;
	/**
	 * Null until set; ResponseGenerator reads it without a null check.
	 */
	private HttpTypeConfig httpTypeConfig;

	public AnnotationConfig(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public HttpTypeConfig getHttpTypeConfig() {
		return httpTypeConfig;
	}

	public void setHttpTypeConfig(HttpTypeConfig httpTypeConfig) {
		this.httpTypeConfig = httpTypeConfig;
	}
}
