package com.lanraren.tools.modules.mavendownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

/**
 * An HTTP GET of a URL whose body is saved to a file, creating missing parent folders and
 * replacing an existing file. Run it with HttpTool.INST.synchSend.
 */
public class FileDownload implements Callable<File> {

	private final String url;
	private final File file;

	public FileDownload(String url, File file) {
		this.url = url;
		this.file = file;
	}

	@Override
	public File call() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IOException("download failed: " + url + " -> HTTP " + code);
			}
			File parent = file.getAbsoluteFile().getParentFile();
			if (!parent.isDirectory() && !parent.mkdirs()) {
				throw new IOException("mkdir failed:" + parent);
			}
			// The body goes to a temporary file first, so a broken transfer leaves no partial file.
			File tmp = new File(parent, file.getName() + ".part");
			try (InputStream in = conn.getInputStream()) {
				Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
				Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} finally {
				tmp.delete();
			}
			System.out.println(url + " -> " + file.getAbsolutePath());
			return file;
		} finally {
			conn.disconnect();
		}
	}
}
