// Stand-in for the engine that hosts the pages: the function Array(values...), the array literal.
package railo.runtime.functions.arrays;

import railo.runtime.PageContext;
import railo.runtime.type.Array;
import railo.runtime.type.ArrayImpl;

public final class Array_ {
	private Array_() {
	}

	public static Array call(PageContext pc, Object[] values) {
		Array array = new ArrayImpl();
		for (Object value : values) array.append(value);
		return array;
	}
}
