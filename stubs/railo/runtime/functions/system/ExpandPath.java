// Stand-in for the engine that hosts the pages: the function ExpandPath. A path whose first part is a mapping
// lies in the mapping's folder; any other lies below the working folder.
package railo.runtime.functions.system;

import java.io.File;

import railo.runtime.PageContext;

public final class ExpandPath {
	private ExpandPath() {
	}

	public static String call(PageContext pc, String path) {
		String relative = path.startsWith("/") ? path.substring(1) : path;
		int slash = relative.indexOf('/');
		String mapping = pc.getConfig().getMapping(slash < 0 ? relative : relative.substring(0, slash));
		if (mapping != null) relative = mapping + (slash < 0 ? "" : relative.substring(slash));
		return new File(relative).getAbsolutePath();
	}
}
