// Stand-in for the engine that hosts the pages: one request. It holds the scopes, the output buffers, the stack
// of page and function frames, and the lookups, calls and includes that compiled pages make.
package railo.runtime;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import railo.runtime.config.ConfigImpl;
import railo.runtime.exp.PageException;
import railo.runtime.ext.tag.TagImpl;
import railo.runtime.op.Caster;
import railo.runtime.type.Collection;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Query;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;
import railo.runtime.type.UDF;
import railo.runtime.type.scope.Undefined;
import railo.runtime.type.scope.Variables;
import railo.runtime.writer.BodyContentImpl;

public class PageContext {
	private static final class Frame {
		final Variables variables;
		final Struct local;
		final Struct arguments;
		final Page page;

		Frame(Variables variables, Struct local, Struct arguments, Page page) {
			this.variables = variables;
			this.local = local;
			this.arguments = arguments;
			this.page = page;
		}
	}

	private final ConfigImpl config;
	private final Deque<Frame> frames = new ArrayDeque<>();
	private final Undefined undefined = new Undefined(this);
	private final Struct request = new StructImpl(), cookie = new StructImpl(), cgi = new StructImpl(),
			url = new StructImpl(), session = new StructImpl();
	private BodyContentImpl out = new BodyContentImpl(null);

	public PageContext(ConfigImpl config) {
		this.config = config;
		frames.push(new Frame(new Variables(), null, null, null));
	}

	public ConfigImpl getConfig() {
		return config;
	}

	public void pushFrame(Variables variables, Struct local, Struct arguments, Page page) {
		frames.push(new Frame(variables, local, arguments, page));
	}

	public void popFrame() {
		frames.pop();
	}

	public Undefined us() {
		return undefined;
	}

	public Variables variablesScope() {
		return frames.peek().variables;
	}

	/** Null outside a function. */
	public Struct localScope() {
		return frames.peek().local;
	}

	/** Null outside a function. */
	public Struct argumentsScope() {
		return frames.peek().arguments;
	}

	public Struct requestScope() {
		return request;
	}

	public Struct cookieScope() {
		return cookie;
	}

	public Struct cgiScope() {
		return cgi;
	}

	public Struct urlScope() {
		return url;
	}

	public Struct sessionScope() {
		return session;
	}

	/** The scope that a first name part stands for, or null. */
	private Collection scope(String name) {
		switch (name.toLowerCase()) {
			case "variables": return variablesScope();
			case "local": return localScope();
			case "arguments": return argumentsScope();
			case "request": return request;
			case "cookie": return cookie;
			case "cgi": return cgi;
			case "url": return url;
			case "session": return session;
			default: return null;
		}
	}

	/** Where a dotted name starts: the scope that its first part names, else the unscoped lookup. */
	private Collection root(String[] names) {
		Collection scope = names.length > 1 ? scope(names[0]) : null;
		return scope != null ? scope : undefined;
	}

	/** The value of a dotted name, or defaultValue where a part is missing. */
	public Object getVariable(String[] names, Object defaultValue) {
		Object value = root(names);
		for (int i = value == undefined ? 0 : 1; i < names.length && value != null; i++) {
			value = value instanceof Collection ? ((Collection) value).get(KeyImpl.intern(names[i]), null) : null;
		}
		return value == null ? defaultValue : value;
	}

	/** Sets a dotted name to defaultValue where it is missing, else checks that it is of the type. */
	public void param(String type, String name, Object defaultValue) {
		String[] names = name.split("\\.");
		Object parent = root(names);
		for (int i = parent == undefined ? 0 : 1; i < names.length - 1; i++) parent = touch(parent, KeyImpl.intern(names[i]));
		Collection.Key last = KeyImpl.intern(names[names.length - 1]);
		Object value = collection(parent).get(last, null);
		if (value == null) collection(parent).set(last, defaultValue);
		else Caster.castTo(type, value);
	}

	private static Collection collection(Object o) {
		if (o instanceof Collection) return (Collection) o;
		throw new PageException("can't use [" + Caster.toString(o) + "] as a collection");
	}

	public Object get(Object coll, Collection.Key key) {
		return collection(coll).get(key);
	}

	public Object get(Object coll, String key) {
		return get(coll, KeyImpl.intern(key));
	}

	public Object getCollection(Object coll, Collection.Key key) {
		return get(coll, key);
	}

	public Object getCollection(Object coll, String key) {
		return get(coll, key);
	}

	/** The value at the key, or a new empty struct put there. */
	public Object touch(Object coll, Collection.Key key) {
		Object value = collection(coll).get(key, null);
		return value != null ? value : collection(coll).set(key, new StructImpl());
	}

	public Object set(Object coll, Collection.Key key, Object value) {
		return collection(coll).set(key, value);
	}

	public Object set(Object coll, String key, Object value) {
		return set(coll, KeyImpl.intern(key), value);
	}

	public Query getQuery(String name) {
		return Caster.toQuery(undefined.get(KeyImpl.intern(name)));
	}

	public Object getFunction(Object coll, Collection.Key name, Object[] args) {
		return udf(coll, name).call(this, args, false);
	}

	public Object getFunctionWithNamedValues(Object coll, Collection.Key name, Object[] args) {
		return udf(coll, name).call(this, args, true);
	}

	private UDF udf(Object coll, Collection.Key name) {
		Object value = collection(coll).get(name);
		if (value instanceof UDF) return (UDF) value;
		throw new PageException("[" + name + "] is not a function");
	}

	/** A component by dotted name: relative to the page's package, then from the root. */
	public ComponentPage loadComponentPage(String name, Page relativeTo) {
		String path = name.replace('.', '/') + ".cfc";
		int dot = name.indexOf('.');
		if (dot > 0 && config.getMapping(name.substring(0, dot)) != null) path = path.substring(dot + 1);
		else if (relativeTo != null) {
			Page page = relativeTo.getPageSource().getRealPage(path).loadPage(null);
			if (page != null) return (ComponentPage) page;
		}
		return (ComponentPage) new PageSource("/" + path).loadPage();
	}

	/** The page that runs now, or null outside any. */
	public Page getCurrentPage() {
		return frames.peek().page;
	}

	public void doInclude(String path) {
		Page current = getCurrentPage();
		Page page = (current == null ? new PageSource("/") : current.getPageSource()).getRealPage(path).loadPage();
		Frame frame = frames.peek();
		pushFrame(frame.variables, frame.local, frame.arguments, page);
		try {
			page.call(this);
		}
		catch (Throwable t) {
			throw Caster.toPageException(t);
		}
		finally {
			popFrame();
		}
	}

	public void write(String str) {
		out.print(str);
	}

	/** The writer that output goes to now; the response where no body is pushed. */
	public BodyContent getOut() {
		return out;
	}

	public BodyContent pushBody() {
		out = new BodyContentImpl(out);
		return out;
	}

	public void popBody() {
		out = (BodyContentImpl) out.getEnclosingWriter();
	}

	/** For a tag that buffers its body (EVAL_BODY_BUFFERED), pushes a body and hands it to the tag. */
	public void initBody(BodyTag tag, int state) throws javax.servlet.jsp.JspException {
		if (state == BodyTag.EVAL_BODY_BUFFERED) {
			tag.setBodyContent(pushBody());
			tag.doInitBody();
		}
	}

	/** cfoutput: this stand-in writes all output, so there is nothing to switch. */
	public void outputStart() {
	}

	public void outputEnd() {
	}

	/** A tag by class name. */
	public Tag use(String className) {
		try {
			TagImpl tag = (TagImpl) Class.forName(className).getConstructor().newInstance();
			tag.setPageContext(this);
			return tag;
		}
		catch (ReflectiveOperationException e) {
			throw new PageException(e);
		}
	}

	public void reuse(Tag tag) {
		tag.release();
	}
}
