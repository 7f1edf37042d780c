/*
 * Runs three demonstrations in a row and prints their results to standard output. wizard builds
 * steps, a group and its items through ExtensionConfig and ExtensionGroup. ddns drives the DDNS
 * plug-in's actions as the admin does, following redirects and rendering each action's view, then
 * starts a second engine to show what the saved settings bring back. debugOutput fills a query
 * with four runs and renders the debug output page under different cookies. Each demonstration
 * makes its own PageContext, and output drains what the pages wrote, so each printed block belongs
 * to one step.
 */
package example;

import java.io.File;
import java.util.StringJoiner;

import railo.runtime.PageContext;
import railo.runtime.PageContextImpl;
import railo.runtime.config.ConfigImpl;
import railo.runtime.exp.PageException;
import railo.runtime.functions.other.CreateObject;
import railo.runtime.op.Caster;
import railo.runtime.type.Array;
import railo.runtime.type.Collection;
import railo.runtime.type.FunctionValueImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.QueryImpl;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;

/**
 * The start: plays the engine and the admin around the pages, and prints what they compute. The engine here
 * is the stand-in in stubs/.
 */
public final class Main {
	/**
	 * Column order of the query built in debugOutput; each row array there lists its values in
	 * this order.
	 */
	private static final String[] QUERY_COLUMNS = { "name", "datasource", "time", "count", "src", "sql" };
	/**
	 * The item fields printItems shows for each item, in this order.
	 */
	private static final String[] ITEM_FIELDS = { "type", "name", "value", "selected", "label", "description" };

	private Main() {
	}

	public static void main(String[] args) {
		wizard();
		ddns();
		debugOutput();
	}

	private static Collection.Key key(String name) {
		return KeyImpl.intern(name);
	}

	/**
	 * Calls a component function by name with positional arguments and returns its result.
	 */
	private static Object call(PageContext pc, Object component, String function, Object... args) {
		return pc.getFunction(component, key(function), args);
	}

	/** A struct or array with its values as the pages print them. */
	private static String dump(Object value) {
		// Struct keys print in lower case whatever case they were set with. Values are dumped
		// recursively, so nested structs and arrays show in full.
		if (value instanceof Struct) {
			StringJoiner entries = new StringJoiner(", ", "{", "}");
			for (Collection.Key key : ((Struct) value).keys()) entries.add(key.getLowerString() + "=" + dump(((Struct) value).get(key, null)));
			return entries.toString();
		}
		// Anything that is neither a struct nor an array, such as a string or a number, is printed
		// through Caster.toString.
		if (!(value instanceof Array)) return Caster.toString(value);
		StringJoiner items = new StringJoiner(", ", "[", "]");
		// Arrays are 1-based, so the loop runs from 1 to size; an array holding a and b prints [a,
		// b].
		for (int i = 1; i <= ((Array) value).size(); i++) items.add(dump(((Array) value).get(key(Integer.toString(i)))));
		return items.toString();
	}

	/** What the page context wrote since the last call, without blank lines. */
	private static String output(PageContext pc) {
		// (?m) makes ^ match at every line start, so each line of only whitespace is dropped
		// together with its line break, and trim then removes what is left at the ends.
		String text = pc.getOut().getString().replaceAll("(?m)^\\s*\\n", "").trim();
		// Clearing the buffer makes the next call see only output written after this one.
		pc.getOut().clearBody();
		return text;
	}

	private static void wizard() {
		System.out.println("== Extension wizard: steps");
		PageContext pc = new PageContextImpl(new ConfigImpl());
		Object config = CreateObject.call(pc, "component", "admin.extension.ExtensionConfig");
		// The second step is created without arguments, so the printout shows what a step holds
		// when label and description are left out.
		call(pc, config, "createStep", "Install", "Choose the parts to install");
		call(pc, config, "createStep");
		Array steps = Caster.toArray(call(pc, config, "getSteps"));
		for (int i = 1; i <= steps.size(); i++) {
			Object step = pc.get(steps, Integer.toString(i));
			System.out.println("step " + i + ": label=[" + Caster.toString(pc.get(step, key("label")))
					+ "] description=[" + Caster.toString(pc.get(step, key("description"))) + "]");
		}

		System.out.println("== Extension wizard: group and items");
		// The result of init is kept as the group, so this relies on init returning the instance.
		Object group = call(pc, CreateObject.call(pc, "component", "admin.extension.ExtensionGroup"), "init", "Server", "Settings");
		// Only type and name are passed here, so the other four item fields are left out.
		call(pc, group, "createItem", "text", "port");
		call(pc, group, "createItem", "checkbox", "ssl", "yes", "true", "Use SSL", "Connect over SSL");
		printItems(pc, group);
		call(pc, group, "setLabel", "Server settings");
		call(pc, group, "setDescription", "Where the server listens");
		System.out.println("getLabel: " + call(pc, group, "getLabel") + ", getDescription: " + call(pc, group, "getDescription"));
		try {
			// Named arguments go through getFunctionWithNamedValues. A PageException here is
			// printed and the run goes on, and the printItems call after it shows the item count
			// once more.
			pc.getFunctionWithNamedValues(group, key("createItem"), new Object[] { FunctionValueImpl.newInstance(key("type"), "text") });
		}
		catch (PageException e) {
			System.out.println("createItem(type=\"text\") without a name: " + e.getMessage());
		}
		printItems(pc, group);
	}

	private static void printItems(PageContext pc, Object group) {
		Array items = Caster.toArray(call(pc, group, "getItems"));
		System.out.println(items.size() + " items");
		for (int i = 1; i <= items.size(); i++) {
			StringBuilder line = new StringBuilder("item " + i + ":");
			for (String field : ITEM_FIELDS) line.append(' ').append(field).append("=[").append(Caster.toString(pc.get(pc.get(items, Integer.toString(i)), key(field)))).append(']');
			System.out.println(line);
		}
	}

	private static void ddns() {
		ConfigImpl engine = new ConfigImpl();
		// Prints the absolute folder that the plugin-data mapping points to, where the plug-in's
		// JSON is written.
		System.out.println("== DDNS plug-in: init and overview (settings saved in " + new File(engine.getMapping("plugin-data")).getAbsolutePath() + ")");
		PageContext pc = adminRequest(engine);
		Struct lang = new StructImpl();
		lang.set(key("description"), "Keeps your host name pointing at this server. Sign in at {link}.");
		lang.set(key("signup"), "No account yet? Open {link} to register.");
		Struct app = new StructImpl();
		Object plugin = CreateObject.call(pc, "component", "admin.plugin.ddns.action");
		call(pc, plugin, "init", lang, app);
		System.out.println("lang: " + dump(lang));
		// The overview action gets an empty struct as req, and its view then reads req.ddns.
		adminAction(pc, plugin, "overview", lang, app, new StructImpl());

		System.out.println("== DDNS plug-in: update, enabled");
		Struct form = new StructImpl();
		form.set(key("id"), "host-4711");
		form.set(key("enabled"), "true");
		// proxyserver holds only spaces and the other proxy fields are empty, to show how update
		// treats blank proxy settings.
		form.set(key("proxyserver"), "  ");
		form.set(key("proxyport"), "");
		form.set(key("proxyuser"), "");
		form.set(key("proxypassword"), "");
		adminAction(pc, plugin, "update", lang, app, form);
		printScheduledTasks(engine);

		System.out.println("== DDNS plug-in: update, without enabled");
		form = new StructImpl();
		form.set(key("id"), "host-4711");
		// This form has no enabled key at all, as a browser posts it for an unchecked box.
		for (String field : new String[] { "proxyserver", "proxyport", "proxyuser", "proxypassword" }) form.set(key(field), "");
		adminAction(pc, plugin, "update", lang, app, form);
		printScheduledTasks(engine);

		System.out.println("== DDNS plug-in: a new engine run loads the saved settings");
		// A new ConfigImpl and PageContext are used with an empty app struct, so whatever init
		// puts into nextApp.ddns shows what it loaded.
		PageContext next = adminRequest(new ConfigImpl());
		Struct nextApp = new StructImpl();
		call(next, CreateObject.call(next, "component", "admin.plugin.ddns.action"), "init", new StructImpl(), nextApp);
		System.out.println("app.ddns: " + dump(nextApp.get(key("ddns"))));
	}

	private static void printScheduledTasks(ConfigImpl engine) {
		// Prints only the first task's values, or none when the engine holds no tasks.
		System.out.println("scheduled tasks: " + (engine.getScheduledTasks().isEmpty() ? "none" : dump(engine.getScheduledTasks().values().iterator().next())));
	}

	private static PageContext adminRequest(ConfigImpl engine) {
		PageContext pc = new PageContextImpl(engine);
		// Each admin request carries a session language and a client address, and both are set
		// before any action runs.
		pc.sessionScope().set(key("railo_admin_lang"), "en");
		pc.cgiScope().set(key("remote_addr"), "127.0.0.1");
		return pc;
	}

	/** As the admin does: runs the action, follows a redirect, else shows the action's view with lang, app and req. */
	private static void adminAction(PageContext pc, Object plugin, String action, Struct lang, Struct app, Struct req) {
		// Every action receives lang, app and req, in this order.
		Object result = call(pc, plugin, action, lang, app, req);
		// Discards what the action itself wrote, so only the view's output is printed below.
		output(pc);
		if (result instanceof String && ((String) result).startsWith("redirect:")) {
			System.out.println(action + " returned " + result);
			// The text after redirect: names the next action, which runs with a fresh empty req;
			// for example, redirect:overview runs overview.
			adminAction(pc, plugin, ((String) result).substring("redirect:".length()), lang, app, new StructImpl());
			return;
		}
		System.out.println(action + ": app.ddns " + dump(app.get(key("ddns"))) + ", req.ddns " + dump(req.get(key("ddns"))));
		// The view reads lang, app and req from the variables scope, so they are set before the
		// include. The view file is picked by action name, for example overview.cfm.
		pc.variablesScope().set(key("lang"), lang);
		pc.variablesScope().set(key("app"), app);
		pc.variablesScope().set(key("req"), req);
		pc.doInclude("/admin/plugin/ddns/" + action + ".cfm");
		System.out.println(output(pc));
	}

	private static void debugOutput() {
		// Four runs over the same four queries: no cookies, a limit of two queries, display option
		// 32, and hidden statements with sort order 2.
		debugOutput("first visit, no cookies", false);
		debugOutput("cookie outputMaxQueries 2", false, "outputMaxQueries", "2");
		debugOutput("cookie display_options 32 (plain SQL)", false, "display_options", "32");
		debugOutput("bHideStatements, cookie query_sortOrder 2 (totals by name)", true, "query_sortOrder", "2");
	}

	/** As the engine does at the end of a request: the request's queries in the order that they ran, its cookies, then the debug output. */
	private static void debugOutput(String title, boolean hideStatements, String... cookies) {
		System.out.println("== Debug output, queries: " + title);
		PageContext pc = new PageContextImpl(new ConfigImpl());
		// Rows are added in the order they ran, and the debug page reorders them only when
		// query_sortOrder asks for it.
		QueryImpl queries = new QueryImpl(QUERY_COLUMNS);
		Object[][] rows = {
				{ "getUsers", "shop", 12.0, 3.0, "/shop/users.cfm", "  select id, name from users  " },
				{ "getOrders", "shop", 20.0, 7.0, "/shop/orders.cfm", "SELECT * FROM orders WHERE customer = 42" },
				{ "saveLog", "logs", 5.0, 0.0, "/shop/log.cfm", "INSERT INTO log (msg) VALUES ('visit')" },
				{ "getUsers", "shop", 8.0, 1.0, "/shop/users.cfm", "SELECT name FROM users WHERE id = 7" } };
		for (Object[] row : rows) {
			int r = queries.addRow();
			// addRow returns the new row's number, and setAt fills that row by column name from
			// QUERY_COLUMNS.
			for (int c = 0; c < row.length; c++) queries.setAt(QUERY_COLUMNS[c], r, row[c]);
		}
		pc.variablesScope().set(key("queries"), queries);
		pc.cgiScope().set(key("script_name"), "/shop/index.cfm");
		// cookies comes as name and value pairs, so the loop steps by two. An odd count makes
		// cookies[i + 1] throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < cookies.length; i += 2) pc.cookieScope().set(key(cookies[i]), cookies[i + 1]);
		// bHideStatements is set only when asked for; otherwise the page's param sets it to false.
		if (hideStatements) pc.variablesScope().set(key("bHideStatements"), Boolean.TRUE);
		pc.doInclude("/templates/display/debugging_console_output.cfm");
		System.out.println(output(pc));
		// request._debugQueryInfo is printed only for the run with hidden statements.
		if (hideStatements) System.out.println("request._debugQueryInfo: " + dump(pc.requestScope().get(key("_debugQueryInfo"))));
	}
}
