// Stand-in for the engine that hosts the pages: a 1-based array.
package railo.runtime.type;

public interface Array extends Collection {
	void append(Object value);

	int size();
}
