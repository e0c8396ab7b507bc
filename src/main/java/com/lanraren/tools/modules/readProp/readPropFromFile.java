/*
 * Finds one key in a text file of separator-joined pairs and writes its value into another file,
 * reading the source line by line and overwriting the destination on a match.
 */
package com.lanraren.tools.modules.readProp;

import com.lanraren.tools.IModule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class readPropFromFile implements IModule{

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

	@Override
	public void init() {
	}

	/**
	 * Takes key, separator, source file and destination file in that order; fewer than four prints
	 * help.
	 */
	@Override
	public void excute(Map<String, String> optionArgs, List<String> mustArgs) {
		if(mustArgs.size() < 4){
			showHelp();
			return ;
		}
		String key = mustArgs.get(0);
		String splitChar = mustArgs.get(1);
		String filePath = mustArgs.get(2);
		String destPath = mustArgs.get(3);
		try {
			FileReader fr = new FileReader(new File(filePath));
			BufferedReader br = new BufferedReader(fr);
			String line;
			while((line = br.readLine()) != null){
				// split reads the separator as a regular expression and drops trailing empty
				// parts, so "k=" gives one part and "a=b=c" three, both skipped; "v = 1.2" with
				// key "v" writes " 1.2", keeping the space.
				String[] strArr = line.trim().split(splitChar);
				if(strArr.length == 2){
					if(strArr[0].trim().equals(key)){
						// Each match rewrites the destination, so the last matching line wins;
						// with no match nothing is written.
						FileWriter fw = new FileWriter(new File(destPath));
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write(strArr[1]);
						bw.close();
					}
				}
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
