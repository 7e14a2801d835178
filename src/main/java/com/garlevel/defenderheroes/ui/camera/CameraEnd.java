/*
 * Right-hand scroll limit that Camera.update never lets camX pass. reset stores the world end
 * minus one screen width, so the screen's right edge stops at that end.
 */
package com.garlevel.defenderheroes.ui.camera;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;

public class CameraEnd implements CameraLockable {
	
	private int _x;
	public CameraEnd() {
	}
	/**
	 * For example, endX 2000 with an 800-wide screen stores 1200.
	 */
	public void reset(int endX) {
		this._x = endX - Constant.SCREEN_WIDTH;	
	}
	public int getLockedX() {
		return _x;
	}

	public int getLockedY() {
		return Constant.SCREEN_HEIGHT;
	}

	public int getCameraSpeedX() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}

	public int getCameraSpeedY() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}

	public void setLockedX(int x) {
		_x = x;
	}

	public void setLockedY(int y) {
	}
	public int getAllignment() {
		return 2;
	}
}
