/*
 * Adds a power to the matching hero's list, maps an id to a hero type, and reports whether the
 * cart is empty.
 */
package com.garlevel.defenderheroes.ui.listeners;

import com.garlevel.defenderheroes.model.powers.Power;

public interface PowerListener {
	
	public void addPowerInVectOfRelatedHero(int powerUpAction,Power power1);
	public int getHeroType(int id);
	public boolean isCartVectEmpty();
}
