// Stand-in for the engine that hosts the pages: a declared argument of a function.
package railo.runtime.type;

public interface FunctionArgument {
	Collection.Key getName();

	String getTypeAsString();

	boolean isRequired();
}
