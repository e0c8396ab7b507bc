/*
 * Replaces every occurrence of a string in one text file and saves the result back into that file.
 * excute reads the whole file into a StringBuilder with the chosen charset, substitutes literally
 * or as a regular expression, and only then rewrites the file in the same charset. Errors are
 * printed; if one occurs before the output is opened, the file keeps its contents.
 */
package com.lanraren.tools.modules.replace;

import com.lanraren.tools.IModule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplaceToFile implements IModule {

	private static void showHelp() {
		System.out.println("此命令提供替换文件中的字符串的能力，");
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
	 * Charset for both reading and writing when no -codeformat option is given.
	 */
	private static final String DEF_FORMAT = "gbk";
	private static int regexFlags = Pattern.DOTALL;
	
	@Override
	public void init() {
	}


	/**
	 * Takes the file path, the search text and the replacement; fewer than three prints help and
	 * leaves the file unchanged.
	 */
	@Override
	public void excute(Map<String, String> optionArgs, List<String> mustArgs) {
		if(mustArgs.size() < 3){
			showHelp();
			return ;
		}
		
		String regex = optionArgs.get("-regex");
		if(regex == null || regex.equalsIgnoreCase("")){
			regex = "false";
		}
		// Only the exact, case-sensitive value "true" selects regex mode; "TRUE", a missing option
		// or anything else replaces literally.
		boolean regexFlag = "true".equals(regex);
		String filePath = mustArgs.get(0);
		String regexStr = mustArgs.get(1);
		String destStr = mustArgs.get(2);
		String format = optionArgs.get("-codeformat");
		
		try {
			format = format == null ? DEF_FORMAT : format;
			StringBuilder sb = new StringBuilder();
			try (FileInputStream in = new FileInputStream(filePath);
					BufferedReader br = new BufferedReader(new InputStreamReader(in, format))) {
				char[] buffer = new char[512];
				int count ;
				while((count = br.read(buffer)) != -1){
					sb.append(buffer, 0, count);
				}
			}
			String result;
			if(!regexFlag){
				int start = 0;
				// An empty search string would match at every position without end, so it replaces
				// nothing.
				while (!regexStr.isEmpty()) {
					int pos = sb.indexOf(regexStr, start);
					int length = regexStr.length();
					if (pos >= 0 && (pos + length) <= sb.length()) {  
	                    sb.replace(pos, pos + length, destStr);  
	                    // Searching resumes after the inserted text, so a replacement containing
	                    // the search text is not matched again: "a" to "aa" in "aa" gives "aaa"
	                    // with start 2, then "aaaa" with start 4, then stops.
	                    start = pos + destStr.length();  
	                } else {  
	                    break;  
	                }
				}
				result = sb.toString();
			}else{
				// DOTALL lets . match line breaks, so one pattern can span several lines.
				Pattern pattern = Pattern.compile(regexStr, regexFlags);
				Matcher matcher = pattern.matcher(sb.toString());
				// Quoting makes $ and \ in the replacement literal rather than group references.
				result = matcher.replaceAll(Matcher.quoteReplacement(destStr));
			}
			
			// The file is opened for writing only after the reader has closed, because
			// FileOutputStream empties it on opening.
			try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), format))) {
				bw.write(result);
				bw.flush();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
