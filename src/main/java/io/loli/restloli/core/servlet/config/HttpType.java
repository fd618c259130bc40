/*
 * Request methods served; ResponseGenerator compares each name() with the request's method.
 */
package io.loli.restloli.core.servlet.config;

public enum HttpType {
	GET, POST, PUT, DELETE
}
