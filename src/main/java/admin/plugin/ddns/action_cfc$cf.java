/*
 * Backs an admin plugin page for a dynamic DNS setting by building a component whose four
 * functions are dispatched by index through udfCall, with udfDefaultValue supplying their argument
 * defaults. init rewrites each language string's {link} placeholder and loads the stored settings
 * into app.ddns, filling any missing field with a default. overview copies app.ddns into req.ddns
 * and normalises its enabled flag. update copies the submitted req fields into app.ddns, saves
 * them, then creates or deletes the hourly scheduled task depending on that flag.
 */
package admin.plugin.ddns;

import java.util.Iterator;

import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import railo.runtime.ComponentImpl;
import railo.runtime.ComponentPage;
import railo.runtime.PageContext;
import railo.runtime.PageSource;
import railo.runtime.exp.Abort;
import railo.runtime.exp.PageException;
import railo.runtime.functions.dateTime.Now;
import railo.runtime.functions.decision.IsDefined;
import railo.runtime.functions.decision.IsNumeric;
import railo.runtime.functions.string.Len;
import railo.runtime.functions.string.Replace;
import railo.runtime.functions.string.Trim;
import railo.runtime.functions.struct.StructKeyExists;
import railo.runtime.functions.struct.Struct_;
import railo.runtime.interpreter.VariableInterpreter;
import railo.runtime.op.Caster;
import railo.runtime.op.Operator;
import railo.runtime.tag.Schedule;
import railo.runtime.type.Collection;
import railo.runtime.type.FunctionArgument;
import railo.runtime.type.FunctionArgumentImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.UDF;
import railo.runtime.type.UDFProperties;
import railo.runtime.type.ref.VariableReference;
import railo.runtime.type.scope.Variables;
import railo.runtime.writer.BodyContentUtil;

/**
 * Page class for the component, holding one UDFProperties per function and the keys used to reach
 * scope entries by name.
 */
public final class action_cfc$cf extends ComponentPage {

	/**
	 * Function metadata built once per page; each carries the method index that udfCall switches
	 * on.
	 */
	private final UDFProperties	initProperties;
	private final UDFProperties	nullIfEmptyProperties;
	private final UDFProperties	overviewProperties;
	private final UDFProperties	updateProperties;
	/**
	 * Keys are interned once and shared by every call; lower-case variants such as enabledKey are
	 * used where a struct key is tested by name rather than read.
	 */
	private static final Collection.Key	initKey				= KeyImpl.intern("INIT");
	private static final Collection.Key	langKey				= KeyImpl.intern("lang");
	private static final Collection.Key	appKey				= KeyImpl.intern("app");
	private static final Collection.Key	nullIfEmptyKey				= KeyImpl.intern("NULLIFEMPTY");
	private static final Collection.Key	strKey				= KeyImpl.intern("str");
	private static final Collection.Key	overviewKey				= KeyImpl.intern("OVERVIEW");
	private static final Collection.Key	reqKey				= KeyImpl.intern("req");
	private static final Collection.Key	updateKey					= KeyImpl.intern("UPDATE");
	private static final Collection.Key langUpperKey= KeyImpl.intern("LANG");
	private static final Collection.Key keyKey		= KeyImpl.intern("KEY");
	private static final Collection.Key railoAdminLangKey= KeyImpl.intern("RAILO_ADMIN_LANG");
	private static final Collection.Key appUpperKey= KeyImpl.intern("APP");
	private static final Collection.Key ddnsKey= KeyImpl.intern("DDNS");
	private static final Collection.Key	loadKey= KeyImpl.intern("LOAD");
	private static final Collection.Key strUpperKey= KeyImpl.intern("STR");
	private static final Collection.Key reqUpperKey= KeyImpl.intern("REQ");
	private static final Collection.Key enabledUpperKey= KeyImpl.intern("ENABLED");
	private static final Collection.Key enabledKey= KeyImpl.intern("enabled");
	private static final Collection.Key idKey= KeyImpl.intern("ID");
	private static final Collection.Key proxyServerKey= KeyImpl.intern("PROXYSERVER");
	private static final Collection.Key proxyPortKey= KeyImpl.intern("PROXYPORT");
	private static final Collection.Key proxyUserKey= KeyImpl.intern("PROXYUSER");
	private static final Collection.Key proxyPasswordKey= KeyImpl.intern("PROXYPASSWORD");
	private static final Collection.Key saveKey	= KeyImpl.intern("SAVE");
	private static final Collection.Key remoteAddrKey	= KeyImpl.intern("REMOTE_ADDR");

	

	public action_cfc$cf(PageSource ps) {
		setPageSource(ps);
		// The integer after each argument array (0 to 3) is the method index; it must match the
		// cases in udfCall and udfDefaultValue, or a call runs the wrong body.
		initProperties				= new UDFProperties(this,new FunctionArgument[]{new FunctionArgumentImpl(langKey,"struct",(short)8,false,0,true,"","",null),new FunctionArgumentImpl(appKey,"struct",(short)8,false,0,true,"","",null)},0,"init",(short)0,null,true,false,1,"","","this function will be called to initalize",null,null,null);
		nullIfEmptyProperties		= new UDFProperties(this,new FunctionArgument[]{new FunctionArgumentImpl(strKey,"any",(short)0,false,0,true,"","",null)},1,"nullIfEmpty",(short)0,null,true,false,1,"","","",null,null,null);
		overviewProperties			= new UDFProperties(this,new FunctionArgument[]{new FunctionArgumentImpl(langKey,"struct",(short)8,false,0,true,"","",null),new FunctionArgumentImpl(appKey,"struct",(short)8,false,0,true,"","",null),new FunctionArgumentImpl(reqKey,"struct",(short)8,false,0,true,"","",null)},2,"overview",(short)0,null,true,false,1,"","","load data for a single note",null,null,null);
		updateProperties				= new UDFProperties(this,new FunctionArgument[]{new FunctionArgumentImpl(langKey,"struct",(short)8,false,0,true,"","",null),new FunctionArgumentImpl(appKey,"struct",(short)8,false,0,true,"","",null),new FunctionArgumentImpl(reqKey,"struct",(short)8,false,0,true,"","",null)},3,"update",(short)0,null,false,false,1,"","","update note",null,null,null);
    }

	/**
	 * Fixed constants reported to the runtime; nothing here derives them from state.
	 */
	@Override
    public int getVersion() { return 3030100; }

	@Override
    public long getSourceLastModified() { return 1279059717000L; }

	@Override
    public long getCompileTime() { return 1316438862891L; }

	@Override
    public ComponentImpl newInstance(PageContext pc, String callPath, boolean isRealPath) throws PageException {
		// The new component extends the admin Plugin component, and its functions are registered
		// by initComponent before it is returned.
		ComponentImpl comp = new ComponentImpl(this, null, false, "railo-context.admin.plugin.Plugin","","Note","",callPath,isRealPath,"",false,false,null);
		initComponent(pc, comp);
		return comp;
    }

	public void initComponent(PageContext pc, ComponentImpl comp) throws PageException {
		Variables oldVariables = null; 
		// When the component does not emit output, a body buffer is pushed so the whitespace
		// writes below are captured and later discarded rather than sent.
		BodyContent body = comp.getOutput() ? null : pc.pushBody();
    	comp.init(pc,this);
    	// The previous scope mode is saved so the finally block can restore it even if
    	// registration fails.
    	int oldMode=pc.us().setMode(0);
		try {
    		oldVariables=comp.beforeCall(pc);
			// Registration binds each key to its metadata; calls by those names then reach udfCall
			// with the matching index.
			comp.registerUDF(initKey, initProperties);
			comp.registerUDF(nullIfEmptyKey, nullIfEmptyProperties);
			comp.registerUDF(overviewKey, overviewProperties);
			comp.registerUDF(updateKey, updateProperties);
			comp.checkInterface(pc,this);
		pc.write("\n\t\n\t");
		pc.write("\n\t\n\t");
		pc.write("\n\n\t");
		pc.write("\n\t\n\t");
		pc.write("\n");
		}
		catch(Throwable t){
			// On failure the buffered output is flushed and popped before rethrowing, so the body
			// stack stays balanced.
			BodyContentUtil.flushAndPop(pc, body);
			throw Caster.toPageException(t);
		}
		finally {
			// Runs on success and failure alike, so the caller's mode and variables are always
			// restored.
			pc.us().setMode(oldMode);
			comp.afterConstructor(pc,oldVariables);
		}
		// Only reached on success; the captured whitespace is thrown away and the buffer popped.
		BodyContentUtil.clearAndPop(pc, body);
	}

@Override
	public Object udfCall(PageContext pc, UDF udf, int methodIndex) throws Throwable {
		        // Selects the function body by the method index assigned in the constructor.
		        switch(methodIndex) {
		case 0:
					{ 

			pc.write("\n\t\t\n\t\t\n\t\t\n\t\t\n\t\t");
			
			{Iterator it=Caster.toIterator(pc.argumentsScope().get(langUpperKey));VariableReference ref = VariableInterpreter.getVariableReference(pc, "key");
			while(it.hasNext()){ref.set(pc,it.next());
		pc.write("\n\t\t\t");
				pc.set(
					pc.touch(pc.argumentsScope(),langUpperKey),
					Caster.toString(pc.us().get(keyKey)),
					Replace.call(pc, 
					Caster.toString(pc.get(pc.argumentsScope().get(langUpperKey),Caster.toString(pc.us().get(keyKey)))),
					  
					"{link}","<a target=\"_blank\" href=\"http://ddns-service.example/"+(
						Caster.toString(pc.sessionScope().get(railoAdminLangKey))
						)+("/login.cfm\">http://ddns-service.example</a>"),
							  
						"all"
					
				)
					);

		pc.write("\n\t\t");
			}}
		pc.write("\n\t\t\n\t\t\n\t\t");
				// app.ddns takes the result of the load function resolved from scope at call time.
				pc.set(pc.touch(pc.us(), appUpperKey),ddnsKey,
				
					pc.getFunction(pc.us(), loadKey, new Object[]{
					})
				);

		pc.write("\n\t\t");
			// When no id was loaded, app.ddns is replaced by an empty struct, so any other loaded
			// fields are dropped and the defaults below apply.
			if(!IsDefined.call(pc, 0.0, new String[]{"app", "ddns", "id"})){

		pc.write("\n\t\t\t");
					pc.set(pc.touch(pc.us(), appUpperKey),ddnsKey,
					
						Struct_.call(pc, new Object[0]
						)
					);

		pc.write("\n\t\t");
					}

		pc.write("\n\t\t\n\t\t");
					// Each param sets a field only if it is absent, so loaded values survive; id
					// and the proxy fields default to "", and enabled defaults to false.
					pc.param("any", "app.ddns.id", "");

		pc.write("\n\t\t");
					pc.param("boolean", "app.ddns.enabled", Boolean.FALSE);

		pc.write("\n\t\t");
					pc.param("any", "app.ddns.proxyserver", "");

		pc.write("\n\t\t");
					pc.param("any", "app.ddns.proxyport", "");

		pc.write("\n\t\t");
					pc.param("any", "app.ddns.proxyuser", "");

		pc.write("\n\t\t");
					pc.param("any", "app.ddns.proxypassword", "");

		pc.write("\n\t\t\n\t");
} break;case 1:
					{ 

				// Trims the argument in place; for example "  host " becomes "host".
				pc.us().set(strUpperKey,
			Trim.call(pc, 
			Caster.toString(pc.us().get(strUpperKey))
			))
			;

			// Only a non-empty trimmed string is returned; "   " trims to length 0 and falls
			// through to the final return null, so blank inputs become null.
			if(
				Operator.compare(Len.call(pc, 
			Caster.toString(pc.us().get(strUpperKey))
			), 0)
			>0
			){
			
				return pc.us().get(strUpperKey);
				}
			} break;case 2:
					{ 

			pc.write("\n\t\t\n\t\t\n\t\t\n\t\t\n\t\t");
				// The page works on req.ddns, which is set from app.ddns.
				pc.set(pc.touch(pc.us(), reqUpperKey),ddnsKey,
				
					pc.get(pc.us().getCollection(appUpperKey),ddnsKey)
				);

		pc.write("\n\t\t\t");
					// The && short-circuits, so a missing enabled key yields false without
					// attempting the boolean cast; a present key is true only when its value casts
					// to true.
					pc.set(pc.touch(pc.touch(pc.us(), reqUpperKey),ddnsKey),enabledUpperKey,Caster.toBoolean(
					StructKeyExists.call(pc, 
					Caster.toStruct(pc.get(pc.us().getCollection(appUpperKey),ddnsKey))
					, enabledKey)
					&&
					Caster.toBooleanValue(pc.get(pc.getCollection(pc.us().getCollection(appUpperKey),ddnsKey),enabledUpperKey))
					));

		pc.write("\n\t\t\n\t");
				} break;case 3:
					{ 

			pc.write("\n\t\t\n\t\t\n\t\t\n\t\t");
				// Each submitted field overwrites the stored one in app.ddns, whether or not the
				// request supplied a value.
				pc.set(pc.touch(pc.touch(pc.us(), appUpperKey),ddnsKey),idKey,
				
					pc.get(pc.us().getCollection(reqUpperKey),idKey)
				);

		pc.write("\n\t\t");
				// Same short-circuit rule as in overview: a request without an enabled field
				// stores false.
				pc.set(pc.touch(pc.touch(pc.us(), appUpperKey),ddnsKey),enabledUpperKey,Caster.toBoolean(
					StructKeyExists.call(pc, 
					Caster.toStruct(pc.us().get(reqUpperKey))
					, enabledKey)
					&&
					Caster.toBooleanValue(pc.get(pc.us().getCollection(reqUpperKey),enabledUpperKey))
					));

		pc.write("\n\t\t");
				pc.set(pc.touch(pc.touch(pc.us(), appUpperKey),ddnsKey),proxyServerKey,
				
					pc.get(pc.us().getCollection(reqUpperKey),proxyServerKey)
				);

		pc.write("\n\t\t");
				pc.set(pc.touch(pc.touch(pc.us(), appUpperKey),ddnsKey),proxyPortKey,
				
					pc.get(pc.us().getCollection(reqUpperKey),proxyPortKey)
				);

		pc.write("\n\t\t");
				pc.set(pc.touch(pc.touch(pc.us(), appUpperKey),ddnsKey),proxyUserKey,
				
					pc.get(pc.us().getCollection(reqUpperKey),proxyUserKey)
				);

		pc.write("\n\t\t");
				pc.set(pc.touch(pc.touch(pc.us(), appUpperKey),ddnsKey),proxyPasswordKey,
				
					pc.get(pc.us().getCollection(reqUpperKey),proxyPasswordKey)
				);

		pc.write("\n\n\t\t");
		// save changes
			
					pc.getFunction(pc.us(), saveKey,
					
					new Object[]{ 						
					pc.get(pc.us().getCollection(appUpperKey),ddnsKey)
					});

		pc.write("\n\t\t\n\t\t\n\t\t");
			// A non-numeric port, such as "", is replaced by 80 in req only, so just the scheduled
			// task sees the default; "8080" passes unchanged.
			if(!IsNumeric.call(pc, 
				pc.get(pc.us().getCollection(reqUpperKey),proxyPortKey)
			)){
				pc.set(pc.touch(pc.us(), reqUpperKey),proxyPortKey,
				
					Caster.toDouble(80.0)
				);
					}

		pc.write("\n\t\t");
			// Decides between creating and deleting the task from the enabled flag just stored.
			if(Caster.toBooleanValue(pc.get(pc.getCollection(pc.us().getCollection(appUpperKey),ddnsKey),enabledUpperKey))){

		pc.write("\n\t\t\t");
					// The tag instance comes from the page context's pool and is handed back in
					// finally even when the tag throws.
					Schedule pageTag=(Schedule)pc.use("railo.runtime.tag.Schedule");
					try {
					
							// The task starts now and repeats every 3600 seconds, that is hourly.
							pageTag.setStartdate(Now.call(pc
						)	);

				
							pageTag.setStarttime(Now.call(pc
						)	);

				pageTag.setHidden(false);

				pageTag.setAction("update");

				pageTag.setTask("plugin-dnsexchange");
				
							// The task URL carries req.id and the requesting client's REMOTE_ADDR
							// as query parameters.
							pageTag.setUrl("http://ddns-service.example/int.cfm?id="+(
									Caster.toString(pc.get(pc.us().getCollection(reqUpperKey),idKey))
								)+("&IP=")+(
									Caster.toString(pc.cgiScope().get(remoteAddrKey))
								)
							);

				pageTag.setInterval("3600");
				pageTag.setResolveurl(false);
		
					
				// Blank proxy server, user and password pass through nullIfEmpty and reach the tag
				// as null; the port is passed as is, possibly the 80 set above.
				pageTag.setProxyserver(Caster.toString(pc.getFunction(pc.us(), nullIfEmptyKey, new Object[]{
						pc.get(pc.us().getCollection(reqUpperKey),proxyServerKey)
				})));
					
				pageTag.setProxyport(
							pc.get(pc.us().getCollection(reqUpperKey),proxyPortKey)
					);
					
				pageTag.setProxyuser(Caster.toString(pc.getFunction(pc.us(), nullIfEmptyKey, new Object[]{
						pc.get(pc.us().getCollection(reqUpperKey),proxyUserKey)
				})));
		
					
				pageTag.setProxypassword(Caster.toString(pc.getFunction(pc.us(), nullIfEmptyKey, new Object[]{
						pc.get(pc.us().getCollection(reqUpperKey),proxyPasswordKey)
				})));
		
					pageTag.doStartTag();
					// A SKIP_PAGE result from the tag ends the request through an abort.
					if(pageTag.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(0);
				}
				finally {
					pc.reuse(pageTag);
				}

		pc.write("\n\t\t");
			}
			else {

		pc.write("\n\t\t\t");
					Schedule pageTag=(Schedule)pc.use("railo.runtime.tag.Schedule");
					try {
					
				// Deleting the same task name undoes the schedule created in the enabled branch.
				pageTag.setAction("delete");

				pageTag.setTask("plugin-dnsexchange");
				pageTag.doStartTag();
				if(pageTag.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(0);
				}
				finally {
				pc.reuse(pageTag);
				}

		pc.write("\n\t\t");
			}

		pc.write("\n\t\t");
			
				// update always ends by returning this result string naming the overview action.
				return "redirect:overview";
				}
		default:
			break;
		        }
			// init, overview and nullIfEmpty with blank input all reach here and return null.
			return null;
	    }
	
	/**
	 * Every declared argument of every function, and any unknown index, gets null as its default
	 * value.
	 */
	@Override
	public Object udfDefaultValue(PageContext pc, int methodIndex, int argIndex) throws PageException {
		
		if(methodIndex==0) {
		if(argIndex==0){
		return null;
		}
		if(argIndex==1){
		return null;
		}
		}
		else if(methodIndex==1) {
		if(argIndex==0){
		return null;
		}
		}
		else if(methodIndex==2) {
		if(argIndex==0){
		return null;
		}
		if(argIndex==1){
		return null;
		}
		if(argIndex==2){
		return null;
		}
		}
		else if(methodIndex==3) {
		if(argIndex==0){
		return null;
		}
		if(argIndex==1){
		return null;
		}
		if(argIndex==2){
		return null;
		}
		}

		return null;
	}
}
