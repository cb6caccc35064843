// Stand-in for Kawa's gnu.expr.ModuleMethod (the subset this app calls): a procedure of a
// compiled module, applied through that module's body by its selector.
package gnu.expr;

import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
	private final ModuleBody module;
	public final int selector;

	public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
		this.module = module;
		this.selector = selector;
	}

	@Override
	public Object applyN(Object[] args) throws Throwable {
		return module.applyN(this, args);
	}
}
