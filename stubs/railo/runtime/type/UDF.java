// Stand-in for the engine that hosts the pages: a function that can be called.
package railo.runtime.type;

import railo.runtime.PageContext;

public interface UDF {
	/** args are the values in order, or FunctionValueImpl each where namedArguments is set. */
	Object call(PageContext pc, Object[] args, boolean namedArguments);
}
