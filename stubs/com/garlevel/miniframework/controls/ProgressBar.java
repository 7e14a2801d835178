/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a bar that shows the part
 * current / max of its image, if the layout file gave it one.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.miniframework.Control;

public class ProgressBar extends Control {

	private int maxProgress = 100;
	private int currentProgress;

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public int getMaxProgress() {
		return maxProgress;
	}

	public void setCurrentProgress(int currentProgress) {
		this.currentProgress = currentProgress;
	}

	public int getCurrentProgress() {
		return currentProgress;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		Bitmap bar = controlImage();
		if (bar != null && maxProgress > 0) {
			int w = getWidth() * Math.max(0, Math.min(currentProgress, maxProgress)) / maxProgress;
			canvas.drawBitmap(bar, null, new Rect(0, 0, w, getHeight()), null);
		}
	}
}
