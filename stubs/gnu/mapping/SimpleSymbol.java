// Stand-in for Kawa's gnu.mapping.SimpleSymbol (the subset this app calls): an interned symbol.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SimpleSymbol extends Symbol {
	private static final ConcurrentMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

	public SimpleSymbol(String name) {
		super(name);
	}

	/** The one symbol of this name: the first one resolved. */
	public Object readResolve() {
		SimpleSymbol known = table.putIfAbsent(getName(), this);
		return known == null ? this : known;
	}
}
