// Stand-in for the engine that hosts the pages: cfsavecontent sets its variable to its body's output.
package railo.runtime.tag;

import javax.servlet.jsp.tagext.TryCatchFinally;

import railo.runtime.ext.tag.TagImpl;
import railo.runtime.interpreter.VariableInterpreter;

public final class SaveContent extends TagImpl implements TryCatchFinally {
	private String variable;

	public void setVariable(String variable) {
		this.variable = variable;
	}

	@Override
	public int doStartTag() {
		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doAfterBody() {
		VariableInterpreter.getVariableReference(pc, variable).set(pc, bodyContent.getString());
		bodyContent.clearBody();
		return SKIP_BODY;
	}

	public void doCatch(Throwable t) throws Throwable {
		throw t;
	}

	public void doFinally() {
	}
}
