/*
 * Zips a file or directory into one archive: excute takes the source path and the destination zip
 * path. zip(String, File) opens a ZipOutputStream wrapped by a BufferedOutputStream and starts the
 * recursive zip with the input's own name as the entry prefix. Each file's bytes pass through that
 * shared buffer into the current entry. recurseCount is instance state that is kept across calls.
 */
package com.lanraren.tools.modules.gitDownload;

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

public class GitDownload implements IModule{
	private static void showHelp() {
		System.out.println("此命令提供zip压缩的能力，");
		System.out.println("如：c:\\xx.txt 则生成的文件为 c:\\xx.txt.sha1");
		System.out.println("   c:\\yyy 递归遍历yyy文件夹内所有文件，生成相应的sha1文件");
		System.out.println("");
		System.out.println("参数格式：");
		System.out.println("\t [-type 要生成sha1文件的后缀名] path");
		System.out.println("\t\t-type 要生成sha1文件的后缀名，多后缀以‘;’分割");
		System.out.println("\t\tpath 文件或文件夹路径");
		System.out.println("\t如：-type .pom;.aar c:/xxx/yyy");
		System.out.println("");
		System.out.println("有问题联系zhangsan 00000000 修改");
	}
	
	/**
	 * Starts at 1 and is never reset, so a second run on the same instance continues the count.
	 */
	private int recurseCount=1;
	
	// 假设存在目录结构 mainDir/subDir/file1
    // 将目录中的文件压缩为 zipFileName
    // 在压缩文件中 以上的目录结构变为
    // mainDir/subDir/file1
	private void zip(String zipFileName, File inputFile) throws Exception
    {
        System.out.println("压缩中...");
        // 创建zip文件输出流
        ZipOutputStream out = new ZipOutputStream(
                new FileOutputStream(zipFileName));
        // 创建缓冲输出流
        BufferedOutputStream bo = new BufferedOutputStream(out);
        // Entry names are rooted at the input's name; for example, input c:/a holding c:/a/b/c.txt
        // gives the entry "a/b/c.txt", and a single file gives just its name.
        zip(out, inputFile, inputFile.getName(), bo);
        // 关闭输出流
        bo.close();
        out.close(); 
        System.out.println("压缩完成");
    }

    // 压缩文件
	private void zip(ZipOutputStream out, File f, String base,
            BufferedOutputStream bo) throws Exception
    { 
    	// 如果是目录
        if (f.isDirectory())
        {
            // listFiles returns null for a directory that cannot be read; it is kept as an empty
            // directory.
            File[] fl = f.listFiles();
            if (fl == null)
            {
                fl = new File[0];
            }
            // 空目录只写入目录条目
            if (fl.length == 0)
            {
                // Only empty or unreadable directories get an entry of their own; a non-empty
                // directory appears only through its children's paths.
                out.putNextEntry(new ZipEntry(base + "/"));
                System.out.println(base + "/");
            }
            for (int i = 0; i < fl.length; i++)
            {
                // Names are joined with '/', whatever the platform separator is.
                zip(out, fl[i], base + "/" + fl[i].getName(), bo);
            }
            // Printed after all children, so the innermost directories report first.
            System.out.println("第" + recurseCount + "次递归");
            recurseCount ++;
        }
        // 如果是文件
        else
        {
            out.putNextEntry(new ZipEntry(base));
            System.out.println(base);
            // 创建缓冲输入流
            FileInputStream in = new FileInputStream(f);
            BufferedInputStream bi = new BufferedInputStream(in);
            int c = 0;
            // Bytes are read one at a time, buffered by bi, and written to bo, which feeds the
            // entry opened above.
            while ((c = bi.read()) != -1)
            {
                bo.write(c);
            }
            // 写入下一个条目前把缓冲的数据写入当前条目
            bo.flush();
            bi.close();
            in.close();
        }
    }

	@Override
	public void init() {
	}

	@Override
	public void excute(Map<String, String> optionArgs, List<String> mustArgs) {
		// Needs the source path first and the destination zip path second; further arguments are
		// ignored.
		if(mustArgs.size()<2){
			showHelp();
			return;
		}
		
		String srcFilePath=mustArgs.get(0);
		String destZipPath=mustArgs.get(1);
		
		try {
			// Any failure, including a missing source, is only printed.
			zip(destZipPath, new File(srcFilePath));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
