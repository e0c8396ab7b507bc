/*
 * Checked exception that can be built with a message, a cause, both or neither; each constructor
 * passes its arguments straight to Exception.
 */
package com.xiaomi.mitv.exception;

/**
 * 
 * Represents a common error.
 * 
 */
public class MitvCommonException extends Exception {

	private static final long serialVersionUID = 1L;

	public MitvCommonException() {
		super();
	}

	public MitvCommonException(String msg) {
		super(msg);
	}

	public MitvCommonException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public MitvCommonException(Throwable cause) {
		super(cause);
	}
	

}
