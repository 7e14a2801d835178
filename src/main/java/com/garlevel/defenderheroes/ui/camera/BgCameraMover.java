/*
 * Drag-driven background scroll that the camera follows one-to-one. Touch events go to a
 * SmoothScroller, and its scrolled x becomes the camera x, because Camera.update copies getLockedX
 * straight into camX for this type without easing or clamping. initBgCameraMover must run before
 * any other method, since it creates the scroller.
 */
package com.garlevel.defenderheroes.ui.camera;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;
import com.garlevel.util.SmoothScroller;

public class BgCameraMover implements CameraLockable{
	private SmoothScroller smoothScroller;
	private int totalPathWidth;

	public BgCameraMover() {
	}

	/**
	 * Builds a scroller one screen wide over the full path width and starts it at the left edge.
	 * It takes the camera unless a BgCameraMover already holds the lock.
	 */
	public void initBgCameraMover(int x, int y, boolean isbackGroundModel, int totalPathWidth) {
		this.totalPathWidth = totalPathWidth;
		smoothScroller = new SmoothScroller(Constant.SCREEN_WIDTH, this.totalPathWidth);
		smoothScroller.setScrolledX(0);

		
		if(!(Constant.CAMERA.getLockObject() instanceof BgCameraMover))
			Constant.CAMERA.lockObject(this);
	}

	public void pointerPressBgCameraMover(int pointerx, int pointery) {
		smoothScroller.pointerPressed(pointerx, pointery);
	}

	public void pointDraggBgCameraMover(int pointerx, int pointery) {
		smoothScroller.pointerDragged(pointerx, pointery);
	}

	public void pointerReleaseBgCameraMover(int pointerx, int pointery) {
		smoothScroller.pointerReleased(pointerx, pointery);
	}

	public int getBgX() {
		return smoothScroller.getScrolledX();
	}
	public void updateAndCameraPanAtHeroDieOrHeroSelectedByHud(int diffx, int diffy) {
	}

	/**
	 * Steps the scroller once; Camera.update reads the result through getLockedX.
	 */
	public void updateAfterRelease() {
		smoothScroller.update();
	}

	public boolean IsisBgPressed() {
		return smoothScroller.isIsSlide();
	}

	public void setisBgPressed(boolean isBgPressed) {
		smoothScroller.setisSlide(isBgPressed);
	}
	public int getDiffToMoveWhenHeroDraggOutOfScreen() {
		return 1;
	}
	
	public int getAllignment() {
		return 0;
	}
	

	/**
	 * camera lock on bg
	 * @return currentscroll
	 */

	public int getLockedX() {
		return smoothScroller.getScrolledX();
	}

	public void setLockedX(int x) {

	}

	public int getLockedY() {
		return 0;
	}

	public void setLockedY(int y) {

	}

	public int getCameraSpeedX() {
		return Constant.CAMERA_SPEED_AT_BG_MOVE;
	}

	public int getCameraSpeedY() {
		return Constant.CAMERA_SPEED_AT_BG_MOVE;
	}
	/**
	 * True once the scroll is at or past the scroller's right end; the hero-base check below
	 * mirrors this at the left end.
	 */
	public boolean isScrollReachEnemyBase() {
		return smoothScroller.getScrolledX() >= smoothScroller.getRightEnd();
	}
	public boolean isScrollReachHeroBase() {
		return smoothScroller.getScrolledX() <= smoothScroller.getLeftEnd();
	}
	/**
	 * Shifts the scroll horizontally by the given amount through the scroller.
	 */
	public void scrollForHelp(int diffTOScroll) {
		smoothScroller.moveScrollBarHorizontal(diffTOScroll);
	}

	public void paint(Canvas c, Paint paint) {
	}


}
