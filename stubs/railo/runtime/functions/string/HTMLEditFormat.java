// Stand-in for the engine that hosts the pages: the function HTMLEditFormat.
package railo.runtime.functions.string;

import railo.runtime.PageContext;

public final class HTMLEditFormat {
	private HTMLEditFormat() {
	}

	public static String call(PageContext pc, String string) {
		return string.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
