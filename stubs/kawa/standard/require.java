// Stand-in for Kawa's kawa.standard.require (the subset this app calls): finds a module.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
	/** The registered instance of the named module class, else a new one. */
	public static Object find(String className) {
		Object instance = ModuleInfo.instances.get(className);
		if (instance != null) {
			return instance;
		}
		try {
			return Class.forName(className).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("no module " + className, e);
		}
	}
}
