// Stand-in for Kawa's gnu.kawa.functions.Format (the subset this app calls): format strings
// with the ~A directive.
package gnu.kawa.functions;

public class Format {
	/** The format with each ~A replaced by the display form of the next argument. */
	public static String formatToString(int column, String format, Object... args) {
		StringBuilder out = new StringBuilder();
		int from = 0;
		int next = 0;
		for (int at; (at = format.indexOf("~A", from)) >= 0; from = at + 2) {
			out.append(format, from, at).append(args[next++]);
		}
		return out.append(format.substring(from)).toString();
	}
}
