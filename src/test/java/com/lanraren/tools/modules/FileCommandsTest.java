/*
 * Runs each file command through Cli on trees built in a temporary folder, then reads the results
 * back. write creates missing parent folders so nested paths can be given directly, and read
 * decodes the file as UTF-8. The tests cover copying, deleting and moving trees, writing SHA-1
 * files for chosen extensions, three commands that zip a folder under its own name, merging
 * resource folders, reading a property value, and text replacement.
 */
package com.lanraren.tools.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanraren.tools.Cli;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file commands, each run through the tool's start.
 */
public class FileCommandsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void filecopyCopiesAFolderTree() throws Exception {
		File src = tmp.newFolder("src");
		write(new File(src, "a/b/c.txt"), "c");
		write(new File(src, "top.txt"), "top");
		// Neither out nor dest exists yet, so filecopy has to create the whole folder chain.
		File dest = new File(tmp.getRoot(), "out/dest");

		Cli.run("filecopy", src.getPath(), dest.getPath());

		assertEquals("c", read(new File(dest, "a/b/c.txt")));
		assertEquals("top", read(new File(dest, "top.txt")));
	}

	@Test
	public void filedeleteRemovesAFolderTree() throws Exception {
		File dir = tmp.newFolder("dir");
		write(new File(dir, "a/b/c.txt"), "c");

		Cli.run("filedelete", dir.getPath());

		assertFalse(dir.exists());
	}

	@Test
	public void filemoveCopiesThenDeletesTheSource() throws Exception {
		File src = write(new File(tmp.getRoot(), "src.txt"), "moved");
		File dest = new File(tmp.getRoot(), "sub/dest.txt");

		Cli.run("filemove", src.getPath(), dest.getPath());

		assertEquals("moved", read(dest));
		// The move first produced the destination file, and only then did the source disappear.
		assertFalse(src.exists());

		// A target kept without -overwrite leaves the source in place.
		File other = write(new File(tmp.getRoot(), "other.txt"), "other");
		// dest already exists and -overwrite is absent, so nothing is copied and the source must
		// remain.
		Cli.run("filemove", other.getPath(), dest.getPath());
		assertEquals("moved", read(dest));
		assertEquals("other", read(other));
	}

	@Test
	public void gensha1fileWritesLowerHexSha1ForTheChosenTypes() throws Exception {
		File dir = tmp.newFolder("repo");
		File pom = write(new File(dir, "x/a.pom"), "abc");
		File jar = write(new File(dir, "x/a.jar"), "abc");

		// ".POM" selects a.pom, so extensions match regardless of case. a.jar matches no listed
		// type and gets no .sha1 file.
		Cli.run("gensha1file", "-type", ".POM;.aar", dir.getPath());

		// The lowercase hex SHA-1 of the three bytes "abc", written to a file named after the
		// source with ".sha1" appended.
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", read(new File(pom.getPath() + ".sha1")));
		assertFalse(new File(jar.getPath() + ".sha1").exists());
	}

	@Test
	public void zipCommandsPackTheTreeUnderItsOwnName() throws Exception {
		File main = tmp.newFolder("mainDir");
		write(new File(main, "subDir/file1"), "one");
		// An empty folder checks that directories without files still get their own entry, ending
		// in "/".
		new File(main, "empty").mkdirs();
		for (String command : new String[] { "gitDownload", "proguardrepo", "removeprivatecode" }) {
			File zip = new File(tmp.getRoot(), command + ".zip");

			Cli.run(command, main.getPath(), zip.getPath());

			try (ZipFile zf = new ZipFile(zip)) {
				List<String> names = new ArrayList<>();
				for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements();) {
					names.add(e.nextElement().getName());
				}
				Collections.sort(names);
				// Sorting makes the order of entries in the archive irrelevant. Every entry name
				// starts with the source folder's name, mainDir/.
				assertEquals(command, "[mainDir/empty/, mainDir/subDir/file1]", names.toString());
				byte[] data = new byte[3];
				// The body "one" is three bytes, so a single read fills the buffer exactly.
				assertEquals(3, zf.getInputStream(zf.getEntry("mainDir/subDir/file1")).read(data));
				assertEquals(command, "one", new String(data, StandardCharsets.UTF_8));
			}
		}
	}

	@Test
	public void mergefileCopiesNewFilesAndAppendsDuplicateXmlResources() throws Exception {
		File src = tmp.newFolder("src");
		File dest = tmp.newFolder("dest");
		// The source root tag spans two lines and carries a namespace and an attribute. The merged
		// file must keep the destination's bare <resources> tag instead.
		write(new File(src, "values/strings.xml"), "<?xml version=\"1.0\"?>\n<resources xmlns:tools=\"t\"\n"
				+ "    tools:ignore=\"x\">\n<string name=\"b\">B</string>\n</resources>\n");
		write(new File(dest, "values/strings.xml"),
				"<?xml version=\"1.0\"?>\n<resources>\n<string name=\"a\">A</string>\n</resources>\n");
		write(new File(src, "raw/new.txt"), "new");
		write(new File(src, "raw/same.txt"), "from src");
		write(new File(dest, "raw/same.txt"), "kept");

		Cli.run("mergefile", src.getPath(), dest.getPath());

		String merged = read(new File(dest, "values/strings.xml"));
		// The expected text is the XML declaration line, the destination's bare <resources>, its
		// string a, then the source's string b, then the closing tag. \R accepts either line
		// ending.
		assertTrue(merged, merged.matches(
				"(?s)<\\?xml[^\\n]*\\R<resources>\\R<string name=\"a\">A</string>\\s*"
						+ "<string name=\"b\">B</string>\\R</resources>\\s*"));
		assertEquals("new", read(new File(dest, "raw/new.txt")));
		// An existing destination file that is not XML keeps its content; it is neither replaced
		// nor appended to.
		assertEquals("kept", read(new File(dest, "raw/same.txt")));

		// A bare file name as the destination lands in the working folder.
		File bare = new File("mergefile-bare.txt");
		try {
			Cli.run("mergefile", new File(src, "raw/new.txt").getPath(), bare.getPath());
			assertEquals("new", read(bare));
		} finally {
			bare.delete();
		}
	}

	@Test
	public void readPropWritesTheValueOfTheKey() throws Exception {
		// In the line " version = 2.1.0", the key is matched after trimming, and the value after
		// "=" keeps its leading space. The line "bad" has no separator.
		File props = write(new File(tmp.getRoot(), "gradle.properties"), "other=1\n version = 2.1.0\nbad\n");
		File dest = new File(tmp.getRoot(), "version.txt");

		Cli.run("readProp", "version", "=", props.getPath(), dest.getPath());

		assertEquals(" 2.1.0", read(dest));
	}

	/**
	 * The 20 s timeout fails the test instead of letting a replace that never returns hang the
	 * run.
	 */
	@Test(timeout = 20000)
	public void replaceRewritesTheFileLiterallyOrByRegex() throws Exception {
		File f = write(new File(tmp.getRoot(), "f.txt"), "a.c abc");

		// In literal mode "a.c" matches only that exact text: "a.c abc" becomes "X abc", and "abc"
		// is left alone.
		Cli.run("replace", f.getPath(), "a.c", "X");
		assertEquals("X abc", read(f));

		// In regex mode [Xb] matches X and b, so "X abc" becomes "$ü a$üc". The "$" is inserted as
		// a plain character, and -codeformat UTF-8 keeps ü intact.
		Cli.run("replace", "-regex", "true", "-codeformat", "UTF-8", f.getPath(), "[Xb]", "$ü");
		assertEquals("$ü a$üc", read(f));

		// An empty literal search string replaces nothing.
		Cli.run("replace", "-codeformat", "UTF-8", f.getPath(), "", "Y");
		assertEquals("$ü a$üc", read(f));
	}

	private static File write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
