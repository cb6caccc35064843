// Stand-in for Kawa's gnu.expr.ModuleBody (the subset this app calls): the body of a compiled
// module. A module overrides applyK for the selectors of its K-argument methods.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
	public Object apply0(ModuleMethod method) throws Throwable {
		throw noBody(method, 0);
	}

	public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
		throw noBody(method, 1);
	}

	public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
		throw noBody(method, 2);
	}

	public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
		throw noBody(method, 3);
	}

	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		throw noBody(method, 4);
	}

	/** Goes to the applyK of the argument count. */
	public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
		switch (args.length) {
		case 0: return apply0(method);
		case 1: return apply1(method, args[0]);
		case 2: return apply2(method, args[0], args[1]);
		case 3: return apply3(method, args[0], args[1], args[2]);
		case 4: return apply4(method, args[0], args[1], args[2], args[3]);
		default: throw noBody(method, args.length);
		}
	}

	private static IllegalArgumentException noBody(ModuleMethod method, int count) {
		return new IllegalArgumentException("no body for selector " + method.selector + " with " + count + " arguments");
	}

	/** Restores the consumer that the module's run replaced, then rethrows its error, if any. */
	public static void runCleanup(CallContext context, Throwable error, Consumer saved) {
		context.consumer = saved;
		if (error != null) {
			ModuleBody.<RuntimeException>rethrow(error);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> void rethrow(Throwable error) throws T {
		throw (T) error;
	}
}
