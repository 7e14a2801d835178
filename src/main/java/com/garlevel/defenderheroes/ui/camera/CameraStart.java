/*
 * Fixed target at x 0 and y 0 that the camera reaches at the default speed, with alignment 1
 * putting that x at the screen's left edge.
 */
package com.garlevel.defenderheroes.ui.camera;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;

public class CameraStart implements CameraLockable {
	public CameraStart() {
	}

	public int getLockedX() {
		return 0;
	}

	public int getLockedY() {
		return 0;
	}

	public int getCameraSpeedX() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}

	public int getCameraSpeedY() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}

	public void setLockedX(int x) {
	}

	public void setLockedY(int y) {
	}
	public int getAllignment() {
		return 1;
	}
}
