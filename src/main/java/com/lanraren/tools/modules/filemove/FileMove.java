/*
 * Moves a file or folder by copying it with FileCpy.copy and then deleting the source with
 * FileDelete.delFiles. The command entry takes the source and target paths and the "-overwrite"
 * option, which counts only when its value is exactly "true".
 */
package com.lanraren.tools.modules.filemove;

import com.lanraren.tools.IModule;
import com.lanraren.tools.modules.filecopy.FileCpy;
import com.lanraren.tools.modules.filedelete.FileDelete;

import java.util.List;
import java.util.Map;

public class FileMove implements IModule {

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
		// Both the source and the target paths are required; otherwise only the help text is
		// printed.
		if (mustArgs.size() < 2) {
			showHelp();
			return;
		}
		String fromPath = mustArgs.get(0);
		String toPath = mustArgs.get(1);
		boolean overWrite = "true".equals(optionArgs.get("-overwrite"));

		move(fromPath, toPath, overWrite);
	}

	/**
	 * The result is not returned; failures show only in the console output of the copy and delete
	 * steps.
	 */
	public static void move(String oldPath, String newPath, boolean overWrite) {
		// The source is deleted only when all of it was copied; a failed copy or a kept target
		// leaves it in place.
		if (FileCpy.copy(oldPath, newPath, overWrite)) {
			// A partly failed delete is printed per path but still leaves both the copy and the
			// remaining source files in place.
			FileDelete.delFiles(oldPath);
		}
	}
}
