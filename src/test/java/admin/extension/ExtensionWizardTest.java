/*
 * Tests the ExtensionConfig and ExtensionGroup components by creating them through one PageContext
 * and calling their functions by name. The helpers call, field and list wrap the context's
 * getFunction and get, so each test reads as plain calls on a component. list casts a getter's
 * result to an Array, whose entries are read with the keys "1", "2" and so on. The tests cover the
 * values each factory function stores, its defaults when arguments are left out, the order in
 * which results are appended, and a call that must fail without adding anything.
 */
package admin.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import railo.runtime.PageContext;
import railo.runtime.PageContextImpl;
import railo.runtime.config.ConfigImpl;
import railo.runtime.exp.PageException;
import railo.runtime.functions.other.CreateObject;
import railo.runtime.op.Caster;
import railo.runtime.type.Array;
import railo.runtime.type.FunctionValueImpl;
import railo.runtime.type.KeyImpl;

public class ExtensionWizardTest {
	/**
	 * JUnit 4 creates a new instance of the class for each test method, so each test gets a fresh
	 * context and fresh components.
	 */
	private final PageContext pc = new PageContextImpl(new ConfigImpl());

	/**
	 * The arguments are passed by position, so leaving trailing ones out is how the tests reach a
	 * function's defaults.
	 */
	private Object call(Object component, String function, Object... args) {
		return pc.getFunction(component, KeyImpl.intern(function), args);
	}

	private Object field(Object component, String name) {
		return pc.get(component, KeyImpl.intern(name));
	}

	private Array list(Object component, String getter) {
		return Caster.toArray(call(component, getter));
	}

	@Test
	public void createStepInitsAppendsAndReturnsTheStep() {
		Object config = CreateObject.call(pc, "component", "admin.extension.ExtensionConfig");
		Object step = call(config, "createStep", "Install", "Pick the parts");
		assertEquals("Install", field(step, "label"));
		assertEquals("Pick the parts", field(step, "description"));
		// With no arguments, createStep must still return a step, with both label and description
		// set to empty strings.
		Object empty = call(config, "createStep");
		assertEquals("", field(empty, "label"));
		assertEquals("", field(empty, "description"));
		Array steps = list(config, "getSteps");
		assertEquals(2, steps.size());
		// assertSame shows that getSteps holds the very objects createStep returned, in call
		// order: the first call is at "1" and the empty one at "2".
		assertSame(step, pc.get(steps, "1"));
		assertSame(empty, pc.get(steps, "2"));
		// A second, new ExtensionConfig reports no steps, so the two steps above are not shared
		// between instances.
		assertEquals(0, list(CreateObject.call(pc, "component", "admin.extension.ExtensionConfig"), "getSteps").size());
	}

	@Test
	public void groupKeepsItemsLabelAndDescription() {
		Object group = call(CreateObject.call(pc, "component", "admin.extension.ExtensionGroup"), "init", "Server", "Settings");
		// The selected argument is passed as the string "true" and must come back as Boolean.TRUE.
		Object item = call(group, "createItem", "checkbox", "ssl", "yes", "true", "Use SSL", "Over SSL");
		assertEquals("checkbox", field(item, "type"));
		assertEquals("ssl", field(item, "name"));
		assertEquals("yes", field(item, "value"));
		assertEquals(Boolean.TRUE, field(item, "selected"));
		assertEquals("Use SSL", field(item, "label"));
		assertEquals("Over SSL", field(item, "description"));
		assertSame(item, pc.get(list(group, "getItems"), "1"));
		assertEquals("Server", call(group, "getLabel"));
		assertEquals("Settings", call(group, "getDescription"));
		call(group, "setLabel", "Web");
		call(group, "setDescription", "Ports");
		assertEquals("Web", call(group, "getLabel"));
		assertEquals("Ports", call(group, "getDescription"));
	}

	@Test
	public void createItemDefaultsValueSelectedLabelAndDescription() {
		Object group = call(CreateObject.call(pc, "component", "admin.extension.ExtensionGroup"), "init", "Server", "Settings");
		// Only type and name are given here, so label falls back to the name "port", selected to
		// FALSE, and value and description to "".
		Object item = call(group, "createItem", "text", "port");
		assertEquals("", field(item, "value"));
		assertEquals(Boolean.FALSE, field(item, "selected"));
		assertEquals("port", field(item, "label"));
		assertEquals("", field(item, "description"));
	}

	@Test
	public void createItemWithoutNameFailsAndAddsNoItem() {
		Object group = call(CreateObject.call(pc, "component", "admin.extension.ExtensionGroup"), "init", "Server", "Settings");
		try {
			// Passing type as the only named value leaves name out entirely; a positional call
			// could not skip name while giving type.
			pc.getFunctionWithNamedValues(group, KeyImpl.intern("createItem"),
					new Object[] { FunctionValueImpl.newInstance(KeyImpl.intern("type"), "text") });
			fail("createItem ran without a name");
		}
		catch (PageException e) {
			// The error message must name the missing argument in square brackets.
			assertTrue(e.getMessage(), e.getMessage().contains("[name]"));
		}
		// The item list is still empty afterwards, so the failure happens before any item is
		// appended.
		assertEquals(0, list(group, "getItems").size());
	}
}
