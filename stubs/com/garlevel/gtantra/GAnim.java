/*
 * Stand-in for the maker's animation player (com.garlevel.gtantra.GAnim), which is not served: it steps an
 * animation of a GTantra one cycle per update.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GAnim {

	private final GTantra gTantra;
	private int animId;
	private int cycle;
	private boolean over;

	public GAnim(GTantra gTantra, int animId) {
		this.gTantra = gTantra;
		reInit(animId);
	}

	/** Switches to an animation and starts it again at cycle 0. */
	public void reInit(int animId) {
		this.animId = animId;
		reset();
	}

	public void reset() {
		cycle = 0;
		over = false;
	}

	/**
	 * Moves one cycle on. Without looping it stays on the last cycle, and the update after that one reports
	 * the animation over; with looping it goes from the last cycle back to 0.
	 */
	public void updateFrame(boolean loop) {
		if (cycle < gTantra.getAnimationLength(animId) - 1) {
			cycle++;
		} else if (loop) {
			cycle = 0;
			over = false;
		} else {
			over = true;
		}
	}

	public boolean isAnimationOver() {
		return over;
	}

	public int getAnimationCurrentCycle() {
		return cycle;
	}

	public int getAnimId() {
		return animId;
	}

	/** The GTantra frame id shown at the current cycle. */
	public int getCurrentFrame() {
		return gTantra.getAnimationFrame(animId, cycle);
	}

	public int getCurrentFrameHeight() {
		return gTantra.getFrameHeight(getCurrentFrame());
	}

	public void render(Canvas canvas, int x, int y, int transform, boolean loop, Paint paint) {
		gTantra.drawFrame(canvas, getCurrentFrame(), x, y, transform, 100, 0, paint);
	}

	public void render(Canvas canvas, int x, int y, int transform, boolean loop, Paint paint, boolean isRotate, float angle) {
		gTantra.drawFrame(canvas, getCurrentFrame(), x, y, transform, 100, isRotate ? angle : 0, paint);
	}
}
