/*
 * Exposes an object's bounds, but lets callers change only its position.
 */
package com.garlevel.util;

public interface JoyStickLocable {

	public int getX();
	public int getY();
	public int getWidth();
	public int getHeight();
	public void setX(int x);
	public void setY(int y);

}
