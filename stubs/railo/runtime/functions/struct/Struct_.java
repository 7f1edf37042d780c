// Stand-in for the engine that hosts the pages: the function Struct(), the struct literal.
package railo.runtime.functions.struct;

import railo.runtime.PageContext;
import railo.runtime.type.FunctionValueImpl;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;

public final class Struct_ {
	private Struct_() {
	}

	public static Struct call(PageContext pc, Object[] entries) {
		Struct struct = new StructImpl();
		for (Object entry : entries) struct.set(((FunctionValueImpl) entry).getName(), ((FunctionValueImpl) entry).getValue());
		return struct;
	}
}
