// Stand-in for the engine that hosts the pages: the function QuerySort, ascending by one column.
package railo.runtime.functions.query;

import railo.runtime.PageContext;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Query;

public final class QuerySort {
	private QuerySort() {
	}

	public static boolean call(PageContext pc, Query query, String columnName) {
		query.sort(KeyImpl.intern(columnName));
		return true;
	}
}
