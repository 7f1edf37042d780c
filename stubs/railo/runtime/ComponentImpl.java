// Stand-in for the engine that hosts the pages: a component instance. It is its own public scope (THIS); its
// variables hold THIS and its functions. A base named in extends (a first name part that is a mapping stands
// for the root) gives the component its functions before the component's own.
package railo.runtime;

import railo.runtime.type.Collection;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;
import railo.runtime.type.UDFImpl;
import railo.runtime.type.UDFProperties;
import railo.runtime.type.scope.Variables;

public final class ComponentImpl extends StructImpl {
	private static final Collection.Key THIS = KeyImpl.intern("THIS");
	private final ComponentPage page;
	private final Boolean output;
	private final String extendsName;
	private final Variables variables = new Variables();

	public ComponentImpl(ComponentPage page, Boolean output, boolean synchronizedAccess, String extendsName,
			String implementsName, String hint, String displayName, String callPath, boolean realPath, String style,
			boolean persistent, boolean accessors, Struct meta) {
		this.page = page;
		this.output = output;
		this.extendsName = extendsName;
		variables.set(THIS, this);
	}

	/** Called by each page that builds this component; the first one loads the base it extends. */
	public void init(PageContext pc, ComponentPage current) {
		if (current == page && !extendsName.isEmpty()) pc.loadComponentPage(extendsName, page).initComponent(pc, this);
	}

	public boolean getOutput() {
		return Boolean.TRUE.equals(output);
	}

	/** Runs the body with the component's variables; returns the variables before. */
	public Variables beforeCall(PageContext pc) {
		Variables before = pc.variablesScope();
		pc.pushFrame(variables, null, null, page);
		return before;
	}

	public void afterConstructor(PageContext pc, Variables before) {
		pc.popFrame();
	}

	public void registerUDF(Collection.Key name, UDFProperties properties) {
		UDFImpl udf = new UDFImpl(properties, this);
		set(name, udf);
		variables.set(name, udf);
	}

	/** Interfaces are not checked by this stand-in. */
	public void checkInterface(PageContext pc, ComponentPage page) {
	}

	public Variables getVariables() {
		return variables;
	}

	/** The dotted name, from the page's path. */
	public String getName() {
		String path = page.getPageSource().getRealpath();
		return path.substring(1, path.lastIndexOf('.')).replace('/', '.');
	}
}
