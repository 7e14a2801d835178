/*
 * Stand-in for the maker's effect engine (com.garlevel.effectengine), which is not served: one layer of an
 * effect, a list of time frames; past its last one a layer keeps showing that last one.
 */
package com.garlevel.effectengine;

import java.util.Vector;

import android.graphics.Canvas;
import android.graphics.Paint;

public class EffectLayer {

	private final Vector<TimeFrame> timeFrames = new Vector<>();

	public Vector getTimeFrames() {
		return timeFrames;
	}

	public TimeFrame getTimeFrame(int index) {
		return timeFrames.elementAt(index);
	}

	/** Paints the layer at the owner effect's current time frame, as Effect.paint does for every layer. */
	public void paint(Canvas canvas, int x, int y, int unused1, boolean unused2, int angle, int scalePercent, int transform, int unused3,
			Effect owner, Paint paint) {
		owner.paintLayers(canvas, x, y, angle, scalePercent, transform, paint, this);
	}

	void paint(Canvas canvas, int timeFrame, Paint paint, int tint) {
		if (!timeFrames.isEmpty()) {
			for (Object shape : timeFrames.elementAt(Math.min(timeFrame, timeFrames.size() - 1)).getShapes()) {
				((EShape) shape).paint(canvas, paint, tint);
			}
		}
	}
}
