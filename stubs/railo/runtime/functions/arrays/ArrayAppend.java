// Stand-in for the engine that hosts the pages: the function ArrayAppend.
package railo.runtime.functions.arrays;

import railo.runtime.PageContext;
import railo.runtime.type.Array;

public final class ArrayAppend {
	private ArrayAppend() {
	}

	public static boolean call(PageContext pc, Array array, Object value) {
		array.append(value);
		return true;
	}
}
