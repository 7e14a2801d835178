/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: the extra offset of a
 * container from the place its layout gives it, applied at the next layout.
 */
package com.garlevel.miniframework;

public class RelativeLocation {

	private final Control control;

	RelativeLocation(Control control) {
		this.control = control;
	}

	public void setAdditionalPaddingX(int padding) {
		control.additionalPaddingX = padding;
	}

	public void setAdditionalPaddingY(int padding) {
		control.additionalPaddingY = padding;
	}
}
