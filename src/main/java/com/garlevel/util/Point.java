/*
 * A mutable pair of integer coordinates; the setters change the point in place, so every holder of
 * the reference sees the change.
 */
package com.garlevel.util;

/**
 * A point with integer coordinates.
 */
public class Point {

	private int x;
	private int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}
