/*
 * Callback surface for hero selection and placement. Implementers report the current hero, hero
 * lookups by type or index, lane and path limits, spawn timing by hero type, camera and background
 * positions, and enemy range checks. They also accept calls that select, drag, remove or shuffle
 * heroes.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;

import java.util.Vector;

public interface CurrentHeroPressedListener {

	int getStartXForCurrentSelectedHero();

	void setCurrentSelectedHeroAndPowerRef(Hero hero);

	void currentHeroRemovingAndRemoveOther();

	void setLastDraggedInHealAreaHero(Hero hero);

	int findCurrentSelectedHeroIndex();

	/**
	 * Returns a raw Vector, so callers must cast its elements themselves.
	 */
	Vector getVectOfHeros();

	boolean isAnyHeroInRespawnStateStartedTimer();

	Hero getFirstHero();

	int getLastLaneEndLimit();

	int getFirstLaneStartLimit();

	Vector getEnemyCharactersVect();

	boolean checkAnyEnemyPressed();

	void setStateAndCamAtheroSelectedByHud();

	Hero getHeroRefByType(int type);

	int getHeroUniqueId(int type);

	/**
	 * Takes two Vectors alongside the hero, and the implementer decides how each one is used.
	 */
	void addAllToOverlappingRemoveLogic(Hero obj, Vector pShuffleVect, Vector shuffleVect);

	void callPendingShuffle(Hero obj);

	void addAllToShuffle(Hero obj);

	int getBgIndxForTheam();

	int getXForBgCamMover();

	int getHealTreeRangeToStand();

	Characters getCurrentSelectedHeroRef();

	boolean setCurrentSelectedHeroInHudByIndex(int selectedIndx);

	int getHeroAttackOrStandDirByCharType(int charType);

	/**
	 * Spawn timing values come back as long, unlike the int first and second spawn numbers below.
	 */
	long getHeroSpawnFpsByType(int heroType);

	long getHeroSpawnFpsCountByType(int heroType);

	int getTotalPathWidth();

	int getHeroSpawnFirstNumberByType(int heroType);

	int getHeroSpawnSecondNumberByType(int heroType);

	boolean checkAnyEnemyInRoundForHelp(int x, int y);

	boolean isAnyEnemyInPowerRangeOfHeroTypeForAllPowerCheck(int heroType);

	boolean isAnyEnemyInPowerRangeOfHeroType(int heroType);

	boolean isScrollReachEnemyBase();

	boolean isScrollReachHeroBase();

	boolean isHeroInRespawnStateByType(int heroType);

}
