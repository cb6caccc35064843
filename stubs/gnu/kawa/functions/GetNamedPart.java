// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart (the subset this app calls): a named
// method of an object, as a procedure.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
	/** (object name): a procedure that calls the object's public method of that name. */
	public static final Procedure getNamedPart = new Procedure() {
		@Override
		public Object applyN(Object[] args) {
			Object target = args[0];
			String name = args[1].toString();
			return new Procedure() {
				@Override
				public Object applyN(Object[] methodArgs) throws Throwable {
					return invoke(target, name, methodArgs);
				}
			};
		}
	};

	/** Calls the public method of that name and argument count, numbers converted to its types. */
	private static Object invoke(Object target, String name, Object[] args) throws Throwable {
		for (Method method : target.getClass().getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			if (method.getName().equals(name) && types.length == args.length) {
				Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++) {
					values[i] = convert(args[i], types[i]);
				}
				try {
					return method.invoke(target, values);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
		}
		throw new NoSuchMethodException(target + " has no method " + name + " of " + args.length + " arguments");
	}

	private static Object convert(Object value, Class<?> type) {
		if (type == int.class) {
			return ((Number) value).intValue();
		}
		if (type == float.class) {
			return ((Number) value).floatValue();
		}
		if (type == double.class) {
			return ((Number) value).doubleValue();
		}
		return type == String.class && value != null ? value.toString() : value;
	}
}
