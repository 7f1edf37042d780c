// Stand-in for the engine that hosts the pages: the function DirectoryCreate(path, createPath, ignoreExists).
package railo.runtime.functions.file;

import java.io.File;

import railo.runtime.PageContext;
import railo.runtime.exp.PageException;

public final class DirectoryCreate {
	private DirectoryCreate() {
	}

	public static String call(PageContext pc, String path, boolean createPath, boolean ignoreExists) {
		File dir = new File(path);
		if (dir.isDirectory()) {
			if (ignoreExists) return null;
			throw new PageException("directory [" + path + "] already exists");
		}
		if (!(createPath ? dir.mkdirs() : dir.mkdir())) throw new PageException("can't create directory [" + path + "]");
		return null;
	}
}
