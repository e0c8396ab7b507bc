/*
 * Fetches Maven metadata for a list of modules: for each module it builds the remote directory
 * from the base URL, the group id with dots turned into slashes, and the module name. It then
 * downloads maven-metadata-local.xml and maven-metadata.xml from that directory. Each file is
 * saved under the same relative path in a local repository directory. Each download runs to
 * completion through HttpTool.INST.synchSend before the next one starts.
 */
package com.lanraren.tools.modules.mavendownload;

import com.lanraren.tools.IModule;
import com.lanraren.tools.libs.http.HttpTool;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MavenDownload implements IModule {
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

	@Override
	public void init() {
	}

	@Override
	public void excute(Map<String, String> optionArgs, List<String> mustArgs) {
		// Expects the URL, the dotted id and a ';'-separated module list, in that order.
		if(mustArgs.size()<3){
			showHelp();
			return;
		}
		
		// url org.xxx.yyy artifactid-2.1.0;artifactid2-1.0.0
		// [-localRepo E:/m2/repository]
		String localRepoDir;
		String localRepo = optionArgs.get("-localRepo");
		if(localRepo!=null){
			// The regex "\\\\" matches one backslash, so "E:\m2\repository" becomes
			// "E:/m2/repository/". This also keeps backslashes out of the replaceFirst replacement
			// string below, where they would act as escapes.
			localRepo=localRepo.replaceAll("\\\\", "/");
			if(localRepo.endsWith("/")){
				localRepoDir=localRepo;
			}else{
				localRepoDir=localRepo+"/";
			}
		}else{
			String userHome=System.getProperty("user.home");
			userHome=userHome.replaceAll("\\\\", "/");
			if(!userHome.endsWith("/")){
				userHome=userHome+"/";
			}
			// With no -localRepo given, the default is <user.home>/.m2/repository/.
			localRepoDir=userHome+".m2"+"/"+"repository"+"/";
		}
		
		String url=mustArgs.get(0);
		String id=mustArgs.get(1);
		String moduleNames=mustArgs.get(2);
		
		String urlPart;
		if(url.endsWith("/")){
			urlPart=url;
		}else{
			urlPart=url+"/";
		}
		// For example, "org.xxx.yyy" becomes "org/xxx/yyy".
		String idPart=id.replaceAll("\\.", "/");
		String[] modules=moduleNames.split(";");
		
		for (String module : modules) {
			String rootUrl=urlPart+idPart+"/"+module;
			String metadataLocalUrl=rootUrl+"/"+"maven-metadata-local.xml";
			String destFile = metadataLocalUrl.replaceFirst(urlPart, localRepoDir);
			HttpTool.INST.synchSend(new FileDownload(metadataLocalUrl,new File(destFile)));
			
			String metadataUrl=rootUrl+"/"+"maven-metadata.xml";
			HttpTool.INST.synchSend(new FileDownload(metadataUrl,new File(metadataUrl.replaceFirst(urlPart, localRepoDir))));
		}
		
	}

}
