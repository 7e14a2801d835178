/*
 * Shows, hides or queries the hero bar, reads or sets its vertical move value, and resets it on
 * hero selection.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface HeroHudListener {
	
	public int getMoveUpOrDown();
	
	public boolean isHeroHudShown();
	public void setHeroHudShown(boolean isHeroHudShown);
	
	public void setMoveUpOrDown(int moveUpValue);
	
	public void initAtHeroSelected();
	
}
