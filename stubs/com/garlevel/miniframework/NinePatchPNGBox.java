/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a frame of nine images, named
 * as on a keypad (1 top-left ... 9 bottom-right): corners at their own size, edges and centre stretched, over a fill
 * colour. Missing images are left out.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NinePatchPNGBox extends CornersPNGBox {

	private final Bitmap right, left, topRight, centre, bottomLeft;

	public NinePatchPNGBox(Bitmap i1, Bitmap i2, Bitmap i8, int fillColor, Bitmap i9, Bitmap i6, Bitmap i4, Bitmap i3,
			Bitmap i5, Bitmap i7) {
		super(i1, i2, i8, fillColor, i9);
		right = i6;
		left = i4;
		topRight = i3;
		centre = i5;
		bottomLeft = i7;
	}

	@Override
	public void paint(Canvas canvas, int x, int y, int w, int h, Paint paint) {
		int l = Math.min(w / 2, Math.max(side(topLeft, true), side(bottomLeft, true)));
		int r = Math.min(w / 2, Math.max(side(topRight, true), side(bottomRight, true)));
		int t = Math.min(h / 2, Math.max(side(topLeft, false), side(topRight, false)));
		int b = Math.min(h / 2, Math.max(side(bottomLeft, false), side(bottomRight, false)));
		fill(canvas, x + l, y + t, w - l - r, h - t - b);
		draw(canvas, centre, x + l, y + t, w - l - r, h - t - b, false);
		draw(canvas, top, x + l, y, w - l - r, t, false);
		draw(canvas, bottom, x + l, y + h - b, w - l - r, b, false);
		draw(canvas, left, x, y + t, l, h - t - b, false);
		draw(canvas, right, x + w - r, y + t, r, h - t - b, false);
		draw(canvas, topLeft, x, y, l, t, false);
		draw(canvas, topRight, x + w - r, y, r, t, false);
		draw(canvas, bottomLeft, x, y + h - b, l, b, false);
		draw(canvas, bottomRight, x + w - r, y + h - b, r, b, false);
	}
}
