/*
 * Copies a file or directory tree onto a destination and merges collisions. copyFile recurses
 * through directories and copies each file whose destination is not yet a regular file. When a
 * regular file already exists at the destination, disposeConflicts handles it. For .xml files it
 * rewrites the destination so that the source's content sits inside the destination's single
 * resources root. For other files it only prints an error and leaves the destination unchanged.
 */
package com.lanraren.tools.modules.mergefile;

import com.lanraren.tools.IModule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MergeResFile implements IModule
{
	private static void showHelp()
	{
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
	
	@Override
	public void init()
	{
	}
	
	@Override
	public void excute(Map<String, String> optionArgs, List<String> mustArgs)
	{
		// Needs the source path and then the destination path.
		if (mustArgs.size() < 2)
		{
			showHelp();
			return;
		}
		
		String srcFile = mustArgs.get(0);
		String destFile = mustArgs.get(1);
		
		try
		{
			copyFile(new File(srcFile), new File(destFile));
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private void copyFile(File from, File to) throws IOException
	{
		if (from == null)
		{
			return;
		}
		
		if (from.isFile())
		{
			if (!to.exists() || !to.isFile())
			{
				File parentFile = to.getAbsoluteFile().getParentFile();
				// A failed mkdirs throws a RuntimeException, which excute does not catch because
				// it catches only IOExceptions.
				if (!parentFile.exists() || !parentFile.isDirectory())
				{
					if (!parentFile.mkdirs())
					{
						throw new RuntimeException("mkdir failed:" + parentFile.getAbsolutePath());
					}
				}
				
				InputStream inStream = new FileInputStream(from);
				FileOutputStream outStream = new FileOutputStream(to);
				
				int byteread = 0;
				byte[] buffer = new byte[1024];
				while ((byteread = inStream.read(buffer)) != -1)
				{
					outStream.write(buffer, 0, byteread);
				}
				
				outStream.flush();
				outStream.close();
				inStream.close();
			}
			else
			{
				// The destination already exists as a regular file, so it is merged instead of
				// overwritten.
				disposeConflicts(from, to);
			}
		}
		else
		{
			if (!to.exists() || !to.isDirectory())
			{
				// The destination directory, with its parents, must exist before children are
				// copied into it.
				to.mkdirs();
			}
			
			File[] subFiles = from.listFiles();
			// An unreadable source directory yields null, and nothing below it is copied.
			if (subFiles != null)
			{
				for (File f : subFiles)
				{
					copyFile(f, new File(to.getAbsolutePath() + File.separator + f.getName()));
				}
			}
		}
		
	}
	
	/**
	 * 处理相同path但不同内容冲突问题
	 */
	private void disposeConflicts(File from, File to) throws IOException
	{		
		// Chosen by the absolute path's suffix only, case-sensitively, so "a.XML" is not merged.
		boolean doRes=from.getAbsolutePath().endsWith(".xml");
		if(doRes){
			// Both files are read entirely into memory as UTF-8 lines.
			BufferedReader fromReader = new BufferedReader(new InputStreamReader(new FileInputStream(from), "utf-8"));
			List<String> lstAllFrom=new ArrayList<String>();
			String readLineFrom;
			while ((readLineFrom = fromReader.readLine()) != null)
			{
				lstAllFrom.add(readLineFrom);
			}
			fromReader.close();
			
			BufferedReader toReader = new BufferedReader(new InputStreamReader(new FileInputStream(to), "utf-8"));
			List<String> lstAllTo=new ArrayList<String>();
			String readLineTo;
			while ((readLineTo = toReader.readLine()) != null)
			{
				lstAllTo.add(readLineTo);
			}
			toReader.close();
			
			
			
			// 去除lstAllTo最后的</resources>
			int i=lstAllTo.size()-1;
			// Scans from the end and removes only the last "</resources>", keeping the rest of
			// that line; for example, "  </resources>" becomes "  ". If no such tag is found,
			// nothing is removed.
			for (; i >= 0; i--)
			{
				String tmp=lstAllTo.get(i);
				if(tmp.contains("</resources>")){
					lstAllTo.set(i, tmp.replace("</resources>", ""));//去除字符
					break;
				}
			}
			
			i=0;
			// Blanks every source line up to the end of the first "<resources" tag, attributes
			// included even over several lines, and keeps only the text after that tag; the
			// closing tag is kept, so the merged file ends with exactly one "</resources>". If the
			// source has no "<resources" tag, every line is blanked.
			boolean inTag=false;
			for (; i < lstAllFrom.size(); i++)
			{
				String tmp=lstAllFrom.get(i);
				// Example: the line "<resources a=\"1\">" ends at '>', so it is blanked. The line
				// "<resources>x" becomes "x". A line holding only "<resources" sets inTag, and the
				// next line is cut after its first '>'.
				int tagStart=inTag ? 0 : tmp.indexOf("<resources");
				int tagEnd=tagStart < 0 ? -1 : tmp.indexOf('>', tagStart);
				if(tagEnd < 0){
					inTag=inTag || tagStart >= 0;
					lstAllFrom.set(i, "");
					continue;
				}
				// 去除lstAllFrom第一个<resources>及之前的内容
				if(tagEnd == tmp.length()-1){//行末
					lstAllFrom.set(i, "");//去除整行
				}else{
					lstAllFrom.set(i, tmp.substring(tagEnd+1));//去除字符
				}
				break;
			}
			
			// Overwrites the destination with its own lines, minus the removed closing tag,
			// followed by the source's remaining lines, which still carry the source's
			// "</resources>".
			BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(to), "utf-8"));
			i=0;
			for (; i < lstAllTo.size(); i++)
			{
				String tmp=lstAllTo.get(i);
				bw.write(tmp);bw.newLine();
			}
			i=0;
			for (; i < lstAllFrom.size(); i++)
			{
				String tmp=lstAllFrom.get(i);
				bw.write(tmp);bw.newLine();
			}
			bw.flush();bw.close();
			
		}else{
			// For non-XML files, the destination is left unchanged.
			System.out.println("error!!!!! res are duplicated: 1."+from.getAbsolutePath()+" 2."+to.getAbsolutePath());
		}
	}
	
	
}
