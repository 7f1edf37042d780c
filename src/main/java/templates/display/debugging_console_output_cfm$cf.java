/*
 * Renders the debug output for the queries of a request. call first stores replaceSQLStatements as
 * a function in the variables scope. It then captures the output of the plus image page into
 * sImgPlus through a savecontent tag, and gives bHideStatements and three cookies defaults when
 * they are absent. Next it sorts the queries variable by the column that query_sortOrder picks,
 * and finally includes debugging_console_output_queries.cfm, which sees all of these.
 * replaceSQLStatements, dispatched through udfCall index 0, turns an SQL string into a struct of
 * its trimmed text and a flag for whether it starts with select.
 */
package templates.display;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import railo.runtime.PageContext;
import railo.runtime.PagePlus;
import railo.runtime.PageSource;
import railo.runtime.exp.Abort;
import railo.runtime.functions.query.QuerySort;
import railo.runtime.functions.string.Left;
import railo.runtime.functions.string.Trim;
import railo.runtime.functions.struct.StructNew;
import railo.runtime.op.Caster;
import railo.runtime.op.Operator;
import railo.runtime.tag.SaveContent;
import railo.runtime.type.Collection;
import railo.runtime.type.FunctionArgument;
import railo.runtime.type.FunctionArgumentImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.UDF;
import railo.runtime.type.UDFImpl;
import railo.runtime.type.UDFProperties;

/**
 * Page class for the debug output. It defines replaceSQLStatements, keeps the plus image in sImgPlus, params
 * bHideStatements and the cookies that the queries section reads, so that a first visit works, orders the
 * queries by the column that cookie query_sortOrder names, and includes that section.
 */
public final class debugging_console_output_cfm$cf extends PagePlus
{
    private static final Collection.Key REPLACE_SQL_STATEMENTS;
    private static final Collection.Key SQL_ARG;
    private static final Collection.Key SQL;
    private static final Collection.Key RESULT;
    private static final Collection.Key SQL_TEXT;
    private static final Collection.Key EXECUTEABLE;
    private static final Collection.Key QUERY_SORT_ORDER;
    private static final Collection.Key QUERIES;
    /**
     * Describes replaceSQLStatements: one required string argument, sql. A new UDFImpl wrapping it
     * is put into the variables scope on every run of the page.
     */
    private final UDFProperties replaceSQLStatementsProps;

    public debugging_console_output_cfm$cf(final PageSource ps) {
        this.setPageSource(ps);
        // The integer after the argument list (0 for replaceSQLStatements) is the udfCall case.
        replaceSQLStatementsProps = new UDFProperties(this, new FunctionArgument[] {
                new FunctionArgumentImpl(SQL_ARG, "string", (short)7, true, 0, true, "", "", null)
                }, 0, "replaceSQLStatements", (short)8, null, false, false, 1, "", "", "", null, null, null);
    }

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

    @Override
    public final void call(final PageContext pc) throws Throwable {
        // The function is stored before the include at the end, so the queries section can call
        // it.
        pc.variablesScope().set(debugging_console_output_cfm$cf.REPLACE_SQL_STATEMENTS, new UDFImpl(this.replaceSQLStatementsProps));
        pc.write("\n");
        // The tag comes from the page context's pool and is returned through reuse in the outer
        // finally, also when the body throws.
        final SaveContent sct = (SaveContent)pc.use("railo.runtime.tag.SaveContent");
        try {
            sct.setVariable("sImgPlus");
            final int startStatus = sct.doStartTag();
            // The image page is included only when the tag asks for its body, and initBody then
            // routes the writes into the tag's buffer.
            if (startStatus != Tag.SKIP_BODY) {
                pc.initBody(sct, startStatus);
                try {
                    // In this do-while, the body runs at least once and again for as long as
                    // doAfterBody answers EVAL_BODY_AGAIN.
                    do {
                        pc.doInclude("../../admin/resources/img/debug_plus.gif.cfm");
                    } while (sct.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                catch (Throwable t) {
                    // A failure in the include is handed to the tag's doCatch instead of
                    // propagating directly.
                    sct.doCatch(t);
                }
                finally {
                    // A buffered body was pushed by initBody and must be popped here. With
                    // EVAL_BODY_INCLUDE the output went straight to the page and nothing was
                    // pushed.
                    if (startStatus != Tag.EVAL_BODY_INCLUDE) {
                        pc.popBody();
                    }
                    sct.doFinally();
                }
            }
            // SKIP_PAGE from doEndTag stops the rest of the page by throwing Abort.
            if (sct.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(0);
            }
        }
        finally {
            pc.reuse(sct);
        }
        pc.write("\n");
        // A first visit has none of the cookies yet: all queries, statements shown, no plain SQL, no grouping.
        pc.param("boolean", "bHideStatements", Boolean.FALSE);
        pc.write("\n");
        // param sets each cookie only when it is absent, so a cookie of 32 stays 32 and a missing
        // one becomes the default. A present value that is not numeric, such as abc, makes param
        // throw.
        pc.param("numeric", "cookie.display_options", Caster.toDouble(0.0));
        pc.write("\n");
        pc.param("numeric", "cookie.outputMaxQueries", Caster.toDouble(-1.0));
        pc.write("\n");
        pc.param("numeric", "cookie.query_sortOrder", Caster.toDouble(0.0));
        pc.write("\n");
        // The queries section groups rows that follow each other: order them by the column that the cookie chose.
        if (Operator.compare(pc.cookieScope().get(debugging_console_output_cfm$cf.QUERY_SORT_ORDER), 1.0) == 0) {
            // QuerySort reorders the rows of the queries variable, ascending. Any value other than
            // 1 to 4, such as the default 0, keeps the order in which the queries ran.
            QuerySort.call(pc, Caster.toQuery(pc.us().get(debugging_console_output_cfm$cf.QUERIES)), "time");
        }
        else if (Operator.compare(pc.cookieScope().get(debugging_console_output_cfm$cf.QUERY_SORT_ORDER), 2.0) == 0) {
            // The cookie holds text, and compare treats 2 as the number 2, so it picks name. Runs
            // named getUsers, getOrders, saveLog and getUsers sort to getOrders, getUsers,
            // getUsers, saveLog, putting both getUsers runs next to each other.
            QuerySort.call(pc, Caster.toQuery(pc.us().get(debugging_console_output_cfm$cf.QUERIES)), "name");
        }
        else if (Operator.compare(pc.cookieScope().get(debugging_console_output_cfm$cf.QUERY_SORT_ORDER), 3.0) == 0) {
            QuerySort.call(pc, Caster.toQuery(pc.us().get(debugging_console_output_cfm$cf.QUERIES)), "count");
        }
        else if (Operator.compare(pc.cookieScope().get(debugging_console_output_cfm$cf.QUERY_SORT_ORDER), 4.0) == 0) {
            QuerySort.call(pc, Caster.toQuery(pc.us().get(debugging_console_output_cfm$cf.QUERIES)), "src");
        }
        pc.write("\n");
        // The path is relative to this page's folder. The included section sees sImgPlus,
        // replaceSQLStatements, bHideStatements and the sorted queries.
        pc.doInclude("debugging_console_output_queries.cfm");
        pc.write("\n");
    }

    @Override
    public Object udfCall(final PageContext pc, final UDF udf, final int methodIndex) throws Throwable {
        // Only index 0 exists; any other index returns null.
        switch (methodIndex) {
            case 0:
                pc.write("\n\t\t");
                // stResult is local to the function, so every call starts from a new struct.
                pc.localScope().set(debugging_console_output_cfm$cf.RESULT, StructNew.call(pc));
                pc.write("\n\t\t");
                // The argument is read through the key SQL, the same argument UDFProperties
                // declares as sql. Trimming removes leading spaces before the prefix test, so "
                // select id from t" still counts.
                pc.set(pc.touch(pc.us(), debugging_console_output_cfm$cf.RESULT), debugging_console_output_cfm$cf.SQL_TEXT, Trim.call(pc, Caster.toString(pc.argumentsScope().get(debugging_console_output_cfm$cf.SQL))));
                pc.write("\n\t\t");
                // Only a SELECT can be run again from the debug output.
                pc.set(pc.touch(pc.us(), debugging_console_output_cfm$cf.RESULT), debugging_console_output_cfm$cf.EXECUTEABLE, Caster.toBoolean(Operator.compare(Left.call(pc, Caster.toString(pc.get(pc.us().getCollection(debugging_console_output_cfm$cf.RESULT), debugging_console_output_cfm$cf.SQL_TEXT)), 6.0), "select") == 0));
                pc.write("\n\t\t");
                // Returns the struct with SSQL and EXECUTEABLE. For "  select id, name from users
                // ", SSQL is "select id, name from users" and EXECUTEABLE is true. For INSERT INTO
                // log, Left yields INSERT and EXECUTEABLE is false.
                return pc.us().get(debugging_console_output_cfm$cf.RESULT);
        }
        return null;
    }

    static {
        // Keys are interned once; RESULT and SQL_TEXT name the function's variables stResult and
        // sSQL.
        REPLACE_SQL_STATEMENTS = KeyImpl.intern("REPLACESQLSTATEMENTS");
        SQL_ARG = KeyImpl.intern("sql");
        SQL = KeyImpl.intern("SQL");
        RESULT = KeyImpl.intern("STRESULT");
        SQL_TEXT = KeyImpl.intern("SSQL");
        EXECUTEABLE = KeyImpl.intern("EXECUTEABLE");
        QUERY_SORT_ORDER = KeyImpl.intern("QUERY_SORTORDER");
        QUERIES = KeyImpl.intern("QUERIES");
    }
}
