/*
 * Writes a SHA-1 digest file beside each regular file under a given path. excute reads the
 * optional "-type" suffix list into typeArr and then passes an anonymous IFindFileCallback to
 * LoopFiles. LoopFiles walks the tree depth-first and hands each non-directory to onFile. onFile
 * checks the name against typeArr and writes DigestUtil.getFileDigest(f, "SHA1") to "<absolute
 * path>.sha1".
 */
package com.lanraren.tools.modules.gensha1file;

import com.lanraren.tools.IModule;
import com.lanraren.tools.utils.DigestUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WriteSha1File implements IModule {

	private static void showHelp() {
		System.out.println("此命令提供生成现有文件的sha1文件，");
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
	 * Suffix filter split from "-type" on ';', for example ".pom;.aar" gives {".pom", ".aar"};
	 * while it is null, every file qualifies.
	 */
	String[] typeArr=null;
	
	@Override
	public void init() {
	}
	
	/**
	 * A path that is not a directory, including one that does not exist, goes straight to
	 * callback.onFile.
	 */
	static void LoopFiles(String filePath, IFindFileCallback callback) {
		File root = new File(filePath);
		if (root.isDirectory()) {
			File[] files = root.listFiles();
			// listFiles returns null for an unreadable directory, which is then skipped without a
			// message.
			if(files==null) return;
			for (File file : files) {
				LoopFiles(file.getAbsolutePath(), callback);
			}
			return;
		} else {
			callback.onFile(root);
		}
	}

	@Override
	public void excute(Map<String, String> optionArgs, List<String> mustArgs) {
		
		if(mustArgs.isEmpty()){
			showHelp();
			return;
		}
		
		String types = optionArgs.get("-type");
		if(types!=null){
			// Empty entries inside the list, as in ".pom;;.aar", become "" suffixes that match
			// every name, because endsWith("") is true.
			typeArr=types.split(";");
		}
		
		String rootDir=mustArgs.get(0);
		if(rootDir==null||rootDir.length()==0){
			showHelp();
			return;
		}
		
		LoopFiles(rootDir, new IFindFileCallback() {
			
			@Override
			public void onFile(File f) {
				if(f==null) return;
				
				String name=f.getName();
				if(name==null||name.length()==0) return;
				
				boolean cando=false;
				if(typeArr!=null){
					for (String type : typeArr) {
						// Both sides are lowercased, so suffix ".POM" matches "lib.pom".
						if(name.toLowerCase().endsWith(type.toLowerCase())){
							cando=true;
							break;
						}
					}
				}else{
					cando=true;
				}
				if(!cando) return;
				
				String sha1Path = f.getAbsolutePath()+".sha1";
				File sha1File=new File(sha1Path);
				// Only a regular file is deleted; a directory with that name stays, and opening
				// the FileWriter on it then throws an IOException.
				if(sha1File.exists()&&sha1File.isFile()){
					sha1File.delete();
				}
				try {
					// The digest is computed before the writer opens, so a read failure leaves no
					// .sha1 file behind, even if the old one was already deleted.
					String sha1Text=  DigestUtil.getFileDigest(f, "SHA1");
					try (FileWriter fw = new FileWriter(sha1File)) {
						fw.write(sha1Text);
					}
				} catch (IOException e) {
					// A failure on one file is only printed, and the walk continues with the next
					// file.
					e.printStackTrace();
				}
				
			}
			
		});
	}


}
