// Stand-in for the engine that hosts the pages: the function FileExists.
package railo.runtime.functions.file;

import java.io.File;

import railo.runtime.PageContext;

public final class FileExists {
	private FileExists() {
	}

	public static boolean call(PageContext pc, String path) {
		return new File(path).isFile();
	}
}
