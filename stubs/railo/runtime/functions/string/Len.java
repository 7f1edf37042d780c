// Stand-in for the engine that hosts the pages: the function Len.
package railo.runtime.functions.string;

import railo.runtime.PageContext;

public final class Len {
	private Len() {
	}

	public static double call(PageContext pc, String string) {
		return string.length();
	}
}
