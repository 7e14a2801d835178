/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: loading a layout file into
 * a control tree (format in MenuReader), finding controls, their screen places, and laying a tree out again.
 */
package com.garlevel.miniframework;

public class Util {

	/** Reads a layout file made at designW x designH into a tree the size of the screen, laid out. */
	public static ScrollableContainer loadContainer(byte[] data, int designW, int designH, int screenW, int screenH,
			boolean isTouchDevice) throws Exception {
		return MenuReader.read(data, designW, designH, screenW, screenH);
	}

	/** The control with the id in the tree under root (root included), or null. */
	public static Control findControl(Container root, int id) {
		return root.find(id);
	}

	public static int getActualX(Control control) {
		return control.screenX();
	}

	public static int getActualY(Control control) {
		return control.screenY();
	}

	/** Scrolls back to the start, starts the start animations over and lays the tree out again. */
	public static void prepareDisplay(ScrollableContainer container) {
		container.resetDisplay();
		container.relayout();
	}

	/** Lays the tree out again, asking every control its size anew (custom controls their preferred size). */
	public static void reallignContainer(ScrollableContainer container) {
		container.relayout();
	}

	/** The value grown by the percentage. */
	public static int getScaleValue(int value, int scale) {
		return (int) (value + (long) value * scale / 100);
	}

	/** Whether px, py lies in the rectangle with top-left corner x, y (edges included). */
	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}
}
