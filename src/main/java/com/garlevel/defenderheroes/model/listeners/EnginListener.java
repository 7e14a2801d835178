/*
 * Broad callback interface from game objects back to the engine. It exposes respawn icon geometry,
 * the Zeal polygon bounds, heal and tree placement checks, help-mode steps, scroll limits, hero
 * and enemy lookups, lanes by coordinate and activated power items. Most methods take screen
 * coordinates or a hero type and answer with ints, booleans or engine objects. The void methods
 * ask the engine to change state, such as tower placement, respawn popups or spawning.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.lanes.NoManLane;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.tree.TreeTile;

import java.util.Vector;

public interface EnginListener {

    public int getHealLastX();

    /**
     * Paired with the next method: one marks the respawn icon of a hero type as pressable, and the
     * other clears that mark.
     */
    public void setIsRespawnIconPressable(int type);

    public void setIsRespawnIconPressableFalse(int type);

    public boolean checkOutOfLimitTree(int x, int y);

    public void setTowerAtRelease(int x, int y);

    public TreeBottomHudItem getActivatedTowerFirstInHudObj();

    public void setTreeGeneratedOnTile(boolean b);

    public TreeTile getTreeHelpTile();

    /**
     * The respawn icon is described by separate x, y and end y values, plus a focus rectangle
     * given by x, y, width and height.
     */
    public int getRespawnIconY();

    public int getRespawnIconFocusY();

    public int getRespawnIconFocusX();

    public int getRespawnIconFocusWidth();

    public int getRespawnIconFocusHeight();

    public int getRespawnIconX();

    public int getRespawnIconYEnd();

    public void setWhenOriginalState();

    public int zealHealBoxCenterY();

    public void respawnPopupOnClick(int y);

    public void setspawnAfterHelp();

    public boolean checkTreeCondi(int x, int y);

    public int getZealPolyX();

    public int getZealPolyY();

    public int getZealPolyWidth();

    public int getZealPolyHeight();

    public void checkReviveCondiAndReviveForRespawnAllDie();

    public boolean isDefenderHeroPresentAndPowerCallNearByXSameToCurrX();

    /**
     * Takes a RangeLockable, so any object implementing that interface can be checked.
     */
    public boolean isDefenderHeroPresentAndDefendingHeroOrPlayer(RangeLockable rangeLockable);

    public boolean isFinalWaveOfFirstLevel();

    public Tree treeGenerateForHelp(int bgIndx, int x, int y, int waterBottomY);

    public void updateAtHealFirstHelp();

    public boolean checkIsInTile(int cx, int cy1);

    public boolean isTreeGeneratedOnTile();

    public void scrollForHelp(int playerBaseX);

    public boolean checkSpawningFinished(EnemySoldiers enemySoldiers);

    /**
     * Receives the spawner enemy together with a y offset and the lane's spawn y, which the engine
     * uses to create the new enemy.
     */
    public void spawnerEnemyGeneratesEnemy(int offsetY, int laneSpawnY, EnemySoldiers enemySoldier);

    public void atRespawnPopupCurrentHeroDraggRemove();

    public boolean checkAllHerosInRespawnState();

    public boolean checkIsTreeIconPressedAtHelp();

    public boolean checkInHealTreeRangeByXY(int characterXatHelp, int y);

    public boolean isScrollReachEnemyBase();

    public boolean isScrollReachHeroBase();

    public Vector getVectOfHeros();

    public int findHeroId(int type);

    public Hero getFirstHero();

    public Vector playersSoldierVector();

    public PlayerBase getBaseObject();

    public EnemySoldiers getFirstEnemy();

    public void playerBaseUpdateBijliLineAtBaseFenceHelp();

    public PowerTypeBottomHudItem getAnyActivatedPower();

    public PowerTypeBottomHudItem getAnyActivatedPowerForAllPowerHelpShow();

    public int getTotalPathWidth();

    /**
     * Lane lookups by coordinate come in two kinds: WalkingLane here and NoManLane in the next
     * method.
     */
    public WalkingLane getLaneWhenXYChanges(int cx, int cy);

    public NoManLane getNoManLaneWhenXYChanges(int sx, int sy);

    public boolean isHeroAttackPowerUsingWithJump(Hero hero);

    public boolean isHeroInSpawnState(int heroType);

}
