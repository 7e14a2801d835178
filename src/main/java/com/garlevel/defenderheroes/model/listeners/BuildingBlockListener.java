/*
 * Callbacks on a set of slots: choosing the border image, resetting indexes and checking which
 * slots are used.
 */
package com.garlevel.defenderheroes.model.listeners;

public interface BuildingBlockListener {

	public void setBoarderImage(int boarderType);

	public int resetNextEmptyIndex();

	public void resetNextUsedIndex();

	public boolean isAtleastOneSlotUsed();

	public boolean isAllSlotsUsed();

}
