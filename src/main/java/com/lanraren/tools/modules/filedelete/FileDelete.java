/*
 * Deletes a file or a folder tree depth-first, removing each folder's contents before the folder
 * itself, because File.delete removes only empty directories. The command entry passes its first
 * positional argument to delFiles. Every path tried is printed together with the result of its
 * delete.
 */
package com.lanraren.tools.modules.filedelete;

import com.lanraren.tools.IModule;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FileDelete implements IModule {

	private static void showHelp() {
		System.out.println("此命令提供删除文件的能力，");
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
		if (mustArgs.size() < 1) {
			showHelp();
			return;
		}
		String srcFilePath = mustArgs.get(0);
		delFiles(srcFilePath);
	}

	/**
	 * 递归删除文件或文件夹
	 * 
	 * @param filePath
	 *            String 文件路径 如：c:/fqf
	 */
	public static void delFiles(String filePath) {
		File root = new File(filePath);
		// A missing path is not a directory, so it skips the recursion and just prints false.
		if (root.isDirectory()) {
			File[] files = root.listFiles();
			// When listing fails, the children stay, and the folder's own delete then returns
			// false.
			if (files != null) {
				for (File file : files) {
					delFiles(file.getAbsolutePath());
				}
			}
		}
		// A failure is only printed and does not stop deletion of sibling entries.
		System.out.println(root.getAbsolutePath() + ":" + root.delete());
	}
}
