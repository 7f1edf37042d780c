// Stand-in for the engine that hosts the pages: a name in a collection that can be set.
package railo.runtime.type.ref;

import railo.runtime.PageContext;
import railo.runtime.type.Collection;

public final class VariableReference {
	private final Collection collection;
	private final Collection.Key key;

	public VariableReference(Collection collection, Collection.Key key) {
		this.collection = collection;
		this.key = key;
	}

	public Object set(PageContext pc, Object value) {
		return collection.set(key, value);
	}

	public Object set(double value) {
		return collection.set(key, Double.valueOf(value));
	}
}
