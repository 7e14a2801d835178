/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: an icon fitted into the
 * control, keeping its shape, with the label the layout file may give it painted over it.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.TextPainter;

public class ImageControl extends Control {

	public void setIcon(Bitmap icon) {
		setControlImage(icon);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		Bitmap icon = controlImage();
		if (icon != null && icon.getWidth() > 0 && icon.getHeight() > 0) {
			float scale = Math.min(getWidth() / (float) icon.getWidth(), getHeight() / (float) icon.getHeight());
			int w = Math.round(icon.getWidth() * scale), h = Math.round(icon.getHeight() * scale);
			int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
			canvas.drawBitmap(icon, null, new Rect(left, top, left + w, top + h), null);
		}
		TextPainter.drawCentred(canvas, paint, controlFont(), controlPallate(), controlText(), 0, 0, getWidth(),
				getHeight());
	}
}
