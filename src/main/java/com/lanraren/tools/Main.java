/*
 * Picks a module factory by the first argument and splits the remaining arguments into options and
 * plain arguments. It then creates the module and calls init, then excute. A missing or unknown
 * module name prints the usage and the module names instead.
 */
package com.lanraren.tools;

import com.lanraren.tools.modules.download.Download;
import com.lanraren.tools.modules.filecopy.FileCpy;
import com.lanraren.tools.modules.filedelete.FileDelete;
import com.lanraren.tools.modules.filemove.FileMove;
import com.lanraren.tools.modules.gensha1file.WriteSha1File;
import com.lanraren.tools.modules.gitDownload.GitDownload;
import com.lanraren.tools.modules.mavendownload.MavenDownload;
import com.lanraren.tools.modules.mergefile.MergeResFile;
import com.lanraren.tools.modules.proguardrepo.ProguardRepository;
import com.lanraren.tools.modules.readProp.readPropFromFile;
import com.lanraren.tools.modules.removeprivatecode.RemvPrivCode;
import com.lanraren.tools.modules.replace.ReplaceToFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Starts a module: {@code Main <module> [-key value]... [arg]...}. Each "-key value" pair goes to
 * the option map with the dash kept; the other arguments, in order, are the module's must-args.
 */
public final class Main {

	/**
	 * A TreeMap keeps the names sorted, so the usage line lists them in order; each entry builds a
	 * new module when called.
	 */
	private static final Map<String, Callable<IModule>> MODULES = new TreeMap<>();

	static {
		MODULES.put("download", Download::new);
		MODULES.put("filecopy", FileCpy::new);
		MODULES.put("filedelete", FileDelete::new);
		MODULES.put("filemove", FileMove::new);
		MODULES.put("gensha1file", WriteSha1File::new);
		MODULES.put("gitDownload", GitDownload::new);
		MODULES.put("mavendownload", MavenDownload::new);
		MODULES.put("mergefile", MergeResFile::new);
		MODULES.put("proguardrepo", ProguardRepository::new);
		MODULES.put("readProp", readPropFromFile::new);
		MODULES.put("removeprivatecode", RemvPrivCode::new);
		MODULES.put("replace", ReplaceToFile::new);
	}

	private Main() {
	}

	public static void main(String[] args) throws Exception {
		Callable<IModule> factory = args.length == 0 ? null : MODULES.get(args[0]);
		if (factory == null) {
			System.out.println("usage: Main <module> [-key value]... [arg]...");
			System.out.println("modules: " + String.join(" ", MODULES.keySet()));
			return;
		}
		Map<String, String> optionArgs = new HashMap<>();
		List<String> mustArgs = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			// A dash argument takes the next argument as its value, even when that one also starts
			// with a dash, and a repeated key keeps its last value. A dash argument in last place
			// has no value and becomes a must-arg. For example, "download -overwrite true a -x"
			// gives {-overwrite=true} and [a, -x].
			if (args[i].startsWith("-") && i + 1 < args.length) {
				optionArgs.put(args[i], args[++i]);
			} else {
				mustArgs.add(args[i]);
			}
		}
		IModule module = factory.call();
		module.init();
		module.excute(optionArgs, mustArgs);
	}
}
