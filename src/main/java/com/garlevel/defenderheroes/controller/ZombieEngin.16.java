package com.garlevel.defenderheroes.controller;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.AxeManEnemy;
import com.garlevel.defenderheroes.model.characters.BullEnemy;
import com.garlevel.defenderheroes.model.characters.CartBomberEnemy;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Crab;
import com.garlevel.defenderheroes.model.characters.DefenderManHero;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.MonkeyEnemy;
import com.garlevel.defenderheroes.model.characters.SmallBiterEnemy;
import com.garlevel.defenderheroes.model.characters.StoneManEnemy;
import com.garlevel.defenderheroes.model.characters.TraperHero;
import com.garlevel.defenderheroes.model.characters.WoodWeaponEnemy;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.lanes.AllWalkingLanes;
import com.garlevel.defenderheroes.model.lanes.NoManLane;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.tree.TreeTile;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.util.BinaryInsertionSort;
import java.util.Vector;

/**
 * Central game engine that answers hero, enemy, lane, tree-tile and help-box queries for the other
 * parts of the game through the listener interfaces it implements.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener {

	private Vector opponentsCharactersVect;
	private Vector herosVect;/* Heroes on the player's side */
	private AllWalkingLanes allWalkLanes;
	private boolean isTreeGeneratedOnTile;
	private boolean isHeroPress ;
	private BottomHudListener bottomHud;
	private Vector treeTilesVect;
	private Hero latestHealHeroRef;
	private Hero currentSelectedHeroRef;
	private BgCameraMover camBgMoveManager;
	private HelpBox helpBox;


	@Override
	public EnemySoldiers getFirstEnemy() {
		// Null on an empty list. Element 0 is the earliest still-present enemy added.
		if (opponentsCharactersVect.size() > 0) {
			return (EnemySoldiers) opponentsCharactersVect.elementAt(0);
		}
		return null;
	}

	@Override
	public PowerTypeBottomHudItem isAnyPowerActivated() {
		return bottomHud.checkAnyPowerOpen();
	}

	@Override
	public PowerTypeBottomHudItem isAnyPowerActivatedForAllPowerHelpShow() {
		return bottomHud.checkAnyPowerOpenForAllPowerHelp();
	}

	@Override
	public TreeBottomHudItem getActivatedTowerFirstInHudObj() {
		return bottomHud.getActivatedTowerFirstInHudObj();
	}

	@Override
	public TreeTile getTreeHelpTile() {
		// Starts from the screen centre. The lane is picked from screen coordinates, and only then
		// is x shifted into world space by the camera X, so this order must stay.
		int xPos = Constant.SCREEN_WIDTH >> 1;
		int yPos = Constant.SCREEN_HEIGHT >> 1;
		NoManLane noManLane = getNoManLaneWhenXYChanges(xPos, yPos);
		xPos = xPos + Constant.CAMERA.getCamX();
		int treeWidth = Constant.TREE_GT_PER_LEVEL[0]
				.getFrameWidth(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[0]);
		int treeHeight = Constant.TREE_GT_PER_LEVEL[0]
				.getFrameHeight(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[0]);
		int x = checkXoverlapAndGetX(xPos, yPos, treeWidth, treeHeight, noManLane.getLaneIndex());
		noManLane.getTreeGenerationY();
		// Returns the first tile in the same lane that contains the adjusted x, or null when none
		// does.
		for (int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile tile = (TreeTile) treeTilesVect.elementAt(i);
			if (tile.getLaneIndex() == noManLane.getLaneIndex()) {
				if (tile.checkIsInTile(x)) {
					return tile;
				}
			}
		}
		return null;
	}
	

	/**
	 * @param charType
	 *            // This help in Case of two hud hero same but p1, p2 or
	 *            another Diff power
	 * @return shuffle object id of the first hero of that type, or -1
	 */
	@Override
	public int getHeroUniqueId(int charType) {

		// Returns the id of the first hero of that type only, or -1 when no such hero exists.
		for (int i = 0; i < herosVect.size(); i++) {
			Hero heroName = (Hero) herosVect.elementAt(i);
			if (heroName.getCharType() == charType) {
				return heroName.getShuffleObjId();
			}
		}
		return -1;
	}

	/**
	 * @param me
	 * @param cp
	 * @return return true if its hero back else false
	 */
	private boolean checkIsCharacterIsBackSideOfHero(Hero me, Characters cp) {
		// The back-side test: true when the hero's right edge reaches the character's left edge,
		// each side widened by its own collide width. For example, a hero at x 100 with width 20
		// reaches 120 and a character at x 130 with width 15 starts at 115, so 120 >= 115 gives
		// true.
		if ((me.getX() + me.getCollideCheckWidth()) >= (cp.getX() - cp.getCollideCheckWidth())) {
			return true;
		}
		return false;
	}

	

	/**
	 * @param me
	 * @param cp
	 * @return return true if both are in the same lane else false
	 */
	private boolean checkIsInSameLane(Hero me, Characters cp) {
		if (cp.getCharacterLane().getLaneIndex() == me.getCharacterLane().getLaneIndex()) {
			return true;
		}
		return false;
	}

	

	
	
	@Override
	public boolean checkTrapperIsLockedByAnyEnemy(TraperHero hero) {

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			EnemySoldiers enemySoldiers = (EnemySoldiers) opponentsCharactersVect.elementAt(i);
			// The shield-stand check does not depend on the enemy, so this is true only when some
			// enemy attacks the trapper and the trapper is in its shield stand state. With no
			// enemies it is false.
			if (enemySoldiers.checkIsAttackingToTraper()) {
				if (hero.checkForShildStandState()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * This check defender to call power near by X where Present near by Enemy
	 * check X is Defender only call over heros to call call power nearby X.
	 * 
	 * @return
	 */
	@Override
	public boolean isDefenderHeroPresentAndPowerCallNearByXSameToCurrX() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			// A hero of char type 2 is cast to DefenderManHero, so type 2 must only ever belong to
			// that class. The test is exact equality of x values.
			if (hero.getCharType() == 2) {
				DefenderManHero defenderManHero = (DefenderManHero) hero;
				if (defenderManHero.getHeroXAtPowerCallNearbyUsing() == defenderManHero
						.getX()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * This check at least one enemy is there which moved by PowerCallNearBy
	 * Power.
	 * 
	 * @return true
	 */
	@Override
	public boolean checkAnyEnemyMovedByDefenderCallPower() {
		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			EnemySoldiers enemySoldier = (EnemySoldiers) opponentsCharactersVect
					.elementAt(i);
			if (enemySoldier.isIsMovedByDefenderPowerCaller()) {
				return true;
			}

		}
		return false;
	}

	@Override
	public Characters getCurrentSelectedHeroRef() {
		return currentSelectedHeroRef;
	}

	@Override
	public Hero getHeroRefByType(int charType) {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (charType == hero.getCharType()) {
				return hero;
			}
		}
		return null;
	}

	@Override
	public long getHeroSpawnFpsByType(int charType) {
		// Returns 1 when no hero of that type is present.
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (charType == hero.getCharType())
				return hero.getRespawnFPS().getFps();
		}
		return 1;
	}

	@Override
	public long getHeroSpawnFpsCountByType(int charType) {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (charType == hero.getCharType())
				return hero.getRespawnFPS().getCounter();
		}

		return 1;
	}

	@Override
	public int getHeroSpawnFirstNumberByType(int charType) {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			// Returns 0 when no hero of that type is present.
			if (charType == hero.getCharType())
				return hero.getFirstNumberOfSpawnFps();
		}
		return 0;
	}

	@Override
	public int getHeroSpawnSecondNumberByType(int charType) {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (charType == hero.getCharType())
				return hero.getSecondNumberOfSpawnFps();
		}
		return 0;
	}

	@Override
	public void setCurrentSelectedHeroAndPowerRef(Hero hero) {
		this.currentSelectedHeroRef = hero;
	}

	@Override
	public void setLastDraggedInHealAreaHero(Hero hero) {
		this.latestHealHeroRef = hero;
	}

	@Override
	public boolean setCurrentSelectedHeroInHudByIndex(int index) {
		boolean isFound = false;
		int ref = -1;
		// The index parameter is compared with char type. Only the first hero of that type is
		// selected and every other hero is deselected. When none matches, ref stays -1 and all
		// heroes are deselected. The result is always false.
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (!isFound) {
				if (hero.getCharType() == index) {
					ref = i;
					isFound = true;
				}
			}
		}
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (ref == i) {
				hero.setOneHeroSelectedAtStartOfGame();
			} else {
				hero.setCharacterSelectedByAny(false);
			}
		}
		return false;
	}

	private EnemySoldiers getEnemyObject(int typeEnemy) {
		EnemySoldiers smallBiterEnemy = null;
		// Type 7 and any value not listed yield null.
		switch (typeEnemy) {
			case 0:
				smallBiterEnemy = new SmallBiterEnemy();
				break;
			case 1:
				smallBiterEnemy = new WoodWeaponEnemy();
				break;
			case 2:
				smallBiterEnemy = new AxeManEnemy();
				break;
			case 3:
				smallBiterEnemy = new MonkeyEnemy();
				break;
			case 4:
				smallBiterEnemy = new BullEnemy();
				break;
			case 5:
				smallBiterEnemy = new CartBomberEnemy();
				break;
			case 6:
				smallBiterEnemy = new StoneManEnemy();
				break;
			case 8:
				smallBiterEnemy = new Crab();
				break;	
		}
		return smallBiterEnemy;
	}

	@Override
	public void spawnerEnemyGeneratesEnemy(int typeEnemy, int emenysCount, EnemySoldiers spawnerEnemy) {
		// typeEnemy must be mapped by getEnemyObject and must appear in ALL_ENEMY_TYPES_PER_LEVEL.
		// The graphics arrays are indexed by this per-level position, while the moving speed is
		// indexed by the raw type.
		int enemyKind = findIdOfEnemyByType(typeEnemy);
		EnemySoldiers smallBiterEnemy = null;
		int xx = spawnerEnemy.getX();
		int laneIndex = spawnerEnemy.getCharacterLane().getLaneIndex();
		// A count of zero or less adds nothing. New enemies go to the end of the vector, so
		// getFirstEnemy still returns the same element.
		for (int i = 0; i < emenysCount; i++) {
			smallBiterEnemy = getEnemyObject(typeEnemy);
			smallBiterEnemy.setSpawnBySpawner(true);
			smallBiterEnemy.setSpawnerEnemyRef(spawnerEnemy);
			smallBiterEnemy.initEnemy(-1, typeEnemy, 0, 0, 0, 0, 0, 0, 0, 0, false);
			// Each spawned enemy takes the spawner's lane and a random x around it. For example, a
			// spawner at x 300 with range 40 gives an x in about 260 to 340.
			smallBiterEnemy.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[enemyKind], 
								 Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[enemyKind],
								 com.garlevel.util.Util.getRandomNumber(
									xx - CharactersPowersValuesManager.SPAWNER_SPAWNING_RANGE,
									xx + CharactersPowersValuesManager.SPAWNER_SPAWNING_RANGE),
								 LevelConstant.ENEMY_MOVING_SPEED_ARR[typeEnemy],
								 (WalkingLane) allWalkLanes.getLanesVect().elementAt(laneIndex), false);
			smallBiterEnemy.setColorforPainting(Color.RED);
			opponentsCharactersVect.addElement(smallBiterEnemy);
		}
	}

	public int findIdOfEnemyByType(int type) {
		for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
			if (Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] == type) {
				return i;
			}
		}
		return -1;

	}

	@Override
	public boolean checkSpawningFinished(EnemySoldiers curEnemy) {
		// Only enemies spawned by this spawner count. The result is true when none of them remain,
		// or when none are still in state 19.
		for (int j = 0; j < opponentsCharactersVect.size(); j++) {
			EnemySoldiers enemy = (EnemySoldiers) opponentsCharactersVect.elementAt(j);
			if (enemy.getSpawnerEnemyRef() != null
					&& enemy.getSpawnerEnemyRef().equals(curEnemy)
					&& enemy.isSpawnBySpawner()) {
				// 19: enemy is still in its spawning state
				if (enemy.getCharacterState() == 19) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public int getXForBgCamMover() {
		return camBgMoveManager.getBgX();
	}

	private void setNextHeroAndCameraWhenCurrentHeroDie() {

	}
	public boolean IsisHeroPress() {
		return isHeroPress;
	}

	@Override
	public Vector getVectOfHeros() {
		return herosVect;
	}


	@Override
	public int getStartXForCurrentSelectedHero() {
		return 0;
	}


	@Override
	public void setStateAndCamAtheroSelectedByHud() {
	}


	@Override
	public int getEnemyXAtHelp(int helpIndex, int enemyIndex, int width) {
		// Gives fixed help-screen x positions. For example, with a screen width of 800: enemy 1 of
		// help 0 gets 700 + width, enemy 2 gets 700, and enemies 3 and 4 of help 1 get 800. The
		// value -1 means no override.
		if (helpBox.isHelpGiveDiffXToEnemy()) {
			if (helpIndex == 0 && enemyIndex == 1) {
				return Constant.SCREEN_WIDTH - (Constant.SCREEN_WIDTH >> 3) + width;
			} else if (helpIndex == 0 && enemyIndex == 2) {
				return Constant.SCREEN_WIDTH - (Constant.SCREEN_WIDTH >> 3);
			} else if (helpIndex == 1 && (enemyIndex == 3 || enemyIndex == 4)) {
				return Constant.SCREEN_WIDTH;
			}
		}
		return -1;
	}

	public boolean getEnemyUpgateAtHelpOfDragg(boolean isDragged, int enemyX, int helpIndex, EnemySoldiers enemySoldier) {
		// Thresholds are 7/8 and 3/4 of the screen width, that is 700 and 600 on an 800-wide
		// screen. Once checkHelpPauseUpdateCondi is false, the enemy updates whatever its x is.
		if (helpBox.isHelpGiveToEnemyUpdateAtFirstHelp() && helpIndex == 2
				&& enemyX >= (Constant.SCREEN_WIDTH - (Constant.SCREEN_WIDTH >> 3))) {
			return true;
		} else if (helpBox.isHelpGiveToEnemyUpdateSecondEnemyAtFirstHelp() && helpIndex == 1
				&& enemyX >= (Constant.SCREEN_WIDTH - (Constant.SCREEN_WIDTH >> 2))) {
			return true;
		} else if (!checkHelpPauseUpdateCondi()) {
			return true;
		}
		return false;
	}

	public boolean getAddWaveUpgateAtHelpOfDragg(boolean isDragged) {
		// A wave is added either when dragged while the help allows enemy generation, or whenever
		// checkHelpPauseUpdateCondi is false.
		if (isDragged && helpBox.isHelpGiveToEnemyGenerate()) {
			return true;
		} else if (!checkHelpPauseUpdateCondi()) {
			return true;
		}
		return false;
	}


	@Override
	public WalkingLane getLane(int lan) {
		// lan must be a valid index into the lanes vector.
		return (WalkingLane) allWalkLanes.getLanesVect().elementAt(lan);
	}


	@Override
	public void removeCurrentAndAddAgainToVect(YPositionar item) {
		BinaryInsertionSort.addTOSortedPosition(item);

	}

	@Override
	public boolean isTreeGeneratedOnTile() {
		return isTreeGeneratedOnTile;
	}

	@Override
	public void setTreeGeneratedOnTile(boolean treeGeneratedOnTile) {
		this.isTreeGeneratedOnTile = treeGeneratedOnTile;
	}

	public void afterWinLoseSoundCompleteAgainSetSound() {
	}

	public boolean checkHealHelpAIFPSCounter() {
		return false;
	}

	public boolean getNextIndexWithDiffBOrTType(BuildingTowerBase base) {
		return true;
	}

	public void helpUpdate() {
	}

	public void initAlliceHelpAt2Level() {
	}

	@Override
	public boolean isDefenderHeroPresentAndDefendingHeroOrPlayer(RangeLockable lockable) {
		return true;
	}

	public boolean isHealPresent() {
		return false;
	}

	public boolean isMovingHelpFinished() {
		return true;
	}

	public void paintArrowAtHelthBarForHelth(Canvas canvas, Paint paint) {
	}

	public void paintArrowForPowerAndAlliceAndTower(Canvas canvas, Paint paint) {
	}

	public void paintBloodNotificationAtHero(Canvas canvas, Paint paint) {
	}

	public void paintBoarderForPowerAndAlliceAndTower(Canvas canvas, Paint paint) {
	}

	public void pauseIngameEngin() {
	}

	public void setHealFPSForHealAI() {
	}

	public void softKeyPress(int keyCode) {
	}

}
