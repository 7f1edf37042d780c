// Stand-in for the engine that hosts the pages: the base of the engine's tags, which know their page context.
package railo.runtime.ext.tag;

import javax.servlet.jsp.tagext.BodyTagSupport;

import railo.runtime.PageContext;

public abstract class TagImpl extends BodyTagSupport {
	protected PageContext pc;

	public void setPageContext(PageContext pc) {
		this.pc = pc;
	}
}
