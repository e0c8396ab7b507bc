package com.lanraren.tools.modules.gensha1file;

import java.io.File;

/**
 * Receives each file found by the walk in {@link WriteSha1File}.
 */
public interface IFindFileCallback {

	void onFile(File f);
}
