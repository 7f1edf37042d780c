// Stand-in for the engine that hosts the pages: cfschedule. This stand-in of the engine's scheduler calls no
// URL: action "update" records (or replaces) the task by name with every attribute set on the tag, "delete"
// removes it, in the scheduled tasks of the engine run.
package railo.runtime.tag;

import java.util.Date;

import railo.runtime.ext.tag.TagImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.Struct;
import railo.runtime.type.StructImpl;

public final class Schedule extends TagImpl {
	private Struct attributes = new StructImpl();

	private void put(String name, Object value) {
		attributes.set(KeyImpl.intern(name), value);
	}

	public void setAction(String action) {
		put("action", action);
	}

	public void setTask(String task) {
		put("task", task);
	}

	public void setUrl(String url) {
		put("url", url);
	}

	public void setStartdate(Date startDate) {
		put("startdate", startDate);
	}

	public void setStarttime(Date startTime) {
		put("starttime", startTime);
	}

	public void setInterval(String interval) {
		put("interval", interval);
	}

	public void setHidden(boolean hidden) {
		put("hidden", hidden);
	}

	public void setResolveurl(boolean resolveUrl) {
		put("resolveurl", resolveUrl);
	}

	public void setProxyserver(String proxyServer) {
		put("proxyserver", proxyServer);
	}

	public void setProxyport(Object proxyPort) {
		put("proxyport", proxyPort);
	}

	public void setProxyuser(String proxyUser) {
		put("proxyuser", proxyUser);
	}

	public void setProxypassword(String proxyPassword) {
		put("proxypassword", proxyPassword);
	}

	@Override
	public int doStartTag() {
		String task = ((String) attributes.get(KeyImpl.intern("task"))).toLowerCase();
		if ("delete".equalsIgnoreCase((String) attributes.get(KeyImpl.intern("action")))) pc.getConfig().getScheduledTasks().remove(task);
		else pc.getConfig().getScheduledTasks().put(task, attributes);
		return SKIP_BODY;
	}

	@Override
	public void release() {
		super.release();
		attributes = new StructImpl();
	}
}
