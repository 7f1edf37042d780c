// Stand-in for the engine that hosts the pages: one argument of a call by name.
package railo.runtime.type;

public final class FunctionValueImpl {
	private final Collection.Key name;
	private final Object value;

	private FunctionValueImpl(Collection.Key name, Object value) {
		this.name = name;
		this.value = value;
	}

	public static FunctionValueImpl newInstance(Collection.Key name, Object value) {
		return new FunctionValueImpl(name, value);
	}

	public Collection.Key getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
