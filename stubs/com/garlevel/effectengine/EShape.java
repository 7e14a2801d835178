/*
 * Stand-in for the maker's effect engine (com.garlevel.effectengine), which is not served: one shape of an
 * effect (a rectangle, an ellipse, a polygon or an image slot), with its id, box and colour as loaded.
 */
package com.garlevel.effectengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class EShape {

	static final int RECT = 0;
	static final int ELLIPSE = 1;
	static final int IMAGE = 2;

	final int id;
	private final int kind;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	int colour;
	private final Bitmap image;

	EShape(int id, int kind, int x, int y, int width, int height, int colour, Bitmap image) {
		this.id = id;
		this.kind = kind;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.colour = colour;
		this.image = image;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Paints the shape in the canvas's current space; a non-zero tint replaces its colour but keeps its alpha. */
	void paint(Canvas canvas, Paint paint, int tint) {
		int c = tint != 0 ? (colour & 0xFF000000) | (tint & 0xFFFFFF) : colour;
		RectF box = new RectF(x, y, x + width, y + height);
		if (kind == IMAGE) {
			if (image != null) {
				canvas.drawBitmap(image, null, box, paint);
			}
		} else if (kind == ELLIPSE) {
			canvas.drawOval(box, solid(paint, c));
		} else {
			canvas.drawRect(box, solid(paint, c));
		}
	}

	/** A fill paint of the colour that keeps the base paint's alpha and colour filter. */
	static Paint solid(Paint base, int colour) {
		Paint p = base != null ? new Paint(base) : new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setShader(null);
		p.setColor(colour);
		p.setAlpha(Color.alpha(colour) * (base != null ? base.getAlpha() : 255) / 255);
		return p;
	}
}
