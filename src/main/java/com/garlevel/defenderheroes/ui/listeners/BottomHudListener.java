/*
 * Declares the contract for the in-game bottom bar: per-frame update and paint, pointer and key
 * handling, queries about tree and power items, screen positions used to place help arrows, and
 * cooldown lookup by hero page. setAllListeners hands the implementation every collaborator it
 * calls back into.
 */
package com.garlevel.defenderheroes.ui.listeners;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.BuildingTowerListener;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;

/**
 * handles the ui part of bottom hud
 */
public interface BottomHudListener {
	/**
	 * Returns the cooldown handler kept for the hero on the given page.
	 */
	public CoolDownHandler getheroCooldown(int page);


	public boolean setFalseTreeIconPressed();
	public void updateBottomHud( );
	public void painBottomHud(Canvas canvas, Paint paint  );
	public   boolean handlePointerPressedBHud(int x, int y);
	/**
	 * Unlike press and drag, release carries a button and modifier value along with the position.
	 */
	public  void handlePointerReleasedBHud(int x,int y,int button,int modifiers);
	public  void handlePointerDraggedBHud(int x, int y);
	/**
	 * Declared without the public modifier, but interface methods are public regardless.
	 */
	void keyPressedBottomHud(int keyCode,int x);
	public void keyReleasedBottomHud(int i); 
	public  int getBottomHudStartingY();
	public  void setIsActive(boolean isActive);
	public  boolean isIsActive();
	// Tree open or not
	public  boolean checkTowerOpen();
	// tree press only
	public  boolean isTreeIconPressedOnly(int x,int y );
	public  boolean  isInBottomHud(int x, int y);
	public boolean checkTrueTreeIconPressed();

	public void setIsKeyUsed(boolean trueVal);
	public void keyRepeatedBottomHud(int keyCode); 
	/**
	 * This method and the next take a start point and the final point of a drag, and give the
	 * index or type of the tree item involved during help.
	 */
	public int getTreeIndexdAtHelp(int x, int y, int finalX, int finalY); 
	public int geTreeTypAtHelp(int x, int y, int finalX, int finalY);
	public boolean checkIsTreeHelpShown();
	public boolean checkIsTreeIconPressedAtHelp();
	public int getUsedTreeIndexdAtRelease(int x, int y);
	public int getUsedTreeTyprAtRelease(int x, int y);
	/**
	 * Tells whether a tree item was released, given the same start and final points as the two
	 * help lookups.
	 */
	public boolean checkTreeIsReleased(int x, int y, int finalX, int finalY);
	public int towerX();
	public int towerY();
	public int getBuildingIndex();
	public TreeBottomHudItem getActivatedTowerFirstInHudObj();
	public PowerTypeBottomHudItem checkAnyPowerOpen();
	public boolean checkOnePowerOpen();
	public PowerTypeBottomHudItem checkAnyPowerOpenForAllPowerHelp();
	public void removeAll();
	public int healPowerUpX();
	public int healPowerUpY(); 
	public int firstPowerUpX();
	public int firstPowerUpY();
	public void towersetEffectShowFalse();
	public int firstAlliceY();
	public void init();
	public void alliceKeyHelpUpdated(); 
	/**
	 * Takes two HelpListener instances; the last one is kept separately for arrow-icon help.
	 */
	public void setAllListeners(PowerListener powerListener, UpperHudListener upperHudListener,
			EnginListener enginListener, com.garlevel.defenderheroes.ui.listeners.HelpListener helpListener, BuildingTowerListener buildingTowerListener,
			CurrentHeroPressedListener currentHeroPressedListener, LaneListener laneListener,
			com.garlevel.defenderheroes.ui.listeners.HelpListener arrowiconHelpListener);


}
