// Stand-in for the engine that hosts the pages: the function Now.
package railo.runtime.functions.dateTime;

import java.util.Date;

import railo.runtime.PageContext;

public final class Now {
	private Now() {
	}

	public static Date call(PageContext pc) {
		return new Date();
	}
}
