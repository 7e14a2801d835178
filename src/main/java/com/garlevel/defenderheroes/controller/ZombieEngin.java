/*
 * Runs one level of a lane-defence game. It builds the level's heroes, bases, lanes and tree
 * tiles, and on each frame it updates and paints characters, weapons, effects and HUDs according
 * to a static in-game state number. createAllVectorsAndObjects must run first, then the numbered
 * loading stages fill the art arrays in Constant, and then initEngin starts play in state 23. Each
 * update inserts visible objects into the draw list shared through BinaryInsertionSort, advances
 * the state and removes finished objects in removeAfterLifeEnd. Losing leads through state 39 to
 * the lose popup, clearing every wave leads through state 33 to the win popup, and initAtRevive
 * resumes a lost level.
 */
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.model.Cart;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.characters.ArcherHero;
import com.garlevel.defenderheroes.model.characters.AxeManEnemy;
import com.garlevel.defenderheroes.model.characters.BullEnemy;
import com.garlevel.defenderheroes.model.characters.CannanHero;
import com.garlevel.defenderheroes.model.characters.CartBomberEnemy;
import com.garlevel.defenderheroes.model.characters.Crab;
import com.garlevel.defenderheroes.model.characters.DefenderManHero;
import com.garlevel.defenderheroes.model.characters.FireManHero;
import com.garlevel.defenderheroes.model.characters.MonkeyEnemy;
import com.garlevel.defenderheroes.model.characters.ShuffleClass;
import com.garlevel.defenderheroes.model.characters.SmallBiterEnemy;
import com.garlevel.defenderheroes.model.characters.StoneManEnemy;
import com.garlevel.defenderheroes.model.characters.StunnerHero;
import com.garlevel.defenderheroes.model.characters.SwordManHero;
import com.garlevel.defenderheroes.model.characters.TraperHero;
import com.garlevel.defenderheroes.model.characters.WoodWeaponEnemy;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.lanes.NoManLane;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.ArrowOfArcherThrougher;
import com.garlevel.defenderheroes.model.powers.FireHeroPowerAllFire;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.model.tree.TreeOne;
import com.garlevel.defenderheroes.model.tree.TreeThree;
import com.garlevel.defenderheroes.model.tree.TreeTile;
import com.garlevel.defenderheroes.model.tree.TreeTwo;
import com.garlevel.defenderheroes.model.weapon.ArrowByEffectWeapon;
import com.garlevel.defenderheroes.model.weapon.BombEffectEnemy;
import com.garlevel.defenderheroes.model.weapon.BombEffectEnemyForBomberProjectile;
import com.garlevel.defenderheroes.model.weapon.FireBallWeapon;
import com.garlevel.defenderheroes.model.weapon.FreezEffect;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.model.weapon.RockWeapon;
import com.garlevel.defenderheroes.model.weapon.TreeBombBlast;
import com.garlevel.defenderheroes.ui.BlinkingMessenger;
import com.garlevel.defenderheroes.ui.UpgradesMenu;
import com.garlevel.defenderheroes.ui.camera.CameraEnd;
import com.garlevel.defenderheroes.ui.camera.CameraStart;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.util.GameActivity;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;

/**
 * Per-level game engine; initEngin registers it as the listener for heroes, weapons, powers,
 * mines, lanes and HUDs.
 *
 * Game engine: heroes, towers, lanes, trees, effects and the revive/initialisation flow.
 *
 * Holds the in-game popups and menus, and builds or releases the per-level art and effect arrays
 * kept in Constant.
 *
 * The engine owns the vectors of characters, weapons and buildings for both sides. It paints them
 * in a fixed layer order and drives the win, lose and revive states through setIngameState.
 *
 * Runs updates, damage and draw-order insertion for both sides, each kept in its own Vector. Every
 * loop casts its elements to one fixed type, so a Vector holding anything else throws
 * ClassCastException in the middle of a pass.
 *
 * Implements the listener interfaces so that heroes, HUDs and popups call back into this one
 * engine. Every input handler branches on the static ingameState, which all instances share.
 *
 * This is the in-game engine. It dispatches pointer releases by ingameState, drives hero shuffling
 * through the ShuffleClass singleton in screen coordinates, and places trees on free tiles of each
 * lane.
 *
 * Central game engine that answers hero, enemy, lane, tree-tile and help-box queries for the other
 * parts of the game through the listener interfaces it implements.
 */
public class ZombieEngin implements PowerListener, PlayersHealListener, enginVectorsListener, OnEarthEffectListener, HeroLockedListener, EnginListener, CurrentHeroPressedListener, LaneListener, LayeringListener {

	private LosePopup losePopup;

	private RespawnPopup respawnPopup;

	/**
	 * A new instance is made at level start and at revive, but the draw list itself is reached
	 * through the static BinaryInsertionSort.getvSortedEmoticons(). Every engine therefore shares
	 * one list, which removeAllBeforeLevelInit and initAtRevive empty.
	 */
	private BinaryInsertionSort BinaryInsertn;
	private VictoryControl victoryControl;

	private PowerActiveUi powerShowUi;
	private ScorpianHelpUi scorpianHelp;

	/**
	 * Builds each wave's three lane queues from the level data. It is recreated on revive and gets
	 * this engine as its lane listener in both initEngin and initAtRevive.
	 */
	private EnemyWaveGeneration wavegenerate;

	private UpperHud upperHud;

	/**
	 * Set by the constructor. The static setIngameState dereferences it, so an engine must exist
	 * before any state change, and the most recently constructed engine receives every change.
	 */
	private static ZombieEngin instance;

	private AllHeroPowerVect allHeroPowerVect;

	/**
	 * Per-lane queues filled by EnemyWaveGeneration for the current wave.
	 * addEnemyOfLane1ToOponentVect and its siblings move each queue's head onto the field once its
	 * gap has passed. The next wave is generated only when all three queues and the field are
	 * empty.
	 */
	private Vector enemyCharactersGenerationVectLane1;

	private Vector enemyCharactersGenerationVectLane2;

	private Vector enemyCharactersGenerationVectLane3;

	/**
	 * Carts registered through addCartRef. getCartVectSize reports one more than this vector's
	 * size, and an entry leaves once checkReachToEnd is true.
	 */
	private Vector cartPowerVect;
	
	/**
	 * Visibility flag shared by both half-screen border painters, flipped by
	 * rightLeftMovingBlinkShowCounter.
	 */
	private boolean isRightLeftMovingBlinkShown = true;

	private CutScanBlackBox cutScanBlackBox;

	/**
	 * Heroes are never removed from this vector in removeAfterLifeEnd. A dead hero stays here and
	 * moves through respawn state 6 and then state 7, so type lookups keep finding it.
	 */
	private Vector herosVect;/* Heroes on the player's side */

	/**
	 * Heroes drawn a second time above a dimming overlay. The first vector holds heroes that
	 * request painting outside the layering while on screen, and the second holds heroes that
	 * request it for respawn. Both are re-checked on every update.
	 */
	private Vector powerUsingHerosNotLayerVect;
	private Vector respawningHerosNotLayerVect;

	private int rightLeftMovingBlinkShowCounter;

	/**
	 * Hero whose respawn popup is open. removeAfterLifeEnd starts a new respawn only while this is
	 * null, so only one respawn popup is started at a time.
	 */
	private Hero respawningHero;

	/**
	 * True when the level was lost because the player base fell, and false when the last hero
	 * died. It selects the lose text and the 43 or 38 path, and it decides whether initAtRevive
	 * rebuilds the base and returns the camera to the left start.
	 */
	private boolean reviveByBase;

	/**
	 * No-man lanes that lie between the walking lanes. fillTreeTilesVect cuts them into tree
	 * tiles, and tree drags highlight them.
	 */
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

	/**
	 * The enemy base is kept outside opponentsTowersVect and is updated, painted and asked to
	 * generate on its own. removeAllBeforeLevelInit sets it to null and initEngin recreates it.
	 */
	private BuildingTowerBase enemyBaseGeneranFactory;

	/**
	 * The player base is always element 0 of playersBuildingsTowerVect after initEngin, and
	 * isLoseByAny relies on that position. Its health is fixed point: the castle health shifted
	 * left by 14.
	 */
	private BuildingTowerBase playerBaseGeneranFactory;

	private Vector FireHeroPowerAllFireVect;

	private WinPopup winPopup;

	private BgCameraMover camBgMoveManager;

	/**
	 * Counts removed enemies that were not made by a spawner. It is compared with
	 * levelGnrator.totalEnemysOfLevel for the upper HUD and for paying out coins that are still
	 * waiting.
	 */
	private int diedEnemyCount = 0;

	private int helpShowingCounter;

	/**
	 * Set by updateVictoryY once the victory banner has reached the top of the screen. State 33
	 * then opens the win popup.
	 */
	private boolean isVectoryUp;

	private TimeFrame victoryTimeFrame;

	private int victoryTimeFrameRotatingAngle;

	/**
	 * Current Y of the victory banner. setIngameState(33) centres it, and updateVictoryY raises it
	 * to 0.
	 */
	private int victoryY;

	private boolean isPointerPressed;

	/**
	 * Level data source for waves, enemy counts per lane, castle health and the revive gem price.
	 * createAllVectorsAndObjects creates it, and loadAllEnemyGt stage 0 initialises it for the
	 * current level.
	 */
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

	/**
	 * Width of the slot window used by loadAllEnemyGt stages 1 to 3.
	 */
	private int zombiesGtLoadingCountPerTime = 2;

	/**
	 * Index of the next enemy slot to load. It advances only when a slot is loaded, and stage 1
	 * resets it to 0.
	 */
	private int zombiesGtLoadCheckCount;

	private int currentDiedCharIndex;

	private int cutScanStartFps = Constant.CUT_SCAN_START_FPS;

	private int helpShowingFps = Constant.HELP_SHOWING_FPS;

	/**
	 * patchFunForWinScreen counts frames in which the field and all lane queues are empty and
	 * every wave is finished. After patchCheck such frames it can start the win sequence. The
	 * count is reset only by initEngin and initAtRevive, not when the condition fails again.
	 */
	private int patchCounter;

	private int patchCheck = 60;

	private boolean isPressed = false;

	/**
	 * Pointer-down position in state 23. On release, pressedDiff holds the approximate distance
	 * from this point, and a hero release is told whether that distance exceeds HERO_DRAGG_DIFF.
	 */
	private int pressedX;
	private int pressedY;
	private int pressedDiff;
	/**
	 * Set when a press starts camera panning. pointerDraggedEngin stores the milliseconds since
	 * then in pressTimeDiff.
	 */
	private long timeAtPress;
	private long pressTimeDiff;
	private boolean isGameOver;

	private Vector treeWeaponVect;

	private Vector playerTreeVect;

	/**
	 * Set when generateTreeByType places a tree, and exposed to the HUD through the tree-generated
	 * getter and setter.
	 */
	private boolean isTreeGeneratedOnTile;

	/** has notification help system. */
	private HelpBox helpBox;

	private EachPowerUpHelp helpForAllPowers;
	private Vector treeTilesVect;
	private ScrollableContainer winCoinsContainer;
	private ScrollableContainer loseCoinsContainer;

	/**
	 * paintPressedNotification advances this counter. A press sets it to 0, and it keeps counting
	 * while the pointer is down or until it reaches isPointerPressedFPS.
	 */
	private int isPointerPressedCounter;

	private int isPointerPressedFPS;

	/**
	 * Records that the current press landed on the respawn HUD, so the matching release goes there
	 * and drags are swallowed. It is reset at the next press in state 23.
	 */
	private boolean heroRespawnShowUiCheck;

	/**
	 * Makes setCameraOnLoseByBase start its left pan only once. Entering state 39 or 47 clears it.
	 */
	private boolean isCamSetForHeroBaseLose;

	private Effect loseEffect;

	/**
	 * True only after setIngameState(33). updateVictoryY loads one ad and clears it.
	 */
	private boolean isWinAds = false;

	/**
	 * Running total of enemies generated in earlier waves. It offsets the numbering of each new
	 * wave's enemies.
	 */
	private int enemyCountTillCurrentWave;

	/**
	 * Clip bounds handed to the lane painters and recomputed on every update: the total path width
	 * minus the enemy gate shape width, and the player base shape width.
	 */
	private int enemyBaseYForClip;

	private int playerBaseXForClip;

	/**
	 * Static, so every caller reads the same state through getIngameState. setIngameState also
	 * stores the previous value in ingameStatePrev.
	 */
	private static int ingameState;

	private static int ingameStatePrev;

	private AllWalkingLanes allWalkLanes;

	/**
	 * Heroes whose shuffle was postponed. callPendingShuffle replays them, and removeAfterDied
	 * drops dead ones.
	 */
	private Vector pendingShuffleVect;

	/**
	 * Number of counted updates before the first wave starts: 1 on the first level,
	 * WAVE_START_GENERATION_FPS elsewhere.
	 */
	private int startGanerationFps;

	private int startGanerationFpsCounter;

	private int pointerPressedNotificationX;

	private int pointerPressedNotificationY;

	/**
	 * Per-lane release counters and gaps. addEnemyOfLane1ToOponentVect and its siblings compare
	 * each counter with its gap.
	 */
	private int enemyGenerationFpsCounterLane3;

	private int enemyGenerationFpsCounterLane2;

	private int enemyGenerationFpsCounterLane1;

	private int enemyGenerationFpsLane3;

	private int enemyGenerationFpsLane2;

	private int enemyGenerationFpsLane1;

	/**
	 * Last hero dragged into the heal area. currentHeroRemovingAndRemoveOther pushes other heroes
	 * out of the heal range around it.
	 */
	private Hero latestHealHeroRef;

	private int soundCounter;

	/**
	 * Makes the win or lose gem payout happen only once per attempt. initEngin and initAtRevive
	 * reset it.
	 */
	private boolean isDiamondsAdded;

	private long soundTime;

	/**
	 * Hero the player controls. generateMultiHeros supplies the slot-0 hero, and
	 * setCurrentSelectedHeroAndPowerRef replaces it.
	 */
	private Hero currentSelectedHeroRef;

	/**
	 * Armed by a press on the pause button area. The release opens the pause menu only while this
	 * is set.
	 */
	private boolean isPausePressed = false;

	

	/**
	 * Only the two help objects are made here. Every other container comes from
	 * createAllVectorsAndObjects.
	 */
	public ZombieEngin() {

		// Stored first so that static callers such as setIngameState can reach this engine.
		instance = this;

		// The help objects are created once and survive every initEngin and initAtRevive, which
		// only re-register listeners on them.
		helpBox = new HelpBox();
		helpForAllPowers = new EachPowerUpHelp();

	}

	/**
	 * controls the creation of all vectors which gets utilzed in a level
	 */
	public void createAllVectorsAndObjects() {
		// Must run before the loading stages and before initEngin, because loadAllEnemyGt uses
		// levelGnrator, loadIngameImages uses the menus, and removeAllBeforeLevelInit calls these
		// vectors without null checks. Calling it again replaces every container and drops
		// whatever the old ones held.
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

		// Per-hero power objects. Their slots line up with hero indices, since generateMultiHeros
		// passes getHeroPowerSavingAsPerIndex(i) to hero i.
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

		// A fresh camera is used for each level. The background Y offsets centre the base art
		// vertically: a screen height of 720 and an image height of 600 give (720 - 600) >> 1 =
		// 60.
		Constant.CAMERA = new Camera();
		Constant.BG_PORT_Y_VALUE = (Constant.SCREEN_HEIGHT - Constant.BG_ENEMY_BASE_SIDE_IMG.getHeight()) >> 1;

		Constant.BG_DESTROY_PORT_Y_VALUE = (Constant.SCREEN_HEIGHT - Constant.BG_BASE_SIDE_DESTROY.getHeight()) >> 1;

		// Starts the hourly gem clock. checkGemsAddAtOneHour measures from this time plus the
		// milliseconds banked in GEMS_ADD_CHECK_DIFF_ADD.
		Constant.GEMS_ADD_START_TIME = System.currentTimeMillis();
		Constant.GEMS_ADD_CHECK_DIFF_ADD = 0L;

		setRespawnHeroNull();

		helpBox.initHelpBox();
		helpBox.seteListn(this);

		helpForAllPowers.initHelpBox();
		helpForAllPowers.seteListn(this);
		helpForAllPowers.setHelpBox(helpBox);

		respawnPopup.sethListn(helpBox);

		// Empties every per-level container, including the shared draw list and the lanes, before
		// anything is rebuilt. Objects from an earlier level therefore cannot be updated or
		// painted.
		removeAllBeforeLevelInit();

		fillBasicCoinsPerAlliesOrPowerFps();

		// Must follow the BG_PORT_Y_VALUE assignment above, because setValueForPathCreate adds
		// that offset to the last lane's end Y.
		setValueForPathCreate();

		// Walking lanes are built first because the no-man lanes are laid out between their first
		// start Y and last end Y. The background then reads the walking lanes.
		allWalkLanes.initAllLanes();
		allNomanLanes.initAllLanes(allWalkLanes.getFirstLaneStartY(), allWalkLanes.getLastLaneEndY());

		allHeroPowerVect.initAllHeroPower();

		baseShowingHand.init();

		Constant.IS_ENDING = false;
		Constant.IS_ATTACKING_BASE = false;
		bg.initBg(allWalkLanes.getLanesVect());

		// Path limits come from the lanes and background just built. ENEMY_AREA is the x at which
		// the enemy part of the path starts: the total width minus the enemy path width.
		Constant.WALKING_PATH_START_Y = allWalkLanes.lastLaneStartY();
		Constant.WALKING_PATH_Y_END = allWalkLanes.getLastLaneEndY();
		Constant.WALKING_PATH_TOTAL_HEIGHT = allWalkLanes.getLaneHeight();
		Constant.WALKING_PATH_RIGHT_LIMIT = bg.getTotalPathWidth();
		Constant.ENEMY_AREA = Constant.WALKING_PATH_RIGHT_LIMIT - bg.getEnemyPathWidth();

		playerBaseSh = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.PLAYER_BASE_LANE_RECT_ID);

		enemyBaseSh = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ENEMY_GATE_WIDTH_RECT_ID);

		playerBaseShWidth = playerBaseSh.getWidth();

		enemyBaseShWidth = enemyBaseSh.getWidth();

		int fortressWidth = enemyBaseSh.getWidth();

		EShape baseShape = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FIRST_THIRD_LANE_RECT_ID);

		// The hero left limit and the player base width both end at the right edge of the
		// first-third lane shape.
		Constant.HERO_BASE_LEFT_LIMIT = baseShape.getX() + baseShape.getWidth();

		Constant.PLAYER_BASE_WIDTH = baseShape.getX() + baseShape.getWidth();

		// With a total path width of 3000 and a gate width of 200, ENEMY_BASE_RIGHT_LIMIT is 3000
		// - 200 * 3 / 4 = 2850, and EMENY_BASE_X below becomes 3000 - 100 = 2900.
		Constant.ENEMY_BASE_RIGHT_LIMIT = Constant.WALKING_PATH_RIGHT_LIMIT - (fortressWidth * 3 / 4);

		// Towers are given no size, so the tower terms in the building-block camera start below
		// drop out.
		Constant.TOWER_WIDTH = 0;

		Constant.TOWER_HEIGHT = 0;

		Constant.PLAYER_BASE_START_X = Constant.PLAYER_BASE_WIDTH >> 1;

		Constant.EMENY_BASE_X = (Constant.WALKING_PATH_RIGHT_LIMIT) - (fortressWidth >> 1);

		wavegenerate.setLaneListener(this);

		Constant.CAMERA_END.reset(Constant.WALKING_PATH_RIGHT_LIMIT);

		// With TOWER_WIDTH at 0, this reduces to PLAYER_BASE_START_X + PLAYER_BASE_WIDTH / 2 +
		// TOWERS_PADDING - (SCREEN_WIDTH - 4 * TOWERS_PADDING) / 2. For a base width of 200,
		// padding of 10 and screen width of 800 that is 100 + 100 + 10 - 380 = -170.
		Constant.BUILDING_BLOCK_START_CAMERA.initCamBuildBlockstart(Constant.PLAYER_BASE_START_X + (Constant.PLAYER_BASE_WIDTH >> 1) + Constant.TOWERS_PADDING
				- ((Constant.SCREEN_WIDTH - (Constant.TOWERS_PADDING * 4 + Constant.TOWER_WIDTH * 5)) >> 1));

		// The static listeners are pointed at this engine on every init, so characters, weapons,
		// powers and mines created later call back into it.
		Characters.setLayeringListenr(this);

		// Heroes are generated before the bases and before setListenersToHeros, which walks
		// herosVect. The returned slot-0 hero becomes the selected one.
		Characters hero = generateMultiHeros();

		EShape healEffect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_HEAL_EFFECT_RECT_ID);

		playerBaseGeneranFactory = new PlayerBase(this);

		// The base stands at PLAYER_BASE_START_X, with its Y taken from the heal shape plus the
		// background offset. Its health is fixed point, so a castle health of 500 is stored as 500
		// << 14 = 8,192,000.
		playerBaseGeneranFactory.initUnitsAutoGenerationFactory(null, null, Constant.PLAYER_BASE_START_X, healEffect.getY() + Constant.BG_PORT_Y_VALUE, -1, -1, -1, levelGnrator.getCastleHelth() << 14, -1);

		playersBuildingsTowerVect.addElement(playerBaseGeneranFactory);

		// The enemy base is built but not added to opponentsTowersVect. updateAll,
		// autoGenerateByUnitsType and paintAllCharacters deal with it separately.
		enemyBaseGeneranFactory = new EnemyBase(getTotalPathWidth());

		enemyBaseGeneranFactory.initUnitsAutoGenerationFactory(null, null, Constant.EMENY_BASE_X, Constant.SCREEN_HEIGHT, -1, -1, -1, Constant.ENEMY_BASE_HELTH << 14, -1);

		currentSelectedHeroRef = (Hero) hero;

		setListenersToHeros();

		Weapons.setEnginListener(this);

		EnemySoldiers.setEnginListenr(this);

		Power.setHealListener(this);
		Power.setCartListener(this);

		PowerTraperMine.setEnginListener(this);
		Characters.setBombFreezerThrownEffectListener(this);
		Weapons.setBombFreezerThrownEffectListener(this);
		Mine.setBombThrownEffectListener(this);

		// The bottom HUD and the respawn HUD are created only here; initAtRevive re-wires them.
		// The upper HUD is recreated on both paths, and Coins are pointed at the new one.
		bottomHud = new BottomHudLandscape();

		heroRespawnShowUi = new HeroRespawnShowUi();

		((PlayerBase) playerBaseGeneranFactory).setLaneListenr(this);

		upperHud = new UpperHud();
		upperHud.init();

		Coins.setUpperHudListen(upperHud);

		Constant.SHAKE_SCREEN.init();

		bottomHud.setAllListeners(this, upperHud, this, helpBox, playerBaseGeneranFactory, this, this, helpForAllPowers);
		bottomHud.init();

		heroRespawnShowUi.setListeners(upperHud, helpBox, this, this, helpForAllPowers);
		heroRespawnShowUi.init();

		// The victory and lose effects are rebuilt from OTHER_EFFECTS_GROUP for each level. The
		// first time frame of the victory effect's first layer is kept so its rotation angle can
		// be advanced.
		victoryEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.WIN_VICTORY_EFFECT_ID);
		victoryEffect.reset();

		victoryTimeFrame = ((EffectLayer) victoryEffect.getEffectLayers().elementAt(0)).getTimeFrame(0);
		victoryTimeFrameRotatingAngle = 0;

		loseEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.LOSE_EFFECT_ID);

		loseEffect.reset();

		loseEffectLayer = (EffectLayer) loseEffect.getEffectLayers().elementAt(0);
		loseEffectCollisionRect = EffectUtil.findShape(Constant.OTHER_EFFECTS_GROUP, Constant.LOSE_EFFECT_COLLISION_ID);

		cutScanStartCounter = 0;

		cutScanLeftAtLose = new CutScanCameraLeft();

		cutScanBlackBox = new CutScanBlackBox();

		// The camera mover is also published as Constant.CAMERA_BG_MOVER, which the right cut-scan
		// in states 32 and 41 uses.
		camBgMoveManager = new BgCameraMover();

		Constant.CAMERA_BG_MOVER = camBgMoveManager;

		isHeroPress = false;

		diedEnemyCount = 0;

		helpShowingCounter = 0;

		// After a press ends, paintPressedNotification keeps counting until the counter reaches
		// this value.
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

		// Sound throttle flags start cleared, so the first event of each kind can play.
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

		// Per-level statistics restart at zero, and UPGRADE_CHECK_LEVEL_WIN_OR_LOSE starts at -1.
		CharactersPowersValuesManager.LEVEL_DURATION = 0;
		CharactersPowersValuesManager.POWERUP_USED_LEVEL = 0;
		CharactersPowersValuesManager.HEALING_COUNT_LEVEL = 0;
		CharactersPowersValuesManager.UPGRADE_CHECK_LEVEL_WIN_OR_LOSE = -1;
		CharactersPowersValuesManager.TOTAL_RESPAWN = 0;
		CharactersPowersValuesManager.TOTAL_HEROS_DEAD = 0;

		// Counts this attempt in the level's ScoreStore. STARS_OF_LEVEL_VECT needs an entry for
		// CURRENT_LEVEL_COUNT, or elementAt throws.
		ScoreStore scorStore = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);

		scorStore.increseRepeatCount();

		stopAllSoundsAtInit();

		// The first level starts its first wave after one counted update. Other levels wait
		// WAVE_START_GENERATION_FPS updates, counted in addOpponentSoldiersByWave.
		if (Constant.CURRENT_LEVEL_COUNT == 0) {
			startGanerationFps = 1;
		} else {
			startGanerationFps = Constant.WAVE_START_GENERATION_FPS;
		}

		startGanerationFpsCounter = 0;

		Constant.IS_SOUNDON_AT_INGAME_PURCHASE_SCREEN = true;

		

		// Needs HERO_BASE_LEFT_LIMIT, ENEMY_BASE_RIGHT_LIMIT and the no-man lanes set above.
		fillTreeTilesVect();

		powerShowUi.init();
		
		// A failure while loading the help containers is printed, and the level still starts.
		try {
			helpBox.loadHelpContainers();
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// This is the same camera start used after the opening cut scene and after a base revive.
		camBgMoveManager.initBgCameraMover((Constant.WALKING_PATH_LEFT_LIMIT + (Constant.SCREEN_WIDTH >> 1)), 0,false, bg.getTotalPathWidth());
		
		// Initialisation ends in state 23, which updateEngin runs as live play.
		setIngameState(23);
	}


	/**
	 * sets the path value for lanes to be created
	 */
	private void setValueForPathCreate() {

		// Lane sizes are read from shapes in the zeal effect group, so loadAllPlayerGtAndEffects
		// stage 12 must have loaded it. NO_MAN_LANE_PADDING is half the no-man lane shape's
		// height, for example 40 for a height of 80.
		EShape noManPath = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_WALK_MAN_LANE_HEIGHT_RECT_ID);

		EShape noManPathCreate = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_NO_MAN_LANE_HEIGHT_RECT_ID);

		EShape lastWalkLaneRecid = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_WALK_MAN_LANE_STARTY_RECT_ID);

		Constant.BG_LAST_LANE_END_Y = lastWalkLaneRecid.getY() + Constant.BG_PORT_Y_VALUE;

		Constant.BG_LANE_HEIGHT = noManPath.getHeight();

		Constant.NO_MAN_LANE_PADDING = (noManPathCreate.getHeight() >> 1);

	}

	// Splits every no-man lane into tree tiles between the hero base and the enemy gate.
	private void fillTreeTilesVect() {
		// Tiles run from HERO_BASE_LEFT_LIMIT to ENEMY_BASE_RIGHT_LIMIT less one more gate width.
		// tilesPerLane uses integer division: a startX of 100, an endX of 650 and a tile width of
		// 100 give 5 full tiles.
		int gateWidth = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
				Constant.ENEMY_GATE_WIDTH_RECT_ID).getWidth();
		int startX = Constant.HERO_BASE_LEFT_LIMIT;
		int endX = Constant.ENEMY_BASE_RIGHT_LIMIT - gateWidth;
		int tilesPerLane = (endX - startX) / Constant.TREE_TILE_WIDTH;
		for (int laneIndex = 0; laneIndex < allNomanLanes.getMaxLanesCount(); laneIndex++) {
			NoManLane noManLane = allNomanLanes.getNoManLaneByIndex(laneIndex);
			int tileX = startX;
			for (int tileIndex = 0; tileIndex < tilesPerLane; tileIndex++) {
				TreeTile tile = new TreeTile();
				// Tile indices are numbered tileIndex + tilesPerLane * laneIndex. A tree stores
				// this index together with its lane, and checkTreeAlreadyIsInCurrTile matches on
				// both.
				tile.init(noManLane.getLaneIndex(), tileX,
						tileX + Constant.TREE_TILE_WIDTH,
						tileIndex + tilesPerLane * laneIndex,
						noManLane.getCenterY(),
						noManLane.getStartYTreeHelpHand(),
						noManLane.getEndYTreeHelpHand());
				treeTilesVect.addElement(tile);
				tileX += Constant.TREE_TILE_WIDTH;
			}
			// After the loop, tileX equals startX + tilesPerLane * TREE_TILE_WIDTH, which floor
			// division keeps at or below endX, so this extra tile is appended for every lane. In
			// the example above it spans 600 to 700 and gets tile index tilesPerLane +
			// tilesPerLane * laneIndex.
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
	 * Wires each hero's lock, heal and press callbacks to this engine. initAtRevive keeps the same
	 * hero objects and does not repeat this.
	 */
	private void setListenersToHeros() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			hero.setHerolockedCkechListener(this);
			hero.setHealListener(this);
			hero.setCurrentHeroPressedListener(this);
		}
	}

	/**
	 * The health bar size follows the hero health bar image, which loadIngameImages stage 6 must
	 * have loaded before heroes are generated.
	 */
	private void calculateHelthBarShow() {

		Constant.HELTH_BAR_HEIGHT = Constant.HERO_HELTH_BAR_IMG.getHeight();
		Constant.CHARACTER_HELTH_BAR_WIDTH = Constant.HERO_HELTH_BAR_IMG
				.getWidth();
	}

	/**
	 * Creates one hero per carried slot i, in HERO_TYPES_PER_LEVEL order. Each hero uses slot i's
	 * GT, effect group, power store and start lane HERO_LANES_AT_START[i], plus the speed for its
	 * type. The position passed to init is the base fence shape's x plus the fence image width
	 * plus HERO_X_PADDINGS[i]. Every hero goes into both playersCharactersVect and herosVect.
	 */
	private Characters generateMultiHeros() {
		calculateHelthBarShow();
		int characterY = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
				Constant.BASE_FENCE_RECT_ID).getX()
				+ Constant.HERO_BASE_FENCE_2_IMG.getWidth();
		Hero returnHero = null;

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
			// Opaque green in ARGB. Enemies made by spawners are drawn with Color.RED instead.
			hero.setColorforPainting(0xFF00FF00);
			playersCharactersVect.addElement(hero);
			herosVect.addElement(hero);
			hero.setPowerHelpListener(helpForAllPowers);
			
			if (i == 0) {
				returnHero = hero;
			}
		}

		return returnHero;
	}

	/**
	 * True when any hero already lists paramHero in its overlap set.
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

	private void removeAllFromOverlappingVect() {
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero) herosVect.elementAt(i))
					.removeHerosOverlapingAtAttackingState();
		}
	}

	/**
	 * Adds to hero's overlap set every hero that no hero lists yet, passing the two caller vectors
	 * through. A hero already listed anywhere is skipped, so none is added twice.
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
	 * Maps a hero type to its class: 0 SwordManHero, 1 ArcherHero, 2 DefenderManHero, 3
	 * FireManHero, 4 StunnerHero, 5 TraperHero, 6 CannanHero. Any other value returns null.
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



	/**
	 * Resumes the current level after a revive without reloading art or regenerating heroes. It
	 * replaces the weapon, effect, coin and draw-list containers, asks the existing characters,
	 * towers and trees to initAtRevive, rebuilds lanes and path limits, re-registers listeners,
	 * and hands over to state 41. The enemy queues, wave counters and diedEnemyCount are left as
	 * they were.
	 */
	public void initAtRevive() throws Exception {
		Constant.CAMERA = new Camera();
		// The shared draw list is emptied first, and addIntoPaintingVector refills it on the next
		// update from the characters that remain.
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

		Constant.HERO_BASE_LEFT_LIMIT = Constant.PLAYER_BASE_WIDTH = firstLaneHandRect
				.getX() + firstLaneHandRect.getWidth();
		Constant.ENEMY_BASE_RIGHT_LIMIT = Constant.WALKING_PATH_RIGHT_LIMIT
				- (3 * baseWidth / 4);

		Constant.TOWER_WIDTH = 0;
		Constant.TOWER_HEIGHT = 0;

		Constant.PLAYER_BASE_START_X = Constant.PLAYER_BASE_WIDTH >> 1;

		Constant.EMENY_BASE_X = Constant.WALKING_PATH_RIGHT_LIMIT
				- (baseWidth >> 1);
		// Read from the old camera mover before it is replaced further down, so a hero revive can
		// resume at the same background position.
		int backgroundX = camBgMoveManager.getBgX();
		wavegenerate.setLaneListener(this);

		Constant.CAMERA_END.reset(0 + Constant.WALKING_PATH_RIGHT_LIMIT);
		Constant.BUILDING_BLOCK_START_CAMERA
				.initCamBuildBlockstart(Constant.PLAYER_BASE_START_X
						+ (Constant.PLAYER_BASE_WIDTH >> 1)
						+ Constant.TOWERS_PADDING
						- ((Constant.SCREEN_WIDTH - (4 * Constant.TOWERS_PADDING + 5 * Constant.TOWER_WIDTH)) >> 1));

		
		// The selected hero gets back the health it had when it was generated.
		currentSelectedHeroRef.setHelth(currentSelectedHeroRef.getLifeAtGeneratn());
		
		EShape healingRect = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
				Constant.ZEAL_HEAL_EFFECT_RECT_ID);

		// Only a base loss rebuilds the base with full castle health. After a hero loss the
		// damaged base is kept.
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

		// After a base loss the view returns to the left start. After a hero loss it stays at the
		// earlier background x.
		if (reviveByBase) {
			
			camBgMoveManager.initBgCameraMover(
					Constant.WALKING_PATH_LEFT_LIMIT +
					(Constant.SCREEN_WIDTH >> 1), 0, false, bg
							.getTotalPathWidth());
			
			
		} else {
			camBgMoveManager.initBgCameraMover(backgroundX, 0, true, bg
					.getTotalPathWidth());
		}
			

		// On its next update, state 41 puts the selected hero back in state 2, starts a right
		// cut-scan after a base revive, switches to 23 and runs one game step.
		setIngameState(41);
	}
	
	/**
	 * Resets both sides' buildings in place through their own initAtRevive.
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
	 * Copies the cooldown step table into BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR. A row is
	 * allocated only the first time, sized like its source row, and later calls copy over that
	 * existing row length.
	 */
	public void fillBasicCoinsPerAlliesOrPowerFps(){
		Constant.BASIC_COINS_USED_PER_TOWER =  CharactersPowersValuesManager.PLAYER_TOWERS_COINS_USED;
		for (int i = 0; i < Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR.length; i++) {
			if (Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i] == null) {
				Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i] = new int[Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[i].length];
			}
			for (int j = 0; j < Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i].length; j++) {
				Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[i][j] = Constant.POWERUP_COOLDOWN_STEP_DOWN_ARR[i][j];
			}
		}
	}
	
	
	/**
	 * Moves the respawn HUD icons into position for the hero type the respawn popup shows.
	 */
	@Override
	public void setWhenOriginalState() {
		heroRespawnShowUi.setXYAtStateChange(respawnPopup.getHeroType());
		
	}
	
	/**
	 * Side effects depend on the new value. States 27 and 30 stop sound channel 0 and refresh the
	 * menu's sound icon. State 27 also banks elapsed gem time and restarts the menu animation.
	 * State 33 centres the victory banner and starts the star count. State 34 prepares the respawn
	 * HUD, and states 39 and 47 let setCameraOnLoseByBase pan again.
	 */
	public static void setIngameState(int st){
		
		// The previous value is overwritten even when st equals the current state, so
		// ingameStatePrev can equal ingameState.
		ingameStatePrev = ingameState;
		ingameState = st;
		if(ingameState == 27||ingameState == 30){
			SoundController.soundStopController(0);
			instance.ingame_menu.setSoundImage();
		}
		if(ingameState == 27){
			
			instance.checkDiffForGemsAddAtHourLogic();
			instance.ingame_menu.resetAnim();
			
			
		}
		if(ingameState == 33){
		
			instance.isWinAds=true;
			// The banner starts centred: a screen height of 720 and an image height of 200 give y
			// 260, which updateVictoryY then moves up.
			instance.victoryY = (Constant.SCREEN_HEIGHT-Constant.VICTORY_IMG.getHeight())>>1;
			instance.victoryControl.initForImage(instance.findStarsCount(), true, (Constant.SCREEN_WIDTH-Constant.VICTORY_IMG.getWidth())>>1,instance.victoryY);
			instance.isVectoryUp = false;
		}else{
			instance.isWinAds=false;
		}
		if(ingameState == 34){
			instance.heroRespawnShowUi.setAtStateChange();
		}
		
		if(ingameState == 47 || ingameState == 39){
			instance.isCamSetForHeroBaseLose= false;
			
		}
	}
	
	
	// Loads the enemy sprites of the level in stages, a few per call
	public void loadAllEnemyGt(int stateCase) {
		// Stage 0 must run first: it loads the level, lists its enemy types and allocates the GT
		// and effect arrays. Stage 1 loads slots 0 and 1 whose type is below 1. Stages 2 and 3
		// continue from zombiesGtLoadCheckCount with types below 4 and below 6. Stages 4 to 8 each
		// load one slot whose type is 6 or more.
		switch (stateCase) {
		case 0:{
			
			// Stage 0 also takes the defender damage percentage for the current upgrades before
			// the level is initialised.
			Constant.PERCENT_BASIC_AFFECT_DEFENDER_DAMAGE =  ZombieCanvas.getInstance().getUpgradeManager().getPercentAffectOnTankForDamagePerUpgrade();
			levelGnrator.initLevelCurr(Constant.CURRENT_LEVEL_COUNT, true);
			
			levelGnrator.getAllEnemyTypesPerLevel();		
			
			EnemyUnitGtEffectGroupArrfillRuntime();
		
		}break;		
			
		case 1:{
			zombiesGtLoadCheckCount=0;
			
			
			for (int i = 0; i < zombiesGtLoadingCountPerTime; i++) {				
				if(i<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[i]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]<1){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i],  Constant.ENEMY_UNITS_GT_PER_LEVEL[i]);
							zombiesGtLoadCheckCount++;
					}
				}
			}
		}break;
	
		case 2:{
			// The loop bound is re-read on every pass and grows with zombiesGtLoadCheckCount, so
			// this stage keeps loading consecutive slots while their types pass the filter. With
			// types {0, 2, 3, 5, 7}, stage 1 loads slot 0, stage 2 loads slots 1 and 2 and then
			// stops at type 5, stage 3 loads slot 3 and stage 4 loads slot 4. Stages 5 to 8 then
			// find the counter at the array length and do nothing.
			for (int i = zombiesGtLoadCheckCount; i < zombiesGtLoadCheckCount+zombiesGtLoadingCountPerTime; i++) {				
				if(i<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[i]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]<4){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i],  Constant.ENEMY_UNITS_GT_PER_LEVEL[i]);
							zombiesGtLoadCheckCount++;
					}
				}
			}
		}break;
		case 3:{
			for (int i = zombiesGtLoadCheckCount; i < zombiesGtLoadCheckCount+zombiesGtLoadingCountPerTime; i++) {				
				if(i<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[i]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]<6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i],  Constant.ENEMY_UNITS_GT_PER_LEVEL[i]);
							zombiesGtLoadCheckCount++;
					}
				}
			}
		}break;
		case 4:{
			
				// A slot whose type is below 6 stops stages 4 to 8 at this point, because the
				// counter moves only when a slot loads.
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 5:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 6:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 7:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){

							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		case 8:{
			
				if(zombiesGtLoadCheckCount<Constant.ENEMY_UNITS_GT_PER_LEVEL.length&&Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]!=null){
					if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]>=6){
							Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount].Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount]], DefenderHeroesMidlet.getInstance()),  true,  true);
							Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[zombiesGtLoadCheckCount] =	loadingEnemyEffectGroup(Constant.ALL_ENEMY_TYPES_PER_LEVEL[zombiesGtLoadCheckCount],  Constant.ENEMY_UNITS_GT_PER_LEVEL[zombiesGtLoadCheckCount]);
							zombiesGtLoadCheckCount++;
					}
				}
			
		}break;
		default:
			break;
		}
		

	}

	
	/**
	 * Copies the hero-selection slots and moves the filled ones to the front, keeping their order.
	 * For {-1, 3, -1, 1}, pass i=0 takes 3 from slot 1 and pass i=1 takes 1 from slot 3, giving
	 * {3, 1, -1, -1}. HERO_TYPES_PER_LEVEL must be at least as long as the selection array.
	 */
	public void doSortHeroTypePerLevelArray() {
		for (int j = 0; j < Constant.HERO_TYPES_AT_HERO_SELECTION.length; j++) {
			Constant.HERO_TYPES_PER_LEVEL[j] = Constant.HERO_TYPES_AT_HERO_SELECTION[j] ;
		}

		// Move the selected heroes to the front, leaving the empty slots (-1) at the end
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length-1; i++) {
			for (int j = i+1; j < Constant.HERO_TYPES_PER_LEVEL.length; j++) {
				if ( Constant.HERO_TYPES_PER_LEVEL[i] == -1
						&& Constant.HERO_TYPES_PER_LEVEL[j] != -1
						) {
					Constant.HERO_TYPES_PER_LEVEL[i] = Constant.HERO_TYPES_PER_LEVEL[j];
					Constant.HERO_TYPES_PER_LEVEL[j] = -1;
				}

				
			}
		}
		
	}
	
	
	

	
	    /**
	     * Resets the power inventory to five heroes by three slots of -1, puts each selected
	     * hero's default power in its slot 0, and saves. HERO_TYPES_PER_LEVEL may hold at most
	     * five entries, the row count here.
	     */
	    public void doFillPower(){
	   
		Constant.POWERS_TYPES_TAKEN_IN_INVENTRY = new int[][]{
				{-1, -1, -1},
				{-1, -1, -1},
				{-1, -1, -1},
				{-1, -1, -1},
				{-1, -1, -1},
		};
		
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if (Constant.HERO_TYPES_PER_LEVEL[i] != -1) {
				Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[i][0] = CharactersPowersValuesManager.HERO_DEFAULT_POWER_TYPE[Constant.HERO_TYPES_PER_LEVEL[i]];
			}
			
		}
		DefenderHeroesMidlet.getInstance().saveAll();
			
	}
	
	
	/**
	 * Staged player-side loading. Stage 0 allocates hero, icon and tree arrays from the compacted
	 * hero slots and carried counts, so loadIngameImages stage 2 must have run. Stages 1 to 5 load
	 * hero slot index - 1, stage 8 the shared effects, stage 9 the power effects, stage 10 the
	 * enemy die effect, stage 11 the zeal GT and stage 12 the zeal effect group that uses it.
	 */
	public void loadAllPlayerGtAndEffects(int index) {
		switch (index) {
		case 0:
			// heroUnitGtEffectGroupArrfillRuntime sets TOTAL_HEROS_CARRIED_PER_LEVEL, which
			// imgArrfillRuntimeForHero reads next, so the two must stay in this order.
			heroUnitGtEffectGroupArrfillRuntime();
			imgArrfillRuntimeForHero();
			treeGtEffectGroupArrfillRuntime();
			break;
			
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			
			// Guards the slot index: with two carried heroes, stages 3 to 5 fail the length test
			// and load nothing.
			if(Constant.HERO_GTS_PER_LEVEL.length >= index && Constant.HERO_GTS_PER_LEVEL[(index-1)] != null){
				Constant.HERO_GTS_PER_LEVEL[(index -1)].Load(GTantra.getFileByteData(CharactersPowersValuesManager.HERO_GT_NAMES_ARR[(Constant.HERO_TYPES_PER_LEVEL[(index-1)])], DefenderHeroesMidlet.getInstance()), true, true);
				Constant.HERO_EFFECTGROUPS_PER_LEVEL[(index -1)] = loadingHerosEffectGroup(Constant.HERO_TYPES_PER_LEVEL[(index-1)], Constant.HERO_GTS_PER_LEVEL[(index-1)]);
			}
			break;
			
		case 6:
		case 7:
			break;
		case 8:
			
			try {
				// Each effect group is parsed while ResourceManager holds the images and GT set
				// just before it. clear() then empties the slots before the next group.
				Constant.HERO_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.HERO_EFFECTS_GROUP, "/hero.effect");
				ResourceManager.getInstance().clear();
				
				Constant.POWERSTART_EFFECTS_GROUP =effectGpLoadForCharactersPorting(Constant.POWERSTART_EFFECTS_GROUP, "/powerStart.effect");
				ResourceManager.getInstance().clear();
				
				Constant.WIN_GT = new GTantra();
				Constant.WIN_GT.Load(GTantra.getFileByteData("/indication.GT", DefenderHeroesMidlet.getInstance()), true, true);
				ResourceManager.getInstance().setGTantraResource(1, Constant.WIN_GT);
				ResourceManager.getInstance().setImageResource(1, Constant.WIN_GT.getModuleImage(13));
				ResourceManager.getInstance().setImageResource(2, Constant.DANGER_IMG.getImage());
				Constant.WIN_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.WIN_EFFECTS_GROUP, "/win.effect");
				ResourceManager.getInstance().clear();

				ResourceManager.getInstance().setImageResource(0, Constant.VICTORY_IMG.getImage());
				Constant.vICTORY_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.vICTORY_EFFECTS_GROUP, "/victory.effect");
				ResourceManager.getInstance().clear();
				
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			
			
			break;

		case 9:
			for (int i = 0; i < Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL.length; i++) {
				
				if(Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i] != null){
					for (int j = 0; j < Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i].length; j++) {
						
						// Only slots that imgArrfillRuntime gave a placeholder, and that belong to
						// a carried hero, are replaced with a loaded group. The hero's own GT
						// supplies the power art.
						if(Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i][j] != null
								&& Constant.HERO_TYPES_PER_LEVEL[i] !=  -1){
							
							Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i][j] = loadingPowerEffectGroup(Constant.POWERS_TYPES_PER_LEVEL[i][j], Constant.HERO_GTS_PER_LEVEL[i], Constant.HERO_TYPES_PER_LEVEL[i]);
						}
					}
				}
			}
			break;
			
		case 10:
			try {
				Constant.ENEMY_DIE_EFFECTGP = effectGpLoadForCharactersPorting(Constant.ENEMY_DIE_EFFECTGP, "/zombies_die.effect");
				ResourceManager.getInstance().clear();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			
			break;
			
		case 11:
			// ZEAL_GT must already exist. Stage 12 then registers it as GT resource 0 before
			// parsing the zeal effect.
			Constant.ZEAL_GT.Load(GTantra.getFileByteData("/zeal.GT", DefenderHeroesMidlet.getInstance()), true, true);
			
			break;
			
		case 12:
			try {
			ResourceManager.getInstance().setImageResource(0, Constant.BG_PLAYER_BASE_SIDE_IMG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constant.HERO_BASE_FENCE_2_IMG.getImage());
			ResourceManager.getInstance().setImageResource(2, Constant.BG_PLAYER_BASE_SIDE_IMG.getImage());
			ResourceManager.getInstance().setImageResource(3, Constant.BG_ENEMY_BASE_SIDE_IMG.getImage());
			
			ResourceManager.getInstance().setGTantraResource(0, Constant.ZEAL_GT);
			Constant.ZEAL_EFFECTS_GROUP = EffectUtil.loadEffectForBg(GTantra.getFileByteData("/zeal.effect", DefenderHeroesMidlet.getInstance()));
			ResourceManager.getInstance().clear();
			
			
			Constant.HERO_DIE_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.HERO_DIE_EFFECTS_GROUP, "/die_hero.effect");
			ResourceManager.getInstance().clear();
			
			
			// The stun effect is loaded only when a StunnerHero (type 4) is carried.
			if(checkIsStunnerPresent()){
				Constant.STUN_EFFECTS_GROUP = effectGpLoadForCharactersPorting(Constant.STUN_EFFECTS_GROUP, "/stunOnEnemy.effect");
				ResourceManager.getInstance().clear();
			}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	
	// Loads the effect with a resolution-specific offset; keeps the old group if loading fails.
	private EffectGroup effectGpLoadForCharactersPorting(EffectGroup gpName, String effName) {
		// The offset passed to loadEffect depends on Resources.getResDirectory(): one fixed value
		// for "lres", another for "mres", none otherwise. On any exception the trace is printed
		// and gpName is returned, so a failed parse keeps the previous group, or yields null when
		// null was passed.
		try {
			if(Resources.getResDirectory().equals("lres")){
				return EffectUtil.loadEffect(GTantra.getFileByteData(effName, DefenderHeroesMidlet.getInstance()), -67);
			}else if(Resources.getResDirectory().equals("mres")){
				return EffectUtil.loadEffect(GTantra.getFileByteData(effName, DefenderHeroesMidlet.getInstance()), -55);
			}else{
				return EffectUtil.loadEffect(GTantra.getFileByteData(effName, DefenderHeroesMidlet.getInstance()));
			}
		
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return gpName;
	}


	/**
	 * Hero type 4 is the StunnerHero class in getHeroGeneratedObjByType.
	 */
	private boolean checkIsStunnerPresent() {
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if(Constant.HERO_TYPES_PER_LEVEL[i] == 4)
				return true;
		}
		
		return false;
	}
	private boolean checkIsStunnerTowerPresent() {
		for (int i = 0; i < Constant.TREE_TYPES_PER_LEVEL.length; i++) {
			if(Constant.TREE_TYPES_PER_LEVEL[i] == 1)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Checks for a SwordManHero (type 0) among the carried heroes, but only while IS_SCORPIAN_HELP
	 * is set. Otherwise it returns false.
	 */
	private boolean isSwordPresent() {
		if(Constant.IS_SCORPIAN_HELP) {
			for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
				if(Constant.HERO_TYPES_PER_LEVEL[i] == 0)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Enemy type 8 is the Crab class in getEnemyObject. True only when the help flag is on, a
	 * sword hero is carried and the level lists that enemy type.
	 */
	private boolean isScorpianSwordPresent() {
		if(Constant.IS_SCORPIAN_HELP && isSwordPresent()) {
			for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
				if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] == 8)
					return true;
			}
		}
		
		return false;
	}


	private int scorpianPresentId() {
		for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
			if(Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] == 8)
				return i;
		}
		
		return -1;
	}


	private int swordPresentId() {
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if(Constant.HERO_TYPES_PER_LEVEL[i] == 0)
				return i;
		}
		
		return -1;
	}
	/**
	 * Loads the help popup with the sword hero's GT and right-walking animation and the type-8
	 * enemy's GT and walking animation, each found by its slot. Any exception is ignored.
	 */
	public void loadScorpianHelpUi(){
		if(isScorpianSwordPresent()){
			
			try {
				scorpianHelp.loadPopupContainers(Constant.HERO_GTS_PER_LEVEL[swordPresentId()], CharactersPowersValuesManager.HERO_WALKING_RIGHT_ANIM_ID_BY_TYPE[Constant.HERO_TYPES_PER_LEVEL[swordPresentId()]], Constant.ENEMY_UNITS_GT_PER_LEVEL[scorpianPresentId()], CharactersPowersValuesManager.ENEMY_WALKING_ANIM_ID_BY_TYPE[Constant.ALL_ENEMY_TYPES_PER_LEVEL[scorpianPresentId()]], true);
			} catch (Exception e) {

			}
			
			
		}
	}
	
	
	
	/**
	 * Loads tree slot treeIndex (0 to 2) when at least that many trees are carried and the type
	 * has a GT or effect name. treeGtEffectGroupArrfillRuntime must have allocated the slot,
	 * because a null slot is skipped.
	 */
	public void loadAllTreeGtEffects(int treeIndex){
		
		switch (treeIndex) {
		case 0:
			if(Constant.TREE_GT_PER_LEVEL.length > treeIndex){
				
				if(Constant.TREE_GT_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_GT_PER_LEVEL[treeIndex].Load(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]], DefenderHeroesMidlet.getInstance()), true, true);
				}
				if(Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] = loadingTreesEffectGroup(Constant.TREE_TYPES_PER_LEVEL[treeIndex], Constant.TREE_GT_PER_LEVEL[treeIndex]);
				}	
			}
			break;
		case 1:
			if(Constant.TREE_GT_PER_LEVEL.length > treeIndex){
				
				if(Constant.TREE_GT_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_GT_PER_LEVEL[treeIndex].Load(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]], DefenderHeroesMidlet.getInstance()), true, true);
				}
				if(Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] = loadingTreesEffectGroup(Constant.TREE_TYPES_PER_LEVEL[treeIndex], Constant.TREE_GT_PER_LEVEL[treeIndex]);
				}	
			}
			break;
		case 2:
			if(Constant.TREE_GT_PER_LEVEL.length > treeIndex){
				
				if(Constant.TREE_GT_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_GT_PER_LEVEL[treeIndex].Load(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_GT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]], DefenderHeroesMidlet.getInstance()), true, true);
				}
				if(Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] != null && CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]] != null){
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex] = loadingTreesEffectGroup(Constant.TREE_TYPES_PER_LEVEL[treeIndex], Constant.TREE_GT_PER_LEVEL[treeIndex]);
				}	
				
			}
			
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * For tree types 0 to 2, registers the tree's GT as resource 0, parses the effect and then
	 * clears the resources. Returns null when the type has no effect name or parsing throws.
	 */
	public EffectGroup loadingTreesEffectGroup(int treeType, GTantra gtTantra) {
		String imageName = CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[treeType];
		EffectGroup effectGroup = null;
		if(imageName != null ){
			
			switch (treeType) {
			case 0:
				ResourceManager.getInstance().setGTantraResource(0, gtTantra);
				
				break;
			case 1:
				ResourceManager.getInstance().setGTantraResource(0, gtTantra);
				
				break;
				
			case 2:
				ResourceManager.getInstance().setGTantraResource(0, gtTantra);
				
				break;
			default:
				break;
			}
			
			try {
				effectGroup = EffectUtil.loadEffect(GTantra.getFileByteData(CharactersPowersValuesManager.TREE_EFFECT_NAMES_ARR[treeType], DefenderHeroesMidlet.getInstance()));
				ResourceManager.getInstance().clear();
				
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return effectGroup;
	}
	
	
	
	/**
	 * Unloads each enemy GT and drops the effect groups, leaving arrays of nulls. The next
	 * loadAllEnemyGt stage 0 allocates new arrays.
	 */
	public void unloadEnemy(){
		if(Constant.ENEMY_UNITS_GT_PER_LEVEL != null){
			for (int i = 0; i < Constant.ENEMY_UNITS_GT_PER_LEVEL.length; i++) {
				if(Constant.ENEMY_UNITS_GT_PER_LEVEL[i] != null){
					Constant.ENEMY_UNITS_GT_PER_LEVEL[i].unload();
					Constant.ENEMY_UNITS_GT_PER_LEVEL[i] = null;
				}
			}
		}
		if(Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL != null){
			for (int i = 0; i < Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL.length; i++) {
				if(Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] != null){
					Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] = null;
				}
			}
		}
	}

	/**
	 * Releases everything the loading stages made for a level: images, the zeal and win GTs, every
	 * per-level GT and effect group, and the popup and help containers. It expects a loaded level,
	 * since WIN_GT and ZEAL_GT are called directly.
	 */
	public void unloadPlayerGtAndImages() {
		Constant.PAUSE_BUTTON.clear();
		Constant.REPLAY_BUTTON.clear();
		Constant.SHOP_BUTTON.clear();

		Constant.HERO_SELECTED_CROSS_IMG.clear();
		Constant.HERO_SELECTED_RING_IMG.clear();
		Constant.HERO_SELECTED_ARROW_HEAD_IMG.clear();

		Constant.DANGER_IMG.clear();
		Constant.VICTORY_IMG.clear();
		Constant.VICTORY_STAR_IMG.clear();
		Constant.RECOMENDED_UPGRADE_IMG.clear();

		Constant.RESPOWN_BAR_1_IMG.clear();
		Constant.RESPOWN_BAR_2_IMG.clear();
		
		Constant.CHESE_IMG.clear();

		// TREE_2_EFFECT_ICON1_IMG is loaded only when a TreeTwo (tree type 2) is carried, so it is
		// cleared only in that case.
		if (isTreeTypePresent()) {
			CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.clear();
		}

		Constant.BG_PLAYER_BASE_SIDE_IMG.clear();
		Constant.BG_ENEMY_BASE_SIDE_IMG.clear();
		Constant.BG_RECURSIVE_IMG.clear();
		Constant.HERO_BASE_FENCE_2_IMG.clear();
		Constant.HERO_BASE_FENCE_RED_2_IMG.clear();
		Constant.BG_BASE_SIDE_DESTROY.clear();
		powerShowUi.cleanUp();
		Constant.HELTH_BAR_BASE_2_IMG.clear();
		Constant.HELTH_BAR_BASE_3_IMG.clear();
		Constant.PERCENT_BAR_IMG.clear();
		Constant.HERO_HELTH_BAR_IMG.clear();
		Constant.ENEMY_HELTH_BAR_IMG.clear();
		Constant.COOLDOWN_HELTH_BAR_IMG.clear();
		Constant.COOLDOWN_BASE_HELTH_BAR_IMG.clear();

		Constant.ENEMY_HERO_BASE_HELTH_BAR_IMG.clear();

		Constant.FB_SHARE_ICON_IMG.clear();
		Constant.FB_SHARE_SELECTION_ICON_IMG.clear();

		Constant.UPGRADE_ICON_IMG.clear();

		Constant.ZEAL_GT.unload();

		if (Constant.PLAYER_UNITS_GT_PER_LEVEL != null) {
			for (int alliesTypeIndex = 0; alliesTypeIndex < Constant.PLAYER_UNITS_GT_PER_LEVEL.length; alliesTypeIndex++) {
				if (Constant.PLAYER_UNITS_GT_PER_LEVEL[alliesTypeIndex] != null) {
					Constant.PLAYER_UNITS_GT_PER_LEVEL[alliesTypeIndex].unload();
					Constant.PLAYER_UNITS_GT_PER_LEVEL[alliesTypeIndex] = null;
				}
				if (Constant.PLAYER_UNITS_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] != null) {
					Constant.PLAYER_UNITS_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] = null;
				}
			}
		}
		if (Constant.TREE_GT_PER_LEVEL != null) { 
			for (int treeType = 0; treeType < Constant.TREE_GT_PER_LEVEL.length; treeType++) {
				if (Constant.TREE_GT_PER_LEVEL[treeType] != null) {
					Constant.TREE_GT_PER_LEVEL[treeType].unload();
					Constant.TREE_GT_PER_LEVEL[treeType] = null;
				}
				if (Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeType] != null) {
					Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeType] = null;
				}
			}
		}
		if (Constant.HERO_GTS_PER_LEVEL != null) {
			for (int heroType = 0; heroType < Constant.HERO_GTS_PER_LEVEL.length; heroType++) {
				if (Constant.HERO_GTS_PER_LEVEL[heroType] != null) {
					Constant.HERO_GTS_PER_LEVEL[heroType].unload();
					Constant.HERO_GTS_PER_LEVEL[heroType] = null;
				}
				if (Constant.HERO_EFFECTGROUPS_PER_LEVEL[heroType] != null) {
					Constant.HERO_EFFECTGROUPS_PER_LEVEL[heroType] = null;
				}
			}
		}
		if (Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL != null) {
			for (int alliesTypeIndex = 0; alliesTypeIndex < Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL.length; alliesTypeIndex++) {
				if (Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] != null) {
					Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[alliesTypeIndex] = null;
				}
			}
		} 
		Constant.WIN_GT.unload();
		Constant.WIN_GT = null;
		Constant.HERO_EFFECTS_GROUP = null;
		Constant.POWERSTART_EFFECTS_GROUP = null;
		Constant.ENEMY_DIE_EFFECTGP = null;
		Constant.ZEAL_EFFECTS_GROUP = null;
		Constant.STUN_EFFECTS_GROUP = null;
		Constant.HERO_DIE_EFFECTS_GROUP = null;
		Constant.WIN_EFFECTS_GROUP = null;
		Constant.vICTORY_EFFECTS_GROUP = null;
		Constant.ZEAL_EFFECTS_GROUP = null;
		scorpianHelp.cleanUp();
		ingame_menu.cleanUpContainer();
		winPopup.cleanupContainer();
		respawnPopup.cleanUpContainer();
		losePopup.cleanupContainer();
		helpBox.cleanUp();
	 
	}
 
	/**
	 * Returns null without loading when the enemy type has no effect name. Types 0 to 8 register
	 * gt as GT resource 0 first. The effect is parsed with a null fallback, so a failed parse also
	 * returns null.
	 */
	public EffectGroup loadingEnemyEffectGroup(int alliesTypeIndex, GTantra gt) {
		EffectGroup effectEnemy = null;
		String effectName = CharactersPowersValuesManager.ENEMY_CHARACTER_EFFECT_NAMES_ARR[alliesTypeIndex];
		if (effectName == null) {
			return null;

		}
		switch (alliesTypeIndex) {

		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 1:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 2:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 3:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 4:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 5:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 6:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 7:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 8:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;

		}

		try {
			effectEnemy = (EffectGroup) effectGpLoadForCharactersPorting(effectEnemy,
					CharactersPowersValuesManager.ENEMY_CHARACTER_EFFECT_NAMES_ARR[alliesTypeIndex]);
			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return effectEnemy;

	}

	/**
	 * Same pattern for heroes: types 0 to 6 register gt as resource 0. A missing name or a failed
	 * parse gives null.
	 */
	public EffectGroup loadingHerosEffectGroup(int heroTypeIndex, GTantra gt) {
		EffectGroup effectHero = null;
		String effectName = CharactersPowersValuesManager.HERO_EFFECT_NAMES_ARR[heroTypeIndex];
		if (effectName == null) {
			return null;
		}
		switch (heroTypeIndex) {

		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 1:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 2:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 3:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 4:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 5:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		case 6:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;

		}

		try {
			effectHero = (EffectGroup) effectGpLoadForCharactersPorting(effectHero,
					CharactersPowersValuesManager.HERO_EFFECT_NAMES_ARR[heroTypeIndex]);
			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return effectHero;
	}

	/**
	 * Dispatches on hero type to the matching loader. The loaders look up the name at
	 * POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex], and in each of them only power index 0
	 * registers gt as GT resource 0 before parsing.
	 */
	public EffectGroup loadingPowerEffectGroup(int effetEnemyIndex, GTantra gt, int alliesType) {
		EffectGroup effectGroup = null;
		if (CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[effetEnemyIndex] == null) {
			return null;
		}
		switch (alliesType) {

		case 0:
			effectGroup = loadPowerOfSwordManHero(effetEnemyIndex, alliesType, gt);
			break;
		case 1:
			effectGroup = loadPowerOfArcherHero(effetEnemyIndex, alliesType, gt);
			break;
		case 2:
			effectGroup = loadPowerOfDefenderHero(effetEnemyIndex, alliesType, gt);
			break;
		case 3:
			effectGroup = loadPowerOfFireHero(effetEnemyIndex, alliesType, gt);
			break;
		case 4:
			effectGroup = loadPowerOfStunnererHero(effetEnemyIndex, alliesType, gt);
			break;
		case 5:
			effectGroup = loadPowerOfTraperHero(effetEnemyIndex, alliesType, gt);
			break;
		case 6:
			effectGroup = loadPowerOfCannanHero(effetEnemyIndex, alliesType, gt);
			break;
		}

		return effectGroup;
	}

	public EffectGroup  loadPowerOfArcherHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	public EffectGroup  loadPowerOfSwordManHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}
	public EffectGroup  loadPowerOfStunnererHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}
	public EffectGroup  loadPowerOfCannanHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return artPower;

	}

	public EffectGroup  loadPowerOfTraperHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	public EffectGroup  loadPowerOfFireHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;

		String effectName = CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex];
		if (effectName == null) {
			return null;
		}
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	public EffectGroup  loadPowerOfDefenderHero(int effetEnemyIndex, int alliesType, GTantra gt) {
		EffectGroup artPower = null;
		switch (effetEnemyIndex) {
		case 0:
			ResourceManager.getInstance().setGTantraResource(0, gt);
			break;
		}
		try {

			artPower = (EffectGroup) effectGpLoadForCharactersPorting(artPower,
					CharactersPowersValuesManager.POWERUP_EFFECT_NAMES[alliesType][effetEnemyIndex]);

			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return artPower;

	}

	/**
	 * Compacts each hero's inventory row into POWERS_TYPES_PER_LEVEL and counts it. A row {-1, 4,
	 * 2} writes 4 and 2 into positions 0 and 1 and sets the count to 2, while entries past the
	 * count keep earlier values. Trees are compacted the same way into TREE_TYPES_PER_LEVEL.
	 */
	public void countAlliesTypesPowersCarriedPerLevel() {
		for (int i = 0; i < Constant.TOTAL_POWER_CARRIED_PER_LEVEL.length; i++) {
			Constant.TOTAL_POWER_CARRIED_PER_LEVEL[i] = 0;
		}
		for (int alliesCarried = 0; alliesCarried < Constant.POWERS_TYPES_TAKEN_IN_INVENTRY.length; alliesCarried++) {
			for (int invSlotNumber = 0; invSlotNumber < Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[alliesCarried].length; invSlotNumber++) {
				if (Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[alliesCarried][invSlotNumber] != -1) {
					Constant.POWERS_TYPES_PER_LEVEL[alliesCarried][Constant.TOTAL_POWER_CARRIED_PER_LEVEL[alliesCarried]] = Constant.POWERS_TYPES_TAKEN_IN_INVENTRY[alliesCarried][invSlotNumber];
					Constant.TOTAL_POWER_CARRIED_PER_LEVEL[alliesCarried]++;

				}

			}
		}
		Constant.TOTAL_TREES_CARRIED_PER_LEVEL = 0;
		for (int i = 0; i < Constant.TREE_TYPES_TAKEN_IN_INVENTRY.length; i++) {
			if (Constant.TREE_TYPES_TAKEN_IN_INVENTRY[i] != -1) {
				Constant.TREE_TYPES_PER_LEVEL[Constant.TOTAL_TREES_CARRIED_PER_LEVEL] = Constant.TREE_TYPES_TAKEN_IN_INVENTRY[i];
				Constant.TOTAL_TREES_CARRIED_PER_LEVEL++;
			}
		}
	}

	/**
	 * Builds icon arrays sized by the counts just computed. Power icons come from
	 * POWER_TYPES_ICONS_IMG[heroType][powerType], so HERO_TYPES_PER_LEVEL must already be
	 * compacted. Each power type that is not -1 then gets a placeholder EffectGroup, which
	 * loadAllPlayerGtAndEffects stage 9 replaces with the loaded group.
	 */
	public void imgArrfillRuntime() {
		countAlliesTypesPowersCarriedPerLevel();
		Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_POWER_CARRIED_PER_LEVEL.length][];
		for (int arrIndex = 0; arrIndex < Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL.length; arrIndex++) {
			Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL[arrIndex] = new ImageLoadInfo[Constant.TOTAL_POWER_CARRIED_PER_LEVEL[arrIndex]];
			for (int secondArrIndex = 0; secondArrIndex < Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL[arrIndex].length; secondArrIndex++) {
				Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL[arrIndex][secondArrIndex] = CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[Constant.HERO_TYPES_PER_LEVEL[arrIndex]][Constant.POWERS_TYPES_PER_LEVEL[arrIndex][secondArrIndex]];
			}
		}
		// Trees Icon Imgs
		Constant.TREE_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];
		Constant.TREE_TYPES_ICONS_LOCK_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.TREE_TYPES_ICONS_IMG_PER_LEVEL.length; index++) {
			Constant.TREE_TYPES_ICONS_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[Constant.TREE_TYPES_PER_LEVEL[index]];
			Constant.TREE_TYPES_ICONS_LOCK_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.TREE_TYPES_ICONS_LOCK_IMG_ARRAY[Constant.TREE_TYPES_PER_LEVEL[index]];
		}

		// Power Effect groups
		Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.TOTAL_POWER_CARRIED_PER_LEVEL.length][];
		for (int i = 0; i < Constant.POWERS_TYPES_PER_LEVEL.length; i++) {
			if (Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i] == null) {
				Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i] = new EffectGroup[Constant.POWERS_TYPES_PER_LEVEL[i].length];
			}
			for (int j = 0; j < Constant.POWERS_TYPES_PER_LEVEL[i].length; j++) {
				if (Constant.POWERS_TYPES_PER_LEVEL[i][j] != -1) {
					Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[i][j] = new EffectGroup();
				}
			}
		}

	}

	/**
	 * Both icon arrays follow the compacted hero order, so icon index i matches hero slot i.
	 */
	public void imgArrfillRuntimeForHero() {
		Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL.length; index++) {
			Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[Constant.HERO_TYPES_PER_LEVEL[index]];
		}

		Constant.HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL = new ImageLoadInfo[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL.length; index++) {
			Constant.HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL[index] = CharactersPowersValuesManager.HERO_TYPES_ICONS_LOCKED_IMG[Constant.HERO_TYPES_PER_LEVEL[index]];
		}

	}

	/**
	 * Both arrays are sized by TOTAL_TREES_CARRIED_PER_LEVEL, and the loop walks only that many
	 * entries of TREE_TYPES_PER_LEVEL, so the tail that countAlliesTypesPowersCarriedPerLevel
	 * does not reset is ignored.
	 */
	public void treeGtEffectGroupArrfillRuntime() {
		// Trees Gts
		Constant.TREE_GT_PER_LEVEL = new GTantra[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];

		Constant.TREE_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.TOTAL_TREES_CARRIED_PER_LEVEL];
		for (int index = 0; index < Constant.TOTAL_TREES_CARRIED_PER_LEVEL; index++) {
			if (Constant.TREE_TYPES_PER_LEVEL[index] != -1) {
				Constant.TREE_GT_PER_LEVEL[index] = new GTantra();
				Constant.TREE_EFFECTGROUPS_PER_LEVEL[index] = new EffectGroup();
			}
		}

	}

	
	/**
	 * Counts carried heroes, sizes the GT and effect arrays to that count and fills slot i for
	 * each filled type. Because slots are indexed by position, every -1 entry must sit after the
	 * filled ones, as doSortHeroTypePerLevelArray leaves them.
	 */
	public void heroUnitGtEffectGroupArrfillRuntime() {
		Constant.TOTAL_HEROS_CARRIED_PER_LEVEL = 0;
		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if (Constant.HERO_TYPES_PER_LEVEL[i] != -1) {
				Constant.TOTAL_HEROS_CARRIED_PER_LEVEL++;
			}
		}
		Constant.HERO_GTS_PER_LEVEL = new GTantra[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];
		Constant.HERO_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.TOTAL_HEROS_CARRIED_PER_LEVEL];

		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {
			if (Constant.HERO_TYPES_PER_LEVEL[i] != -1) {
				Constant.HERO_GTS_PER_LEVEL[i] = new GTantra();
				Constant.HERO_EFFECTGROUPS_PER_LEVEL[i] = new EffectGroup();

			}
		}
	}

    /**
     * Enemies follow the same pattern: the arrays are sized by the number of types that are not -1
     * and filled by position. ALL_ENEMY_TYPES_PER_LEVEL is therefore expected to hold its -1
     * entries only after the real ones.
     */
    public void EnemyUnitGtEffectGroupArrfillRuntime() {

        Constant.ENEMY_TYPE_COUNT_PER_LEVEL = findEnemyTypeCountPerLevel();
        Constant.ENEMY_UNITS_GT_PER_LEVEL = new GTantra[Constant.ENEMY_TYPE_COUNT_PER_LEVEL];
        Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL = new EffectGroup[Constant.ENEMY_TYPE_COUNT_PER_LEVEL];

        for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
            if (Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] != -1) {
                Constant.ENEMY_UNITS_GT_PER_LEVEL[i] = new GTantra();
                Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[i] = new EffectGroup();
            }
        }
    }

    public int findEnemyTypeCountPerLevel() {

        int count = 0;
        for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
            if (Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] != -1) {
                count++;
            }
        }
        return count;

    }

	/**
	 * Integer division binds before + 1. Level 3 gives 3/5 + 1 = 1, which is odd, so 1; level 7
	 * gives 1 + 1 = 2, which is even, so 0. The result alternates every five levels.
	 */
	public int getBgType() {
		int levelfor = Constant.CURRENT_LEVEL_COUNT;
		int condihteesOf = 5;
		int result =(levelfor / condihteesOf+1);

		if (result % 2 == 0) {
			return 0;
		} else {
			return 1;
		}

	}

	
	public boolean isTreeTypePresent() {
		for (int i = 0; i < Constant.TREE_TYPES_PER_LEVEL.length; i++) {
			if (Constant.TREE_TYPES_PER_LEVEL[i] == 2) {
				return true;
			}
		}
		return false;
	}
	


	/**
	 * Alternates every two levels: levels 0 and 1 give 0, levels 2 and 3 give 1, and levels 4 and
	 * 5 give 0 again.
	 */
	@Override
	public int getBgIndxForTheam() {
		int levelfor = Constant.CURRENT_LEVEL_COUNT;
		int condihteesOf = 2;

		if ((levelfor / condihteesOf) % 2 == 0) {
			return 0;
		} else {
			return 1;
		}
	}
	

	/**
	 * Points the three background images at the theme chosen by getBgIndxForTheam, so the
	 * loadImage calls in stage 1 load that theme.
	 */
	private void resetRequiredBG() {
		int indexTheamImages = getBgIndxForTheam();
		Constant.BG_PLAYER_BASE_SIDE_IMG = null;
		Constant.BG_ENEMY_BASE_SIDE_IMG = null;
		Constant.BG_RECURSIVE_IMG = null;
		Constant.BG_PLAYER_BASE_SIDE_IMG = Constant.BG_PLAYER_BASE_SIDE_ARR[indexTheamImages];
		Constant.BG_ENEMY_BASE_SIDE_IMG = Constant.BG_ENEMY_BASE_SIDE_ARR[indexTheamImages];
		Constant.BG_RECURSIVE_IMG = Constant.BG_RECURSIVE_ARR[indexTheamImages];

	}

	// loads the images that belong to the given loading step
	public void loadIngameImages(int state) throws Exception {
		// Stage 2 also sorts the hero slots, fills default powers (which saves) and builds the
		// icon arrays, so later player loading stages depend on it. Stages 4 and 5 have no case
		// and load nothing.
		switch (state) {
		case 0:
			
			Constant.HERO_SELECTED_RING_IMG.loadImage();
			Constant.HERO_SELECTED_CROSS_IMG.loadImage();
			Constant.HERO_SELECTED_ARROW_HEAD_IMG.loadImage();
			
			Constant.DANGER_IMG.loadImage();
			Constant.VICTORY_IMG.loadImage();
			Constant.VICTORY_STAR_IMG.loadImage();
			Constant.RECOMENDED_UPGRADE_IMG.loadImage();
			Constant.RESPOWN_BAR_1_IMG.loadImage();
			Constant.RESPOWN_BAR_2_IMG.loadImage();
	
			Constant.CHESE_IMG.loadImage();
			
			break;
		case 1:
			try {
				// A failure while loading the power popup containers is ignored.
				powerShowUi.loadExitPopupContainers();
			} catch (Exception e) {
			}
			
			
			resetRequiredBG();
			
			Constant.BG_PLAYER_BASE_SIDE_IMG.loadImage();
			Constant.BG_ENEMY_BASE_SIDE_IMG.loadImage();
			Constant.BG_RECURSIVE_IMG.loadImage();
			Constant.HERO_BASE_FENCE_2_IMG.loadImage();
			Constant.HERO_BASE_FENCE_RED_2_IMG.loadImage();

			Constant.BG_BASE_SIDE_DESTROY.loadImage();
			
			break;
		case 2:

			Constant.PAUSE_BUTTON.loadImage();
			Constant.REPLAY_BUTTON.loadImage();
			Constant.SHOP_BUTTON.loadImage();
			ingame_menu.loadIngameMenu();

			// Sorting comes before doFillPower and imgArrfillRuntime, which index by compacted
			// hero slots.
			doSortHeroTypePerLevelArray();
			doFillPower();
			imgArrfillRuntime();
			
			break;
		case 3:
			
			if (isTreeTypePresent()) {
				CharactersPowersValuesManager.TREE_2_EFFECT_ICON1_IMG.loadImage();
			}
			
			break;
		case 6:
			
			Constant.HELTH_BAR_BASE_2_IMG.loadImage();
			Constant.HELTH_BAR_BASE_3_IMG.loadImage();
			Constant.PERCENT_BAR_IMG.loadImage();
			Constant.UPGRADE_ICON_IMG.loadImage();
			Constant.FB_SHARE_ICON_IMG.loadImage();
            Constant.FB_SHARE_SELECTION_ICON_IMG.loadImage();
			
			Constant.HERO_HELTH_BAR_IMG.loadImage();
			Constant.ENEMY_HELTH_BAR_IMG.loadImage();
			Constant.COOLDOWN_HELTH_BAR_IMG.loadImage();
			Constant.COOLDOWN_BASE_HELTH_BAR_IMG.loadImage();
			Constant.ENEMY_HERO_BASE_HELTH_BAR_IMG.loadImage();
			
			break;

		
		default:
			break;
		}
	}



	/**
	 * Steps by 15 degrees and wraps: 330 becomes 345, and 345 becomes 0 because 360 is not below
	 * 360, giving 24 positions.
	 */
	public void updatevictoryTimeFrameRotatingAngle() {
		if (this.victoryTimeFrameRotatingAngle + 15 < 360) {
			this.victoryTimeFrameRotatingAngle += 15;
		} else {
			this.victoryTimeFrameRotatingAngle = 0;
		}
	}
	/**
	 * The background's notification is painted in every state except the popup, menu and
	 * end-of-level states listed.
	 */
	public void paintBloodNotificationAtBase(Canvas canvas, Paint paint) {
		if (getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 38
				&& getIngameState() != 43
				&& getIngameState() != 24
				&& getIngameState() != 25
				&& getIngameState() != 33
				&& getIngameState() != 34
				&& getIngameState() != 39
				&& getIngameState() != 40) {
			bg.paintNotification(canvas, paint);
		}
	}

	/**
	 * Paints back to front: a black clear, the background, the notification hooks, and both lane
	 * sets clipped with the bounds computed in updateEngin. Then comes the state layer, then the
	 * upper HUD, pointing hand, pause button, help boxes and arrows as each state allows, and
	 * finally the camera mover.
	 */
	public void paintEngin(Canvas canvas, Paint paint) {
		paint.setColor(Color.BLACK);
		GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH,
				Constant.SCREEN_HEIGHT, canvas, paint);

		bg.paintBg(canvas, paint);
		
		 paintBloodNotificationAtHero(canvas, paint);
        paintPressedNotification(canvas, paint);
		
		allWalkLanes.paint(canvas, paint, enemyBaseYForClip, playerBaseXForClip);
		allNomanLanes.paint(canvas, paint, enemyBaseYForClip, playerBaseXForClip);

		// Every state paints the characters first. The lose and win popups and state 40 dim the
		// scene with alpha 0xAA, and state 33 dims after its HUDs, just before the victory
		// display.
		switch (ZombieEngin.ingameState) {

		case 23:

			paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
			
			
			heroRespawnShowUi.paintHeroBottomHud(paint, canvas);
			paintBoarderForPowerAndAlliceAndTower(canvas, paint);
			
			powerShowUi.paintPopup(canvas, paint);
			
			if (helpBox.blinkBoxPaintCondiAtHelp() ) {
				BlinkingMessenger.getInstance().paint(canvas, paint);
			}
			
			break;
		case 24:

			paintAllCharacters(canvas, paint);

			paint.setColor(0xAA000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, canvas, paint);

			losePopup.paintLoseMenu(canvas, paint);
			Constant.MENU_GFONT_FIRST.setColor(20);
			// The lose caption, localised string 117, is centred and placed LOST_PADDING above the
			// coin container that resetGameOverPopup fetched.
			Constant.MENU_GFONT_FIRST.drawString(
					canvas,
					Constant.LOCALIZATION_MANAGER.getStringFromTextVector(117),
					((Constant.SCREEN_WIDTH - Constant.MENU_GFONT_FIRST
							.getStringWidth(Constant.LOCALIZATION_MANAGER
									.getStringFromTextVector(117))) >> 1),
					Util.getActualY(loseCoinsContainer)
							- Constant.MENU_GFONT_FIRST
									.getStringHeight(Constant.LOCALIZATION_MANAGER
											.getStringFromTextVector(117))
							- Constant.LOST_PADDING, 0, paint);

			break;

		case 25:

			paintAllCharacters(canvas, paint);

			paint.setColor(0xAA000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, canvas, paint);

			winPopup.paintWinMenu(canvas, paint);

			break;

		case 26:
			paintAllCharacters(canvas, paint);
			break;

		case 27:
			paintAllCharacters(canvas, paint);

			ingame_menu.paintIngameMenu(canvas, paint);
			break;


		case 28:
			paintAllCharacters(canvas, paint);
			break;

		case 29:
			paintAllCharacters(canvas, paint);
			bottomHud.painBottomHud(canvas, paint);
			heroRespawnShowUi.paintHeroBottomHud(paint, canvas);
			paintBoarderForPowerAndAlliceAndTower(canvas, paint);
			break;

		case 30:
			paintAllCharacters(canvas, paint);
			break;

		case 31:
			paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
			break;

		case 32:

			paintAllCharacters(canvas, paint);
			bottomHud.painBottomHud(canvas, paint);

			break;

		case 33:

            paintAllCharacters(canvas, paint);

            bottomHud.painBottomHud(canvas, paint);

            heroRespawnShowUi.paintHeroBottomHud(paint, canvas);

        paint.setColor(0xAA000000);
		GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
				Constant.SCREEN_HEIGHT, canvas, paint);

                victoryControl.paint(canvas, paint);
			
			break;

		case 34:
			paintAllCharacters(canvas, paint);

			respawnPopup.paintMenu(canvas, paint);

			break;
		case 35:
			paintAllCharacters(canvas, paint);
			heroRespawnShowUi.paintDraggIcon(paint, canvas, respawnPopup.getHeroType());
			respawnPopup.paintDragg(paint, canvas);
			
			break;

			
		case 36:
		
			paintAllCharacters(canvas, paint);
			
            break;
		case 37:
			paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
			
			break;

		case 38:
			paintAllCharacters(canvas, paint);
			
			break;

		case 39:
			paintAllCharacters(canvas, paint);
			paintBaseUpLayering(canvas, paint);
			
			break;

		case 40:
			paintAllCharacters(canvas, paint);

			paint.setColor(0xAA000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
					Constant.SCREEN_HEIGHT, canvas, paint);
			break;

		case 41:
			paintAllCharacters(canvas, paint);
            paintBoarderForPowerAndAlliceAndTower(canvas, paint);

			break;

		case 43:
			paintAllCharacters(canvas, paint);
			paintBaseUpLayering(canvas, paint);

			break;

		case 44:

                paintAllCharacters(canvas, paint);
                cutScanBlackBox.paintCutScanBox(canvas, paint);
			
			break;

		case 46:
			paintAllCharacters(canvas, paint);
            paintBoarderForPowerAndAlliceAndTower(canvas, paint);

			break;
		case 47:
                paintAllCharacters(canvas, paint);

			bottomHud.painBottomHud(canvas, paint);
            heroRespawnShowUi.paintHeroBottomHud(paint, canvas);
			
			break;

            case 48:
                paintAllCharacters(canvas, paint);
                scorpianHelp.paintPopup(canvas,paint);
                break;

		default:
			break;
		}

        // State 25 paints the upper HUD with its first flag false. Every other state except 44,
        // 46, 24 and 40 paints it with both flags true.
        if(getIngameState() == 25){
            upperHud.paintUpperHud(canvas, paint, false, true);

        } else if(getIngameState() != 44 &&
				getIngameState() != 46) {

            if (ZombieEngin.ingameState != 24 &&
                    ZombieEngin.ingameState != 40)
                upperHud.paintUpperHud(canvas, paint, true, true);
        }
		
		// The pointing hand is hidden in end, popup, menu, revive and cut-scene states.
		if(ZombieEngin.ingameState != 43
				&& ZombieEngin.ingameState != 39
				&& ZombieEngin.ingameState != 25
				&& ZombieEngin.ingameState != 24
				&& ZombieEngin.ingameState != 40
				&& ZombieEngin.ingameState != 41
				&& ZombieEngin.ingameState != 27
				&& ZombieEngin.ingameState != 28
				&& ZombieEngin.ingameState != 30
				&& getIngameState() != 44
				&& getIngameState() != 46
                && getIngameState() != 34) {
			// getGateXWhenInScreen returns 0 when the gate is off screen, and gateInScreen() tells
			// the hand whether that x applies.
			baseShowingHand.paintHand(canvas, paint, getGateXWhenInScreen(),
					gateInScreen());
		}

		// The pause button is drawn only in play-like states, under the upper HUD at the right
		// edge.
		if (getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 25
				&& getIngameState() != 26
				&& getIngameState() != 31
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 38
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44
				&& getIngameState() != 46) {

			// painting pause button
			GraphicsUtil.drawBitmap(
					canvas,
					Constant.PAUSE_BUTTON.getImage(),
					Constant.SCREEN_WIDTH
							- Constant.PAUSE_BUTTON.getWidth()
							- Constant.INGAME_ARROW_X_PADDING,
					upperHud.getUpperHudTotalHeight(), 5);
		}

				// Help boxes draw outside the menu, popup, victory, revive and cut-scene states.
				if (getIngameState() != 27
						&& getIngameState() != 28
						&& getIngameState() != 30
						&& getIngameState() != 24
						&& getIngameState() != 40
						&& getIngameState() != 41
						&& getIngameState() != 25
						&& getIngameState() != 32
						&& getIngameState() != 33
						&& getIngameState() != 38
						&& getIngameState() != 36
						&& getIngameState() != 37
						&& getIngameState() != 43
						&& getIngameState() != 44
				) {

                    helpBox.paintHelp(canvas, paint);
                    helpForAllPowers.paintHelp(canvas, paint);

				}
		
		if(ZombieEngin.ingameState==23){
			paintArrowAtHelthBarForHelth(canvas, paint);
		}
		
		if(ZombieEngin.ingameState==23
				|| ZombieEngin.ingameState==46){
			paintArrowForPowerAndAlliceAndTower(canvas, paint);
		}
		
		// The camera mover paints last, above every HUD.
		camBgMoveManager.paint(canvas, paint);
	}

	private boolean gateInScreen() {
		PlayerBase playerBase = (PlayerBase) playerBaseGeneranFactory;
		if (playerBase.gateInScreen()) {
			return true;
		}
		return false;
	}

	
	/**
	 * In states 39 and 43 after a base loss, paintAllCharacters leaves the player base out, and
	 * this draws it after the characters.
	 */
	private void paintBaseUpLayering(Canvas canvas, Paint paint) {
		if (reviveByBase) {
			PlayerBase playerBase = (PlayerBase) playerBaseGeneranFactory;
			playerBase.drawBuildingOrTower(canvas, paint);
		}
	}
	


	private int getGateXWhenInScreen() {
		PlayerBase playerBase = (PlayerBase) playerBaseGeneranFactory;
		if (gateInScreen()) {
			return playerBase.getGateXInScreen();
		} else {
			return 0;
		}
	}
	
	
	/**
	 * Paints only the last tree tile. An empty treeTilesVect makes elementAt throw.
	 */
	public void paintTilex(Canvas canvas, Paint paint) {
		((TreeTile) treeTilesVect.elementAt(treeTilesVect.size() - 1)).paint(
				canvas, paint);
	}
	
	
	/**
	 * && binds before ||, so the counter advances while the pointer is down or, after release,
	 * until it reaches isPointerPressedFPS.
	 */
	public void paintPressedNotification(Canvas canvas, Paint paint) {
		
		if ((isPointerPressedCounter != -1) && (isPointerPressedCounter < isPointerPressedFPS) || this.isPointerPressed) {
			camBgMoveManager.getBgX();
			isPointerPressedCounter++;
		}
	}

	
	/**
	 * Draws three nested yellow outlines over the right half, each inset by one more pixel. The
	 * flag flips whenever the shared counter is a multiple of 3, then the counter is reset to 0
	 * and incremented. It therefore flips on the first call and then on every third call.
	 */
	public void paintRightHalfBorder(Canvas canvas, Paint paint) {
		if (isRightLeftMovingBlinkShown) {

			paint.setColor(0xFFFFEA00);
			for (int i = 0; i < 3; i++) {
				GraphicsUtil
						.drawRect(
								(Constant.SCREEN_WIDTH >>1 ) + i,
								i,
								(Constant.SCREEN_WIDTH >>1)  - i * 2,
								Constant.SCREEN_HEIGHT - i
										* 2, canvas, paint);
			}
		}

		if (rightLeftMovingBlinkShowCounter % 3 == 0) {
			isRightLeftMovingBlinkShown = !isRightLeftMovingBlinkShown;
			rightLeftMovingBlinkShowCounter = 0;
		}
		rightLeftMovingBlinkShowCounter++;
	}

	public void paintLeftHalfBorder(Canvas canvas, Paint paint) {
		if (isRightLeftMovingBlinkShown) {
			// -5632 is 0xFFFFEA00 written as a signed int, the same colour as the right border.
			paint.setColor(-5632);
			for (int i = 0; i < 3; i++) {
				GraphicsUtil.drawRect(i, i, (Constant.SCREEN_WIDTH >> 1) - (2 * i), Constant.SCREEN_HEIGHT - (2 * i), canvas, paint);
			}
		}
		if (rightLeftMovingBlinkShowCounter % 3 == 0) {
			isRightLeftMovingBlinkShown = !isRightLeftMovingBlinkShown;

			rightLeftMovingBlinkShowCounter = 0;
		}

		rightLeftMovingBlinkShowCounter++;
	}

	public void resetMovingBorderBlinkCounter() {
		isRightLeftMovingBlinkShown = true;
		rightLeftMovingBlinkShowCounter = 0;
	}

	/**
	 * True while either help system pauses the game. Most of updateEngin and updateAll then stand
	 * still.
	 */
	public boolean checkHelpPauseUpdateCondi() {
		if(helpBox.isGamePausedForHelp()){
			return true;
		}
		if(helpForAllPowers.isGamePausedForHelp()){
			return true;
		}
		return false;
	}
	
	/**
	 * False while either help blocks normal pointer handling, which stops state 23's press and
	 * release logic.
	 */
	public boolean checkHelpPointerHandleCondi() {
		if(helpBox.isGameNotHandlePointerForHelp()){
			return false;
		}
		if(helpForAllPowers.isGameNotHandlePointerForHelp()){
			return false;
		}
		return true;
	}
	
	/**
	 * True when any hero of the same type as the given hero is using its jumping attack power.
	 */
	@Override
	public boolean isHeroAttackPowerUsingWithJump(Hero hero) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero charc = (Hero) herosVect.elementAt(i);
			if(charc.getCharType() == hero.getCharType()){
				if(charc.isHeroAttackPowerUsingWithJump()){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Fallback win check, run on every update in any state. Once patchCounter reaches patchCheck
	 * (60) qualifying frames, it runs the same win sequence as checkLevelWin unless a popup, end
	 * sequence or help state is showing, and then enters state 33.
	 */
	public void patchFunForWinScreen() {
		if (opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty()
				&& enemyCharactersGenerationVectLane2.isEmpty() && enemyCharactersGenerationVectLane3.isEmpty()
				&& levelGnrator.isAllCharacterWavesFinished()) {
			patchCounter++;
		}

		if (patchCounter >= patchCheck) {

			// no win screen while one of these states is showing
			if (ingameState != 24 && ingameState != 40 && ingameState != 43 && ingameState != 38
					&& ingameState != 39 && ingameState != 27 && ingameState != 28 && ingameState != 30
					&& ingameState != 33 && ingameState != 34 && ingameState != 48 && ingameState != 47
					&& ingameState != 35 && ingameState != 25) {
				if (opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty()
						&& levelGnrator.isAllCharacterWavesFinished()) {
					// Win sequence: the hero's win animation, the once-only gem payout, the level
					// unlock, and stars kept only if better than the stored best. Then come the
					// unlock checks and a save, and the win popup is prepared before the victory
					// state starts.
					currentSelectedHeroRef.setWinAnim();
					goldCoinsAddedAtWin();
					increaseTotalPlayedLevels();

					int starsCollected = findStarsCount();
					ScoreStore scoreStore = ((ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT));
					scoreStore.increseWinRepeatCount();
					if (starsCollected > scoreStore.getPerLevelStarsCollected()) {
						scoreStore.setPerLevelStarsCollected(starsCollected);
						
					}

					ZombieCanvas.getInstance().callAllOpenChecking();
					saveRMSData();
					ZombieCanvas.getInstance().setHeroDiscribDoneAfterWin();
					try{
						winPopup.loadWinContainers();
						}catch (Exception e) {
						}
					winPopup.resetWinPopup(starsCollected, 0);
					winCoinsContainer = winPopup.getCoinsShowingContainer();
					winSoundSet();
					heroForceFullOnEarth();
					setIngameState(33);
				}
			}
		}
	}

	/**
	 * Updates only the first player character, the slot-0 hero from generateMultiHeros, while the
	 * hero-moving help of state 46 runs.
	 */
	public void updateHeroOnlyAtFirstLevelHeroHelp() {

		for (int i = 0; i < playersCharactersVect.size(); i++) {
			if (i == 0) {
				Characters chars = (Characters) playersCharactersVect.elementAt(i);

				chars.update(checkAnyHeroMoving(), playerWeaponVect, opponentsCharactersVect, opponentsTowersVect,
						coinsVector);
			}
		}
	}
	
	/**
	 * Stops a fixed set of sound channels if they are still playing, so none carries over into a
	 * new or revived level.
	 */
	public void stopAllSoundsAtInit() {
		if (SoundManager.getInstance().isPlaying(28)) {
			SoundController.soundStopController(28);
		}
		if (SoundManager.getInstance().isPlaying(32)) {
			SoundController.soundStopController(32);
		}
		if (SoundManager.getInstance().isPlaying(35)) {
			SoundController.soundStopController(35);
		}
		if (SoundManager.getInstance().isPlaying(38)) {
			SoundController.soundStopController(38);
		}
		if (SoundManager.getInstance().isPlaying(53)) {
			SoundController.soundStopController(53);
		}
	}
	
	private void test() {
		for (int i = 0; i < playersCharactersVect.size(); i++) {
			Characters chars = (Characters) playersCharactersVect.elementAt(i);
			if( chars instanceof Hero){
			}
		}
	}

	/**
	 * True when the hero's x lies between the background x and one screen width to its right,
	 * inclusive.
	 */
	private boolean isCurrentHeroInCurrCamera(Hero hero) {
		if(camBgMoveManager.getBgX() <= hero.getX() && (camBgMoveManager.getBgX() + Constant.SCREEN_WIDTH >= hero.getX())){
			return true;
		}
		return false;
	}
	
	private void updateCameraWhenHeroDraggedOutOfScreen() {
		camBgMoveManager.updateAndCameraPanAtHeroDieOrHeroSelectedByHud(heroDieOrSelectedByHudStartX, heroDieOrSelectedByHudEndX);
	}

	private boolean isAnyHeroInRespawnState() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharacterState() == 6){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A hero counts only when it is in respawn state 6 and its respawn counter has moved off 0.
	 */
	@Override
	public boolean isAnyHeroInRespawnStateStartedTimer() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharacterState() == 6 && h.getRespawnFPS().getCounter() != 0){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isHeroInRespawnStateByType(int type) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharType() == type){
				if(h.getCharacterState() == 6){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public boolean isAnyEnemyInPowerRangeOfHeroType(int type) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharType() == type){
				if(h.isAnyEnemyInPowerRange(opponentsCharactersVect)){
					return true;
				}
			}
			
		}
		return false;
	}
	
	/**
	 * Only heroes in states 2 or 3 are checked for enemies in range of their all-enemies power.
	 */
	@Override
	public boolean isAnyEnemyInPowerRangeOfHeroTypeForAllPowerCheck(int type) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero h = (Hero) herosVect.elementAt(i);
			if(h.getCharacterState() == 2 || h.getCharacterState() == 3){
				if(h.getCharType() == type){
					if(h.isAnyEnemyInPowerRangeForAllPower(opponentsCharactersVect)){
						return true;
				}
			}
		}
		}
		return false;
	}
	
	@Override
	public int enemyGateXForLimit() {
		return ((EnemyBase)enemyBaseGeneranFactory).enemyGateXForLimit();
	}
	
	@Override
	public int getTotalPathWidth() {
		return bg.getTotalPathWidth();
	}
	
	/**
	 * Elapsed time is the milliseconds since GEMS_ADD_START_TIME plus the banked
	 * GEMS_ADD_CHECK_DIFF_ADD, converted to whole minutes. For example, 3,600,000 ms gives 60
	 * minutes and adds GEMS_ADD_AT_EACH_HOUR, after which the start time and the bank both
	 * restart.
	 */
	public void checkGemsAddAtOneHour() {
		long currTime = System.currentTimeMillis();
		long diff = (currTime - Constant.GEMS_ADD_START_TIME + Constant.GEMS_ADD_CHECK_DIFF_ADD) / 1000;
		diff /= 60;
		// A full hour of elapsed minutes is required, so 59 minutes adds no gems.
		if (diff >= 60) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsByAdd(LevelConstant.GEMS_COLLECTED
					, LevelConstant.GEMS_ADD_AT_EACH_HOUR);
			Constant.GEMS_ADD_START_TIME = System.currentTimeMillis();
			Constant.GEMS_ADD_CHECK_DIFF_ADD = 0;
		}
	}
	
	/**
	 * Counts updates. gameDuration divides by Constant.FPS, so 1800 updates at 30 FPS read as 60.
	 */
	private void gameDurationIncrease(){
		CharactersPowersValuesManager.LEVEL_DURATION ++;
	}
	
	public int gameDuration(){
		return CharactersPowersValuesManager.LEVEL_DURATION / Constant.FPS;
	}
	
	/**
	 * Checks current objects rather than the level tables: a sword hero in herosVect and a type-8
	 * enemy currently on the field.
	 */
	private boolean isSwordAndScorpianPresentNotDie() {
		if(Constant.IS_SCORPIAN_HELP){
			if(isSwordPresentNotDie()){
				for (int i = 0; i < opponentsCharactersVect.size(); i++) {
					if(((Characters)opponentsCharactersVect.elementAt(i)).getCharType() == 8){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private boolean isSwordPresentNotDie() {
		if(Constant.IS_SCORPIAN_HELP){
			for (int i = 0; i < herosVect.size(); i++) {
				if(((Hero)herosVect.elementAt(i)).getCharType() == 0){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Shows the help once: the flag is cleared before switching to state 48, so later calls find
	 * IS_SCORPIAN_HELP false.
	 */
	public void setScorpianHelp() {
		if(isSwordAndScorpianPresentNotDie()){
			if(ingameState != 48){
				Constant.IS_SCORPIAN_HELP = false;
				setIngameState(48);
			}
		}
	}

	public void updateEngin() throws Exception {
		// Help boxes update except in popup, menu and end states. The power help updates only
		// while neither help pauses the game.
		if (getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 41
				&& getIngameState() != 25
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 34
				&& getIngameState() != 34
				&& getIngameState() != 38
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44) {

			helpBox.updateHelp();
			if (!checkHelpPauseUpdateCondi()) {
				helpForAllPowers.updateHelp();
			}
		}
		ZombieCanvas.getInstance().stopAllSoundsAtWinLoseRevive();
		if (getIngameState() != 27
				&& getIngameState() != 25
				&& getIngameState() != 24
				&& getIngameState() != 40) {
			// The camera keeps moving in every state except the pause menu and the popups. State
			// 47 uses the help respawn speed.
			if (getIngameState() == 47) {
				Constant.CAMERA
						.update(Constant.CAMERA_SPEED_AT_HELP_RESPAWN);
			} else {

				Constant.CAMERA
						.update(Constant.CAMERA_SPEED_AT_BUILDING_BLOCK);
			}
		}
		// Visible objects are added to the draw list before the state logic runs.
		addIntoPaintingVector();
		 // Clip bounds for the lane painters: with a path width of 3000 and an enemy gate shape
		 // 200 wide, the lanes are clipped at 2800 on the enemy side and at the player base shape
		 // width on the other.
		 enemyBaseYForClip = bg.getTotalPathWidth() - enemyBaseShWidth;
		 playerBaseXForClip =  playerBaseShWidth;
		 switch (getIngameState()) {
			// Hero-moving help: only the first hero updates. When the help reports it is finished,
			// the camera returns to the left start and play continues in state 23.
			case 46 :
			{
				bg.update();
				updateHeroOnlyAtFirstLevelHeroHelp();
				helpUpdate();
				if(isMovingHelpFinished()){
					camBgMoveManager.initBgCameraMover(Constant.WALKING_PATH_LEFT_LIMIT+(Constant.SCREEN_WIDTH>>1), 0, false, bg.getTotalPathWidth());
	 			    setIngameState(23);
				}
		     	break;
			}
			
			// game running
			case 23 :
			{
				// While help pauses the game, the background, bottom HUD, respawn icons and unit
				// generation stand still. Waves can still be released when the help asks for
				// enemies, and updateAll still updates the enemies the help lets through.
				gameDurationIncrease();
				
				if(!checkHelpPauseUpdateCondi()){
					bg.update();
					bottomHud.updateBottomHud();
					 if(respawnPopup.isDraggIconAtRespawn()) {
					 	respawnPopup.updateForDragg();
					 	heroRespawnShowUi.updateDraggIcon(respawnPopup.getHeroType(),
					 	                                  respawnPopup.getDraggX(),
					 	                                  respawnPopup.getDraggY());
					 } else {
					 	heroRespawnShowUi.updateHeroBottomHud(isAnyHeroInRespawnState());
					 }
					autoGenerateByUnitsType();
					
				}
				if(getAddWaveUpgateAtHelpOfDragg(true)) {
					addOpponentSoldiersByWave();
				}
				// The order matters: units update, weapons deal damage, finished objects are
				// removed, and only then are the base-attack flags and the win condition checked
				// on the cleaned field.
				updateAll();
				if(!checkHelpPauseUpdateCondi()){
					checkDamageOfWeapon();
					removeAfterLifeEnd();
					isAttackingOnBaseOrHeroEnding();
					checkLevelWin();
					allWalkLanes.update();
					camBgMoveManager.updateAfterRelease();
					powerShowUi.update();
					setScorpianHelp();
				}
				if(helpBox.blinkBoxPaintCondiAtHelp()) {
					BlinkingMessenger.getInstance().update();
				}
				bottomHud.alliceKeyHelpUpdated();
				helpUpdate();
				isHeroLocked();
				Constant.SHAKE_SCREEN.update();
				break;
			}
			
			// lose popup
			case 24 :
			{
				losePopup.update();
				afterWinLoseSoundCompleteAgainSetSound();
				break;
			}
			
			// win popup
			case 25 :
			{
				updatevictoryTimeFrameRotatingAngle();
			    winPopup.updateWinMenu();
			    afterWinLoseSoundCompleteAgainSetSound();
				break;
			}
			
			case 32 :
			{
				// Starts a right cut-scan from the camera mover, locks the camera on it and
				// returns to play within the same update.
				Constant.CUT_SCAN_RIGHT.initCutScanRight(Constant.CAMERA_BG_MOVER, (Constant.SCREEN_WIDTH>>2));
				Constant.CAMERA.lockObject(Constant.CUT_SCAN_RIGHT);
				setIngameState(23);
				break;
			}
			
			// victory animation before the win popup
			case 33 :
			{
				// Counts duration and advances the star display and banner. Once the banner is up,
				// the hero is grounded in state 2 and the win popup (25) opens; exceptions here
				// are ignored.
				gameDurationIncrease();
				victoryControl.update();
				updateVictoryY();
				updatevictoryTimeFrameRotatingAngle();
				try {
					if (isVectoryUp) {
						heroForceFullOnEarthAtWin();
						setIngameState(25);
					}
				} catch (Exception e) {
				}
				break;
			}
			
			// respawn countdown popup
			case 34 :
			{
				gameDurationIncrease();
				int minSecondVal = 0;
				int minute = 0;
				int second = 1;
				// The shift applies to the difference, because subtraction binds tighter than >>.
				// The whole remaining units are divided by 18, and if that value modulo 18 is 5 or
				// more it is raised by one. A remaining 900 << 14 gives 900 / 18 = 50 and 50 % 18
				// = 14, so 51, shown as minute 0 and second 51. A zero result shows 0:01.
				minSecondVal = (int) (respawningHero.getRespawnFPS()
						.getFps() - respawningHero.getRespawnFPS().getCounter() >> 14)
						/ 18;
				if (minSecondVal != 0) {
					int lastDigitOfMinSec = minSecondVal % 18;
					if (lastDigitOfMinSec >= 5) {
						minSecondVal = minSecondVal + 1;
					}
					minute = (minSecondVal / 60);
					second = (minSecondVal % 60);
				} else {
					minute = 0;
					second = 1;
				}
				respawnPopup.update(minute,
						second, (int) (respawningHero.getRespawnFPS().getFps() >> 14),
						(int) (respawningHero.getRespawnFPS().getCounter() >> 14));
			// Runs once per popup: refreshes the respawn HUD, resets the icon Y positions and
			// starts the drag line from the icon for the popup's hero type.
			if(!heroRespawnShowUi.isIsDoneOnce()) {
					heroRespawnShowUi.updateHeroBottomHud(isAnyHeroInRespawnState());
					heroRespawnShowUi.resetYBySpawnerHeroFirst();
					heroRespawnShowUi.setIsDoneOnceTrue();
					respawnPopup.initDraggLine(heroRespawnShowUi.getXOfHetoType(respawnPopup.getHeroType()),
                                   heroRespawnShowUi.getYOfHetoType(respawnPopup.getHeroType()));
				}
				break;
			}
			// dragging the respawned hero
			case 35 :
			{
				gameDurationIncrease();
				respawnPopup.updateForDragg();
				heroRespawnShowUi.updateDraggIcon(respawnPopup.getHeroType(), respawnPopup.getDraggX(), respawnPopup.getDraggY()); 
				break;
			}
			// Waits until the selected hero's game-over effects finish before opening the lose
			// popup.
			case 38 :
			{
				gameDurationIncrease();
				if(currentSelectedHeroRef.isOverEffectsCompletedComplete()) {
					resetGameOverPopup();
				}
				
				break;
			}
			// Base-loss sequence: the screen shakes and the camera pans left once. When the camera
			// reaches x 0, shaking starts if none is running, a destroy shake marks the base
			// broken, and when its blinking ends notRevive takes the lose path. A hero loss calls
			// notRevive on the first update.
			case 39 :
			{
				
				gameDurationIncrease();
				if(reviveByBase) {
					Constant.SHAKE_SCREEN.updateDifferently();
					((PlayerBase)playerBaseGeneranFactory).updateBrokenGateEffect();
					setCameraOnLoseByBase();
					PlayerBase base = (PlayerBase)playerBaseGeneranFactory;
					if(Constant.CAMERA.getCamX()<=0 && !Constant.SHAKE_SCREEN.isShakingForDrstroy()&&!Constant.SHAKE_SCREEN.isShaking()) {
			        	Constant.SHAKE_SCREEN.setShaking(true);
	 				}
					if(Constant.CAMERA.getCamX()<=0 && Constant.SHAKE_SCREEN.isShakingForDrstroy()&& !base.isIsBaseBroken()) {
			       ((PlayerBase)base).setIsBaseBroken(true);
	 				}
					if(base.checkBlinkingOver()) {
						notRevive();
					}
				} else {
					notRevive();
				}
				
				break;
			}
			
			case 43 :
			{
				gameDurationIncrease();
				resetGameOverPopup();
				break;
			}
				
			case 44 :
			{
				// Opening cut scene: after the camera rests on the end for cutScanStartFps frames,
				// it is forced onto a left pan to CAMERA_START and the counter restarts. At the
				// start, or at x 0, the counter runs again, and once past cutScanStartFps the
				// black box moves. When the box leaves the screen, play continues in state 23.
				if (Constant.CAMERA.getLockObject() instanceof CameraEnd) {
					cutScanStartCounter += 1;
					if (cutScanStartCounter == cutScanStartFps) {
						cutScanLeftAtLose.initCutScanLeft(Constant.CAMERA_END.getLockedX(), Constant.CAMERA_START);
						Constant.CAMERA.forceLockObject(cutScanLeftAtLose);
						cutScanStartCounter = 0;
					}
				}
				if (Constant.CAMERA.getLockObject() instanceof CameraStart
						|| Constant.CAMERA.getLockObject().getLockedX() <= 0) {
					cutScanStartCounter += 1;
				}
				if ((Constant.CAMERA.getLockObject() instanceof CameraStart
						|| Constant.CAMERA.getLockObject().getLockedX() <= 0)
						&& cutScanStartCounter > cutScanStartFps) {
					cutScanBlackBox.update();
				}
				if (cutScanBlackBox.checkCutScanBoxOutOfScreen()) {
					resetMovingBorderBlinkCounter();
					camBgMoveManager.initBgCameraMover(Constant.WALKING_PATH_LEFT_LIMIT+(Constant.SCREEN_WIDTH>>1), 0, false, bg.getTotalPathWidth());
	 			    setIngameState(23);
				}
				break;
			}
			// Respawn help: the camera pans left once, and the respawn icons either follow a drag
			// or update normally. Without a drag, the help is told the camera has finished.
			case 47 :
			{
				gameDurationIncrease();
				setCameraOnLoseByBase();
				  if(respawnPopup.isDraggIconAtRespawn()) {
				  	respawnPopup.updateForDragg();
				  	heroRespawnShowUi.updateDraggIcon(respawnPopup.getHeroType(),
				  	                                  respawnPopup.getDraggX(),
				  	                                  respawnPopup.getDraggY());
				  } else {
				  	heroRespawnShowUi.updateHeroBottomHud(isAnyHeroInRespawnState());
				  	helpBox.setCamFinished();
				  }
				break;
			}
			case 41 :
			{
					// State 18 and then state 2 are set within the same update, leaving the hero
					// in 2. The switch to 23 happens before the game step below, so that step
					// already runs as state 23.
					currentSelectedHeroRef.setCharacterState(18);
					if(reviveByBase) {
						Constant.CUT_SCAN_RIGHT.initCutScanRight(Constant.CAMERA_BG_MOVER, (Constant.SCREEN_WIDTH>>2));
						Constant.CAMERA.lockObject(Constant.CUT_SCAN_RIGHT);
					}
					currentSelectedHeroRef.setCharacterState(2);
					setIngameState(23);
					
					if (!checkHelpPauseUpdateCondi()) {
						bg.update();
						autoGenerateByUnitsType();
						addOpponentSoldiersByWave();
						updateAll();
						checkDamageOfWeapon();
						removeAfterLifeEnd();
						isAttackingOnBaseOrHeroEnding();
						checkLevelWin();
					}
					isHeroLocked();
				
				
				break;
			}
			
			case 48:
			{
				scorpianHelp.update();
				break;
			}
		 
		}
		// These run in every state after the switch, so the overlay lists, upper HUD, fallback win
		// check and sound throttles keep updating during popups.
		addIntoPaintingAtPowerOutOfLayering();
		addIntoPaintingAtRespawnOutOfLayering();
		upperHud.updateUpperHud(levelGnrator.totalEnemysOfLevel(), diedEnemyCount);
		patchFunForWinScreen();
		soundCondiUpdate();
	}
	
	
	/**
	 * Treats an all-heroes-down case as a hero loss rather than a base loss.
	 */
	@Override
	public void checkReviveCondiAndReviveForRespawnAllDie() {
		reviveByBase = false;
		checkReviveCondiAndRevive();
	}
	

	/**
	 * Nothing moves until every star is shown. The first such frame loads an ad and clears
	 * isWinAds. After that the banner rises by VICTORY_Y_PADDING each frame, for example from 260
	 * by 40 to 220, 180 and so on to 20, and the next step is pinned at 0 with isVectoryUp set.
	 */
	private void updateVictoryY() {
		if (victoryControl.isAllStarsOver()) {
			if(isWinAds) {
				adsCondi();
				isWinAds = false;
			}
			victoryControl.setVictoryY(victoryY);
			if (victoryY - Constant.VICTORY_Y_PADDING > 0) {
				victoryY -= Constant.VICTORY_Y_PADDING;
			} else {
				victoryY = 0;
				isVectoryUp = true;
			}
		}
	}

	/**
	 * Copies the bottom HUD's cooldown for each living hero's slot, found with findHeroId of its
	 * type, into that hero. The HUD is the source of the timer.
	 */
	private void setCooldownToHero() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (!hero.isEndedCharacter()) {
				CoolDownHandler cooldwon = bottomHud
						.getheroCooldown(findHeroId(hero.getCharType()));
				hero.updateHeroCooldown(cooldwon.getFps(),
						cooldwon.getCounter(),
						cooldwon.getOneStartValIfNotWantZero());
			}
		}
	}

	
	/**
	 * Each call clears its played flag once its play time has passed since the stamp stored with
	 * it, which lets that sound play again.
	 */
	private void soundCondiUpdate() {
		heroDamageSoundPlayingCondi();
		coinsSoundPlayingCondi();
		chestPickSoundPlayingCondi();
		enemyDieSoundPlayingCondi();
		enemySmallAttackSoundPlayingCondi();
		enemyAxeAttackSoundPlayingCondi();
		enemyMonkeyAttackSoundPlayingCondi();
		enemyRockHitSoundPlayingCondi();
		enemyBullRunnSoundPlayingCondi();
		enemyBullAttackSoundPlayingCondi();
		enemyCartThrowSoundPlayingCondi();
		enemyCartRunnSoundPlayingCondi();
		enemyCartAttackSoundPlayingCondi();
		enemySpawnerAttackSoundPlayingCondi();
		enemyStonemanAttackSoundPlayingCondi();
		stunTowerThrowSoundPlayingCondi();
		stunnHitTowerSoundPlayingCondi();
		earthAttackTowerSoundPlayingCondi();
		bombAttackTowerSoundPlayingCondi();
		bombBlastTowerSoundPlayingCondi();
		towerPlacedSoundPlayingCondi();
		playerDieSoundPlayingCondi();
	}


	/**
	 * With a stamp of 10,000 ms and a play time of 500 ms, the flag clears on the first update at
	 * or after 10,500 ms.
	 */
	public void heroDamageSoundPlayingCondi() {
		if (Constant.IS_HERO_DAMAGE_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.HERO_DAMAGE_SOUND_PLAY_TIME_COUNTER >= Constant.HERO_DAMAGE_SOUND_PLAY_TIME) {
				Constant.IS_HERO_DAMAGE_SOUND_PLAYED = false;
			}
		}
	}

	public void coinsSoundPlayingCondi() {
		if (Constant.IS_COINS_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.COINS_SOUND_PLAY_TIME_COUNTER >= Constant.COINS_SOUND_PLAY_TIME) {
				Constant.IS_COINS_SOUND_PLAYED = false;
			}
		}
	}

	public void chestPickSoundPlayingCondi() {
		if (Constant.IS_CHEST_PICK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.CHEST_PICK_SOUND_PLAY_TIME_COUNTER >= Constant.CHEST_PICK_SOUND_PLAY_TIME) {
				Constant.IS_CHEST_PICK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyDieSoundPlayingCondi() {
		if (Constant.IS_ENEMY_DIE_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_DIE_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_DIE_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_DIE_SOUND_PLAYED = false;
			}
		}
	}

	public void enemySmallAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_SMALL_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_SMALL_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_SMALL_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyAxeAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_AXE_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_AXE_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_AXE_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_AXE_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyMonkeyAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_MONKEY_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_MONKEY_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_MONKEY_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyRockHitSoundPlayingCondi() {
		if (Constant.IS_ENEMY_ROCK_HIT_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_ROCK_HIT_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_ROCK_HIT_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_ROCK_HIT_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyBullRunnSoundPlayingCondi() {
		if (Constant.IS_ENEMY_BULL_RUNN_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_BULL_RUNN_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_BULL_RUNN_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_BULL_RUNN_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyBullAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_BULL_ATTACK_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_BULL_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_BULL_ATTACK_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_BULL_ATTACK_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyCartThrowSoundPlayingCondi() {
		if (Constant.IS_ENEMY_CART_THROW_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_CART_THROW_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_CART_THROW_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_CART_THROW_SOUND_PLAYED = false;
			}
		}
	}

	public void enemyCartRunnSoundPlayingCondi() {
		if (Constant.IS_ENEMY_CART_RUNN_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_CART_RUNN_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_CART_RUNN_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_CART_RUNN_SOUND_PLAYED = false;
			}
		}
	}

	/**
	 * Clears IS_ENEMY_CART_BOMB_SOUND_PLAYED using the cart bomb stamp and play time.
	 */
	public void enemyCartAttackSoundPlayingCondi() {
		if (Constant.IS_ENEMY_CART_BOMB_SOUND_PLAYED) {
			if (System.currentTimeMillis()
					- Constant.ENEMY_CART_BOMB_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_CART_BOMB_SOUND_PLAY_TIME) {
				Constant.IS_ENEMY_CART_BOMB_SOUND_PLAYED = false;
			}
		}
	}
	
	public void enemySpawnerAttackSoundPlayingCondi(){
		if(Constant.IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.ENEMY_SPAWNER_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_SPAWNER_ATTACK_SOUND_PLAY_TIME)
				Constant.IS_ENEMY_SPAWNER_ATTACK_SOUND_PLAYED = false;
		}
	}
	
	public void stunTowerThrowSoundPlayingCondi(){
		if(Constant.STUN_TOWER_THROW_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.STUN_TOWER_THROW_SOUND_PLAY_TIME_COUNTER >= Constant.STUN_TOWER_THROW_SOUND_PLAY_TIME)
				Constant.STUN_TOWER_THROW_SOUND_PLAYED = false;
		}
	}
	
	public void stunnHitTowerSoundPlayingCondi(){
		if(Constant.STUNN_TOWER_HIT_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.STUNN_TOWER_HIT_SOUND_PLAY_TIME_COUNTER >= Constant.STUNN_TOWER_HIT_SOUND_PLAY_TIME)
				Constant.STUNN_TOWER_HIT_SOUND_PLAYED = false;
		}
	}
	
	public void earthAttackTowerSoundPlayingCondi(){
		if(Constant.EARTH_ATTACK_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.EARTH_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER >= Constant.EARTH_ATTACK_TOWER_SOUND_PLAY_TIME)
				Constant.EARTH_ATTACK_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void bombAttackTowerSoundPlayingCondi(){
		if(Constant.BOMB_ATTACK_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.BOMB_ATTACK_TOWER_SOUND_PLAY_TIME_COUNTER >= Constant.BOMB_ATTACK_TOWER_SOUND_PLAY_TIME)
				Constant.BOMB_ATTACK_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void bombBlastTowerSoundPlayingCondi(){
		if(Constant.BOMB_BLAST_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.BOMB_BLAST_TOWER_SOUND_PLAY_TIME_COUNTER >= Constant.BOMB_BLAST_TOWER_SOUND_PLAY_TIME)
				Constant.BOMB_BLAST_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void towerPlacedSoundPlayingCondi(){
		if(Constant.TOWER_PLACED_TOWER_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.TOWER_PLACED_SOUND_PLAY_TIME_COUNTER >= Constant.TOWER_PLACED_SOUND_PLAY_TIME)
				Constant.TOWER_PLACED_TOWER_SOUND_PLAYED = false;
		}
	}
	
	public void enemyStonemanAttackSoundPlayingCondi(){
		if(Constant.IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.ENEMY_STONE_MAN_ATTACK_SOUND_PLAY_TIME_COUNTER >= Constant.ENEMY_STONE_MAN_ATTACK_SOUND_PLAY_TIME)
				Constant.IS_ENEMY_STONE_MAN_ATTACK_SOUND_PLAYED = false;
		}
	}
	
	/**
	 * Clears IS_ALLIES_DIE_SOUND_PLAYED after ALLIES_DIE_SOUND_PLAY_TIME has passed since its
	 * stamp.
	 */
	public void playerDieSoundPlayingCondi(){
		if(Constant.IS_ALLIES_DIE_SOUND_PLAYED){
			if(System.currentTimeMillis()-Constant.ALLIES_DIE_SOUND_PLAY_TIME_COUNTER >= Constant.ALLIES_DIE_SOUND_PLAY_TIME)
				Constant.IS_ALLIES_DIE_SOUND_PLAYED = false;
		}
	}
	

	public void adsCondi() {
		GameActivity.apponAds.loadAd(1);
	}

	/**
	 * Loads an ad, localises the lose popup and takes its coin container, which state 24's
	 * painting uses to place the caption. The 200 ms sleep blocks the thread running the update.
	 * The hero is grounded before state 24 opens.
	 */
	public void resetGameOverPopup() {
		adsCondi();
		losePopup.localizeOther();
		loseCoinsContainer = losePopup.getCoinsShowingContainer();
		
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		heroForceFullOnEarth();
		setIngameState(24);
	}

	/**
	 * Returns the selected hero's power-display Y to its base Y, so the hero is drawn on the
	 * ground behind a popup.
	 */
	public void heroForceFullOnEarth() {
		currentSelectedHeroRef
				.setPowerShowingCharY(currentSelectedHeroRef.getBaseY());
	}
	
	public void heroForceFullOnEarthAtWin() {
		currentSelectedHeroRef
				.setPowerShowingCharY(currentSelectedHeroRef.getBaseY());
		currentSelectedHeroRef.setCharacterState(2);
	}

	/**
	 * Starts the pan left from the camera's current locked x to CAMERA_START only once per lose
	 * sequence.
	 */
	public void setCameraOnLoseByBase() {
		if (!isCamSetForHeroBaseLose) {
			cutScanLeftAtLose.initCutScanLeft(
					Constant.CAMERA.getLockObject().getLockedX(), Constant.CAMERA_START);
			Constant.CAMERA.lockObject(cutScanLeftAtLose);
			isCamSetForHeroBaseLose = true;
		}

	}
	/**
	 * Stars come from the base's remaining health: 75% or more gives 3, 50% gives 2, 25% gives 1,
	 * and less gives 0, so 60% gives 2. The multiply uses 100L because in int it would overflow
	 * once health passes about 21.4 million, a castle health near 1310 shifted by 14.
	 */
	public int findStarsCount() {
		int starsCount = 0;
		int playerHelthPercent = (int)(playerBaseGeneranFactory.getHelth()*100L / playerBaseGeneranFactory.getOriginalHelth());
		
		if(playerHelthPercent >= 75 ){
			starsCount = 3;
		}else 
			if(playerHelthPercent >= 50 ){
			starsCount = 2;
		}else
			if(playerHelthPercent >= 25 ){
			starsCount = 1;
		}
		
		
		return starsCount;
	}
	
	

	/**
	 * Adds 0 gems through CURRENCY_HELPER at most once per attempt. isDiamondsAdded is shared with
	 * goldCoinsAddedAtLose and reset in initEngin and initAtRevive.
	 */
	public void goldCoinsAddedAtWin() {
		long playerBaseHealthPercent = playerBaseGeneranFactory.getHelth() * 100L / playerBaseGeneranFactory.getOriginalHelth();

		if (!isDiamondsAdded) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER
					.getGemsByAdd(LevelConstant.GEMS_COLLECTED, 0);
			isDiamondsAdded = true;
		}
	}

	public void goldCoinsAddedAtLose() {
		
		if (!isDiamondsAdded) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER
					.getGemsByAdd(LevelConstant.GEMS_COLLECTED, 0);
			isDiamondsAdded = true;
		}
	}

	/**
	 * Unlocks the next level only when the current level is the furthest reached and not the last
	 * one. With 30 levels, winning level 28 as the furthest raises the count to 29, while winning
	 * level 29, or replaying an earlier level, sets IS_UNLOCKED false.
	 */
	public void increaseTotalPlayedLevels() {
		if (LevelConstant.TOTAL_PLAYED_LEVEL == Constant.CURRENT_LEVEL_COUNT &&
				LevelConstant.TOTAL_PLAYED_LEVEL < (Constant.TOTAL_LEVELS_COUNT-1)) {
			LevelConstant.TOTAL_PLAYED_LEVEL++;
			Constant.IS_UNLOCKED = true;
		}else{
			Constant.IS_UNLOCKED = false;
		}
	
	}

	public void saveRMSData() {
		DefenderHeroesMidlet.getInstance().saveAll();
	}

	public void paintHeroRoundOnEnemy(Canvas canvas, Paint paint) {
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero) herosVect.elementAt(i)).paintCrossCircle(canvas, paint);
		}
	}

	/**
	 * Paints in a fixed layer order: back fence, enemy towers, player buildings, the sorted draw
	 * list, enemy base, weapons, zeal particles, hero rings, front fence, then the overlay heroes
	 * and the base notification. Enemy soldiers and the fire power in the draw list are clipped to
	 * the enemy base's path.
	 */
	public void paintAllCharacters(Canvas canvas, Paint paint) {

		paintHeroBaseFenceDown(canvas, paint);

		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			((BuildingTowerBase) opponentsTowersVect.elementAt(i)).paintBuildingOrTower(canvas, paint);
		}
		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			BuildingTowerBase building = ((BuildingTowerBase) playersBuildingsTowerVect.elementAt(i));
			if(building instanceof PlayerBase){
				int state = ZombieEngin.ingameState;
				// After a base loss in states 39 and 43, the player base is left out here and
				// paintBaseUpLayering draws it on top.
				if((state == 39 || state == 43) && reviveByBase){
					continue;
				}
			}
			building.paintBuildingOrTower(canvas, paint);
		}

		for (int i = 0; i < BinaryInsertionSort.getvSortedEmoticons().size(); i++) {
			YPositionar yPositionar = (YPositionar) BinaryInsertionSort
					.getvSortedEmoticons().elementAt(i);
			if (yPositionar instanceof EnemySoldiers || yPositionar instanceof FireHeroPowerAllFire) {
				canvas.save();
				canvas.clipPath(((EnemyBase) enemyBaseGeneranFactory).getPathEnemyBase());
				yPositionar.paint(canvas, paint);
				canvas.restore();
			} else {

				yPositionar.paint(canvas, paint);
			}

		}
		
		
		if(enemyBaseGeneranFactory!=null)
			enemyBaseGeneranFactory.paintBuildingOrTower(canvas, paint);

		// Layered weapons (arrow effects, rocks and fireballs) are drawn from the sorted draw
		// list, so they are skipped here and not drawn twice.
		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerWeaponVect.elementAt(i);
			if(!isWeaponLayered(weapon)){
				weapon.paintWeapon(canvas, paint);
			}
		}
		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentWeaponVect.elementAt(i);
			if(!isWeaponLayered(weapon)){
				weapon.paintWeapon(canvas, paint);
			}
		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			((Weapons) playerTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			((Weapons) opponentTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon != null) {
				weapon.paintWeapon(canvas, paint);
			}
		}
		
		if( playerBaseGeneranFactory != null)
			((PlayerBase)playerBaseGeneranFactory).paintZealParticle( canvas, paint);
			
		paintHeroRoundOnEnemy(canvas, paint);
		paintHeroBaseFenceUp(canvas, paint);

		paintPowerUsingHerosNotLayerVect(canvas, paint);
		paintRespawnHerosNotLayerVect(canvas, paint);
		paintBloodNotificationAtBase( canvas, paint) ;
	}

	@Override
	public EnemyBase getEnemyBase() {
		return (EnemyBase) enemyBaseGeneranFactory;
	}
	
	public void paintHeroBaseFenceUp(Canvas canvas, Paint paint) {
		((PlayerBase) playerBaseGeneranFactory).paintFenceUp(canvas, paint);
	}

	public void paintHeroBaseFenceDown(Canvas canvas, Paint paint) {
		if (helpBox.isGateShowingAtBaseHelp()) {
			((PlayerBase) playerBaseGeneranFactory)
					.paintFenceDown(canvas, paint);
		}
	}
	@Override
	public void playerBaseUpdateBijliLineAtBaseFenceHelp() {
		((PlayerBase) playerBaseGeneranFactory).updateBijliLine();
	}

	/**
	 * When any hero is using a power on screen, the whole scene is dimmed with alpha 0xBB and
	 * those heroes are drawn again on top. They were already drawn once from the draw list.
	 */
	public void paintPowerUsingHerosNotLayerVect(Canvas canvas, Paint paint) {
		if (!powerUsingHerosNotLayerVect.isEmpty()) {
			paint.setColor(0xBB000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);

			for (int i = 0; i < powerUsingHerosNotLayerVect.size(); i++) {
				((Hero) powerUsingHerosNotLayerVect.elementAt(i)).paint(canvas,	paint);
			}
		}

	}

	public void paintRespawnHerosNotLayerVect(Canvas canvas, Paint paint) {
		if (!respawningHerosNotLayerVect.isEmpty()) {
			paint.setColor(0xBB000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);

			for (int i = 0; i < respawningHerosNotLayerVect.size(); i++) {
				((Hero) respawningHerosNotLayerVect.elementAt(i)).paint(canvas,
						paint);
			}
		}

	}

	
	/**
	 * These three weapon classes go into the sorted draw list and are layered with the characters.
	 */
	private boolean isWeaponLayered(Weapons weapon) {
		if(weapon instanceof ArrowByEffectWeapon ||
			 weapon instanceof RockWeapon ||
		        weapon instanceof FireBallWeapon){
			
			return true;
		}
		return false;
	}

	/**
	 * A variant of paintAllCharacters. It skips the first draw-list entry, draws every weapon
	 * directly including layered ones, never leaves out the player base, and paints the front
	 * fence after the overlay heroes.
	 */
	public void paintAllCharactersAtRevive(Canvas canvas, Paint paint) {

		paintHeroBaseFenceDown(canvas, paint);
		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			((BuildingTowerBase) opponentsTowersVect.elementAt(i)).paintBuildingOrTower(canvas, paint);
		}
		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			((BuildingTowerBase) playersBuildingsTowerVect.elementAt(i)).paintBuildingOrTower(canvas, paint);
		}

		// the first sorted entry is not painted while reviving
		for (int i = 0; i < BinaryInsertionSort.getvSortedEmoticons().size(); i++) {
			if (i != 0) {
				YPositionar yPositionar = (YPositionar) BinaryInsertionSort
						.getvSortedEmoticons().elementAt(i);
				if (yPositionar instanceof EnemySoldiers || yPositionar instanceof FireHeroPowerAllFire) {
					canvas.save();
					canvas.clipPath(((EnemyBase) enemyBaseGeneranFactory).getPathEnemyBase());
					yPositionar.paint(canvas, paint);
					canvas.restore();
				} else {
					yPositionar.paint(canvas, paint);
				}
			}
		}

		enemyBaseGeneranFactory.paintBuildingOrTower(canvas, paint);
		for (int i = 0; i < playerWeaponVect.size(); i++) {
			((Weapons) playerWeaponVect.elementAt(i)).paintWeapon(canvas, paint);
		}
		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			((Weapons) opponentWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			((Weapons) playerTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			((Weapons) opponentTowerWeaponVect.elementAt(i)).paintWeapon(canvas,paint);
		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon != null) {
				weapon.paintWeapon(canvas, paint);
			}
		}
		paintHeroRoundOnEnemy(canvas, paint);
		
		paintPowerUsingHerosNotLayerVect(canvas, paint);
		paintRespawnHerosNotLayerVect(canvas, paint);
		paintHeroBaseFenceUp(canvas, paint);
		paintBloodNotificationAtBase( canvas, paint) ;
	}

	@Override
	public void updateAtHealFirstHelp() {
		((PlayerBase) playerBaseGeneranFactory).updateAtHealFirstHelp();
		
	}

	@Override
	public int getZealPolyX() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyX();
	}

	@Override
	public int getZealPolyY() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyY();
	}
	
	@Override
	public int getZealPolyWidth() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyWidth();
	}

	@Override
	public int getZealPolyHeight() {
		return ((PlayerBase) playerBaseGeneranFactory).getZealPolyHeight();
	}
	
	

	/**
	 * Player buildings generate into playersCharactersVect for the bottom HUD's building index on
	 * a random lane. Enemy towers generate into opponentsCharactersVect on lane 0, and the enemy
	 * base generates with no target vector.
	 */
	public void autoGenerateByUnitsType() {
		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			((BuildingTowerBase) playersBuildingsTowerVect.elementAt(i))
					.generateCharacterByUnitsGeneranType(playersCharactersVect,
							bottomHud.getBuildingIndex(), com.garlevel.util.Util.getRandomNumber(0, allWalkLanes.getMaxLanesCount()));
		}

		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			((BuildingTowerBase) opponentsTowersVect.elementAt(i))
					.generateCharacterByUnitsGeneranType(
							opponentsCharactersVect, -1, 0);
		}
		enemyBaseGeneranFactory.generateCharacterByUnitsGeneranType(null, -1, 0);
	}

	/**
	 * Stops channel 0 before the lose sound. The win and revive sound methods do the same before
	 * theirs.
	 */
	public void loseSoundSet() {
		SoundController.soundStopController(0);
		SoundController.playLoseSound();
	}

	public void ReviveSoundSet() {
		SoundController.soundStopController(0);
		SoundController.playHeroDieSound();
		
	}

	public void winSoundSet() {
		SoundController.soundStopController(0);
		SoundController.playWinSound();
	}

	/**
	 * Chooses the lose path from reviveByBase. A hero loss opens 38, which waits for the hero's
	 * game-over effects, and a base loss opens 43, which shows the popup on its next update.
	 * Exceptions from either path are ignored.
	 */
	public void notRevive() {
	  try{	
		if (!reviveByBase) {
			losePopup.resetLose(0, 0, currentDiedCharIndex, "Hero");
			currentSelectedHeroRef.setGameOverEffectByHero();
			loseSoundSet();
			setIngameState(38);
		} else {
			
			losePopup.resetLose(0, 1, currentDiedCharIndex, "Base");
			currentSelectedHeroRef.setGameOverEffectByHero();
			loseSoundSet();
			setIngameState(43);
		}
	  }catch (Exception e) {
		
	}
	}

	/**
	 * Records the loss in the level's ScoreStore (lose count and lose repeat count), grounds the
	 * hero and loads the lose containers. It clears the destroy shake after a base loss, puts the
	 * selected hero in state 17 and starts the lose sequence in state 39.
	 */
	public void checkReviveCondiAndRevive() {
		ScoreStore levelStore = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
		Constant.GAME_LOSE_COUNT_CURRENT_LEVEL = levelStore.getPerLevelLoseCount() + 1;
		levelStore.setPerLevelLoseCount(Constant.GAME_LOSE_COUNT_CURRENT_LEVEL);
		levelStore.increseLoseRepeatCount();
		
		levelGnrator.getGemsAtReviveForCurrentLevel(upperHud.getPercentGameCompleted());
		heroForceFullOnEarth();
		try {
			losePopup.loadLoseContainers();
		} catch (Exception e) {

		}
		forBaseDestroy();
		currentSelectedHeroRef.setCharacterState(17);
		setIngameState(39);
	}

	private void forBaseDestroy() {
		if (reviveByBase) {
			Constant.SHAKE_SCREEN.setIsShakingForDrstroy(false);
		}
	}

	/**
	 * True when the revive price at the current progress percentage is at most the player's gems,
	 * read through CURRENCY_HELPER.getOriginal.
	 */
	public boolean checkGemsForRevive() {
		if (levelGnrator.getGemsAtReviveForCurrentLevel(upperHud.getPercentGameCompleted()) <= Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED)) {
			return true;
		}
		return false;
	}

	private void toRemoveHero(Characters characters) {

		if (characters instanceof Hero) {
			herosVect.removeElement(characters);

		}
	}

	/**
	 * Also true when herosVect is empty, since no hero fails the test.
	 */
	@Override
	public boolean checkAllHerosInRespawnState() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			// 6: respawn state
			if (hero.getCharacterState() != 6) {
				return false;
			}

		}
		return true;

	}

	public int checkHerosCountInRespawnState() {
		int count = 0;

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			if (hero.getCharacterState() == 6) {
				count++;
			}

		}
		return count;

	}

	public int checkHerosCountAliveState() {

		// Heroes not in respawn state 6: with three heroes and one respawning, this returns 2.
		return herosVect.size() - checkHerosCountInRespawnState();

	}

	/**
	 * Drops the 14 fractional bits, so 8,192,000 reads as 500.
	 */
	public int getBaseHelth() {
		return (int) (playerBaseGeneranFactory.getHelth() >> 14);
	}

	/**
	 * Counts the respawning hero down until it may be removed, then marks it state 7, clears
	 * respawningHero and returns to play. respawningHero must be set before this is called.
	 */
	public void respawnUpdate() {
		if (!respawningHero.checkCondiForRemoving()) {
			respawningHero.updateRespawnCounter();
		} else {
			currentRespawned();
			setIngameState(23);
		}
	}

	public void currentRespawned() {
		respawningHero.setCharacterState(7);
		setRespawnHeroNull();

	}

	@Override
	public void setspawnAfterHelp() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			hero.setSpawnStateAfterSomeHelpfinish();

		}

	}

	public void setRespawnHeroNull() {
		respawningHero = null;
	}

	/**
	 * Per-update cleanup in a fixed order: players, enemies, buildings, trees, weapons, power
	 * objects, carts, coins, the shared draw list, then ground effects. The last hero's death or
	 * the base's fall starts the lose sequence, and any other hero's death opens a respawn popup.
	 */
	public void removeAfterLifeEnd() {

		for (int i = 0; i < playersCharactersVect.size(); i++) {
			Characters characters = (Characters) playersCharactersVect.elementAt(i);

			if (characters.getHelth() <= 0) {
				// The last remaining hero is handled separately. In states other than those
				// listed, its death effect ends the level through checkReviveCondiAndRevive; in
				// the listed states nothing is done for it on this update.
				if ((characters instanceof Hero) && herosVect.size() == 1) {
					// outside these states the death of the last hero fails the level
					if (!((ingameState == 43) || (ingameState == 33) || (ingameState == 34)
							|| (ingameState == 48) || (ingameState == 47) || (ingameState == 35))) {
						if (characters.checkCondiForDieEffect()) {

							removeIfEndedBefortPriorityAndSort((Hero)characters);

							reviveByBase = false;

							goldCoinsAddedAtLose();
							saveRMSData();
							checkReviveCondiAndRevive();

						}
						continue;
					}
				}

				if (!(characters instanceof Hero) || ((characters instanceof Hero) && (herosVect.size() > 1))) {

					if (characters instanceof Hero) {

						if (characters.checkCondiForDieEffect()) {
							// Only one respawn starts at a time: while respawningHero is null, the
							// first hero to finish dying gets state 6, a respawn timer and the
							// respawn popup in state 34.
							if (respawningHero == null) {
								removeIfEndedBefortPriorityAndSort((Hero)characters);
								characters.setCharacterState(6);
								((Hero) characters).setRespawnFPS();
								respawningHero = (Hero) characters;
								try{
								CharactersPowersValuesManager.TOTAL_HEROS_DEAD++; 	
								atRespawnPopupCurrentHeroDraggRemove();
								respawnPopup.loadPopUp(characters.getCharType(), characters.getCharacterGT(), this, true,false);
								}catch (Exception e) {
									
								}
								checkDiffForGemsAddAtHourLogic();
								setIngameState(34);

							}

						}

						if (characters.checkCondiForRemoving()) {
							characters.setCharacterState(7);
						}

					} else {
						// Other player characters pass through state 5 on their death effect and
						// leave playersCharactersVect once they may be removed.
						if (characters.checkCondiForDieEffect()) {
							removeAfterDied(characters);

							characters.setCharacterState(5);
						}
						if (characters.checkCondiForRemoving()) {
							playersCharactersVect.removeElement(characters);
							toRemoveHero(characters);

						}

					}

				}

			}

		}

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			Characters characters = (Characters) opponentsCharactersVect.elementAt(i);

			if (characters.getHelth() <= 0) {
				// Coins drop once per enemy, guarded by isIsCoinsGenerated, on the first update
				// its health is at or below zero.
				if (!characters.isIsCoinsGenerated()) {

					characters.setIsCoinsGenerated(true);
					addCoinInVect(characters);

				}

				if (characters.checkCondiForDieEffect()) {

					characters.setCharacterState(5);
				}
				if (characters.checkCondiForRemoving()) {

					CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD++;
					// Enemies made by a spawner do not count toward diedEnemyCount, which is
					// compared with the level's enemy total.
					if (!((EnemySoldiers) characters).isSpawnBySpawner()) {
						diedEnemyCount++;
					}
					opponentsCharactersVect.removeElement(characters);

				}

			}

		}

		for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
			BuildingTowerBase characters = (BuildingTowerBase) playersBuildingsTowerVect.elementAt(i);

			if (characters.getHelth() <= 0) {

				if (characters instanceof PlayerBase) {

					// outside these states a destroyed base fails the level
					if (!((ingameState == 38) || (ingameState == 39) || (ingameState == 33)
							|| (ingameState == 34) || (ingameState == 48) || (ingameState == 47)
							|| (ingameState == 35))) {
						// reviveByBase is set before the lose flow, so notRevive and initAtRevive
						// take the base path.
						reviveByBase = true;

						goldCoinsAddedAtLose();
						saveRMSData();
						checkReviveCondiAndRevive();

						continue;
					}

				}

				if (!characters.isIsBroken()) {

					characters.setIsBroken(true);

				}

				if (characters.checkBrokenEffectOver()) {
					playersBuildingsTowerVect.removeElement(characters);

				}

			}

		}

		for (int i = 0; i < opponentsTowersVect.size(); i++) {
			BuildingTowerBase characters = (BuildingTowerBase) opponentsTowersVect.elementAt(i);

			if (characters.getHelth() <= 0) {

				// Enemy towers play their broken effect before removal. Other enemy buildings are
				// removed at once.
				if (characters instanceof Tower) {

					if (!characters.isIsBroken()) {

						characters.setIsBroken(true);

					}

					if (characters.checkBrokenEffectOver()) {
						opponentsTowersVect.removeElement(characters);

					}

				} else {
					opponentsTowersVect.removeElement(characters);

				}

			}

		}

		for (int i = 0; i < playerTreeVect.size(); i++) {
			Tree trees = (Tree) playerTreeVect.elementAt(i);

			if (trees.getHelth() <= 0) {

				playerTreeVect.removeElement(trees);

			}
		}

		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				playerWeaponVect.removeElement(weapon);

			}

		}

		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				opponentWeaponVect.removeElement(weapon);
			}

		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerTowerWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				playerTowerWeaponVect.removeElement(weapon);

			}

		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentTowerWeaponVect.elementAt(i);

			if (weapon.isIsRemoving()) {

				opponentTowerWeaponVect.removeElement(weapon);
			}

		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon != null) {
				if (weapon.isIsRemoving()) {

					treeWeaponVect.removeElement(weapon);

				}
			}

		}

		// Arrows, mines and fire powers also sit in the draw list and must leave it here, or
		// paintAllCharacters would keep drawing them.
		for (int j = 0; j < througherVect.size(); j++) {
			ArrowOfArcherThrougher through = (ArrowOfArcherThrougher) througherVect.elementAt(j);

			if (through.isIsRemoving()) {
				througherVect.removeElement(through);
				BinaryInsertionSort.getvSortedEmoticons().removeElement(through);
			}

		}
		
		for (int k = 0; k < mineVect.size(); k++) {
			Mine mine = (Mine) mineVect.elementAt(k);

			if (mine.isIsRemoving()) {

				mineVect.removeElement(mine);
				BinaryInsertionSort.getvSortedEmoticons().removeElement(mine);

			}

		}
		for (int l = 0; l < FireHeroPowerAllFireVect.size(); l++) {
			FireHeroPowerAllFire fireallys= (FireHeroPowerAllFire) FireHeroPowerAllFireVect.elementAt(l);

			if (fireallys.isIsRemoving()) {

				FireHeroPowerAllFireVect.removeElement(fireallys);
				BinaryInsertionSort.getvSortedEmoticons().removeElement(fireallys);

			}

		}

		
		if (!cartPowerVect.isEmpty()) {
			for (int i = 0; i < cartPowerVect.size(); i++) {
				Cart mine = (Cart) cartPowerVect.elementAt(i);

				if (mine.checkReachToEnd()) {

					cartPowerVect.removeElement(mine);

				}
			}
		}
		
		
		for (int i = 0; i < coinsVector.size(); i++) {
			Coins coins = (Coins) coinsVector.elementAt(i);
			
			// A coin adds its value when checkCondiToAdd allows it. A once-only chest also marks
			// its ENEMY_ALL_VECT record as added, so isAvailInRms will not offer it again. Once
			// every counted enemy is dead, the remaining coins are added without waiting.
			if(coins.checkCondiToAdd()){
				if(coins.getCoinsThrownByEnemyOnceOrMulti() == 1){
					
					((EnemyInfoStore)Constant.ENEMY_ALL_VECT.elementAt(coins.getRmsIndex())).setAddedOnce(true);
				}
				coins.addCoinsValue();
			}else {
				if(diedEnemyCount == levelGnrator.totalEnemysOfLevel()){
					coins.addCoinsValue();
				}
			}
		
			if (coins.checkIsOver()) {
				coinsVector.removeElement(coins);
			}
		}
		
		// Sweeps the draw list for finished entries: dead non-hero characters that may be removed,
		// carts at the end, finished ground effects, coins and fire powers, and layered weapons
		// being removed. Heroes are never taken out of it here.
		for (int i = 0; i < BinaryInsertionSort.getvSortedEmoticons().size(); i++) {
			
			
			if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Characters) {
				if(!(BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Hero)){
				Characters	characters = (Characters) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				if(characters.checkCondiForRemoving()){
					if(characters.getHelth() <=0){
						if(!(characters instanceof Hero) || ((characters instanceof Hero) && herosVect.size() > 0))	{
						BinaryInsertionSort.getvSortedEmoticons().removeElement(characters);}
						
						
					}}
				
				}

			}else  if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Cart) {
				
				Cart	cart = (Cart) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(cart.checkReachToEnd()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(cart);
				}
			
				
			}else  if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof OnEarthEffect) {
				
				OnEarthEffect	onearthEffect = (OnEarthEffect) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(onearthEffect.isEffectOver()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(onearthEffect);
				}
			
				
			}else  if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Coins) {
				
				Coins	coins = (Coins) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(coins.checkIsOver()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(coins);
				}
			
				
			}else if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof FireHeroPowerAllFire) {
				
				FireHeroPowerAllFire	fireAllys = (FireHeroPowerAllFire) BinaryInsertionSort.getvSortedEmoticons().elementAt(i);
				
				if(fireAllys.isIsRemoving()){
				
					BinaryInsertionSort.getvSortedEmoticons().removeElement(fireAllys);
				}
			
				
			}else if (BinaryInsertionSort.getvSortedEmoticons().elementAt(i) instanceof Weapons) {
				for (int col = 0; col < playerWeaponVect.size(); col++) {
					Weapons weapon = (Weapons) playerWeaponVect.elementAt(col);

					if (isWeaponLayered(weapon)) {
						if(weapon.isIsRemoving()){
							BinaryInsertionSort.getvSortedEmoticons().removeElement(weapon);
						}
					}

				}


				for (int col = 0; col < opponentWeaponVect.size(); col++) {
					Weapons weapon = (Weapons) opponentWeaponVect.elementAt(col);


					if (isWeaponLayered(weapon)) {
						if(weapon.isIsRemoving()){
							BinaryInsertionSort.getvSortedEmoticons().removeElement(weapon);
						}
					}

				}
			}
			
			}

		for (int i = 0; i < onEarthEffectVect.size(); i++) {
			OnEarthEffect onearthEffect = (OnEarthEffect) onEarthEffectVect.elementAt(i);

			if (onearthEffect.isEffectOver()) {

				onEarthEffectVect.removeElement(onearthEffect);

			}

		}

	}
	
	private Hero getHeroByType(int type) {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			if (hero.getCharType() == type) {
				return hero;
			}

		}
		return null;
	}

	/**
	 * Opens the respawn popup for the hero type tapped on the respawn HUD; during the respawn help
	 * the camera is first reset to the left start. Drags are cancelled, and the popup is loaded
	 * with flags that depend on whether the help has shown its respawn popup. Gem time is banked
	 * and state 34 opens; popup load errors are ignored.
	 */
	@Override
	public void respawnPopupOnClick(int id) {
		
		if(helpBox.isRespawnState()){
			Constant.CAMERA = new Camera();
			camBgMoveManager.initBgCameraMover((Constant.WALKING_PATH_LEFT_LIMIT + (Constant.SCREEN_WIDTH >> 1)), 0, false, bg.getTotalPathWidth());
		
		}
		
		respawningHero = getHeroByType(id);
		try{
			atRespawnPopupCurrentHeroDraggRemove();
			
			if(!helpBox.isRespawnPopup()){
				helpBox.setRespawnHelpFinished();
				
		respawnPopup.loadPopUp(id, getHeroByType(id).getCharacterGT(), this, false,true);}
		else{
			
			respawnPopup.loadPopUp(id, getHeroByType(id).getCharacterGT(), this, false,false);
			}
		
		
		}catch (Exception e) {
			
		}
		checkDiffForGemsAddAtHourLogic();
		setIngameState(34);
		

	}


	/**
	 * Banks the milliseconds since GEMS_ADD_START_TIME into GEMS_ADD_CHECK_DIFF_ADD without moving
	 * the start time. It runs when the pause menu or a respawn popup opens.
	 */
	private void checkDiffForGemsAddAtHourLogic() {
		
		Constant.GEMS_ADD_CHECK_DIFF_ADD += Math.abs(System.currentTimeMillis() - Constant.GEMS_ADD_START_TIME);
		
	}

	private int indexOf(Characters characters) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);

			if (hero.equals((Hero) characters)) {
				return i;
			}

		}
		return -1;
	}

	/**
	 * Returns HERO_TYPES_PER_LEVEL[i] only when a hero of that type is still in herosVect with
	 * health above 0. Otherwise, including for an out-of-range i, it returns -1.
	 */
	@Override
	public int getHeroType(int i) {

		for (int k = 0; k < Constant.HERO_TYPES_PER_LEVEL.length; k++) {

			if (i == k) {
				if (isHeroAvailable(Constant.HERO_TYPES_PER_LEVEL[k])) {
					return Constant.HERO_TYPES_PER_LEVEL[k];
				}
			}

		}

		return -1;
	}

	private boolean isHeroAvailable(int type) {
		for (int k = 0; k < herosVect.size(); k++) {
			Hero hero = (Hero) herosVect.elementAt(k);
			if (hero.getCharType() == type) {

				if (hero.getHelth() > 0) {
					return true;
				}

			}

		}
		return false;
	}

	/**
	 * Returns the slot in HERO_TYPES_PER_LEVEL of the selected hero's type, or -1.
	 */
	@Override
	public int findCurrentSelectedHeroIndex() {

		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {

			if (Constant.HERO_TYPES_PER_LEVEL[i] == currentSelectedHeroRef.getCharType()) {

				return i;
			}
		}
		return -1;
	}

	@Override
	public int getHeroAttackOrStandDirByCharType(int charType) {

		for (int k = 0; k < herosVect.size(); k++) {
			Hero hero = (Hero) herosVect.elementAt(k);

			if (charType == hero.getCharType()) {

				return hero.getAttackOrStandDir();

			}

		}
		return -1;

	}

	@Override
	public int findHeroId(int charTye) {

		for (int i = 0; i < Constant.HERO_TYPES_PER_LEVEL.length; i++) {

			if (Constant.HERO_TYPES_PER_LEVEL[i] == charTye) {

				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the index of the first ENEMY_ALL_VECT record not yet marked added that matches
	 * level, wave, count within the wave and start lane, or -1. addCoinInVect passes
	 * getEnemyInWaveCount as enemyCount and getEnemyGeneratedInWaveCount as waveCount.
	 */
	public int isAvailInRms(int levelCount, int enemyCount, int lane, int waveCount) {

		if (Constant.ENEMY_ALL_VECT.size() > 0) {

			for (int i = 0; i < Constant.ENEMY_ALL_VECT.size(); i++) {

				EnemyInfoStore infoStore = (EnemyInfoStore) Constant.ENEMY_ALL_VECT.elementAt(i);
				if (!infoStore.isAddedOnce()) {
					if (infoStore.getLevelCount() == levelCount) {

						if (infoStore.getWaveCount() == waveCount) {

							if (infoStore.getEnemyCountForWave() == enemyCount) {
								if (infoStore.getEnemyLaneIdAtStart() == lane) {
									return i;
								}
							}
						}
					}

				}

			}

		}

		return -1;

	}

	/**
	 * A chest drops only when the enemy carries gems and the chest is either repeatable (0) or
	 * once-only (1) with a matching unmarked record. The coin keeps the record index so
	 * removeAfterLifeEnd can mark it.
	 */
	public void addCoinInVect(Characters characters) {

		EnemySoldiers soldier = (EnemySoldiers) characters;
		int index = isAvailInRms(Constant.CURRENT_LEVEL_COUNT, soldier.getEnemyInWaveCount(), soldier.getLaneIdAtStartForInfoStore(), soldier.getEnemyGeneratedInWaveCount());

		if (soldier.getChestGems() > 0 && ((soldier.getChestGemsOnceOrMulti() == 0) || ((soldier.getChestGemsOnceOrMulti() == 1) && index != -1))) {
			Coins coins = new Coins();
			coins.initCoin(characters.getX(), characters.getY(), characters.getWidth(), characters.getHeight(), CharactersPowersValuesManager.ENEMY_COINS_ANIM_ID[characters.getCharType()],
					soldier.getChestGems(), characters.getCharType(), soldier.getChestGemsOnceOrMulti(), index);
			coinsVector.addElement(coins);
		}
	}

	/**
	 * Sets IS_ENDING and IS_ATTACKING_BASE together: true while any enemy is attacking the base,
	 * false otherwise.
	 */
	public void isAttackingOnBaseOrHeroEnding() {
		boolean attacking = false;

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {

			Characters character = (Characters) opponentsCharactersVect.elementAt(i);
			if (character.isAttackingBase()) {
				attacking = true;
				Constant.IS_ENDING = true;
				Constant.IS_ATTACKING_BASE = true;

			}
		}
		if (!attacking) {
			Constant.IS_ENDING = false;
			Constant.IS_ATTACKING_BASE = false;
		}
	}

	/**
	 * Updates every side for one frame. Players, buildings, coins, trees, weapons, power objects,
	 * carts and ground effects stand still while help pauses the game. Enemies update one by one
	 * through getEnemyUpgateAtHelpOfDragg, with the enemy base path refreshed after each. Hero
	 * cooldowns are always copied from the HUD.
	 */
	public void updateAll() {

		// no updates while one of these in-game screens is shown
		if (ingameState == 43
				|| ingameState == 38
				|| ingameState == 39
				|| ingameState == 33
				|| ingameState == 34
				|| ingameState == 48
				|| ingameState == 47
				|| ingameState == 35) {
			return;
		}

		if (!checkHelpPauseUpdateCondi()) {
			for (int i = 0; i < playersCharactersVect.size(); i++) {
				Characters character_Look = (Characters) playersCharactersVect
						.elementAt(i);
				character_Look.update(checkAnyHeroMoving(), playerWeaponVect,
						opponentsCharactersVect, opponentsTowersVect,coinsVector);
			}
		}

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			Characters opp_character_Look = (Characters) opponentsCharactersVect
					.elementAt(i);

			EnemySoldiers enemySoldiers = (EnemySoldiers) opp_character_Look;

			boolean getEnemyUpgateAtHelpOfDragg = getEnemyUpgateAtHelpOfDragg(
					enemySoldiers.isFromFirstLevelAndFirstWave(),
					opp_character_Look.getX(), enemySoldiers
							.getCharacterLane().getLaneIndex(),
					enemySoldiers);

			if (getEnemyUpgateAtHelpOfDragg) {
				opp_character_Look.update(checkAnyHeroMoving(),
						opponentWeaponVect, playersCharactersVect,
						playersBuildingsTowerVect, null);
				((EnemyBase) enemyBaseGeneranFactory).updatePath();
			}
		}

		if (!checkHelpPauseUpdateCondi()) {

			for (int i = 0; i < playersBuildingsTowerVect.size(); i++) {
				BuildingTowerBase playersBuildings_Towers_Look = (BuildingTowerBase) playersBuildingsTowerVect
						.elementAt(i);
				playersBuildings_Towers_Look.updateBuildingOrTower(
						checkAnyHeroMoving(), playerTowerWeaponVect,
						opponentsCharactersVect);
			}

			for (int i = 0; i < opponentsTowersVect.size(); i++) {
				BuildingTowerBase opponentsTowers_Look = (BuildingTowerBase) opponentsTowersVect
						.elementAt(i);
				opponentsTowers_Look.updateBuildingOrTower(checkAnyHeroMoving(),
						opponentTowerWeaponVect, playersCharactersVect);
			}

			enemyBaseGeneranFactory.updateBuildingOrTower(false, null, null);

			for (int i = 0; i < coinsVector.size(); i++) {
				Coins coins_look = (Coins) coinsVector
						.elementAt(i);
				coins_look.updateCoins(coinsVector);
			}

			for (int i = 0; i < playerTreeVect.size(); i++) {
				Tree tree_look = (Tree) playerTreeVect.elementAt(i);
				tree_look.updateTree(checkAnyHeroMoving(), treeWeaponVect,
						opponentsCharactersVect);
			}

			for (int i = 0; i < playerWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) playerWeaponVect.elementAt(i);
				weapon_look.updateWeapon(opponentsCharactersVect,
						opponentsTowersVect);

			}

			for (int i = 0; i < opponentWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) opponentWeaponVect.elementAt(i);
				weapon_look.updateWeapon(playersCharactersVect,
						playersBuildingsTowerVect);
			}

			for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) playerTowerWeaponVect
						.elementAt(i);
				weapon_look.updateWeapon(opponentsCharactersVect,
						opponentsTowersVect);
			}

			for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) opponentTowerWeaponVect
						.elementAt(i);
				weapon_look.updateWeapon(playersCharactersVect,
						playersBuildingsTowerVect);
			}

			for (int i = 0; i < treeWeaponVect.size(); i++) {
				Weapons weapon_look = (Weapons) treeWeaponVect.elementAt(i);
				if (weapon_look != null) {
					weapon_look.updateWeapon(opponentsCharactersVect,
							opponentsTowersVect);
				}

			}

			for (int i = 0; i < througherVect.size(); i++) {
				ArrowOfArcherThrougher throuerEffect = (ArrowOfArcherThrougher) througherVect
						.elementAt(i);
				throuerEffect.udateAndCheckIsInAttackRange(
						opponentsCharactersVect, opponentsTowersVect);
			}

			for (int i = 0; i < mineVect.size(); i++) {
				Mine throuerEffect = (Mine) mineVect.elementAt(i);
				throuerEffect.udateAndCheckIsInAttackRange(
						opponentsCharactersVect, opponentsTowersVect);
			}

			for (int i = 0; i < FireHeroPowerAllFireVect.size(); i++) {
				FireHeroPowerAllFire fireHeroPowerAllFire = (FireHeroPowerAllFire) FireHeroPowerAllFireVect
						.elementAt(i);
				fireHeroPowerAllFire.update(opponentsCharactersVect, opponentsTowersVect);
			}

			if (!cartPowerVect.isEmpty()) {
				for (int i = 0; i < cartPowerVect.size(); i++) {
					Cart cartlook = (Cart) cartPowerVect.elementAt(i);
					cartlook.update(opponentsCharactersVect,
							opponentsTowersVect, i);
				}
			}

			for (int i = 0; i < onEarthEffectVect.size(); i++) {
				OnEarthEffect effect = (OnEarthEffect) onEarthEffectVect
						.elementAt(i);
				// Ground effects pick targets by class: freeze and tree bomb hit enemies, the
				// enemy bomb hits the player side, bomber projectiles go through
				// checkThrownObjectByType, and anything else updates with no targets.
				if (effect instanceof FreezEffect) {
					effect.updateEffect(opponentsCharactersVect,
							opponentsTowersVect,false);
				} else if (effect instanceof BombEffectEnemy) {

					effect.updateEffect(playersCharactersVect,
							playersBuildingsTowerVect, checkAnyHeroMoving());

				}else if (effect instanceof BombEffectEnemyForBomberProjectile) {

					checkThrownObjectByType(effect);

				}
				else if (effect instanceof TreeBombBlast) {

					effect.updateEffect(opponentsCharactersVect,
							opponentsTowersVect, false);

				} else {
					effect.updateEffect(null, null, false);
				}

			}
		}
		setCooldownToHero();
	}

	/**
	 * Thrown types 0 and 2 hit the enemy side and type 1 hits the player side. Any other type is
	 * not updated.
	 */
	public void checkThrownObjectByType(OnEarthEffect effect ) {

		switch (effect.getThrownObjectType()) {
		case 0:
			effect.updateEffect(opponentsCharactersVect, opponentsTowersVect,
					checkAnyHeroMoving());

			break;

		case 1:
			effect.updateEffect(playersCharactersVect, playersBuildingsTowerVect,
					checkAnyHeroMoving());
			break;

		case 2:
			effect.updateEffect(opponentsCharactersVect, opponentsTowersVect,
					checkAnyHeroMoving());

			break;

		default:
			break;
		}
	}
	/**
	 * True when any enemy weapon or enemy tower weapon reports that it has locked onto a hero.
	 */
	@Override
	public boolean isHeroLocked() {
		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapons = (Weapons) opponentWeaponVect.elementAt(i);
			if (weapons.checkHeroIsLocked()) {
				return true;
			}
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			Weapons weapons = (Weapons) opponentTowerWeaponVect.elementAt(i);
			if (weapons.checkHeroIsLocked()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each weapon vector damages the opposite side. Player, player tower and tree weapons hit
	 * enemies and enemy towers; enemy and enemy tower weapons hit the player's characters and
	 * buildings.
	 */
	public void checkDamageOfWeapon() {

		// no damage while one of these in-game screens is shown
		if (ingameState == 43
				|| ingameState == 38
				|| ingameState == 39
				|| ingameState == 33
				|| ingameState == 34
				|| ingameState == 35) {
			return;
		}
		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) playerWeaponVect.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(opponentsCharactersVect,
					opponentsTowersVect);
		}

		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) opponentWeaponVect.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(playersCharactersVect,
					playersBuildingsTowerVect);
		}

		for (int i = 0; i < playerTowerWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) playerTowerWeaponVect.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(opponentsCharactersVect,
					opponentsTowersVect);
		}

		for (int i = 0; i < opponentTowerWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) opponentTowerWeaponVect
					.elementAt(i);
			weapon_look.damageObjAndCheckRemovingCondition(playersCharactersVect,
					playersBuildingsTowerVect);
		}

		for (int i = 0; i < treeWeaponVect.size(); i++) {
			Weapons weapon_look = (Weapons) treeWeaponVect.elementAt(i);
			if (weapon_look != null) {
				weapon_look.damageObjAndCheckRemovingCondition(opponentsCharactersVect,
						opponentsTowersVect);
			}
		}

	}

	/**
	 * A hero joins the power overlay when it asks to be drawn outside the layering and either
	 * horizontal edge is on screen. It leaves when both edges are off screen or the request ends.
	 * With camX 400 and a screen width of 800, a hero at x 1250 with width 100 has its left edge
	 * at 800 and stays in.
	 */
	public void addIntoPaintingAtPowerOutOfLayering() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (!powerUsingHerosNotLayerVect.contains(hero)
					&& hero.checkPaintOutOfLayeringVector()) {
				if ((hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
						.getCamX()) >= 0
						&& (hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH
						|| (hero.getX() + (hero.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) >= 0
						&& (hero.getX() + (hero.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH) {
					powerUsingHerosNotLayerVect.addElement(hero);
				}
			} else if (powerUsingHerosNotLayerVect.contains(hero)
					&& ((((hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) < 0
							|| (hero.getX() - (hero.getWidth() >> 1) - Constant.CAMERA
									.getCamX()) > Constant.SCREEN_WIDTH)
							&& ((hero.getX() + (hero.getWidth() >> 1) - Constant.CAMERA
									.getCamX()) < 0 || (hero.getX()
							+ (hero.getWidth() >> 1) - Constant.CAMERA.getCamX()) > Constant.SCREEN_WIDTH))
					|| !hero.checkPaintOutOfLayeringVector())) {
				powerUsingHerosNotLayerVect.removeElement(hero);
			}
		}

	}

	/**
	 * Respawning heroes join or leave their overlay purely on the hero's own respawn paint check,
	 * with no screen test.
	 */
	public void addIntoPaintingAtRespawnOutOfLayering() {

		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if (!respawningHerosNotLayerVect.contains(hero)
					&& hero.checkPaintOutOfLayeringVectorForRespawn()) {
				respawningHerosNotLayerVect.addElement(hero);

			} else if (respawningHerosNotLayerVect.contains(hero)
					&& !hero.checkPaintOutOfLayeringVectorForRespawn()) {
				respawningHerosNotLayerVect.removeElement(hero);
			}
		}

	}

	/**
	 * Adds objects to the shared draw list once they come into view; nothing is removed here. An
	 * object counts as visible when its left or right edge and its top (y minus height) or foot y
	 * lie within the screen, so one wider than the screen with both edges off screen is not added.
	 * Ground effects and layered weapons are added without a view test, and coins use half heights
	 * around their centre.
	 */
	public void addIntoPaintingVector() {
		for (int i = 0; i < playersCharactersVect.size(); i++) {
			Characters opponentCharacters = (Characters) playersCharactersVect
					.elementAt(i);
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(
					opponentCharacters)
					&& (((opponentCharacters.getX()
							- (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (opponentCharacters.getX()
							- (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((opponentCharacters
							.getX()
							+ (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((opponentCharacters.getX()
							+ (opponentCharacters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((opponentCharacters.getY()
							- opponentCharacters.getHeight() - Constant.CAMERA
							.getCamY()) >= 0
							&& (opponentCharacters.getY()
									- opponentCharacters.getHeight() - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (opponentCharacters
							.getY() - Constant.CAMERA.getCamY()) >= 0
							&& (opponentCharacters.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT)) {

				BinaryInsertionSort.binaryInsertion(opponentCharacters);
			}

		}

		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			Characters characters = (Characters) opponentsCharactersVect
					.elementAt(i);
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(characters)
					&& (((characters.getX() - (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (characters.getX()
							- (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((characters
							.getX() + (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((characters.getX()
							+ (characters.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((characters.getY() - characters.getHeight() - Constant.CAMERA
							.getCamY()) >= 0
							&& (characters.getY() - characters.getHeight() - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (characters
							.getY() - Constant.CAMERA.getCamY()) >= 0
							&& (characters.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT))
				BinaryInsertionSort.binaryInsertion(characters);
		}

		for (int i = 0; i < playerTreeVect.size(); i++) {
			Tree tree = (Tree) playerTreeVect.elementAt(i);
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(tree)
					&& (((tree.getX() - (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (tree.getX()
							- (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((tree
							.getX() + (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((tree.getX()
							+ (tree.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((tree.getY() - tree.getHeight() - Constant.CAMERA
							.getCamY()) >= 0
							&& (tree.getY() - tree.getHeight() - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (tree
							.getY() - Constant.CAMERA.getCamY()) >= 0
							&& (tree.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT)) {
				BinaryInsertionSort.binaryInsertion(tree);
			}

		}

		if (!cartPowerVect.isEmpty()) {

			for (int i = 0; i < cartPowerVect.size(); i++) {

				Cart cart = (Cart) cartPowerVect.elementAt(i);
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(cart)
						&& (((cart.getX() - (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) >= 0 && (cart.getX()
								- (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH) || ((cart
								.getX() + (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) >= 0) && ((cart.getX()
								+ (cart.getWidth() >> 1) - Constant.CAMERA
								.getCamX()) <= Constant.SCREEN_WIDTH))
						&& ((cart.getY() - cart.getHeight() - Constant.CAMERA
								.getCamY()) >= 0
								&& (cart.getY() - cart.getHeight() - Constant.CAMERA
										.getCamY()) <= Constant.SCREEN_HEIGHT || (cart
								.getY() - Constant.CAMERA.getCamY()) >= 0
								&& (cart.getY() - Constant.CAMERA.getCamY()) <= Constant.SCREEN_HEIGHT)) {

					BinaryInsertionSort.binaryInsertion(cart);
				}

			}
		}

		if (!onEarthEffectVect.isEmpty()) {

			for (int i = 0; i < onEarthEffectVect.size(); i++) {

				OnEarthEffect effect = (OnEarthEffect) onEarthEffectVect
						.elementAt(i);
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(effect)) {

					BinaryInsertionSort.binaryInsertion(effect);
				}

			}
		}

		for (int i = 0; i < coinsVector.size(); i++) {
			Coins coins = (Coins) coinsVector.elementAt(i);
			if (!BinaryInsertionSort.getvSortedEmoticons().contains(coins)
					&& (((coins.getCoinX() - (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0 && (coins.getCoinX()
							- (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH) || ((coins
							.getCoinX() + (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) >= 0) && ((coins.getCoinX()
							+ (coins.getWidth() >> 1) - Constant.CAMERA
							.getCamX()) <= Constant.SCREEN_WIDTH))
					&& ((coins.getCoiny() - (coins.getHeight() >> 1) - Constant.CAMERA
							.getCamY()) >= 0
							&& (coins.getCoiny() - (coins.getHeight() >> 1) - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT || (coins
							.getCoiny() + (coins.getHeight() >> 1) - Constant.CAMERA
							.getCamY()) >= 0
							&& (coins.getCoiny() + (coins.getHeight() >> 1) - Constant.CAMERA
									.getCamY()) <= Constant.SCREEN_HEIGHT)) {

				BinaryInsertionSort.binaryInsertion(coins);
			}


		}
		for (int i = 0; i < playerWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) playerWeaponVect.elementAt(i);
			if (isWeaponLayered(weapon)) {
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(weapon)) {

					BinaryInsertionSort.binaryInsertion(weapon);
				}
			}

		}

		for (int i = 0; i < opponentWeaponVect.size(); i++) {
			Weapons weapon = (Weapons) opponentWeaponVect.elementAt(i);
			if (isWeaponLayered(weapon)) {
				if (!BinaryInsertionSort.getvSortedEmoticons().contains(weapon)) {

					BinaryInsertionSort.binaryInsertion(weapon);
				}
			}
		}

	}

	/**
	 * Only the first wave waits, for startGanerationFps counted updates. Once a wave has been
	 * generated there is no delay.
	 */
	public boolean checkStartGenraCondi() {
		if (levelGnrator.getCurrentWaveCountPerLevel() == 0
				&& startGanerationFpsCounter >= startGanerationFps) {
			return true;
		} else if (levelGnrator.getCurrentWaveCountPerLevel() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * While any lane queue holds enemies, they are released one at a time. A new wave is generated
	 * only when the queues and field are empty, waves remain and the start delay has passed. Each
	 * lane's enemies are numbered on from the running total: after 10 enemies, lane counts of 3, 4
	 * and 2 start at 10, 13 and 17, and the total becomes 19.
	 */
	public void addOpponentSoldiersByWave() { 
		if (!enemyCharactersGenerationVectLane1.isEmpty() || !enemyCharactersGenerationVectLane2.isEmpty() || !enemyCharactersGenerationVectLane3.isEmpty()) {
			addEnemyOfLane1ToOponentVect();
			addEnemyOfLane2ToOponentVect();
			addEnemyOfLane3ToOponentVect();
		} else if (opponentsCharactersVect.isEmpty() && !levelGnrator.isAllCharacterWavesFinished() &&  checkStartGenraCondi() ) {
			wavegenerate.generateCharacterWave(enemyCountTillCurrentWave, levelGnrator.getCurrentWaveCountPerLevel(), enemyCharactersGenerationVectLane1, levelGnrator.getEnemyCountForWaveOfLane1(), levelGnrator.getEnemyTypeArrForWaveForLane1(),levelGnrator.getEnemyHelthIncreaseArrForWaveForLane1(),levelGnrator.getEnemyDamageIncreaseArrForWaveForLane1(),levelGnrator.getEnemyGeneranFpsForWaveForLane1(),levelGnrator.getEnemyLaneIndexArrForWaveForLane1(), levelGnrator.getEnemySpawnerSpawnTypeArrForWaveForLane1(), levelGnrator.getEnemySpawnerSpawnCountArrForWaveForLane1(), levelGnrator.getEnemyChestGemsArrForWaveForLane1(), levelGnrator.getEnemyChestGemsArrOnceOrMultiForWaveForLane1(), 1);
			wavegenerate.generateCharacterWave(enemyCountTillCurrentWave + levelGnrator.getEnemyCountForWaveOfLane1(), levelGnrator.getCurrentWaveCountPerLevel(), enemyCharactersGenerationVectLane2, levelGnrator.getEnemyCountForWaveOfLane2(), levelGnrator.getEnemyTypeArrForWaveForLane2(),levelGnrator.getEnemyHelthIncreaseArrForWaveForLane2(),levelGnrator.getEnemyDamageIncreaseArrForWaveForLane2(),levelGnrator.getEnemyGeneranFpsForWaveForLane2(),levelGnrator.getEnemyLaneIndexArrForWaveForLane2(), levelGnrator.getEnemySpawnerSpawnTypeArrForWaveForLane2(), levelGnrator.getEnemySpawnerSpawnCountArrForWaveForLane2(), levelGnrator.getEnemyChestGemsArrForWaveForLane2(), levelGnrator.getEnemyChestGemsArrOnceOrMultiForWaveForLane2(), 2);
			wavegenerate.generateCharacterWave(enemyCountTillCurrentWave + levelGnrator.getEnemyCountForWaveOfLane1() + levelGnrator.getEnemyCountForWaveOfLane2(), levelGnrator.getCurrentWaveCountPerLevel(), enemyCharactersGenerationVectLane3, levelGnrator.getEnemyCountForWaveOfLane3(), levelGnrator.getEnemyTypeArrForWaveForLane3(),levelGnrator.getEnemyHelthIncreaseArrForWaveForLane3(),levelGnrator.getEnemyDamageIncreaseArrForWaveForLane3(),levelGnrator.getEnemyGeneranFpsForWaveForLane3(),levelGnrator.getEnemyLaneIndexArrForWaveForLane3(), levelGnrator.getEnemySpawnerSpawnTypeArrForWaveForLane3(), levelGnrator.getEnemySpawnerSpawnCountArrForWaveForLane3(), levelGnrator.getEnemyChestGemsArrForWaveForLane3(), levelGnrator.getEnemyChestGemsArrOnceOrMultiForWaveForLane3(), 3);
			
			enemyCountTillCurrentWave += levelGnrator.getEnemyCountForWaveOfLane1() + levelGnrator.getEnemyCountForWaveOfLane2() + levelGnrator.getEnemyCountForWaveOfLane3();
			levelGnrator.increaseWaveAfterWaveComplete();
			
			// The blinker receives the current and total wave counts, with one kind for the final
			// wave and another for the rest.
			if(levelGnrator.getCurrentWaveCountPerLevel() == levelGnrator.getTotalWaveCountPerLevel()){
				BlinkingMessenger.getInstance().initBlinker(3, levelGnrator.getCurrentWaveCountPerLevel(),levelGnrator.getTotalWaveCountPerLevel());
			}else{
				BlinkingMessenger.getInstance().initBlinker(4, levelGnrator.getCurrentWaveCountPerLevel(),levelGnrator.getTotalWaveCountPerLevel());
			}
			
			// Resets the lane gaps and counters for the new wave. Each gap is replaced from its
			// head enemy's generation fps on the next release call.
			initGenerationFps();
		}
		
		if(startGanerationFpsCounter < startGanerationFps){
			startGanerationFpsCounter++;
		}
	}

	
	/**
	 * Counts calls and releases the queue's head once the count reaches the gap taken from that
	 * head's generation fps, or 1 during the enemy help. A gap of 30 releases one enemy every 30
	 * calls, and the counter restarts at 0 after each release.
	 */
	public void addEnemyOfLane1ToOponentVect() {
		if (!enemyCharactersGenerationVectLane1.isEmpty()) {
			enemyGenerationFpsCounterLane1++;
			Characters characters = ((Characters)enemyCharactersGenerationVectLane1.elementAt(0));
			initGenerationFps1(characters.getGenerationFps());
			if (enemyGenerationFpsCounterLane1 >= enemyGenerationFpsLane1) {
				opponentsCharactersVect.addElement(characters);
				enemyCharactersGenerationVectLane1.removeElement(characters);
				enemyGenerationFpsCounterLane1 = 0;
			}
		}
	}
	
	public void addEnemyOfLane2ToOponentVect() {
		if (!enemyCharactersGenerationVectLane2.isEmpty()) {
			enemyGenerationFpsCounterLane2++;
			Characters characters = ((Characters)enemyCharactersGenerationVectLane2.elementAt(0));
			initGenerationFps2(characters.getGenerationFps());
			if (enemyGenerationFpsCounterLane2 >= enemyGenerationFpsLane2) {
				opponentsCharactersVect.addElement(characters);
				enemyCharactersGenerationVectLane2.removeElement(characters);
				enemyGenerationFpsCounterLane2 = 0;
			}
		}
	}
	
	public void addEnemyOfLane3ToOponentVect() {
		if (!enemyCharactersGenerationVectLane3.isEmpty()) {
			enemyGenerationFpsCounterLane3++;
			Characters characters = ((Characters)enemyCharactersGenerationVectLane3.elementAt(0));
			initGenerationFps3(characters.getGenerationFps());
			if (enemyGenerationFpsCounterLane3 >= enemyGenerationFpsLane3) {
				opponentsCharactersVect.addElement(characters);
				enemyCharactersGenerationVectLane3.removeElement(characters);
				enemyGenerationFpsCounterLane3 = 0;
			}
		}
	}
	
	/**
	 * The help gaps differ by lane: 1 for lanes 1 and 3, and 2 for lane 2.
	 */
	public void initGenerationFps1(int gneraFps){
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane1 = 1;	
		}else{
			enemyGenerationFpsLane1 = gneraFps;
		}
	}
	
	public void initGenerationFps2(int gneraFps){
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane2 = 2;	
		}else{
			enemyGenerationFpsLane2 = gneraFps;
		}
	}
	
	public void initGenerationFps3(int gneraFps){
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane3 = 1;	
		}else{
			enemyGenerationFpsLane3 = gneraFps;
		}
	}
	
	/**
	 * Outside the help, each lane starts with a random gap from getRandomNumber(24, 36) and a zero
	 * counter.
	 */
	public void initGenerationFps(){	
		
		if (helpBox.isHelpGiveToEnemyGenerate()) {
			enemyGenerationFpsLane1 = 1;
			enemyGenerationFpsCounterLane1 = 0;
			enemyGenerationFpsLane2 = 2;
			enemyGenerationFpsCounterLane2 = 0 ;
			enemyGenerationFpsLane3 = 1;
			enemyGenerationFpsCounterLane3 = 0;
		}else{
			enemyGenerationFpsLane1 = com.garlevel.util.Util.getRandomNumber(24, 36);
			enemyGenerationFpsCounterLane1 = 0;
			enemyGenerationFpsLane2 = com.garlevel.util.Util.getRandomNumber(24, 36);
			enemyGenerationFpsCounterLane2 = 0 ;
			enemyGenerationFpsLane3 = com.garlevel.util.Util.getRandomNumber(24, 36);
			enemyGenerationFpsCounterLane3 = 0;
		}
		
		
		
	}
	
	/**
	 * Runs only from states 23 and 41. It fires the win sequence on the first update where the
	 * field and all three lane queues are empty and every wave has been generated. An exception,
	 * such as one from loading the win containers, abandons the sequence silently.
	 */
	public void checkLevelWin() { //condition for level end
		try {
			
			if (ingameState != 43 && ingameState != 38 && ingameState != 39) {
				
				 if((opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty() && enemyCharactersGenerationVectLane2.isEmpty() && enemyCharactersGenerationVectLane3.isEmpty() && levelGnrator.isAllCharacterWavesFinished())) {
					currentSelectedHeroRef.setWinAnim();
					    int wonStars;
					    ScoreStore storymode;	    
					    
						goldCoinsAddedAtWin();
						increaseTotalPlayedLevels();
						wonStars = findStarsCount();
					    
					    storymode = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);			    
					    storymode.increseWinRepeatCount();

					    
						if (wonStars > storymode.getPerLevelStarsCollected()) {
							storymode.setPerLevelStarsCollected(wonStars);
						}
						
						ZombieCanvas.getInstance().callAllOpenChecking();
						
						saveRMSData();
						ZombieCanvas.getInstance().setHeroDiscribDoneAfterWin();
						
						winPopup.loadWinContainers();
						winPopup.resetWinPopup(wonStars,0);
						winCoinsContainer = winPopup.getCoinsShowingContainer();
						winSoundSet();
					heroForceFullOnEarth();
					setIngameState(33);
				}
			}		
		} catch (Exception e) {
		}
	}
	
		
	/**
	 * Empties every per-level container, drops the enemy base, and removes the lanes, background,
	 * HUD items and the base's particles. The shared draw list is cleared too, so the next level
	 * starts with nothing to draw.
	 */
	public void removeAllBeforeLevelInit() {

		if (!playersCharactersVect.isEmpty()) {
			playersCharactersVect.removeAllElements();
		}

		if (!playersBuildingsTowerVect.isEmpty()){
			playersBuildingsTowerVect.removeAllElements();
		}

		if (!opponentsCharactersVect.isEmpty()){
			opponentsCharactersVect.removeAllElements();
		}
		
		if (!powerUsingHerosNotLayerVect.isEmpty()){
			powerUsingHerosNotLayerVect.removeAllElements();
		}
		
		if (!respawningHerosNotLayerVect.isEmpty()){
			respawningHerosNotLayerVect.removeAllElements();
		}
		
		if (!opponentsTowersVect.isEmpty()) {
			opponentsTowersVect.removeAllElements();
		}
		

		enemyBaseGeneranFactory = null;	
		

		if (!coinsVector.isEmpty()){
			coinsVector.removeAllElements();
		}
		
		if (!playerTreeVect.isEmpty()){
			playerTreeVect.removeAllElements();
		}
		
		if(!BinaryInsertionSort.getvSortedEmoticons().isEmpty()) {
			BinaryInsertionSort.getvSortedEmoticons().removeAllElements();
		}

		if (!playerWeaponVect.isEmpty()) {
			playerWeaponVect.removeAllElements();
		}

		if (!opponentWeaponVect.isEmpty()) {
			opponentWeaponVect.removeAllElements();
		}

		if (!playerTowerWeaponVect.isEmpty()) {
			playerTowerWeaponVect.removeAllElements();
		}

		if (!opponentTowerWeaponVect.isEmpty()) {
			opponentTowerWeaponVect.removeAllElements();
		}
		
		if(!treeWeaponVect.isEmpty()) {
			treeWeaponVect.removeAllElements();
		}

		if (!througherVect.isEmpty()) {
			througherVect.removeAllElements();
		}

		if(!mineVect.isEmpty()) {
			mineVect.removeAllElements();
		}
		
		if(!FireHeroPowerAllFireVect.isEmpty()) {
			FireHeroPowerAllFireVect.removeAllElements();
		}
		
		if(!onEarthEffectVect.isEmpty()) {
			onEarthEffectVect.removeAllElements();
		}


		if (bottomHud != null) {
			bottomHud.removeAll();
		}
		
		if(heroRespawnShowUi != null){
			heroRespawnShowUi.removedAll();
		}
		
		allHeroPowerVect.removeAll();
		
		if (!cartPowerVect.isEmpty()){
			cartPowerVect.removeAllElements();
		}
		
		
		if (!enemyCharactersGenerationVectLane1.isEmpty()){
			enemyCharactersGenerationVectLane1.removeAllElements();
		}

		if (!enemyCharactersGenerationVectLane2.isEmpty()){
			enemyCharactersGenerationVectLane2.removeAllElements();
		}

		if (!enemyCharactersGenerationVectLane3.isEmpty()){
			enemyCharactersGenerationVectLane3.removeAllElements();
		}

		allWalkLanes.removeAllLanes();
		allNomanLanes.removeAllLanes();
		
		bg.remove();

		if (!herosVect.isEmpty()){
			herosVect.removeAllElements();
		}
		
		if (!pendingShuffleVect.isEmpty()){
			pendingShuffleVect.removeAllElements();
		}
		
		if (!treeTilesVect.isEmpty()){
			treeTilesVect.removeAllElements();
		}

		if(playerBaseGeneranFactory != null) {
			((PlayerBase)playerBaseGeneranFactory).removeAllParticle();	
		}
		
		removeAllFromOverlappingVect();
		
		
	}
	
	/**
	 * When the help wants a notification to release the dragged hero, sets
	 * SHOW_NOTIFY_RELEACES_CURRENT_HERO in play-like states. currentHeroDraggRemoveAtShowNotify
	 * acts on that flag.
	 */
	public void hideNotifyForCurrHeroReleaseValueSet(){
		if(helpBox.checkHelpAtShowNotify()){
			if (getIngameState()!=27 &&
				 getIngameState()!=28 &&
				 getIngameState()!=30 &&
				 getIngameState()!=24 &&
				 getIngameState()!=40 &&
				 getIngameState()!=25 &&
				 getIngameState()!=26 &&
				 getIngameState()!=31 &&
				 getIngameState()!=32 &&
				 getIngameState()!=33 &&
				 getIngameState()!=34 &&
				 getIngameState()!=35 &&
				 getIngameState()!=38 &&
				 getIngameState()!=39 &&
				 getIngameState()!=36 &&
				 getIngameState()!=37 &&
				 getIngameState()!=43 &&
				 getIngameState()!=44 &&
				 getIngameState()!=46) {
				Constant.SHOW_NOTIFY_RELEACES_CURRENT_HERO = true;
			}
			
		}
	}
	
	
	/**
	 * Releases any selected hero, clears the walking-lane highlight and cancels a tree icon drag
	 * before a respawn popup opens.
	 */
	@Override
	public void atRespawnPopupCurrentHeroDraggRemove() {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if(hero.checkIsCurrentHeroSelected()) {
				hero.releaseHeroAtShowNotify();
			}
		}
		allWalkLanes.setNoDragged();
		if(bottomHud.checkTrueTreeIconPressed()) {
			bottomHud.setFalseTreeIconPressed();
			allNomanLanes.setNoDragged();
		}
	}
	
	
	/**
	 * Releases the selected hero and clears the flag, or cancels a tree drag, and returns true
	 * when either happens. If only a tree drag is cancelled, the flag stays set.
	 */
	public boolean currentHeroDraggRemoveAtShowNotify(){
		if(Constant.SHOW_NOTIFY_RELEACES_CURRENT_HERO == true){
		helpBox.atShowNotifyCallValueForDraggHelp();
		for (int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero) herosVect.elementAt(i);
			if(hero.checkIsCurrentHeroSelected()) {
				Constant.SHOW_NOTIFY_RELEACES_CURRENT_HERO = false;
				hero.releaseHeroAtShowNotify();
				allWalkLanes.setNoDragged();
				return true;
			}
		}
		if(bottomHud.checkTrueTreeIconPressed()) {
			bottomHud.setFalseTreeIconPressed();
			allNomanLanes.setNoDragged();
			return true;
		}
		}
		return false;
	}
	
	

	@Override
	public boolean isScrollReachEnemyBase() {
		if(camBgMoveManager.isScrollReachEnemyBase()) {
		return true;
		}
		return false;
	}

	@Override
	public boolean isScrollReachHeroBase() {
		if(camBgMoveManager.isScrollReachHeroBase()) {
		return true;
		}
		return false;
	}

	@Override
	public void scrollForHelp(int moveX) {
		camBgMoveManager.scrollForHelp(moveX);
	}
	
	
	/**
	 * Reads element 0 of playersBuildingsTowerVect as the player base, which initEngin adds first.
	 * An empty vector makes elementAt throw.
	 */
	public boolean isLoseByAny() { // true when the current hero has died or the player base is destroyed
		
		if (currentSelectedHeroRef.getHelth() <= 0 && currentSelectedHeroRef.checkCondiForDieEffect()) {
			return true;
		} else {
			// player base
			BuildingTowerBase playerBase = (BuildingTowerBase) playersBuildingsTowerVect.elementAt(0);

			if (playerBase.getHelth() <= 0 && playerBase instanceof PlayerBase) {
				return true;
			} else {
				return false;
			}
		}
	}

	
	public boolean isLevelFinished() { // true when all waves are finished and no enemy is left
		if (opponentsCharactersVect.isEmpty() && enemyCharactersGenerationVectLane1.isEmpty() && enemyCharactersGenerationVectLane2.isEmpty() && enemyCharactersGenerationVectLane3.isEmpty() && levelGnrator.isAllCharacterWavesFinished()) {
			return true;
		} else {
			return false;
		}
	}
	
	
	
	private void callAllHerosKeyReleased(int keyType, int keyCode){
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero)herosVect.elementAt(i)).keyReleasedHero(keyCode);
		}
	}
	private void callAllHerosKeyPressed(int keyType, int keyCode){
		for (int i = 0; i < herosVect.size(); i++) {
			((Hero)herosVect.elementAt(i)).keyPressedHero(keyCode);
		}
	}

	/**
	 * Outside the listed states, a right softkey opens the pause menu (27). In state 23, down
	 * opens the bottom HUD when no hero is moving; otherwise keys go to the heroes, or to the HUD
	 * while it is active. The menu and popups take their own keys.
	 */
	public void keyPressedEngin(int keyCode, int keyAction) {

		// right softkey opens the in-game menu unless a popup or animation state is active
		if (com.garlevel.util.Util.isRightSoftkeyPressed(keyCode, keyCode)
				&& getIngameState() != 27
				&& getIngameState() != 28
				&& getIngameState() != 30
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 25
				&& getIngameState() != 26
				&& getIngameState() != 31
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 38
				&& getIngameState() != 39
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44
				&& getIngameState() != 46
				) {
			SoundController.playButttonSelectionSound();
			setIngameState(27);
			return;
		}

		switch (ingameState) {
		case 23:
			if (!isLoseByAny() && !isLevelFinished() && ingameState != 43
					&& ingameState != 38
					&& ingameState != 33) {

				if (com.garlevel.util.Util.isDownPressed(keyAction) && !bottomHud.isIsActive() &&  !checkAnyHeroMoving() ){
					bottomHud.setIsActive(true);
					bottomHud.setIsKeyUsed(true);
					break;
				}
				if (!bottomHud.isIsActive()) {
					callAllHerosKeyPressed(keyCode, keyAction);
				} else {
					bottomHud.keyPressedBottomHud(keyAction, findCurrentSelectedHeroIndex());
				}
			}
			break;
		case 27:
			ingame_menu.keyPressIngameMenu(keyCode, keyAction);
			break;

		case 24:
			losePopup.keyPressLoseMenu(keyCode, keyAction);
			break;
		case 25:
			winPopup.keyPressWinMenu(keyCode, keyAction);
			break;
		case 46:
			callAllHerosKeyPressed(keyCode, keyAction);
			break;
		}
	}

	/**
	 * Releases follow the press routing: heroes, or the active bottom HUD, in state 23, and the
	 * menu or popups in their own states.
	 */
	public void keyReleasedEngin(int keyCode, int keyAction) {
		switch (ingameState) {
		case 23:
			if (!isLoseByAny() && !isLevelFinished() && ingameState != 43
					&& ingameState != 38
					&& ingameState != 39
					&& ingameState != 33) {
				if (!bottomHud.isIsActive()) {
					callAllHerosKeyReleased(keyCode, keyAction);
				} else {
					bottomHud.keyReleasedBottomHud(keyAction);
				}
			}
			break;
		case 27:
			ingame_menu.keyReleaseIngameMenu(keyCode, keyAction);
			break;
		case 24:
			losePopup.keyReleaseLoseMenu(keyCode, keyAction);
			break;
		case 25:
			winPopup.keyReleaseWinMenu(keyCode, keyAction);
			break;
		case 46:
			callAllHerosKeyReleased(keyCode, keyAction);
			break;
		}

	}

	/**
	 * In state 23 only the HUD's active flag is read. Repeats go to the menu and popups in their
	 * states.
	 */
	public void keyRepeatedEngin(int keyCode, int keyAction) {
		switch (ingameState) {
		case 23:
			if (!isLoseByAny() && !isLevelFinished() && ingameState != 43
					&& ingameState != 38
					&& ingameState != 39
					&& ingameState != 33) {
				bottomHud.isIsActive();
			}

			break;
		case 27:
			ingame_menu.keyRepeatedIngameMenu(keyCode, keyAction);
			break;
		case 24:
			losePopup.keyRepeatedLoseMenu(keyCode, keyAction);
			break;
		case 25:
			winPopup.keyRepeatedWinMenu(keyCode, keyAction);
			break;
		}
	}

	private boolean checkAnyHeroMoving(){
		for (int j = 0; j < herosVect.size(); j++) {
			Hero heroTemp = (Hero) herosVect.elementAt(j);
			
			if (heroTemp.isHeroMoving()) {
				return true;
			}
		}
		return false;
	}
	
	private boolean checkCurrentHeroMoving(Hero heroTemp) {
		return (currentSelectedHeroRef.equals(heroTemp))
				&& (heroTemp.isHeroMoving());
	}

	private boolean checkAnyHeroIsInCollisionRect(int x , int y, Hero heroTemp) {
		if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y)) {
			return true;
		}
		return false;
	}

	private boolean checkCurrentHero(Hero heroTemp) {
		if ((currentSelectedHeroRef.equals(heroTemp))) {
			return true;
		}
		return false;
	}

	private boolean isAnyHeroPressed(int x , int y, Hero heroTempToCheck) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero heroTemp = (Hero) herosVect.elementAt(i);
			if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y) && !heroTempToCheck.equals(heroTemp)) {
				return true;
			}
		}
		return false;
	}

	public int getWaveCountCurr() {
		return levelGnrator.getCurrentWaveCountPerLevel();
	}

	@Override
	public boolean isFinalWaveOfFirstLevel() {
		if (levelGnrator.getCurrentWaveCountPerLevel() == levelGnrator.getTotalWaveCountPerLevel())
			return true;
		return false;
	}

	private void callAllHerosPointerReleased(int x, int y) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero heroTemp = (Hero) herosVect.elementAt(i);
			heroTemp.pointerReleasedHero(x, y, bottomHud.getBottomHudStartingY(), checkCurrentHeroMoving(heroTemp));
		}
	}

	/**
	 * Among heroes under the pointer and not in respawn state 6, picks the one with the largest y,
	 * starting from the first hero. With y 300 (not pressed), 420 and 380 (both pressed), the
	 * second hero wins. If none is pressed, the first hero is still asked, and its
	 * heroPointerPressed decides the result.
	 */
	private boolean heroPressed(int x, int y) {
		if (herosVect.size() > 0) {
			Hero currenHeroTemp = (Hero) herosVect.elementAt(0);
			for (int i = 0; i < herosVect.size(); i++) {
				Hero heroTemp = (Hero) herosVect.elementAt(i);
				if (isHeroOtherThanRespawnStateAndHeroPressed(currenHeroTemp, x, y)) {
					if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y)) {
						if (heroTemp.getY() > currenHeroTemp.getY()) {
							currenHeroTemp = heroTemp;
						}
					}

				} else {
					if (isHeroOtherThanRespawnStateAndHeroPressed(heroTemp, x, y)) {
						currenHeroTemp = heroTemp;
					}
				}
			}
			if (currenHeroTemp.heroPointerPressed(x, y, checkAnyHeroIsInCollisionRect(x, y, currenHeroTemp), isAnyHeroPressed(x, y, currenHeroTemp))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Heroes in respawn state 6 never count as pressed.
	 */
	private boolean isHeroOtherThanRespawnStateAndHeroPressed(Hero heroTemp, int x, int y) {
		return heroTemp.isHeroPressed(x, y) && heroTemp.getCharacterState() != 6;
	}

	@Override
	public boolean checkIsTreeIconPressedAtHelp() {
		return bottomHud.checkIsTreeIconPressedAtHelp();
	}
	
	private boolean isAnyCoinClicked(int x, int y) {
		for (int i = 0; i < coinsVector.size(); i++) {
			Coins coin = ((Coins) coinsVector.elementAt(i));
			if (coin.isPressedOnChect(x, y))
				return true;
		}
		return false;

	}
	/**
	 * Press routing: the help box first, then the upper HUD outside the listed states, then the
	 * state handler, and finally the pause button and power popup. In state 23 the press tries
	 * coins, the respawn HUD, a hero, the bottom HUD and camera panning in turn. The press point
	 * and time are kept for the release and drag handlers.
	 */
	public boolean pointerPressedEngin(int x, int y) {
		

		if (helpBox.pointerPressHelp(x, y)){
			return true;
		}
		
		if (getIngameState() != 46 && getIngameState() != 24 &&
				getIngameState() != 40 && getIngameState() != 26 && 
				getIngameState() != 31 && 
				getIngameState() != 32 && getIngameState() != 33 &&
				getIngameState() != 34 && 
				getIngameState() != 35 &&
				getIngameState() != 38 && getIngameState() != 39 &&
				getIngameState() != 36 && getIngameState() != 37 &&
				getIngameState() != 43 && getIngameState() != 44 &&
				upperHud.pointerPresUpperHud(x, y))
			return true;
		
		switch (ingameState) {
		case 23:
			if (getIngameState() != 27 && getIngameState() != 46
					&& getIngameState() != 24
					&& getIngameState() != 40
					&& getIngameState() != 25
					&& getIngameState() != 26
					&& getIngameState() != 31
					&& getIngameState() != 32
					&& getIngameState() != 33
					&& getIngameState() != 34
					&& getIngameState() != 35
					&& getIngameState() != 38
					&& getIngameState() != 39
					&& getIngameState() != 36
					&& getIngameState() != 37
					&& getIngameState() != 43
					&& getIngameState() != 44
					&& isAnyCoinClicked(x, y)) {
				return true;
			}
			
			// Remembered so the matching release and drags also go to the respawn HUD.
			heroRespawnShowUiCheck = false;
			if (heroRespawnShowUi.handlePointerPressed(x, y)){
				heroRespawnShowUiCheck = true;
				return true;
			}
			if (!checkHelpPointerHandleCondi()) {
				break;
			}

			pointerPressedNotificationX = x;
			pointerPressedNotificationY = y;
			isPointerPressedCounter = 0;
			isPointerPressed = true;

			if (isLevelFinished() || ingameState == 43 ||
					ingameState == 38 || ingameState == 33) {
				break;
			}
			pressedX = x;
			pressedY = y;
			
			if (camBgMoveManager.IsisBgPressed()) {
				break;
			}
			
			if (helpBox.isOtherThanTreeHudPressed()) {
				isHeroPress = heroPressed(pressedX, pressedY);
			}
			
			if (isHeroPress){
				break;
			}

			
			isTreeGeneratedOnTile = false;
			boolean isBottomPress = bottomHud.handlePointerPressedBHud(x, y);
			if (isBottomPress && !helpBox.checkIsHandDraggHeroHelpOn()) {
				bottomHud.setIsActive(true);
			} else if (!isBottomPress && bottomHud.isIsActive()) {
				bottomHud.setIsActive(false);
			}
			
	        // Camera panning starts only off the HUD, outside the hero-drag help and away from the
	        // pause button area. timeAtPress later feeds pressTimeDiff.
	        if (!isBottomPress && !helpBox.checkIsHandDraggHeroHelpOnAfterHeal() && helpBox.isOtherThanTreeHudPressed() && !checkIngameButtonRect(x,y)){
				timeAtPress = (System.currentTimeMillis());
	        	camBgMoveManager.pointerPressBgCameraMover(x, y);
	        }
			
			break;
		case 27:
			ingame_menu.pointerPressIngameMenu(x, y);
			break;
			
		case 47:
			if (!helpBox.isRespawnPopup()){
				heroRespawnShowUi.handlePointerPressed(x, y);
			}
			break;
		case 34:
			respawnPopup.pointerPress(x, y);
			break;
		case 24:
			losePopup.pointerPressLoseMenu(x, y);
			break;
		case 25:
			winPopup.pointerPressWinMenu(x, y);
			break;
		case 48:
			scorpianHelp.pointerPressPopup(x, y);
			break;
		}
		
		if (pointerPressForIngameButton(x, y)){
			return true;
		}
		powerShowUi.pointerPressPopup(x, y);
		
		return false;
	}
	/**
	 * The touch area is the pause image widened by twice INGAME_ARROW_X_PADDING and heightened by
	 * twice INGAME_ARROW_Y_PADDING. A hit loads an ad and only arms isPausePressed; the release
	 * opens the menu.
	 */
	private boolean pointerPressForIngameButton(int x, int y){
		isPausePressed = false;
		if (!isHeroPress && helpBox.isIngamePauseShow() && helpForAllPowers.isIngamePauseShow()){
			if (getIngameState() != 27 && getIngameState() != 30
				&& getIngameState() != 46
				&& getIngameState() != 24
				&& getIngameState() != 40
				&& getIngameState() != 25
				&& getIngameState() != 26
				&& getIngameState() != 31
				&& getIngameState() != 32
				&& getIngameState() != 33
				&& getIngameState() != 34
				&& getIngameState() != 35
				&& getIngameState() != 38
				&& getIngameState() != 39
				&& getIngameState() != 36
				&& getIngameState() != 37
				&& getIngameState() != 43
				&& getIngameState() != 44
				){
				if (com.garlevel.util.Util.isInRect(Constant.SCREEN_WIDTH - Constant.PAUSE_BUTTON.getWidth() - (Constant.INGAME_ARROW_X_PADDING << 1), 
						upperHud.getUpperHudTotalHeight(), Constant.PAUSE_BUTTON.getWidth() + (Constant.INGAME_ARROW_X_PADDING << 1), 			
						Constant.PAUSE_BUTTON.getHeight() + (Constant.INGAME_ARROW_Y_PADDING << 1), x, y)) {
					GameActivity.apponAds.loadAd(1);
					isPausePressed = true;
					return true;
				}
				
			}
		}
		
		return false;
	}

	/**
	 * Opens the pause menu on release after a press armed it, saving first.
	 */
	private boolean pointerReleaseForIngameButton(int x, int y){
		if (isPausePressed){
			saveRMSData();
			SoundController.playButttonSelectionSound();
			setIngameState(27);
			isPausePressed = false;
			return true;
		}
		return false;
	}
	

	private boolean checkIngameButtonRect(int x, int y){
			if (com.garlevel.util.Util.isInRect(Constant.SCREEN_WIDTH - Constant.PAUSE_BUTTON.getWidth() - (Constant.INGAME_ARROW_X_PADDING << 1), 
					upperHud.getUpperHudTotalHeight(), Constant.PAUSE_BUTTON.getWidth() + (Constant.INGAME_ARROW_X_PADDING << 1), 			
					Constant.PAUSE_BUTTON.getHeight() + (Constant.INGAME_ARROW_Y_PADDING << 1), x, y)) {
				return true;
			}
		return false;
	}
	
	/**
	 * Resets every enemy's selection counter to -1, then marks and returns the first enemy whose
	 * rect holds the point, so at most one enemy is marked. Returns null when none is hit.
	 */
	public RangeLockable enemyPointerRelease(int x, int y) {
		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			enemyTemp.setIsEnemySelectedCounter(-1);
		}

		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			if (enemyTemp.handlePointerToCheckInEnemyRect(x, y)) {
				enemyTemp.setIsEnemySelectedCounter(0);
				return enemyTemp;
			}
		}
		return null;

	}

	@Override
	public boolean checkAnyEnemyPressed() {
		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			if (enemyTemp.isEnemyPressedShowing()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean checkAnyEnemyInRoundForHelp(int pointerPressedNotificationX, int pointerPressedNotificationY) {
		for (int i = 0; i < opponentsCharactersVect.size(); ++i) {
			EnemySoldiers enemyTemp = (EnemySoldiers) (opponentsCharactersVect.elementAt(i));
			if (enemyTemp.handlePointerToCheckInEnemyRect(pointerPressedNotificationX, pointerPressedNotificationY)) {
				return true;
			}
		}
		return false;
	}

	private void heroPointerReleased(int x, int y, RangeLockable enemy, boolean helpOn) {
		for (int i = 0; i < herosVect.size(); i++) {
			Hero heroTemp = (Hero) herosVect.elementAt(i);
			heroTemp.heroPointerReleased(x, y, checkCurrentHero(heroTemp), enemy, helpOn);
		}
	}

	@Override
	public int getRespawnIconX() {
		return heroRespawnShowUi.getRespawnHeroX(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconY() {
		return heroRespawnShowUi.getRespawnHeroY(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconYEnd() {
		return heroRespawnShowUi.getRespawnHeroYEnd(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconFocusX() {
		return heroRespawnShowUi.getRespawnHeroFocusX(respawnPopup.getHeroType());
	}
	
	@Override
	public int getRespawnIconFocusY() {
		return heroRespawnShowUi.getRespawnHeroFocusY(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconFocusWidth() {
		return heroRespawnShowUi.getRespawnHeroFocusWidth(respawnPopup.getHeroType());
	}

	@Override
	public int getRespawnIconFocusHeight() {
		return heroRespawnShowUi.getRespawnHeroFocusHeight(respawnPopup.getHeroType());
	}
	
	/**
	 * True when some hero reports it can be shuffled aside by exceptThis.
	 */
	private boolean isAnyHeroOtherThanCurrentInRect(Hero exceptThis) {
		for (int j = 0; j < herosVect.size(); j++) {
			Hero heroTemp = (Hero) herosVect.elementAt(j);
			if (heroTemp.checkAvailableForShuffle(exceptThis)) {
				return true;
			}
		}
		return false;
	}
	
	private void setCurrentNotMoveByShuffle(){
		currentSelectedHeroRef.setMovingByShuffle(false);
	}

	@Override
	public void addAllToOverlappingRemoveLogic(Hero from, Vector hero, Vector removedHero) {
		addHeroInOverlapingAtAttack(from, hero, removedHero);
		changeXYofHeroByOverlapRemoveLogic(from, hero, removedHero);
	}

	private void removeIfEndedBefortPriorityAndSort(Hero from) {
		if (from  instanceof Hero){
			removeAfterDied(from);
			for (int j = 0; j < herosVect.size(); j++) {
				Hero heroTemp = (Hero) herosVect.elementAt(j);
				heroTemp.removeIfEndedBefortPriorityAndSort(from);
			}
		}
	}
	
	public void changeXYofHeroByOverlapRemoveLogic(Hero from, Vector hero, Vector removedHero) {
		from.setMoveAtOverlapping( hero, removedHero);
	}

	/**
	 * When another hero can be shuffled, the ShuffleClass engine is reset, given the dragged
	 * hero's rect and then the other heroes' rects, and shuffled. changeXOfShuffled then moves the
	 * affected heroes. Rects go in as screen x (world x plus rect offset minus camX) and come back
	 * as world x by adding camX.
	 */
	@Override
	public void addAllToShuffle(Hero from) {
		if (isAnyHeroOtherThanCurrentInRect(from)) {
			ShuffleClass.getInst().initEngine();
			setCurrentSelectedToShuffleLogic(from);
			addToShuffle(from);
			shuffleAll();
			changeXOfShuffled(from);
		}
	}

	private void shuffleAll(){
		ShuffleClass.getInst().shuffleAll();
	}
	

			
	/**
	 * Marks the dragged hero as moved by shuffle. The rect array holds the x and y offsets
	 * followed by the width and height.
	 */
	private void setCurrentSelectedToShuffleLogic(Hero currentSelectedHero) {
		currentSelectedHero.setMovingByShuffle(true);
		int[] heroShufflingCollisionRectXY = currentSelectedHero.getHeroShufflingCollisionRectXY();
		ShuffleClass.getInst().setDraggedHeroLocation(currentSelectedHero.getShuffleObjId(), 
				currentSelectedHero.getX() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
				currentSelectedHero.getY() + heroShufflingCollisionRectXY[1], 
				heroShufflingCollisionRectXY[2],
				heroShufflingCollisionRectXY[3]);
		
	}


	@Override
	public PlayerBase getBaseObject() {
		return (PlayerBase) playerBaseGeneranFactory;
	}
		

	private void addToShuffle(Hero currentSelectedHero) {
		for(int i=0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.checkAvailableForShuffle(currentSelectedHero)) {
				hero.setMovingByShuffle(false);
				int[] heroShufflingCollisionRectXY = hero.getHeroShufflingCollisionRectXY();
				ShuffleClass.getInst().addOtherHeros(hero.getShuffleObjId(), 
						hero.getX() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
						hero.getY() + heroShufflingCollisionRectXY[1], 
						heroShufflingCollisionRectXY[2],
						heroShufflingCollisionRectXY[3], hero.isShufflePending());
			}
		}
		
	}
	
	
	/**
	 * Moves each other hero that has a shuffle rect, is not pending, is in reach per
	 * checkAnyHeroInReachX and is not in state 1, to the centre x and bottom y of its new rect.
	 * The second pass repeats the same test in reverse order after the first pass has already
	 * moved some heroes.
	 */
	private void changeXOfShuffled(Hero currentSelectedHero) {
		for(int i=0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(hero.getShuffleObjId());
			if(shuffleRect != null && !hero.equals(currentSelectedHero) && !hero.isShufflePending() 
					&& checkAnyHeroInReachX(hero, currentSelectedHero) && hero.getCharacterState() != 1) { // check any hero is in reach X of current Selected
				hero.setMovingByShuffle(true);
				changeToNewMovementByCheckingNotToCollideAgain(hero, shuffleRect.getX() + (shuffleRect.getWidth() >> 1) + Constant.CAMERA.getCamX(), shuffleRect.getY() + shuffleRect.getHeight());
				
			}
		}
		for(int i=herosVect.size() -1; i >= 0; i--) {
			Hero hero = (Hero)herosVect.elementAt(i);
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(hero.getShuffleObjId());
			if(shuffleRect != null && !hero.equals(currentSelectedHero) && !hero.isShufflePending() 
					&& checkAnyHeroInReachX(hero, currentSelectedHero) && hero.getCharacterState() != 1) { // check any hero is in reach X of current Selected
				hero.setMovingByShuffle(true);
				changeToNewMovementByCheckingNotToCollideAgain(hero, shuffleRect.getX() + (shuffleRect.getWidth() >> 1) + Constant.CAMERA.getCamX(), shuffleRect.getY() + shuffleRect.getHeight());
				
			}
		}
		
	}
	

	
	/**
	 * Looks only at hero2 values in the selected hero's lane, and never when hero is the selected
	 * hero. True when the selected hero reaches hero or hero2 and hero's rect reaches hero2, or
	 * when hero reaches the selected hero and both are in state 2.
	 */
	private boolean checkAnyHeroInReachX(Hero hero, Hero currentSelectedHero) {
		for(int j=0; j < herosVect.size(); j++) {
			Hero hero2 = (Hero)herosVect.elementAt(j);
			if(currentSelectedHero.getCharacterLane().getLaneIndex() == hero2.getCharacterLane().getLaneIndex() && !currentSelectedHero.equals(hero)) {
				if(!hero.equals(hero2) && (currentSelectedHero.isHeroinReach(hero) || currentSelectedHero.isHeroinReach(hero2))
						&& hero.isHeroinReachRect(hero2)) {
					return true;
				} else if(hero.isHeroinReach(currentSelectedHero) && currentSelectedHero.getCharacterState() == 2
						&& hero.getCharacterState() == 2) {
					return true;
				}
			} 
		}
		return false;
	}



	public void changeToNewMovementByCheckingNotToCollideAgain(Hero hero, int x, int y) {
		hero.setHeroValuesAtShuffle(x, y);
		
	}
	
	/**
	 * Replays the shuffle for a hero queued in pendingShuffleVect once its own condition against
	 * the enemies holds. The hero is placed at its new rect and dropped from the queue, the other
	 * heroes holding rects are marked as moving, and the hero is flagged so later replays use its
	 * press-time reach x.
	 */
	@Override
	public void callPendingShuffle(Hero currentSelectedHero) {
		if(pendingShuffleVect.contains(currentSelectedHero) && ShuffleClass.getInst().getShuffleRect(currentSelectedHero.getShuffleObjId()) != null
				&& !currentSelectedHero.isShufflePending() && currentSelectedHero.condiForPendingShuffleCall(opponentsCharactersVect, opponentsTowersVect)) {
			ShuffleClass.getInst().initEngine();
			setCurrentSelectedToShuffleLogic(currentSelectedHero);
			addForPendingShuffle(currentSelectedHero);
			ShuffleClass.getInst().shufflePending();
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(currentSelectedHero.getShuffleObjId());
			
			changeToNewMovementByCheckingNotToCollideAgain(currentSelectedHero, shuffleRect.getX() + (shuffleRect.getWidth() >> 1) + Constant.CAMERA.getCamX(), shuffleRect.getY() + shuffleRect.getHeight());
			pendingShuffleVect.remove(currentSelectedHero);
			afterPendingShuffleDo(currentSelectedHero);
			currentSelectedHero.setPendingShuffleCalled(true);
		}
	}
	
	/**
	 * Heroes whose pending shuffle already ran enter the engine at their press-time reach x
	 * instead of their current x.
	 */
	private void addForPendingShuffle(Hero currentSelectedHero) {
		for(int i=0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.checkAvailableForShuffle(currentSelectedHero)) {
				hero.setMovingByShuffle(false);
				int[] heroShufflingCollisionRectXY = hero.getHeroShufflingCollisionRectXY();
				if(!hero.equals(currentSelectedHero) && hero.isPendingShuffleCalled()) {
					ShuffleClass.getInst().addOtherHeros(hero.getShuffleObjId(),
							hero.getReachingXAtPointerPress() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
							hero.getY() + heroShufflingCollisionRectXY[1], 
							heroShufflingCollisionRectXY[2],
							heroShufflingCollisionRectXY[3], hero.isShufflePending());
				} else {
					ShuffleClass.getInst().addOtherHeros(hero.getShuffleObjId(),
							hero.getX() + heroShufflingCollisionRectXY[0] - Constant.CAMERA.getCamX(),
							hero.getY() + heroShufflingCollisionRectXY[1], 
							heroShufflingCollisionRectXY[2],
							heroShufflingCollisionRectXY[3], hero.isShufflePending());
				}
				
				
			}
		}
		
	}
	
	private void afterPendingShuffleDo(Hero currentSelectedHero) {
		for(int i = 0; i  < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			ShuffleClass.ShuffleRect shuffleRect = ShuffleClass.getInst().getShuffleRect(hero.getShuffleObjId());
			
			if(shuffleRect != null && !hero.equals(currentSelectedHero) && !hero.isShufflePending()) {
				
				hero.setMovingByShuffle(true);
				
			}
		}
		
		
	}
	
	/**
	 * Keeps a dead character out of any postponed shuffle.
	 */
	public void removeAfterDied(Characters char1) {
		if(pendingShuffleVect.contains(char1)) {
			pendingShuffleVect.removeElement(char1);
		}
		
	}
	
	/**
	 * When the last hero dragged into the heal area is inside the heal tree range, every other
	 * hero there that is not in state 1 is pushed forward to the x the base gives for leaving that
	 * range.
	 */
	@Override
	public void currentHeroRemovingAndRemoveOther() {
		if(latestHealHeroRef != null) {
			for(int i = 0; i < herosVect.size(); i++) {
				Hero hero = ((Hero)herosVect.elementAt(i));
				if(	hero.getCharacterState() != 1 && ((PlayerBase)playerBaseGeneranFactory).checkIsInHealTreeRange(latestHealHeroRef) && 
						((PlayerBase)playerBaseGeneranFactory).checkIsInHealTreeRange(hero) && !hero.equals(latestHealHeroRef)) {
					hero.setHeroForceForwordWhenOtherAtHealTree(((PlayerBase)playerBaseGeneranFactory).getHeroXOutOfHealTree(hero));
				}
				
			}
		}
	}

	@Override
	public int getHealTreeRangeToStand() {
		return ((PlayerBase)playerBaseGeneranFactory).getHealTreeRangeToStand();
	}
	
	//tree place spot logic
	
	@Override
	public boolean checkIsInTile(int x, int laneIndex) {
		// Returns false only when x lies in a tile of that lane that already holds a tree. An x
		// outside every tile of the lane returns true.
		for(int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(laneIndex == treeTile.getLaneIndex() ) { //checking x and lane
				if(treeTile.checkIsInTile(x)) {
					for(int j = 0; j < playerTreeVect.size(); j++) {
						Tree tree = (Tree)playerTreeVect.elementAt(j);
						
						if(tree.getTileIndex() == treeTile.getTileIndex() && laneIndex == tree.getTreeLaneIndex()) {// check tile already has tree
							return false;
						}
					}
				}
			} 
			
		}
		
		return true;
	}
	
	@Override
	public boolean checkIsInWalkingAreaLane(int x) {
		return allWalkLanes.checkIsInWalkingAreaLane(x);
		
		
	}
	
	@Override
	public boolean checkIsInWalkingAreaLanePaintLimit(int x) {
		return allWalkLanes.checkIsInWalkingAreaLanePaintLimit(x);
	}
	

	
	@Override
	public WalkingLane getLaneWhenXYChanges(int x, int y) {
		return allWalkLanes.checkInLanes(x, y);
	}
	
	@Override
	public NoManLane getNoManLaneWhenXYChanges(int x, int y) {
		return allNomanLanes.checkInLanes(x, y);
	}

	
	@Override
	public WalkingLane getLaneOfAlliceGenerationAtStart() {
		return allWalkLanes.getLaneOfAlliceGenerationAtStart();
	}

	
	@Override
	public int getFirstLaneStartLimit() {
		return allWalkLanes.getFirstLaneStartY();
	}
	
	@Override
	public int getLastLaneEndLimit() {
		return allWalkLanes.getLastLaneEndY();
	}
	
	
	/**
	 * Set from pressedDiff on release; true means the pointer moved far enough to count as a drag.
	 */
	private boolean checkReleaseDiff() {
		return pressedDiff > Constant.HERO_DRAGG_DIFF; 
	}

	@Override
	public void setIsRespawnIconPressable(int typeOfHero) {
		for(int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.getCharType() == typeOfHero) {
				hero.setIsRespawnIconPressable(true);
			}
		}
		
	}

	@Override
	public void setIsRespawnIconPressableFalse(int typeOfHero) {
		for(int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.getCharType() == typeOfHero) {
				hero.setIsRespawnIconPressable(false);
			}
		}
		
	}

	/**
	 * True when a hero of that type has its respawn icon marked not pressable.
	 */
	@Override
	public boolean isHeroInSpawnState(int typeOfHero) {
		for(int i = 0; i < herosVect.size(); i++) {
			Hero hero = (Hero)herosVect.elementAt(i);
			if(hero.getCharType() == typeOfHero && !hero.isIsRespawnIconPressable()) {
				return true;
			}
		}
		return false;
	}
	

	@Override
	public boolean checkOutOfLimitTree(int x, int y) {
		// Converts the screen x to world x with camX and tests it against the first tile's start
		// and the last tile's end in treeTilesVect. y is not used.
		TreeTile treeTile1  = ((TreeTile) treeTilesVect.elementAt(0));
		TreeTile treeTile2  = ((TreeTile) treeTilesVect.elementAt(treeTilesVect.size()-1));
		
		return 
		
		Constant.CAMERA.getCamX() +  x < treeTile1.getStartX() || 
		x + Constant.CAMERA.getCamX() > treeTile2.getEndX() ;
		
	}

	@Override
	public void setTowerAtRelease(int x, int y) {
		TreeGenerate(x, y);
		
	}

	@Override
	public boolean checkTreeCondi(int x, int y) {
		if(bottomHud.checkTreeIsReleased(x, y, 1, findCurrentSelectedHeroIndex())) {
			return true;
		}
		return false;
	}

	
	// pointer handle

	public boolean pointerReleasedEngin(int x, int y) {
		// Release routing: an armed pause button, the upper HUD and the help box take the release
		// first, then the state handler. The power popup always sees it.
		if(pointerReleaseForIngameButton(x, y)) {
			return true;
		}
		
		
		// upper Hud
		if( upperHud.pointerReleasedUpperHud(x, y)) {
			return true;
		}
		
		if( helpBox.pointerReleaseHelp(x, y)) {
			return true;
		}
		
		switch (ingameState) {
		case 27:
			ingame_menu.pointerReleaseIngameMenu(x, y);
			break;
			
		case 23:
			
			// A press that began on the respawn HUD is finished there.
			if(heroRespawnShowUiCheck){
				heroRespawnShowUi.handlePointerReleased(x, y);
				return true;
			}

			if(checkHelpPointerHandleCondi()){
				this.pointerPressedNotificationX = x;
				this.pointerPressedNotificationY = y;
				 isPointerPressed = false;
				 
				 if(!isLevelFinished()) {
						if(ingameState != 43 && ingameState != 38 && 
								ingameState != 39 && ingameState != 33 && 
								ingameState != 34 && ingameState != 35) {
								
							// Approximate distance moved since the press. heroPointerReleased is
							// told whether it exceeds HERO_DRAGG_DIFF.
							pressedDiff =com.garlevel.util.Util.approx_distance(Math.abs(x - pressedX), Math.abs(y - pressedY));
								
							// Only one receiver gets the release: camera panning if the press
							// started it, else the pressed hero with the enemy under the pointer
							// as its target, else the active bottom HUD.
							if(camBgMoveManager.IsisBgPressed() && !helpBox.checkIsHandDraggHeroHelpOnAfterHeal()){
								camBgMoveManager.pointerReleaseBgCameraMover(x, y);
							}else if(isHeroPress){
								RangeLockable rangeLockable = enemyPointerRelease(x, y);
								setCurrentNotMoveByShuffle();
								heroPointerReleased(x, y,rangeLockable,  checkReleaseDiff());
								resetOnReleaseTheLaneSelected( x, y);
							}else if(bottomHud.isIsActive() && !helpBox.checkIsHandDraggHeroHelpOn()){
								bottomHud.handlePointerReleasedBHud(x, y, 1, findCurrentSelectedHeroIndex());
								resetOnReleaseTheNoManLaneSelected( x, y);
							}
							
								
						}
				 }
				 
				 isHeroPress = false;

			}
			break;
			
		case 25:
			winPopup.pointerReleaseWinMenu(x, y);
			break;
			
		case 24:
			losePopup.pointerReleaseLoseMenu(x, y);
			break;

		case 34:
			respawnPopup.pointerRelease(x, y);
			break;
			
		case 47:
			 if (!helpBox.isRespawnPopup() ) {
				heroRespawnShowUi.handlePointerReleased(x, y);
			}
			break;
			
		case 48:
			scorpianHelp.pointerReleasePopup(x, y);
			break;
		default:
			
			break;
		}
			
		powerShowUi.pointerReleasePopup(x, y);
		
		return false;
	}
		
	/**
	 * Finds where a tree may go: the centre of the tile in that lane holding x1 if it is free,
	 * otherwise the centre of the next free tile that getNextTreetile finds, or -1. If tile 0
	 * spans 100 to 200 and already has a tree, x1 = 150 moves to tile 1 (200 to 300), giving 250.
	 * Only x1 and laneIndex are used.
	 */
	private int checkXoverlapAndGetX(int x1, int x2, int remainderXWidth, int remainderXStartX, int laneIndex) {
		for(int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(treeTile.getLaneIndex() == laneIndex) { //checking x and lane
				if(treeTile.checkIsInTile(x1) ) {
					if(!checkTreeAlreadyIsInCurrTile(treeTile.getTileIndex(), laneIndex)) {
						return treeTile.getStartX() + ((treeTile.getEndX() - treeTile.getStartX()) >> 1);
					}
					
				}
				
			} 
			
		}
		TreeTile tTile = getTileByX(x1 , laneIndex);
		int x = -1;
		if(tTile != null) {
			TreeTile treeTile = getNextTreetile(tTile.getTileIndex() , laneIndex);
			if(treeTile != null) {
				x = treeTile.getStartX() + ((treeTile.getEndX() - treeTile.getStartX()) >> 1);
			}
		}
		
		
		return x;
	}
	
	private TreeTile getTileByX(int x , int laneIndex ) {
		for(int i = 0; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(treeTile.getLaneIndex() == laneIndex ){
				if(treeTile.checkIsInTile(x) ) {
					return treeTile;
				}
			}
		}
		return null;
	}
	
	/**
	 * Scans treeTilesVect from position tileIndex + 1 for the first tile of the lane without a
	 * tree.
	 */
	private TreeTile getNextTreetile(int tileIndex , int laneIndex) {
		for(int i = tileIndex + 1; i < treeTilesVect.size(); i++) {
			TreeTile treeTile = (TreeTile)treeTilesVect.elementAt(i);
			if(!checkTreeAlreadyIsInCurrTile(treeTile.getTileIndex(), laneIndex)) {
				if(treeTile.getLaneIndex() == laneIndex){
					return treeTile;
				}
			}
		}
		return null;
		
	}

	public boolean checkTreeAlreadyIsInCurrTile(int tileIndex, int laneIndex) {
		for(int j = 0; j < playerTreeVect.size(); j++) {
			Tree tree = (Tree)playerTreeVect.elementAt(j);
			
			if(tree.getTileIndex() == tileIndex && laneIndex == tree.getTreeLaneIndex()) {// check tile already has tree
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Places a tree from the bottom HUD at a release point. The HUD gives the tree type and
	 * carried slot, the point picks the no-man lane, and the screen x is shifted by camX and moved
	 * to a free tile centre. Nothing is placed if the type is -1, no lane is hit or no tile is
	 * free.
	 */
	public void TreeGenerate(int x,int y) {
		int usedTreeTyprAtRelease = bottomHud.getUsedTreeTyprAtRelease(x,y);
		NoManLane release = getNoManLaneWhenXYChanges(x, y);
		int usedTreeIndexdAtRelease = bottomHud.getUsedTreeIndexdAtRelease(x,y);
		if(usedTreeTyprAtRelease==-1 || release==null) {
			return;
		}
		int getX = checkXoverlapAndGetX(x +   Constant.CAMERA.getCamX(),  y,   Constant.TREE_GT_PER_LEVEL[usedTreeIndexdAtRelease].getFrameWidth(  CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[usedTreeTyprAtRelease]),
				                          Constant.TREE_GT_PER_LEVEL[usedTreeIndexdAtRelease].getFrameHeight( CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[usedTreeTyprAtRelease]), release.getLaneIndex());
		if(usedTreeTyprAtRelease!=-1 && release!=null && getX!=-1) {
			generateTreeByType(usedTreeTyprAtRelease, usedTreeIndexdAtRelease, getX, release.getTreeGenerationY(), release.getLaneIndex());
		}
	}
	
	@Override
	public Tree treeGenerateForHelp(int x, int y, int xW, int xH) {
		// Same placement as TreeGenerate, but for the help: the tree is returned without being
		// added to playerTreeVect or setting isTreeGeneratedOnTile, and null comes back when
		// nothing can be placed.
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
	
	/**
	 * Builds a TreeThree for type 0, a TreeOne for 1 and a TreeTwo for 2. It initialises the tree
	 * with the slot's GT and effects, the type's health step, its damage step in fixed point (<<
	 * 14), and the lane and tile id, then adds it to playerTreeVect. A tile id of -1 places
	 * nothing.
	 */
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
			
			treeobj.initTreeBase(Constant.TREE_GT_PER_LEVEL[treeIndex], Constant.TREE_EFFECTGROUPS_PER_LEVEL[treeIndex], x, y, 
					CharactersPowersValuesManager.TOWER_BETWEEN_FPS_PER_TYPE_ARR[treeType], treeType, 
					Constant.TREE_HEALTH_STEP_UP_ARR[treeType], Constant.TREE_DAMAGE_STEP_UP_PER_TYPE_ARR[treeType]<<14, laneIndex, tileId);
			playerTreeVect.addElement(treeobj);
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
	
	/**
	 * Stops at the first hero that accepts the drag.
	 */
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
	 * Drag routing: the upper HUD always sees the drag, the help box may consume it, then the
	 * state handler runs. In state 23 a drag that began on the respawn HUD is swallowed. Otherwise
	 * it pans the camera, drags on the bottom HUD (highlighting a no-man lane while a tree icon is
	 * dragged), or moves the pressed hero with enemy and lane highlights.
	 */
	public boolean pointerDraggedEngin(int x, int y) {

		upperHud.pointerDraggedUpperHud(x, y);

		if (helpBox.pointerDraggedHelp(x, y)){
			return true;
		}
		switch (getIngameState()) {
		case 23:
		  {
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
						pressTimeDiff = Math.abs(System.currentTimeMillis() - timeAtPress);
						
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
	 * Saves and opens the pause menu, unless either help hides the pause button or the current
	 * state is one of those listed.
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
	 * After a win on any level but the last, advances the level and opens hero selection or the
	 * upgrade menu. A recommended hero upgrade is preselected when its first entry is not -1.
	 * isPressed guards only within this call and is cleared before returning true; the last level
	 * returns false.
	 */
	public boolean checkWinCondi() {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT - 1) {
			
			
			levelGnrator.increaseLevelAfterWin();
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
				if(heroAboutToBeUpgradded[0] != -1){
					UpgradesMenu.getInstance().onHeroRecomendedClick(heroAboutToBeUpgradded[0], false);
					UpgradesMenu.setUpgradeState(1);
				}else{
					UpgradesMenu.setUpgradeState(0);
				}
				ZombieCanvas.setGameState(Constant.STATE_UPGRADE);
			}
            }
			isPressed = false;
			
			 
		  return true;
		}
		return false;
	}
	
	/**
	 * Reloads the current level from scratch through initLevelCurr and initEngin and resumes play.
	 * Exceptions from initEngin are ignored, and it always returns false.
	 */
	public boolean checkLoseCondi(boolean isTimeOver) {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT) {
			
			levelGnrator.initLevelCurr(Constant.CURRENT_LEVEL_COUNT , isTimeOver);
			
			try {
				initEngin();
			} catch (Exception e) {}
			ZombieCanvas.setGameState(Constant.STATE_PLAY);
		}
		
			return false;
	}
	
	/**
	 * Resumes after a revive through initAtRevive, ignoring its exceptions. Always returns false.
	 */
	public boolean checkReviewCondi() {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT) {
			try {
				initAtRevive();
			} catch (Exception e) {}
			ZombieCanvas.setGameState(Constant.STATE_PLAY);
		}
		return false;
	}
	
	/**
	 * After a loss, opens hero selection or the upgrade menu in its default state.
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
					ZombieCanvas.setGameState(Constant.STATE_UPGRADE);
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
		// Throws when herosVect is empty.
		return (Hero) herosVect.elementAt(0);
	}
	
	@Override
	public int getHealLastX() {
		return ((Hero) herosVect.elementAt(0)).getHeroXStartLimForMiddleLane();
	}
	
	@Override
	public boolean checkInHealTreeRangeByXY(int x , int y ){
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


	@Override
	public EnemySoldiers getFirstEnemy() {
		if (opponentsCharactersVect.size() > 0) {
			return (EnemySoldiers) opponentsCharactersVect.elementAt(0);
		}
		return null;
	}

	@Override
	public PowerTypeBottomHudItem getAnyActivatedPower() {
		return bottomHud.checkAnyPowerOpen();
	}

	@Override
	public PowerTypeBottomHudItem getAnyActivatedPowerForAllPowerHelpShow() {
		return bottomHud.checkAnyPowerOpenForAllPowerHelp();
	}

	@Override
	public TreeBottomHudItem getActivatedTowerFirstInHudObj() {
		return bottomHud.getActivatedTowerFirstInHudObj();
	}

	/**
	 * Finds the tile a help hand points at: the no-man lane under the screen centre, that centre
	 * moved to world x, a free tile centre from checkXoverlapAndGetX using tree slot 0, and the
	 * tile of that lane containing it. Returns null if none, and needs a no-man lane under the
	 * screen centre.
	 */
	@Override
	public TreeTile getTreeHelpTile() {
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
		// For example, 500 + 40 >= 560 - 30 holds, so that character counts as behind the hero.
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

		// True when some enemy is attacking the trapper while the trapper stands shielded. The
		// shield test does not depend on which enemy attacks.
		for (int i = 0; i < opponentsCharactersVect.size(); i++) {
			EnemySoldiers enemySoldiers = (EnemySoldiers) opponentsCharactersVect.elementAt(i);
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
		// Returns 1 when no hero has the type, as does the respawn counter lookup below.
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

	/**
	 * index is compared with hero types. The first hero of that type is selected and every other
	 * hero deselected; with no match, all are deselected. It always returns false.
	 */
	@Override
	public boolean setCurrentSelectedHeroInHudByIndex(int index) {
		boolean isFound = false;
		int ref = -1;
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

	/**
	 * Types 0 to 6 and 8 map to enemy classes. 7 and any other value give null.
	 */
	private EnemySoldiers getEnemyObject(int typeEnemy) {
		EnemySoldiers smallBiterEnemy = null;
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
		// Creates emenysCount enemies of typeEnemy in the spawner's lane at a random x between the
		// spawner's x minus and plus SPAWNER_SPAWNING_RANGE, for example 960 to 1040 for x 1000
		// and a range of 40. They use the GT slot for that type, are tied to the spawner, are
		// drawn red and go straight onto the field. They never count toward diedEnemyCount.
		int enemyKind = findIdOfEnemyByType(typeEnemy);
		EnemySoldiers smallBiterEnemy = null;
		int xx = spawnerEnemy.getX();
		int laneIndex = spawnerEnemy.getCharacterLane().getLaneIndex();
		for (int i = 0; i < emenysCount; i++) {
			smallBiterEnemy = getEnemyObject(typeEnemy);
			smallBiterEnemy.setSpawnBySpawner(true);
			smallBiterEnemy.setSpawnerEnemyRef(spawnerEnemy);
			smallBiterEnemy.initEnemy(-1, typeEnemy, 0, 0, 0, 0, 0, 0, 0, 0, false);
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
		// False while any enemy spawned by curEnemy is still in state 19. True otherwise,
		// including when it spawned none.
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


	/**
	 * Fixed start x values for help enemies, used only while the help asks for them. With a screen
	 * width of 800, help 0 puts enemy 1 at 700 + width and enemy 2 at 700, and help 1 puts enemies
	 * 3 and 4 at 800. Otherwise it returns -1.
	 */
	@Override
	public int getEnemyXAtHelp(int helpIndex, int enemyIndex, int width) {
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

	/**
	 * updateAll passes the enemy's lane index as helpIndex. During the first help an enemy on lane
	 * 2 updates once its x reaches seven eighths of the screen width (700 of 800). During the
	 * second-enemy help an enemy on lane 1 updates from three quarters (600). Without a help
	 * pause, every enemy updates.
	 */
	public boolean getEnemyUpgateAtHelpOfDragg(boolean isDragged, int enemyX, int helpIndex, EnemySoldiers enemySoldier) {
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

	/**
	 * Waves may be released while the help asks for enemies, or whenever no help pauses the game.
	 */
	public boolean getAddWaveUpgateAtHelpOfDragg(boolean isDragged) {
		if (isDragged && helpBox.isHelpGiveToEnemyGenerate()) {
			return true;
		} else if (!checkHelpPauseUpdateCondi()) {
			return true;
		}
		return false;
	}


	@Override
	public WalkingLane getLane(int lan) {
		return (WalkingLane) allWalkLanes.getLanesVect().elementAt(lan);
	}


	/**
	 * Re-inserts the item at its sorted position in the shared draw list.
	 */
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
