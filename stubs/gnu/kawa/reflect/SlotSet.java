// Stand-in for Kawa's gnu.kawa.reflect.SlotSet (the subset this app calls): field update by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotSet {
	/** (object name value): sets the object's public field of that name to the value. */
	public static final Procedure set$Mnfield$Ex = new Procedure() {
		@Override
		public Object applyN(Object[] args) throws Throwable {
			args[0].getClass().getField(args[1].toString()).set(args[0], args[2]);
			return null;
		}
	};
}
