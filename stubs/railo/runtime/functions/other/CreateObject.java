// Stand-in for the engine that hosts the pages: the function CreateObject("component", name): a component relative to the calling page's package, then from the root.
package railo.runtime.functions.other;

import railo.runtime.PageContext;
import railo.runtime.exp.PageException;

public final class CreateObject {
	private CreateObject() {
	}

	public static Object call(PageContext pc, String type, String name) {
		if (!type.equalsIgnoreCase("component")) throw new PageException("type [" + type + "] is not supported");
		return pc.loadComponentPage(name, pc.getCurrentPage()).newInstance(pc, name, false);
	}
}
