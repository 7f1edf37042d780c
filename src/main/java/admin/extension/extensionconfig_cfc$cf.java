/*
 * Builds a component whose instances keep a list of step objects in THIS.STEPS. newInstance
 * creates the ComponentImpl, and initComponent registers the createStep and getSteps functions and
 * starts the list empty. udfCall carries out both functions by index. createStep creates an
 * ExtensionStep component, calls its init with LABEL and DESCRIPTION, appends the result to
 * THIS.STEPS and returns it. getSteps returns what THIS.STEPS holds. udfDefaultValue gives
 * createStep's two arguments an empty-string default.
 */
package admin.extension;

import javax.servlet.jsp.tagext.BodyContent;

import railo.runtime.ComponentImpl;
import railo.runtime.ComponentPage;
import railo.runtime.PageContext;
import railo.runtime.PageSource;
import railo.runtime.exp.PageException;
import railo.runtime.functions.arrays.ArrayAppend;
import railo.runtime.functions.arrays.Array_;
import railo.runtime.functions.other.CreateObject;
import railo.runtime.op.Caster;
import railo.runtime.type.Collection;
import railo.runtime.type.FunctionArgument;
import railo.runtime.type.FunctionArgumentImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.UDF;
import railo.runtime.type.UDFProperties;
import railo.runtime.type.scope.Variables;
import railo.runtime.writer.BodyContentUtil;

public final class extensionconfig_cfc$cf extends ComponentPage  {
	private static final Collection.Key CREATESTEP=KeyImpl.intern("CREATESTEP");
	private static final Collection.Key labelKey=KeyImpl.intern("label");
	private static final Collection.Key descriptionKey=KeyImpl.intern("description");
	/**
	 * Describes createStep's two string arguments, label and description; udfDefaultValue supplies
	 * "" for either when it is omitted.
	 */
	private final UDFProperties createStepProps;
	private static final Collection.Key GETSTEPS=KeyImpl.intern("GETSTEPS");
	private final UDFProperties getStepsProps;
	
	private static final Collection.Key thisKey=KeyImpl.intern("THIS");
	private static final Collection.Key stepsKey=KeyImpl.intern("STEPS");
	private static final Collection.Key stepKey=KeyImpl.intern("STEP");
	private static final Collection.Key initKey=KeyImpl.intern("init");
	private static final Collection.Key labelUpperKey=KeyImpl.intern("LABEL");
	private static final Collection.Key descriptionUpperKey=KeyImpl.intern("DESCRIPTION");
	
	
	/**
	 * Builds both function descriptors once per page object, so every component made by
	 * newInstance shares them.
	 */
	public extensionconfig_cfc$cf(PageSource source) {
		super.setPageSource(source);
		// The integer after each argument list (0 for createStep, 1 for getSteps) is the value
		// udfCall and udfDefaultValue receive as methodIndex. Keep all three
		// in step when adding a function.
		createStepProps=new UDFProperties(this,new FunctionArgument[]{
				new FunctionArgumentImpl(labelKey,"string",(short)7,false,1,true,"","",null),
				new FunctionArgumentImpl(descriptionKey,"string",(short)7,false,1,true,"","",null)
				},0,"createStep",(short)0,null,false,false,1,"","","create a new step cfc",null,null,null);
		getStepsProps=new UDFProperties(this,new FunctionArgument[]{},1,"getSteps",(short)1,null,false,false,1,"","","return all created steps",null,null,null);
	}
	
	/**
	 * These three methods return fixed constants that the runtime reads about this page; nothing
	 * here computes them.
	 */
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

	/**
	 * Runs initComponent before returning, so the caller never gets an instance without its
	 * functions and its empty STEPS array.
	 */
	@Override
	public ComponentImpl newInstance(PageContext pc,String calledName,boolean output) throws PageException	{
		ComponentImpl componentImpl=new ComponentImpl(this,null,false,"","","","",calledName,output, "",false,false,null);
		initComponent(pc,componentImpl);
		return componentImpl;
	}
	/**
	 * Registration must come before checkInterface so the check sees both functions; the step list
	 * is created only after that.
	 */
	public void initComponent(PageContext pc,ComponentImpl _this) throws PageException {
		Variables oldVariables=null;
		// When output is off, everything written below goes into a pushed body; on success
		// clearAndPop throws it away, on failure flushAndPop writes it out.
		BodyContent body=_this.getOutput()?null:pc.pushBody();
		_this.init(pc,this);
		// The previous mode is kept so the finally block can restore it whether the body succeeds
		// or throws.
		int oldMode=	pc.us().setMode(0);
		try{
			oldVariables=_this.beforeCall(pc);
			_this.registerUDF(CREATESTEP,createStepProps);
			_this.registerUDF(GETSTEPS,getStepsProps);
			_this.checkInterface(pc,this);
			
			pc.write("\n\n\t");
			// touch makes THIS if needed, then STEPS gets a new empty array, so each new instance
			// starts with zero steps and shares none with other instances.
			pc.set(pc.touch(pc.us(), thisKey), stepsKey, Array_.call(pc, new Object[0]));
			pc.write("\n\t\n\t");
			
			pc.write("\n    \n\t");
			
			
			pc.write("\n    \n    \n");}
		catch(Throwable t){
			BodyContentUtil.flushAndPop(pc,body);
			throw Caster.toPageException(t);}
		finally{
			pc.us().setMode(oldMode);
			_this.afterConstructor(pc,oldVariables);}
		BodyContentUtil.clearAndPop(pc,body);
	}
	public Object udfCall(PageContext pc,UDF udf,int methodIndex) throws Throwable {
		switch(methodIndex) {
			case 0:
				pc.write("\n    \t\n    \t\n        \n        ");
				// createStep passes LABEL and DESCRIPTION to ExtensionStep's init by position
				// (label first), and stores the result in the local STEP.
				pc.localScope().set(
				stepKey,	
				pc.getFunction(
					CreateObject.call(pc,
						"component",
						"ExtensionStep"),
					initKey,
					new Object[]{
				 								pc.us().get(labelUpperKey),
				 								pc.us().get(descriptionUpperKey)
				 							}
				 						));
				pc.write("\n        ");
				// Appends to the array held in THIS.STEPS, so a later getSteps call on this
				// instance includes the new step.
				ArrayAppend.call(
					pc,
					Caster.toArray(pc.get(pc.us().getCollection(thisKey),stepsKey)),
					pc.us().get(stepKey));
				pc.write("\n    \t");
				// Returns the same object that was just appended.
				return pc.us().get(stepKey);
			case 1:
				pc.write("\n    \t");
				return pc.get(pc.us().getCollection(thisKey),stepsKey);
		}
		// Reached only for an index other than 0 or 1.
		return null;
	}
	@Override
	public Object udfDefaultValue(PageContext pc,int methodIndex, int argIndex) throws PageException {
		
		// createStep
		if(methodIndex==0) {
			if(argIndex==0) {
				return "";
			}
			if(argIndex==1) {
				return "";
			}
		}
		// getSteps
		else if(methodIndex==1) {
		}
		return null;
	}
}
