/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: the base of the game's own
 * controls. The loader makes them from the class name in the layout file (public no-argument constructor), gives
 * them the file's id, and sizes them by their preferred size at every layout; paint draws at the local origin.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Control;

public abstract class CustomControl extends Control {

	public CustomControl() {
	}

	public CustomControl(int controlId) {
		super(controlId);
	}

	public abstract int getPreferredWidth();

	public abstract int getPreferredHeight();

	/** -1 for a control made from its class name. */
	public abstract int getClassCode();
}
