// Stand-in for Kawa's kawa.lib.lists (the subset this app calls): Scheme's list procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
	public static final Procedure car = new Nth(0);
	public static final Procedure cadr = new Nth(1);
	public static final Procedure caddr = new Nth(2);
	public static final Procedure cadddr = new Nth(3);
	public static final Procedure cdr = new Procedure() {
		@Override
		public Object applyN(Object[] args) {
			return ((Pair) args[0]).getCdr();
		}
	};

	public static Pair cons(Object car, Object cdr) {
		return new Pair(car, cdr);
	}

	/** A new list of the same elements in reverse order. */
	public static LList reverse(Object list) {
		LList reversed = LList.Empty;
		for (; list != LList.Empty; list = ((Pair) list).getCdr()) {
			reversed = new Pair(((Pair) list).getCar(), reversed);
		}
		return reversed;
	}

	/** The element at a fixed index of its list argument. */
	private static class Nth extends Procedure {
		private final int index;

		Nth(int index) {
			this.index = index;
		}

		@Override
		public Object applyN(Object[] args) {
			Object list = args[0];
			for (int i = 0; i < index; i++) {
				list = ((Pair) list).getCdr();
			}
			return ((Pair) list).getCar();
		}
	}
}
