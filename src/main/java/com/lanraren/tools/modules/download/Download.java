/*
 * Fetches a file from an http or https URL, or copies a local file, into a destination path taken
 * from the two positional arguments. When the destination is an existing directory, the URL's last
 * path segment is appended as the file name. Downloads go through the shared HttpTool instance
 * with a FileDownload request. Local sources go through FileCpy.copyFile with overwriting on.
 */
package com.lanraren.tools.modules.download;

import com.lanraren.tools.IModule;
import com.lanraren.tools.libs.http.HttpTool;
import com.lanraren.tools.modules.filecopy.FileCpy;
import com.lanraren.tools.modules.mavendownload.FileDownload;

import java.io.File;
import java.util.List;
import java.util.Map;

public class Download implements IModule {

	private static void showHelp() {
		System.out.println("此命令提供zip压缩的能力，");
		System.out.println("如：c:\\xx.txt 则生成的文件为 c:\\xx.txt.sha1");
		System.out.println("   c:\\yyy 递归遍历yyy文件夹内所有文件，生成相应的sha1文件");
		System.out.println();
		System.out.println("参数格式：");
		System.out.println("	 [-type 要生成sha1文件的后缀名] path");
		System.out.println("		-type 要生成sha1文件的后缀名，多后缀以‘;’分割");
		System.out.println("		path 文件或文件夹路径");
		System.out.println("	如：-type .pom;.aar c:/xxx/yyy");
		System.out.println();
		System.out.println("有问题联系jdoe 00000000 修改");

	}

	@Override
	public void init() {
	}

	@Override
	public void excute(final Map<String, String> optionArgs, final List<String> mustArgs) {
		// Both the source and the destination are required; with fewer than two positional
		// arguments only the help text is printed.
		if (mustArgs.size() < 2) {
			showHelp();
			return;
		}
		String url = mustArgs.get(0);
		String destPath = mustArgs.get(1);

		File destFile = new File(destPath);
		if (destFile.exists() && destFile.isDirectory()) {
			String downFileName = url.substring(url.lastIndexOf('/') + 1);
			destPath = destPath.trim();
			if (!destPath.endsWith("\\") && !destPath.endsWith("/")) {
				destPath += "/";
			}
			destPath += downFileName;
		}

		if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
			try {
				HttpTool.INST.synchSend(new FileDownload(url, new File(destPath)));
			} catch (Exception e) {
				// A failed download is only reported by its message and ends the command normally.
				System.out.println(e.getMessage());
			}
		} else if (new File(url).exists() && new File(url).isFile()) {
			FileCpy.copyFile(url, destPath, true);
		}
	}
}
