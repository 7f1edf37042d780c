// Stand-in for the engine that hosts the pages: the function BitAnd.
package railo.runtime.functions.math;

import railo.runtime.PageContext;

public final class BitAnd {
	private BitAnd() {
	}

	public static double call(PageContext pc, double left, double right) {
		return (int) left & (int) right;
	}
}
