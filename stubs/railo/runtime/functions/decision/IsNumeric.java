// Stand-in for the engine that hosts the pages: the function IsNumeric.
package railo.runtime.functions.decision;

import railo.runtime.op.Caster;
import railo.runtime.PageContext;

public final class IsNumeric {
	private IsNumeric() {
	}

	public static boolean call(PageContext pc, Object value) {
		return value instanceof Number || (value instanceof String && Caster.parse((String) value) != null);
	}
}
