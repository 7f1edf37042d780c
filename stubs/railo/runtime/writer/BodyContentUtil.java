// Stand-in for the engine that hosts the pages: ends a pushed output buffer.
package railo.runtime.writer;

import javax.servlet.jsp.tagext.BodyContent;

import railo.runtime.PageContext;

public final class BodyContentUtil {
	private BodyContentUtil() {
	}

	/** Pops the buffer and writes what it holds to the output below it; nothing where body is null. */
	public static void flushAndPop(PageContext pc, BodyContent body) {
		if (body == null) return;
		pc.popBody();
		pc.write(body.getString());
	}

	/** Pops the buffer and drops what it holds; nothing where body is null. */
	public static void clearAndPop(PageContext pc, BodyContent body) {
		if (body != null) pc.popBody();
	}
}
