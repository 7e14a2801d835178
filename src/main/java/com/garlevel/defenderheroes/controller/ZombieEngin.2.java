package com.garlevel.defenderheroes.controller;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.Coins;
import com.garlevel.defenderheroes.model.characters.ArcherHero;
import com.garlevel.defenderheroes.model.characters.CannanHero;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.DefenderManHero;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.FireManHero;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.StunnerHero;
import com.garlevel.defenderheroes.model.characters.SwordManHero;
import com.garlevel.defenderheroes.model.characters.TraperHero;
import com.garlevel.defenderheroes.model.lanes.AllNoManLanes;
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
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.defenderheroes.model.powers.AllHeroPowerVect;
import com.garlevel.defenderheroes.model.powers.Mine;
import com.garlevel.defenderheroes.model.powers.Power;
import com.garlevel.defenderheroes.model.powers.PowerTraperMine;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.tree.TreeTile;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.CutScanBlackBox;
import com.garlevel.defenderheroes.ui.EachPowerUpHelp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.background.Background;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.camera.Camera;
import com.garlevel.defenderheroes.ui.camera.CutScanCameraLeft;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.effectengine.TimeFrame;
import com.garlevel.util.BinaryInsertionSort;
import java.util.Vector;

/*
 * Game engine: heroes, towers, lanes, trees, effects and the revive/initialisation flow.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener,
		enginVectorsListener, OnEarthEffectListener, HeroLockedListener,
		 EnginListener, CurrentHeroPressedListener, LaneListener,
		LayeringListener {

	private BinaryInsertionSort BinaryInsertn;

	private BgCameraMover camBgMoveManager;

	private Vector herosVect;

	private Hero currentSelectedHeroRef;

	private Vector opponentsTowersVect;

	private Vector opponentsCharactersVect;

	private Vector playersCharactersVect;

	private Vector treeTilesVect;
	private AllWalkingLanes allWalkLanes;
	private AllNoManLanes allNomanLanes;
	private Vector playerTreeVect;
	private Vector playerTowerWeaponVect;
	private Vector opponentTowerWeaponVect;
	private Vector playerWeaponVect;
	private Vector opponentWeaponVect;
	private Vector mineVect;
	private Vector througherVect;
	private Vector FireHeroPowerAllFireVect;
	private Vector treeWeaponVect;
	private Vector onEarthEffectVect;
	private Vector playersBuildingsTowerVect;
	private AllHeroPowerVect allHeroPowerVect;

	private EnemyWaveGeneration wavegenerate;

	private LevelGeneretor levelGnrator;

	private Background bg;

	private BuildingTowerBase playerBaseGeneranFactory;

	private Vector coinsVector;
	private CutScanBlackBox cutScanBlackBox;
	private boolean isCamSetForHeroBaseLose;

	private BottomHudListener bottomHud;
	private UpperHud upperHud;
	private HelpBox helpBox;
	private EachPowerUpHelp helpForAllPowers;

	private Effect victoryEffect;
	private Effect loseEffect;
	private EffectLayer loseEffectLayer;
	private EShape loseEffectCollisionRect;
	private CutScanCameraLeft cutScanLeftAtLose;
	private int cutScanStartCounter;
	private TimeFrame victoryTimeFrame;

	private int victoryTimeFrameRotatingAngle;

	private HeroRespawnShowUi heroRespawnShowUi;
	private boolean reviveByBase;

	private boolean isPointerPressed;
	private int isPointerPressedCounter;

	private int soundCounter;
	private int patchCounter;
	private int startGanerationFps;
	private int startGanerationFpsCounter;

	private boolean isDiamondsAdded;
	private boolean isHeroPress;

	// Splits every no-man lane into tree tiles between the hero base and the enemy gate.
	private void fillTreeTilesVect() {
		int gateWidth = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
				Constant.ENEMY_GATE_WIDTH_RECT_ID).getWidth();
		int startX = Constant.HERO_BASE_LEFT_LIMIT;
		int endX = Constant.ENEMY_BASE_RIGHT_LIMIT - gateWidth;
		// Integer division drops any remainder. For example, startX 100, endX 520 and tile width
		// 100 give 4 full tiles per lane.
		int tilesPerLane = (endX - startX) / Constant.TREE_TILE_WIDTH;
		for (int laneIndex = 0; laneIndex < allNomanLanes.getMaxLanesCount(); laneIndex++) {
			NoManLane noManLane = allNomanLanes.getNoManLaneByIndex(laneIndex);
			int tileX = startX;
			for (int tileIndex = 0; tileIndex < tilesPerLane; tileIndex++) {
				TreeTile tile = new TreeTile();
				// The tile id is global across lanes: lane 2 with 4 tiles per lane numbers its
				// tiles 8..11.
				tile.init(noManLane.getLaneIndex(), tileX,
						tileX + Constant.TREE_TILE_WIDTH,
						tileIndex + tilesPerLane * laneIndex,
						noManLane.getCenterY(),
						noManLane.getStartYTreeHelpHand(),
						noManLane.getEndYTreeHelpHand());
				treeTilesVect.addElement(tile);
				tileX += Constant.TREE_TILE_WIDTH;
			}
			// This covers the remainder with one more full-width tile. In the example the fifth
			// tile spans 500..600 and reaches past endX.
			if (tileX <= endX) {
				TreeTile tile = new TreeTile();
				tile.init(noManLane.getLaneIndex(), tileX,
						tileX + Constant.TREE_TILE_WIDTH,
						tilesPerLane + tilesPerLane * laneIndex,
						noManLane.getCenterY(),
						noManLane.getStartYTreeHelpHand(),
						noManLane.getEndYTreeHelpHand());
				treeTilesVect.addElement(tile);
				int tileWidth = Constant.TREE_TILE_WIDTH;
			}
		}
	}

	/**
	 * The engine becomes each hero's lock, heal and pressed listener, so this must run after
	 * herosVect is filled.
	 */
	private void setListenersToHeros() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			hero.setHerolockedCkechListener(this);
			hero.setHealListener(this);
			hero.setCurrentHeroPressedListener(this);
		}
	}

	private void calculateHelthBarShow() {

		Constant.HELTH_BAR_HEIGHT = Constant.HERO_HELTH_BAR_IMG.getHeight();
		Constant.CHARACTER_HELTH_BAR_WIDTH = Constant.HERO_HELTH_BAR_IMG
				.getWidth();
	}

	/**
	 * calculateHelthBarShow runs first because the health-bar size constants come from the image
	 * and must be set before any hero exists.
	 */
	private Characters generateMultiHeros() {
		calculateHelthBarShow();
		int characterY = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
				Constant.BASE_FENCE_RECT_ID).getX()
				+ Constant.HERO_BASE_FENCE_2_IMG.getWidth();
		Hero returnHero = null;

		// Each hero goes into both playersCharactersVect and herosVect. A type outside 0..6 gives
		// null from getHeroGeneratedObjByType, and the next call then throws.
		for (int i = 0; i < Constant.TOTAL_HEROS_CARRIED_PER_LEVEL; i++) {
			Hero hero = getHeroGeneratedObjByType(Constant.HERO_TYPES_PER_LEVEL[i]);
			hero.setHelpListener(helpBox);
			hero.initHero(i,
					Constant.HERO_TYPES_PER_LEVEL[i],
					allHeroPowerVect.getHeroPowerSavingAsPerIndex(i));
			hero.init(Constant.HERO_GTS_PER_LEVEL[i],
					Constant.HERO_EFFECTGROUPS_PER_LEVEL[i],
					characterY
							+ CharactersPowersValuesManager.HERO_X_PADDINGS[i],
					LevelConstant.HERO_MOVING_SPEED_ARR[Constant.HERO_TYPES_PER_LEVEL[i]],
					(WalkingLane) this.allWalkLanes.getLanesVect().elementAt(
							CharactersPowersValuesManager.HERO_LANES_AT_START[i]),
					false);
			hero.setColorforPainting(0xFF00FF00);
			playersCharactersVect.addElement(hero);
			herosVect.addElement(hero);
			hero.setPowerHelpListener(helpForAllPowers);
			
			// Only the hero at index 0 is returned, and the result is null if no heroes are
			// carried this level.
			if (i == 0) {
				returnHero = hero;
			}
		}

		return returnHero;
	}

	/**
	 * Returns true if any hero already lists paramHero in its overlap set while attacking.
	 */
	public boolean isHeroPresentInOverlapingAtAttack(Hero paramHero) {
		for (int i = 0; i < herosVect.size(); i++) {
			if (((Hero) herosVect.elementAt(i))
					.checkHeroPresentOverlapingAtAttackingState(paramHero)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Clears the attacking-overlap set of every hero.
	 */
	private void removeAllFromOverlappingVect() {
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero) herosVect.elementAt(i))
					.removeHerosOverlapingAtAttackingState();
		}
	}

	/**
	 * Every hero that no other hero already records as overlapping is added to hero's set along
	 * with the two character vectors. That can include hero itself.
	 */
	public void addHeroInOverlapingAtAttack(Hero hero,
			Vector characterVectAfterHeroAlongX, Vector characterVectAfterHeroAlongY) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero newHero = (Hero) herosVect.elementAt(i);
			if (!isHeroPresentInOverlapingAtAttack(newHero)) {
				hero.addHerosOfOverlapingAtAttackingState(newHero,characterVectAfterHeroAlongX,characterVectAfterHeroAlongY);
			}
		}
	}

	/**
	 * Maps type 0..6 to a hero class and returns null for any other value.
	 */
	public Hero getHeroGeneratedObjByType(int characterType) {
		Hero results = null;
		switch (characterType) {
		case 0:
			results = new SwordManHero();
			break;
		case 1:
			results = new ArcherHero();
			break;
		case 2:
			results = new DefenderManHero();
			break;
		case 3:
			results = new FireManHero();
			break;
		case 4:
			results = new StunnerHero();
			break;

		case 5:
			results = new TraperHero();
			break;

		case 6:
			results = new CannanHero();
			break;
		}
		return results;
	}



	public void initAtRevive() throws Exception {
		Constant.CAMERA = new Camera();
		// The sorted list is static, so it outlives the engine and has to be emptied before a
		// revive fills it again.
		if (!BinaryInsertionSort.getvSortedEmoticons().isEmpty()) {
			BinaryInsertionSort.getvSortedEmoticons().removeAllElements();
		}
		wavegenerate = new EnemyWaveGeneration();

		coinsVector = new Vector();
		BinaryInsertn = new BinaryInsertionSort();

		playerWeaponVect = new Vector();
		througherVect = new Vector();

		opponentWeaponVect = new Vector();
		playerTowerWeaponVect = new Vector();
		opponentTowerWeaponVect = new Vector();
		mineVect = new Vector();
		FireHeroPowerAllFireVect = new Vector();
		treeWeaponVect = new Vector();
		onEarthEffectVect = new Vector();

		// Powers, characters, towers and trees are reset before the lanes and background are
		// rebuilt, and the path limits below are read only after initAllLanes and initBg.
		allHeroPowerVect.initAtRevive();
		this.initAllPlayerCharactersAtRevive();
		this.initAllEnemyCharactersAtRevive();
		initAllBuildingTowerAtRevive();
		this.initAllTrees();
		setValueForPathCreate();

		allWalkLanes.initAllLanes();
		allNomanLanes.initAllLanes(allWalkLanes.getFirstLaneStartY(),
				allWalkLanes.getLastLaneEndY());

		Constant.IS_ENDING = false;
		Constant.IS_ATTACKING_BASE = false;

		bg.initBg(allWalkLanes.getLanesVect());

		Constant.WALKING_PATH_START_Y = allWalkLanes.lastLaneStartY();
		Constant.WALKING_PATH_Y_END = allWalkLanes.getLastLaneEndY();
		Constant.WALKING_PATH_TOTAL_HEIGHT = allWalkLanes.getLaneHeight();

		Constant.WALKING_PATH_RIGHT_LIMIT = bg.getTotalPathWidth();

		Constant.ENEMY_AREA = Constant.WALKING_PATH_RIGHT_LIMIT
				- bg.getEnemyPathWidth();

		int baseWidth = 0;
		EShape enemyBaseEshape = EffectUtil.findShape(
				Constant.ZEAL_EFFECTS_GROUP, Constant.ENEMY_GATE_WIDTH_RECT_ID);
		baseWidth = enemyBaseEshape.getWidth();

		EShape firstLaneHandRect = EffectUtil.findShape(
				Constant.ZEAL_EFFECTS_GROUP, Constant.FIRST_THIRD_LANE_RECT_ID);

		// One value is assigned to both the left limit and the player base width, so the base
		// starts at X 0.
		Constant.HERO_BASE_LEFT_LIMIT = Constant.PLAYER_BASE_WIDTH = firstLaneHandRect
				.getX() + firstLaneHandRect.getWidth();
		// The enemy limit stops three quarters of a gate width short of the path end. With path
		// 3000 and gate 200 it is 2850, while EMENY_BASE_X below is 2900.
		Constant.ENEMY_BASE_RIGHT_LIMIT = Constant.WALKING_PATH_RIGHT_LIMIT
				- (3 * baseWidth / 4);

		// With TOWER_WIDTH zeroed, the centring term in the build-block camera start uses only the
		// four paddings.
		Constant.TOWER_WIDTH = 0;
		Constant.TOWER_HEIGHT = 0;

		// The base's centre X is half its width.
		Constant.PLAYER_BASE_START_X = Constant.PLAYER_BASE_WIDTH >> 1;

		Constant.EMENY_BASE_X = Constant.WALKING_PATH_RIGHT_LIMIT
				- (baseWidth >> 1);
		// The camera's bg X is read here, before camBgMoveManager is replaced further down, so a
		// revive that is not by base can put the new camera back where the old one stood.
		int backgroundX = camBgMoveManager.getBgX();
		wavegenerate.setLaneListener(this);

		Constant.CAMERA_END.reset(0 + Constant.WALKING_PATH_RIGHT_LIMIT);
		Constant.BUILDING_BLOCK_START_CAMERA
				.initCamBuildBlockstart(Constant.PLAYER_BASE_START_X
						+ (Constant.PLAYER_BASE_WIDTH >> 1)
						+ Constant.TOWERS_PADDING
						- ((Constant.SCREEN_WIDTH - (4 * Constant.TOWERS_PADDING + 5 * Constant.TOWER_WIDTH)) >> 1));

		
		// The selected hero gets back the full life it was generated with.
		currentSelectedHeroRef.setHelth(currentSelectedHeroRef.getLifeAtGeneratn());
		
		EShape healingRect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
				Constant.ZEAL_HEAL_EFFECT_RECT_ID);

		if (reviveByBase == true) {
			playerBaseGeneranFactory
					.initUnitsAutoGenerationFactory(
							null,
							null,
							Constant.PLAYER_BASE_START_X,
							Constant.BG_PORT_Y_VALUE + healingRect.getY(),
							-1,
							-1,
							-1,
							levelGnrator.getCastleHelth()<<14,
							-1);
		}

		// The static listeners are pointed at this engine on every revive, because they are shared
		// by all instances of their classes.
		Characters.setLayeringListenr(this);
		Weapons.setEnginListener(this);
		EnemySoldiers.setEnginListenr(this);
		Power.setHealListener(this);
		Power.setCartListener(this);
		PowerTraperMine.setEnginListener(this);
		Characters.setBombFreezerThrownEffectListener(this);
		Weapons.setBombFreezerThrownEffectListener(this);
		Mine.setBombThrownEffectListener(this);
		((PlayerBase) playerBaseGeneranFactory).setLaneListenr(this);
		// A new UpperHud is created here, and the coins and both huds are then bound to it.
		upperHud = new UpperHud();
		upperHud.init();
		Coins.setUpperHudListen(upperHud);
		Constant.SHAKE_SCREEN.init();

		helpBox.seteListn(this);
		bottomHud.setAllListeners(this,upperHud,this,helpBox,playerBaseGeneranFactory,this,this,helpForAllPowers);
		heroRespawnShowUi.setListeners(upperHud,helpBox,this,this,helpForAllPowers);
		victoryEffect = Constant.OTHER_EFFECTS_GROUP
				.createEffect(Constant.WIN_VICTORY_EFFECT_ID);
		victoryEffect.reset();
		victoryTimeFrame = ((EffectLayer) victoryEffect.getEffectLayers()
				.elementAt(0)).getTimeFrame(0);
		victoryTimeFrameRotatingAngle = 0;
		loseEffect = Constant.OTHER_EFFECTS_GROUP
				.createEffect(Constant.LOSE_EFFECT_ID);
		loseEffect.reset();
		loseEffectLayer = (EffectLayer) loseEffect.getEffectLayers()
				.elementAt(0);

		loseEffectCollisionRect = EffectUtil.findShape(
				Constant.OTHER_EFFECTS_GROUP, Constant.LOSE_EFFECT_COLLISION_ID);
		cutScanStartCounter = 0;
		cutScanLeftAtLose = new CutScanCameraLeft();
		cutScanBlackBox = new CutScanBlackBox();
		camBgMoveManager = new BgCameraMover();
		Constant.CAMERA_BG_MOVER = camBgMoveManager;
		isPointerPressed = false;
		isPointerPressedCounter = -1;
		isCamSetForHeroBaseLose = false;
		Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN = true;
		soundCounter = 0;
		patchCounter = 0;
		isDiamondsAdded = false;
		isHeroPress = false;
		stopAllSoundsAtInit();

		// Level 0 uses a wait of 1 frame before enemy generation starts, and every other level
		// uses WAVE_START_GENERATION_FPS.
		if(Constant.CURRENT_LEVEL_COUNT ==0){
			startGanerationFps = 1;
		}else
		{
			startGanerationFps = Constant.WAVE_START_GENERATION_FPS;
		}
		startGanerationFpsCounter = 0;
		Constant.IS_SOUNDON_AT_INGAME_PURCHASE_SCREEN = true;

		Constant.IS_HERO_DAMAGE_SOUND_PLAYED = false;
		Constant.IS_COINS_SOUND_PLAYED = false;
		Constant.IS_CHEST_PICK_SOUND_PLAYED = false;
		Constant.IS_ENEMY_DIE_SOUND_PLAYED = false;
		Constant.IS_ALLIES_DIE_SOUND_PLAYED = false;
		Constant.IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED = false;
		Constant.IS_ENEMY_AXE_ATTACK_SOUND_PLAYED = false;
		Constant.IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED = false;
		Constant.IS_ENEMY_ROCK_HIT_SOUND_PLAYED = false;
		Constant.IS_ENEMY_BULL_RUNN_SOUND_PLAYED = false;
		Constant.IS_ENEMY_BULL_ATTACK_SOUND_PLAYED = false;
		Constant.IS_ENEMY_CART_THROW_SOUND_PLAYED = false;
		Constant.IS_ENEMY_CART_RUNN_SOUND_PLAYED = false;
		Constant.IS_ENEMY_CART_BOMB_SOUND_PLAYED = false;
		Constant.IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED = false;
		Constant.IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED = false;

		Constant.STUN_TOWER_THROW_SOUND_PLAYED = false;
		Constant.STUNN_TOWER_HIT_SOUND_PLAYED = false;
		Constant.EARTH_ATTACK_TOWER_SOUND_PLAYED = false;
		Constant.BOMB_ATTACK_TOWER_SOUND_PLAYED = false;
		Constant.BOMB_BLAST_TOWER_SOUND_PLAYED = false;
		Constant.TOWER_PLACED_TOWER_SOUND_PLAYED = false;

		if (reviveByBase) {
			
			camBgMoveManager.initBgCameraMover(
					Constant.WALKING_PATH_LEFT_LIMIT +
					(Constant.SCREEN_WIDTH >> 1), 0, false, bg
							.getTotalPathWidth());
			
			
		} else {
			camBgMoveManager.initBgCameraMover(backgroundX, 0, true, bg
					.getTotalPathWidth());
		}
			

		setIngameState(41);
	}
	
	/**
	 * Player building towers are reset first and then the opponents' towers.
	 */
	public void initAllBuildingTowerAtRevive(){
		for(int j =0;j<playersBuildingsTowerVect.size();j++){
			BuildingTowerBase tower = (BuildingTowerBase)playersBuildingsTowerVect.elementAt(j);
			tower.initAtRevive();
		}
		
		for(int j =0;j<opponentsTowersVect.size();j++){
			BuildingTowerBase tower = (BuildingTowerBase)opponentsTowersVect.elementAt(j);
			tower.initAtRevive();
		}
	}
	public void initAllTrees(){
		for(int i = 0;i<playerTreeVect.size();i++){
			Tree tree = (Tree)playerTreeVect.elementAt(i);
			tree.initAtRevive();
			
		}
	}
	public void initAllPlayerCharactersAtRevive(){
		for(int i = 0;i<playersCharactersVect.size();i++){
			Characters character = (Characters)playersCharactersVect.elementAt(i);
			character.initAtRevive();
			
		}
	}

	public void initAllEnemyCharactersAtRevive(){
		for(int i = 0;i<opponentsCharactersVect.size();i++){
			Characters character = (Characters)opponentsCharactersVect.elementAt(i);
			character.initAtRevive();
			
		}
	}

	/**
	 * Inner arrays are allocated only when null and are sized from the step-down table. An
	 * existing inner array is filled only up to its own length.
	 */
	public void fillBasicCoinsPerAlliesOrPowerFps(){
		Constant.BASIC_COINS_USED_PER_TOWER =  CharactersPowersValuesManager.PLAYER_TOWERS_COINS_USED;
		for (int i = 0; i < Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR.length; i++) {
			if (Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i] == null) {
				Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i] = new int[Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[i].length];
			}
			for (int j = 0; j < Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i].length; j++) {
				// The ints are copied one by one, so a later change to the basic table leaves the
				// step-down table as it was.
				Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i][j] = Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[i][j];
			}
		}
	}

}
