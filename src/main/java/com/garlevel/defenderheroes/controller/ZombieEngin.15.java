package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.model.Cart;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.lanes.AllNoManLanes;
import com.garlevel.defenderheroes.model.lanes.AllWalkingLanes;
import com.garlevel.defenderheroes.model.lanes.NoManLane;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.powers.AllHeroPowerVect;
import com.garlevel.defenderheroes.model.powers.ArrowOfArcherThrougher;
import com.garlevel.defenderheroes.model.powers.FireHeroPowerAllFire;
import com.garlevel.defenderheroes.model.powers.Mine;
import com.garlevel.defenderheroes.model.powers.Power;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.tree.TreeOne;
import com.garlevel.defenderheroes.model.tree.TreeThree;
import com.garlevel.defenderheroes.model.tree.TreeTile;
import com.garlevel.defenderheroes.model.tree.TreeTwo;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.EachPowerUpHelp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.IngameMenu;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.PowerActiveUi;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.UpgradesMenu;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.util.BinaryInsertionSort;
import java.util.Vector;

public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener,
                                                       OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener,
                                                       LaneListener, LayeringListener {
	private static ZombieEngin instance;
	private AllWalkingLanes allWalkLanes;
	private AllNoManLanes allNomanLanes;
	private LevelGeneretor levelGnrator;
	private BottomHudListener bottomHud;
	private boolean isPressed = false;
	private boolean heroRespawnShowUiCheck;
	private HelpBox helpBox;
	private BuildingTowerBase playerBaseGeneranFactory;
	private boolean isHeroPress;
	private EachPowerUpHelp helpForAllPowers;
	private long pressTimeDiff,timeAtPress;
	private int pointerPressedNotificationX,pointerPressedNotificationY;
	private boolean isTreeGeneratedOnTile;
	/**
	 * The state is static, so every engine instance and every static caller share one current
	 * state.
	 */
	private static int ingameState;
	private static int ingameStatePrev;
	
	private Vector playersCharactersVect;
	private Vector herosVect;
	private Vector opponentsCharactersVect;
	private Vector playerTreeVect;
	
	private Vector througherVect;
	private Vector mineVect;
	private Vector FireHeroPowerAllFireVect;
	private AllHeroPowerVect allHeroPowerVect;
	private Vector cartPowerVect;

	private Vector onEarthEffectVect;
	private BgCameraMover camBgMoveManager;
	private Vector treeTilesVect;
	private UpperHud upperHud;
	private RespawnPopup respawnPopup;
	private PowerActiveUi powerShowUi;
	private ScorpianHelpUi scorpianHelp;
	private WinPopup winPopup;
	private LosePopup losePopup;
	private IngameMenu ingame_menu;
	
	public void TreeGenerate(int x,int y) {
		int usedTreeTyprAtRelease = bottomHud.getUsedTreeTyprAtRelease(x,y);
		NoManLane release = getNoManLaneWhenXYChanges(x, y);
		int usedTreeIndexdAtRelease = bottomHud.getUsedTreeIndexdAtRelease(x,y);
		if(usedTreeTyprAtRelease==-1 || release==null) {
			return;
		}
		// The touch x is in screen space, so the camera x is added to place the tree in world
		// space. The overlap check uses the attack-frame size of the chosen tree type and returns
		// -1 when the spot is taken.
		int getX = checkXoverlapAndGetX(x +   Constant.CAMERA.getCamX(),  y,   Constant.TREE_GT_PER_LEVEL[usedTreeIndexdAtRelease].getFrameWidth(  CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[usedTreeTyprAtRelease]),
				                          Constant.TREE_GT_PER_LEVEL[usedTreeIndexdAtRelease].getFrameHeight( CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[usedTreeTyprAtRelease]), release.getLaneIndex());
		if(usedTreeTyprAtRelease!=-1 && release!=null && getX!=-1) {
			generateTreeByType(usedTreeTyprAtRelease, usedTreeIndexdAtRelease, getX, release.getTreeGenerationY(), release.getLaneIndex());
		}
	}
	
	@Override
	public Tree treeGenerateForHelp(int x, int y, int xW, int xH) {
		int usedTreeTyprAtRelease = bottomHud.geTreeTypAtHelp(x,y,xW,xH);
		NoManLane release = getNoManLaneWhenXYChanges(x, y);
		int usedTreeIndexdAtRelease = bottomHud.getTreeIndexdAtHelp(x,y,xW,xH);
		if(usedTreeTyprAtRelease==-1 || release==null) {
			return null;
		}
		int getX = checkXoverlapAndGetX(x +   Constant.CAMERA.getCamX(),  y,   Constant.TREE_GT_PER_LEVEL[usedTreeIndexdAtRelease].getFrameWidth(  CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[usedTreeTyprAtRelease]),
				                          Constant.TREE_GT_PER_LEVEL[usedTreeIndexdAtRelease].getFrameHeight( CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[usedTreeTyprAtRelease]), release.getLaneIndex());
		if(usedTreeTyprAtRelease!=-1 && release!=null && getX!=-1) {
			return generateTreeByTypeForHelp(usedTreeTyprAtRelease, usedTreeIndexdAtRelease, getX, release.getTreeGenerationY(), release.getLaneIndex());
		}
		return null;
	}
	
	private void generateTreeByType(int treeType, int treeIndex, int x, int y, int laneIndex) {
		int tileId = getTileIdByX(x, laneIndex);
		if(tileId!=-1) {
			Tree treeobj = null;
			switch (treeType) {
			case 0:
				treeobj = new TreeThree(CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType], CharactersPowersValuesManager.TOWER_WEAPON_PER_TYPE_ARR[treeType], 0,  CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType]);
				break;
			case 1:
				treeobj = new TreeOne(CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType], CharactersPowersValuesManager.TOWER_WEAPON_PER_TYPE_ARR[treeType], 0,  CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType]);
				break;
			case 2:
				treeobj = new TreeTwo(CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType], CharactersPowersValuesManager.TOWER_WEAPON_PER_TYPE_ARR[treeType], 0);
				break;

			default:
				break;
			}
			
			// Health and damage step-ups are indexed by tree type, while the graphics and effect
			// groups are indexed by treeIndex. The two indexes need not match.
			treeobj.initTreeBase(Constant.TREE_GT_PER_LEVEL[treeIndex], Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex], x, y, 
					CharactersPowersValuesManager.TOWER_BETWEEN_FPS_PER_TYPE_ARR[treeType], treeType, 
					Constant.TREE_HEALTH_STEP_UP_ARR[treeType], Constant.TREE_DAMAGE_STEP_UP_PER_TYPE_ARR[treeType]<<14, laneIndex, tileId);
			playerTreeVect.addElement(treeobj);
			// This flag is set only when a tile was found and the tree was stored. A drop outside
			// every tile leaves it unchanged.
			isTreeGeneratedOnTile = true;
		}
	}
	/**
	 * Generate Tree For Help
	 */
	private Tree generateTreeByTypeForHelp(int treeType, int treeIndex, int x, int y, int laneIndex) {
		Tree treeobj = null;
		int tileId = getTileIdByX(x, laneIndex);
		if(tileId!=-1) {
			switch (treeType) {
			case 0:
				treeobj = new TreeThree(CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType], CharactersPowersValuesManager.TOWER_WEAPON_PER_TYPE_ARR[treeType], 0,  CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType]);
				break;
			case 1:
				treeobj = new TreeOne(CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType], CharactersPowersValuesManager.TOWER_WEAPON_PER_TYPE_ARR[treeType], 0,  CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType]);
				break;
			case 2:
				treeobj = new TreeTwo(CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[treeType], CharactersPowersValuesManager.TOWER_WEAPON_PER_TYPE_ARR[treeType], 0);
				break;

			default:
				break;
			}
			
			treeobj.initTreeBase(Constant.TREE_GT_PER_LEVEL[treeIndex], Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex], x, y, 
					CharactersPowersValuesManager.TOWER_BETWEEN_FPS_PER_TYPE_ARR[treeType], treeType, 
					Constant.TREE_HEALTH_STEP_UP_ARR[treeType], Constant.TREE_DAMAGE_STEP_UP_PER_TYPE_ARR[treeType]<<14, laneIndex, tileId);
		}
		return treeobj;
	}

	/**
	 * Returns the index of the first tile in the given lane that contains x, or -1 when no tile
	 * matches.
	 */
	private int getTileIdByX(int x, int laneIndex) {
		for (int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile tile =(TreeTile) treeTilesVect.elementAt(i);
			if(tile.getLaneIndex() == laneIndex && tile.checkIsInTile(x)) {
				return tile.getTileIndex();
			}
		}
		return -1;
	}

	private boolean checkDraggCondi() {

		if(pressTimeDiff >= Constant.TIME_DIFF_TO_DRAGG ) {
			return true;
		}
		
		return false;
	}
	
	private boolean heroDragged(int x, int y) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if(hero.heroPointerDragged(x, y, checkCurrentHero(hero))) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isTreeDraggedOnly(int x, int y) {
		if(bottomHud.isTreeIconPressedOnly(x, y)) {
			return true;
		}
		return false;
	}


	/**
	 * The upper HUD always sees the drag first. The method returns true only when the help box or
	 * the respawn UI consumes it. Otherwise powerShowUi also gets the drag in every state.
	 */
	public boolean pointerDraggedEngin(int x, int y) {

		upperHud.pointerDraggedUpperHud(x, y);

		if (helpBox.pointerDraggedHelp(x, y)){
			return true;
		}
		switch (getIngameState()) {
		case 23:
		  {
				// While the respawn UI is showing, drags are consumed here and nothing else moves.
				if(heroRespawnShowUiCheck) {
					return true;
				}
				if(checkHelpPointerHandleCondi()) {
					pointerPressedNotificationX = x;
					pointerPressedNotificationY = y;
					if(!isLevelFinished()) {
						// no dragging while one of these states is active
						if(ZombieEngin.getIngameState()==43||ZombieEngin.getIngameState()==38
								||ZombieEngin.getIngameState()==39||ZombieEngin.getIngameState()==33
								||ZombieEngin.getIngameState()==34||ZombieEngin.getIngameState()==35)
							break;
						// This is recomputed on every drag, so checkDraggCondi sees how long the
						// pointer has been held. The abs keeps it non-negative if timeAtPress is
						// later than the current clock.
						pressTimeDiff = Math.abs(System.currentTimeMillis() - timeAtPress);
						
						// A camera drag takes precedence over the bottom HUD and heroes. The
						// exception is while the after-heal hero drag help is running, so the hand
						// hint can still move the hero.
						if (camBgMoveManager.IsisBgPressed()  && !helpBox.checkIsHandDraggHeroHelpOnAfterHeal()) {
							camBgMoveManager.pointDraggBgCameraMover(x,y);
							break;
						}
						if (bottomHud.isIsActive() ) {
							bottomHud.handlePointerDraggedBHud(x, y);
							if(isTreeDraggedOnly(x, y)) {
								setDraggedToWhichNoManLaneForTree(x, y);
							}
						}else {
							if(isHeroPress) {
								enemyPointerRelease(x, y);
								heroDragged(x, y);
								checkDraggedToWhichLane(x,y);
							}
						}
					}
				}
				break;
			}
		case 25:
			winPopup.pointerDraggedWinMenu(x, y);
			break;
		case 24:
			losePopup.pointerDraggedLoseMenu(x, y);
			break;
		case 48:
			scorpianHelp.pointerDraggedPopup(x, y);
			break;
		case 34:
			respawnPopup.pointerDragged(x, y);
			break;
		case 27:
			ingame_menu.pointerDraggedIngameMenu(x, y);
			break;
		default:
			break;
		}
		powerShowUi.pointerDraggedPopup(x, y);
		return false;
	}

	private void checkDraggedToWhichLane(int x, int y) {
		allWalkLanes.checkDraggedToWhichLane(x, y);
	}

	private void setDraggedToWhichNoManLaneForTree(int x, int y) {
		allNomanLanes.setDraggedToWhichLane(x, y);
	}

	private void resetOnReleaseTheLaneSelected(int x, int y) {
		allWalkLanes.resetOnReleaseTheLaneSelected(x, y);
	}

	private void resetOnReleaseTheNoManLaneSelected(int x, int y) {
		allNomanLanes.resetOnReleaseTheLaneSelected(x, y);
	}



	public static int getIngameState() {
		return ingameState;
	}
	
	public static int getIngameStatePrev() {
		return ingameStatePrev;
	}
	public static void setIngameStatePrev(int ingameStatePrev) {
		ZombieEngin.ingameStatePrev = ingameStatePrev;
	}

	public static ZombieEngin getInstance() {
		return instance;
	}

	public static void setInstance(ZombieEngin instance) {
		ZombieEngin.instance = instance;
	}


	@Override
	public void addPowerInVectOfRelatedHero(int index, Power power) {
		allHeroPowerVect.addPowerInVectOfRelatedHero(index,power);
	}
	
	@Override
	public Vector getPlayersCharactersVect() {
		return playersCharactersVect;
	}
	@Override
	public Vector getEnemyCharactersVect() {
		return opponentsCharactersVect;
	}

	/**
	 * Pauses only when neither help box blocks it and the current state is not one of those
	 * listed. Data is saved before switching to state 27.
	 */
	public void pauseGameEngin() {
		
		if (helpBox.isIngamePauseShow()) {
			if (helpForAllPowers.isIngamePauseShow()) {
				if (getIngameState() != 27) {
					if (getIngameState() != 28) {
						if (getIngameState() != 30) {
							if (getIngameState() != 24) {
								if (getIngameState() != 40) {
									if (getIngameState() != 25) {
										if (getIngameState() != 26) {
											if (getIngameState() != 31) {
												if (getIngameState() != 32) {
													if (getIngameState() != 33) {
														if (getIngameState() != 34) {
															if (getIngameState() != 35) {
																if (getIngameState() != 38) {
																	if (getIngameState() != 39) {
																		if (getIngameState() != 36) {
																			if (getIngameState() != 37) {
																				if (getIngameState() != 43) {
																					if (getIngameState() != 44) {
																						if (getIngameState() != 46) {
																							
																							saveRMSData();
																							setIngameState(27);
																							System.out.println("////////////////state change==to pause by==" );
																							
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

			}
		}
	}
	
	
	@Override
	public void addCartRef(Cart cart) {
		cartPowerVect.addElement(cart);
	}

	@Override
	public void addThrougherToEnginVect(ArrowOfArcherThrougher throuher) {
		througherVect.addElement(throuher);
		BinaryInsertionSort.binaryInsertion(throuher);
	}
	@Override
	public void addMineToEnginVect(Mine mine) {
		mineVect.addElement(mine);
		BinaryInsertionSort.binaryInsertion(mine);
	}
	@Override
	public void addFirePowerToEnginVect(FireHeroPowerAllFire firePower) {
		FireHeroPowerAllFireVect.addElement(firePower);
		BinaryInsertionSort.binaryInsertion(firePower);
	}

	@Override
	public int getCartVectSize() {
		// This is one more than the number of carts, so an empty vector gives 1. Callers wanting
		// the real count must subtract one.
		return cartPowerVect.size()+1;
	}

	@Override
	public boolean isCartVectEmpty() {
		if(cartPowerVect.isEmpty()) {
			return true;
		}
		return false;
	}
	
	public HelpBox getHelpBox() {
		return helpBox;
	}

	public Vector getEffectVect() {
		return onEarthEffectVect;
	}

	public void setEffectVect(Vector effectVect) {
		this.onEarthEffectVect = effectVect;
	}
	
	@Override
	public void addIntoEffectVect(OnEarthEffect effect) {
		onEarthEffectVect.addElement(effect);
	}
	
	
	/**
	 * Advances only when a later level exists. With 20 levels, levels 0 to 18 move on, and level
	 * 19 returns false with no change.
	 */
	public boolean checkWinCondi() {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT - 1) {
			
			
			// The level is raised before the upgrade menu opens, so the recommendation below is
			// based on the next level.
			levelGnrator.increaseLevelAfterWin();
			// isPressed guards against re-entry while navigating. It is cleared again before
			// returning, so it only blocks nested calls.
			if (!isPressed) {
				isPressed = true;
				
			if(ZombieCanvas.getInstance().isHeroSelectionScreen()){
				ZombieCanvas.getInstance().setHeroSelectionSreen();
			}else{
				try {
					ZombieCanvas.getInstance().atUpgradeMenu(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
				int heroAboutToBeUpgradded[] = UpgradeManager.getInstance().recommendedHeroUpgrade(Constant.CURRENT_LEVEL_COUNT);
				// A first entry of -1 means no hero is recommended, and the menu opens in upgrade
				// state 0.
				if(heroAboutToBeUpgradded[0] != -1){
					UpgradesMenu.getInstance().onHeroRecomendedClick(heroAboutToBeUpgradded[0], false);
					UpgradesMenu.setUpgradeState(1);
				}else{
					UpgradesMenu.setUpgradeState(0);
				}
				ZombieCanvas.setGameState(13);
			}
            }
			isPressed = false;
			
			 
		  return true;
		}
		return false;
	}
	
	/**
	 * Always returns false. The current level and the engine are rebuilt, and any exception from
	 * initEngin is dropped before moving to game state 9.
	 */
	public boolean checkLoseCondi(boolean isTimeOver) {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT) {
			
			levelGnrator.initLevelCurr(Constant.CURRENT_LEVEL_COUNT , isTimeOver);
			
			try {
				initEngin();
			} catch (Exception e) {}
			ZombieCanvas.setGameState(9);
		}
		
			return false;
	}
	
	/**
	 * Always returns false. Unlike checkLoseCondi, the level is not rebuilt and only the revive
	 * state is restored before game state 9.
	 */
	public boolean checkReviewCondi() {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT) {
			try {
				initAtRevive();
			} catch (Exception e) {}
			ZombieCanvas.setGameState(9);
		}
		return false;
	}
	
	/**
	 * Follows the same path as checkWinCondi, but keeps the current level and never shows a
	 * recommended hero.
	 */
	public void OnLoseUpgrade() {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT) {
			if (!isPressed) {
				isPressed = true;
				if(ZombieCanvas.getInstance().isHeroSelectionScreen()){
					ZombieCanvas.getInstance().setHeroSelectionSreen();
				}else{
					try {
						ZombieCanvas.getInstance().atUpgradeMenu(true);
					} catch (Exception e) {}
					UpgradesMenu.setUpgradeState(0);
					ZombieCanvas.setGameState(13);
				}
				}
			isPressed = false;
		}
	}
	@Override
	public Vector playersSoldierVector() {
		return playersCharactersVect;
	}
	@Override
	public Hero getFirstHero() {
		// herosVect must hold at least one hero. An empty vector makes elementAt throw
		// ArrayIndexOutOfBoundsException.
		return (Hero) herosVect.elementAt(0);
	}
	
	@Override
	public int getHealLastX() {
		// The heal limit comes from the first hero's start limit for the middle lane only.
		return ((Hero) herosVect.elementAt(0)).getHeroXStartLimForMiddleLane();
	}
	
	@Override
	public boolean checkInHealTreeRangeByXY(int x , int y ){
		// playerBaseGeneranFactory must be a PlayerBase for this cast, or a ClassCastException is
		// thrown. The same holds for the two methods below.
		if(((PlayerBase) playerBaseGeneranFactory).checkInHealTreeRangeByXY(x, y)){
			return true;
		}
		return false;
	}
	@Override
	public boolean checkInHealTreeRangeByXY(Hero hero ){
		if(((PlayerBase) playerBaseGeneranFactory).checkIsInHealTreeRange(hero)){
			return true;
		}
		return false;
	}
	@Override	
	public int zealHealBoxCenterY(){
		return ((PlayerBase) playerBaseGeneranFactory).zealHealBoxCenterY();
	}
}
