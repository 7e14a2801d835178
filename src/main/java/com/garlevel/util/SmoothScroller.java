/*
 * Tracks a horizontal scroll offset, kept between 0 and totalWidth minus screenWidth, driven by
 * touch. Drags move the offset directly. A release turns the distance and time between press and
 * release into a fling velocity, which update applies and reduces by FRICTION on each call. A new
 * press stops any fling.
 */
package com.garlevel.util;

public class SmoothScroller {

	private static final int FPS_CONSIDERED = 15;
	private static final int MAX_SCROOLED_STEPS = 10;

	private int FRICTION = 20 ;
	private int MINIMUM_VELOCITY = 60;

	int scrolledX = 0;
	int diffrenceX = 0;
	long velocityX = 0;
	long lastTouchTime;
	long lastTouchPressedX = 0;
	boolean doNotHandleRelease =false;
	int totalWidth;
	int screenWidth;

	int oldX;

	private boolean isSlide;

	public SmoothScroller(int screenWidth, int totalWidth) {
		this.screenWidth = screenWidth;
		this.totalWidth = totalWidth;
		isSlide = false;
	}

	public void reset() {
		scrolledX = 0;
		diffrenceX = 0;
		oldX = 0;
		velocityX = 0;
		lastTouchPressedX=0;
		doNotHandleRelease = false;
	}

	public int getScrolledX() {
		return scrolledX;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public void setScrolledX(int scrolledX) {
		this.scrolledX = scrolledX;
	}

	public void update() {
		if(velocityX != 0){
			// Velocity carries 7 fraction bits. Example: 128 times 15 is 1920, and >>7 moves 15
			// pixels, after which friction leaves 108.
			setScrolledX(scrolledX + ((int) (velocityX * FPS_CONSIDERED) >> 7));
			if (scrolledX < 0) {
				setScrolledX(0);
				velocityX = 0;
			} else if (scrolledX > totalWidth - getScreenWidth()) {
				setScrolledX(totalWidth - getScreenWidth());
				velocityX = 0;
			} else {
				// Friction never flips the sign: a step that would cross zero sets the velocity to
				// 0.
				long deccelartion = velocityX > 0 ? -FRICTION : FRICTION ;
				long tempVelocity  = velocityX + deccelartion ; 
				if (velocityX > 0) {
					if (tempVelocity < 0) {
						velocityX = 0;
					} else {
						velocityX = tempVelocity;
					}
				}
				if (velocityX < 0) {
					if (tempVelocity > 0) {
						velocityX = 0;
					} else {
						velocityX = tempVelocity;
					}
				}
			}
		}
	}

	public void moveScrollBarHorizontal(int velocityX) {
		if (velocityX > 0) {
			if ((scrolledX + getScreenWidth()) < totalWidth) {
				setScrolledX(scrolledX + velocityX);
			}
			if ((scrolledX + getScreenWidth()) > totalWidth) {
				setScrolledX(totalWidth - getScreenWidth());
			}
		} else if (velocityX < 0) {
			if (scrolledX > 0)
				setScrolledX(scrolledX - Math.abs(velocityX));
			if (scrolledX < 0)
				setScrolledX(0);
		}
	}

	public void pointerDragged(int x, int y) {
		// Positive when the finger moves left, which scrolls toward the right end.
		diffrenceX = oldX - x;
		moveScrollBarHorizontal(diffrenceX);
		oldX = x;
	}

	public void pointerPressed(int x, int y) {
		setisSlide(true);
		oldX = x;
		// Pressing during a positive fling sets doNotHandleRelease, so that release starts no new
		// fling; a negative fling is stopped without setting it.
		if(velocityX>0){
			velocityX = 0 ;
			lastTouchTime = System.currentTimeMillis();
			lastTouchPressedX = x;
			doNotHandleRelease=true;
		}else{
			velocityX = 0 ;
			lastTouchTime = System.currentTimeMillis();
			lastTouchPressedX = x;
			doNotHandleRelease=false;
		}
	}

	public void pointerReleased(int x, int y) {
		if(!doNotHandleRelease){
			long time = System.currentTimeMillis() - lastTouchTime;
			// Skipped when press and release fall in the same millisecond, which avoids dividing
			// by zero.
			if(time > 0){
				// Multiplication binds before the shift, so the distance is scaled by 256 and
				// divided by the whole press duration in ms. Example: 100 pixels in 200 ms gives
				// 128.
				velocityX = ((lastTouchPressedX - x) * 2 << 7) / time; // multiply by 2  for speedup scroll
				// The cap grows with the scrollable width: a scrollable width of 1500 gives 1280
				// plus 200, so 1480. Speeds below MINIMUM_VELOCITY are then dropped to 0.
				int threshold = ((totalWidth - getScreenWidth()) * MAX_SCROOLED_STEPS << 7) / 1500;
				threshold += FRICTION * MAX_SCROOLED_STEPS;
				if (velocityX < 0) threshold = -threshold ;
				if (Math.abs(velocityX)>Math.abs(threshold)) velocityX = threshold;
				if (Math.abs(velocityX)< MINIMUM_VELOCITY) velocityX = 0;
			}
			lastTouchPressedX = x;
		}
		setisSlide(false);
	}

	public int getLeftEnd() {
		return 0;
	}

	public int getRightEnd() {
		return totalWidth - getScreenWidth();
	}

	public boolean isIsSlide() {
		return isSlide;
	}

	public void setisSlide(boolean isSlide) {
		this.isSlide = isSlide;
	}
}
