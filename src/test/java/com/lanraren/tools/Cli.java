package com.lanraren.tools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs the tool's start as a user would and returns what it printed.
 */
public final class Cli {

	private Cli() {
	}

	public static String run(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			Main.main(args);
		} finally {
			System.setOut(old);
		}
		String out = buffer.toString("UTF-8");
		old.print(out);
		return out;
	}
}
