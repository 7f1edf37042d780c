// Stand-in for the engine that hosts the pages: the function StructKeyExists.
package railo.runtime.functions.struct;

import railo.runtime.PageContext;
import railo.runtime.type.Collection;
import railo.runtime.type.Struct;

public final class StructKeyExists {
	private StructKeyExists() {
	}

	public static boolean call(PageContext pc, Struct struct, Collection.Key key) {
		return struct.containsKey(key);
	}
}
