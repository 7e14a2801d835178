/*
 * Stand-in for the maker's effect engine (com.garlevel.effectengine), which is not served: a polygon shape;
 * its box (getX .. getHeight) bounds its points.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

public class EPolygon extends EShape {

	private final int[] xPoints;
	private final int[] yPoints;

	EPolygon(int id, int colour, int[] xPoints, int[] yPoints) {
		super(id, RECT, min(xPoints), min(yPoints), max(xPoints) - min(xPoints), max(yPoints) - min(yPoints), colour, null);
		this.xPoints = xPoints;
		this.yPoints = yPoints;
	}

	private static int min(int[] values) {
		int m = Integer.MAX_VALUE;
		for (int v : values) {
			m = Math.min(m, v);
		}
		return m;
	}

	private static int max(int[] values) {
		int m = Integer.MIN_VALUE;
		for (int v : values) {
			m = Math.max(m, v);
		}
		return m;
	}

	public int[] getXPoints() {
		return xPoints;
	}

	public int[] getYPoints() {
		return yPoints;
	}

	public void setBgColor(int colour) {
		this.colour = colour;
	}

	@Override
	void paint(Canvas canvas, Paint paint, int tint) {
		int c = tint != 0 ? (colour & 0xFF000000) | (tint & 0xFFFFFF) : colour;
		canvas.drawPath(EffectUtil.getPath(this, 0, 0), solid(paint, c));
	}
}
