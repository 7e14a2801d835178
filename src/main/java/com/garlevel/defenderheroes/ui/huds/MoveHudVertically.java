/*
 * Vertical counterpart of the horizontal mover: keeps a box's y between its rest position initBoxY
 * and the bottom edge SCREEN_HEIGHT, with moveUpOrDown set to MOVE_UP, MOVE_DOWN or -1 at rest.
 * updateBoxY steps by movingSpeed and clamps. Reaching the bottom hides the HUD and stops the
 * slide, while returning to initBoxY only stops it. Unlike the horizontal version, initAtPower
 * leaves the shown flag untouched.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;

import java.util.Vector;

public class MoveHudVertically {
	private int boxX;

	private int boxY;

	private int boxWidth;

	private int boxHeight;

	private int initBoxY;

	public static final int MOVE_UP = 0;

	public static final int MOVE_DOWN = 1;

	private boolean isHeroHudShown;

	private int moveUpOrDown;

	private Vector movingObjectsVect;

	private int movingSpeed;

	public MoveHudVertically() {

	}

	public void init(Vector movingObjectsVect, int boxX, int boxY, int boxWidth, int boxHeight, boolean isHeroHudShown, int speed) {
		this.movingObjectsVect = movingObjectsVect;
		this.movingSpeed = speed;
		this.isHeroHudShown = isHeroHudShown;
		this.moveUpOrDown = -1;
		this.boxX = boxX;
		this.initBoxY = boxY;
		this.boxY = this.initBoxY;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;

	}

	public void initAtPower(int boxX, int boxY, int boxWidth, int boxHeight) {
		this.boxX = boxX;
		this.initBoxY = boxY;
		this.boxY = this.initBoxY;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;
	}

	public void setInvisible() {

		if (boxY >= Constant.SCREEN_HEIGHT) {
			isHeroHudShown = false;
			moveUpOrDown = -1;
		}

	}

	public boolean isReachToInvisible() {
		if (boxY >= Constant.SCREEN_HEIGHT) {
			return true;
		} else {
			return false;
		}

	}

	public void setMoveNull() {
		if (boxY <= initBoxY) {
			moveUpOrDown = -1;
		}

	}

	public void paintBox(Paint paint, Canvas canvas) {

	}

	public void updateHeroIconsY() {
	}

	/**
	 * Example: initBoxY 400, SCREEN_HEIGHT 480, speed 50, moving down. The box goes from 400 to
	 * 450; the next step would give 500, which is not below 480, so y is clamped to 480 and
	 * setInvisible hides the HUD and sets the direction to -1.
	 */
	public void updateBoxY() {
		if (moveUpOrDown == MOVE_DOWN) {
			if (boxY + movingSpeed < Constant.SCREEN_HEIGHT) {
				boxY += movingSpeed;
				setInvisible();
			} else {
				boxY = Constant.SCREEN_HEIGHT;
				setInvisible();
			}
		} else if (moveUpOrDown == MOVE_UP) {
			if (boxY - movingSpeed > initBoxY) {
				boxY -= movingSpeed;
				setMoveNull();
			} else {
				boxY = initBoxY;
				setMoveNull();
			}
		}
	}

	public void setMovingObjectsVect(Vector movingObjectsVect) {
		this.movingObjectsVect = movingObjectsVect;
	}

	public boolean isHudVisible() {
		if (isHeroHudShown) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * HeroBottomHud uses this to gate pointer input: it is false while the HUD is hidden and
	 * during any slide.
	 */
	public boolean isHudVisibleAndPositionFixed() {
		if (isHeroHudShown && moveUpOrDown == -1) {
			return true;
		} else {
			return false;
		}
	}

	public void ySetToScreenHeight() {
		boxY = Constant.SCREEN_HEIGHT;
	}
	

	public boolean isHeroHudShown() {
		return isHeroHudShown;
	}

	public void setHeroHudShown(boolean isHeroHudShown) {
		this.isHeroHudShown = isHeroHudShown;
	}

	public int getMoveUpOrDown() {
		return moveUpOrDown;
	}

	public void setMoveUpOrDown(int moveUpOrDown) {
		this.moveUpOrDown = moveUpOrDown;
	}

}
