/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package io.loli.restloli.core.servlet;

public class InitConfigException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InitConfigException() {
		super();
	}

	public InitConfigException(String errorInfo) {
		super(errorInfo);
	}
}
