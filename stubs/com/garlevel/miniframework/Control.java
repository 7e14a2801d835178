/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: the base of every control,
 * with its id, its box and size, visibility, selectability and grey state, and its drawing at its place.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.controls.CustomControl;

/**
 * Sizes and places are in screen pixels. A control sits in its parent's inner area (inside the in-bounds) at the box
 * the layout file gave it, scaled; when its size differs from that box it stays centred on the box (on its left or
 * top edge when the box has no width or height). setX/setY pin a
 * place, setWidth/setHeight set the size it asks for. Size setting 2 keeps that size exactly; otherwise a control
 * grows to fit its content (text, children) and a custom control takes its preferred size. A width or height weight
 * above 0 is a percentage of the parent's inner size; below 0 it takes no room.
 */
public abstract class Control {

	private static final Paint GREY = new Paint();

	static {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		GREY.setColorFilter(new ColorMatrixColorFilter(matrix));
	}

	int id;
	Container parent;
	int boxX, boxY, boxW, boxH;
	int x, y, width, height;
	int askedW, askedH;
	boolean pinnedX, pinnedY;
	int sizeSettingX, sizeSettingY;
	int widthWeight, heightWeight;
	int alignment;
	int additionalPaddingX, additionalPaddingY;
	boolean visible = true, selectable, clickable = true, grayScale, skipParentWrapSizeCalc;
	String text;
	GFont font;
	int pallate;
	Bitmap image;

	public Control() {
	}

	public Control(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** Paints the control's own look at the local origin; the canvas is already moved to its place. */
	public abstract void paint(Canvas canvas, Paint paint);

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = askedW = width;
	}

	public void setHeight(int height) {
		this.height = askedH = height;
	}

	public void setX(int x) {
		this.x = x;
		pinnedX = true;
	}

	public void setY(int y) {
		this.y = y;
		pinnedY = true;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	public void setGrayScale(boolean grayScale) {
		this.grayScale = grayScale;
	}

	public boolean isIsgreyScale() {
		return grayScale;
	}

	public void setSkipParentWrapSizeCalc(boolean skip) {
		skipParentWrapSizeCalc = skip;
	}

	public void setSizeSettingX(int setting) {
		sizeSettingX = setting;
	}

	public void setSizeSettingY(int setting) {
		sizeSettingY = setting;
	}

	public void setWidthWeight(int weight) {
		widthWeight = weight;
	}

	public void setHeightWeight(int weight) {
		heightWeight = weight;
	}

	/** Width the content needs (text, icon); 0 when the box alone decides. */
	protected int contentWidth() {
		return 0;
	}

	/** Height the content needs at the given width. */
	protected int contentHeight(int width) {
		return 0;
	}

	protected final String controlText() {
		return text;
	}

	protected final void setControlText(String text) {
		this.text = text;
	}

	protected final GFont controlFont() {
		return font;
	}

	protected final int controlPallate() {
		return pallate;
	}

	protected final void setControlPallate(int pallate) {
		this.pallate = pallate;
	}

	protected final Bitmap controlImage() {
		return image;
	}

	protected final void setControlImage(Bitmap image) {
		this.image = image;
	}

	/** Sets the size from the asked size, the weights and the content, for the parent's inner size. */
	void measure(int availW, int availH) {
		boolean custom = this instanceof CustomControl;
		width = baseSize(sizeSettingX, widthWeight, askedW, availW);
		if (sizeSettingX != 2 && widthWeight >= 0) {
			width = custom ? ((CustomControl) this).getPreferredWidth() : Math.max(width, contentWidth());
		}
		height = baseSize(sizeSettingY, heightWeight, askedH, availH);
		if (sizeSettingY != 2 && heightWeight >= 0) {
			height = custom ? ((CustomControl) this).getPreferredHeight() : Math.max(height, contentHeight(width));
		}
	}

	static int baseSize(int setting, int weight, int asked, int avail) {
		if (setting != 2 && weight > 0) {
			return avail * weight / 100;
		}
		return setting != 2 && weight < 0 ? 0 : asked;
	}

	int animDx() {
		return 0;
	}

	int animDy() {
		return 0;
	}

	/** Screen x of the control's top-left corner. */
	int screenX() {
		return (parent == null ? 0 : parent.screenX() - parent.scrollX) + x + animDx();
	}

	int screenY() {
		return (parent == null ? 0 : parent.screenY() - parent.scrollY) + y + animDy();
	}

	/** Draws the control and what it holds, moved to its place in the parent's content. */
	void draw(Canvas canvas, Paint paint) {
		if (!visible) {
			return;
		}
		int saved = canvas.save();
		canvas.translate(x + animDx(), y + animDy());
		if (grayScale) {
			canvas.saveLayer(null, GREY);
		}
		paint(canvas, paint);
		drawChildren(canvas, paint);
		canvas.restoreToCount(saved);
	}

	void drawChildren(Canvas canvas, Paint paint) {
	}

	/** The deepest visible, selectable control at the point, given in the parent's content coordinates. */
	Control pick(int px, int py) {
		if (!visible) {
			return null;
		}
		int lx = px - x - animDx();
		int ly = py - y - animDy();
		boolean inside = lx >= 0 && ly >= 0 && lx < width && ly < height;
		Control child = pickChild(lx, ly, inside);
		if (child != null) {
			return child;
		}
		return inside && selectable && clickable ? this : null;
	}

	Control pickChild(int lx, int ly, boolean inside) {
		return null;
	}

	/** Lets go of the images and fonts taken at load time. */
	void release() {
		image = null;
		font = null;
	}
}
