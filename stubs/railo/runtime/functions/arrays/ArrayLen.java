// Stand-in for the engine that hosts the pages: the function ArrayLen.
package railo.runtime.functions.arrays;

import railo.runtime.PageContext;
import railo.runtime.type.Array;

public final class ArrayLen {
	private ArrayLen() {
	}

	public static double call(PageContext pc, Array array) {
		return array.size();
	}
}
