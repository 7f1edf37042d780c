// Stand-in for the engine that hosts the pages: the function Trim.
package railo.runtime.functions.string;

import railo.runtime.PageContext;

public final class Trim {
	private Trim() {
	}

	public static String call(PageContext pc, String string) {
		return string.trim();
	}
}
