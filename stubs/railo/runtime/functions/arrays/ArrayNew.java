// Stand-in for the engine that hosts the pages: the function ArrayNew.
package railo.runtime.functions.arrays;

import railo.runtime.PageContext;
import railo.runtime.type.Array;
import railo.runtime.type.ArrayImpl;

public final class ArrayNew {
	private ArrayNew() {
	}

	public static Array call(PageContext pc, double dimension) {
		return new ArrayImpl();
	}
}
