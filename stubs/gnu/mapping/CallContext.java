// Stand-in for Kawa's gnu.mapping.CallContext (the subset this app calls): the thread's
// context, holding the consumer that results are written to.
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
	private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

	public Consumer consumer;

	public static CallContext getInstance() {
		return current.get();
	}
}
