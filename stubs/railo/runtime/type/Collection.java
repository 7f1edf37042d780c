// Stand-in for the engine that hosts the pages: what structs, arrays, queries and scopes share.
package railo.runtime.type;

public interface Collection {
	/** A key that compares without regard to case. */
	interface Key {
		String getString();

		String getLowerString();
	}

	/** Throws where the key is missing. */
	Object get(Key key);

	Object get(Key key, Object defaultValue);

	Object set(Key key, Object value);

	boolean containsKey(Key key);
}
