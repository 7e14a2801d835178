/*
 * Cut-scene target that slides right from startX toward the x of the lock it replaced, then gives
 * the camera back to that lock.
 */
package com.garlevel.defenderheroes.ui.camera;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;

public class CutScanCameraRight implements CameraLockable{
		int _x;
		private CameraLockable oldLock;

		public CutScanCameraRight() {
		}
		
		public void initCutScanRight(CameraLockable oldLock,int startX) {
			this.oldLock=oldLock;
			_x=startX;
		}
		
		public int getLockedX() {
			return _x;
		}

		public int getLockedY() {
			return 0;
		}

		/**
		 * Advances one building-block step while that step stays left of the old lock's x;
		 * otherwise forceLockObject snaps the camera to the old lock. For example, x 90, step 10
		 * and old lock 100 hand control back.
		 */
		public void updateCutScan(int deltaTime) {
			if(_x+Constant.CAMERA_SPEED_AT_BUILDING_BLOCK<oldLock.getLockedX())
			_x+=Constant.CAMERA_SPEED_AT_BUILDING_BLOCK;
			else
				Constant.CAMERA.forceLockObject(oldLock);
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
