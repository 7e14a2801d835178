/*
 * Supplies enemy and player vectors as raw Vectors and checks whether a hero is in heal tree
 * range.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.defenderheroes.model.characters.Hero;

import java.util.Vector;

public interface PlayersHealListener {

	public Vector getEnemyCharactersVect();

	public Vector getPlayersCharactersVect();
	
	public boolean checkInHealTreeRangeByXY(Hero hero);

}
