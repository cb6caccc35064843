// Stand-in for Kawa's gnu.kawa.functions.AddOp (the subset this app calls): Scheme's "+".
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.math.IntNum;

public class AddOp {
	/** The sum of its arguments: integers stay integers, and a double operand gives a double. */
	public static final Procedure $Pl = new Procedure() {
		@Override
		public Object applyN(Object[] args) {
			long whole = 0;
			double sum = 0;
			boolean inexact = false;
			for (Object arg : args) {
				Number number = (Number) arg;
				inexact |= number instanceof Double || number instanceof Float;
				whole += number.longValue();
				sum += number.doubleValue();
			}
			return inexact ? (Object) sum : IntNum.make(whole);
		}
	};
}
