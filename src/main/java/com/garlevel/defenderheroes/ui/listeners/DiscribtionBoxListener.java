/*
 * Single callback that passes in a description string to be shown.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface DiscribtionBoxListener {

	public void setDiscribStr(String disribStr);

}
