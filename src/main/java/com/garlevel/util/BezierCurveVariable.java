/*
 * Moves a point along a cubic Bezier path in short straight hops. Each time the LineWalker
 * finishes a hop, update rebuilds the curve from the current position and the three queued points,
 * evaluates it a small step ahead in fixed point, and starts the walker toward that point.
 * addPoint queues new targets that take effect at the next rebuild. getCurrentX/Y, getSlope and
 * isOver report the state after each update.
 */
package com.garlevel.util;

public class BezierCurveVariable {
	/**
	 * Curve parameter step in 1/128 units; it is both the starting value of t and its increment.
	 */
	private static final int CURVE_TIME_SPEED = 4;

	private int currentX, currentY;
	private boolean isOver;
	int[] xpoints = new int[4];
	int[] ypoints = new int[4];
	/**
	 * Queue of the two control points and the end point, copied into xpoints[1..3] by
	 * refreshPoints.
	 */
	int[] xpointsLatest = new int[3];
	int[] ypointsLatest = new int[3];
	private int checkX = -1, checkY = -1;
	private boolean alternet = false;
	private int speed;
	 private int lastX, lastY;
	int t;
	 private int slope;

	LineWalker walker;

	public BezierCurveVariable(int startX, int startY, int cp1x, int cp1y, int cp2x, int cp2y, int finalAngleX, int finalAngleY, int speed) {
		currentX = startX;
		xpoints[0] = startX;
		currentY = startY;
		ypoints[0] = startY;
		xpoints[1] = cp1x;
		xpointsLatest[0] = cp1x;
		ypoints[1] = cp1y;
		ypointsLatest[0] = cp1y;
		xpoints[2] = cp2x;
		xpointsLatest[1] = cp2x;
		ypoints[2] = cp2y;
		ypointsLatest[1] = cp2y;
		xpoints[3] = finalAngleX;
		xpointsLatest[2] = finalAngleX;
		ypoints[3] = finalAngleY;
		ypointsLatest[2] = finalAngleY;
		this.speed = speed;
		t = CURVE_TIME_SPEED;
		
		slope = Util.getSlope(startX, startY, cp1x, cp1y);
	}

	
	public int getSlope() {
		return slope;
	}
	public int getCurrentX() {
		return currentX;
	}

	public int getCurrentY() {
		return currentY;
	}

	public boolean isOver() {
		return isOver;
	}

	public void update() {
		// Tested before moving, so it reflects the position left by the previous update; true
		// within speed of the final point on both axes, edges included.
		isOver = isInRect((xpoints[3] - speed), (ypoints[3] - speed), (speed * 2), (speed * 2), currentX, currentY);
		if (walker == null || walker.isOver()) {
			refreshPoints();
			updateCurve();
		}
		walker.update(speed);
		// Every second call records the position before moving; if the walker then leaves the
		// point unchanged, it is sent straight to the final point.
		if (alternet) {
			checkX = currentX;
			checkY = currentY;
		}
		alternet = !alternet;
		currentX = walker.getX();
		currentY = walker.getY();

		// stuck on the same point: walk straight to the final point
		if (checkX == currentX && checkY == currentY) {
			walker.init(currentX, currentY, xpoints[3], ypoints[3], 14);
		}

	}

	public int getFinalX() {
		return xpoints[3];
	}

	public int getFinalY() {
		return ypoints[3];
	}

	public void updateCurve() {
		int deltaX1, deltaX2, deltaX3;
		int deltaY1, deltaY2, deltaY3;
		int pX, pY;
		deltaX1 = (xpoints[1] - xpoints[0]) * 3;
		deltaX2 = (xpoints[2] - xpoints[1]) * 3 - deltaX1;
		deltaX3 = (xpoints[3] - xpoints[0] - deltaX1 - deltaX2);
		deltaY1 = (ypoints[1] - ypoints[0]) * 3;
		deltaY2 = (ypoints[2] - ypoints[1]) * 3 - deltaY1;
		deltaY3 = (ypoints[3] - ypoints[0] - deltaY1 - deltaY2);
		// Fixed-point cubic with s = t/128: d1*s + d2*s^2 + d3*s^3. For x points 0, 30, 60, 90 and
		// t = 4: d1 = 90, d2 = d3 = 0, so pX = 90*4 >> 7 = 2.
		pX = (((deltaX3 * t * t) >> 14) + ((deltaX2 * t) >> 7) + deltaX1) * t >> 7;
		pY = (((deltaY3 * t * t) >> 14) + ((deltaY2 * t) >> 7) + deltaY1) * t >> 7;
		pX += xpoints[0];
		pY += ypoints[0];
		lastX = pX;
		lastY = pY;
		t += CURVE_TIME_SPEED;
		if (walker == null) {
			walker = new LineWalker();
			
		}
		
		slope = Util.getSlope(currentX, currentY, pX, pY);
		walker.init(currentX, currentY, pX, pY, 14);

	}

	private void refreshPoints() {
		for (int i = 1; i <= 3; i++) {
			xpoints[i] = xpointsLatest[i - 1];
			ypoints[i] = ypointsLatest[i - 1];
		}
		xpoints[0] = currentX;
		ypoints[0] = currentY;
		// Because update calls this before every updateCurve, the curve rebuilt there always
		// starts at the current position and is evaluated at t = 4.
		t = CURVE_TIME_SPEED;
	}

	/**
	 * Drops the oldest queued point; the new end point is used at the next refreshPoints, when the
	 * current hop ends.
	 */
	public void addPoint(int finalX, int finalY) {
		xpointsLatest[0] = xpointsLatest[1];
		xpointsLatest[1] = xpointsLatest[2];
		xpointsLatest[2] = finalX;
		ypointsLatest[0] = ypointsLatest[1];
		ypointsLatest[1] = ypointsLatest[2];
		ypointsLatest[2] = finalY;

	}

	public static boolean isInRect(int rectX, int rectY, int rectWidth, int rectHeight, int mX, int mY) {
		return (mX >= rectX) && (mX <= rectX + rectWidth) && (mY >= rectY) && (mY <= rectY + rectHeight);
	}

}
