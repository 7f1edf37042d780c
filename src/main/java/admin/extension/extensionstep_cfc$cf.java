/*
 * Builds the component for one step of the extension wizard. newInstance creates the component
 * object, and initComponent registers a single init function under INIT. A call of init reaches
 * udfCall with index 0, which stores the label and description arguments in THIS and returns THIS.
 */
package admin.extension;

import javax.servlet.jsp.tagext.BodyContent;

import railo.runtime.ComponentImpl;
import railo.runtime.ComponentPage;
import railo.runtime.PageContext;
import railo.runtime.PageSource;
import railo.runtime.exp.PageException;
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
 * Page class for the extension step component, one step of the extension wizard. Its init keeps the label
 * and the description in the THIS scope.
 */
public final class extensionstep_cfc$cf extends ComponentPage  {
	private static final Collection.Key INITUPPER=KeyImpl.intern("INIT");
	private static final Collection.Key labelKey=KeyImpl.intern("label");
	private static final Collection.Key descriptionKey=KeyImpl.intern("description");
	/**
	 * init takes two string arguments, label and description, and neither is declared required;
	 * this object is built once and registered on each instance.
	 */
	private final UDFProperties initProps;

	private static final Collection.Key thisKey=KeyImpl.intern("THIS");
	private static final Collection.Key labelUpperKey=KeyImpl.intern("LABEL");
	private static final Collection.Key descriptionUpperKey=KeyImpl.intern("DESCRIPTION");


	public extensionstep_cfc$cf(PageSource source) {
		super.setPageSource(source);
		// The integer after the argument list (0 for init) is the udfCall case and the udfDefaultValue
		// methodIndex.
		initProps=new UDFProperties(this,new FunctionArgument[]{
				new FunctionArgumentImpl(labelKey,"string",(short)7,false,0,true,"","",null),
				new FunctionArgumentImpl(descriptionKey,"string",(short)7,false,0,true,"","",null)
				},0,"init",(short)0,null,false,false,1,"","","",null,null,null);
	}

	@Override
	public int getVersion() {
		return 3030100;
	}

	@Override
	public long getSourceLastModified() {
		return 1279059717000L;
	}

	@Override
	public long getCompileTime() {
		return 1316436776911L;
	}

	@Override
	public ComponentImpl newInstance(PageContext pc,String calledName,boolean output) throws PageException	{
		ComponentImpl componentImpl=new ComponentImpl(this,null,false,"","","","",calledName,output, "",false,false,null);
		initComponent(pc,componentImpl);
		return componentImpl;
	}
	/**
	 * With output off, anything the body writes is buffered. On success the buffer is discarded;
	 * on failure it is flushed and the error is rethrown as a PageException. The scope mode and
	 * the variables are restored in finally, even when registration fails.
	 */
	public void initComponent(PageContext pc,ComponentImpl _this) throws PageException {
		Variables oldVariables=null;
		BodyContent body=_this.getOutput()?null:pc.pushBody();
		_this.init(pc,this);
		int oldMode=	pc.us().setMode(0);
		try{
			oldVariables=_this.beforeCall(pc);
			_this.registerUDF(INITUPPER,initProps);
			_this.checkInterface(pc,this);

			pc.write("\n\n\t");
			pc.write("\n    \n");}
		catch(Throwable t){
			BodyContentUtil.flushAndPop(pc,body);
			throw Caster.toPageException(t);}
		finally{
			pc.us().setMode(oldMode);
			_this.afterConstructor(pc,oldVariables);}
		BodyContentUtil.clearAndPop(pc,body);
	}
	/**
	 * Index 0 is init; any other index returns null.
	 */
	public Object udfCall(PageContext pc,UDF udf,int methodIndex) throws Throwable {
		switch(methodIndex) {
			case 0:
				pc.write("\n    \t\n    \t\n        ");
				// touch yields THIS from the undefined scope, creating it when absent, before
				// LABEL is set on it; DESCRIPTION is set the same way.
				pc.set(pc.touch(pc.us(), thisKey), labelUpperKey, pc.argumentsScope().get(labelUpperKey));
				pc.write("\n        ");
				pc.set(pc.touch(pc.us(), thisKey), descriptionUpperKey, pc.argumentsScope().get(descriptionUpperKey));
				pc.write("\n    \t");
				// Returning THIS lets init(label="Install") hand back the instance itself, with
				// LABEL set to Install.
				return pc.us().get(thisKey);
		}
		return null;
	}
}
