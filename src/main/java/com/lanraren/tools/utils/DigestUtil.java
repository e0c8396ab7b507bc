/*
 * Reads a file in 8 KB chunks through a MessageDigest and formats the result as hex.
 */
package com.lanraren.tools.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {

	private DigestUtil() {
	}

	/**
	 * Digests the file's bytes with the named algorithm (e.g. "MD5", "SHA1").
	 *
	 * @return the digest as lower-case hex
	 */
	public static String getFileDigest(File file, String algorithm) throws IOException {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			// An unknown algorithm name becomes an unchecked IllegalArgumentException, which
			// leaves IOException for read failures only.
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		try (InputStream in = new FileInputStream(file)) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				digest.update(buffer, 0, count);
			}
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest()) {
			// %02x prints a byte as two unsigned hex digits; for example, byte -1 gives "ff" and
			// byte 10 gives "0a".
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
