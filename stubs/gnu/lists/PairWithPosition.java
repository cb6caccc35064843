// Stand-in for Kawa's gnu.lists.PairWithPosition (the subset this app calls): a pair read from
// source. The position only serves a compiler's reports, so it is not kept.
package gnu.lists;

public class PairWithPosition extends Pair {
	private PairWithPosition(Object car, Object cdr) {
		super(car, cdr);
	}

	public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
		return new PairWithPosition(car, cdr);
	}
}
