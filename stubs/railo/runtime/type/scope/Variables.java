// Stand-in for the engine that hosts the pages: the variables scope of a page or component.
package railo.runtime.type.scope;

import railo.runtime.type.StructImpl;

public final class Variables extends StructImpl {
}
