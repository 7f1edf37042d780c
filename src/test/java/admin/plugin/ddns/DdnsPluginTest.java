/*
 * Tests the ddns admin plug-in component: how init rewrites language entries and fills default
 * settings, how the overview action and view present them, and how update saves them and keeps a
 * scheduled task in step. start() builds a new ConfigImpl, app struct and PageContext, with
 * session language "de" and client address 127.0.0.1. It then calls init with the language struct
 * and app. action() calls a plug-in function with an empty struct, the shared app and the request
 * struct. task() reads the task named "plugin-dnsexchange" from the current engine. Restarting
 * with start() shows that saved settings outlive both the engine and the app struct.
 */
package admin.plugin.ddns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import railo.runtime.PageContext;
import railo.runtime.PageContextImpl;
import railo.runtime.config.ConfigImpl;
import railo.runtime.functions.other.CreateObject;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;

public class DdnsPluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ConfigImpl engine;
	private PageContext pc;
	private Object plugin;
	private Struct app;

	@Before
	public void startEngine() throws Exception {
		// Each test points the plugin.data property at its own new temporary folder, so anything
		// kept there starts empty.
		System.setProperty("plugin.data", folder.newFolder("plugin-data").getPath());
		start(new StructImpl());
	}

	/** A new engine run, as the admin starts the plug-in: session language and the client's address set. */
	private void start(Struct lang) {
		// Both fields are replaced, so task() and get(app, ...) afterwards read from the new run,
		// not the earlier one.
		engine = new ConfigImpl();
		app = new StructImpl();
		pc = new PageContextImpl(engine);
		pc.sessionScope().set(KeyImpl.intern("railo_admin_lang"), "de");
		pc.cgiScope().set(KeyImpl.intern("remote_addr"), "127.0.0.1");
		plugin = CreateObject.call(pc, "component", "admin.plugin.ddns.action");
		pc.getFunction(plugin, KeyImpl.intern("init"), new Object[] { lang, app });
	}

	private Object action(String name, Struct req) {
		return pc.getFunction(plugin, KeyImpl.intern(name), new Object[] { new StructImpl(), app, req });
	}

	private static Struct form(String... fields) {
		Struct form = new StructImpl();
		for (int i = 0; i < fields.length; i += 2) form.set(KeyImpl.intern(fields[i]), fields[i + 1]);
		return form;
	}

	private Object get(Object coll, String... names) {
		for (String name : names) coll = pc.get(coll, name);
		return coll;
	}

	private Struct task() {
		return engine.getScheduledTasks().get("plugin-dnsexchange");
	}

	@Test
	public void initLinksEveryLangEntryAndDefaultsTheSettings() {
		Struct lang = form("intro", "Sign in at {link}.", "again", "{link} or {link}");
		start(lang);
		// The language "de" set in the session is part of the login path inside the link.
		String link = "<a target=\"_blank\" href=\"http://ddns-service.example/de/login.cfm\">http://ddns-service.example</a>";
		assertEquals("Sign in at " + link + ".", get(lang, "intro"));
		// Both placeholders in "again" are replaced, not just the first one.
		assertEquals(link + " or " + link, get(lang, "again"));
		assertEquals(Boolean.FALSE, get(app, "ddns", "enabled"));
		// These five settings must default to empty strings.
		for (String key : new String[] { "id", "proxyserver", "proxyport", "proxyuser", "proxypassword" }) assertEquals("", get(app, "ddns", key));
	}

	@Test
	public void overviewGivesTheViewAStrictBooleanAndTheViewShowsAForm() {
		// enabled is stored as the string "yes"; the overview must hand the view Boolean.TRUE
		// instead.
		pc.set(get(app, "ddns"), "enabled", "yes");
		pc.set(get(app, "ddns"), "id", "host<1>");
		Struct req = new StructImpl();
		action("overview", req);
		assertEquals(Boolean.TRUE, get(req, "ddns", "enabled"));
		// The buffer is cleared so that the string read below holds only what the included view
		// writes.
		pc.getOut().clearBody();
		// The view reads req from the variables scope of the page that includes it.
		pc.variablesScope().set(KeyImpl.intern("req"), req);
		pc.doInclude("/admin/plugin/ddns/overview.cfm");
		String view = pc.getOut().getString();
		assertTrue(view, view.contains("<form action=\"?pluginAction=update\" method=\"post\">"));
		// The id is HTML-escaped in the field, so host<1> shows as host&lt;1&gt;.
		assertTrue(view, view.contains("name=\"id\" value=\"host&lt;1&gt;\""));
		assertTrue(view, view.contains("name=\"enabled\" value=\"true\" checked>"));
		for (String field : new String[] { "proxyserver", "proxyport", "proxyuser", "proxypassword" }) assertTrue(field, view.contains("name=\"" + field + "\""));
	}

	@Test
	public void updateSavesAndSchedulesTheHourlyTask() {
		// In the task, a proxy server of only spaces becomes "" and an empty port becomes the
		// number 80.0. The app settings keep the port exactly as the form gave it, "". The task
		// URL combines the id h1 with the client address, and the interval of 3600 seconds makes
		// it run hourly.
		Object result = action("update", form("id", "h1", "enabled", "true", "proxyserver", "  ", "proxyport", "", "proxyuser", "bob", "proxypassword", ""));
		assertEquals("redirect:overview", result);
		assertEquals("http://ddns-service.example/int.cfm?id=h1&IP=127.0.0.1", get(task(), "url"));
		assertEquals("3600", get(task(), "interval"));
		assertEquals("update", get(task(), "action"));
		assertEquals("", get(task(), "proxyserver"));
		assertEquals("bob", get(task(), "proxyuser"));
		assertEquals(80.0, get(task(), "proxyport"));
		assertEquals("", get(app, "ddns", "proxyport"));

		// A new engine and an empty app struct still see h1, enabled and bob, so update must have
		// stored the settings beyond the app struct.
		start(new StructImpl());
		assertEquals("h1", get(app, "ddns", "id"));
		assertEquals(Boolean.TRUE, get(app, "ddns", "enabled"));
		assertEquals("bob", get(app, "ddns", "proxyuser"));
	}

	@Test
	public void updateHandsANumericPortOn() {
		action("update", form("id", "h1", "enabled", "true", "proxyserver", "proxy.local", "proxyport", "8080", "proxyuser", "", "proxypassword", ""));
		// A numeric port is passed on unchanged as the string "8080", unlike the empty port that
		// became 80.0.
		assertEquals("8080", get(task(), "proxyport"));
		assertEquals("proxy.local", get(task(), "proxyserver"));
	}

	@Test
	public void updateReadsTheFormWhateverTheDefaultLocale() {
		Locale before = Locale.getDefault();
		// In the Turkish locale, "ID".toLowerCase() gives a dotless i, so any matching of form
		// keys that depended on the default locale would miss "id". The form here uses only
		// upper-case names.
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			action("update", form("ID", "h1", "PROXYSERVER", "", "PROXYPORT", "", "PROXYUSER", "", "PROXYPASSWORD", ""));
			assertEquals("h1", get(app, "ddns", "id"));
		}
		finally {
			// The default locale is shared by the whole JVM, so it is restored even if the
			// assertion fails.
			Locale.setDefault(before);
		}
	}

	@Test
	public void updateWithoutEnabledDeletesTheTask() {
		action("update", form("id", "h1", "enabled", "true", "proxyserver", "", "proxyport", "", "proxyuser", "", "proxypassword", ""));
		// The second form leaves out enabled, which is how an unchecked box arrives. This must
		// delete the task and store enabled as FALSE.
		action("update", form("id", "h1", "proxyserver", "", "proxyport", "", "proxyuser", "", "proxypassword", ""));
		assertFalse(engine.getScheduledTasks().containsKey("plugin-dnsexchange"));
		assertEquals(Boolean.FALSE, get(app, "ddns", "enabled"));
	}
}
