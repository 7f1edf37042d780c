package admin.resources.img;

import railo.runtime.PageContext;
import railo.runtime.PagePlus;
import railo.runtime.PageSource;

/**
 * Page class for the minus image of the debug output. The art is missing: it writes an img of a blank 1x1 GIF.
 */
public final class debug_minus_gif_cfm$cf extends PagePlus
{
    public debug_minus_gif_cfm$cf(final PageSource ps) {
        this.setPageSource(ps);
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
        pc.write("<img src=\"data:image/gif;base64,R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7\" alt=\"-\">");
    }
}
