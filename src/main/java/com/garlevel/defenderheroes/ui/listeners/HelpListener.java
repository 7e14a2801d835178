/*
 * Declares the queries and callbacks that the tutorial help flow exposes to the rest of the game.
 * They cover whether help is showing or pauses the game, and notifications when tree icons are
 * pressed or released or a power's help finishes. They also give the drag line end point and the
 * first enemy and first hero that drag help points at.
 */
package com.garlevel.defenderheroes.ui.listeners;

import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;

/**
 * in this class implement object get info of its status till when should pause the game is it active or inactive 
 */
public interface HelpListener {
	public boolean isHelpForAllPowersNotActive();
	public boolean isTreeHelpShown( );
	public boolean checkTowerPressOnlyHelpNot(TreeBottomHudItem treeItem );
	public void onTreeIconPressAtHelp();
	public void onTreeIconReleaseAtHelp();
	public void helpValidCheckCondi();
	public void powerHelpFinishedAtPowerPressed(PowerTypeBottomHudItem powerItem);
	/**
	 * Takes a building position and answers whether it lies in the heal tree range used by help.
	 */
	public boolean checkInHealTreeRangeByXY(int buildingX, int buildingY);

	public boolean checkPowerHelpPressOnlyReqdPower(PowerTypeBottomHudItem powerIt );

	public void setValAtFinishAtTreeItemRelease();
	public void checkIsHandDraggHeroHelpFinished();
	public boolean standInHealHelpStateTillPowerHelpActivated();
	/**
	 * End point of the help drag line, read together with getDraggLineFinalY.
	 */
	public int getDraggLineFinalX();
	public int getDraggLineFinalY();

	boolean isDraggHandHelp();

	EnemySoldiers getFirstEnemy();

	Hero getFirstHero();

	public boolean checkIsHandDraggHeroHelpOn();
	public void setIsHandDraggHelp(boolean isHandDraggHelp);

	boolean isNotFirstLevelAndOtherHelp();
	
	boolean isDraggHelpShown();
	public boolean isHeroDraggHelpState();

	boolean checkForPowerDraggHeroHelpOn();

	public boolean isGamePausedForHelp();

	public boolean condiForSpawnStateSet() ;

	void setRespawnHelpActivated(boolean val);

	void setSecondHealIsHelpShown();
}
