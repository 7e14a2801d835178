/*
 * Holds the camera position and the one CameraLockable it follows. Each update moves camX toward
 * that object's x, either copying it or stepping at the object's own speed, then clamps it between
 * the CAMERA_START and CAMERA_END limits.
 */
package com.garlevel.defenderheroes.ui.camera;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;

public class Camera {

	private CameraLockable lockedObject;

	private int camX;

	private int camY;

	public Camera() {

	}

	public void lockObject(CameraLockable lockedObject) {
		this.lockedObject = lockedObject;

		if (lockedObject instanceof Characters
				|| this.lockedObject instanceof CameraStart
				|| this.lockedObject instanceof CameraEnd) {
		} else if (this.lockedObject instanceof BgCameraMover) {
		}
	}

	/**
	 * Swaps the target and snaps camX at once instead of easing. Alignment 0 places the locked x a
	 * quarter screen from the left; any other alignment puts it at the left edge.
	 */
	public void forceLockObject(CameraLockable lockedObject) {
		this.lockedObject = lockedObject;		
		
		if(this.lockedObject.getAllignment() != 0) {
			camX = lockedObject.getLockedX();
		}else if(this.lockedObject.getAllignment() != 1) {
			camX = lockedObject.getLockedX() - (Constant.SCREEN_WIDTH>>2);
		}else if(this.lockedObject.getAllignment() == 0 && this.lockedObject instanceof Characters) {
			camX = lockedObject.getLockedX();
		}
		
		if (lockedObject instanceof Characters
				|| this.lockedObject instanceof CameraStart
				|| this.lockedObject instanceof CameraEnd) {
		} else if (this.lockedObject instanceof BgCameraMover) {
		}
	}

	/**
	 * Needs a locked object, or getLockedX throws NullPointerException. Cut-scene targets advance
	 * first, so their new x counts this frame; CutScanCameraRight may swap the lock here, and the
	 * rest of the call then follows the new lock.
	 */
	public void update(int timeDiff) {
		if (lockedObject instanceof CutScanCameraLeft) {
			((CutScanCameraLeft) lockedObject).updateCutScan(timeDiff);
		}

		else if (lockedObject instanceof CutScanCameraRight) {
			((CutScanCameraRight) lockedObject).updateCutScan(timeDiff);
		}

		if (lockedObject instanceof BgCameraMover) {
			camX = lockedObject.getLockedX();
		} else {
			int tempCamX = lockedObject.getLockedX();
			int tempCamY = lockedObject.getLockedY();

			// alignment 0 keeps the locked x in the middle of the screen
			if(this.lockedObject.getAllignment() == 0) {
				tempCamX -= (Constant.SCREEN_WIDTH >> 1);
				tempCamY -= (Constant.SCREEN_HEIGHT >> 1);
			}

			// Steps by the target's speed without overshooting: camX 100, target 130, speed 20
			// gives 120, then 130 instead of 140.
			if (camX < tempCamX) {
				camX += lockedObject.getCameraSpeedX();
				if (camX > tempCamX) {
					camX = tempCamX;
				}
			} else if (camX > tempCamX) {
				camX -= lockedObject.getCameraSpeedX();
				if (camX < tempCamX) {
					camX = tempCamX;
				}
			}

			if (camX > Constant.CAMERA_END.getLockedX())
				camX = Constant.CAMERA_END.getLockedX();
			if (camX < Constant.CAMERA_START.getLockedX())
				camX = Constant.CAMERA_START.getLockedX();
		}

	}
	public int getCamX() {
		return camX;
	}

	public int getCamY() {
		return camY;
	}

	public CameraLockable getLockObject() {
		return lockedObject;
	}

}
