// Stand-in for the YAIL runtime that App Inventor screens are compiled against: the current
// form, the properties and methods of its components called by name, the coercion of their
// arguments, its global variables, and the companion's way of adding components.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.IntNum;
import kawa.standard.Scheme;

import java.util.concurrent.ThreadLocalRandom;

public class runtime implements Runnable {
	/** True while the companion (the REPL) runs the screen's definitions one by one. */
	public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
	public static Object $Stthis$Mnform$St;
	public static Object $Stthe$Mnnull$Mnvalue$St;

	/** (low high): a random integer from low to high, both included. */
	public static final Procedure random$Mninteger = new Procedure() {
		@Override
		public Object applyN(Object[] args) {
			return IntNum.make(ThreadLocalRandom.current().nextLong(((Number) args[0]).longValue(), ((Number) args[1]).longValue() + 1));
		}
	};

	/** (name): the current form opens the screen of that name. */
	public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
		@Override
		public Object applyN(Object[] args) {
			((Form) $Stthis$Mnform$St).switchForm(args[0].toString());
			return null;
		}
	};

	/** The module's definitions are the statics above, so running it has nothing left to do. */
	@Override
	public void run() {
	}

	public static void initRuntime() {
		setThisForm();
	}

	/** Makes the active form the current one. */
	public static void setThisForm() {
		$Stthis$Mnform$St = Form.getActiveForm();
	}

	public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
		return method(component, property).apply1(coerce(value, type, property));
	}

	public static Object getProperty$1(Object component, Object property) throws Throwable {
		return method(component, property).apply0();
	}

	public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
		return method(component, method).applyN(coerceAll(args, types, method));
	}

	public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
		return ((Procedure) procedure).applyN(coerceAll(args, types, name));
	}

	public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
		environment("global$Mnvar$Mnenvironment").put(name, value);
		return null;
	}

	public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
		return lookup("global$Mnvar$Mnenvironment", name, defaultValue);
	}

	public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
		environment("form$Mnenvironment").put(name, value);
		return null;
	}

	/** Creates the component in its container on the current form, binds it, runs its init thunk, then starts it as $define does. */
	public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
		Object component = Invoke.make.apply2(type, lookup("form$Mnenvironment", (Symbol) containerName, Boolean.FALSE));
		SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
		addToCurrentFormEnvironment((Symbol) componentName, component);
		Object result = Scheme.applyToArgs.apply1(initThunk);
		((Form) $Stthis$Mnform$St).callInitialize(component);
		return result;
	}

	/** Event data as the primitives take it: Java integers as exact integers, floats as doubles. */
	public static Object sanitizeComponentData(Object data) {
		if (data instanceof Integer) {
			return IntNum.make((Integer) data);
		}
		return data instanceof Float ? (Object) ((Float) data).doubleValue() : data;
	}

	/** The named method of a component: a symbol bound in the current form, or the component itself. */
	private static Procedure method(Object component, Object name) throws Throwable {
		Object target = component instanceof Symbol ? lookup("form$Mnenvironment", (Symbol) component, Boolean.FALSE) : component;
		return (Procedure) GetNamedPart.getNamedPart.apply2(target, name);
	}

	private static Object[] coerceAll(Object args, Object types, Object operation) {
		Object[] values = ((LList) args).toArray();
		Object[] kinds = ((LList) types).toArray();
		for (int i = 0; i < values.length; i++) {
			values[i] = coerce(values[i], kinds[i], operation);
		}
		return values;
	}

	/** The value as the type wants it: number (numbers, and text that reads as one) or text. */
	private static Object coerce(Object value, Object type, Object operation) {
		if (type.toString().equals("text")) {
			return value instanceof Double && (Double) value % 1 == 0 ? Long.toString(((Double) value).longValue()) : String.valueOf(value);
		}
		if (!type.toString().equals("number") || value instanceof Number) {
			return value;
		}
		try {
			String text = String.valueOf(value);
			return text.matches("-?\\d+") ? IntNum.make(Long.parseLong(text)) : Double.valueOf(text);
		} catch (NumberFormatException e) {
			throw new YailRuntimeError("The operation " + operation + " cannot accept the argument " + value, "Bad arguments to " + operation);
		}
	}

	private static Environment environment(String field) throws Throwable {
		return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
	}

	private static Object lookup(String field, Symbol name, Object defaultValue) throws Throwable {
		Environment environment = environment(field);
		return environment.isBound(name) ? environment.get(name) : defaultValue;
	}
}
