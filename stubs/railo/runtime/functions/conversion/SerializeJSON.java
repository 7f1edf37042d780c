// Stand-in for the engine that hosts the pages: the function SerializeJSON, through Gson.
package railo.runtime.functions.conversion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import railo.runtime.PageContext;
import railo.runtime.type.Array;
import railo.runtime.type.Collection;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Struct;

public final class SerializeJSON {
	private SerializeJSON() {
	}

	public static String call(PageContext pc, Object value) {
		return new Gson().toJson(plain(value));
	}

	/** Structs and arrays as the maps and lists that Gson writes. */
	private static Object plain(Object value) {
		if (value instanceof Struct) {
			Map<String, Object> map = new LinkedHashMap<>();
			for (Collection.Key key : ((Struct) value).keys()) map.put(key.getString(), plain(((Struct) value).get(key, null)));
			return map;
		}
		if (value instanceof Array) {
			List<Object> list = new ArrayList<>();
			for (int i = 1; i <= ((Array) value).size(); i++) list.add(plain(((Array) value).get(KeyImpl.intern(Integer.toString(i)), null)));
			return list;
		}
		return value;
	}
}
