/*
 * Tracks a box that slides horizontally between its starting x and the right screen edge, together
 * with the PowerHudSmallOtherPart pieces in otherSmallMovingObjectsVect. moveLeftOrRight holds
 * MOVE_LEFT, MOVE_RIGHT or -1 for at rest. Each update call moves by movingSpeed and clamps at the
 * end point. Sliding right ends by hiding the HUD once boxX reaches SCREEN_WIDTH, and sliding left
 * ends by clearing the direction once boxX is back at initBoxX. init must run before
 * updateHeroIconsX, which reads the pieces vector.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;

import java.util.Vector;

public class MoveHudHorizontally {
	private int boxX;

	private int boxY;

	private int boxWidth;

	private int boxHeight;

	private int initBoxX;

	public static final int MOVE_LEFT = 0;

	public static final int MOVE_RIGHT = 1;

	private boolean isHeroHudShown;

	/**
	 * Holds MOVE_LEFT, MOVE_RIGHT or -1; it is read and written through getMoveUpOrDown and
	 * setMoveUpOrDown, which carry the vertical mover's names.
	 */
	private int moveLeftOrRight;

	private Vector movingObjectsVect;

	private Vector otherSmallMovingObjectsVect;

	private int movingSpeed;

	public MoveHudHorizontally() {

	}

	public void init(Vector movingObjectsVect, Vector otherSmallMovingObjectsVect, int boxX, int boxY, int boxWidth, int boxHeight,
	        boolean isHeroHudShown, int speed) {
		this.movingObjectsVect = movingObjectsVect;
		this.otherSmallMovingObjectsVect = otherSmallMovingObjectsVect;
		this.movingSpeed = speed;
		this.isHeroHudShown = isHeroHudShown;
		this.moveLeftOrRight = -1;
		this.initBoxX = boxX;
		this.boxX = this.initBoxX;
		this.boxY = boxY;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;

	}

	/**
	 * Resets the box to a new rest position and marks it shown, leaving direction, speed and both
	 * vectors as they were.
	 */
	public void initAtPower(int boxX, int boxY, int boxWidth, int boxHeight) {
		this.initBoxX = boxX;
		this.boxX = this.initBoxX;
		this.boxY = boxY;
		this.boxWidth = boxWidth;
		this.boxHeight = boxHeight;
		this.isHeroHudShown = true;
	}

	public void setInvisible() {

		if (boxX >= Constant.SCREEN_WIDTH) {
			isHeroHudShown = false;
			moveLeftOrRight = -1;
		}

	}

	public boolean isReachToInvisible() {
		if (boxX >= Constant.SCREEN_WIDTH) {
			return true;
		} else {
			return false;
		}

	}

	public void setMoveNull() {
		if (boxX <= initBoxX) {
			moveLeftOrRight = -1;
		}

	}

	public void paintBox(Paint paint, Canvas canvas) {

	}

	/**
	 * Moves each piece by movingSpeed and clamps it. With speed 20 and SCREEN_WIDTH 800, a piece
	 * at x 790 sliding right goes to 800, not 810. Sliding left, a piece at 110 with initX 100
	 * stops at 100, not 90.
	 */
	public void updateHeroIconsX() {
		if (moveLeftOrRight == MOVE_RIGHT) {

			for (int i = 0; i < otherSmallMovingObjectsVect.size(); i++) {
				PowerHudSmallOtherPart powerHudSmallOtherPart = ((PowerHudSmallOtherPart) otherSmallMovingObjectsVect.elementAt(i));

				if (powerHudSmallOtherPart.get_x() + movingSpeed < Constant.SCREEN_WIDTH) {

					powerHudSmallOtherPart.set_x(powerHudSmallOtherPart.get_x() + movingSpeed);

				} else {
					powerHudSmallOtherPart.set_x(Constant.SCREEN_WIDTH);
				}
			}

		} else if (moveLeftOrRight == MOVE_LEFT) {
			for (int i = 0; i < otherSmallMovingObjectsVect.size(); i++) {
				PowerHudSmallOtherPart powerHudSmallOtherPart = ((PowerHudSmallOtherPart) otherSmallMovingObjectsVect.elementAt(i));

				if (powerHudSmallOtherPart.get_x() - movingSpeed > powerHudSmallOtherPart.getInitX()) {
					powerHudSmallOtherPart.set_x(powerHudSmallOtherPart.get_x() - movingSpeed);

				} else {
					powerHudSmallOtherPart.set_x(powerHudSmallOtherPart.getInitX());
				}
			}

		}
	}

	public void updateBoxX() {
		// The end check runs after each step, so the HUD is hidden and the direction reset on the
		// same call that reaches the edge.
		if (moveLeftOrRight == MOVE_RIGHT) {
			if (boxX + movingSpeed < Constant.SCREEN_WIDTH) {
				boxX += movingSpeed;
				setInvisible();
			} else {
				boxX = Constant.SCREEN_WIDTH;
				setInvisible();
			}
		} else if (moveLeftOrRight == MOVE_LEFT) {
			if (boxX - movingSpeed > initBoxX) {
				boxX -= movingSpeed;
				setMoveNull();
			} else {
				boxX = initBoxX;
				setMoveNull();
			}
		}
	}

	public boolean isHudVisible() {
		if (isHeroHudShown) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only when the HUD is shown and moveLeftOrRight is -1, meaning no slide is under way.
	 */
	public boolean isHudVisibleAndPositionFixed() {
		if (isHeroHudShown && moveLeftOrRight == -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Puts the box at the hidden edge directly, without animation; a later MOVE_LEFT slides it
	 * back to initBoxX.
	 */
	public void XSetToScreenWidth() {
		boxX = Constant.SCREEN_WIDTH;
	}

	public void initForDirectLeftMove() {

	}

	public boolean isHeroHudShown() {
		return isHeroHudShown;
	}

	public void setHeroHudShown(boolean isHeroHudShown) {
		this.isHeroHudShown = isHeroHudShown;
	}

	public int getMoveUpOrDown() {
		return moveLeftOrRight;
	}

	public void setMoveUpOrDown(int moveUpOrDown) {
		this.moveLeftOrRight = moveUpOrDown;
	}

}
