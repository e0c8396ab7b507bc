package com.lanraren.tools.libs.http;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Runs HTTP requests.
 */
public enum HttpTool {
	INST;

	/**
	 * Runs the request on the calling thread and returns once it is done. An I/O failure (e.g. a
	 * status other than 2xx) is printed and ends only this request.
	 *
	 * @return the request's result, or null if it failed with an I/O error
	 */
	public <T> T synchSend(Callable<T> request) {
		try {
			return request.call();
		} catch (IOException e) {
			System.out.println(e.getMessage());
			return null;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
