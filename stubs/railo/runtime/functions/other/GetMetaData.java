// Stand-in for the engine that hosts the pages: the function GetMetaData, of a component: its dotted name.
package railo.runtime.functions.other;

import railo.runtime.ComponentImpl;
import railo.runtime.PageContext;
import railo.runtime.exp.PageException;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;

public final class GetMetaData {
	private GetMetaData() {
	}

	public static Struct call(PageContext pc, Object object) {
		if (!(object instanceof ComponentImpl)) throw new PageException("this stand-in gives the metadata of components only");
		Struct meta = new StructImpl();
		meta.set(KeyImpl.intern("name"), ((ComponentImpl) object).getName());
		return meta;
	}
}
