package com.lanraren.tools;

import java.util.List;
import java.util.Map;

/**
 * One command of the tool, started by {@link Main}.
 */
public interface IModule {

	void init();

	/**
	 * @param optionArgs "-key value" pairs, keyed with the dash kept (e.g. "-overwrite")
	 * @param mustArgs the other arguments, in order
	 */
	void excute(Map<String, String> optionArgs, List<String> mustArgs);
}
