// Stand-in for Kawa's gnu.lists.Consumer (the subset this app calls): where results are written.
package gnu.lists;

public interface Consumer {
	void writeObject(Object value);
}
