// Stand-in for the engine that hosts the pages: the page context with the current cfcatch.
package railo.runtime;

import railo.runtime.config.ConfigImpl;
import railo.runtime.exp.PageException;

public final class PageContextImpl extends PageContext {
	private PageException exception;

	public PageContextImpl(ConfigImpl config) {
		super(config);
	}

	public PageException getCatch() {
		return exception;
	}

	public void setCatch(PageException exception, boolean caught, boolean store) {
		this.exception = exception;
	}

	public void setCatch(PageException exception) {
		this.exception = exception;
	}
}
