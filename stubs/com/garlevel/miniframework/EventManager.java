/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a screen that takes its
 * layout's events (ids in Event).
 */
package com.garlevel.miniframework;

public interface EventManager {

	void event(Event event);
}
