// Stand-in for the engine that hosts the pages: an output buffer; with no enclosing writer it is the response.
package railo.runtime.writer;

import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

/**
 * Keeps all printed output in an in-memory buffer that is never full, until getString, getReader
 * or writeOut reads it; flush does nothing in this stub, unlike the servlet API's BodyContent,
 * whose flush always throws an IOException.
 */
public final class BodyContentImpl extends BodyContent {
	private final StringBuilder buffer = new StringBuilder();

	public BodyContentImpl(JspWriter enclosing) {
		super(enclosing);
	}

	@Override public void write(char[] chars, int off, int len) { buffer.append(chars, off, len); }
	@Override public void print(String s) { buffer.append(s); }
	@Override public void print(Object o) { buffer.append(o); }
	@Override public void print(boolean b) { buffer.append(b); }
	@Override public void print(char c) { buffer.append(c); }
	@Override public void print(int i) { buffer.append(i); }
	@Override public void print(long l) { buffer.append(l); }
	@Override public void print(float f) { buffer.append(f); }
	@Override public void print(double d) { buffer.append(d); }
	@Override public void print(char[] chars) { buffer.append(chars); }
	@Override public void newLine() { buffer.append('\n'); }
	@Override public void println() { newLine(); }
	@Override public void println(String s) { print(s); newLine(); }
	@Override public void println(Object o) { print(o); newLine(); }
	@Override public void println(boolean b) { print(b); newLine(); }
	@Override public void println(char c) { print(c); newLine(); }
	@Override public void println(int i) { print(i); newLine(); }
	@Override public void println(long l) { print(l); newLine(); }
	@Override public void println(float f) { print(f); newLine(); }
	@Override public void println(double d) { print(d); newLine(); }
	@Override public void println(char[] chars) { print(chars); newLine(); }
	@Override public void clear() { buffer.setLength(0); }
	@Override public void clearBuffer() { clear(); }
	@Override public void flush() { }
	@Override public void close() { }
	@Override public int getRemaining() { return Integer.MAX_VALUE; }
	@Override public Reader getReader() { return new StringReader(getString()); }
	@Override public String getString() { return buffer.toString(); }
	@Override public void writeOut(Writer out) throws java.io.IOException { out.write(getString()); }
}
