/*
 * Routes each call of one of Screen2's ModuleMethods to the code it names. The Kawa runtime calls
 * the applyN whose arity matches the call, and the method's selector picks the case. Cases that
 * run form code call through $main, and the rest call Screen2's static bodies; a selector with no
 * case in that applyN is passed on to ModuleBody.
 */
package valvadex.ai_gizemnuryurdagul.FlappyBird;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

/**
 * The frame of Screen2's ModuleMethods: each selector that Screen2's constructor gives a
 * ModuleMethod is mapped here to its body. Unknown selectors go to ModuleBody.
 */
public class Screen2$frame extends ModuleBody {
	/**
	 * The screen whose instance methods the cases call; it must be set before any such selector is
	 * applied, or that call throws a NullPointerException.
	 */
	Screen2 $main;

	@Override
	public Object apply0(ModuleMethod method) throws Throwable {
		switch (method.selector) {
		case 15: return Screen2.nullValueBody();
		// Selector 16 runs $define again on $main; like the other void calls here, it answers null
		// so that applyN still returns a value.
		case 16: $main.$define(); return null;
		case 17: return Screen2.scoreVarInitBody();
		case 18: return Screen2.formPropertiesBody();
		case 19: return $main.Screen2$Initialize();
		case 20: return Screen2.canvas1Body();
		case 21: return Screen2.canvas1DeferredBody();
		case 23: return Screen2.kusBody();
		case 24: return Screen2.kusDeferredBody();
		case 27: return Screen2.k1Body();
		case 28: return Screen2.k1DeferredBody();
		case 29: return Screen2.k2Body();
		case 30: return Screen2.k2DeferredBody();
		case 31: return Screen2.k3Body();
		case 32: return Screen2.k3DeferredBody();
		case 33: return Screen2.k4Body();
		case 34: return Screen2.k4DeferredBody();
		case 35: return Screen2.scoreLabelBody();
		case 36: return Screen2.scoreLabelDeferredBody();
		case 37: return Screen2.yerCekimiBody();
		case 38: return Screen2.yerCekimiDeferredBody();
		case 39: return $main.YerCekimi$Timer();
		case 40: return Screen2.kaktusHareketBody();
		case 41: return Screen2.kaktusHareketDeferredBody();
		case 42: return $main.KaktusHareket$Timer();
		case 43: return Screen2.kaktusTersHareketBody();
		case 44: return Screen2.kaktusTersHareketDeferredBody();
		case 45: return $main.KaktusTersHareket$Timer();
		case 46: return Screen2.scoreBody();
		case 47: return Screen2.scoreDeferredBody();
		case 48: return $main.Score$Timer();
		case 49: return Screen2.clock1Body();
		case 50: return Screen2.clock1DeferredBody();
		default: return super.apply0(method);
		}
	}

	@Override
	public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
		switch (method.selector) {
		case 1: $main.androidLogForm(arg1); return null;
		// Selector 3 appears here and in apply2: the one- and two-argument forms of
		// lookupInFormEnvironment share it, and the argument count picks the overload. A
		// non-Symbol argument throws ClassCastException.
		case 3: return $main.lookupInFormEnvironment((Symbol) arg1);
		case 5: return $main.isBoundInFormEnvironment((Symbol) arg1);
		case 10: $main.addToFormDoAfterCreation(arg1); return null;
		case 11: $main.sendError(arg1); return null;
		case 12: $main.processException(arg1); return null;
		case 25: return $main.Kus$EdgeReached(arg1);
		case 26: return $main.Kus$CollidedWith(arg1);
		default: return super.apply1(method, arg1);
		}
	}

	@Override
	public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
		switch (method.selector) {
		case 2: $main.addToFormEnvironment((Symbol) arg1, arg2); return null;
		case 3: return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
		case 6: $main.addToGlobalVarEnvironment((Symbol) arg1, arg2); return null;
		case 7: $main.addToEvents(arg1, arg2); return null;
		case 9: $main.addToGlobalVars(arg1, arg2); return null;
		case 14: return $main.lookupHandler(arg1, arg2);
		default: return super.apply2(method, arg1, arg2);
		}
	}

	@Override
	public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
		// Selector 22 is the only three-argument case, the canvas Touched handler, which gets the
		// x, y and touched-any-sprite values that the canvas dispatches.
		if (method.selector == 22) {
			return $main.Canvas1$Touched(arg1, arg2, arg3);
		}
		return super.apply3(method, arg1, arg2, arg3);
	}

	@Override
	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		switch (method.selector) {
		case 8: $main.addToComponents(arg1, arg2, arg3, arg4); return null;
		// The casts need a Component, two Strings and an Object array; any other argument type
		// throws ClassCastException before dispatchEvent runs.
		case 13: return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4);
		default: return super.apply4(method, arg1, arg2, arg3, arg4);
		}
	}
}
