/*
 * Fixed x target, set by initBuildingBlockStartPosition or setLockedX, that the camera glides
 * toward at the default speed. Alignment 1 makes Camera.update treat the x as the screen's left
 * edge, not its centre.
 */
package com.garlevel.defenderheroes.ui.camera;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;

public class BuildingBlockStartPositionCamera implements CameraLockable {
	int _x;

	public BuildingBlockStartPositionCamera() {
	}

	public void initBuildingBlockStartPosition(int x) {
		_x = x;
	}

	public int getLockedX() {
		return _x;
	}

	public void setLockedX(int x) {
		_x = x;
	}

	public int getLockedY() {
		return 0;
	}

	public void setLockedY(int y) {
	}

	public int getCameraSpeedX() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}

	public int getCameraSpeedY() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}
	public int getAllignment() {
		return 1;
	}
}
