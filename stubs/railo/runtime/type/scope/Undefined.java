// Stand-in for the engine that hosts the pages: the unscoped lookup. It reads local, arguments, the queries of
// the query loops and then variables; a set goes to local or arguments where the name already is, else to
// variables; a missing name throws.
package railo.runtime.type.scope;

import java.util.ArrayDeque;
import java.util.Deque;

import railo.runtime.PageContext;
import railo.runtime.exp.PageException;
import railo.runtime.type.Collection;
import railo.runtime.type.Query;
import railo.runtime.type.Struct;

public final class Undefined implements Collection {
	private final PageContext pc;
	private final Deque<Query> queries = new ArrayDeque<>();
	private int mode;

	public Undefined(PageContext pc) {
		this.pc = pc;
	}

	/** Sets the scope mode and returns the one before. */
	public int setMode(int mode) {
		int old = this.mode;
		this.mode = mode;
		return old;
	}

	public void addQuery(Query query) {
		queries.push(query);
	}

	public void removeQuery() {
		queries.pop();
	}

	public Object get(Collection.Key key) {
		Object value = get(key, null);
		if (value == null) throw new PageException("variable [" + key + "] doesn't exist");
		return value;
	}

	public Object get(Collection.Key key, Object defaultValue) {
		for (Struct scope : new Struct[] { pc.localScope(), pc.argumentsScope() }) {
			if (scope != null && scope.containsKey(key)) return scope.get(key, defaultValue);
		}
		for (Query query : queries) {
			if (query.containsKey(key)) return query.get(key, defaultValue);
		}
		return pc.variablesScope().get(key, defaultValue);
	}

	public Object getCollection(Collection.Key key) {
		return get(key);
	}

	public Object set(Collection.Key key, Object value) {
		for (Struct scope : new Struct[] { pc.localScope(), pc.argumentsScope() }) {
			if (scope != null && scope.containsKey(key)) return scope.set(key, value);
		}
		return pc.variablesScope().set(key, value);
	}

	public boolean containsKey(Collection.Key key) {
		return get(key, null) != null;
	}
}
