// Stand-in for the engine that hosts the pages: the function Replace, scope "one" or "all".
package railo.runtime.functions.string;

import railo.runtime.PageContext;

public final class Replace {
	private Replace() {
	}

	public static String call(PageContext pc, String string, String substring, String replacement, String scope) {
		if (scope.equalsIgnoreCase("all")) return string.replace(substring, replacement);
		int at = string.indexOf(substring);
		return at < 0 || substring.isEmpty() ? string : string.substring(0, at) + replacement + string.substring(at + substring.length());
	}
}
