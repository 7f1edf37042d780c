/*
 * Renders the debugging console template for a query of recorded queries and checks both the HTML
 * it writes and the totals it leaves in request._debugQueryInfo. Each render builds a new
 * PageContext. It fills a "queries" result from rows laid out as COLUMNS, sets script_name, and
 * sets cookies from name/value pairs, which choose the maximum shown, the display options and the
 * sort order. It can also set bHideStatements before including the template. The pc field keeps
 * the last render's context so that tests can read its request scope afterwards. In ROWS, the name
 * b and the source /y.cfm each cover two queries, which gives the grouping tests a group with more
 * than one member.
 */
package templates.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import railo.runtime.PageContext;
import railo.runtime.PageContextImpl;
import railo.runtime.config.ConfigImpl;
import railo.runtime.op.Caster;
import railo.runtime.type.Array;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.QueryImpl;

public class DebugQueriesTest {
	/**
	 * The column count in these rows is the number of records a query returned.
	 */
	private static final String[] COLUMNS = { "name", "datasource", "time", "count", "src", "sql" };
	private static final Object[][] ROWS = {
			{ "a", "ds1", 10.0, 1.0, "/x.cfm", " SELECT 1 " },
			{ "b", "ds1", 20.0, 2.0, "/y.cfm", "select * from t where v < 3" },
			{ "b", "ds2", 30.0, 3.0, "/y.cfm", "UPDATE t SET v = 1" },
			{ "c", "ds2", 40.0, 4.0, "/z.cfm", "DELETE FROM t" } };
	private PageContext pc;

	/** The debug output of a new request with ROWS, grouped by name and by source, and these cookies. */
	private String render(boolean hideStatements, String... cookies) {
		return render(ROWS, hideStatements, cookies);
	}

	/** The debug output of a new request with these queries, in the order that they ran, and these cookies. */
	private String render(Object[][] rows, boolean hideStatements, String... cookies) {
		pc = new PageContextImpl(new ConfigImpl());
		QueryImpl queries = new QueryImpl(COLUMNS);
		for (Object[] row : rows) {
			int r = queries.addRow();
			for (int c = 0; c < COLUMNS.length; c++) queries.setAt(COLUMNS[c], r, row[c]);
		}
		pc.variablesScope().set(KeyImpl.intern("queries"), queries);
		pc.cgiScope().set(KeyImpl.intern("script_name"), "/index.cfm");
		for (int i = 0; i < cookies.length; i += 2) pc.cookieScope().set(KeyImpl.intern(cookies[i]), cookies[i + 1]);
		if (hideStatements) pc.variablesScope().set(KeyImpl.intern("bHideStatements"), Boolean.TRUE);
		pc.doInclude("/templates/display/debugging_console_output.cfm");
		return pc.getOut().getString();
	}

	private static int count(String text, String part) {
		// A limit of -1 keeps trailing empty parts, so a match at the very end still counts. For
		// example, "a<b<" split on "<" gives 3 parts, which is 2 matches.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void firstVisitShowsEveryQueryWithItsSqlFoldedAndSelectsInAForm() {
		String html = render(false);
		assertTrue(html, html.contains("<b>a</b> (Datasource=ds1, Time=10ms, Records=1) in /x.cfm"));
		assertTrue(html, html.contains("<b>c</b> (Datasource=ds2, Time=40ms, Records=4) in /z.cfm"));
		// The SQL rows start hidden; sql1 is the row of the first query.
		assertTrue(html, html.contains("<tr id=\"sql1\" style=\"display:none\">"));
		// The SQL in the textarea is trimmed, so " SELECT 1 " appears as "SELECT 1".
		assertTrue(html, html.contains(">SELECT 1</textarea>"));
		assertTrue(html, html.contains(">select * from t where v &lt; 3</textarea>"));
		assertTrue(html, html.contains("<img src=\"data:image/gif;base64,"));
		assertEquals(4, count(html, "<textarea"));
		// Two forms match the two SELECT statements in ROWS, one for a and one for the first b;
		// the UPDATE and the DELETE get none.
		assertEquals(2, count(html, "<form>"));
		assertEquals(2, count(html, "</form>"));
		assertFalse(html, html.contains("suppressed"));
	}

	@Test
	public void queriesPastTheCookieMaximumAreCounted() {
		String html = render(false, "outputMaxQueries", "3");
		// With a maximum of 3, only three of the four queries get a textarea, and 4 - 3 = 1 is
		// reported as suppressed.
		assertEquals(3, count(html, "<textarea"));
		assertTrue(html, html.contains("Further <b>1</b> queries have been suppressed."));
	}

	@Test
	public void displayOptionBit32ShowsPlainSql() {
		// 33 is 32 + 1, so bit 32 is set and the SQL is written as plain escaped text followed by
		// <br>. It is not trimmed here, and no textareas appear.
		String html = render(false, "display_options", "33");
		assertTrue(html, html.contains(" SELECT 1 <br>"));
		assertTrue(html, html.contains("select * from t where v &lt; 3<br>"));
		assertEquals(0, count(html, "<textarea"));
	}

	@Test
	public void totalsPerGroupNameEachGroupAndTheLastOneRight() {
		// In each row, the first value is the query_sortOrder cookie: 2 groups by name and 4 by
		// source. The other three values are the group keys expected in order, which appear in
		// each entry's src field even when grouping by name.
		String[][] expected = { { "2", "a", "b", "c" }, { "4", "/x.cfm", "/y.cfm", "/z.cfm" } };
		for (String[] sort : expected) {
			String html = render(true, "query_sortOrder", sort[0]);
			Array info = Caster.toArray(pc.requestScope().get(KeyImpl.intern("_debugQueryInfo")));
			assertEquals(3, info.size());
			for (int i = 1; i <= 3; i++) {
				assertEquals(sort[i], pc.get(pc.get(info, Integer.toString(i)), "src"));
				assertTrue(html, html.contains("<a href=\"#" + sort[i] + "\" style=\"color:#003366;text-decoration: none;\"><b>" + sort[i] + "</b></a>"));
			}
			// The second group, b or /y.cfm, covers the same two queries in both cases: time 20 +
			// 30 = 50, and count 2 is the number of queries, not records.
			assertEquals(50.0, pc.get(pc.get(info, "2"), "time"));
			assertEquals(2.0, pc.get(pc.get(info, "2"), "count"));
			assertEquals(40.0, pc.get(pc.get(info, "3"), "time"));
			assertTrue(html, html.contains("<a name=\"" + sort[1] + "\">Totals:</a>"));
			// The "Totals:" anchor must appear for the last group too, not only for groups closed
			// by a following one.
			assertTrue(html, html.contains("<a name=\"" + sort[3] + "\">Totals:</a>"));
		}
	}

	@Test
	public void totalsWithoutGroupingGiveOneEntryPerQuery() {
		render(true, "query_sortOrder", "1");
		Array info = Caster.toArray(pc.requestScope().get(KeyImpl.intern("_debugQueryInfo")));
		// With sort order 1 there is no grouping, so there is one entry for each of the four
		// queries. The first one carries its own time of 10 and a count of 1.
		assertEquals(4, info.size());
		assertEquals(10.0, pc.get(pc.get(info, "1"), "time"));
		assertEquals(1.0, pc.get(pc.get(info, "1"), "count"));
	}

	@Test
	public void queriesInTheOrderTheyRanAreTotalledOncePerSource() {
		Object[][] rows = {
				{ "qA", "ds", 3.0, 2.0, "/a.cfm", "SELECT 1" },
				{ "qB", "ds", 4.0, 5.0, "/b.cfm", "SELECT 2" },
				{ "qC", "ds", 6.0, 1.0, "/a.cfm", "SELECT 3" },
				{ "qA", "ds", 1.0, 2.0, "/b.cfm", "SELECT 4" },
				{ "qD", "ds", 9.0, 0.0, "/b.cfm", "SELECT 5" } };
		// Sources alternate here (/a, /b, /a, /b, /b), yet grouping by source gives one entry for
		// each source, in the order each first appears.
		render(rows, true, "query_sortOrder", "4");
		Array info = Caster.toArray(pc.requestScope().get(KeyImpl.intern("_debugQueryInfo")));
		assertEquals(2, info.size());
		// The /a.cfm entry is time 3 + 6 = 9, count 2 queries, and recs 2 + 1 = 3 records. The
		// /b.cfm entry is time 4 + 1 + 9 = 14, count 3, and recs 5 + 2 + 0 = 7.
		Object[][] expected = { { "/a.cfm", 9.0, 2.0, 3.0 }, { "/b.cfm", 14.0, 3.0, 7.0 } };
		for (int i = 0; i < expected.length; i++) {
			Object entry = pc.get(info, Integer.toString(i + 1));
			assertEquals(expected[i][0], pc.get(entry, "src"));
			assertEquals(expected[i][1], pc.get(entry, "time"));
			assertEquals(expected[i][2], pc.get(entry, "count"));
			assertEquals(expected[i][3], pc.get(entry, "recs"));
		}
	}
}
