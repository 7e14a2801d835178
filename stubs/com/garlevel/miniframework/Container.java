/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a control holding others,
 * laid out by its layout, painting its background, and taking pointer and key input for the tree under it.
 */
package com.garlevel.miniframework;

import java.util.ArrayList;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import com.garlevel.miniframework.layout.Layout;
import com.garlevel.miniframework.layout.LinearLayout;

/**
 * Input: see Event for the ids sent. A press goes to the deepest visible, selectable and clickable control under it;
 * a drag past a few pixels over a container whose content is larger than it scrolls that container instead and the
 * press is dropped. Keys reach only the controls given to addSoftKeyEvent.
 */
public class Container extends Control {

	private static final Paint FILL = new Paint();

	final ArrayList<Control> children = new ArrayList<Control>();
	Layout layout = new Layout();
	int topInBound, bottomInBound, leftInBound, rightInBound;
	int scrollX, scrollY, maxScrollX, maxScrollY;
	int bgColor, borderColor;
	boolean hasBg, hasBorder, alphaToBackColor;
	CornersPNGBox box;
	StartAnimation startAnimation = new StartAnimation(0, 0, 0);
	private EventManager eventManager;
	private final SparseArray<Control> softKeys = new SparseArray<Control>();
	private Control pressed, scroller;
	private boolean dragging;
	private int pressX, pressY, lastX, lastY;

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public void paintUI(Canvas canvas, Paint paint) {
		canvas.save();
		if (parent != null) {
			canvas.translate(parent.screenX() - parent.scrollX, parent.screenY() - parent.scrollY);
		}
		draw(canvas, paint);
		canvas.restore();
	}

	@Override
	void draw(Canvas canvas, Paint paint) {
		if (visible) {
			startAnimation.step();
		}
		super.draw(canvas, paint);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (hasBg) {
			FILL.setColor(alphaToBackColor ? bgColor : bgColor | 0xFF000000);
			canvas.drawRect(0, 0, width, height, FILL);
		}
		if (image != null) {
			canvas.drawBitmap(image, null, new android.graphics.Rect(0, 0, width, height), null);
		}
		if (box != null) {
			box.paint(canvas, 0, 0, width, height, paint);
		}
		if (hasBorder) {
			FILL.setColor(borderColor | 0xFF000000);
			FILL.setStyle(Paint.Style.STROKE);
			canvas.drawRect(0, 0, width - 1, height - 1, FILL);
			FILL.setStyle(Paint.Style.FILL);
		}
		TextPainter.drawCentred(canvas, paint, font, pallate, text, 0, 0, width, height);
	}

	@Override
	void drawChildren(Canvas canvas, Paint paint) {
		if (clips()) {
			canvas.clipRect(0, 0, width, height);
		}
		canvas.translate(-scrollX, -scrollY);
		for (int i = 0; i < children.size(); i++) {
			children.get(i).draw(canvas, paint);
		}
	}

	boolean clips() {
		return parent == null || maxScrollX > 0 || maxScrollY > 0;
	}

	@Override
	Control pickChild(int lx, int ly, boolean inside) {
		if (inside || !clips()) {
			for (int i = children.size() - 1; i >= 0; i--) {
				Control hit = children.get(i).pick(lx + scrollX, ly + scrollY);
				if (hit != null) {
					return hit;
				}
			}
		}
		return null;
	}

	@Override
	int animDx() {
		return startAnimation.offset(startAnimation.dx);
	}

	@Override
	int animDy() {
		return startAnimation.offset(startAnimation.dy);
	}

	public void pointerPressed(int x, int y) {
		pressX = lastX = x;
		pressY = lastY = y;
		dragging = false;
		scroller = null;
		pressed = pick(x - originX(), y - originY());
		if (pressed != null) {
			send(0, pressed);
		}
	}

	public void pointerDragged(int x, int y) {
		if (!dragging && Math.abs(x - pressX) + Math.abs(y - pressY) > 8) {
			scroller = scrollerAt(pressX - originX(), pressY - originY());
			if (scroller != null) {
				dragging = true;
				pressed = null;
			}
		}
		if (dragging) {
			Container c = (Container) scroller;
			c.scrollX = Math.max(0, Math.min(c.maxScrollX, c.scrollX + lastX - x));
			c.scrollY = Math.max(0, Math.min(c.maxScrollY, c.scrollY + lastY - y));
		}
		lastX = x;
		lastY = y;
	}

	public void pointerReleased(int x, int y) {
		Control target = pressed;
		pressed = null;
		dragging = false;
		if (target != null && target.visible && target.selectable && target.clickable) {
			int sx = target.screenX(), sy = target.screenY();
			if (x >= sx && y >= sy && x < sx + target.width && y < sy + target.height) {
				send(4, target);
			}
		}
	}

	public void keyPressed(int keyCode, int action) {
		Control target = softKeys.get(keyCode);
		if (target != null) {
			send(0, target);
		}
	}

	public void keyReleased(int keyCode, int action) {
		Control target = softKeys.get(keyCode);
		if (target != null) {
			send(4, target);
		}
	}

	public void keyRepeated(int keyCode, int action) {
	}

	void addSoftKey(int keyCode, Control target) {
		softKeys.put(keyCode, target);
	}

	/** Drops the tree's images, fonts and the event manager; the controls stay, so ids still resolve. */
	public void cleanup() {
		eventManager = null;
		pressed = null;
		softKeys.clear();
		box = null;
		release();
		for (int i = 0; i < children.size(); i++) {
			Control c = children.get(i);
			if (c instanceof Container) {
				((Container) c).cleanup();
			} else {
				c.release();
			}
		}
	}

	private int originX() {
		return parent == null ? 0 : parent.screenX() - parent.scrollX;
	}

	private int originY() {
		return parent == null ? 0 : parent.screenY() - parent.scrollY;
	}

	/** The deepest visible container under the point whose content can scroll. */
	private Control scrollerAt(int px, int py) {
		if (!visible) {
			return null;
		}
		int lx = px - x - animDx(), ly = py - y - animDy();
		if (lx < 0 || ly < 0 || lx >= width || ly >= height) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Control c = children.get(i);
			Control found = c instanceof Container ? ((Container) c).scrollerAt(lx + scrollX, ly + scrollY) : null;
			if (found != null) {
				return found;
			}
		}
		return maxScrollX > 0 || maxScrollY > 0 ? this : null;
	}

	private void send(int eventId, Control source) {
		for (Control c = this; c != null; c = c.parent) {
			if (c instanceof Container && ((Container) c).eventManager != null) {
				((Container) c).eventManager.event(new Event(eventId, source));
				return;
			}
		}
	}

	public void setBgColor(int color) {
		bgColor = color;
	}

	public void setBorderColor(int color) {
		borderColor = color;
	}

	public void setSetAlphaToBackColor(boolean alpha) {
		alphaToBackColor = alpha;
	}

	public void setTopInBound(int inBound) {
		topInBound = inBound;
	}

	public void setBottomInBound(int inBound) {
		bottomInBound = inBound;
	}

	public void setLeftInBound(int inBound) {
		leftInBound = inBound;
	}

	public void setRightInBound(int inBound) {
		rightInBound = inBound;
	}

	public Layout getLayout() {
		return layout;
	}

	public void removeAll() {
		for (int i = 0; i < children.size(); i++) {
			children.get(i).parent = null;
		}
		children.clear();
	}

	void add(Control child) {
		child.parent = this;
		children.add(child);
	}

	/**
	 * Sizes the children, places them and then itself: it grows to its content unless its size is fixed, and a
	 * fixed container whose content is larger scrolls.
	 */
	@Override
	void measure(int availW, int availH) {
		int w = baseSize(sizeSettingX, widthWeight, askedW, availW);
		int h = baseSize(sizeSettingY, heightWeight, askedH, availH);
		int innerW = (w > 0 ? w : availW) - leftInBound - rightInBound;
		int innerH = (h > 0 ? h : availH) - topInBound - bottomInBound;
		for (int i = 0; i < children.size(); i++) {
			children.get(i).measure(innerW, innerH);
		}
		int[] extent = arrange(Math.max(0, w - leftInBound - rightInBound), Math.max(0, h - topInBound - bottomInBound));
		boolean growX = sizeSettingX != 2 && widthWeight >= 0 && parent != null;
		boolean growY = sizeSettingY != 2 && heightWeight >= 0 && parent != null;
		width = growX ? Math.max(w, extent[0] + leftInBound + rightInBound) : w;
		height = growY ? Math.max(h, extent[1] + topInBound + bottomInBound) : h;
		arrange(width - leftInBound - rightInBound, height - topInBound - bottomInBound);
		maxScrollX = Math.max(0, extent[0] + leftInBound + rightInBound - width);
		maxScrollY = Math.max(0, extent[1] + topInBound + bottomInBound - height);
		scrollX = Math.min(scrollX, maxScrollX);
		scrollY = Math.min(scrollY, maxScrollY);
	}

	/** Places the children in an inner area of the given size; returns the width and height they take. */
	private int[] arrange(int innerW, int innerH) {
		int extentW = 0, extentH = 0;
		if (layout instanceof LinearLayout) {
			LinearLayout linear = (LinearLayout) layout;
			boolean vertical = linear.isVertical();
			int gap = linear.getPaddingValue(), offset = linear.getOffsetValue();
			int along = 0, cross = 0, count = 0;
			for (int i = 0; i < children.size(); i++) {
				Control c = children.get(i);
				if (!c.skipParentWrapSizeCalc) {
					along += (vertical ? c.height : c.width) + (count++ > 0 ? gap : 0);
					cross = Math.max(cross, vertical ? c.width : c.height);
				}
			}
			int room = vertical ? innerH : innerW;
			int pos = Math.max(offset, (room - along) / 2);
			for (int i = 0; i < children.size(); i++) {
				Control c = children.get(i);
				int a = vertical ? c.height : c.width;
				int crossPos = ((vertical ? innerW : innerH) - (vertical ? c.width : c.height)) / 2;
				if (vertical) {
					place(c, crossPos, pos);
				} else {
					place(c, pos, crossPos);
				}
				if (!c.skipParentWrapSizeCalc) {
					pos += a + gap;
				}
			}
			extentW = vertical ? cross : along + 2 * offset;
			extentH = vertical ? along + 2 * offset : cross;
		} else {
			for (int i = 0; i < children.size(); i++) {
				Control c = children.get(i);
				int cx = (c.alignment & 1) != 0 ? (innerW - c.width) / 2 : c.boxX + (c.boxW == 0 ? 0 : (c.boxW - c.width) / 2);
				int cy = (c.alignment & 2) != 0 ? (innerH - c.height) / 2 : c.boxY + (c.boxH == 0 ? 0 : (c.boxH - c.height) / 2);
				place(c, cx, cy);
				if (!c.skipParentWrapSizeCalc) {
					extentW = Math.max(extentW, (c.alignment & 1) != 0 ? c.width : cx + c.width);
					extentH = Math.max(extentH, (c.alignment & 2) != 0 ? c.height : cy + c.height);
				}
			}
		}
		return new int[] { extentW, extentH };
	}

	private void place(Control c, int cx, int cy) {
		if (!c.pinnedX) {
			c.x = leftInBound + cx + c.additionalPaddingX;
		}
		if (!c.pinnedY) {
			c.y = topInBound + cy + c.additionalPaddingY;
		}
	}

	/** Lays the whole tree out again from its root. */
	void relayout() {
		Container root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		root.measure(root.askedW, root.askedH);
	}

	/** Scroll back to the start, start animations over and forget a press, in this container and all under it. */
	void resetDisplay() {
		scrollX = scrollY = 0;
		pressed = null;
		dragging = false;
		startAnimation.setIsAnimationOver(false);
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof Container) {
				((Container) children.get(i)).resetDisplay();
			}
		}
	}

	Control find(int id) {
		if (this.id == id) {
			return this;
		}
		for (int i = 0; i < children.size(); i++) {
			Control c = children.get(i);
			Control found = c instanceof Container ? ((Container) c).find(id) : c.id == id ? c : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
