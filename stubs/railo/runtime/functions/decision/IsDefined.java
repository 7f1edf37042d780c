// Stand-in for the engine that hosts the pages: the function IsDefined, on a dotted name given in its parts.
package railo.runtime.functions.decision;

import railo.runtime.PageContext;

public final class IsDefined {
	private IsDefined() {
	}

	public static boolean call(PageContext pc, double scope, String[] names) {
		return pc.getVariable(names, null) != null;
	}
}
