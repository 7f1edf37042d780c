// Stand-in for the engine that hosts the pages: a declared argument: name, type and whether it is required.
package railo.runtime.type;

public final class FunctionArgumentImpl implements FunctionArgument {
	private final Collection.Key name;
	private final String type;
	private final boolean required;

	public FunctionArgumentImpl(Collection.Key name, String type, short typeId, boolean required, int defaultType,
			boolean passByReference, String displayName, String hint, Struct meta) {
		this.name = name;
		this.type = type;
		this.required = required;
	}

	public Collection.Key getName() {
		return name;
	}

	public String getTypeAsString() {
		return type;
	}

	public boolean isRequired() {
		return required;
	}
}
