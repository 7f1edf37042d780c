// Stand-in for the engine that hosts the pages: resolves a plain variable name to a settable reference.
package railo.runtime.interpreter;

import railo.runtime.PageContext;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.ref.VariableReference;

public final class VariableInterpreter {
	private VariableInterpreter() {
	}

	/** An unscoped name: a set goes where the unscoped lookup puts it. */
	public static VariableReference getVariableReference(PageContext pc, String name) {
		return new VariableReference(pc.us(), KeyImpl.intern(name));
	}
}
