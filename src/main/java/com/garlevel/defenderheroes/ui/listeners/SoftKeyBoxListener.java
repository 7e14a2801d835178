/*
 * Coordinates selection between the soft key box and the upper and lower boxes, driven by the left
 * soft key and the up key, and resets the blink.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface SoftKeyBoxListener {
	public void setSoftKeyBoxSelectedWithLsk();
	public void setIsUpperBoxUsedAterSoftKey(boolean IsUpperUsed);	
	public void setUpperBoxSelectedWithUpKey();
	public boolean isIsLowerSoftKeyBoxSelected();
	public void setIsLowerSoftKeyBoxSelected(boolean resetIs);
	public void resetBlink();
}
