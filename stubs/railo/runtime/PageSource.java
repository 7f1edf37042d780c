// Stand-in for the engine that hosts the pages: a page's path and the lookup of its compiled class by name.
// A page dir/Name.ext is class dir.name_ext$cf (lower case, each character outside a-z and 0-9 turned into
// "_"), or that name with digits before "$cf".
package railo.runtime;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import railo.runtime.exp.PageException;

public final class PageSource {
	private static final Map<String, Page> PAGES = new ConcurrentHashMap<>();
	private final String realPath;

	/** realPath is from the root, like /dir/Name.ext. */
	public PageSource(String realPath) {
		this.realPath = URI.create("/").resolve(realPath.replace(" ", "%20")).normalize().getPath();
	}

	public String getRealpath() {
		return realPath;
	}

	/** A path relative to this page's folder, or from the root where it starts with "/". */
	public PageSource getRealPage(String path) {
		return new PageSource(path.startsWith("/") ? path : realPath.substring(0, realPath.lastIndexOf('/') + 1) + path);
	}

	public Page loadPage() {
		Page page = loadPage(null);
		if (page == null) throw new PageException("Page [" + realPath + "] not found");
		return page;
	}

	/** The page, or defaultValue where no class has its name. */
	public Page loadPage(Page defaultValue) {
		String[] parts = realPath.substring(1).split("/");
		StringBuilder pkg = new StringBuilder();
		for (int i = 0; i < parts.length - 1; i++) pkg.append(i == 0 ? "" : ".").append(parts[i]);
		String name = parts[parts.length - 1].toLowerCase().replaceAll("[^a-z0-9]", "_");
		String prefix = pkg.length() == 0 ? "" : pkg + ".";
		String className = find(prefix + name + "$cf", pkg.toString(), name);
		if (className == null) return defaultValue;
		return PAGES.computeIfAbsent(className, c -> {
			try {
				return (Page) Class.forName(c).getConstructor(PageSource.class).newInstance(this);
			}
			catch (ReflectiveOperationException e) {
				throw new PageException(e);
			}
		});
	}

	private static String find(String className, String pkg, String name) {
		try {
			Class.forName(className);
			return className;
		}
		catch (ClassNotFoundException e) {
			for (String simple : classesIn(pkg)) {
				if (simple.matches(java.util.regex.Pattern.quote(name) + "\\d+\\$cf")) return (pkg.isEmpty() ? "" : pkg + ".") + simple;
			}
			return null;
		}
	}

	/** The simple names of the classes in a package, from the folders on the class path. */
	private static List<String> classesIn(String pkg) {
		List<String> names = new ArrayList<>();
		try {
			for (URL url : Collections.list(PageSource.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
				String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
				if (files != null) Collections.addAll(names, files);
			}
		}
		catch (Exception e) {
			throw new PageException(e);
		}
		names.replaceAll(n -> n.endsWith(".class") ? n.substring(0, n.length() - 6) : n);
		return names;
	}
}
