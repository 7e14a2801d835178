/*
 * Tracks whether the lower inventory box is selected, moves the selection to the next empty slot,
 * and passes the item on.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface LowerSelectionInventryBoxListener {
	
	public void setIsLowerBoxSelected(boolean isSelected);
	public boolean  isIsLowerBoxSelected();
	public void findNextEmptySetSelected();

	public void setItemToListener();
	

}
