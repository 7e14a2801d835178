/*
 * Single query telling whether a hero is locked.
 */
package com.garlevel.defenderheroes.model.listeners;

public interface HeroLockedListener {

	public boolean isHeroLocked();
}
