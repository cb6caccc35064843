// Stand-in for App Inventor's EventDispatcher: which delegates take which events, under which
// component names, and the dispatch of each event a component fires.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
	/** For each event name, each delegate and the component names it takes that event for. */
	private static final Map<String, Map<HandlesEventDispatching, Set<String>>> delegations = new HashMap<>();

	public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
		delegations.computeIfAbsent(eventName, event -> new LinkedHashMap<>())
				.computeIfAbsent(delegate, form -> new LinkedHashSet<>()).add(componentName);
	}

	public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
		Set<String> componentNames = delegations.getOrDefault(eventName, Map.of()).get(delegate);
		if (componentNames != null) {
			componentNames.remove(componentName);
		}
	}

	public static String makeFullEventName(String componentName, String eventName) {
		return componentName + "$" + eventName;
	}

	/** Offers the event to each delegate, under each name it registered, until one takes it. */
	public static boolean dispatchEvent(Component component, String eventName, Object... args) {
		Map<HandlesEventDispatching, Set<String>> delegates = delegations.getOrDefault(eventName, Map.of());
		for (Map.Entry<HandlesEventDispatching, Set<String>> delegate : new ArrayList<>(delegates.entrySet())) {
			for (String componentName : new ArrayList<>(delegate.getValue())) {
				if (delegate.getKey().dispatchEvent(component, componentName, eventName, args)) {
					return true;
				}
			}
		}
		return false;
	}
}
