/*
 * Exposes the slot grid by row and column, giving each slot's image and whether it is open. It
 * also declares the checks and setters that drive the power slot and upgrade help steps, and moves
 * the selection to the next empty power-up slot.
 */
package com.garlevel.defenderheroes.ui.listeners;

import com.garlevel.util.ImageLoadInfo;

public interface SlotsListener {
	
	public ImageLoadInfo getImageOfSlots(int row, int col);
	public boolean getSlotOpened(int row, int col) ;

	public void checkFirstPowerSlotOpenAndNotUsedSetHelp();
	public boolean checkFirstSlotUnlockedAndNotUsed(int unlockedIndexToBeSelected);
	public void checkSelectedAndSetBlinkAndUpperLastOpen();

	public void checkUpgradeNotDoneAndSetHelp();
	public boolean checkUpgradeHelpFinished();
	
	public boolean checkHeroUpgradeDone();
	public boolean checkPowerUpgradeDone();
	public boolean checkIsNewPowerUpUnlockedNotUsed();
	public void  setNextEmptySelectionPowerup();


	
	
	
}
