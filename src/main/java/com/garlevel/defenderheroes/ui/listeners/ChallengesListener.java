/*
 * Single callback that lets a challenges screen reset its screen and its index.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface ChallengesListener {
	public void resetScreenAndIndex();
}
