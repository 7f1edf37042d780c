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
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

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

	/** The page, or defaultValue where no class has its name; found once a path. */
	public Page loadPage(Page defaultValue) {
		Page page = PAGES.computeIfAbsent(realPath, path -> create());
		return page == null ? defaultValue : page;
	}

	private Page create() {
		String[] parts = realPath.substring(1).split("/");
		StringBuilder pkg = new StringBuilder();
		for (int i = 0; i < parts.length - 1; i++) pkg.append(i == 0 ? "" : ".").append(parts[i]);
		String className = find(pkg.toString(), parts[parts.length - 1].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "_"));
		if (className == null) return null;
		try {
			return (Page) Class.forName(className).getConstructor(PageSource.class).newInstance(this);
		}
		catch (ReflectiveOperationException e) {
			throw new PageException(e);
		}
	}

	/** The class pkg.name$cf, else one with digits before $cf, else null. */
	private static String find(String pkg, String name) {
		String prefix = pkg.isEmpty() ? "" : pkg + ".";
		try {
			return Class.forName(prefix + name + "$cf").getName();
		}
		catch (ClassNotFoundException e) {
			for (String simple : classesIn(pkg)) {
				if (simple.matches(Pattern.quote(name) + "\\d+\\$cf")) return prefix + simple;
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
