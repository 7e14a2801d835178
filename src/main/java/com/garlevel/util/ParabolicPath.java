/*
 * Moves a thrown object in fixed point from a start to an end point while a separate height value
 * rises and falls, giving a ground shadow and a lifted drawn position. ballInit stores the
 * endpoints and heights and must run before update; each update advances by a frame count until
 * hasFall, after which the getters return the end point and zero height.
 */
package com.garlevel.util;

public class ParabolicPath {

	private int currentX;
	private int currentY;
	private int xAdder;
	private int yAdder;
	private int initialX;
	private int initialY;
	private int finalX;
	private int finalY;
	private int steps;
	private int totalPoints;
	private int heightAdderFirst;
	private int heightReducerFirst;
	private int heightAdderSecond;
	private int heightReducerSecond;
	private int currentHeightAdder;
	private int height;
	private int currentHeight;
	private boolean isOnHalf = false;
	private int intialHeight;
	private static final int FP = 14;

	public void ballInit(int initialX, int initialY, int finalX, int finalY,
			int height, int initalHeight) {
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		this.height = height;
		this.intialHeight = initalHeight;
		init();
	}

	public boolean hasFall() {
		return steps >= totalPoints;
	}
	
	/**
	 * Returns how many frames the next step overshoots the end, or -1; with steps 95, totalPoints
	 * 100 and frameDiff 8 it gives 3.
	 */
	private int willFall(int frameDiff) {
		return (steps + frameDiff >= totalPoints) ? (steps + frameDiff - totalPoints) : -1;
		}
	
	private void init() {
		steps = 0;
		currentX = 0;
		currentY = 0;
		int dx = Math.abs(initialX - finalX);
		int dy = Math.abs(initialY - finalY);
		totalPoints = Math.max(dx, dy);

		xAdder = (dx << FP) / totalPoints;
		yAdder = (dy << FP) / totalPoints;

		if (finalX < initialX) {
			xAdder = -xAdder;
		}
		if (finalY < initialY) {
			yAdder = -yAdder;
		}

		// Rising rate for the first half, decaying by heightReducerFirst per step; with height 40,
		// start height 0 and totalPoints 100, heightAdderFirst is 26749 and heightReducerFirst
		// 534.
		int dh = 2 * (height - intialHeight);
		heightAdderFirst = (dh << FP) / ((totalPoints >> 1) - 1);
		heightReducerFirst = heightAdderFirst / (totalPoints >> 1);
		currentHeightAdder = heightAdderFirst;
		dh = 2 * height;
		heightAdderSecond = (dh << FP) / ((totalPoints >> 1) - 1);
		heightReducerSecond = heightAdderSecond / (totalPoints >> 1);
		currentHeightAdder = heightAdderFirst;
		currentHeight = intialHeight << FP;
		isOnHalf = false;

	}

	public int getFinalY() {
		return finalY;
	}

	public void update(int frameDiff) {
		if (hasFall()) {
			// Check if the thing Has Fallen
			return;
		}

		int wF = willFall(frameDiff);
		if (wF != -1) {
			frameDiff = wF;
		}

		currentX += xAdder * frameDiff;
		currentY += yAdder * frameDiff;
		if (isOnHalf) {
			currentHeight -= currentHeightAdder * frameDiff;
			currentHeightAdder += heightReducerSecond * frameDiff;
		} else {
			currentHeight += currentHeightAdder * frameDiff;
			currentHeightAdder -= heightReducerFirst * frameDiff;
		}
		steps += frameDiff;

		// Crossing the midpoint switches to descent with the rate reset to 0, so the fall speeds
		// up each step by heightReducerSecond.
		if (!isOnHalf && steps > (totalPoints >> 1)) {
			isOnHalf = true;
			currentHeightAdder = 0;
		}
		if(wF !=-1)
			steps = totalPoints;
		if (hasFall()) {

		}
	}

	public int getShadowX(){
		return hasFall() ? finalX : getX();
	}
	
	public int getShadowY(){
		return hasFall() ? finalY : (initialY + (currentY >> FP));
	}

	public int getCurrentHeight() {
		return hasFall() ? 0 :currentHeight >> FP;
	}

	public int getX() {
		return hasFall() ? finalX : (initialX + (currentX >> FP));
	}

	/**
	 * Subtracting the height lifts the drawn object above its shadow at getShadowY.
	 */
	public int getY() {
		return hasFall() ? finalY : (initialY + ((currentY - (currentHeight)) >> FP));
	}

}
