/*
 * Exposes the index of the hero that is currently selected.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface HeroSelectMainButtonListener {
	
	int currentSelectedHeroIndex();
}
