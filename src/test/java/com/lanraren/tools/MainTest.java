/*
 * Runs Main through Cli as a user would, then checks the printed text and the effects on files. An
 * unknown module name and an empty argument list must both print every name in MODULES. Each
 * module given no further arguments must print usage text containing 参数格式. The last test shows
 * that a "-name value" pair is taken out wherever it appears, and the remaining arguments keep
 * their order.
 */
package com.lanraren.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	/**
	 * The twelve module names the start must recognise; the first test looks for each one in the
	 * printed listing.
	 */
	private static final String[] MODULES = { "download", "filecopy", "filedelete", "filemove",
			"gensha1file", "gitDownload", "mavendownload", "mergefile", "proguardrepo", "readProp",
			"removeprivatecode", "replace" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unknownOrMissingModulePrintsTheNames() throws Exception {
		// Covers a name that matches nothing, given with an extra argument, and an empty argument
		// list.
		for (String[] args : new String[][] { { "nosuch", "a" }, {} }) {
			String out = Cli.run(args);
			for (String name : MODULES) {
				assertTrue(name + " missing in: " + out, out.contains(name));
			}
		}
	}

	@Test
	public void everyModulePrintsItsHelpWhenGivenTooFewArguments() throws Exception {
		for (String name : MODULES) {
			String out = Cli.run(name);
			assertTrue(name + " printed: " + out, out.contains("参数格式"));
		}
	}

	@Test
	public void optionPairGoesToOptionsWithTheDashAndTheRestStaysInOrder() throws Exception {
		File src = write("src.txt", "new");
		File dest = write("dest.txt", "old");
		// Without the option filecopy keeps an existing target.
		Cli.run("filecopy", src.getPath(), dest.getPath());
		assertEquals("old", read(dest));
		// The pair between the two paths is taken out; the paths keep their order.
		Cli.run("filecopy", src.getPath(), "-overwrite", "true", dest.getPath());
		assertEquals("new", read(dest));
		assertEquals("new", read(src));
	}

	private File write(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
