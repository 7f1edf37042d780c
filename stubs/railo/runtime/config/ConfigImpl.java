// Stand-in for the engine that hosts the pages: what one engine run shares between its page contexts: the
// mappings and the scheduler's tasks. The mapping "plugin-data" is the folder that the system property
// plugin.data names (plugin-data in the working folder where it is not set).
package railo.runtime.config;

import java.util.LinkedHashMap;
import java.util.Map;

import railo.runtime.type.Struct;

public final class ConfigImpl {
	private final Map<String, String> mappings = new LinkedHashMap<>();
	private final Map<String, Struct> scheduledTasks = new LinkedHashMap<>();

	public ConfigImpl() {
		mappings.put("railo-context", ".");
		mappings.put("plugin-data", System.getProperty("plugin.data", "plugin-data"));
	}

	/** The folder of a mapping, or null where there is none of that name. */
	public String getMapping(String name) {
		return mappings.get(name.toLowerCase());
	}

	/** The scheduler's tasks by lower-case name, each with the attributes it was given. */
	public Map<String, Struct> getScheduledTasks() {
		return scheduledTasks;
	}
}
