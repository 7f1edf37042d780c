// Stand-in for the engine that hosts the pages: the function Left.
package railo.runtime.functions.string;

import railo.runtime.PageContext;

public final class Left {
	private Left() {
	}

	public static String call(PageContext pc, String string, double count) {
		return string.substring(0, Math.min(string.length(), (int) count));
	}
}
