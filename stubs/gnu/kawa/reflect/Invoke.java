// Stand-in for Kawa's gnu.kawa.reflect.Invoke (the subset this app calls): "make", which
// constructs an object of a named class.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Invoke {
	/** (class-name argument): a new object of that class, made with that one argument. */
	public static final Procedure make = new Procedure() {
		@Override
		public Object applyN(Object[] args) throws Throwable {
			for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
				Class<?>[] types = constructor.getParameterTypes();
				if (types.length == 1 && types[0].isInstance(args[1])) {
					try {
						return constructor.newInstance(args[1]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
			}
			throw new NoSuchMethodException(args[0] + " cannot be made from " + args[1]);
		}
	};
}
