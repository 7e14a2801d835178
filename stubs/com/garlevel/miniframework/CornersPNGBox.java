/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a box drawn from images: a
 * fill colour, a corner image at the top-left (mirrored at the top-right), one at the bottom-right (mirrored at the
 * bottom-left), and top and bottom edge images stretched between them. Missing images are left out.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CornersPNGBox {

	private static final Paint FILL = new Paint();

	final Bitmap topLeft, top, bottom, bottomRight;
	final int color;

	public CornersPNGBox(Bitmap topLeft, Bitmap top, Bitmap bottom, int color, Bitmap bottomRight) {
		this.topLeft = topLeft;
		this.top = top;
		this.bottom = bottom;
		this.color = color;
		this.bottomRight = bottomRight;
	}

	public void paint(Canvas canvas, int x, int y, int w, int h, Paint paint) {
		fill(canvas, x, y, w, h);
		int cw = Math.min(w / 2, Math.max(side(topLeft, true), side(bottomRight, true)));
		int ch = Math.min(h / 2, Math.max(side(topLeft, false), side(bottomRight, false)));
		draw(canvas, top, x + cw, y, w - 2 * cw, ch, false);
		draw(canvas, bottom, x + cw, y + h - ch, w - 2 * cw, ch, false);
		draw(canvas, topLeft, x, y, cw, ch, false);
		draw(canvas, topLeft, x + w - cw, y, cw, ch, true);
		draw(canvas, bottomRight, x + w - cw, y + h - ch, cw, ch, false);
		draw(canvas, bottomRight, x, y + h - ch, cw, ch, true);
	}

	void fill(Canvas canvas, int x, int y, int w, int h) {
		if ((color >>> 24) != 0) {
			FILL.setColor(color);
			canvas.drawRect(x, y, x + w, y + h, FILL);
		}
	}

	static int side(Bitmap image, boolean width) {
		return image == null ? 0 : width ? image.getWidth() : image.getHeight();
	}

	/** Draws the image stretched over the rectangle, mirrored left to right when asked. */
	static void draw(Canvas canvas, Bitmap image, int x, int y, int w, int h, boolean mirrored) {
		if (image == null || w <= 0 || h <= 0) {
			return;
		}
		canvas.save();
		if (mirrored) {
			canvas.scale(-1, 1, x + w / 2f, 0);
		}
		canvas.drawBitmap(image, null, new Rect(x, y, x + w, y + h), null);
		canvas.restore();
	}
}
