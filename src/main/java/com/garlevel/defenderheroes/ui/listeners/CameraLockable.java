package com.garlevel.defenderheroes.ui.listeners;

/**
 *  a given object can implement this as CameraLockable interface, so that camera can follow that object 
 */
public interface CameraLockable {

	/**
	 * Values returned by getAllignment.
	 */
	public static int CENTER_ALLIGNED = 0, TOP_LEFT_ALLIGNED= 1, BOTTOM_RIGHT_ALLIGNED = 2 ;

	public int getLockedX();
	public int getLockedY(); 
	public void setLockedX(int x);
	public void setLockedY(int y);
	
	public int getCameraSpeedX(); //^ negative values to go left n +ve to go right
	public int getCameraSpeedY(); //^ negative values to go up n +ve to go down
	
	/**
	 * One of CENTER_ALLIGNED, TOP_LEFT_ALLIGNED or BOTTOM_RIGHT_ALLIGNED.
	 */
	public int getAllignment();
	
}
