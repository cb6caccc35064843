// Stand-in for Kawa's kawa.standard.Scheme (the subset this app calls): the language, and its
// apply and apply-to-args procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

import java.util.Arrays;

public class Scheme extends Language {
	private static final Scheme instance = new Scheme();

	/** (procedure arg ...): the procedure applied to the other arguments. */
	public static final Procedure applyToArgs = new Procedure() {
		@Override
		public Object applyN(Object[] args) throws Throwable {
			return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
		}
	};

	/** (procedure arg ... list): the procedure applied to the arguments and the list's elements. */
	public static final Procedure apply = new Procedure() {
		@Override
		public Object applyN(Object[] args) throws Throwable {
			Object[] spread = ((LList) args[args.length - 1]).toArray();
			Object[] all = Arrays.copyOfRange(args, 1, args.length - 1 + spread.length);
			System.arraycopy(spread, 0, all, args.length - 2, spread.length);
			return ((Procedure) args[0]).applyN(all);
		}
	};

	public static Scheme getInstance() {
		return instance;
	}
}
