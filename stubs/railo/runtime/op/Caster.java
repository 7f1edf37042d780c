// Stand-in for the engine that hosts the pages: casts with CFML's rules. A whole number prints without ".0";
// booleans come from true/false/yes/no and numbers; null is the empty string.
package railo.runtime.op;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import railo.runtime.exp.PageException;
import railo.runtime.type.Array;
import railo.runtime.type.Collection;
import railo.runtime.type.Query;
import railo.runtime.type.Struct;

public final class Caster {
	private Caster() {
	}

	public static String toString(Object o) {
		if (o == null) return "";
		if (o instanceof String) return (String) o;
		if (o instanceof Number) return toString(((Number) o).doubleValue());
		// A Date prints here through Java's Date.toString, unlike Railo, which writes a date-time
		// in its own CFML date string form.
		if (o instanceof Boolean || o instanceof Date) return o.toString();
		throw new PageException("Can't cast Complex Object Type [" + o.getClass().getSimpleName() + "] to String");
	}

	public static String toString(double d) {
		return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
	}

	public static Double toDouble(double d) {
		return Double.valueOf(d);
	}

	public static Double toDouble(Object o) {
		return Double.valueOf(toDoubleValue(o));
	}

	public static double toDoubleValue(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Boolean) return ((Boolean) o) ? 1 : 0;
		Double d = o instanceof String ? parse((String) o) : null;
		if (d == null) throw new PageException("can't cast [" + toString(o) + "] to a number value");
		return d;
	}

	/** The number that a string holds, or null. */
	public static Double parse(String s) {
		try {
			// Double.valueOf also accepts forms such as "NaN", "Infinity" and a trailing d or f
			// ("1d"), so this stub counts them as numbers, unlike Railo's own number parsing,
			// which does not.
			return s.isBlank() ? null : Double.valueOf(s.trim());
		}
		catch (NumberFormatException e) {
			return null;
		}
	}

	public static Boolean toBoolean(boolean b) {
		return Boolean.valueOf(b);
	}

	public static boolean toBooleanValue(Object o) {
		if (o instanceof Boolean) return (Boolean) o;
		if (o instanceof Number) return ((Number) o).doubleValue() != 0;
		if (o instanceof String) {
			String s = ((String) o).trim();
			if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes")) return true;
			if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("no")) return false;
			Double d = parse(s);
			if (d != null) return d != 0;
		}
		throw new PageException("can't cast [" + (o instanceof String ? o : typeName(o)) + "] to a boolean value");
	}

	public static Struct toStruct(Object o) {
		if (o instanceof Struct) return (Struct) o;
		throw new PageException("can't cast [" + typeName(o) + "] to a struct");
	}

	public static Array toArray(Object o) {
		if (o instanceof Array) return (Array) o;
		throw new PageException("can't cast [" + typeName(o) + "] to an array");
	}

	public static Query toQuery(Object o) {
		if (o instanceof Query) return (Query) o;
		throw new PageException("can't cast [" + typeName(o) + "] to a query");
	}

	/** A struct gives its key names. */
	public static Iterator<String> toIterator(Object o) {
		List<String> names = new ArrayList<>();
		for (Collection.Key key : toStruct(o).keys()) names.add(key.getString());
		return names.iterator();
	}

	public static PageException toPageException(Throwable t) {
		return t instanceof PageException ? (PageException) t : new PageException(t);
	}

	/** Casts to a declared argument or param type; "any" keeps the value. */
	public static Object castTo(String type, Object o) {
		switch (type.toLowerCase()) {
			case "string": return toString(o);
			case "boolean": return toBoolean(toBooleanValue(o));
			case "numeric": return toDouble(o);
			case "struct": return toStruct(o);
			case "array": return toArray(o);
			case "query": return toQuery(o);
			// Any other declared type, such as date or a component name, passes the value through
			// unchanged in this stub, unlike Railo, whose castTo also checks or converts those
			// types.
			default: return o;
		}
	}

	private static String typeName(Object o) {
		return o == null ? "null" : o.getClass().getSimpleName();
	}
}
