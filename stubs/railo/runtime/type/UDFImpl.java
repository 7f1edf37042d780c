// Stand-in for the engine that hosts the pages: a function of a page or component. A call checks the required
// arguments, fills the missing ones from the page's udfDefaultValue in order, casts each to its declared type
// and runs the page's udfCall with a fresh local and arguments scope.
package railo.runtime.type;

import javax.servlet.jsp.tagext.BodyContent;

import railo.runtime.ComponentImpl;
import railo.runtime.PageContext;
import railo.runtime.exp.PageException;
import railo.runtime.op.Caster;
import railo.runtime.writer.BodyContentUtil;

public final class UDFImpl implements UDF {
	private final UDFProperties properties;
	private final ComponentImpl owner;

	public UDFImpl(UDFProperties properties) {
		this(properties, null);
	}

	public UDFImpl(UDFProperties properties, ComponentImpl owner) {
		this.properties = properties;
		this.owner = owner;
	}

	public Object call(PageContext pc, Object[] args, boolean namedArguments) {
		Struct arguments = new StructImpl();
		FunctionArgument[] declared = properties.arguments;
		if (namedArguments) {
			for (Object arg : args) arguments.set(((FunctionValueImpl) arg).getName(), ((FunctionValueImpl) arg).getValue());
		}
		else {
			for (int i = 0; i < args.length && i < declared.length; i++) arguments.set(declared[i].getName(), args[i]);
		}
		pc.pushFrame(owner == null ? pc.variablesScope() : owner.getVariables(), new StructImpl(), arguments, properties.page);
		BodyContent body = properties.output ? null : pc.pushBody();
		try {
			for (int i = 0; i < declared.length; i++) {
				Collection.Key name = declared[i].getName();
				Object value = arguments.get(name, null);
				if (value == null) {
					if (declared[i].isRequired()) throw new PageException("The parameter [" + name
							+ "] to function [" + properties.functionName + "] is required but was not passed in.");
					value = properties.page.udfDefaultValue(pc, properties.index, i);
					if (value == null) continue;
				}
				arguments.set(name, Caster.castTo(declared[i].getTypeAsString(), value));
			}
			return properties.page.udfCall(pc, this, properties.index);
		}
		catch (Throwable t) {
			throw Caster.toPageException(t);
		}
		finally {
			BodyContentUtil.clearAndPop(pc, body);
			pc.popFrame();
		}
	}
}
