/*
 * Stand-in for the maker's effect engine (com.garlevel.effectengine), which is not served: one playing
 * instance of an effect. Its time frame runs from 0 to the effect's maximum time frame, one step an update
 * (or a paint whose last argument asks for it: the callers that pass true never update the effect themselves).
 */
package com.garlevel.effectengine;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Effect {

	private final Vector<EffectLayer> layers;
	private final int maximumTimeFrame;
	private int timeFrame;
	private int bgColor;

	Effect(Vector<EffectLayer> layers, int maximumTimeFrame) {
		this.layers = layers;
		this.maximumTimeFrame = maximumTimeFrame;
	}

	public void reset() {
		timeFrame = 0;
	}

	/** One step on; without looping it stops exactly at the maximum time frame, with looping it goes from there back to 0. */
	public void updateEffect(boolean loop) {
		if (timeFrame < maximumTimeFrame) {
			timeFrame++;
		} else if (loop) {
			timeFrame = 0;
		}
	}

	public int getTimeFrameId() {
		return timeFrame;
	}

	public int getMaximamTimeFrame() {
		return maximumTimeFrame;
	}

	public Vector getEffectLayers() {
		return layers;
	}

	/** A colour that replaces the colour of every shape of this instance (0 = the shapes' own colours). */
	public void setBgColor(int colour) {
		bgColor = colour;
	}

	public void paint(Canvas canvas, int x, int y, boolean repeat, boolean isUseImageId, Paint paint) {
		paintLayers(canvas, x, y, 0, 0, 0, paint, null);
	}

	/**
	 * Paints the current time frame with its origin at x, y: rotated by angle degrees, resized by scalePercent
	 * (added to 100) and, when bit 0 of transform is set, mirrored horizontally; when flag is set, then one step on.
	 */
	public void paint(Canvas canvas, int x, int y, boolean repeat, int angle, int scalePercent, int transform, int unused, Paint paint,
			boolean flag) {
		paintLayers(canvas, x, y, angle, scalePercent, transform, paint, null);
		if (flag) {
			updateEffect(repeat);
		}
	}

	/** Paints one layer, or every layer when layer is null. */
	void paintLayers(Canvas canvas, int x, int y, int angle, int scalePercent, int transform, Paint paint, EffectLayer layer) {
		float scale = (100 + scalePercent) / 100f;
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(angle);
		canvas.scale((transform & 1) != 0 ? -scale : scale, scale);
		for (EffectLayer l : layers) {
			if (layer == null || layer == l) {
				l.paint(canvas, timeFrame, paint, bgColor);
			}
		}
		canvas.restore();
	}
}
