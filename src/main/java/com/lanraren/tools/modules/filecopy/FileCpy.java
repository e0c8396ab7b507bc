/*
 * Copies a single file or a whole folder tree and reports with a boolean whether everything was
 * copied. The command entry reads the source and target paths and the "-overwrite" option, then
 * calls copy. Copy chooses between copyFolder and copyFile by whether the source is a directory.
 * CopyFolder creates target folders and recurses, handing each plain file to copyFile, which
 * streams the bytes after creating any missing parent folders. Download and FileMove call these
 * static methods directly.
 */
package com.lanraren.tools.modules.filecopy;

import com.lanraren.tools.IModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class FileCpy implements IModule {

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
		if (mustArgs.size() < 2) {
			showHelp();
			return;
		}
		// Only the exact value "true" turns overwriting on; a missing option or any other value
		// leaves existing targets in place.
		boolean overWrite = "true".equals(optionArgs.get("-overwrite"));
		String srcFilePath = mustArgs.get(0);
		String destPath = mustArgs.get(1);
		copy(srcFilePath, destPath, overWrite);
	}

	/**
	 * @return true only when every file of the source was copied (none missing, kept or failed)
	 */
	public static boolean copy(String oldPath, String newPath, boolean overWrite) {
		// A source that does not exist is not a directory, so it goes to copyFile, which returns
		// false.
		if (new File(oldPath).isDirectory()) {
			return copyFolder(oldPath, newPath, overWrite);
		} else {
			return copyFile(oldPath, newPath, overWrite);
		}
	}

	/**
	 * 复制单个文件
	 * 
	 * @param oldPath
	 *            String 原文件路径 如：c:/fqf.txt
	 * @param newPath
	 *            String 复制后路径 如：f:/fqf.txt
	 */
	public static boolean copyFile(String oldPath, String newPath, boolean overWrite) {
		try {
			File oldfile = new File(oldPath);
			if (!oldfile.exists()) {
				return false;
			}
			File newFile = new File(newPath);
			// Without overwrite, an existing target of the same kind is kept and counts as not
			// copied. A directory standing where a file should go falls through, and opening it
			// for writing then fails into the catch below.
			if (!overWrite && newFile.exists()) {
				if (newFile.isDirectory() == oldfile.isDirectory()) {
					return false;
				}
			}
			File parentFile = newFile.getParentFile();
			// Parent folders are created when missing or when the parent path is not a directory;
			// a failed mkdirs throws so the catch returns false.
			if (parentFile != null && (!parentFile.exists() || !parentFile.isDirectory())) {
				if (!parentFile.mkdirs()) {
					throw new RuntimeException("mkdir failed:" + parentFile.getAbsolutePath());
				}
			}
			// Both streams are closed by try-with-resources even if a read or write fails partway.
			try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
					FileOutputStream fs = new FileOutputStream(newPath)) {
				// Copies in 1024-byte chunks, writing only the count that each read returned.
				byte[] buffer = new byte[1024];
				int byteread = 0;
				while ((byteread = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, byteread);
				}
				fs.flush();
			}
			return true;

		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * 复制整个文件夹内容
	 * 
	 * @param oldPath
	 *            String 原文件路径 如：c:/fqf
	 * @param newPath
	 *            String 复制后路径 如：f:/fqf/ff
	 */
	public static boolean copyFolder(String oldPath, String newPath, boolean overWrite) {
		try {
			File oldfile = new File(oldPath);
			if (!oldfile.exists()) {
				return false;
			}

			File newFile = new File(newPath);
			// The mkdirs result is ignored; if the folder cannot be made, each child copy into it
			// fails and the result becomes false.
			newFile.mkdirs(); // 如果文件夹不存在 则建立新文件夹
			// listFiles returns null on an I/O error, which leaves an empty target folder and
			// counts as not copied.
			File[] fs = oldfile.listFiles();
			boolean copied = fs != null;
			if (fs != null) {
				for (File f : fs) {
					if (f.isDirectory()) { // 如果是文件夹
						// The &= keeps the loop going after a failure, so every child is still
						// tried. With three files and one failure, two are copied and the method
						// returns false.
						copied &= copyFolder(f.getAbsolutePath(),
								newFile.getAbsolutePath() + File.separator + f.getName(), overWrite);
					} else {
						copied &= copyFile(f.getAbsolutePath(),
								newFile.getAbsolutePath() + File.separator + f.getName(), overWrite);
					}
				}
			}
			return copied;
		} catch (Exception e) {
			System.out.println("复制整个文件夹内容操作出错");
			e.printStackTrace();
			return false;
		}
	}
}
