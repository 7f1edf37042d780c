// Stand-in for the engine that hosts the pages: a key that compares without regard to case.
package railo.runtime.type;

import java.util.Locale;

public final class KeyImpl implements Collection.Key {
	private final String string;
	private final String lower;

	private KeyImpl(String string) {
		this.string = string;
		this.lower = string.toLowerCase(Locale.ROOT);
	}

	public static Collection.Key intern(String string) {
		return new KeyImpl(string);
	}

	public String getString() {
		return string;
	}

	public String getLowerString() {
		return lower;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Collection.Key && lower.equals(((Collection.Key) other).getLowerString());
	}

	@Override
	public int hashCode() {
		return lower.hashCode();
	}

	@Override
	public String toString() {
		return string;
	}
}
