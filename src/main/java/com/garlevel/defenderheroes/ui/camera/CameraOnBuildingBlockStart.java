/*
 * Fixed x target set through initCamBuildBlockstart or setLockedX. The camera approaches it at the
 * building-block speed, and alignment 1 treats the x as the left screen edge.
 */
package com.garlevel.defenderheroes.ui.camera;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;

public class CameraOnBuildingBlockStart implements CameraLockable {
	int _x;

	public CameraOnBuildingBlockStart() {
	}

	public void initCamBuildBlockstart(int x) {
		_x = x;
	}

	public int getLockedX() {
		return _x;
	}

	public int getLockedY() {
		return 0;
	}

	public int getCameraSpeedX() {
		return Constant.CAMERA_SPEED_AT_BUILDING_BLOCK;
	}

	public int getCameraSpeedY() {
		return Constant.CAMERA_SPEED_AT_BUILDING_BLOCK;
	}

	public void setLockedX(int x) {
		_x = x;
	}

	public void setLockedY(int y) {
	}
	public int getAllignment() {
		return 1;
	}
}
