// Stand-in for Kawa's gnu.expr.ModuleInfo (the subset this app calls): the registry of module
// instances, by class name.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
	public static final Map<String, Object> instances = new ConcurrentHashMap<>();

	public static void register(Object instance) {
		instances.put(instance.getClass().getName(), instance);
	}
}
