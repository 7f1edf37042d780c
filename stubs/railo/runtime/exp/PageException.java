// Stand-in for the engine that hosts the pages: the error that engine code and pages throw.
package railo.runtime.exp;

public class PageException extends RuntimeException {
	public PageException(String message) {
		super(message);
	}

	public PageException(Throwable cause) {
		super(cause.getMessage() == null ? cause.toString() : cause.getMessage(), cause);
	}
}
