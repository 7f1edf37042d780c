// Stand-in for the engine that hosts the pages: the function DeserializeJSON, through Gson: objects become
// structs, arrays arrays, numbers doubles.
package railo.runtime.functions.conversion;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import railo.runtime.PageContext;
import railo.runtime.type.Array;
import railo.runtime.type.ArrayImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;

public final class DeserializeJSON {
	private DeserializeJSON() {
	}

	/**
	 * Takes no strictMapping argument, so an object with COLUMNS and DATA stays a struct here,
	 * unlike Railo, which turns it back into a query.
	 */
	public static Object call(PageContext pc, String json) {
		return value(JsonParser.parseString(json));
	}

	private static Object value(JsonElement element) {
		if (element.isJsonObject()) {
			Struct struct = new StructImpl();
			for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) struct.set(KeyImpl.intern(entry.getKey()), value(entry.getValue()));
			return struct;
		}
		if (element.isJsonArray()) {
			Array array = new ArrayImpl();
			for (JsonElement item : element.getAsJsonArray()) array.append(value(item));
			return array;
		}
		if (element.isJsonNull()) return null;
		JsonPrimitive primitive = element.getAsJsonPrimitive();
		if (primitive.isBoolean()) return primitive.getAsBoolean();
		return primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
	}
}
