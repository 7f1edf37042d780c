// Stand-in for the engine that hosts the pages: what a compiled page declares of one of its functions.
package railo.runtime.type;

import railo.runtime.Page;

public final class UDFProperties {
	final Page page;
	final FunctionArgument[] arguments;
	/** The case of the page's udfCall switch and the methodIndex of its udfDefaultValue. */
	final int index;
	final String functionName;
	final boolean output;

	public UDFProperties(Page page, FunctionArgument[] arguments, int index, String functionName, short returnType,
			String strReturnFormat, boolean output, boolean bufferOutput, int access, String displayName,
			String description, String hint, Boolean secureJson, Boolean verifyClient, Struct meta) {
		this.page = page;
		this.arguments = arguments;
		this.index = index;
		this.functionName = functionName;
		this.output = output;
	}
}
