package com.garlevel.defenderheroes.controller;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelGeneretor;
import com.garlevel.defenderheroes.model.Coins;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.lanes.AllNoManLanes;
import com.garlevel.defenderheroes.model.lanes.AllWalkingLanes;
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
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.CutScanBlackBox;
import com.garlevel.defenderheroes.ui.EachPowerUpHelp;
import com.garlevel.defenderheroes.ui.HelpBox;
import com.garlevel.defenderheroes.ui.HeroRespawnShowUi;
import com.garlevel.defenderheroes.ui.IngameMenu;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.PowerActiveUi;
import com.garlevel.defenderheroes.ui.RespawnPopup;
import com.garlevel.defenderheroes.ui.ScorpianHelpUi;
import com.garlevel.defenderheroes.ui.VictoryControl;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.defenderheroes.ui.background.Background;
import com.garlevel.defenderheroes.ui.background.BaseAttackHand;
import com.garlevel.defenderheroes.ui.camera.BgCameraMover;
import com.garlevel.defenderheroes.ui.camera.Camera;
import com.garlevel.defenderheroes.ui.camera.CutScanCameraLeft;
import com.garlevel.defenderheroes.ui.huds.BottomHudLandscape;
import com.garlevel.defenderheroes.ui.huds.UpperHud;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.effectengine.TimeFrame;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.util.BinaryInsertionSort;
import java.util.Vector;

/**
 * Per-level game engine; initEngin registers it as the listener for heroes, weapons, powers,
 * mines, lanes and HUDs.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener {

	private LosePopup losePopup;

	private RespawnPopup respawnPopup;

	private BinaryInsertionSort BinaryInsertn;
	private VictoryControl victoryControl;

	private PowerActiveUi powerShowUi;
	private ScorpianHelpUi scorpianHelp;

	private EnemyWaveGeneration wavegenerate;

	private UpperHud upperHud;

	private static ZombieEngin instance;

	private AllHeroPowerVect allHeroPowerVect;

	private Vector enemyCharactersGenerationVectLane1;

	private Vector enemyCharactersGenerationVectLane2;

	private Vector enemyCharactersGenerationVectLane3;

	private Vector cartPowerVect;
	
	private boolean isRightLeftMovingBlinkShown = true;

	private CutScanBlackBox cutScanBlackBox;

	private Vector herosVect;

	private Vector powerUsingHerosNotLayerVect;
	private Vector respawningHerosNotLayerVect;

	private int rightLeftMovingBlinkShowCounter;

	private Hero respawningHero;

	private boolean reviveByBase;

	private AllNoManLanes allNomanLanes;

	private EffectLayer loseEffectLayer;

	private EShape loseEffectCollisionRect;

	private BottomHudListener bottomHud;

	/** all the allies who are soliders only, generation only **/
	private Vector playersCharactersVect;
	/** all the enemy who are soliders only, generation only **/
	private Vector opponentsCharactersVect;

	private BuildingTowerBase currentGeneratedRef;
	/** all players's buildings which have charecter factories to produce hero **/
	private Vector playersBuildingsTowerVect;
	/** all enemy's buildings which have charecter factories to produce char **/
	private Vector opponentsTowersVect;
	/** all the coins to be shown & added to the player each enemy death prompt **/
	private Vector coinsVector;

	private HeroRespawnShowUi heroRespawnShowUi;

	private Background bg;

	private BaseAttackHand baseShowingHand;

	private boolean isHeroPress;

	private Effect victoryEffect;

	private CutScanCameraLeft cutScanLeftAtLose;

	private BuildingTowerBase enemyBaseGeneranFactory;

	private BuildingTowerBase playerBaseGeneranFactory;

	private Vector FireHeroPowerAllFireVect;

	private WinPopup winPopup;

	private BgCameraMover camBgMoveManager;

	private int diedEnemyCount = 0;

	private int helpShowingCounter;

	private boolean isVectoryUp;

	private TimeFrame victoryTimeFrame;

	private int victoryTimeFrameRotatingAngle;

	private int victoryY;

	private boolean isPointerPressed;

	private LevelGeneretor levelGnrator;

	private int cutScanStartCounter;

	private EShape playerBaseSh;

	private EShape enemyBaseSh;

	private int playerBaseShWidth;

	private int enemyBaseShWidth;

	private IngameMenu ingame_menu;

	private int heroDieOrSelectedByHudStartX;

	private int heroDieOrSelectedByHudEndX;

	private Vector opponentWeaponVect;

	private Vector opponentTowerWeaponVect;

	private Vector playerWeaponVect;

	private Vector playerTowerWeaponVect;

	private Vector mineVect;

	private Vector onEarthEffectVect;

	private Vector througherVect;

	private int zombiesGtLoadingCountPerTime = 2;

	private int zombiesGtLoadCheckCount;

	private int currentDiedCharIndex;

	private int cutScanStartFps = Constant.CUT_SCAN_START_FPS;

	private int helpShowingFps = Constant.HELP_SHOWING_FPS;

	private int patchCounter;

	private int patchCheck = 60;

	private boolean isPressed = false;

	private int pressedX;
	private int pressedY;
	private int pressedDiff;
	private long timeAtPress;
	private long pressTimeDiff;
	private boolean isGameOver;

	private Vector treeWeaponVect;

	private Vector playerTreeVect;

	private boolean isTreeGeneratedOnTile;

	/** has notification help system. */
	private HelpBox helpBox;

	private EachPowerUpHelp helpForAllPowers;
	private Vector treeTilesVect;
	private ScrollableContainer winCoinsContainer;
	private ScrollableContainer loseCoinsContainer;

	private int isPointerPressedCounter;

	private int isPointerPressedFPS;

	private boolean heroRespawnShowUiCheck;

	private boolean isCamSetForHeroBaseLose;

	private Effect loseEffect;

	private boolean isWinAds = false;

	private int enemyCountTillCurrentWave;

	private int enemyBaseYForClip;

	private int playerBaseXForClip;

	private static int ingameState;

	private static int ingameStatePrev;

	private AllWalkingLanes allWalkLanes;

	private Vector pendingShuffleVect;

	private int startGanerationFps;

	private int startGanerationFpsCounter;

	private int pointerPressedNotificationX;

	private int pointerPressedNotificationY;

	private int enemyGenerationFpsCounterLane3;

	private int enemyGenerationFpsCounterLane2;

	private int enemyGenerationFpsCounterLane1;

	private int enemyGenerationFpsLane3;

	private int enemyGenerationFpsLane2;

	private int enemyGenerationFpsLane1;

	private Hero latestHealHeroRef;

	private int soundCounter;

	private boolean isDiamondsAdded;

	private long soundTime;

	private Hero currentSelectedHeroRef;

	private boolean isPausePressed = false;

	

	/**
	 * The static instance always refers to the last engine built, and the help boxes are created
	 * once here, then re-initialized on each initEngin call.
	 */
	public ZombieEngin() {

		instance = this;

		helpBox = new HelpBox();
		helpForAllPowers = new EachPowerUpHelp();

	}

	/**
	 * controls the creation of all vectors which gets utilzed in a level
	 */
	public void createAllVectorsAndObjects() {
		levelGnrator = new LevelGeneretor();
		wavegenerate = new EnemyWaveGeneration();
		bg = new Background();
		baseShowingHand = new BaseAttackHand();

		playersCharactersVect = new Vector();// player1 Vector

		opponentsCharactersVect = new Vector();// player2 Vector

		enemyCharactersGenerationVectLane1 = new Vector();// enemy Vector

		enemyCharactersGenerationVectLane2 = new Vector();// enemy Vector

		enemyCharactersGenerationVectLane3 = new Vector();// enemy Vector

		herosVect = new Vector();

		powerUsingHerosNotLayerVect = new Vector();
		respawningHerosNotLayerVect = new Vector();

		playersBuildingsTowerVect = new Vector();

		opponentsTowersVect = new Vector();

		coinsVector = new Vector();
		
		BinaryInsertn = new BinaryInsertionSort();

		// initialize all vectors
		playerWeaponVect = new Vector();
		opponentWeaponVect = new Vector();

		playerTowerWeaponVect = new Vector();
		opponentTowerWeaponVect = new Vector();

		onEarthEffectVect = new Vector();

		througherVect = new Vector();

		mineVect = new Vector();
		treeWeaponVect = new Vector();
		FireHeroPowerAllFireVect = new Vector();
		playerTreeVect = new Vector();
		treeTilesVect = new Vector();

		allHeroPowerVect = new AllHeroPowerVect();

		cartPowerVect = new Vector();

		ingame_menu = new IngameMenu();

		winPopup = new WinPopup();
		respawnPopup = new RespawnPopup();

		losePopup = new LosePopup();

		victoryControl = new VictoryControl();

		allWalkLanes = new AllWalkingLanes();

		pendingShuffleVect = new Vector();

		allNomanLanes = new AllNoManLanes();

		powerShowUi = new PowerActiveUi();
		scorpianHelp = new ScorpianHelpUi();
	}

	/**
	 * initializes / creates everything that is specific to a particular level on game canvas
	 * 
	 * @throws Exception
	 */

	public void initEngin() throws Exception {

		Constant.CAMERA = new Camera();
		// Halving the leftover height centres the image vertically; screen 480 and image 400 give
		// 40, and a taller image gives a negative offset, since >> keeps the sign.
		Constant.BG_PORT_Y_VALUE = (Constant.SCREEN_HEIGHT - Constant.BG_ENEMY_BASE_SIDE_IMG.getHeight()) >> 1;

		Constant.BG_DESTROY_PORT_Y_VALUE = (Constant.SCREEN_HEIGHT - Constant.BG_BASE_SIDE_DESTROY.getHeight()) >> 1;

		Constant.GEMS_ADD_START_TIME = System.currentTimeMillis();
		Constant.GEMS_ADD_CHECK_DIFF_ADD = 0L;

		setRespawnHeroNull();

		helpBox.initHelpBox();
		helpBox.seteListn(this);

		helpForAllPowers.initHelpBox();
		helpForAllPowers.seteListn(this);
		helpForAllPowers.setHelpBox(helpBox);

		respawnPopup.sethListn(helpBox);

		removeAllBeforeLevelInit();

		fillBasicCoinsPerAlliesOrPowerFps();

		// This reads BG_PORT_Y_VALUE, so it must run after that value is set above.
		setValueForPathCreate();

		allWalkLanes.initAllLanes();
		// No-man lanes are bounded by the walking lanes' Y range, so the walking lanes must be
		// initialized first.
		allNomanLanes.initAllLanes(allWalkLanes.getFirstLaneStartY(), allWalkLanes.getLastLaneEndY());

		allHeroPowerVect.initAllHeroPower();

		baseShowingHand.init();

		Constant.IS_ENDING = false;
		Constant.IS_ATTACKING_BASE = false;
		bg.initBg(allWalkLanes.getLanesVect());

		// These limits are read from the lanes and background, so they are valid only after both
		// inits above.
		Constant.WALKING_PATH_START_Y = allWalkLanes.lastLaneStartY();
		Constant.WALKING_PATH_Y_END = allWalkLanes.getLastLaneEndY();
		Constant.WALKING_PATH_TOTAL_HEIGHT = allWalkLanes.getLaneHeight();
		Constant.WALKING_PATH_RIGHT_LIMIT = bg.getTotalPathWidth();
		// Enemy area begins where the enemy path starts; a 3000 wide path with a 600 wide enemy
		// path gives 2400.
		Constant.ENEMY_AREA = Constant.WALKING_PATH_RIGHT_LIMIT - bg.getEnemyPathWidth();

		playerBaseSh = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.PLAYER_BASE_LANE_RECT_ID);

		enemyBaseSh = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ENEMY_GATE_WIDTH_RECT_ID);

		playerBaseShWidth = playerBaseSh.getWidth();

		enemyBaseShWidth = enemyBaseSh.getWidth();

		int fortressWidth = enemyBaseSh.getWidth();

		EShape baseShape = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FIRST_THIRD_LANE_RECT_ID);

		Constant.HERO_BASE_LEFT_LIMIT = baseShape.getX() + baseShape.getWidth();

		Constant.PLAYER_BASE_WIDTH = baseShape.getX() + baseShape.getWidth();

		// Multiplication runs before division, so integer rounding happens once; a 200 wide
		// fortress on a 2000 wide path gives 2000 - 150 = 1850.
		Constant.ENEMY_BASE_RIGHT_LIMIT = Constant.WALKING_PATH_RIGHT_LIMIT - (fortressWidth * 3 / 4);

		Constant.TOWER_WIDTH = 0;

		Constant.TOWER_HEIGHT = 0;

		// The player base X is the centre of the base width.
		Constant.PLAYER_BASE_START_X = Constant.PLAYER_BASE_WIDTH >> 1;

		// The enemy base X is the fortress centre measured back from the right end; 2000 - 200 / 2
		// = 1900.
		Constant.EMENY_BASE_X = (Constant.WALKING_PATH_RIGHT_LIMIT) - (fortressWidth >> 1);

		wavegenerate.setLaneListener(this);

		Constant.CAMERA_END.reset(Constant.WALKING_PATH_RIGHT_LIMIT);

		// TOWER_WIDTH is zero here, so only padding counts; with base width 200, padding 10 and
		// screen 800 this is 100 + 100 + 10 - (800 - 40) / 2 = -170.
		Constant.BUILDING_BLOCK_START_CAMERA.initCamBuildBlockstart(Constant.PLAYER_BASE_START_X + (Constant.PLAYER_BASE_WIDTH >> 1) + Constant.TOWERS_PADDING
				- ((Constant.SCREEN_WIDTH - (Constant.TOWERS_PADDING * 4 + Constant.TOWER_WIDTH * 5)) >> 1));

		// The layering listener is static and shared by all Characters, and it is set before the
		// heroes are generated below.
		Characters.setLayeringListenr(this);

		Characters hero = generateMultiHeros();

		EShape healEffect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_HEAL_EFFECT_RECT_ID);

		playerBaseGeneranFactory = new PlayerBase(this);

		// Castle health is passed shifted left 14 bits, that is times 16384, so a health of 100
		// becomes 1638400; any health of 131072 or more overflows int.
		playerBaseGeneranFactory.initUnitsAutoGenerationFactory(null, null, Constant.PLAYER_BASE_START_X, healEffect.getY() + Constant.BG_PORT_Y_VALUE, -1, -1, -1, levelGnrator.getCastleHelth() << 14, -1);

		playersBuildingsTowerVect.addElement(playerBaseGeneranFactory);

		enemyBaseGeneranFactory = new EnemyBase(getTotalPathWidth());

		// Enemy base health uses the same 14-bit shift as the player base, so both stay on one
		// scale and ENEMY_BASE_HELTH must also stay below 131072.
		enemyBaseGeneranFactory.initUnitsAutoGenerationFactory(null, null, Constant.EMENY_BASE_X, Constant.SCREEN_HEIGHT, -1, -1, -1, Constant.ENEMY_BASE_HELTH << 14, -1);

		// The cast assumes generateMultiHeros returned a Hero; anything else throws
		// ClassCastException.
		currentSelectedHeroRef = (Hero) hero;

		setListenersToHeros();

		// These listeners are static, so every initEngin call points them at this engine instead
		// of any earlier one.
		Weapons.setEnginListener(this);

		EnemySoldiers.setEnginListenr(this);

		Power.setHealListener(this);
		Power.setCartListener(this);

		PowerTraperMine.setEnginListener(this);
		Characters.setBombFreezerThrownEffectListener(this);
		Weapons.setBombFreezerThrownEffectListener(this);
		Mine.setBombThrownEffectListener(this);

		bottomHud = new BottomHudLandscape();

		heroRespawnShowUi = new HeroRespawnShowUi();

		((PlayerBase) playerBaseGeneranFactory).setLaneListenr(this);

		upperHud = new UpperHud();
		upperHud.init();

		// Coins must get the upper HUD only after it is created and initialized.
		Coins.setUpperHudListen(upperHud);

		Constant.SHAKE_SCREEN.init();

		// The bottom HUD takes the upper HUD, help boxes and player base, so all of them must
		// exist before this call.
		bottomHud.setAllListeners(this, upperHud, this, helpBox, playerBaseGeneranFactory, this, this, helpForAllPowers);
		bottomHud.init();

		heroRespawnShowUi.setListeners(upperHud, helpBox, this, this, helpForAllPowers);
		heroRespawnShowUi.init();

		victoryEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.WIN_VICTORY_EFFECT_ID);
		victoryEffect.reset();

		// This assumes the victory effect has at least one layer with at least one time frame.
		victoryTimeFrame = ((EffectLayer) victoryEffect.getEffectLayers().elementAt(0)).getTimeFrame(0);
		victoryTimeFrameRotatingAngle = 0;

		loseEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.LOSE_EFFECT_ID);

		loseEffect.reset();

		loseEffectLayer = (EffectLayer) loseEffect.getEffectLayers().elementAt(0);
		loseEffectCollisionRect = EffectUtil.findShape(Constant.OTHER_EFFECTS_GROUP, Constant.LOSE_EFFECT_COLLISION_ID);

		cutScanStartCounter = 0;

		cutScanLeftAtLose = new CutScanCameraLeft();

		cutScanBlackBox = new CutScanBlackBox();

		camBgMoveManager = new BgCameraMover();

		Constant.CAMERA_BG_MOVER = camBgMoveManager;

		isHeroPress = false;

		diedEnemyCount = 0;

		helpShowingCounter = 0;

		isPointerPressedFPS = 3;

		isPointerPressed = false;
		isPointerPressedCounter = -1;

		isCamSetForHeroBaseLose = false;

		Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN = true;

		isWinAds = false;

		enemyCountTillCurrentWave = 0;
		soundCounter = 0;
		patchCounter = 0;

		isDiamondsAdded = false;

		initAlliceHelpAt2Level();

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

		// Per-level statistics are reset here so that each attempt counts from zero.
		CharactersPowersValuesManager.LEVEL_DURATION = 0;
		CharactersPowersValuesManager.POWERUP_USED_LEVEL = 0;
		CharactersPowersValuesManager.HEALING_COUNT_LEVEL = 0;
		CharactersPowersValuesManager.UPGRADE_CHECK_LEVEL_WIN_OR_LOSE = -1;
		CharactersPowersValuesManager.TOTAL_RESPAWN = 0;
		CharactersPowersValuesManager.TOTAL_HEROS_DEAD = 0;

		// STARS_OF_LEVEL_VECT needs an entry for every level index, else elementAt throws; each
		// call of initEngin counts as one more repeat of the level.
		ScoreStore scorStore = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);

		scorStore.increseRepeatCount();

		stopAllSoundsAtInit();

		// The first level starts wave generation after one frame; later levels wait the configured
		// delay.
		if (Constant.CURRENT_LEVEL_COUNT == 0) {
			startGanerationFps = 1;
		} else {
			startGanerationFps = Constant.WAVE_START_GENERATION_FPS;
		}

		startGanerationFpsCounter = 0;

		Constant.IS_SOUNDON_AT_INGAME_PURCHASE_SCREEN = true;

		

		fillTreeTilesVect();

		powerShowUi.init();
		
		// A failure to load help containers is only printed, and initialization goes on without
		// them.
		try {
			helpBox.loadHelpContainers();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// The background camera starts half a screen right of the walking path's left limit.
		camBgMoveManager.initBgCameraMover((Constant.WALKING_PATH_LEFT_LIMIT + (Constant.SCREEN_WIDTH >> 1)), 0,false, bg.getTotalPathWidth());
		
		// The state is switched only after everything above is initialized.
		setIngameState(23);
	}


	/**
	 * sets the path value for lanes to be created
	 */
	private void setValueForPathCreate() {

		EShape noManPath = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_WALK_MAN_LANE_HEIGHT_RECT_ID);

		EShape noManPathCreate = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_NO_MAN_LANE_HEIGHT_RECT_ID);

		EShape lastWalkLaneRecid = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_WALK_MAN_LANE_STARTY_RECT_ID);

		// The last lane end is converted to screen space by adding the vertical background offset.
		Constant.BG_LAST_LANE_END_Y = lastWalkLaneRecid.getY() + Constant.BG_PORT_Y_VALUE;

		Constant.BG_LANE_HEIGHT = noManPath.getHeight();

		// Padding is half the shape height; a height of 30 gives 15.
		Constant.NO_MAN_LANE_PADDING = (noManPathCreate.getHeight() >> 1);

	}

}
