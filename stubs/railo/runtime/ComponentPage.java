// Stand-in for the engine that hosts the pages: the base of a compiled component.
package railo.runtime;

public abstract class ComponentPage extends Page {
	public abstract ComponentImpl newInstance(PageContext pc, String calledName, boolean isRealPath);

	/** Registers the component's functions on it and runs its body. */
	public abstract void initComponent(PageContext pc, ComponentImpl component);

	/** A component runs through newInstance, not as a template. */
	@Override
	public void call(PageContext pc) {
	}
}
