package com.lanraren.tools.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanraren.tools.Cli;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The download commands, run through the tool's start against an HTTP server on 127.0.0.1.
 */
public class DownloadCommandsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Served paths and their bodies; any other path gets 404. */
	private final Map<String, String> files = new HashMap<>();
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port; base reads the real port back after start.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/", exchange -> {
			// The lookup uses only the URI path, so query strings are ignored; unmapped paths get
			// 404.
			String body = files.get(exchange.getRequestURI().getPath());
			byte[] data = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			// A length of -1 tells HttpServer there is no body, which covers both the 404 and an
			// empty mapped body. Otherwise the exact byte count is sent.
			exchange.sendResponseHeaders(body == null ? 404 : 200, data.length == 0 ? -1 : data.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(data);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		// A delay of 0 stops the server at once, so each test's port is released before the next
		// server starts.
		server.stop(0);
	}

	@Test
	public void downloadSavesAUrlOrCopiesALocalFile() throws Exception {
		files.put("/a/b/x.zip", "zip bytes");
		File out = tmp.newFolder("out");

		// Into an existing folder the last URL segment is the name.
		Cli.run("download", base + "/a/b/x.zip", out.getPath());
		assertEquals("zip bytes", read(new File(out, "x.zip")));

		// A missing URL is reported and leaves no file.
		String printed = Cli.run("download", base + "/a/b/missing.zip", out.getPath());
		// A missing URL does not fail the run; the command prints output that includes the status
		// code 404.
		assertTrue(printed, printed.contains("404"));
		assertFalse(new File(out, "missing.zip").exists());

		// A local source is copied, overwriting the target.
		File local = new File(tmp.getRoot(), "local.txt");
		Files.write(local.toPath(), "local".getBytes(StandardCharsets.UTF_8));
		// The target here is a file path, not a folder, so the copy goes to that exact name and
		// replaces the earlier download.
		Cli.run("download", local.getPath(), new File(out, "x.zip").getPath());
		assertEquals("local", read(new File(out, "x.zip")));
	}

	@Test
	public void mavendownloadSavesBothMetadataFilesOfEachModule() throws Exception {
		// Each module gets a local and a remote metadata file under the group path org/xxx/yyy
		// below /repo.
		for (String module : new String[] { "art", "art2" }) {
			files.put("/repo/org/xxx/yyy/" + module + "/maven-metadata-local.xml", module + " local");
			files.put("/repo/org/xxx/yyy/" + module + "/maven-metadata.xml", module + " remote");
		}
		File repo = tmp.newFolder("m2");
		// Should "-localRepo" be lost, the default under user.home must stay inside the test folder.
		String home = System.getProperty("user.home");
		// user.home points at a temp folder during the run and is restored in finally, so later
		// tests see the real value.
		System.setProperty("user.home", tmp.newFolder("home").getPath());
		try {
			// "art;art2" lists two modules separated by a semicolon. The group "org.xxx.yyy"
			// becomes the folder path org/xxx/yyy both under the URL and under the localRepo
			// folder.
			Cli.run("mavendownload", "-localRepo", repo.getPath(), base + "/repo", "org.xxx.yyy", "art;art2");
		} finally {
			System.setProperty("user.home", home);
		}

		for (String module : new String[] { "art", "art2" }) {
			File dir = new File(repo, "org/xxx/yyy/" + module);
			assertEquals(module + " local", read(new File(dir, "maven-metadata-local.xml")));
			assertEquals(module + " remote", read(new File(dir, "maven-metadata.xml")));
		}
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
