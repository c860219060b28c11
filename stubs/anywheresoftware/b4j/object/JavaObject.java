// Stands in for the B4A runtime's JavaObject: calls a wrapped object's public methods by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Calls the public method with this name and number of arguments; its exception is thrown as is. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		for (Method method : getObject().getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				try {
					return method.invoke(getObject(), args);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof Exception) {
						throw (Exception) e.getCause();
					}
					throw (Error) e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(name);
	}
}
