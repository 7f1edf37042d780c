// Stand-in for the engine that hosts the pages: the function StructNew.
package railo.runtime.functions.struct;

import railo.runtime.PageContext;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;

public final class StructNew {
	private StructNew() {
	}

	public static Struct call(PageContext pc) {
		return new StructImpl();
	}
}
