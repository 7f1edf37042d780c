// Stand-in for the engine that hosts the pages: the base of every compiled page.
package railo.runtime;

import railo.runtime.type.UDF;

public abstract class Page {
	private PageSource pageSource;

	public abstract int getVersion();

	public abstract long getSourceLastModified();

	public abstract long getCompileTime();

	/** Runs the page's body. */
	public abstract void call(PageContext pc) throws Throwable;

	/** Runs the body of the page's function number methodIndex. */
	public Object udfCall(PageContext pc, UDF udf, int methodIndex) throws Throwable {
		return null;
	}

	/** The default of argument argIndex of function methodIndex, or null for none. */
	public Object udfDefaultValue(PageContext pc, int methodIndex, int argIndex) {
		return null;
	}

	public void setPageSource(PageSource pageSource) {
		this.pageSource = pageSource;
	}

	public PageSource getPageSource() {
		return pageSource;
	}
}
