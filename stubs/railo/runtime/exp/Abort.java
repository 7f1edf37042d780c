// Stand-in for the engine that hosts the pages: ends the request when a tag asks to skip the page.
package railo.runtime.exp;

public final class Abort extends PageException {
	private Abort() {
		super("request aborted");
	}

	public static Abort newInstance(int scope) {
		return new Abort();
	}

	public static boolean isAbort(Throwable t) {
		return t instanceof Abort;
	}
}
