/*
 * Renders the query part of the debugging console as HTML. It reads the QUERIES query through
 * pc.us() and several cookies: display options, sort order and the maximum number of queries. By
 * default it writes one collapsible SQL row per query. When BHIDESTATEMENTS is set, it writes
 * timing rows grouped by query name or by source, with a Totals row between groups. The detail
 * rows are captured by a SaveContent body into sTempQueries instead of being written at once,
 * while each group's totals are appended to the request-scope array _DEBUGQUERYINFO. Only after
 * that capture ends does call write the summary table built from the array and then the captured
 * details, so the summary comes first although it is computed last.
 */
package templates.display;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import railo.runtime.PageContext;
import railo.runtime.PageContextImpl;
import railo.runtime.PagePlus;
import railo.runtime.PageSource;
import railo.runtime.exp.Abort;
import railo.runtime.exp.PageException;
import railo.runtime.functions.arrays.ArrayAppend;
import railo.runtime.functions.arrays.ArrayLen;
import railo.runtime.functions.arrays.ArrayNew;
import railo.runtime.functions.decision.IsDefined;
import railo.runtime.functions.math.BitAnd;
import railo.runtime.functions.string.HTMLEditFormat;
import railo.runtime.functions.string.Left;
import railo.runtime.functions.struct.StructKeyExists;
import railo.runtime.functions.struct.StructNew;
import railo.runtime.interpreter.VariableInterpreter;
import railo.runtime.op.Caster;
import railo.runtime.op.Operator;
import railo.runtime.tag.SaveContent;
import railo.runtime.type.Collection;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Query;
import railo.runtime.type.ref.VariableReference;
import railo.runtime.util.VariableUtilImpl;

/**
 * Each static key names a scope or struct entry that call reads or writes. The lookup uses the key
 * text set in the static block, not the Java field name, so DEBUG_INDEX reads and writes IDEBUG
 * and MAX reads SMAX.
 */
public final class debugging_console_output_queries_cfm2385$cf extends PagePlus
{
    /**
     * Request-scope key of the array of group totals, one struct with SRC, TIME, COUNT and RECS
     * per group. call recreates the array on each run, the loop appends to it, and the summary
     * table reads it back.
     */
    private static final Collection.Key DEBUG_QUERY_INFO;
    private static final Collection.Key PLAIN_SQL;
    private static final Collection.Key DISPLAY_OPTIONS;
    private static final Collection.Key DEBUG_INDEX;
    private static final Collection.Key OUTPUT_MAX_QUERIES;
    private static final Collection.Key MAX;
    private static final Collection.Key QUERIES;
    private static final Collection.Key SUPPRESSED;
    private static final Collection.Key QUERY_SORT_ORDER;
    /**
     * Last seen grouping value: the query name under sort order 2, or the source under sort order
     * 4. Each row is compared with it to detect the start of a new group.
     */
    private static final Collection.Key OLD_VALUE;
    private static final Collection.Key NAME;
    private static final Collection.Key SRC;
    private static final Collection.Key SUM_TIME;
    private static final Collection.Key SUM_RECS;
    private static final Collection.Key QUERY_COUNT;
    private static final Collection.Key CHANGED;
    /**
     * Label of the group being closed. It takes the previous OLD_VALUE before OLD_VALUE moves on
     * to the current row, so it names the finished group in the Totals anchor and in the SRC
     * entry.
     */
    private static final Collection.Key OUTPUT_VALUE;
    private static final Collection.Key HIDE_STATEMENTS;
    private static final Collection.Key DISPLAY_SQL;
    private static final Collection.Key REPLACE_SQL_STATEMENTS;
    private static final Collection.Key SQL;
    private static final Collection.Key EXECUTEABLE;
    private static final Collection.Key REQUEST_ID_LOOKUP;
    private static final Collection.Key ACTION;
    private static final Collection.Key SCRIPT_NAME;
    private static final Collection.Key REQUEST_ID;
    private static final Collection.Key SQL_TEXT;
    private static final Collection.Key IMG_PLUS;
    private static final Collection.Key DATASOURCE;
    private static final Collection.Key TIME;
    private static final Collection.Key COUNT;
    private static final Collection.Key DEBUG_INFO;
    private static final Collection.Key RECS;
    private static final Collection.Key COLOR;
    private static final Collection.Key DS;
    /**
     * Loop variable of the summary table. Each row reads it through pc.us() while the index
     * reference in call advances it.
     */
    private static final Collection.Key I;
    private static final Collection.Key TEMP_QUERIES;
    
    /**
     * Stores the page source passed in; no other state is set here.
     */
    public debugging_console_output_queries_cfm2385$cf(final PageSource ps) {
        this.setPageSource(ps);
    }
    
    /**
     * These three getters return fixed constants, and call reads none of them.
     */
    @Override
    public final int getVersion() {
        return 3030100;
    }
    
    @Override
    public final long getSourceLastModified() {
        return 1310062995000L;
    }
    
    @Override
    public final long getCompileTime() {
        return 1316438865039L;
    }
    
    /**
     * Writes the whole query debug section. The steps run in a fixed order: capture the minus
     * image, reset the request totals array, capture the detail table, then write the summary
     * table (hidden-statements mode only) followed by the captured details.
     */
    @Override
    public final void call(final PageContext pc) throws Throwable {
        pc.write("\n");
        // SaveContent with variable minus stores the output of the included image page in the
        // variable minus instead of sending it. pc.use takes a tag instance, and the finally below
        // returns it with reuse.
        final SaveContent sct = (SaveContent)pc.use("railo.runtime.tag.SaveContent");
        try {
            sct.setVariable("minus");
            final int startStatus = sct.doStartTag();
            // SKIP_BODY skips the body altogether. Any other status runs initBody, which pushes a
            // body buffer except for EVAL_BODY_INCLUDE, so the include's output is caught rather
            // than written.
            if (startStatus != Tag.SKIP_BODY) {
                pc.initBody(sct, startStatus);
                try {
                    // The body runs again for as long as doAfterBody returns EVAL_BODY_AGAIN.
                    do {
                        pc.doInclude("../../admin/resources/img/debug_minus.gif.cfm");
                    } while (sct.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                catch (Throwable t) {
                    // Exceptions from the body go to the tag's doCatch instead of propagating
                    // straight out of call.
                    sct.doCatch(t);
                }
                finally {
                    // popBody must match the push made by initBody. With EVAL_BODY_INCLUDE nothing
                    // was pushed, so popping then would unbalance the output stack.
                    if (startStatus != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                    }
                    sct.doFinally();
                }
            }
            // SKIP_PAGE from doEndTag ends the page by throwing an Abort.
            if (sct.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(0);
            }
        }
        finally {
            pc.reuse(sct);
        }
        pc.write("\n\n\n");
        // A new array replaces any earlier _DEBUGQUERYINFO, so the totals appended during this run
        // are the only entries the summary table sees.
        pc.requestScope().set(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO, ArrayNew.call(pc, 1.0));
        pc.write("\n");
        // plain SQL output is enabled by bit 32 of the display options cookie
        pc.us().set(debugging_console_output_queries_cfm2385$cf.PLAIN_SQL, Caster.toBoolean(Operator.compare(BitAnd.call(pc, Caster.toDoubleValue(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.DISPLAY_OPTIONS)), 32.0), 32.0) == 0));
        pc.write("\n");
        // outputStart here and outputEnd in the matching finally bracket everything written below.
        // The finally keeps the pair balanced when an exception escapes.
        pc.outputStart();
        try {
            pc.write("\n");
            // Second SaveContent: every row of the detail table is captured into sTempQueries and
            // only written at the end of call, after the summary table.
            final SaveContent sct2 = (SaveContent)pc.use("railo.runtime.tag.SaveContent");
            try {
                sct2.setVariable("sTempQueries");
                final int startStatus2 = sct2.doStartTag();
                if (startStatus2 != Tag.SKIP_BODY) {
                    pc.initBody(sct2, startStatus2);
                    try {
                        do {
                            pc.write("\n\t<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\" id=\"queryDebugTimesTable\">\n\t");
                            // Row counter starting at 0, so the first row becomes 1. It also
                            // numbers the sqlN and sqlImageN element ids that tie each toggle to
                            // its hidden SQL row.
                            pc.us().set(debugging_console_output_queries_cfm2385$cf.DEBUG_INDEX, Caster.toDouble(0.0));
                            pc.write("\n\t");
                            // A cookie value of -1 means no limit, and SMAX becomes the record
                            // count of QUERIES; any other value is used as the limit. Example: 25
                            // queries with a limit of 10 render rows 1 to 10 and suppress 15.
                            if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.OUTPUT_MAX_QUERIES), -1.0) == 0) {
                                pc.write("\n\t\t");
                                pc.us().set(debugging_console_output_queries_cfm2385$cf.MAX, VariableUtilImpl.recordcount(pc, pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES)));
                                pc.write("\n\t");
                            }
                            else {
                                pc.write("\n\t\t");
                                pc.us().set(debugging_console_output_queries_cfm2385$cf.MAX, pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.OUTPUT_MAX_QUERIES));
                                pc.write("\n\t");
                            }
                            pc.write("\n\t");
                            // Cleared before the loop and only set to true when a row beyond SMAX
                            // is reached.
                            pc.us().set(debugging_console_output_queries_cfm2385$cf.SUPPRESSED, Boolean.FALSE);
                            pc.write("\n\t");
                            // Sort orders 2 and 4 group by name and by source. SOLDVALUE is seeded
                            // from the row the query is positioned on before the loop; when that
                            // is the first row, row 1 compares equal and does not open an extra
                            // group.
                            if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 2.0) == 0) {
                                pc.write("\n\t\t");
                                pc.us().set(debugging_console_output_queries_cfm2385$cf.OLD_VALUE, pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.NAME));
                                pc.write("\n\t");
                            }
                            else if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 4.0) == 0) {
                                pc.write("\n\t\t");
                                pc.us().set(debugging_console_output_queries_cfm2385$cf.OLD_VALUE, pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SRC));
                                pc.write("\n\t");
                            }
                            pc.write("\n\t");
                            // Running sums of the open group: time, records and query count. All
                            // three are zeroed here and again after each Totals row.
                            pc.us().set(debugging_console_output_queries_cfm2385$cf.SUM_TIME, Caster.toDouble(0.0));
                            pc.write("\n\t");
                            pc.us().set(debugging_console_output_queries_cfm2385$cf.SUM_RECS, Caster.toDouble(0.0));
                            pc.write("\n\t");
                            pc.us().set(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT, Caster.toDouble(0.0));
                            pc.write("\n\t");
                            // CHANGED and SOUTPUTVALUE carry the group decision and its label from
                            // one row to the next.
                            pc.us().set(debugging_console_output_queries_cfm2385$cf.CHANGED, Boolean.FALSE);
                            pc.write("\n\t");
                            pc.us().set(debugging_console_output_queries_cfm2385$cf.OUTPUT_VALUE, "");
                            pc.write("\n\n\t");
                            // getQuery fetches the same QUERIES query that the pc.us() lookups
                            // read. Its current row is saved so the finally can move the cursor
                            // back after the loop.
                            final Query qrQueries = pc.getQuery("queries");
                            final int startrow = qrQueries.getCurrentrow();
                            int i = 1;
                            // Registers the query with pc.us() for the duration of the loop. The
                            // removeQuery in the finally must match this call.
                            pc.us().addQuery(qrQueries);
                            try {
                                // go(i) moves to row i, counting from 1, and returns false past
                                // the last row, which ends the loop.
                                while (qrQueries.go(i)) {
                                    pc.write("\t\n\t\t");
                                    pc.us().set(debugging_console_output_queries_cfm2385$cf.DEBUG_INDEX, Operator.plusRef(pc.us().get(debugging_console_output_queries_cfm2385$cf.DEBUG_INDEX), Caster.toDouble(1.0)));
                                    pc.write("\n\t\t");
                                    // Rows past SMAX are neither rendered nor added to any sum;
                                    // they only set BSUPPRESSED.
                                    if (Operator.compare(pc.us().get(debugging_console_output_queries_cfm2385$cf.DEBUG_INDEX), pc.us().get(debugging_console_output_queries_cfm2385$cf.MAX)) <= 0) {
                                        pc.write("\n\t\t\t");
                                        // Statement mode gives each query its own row with its
                                        // SQL. Grouped totals are built only in the else branch,
                                        // when statements are hidden.
                                        if (!Caster.toBooleanValue(pc.us().get(debugging_console_output_queries_cfm2385$cf.HIDE_STATEMENTS))) {
                                            pc.write("\n\t\t\t\t");
                                            // REPLACESQLSTATEMENTS is called as a page function
                                            // with the row's SQL. Its result struct is read for
                                            // EXECUTEABLE and SSQL below, and it is computed even
                                            // when plain output ignores it.
                                            pc.us().set(debugging_console_output_queries_cfm2385$cf.DISPLAY_SQL, pc.getFunction(pc.us(), debugging_console_output_queries_cfm2385$cf.REPLACE_SQL_STATEMENTS, new Object[] { pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SQL) }));
                                            pc.write("\n\t\t\t\t");
                                            // Plain mode writes only the HTML-escaped raw SQL and
                                            // a line break, with no table row.
                                            if (Caster.toBooleanValue(pc.us().get(debugging_console_output_queries_cfm2385$cf.PLAIN_SQL))) {
                                                pc.write("\n\t\t\t\t\t");
                                                pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SQL))));
                                                pc.write("<br>\n\t\t\t\t");
                                            }
                                            else {
                                                pc.write("\n\t\t\t\t\t");
                                                // When the prepared SQL is executable, the row pair
                                                // is wrapped in a form. The same EXECUTEABLE test
                                                // before the closing tag keeps <form> and </form>
                                                // balanced.
                                                if (Caster.toBooleanValue(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.DISPLAY_SQL), debugging_console_output_queries_cfm2385$cf.EXECUTEABLE))) {
                                                    pc.write("\n\t\t\t\t\t\t");
                                                    if (StructKeyExists.call(pc, Caster.toStruct(pc.urlScope()), debugging_console_output_queries_cfm2385$cf.REQUEST_ID_LOOKUP)) {
                                                        pc.write("\n\t\t\t\t\t\t\t");
                                                        pc.us().set(debugging_console_output_queries_cfm2385$cf.ACTION, Caster.toString(pc.cgiScope().get(debugging_console_output_queries_cfm2385$cf.SCRIPT_NAME)).concat("?_debug_action=query&requestID=").concat(Caster.toString(pc.urlScope().get(debugging_console_output_queries_cfm2385$cf.REQUEST_ID))));
                                                        pc.write(" \n\t\t\t\t\t\t");
                                                    }
                                                    else {
                                                        pc.write("\n\t\t\t\t\t\t\t");
                                                        pc.us().set(debugging_console_output_queries_cfm2385$cf.ACTION, Caster.toString(pc.cgiScope().get(debugging_console_output_queries_cfm2385$cf.SCRIPT_NAME)).concat("?_debug_action=query"));
                                                        pc.write(" \n\t\t\t\t\t\t");
                                                    }
                                                    pc.write("\n                        <form>\n\t\t\t\t\t\t\n\t\t\t\t\t");
                                                }
                                                // Clicking the toggle calls toggleObject on the
                                                // hidden row with id sqlN. Both ids must use the
                                                // same IDEBUG value, or the toggle opens the wrong
                                                // row.
                                                pc.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td width=\"20\">\n\t\t\t\t\t\t\t<div class=\"rdebug_switch\" onclick=\"toggleObject(this,document.getElementById('sql");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.DEBUG_INDEX)));
                                                pc.write("'))\" id=\"sqlImage");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.DEBUG_INDEX)));
                                                pc.write("\" title=\"");
                                                // The tooltip shows the first 50 characters of SSQL,
                                                // escaped, followed by an ellipsis.
                                                pc.write(HTMLEditFormat.call(pc, Left.call(pc, Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.DISPLAY_SQL), debugging_console_output_queries_cfm2385$cf.SQL_TEXT)), 50.0)));
                                                pc.write("...\">");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.IMG_PLUS)));
                                                pc.write("</div>\n\t\t\t\t\t\t</td>\n                        \n\t\t\t\t\t\t<td align=\"left\" class=\"cfdebug\" colspan=\"2\">\n\t\t\t\t\t\t\t<b>");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.NAME)));
                                                pc.write("</b> (Datasource=");
                                                // Reading DATASOURCE is guarded. An Abort is
                                                // rethrown so a page abort still stops output. Any
                                                // other error is stored as the current catch and the
                                                // previous catch restored, so the row goes on with
                                                // Time and Records.
                                                try {
                                                    pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.DATASOURCE)));
                                                }
                                                catch (Throwable cfcatch) {
                                                    if (Abort.isAbort(cfcatch)) {
                                                        throw cfcatch;
                                                    }
                                                    final PageException oldCatch = ((PageContextImpl)pc).getCatch();
                                                    ((PageContextImpl)pc).setCatch(Caster.toPageException(cfcatch), true, true);
                                                    ((PageContextImpl)pc).setCatch(oldCatch);
                                                }
                                                pc.write(", Time=");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.TIME)));
                                                pc.write("ms, Records=");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.COUNT)));
                                                pc.write(") in ");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SRC)));
                                                pc.write("\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr><tr id=\"sql");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.DEBUG_INDEX)));
                                                // Hidden row with the full escaped SSQL in a
                                                // read-only textarea; it stays display:none until
                                                // the toggle shows it.
                                                pc.write("\" style=\"display:none\">\n\t\t\t\t\t\t<td colspan=\"3\">\n                        \t<textarea name=\"sql\" readonly=\"readonly\" style=\"width:100%;height:100px;background-color:#DDDDDD;\">");
                                                pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.DISPLAY_SQL), debugging_console_output_queries_cfm2385$cf.SQL_TEXT))));
                                                pc.write("</textarea>\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t");
                                                if (Caster.toBooleanValue(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.DISPLAY_SQL), debugging_console_output_queries_cfm2385$cf.EXECUTEABLE))) {
                                                    pc.write("\n\t\t\t\t\t\t</form>\n\t\t\t\t\t");
                                                }
                                                pc.write("\n\t\t\t\t");
                                            }
                                            pc.write("\n\t\t\t");
                                        }
                                        else {
                                            pc.write("\n\t\t\t\t");
                                            // A row starts a new group once a group holds queries; sort orders 2 and 4 decide below.
                                            pc.us().set(debugging_console_output_queries_cfm2385$cf.CHANGED, Caster.toBoolean(Operator.compare(pc.us().get(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT), 0.0) > 0));
                                            pc.write("\n\t\t\t\t");
                                            // Sort order 2 replaces the count test: a change of
                                            // name starts a group. Example: names a, a, b with
                                            // SOLDVALUE seeded to a give no change on rows 1 and
                                            // 2. Row 3 then writes a Totals row anchored a with
                                            // the sums of rows 1 and 2.
                                            if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 2.0) == 0) {
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.CHANGED, Caster.toBoolean(Operator.compare(pc.us().get(debugging_console_output_queries_cfm2385$cf.OLD_VALUE), pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.NAME)) != 0));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.OUTPUT_VALUE, pc.us().get(debugging_console_output_queries_cfm2385$cf.OLD_VALUE));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.OLD_VALUE, pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.NAME));
                                                pc.write("\n\t\t\t\t");
                                            }
                                            else if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 4.0) == 0) {
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.CHANGED, Caster.toBoolean(Operator.compare(pc.us().get(debugging_console_output_queries_cfm2385$cf.OLD_VALUE), pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SRC)) != 0));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.OUTPUT_VALUE, pc.us().get(debugging_console_output_queries_cfm2385$cf.OLD_VALUE));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.OLD_VALUE, pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SRC));
                                                pc.write("\n\t\t\t\t");
                                            }
                                            pc.write("\n\t\t\t\t");
                                            // Under sort orders other than 2 and 4, CHANGED is
                                            // true for every row after the first. Each Totals row
                                            // then covers a single query, and its anchor keeps the
                                            // starting SOUTPUTVALUE.
                                            if (Caster.toBooleanValue(pc.us().get(debugging_console_output_queries_cfm2385$cf.CHANGED))) {
                                                pc.write("\n\t\t\t\t\t");
                                                // Closing a group: its sums go into a new struct
                                                // appended to _DEBUGQUERYINFO and into a Totals row
                                                // anchored by the group label, then the sums are
                                                // zeroed.
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.DEBUG_INFO, StructNew.call(pc));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.SRC, pc.us().get(debugging_console_output_queries_cfm2385$cf.OUTPUT_VALUE));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.TIME, pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_TIME));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.COUNT, pc.us().get(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.RECS, pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_RECS));
                                                pc.write("\n\t\t\t\t\t");
                                                ArrayAppend.call(pc, Caster.toArray(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO)), pc.us().get(debugging_console_output_queries_cfm2385$cf.DEBUG_INFO));
                                                pc.write("\n\t\t\t\t\t<tr>\n\t\t\t\t\t\t<td align=\"left\" class=\"cfdebug\">\n\t\t\t\t\t\t<a name=\"");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.OUTPUT_VALUE)));
                                                pc.write("\">Totals:</a>\n\t\t\t\t\t\t</td><td align=\"left\" class=\"cfdebug\">&nbsp;&nbsp;\n\t\t\t\t\t\t<b>");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT)));
                                                pc.write("</b>\n\t\t\t\t\t\t</td><td align=\"right\" class=\"cfdebug\">\n\t\t\t\t\t\t<b>");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_TIME)));
                                                pc.write("ms</b>\n\t\t\t\t\t\t</td><td align=\"right\" class=\"cfdebug\">\n\t\t\t\t\t\t<b>");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_RECS)));
                                                pc.write("</b>\n\t\t\t\t\t\t</td><td align=\"left\" class=\"cfdebug\">\n\t\t\t\t\t\t</td>\n\t\t\t\t\t</tr>\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.SUM_TIME, Caster.toDouble(0.0));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.SUM_RECS, Caster.toDouble(0.0));
                                                pc.write("\n\t\t\t\t\t");
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT, Caster.toDouble(0.0));
                                                pc.write("\n\t\t\t\t");
                                            }
                                            pc.write("\n\t\t\t\t");
                                            // The row's TIME and COUNT are added only after any
                                            // Totals row is written, so they count toward the
                                            // group this row opens or continues.
                                            pc.us().set(debugging_console_output_queries_cfm2385$cf.SUM_TIME, Operator.plusRef(pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_TIME), pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.TIME)));
                                            pc.write("\n\t\t\t\t");
                                            pc.us().set(debugging_console_output_queries_cfm2385$cf.SUM_RECS, Operator.plusRef(pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_RECS), pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.COUNT)));
                                            pc.write("\n\t\t\t\t");
                                            pc.us().set(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT, Operator.plusRef(pc.us().get(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT), Caster.toDouble(1.0)));
                                            pc.write("\n\t\t\t\t");
                                            // Colour for the column that the sort-order cookie
                                            // names: 2 the name, 1 the time, 3 the records, 4 the
                                            // source.
                                            pc.us().set(debugging_console_output_queries_cfm2385$cf.COLOR, "#003366");
                                            // Each rendered row is a table row whose cells hold
                                            // the name, datasource, time, records and source.
                                            pc.write("\n\t\t\t\t<tr>\n\t\t\t\t\t<td align=\"left\" class=\"cfdebug\">\n\t\t\t\t\t");
                                            if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 2.0) == 0) {
                                                pc.write("\n\t\t\t\t\t\t<font color=\"");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.COLOR)));
                                                pc.write("\"><b>");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.NAME)));
                                                pc.write("</b></font>&nbsp;&nbsp;\n\t\t\t\t\t");
                                            }
                                            else {
                                                pc.write("\n\t\t\t\t\t\t<b>");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.NAME)));
                                                pc.write("</b>&nbsp;&nbsp;\n\t\t\t\t\t");
                                            }
                                            pc.write("\n\t\t\t\t\t</td><td align=\"left\" class=\"cfdebug\">\n\t\t\t\t\t");
                                            // queries.datasource may be absent; SDS then shows
                                            // none instead of failing the lookup.
                                            if (!IsDefined.call(pc, 0.0, new String[] { "queries", "datasource" })) {
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.DS, "none");
                                            }
                                            else {
                                                pc.us().set(debugging_console_output_queries_cfm2385$cf.DS, pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.DATASOURCE));
                                            }
                                            pc.write("\n\t\t\t\t\t(Datasource=");
                                            pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.DS)));
                                            pc.write(",&nbsp;&nbsp;\n\t\t\t\t\t</td><td align=\"left\" class=\"cfdebug\">\n\t\t\t\t\t");
                                            if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 1.0) == 0) {
                                                pc.write("\n\t\t\t\t\t\t<font color=\"");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.COLOR)));
                                                pc.write("\">Time=");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.TIME)));
                                                pc.write("ms,&nbsp;&nbsp;</font>\n\t\t\t\t\t");
                                            }
                                            else {
                                                pc.write("\n\t\t\t\t\t\tTime=");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.TIME)));
                                                pc.write("ms,&nbsp;&nbsp;\n\t\t\t\t\t");
                                            }
                                            pc.write("\n\t\t\t\t\t</td><td align=\"left\" class=\"cfdebug\">\n\t\t\t\t\t");
                                            if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 3.0) == 0) {
                                                pc.write("\n\t\t\t\t\t\t<font color=\"");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.COLOR)));
                                                pc.write("\">Records=");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.COUNT)));
                                                pc.write(")</font>&nbsp;&nbsp;\n\t\t\t\t\t");
                                            }
                                            else {
                                                pc.write("\n\t\t\t\t\t\tRecords=");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.COUNT)));
                                                pc.write(")&nbsp;&nbsp;\n\t\t\t\t\t");
                                            }
                                            pc.write("\n\t\t\t\t\t</td><td align=\"left\" class=\"cfdebug\">\n\t\t\t\t\tin&nbsp;\n\t\t\t\t\t");
                                            if (Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 4.0) == 0) {
                                                pc.write("\n\t\t\t\t\t\t<font color=\"");
                                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.COLOR)));
                                                pc.write("\">");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SRC)));
                                                pc.write("</font>&nbsp;&nbsp;\n\t\t\t\t\t");
                                            }
                                            else {
                                                pc.write("\n\t\t\t\t\t\t");
                                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES), debugging_console_output_queries_cfm2385$cf.SRC)));
                                                pc.write("&nbsp;&nbsp;\n\t\t\t\t\t");
                                            }
                                            pc.write("\n\t\t\t\t\t</td>\n\t\t\t\t</tr>\n\t\t\t");
                                        }
                                        pc.write("\n\t\t");
                                    }
                                    else {
                                        pc.write("\n\t\t\t");
                                        pc.us().set(debugging_console_output_queries_cfm2385$cf.SUPPRESSED, Boolean.TRUE);
                                        pc.write("\n\t\t");
                                    }
                                    pc.write("\n\t");
                                    ++i;
                                }
                            }
                            finally {
                                // Undoes addQuery and moves the query back to the saved row, even
                                // when a row throws.
                                pc.us().removeQuery();
                                qrQueries.go(startrow);
                            }
                            pc.write("\n\t");
                            // The suppressed count is the record count minus SMAX; with 25 queries
                            // and a limit of 10 this writes 15.
                            if (Caster.toBooleanValue(pc.us().get(debugging_console_output_queries_cfm2385$cf.SUPPRESSED))) {
                                pc.write("\n\t\t<tr><td colspan=\"3\">\n\t\t\t");
                                pc.outputStart();
                                try {
                                    pc.write("Further <b>");
                                    pc.write(Caster.toString(Caster.toDoubleValue(Operator.minusRef(VariableUtilImpl.recordcount(pc, pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.QUERIES)), pc.us().get(debugging_console_output_queries_cfm2385$cf.MAX)))));
                                    pc.write("</b> queries have been suppressed.");
                                }
                                finally {
                                    pc.outputEnd();
                                }
                                pc.write("\n\t\t</td></tr>\t\t\t\n\t");
                            }
                            pc.write("\n\t");
                            // After the loop the last open group is still unclosed, so its totals
                            // are appended and written here. Under sort orders 2 and 4 its label
                            // is SOLDVALUE, the value of the last rendered row, because
                            // SOUTPUTVALUE still names the group before it. In the a, a, b example
                            // this adds group b. With no rows it still appends a group with zero
                            // sums.
                            if (Caster.toBooleanValue(pc.us().get(debugging_console_output_queries_cfm2385$cf.HIDE_STATEMENTS))) {
                                pc.write("\n\t\t");
                                pc.us().set(debugging_console_output_queries_cfm2385$cf.DEBUG_INFO, StructNew.call(pc));
                                pc.write("\n\t\t");
                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.SRC, pc.us().get(Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 2.0) == 0 || Operator.compare(pc.cookieScope().get(debugging_console_output_queries_cfm2385$cf.QUERY_SORT_ORDER), 4.0) == 0 ? debugging_console_output_queries_cfm2385$cf.OLD_VALUE : debugging_console_output_queries_cfm2385$cf.OUTPUT_VALUE));
                                pc.write("\n\t\t");
                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.TIME, pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_TIME));
                                pc.write("\n\t\t");
                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.COUNT, pc.us().get(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT));
                                pc.write("\n\t\t");
                                pc.set(pc.touch(pc.us(), debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.RECS, pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_RECS));
                                pc.write("\n\t\t");
                                ArrayAppend.call(pc, Caster.toArray(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO)), pc.us().get(debugging_console_output_queries_cfm2385$cf.DEBUG_INFO));
                                pc.write("\n\t\t<tr>\n\t\t\t<td align=\"left\" class=\"cfdebug\">\n\t\t\t<a name=\"");
                                // The anchor reads SRC back from the struct, so it matches the
                                // href the summary table builds from the same entry.
                                pc.write(Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_queries_cfm2385$cf.DEBUG_INFO), debugging_console_output_queries_cfm2385$cf.SRC)));
                                pc.write("\">Totals:</a>\n\t\t\t</td><td align=\"left\" class=\"cfdebug\">&nbsp;&nbsp;\n\t\t\t<b>");
                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.QUERY_COUNT)));
                                pc.write("</b>\n\t\t\t</td><td align=\"right\" class=\"cfdebug\">\n\t\t\t<b>");
                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_TIME)));
                                pc.write("ms</b>\n\t\t\t</td><td align=\"right\" class=\"cfdebug\">\n\t\t\t<b>");
                                pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.SUM_RECS)));
                                pc.write("</b>\n\t\t\t</td><td align=\"left\" class=\"cfdebug\">\n\t\t\t</td>\n\t\t</tr>\n\t");
                            }
                            pc.write("\n\t</table>\n");
                        } while (sct2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    }
                    catch (Throwable t2) {
                        // Errors from the detail body go to the tag's doCatch, as with the first
                        // SaveContent.
                        sct2.doCatch(t2);
                    }
                    finally {
                        if (startStatus2 != Tag.EVAL_BODY_INCLUDE) {
                            pc.popBody();
                        }
                        sct2.doFinally();
                    }
                }
                if (sct2.doEndTag() == Tag.SKIP_PAGE) {
                    throw Abort.newInstance(0);
                }
            }
            finally {
                pc.reuse(sct2);
            }
            pc.write("\n");
            // The summary table is written only in hidden-statements mode. It comes before the
            // captured details and uses the groups the loop appended.
            if (Caster.toBooleanValue(pc.us().get(debugging_console_output_queries_cfm2385$cf.HIDE_STATEMENTS))) {
                pc.write("\n\t<table cellpadding=\"2\" cellspacing=\"0\" border=\"1\" bordercolor=\"#AAAAAA\" width=\"100%\" id=\"queryDebugTimesTable\" style=\"border-collapse:collapse\">\n\t\t<tr>\n\t\t\t<td class=\"cfdebug\" align=\"right\"><b>Time</b></td>\n\t\t\t<td class=\"cfdebug\" align=\"right\"><b>Count</b></td>\n\t\t\t<td class=\"cfdebug\" align=\"right\"><b># of Records</b></td>\n\t\t\t<td class=\"cfdebug\"><b>Source</b></td>\n\t\t</tr>\n\t\t");
                // index loop over the collected totals, the loop variable is "i"
                final double to = ArrayLen.call(pc, Caster.toArray(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO)));
                // i is set to 1 before the first pass and advanced together with current at the
                // end of each pass, so each pass reads the matching array entry. With an empty
                // array, to is 0 and no row is written.
                final VariableReference index = VariableInterpreter.getVariableReference(pc, "i");
                index.set(1.0);
                double current = 1.0;
                while (current <= to) {
                    pc.write("\n\t\t\t<tr>\n\t\t\t\t<td class=\"cfdebug\" align=\"right\">");
                    pc.write(Caster.toString(pc.get(pc.getCollection(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO), Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.I))), debugging_console_output_queries_cfm2385$cf.TIME)));
                    pc.write("ms</td>\n\t\t\t\t<td class=\"cfdebug\" align=\"right\">");
                    pc.write(Caster.toString(pc.get(pc.getCollection(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO), Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.I))), debugging_console_output_queries_cfm2385$cf.COUNT)));
                    pc.write("</td>\n\t\t\t\t<td class=\"cfdebug\" align=\"right\">");
                    pc.write(Caster.toString(pc.get(pc.getCollection(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO), Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.I))), debugging_console_output_queries_cfm2385$cf.RECS)));
                    pc.write("</td>\n\t\t\t\t<td class=\"cfdebug\"><a href=\"#");
                    // The #SRC link jumps to the Totals anchor of the same group in the details
                    // written below.
                    pc.write(Caster.toString(pc.get(pc.getCollection(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO), Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.I))), debugging_console_output_queries_cfm2385$cf.SRC)));
                    pc.write("\" style=\"color:#003366;text-decoration: none;\"><b>");
                    pc.write(Caster.toString(pc.get(pc.getCollection(pc.requestScope().get(debugging_console_output_queries_cfm2385$cf.DEBUG_QUERY_INFO), Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.I))), debugging_console_output_queries_cfm2385$cf.SRC)));
                    pc.write("</b></a></td>\n\t\t\t</tr>\n\t\t");
                    index.set(current += 1.0);
                }
                pc.write("\n\t</table><br><b>Details:</b><br>\n");
            }
            pc.write("\n");
            // Writes the captured detail table last, so the summary precedes it in the output.
            pc.write(Caster.toString(pc.us().get(debugging_console_output_queries_cfm2385$cf.TEMP_QUERIES)));
            pc.write("\n");
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\n");
    }
    
    static {
        // The key text is what the scopes hold, and it differs from the Java field names in
        // places, such as DEBUG_INDEX being IDEBUG and COLOR being SCOL. Changing a string here
        // changes which variable is read or written.
        DEBUG_QUERY_INFO = KeyImpl.intern("_DEBUGQUERYINFO");
        PLAIN_SQL = KeyImpl.intern("BPLAINSQL");
        DISPLAY_OPTIONS = KeyImpl.intern("DISPLAY_OPTIONS");
        DEBUG_INDEX = KeyImpl.intern("IDEBUG");
        OUTPUT_MAX_QUERIES = KeyImpl.intern("OUTPUTMAXQUERIES");
        MAX = KeyImpl.intern("SMAX");
        QUERIES = KeyImpl.intern("QUERIES");
        SUPPRESSED = KeyImpl.intern("BSUPPRESSED");
        QUERY_SORT_ORDER = KeyImpl.intern("QUERY_SORTORDER");
        OLD_VALUE = KeyImpl.intern("SOLDVALUE");
        NAME = KeyImpl.intern("NAME");
        SRC = KeyImpl.intern("SRC");
        SUM_TIME = KeyImpl.intern("ISUMTIME");
        SUM_RECS = KeyImpl.intern("ISUMRECS");
        QUERY_COUNT = KeyImpl.intern("ICOUNT");
        CHANGED = KeyImpl.intern("BCHANGED");
        OUTPUT_VALUE = KeyImpl.intern("SOUTPUTVALUE");
        HIDE_STATEMENTS = KeyImpl.intern("BHIDESTATEMENTS");
        DISPLAY_SQL = KeyImpl.intern("STDISPLAYSQL");
        REPLACE_SQL_STATEMENTS = KeyImpl.intern("REPLACESQLSTATEMENTS");
        SQL = KeyImpl.intern("SQL");
        EXECUTEABLE = KeyImpl.intern("EXECUTEABLE");
        REQUEST_ID_LOOKUP = KeyImpl.intern("requestID");
        ACTION = KeyImpl.intern("SACTION");
        SCRIPT_NAME = KeyImpl.intern("SCRIPT_NAME");
        REQUEST_ID = KeyImpl.intern("REQUESTID");
        SQL_TEXT = KeyImpl.intern("SSQL");
        IMG_PLUS = KeyImpl.intern("SIMGPLUS");
        DATASOURCE = KeyImpl.intern("DATASOURCE");
        TIME = KeyImpl.intern("TIME");
        COUNT = KeyImpl.intern("COUNT");
        DEBUG_INFO = KeyImpl.intern("STDEBUGINFO");
        RECS = KeyImpl.intern("RECS");
        COLOR = KeyImpl.intern("SCOL");
        DS = KeyImpl.intern("SDS");
        I = KeyImpl.intern("I");
        TEMP_QUERIES = KeyImpl.intern("STEMPQUERIES");
    }
}
