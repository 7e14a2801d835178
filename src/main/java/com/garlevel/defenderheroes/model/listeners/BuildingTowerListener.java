/*
 * Single callback that signals the start of a generation effect.
 */
package com.garlevel.defenderheroes.model.listeners;

public interface BuildingTowerListener {

	public void setGenerationEffectStart();

}
