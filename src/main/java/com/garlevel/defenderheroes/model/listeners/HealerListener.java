/*
 * Single query on whether a healing power has started.
 */
package com.garlevel.defenderheroes.model.listeners;

public interface HealerListener {

	public boolean isIsHealingPowerStarted();
}
