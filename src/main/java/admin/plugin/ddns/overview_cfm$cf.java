/*
 * Renders the settings form of the DDNS plug-in from the req.ddns struct that the including page
 * puts in scope. Each of the six values is read as req.ddns.<field> through the undefined scope.
 * The text values pass through HTMLEditFormat before they are written into a value attribute. The
 * form posts to ?pluginAction=update with the field names id, enabled, proxyserver, proxyport,
 * proxyuser and proxypassword.
 */
package admin.plugin.ddns;

import railo.runtime.PageContext;
import railo.runtime.PagePlus;
import railo.runtime.PageSource;
import railo.runtime.functions.string.HTMLEditFormat;
import railo.runtime.op.Caster;
import railo.runtime.type.Collection;
import railo.runtime.type.KeyImpl;

/**
 * Page class for the overview view of the DDNS plug-in: a form of the six settings that the overview action
 * put into req.ddns, posting to the update action.
 */
public final class overview_cfm$cf extends PagePlus
{
    /**
     * These keys are interned once in the static block below, and the proxy keys are single words,
     * matching the form field names proxyserver, proxyport, proxyuser and proxypassword.
     */
    private static final Collection.Key REQ;
    private static final Collection.Key DDNS;
    private static final Collection.Key ID;
    private static final Collection.Key ENABLED;
    private static final Collection.Key PROXY_SERVER;
    private static final Collection.Key PROXY_PORT;
    private static final Collection.Key PROXY_USER;
    private static final Collection.Key PROXY_PASSWORD;

    public overview_cfm$cf(final PageSource ps) {
        this.setPageSource(ps);
    }

    @Override
    public final int getVersion() {
        return 3030100;
    }

    @Override
    public final long getSourceLastModified() {
        return 1279059717000L;
    }

    @Override
    public final long getCompileTime() {
        return 1316438862891L;
    }

    @Override
    public final void call(final PageContext pc) throws Throwable {
        pc.write("\n<form action=\"?pluginAction=update\" method=\"post\">\n<table>\n\t<tr>\n\t\t<td>ID</td>\n\t\t<td><input type=\"text\" name=\"id\" value=\"");
        // HTMLEditFormat escapes characters such as the double quote and the ampersand. An ID like
        // a"b is therefore written as a&quot;b and cannot close the attribute early.
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(overview_cfm$cf.REQ), overview_cfm$cf.DDNS), overview_cfm$cf.ID))));
        pc.write("\"></td>\n\t</tr>\n\t<tr>\n\t\t<td>Enabled</td>\n\t\t<td><input type=\"checkbox\" name=\"enabled\" value=\"true\"");
        // toBooleanValue accepts values such as true, yes or 1, and a value that is not a boolean
        // makes it throw, which stops the page. A browser sends no enabled field at all for an
        // unchecked box.
        if (Caster.toBooleanValue(pc.get(pc.getCollection(pc.us().getCollection(overview_cfm$cf.REQ), overview_cfm$cf.DDNS), overview_cfm$cf.ENABLED))) {
            pc.write(" checked");
        }
        pc.write("></td>\n\t</tr>\n\t<tr>\n\t\t<td>Proxy server</td>\n\t\t<td><input type=\"text\" name=\"proxyserver\" value=\"");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(overview_cfm$cf.REQ), overview_cfm$cf.DDNS), overview_cfm$cf.PROXY_SERVER))));
        pc.write("\"></td>\n\t</tr>\n\t<tr>\n\t\t<td>Proxy port</td>\n\t\t<td><input type=\"text\" name=\"proxyport\" value=\"");
        // The port is shown as plain text, and an empty stored value leaves the box empty.
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(overview_cfm$cf.REQ), overview_cfm$cf.DDNS), overview_cfm$cf.PROXY_PORT))));
        pc.write("\"></td>\n\t</tr>\n\t<tr>\n\t\t<td>Proxy user</td>\n\t\t<td><input type=\"text\" name=\"proxyuser\" value=\"");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(overview_cfm$cf.REQ), overview_cfm$cf.DDNS), overview_cfm$cf.PROXY_USER))));
        pc.write("\"></td>\n\t</tr>\n\t<tr>\n\t\t<td>Proxy password</td>\n\t\t<td><input type=\"password\" name=\"proxypassword\" value=\"");
        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.get(pc.getCollection(pc.us().getCollection(overview_cfm$cf.REQ), overview_cfm$cf.DDNS), overview_cfm$cf.PROXY_PASSWORD))));
        pc.write("\"></td>\n\t</tr>\n\t<tr>\n\t\t<td colspan=\"2\"><input type=\"submit\" value=\"update\"></td>\n\t</tr>\n</table>\n</form>\n");
    }

    static {
        REQ = KeyImpl.intern("REQ");
        DDNS = KeyImpl.intern("DDNS");
        ID = KeyImpl.intern("ID");
        ENABLED = KeyImpl.intern("ENABLED");
        PROXY_SERVER = KeyImpl.intern("PROXYSERVER");
        PROXY_PORT = KeyImpl.intern("PROXYPORT");
        PROXY_USER = KeyImpl.intern("PROXYUSER");
        PROXY_PASSWORD = KeyImpl.intern("PROXYPASSWORD");
    }
}
