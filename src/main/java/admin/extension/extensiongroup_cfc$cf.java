/*
 * Builds a component that holds a label, a description and a list of item objects in THIS.ITEMS.
 * newInstance creates the ComponentImpl, and initComponent registers seven functions and starts
 * ITEMS as an empty array. udfCall carries out each function by index. init and the two setters
 * write THIS.LABEL and THIS.DESCRIPTION, and the two getters read them back. createItem builds an
 * ExtensionItem from its six arguments passed by name, appends it to THIS.ITEMS and returns it.
 * udfDefaultValue fills createItem's optional arguments, and label's default is taken from the
 * name argument.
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
import railo.runtime.type.FunctionValueImpl;
import railo.runtime.type.KeyImpl;
import railo.runtime.type.UDF;
import railo.runtime.type.UDFProperties;
import railo.runtime.type.scope.Variables;
import railo.runtime.writer.BodyContentUtil;

public final class extensiongroup_cfc$cf extends ComponentPage  {
	private static final Collection.Key INITUPPER=KeyImpl.intern("INIT");
	private static final Collection.Key labelKey=KeyImpl.intern("label");
	private static final Collection.Key descriptionKey=KeyImpl.intern("description");
	/**
	 * Both init arguments are optional strings; udfDefaultValue supplies no default for them, so
	 * an omitted one gets null from it.
	 */
	private final UDFProperties initProps;
	private static final Collection.Key CREATEITEM=KeyImpl.intern("CREATEITEM");
	private static final Collection.Key typeKey=KeyImpl.intern("type");
	private static final Collection.Key nameKey=KeyImpl.intern("name");
	private static final Collection.Key valueKey=KeyImpl.intern("value");
	private static final Collection.Key selectedKey=KeyImpl.intern("selected");
	/**
	 * type and name carry true in the fourth constructor position, where the other four arguments
	 * carry false; label's default is computed from name by udfDefaultValue.
	 */
	private final UDFProperties createItemProps;
	private static final Collection.Key GETITEMS=KeyImpl.intern("GETITEMS");
	private final UDFProperties getItemsProps;
	
	private static final Collection.Key GETLABEL=KeyImpl.intern("GETLABEL");
	private final UDFProperties getLabelProps;
	private static final Collection.Key GETDESCRIPTION=KeyImpl.intern("GETDESCRIPTION");
	private final UDFProperties getDescriptionProps;
	private static final Collection.Key SETLABEL=KeyImpl.intern("SETLABEL");
	private final UDFProperties setLabelProps;
	private static final Collection.Key SETDESCRIPTION=KeyImpl.intern("SETDESCRIPTION");
	private final UDFProperties setDescriptionProps;
	
	
	private static final Collection.Key thisKey=KeyImpl.intern("THIS");
	private static final Collection.Key itemsKey=KeyImpl.intern("ITEMS");
	private static final Collection.Key labelUpperKey=KeyImpl.intern("LABEL");
	private static final Collection.Key descriptionUpperKey=KeyImpl.intern("DESCRIPTION");
	private static final Collection.Key itemKey=KeyImpl.intern("ITEM");
	private static final Collection.Key initKey=KeyImpl.intern("init");
	private static final Collection.Key typeUpperKey=KeyImpl.intern("TYPE");
	private static final Collection.Key nameUpperKey=KeyImpl.intern("NAME");
	private static final Collection.Key valueUpperKey=KeyImpl.intern("VALUE");
	private static final Collection.Key selectedUpperKey=KeyImpl.intern("SELECTED");
	
	
	/**
	 * The seven descriptors are built once per page object and shared by all instances from
	 * newInstance.
	 */
	public extensiongroup_cfc$cf(PageSource source) {
		super.setPageSource(source);
		// The integer after each argument list selects the udfCall case and the udfDefaultValue
		// methodIndex: 0 init, 1 createItem, 2 getItems, 3 getLabel, 4 getDescription, 5 setLabel, 6
		// setDescription. Renumbering one means changing all three places.
		initProps=new UDFProperties(this,new FunctionArgument[]{
				new FunctionArgumentImpl(labelKey,"string",(short)7,false,0,true,"","",null),
				new FunctionArgumentImpl(descriptionKey,"string",(short)7,false,0,true,"","",null)
				},0,"init",(short)0,null,false,false,1,"","","",null,null,null);
		createItemProps=new UDFProperties(this,new FunctionArgument[]{
				new FunctionArgumentImpl(typeKey,"string",(short)7,true,0,true,"","",null),
				new FunctionArgumentImpl(nameKey,"string",(short)7,true,0,true,"","",null),
				new FunctionArgumentImpl(valueKey,"string",(short)7,false,1,true,"","",null),
				new FunctionArgumentImpl(selectedKey,"boolean",(short)2,false,1,true,"","",null),
				new FunctionArgumentImpl(labelKey,"string",(short)7,false,2,true,"","",null),
				new FunctionArgumentImpl(descriptionKey,"string",(short)7,false,1,true,"","",null)
				},1,"createItem",(short)0,null,false,false,1,"","","",null,null,null);
		getItemsProps=new UDFProperties(this,new FunctionArgument[]{},2,"getItems",(short)1,null,false,false,1,"","","",null,null,null);
		getLabelProps=new UDFProperties(this,new FunctionArgument[]{},3,"getLabel",(short)7,null,false,false,1,"","","",null,null,null);
		getDescriptionProps=new UDFProperties(this,new FunctionArgument[]{},4,"getDescription",(short)7,null,false,false,1,"","","",null,null,null);
		setLabelProps=new UDFProperties(this,new FunctionArgument[]{
				new FunctionArgumentImpl(labelKey,"string",(short)7,true,0,true,"","",null)
				},5,"setLabel",(short)15,null,false,false,1,"","","",null,null,null);
		setDescriptionProps=new UDFProperties(this,new FunctionArgument[]{
				new FunctionArgumentImpl(descriptionKey,"string",(short)7,true,0,true,"","",null)
				},6,"setDescription",(short)15,null,false,false,1,"","","",null,null,null);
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
		return 1316436795469L;
	}

	@Override
	public ComponentImpl newInstance(PageContext pc,String calledName,boolean output) throws PageException	{
		ComponentImpl componentImpl=new ComponentImpl(this,null,false,"","","","",calledName,output, "",false,false,null);
		initComponent(pc,componentImpl);
		return componentImpl;
	}
	/**
	 * All seven functions are registered before checkInterface, so the check sees the full set;
	 * ITEMS is created after that.
	 */
	public void initComponent(PageContext pc,ComponentImpl _this) throws PageException {
		Variables oldVariables=null;
		// With output off, the whitespace written below is buffered, then discarded on success or
		// flushed on failure.
		BodyContent body=_this.getOutput()?null:pc.pushBody();
		_this.init(pc,this);
		int oldMode=	pc.us().setMode(0);
		try{
			oldVariables=_this.beforeCall(pc);
			_this.registerUDF(INITUPPER,initProps);
			_this.registerUDF(CREATEITEM,createItemProps);
			_this.registerUDF(GETITEMS,getItemsProps);
			_this.registerUDF(GETLABEL,getLabelProps);
			_this.registerUDF(GETDESCRIPTION,getDescriptionProps);
			_this.registerUDF(SETLABEL,setLabelProps);
			_this.registerUDF(SETDESCRIPTION,setDescriptionProps);
			_this.checkInterface(pc,this);
			
			pc.write("\n\n\t");
			// Each new instance gets its own empty ITEMS array, so items never leak between
			// instances.
			pc.set(pc.touch(pc.us(), thisKey), itemsKey, Array_.call(pc, new Object[0]));
			pc.write("\n\n\t");
			
			pc.write("\n    \n\t");
			pc.write("\n    \n\t");
			pc.write("\n    \n    \n    \n    \n\t");
			pc.write("\n    \n\t");
			pc.write("\n    \n\t");
			pc.write("\n    \n\t");
			pc.write("\n    \n");}
		catch(Throwable t){
			// Any Throwable is rethrown as a PageException after the buffered output is flushed;
			// the finally still restores the mode and calls afterConstructor.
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
				pc.write("\n    \t\n    \t\n        ");
				// init copies the LABEL and DESCRIPTION arguments into THIS and returns THIS, so a
				// caller can chain a creation and an init call and get the component itself back.
				pc.set(pc.touch(pc.us(), thisKey), labelUpperKey, pc.argumentsScope().get(labelUpperKey));
				pc.write("\n        ");
				pc.set(pc.touch(pc.us(), thisKey), descriptionUpperKey, pc.argumentsScope().get(descriptionUpperKey));
				pc.write("\n    \t");
				return pc.us().get(thisKey);
			case 1:
				pc.write("\n    \t\n    \t\n    \t\n    \t\n    \t\n    \t\n        \n        ");
				// Every argument goes to ExtensionItem's init paired with its key, so it is
				// matched by name and not by position, and the order of the six entries does not
				// matter.
				pc.localScope().set(
				itemKey,	
				pc.getFunctionWithNamedValues(
					CreateObject.call(pc,
						"component",
						"ExtensionItem"),
					initKey,
					new Object[]{
				 								FunctionValueImpl.newInstance(typeUpperKey, pc.argumentsScope().get(typeUpperKey)),
				 								FunctionValueImpl.newInstance(nameUpperKey, pc.argumentsScope().get(nameUpperKey)),
				 								FunctionValueImpl.newInstance(valueUpperKey, pc.argumentsScope().get(valueUpperKey)),
				 								FunctionValueImpl.newInstance(selectedUpperKey, pc.argumentsScope().get(selectedUpperKey)),
				 								FunctionValueImpl.newInstance(labelUpperKey, pc.argumentsScope().get(labelUpperKey)),
				 								FunctionValueImpl.newInstance(descriptionUpperKey, pc.argumentsScope().get(descriptionUpperKey))			
				 							}
				 						));
				pc.write("\n        ");
				// Appends to the array in THIS.ITEMS in place, so getItems on this instance sees
				// the new item.
				ArrayAppend.call(
					pc,
					Caster.toArray(pc.get(pc.us().getCollection(thisKey),itemsKey)),
					pc.us().get(itemKey));
				pc.write("\n    \t\n    \t");
				// Returns the same object that was appended to ITEMS.
				return pc.us().get(itemKey);
			case 2:
				pc.write("\n    \t");
				return pc.get(pc.us().getCollection(thisKey),itemsKey);
			case 3:
				pc.write("\n    \t");
				// getLabel and getDescription read THIS directly, so they reflect the last write
				// by init, setLabel or setDescription.
				return pc.get(pc.us().getCollection(thisKey),labelUpperKey);
			case 4:
				pc.write("\n    \t");
				return pc.get(pc.us().getCollection(thisKey),descriptionUpperKey);
			case 5:
				pc.write("\n    \t\n    \t");
				// setLabel overwrites THIS.LABEL; break leads to the final return null, so both
				// setters return null.
				pc.set(pc.touch(pc.us(), thisKey), labelUpperKey, pc.argumentsScope().get(labelUpperKey));
				pc.write("\n    ");
				break;
			case 6:
				pc.write("\n    \t\n    \t");
				pc.set(pc.touch(pc.us(), thisKey), descriptionUpperKey, pc.argumentsScope().get(descriptionUpperKey));
				pc.write("\n    ");
				break;
		}
		// Reached by the two setters and by any index not handled above.
		return null;
	}
	@Override
	public Object udfDefaultValue(PageContext pc,int methodIndex, int argIndex) throws PageException {
		
		// init
		if(methodIndex==0) {
			if(argIndex==0) {
			}
			if(argIndex==1) {
			}
		}
		// createItem
		else if(methodIndex==1) {
			if(argIndex==0) {
			}
			if(argIndex==1) {
			}
			if(argIndex==2) {
				return "";
			}
			// selected defaults to the boolean false, not a string.
			if(argIndex==3) {
				return false;
			}
			if(argIndex==4) {
				// label defaults to whatever NAME holds in the arguments scope, e.g.
				// createItem(type="text", name="port") gives an item labelled "port".
				return pc.argumentsScope().get(nameUpperKey);
			}
			if(argIndex==5) {
				// description defaults to "", like value.
				return "";
			}
		}
		// getItems
		else if(methodIndex==2) {
		}
		// getLabel
		else if(methodIndex==3) {
		}
		// getDescription
		else if(methodIndex==4) {
		}
		// setLabel
		else if(methodIndex==5) {
			if(argIndex==0) {
			}
		}
		// setDescription
		else if(methodIndex==6) {
			if(argIndex==0) {
			}
		}
		// No default exists for init, the getters or the setters, so they get null here.
		return null;
	}
}
