/*
 * Base component of the admin plug-ins, giving each one load and save for a single struct stored
 * as JSON. Both functions build the same path: /plugin-data/, then the name from the metadata of
 * THIS, then .json, expanded to a real file path. Because THIS is the instance actually created, a
 * component extending this one gets a file of its own. save serializes its data argument and
 * writes the file, replacing earlier content. load parses the file, or returns a new empty struct
 * when the file does not exist yet.
 */
package admin.plugin;

import javax.servlet.jsp.tagext.BodyContent;

import railo.runtime.ComponentImpl;
import railo.runtime.ComponentPage;
import railo.runtime.PageContext;
import railo.runtime.PageSource;
import railo.runtime.exp.PageException;
import railo.runtime.functions.conversion.DeserializeJSON;
import railo.runtime.functions.conversion.SerializeJSON;
import railo.runtime.functions.file.DirectoryCreate;
import railo.runtime.functions.file.FileExists;
import railo.runtime.functions.file.FileRead;
import railo.runtime.functions.file.FileWrite;
import railo.runtime.functions.other.GetMetaData;
import railo.runtime.functions.struct.StructNew;
import railo.runtime.functions.system.ExpandPath;
import railo.runtime.op.Caster;
import railo.runtime.type.Collection;
import railo.runtime.type.FunctionArgument;
import railo.runtime.type.FunctionArgumentImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.UDF;
import railo.runtime.type.UDFProperties;
import railo.runtime.type.scope.Variables;
import railo.runtime.writer.BodyContentUtil;

/**
 * Page class for the base component of the admin plug-ins. load and save keep a plug-in's data as JSON in a
 * file of its own, named after the plug-in's component, in the folder of the plugin-data mapping.
 */
public final class plugin_cfc$cf extends ComponentPage {

	/**
	 * load takes no arguments, and save takes one required struct argument, data. Both are built
	 * once here and registered on each instance by initComponent.
	 */
	private final UDFProperties	loadProperties;
	private final UDFProperties	saveProperties;
	private static final Collection.Key	loadKey		= KeyImpl.intern("LOAD");
	private static final Collection.Key	saveKey		= KeyImpl.intern("SAVE");
	private static final Collection.Key	dataKey		= KeyImpl.intern("data");
	private static final Collection.Key dataUpperKey= KeyImpl.intern("DATA");
	private static final Collection.Key fileKey		= KeyImpl.intern("FILE");
	private static final Collection.Key thisKey		= KeyImpl.intern("THIS");
	private static final Collection.Key nameKey		= KeyImpl.intern("NAME");

	public plugin_cfc$cf(PageSource ps) {
		setPageSource(ps);
		// The index passed here is the case number in udfCall: load 0, save 1.
		loadProperties				= new UDFProperties(this,new FunctionArgument[]{},0,"load",(short)8,null,false,false,1,"","","returns the data that save stored for this plug-in",null,null,null);
		saveProperties				= new UDFProperties(this,new FunctionArgument[]{new FunctionArgumentImpl(dataKey,"struct",(short)8,true,0,true,"","",null)},1,"save",(short)15,null,false,false,1,"","","stores the data of this plug-in",null,null,null);
	}

	@Override
	public int getVersion() { return 3030100; }

	@Override
	public long getSourceLastModified() { return 1279059717000L; }

	@Override
	public long getCompileTime() { return 1316438862891L; }

	@Override
	public ComponentImpl newInstance(PageContext pc, String callPath, boolean isRealPath) throws PageException {
		ComponentImpl comp = new ComponentImpl(this, null, false, "","","","",callPath,isRealPath,"",false,false,null);
		initComponent(pc, comp);
		return comp;
	}

	/**
	 * With output off, the body's writes are buffered, then discarded on success or flushed before
	 * the rethrow on failure. Both functions are registered before checkInterface. The scope mode
	 * and the variables are restored in finally.
	 */
	public void initComponent(PageContext pc, ComponentImpl comp) throws PageException {
		Variables oldVariables = null;
		BodyContent body = comp.getOutput() ? null : pc.pushBody();
		comp.init(pc,this);
		int oldMode=pc.us().setMode(0);
		try {
			oldVariables=comp.beforeCall(pc);
			comp.registerUDF(loadKey, loadProperties);
			comp.registerUDF(saveKey, saveProperties);
			comp.checkInterface(pc,this);
		pc.write("\n\t\n\t");
		pc.write("\n");
		}
		catch(Throwable t){
			BodyContentUtil.flushAndPop(pc, body);
			throw Caster.toPageException(t);
		}
		finally {
			pc.us().setMode(oldMode);
			comp.afterConstructor(pc,oldVariables);
		}
		BodyContentUtil.clearAndPop(pc, body);
	}

	@Override
	public Object udfCall(PageContext pc, UDF udf, int methodIndex) throws Throwable {
		switch(methodIndex) {
		case 0:
			{
		pc.write("\n\t\t");
			// The file is named after the component that extends this one, so each plug-in has its own.
			pc.localScope().set(fileKey, ExpandPath.call(pc, "/plugin-data/".concat(Caster.toString(pc.get(GetMetaData.call(pc, pc.us().get(thisKey)), nameKey))).concat(".json")));
		pc.write("\n\t\t");
			// The path is read back through the undefined scope, which finds the local variable
			// set just above.
			if(FileExists.call(pc, Caster.toString(pc.us().get(fileKey)))){
				// The whole file is parsed, and a file that is not valid JSON makes
				// DeserializeJSON throw rather than fall back to an empty struct.
				return DeserializeJSON.call(pc, FileRead.call(pc, Caster.toString(pc.us().get(fileKey))));
			}
		pc.write("\n\t\t");
			// With no file yet, for example before the first save, load returns an empty struct,
			// so callers can look up keys on it right away.
			return StructNew.call(pc);
			}
		case 1:
			{
		pc.write("\n\t\t");
			// load never creates the folder, so save makes sure it exists before writing, because
			// the first save may come before anything is in it.
			DirectoryCreate.call(pc, ExpandPath.call(pc, "/plugin-data/"), true, true);
		pc.write("\n\t\t");
			pc.localScope().set(fileKey, ExpandPath.call(pc, "/plugin-data/".concat(Caster.toString(pc.get(GetMetaData.call(pc, pc.us().get(thisKey)), nameKey))).concat(".json")));
		pc.write("\n\t\t");
			// The struct is serialized whole and the file is overwritten, not merged: saving
			// {enabled=true} after {id=x} leaves only enabled in the file.
			FileWrite.call(pc, Caster.toString(pc.us().get(fileKey)), SerializeJSON.call(pc, pc.argumentsScope().get(dataUpperKey)));
		pc.write("\n\t");
			} break;
		default:
			break;
		}
		return null;
	}
}
