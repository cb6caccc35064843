// Stand-in for Kawa's gnu.math.IntNum (the subset this app calls): an exact integer.
package gnu.math;

public class IntNum extends Number {
	private final long value;

	private IntNum(long value) {
		this.value = value;
	}

	public static IntNum make(int value) {
		return new IntNum(value);
	}

	public static IntNum make(long value) {
		return new IntNum(value);
	}

	/** The integer of these two's complement words, low word first. */
	public static IntNum make(int[] words) {
		long value = words[words.length - 1];
		for (int i = words.length - 2; i >= 0; i--) {
			value = value << 32 | words[i] & 0xFFFFFFFFL;
		}
		return new IntNum(value);
	}

	@Override
	public int intValue() {
		return (int) value;
	}

	@Override
	public long longValue() {
		return value;
	}

	@Override
	public float floatValue() {
		return value;
	}

	@Override
	public double doubleValue() {
		return value;
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
