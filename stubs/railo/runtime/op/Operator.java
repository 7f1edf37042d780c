// Stand-in for the engine that hosts the pages: CFML's operators. Two values compare as numbers where both are
// numeric, else as text without regard to case.
package railo.runtime.op;

public final class Operator {
	private Operator() {
	}

	public static int compare(Object left, Object right) {
		Double l = number(left), r = number(right);
		if (l != null && r != null) return Double.compare(l, r);
		return Integer.signum(Caster.toString(left).compareToIgnoreCase(Caster.toString(right)));
	}

	public static int compare(Object left, double right) {
		return compare(left, Double.valueOf(right));
	}

	public static int compare(double left, double right) {
		return Double.compare(left, right);
	}

	public static Double plusRef(Object left, Object right) {
		return Caster.toDoubleValue(left) + Caster.toDoubleValue(right);
	}

	public static Double minusRef(Object left, Object right) {
		return Caster.toDoubleValue(left) - Caster.toDoubleValue(right);
	}

	private static Double number(Object o) {
		if (o instanceof Number) return ((Number) o).doubleValue();
		return o instanceof String ? Caster.parse((String) o) : null;
	}
}
