// Stand-in for Kawa's gnu.mapping.Symbol (the subset this app calls): a name.
package gnu.mapping;

public abstract class Symbol {
	private final String name;

	protected Symbol(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
