/*
 * Exposes an object's position, size and collision-check width as plain ints.
 */
package com.garlevel.defenderheroes.model.listeners;

public interface CollisionCheckListener {

	public int getObjX();

	public int getObjY();

	public int getObjWidth();

	public int getObjHeight();

	public int getObjCollideCheckWidth();

}
