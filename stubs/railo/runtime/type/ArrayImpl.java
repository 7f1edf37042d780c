// Stand-in for the engine that hosts the pages: a 1-based array, also read by a numeric string key.
package railo.runtime.type;

import java.util.ArrayList;
import java.util.List;

import railo.runtime.exp.PageException;

public final class ArrayImpl implements Array {
	private final List<Object> list = new ArrayList<>();

	public void append(Object value) {
		list.add(value);
	}

	public int size() {
		return list.size();
	}

	private int index(Collection.Key key) {
		try {
			return (int) Double.parseDouble(key.getString());
		}
		catch (NumberFormatException e) {
			return -1;
		}
	}

	public Object get(Collection.Key key) {
		Object value = get(key, null);
		if (value == null) throw new PageException("element at position [" + key + "] doesn't exist in array");
		return value;
	}

	public Object get(Collection.Key key, Object defaultValue) {
		int i = index(key);
		return i < 1 || i > list.size() || list.get(i - 1) == null ? defaultValue : list.get(i - 1);
	}

	public Object set(Collection.Key key, Object value) {
		int i = index(key);
		if (i < 1) throw new PageException("invalid array index [" + key + "]");
		while (list.size() < i) list.add(null);
		list.set(i - 1, value);
		return value;
	}

	public boolean containsKey(Collection.Key key) {
		return get(key, null) != null;
	}
}
