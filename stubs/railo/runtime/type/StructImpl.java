// Stand-in for the engine that hosts the pages: a struct with case-free keys, in the order they were set.
package railo.runtime.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import railo.runtime.exp.PageException;

public class StructImpl implements Struct {
	private final Map<Collection.Key, Object> map = new LinkedHashMap<>();

	public Object get(Collection.Key key) {
		Object value = map.get(key);
		if (value == null) throw new PageException("key [" + key + "] doesn't exist in struct");
		return value;
	}

	public Object get(Collection.Key key, Object defaultValue) {
		Object value = map.get(key);
		return value == null ? defaultValue : value;
	}

	public Object set(Collection.Key key, Object value) {
		map.put(key, value);
		return value;
	}

	public boolean containsKey(Collection.Key key) {
		return map.containsKey(key);
	}

	public List<Collection.Key> keys() {
		return new ArrayList<>(map.keySet());
	}
}
