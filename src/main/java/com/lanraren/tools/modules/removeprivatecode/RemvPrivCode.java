/*
 * Packs one file or a whole directory tree into a single zip archive. excute hands the source path
 * and archive path to the two-argument zip, which opens the archive and starts the recursive
 * four-argument zip. All file bytes pass through one BufferedOutputStream over the
 * ZipOutputStream, so it is flushed before each new entry. Failures are only printed.
 */
package com.lanraren.tools.modules.removeprivatecode;

import com.lanraren.tools.IModule;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class RemvPrivCode implements IModule {

	private static void showHelp() {
		System.out.println("此命令提供zip压缩的能力，");
		System.out.println("如：c:\\xx.txt 则生成的文件为 c:\\xx.txt.sha1");
		System.out.println("   c:\\yyy 递归遍历yyy文件夹内所有文件，生成相应的sha1文件");
		System.out.println();
		System.out.println("参数格式：");
		System.out.println("\t [-type 要生成sha1文件的后缀名] path");
		System.out.println("\t\t-type 要生成sha1文件的后缀名，多后缀以‘;’分割");
		System.out.println("\t\tpath 文件或文件夹路径");
		System.out.println("\t如：-type .pom;.aar c:/xxx/yyy");
		System.out.println();
		System.out.println("有问题联系zhangsan 00000000 修改");
	}
	/**
	 * Counts finished directories across every zip call of this instance; never reset, so repeated
	 * excute calls keep counting upward.
	 */
	private int recursionCount = 1;
	
	@Override
	public void init() {
	}

	/**
	 * Needs the source path first and the archive path second; fewer prints help and writes
	 * nothing, and options are ignored.
	 */
	@Override
	public void excute(Map<String, String> optionArgs, List<String> mustArgs) {
		if (mustArgs.size() < 2) {
			showHelp();
			return;
		}
		String srcFilePath = mustArgs.get(0);
		String destZipPath = mustArgs.get(1);
		try {
			zip(destZipPath, new File(srcFilePath));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closing bo flushes its remaining bytes into out before the archive is finished.
	 */
	private void zip(String zipFileName, File inputFile) throws Exception {
		System.out.println("压缩中...");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
				zipFileName));
		BufferedOutputStream bo = new BufferedOutputStream(out);
		zip(out, inputFile, inputFile.getName(), bo);
		bo.close();
		out.close(); // 输出流关闭
		System.out.println("压缩完成");
	}

	/**
	 * Directories finish after all their children (post-order), so a parent's count is printed
	 * last.
	 */
	private void zip(ZipOutputStream out, File f, String base,
	     BufferedOutputStream bo) throws Exception { // 方法重载
	    if (f.isDirectory()) {
	        // listFiles returns null for an unreadable directory; it is kept as an empty directory.
	        File[] fl = f.listFiles();
	        if (fl == null) {
	            fl = new File[0];
	        }
	        // Only an empty or unreadable directory gets its own entry, the trailing slash marking
	        // a directory; others appear only through their children's paths.
	        if (fl.length == 0) {
	            out.putNextEntry(new ZipEntry(base + "/")); // 创建zip压缩进入点base
	            System.out.println(base + "/");
	        }
	        for (int i = 0; i < fl.length; i++) {
	            // Names grow one level per call: zipping c:/a holding b.txt gives base "a", then
	            // entry "a/b.txt".
	            zip(out, fl[i], base + "/" + fl[i].getName(), bo); // 递归遍历子文件夹
	        }
	        System.out.println("第" + recursionCount + "次递归");
	        recursionCount++;
	    } else {
	        out.putNextEntry(new ZipEntry(base)); // 创建zip压缩进入点base
	        System.out.println(base);
	        FileInputStream in = new FileInputStream(f); // 创建文件输入流对象
	        BufferedInputStream bi = new BufferedInputStream(in);
	        int value;
	        while ((value = bi.read()) != -1) {
	            bo.write(value); // 写入到压缩包
	        }
	        // putNextEntry closes the current entry, so bytes left in bo would otherwise be
	        // written into the next entry.
	        bo.flush(); // 写入下一个进入点前清空缓冲
	        bi.close();
	        in.close(); // 输入流关闭
	    }
	}
}
