/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a layout that puts the
 * children one after another, down or across, with padding between them and an offset before the first.
 */
package com.garlevel.miniframework.layout;

public class LinearLayout extends Layout {

	private final boolean vertical;
	private int padding, offset;

	public LinearLayout(boolean vertical, int padding, int offset) {
		this.vertical = vertical;
		this.padding = padding;
		this.offset = offset;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public boolean isVertical() {
		return vertical;
	}

	public int getPaddingValue() {
		return padding;
	}

	public int getOffsetValue() {
		return offset;
	}
}
