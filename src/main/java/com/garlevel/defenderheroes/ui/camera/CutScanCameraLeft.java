/*
 * Cut-scene target that starts at the given enemy-base x and slides left each update until it
 * reaches the x taken from CAMERA_START at init. Alignment 0 keeps it centred on screen.
 */
package com.garlevel.defenderheroes.ui.camera;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;

public class CutScanCameraLeft implements CameraLockable {
	int _x;
	private int checkX;
	private CameraLockable checkOldLock;
	private int speed;

	public CutScanCameraLeft() {
	}

	public void initCutScanLeft(int enemyBase,CameraLockable oldLock) {
		_x = enemyBase;
		checkX = Constant.CAMERA_START.getLockedX();
		this.checkOldLock=oldLock;
	}

	public int getLockedX() {
		return _x;
	}

	public int getLockedY() {
		return 0;
	}

	public boolean isReachedAtStart(){
		return _x<=checkX;
	}
	
	
	/**
	 * Moves left by deltaTime and reports that as its speed, so Camera follows at the same rate.
	 * The last step can undershoot: x 5, checkX 0, delta 16 gives -11.
	 */
	public void updateCutScan(int deltaTime) {
		this.speed = deltaTime;
		if (_x > checkX) {
			_x -= speed;
		}
	}

	public int getCameraSpeedX() {
		return speed;
	}

	public int getCameraSpeedY() {
		return speed;
	}

	public void setLockedX(int x) {
		_x = x;
	}

	public void setLockedY(int y) {
	}
	public int getAllignment() {
		return 0;
	}
}
