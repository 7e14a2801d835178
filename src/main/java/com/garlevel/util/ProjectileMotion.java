/*
 * init splits the launch speed into fixed-point x and y parts through sin and cos. Each update
 * then works out the position from the step count in closed form instead of adding up velocities,
 * so rounding errors do not build up. Calling init again restarts the flight at step 0.
 */
package com.garlevel.util;

/**
 * Flight of a thrown object under gravity, one step per update, and the fixed-point sine and
 * cosine (degrees in, value times 16384 out) that the flight and the callers use.
 */
public class ProjectileMotion {

	/**
	 * Gravity per step is the launch speed divided by this, so an arc keeps its shape when the
	 * speeds are scaled to the screen.
	 */
	private static final int GRAVITY_DIVIDER = 8;

	private int startX;
	private int startY;
	/** Speeds and gravity in pixels per step, times 16384. */
	private long speedX;
	private long speedY;
	private long gravity;
	private int step;
	private int x;
	private int y;

	/**
	 * Starts a flight at (x, y) with the given speed in pixels per step. theta is in degrees,
	 * counter-clockwise from the right as on paper: 0 flies right, 90 straight up the screen,
	 * 180 left.
	 */
	public void init(int x, int y, int speed, int theta) {
		startX = x;
		startY = y;
		speedX = (long) speed * cos(theta);
		speedY = (long) speed * sin(theta);
		// Speed 16 gives gravity (16 << 14) / 8, which is 2 pixels per step squared; max(1, ...)
		// keeps speed 0 from giving zero gravity.
		gravity = Math.max(1, ((long) Math.abs(speed) << 14) / GRAVITY_DIVIDER);
		step = 0;
		this.x = x;
		this.y = y;
	}

	/**
	 * Moves the object one step along its arc.
	 */
	public void update() {
		step++;
		// >> 14 takes the value back from the 16384 scale: speed 16 at 0 degrees puts x at startX
		// + 48 on step 3.
		x = startX + (int) ((speedX * step) >> 14);
		// Screen y grows downwards.
		y = startY - (int) ((speedY * step - gravity * step * step / 2) >> 14);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Sine of an angle in whole degrees (any value, also negative or past 360), times 16384.
	 */
	public static int sin(int degree) {
		return (int) Math.round(Math.sin(Math.toRadians(degree)) * 16384);
	}

	/**
	 * Cosine of an angle in whole degrees, times 16384.
	 */
	public static int cos(int degree) {
		return (int) Math.round(Math.cos(Math.toRadians(degree)) * 16384);
	}
}
