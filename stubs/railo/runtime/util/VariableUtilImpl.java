// Stand-in for the engine that hosts the pages: query.recordcount.
package railo.runtime.util;

import railo.runtime.PageContext;
import railo.runtime.op.Caster;

public final class VariableUtilImpl {
	private VariableUtilImpl() {
	}

	public static Double recordcount(PageContext pc, Object query) {
		return (double) Caster.toQuery(query).getRecordcount();
	}
}
