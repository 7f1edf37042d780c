// Stand-in for the engine that hosts the pages: a struct, keys in the order they were set.
package railo.runtime.type;

import java.util.List;

public interface Struct extends Collection {
	List<Collection.Key> keys();
}
