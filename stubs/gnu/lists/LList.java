// Stand-in for Kawa's gnu.lists.LList (the subset this app calls): a Scheme list, either Empty
// or a Pair.
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

public class LList {
	public static final LList Empty = new LList();

	public static Pair list1(Object arg1) {
		return new Pair(arg1, Empty);
	}

	public static Pair list2(Object arg1, Object arg2) {
		return new Pair(arg1, list1(arg2));
	}

	public static Pair list3(Object arg1, Object arg2, Object arg3) {
		return new Pair(arg1, list2(arg2, arg3));
	}

	public static Pair list4(Object arg1, Object arg2, Object arg3, Object arg4) {
		return new Pair(arg1, list3(arg2, arg3, arg4));
	}

	/** The list of the values from offset on. */
	public static LList makeList(Object[] values, int offset) {
		LList list = Empty;
		for (int i = values.length - 1; i >= offset; i--) {
			list = new Pair(values[i], list);
		}
		return list;
	}

	/** Reverses the list by relinking its pairs. */
	public static LList reverseInPlace(Object list) {
		LList reversed = Empty;
		while (list != Empty) {
			Pair pair = (Pair) list;
			list = pair.cdr;
			pair.cdr = reversed;
			reversed = pair;
		}
		return reversed;
	}

	public Object[] toArray() {
		List<Object> items = new ArrayList<>();
		for (Object list = this; list != Empty; list = ((Pair) list).cdr) {
			items.add(((Pair) list).car);
		}
		return items.toArray();
	}
}
