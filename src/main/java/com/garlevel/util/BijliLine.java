/*
 * Builds a jagged line between two points. update walks a LineWalker from start to end in
 * random-length steps, turning each step into a Line segment with a jittered end and chaining each
 * segment from the previous jittered end. Because the walk completes within one update, the next
 * update restarts the walker, producing a fresh random shape and rerolling visibility. paint draws
 * the segments from the last update, offset by camera and screen shake, and draws nothing when
 * hidden. port sets the static jitter and step sizes and is called by the constructor.
 */
package com.garlevel.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;

import java.util.Vector;

public class BijliLine {
	/**
	 * Static and set by port from Constant.yScale, so all instances share the latest scaled
	 * values.
	 */
	private static int SHOCK_COURVE_DIFF;
	private static int SPEED_UPDATE;
	private Vector lineHolder;
	private LineWalker lineWalker;
	private boolean isVisible; 
	private int index;

	public BijliLine(int index) {
		this.index = index;
		lineWalker = new LineWalker();
		lineHolder = new Vector();
		port();
		setVisibleForBijli();

	}

	public static void port() {
		SHOCK_COURVE_DIFF = Util.getScaleValue(4, Constant.yScale);
		SPEED_UPDATE = Util.getScaleValue(15, Constant.yScale);

	}

	/**
	 * Only the walker is set here; segments are built at the next update, so paint draws nothing
	 * until then.
	 */
	public void init(int initialX, int initialY, int finalX, int finalY) {
		if (!lineHolder.isEmpty()) {
			lineHolder.removeAllElements();
		}
		lineWalker.init(initialX, initialY, finalX, finalY, 14);

	}

	public void paint(Canvas c, Paint p, int color) {
		if (lineHolder.isEmpty() || !isVisible) {
			return;
		}
		for (int i = lineHolder.size() - 1; i >= 0; i--) {
			((Line) lineHolder.elementAt(i)).paint(c, p, color);
		}
	}

	/**
	 * Index 0 is always visible; other indexes are visible only when Util.getRandomNumber(0, 2)
	 * returns 0, rerolled each time the walk restarts.
	 */
	public void setVisibleForBijli() {
		if (index == 0) {
			setVisible(true);
		} else {
			if (Util.getRandomNumber(0, 2) == 0) {
				setVisible(true);
			} else {
				setVisible(false);
			}
		}
	}

	public void update() {
		if (!lineHolder.isEmpty()) {
			lineHolder.removeAllElements();
		}
		// After init, the first update walks the new path. Later updates find the walker over, so
		// they reroll visibility and restart between the same stored end points.
		if (lineWalker.isOver()) {
			setVisibleForBijli();
			lineWalker.init(lineWalker.getInitialX(), lineWalker.getInitialY(), lineWalker.getFinalX(), lineWalker.getFinalY(), 14);
		}

		int initialPointX = -1;
		int initialPointY = -1;

		// split the walk into randomly jittered segments
		while (!lineWalker.isOver()) {
			if (initialPointX == -1 && initialPointY == -1) {
				initialPointX = lineWalker.getX();
				initialPointY = lineWalker.getY();
			}
			// Step length is random between SPEED_UPDATE/2 and SPEED_UPDATE, both scaled by port.
			lineWalker.update(Util.getRandomNumber(SPEED_UPDATE >> 1, SPEED_UPDATE));
			Line line = null;
			// The last segment aims at the exact final point rather than the walker position; Line
			// still jitters its end.
			if (lineWalker.isOver()) {
				line = new Line(initialPointX, initialPointY, lineWalker.getFinalX(), lineWalker.getFinalY());
				lineHolder.addElement(line);
			} else {
				line = new Line(initialPointX, initialPointY, lineWalker.getX(), lineWalker.getY());
				lineHolder.addElement(line);
			}
			// Starting the next segment at this jittered end keeps the segments connected.
			initialPointX = line.getxEnd();
			initialPointY = line.getyEnd();
		}
	}

	public LineWalker getLineWalker() {
		return lineWalker;
	}

	private class Line {

		private int xStart, yStart, xEnd, yEnd;

		public Line(int initialPointX, int initialPointY, int xEnd, int yEnd) {
			this.xStart = initialPointX;
			this.yStart = initialPointY;
			// Only the end is jittered, by up to SHOCK_COURVE_DIFF on each axis, so the first
			// segment starts exactly at the walker start.
			this.xEnd = xEnd + Util.getRandomNumber(-SHOCK_COURVE_DIFF, SHOCK_COURVE_DIFF);
			this.yEnd = yEnd + Util.getRandomNumber(-SHOCK_COURVE_DIFF, SHOCK_COURVE_DIFF);
		}

		public void paint(Canvas c, Paint p, int color) {
			// A white stroke, then two strokes in the given color offset one pixel diagonally each
			// way, all moved into screen space by the camera and the shake factor.
			p.setColor(0xffffffff);
			GraphicsUtil.drawLine(xStart - Constant.CAMERA.getCamX(), yStart - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), xEnd - Constant.CAMERA.getCamX(),
					yEnd - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), c, p);
			p.setColor(color);
			GraphicsUtil.drawLine(xStart + 1 - Constant.CAMERA.getCamX(), yStart + 1 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), xEnd + 1 - Constant.CAMERA.getCamX(),
					yEnd + 1 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), c, p);
			GraphicsUtil.drawLine(xStart - 1 - Constant.CAMERA.getCamX(), yStart - 1 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), xEnd - 1 - Constant.CAMERA.getCamX(),
					yEnd - 1 - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), c, p);
		}

		public int getxEnd() {
			return xEnd;
		}

		public int getyEnd() {
			return yEnd;
		}

		public int getxStart() {
			return xStart;
		}

		public int getyStart() {
			return yStart;
		}

	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

}
