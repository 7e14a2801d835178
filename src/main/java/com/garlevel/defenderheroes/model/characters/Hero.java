/*
 * Extends Characters with the player-hero behaviour: setup from per-type tables, pointer and key
 * control that turns a drag or a release into a LineWalker path, per-frame movement along that
 * path, automatic advance toward enemies, and rearranging of heroes that crowd one lane. A
 * finished path ends in setValuesAfterMoveFinished, which hands the hero to the
 * CurrentHeroPressedListener for shuffle and overlap handling, and those callbacks come back
 * through setMoveAtOverlapping and the setHeroValuesAt methods. Fire, bomb, current, tree healing,
 * revive healing, respawn, cooldown, win and game-over each keep counters that update methods
 * advance and paint methods read. Subclasses supply press tests, power ranges and revive values.
 * setHelpListener must run before initHero, because initHero calls setStateForHeroAtStart, which
 * reads helpListener.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.Coins;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.CollisionCheckListener;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.HealerListener;
import com.garlevel.defenderheroes.model.listeners.HeroListener;
import com.garlevel.defenderheroes.model.listeners.HeroLockedListener;
import com.garlevel.defenderheroes.model.listeners.PendingShuffleCallBack;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.HeroPowerSaving;
import com.garlevel.defenderheroes.model.powers.Power;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.util.LineWalker;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Health, damage and cooldown values in this class are kept shifted left by 14 bits. One unit is
 * therefore 16384, and the bars shift back by 14 after dividing.
 */
public abstract class Hero extends Characters implements HeroListener, HealerListener, PendingShuffleCallBack {

	/**
	 * Values for attackOrStandDir. With 0 the range checks measure forward from the hero's right
	 * edge. With 1 they measure backward from the left edge. With any other value no range check
	 * ever matches.
	 */
	public static final int LEFT_ATTACK_OR_STAND_DIR = 1;
	public static final int RIGHT_ATTACK_OR_STAND_DIR = 0;

	protected int heroWalkingLefttAnimID;
    /**
     * Counters for isWinAnimComplete. WinAnimationTotalCount is set to 1 in initHero, and the
     * count is reset to 0 in initAtRevive.
     */
    private int WinAnimationCount;
    private int WinAnimationTotalCount;
	protected int	movingDir;	
	/**
	 * Counts calls of isWaitFpsFinished until it reaches HERO_LINEUP_SIGHT_DETECT_FPS. Automatic
	 * advance toward enemies stays off until then, and initLineOfSightValues and both revive paths
	 * set it back to zero.
	 */
	private int waitCounterForLineUpSight;
	/**
	 * Read from LevelConstant.HERO_PRIORITY_ARR by hero type. checkPriorityAndSort puts lower
	 * values earlier in an overlap group, and the earliest hero gets the frontmost standing point.
	 */
	private int characterPriorityToMoveAtAttacking;

	/**
	 * Only checkStandByFly reads this, and it clears the field to null when a different lock is
	 * passed in.
	 */
	protected RangeLockable prevLockOnFly;

	/**
	 * State for updateArrowEffect. The offset moves one pixel per call, and the direction flips
	 * after maxCountOfArrowOnHead further calls.
	 */
	private int maxCountOfArrowOnHead;

	private int countOfArrowOnHead;

	private int addYOfArrowOnHead;

	private boolean  isArrowOnHeadUp;
	private EffectGroup firePowerEffectGroup;


	/**
	 * Bomb power state. bombUpdate replays bombPowerEffect until bombCounter reaches
	 * bombEffectShowingCount, and each replay moves bombEffectX forward by
	 * bombEffectUpdatePadding.
	 */
	private boolean isBombStarted;
	private int bombCounter;

	private int  bombEffectShowingCount;

	private EShape bombRect;
	private Effect bombPowerEffect;
	private int bombEffectUpdatePadding;
	private int bombEffectX;

	/**
	 * The current power works the same way as the bomb: currentUpdate replays currentPowerEffect
	 * and moves currentEffectX forward by currentEffectUpdatePadding on each replay.
	 */
	private boolean isCurrentStarted;
	private Effect currentPowerEffect;
	private int currentEffectX;
	private int currentCounter;
	private int currentEffectShowingCount;
	private int currentEffectUpdatePadding;

	/**
	 * Cooldown bar drawing state written by updateHeroCooldown. When the cooldown is full,
	 * isBlinkCoolDown makes paintCooldownBar use the pulsing cooldownAlpha.
	 */
	private int largeHeightHeroCoolDown;
	private int blinkCount;
	private int cooldownAlpha;
	private boolean isAlphaDecreaseCoolDown;
	private boolean isBlinkCoolDown;

	private int paintY;

	/**
	 * keyPressingFps is fixed at 2 in initHero. keyPressedHero resets the counter to zero, and
	 * outside code reads both through the getters.
	 */
	private int keyPressingFps;
	private int keyPressingFpsCounter;
	/**
	 * The tired animation is restarted at most tiredAnimCounterMax times by
	 * updateCharacterAtTired, and checkTiredAnimFinished reports when the count is used up.
	 */
	private int tiredAnimCounter;
	private int tiredAnimCounterMax;

	private HeroLockedListener herolockedCkechListener;
	private HelpListener helpListener;
	private HelpListener powerHelpListener;

	/**
	 * World x the current path heads for. checkLeftPointerCondi and checkRightPointerCondi compare
	 * it with _x to choose the walking direction. isHeroinReachRect and
	 * checkFrontMoveNotWhenAnyHeroOnReachX use it as the moving hero's future position.
	 */
	private int reachingXAtPointerPress; 
	/**
	 * Captured by initYByCharType from the spawn position. initAtRespawn puts the hero back here,
	 * and the respawn effect is drawn here.
	 */
	private int respawnX;
	private int respawnY;

	/**
	 * Die effect shape looked up once in initHero. Subclasses can reach it through the protected
	 * field.
	 */
	protected EShape dieEffectCollisionRect;
	protected Effect respawnEffect;

	/**
	 * Enemy chosen by dropping the drag on it, stored by setAttackRefWhenEnemyPressed. While it is
	 * set, ifEnemyTargatedInitLineEachTime rebuilds the path toward the enemy's current position
	 * on every moving frame.
	 */
	private RangeLockable enemySelectedByPointerToAttact;
	private boolean isHeroSelectedByPointerToAttact;

	/**
	 * Group of heroes in one lane that are rearranged together.
	 * addHerosOfOverlapingAtAttackingState fills it, setMoveAtOverlapping sends each member to a
	 * slot, and then empties the whole group.
	 */
	private Vector herosOverlapingAtAttackingState;
	private boolean isOverlapping;
	private Paint  newPaint;
	private Effect overDustEffect;
	private boolean isGameOverEffectFirstFinished=false;
	private Effect arrowEffect; 
	/**
	 * Ground y used to draw the shadow, selection ring, fire, bomb and current effects. It follows
	 * the path y while moving, so raising _y for a jump does not lift these effects.
	 */
	private int shadowOrFireY;
	private int fireCounter;
	private int fireShowingCount;
	/**
	 * Number of updateHealEffect calls between two healLife steps. It is loaded from
	 * LevelConstant.HEALING_FPS.
	 */
	private int healthIncreaseFps;
	private int healthIncreaseCheckCounter;
	
	/**
	 * Shuffle bookkeeping. isMovingByShuffle marks a move started by the shuffle logic. A finished
	 * move then skips addAllToShuffle, and checkAvailableForShuffle still lets a hero in state 1
	 * take part.
	 */
	private boolean isPendingShuffleCalled;
	private int shuffleObjId;
	private boolean isMovingByShuffle;

	private final int DRAGG_ON_ENEMY = 0;
	private final int DRAGG_WHEN_NO_ENEMY_IN_LANE = 1;
	private final int DRAGG_WHEN_ENEMY_IN_LANE_TAKE_FRONT_Y = 2;
	/**
	 * Codes returned by setDir for the drop y, kept in draggDir. getXYByDraggDir uses them to
	 * choose how the target point is pulled into the lane.
	 */
	private static final int    DRAGG_ABOVE_THE_FIRST_LANE = 0;
	private static final int	DRAGG_BELOW_THE_LAST_LANE = 1;
	private static final int	DRAGG_IN_THE_LANE_NO_MAN_UPPER = 2;
	private static final int	DRAGG_IN_THE_LANE_NO_MAN_LOWER = 3;
	private static final int	DRAGG_IN_THE_LANE = 4;
	private int draggY;
	private int draggX;
	
	private boolean isDraggLineShowing;
	/**
	 * True while the hero follows a path. Only setDirectionAndMoveState sets it. Key release, both
	 * revive paths and setValuesAfterMoveFinished clear it, and characterMovingByLine moves the
	 * hero only while it is true.
	 */
	private boolean isHeroMovingByUserWithFireOrNot=false;
	/**
	 * isCharacterSelectedByAny marks the hero as selected. isCharacterSelectedAndDragged is true
	 * only between a press on this hero and the release that ends the drag.
	 */
	private boolean isCharacterSelectedByAny = false;
	private boolean isCharacterSelectedAndDragged;
	/**
	 * Latches that allow only one automatic advance. Once an advance starts they block further
	 * ones until initLineOfSightValues clears them.
	 */
	private boolean isEnemyTargetedByBackRange;
	private boolean isEnemyTargetedByLineOfSight;
	private LineWalker   heroMoveLine;
	private int draggDir;
	private boolean isMoveByOverlapping=false;
	/**
	 * Attack range as first set from the type. setAttackRangeAtGateOrOther puts attackRange back
	 * to this value once the hero is clear of heroXEndLim.
	 */
	private int attackRangeStart;
	protected int lineOfSightRange;
	protected int attackOrStandDir;
	/**
	 * Same 14-bit scale as health: 1<<14 and 800<<14. updateHeroCooldown overwrites both on each
	 * call.
	 */
	private long heroCoolDown = 16384L;
	private long heroCoolDownMax = 13107200L;

	/**
	 * Heal-tree flow. checkCondiMoveHeroToHealTree sets isHeroMovedToHealTreeCenter on release.
	 * setValuesAfterMoveFinished then sends the hero to the centre, and
	 * whenHeroReachesCenterThenHeal lets setHealWhenHeroInHealTreeRange start tree healing.
	 */
	private boolean isHeroMovedToHealTreeCenter;
	private boolean isHealByTree;
	private boolean isHealAtRevived;
	private  PlayersHealListener healListener;
	private int healShowingCount;	
	private boolean whenHeroReachesCenterThenHeal;
	private boolean isSendHealingHeroHealCenter;
	private boolean isHealingPowerStarted;
	protected  CurrentHeroPressedListener currentHeroPressedListener;
	private EffectGroup healPowerEffectGroup;
	/**
	 * Ground y of the hero. The move line updates it, and getPowerShowingCharY reports it.
	 */
	private int baseY;
	/**
	 * Number of times the heal effect has been replayed. updateHealEffect stops healing once it
	 * reaches healShowingCount.
	 */
	private int hCount;
	private EShape healTreeSendBackArea;
	protected int powerAttackRange;
	private boolean isFireUsing;
	private Effect firePowerEffectUp;
	private Effect firePowerEffectDown;
	/**
	 * Left-edge shapes and their widths, indexed by lane index. The shuffle set uses the zeal
	 * polygon shape for the middle lane instead of the second-lane shape.
	 */
	private EShape[] laneStartLimArray;
	private int [] laneStartLimArrayWidth;
	private EShape[] laneStartLimArrayForShuffle;
	private int[] laneStartLimArrayWidthForShuffle;
	private EShape zealPolyWidth;
	private int healTreeSendBackAreaWidth;
	private int baseHealShowingCount;
	private boolean isWin;
	protected boolean isStartsound;
	private int tempPaintX;
	private int tempPaintY;
	protected int heroReviveAnimId;
	protected int heroTiredAnimId;
	private int heroWinAnimId;
	/**
	 * Read and written only through the two accessors below; nothing else in this class sets it.
	 */
	private boolean isRespawnIconPressable;
	protected HeroPowerSaving heroPowerSavingObj;
    protected Power currentPowerObj = null;

    protected boolean isMassPlayerStopedByFlyOnly;
    
    protected int rangeStartFromBack;
    protected CoolDownHandler respawnFPS;


	/**
	 * Must run after setHelpListener. charType is assigned first because every table below is
	 * indexed by it, and setStateForHeroAtStart near the end reads helpListener and charType.
	 * Health and damage are shifted left by 14, so a table value of 100 becomes 1638400.
	 */
	public void initHero(int shuffleObjId, int heroType, HeroPowerSaving heroPowerSavingObj) {
		this.shuffleObjId = shuffleObjId;
		this.charType = heroType;
		this.heroPowerSavingObj = heroPowerSavingObj;
		this.characterAttackingAnimID = CharactersPowersValuesManager.HEROS_ATTACKING_ANIM_ID_BY_TYPE[charType];
		this.rangeStartFromBack = CharactersPowersValuesManager.HERO_RANGE_START_FROM_BACK_ARR[charType];
		this.characterHelth = Constant.HERO_LIFE_STEP_UP_ARR[charType]<<14;
		this.lifeAtGeneratn = this.characterHelth;
		this.characterDamage = Constant.HERO_DAMAGE_STEP_UP_PER_TYPE_ARR[charType]<<14;
		this.attackingFrame = CharactersPowersValuesManager.HERO_ATTACK_FRAME_ID_BY_TYPE[charType];
		characterStandingAnimID = CharactersPowersValuesManager.HERO_STANDING_RIGHT_ANIM_ID_BY_TYPE[charType];
		characterWalkingAnimID = CharactersPowersValuesManager.HERO_WALKING_RIGHT_ANIM_ID_BY_TYPE[charType];
		heroWalkingLefttAnimID = CharactersPowersValuesManager.HERO_WALKING_LEFT_ANIM_ID_BY_TYPE[charType];
		heroTiredAnimId = CharactersPowersValuesManager.HERO_TIRED_ANIM_ID[charType];
		heroWinAnimId = CharactersPowersValuesManager.HERO_WIN_ANIM_ID_BY_TYPE[charType];
		heroReviveAnimId = CharactersPowersValuesManager.HERO_REVIVE_USING_ANIM_ID_BY_TYPE[charType];
		shadowZoomPercent = CharactersPowersValuesManager.HERO_SHADOW_ZOOM_PERCENT[charType];
		initialCollideCheckWidth = collideCheckWidth = CharactersPowersValuesManager.HERO_COLLIDE_OTHER[charType];
		attackingSoundFrame = CharactersPowersValuesManager.HERO_ATTACK_SOUND_PLAY_FRAME_ID_BY_TYPE[charType];
		weaponId = CharactersPowersValuesManager.HERO_WEAPONS_TYPE_ARR[charType];
		characterPriorityToMoveAtAttacking = LevelConstant.HERO_PRIORITY_ARR[charType];
		attackEffectId=CharactersPowersValuesManager.HERO_ATTACK_EFFECT_ID_BY_TYPE[charType]; 
		// Respawn cooldown starts at zero. updateRespawnCounter advances it only in state 6, and
		// checkCondiForRemoving waits for it.
		respawnFPS = new CoolDownHandler(LevelConstant.HERO_RESPAWN_FPS_ARR[charType]);
		respawnFPS.setCounter(0);
		setStateForHeroAtStart();
		this.heroLifeReIncreaseFps = Constant.HERO_LIFE_COOL_DOWN_FPS;
		WinAnimationTotalCount=1;
		
		keyPressingFps = 2;
		
		// If the effect cannot be created, the exception is swallowed and overDustEffect stays
		// null. paintHeroOver and updateHeroOver test for null before using it.
		try {
			overDustEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.HERO_OVER_DUST_EFFECT_ID);
			overDustEffect.reset();
			overDustEffect.setBgColor(0xFFF9F9F4);
		} catch (Exception e) {
			
		}

		healShowingCount =  Constant.HEAL_SHOWING_FPS;
		healthIncreaseFps = LevelConstant.HEALING_FPS;
		
		// Fire power lasts fireShowingCount frames. Bomb and current effects play three times
		// each, and each replay is shifted by half of their padding constant.
		fireShowingCount=100;
		isFireUsing=false;
		
		
		bombEffectShowingCount = 3;
		bombEffectUpdatePadding = Constant.FIRE_BOMB_X_PADDING>>1;
		isBombStarted = false;

		
		currentEffectShowingCount = 3;
		currentEffectUpdatePadding = Constant.CURRENT_EFFECT_X_PADDING>>1;
		isCurrentStarted = false;

		
        tiredAnimCounter = 0;
        tiredAnimCounterMax = 2;
        
        isHealAtRevived=false;
        isHealByTree=false;
        isHeroMovingByUserWithFireOrNot = false;
        heroMoveLine=new LineWalker();
        isMassPlayerStopedByFlyOnly = false;
        
        isSoundPlayed=false;
        
        isWin=false;
       
        isDraggLineShowing=false;
        
        // Allocated once. getHeroShufflingCollisionRectXY refills this same array in place, so a
        // caller holding the reference sees later refreshes.
        heroShufflngCollisionRectXY = new int[4];
        isMovingByShuffle = false;
        isEnemyTargetedByLineOfSight = false;
		enemySelectedByPointerToAttact = null;
		isHeroSelectedByPointerToAttact = false;
		waitCounterForLineUpSight = 0;
		diffStateHeroPressCollisionRectArr = new int[4];
		
		// Every hero starts facing right, so the range checks measure forward of the right edge.
		setAttackOrStandDirAtStart();
		
		try {
			arrowEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SELECTED_NOTIFICATION_EFFECT_ID);
			arrowEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		maxCountOfArrowOnHead = 2;
		countOfArrowOnHead = 0;
		isArrowOnHeadUp = true;
		addYOfArrowOnHead = 0;
		dieEffectCollisionRect = EffectUtil.findShape(Constant.HERO_DIE_EFFECTS_GROUP, CharactersPowersValuesManager.HERO_DIE_EFFECT_COLLISION_RECT_ID);
		
		newPaint = new Paint(0xFF3AB3D3);
		 herosOverlapingAtAttackingState= new Vector();
		 isOverlapping = false;
		 
		 
		 // Shape and width of the heal-tree area, looked up once.
		 healTreeSendBackArea = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.HEAL_AREA_LANE_RECT_ID);
		 healTreeSendBackAreaWidth = healTreeSendBackArea.getWidth();

		 // The arrays are indexed by lane index 0 to 2, and getXLeftLimitOnLane adds the shape's x
		 // and width to get the lane's left limit.
		 laneStartLimArray = new EShape[3];
		 laneStartLimArrayWidth = new int[3];
		 for (int index = 0; index < 3; index++) {
		 	EShape laneStartLimitEShape;
		 	
		 	// first and third lanes share one start shape, the middle lane has its own
		 	if(index == 0 || index == 2) {
		 		laneStartLimitEShape = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FIRST_THIRD_LANE_RECT_ID);
		 	} else {
		 		laneStartLimitEShape = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.SECOND_LANE_RECT_ID);
			}
		 	
		 	laneStartLimArray[index] = laneStartLimitEShape;
		 	laneStartLimArrayWidth[index] = laneStartLimitEShape.getWidth();
		}
		 
		 // Same as the loop above, except that the middle lane uses the zeal polygon shape. This
		 // gives shuffles a different left limit in lane 1.
		 laneStartLimArrayForShuffle = new EShape[3];
		 laneStartLimArrayWidthForShuffle = new int[3];
		 for (int index = 0; index < 3; index++) {
		 	EShape laneStartLimitEShape;
		 	
		 	if(index == 0 || index == 2) {
		 		laneStartLimitEShape = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.FIRST_THIRD_LANE_RECT_ID);
		 	} else {
		 		laneStartLimitEShape = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_POLY_RECT_ID);
			}
		 	
		 	laneStartLimArrayForShuffle[index] = laneStartLimitEShape;
		 	laneStartLimArrayWidthForShuffle[index] = laneStartLimitEShape.getWidth();
		}
		 
    // The centre of this shape, x plus half width, is where a hero in the middle lane is sent for
    // the heal tree. It is also where a release too far left in that lane is snapped.
    zealPolyWidth = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP, Constant.ZEAL_POLY_RECT_ID);
		 whenHeroReachesCenterThenHeal = false;
		 isSendHealingHeroHealCenter = false;
		 isRespawnIconPressable=false;
		 
	}
	
	/**
	 * (CURRENT_LEVEL_COUNT + 1) == TOTAL_PLAYED_LEVEL + 1 holds exactly when the two counts are
	 * equal. For example, level count 4, played 4 and hero opening at level 5 give state 9 through
	 * setCharacterState. Every other case writes characterState = 2 directly, so setCharacterState
	 * is not called.
	 */
	public void setStateForHeroAtStart() {

		if(helpListener.condiForSpawnStateSet() ) {
			
			if( (Constant.CURRENT_LEVEL_COUNT + 1)  == LevelConstant.TOTAL_PLAYED_LEVEL + 1 &&  (Constant.CURRENT_LEVEL_COUNT + 1) == LevelConstant.HERO_OPEN_AT_LEVEL_ARR[charType] ) {
				setCharacterState(9);
			} else {
				characterState = 2;
			}
			
		} else {
			
			characterState = 2;
		}
			
	}

	/**
	 * Same level test as setStateForHeroAtStart, without the help check. It is meant for use after
	 * a help step has finished.
	 */
	public void setSpawnStateAfterSomeHelpfinish() {

		if( (Constant.CURRENT_LEVEL_COUNT + 1)  == LevelConstant.TOTAL_PLAYED_LEVEL + 1 &&  (Constant.CURRENT_LEVEL_COUNT + 1) == LevelConstant.HERO_OPEN_AT_LEVEL_ARR[charType] ) {
			setCharacterState(9);
    	} else {
    		characterState = 2;
    	}
    	
	}
	
	/**
	 * Called from updateCharacterRespawnEffect once the respawn effect has played out. It logs an
	 * analytics event, then clears movement, selection, attack, heal and targeting state. Finally
	 * it restores full health, state 2 and the recorded respawn position, and restarts respawnFPS
	 * at zero. Fire, bomb and current power state is not touched here, unlike initAtRevive.
	 */
	public void initAtRespawn() {

				CharactersPowersValuesManager.TOTAL_RESPAWN+=1;
				Analytics.getInstance();
				Analytics.logEventWithData("Hero revived",  new String[]{"user id","launch count","Level","Hero", "Wave no"}, new String[]{FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "", (Constant.CURRENT_LEVEL_COUNT + 1) + "", LocalizationManager.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[charType]), ZombieEngin.getInstance().getWaveCountCurr() + ""});
				movingDir = -1;
				currentPowerObj = null;
				isHeroMovingByUserWithFireOrNot = false;
				isCharacterSelectedByAny = false;
				isCharacterSelectedAndDragged = false;
				isDraggLineShowing=false;
				hCount=0;
				healthIncreaseCheckCounter = 0;

				isAttacking=false;
				attackOnRef=null;
				RefLockedBy = null;
				// A fresh Vector is created rather than clearing the old one, so any other holder
				// of the previous vector keeps its contents.
				massAttackRefVect= new Vector();
				killOrHealEffect = null;
				killOrHealEffectId = -1;
				isPowerAffected = false;
				bloodSmallEffect = null;
				isHealing = false;
				checkAttacked = false;
				isWin = false;
				
				// The subclass hook runs after the shared resets and before the targeting resets,
				// so its values are not overwritten here.
				setSpecificValuesAtRevive();
				
				isMovingByShuffle = false;
				isEnemyTargetedByLineOfSight = false;
				enemySelectedByPointerToAttact = null;
				isHeroSelectedByPointerToAttact = false;
				waitCounterForLineUpSight = 0;

				// The hero returns to the spawn point. The shadow y is synced because
				// paintShadowEffect draws at shadowOrFireY, not at _y.
				characterHelth=lifeAtGeneratn;
				setCharacterState(2);
				_x= respawnX;
			    setY(respawnY);
			    respawnFPS.setCounter(0);
			    shadowOrFireY=_y;
	}
	
	public void setIsRespawnIconPressable(boolean isPressable){
		isRespawnIconPressable = isPressable;
	}
	
	public boolean isIsRespawnIconPressable(){
		return isRespawnIconPressable ;
	}

	/**
	 * Sets the counter to the start value supplied by CoolDownHandler instead of zero.
	 */
	public void setRespawnFPS() {
		respawnFPS.setCounter(respawnFPS.getOneStartValIfNotWantZero());
	}
	
	
	
	private void setAttackOrStandDirAtStart() {
		attackOrStandDir = RIGHT_ATTACK_OR_STAND_DIR;
	}

	/**
	 * Revive in place. Setting isHealAtRevived and the heal effect group makes updateHealEffect
	 * start the revive heal through giveHealToHeroAtReveive. Fire, bomb and current power effects,
	 * the cart id and all attack state are also cleared, while position and health are left alone.
	 */
	@Override
	public void initAtRevive() {

		isHealingPowerStarted = true;
		isHealAtRevived = true;
		isHealByTree = false;
		healPowerEffectGroup = Constant.HERO_EFFECTS_GROUP;
		movingDir = -1;
		heroLifeReIncreseCnt=0;
		WinAnimationCount=0;
		keyPressingFpsCounter = 0;

		overDustEffect.reset();
		overDustEffect.setBgColor(0xFFF9F9F4);
		
		isGameOverEffectFirstFinished=false;
		currentPowerObj= null;
		isHeroMovingByUserWithFireOrNot = false;
		isCharacterSelectedByAny = false;
		isCharacterSelectedAndDragged = false;
		isDraggLineShowing=false;

		firePowerEffectUp = null;
		firePowerEffectDown = null;
		fireCounter = 0;
		isFireUsing = false;
		firePowerEffectGroup = null;

		bombCounter = 0;
		bombPowerEffect = null;
		bombEffectX = 0;
		bombRect = null;
		isBombStarted = false;

		currentCounter = 0;
		isCurrentStarted = false;
		currentPowerEffect = null;
		currentEffectX = 0;
		tiredAnimCounter = 0;
		hCount=0;
		healthIncreaseCheckCounter = 0;

		isAttacking=false;
		attackOnRef=null;
		RefLockedBy = null;
		massAttackRefVect= new Vector();
		killOrHealEffect = null;
		killOrHealEffectId = -1;
		isPowerAffected = false;
		setCartId(-1);
		bloodSmallEffect = null;
		isHealing = false;
		checkAttacked = false;
		isWin = false;
		
		setSpecificValuesAtRevive();
		
		isMovingByShuffle = false;
		isEnemyTargetedByLineOfSight = false;
		enemySelectedByPointerToAttact = null;
		isHeroSelectedByPointerToAttact = false;
		waitCounterForLineUpSight = 0;

	}

	/**
	 * Setting the reach x to the current x makes both pointer direction checks false, so no
	 * walking direction is chosen until a new target is set.
	 */
	@Override
	public void initOtherRelativeToXY() {
		isCharacterSelectedByAny = false;
		isCharacterSelectedAndDragged = false;
		reachingXAtPointerPress = _x;
	}
	
	/**
	 * draggX is stored relative to the background mover, and paintCross adds getXForBgCamMover
	 * back when it draws.
	 */
	public void releaseHeroAtShowNotify() {
		
		isCharacterSelectedByAny=false;
		isCharacterSelectedAndDragged = false;
		draggX = _x - currentHeroPressedListener.getXForBgCamMover();
		draggY=_y;
	}
	
	public boolean checkIsCurrentHeroSelected() {
		if(isCharacterSelectedByAny && isCharacterSelectedAndDragged) {
			return true;
		}
		return false;
	}


	public void removeHerosOverlapingAtAttackingState() {
		herosOverlapingAtAttackingState.removeAllElements();
	}

	/**
	 * Joins hero to this hero's group when it overlaps this hero or any current member under the
	 * rules of the two overlap checks. This hero is added first, once. After each addition every
	 * member's isMoveByOverlapping is cleared, so setMoveAtOverlapping repositions all of them.
	 */
	public void addHerosOfOverlapingAtAttackingState(Hero hero, Vector extraEnemiesVect, Vector extraTowersVect ) {
			if(isHeroOverlapOtherheroAddCondi(hero) || isHeroOverlapOtherPresentInOverlapingVect(hero) ) {
				if(!herosOverlapingAtAttackingState.contains(this)) {
					herosOverlapingAtAttackingState.add(this);
					setIsOverlapping(true);
				}
				herosOverlapingAtAttackingState.add(hero);
				hero.setIsOverlapping(true);
				setAllInOverlappingVectFalse();
			}
			
		// Runs even when nothing was added above. It only acts when the group already holds at
		// least two heroes.
		addOtherCollidingOrInFrontAttackingSameEnemy(extraEnemiesVect, extraTowersVect);
	}
	
	/**
	 * Pulls in further heroes of the same lane that are not yet grouped. A hero joins when either
	 * it or this hero has a shuffle pending, both are alive, and it shares an in-range enemy with
	 * some member. New members count for later iterations too, because the outer loop reads the
	 * group size each time.
	 */
	private void addOtherCollidingOrInFrontAttackingSameEnemy(Vector extraEnemiesVect, Vector extraTowersVect) {
		Vector allHerosOfCurrentHeroPressedListener = currentHeroPressedListener.getVectOfHeros();
		
		if(herosOverlapingAtAttackingState.size()> 1) {
			for(int j = 0; j<allHerosOfCurrentHeroPressedListener.size(); j++) {
				Hero anyHeroFromList = (Hero) allHerosOfCurrentHeroPressedListener.elementAt(j);
				if(!herosOverlapingAtAttackingState.contains(anyHeroFromList)) {
					if(anyHeroFromList.isShufflePending() || isShufflePending()) {
                        if(anyHeroFromList.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex()){
                            if(!anyHeroFromList.isEnded() && !isEnded()) {
                                for (int i = 0; i < herosOverlapingAtAttackingState.size() ; i++) {
                                    Hero hero = (Hero)herosOverlapingAtAttackingState.elementAt(i);
                                    if(!herosOverlapingAtAttackingState.contains(anyHeroFromList)) {
                                        if(isOtherAttackingSameEnemyFromVect( hero, anyHeroFromList, extraEnemiesVect, extraTowersVect)) {
                                            herosOverlapingAtAttackingState.add(anyHeroFromList);
                                            anyHeroFromList.setIsOverlapping(true);
                                            setAllInOverlappingVectFalse();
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
	
	
	/**
	 * Builds two lists of live enemies in each hero's own lane that are inside that hero's attack
	 * range, and returns true at the first enemy found in both. An empty enemy vector gives false.
	 */
	private boolean isOtherAttackingSameEnemyFromVect(Hero oldAttackingHero, Hero anyHeroFromList, Vector extraEnemiesVect, Vector extraTowersVect) {
		Vector VectOfEnemyAfterAttackOnHeroOld = new Vector();
		Vector VectOfEnemyAfterAttackOnHeroNew = new Vector();
		if(!extraEnemiesVect.isEmpty()) {
			for (int i = 0; i < extraEnemiesVect.size(); i++) {
				Characters tempCharacter = (Characters)extraEnemiesVect.elementAt(i);
				if(!tempCharacter.isEnded()) {
					if(oldAttackingHero.getCharacterLane().getLaneIndex() == tempCharacter.getCharacterLane().getLaneIndex()) {
						if(!VectOfEnemyAfterAttackOnHeroOld.contains(tempCharacter)) {
							if(oldAttackingHero.checkIsInRangeInOneDirection(tempCharacter.getX(), tempCharacter.getWidth(), tempCharacter.getCollideCheckWidth())) {
								VectOfEnemyAfterAttackOnHeroOld.addElement(tempCharacter);
							}
						}
					}
					
					if(anyHeroFromList.getCharacterLane().getLaneIndex() == tempCharacter.getCharacterLane().getLaneIndex()) {
						if(!VectOfEnemyAfterAttackOnHeroNew.contains(tempCharacter)){
							if(anyHeroFromList.checkIsInRangeInOneDirection(tempCharacter.getX(),tempCharacter.getWidth(),  tempCharacter.getCollideCheckWidth())) {
								VectOfEnemyAfterAttackOnHeroNew.addElement(tempCharacter);
							}
						}
					}
				}
			}
		}


		for (int x = 0; x < VectOfEnemyAfterAttackOnHeroOld.size() ; x++)  {
			Characters elementAt = (Characters)VectOfEnemyAfterAttackOnHeroOld.elementAt(x);
			if(VectOfEnemyAfterAttackOnHeroNew.contains(elementAt)) {
				return true;
			}
		}
		
		VectOfEnemyAfterAttackOnHeroOld.removeAllElements();
		VectOfEnemyAfterAttackOnHeroNew.removeAllElements();
		return false;
	}

	/**
	 * Clearing the flag on every member means setMoveAtOverlapping will skip none of them on its
	 * next pass.
	 */
	private void setAllInOverlappingVectFalse() {
		for(int i = 0; i< herosOverlapingAtAttackingState.size(); i++) {
			Hero hero =(Hero) herosOverlapingAtAttackingState.elementAt(i);
			hero.setMoveByOverlapping(false);
		}
	}

	/**
	 * A member is left out of repositioning if it or this hero is not flagged as overlapping, if
	 * it is in another lane, or if it has ended.
	 */
	public boolean isOutofOverlappingAtAttack(Hero hero) {
		if(!hero.isIsOverlapping() || !isIsOverlapping() || 
				hero.getCharacterLane().getLaneIndex() != characterLane.getLaneIndex() ||
				hero.isEnded()
				) {
			return true;
		}
		return false;
	}

	protected int[] diffStateHeroPressCollisionRectArr;
	
	/**
	 * Returns a new four-int array on each call, unlike getHeroShufflingCollisionRectXY, which
	 * reuses one array.
	 */
	public int[] getCollisionRect(int frame) {
		int [] collisionArr = new int[4];
		characterGT.getCollisionRect(frame, collisionArr, 0);
		return collisionArr;
	}

	/**
	 * Matches by hero type, not by object identity.
	 */
	public boolean checkHeroPresentOverlapingAtAttackingState(Hero hero) {
		for(int i = 0 ; i < herosOverlapingAtAttackingState.size(); i++) {
			Hero hero2 = (Hero)herosOverlapingAtAttackingState.elementAt(i);
			if(hero.getCharType()  == hero2.getCharType()) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Tests presentHero's cached rect span against each member's cached rect. Lane, alive and
	 * shuffle-pending are checked against this hero. The rects come from
	 * getExistingHeroShufflingCollisionRectXY, so they are only as fresh as the last
	 * getHeroShufflingCollisionRectXY call on each hero.
	 */
	public boolean isHeroOverlapOtherPresentInOverlapingVect(Hero presentHero ) {

		for(int i = 0 ; i < herosOverlapingAtAttackingState.size(); i++) {
			Hero hero = (Hero)herosOverlapingAtAttackingState.elementAt(i);

			int[] presentHeroRectXY = presentHero.getExistingHeroShufflingCollisionRectXY();
			int[] heroRectXY =  hero.getExistingHeroShufflingCollisionRectXY();
			
			if(presentHero.getCharType()  != charType) {
				if (!herosOverlapingAtAttackingState.contains(presentHero)) {
					if (presentHero.isShufflePending() || isShufflePending()) {
							if(isInsideRect(presentHeroRectXY, heroRectXY, presentHero, hero)) {
								if(presentHero.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex()) {
									if(!presentHero.isEnded() && !isEnded()) {
										return true;
									}
								}
							}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Same conditions as the group check, applied to this hero alone. The type must differ, the
	 * hero must not already be grouped, one of the two must have a shuffle pending, the rect spans
	 * must touch, and both must share the lane and be alive.
	 */
	public boolean isHeroOverlapOtherheroAddCondi(Hero presentHero) {
		
		int[] presentHeroRectXY = presentHero.getExistingHeroShufflingCollisionRectXY();
		int[] heroRectXY = getExistingHeroShufflingCollisionRectXY();

		if(presentHero.getCharType()  != charType) {
			if (!herosOverlapingAtAttackingState.contains(presentHero)) {
				if (presentHero.isShufflePending() || isShufflePending()) {
						if(isInsideRect(presentHeroRectXY, heroRectXY, presentHero, this)) {
								if(presentHero.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex()) {
									if(!presentHero.isEnded() && !isEnded()) {
										return true;
									}
								}
						}
				}
			}
		}
		return false;
	
	}

	/**
	 * Compares only x spans, from x + rect[0] to x + rect[0] + rect[2]; y is ignored. It is true
	 * when either end of one span lies inside the other, ends included. For example, spans
	 * 100..130 and 130..170 touch at 130 and count as overlapping.
	 */
	private boolean isInsideRect(int[] presentHeroRectXY, int[] heroRectXY, Hero presentHero, Hero hero) {
		if(presentHero.getX() + presentHeroRectXY[0] >= hero.getX() + heroRectXY[0] && presentHero.getX() + presentHeroRectXY[0] <= hero.getX() + heroRectXY[0]+heroRectXY[2]) {
			return true;
		} else if(presentHero.getX() + presentHeroRectXY[0] + presentHeroRectXY[2] >= hero.getX() + heroRectXY[0] && presentHero.getX() + presentHeroRectXY[0] + presentHeroRectXY[2] <= hero.getX() + heroRectXY[0] + heroRectXY[2]) {
			return true;
		} else if(hero.getX() + heroRectXY[0] >= presentHero.getX() + presentHeroRectXY[0] && hero.getX() + heroRectXY[0] <= presentHero.getX() + presentHeroRectXY[0] + presentHeroRectXY[2]) {
			return true;
		} else if (hero.getX() + heroRectXY[0] + heroRectXY[2] >= presentHero.getX() + presentHeroRectXY[0]
				&& hero.getX() + heroRectXY[0] + heroRectXY[2] <= presentHero.getX() + presentHeroRectXY[0] + presentHeroRectXY[2]) {
			return true;
		}
		return false;
	}

	// true when the horizontal spans [x + rect[0], x + rect[0] + rect[2]] of both rects touch or overlap
	private boolean isSpanOverlapping(int x, int[] rect, int otherX, int[] otherRect) {
		int left = x + rect[0];
		int right = x + rect[0] + rect[2];
		int otherLeft = otherX + otherRect[0];
		int otherRight = otherX + otherRect[0] + otherRect[2];
		return (left >= otherLeft && left <= otherRight) || (right >= otherLeft && right <= otherRight)
				|| (otherLeft >= left && otherLeft <= right) || (otherRight >= left && otherRight <= right);
	}
	
	private boolean isOverlapingState() {
		if(characterState  != 1 && characterState  != 5 && characterState  != 17 && characterState  != 18) {
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * Shared rect buffer; see the allocation in initHero.
	 */
	private int[] heroShufflngCollisionRectXY;

	
	/**
	 * Works on a sorted copy of the group so the group's own order stays as it is. Target points
	 * are computed for the copy, and every standing (state 2), live hero of this lane outside the
	 * group is tested. A hero whose span would touch some member's new slot joins the group,
	 * because that member will move onto it.
	 */
	private void herosOfVectOverlapingAndStandingHero(Vector extraEnemiesVect, Vector extraTowersVect) {

		Vector allHerosOfCurrentHeroPressedListener = currentHeroPressedListener.getVectOfHeros();

		Vector tempVect = new Vector();

		for (int i = 0; i < herosOverlapingAtAttackingState.size(); i++) {
			Hero hero = (Hero) herosOverlapingAtAttackingState.elementAt(i);
			tempVect.addElement(hero);
		}
		checkPriorityAndSort(tempVect, extraEnemiesVect);

		Point[] pointArr = getAllOverlappedPoints(tempVect, extraEnemiesVect, extraTowersVect);
		for (int j = 0; j < allHerosOfCurrentHeroPressedListener.size(); j++) {
			Hero hero = (Hero) allHerosOfCurrentHeroPressedListener.elementAt(j);

			if (!herosOverlapingAtAttackingState.contains(hero)) {
				if (hero.getCharacterState() == 2) {

					if(hero.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex()) {
						if(!hero.isEndedCharacter() && !equals(hero)) {

							boolean checkIfNeedToShuffle = checkAnyReachByOverlapMove(pointArr, tempVect, hero);
							if (checkIfNeedToShuffle) {

								herosOverlapingAtAttackingState.add(hero);
								hero.setIsOverlapping(true);
								setAllInOverlappingVectFalse();
							}

						}
					}
				}
			}
		}

		tempVect.removeAllElements();
	}
	

	/**
	 * Slot k belongs to member k of tempVect, so the member's rect is placed at the slot's x and
	 * compared with the standing hero's rect at its current x. The test is the same four-case span
	 * overlap as isInsideRect.
	 */
	private boolean checkAnyReachByOverlapMove(Point[] pointArr, Vector tempVect, Hero hero) {
		for(int k = 0; k < pointArr.length ; k++) {

			Point theNewPointToAddOldestOfVect = pointArr[k];
			Hero presentHero = (Hero) tempVect.elementAt(k);

			int[] presentHeroRectXY = hero.getHeroShufflingCollisionRectXY();
			int[] heroRectXY = presentHero.getHeroShufflingCollisionRectXY();
			if (
					((hero.getX() + presentHeroRectXY[0] >= theNewPointToAddOldestOfVect.getX() + heroRectXY[0] && hero
					.getX() + presentHeroRectXY[0] <= theNewPointToAddOldestOfVect.getX() + heroRectXY[0]+heroRectXY[2]))
					|| (hero.getX() + presentHeroRectXY[0] + presentHeroRectXY[2] >= theNewPointToAddOldestOfVect.getX() + heroRectXY[0] && hero
							.getX() + presentHeroRectXY[0] + presentHeroRectXY[2] <= theNewPointToAddOldestOfVect.getX() + heroRectXY[0] + heroRectXY[2])
					

					|| (theNewPointToAddOldestOfVect.getX() + heroRectXY[0] >= hero.getX() + presentHeroRectXY[0] && theNewPointToAddOldestOfVect.getX() + heroRectXY[0] <= hero
							.getX() + presentHeroRectXY[0] + presentHeroRectXY[2])
					|| (theNewPointToAddOldestOfVect.getX() + heroRectXY[0] + heroRectXY[2] >= hero.getX() + presentHeroRectXY[0] && theNewPointToAddOldestOfVect.getX() + heroRectXY[0] + heroRectXY[2] <= hero
							.getX() + presentHeroRectXY[0] + presentHeroRectXY[2])

			) {
				return true;
			}

		
		}
		return false;
	}
	/**
	 * Main overlap pass. It first extends the group with standing heroes in the way, sorts it by
	 * priority, and computes one slot per member. Then it walks each eligible member to its slot
	 * and marks it as moved. The group is emptied at the end whatever happened, so every call
	 * rebuilds it from scratch.
	 */
	public void setMoveAtOverlapping(Vector extraEnemiesVect, Vector extraTowersVect) {
		if(!checkHerosOverlapingVectEmpty()) {
			herosOfVectOverlapingAndStandingHero(extraEnemiesVect, extraTowersVect);
			checkPriorityAndSort(herosOverlapingAtAttackingState, extraEnemiesVect);
			
			Point[] pointArr = getAllOverlappedPoints(herosOverlapingAtAttackingState, extraEnemiesVect, extraTowersVect );
			for(int k = 0; k < pointArr.length ; k++) {

				Point theNewPointToAddOldestOfVect = pointArr[k];
				Hero presentHero = (Hero) herosOverlapingAtAttackingState.elementAt(k);
				if(isOutofOverlappingAtAttack(presentHero) || presentHero.isMoveByOverlapping()) {
					continue;
				}
				// setHeroValuesAtOverlappingRemove builds a path to the slot, with its x clamped
				// by initHeroMoveLine, and starts walking.
				presentHero.setHeroValuesAtOverlappingRemove(theNewPointToAddOldestOfVect.getX(), theNewPointToAddOldestOfVect.getY());
				presentHero.setMoveByOverlapping(true);
			}
		}
		removeHerosOverlapingAtAttackingState();

	}
	
	public boolean checkHerosOverlapingVectEmpty() {
		return herosOverlapingAtAttackingState.isEmpty();
	}

	/**
	 * If hero has this hero's type, the whole group is dropped. Otherwise members that have ended
	 * are removed.
	 */
	public void removeIfEndedBefortPriorityAndSort(Hero hero) {
		if(hero.getCharType() == charType) {
			herosOverlapingAtAttackingState.removeAllElements();
		} else {
			
		for (int j = 0; j < herosOverlapingAtAttackingState.size(); j++) {
				Hero hero2 = (Hero)herosOverlapingAtAttackingState.elementAt(j);
				if(hero2.isEnded()) {
					herosOverlapingAtAttackingState.removeElement(hero2);
				}
			}
		}
	}

	/**
	 * Puts members in ascending order of getCharacterPriorityToMoveAtAttacking, in place. Each
	 * pass finds the lowest value from index i onward and swaps it into slot i. For example,
	 * priorities [3,1,2] become [1,3,2] and then [1,2,3]. A second pass then moves melee heroes
	 * with no enemy in range to the end, keeping their relative order.
	 */
	private void checkPriorityAndSort(Vector herosOverlapingAtAttackingState2, Vector extraEnemiesVect ) {
		
		// sort by priority
		for (int i=0; i<herosOverlapingAtAttackingState2.size() - 1; i++){

		    Hero previousHero = (Hero) herosOverlapingAtAttackingState2.elementAt(i);
		    Hero smallestHero = null;
		    for (int j=i; j<herosOverlapingAtAttackingState2.size() - 1; j++){

		        Hero currentHero = (Hero) herosOverlapingAtAttackingState2.elementAt(j);
		        Hero nextHero = (Hero) herosOverlapingAtAttackingState2.elementAt(j+1);
		        if (smallestHero == null)
		        {
		        	
		        	if(currentHero.getCharacterPriorityToMoveAtAttacking()  <= nextHero.getCharacterPriorityToMoveAtAttacking()) {
		        		smallestHero = currentHero;
		        	} else {
		        		smallestHero = nextHero;
		        	}
		        }else{
		        	if(currentHero.getCharacterPriorityToMoveAtAttacking()  <= smallestHero.getCharacterPriorityToMoveAtAttacking()) {
		        		smallestHero = currentHero;
		        	} else if(nextHero.getCharacterPriorityToMoveAtAttacking()  <= smallestHero.getCharacterPriorityToMoveAtAttacking()) {
		        		smallestHero = nextHero;
		        	}
		        }
		        	
		    }

		    // The swap puts the old occupant of slot i where the smallest was found. With one
		    // member the outer loop never runs and the order stays as it is.
		    int indexOfSmallest = herosOverlapingAtAttackingState2.indexOf(smallestHero);
		    herosOverlapingAtAttackingState2.set(indexOfSmallest, previousHero);
		    herosOverlapingAtAttackingState2.set(i, smallestHero);
		}
		
		// melee heroes with no enemy in range go to the end
		Vector tempVect = new Vector();
		for(int i = 0; i < herosOverlapingAtAttackingState2.size(); i++) {
			Hero hero = (Hero) herosOverlapingAtAttackingState2.elementAt(i);
			if(!hero.getAnyEnemyInRange(extraEnemiesVect) && hero.isMilliRange()) {
				herosOverlapingAtAttackingState2.remove(hero);
				tempVect.addElement(hero);
				i--;
			} 
		}
		
		for(int i = 0; i < tempVect.size(); i++) {
			herosOverlapingAtAttackingState2.addElement((Hero)tempVect.elementAt(i));
		}
		
		tempVect.removeAllElements();
	}
	
	/**
	 * True when a live enemy in this hero's lane is inside the forward or backward attack range
	 * for the current facing. An empty vector gives false.
	 */
	private boolean getAnyEnemyInRange(Vector extraEnemiesVect) {
		if(!extraEnemiesVect.isEmpty()) {
			for (int i = 0; i < extraEnemiesVect.size(); i++) {
				Characters character=(Characters)extraEnemiesVect.elementAt(i);
				if(this.characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex() ) {
					if (!character.isEnded()) {
						if (checkIsInRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
							return true;
						}
					}
					
				} 
			}
		}
		return false;
	}

	/**
	 * Chooses the nearest live enemy in this lane whose x is at or ahead of the hero, whether or
	 * not it is in range, and returns the x where this hero should stand. With enemy x 500, enemy
	 * width 60, enemy speed 4, hero width 40 and attack range 80, that is 500-30-4-20-40 = 406.
	 * With no such enemy it returns -1.
	 */
	private int getFirstEnemyInRangeX(Vector extraEnemiesVect ) {
		Characters theFrontEnemy = null;
		if(!extraEnemiesVect.isEmpty()) {
			for (int i = 0; i < extraEnemiesVect.size(); i++) {
				Characters character=(Characters)extraEnemiesVect.elementAt(i);
				if(this.characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex() ) {
					if (!character.isEnded()) {
						if(character.getX() >= getX()) {
							if(theFrontEnemy == null) {
								theFrontEnemy = character;
							} else if (character.getX() < theFrontEnemy.getX()) {
								theFrontEnemy = character;
							}
						}
					}
					
				}
			}
		}
		int result = -1;
		if(theFrontEnemy != null) {
			result =  theFrontEnemy.getX() - (theFrontEnemy.getWidth()>>1) -  theFrontEnemy.getMovingSpeeed() - (width>>1) - (attackRange>>1);
		}
		
		return result;
	}
	
	/**
	 * Slots start at the leader's stand x from getFirstEnemyInRangeX. Each later hero is placed
	 * further back by half its rect width and then another half plus an eighth. With rect width 40
	 * the slots are 406, 361 and 316. A slot left of the hero's stored left limit becomes the
	 * hero's own x, which also covers the -1 returned when there is no enemy.
	 */
	private Point[] getAllOverlappedPoints(Vector tempVect, Vector extraEnemiesVect, Vector extraTowersVect ) {
		
		Point[] pointArr = new Point[tempVect.size()];
		int newFirstHeroX = 0;

		if (tempVect != null) {
			if (tempVect.size() > 0) {
				
				
				Hero valueHero = (Hero) tempVect.elementAt(0);
				newFirstHeroX = valueHero.getFirstEnemyInRangeX(extraEnemiesVect);
				for (int i = 0; i < tempVect.size(); i++) {
				
					Hero hero = (Hero) tempVect.elementAt(i);

					if(i>0) {
						newFirstHeroX = newFirstHeroX -   (hero.getExistingHeroShufflingCollisionRectXY()[2]>>1) - (hero.getExistingHeroShufflingCollisionRectXY()[2]>>3);
					}
					
					// getXLeftLimitExisting returns heroXStartLim as last computed for that hero,
					// not recomputed for its lane.
					if(newFirstHeroX < hero.getXLeftLimitExisting()) {
						newFirstHeroX = hero.getX();
					}
					
					pointArr[i] = new Point(newFirstHeroX, hero.getY());
					newFirstHeroX = newFirstHeroX - (hero.getExistingHeroShufflingCollisionRectXY()[2]>>1);
				}
				
				// Bubble sort that swaps when the x values are equal or ascending, leaving the
				// largest x first. The first and highest-priority member therefore gets the
				// frontmost slot.
				int value = 0;
				for (int i = 0; i < tempVect.size(); i++) {
					for (int j = value; j < tempVect.size() - 1; j++) {
						int xValueNow = pointArr[j].getX();
						int xValueAfter = pointArr[j+1].getX();
						if(xValueNow <= xValueAfter) {
							int tempXvalueNow = pointArr[j].getX() ;
							pointArr[j].setX(pointArr[j+1].getX());
							pointArr[j+1].setX(tempXvalueNow);
							
						}
					}
					value = value+1;
				}
				
				// The y values are sorted the same way but on their own, largest first. A slot's y
				// can therefore come from a different hero than its x.
				int value2 = 0;
				for (int i = 0; i < tempVect.size(); i++) {
					for (int j = value2; j < tempVect.size() - 1; j++) {
						int xValueNow = pointArr[j].getY();
						int xValueAfter = pointArr[j+1].getY();
						if(xValueNow <= xValueAfter) {
							int tempXvalueNow = pointArr[j].getY() ;
							pointArr[j].setY(pointArr[j+1].getY());
							pointArr[j+1].setY(tempXvalueNow);
							
						}
					}
					value2 = value2+1;
				}

			}

		}
			
		return pointArr;
	}

	public int getCharacterPriorityToMoveAtAttacking() {
		return characterPriorityToMoveAtAttacking;
	}

	@Override
	public void initShadowY() {
		shadowOrFireY= _y;
	}

	public boolean checkGivenYinCurrentLane(int y) {

		if(this.characterLane.checkIsInLane(y)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * The respawn cooldown advances only in state 6 and stops once complete.
	 */
	public void updateRespawnCounter() {
		if(characterState == 6) {
			if(!respawnFPS.isCoolDownCompleted()) {
				respawnFPS.updateCoolDown();
			}
		}
	}

	@Override
	public void initBaseY(int initY) {
		this.baseY=initY;
	}

	/**
	 * Removal is allowed only in state 6 after the respawn cooldown is complete. Every other state
	 * gives false.
	 */
	@Override
	public boolean checkCondiForRemoving() {
		if(characterState == 6) {
			if(!respawnFPS.isCoolDownCompleted()) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Hero types 0, 5 and 6 attack several targets and append the enemy. Every other type replaces
	 * its single attack reference.
	 */
	private void setAttackRefBySelectedEnemy(RangeLockable lockableRef) {

		if(isOfMassAttackingBossType()) {
			massAttackRefVect.addElement(lockableRef);
		} else {
			attackOnRef = lockableRef;
		}
	}
	
	/**
	 * A null ref clears the pointer target. Any other ref makes characterMovingByLine keep
	 * re-aiming at it.
	 */
	public void setAttackRefWhenEnemyPressed( RangeLockable lockableRef) {
		if(lockableRef!=null) {
			this.enemySelectedByPointerToAttact = lockableRef;
			isHeroSelectedByPointerToAttact = true;	
		} else {
			enemySelectedByPointerToAttact = null;
			isHeroSelectedByPointerToAttact = false;
		}
		
	}

	/**
	 * Places the hero in the middle of its lane band; for example, a band from 200 to 260 gives y
	 * 230. The result becomes the respawn point. The right limit is half a hero width short of the
	 * enemy base limit, so the hero's body stays inside it.
	 */
	@Override
	public void initYByCharType() {
				respawnX = _x; 
				setY(getCharacterLane().getWalkingLaneStartY() + ((getCharacterLane().getWalkingLaneEndY()-getCharacterLane().getWalkingLaneStartY())>>1));
		        respawnY=_y;
		        heroXEndLim = Constant.ENEMY_BASE_RIGHT_LIMIT - (getWidth()>>1);
	}

	/**
	 * Returns the left x limit of the lane at (reachX, reachY) and also stores it in
	 * heroXStartLim, which initHeroMoveLine and setXMovingAtReleaseByCameraCalculation read. The
	 * lane index must be 0, 1 or 2 to pick a shape.
	 */
	@Override
	public int getXLeftLimitOnLane(int reachX, int reachY) {

		WalkingLane lane = layeringListenr.getLaneWhenXYChanges(reachX, reachY);

		int laneIndex = lane.getLaneIndex();
		EShape laneStartLimit = null;

		switch (laneIndex) {
			case 0:
				laneStartLimit = laneStartLimArray[0];
				break;
			case 1:
				laneStartLimit = laneStartLimArray[1];
				break;
			case 2:
				laneStartLimit = laneStartLimArray[2];
				break;

			default:

				break;
		}

		heroXStartLim = laneStartLimit.getX() + laneStartLimArrayWidth[laneIndex];
		return heroXStartLim;

	}
	
	/**
	 * Same as getXLeftLimitOnLane, but it uses the shuffle shapes, so the middle lane's limit ends
	 * at the zeal polygon.
	 */
	public int getXLeftLimitOnLaneForShuffle(int reachX, int reachY) {

		WalkingLane lane = layeringListenr.getLaneWhenXYChanges(reachX, reachY);
		
		int laneIndex = lane.getLaneIndex();
		EShape laneStartLimit = null;

		switch (laneIndex) {
			case 0:
				laneStartLimit = laneStartLimArrayForShuffle[0];
				break;
			case 1:
				laneStartLimit = laneStartLimArrayForShuffle[1];
				break;
			case 2:
				laneStartLimit = laneStartLimArrayForShuffle[2];
				break;

			default:

				break;
		}

		heroXStartLim = laneStartLimit.getX() + laneStartLimArrayWidthForShuffle[laneIndex];
		return heroXStartLim;

	}

	/**
	 * The animation is re-initialised first, so that setRangeAfterGtSetByType reads collision
	 * rects from the current frames. The cached shuffling rect is then refreshed to match.
	 */
	@Override
	public void initHeroStandingAnim() {
		characterAnim.reInit(characterStandingAnimID);
		setRangeAfterGtSetByType();
		getHeroShufflingCollisionRectXY();
		
	}
	
	/**
	 * For types 0, 2 and 5 the attack range is the width of a collision rect at a fixed frame.
	 * Types 1, 3, 4 and 6 read it from HERO_RANGE_ARR. Type 2 takes its power range from a shape
	 * in the power group of level shuffleObjId. Other types keep their previous values.
	 */
	private void setRangeAfterGtSetByType() {
		int[] collision = new int[4];
		
		switch(charType) {
		
		case 0:
			characterGT.getCollisionRect(26, collision, 0);
			attackRangeStart =attackRange = collision[2];
			lineOfSightRange = LevelConstant.HERO_LINE_OF_SIGHT_RANGE_ARR[charType];
			powerAttackRange = LevelConstant.POWER_EFFECTS_NEW_ATTACK_RANGE[charType][0];
			break;

		case 1:
		case 3:
		case 4:
		case 6:
			attackRangeStart =attackRange = LevelConstant.HERO_RANGE_ARR[charType];
			lineOfSightRange = LevelConstant.HERO_LINE_OF_SIGHT_RANGE_ARR[charType];
			powerAttackRange = LevelConstant.POWER_EFFECTS_NEW_ATTACK_RANGE[charType][0];
			break;

		case 2:
			characterGT.getCollisionRect(15, collision, 0);
			attackRangeStart =attackRange = collision[2];
			lineOfSightRange = LevelConstant.HERO_LINE_OF_SIGHT_RANGE_ARR[charType];
			powerAttackRange = EffectUtil.findShape(Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[shuffleObjId][0],CharactersPowersValuesManager.DEFENDER_POWER_EARTH_SMASH_RECT_ID).getWidth();
			break;

		case 5:
			characterGT.getCollisionRect(19, collision, 0);
			attackRangeStart =attackRange = collision[2];
			lineOfSightRange = LevelConstant.HERO_LINE_OF_SIGHT_RANGE_ARR[charType];
			powerAttackRange = LevelConstant.POWER_EFFECTS_NEW_ATTACK_RANGE[charType][0];
			break;

		default:
			break;
		}
		
	}

	/**
	 * Shortens the range so it ends at heroXEndLim. With limit 1000, x 950 and range 80 the range
	 * becomes 50. Back at x 900, 900+80 < 1000, so the original range returns.
	 */
	public void setAttackRangeAtGateOrOther() {
		if(_x + attackRange >= heroXEndLim) {
			attackRange = heroXEndLim - _x;
		}else {
			attackRange = attackRangeStart;
		}
		
	}

	/**
	 * Exact equality with the shortened value. A range that only happens to equal it also counts.
	 */
	public boolean isAttackRangeAtGateOrOther() {
		if(attackRange == heroXEndLim - _x) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * A heal in progress keeps the hero from counting as ended even at zero health.
	 */
	@Override
	public boolean isEndedCharacter() {

		return (!isHealing && characterHelth <= 0);
	}

	/**
	 * Picks the die effect for this hero type. If creation fails, the stack trace is printed and
	 * the id is still set.
	 */
	public void setHeroDieEffect() {
		killOrHealEffectId = CharactersPowersValuesManager.HERO_DIE_EFFECT_ID[charType];
		try {
			killOrHealEffect = Constant.HERO_DIE_EFFECTS_GROUP.createEffect(killOrHealEffectId);
			killOrHealEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Mass attackers drop all of their targets. Other types clear their single reference.
	 */
	public void setNullAtMove() {
	    if (isOfMassAttackingBossType()) {
	    	removeAllForMassAttackersWhenMoving();
	    } else {
	    	setAttackOnRef(null);
	    }
	}

	
	/**
	 * Arrow keys start walking only in states 1 to 4, and the key-press counter is reset on each
	 * accepted press.
	 */
	public void keyPressedHero(int keyCode) {
		if(characterState  == 1 || characterState  == 2 || characterState  == 3 || characterState  == 4) {
			if (Util.isLeftPressed(keyCode)) {
				setDirectionAndMoveState(Constant.HERO_MOVING_DIR_LEFT);
				setKeyPressingFpsCounter(0);
			} else if (Util.isRightPressed(keyCode)) {
				setDirectionAndMoveState(Constant.HERO_MOVING_DIR_RIGHT);
				setKeyPressingFpsCounter(0);
			}
		}
	}

	/**
	 * The attack reference is always cleared. Walking ends only in state 1 and only when the
	 * released key matches the current walking direction.
	 */
	public void keyReleasedHero(int keyCode) {
		if(isHeroMovingByUserWithFireOrNot) {
			Util.isRightPressed(keyCode);
			Util.isLeftPressed(keyCode);
		}
		setAttackOnRef(null);
		if (characterState == 1) {

			if(checkCondiForRelease(keyCode))
			{
				isHeroMovingByUserWithFireOrNot = false;
				setCharacterState(2);
				
			}
		}

	}
	
	/**
	 * Only the key for the current direction ends the move, so releasing the other arrow has no
	 * effect.
	 */
	public boolean checkCondiForRelease(int keyCode) {
		if((movingDir == Constant.HERO_MOVING_DIR_LEFT) && Util.isLeftPressed(keyCode)) 
				{
					return true;
				}
		if((movingDir == Constant.HERO_MOVING_DIR_RIGHT) && Util.isRightPressed(keyCode)) 
				{
					return true;
				}
		return false;
	}

	public void setOneHeroSelectedAtStartOfGame() {
		if(!isCharacterSelectedByAny) {
			isCharacterSelectedByAny = true;
		}
	}
	
	
	/**
	 * Cancels tree healing and walks right along the current y to the given x, whatever x the hero
	 * is at.
	 */
	public void setHeroForceForwordWhenOtherAtHealTree(int initialPointerXAtTimeOfPressTree) {
		unsetHealByTree();
		this.reachingXAtPointerPress = initialPointerXAtTimeOfPressTree;
		initHeroMoveLine(_x,_y,reachingXAtPointerPress,_y);
		setDirectionAndMoveState(Constant.HERO_MOVING_DIR_RIGHT);
	}

	/**
	 * Recomputes the left limit for the pointer's lane and builds a path there. The two direction
	 * checks exclude each other, so at equal x no move starts. isHeroMovedToHealTreeCenter is
	 * cleared so that the finished move does not redirect again, and whenHeroReachesCenterThenHeal
	 * marks that healing should begin on arrival.
	 */
	public void setHeroValuesAtMoveToHealTreeCenter(int pointerX, int pointerY) {
		isSendHealingHeroHealCenter = true;
		getXLeftLimitOnLane(pointerX, pointerY);
		this.reachingXAtPointerPress = pointerX;
		initHeroMoveLine(_x,_y,reachingXAtPointerPress,pointerY);
		if(checkRightPointerCondi() ) {
			setDirectionAndMoveState(Constant.HERO_MOVING_DIR_RIGHT);
		}
		if(checkLeftPointerCondi()) {
			setDirectionAndMoveState(Constant.HERO_MOVING_DIR_LEFT);
		}
		
		isHeroMovedToHealTreeCenter = false;
		whenHeroReachesCenterThenHeal = true;
		SoundController.playHealSound();
		CharactersPowersValuesManager.HEALING_COUNT_LEVEL += 1;
		Analytics.getInstance();
		Analytics.logEventWithData("Hero Healing",  new String[]{"user id","launch count","Level","Hero", "Wave no"}, new String[]{FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "", (Constant.CURRENT_LEVEL_COUNT + 1) + "", LocalizationManager.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[charType]), ZombieEngin.getInstance().getWaveCountCurr() + ""});
	}

	/**
	 * Shuffle moves stay on the current y. They start only when pointerX lies between the shuffle
	 * left limit and heroXEndLim, and are otherwise ignored.
	 */
	public void setHeroValuesAtShuffle(int pointerX, int pointerY) {
		
		getXLeftLimitOnLaneForShuffle(pointerX, pointerY);

		if(pointerX>= heroXStartLim &&  pointerX<= heroXEndLim) {
			
			this.reachingXAtPointerPress = pointerX;

			initHeroMoveLine(
					_x,
					_y,
					reachingXAtPointerPress,
					_y);

			if(checkRightPointerCondi() ) {
				setDirectionAndMoveState(Constant.HERO_MOVING_DIR_RIGHT);
			}
			if(checkLeftPointerCondi()) {
				setDirectionAndMoveState(Constant.HERO_MOVING_DIR_LEFT);
			}

		}
		
	}

	/**
	 * Moves to the given slot, including its y. Nothing here checks the range; initHeroMoveLine
	 * clamps the target x.
	 */
	public void setHeroValuesAtOverlappingRemove(int pointerX, int pointerY) {
		getXLeftLimitOnLaneForShuffle(pointerX, pointerY);
		this.reachingXAtPointerPress = pointerX;

		initHeroMoveLine(
				_x,
				_y,
				reachingXAtPointerPress,
				pointerY);

		if(checkRightPointerCondi() ) {
			setDirectionAndMoveState(Constant.HERO_MOVING_DIR_RIGHT);
		}
		if(checkLeftPointerCondi()) {
			setDirectionAndMoveState(Constant.HERO_MOVING_DIR_LEFT);
		}
		
	}
	
	/**
	 * Same path set-up as setHeroValuesAtOverlappingRemove, but afterwards it clears
	 * isMovingByShuffle, so the finished move is offered to the shuffle logic again.
	 */
	public void setHeroValuesAtEnemyInLineOfSight(int pointerX, int pointerY)  {
		getXLeftLimitOnLaneForShuffle(pointerX, pointerY);
		this.reachingXAtPointerPress = pointerX;

		initHeroMoveLine(
				_x,
				_y,
				reachingXAtPointerPress,
				pointerY);

		if(checkRightPointerCondi() ) {
			setDirectionAndMoveState(Constant.HERO_MOVING_DIR_RIGHT);
		}
		if(checkLeftPointerCondi()) {
			setDirectionAndMoveState(Constant.HERO_MOVING_DIR_LEFT);
		}
		setMovingByShuffle(false);
	}
	
	
	private void unsetHealByTree() {
		isHealByTree=false;
	}

	/**
	 * Only states 1, 2, 3, 4 and 16 react. A press selects this hero unless an active help step
	 * directs presses elsewhere. It returns true only for such a selecting press. A release clears
	 * both selection flags if the hero was being dragged.
	 */
	public boolean heroPointerPressed(int x, int y, boolean pressed, boolean released) {
		if (characterState == 1 || characterState == 2 || characterState == 3
				|| characterState == 4 || characterState == 16) {

			if(pressed) {
				if(!helpCondiHandOnHeroPressToOther(x,y)) {
					helpCondiHandAndHeroPressed(x, y);
					isCharacterSelectedByAny = true;
					isCharacterSelectedAndDragged = true;
					setCurrentSelectedAndPowerRefListener(this);
					return true;
				} 
			}
			if(released) {
				if(isCharacterSelectedAndDragged) {
					isCharacterSelectedByAny=false;
					isCharacterSelectedAndDragged = false;
				}
			}
		}
		
		return false;
	}

	/**
	 * Only records the drag end point for the drag line while this hero is selected and dragged.
	 * It always returns false.
	 */
	public boolean heroPointerDragged(int x,  int y, boolean canSetXYreachingXAtPointerPress) {

		if ((characterState == 1 || characterState == 2 || characterState == 3
				|| characterState == 4 || characterState == 16 )) {

			
			if(isCharacterSelectedAndDragged) {
				if(canSetXYreachingXAtPointerPress) {
					isDraggLineShowing=true;
					draggX = x; 
					draggY= y;
				}
			}
		}
		
		return false;
	}

	/**
	 * Order matters. setDir must set draggDir before getXYByDraggDir reads it, and
	 * getXLeftLimitOnLane must store heroXStartLim before getReachXForHeroMove and
	 * initHeroMoveLine use it.
	 */
	private void setXYAndInitLine(int x, int y, RangeLockable herolockedRef) {
		
				WalkingLane lane = layeringListenr.getLaneWhenXYChanges(x, y);
		        draggDir = setDir(x,y);

				Point point = getXYByDraggDir(x, y, lane, herolockedRef);
						 
				 getXLeftLimitOnLane(x, y);
				 getReachXForHeroMove(point.getX(), point.getY(), herolockedRef);
				 int pointY = point.getY();
				 initHeroMoveLine(_x,_y,reachingXAtPointerPress,pointY);
				 setAttackRefWhenEnemyPressed(herolockedRef);
	}
	
	/**
	 * Classifies the drop y. For example, with a band from 200 to 300 and a leave area of 10, y
	 * below 211 gives the upper code, y above 289 the lower code, and anything between the in-lane
	 * code. Drops above the first lane or below the last get their own codes.
	 */
	private int setDir(int x, int y) {
		
		if (y < currentHeroPressedListener.getFirstLaneStartLimit()) {
			return DRAGG_ABOVE_THE_FIRST_LANE;
		} else if (y > currentHeroPressedListener.getLastLaneEndLimit()) {
			return DRAGG_BELOW_THE_LAST_LANE;
		} else {
			
			WalkingLane lane = layeringListenr.getLaneWhenXYChanges(x, y);
			// Uses the lane found at the drop point.
			if(y < lane.getWalkingLaneStartY() + Constant.WALKING_PATH_LEAVE_AREA + 1) {
				return DRAGG_IN_THE_LANE_NO_MAN_UPPER;
			} else if(y > lane.getWalkingLaneEndY() - Constant.WALKING_PATH_LEAVE_AREA -1) {
				return DRAGG_IN_THE_LANE_NO_MAN_LOWER;
			} else {
				return DRAGG_IN_THE_LANE;
			}
		}
		 
	}
	
	/**
	 * Chooses the live enemy in the lane with the largest y, or -1 if there is none. Callers use
	 * only whether the result is -1.
	 */
	private int getFrontY(WalkingLane lane) {
		Vector enemyCharactersVect = currentHeroPressedListener.getEnemyCharactersVect();
		Characters character = null;
		for (int index = 0; index < enemyCharactersVect.size(); index++) {
		
			Characters characterTemp = (Characters)enemyCharactersVect.elementAt(index);
			if (character == null || characterTemp.getY() >= character.getObjY()) {
				if (characterTemp.getCharacterLane().getLaneIndex() == lane.getLaneIndex() && !characterTemp.isEnded()) {
					character = characterTemp;
				}
			}
		}
		
		if(character != null) {
			return character.getY();
		} else {
			return -1;
		}
	}
	
	private boolean testCondi() {
		return charType == 1;
	}
	
	/**
	 * Off-lane drops are pulled onto an inner edge of the lane. Util.getM and Util.getC get the
	 * hero's screen point and the drop point, and Util.getX gets the edge y, giving the x. Codes 2
	 * and 1 return the same point. Code 0, which means an enemy was passed, keeps that x but takes
	 * the enemy's y. In-lane drops use the drop point itself. setDir and checkCondiToUseFrontY
	 * only produce handled codes, so these callers never get null.
	 */
	private Point getXYByDraggDir(int x, int y, WalkingLane lane, RangeLockable herolockedRef) {

		int checkEnemyAtLastLane = checkCondiToUseFrontY(getFrontY(lane), herolockedRef);

				switch (draggDir)
				{
					// The upper case and the above-the-first-lane case both use the lane's start y
					// plus the leave area plus one. The two lower cases use the end y minus the
					// leave area minus one.
					case DRAGG_IN_THE_LANE_NO_MAN_UPPER:
 						//upperpath
						int m = Util.getM((_x-Constant.CAMERA.getCamX()), _y, x, y);
						int c = Util.getC((_x-Constant.CAMERA.getCamX()), _y, m);
						int xFinal = Util.getX(lane.getWalkingLaneStartY() + Constant.WALKING_PATH_LEAVE_AREA + 1, c, m);
						Point firstlane = new Point(xFinal, lane.getWalkingLaneStartY()+ Constant.WALKING_PATH_LEAVE_AREA + 1);
						if (checkEnemyAtLastLane == 2) {
							return new Point(firstlane.getX(), firstlane.getY());
						} else if(checkEnemyAtLastLane == 1) {
							return new Point(firstlane.getX(), firstlane.getY());
						} else if(checkEnemyAtLastLane == 0) {
							return new Point(firstlane.getX(), herolockedRef.getObjY());
						}
						break;
					case DRAGG_IN_THE_LANE_NO_MAN_LOWER:
							//bottompath
							int mB = Util.getM((_x-Constant.CAMERA.getCamX()), _y, x, y);
							int cB = Util.getC((_x-Constant.CAMERA.getCamX()), _y, mB);
							int xFinalB = Util.getX(lane.getWalkingLaneEndY() - Constant.WALKING_PATH_LEAVE_AREA - 1, cB, mB);
							Point lowerlane = new Point(xFinalB, lane.getWalkingLaneEndY() - Constant.WALKING_PATH_LEAVE_AREA - 1);
							if (checkEnemyAtLastLane == 2) {
								return new Point(lowerlane.getX(), lowerlane.getY());
							} else if(checkEnemyAtLastLane == 1) {
								return new Point(lowerlane.getX(), lowerlane.getY());
							} else if(checkEnemyAtLastLane == 0) {
								return new Point(lowerlane.getX(), herolockedRef.getObjY());
							}
							 break;
					case DRAGG_ABOVE_THE_FIRST_LANE:
						// upper
						int m1 = Util.getM((_x-Constant.CAMERA.getCamX()), _y, x, y);
						int c1 = Util.getC((_x-Constant.CAMERA.getCamX()), _y, m1);
						int xFinal1 = Util.getX(lane.getWalkingLaneStartY() + Constant.WALKING_PATH_LEAVE_AREA + 1, c1, m1);
						Point firstlane1 = new Point(xFinal1, lane.getWalkingLaneStartY()+ Constant.WALKING_PATH_LEAVE_AREA + 1);
						if (checkEnemyAtLastLane == 2) {
							return new Point(firstlane1.getX(), firstlane1.getY());
						} else if(checkEnemyAtLastLane == 1) {
							return new Point(firstlane1.getX(), firstlane1.getY());
						} else if(checkEnemyAtLastLane == 0) {
							return new Point(firstlane1.getX(), herolockedRef.getObjY());
						}
						break;
					case DRAGG_BELOW_THE_LAST_LANE:
						// bottom
						int m2 = Util.getM((_x-Constant.CAMERA.getCamX()), _y, x, y);
						int c2 = Util.getC((_x-Constant.CAMERA.getCamX()), _y, m2);
						int xFinal2 = Util.getX(lane.getWalkingLaneEndY() - Constant.WALKING_PATH_LEAVE_AREA - 1, c2, m2);
						Point lowerlane2 = new Point(xFinal2, lane.getWalkingLaneEndY() - Constant.WALKING_PATH_LEAVE_AREA - 1);
						if (checkEnemyAtLastLane == 2) {
							return new Point(lowerlane2.getX(), lowerlane2.getY());
						} else if(checkEnemyAtLastLane == 1) {
							return new Point(lowerlane2.getX(), lowerlane2.getY());
						} else if(checkEnemyAtLastLane == 0) {
							return new Point(lowerlane2.getX(), herolockedRef.getObjY());
						}
						break;
					case DRAGG_IN_THE_LANE:
							if (checkEnemyAtLastLane == 2) {
								return new Point(x, y);
							} else if(checkEnemyAtLastLane == 1) {
								return new Point(x, y);
							} else if(checkEnemyAtLastLane == 0) {
								return new Point(x, herolockedRef.getObjY());
							}
							break;
				}
 
		return null;
	}
	
	/**
	 * Returns true to block the release move. While hand-drag help is on and this is its hero, the
	 * move goes ahead and the help step is finished in three cases: a free drop left of the help
	 * enemy in its lane, a drop into heal-tree range, or a drop onto the help enemy. Any other
	 * drop re-arms the help and is blocked. Any active power-drag help blocks too.
	 */
	private boolean helpCondiHandOnHeroDraggToOther(RangeLockable herolockedRef, int x, int y) {
		
		
		if(helpListener.checkIsHandDraggHeroHelpOn()) {
			if(helpListener.getFirstHero()!= null) {
				if(equals(helpListener.getFirstHero())) {
					
					if(herolockedRef == null) {
						
						if(helpListener.isDraggHandHelp()) {
							
							if(helpListener.getFirstEnemy()!= null) {
								
								if(helpListener.isHeroDraggHelpState()) {
									
									if((Constant.CAMERA.getCamX() + x) < (helpListener.getFirstEnemy().getX() - helpListener.getFirstEnemy().getWidth())) {
										if(helpListener.getFirstEnemy().getCharacterLane().getLaneIndex() == layeringListenr.getLaneWhenXYChanges(x, y).getLaneIndex())	{
											helpListener.checkIsHandDraggHeroHelpFinished();
											return false;
										}
									} 
								}
								helpListener.setIsHandDraggHelp(true);
							} else {
				
								helpListener.setIsHandDraggHelp(true);
							}
							
							return true;
							
							
						} else {


							if(!helpListener.checkInHealTreeRangeByXY(currentHeroPressedListener.getXForBgCamMover() + x, y)) {
								helpListener.setIsHandDraggHelp(true);
								return true;
								
							} else {
								helpListener.checkIsHandDraggHeroHelpFinished();
								return false;
							} 
							
							 
						}
						
							
					} else {
						
						if(!helpListener.isDraggHandHelp()) {
							helpListener.setIsHandDraggHelp(true);
							return true;
						} else {
							if(herolockedRef.equals(helpListener.getFirstEnemy())) {
								helpListener.checkIsHandDraggHeroHelpFinished();
								return false;
							} else {
								if(!herolockedRef.equals(helpListener.getFirstEnemy())) {
									helpListener.setIsHandDraggHelp(true);
									return true;
								}
								
							}
							
						}
						
						
					}
				}
				
			} 
			
		}
		
		if(helpListener.checkForPowerDraggHeroHelpOn()) {
			return true;
		}
		
		if(powerHelpListener.checkForPowerDraggHeroHelpOn()) {
			return true;
		}
		
		return false;
		
	}
	
	/**
	 * During hand-drag help, a press on any hero other than the help's hero is blocked. Without a
	 * help hero, a press is blocked unless standInHealHelpStateTillPowerHelpActivated returns
	 * true. Either power-drag help also blocks.
	 */
	private boolean helpCondiHandOnHeroPressToOther(int x, int y) {
		
		if(helpListener.checkIsHandDraggHeroHelpOn()) {
			if(helpListener.getFirstHero()!= null) {
				return !equals(helpListener.getFirstHero());
			} else {
				return !helpListener.standInHealHelpStateTillPowerHelpActivated();
			} 
			
		}
		
		if(helpListener.checkForPowerDraggHeroHelpOn()) {
			return true;
		}
		
		if(powerHelpListener.checkForPowerDraggHeroHelpOn()) {
			return true;
		}
		
		return false;
		
	}
	
	/**
	 * The multiply is done in long. For example, 409600 out of 1638400 gives 25 and counts as 25
	 * percent.
	 */
	public boolean isHeroHelth25Percent() {
		long percentage = (characterHelth * (long) 100) / lifeAtGeneratn;
		if(percentage <= (long) 25) {
			return true;
		}
		return false;
	}

	/**
	 * Pressing the hero that the hand-drag help points at turns the help's hand flag off.
	 */
	private void helpCondiHandAndHeroPressed(int x, int y) {
		if(helpListener.checkIsHandDraggHeroHelpOn()) {
			if(helpListener.getFirstHero()!= null) {
				if(equals(helpListener.getFirstHero())) {
					helpListener.setIsHandDraggHelp(false);
				}
			} 
		} 
	}
	
	/**
	 * Only states 1, 2, 3, 4 and 16 react. The drag line always hides. When a drag may end here
	 * and help does not block it, the hero is deselected. If the heal tree is pressable, a path to
	 * the drop point or enemy is built, with left tested before right. The world x of the drop is
	 * then checked for the heal-tree move.
	 */
	public void heroPointerReleased(int x, int y, boolean canSetXYreachingXAtPointerPress, RangeLockable herolockedRef, boolean isHealTreePressable) {
		if (characterState == 1 || characterState == 2 || characterState == 3
				|| characterState == 4 || characterState == 16) {

			isDraggLineShowing=false;
			if(canSetXYreachingXAtPointerPress) {
				if(isCharacterSelectedAndDragged) {
					if(!helpCondiHandOnHeroDraggToOther(herolockedRef, x, y)) {
						isCharacterSelectedAndDragged = false;
							if (isHealTreePressable) {


								setXYAndInitLine(x, y, herolockedRef);
								if (checkLeftPointerCondi()) {
									setDirectionAndMoveState(Constant.HERO_MOVING_DIR_LEFT);
								} else if (checkRightPointerCondi()) {
									setDirectionAndMoveState(Constant.HERO_MOVING_DIR_RIGHT);
								}

								tempPaintX = currentHeroPressedListener.getXForBgCamMover() + x;
								tempPaintY = y;
								checkCondiMoveHeroToHealTree(currentHeroPressedListener.getXForBgCamMover() + x, y);


						}
					} 
				}
			}
		}
		
	}
	
	public void pointerReleasedHero(int x, int y, int eventType, boolean canSetXYAtPointerRelease) {
		
	}

	/**
	 * With an enemy, the reach x puts the enemy's near edge at the end of the attack range. For
	 * enemy x 600, width 60, range 80 and hero width 40 that is 600-30-80-5+2 = 487. Without an
	 * enemy, the screen drop point is turned into a world x.
	 */
	public void getReachXForHeroMove(int reachX, int reachY, RangeLockable enemy) {
		if(enemy == null) {
			setXMovingAtReleaseByCameraCalculation(reachX,reachY);
		} else {
			reachingXAtPointerPress = enemy.getObjX() - (enemy.getObjWidth() >> 1) - attackRange
					- (width >> 3) + 2;
		}
	}
	
	/**
	 * Any attack target is dropped when walking starts. The state is set to 1 only if it is not
	 * already 1, so a walk in progress is not re-entered.
	 */
	public void setDirectionAndMoveState(int dir) {
		movingDir = dir;
		isHeroMovingByUserWithFireOrNot = true;
		setNullAtMove();
		if(characterState != 1 ) {
			setCharacterState(1);
		}
		
	}

	public CoolDownHandler getRespawnFPS() {
		return respawnFPS;
	}

	/**
	 * The remaining respawn time is shifted back by 14 bits and divided by 18. The result is
	 * raised by one when its value modulo 18 is 5 or more, and this method returns it divided by
	 * 60. For example, 648<<14 remaining gives 36, which stays 36 and yields 0 here. Zero
	 * remaining gives 0.
	 */
	public int getFirstNumberOfSpawnFps() {
		int timeInSecond = (int) ((getRespawnFPS().getFps() - getRespawnFPS().getCounter()) >>14)/18;
		if(timeInSecond == 0) {
			return 0;
		} else {
			if(timeInSecond % 18 >=5) {
				 timeInSecond++;
			}
		}
		return timeInSecond/60;
	}
	
	/**
	 * Same arithmetic as getFirstNumberOfSpawnFps, returning the value modulo 60. The 648<<14
	 * example gives 36. Zero remaining gives 1 rather than 0.
	 */
	public int getSecondNumberOfSpawnFps() {
		int timeInSecond = (int) ((getRespawnFPS().getFps() - getRespawnFPS().getCounter()) >>14)/18;
		if(timeInSecond == 0) {
			return 1;
		} else {
			if(timeInSecond % 18 >=5) {
				 timeInSecond++;
			}
			
		}
		return timeInSecond%60;
	}

	/**
	 * Exactly one of the left and right checks is true unless _x equals the reach x, in which case
	 * neither is.
	 */
	public boolean checkLeftPointerCondi() {
		return _x > reachingXAtPointerPress;
	}

	public boolean checkRightPointerCondi() {
		return _x < reachingXAtPointerPress;
	}


	/**
	 * The left release check needs the target more than PADDING_TO_GET_HERO_DIR_X to the left. The
	 * right variant below is true whenever _x differs from the reach x.
	 */
	public boolean checkLeftPointerCondiForRelease() {
		return (_x - Constant.PADDING_TO_GET_HERO_DIR_X) > reachingXAtPointerPress;
	}
	
	public boolean checkRightPointerCondiForRelease() {
		if(_x <  reachingXAtPointerPress){
			return true;
		}
		return _x >   reachingXAtPointerPress ;
	}
	
	// true when the hero stands in the middle lane and the reach point is in the first or third lane
	private boolean checkLaneStartXDiff(int reachX, int reachY) {
		WalkingLane walkingLaneReach = layeringListenr.getLaneWhenXYChanges(reachX, reachY);
		int reachLaneIndex = walkingLaneReach.getLaneIndex();
		WalkingLane walkingLaneHeroPress = layeringListenr.getLaneWhenXYChanges(_x, _y);
		int heroPressIndex = walkingLaneHeroPress.getLaneIndex();

		if(heroPressIndex == 1) {
			if(reachLaneIndex == 0 || reachLaneIndex == 2) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Converts a screen drop x into a world reach x. In the normal case it works out to camX +
	 * reachX; for example, camera 300 and drop 150 give 450. Drops near an on-screen lane start
	 * snap to the start (or the zeal centre in the middle lane), and drops near an on-screen lane
	 * end snap to the end. The outer test reads reachingXAtPointerPress as it stood before this
	 * call.
	 */
	private void setXMovingAtReleaseByCameraCalculation(int reachX, int reachY) {
		int laneIndexXPress = layeringListenr.getLaneWhenXYChanges(Constant.SCREEN_WIDTH>>1, reachY).getLaneIndex();
		int xDiff = currentHeroPressedListener.getXForBgCamMover() - Constant.CAMERA.getCamX();
		int xActualSet = currentHeroPressedListener.getXForBgCamMover(); 

		if((reachingXAtPointerPress> heroXStartLim || (reachingXAtPointerPress<= heroXStartLim && checkLaneStartXDiff(reachX, reachY)))
				&& reachingXAtPointerPress < heroXEndLim ) {
			
			int firstLaneStartX = heroXStartLim - Constant.CAMERA.getCamX();
			int firstLaneEndX = heroXEndLim - Constant.CAMERA.getCamX();
			
			if (   (firstLaneStartX >= 0 && firstLaneStartX <= Constant.SCREEN_WIDTH) && reachX<= heroXStartLim) {
				if(laneIndexXPress == 1) {
					reachingXAtPointerPress =  zealPolyWidth.getX() + (zealPolyWidth.getWidth()>>1);
					
				} else {
					reachingXAtPointerPress = heroXStartLim + 2;
				}
			}  else  if ( (firstLaneEndX >= 0 && firstLaneEndX <= Constant.SCREEN_WIDTH) &&  (reachX >= Constant.SCREEN_WIDTH - (currentHeroPressedListener.getTotalPathWidth() - heroXEndLim ) )  
							) {

					reachingXAtPointerPress = heroXEndLim - 2;
				
			} else {
				reachingXAtPointerPress = (xActualSet+(reachX-xDiff));
			}
		} else {
			if(reachingXAtPointerPress<= heroXStartLim) {
				if(laneIndexXPress == 1) {
					reachingXAtPointerPress =  zealPolyWidth.getX() + (zealPolyWidth.getWidth()>>1);
					
				} else {
					reachingXAtPointerPress = heroXStartLim + 1;
				}
			}	
			
			if(reachingXAtPointerPress>= heroXEndLim) {
				reachingXAtPointerPress = heroXEndLim - 1;
			}
			
		
		}
	}
	
	public abstract boolean isCharacterPressed(int x, int y);

	/**
	 * Draws until the time frame passes the maximum, including the last frame.
	 */
	public void paintCharacterRespawnEffect(Canvas g, Paint paint) {
		if(respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame() ) {
			
			DrawingFactory.drawCharacterEffectAtDie(respawnEffect, g, respawnX,respawnY, width, height, false, false, paint, CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);

		} 
	}
	
	public int getRespawnX() {
		return respawnX;
	}

	/**
	 * The select sound plays once; isStartsound is not reset here. The hero's voice plays three
	 * frames before the end. When the effect is done, initAtRespawn restores the hero, and it runs
	 * again on every later call while the effect stays at its end.
	 */
	public void updateCharacterRespawnEffect() {
		if (respawnEffect != null) {
			if (respawnEffect.getTimeFrameId() < respawnEffect
					.getMaximamTimeFrame()) {
				
				respawnEffect.updateEffect(false);
				if(!isStartsound) {
					SoundController.playHeroSelectAtSound();
					isStartsound=true;
				}
				

				if(respawnEffect.getTimeFrameId() == respawnEffect.getMaximamTimeFrame()-3) {
					playHeroSoundBy(charType);
				}
			} else {
				initAtRespawn();
			}
			
		}
	}

	
	
	/**
	 * Same as the respawn update, but the end only sets state 2 and does not reset the hero.
	 */
	public void updateCharacterSpawnEffect() {
		if (respawnEffect != null) {
			if (respawnEffect.getTimeFrameId() < respawnEffect.getMaximamTimeFrame()) {
				
				respawnEffect.updateEffect(false);
				if(!isStartsound) {
					SoundController.playHeroSelectAtSound();
					isStartsound=true;
				}
				

				if(respawnEffect.getTimeFrameId() == respawnEffect.getMaximamTimeFrame()-3) {
					playHeroSoundBy(charType);
				}
			} else {
				setCharacterState(2);
			}
			
		}
	}
	private void playHeroSoundBy(int charType2) {
		switch (charType2) {
		case 0:
			SoundController.playSwordmanSelectSound();
			break;
		case 1:
			SoundController.playArcherSelectSound();
			break;
		case 2:
			SoundController.playTankSelectSound();
			break;
		case 3:
			SoundController.playFiremanSelectSound();
			break;
		case 4:
			SoundController.playStunnerSelectSound();
			break;
		case 5:
			SoundController.playMinerSelectSound();
			break;
		case 6:
			SoundController.playCannanSelectSound();
			break;
		default:
			break;
		}
		
	}
	

	/**
	 * The target x is clamped to 2 pixels inside the lane limits; for example, start 100 and
	 * target 90 give 102. The parameters shadow the fields, so the field reachingXAtPointerPress
	 * keeps its unclamped value, which the direction checks then use.
	 */
	private void initHeroMoveLine(int _x, int _y, int reachingXAtPointerPress, int pointerY) {
		if (reachingXAtPointerPress < heroXStartLim) {
			reachingXAtPointerPress = heroXStartLim + 2;
		}
		if (reachingXAtPointerPress > heroXEndLim) {
			reachingXAtPointerPress = heroXEndLim - 2;
		}
		heroMoveLine.init(_x, _y, reachingXAtPointerPress,  pointerY, 14);
	}
	
	/**
	 * Tests only which half of the screen the drag began in; currY is ignored.
	 */
	public boolean checkLeftPointerDraggCondi(int beinX, int beginY, int currY) {
		if(Util.isInRect(0, 0, Constant.SCREEN_WIDTH>>1, Constant.SCREEN_HEIGHT, beinX, beginY) ) {
			return true;
		}
		return false;
	}
	
	public boolean checkRightPointerDraggCondi(int beinX, int beginY, int currY) {
		if(Util.isInRect(Constant.SCREEN_WIDTH>>1, 0, Constant.SCREEN_WIDTH>>1, Constant.SCREEN_HEIGHT, beinX, beginY) ) {
			return true;
		}
		return false;
	}

	/**
	 * The listener is notified only when the selection changes to this hero.
	 */
	private void setCurrentSelectedAndPowerRefListener(Hero characterSelected) {
		if(!isSameAsCurrentSelectedHero())
		currentHeroPressedListener.setCurrentSelectedHeroAndPowerRef(characterSelected);
	}

	
	/**
	 * Ground-level layer drawn in this order: fire up-effect, shadow, drag line, selection ring.
	 */
	public void paintOtherAtUp(Canvas g, Paint paint) {
		paintPowerEffectUp(g, paint);
		paintShadowEffect(g, paint);
		paintMovingLine(g, paint);
		paintCharacterSelectedNotification(g, paint);
	}
	
	
	/**
	 * Overlay layer drawn after the body, in the order listed.
	 */
	public void paintOther(Canvas g, Paint paint) {
		paintBloodSmall(g, paint);
        paintHealEffect(g, paint);
        paintAttackingRangeShowing(g, paint);
        paintHelthBar(g, paint);
        paintCooldownBar(g,paint);
        bombPaint(g, paint);
        currentPaint(g, paint);
        paintTemp(g, paint);
        paintTest(g, paint);
	}
	
	
	/**
	 * Returns 2 for this hero's own drag, 1 while the help demonstrates a drag, and -1 otherwise.
	 * paintMovingLine and paintCrossCircle choose their end point from it.
	 */
	private int IsLineCrossCircleShown() {
		
		if (isCharacterSelectedAndDragged && isDraggLineShowing) {
			return 2;
		} else if(helpListener.isDraggHelpShown()) {
			return 1;
		}
		
		return -1;

	}
	private int IsSelectedCircleShown() {
		if (isCharacterSelectedAndDragged) {
			return 2;
		} else if(helpListener.isDraggHelpShown()) {
			return 1;
		}
		return -1;
	}
	public void paintMovingLine(Canvas g, Paint paint) {
		if(!isEnded()) {
			if(  IsLineCrossCircleShown() ==2   ) {
				paintDraggedLineCross(g, paint,draggX,draggY);
				paintCross(g, paint,draggX,draggY);
			} else  if(  IsLineCrossCircleShown() ==1   ) {
				paintDraggedLineCross(g, paint,helpListener.getDraggLineFinalX(),helpListener.getDraggLineFinalY());
				paintCross(g, paint,helpListener.getDraggLineFinalX(),helpListener.getDraggLineFinalY());
			}
		}
		
	}
	/**
	 * The end point is already in screen coordinates, while the hero's position is shifted by the
	 * camera. The same segment is drawn three times with different paints and widths, each drawn
	 * over the previous one.
	 */
	private void paintDraggedLineCross(Canvas g, Paint paint,int draggX2, int y) {

		float X=  (_x-Constant.CAMERA.getCamX());
		float Y=  (_y-Constant.CAMERA.getCamY());
		float x2 = (draggX2);
		float y2 = (y);
		GraphicsUtil.drawThickLine(X, Y, x2, y2, g, PaintUtil.getInstance().getPaintDraggLine(), Constant.GRADDED_LINE_3_WIDTH);
		GraphicsUtil.drawThickLine(_x-Constant.CAMERA.getCamX(), _y-Constant.CAMERA.getCamY(), x2, y2, g, PaintUtil.getInstance().getPaintDraggLine2(), Constant.GRADDED_LINE_1_WIDTH);
		GraphicsUtil.drawThickLine(_x-Constant.CAMERA.getCamX(), _y-Constant.CAMERA.getCamY(), x2, y2, g, PaintUtil.getInstance().getPaintDraggLine3(), Constant.GRADDED_LINE_2_WIDTH);
	}
	


	/**
	 * The cross is centred on the end point after adding the background mover x back.
	 */
	public void paintCross(Canvas g, Paint paint,int draggX2,int y) {
			DrawingFactory.drawSelectedHeroNotificationCrossImg(Constant.HERO_SELECTED_CROSS_IMG.getImage(), g,
					currentHeroPressedListener.getXForBgCamMover() + draggX2 - (Constant.HERO_SELECTED_CROSS_IMG.getWidth() >> 1),
					y  - (Constant.HERO_SELECTED_CROSS_IMG.getHeight() >> 1) 
					, Constant.HERO_SELECTED_CROSS_IMG.getWidth(),
					Constant.HERO_SELECTED_CROSS_IMG.getHeight(),200, paint);
	}
	/**
	 * The red circle appears only when the pointer is over an enemy, or over one near the help's
	 * demonstration point.
	 */
	public void paintCrossCircle(Canvas g, Paint paint) {
		if(!isEnded()) {
			if (IsLineCrossCircleShown() == 2) {
				if(currentHeroPressedListener.checkAnyEnemyPressed()) {
					DrawingFactory.drawCircleHeroNotificationCrossImg(g,
					currentHeroPressedListener.getXForBgCamMover() + draggX  - (Constant.CROSS_BUTTON_CIRCLE_WIDTH >> 1),
					draggY - (Constant.CROSS_BUTTON_CIRCLE_WIDTH >> 1), Constant.CROSS_BUTTON_CIRCLE_WIDTH,
					Constant.CROSS_BUTTON_CIRCLE_WIDTH, paint, Constant.GRADDED_CIRCLE_2_WIDTH,
					Constant.GRADDED_CIRCLE_3_WIDTH, Constant.GRADDED_CIRCLE_1_WIDTH, 0xFFFF0000);
				}
			} else if (IsLineCrossCircleShown() == 1) {
				if (currentHeroPressedListener.checkAnyEnemyInRoundForHelp(helpListener.getDraggLineFinalX(), helpListener.getDraggLineFinalY())) {
					DrawingFactory.drawCircleHeroNotificationCrossImg(g,
							currentHeroPressedListener.getXForBgCamMover() + helpListener.getDraggLineFinalX() - (Constant.CROSS_BUTTON_CIRCLE_WIDTH >> 1),
							helpListener.getDraggLineFinalY() - (Constant.CROSS_BUTTON_CIRCLE_WIDTH >> 1), Constant.CROSS_BUTTON_CIRCLE_WIDTH,
							Constant.CROSS_BUTTON_CIRCLE_WIDTH, paint, Constant.GRADDED_CIRCLE_2_WIDTH,
							Constant.GRADDED_CIRCLE_3_WIDTH, Constant.GRADDED_CIRCLE_1_WIDTH, 0xFFFF0000);
				}
			}
		} 
	}
	
	
	/**
	 * Types 3 and 4 play their attack as an effect rather than as a frame animation; see isOfType.
	 */
	@Override
	public void paintCharacterAtAttacking(Canvas g, Paint paint) {
		
			if(isOfType()) {
				DrawingFactory.drawCharacterEffect(charEffect, g, _x, _y, width, height,
						false, false, paint, attackOrStandDir);
			} else {
				DrawingFactory.drawCharacter(characterAnim,characterGT, g, _x, _y, width, height, paint, attackOrStandDir);
			}
		
	}

	@Override
	public void paintCharacterAtSteady(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim,characterGT, g, _x, _y, width, height, paint, attackOrStandDir);
	}

	public void paintCharacterAtArrowShowerPowerUsing(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim,characterGT, g, _x, _y, width, height, paint, 0);
	}
	
	public void paintCharacterAtThroughtPowerUsing(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim,characterGT, g, _x, _y, width, height, paint, 0);
	}

	@Override
	public void updateCharacterAtAttacking() {
		if (isOfType()) {
			charEffect.updateEffect(false);
		} else {
			characterAnim.updateFrame(false);
		}
		
	}
	
	@Override
	public void paintCharacterAtMoving(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim,characterGT, g, _x, _y, width, height, paint, 0);
	}
	
	public void updateCharacterAtMoving() {
		characterAnim.updateFrame(true);
	}
	
	public void paintCharacterAtRevive(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, _x, _y, width, height, paint, 0);
	}
	
	/**
	 * Painting also drives the tired animation until its restart count is used up.
	 */
	public void paintCharacterAtTired(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, _x, _y, width, height, paint, 0);
		
		if(tiredAnimCounter < tiredAnimCounterMax) {
			updateCharacterAtTired();
		}
	}

	/**
	 * No shadow is drawn while dead or while the drag line is shown.
	 */
	public void paintShadowEffect(Canvas g, Paint paint) {
		if(characterHelth <= 0 ) {
			return;
		}
		if(isDraggLineShowing) {
			return;
		}
		
		int width2 = shadowEffectWidth;
		width2 = Util.getScaleValue(width2, shadowZoomPercent);
		DrawingFactory.drawShadowEffect(shadowEffect, g, _x, shadowOrFireY,width2, height, true, true, shadowZoomPercent, paint);
	}
	
	public void paintSelectedHeroShowNotiImg(Canvas g, Paint paint) {
		if(characterHelth <= 0 ) {
			return;
		}
		
		DrawingFactory.drawSelectedHeroNotificationImg(Constant.HERO_SELECTED_RING_IMG.getImage(), g,
				 _x  - (Constant.HERO_SELECTED_RING_IMG.getWidth() >> 1),
				 shadowOrFireY - (Constant.HERO_SELECTED_RING_IMG.getHeight() >> 1) 
				 , Constant.HERO_SELECTED_RING_IMG.getWidth(),
				 Constant.HERO_SELECTED_RING_IMG.getHeight(), CharactersPowersValuesManager.HERO_SELECTION_RING_SCALE_PERCENT_PER_TYPE[charType], paint);
	}

	public boolean checkTiredAnimFinished() {
		return (tiredAnimCounter >= tiredAnimCounterMax );
	}
	
	/**
	 * Returns false as soon as a live character in this lane is in line of sight. An empty vector
	 * gives true.
	 */
	public boolean condiForPendingShuffleCall(Vector charactersVect , Vector extraVect) {

		for(int i = 0; i < charactersVect.size() ; i++) {
			Characters characterTemp = (Characters)charactersVect.elementAt(i);
			if(characterTemp.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex() && !characterTemp.isEnded()) {
				if(checkIsInLineOfSightInOneDirection(characterTemp.getX(), characterTemp.getWidth(),characterTemp.getCollideCheckWidth())) {
					return false;
				}
				
			} 
		}

		
		return true;
	}

    protected boolean isSameAsCurrentSelectedHero() {
		return ((currentHeroPressedListener != null) && equals(currentHeroPressedListener.getCurrentSelectedHeroRef()));
    }
    
    protected void paintCharacterSelectedNotification(Canvas canvas, Paint paint) {
		if (IsSelectedCircleShown() == 2 || IsSelectedCircleShown() == 1) {
			if (!isEnded()) {
				paintSelectedHeroShowNotiImg(canvas, paint);
			}
		}
    }
    
    
	/**
	 * Sits above the health bar and bobs by addYOfArrowOnHead.
	 */
	private void paintArrowAtHead(Canvas g, Paint paint) {
		if (characterHelth <= 0) {
			return;
		}
		
		DrawingFactory.drawSelectedHeroArrowImg(Constant.HERO_SELECTED_ARROW_HEAD_IMG.getImage(), g,
				 _x  - (Constant.HERO_SELECTED_ARROW_HEAD_IMG.getWidth() >> 1),
				 _y - height - (Constant.HELTH_BAR_SHOWING_PADDING*5>>1) - Constant.HERO_SELECTED_ARROW_HEAD_IMG.getHeight() + addYOfArrowOnHead
				 , Constant.HERO_SELECTED_ARROW_HEAD_IMG.getWidth(),
				 Constant.HERO_SELECTED_ARROW_HEAD_IMG.getHeight(), 100, paint);
		
	}

	/**
	 * Starting from 0, the offset runs -1 and -2. It then resets and runs 1, 2 and 3 downward,
	 * then -1, -2 and -3 upward, and so on, flipping every third call.
	 */
	public void updateArrowEffect() {
		if (countOfArrowOnHead < maxCountOfArrowOnHead) {
			countOfArrowOnHead++;
		} else {
			countOfArrowOnHead = 0;
			isArrowOnHeadUp = !isArrowOnHeadUp;
			addYOfArrowOnHead = 0;
		}

		if (isArrowOnHeadUp) {
			addYOfArrowOnHead--;
		} else {
			addYOfArrowOnHead++;
		}
	}

	/**
	 * 16384 is 1<<14, one unit on the health scale, so a healing hero at zero gets a small
	 * positive health to build on.
	 */
	public void ifHealingAndHealthZeroAdd() {
		if (characterHelth <= 0) {
			characterHelth = 16384;
		}
	}

	public void playHealSound() {
		checkIsHealing();
	}

	/**
	 * The tree and revive flags first decide whether a heal effect is started. While an effect
	 * runs, health is kept above zero and the effect replays until hCount reaches
	 * healShowingCount, after which all heal flags are cleared. Every healthIncreaseFps calls
	 * healLife adds health; with a value of 3 that happens on calls 4, 7 and 10.
	 */
	public void updateHealEffect() {
		playHealSound();
		if(isHealByTree) {
			giveHealToHeroAtTree();
		}else if(isHealAtRevived){
			giveHealToHeroAtReveive();
		}
		
		if (killOrHealEffect != null && isHealing) {
			ifHealingAndHealthZeroAdd();

			killOrHealEffect.updateEffect(false);
			if ((killOrHealEffect.getTimeFrameId() >= killOrHealEffect.getMaximamTimeFrame()) && (hCount < healShowingCount)) {
				killOrHealEffect.reset();
				hCount++;
			} else if((killOrHealEffect.getTimeFrameId() >= killOrHealEffect.getMaximamTimeFrame()) && (hCount >= healShowingCount)) {
				killOrHealEffect = null;
				hCount = 0;
				isHealing = false;

				healPowerEffectGroup = null;
				isHealingPowerStarted = false;
				isHealAtRevived=false;
				isHealByTree=false;

			}

			if (healthIncreaseCheckCounter >= healthIncreaseFps) {
				healLife(healPowerOrDamagelPowerByFactor);
				healthIncreaseCheckCounter = 0;
			}
			healthIncreaseCheckCounter++;

		}

	}

	/**
	 * The blast sound plays on one set frame of each bomb run, while runs remain.
	 */
	public void bombSoundPlay() {
		if(isBombStarted) {
			if(bombPowerEffect != null && bombPowerEffect.getTimeFrameId() == Constant.BOOM_SOUND_PLAYING_EFFECT_FRAME_ID &&  bombCounter< bombEffectShowingCount) {
				SoundController.playBombBlastSound();
			}
		}
	}
	
	/**
	 * bombEffectX starts at _x plus FIRE_BOMB_X_PADDING on the first update and moves by half that
	 * padding on each replay. With _x 400 and padding 60 the visible runs are at 460, 490 and 520.
	 * The fourth start at 550 is cleared in the same call that makes it, once bombCounter reaches
	 * 3.
	 */
	public void bombUpdate() {
		
		bombSoundPlay();
		if (isBombStarted) {
			if (bombPowerEffect.getTimeFrameId() >= bombPowerEffect.getMaximamTimeFrame()) {
				if(bombCounter < bombEffectShowingCount) {
					bombPowerEffect.reset();
					setBombEffectX(getBombEffectX() + getBombEffectUpdatePadding());
					bombCounter++;
				}
			}
			if (bombPowerEffect.getTimeFrameId() < bombPowerEffect.getMaximamTimeFrame()) {
				bombPowerEffect.updateEffect(false);
			}

			if(bombEffectX == 0) {
				bombEffectX = _x + Constant.FIRE_BOMB_X_PADDING;
			}
			if (bombCounter >= bombEffectShowingCount) {
				bombEffectX=0;
				isBombStarted = false;
				bombPowerEffect = null;
				bombCounter = 0;
				bombRect = null;

			}
		}
	}

	/**
	 * Drawn on the ground line, not at _y.
	 */
	public void bombPaint(Canvas g, Paint paint) {
		if(isBombStarted) {
			DrawingFactory.drawCharacterEffect(bombPowerEffect, g, getBombEffectX(), shadowOrFireY, width, height, false,  false, paint,  0);
		}
	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		if(currentPowerObj != null) {
			if(currentPowerObj.isHeroAttackPowerUsingWithJump()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With a showing count of 3, this sound plays at the end of the first two runs only.
	 */
	public void playCurrentSound() {
		if(isCurrentStarted  && currentPowerEffect.getTimeFrameId() >= currentPowerEffect.getMaximamTimeFrame()) {
			if(currentCounter < currentEffectShowingCount-1) {
				SoundController.playHeroDieSound();
			}
		}
	}
	
	/**
	 * Same replay scheme as bombUpdate. Here the full CURRENT_EFFECT_X_PADDING sets the start and
	 * half of it is the step, as set in initHero.
	 */
	public void currentUpdate() {
		
		playCurrentSound();
		if (isCurrentStarted) {
			if (currentPowerEffect.getTimeFrameId() >= currentPowerEffect.getMaximamTimeFrame()) {
				if(currentCounter < currentEffectShowingCount) {
					currentPowerEffect.reset();
					currentEffectX += currentEffectUpdatePadding;
					currentCounter++;
				}
			}
			if (currentPowerEffect.getTimeFrameId() < currentPowerEffect
					.getMaximamTimeFrame()) {
				currentPowerEffect.updateEffect(false);
			}
			if(currentEffectX == 0) {
				currentEffectX = _x + Constant.CURRENT_EFFECT_X_PADDING;
			}
			if (currentCounter >= currentEffectShowingCount) {
				currentEffectX=0;
				isCurrentStarted = false;
				currentPowerEffect = null;
				currentCounter = 0;

			}
		}
	}

	/**
	 * Tests only x, within CURRENT_EFFECT_RECT_RANGE on either side of the current effect; y is
	 * ignored.
	 */
	public boolean checkRangeAtCurrent(int x, int y) {
		if ((x >= (currentEffectX - Constant.CURRENT_EFFECT_RECT_RANGE))
				&& (x <= (currentEffectX + Constant.CURRENT_EFFECT_RECT_RANGE))) {
			return true;
		}

		return false;
	}

	public void currentPaint(Canvas g, Paint paint) {
		if (isCurrentStarted) {
			DrawingFactory.drawCharacterEffect(currentPowerEffect, g,
					currentEffectX, shadowOrFireY, width, height, false, false, paint, 0);
			
		}
	}
	
	/**
	 * Plays the fire sound on each frame while the fire lasts. Once the counter reaches its limit,
	 * sound 38 is stopped through SoundController.
	 */
	public void playFireSound() {
		if (isFireUsing) {
			if(fireCounter < fireShowingCount) {
				SoundController.playFiremanPower2Sound(); 
			}
		}
		
		if(fireCounter >= fireShowingCount) {
			SoundController.soundStopController(38);
		}
	}

	/**
	 * With fireShowingCount 100, the effects update on 100 calls. The 101st call clears them and
	 * resets the counter.
	 */
	public void updateFireEffect() {
		playFireSound();
		if (isFireUsing) {
			if (firePowerEffectUp != null) 
				{
					firePowerEffectUp.updateEffect(true);
				}
			
			if (firePowerEffectDown != null) 
				{
					firePowerEffectDown.updateEffect(true);
				}
			
			if (fireCounter >= fireShowingCount) 
			{
				isFireUsing = false;
				fireCounter=0;
				firePowerEffectDown = null;
				firePowerEffectUp = null;
				firePowerEffectGroup = null;
			} 
			else 
			{
				fireCounter++;	
			}
			
		}

	}

	/**
	 * Anything that is not a Characters counts as hit, and so does any character that does not
	 * fly.
	 */
	public boolean isAffectedOnFly(RangeLockable lockable) {
		return !(lockable instanceof Characters) || !lockable.isOfFlyType();
	}

	public abstract void updateHelthAtPowerUseWhenZero();



	public  abstract void setSpecificValuesAtRevive();

	public abstract void setStateByPowerType(int id);

	public abstract boolean isAnyEnemyInPowerRangeForAllPower(Vector herosVector);
	public abstract boolean isAnyEnemyInPowerRange(Vector herosVector);
			
	public abstract void playPowerSoundOnce(int powerId);


	public void updateCharacterAtRevive() {
		characterAnim.updateFrame(true);
	}
	
	/**
	 * Each time the animation ends, it restarts, up to tiredAnimCounterMax times.
	 */
	public void updateCharacterAtTired() {
		characterAnim.updateFrame(false);
		if(tiredAnimCounter < tiredAnimCounterMax  && characterAnim.isAnimationOver()) {
			tiredAnimCounter++;
			characterAnim.reInit(heroTiredAnimId);
		}
	}

	/**
	 * These types keep several targets in massAttackRefVect rather than a single attackOnRef.
	 */
	public boolean isOfMassAttackingBossType() {
		return (charType == 0 || charType == 6 || charType == 5 );
	}
	
	public abstract boolean isShufflePending();
	
	/**
	 * Starts a stored power only when the hero stands in a walking lane and the subclass allows
	 * it. It takes the first saved power, drops the attack target, marks every enemy as not yet
	 * hit, plays the sound once and switches to the state for that power type.
	 */
	public void CheckPowerPresentSetState(Vector herosVector) {
		if (layeringListenr.checkIsInWalkingAreaLane(_y) && checkNotPowerStateCondi()) {
			if (!heroPowerSavingObj.checkIsEmpty())
			{
				currentPowerObj = heroPowerSavingObj.getFirstPowerObject();
				attackOnRef = null;
				
				currentPowerObj.setAllEnemyNotAffectedPower(herosVector);
				
				
				playPowerSoundOnce(currentPowerObj.getPowerType());
				setStateByPowerType(currentPowerObj.getPowerType());
			} 
		} 
	}
	
	/**
	 * A non-empty store means currentPowerObj must have been set by CheckPowerPresentSetState.
	 * When the power reports it is done, it is removed and the hero returns to state 2.
	 */
	public void removeCurrentPowerAndSetState() {
		if(!heroPowerSavingObj.checkIsEmpty()) {
			if (currentPowerObj.checkCondiForSetOriginalState()) {
				heroPowerSavingObj.removePowerAfterUse(currentPowerObj);
				currentPowerObj = null;
				setCharacterState(2);
			}
		}
	}

	public abstract boolean checkNotPowerStateCondi();

	/**
	 * The animation is re-initialised only when it differs, so the walk cycle is not restarted
	 * every frame.
	 */
	public void heroMovedBackSetLeftWalkingAnim() {
		if (movingDir == Constant.HERO_MOVING_DIR_LEFT) {
			if (characterAnim.getAnimId() != heroWalkingLefttAnimID) {
				characterAnim.reInit(heroWalkingLefttAnimID);
			}
		} else if(movingDir == Constant.HERO_MOVING_DIR_RIGHT){
			if ( characterAnim.getAnimId() != characterWalkingAnimID) {
				characterAnim.reInit(characterWalkingAnimID);
			}
		}
	}

	public void fireEffectSeperatePainted(Canvas g, Paint paint) {
		if(firePowerEffectDown!=null && isFireUsing) {
			DrawingFactory.drawCharacterEffect(firePowerEffectDown, g, _x, shadowOrFireY, width, height,false, false, paint, 0);
		}
	}

	/**
	 * Automatic advances pause while any enemy is being moved by the defender call power.
	 */
	public boolean checkCondiToMoveForwordOrBackWord() {
		return !layeringListenr.checkAnyEnemyMovedByDefenderCallPower();
	}

	/**
	 * Walks to the line-of-sight target unless the range is shortened at the gate, the enemy is
	 * already in range, or another hero holds the spot. For enemy x 600, width 60, range 80 and
	 * hero width 40, the reach x is 600-30-80-20+2 = 472; this case uses half the hero width,
	 * unlike the eighth used elsewhere.
	 */
	public void moveHeroWhenStandAndEnemyInLineOfSight(Vector enemiesVect, Vector towersVect) {
		if(checkCondiToMoveForwordOrBackWord() && !isEnemyTargetedByLineOfSight && !isDraggLineShowing) {
			RangeLockable frontEnemy = getFirstFrontEnemyToSetSelfInLineOfSight(enemiesVect, towersVect);
			if(!isAttackRangeAtGateOrOther() && frontEnemy != null && isOutOfAttackRange(frontEnemy)) {
				int reachX = frontEnemy.getObjX() - (frontEnemy.getObjWidth() >> 1) - attackRange - (width >> 1) + 2;
				if(checkFrontMoveNotWhenAnyHeroOnReachX(reachX)) {
					isEnemyTargetedByLineOfSight = true;
					setHeroValuesAtEnemyInLineOfSight(reachX, frontEnemy.getObjY());
				}
			}
		}
	}

	// false when another hero stands at, or is heading to, the given reach x
	private boolean checkFrontMoveNotWhenAnyHeroOnReachX(int reachX) {
		// Rects are compared at the other hero's current x when it is in state 3, and at its reach
		// x when it is moving.
		Vector allHeros = currentHeroPressedListener.getVectOfHeros();
		for (int index = 0; index < allHeros.size(); index++) {
			Hero hero = (Hero) allHeros.elementAt(index);
			int[] heroRectXY = hero.getExistingHeroShufflingCollisionRectXY();
			int[] ownRectXY = getExistingHeroShufflingCollisionRectXY();
			if(!hero.equals(this) && hero.getCharacterState() == 3
					&& isSpanOverlapping(hero.getX(), heroRectXY, reachX, ownRectXY)) {
				return false;
			}
			// This test uses this hero's own isOverlapping and isMovingByShuffle flags. While
			// either is set, every other hero's reach x is checked, whatever that hero's state.
			if(!hero.equals(this) && (hero.getCharacterState() == 1 || isOverlapping || isMovingByShuffle)
					&& isSpanOverlapping(hero.getReachX(), heroRectXY, reachX, ownRectXY)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A BullEnemy in state 21 or 22 is never chosen; any other character may be.
	 */
	private boolean checkCondiNotMoveWhenBullRefRunning(Characters character) {
		return !(character instanceof BullEnemy)
				|| (character.getCharacterState() != 21 && character.getCharacterState() != 22);
	}

	/**
	 * Calling this uses up one waiting frame until the wait has passed. Among live enemies in this
	 * lane within line of sight, it keeps the one with the smallest x, and later candidates win
	 * ties.
	 */
	public RangeLockable getFirstFrontEnemyToSetSelfInLineOfSight(Vector enemiesVect, Vector towersVect) {
		boolean waitFpsFinished = isWaitFpsFinished();
		RangeLockable frontEnemy = null;
		if(waitFpsFinished) {
			for (int index = 0; index < enemiesVect.size(); index++) {
				Characters character = (Characters) enemiesVect.elementAt(index);
				if(checkCondiNotMoveWhenBullRefRunning(character)
						&& (frontEnemy == null || character.getX() <= frontEnemy.getObjX())
						&& character.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex()
						&& !character.isEnded()
						&& checkIsInLineOfSightInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
					frontEnemy = character;
				}
			}
		}
		return frontEnemy;
	}

	/**
	 * Runs once until initLineOfSightValues clears the back-range latch, and stands the hero so
	 * its range reaches the enemy found behind or around it.
	 */
	public void moveHeroWhenStandAndEnemyInRangeStartFromBack(Vector enemiesVect, Vector towersVect) {
		if(checkCondiToMoveForwordOrBackWord() && !isEnemyTargetedByLineOfSight && !isDraggLineShowing
				&& !isEnemyTargetedByBackRange) {
			RangeLockable frontEnemy = getFirstFrontEnemyToSetSelfInRangeFromBack(enemiesVect, towersVect);
			if(frontEnemy != null) {
				isEnemyTargetedByBackRange = true;
				setHeroValuesAtEnemyInLineOfSight(frontEnemy.getObjX() - (frontEnemy.getObjWidth() >> 1) - attackRange - (width >> 3) + 2,
						frontEnemy.getObjY());
			}
		}
	}

	/**
	 * Checks every enemy and tower without lane or ended tests and returns at the first one in
	 * attack range.
	 */
	public boolean isAnyEnemyInAttackRange(Vector enemiesVect, Vector towersVect) {
		for (int index = 0; index < enemiesVect.size(); index++) {
			Characters character = (Characters) enemiesVect.elementAt(index);
			if(checkIsInRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
				return true;
			}
		}
		for (int index = 0; index < towersVect.size(); index++) {
			BuildingTowerBase tower = (BuildingTowerBase) towersVect.elementAt(index);
			if(checkIsInRangeInOneDirection(tower.getX(), tower.getWidth(), tower.getCollideCheckWidth())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same search as the line-of-sight version, but it uses the back range and does not exclude
	 * bulls.
	 */
	public RangeLockable getFirstFrontEnemyToSetSelfInRangeFromBack(Vector enemiesVect, Vector towersVect) {
		boolean waitFpsFinished = isWaitFpsFinished();
		RangeLockable frontEnemy = null;
		if(waitFpsFinished) {
			for (int index = 0; index < enemiesVect.size(); index++) {
				Characters character = (Characters) enemiesVect.elementAt(index);
				if((frontEnemy == null || character.getX() <= frontEnemy.getObjX())
						&& character.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex()
						&& !character.isEnded()
						&& checkIsInRangeStartBackInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
					frontEnemy = character;
				}
			}
		}
		return frontEnemy;
	}

	/**
	 * The range runs from rangeStartFromBack behind the back edge to the larger of half the width
	 * and collideCheckWidth in front. For x 400, width 40, back 60 and collide 30 that is 320 to
	 * 430. The enemy occupies enemyX minus its collide width up to enemyX.
	 */
	public boolean checkIsInRangeStartBackInOneDirection(int enemyX, int enemyWidth, int enemyCollideWidth) {
		int rangeStartX = _x - (width >> 1) - rangeStartFromBack;
		int rangeEndX;
		if((width >> 1) > collideCheckWidth) {
			rangeEndX = _x + (width >> 1);
		} else {
			rangeEndX = _x + collideCheckWidth;
		}
		int enemyBackX = enemyX - enemyCollideWidth;
		return (enemyBackX >= rangeStartX && enemyBackX <= rangeEndX) || (enemyX >= rangeStartX && enemyX <= rangeEndX)
				|| (rangeStartX >= enemyBackX && rangeStartX <= enemyX) || (rangeEndX >= enemyBackX && rangeEndX <= enemyX);
	}

	/**
	 * Counts up on each false call and stays true once the threshold is reached, until
	 * initLineOfSightValues resets it.
	 */
	private boolean isWaitFpsFinished() {
		if(waitCounterForLineUpSight >= Constant.HERO_LINEUP_SIGHT_DETECT_FPS) {
			return true;
		}
		waitCounterForLineUpSight++;
		return false;
	}

	public void initLineOfSightValues() {
		waitCounterForLineUpSight = 0;
		isEnemyTargetedByLineOfSight = false;
		isEnemyTargetedByBackRange = false;
	}

	/**
	 * Looks only forward, from the right edge over lineOfSightRange, whatever the facing.
	 * enemyWidth does not enter the test.
	 */
	public boolean checkIsInLineOfSightInOneDirection(int enemyX, int enemyWidth, int enemyCollideWidth) {
		int sightStartX = _x + (width >> 1);
		int sightEndX = _x + (width >> 1) + lineOfSightRange;
		int enemyBackX = enemyX - enemyCollideWidth;
		return (enemyBackX >= sightStartX && enemyBackX <= sightEndX) || (enemyX >= sightStartX && enemyX <= sightEndX)
				|| (sightStartX >= enemyBackX && sightStartX <= enemyX) || (sightEndX >= enemyBackX && sightEndX <= enemyX);
	}

	/**
	 * Facing right, the range is x+w/2 to x+w/2+range against the enemy span enemyX-collide to
	 * enemyX. For example, 400 and 40 with range 80 give 420 to 500, and an enemy at 530 with
	 * collide 40 covers 490 to 530, which overlaps. Facing left, the range mirrors behind the left
	 * edge against enemyX to enemyX+collide.
	 */
	public boolean checkIsInRangeInOneDirection(int enemyX, int enemyWidth, int enemyCollideWidth) {
		if(attackOrStandDir == RIGHT_ATTACK_OR_STAND_DIR) {
			int rangeStartX = _x + (width >> 1);
			int rangeEndX = _x + (width >> 1) + attackRange;
			int enemyBackX = enemyX - enemyCollideWidth;
			if((enemyBackX >= rangeStartX && enemyBackX <= rangeEndX) || (enemyX >= rangeStartX && enemyX <= rangeEndX)
					|| (rangeStartX >= enemyBackX && rangeStartX <= enemyX) || (rangeEndX >= enemyBackX && rangeEndX <= enemyX)) {
				return true;
			}
		} else if(attackOrStandDir == LEFT_ATTACK_OR_STAND_DIR) {
			int rangeStartX = _x - (width >> 1);
			int rangeEndX = _x - (width >> 1) - attackRange;
			int enemyBackX = enemyCollideWidth + enemyX;
			if((enemyBackX >= rangeEndX && enemyBackX <= rangeStartX) || (enemyX >= rangeEndX && enemyX <= rangeStartX)
					|| (rangeEndX >= enemyX && rangeEndX <= enemyBackX) || (rangeStartX >= enemyX && rangeStartX <= enemyBackX)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same geometry as checkIsInRangeInOneDirection, using powerAttackRange.
	 */
	public boolean checkIsInPowerRangeInOneDirection(int enemyX, int enemyWidth, int enemyCollideWidth) {
		if(attackOrStandDir == RIGHT_ATTACK_OR_STAND_DIR) {
			int rangeStartX = _x + (width >> 1);
			int rangeEndX = _x + (width >> 1) + powerAttackRange;
			int enemyBackX = enemyX - enemyCollideWidth;
			if((enemyBackX >= rangeStartX && enemyBackX <= rangeEndX) || (enemyX >= rangeStartX && enemyX <= rangeEndX)
					|| (rangeStartX >= enemyBackX && rangeStartX <= enemyX) || (rangeEndX >= enemyBackX && rangeEndX <= enemyX)) {
				return true;
			}
		} else if(attackOrStandDir == LEFT_ATTACK_OR_STAND_DIR) {
			int rangeStartX = _x - (width >> 1);
			int rangeEndX = _x - (width >> 1) - powerAttackRange;
			int enemyBackX = enemyCollideWidth + enemyX;
			if((enemyBackX >= rangeEndX && enemyBackX <= rangeStartX) || (enemyX >= rangeEndX && enemyX <= rangeStartX)
					|| (rangeEndX >= enemyX && rangeEndX <= enemyBackX) || (rangeStartX >= enemyX && rangeStartX <= enemyBackX)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Any enemy ahead of the hero counts when it is more than its width short of the enemy gate
	 * limit.
	 */
	public boolean forfullWidthPowerCheckEnemy(int enemyX, int enemyWidth, int enemyCollideWidth) {
		return layeringListenr.enemyGateXForLimit() - enemyWidth > enemyX && _x < enemyX;
	}

	/**
	 * For help checks the right-facing power range is halved; the left-facing range stays full.
	 */
	public boolean checkIsInPowerRangeInOneDirectionForPowerHelp(int enemyX, int enemyWidth, int enemyCollideWidth) {
		if(attackOrStandDir == RIGHT_ATTACK_OR_STAND_DIR) {
			int rangeStartX = _x + (width >> 1);
			int rangeEndX = _x + (width >> 1) + (powerAttackRange >> 1);
			int enemyBackX = enemyX - enemyCollideWidth;
			if((enemyBackX >= rangeStartX && enemyBackX <= rangeEndX) || (enemyX >= rangeStartX && enemyX <= rangeEndX)
					|| (rangeStartX >= enemyBackX && rangeStartX <= enemyX) || (rangeEndX >= enemyBackX && rangeEndX <= enemyX)) {
				return true;
			}
		} else if(attackOrStandDir == LEFT_ATTACK_OR_STAND_DIR) {
			int rangeStartX = _x - (width >> 1);
			int rangeEndX = _x - (width >> 1) - powerAttackRange;
			int enemyBackX = enemyCollideWidth + enemyX;
			if((enemyBackX >= rangeEndX && enemyBackX <= rangeStartX) || (enemyX >= rangeEndX && enemyX <= rangeStartX)
					|| (rangeEndX >= enemyX && rangeEndX <= enemyBackX) || (rangeStartX >= enemyX && rangeStartX <= enemyBackX)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void characterMoving(Vector extraEnemiesVect, Vector extraTowersVect) {
		heroMovedBackSetLeftWalkingAnim();
		characterMovingByLine(extraEnemiesVect, extraTowersVect);
	}

	/**
	 * Each frame sets the speed, re-aims at a pointer target if one exists, and advances the line
	 * by movingSpeeed. x and y are copied from the line but never past its final point, and y also
	 * updates baseY and the ground line. An axis whose start equals its end is not touched. When
	 * the line is over, the move is finished.
	 */
	public void characterMovingByLine(Vector extraEnemiesVect, Vector extraTowersVect) {
		SetSpeedByFloatingPoint(initialMovingSpeeed);
		if(!heroMoveLine.isOver()) {
			ifEnemyTargatedInitLineEachTime();
			testCondi();
			if(isHeroMovingByUserWithFireOrNot) {
				heroMoveLine.update(movingSpeeed);
				int lineX = heroMoveLine.getX();
				int lineY = heroMoveLine.getY();
				// never step past the final point of the line
				if(heroMoveLine.getInitialX() > heroMoveLine.getFinalX()) {
					if(heroMoveLine.getFinalX() <= lineX) {
						_x = lineX;
					} else {
						_x = heroMoveLine.getFinalX();
					}
				}
				if(heroMoveLine.getInitialX() < heroMoveLine.getFinalX()) {
					if(heroMoveLine.getFinalX() >= lineX) {
						_x = lineX;
					} else {
						_x = heroMoveLine.getFinalX();
					}
				}
				if(heroMoveLine.getInitialY() > heroMoveLine.getFinalY()) {
					if(heroMoveLine.getFinalY() <= lineY) {
						baseY = lineY;
						shadowOrFireY = lineY;
						setY(lineY);
					} else {
						shadowOrFireY = baseY = heroMoveLine.getFinalY();
						setY(heroMoveLine.getFinalY());
					}
				}
				if(heroMoveLine.getInitialY() < heroMoveLine.getFinalY()) {
					if(heroMoveLine.getFinalY() >= lineY) {
						baseY = lineY;
						shadowOrFireY = lineY;
						setY(lineY);
					} else {
						shadowOrFireY = baseY = heroMoveLine.getFinalY();
						setY(heroMoveLine.getFinalY());
					}
				}
			}
		} else {
			setValuesAfterMoveFinished(extraEnemiesVect, extraTowersVect);
		}
	}

	/**
	 * While the target lives and is out of reach, the path is rebuilt toward its current position.
	 * Once it dies or comes within reach, the target is dropped and the current path plays out.
	 */
	private void ifEnemyTargatedInitLineEachTime() {
		if(enemySelectedByPointerToAttact != null && isHeroSelectedByPointerToAttact) {
			if(!enemySelectedByPointerToAttact.isEnded() && !checkIfEnemyInRangeToStopInitLine()) {
				setRecursiveXYAndLineWhenEnemyTargated(enemySelectedByPointerToAttact.getObjX(),
						enemySelectedByPointerToAttact.getObjY(), enemySelectedByPointerToAttact);
			} else if(enemySelectedByPointerToAttact.isEnded() || checkIfEnemyInRangeToStopInitLine()) {
				setValuesAfterTargetedEnemyFinishedOrMovedFast();
			}
		}
	}

	/**
	 * Reach is either the target being in attack range in this lane, or the hero being past the
	 * target, in its lane or within one step, and moving no faster than it. Both cases snap the
	 * hero's y to the target's y. The second test casts the target to EnemySoldiers.
	 */
	private boolean checkIfEnemyInRangeToStopInitLine() {
		WalkingLane enemyLane = layeringListenr.getLaneWhenXYChanges(enemySelectedByPointerToAttact.getObjX(),
				enemySelectedByPointerToAttact.getObjY());
		if(checkIsInRangeInOneDirection(enemySelectedByPointerToAttact.getObjX(),
				enemySelectedByPointerToAttact.getObjWidth(), enemySelectedByPointerToAttact.getCollideCheckWidth())) {
			if(enemyLane.getLaneIndex() == characterLane.getLaneIndex()
					&& layeringListenr.checkIsInWalkingAreaLanePaintLimit(_y)) {
				shadowOrFireY = baseY = enemySelectedByPointerToAttact.getObjY();
				setY(enemySelectedByPointerToAttact.getObjY());
				return true;
			}
		} else if(_x > enemySelectedByPointerToAttact.getObjX()
				&& ((enemyLane.getLaneIndex() == characterLane.getLaneIndex() && layeringListenr.checkIsInWalkingAreaLanePaintLimit(_y))
						|| Util.approx_distance(Math.abs(_x - enemySelectedByPointerToAttact.getObjX()),
								Math.abs(_y - enemySelectedByPointerToAttact.getObjY())) <= movingSpeeed)
				&& movingSpeeed <= ((EnemySoldiers) enemySelectedByPointerToAttact).getMovingSpeeed()) {
			shadowOrFireY = baseY = enemySelectedByPointerToAttact.getObjY();
			setY(enemySelectedByPointerToAttact.getObjY());
			return true;
		}
		return false;
	}

	/**
	 * Same as setXYAndInitLine, but it uses the shuffle left limit and does not store the target
	 * again.
	 */
	private void setRecursiveXYAndLineWhenEnemyTargated(int x, int y, RangeLockable herolockedRef) {
		WalkingLane lane = layeringListenr.getLaneWhenXYChanges(x, y);
		draggDir = setDir(x, y);
		Point point = getXYByDraggDir(x, y, lane, herolockedRef);
		getXLeftLimitOnLaneForShuffle(x, y);
		getReachXForHeroMove(point.getX(), point.getY(), herolockedRef);
		int pointY = point.getY();
		initHeroMoveLine(_x, _y, reachingXAtPointerPress, pointY);
		paintY = pointY;
	}

	/**
	 * Only clears the target during a user or automatic move.
	 */
	private void setValuesAfterTargetedEnemyFinishedOrMovedFast() {
		if(isHeroMovingByUserWithFireOrNot) {
			enemySelectedByPointerToAttact = null;
			isHeroSelectedByPointerToAttact = false;
		}
	}

	/**
	 * Runs once per path, because the first step clears the moving flag. The hero goes back to
	 * state 2, may be sent on to the heal-tree centre, and may be recorded as the last hero in the
	 * heal area. Unless the move came from a shuffle or an overlap, it is offered for shuffling,
	 * and then overlap handling runs with isOverlapping cleared.
	 */
	private void setValuesAfterMoveFinished(Vector extraEnemiesVect, Vector extraTowersVect) {
		if(isHeroMovingByUserWithFireOrNot) {
			enemySelectedByPointerToAttact = null;
			isHeroSelectedByPointerToAttact = false;
			isHeroMovingByUserWithFireOrNot = false;
			if(characterState != 2) {
				setCharacterState(2);
			}
			if(isHeroMovedToHealTreeCenter) {
				setHeroValuesAtMoveToHealTreeCenter(zealPolyWidth.getX() + (zealPolyWidth.getWidth() >> 1), _y);
			}
			setLatestHealHeroRef();
			currentHeroPressedListener.currentHeroRemovingAndRemoveOther();
			if(!isMovingByShuffle && !isOverlapping) {
				currentHeroPressedListener.addAllToShuffle(this);
			}
			isOverlapping = false;
			currentHeroPressedListener.addAllToOverlappingRemoveLogic(this, extraEnemiesVect, extraTowersVect);
		}
	}

	/**
	 * The hero counts as being in the heal area when its span reaches the heal portion or it
	 * stands exactly at the zeal centre.
	 */
	private void setLatestHealHeroRef() {
		if(checkHeroHealTreePortionReach() || _x == zealPolyWidth.getX() + (zealPolyWidth.getWidth() >> 1)) {
			currentHeroPressedListener.setLastDraggedInHealAreaHero(this);
		}
	}

	/**
	 * Only a drop in the middle lane inside the heal portion, while not already healing, schedules
	 * the move to the heal-tree centre.
	 */
	private void checkCondiMoveHeroToHealTree(int x, int y) {
		if(!isHeroMovedToHealTreeCenter && layeringListenr.getLaneWhenXYChanges(x, y).getLaneIndex() == 1
				&& checkIsInHealTreeMovePortion(x, width >> 1) && !isHealByTree) {
			isHeroMovedToHealTreeCenter = true;
		} else {
			isHeroMovedToHealTreeCenter = false;
		}
	}

	public void setSecondHealIsHelpShown() {
		helpListener.setSecondHealIsHelpShown();
	}

	public boolean checkHeroHealTreePortionReach() {
		if(checkIsInHealTreeMovePortion(_x - currentHeroPressedListener.getXForBgCamMover(), width >> 1)) {
			return true;
		}
		return false;
	}

	public boolean checkHeroHealTreePortionReachForShuffle() {
		if(checkIsInHealTreeMovePortion(_x - currentHeroPressedListener.getXForBgCamMover(), width >> 1)) {
			return true;
		}
		return false;
	}

	/**
	 * Span overlap of x minus halfWidth up to x against 0 up to the heal range. With range 150, x
	 * 170 and half width 20, the back edge at 150 touches and the result is true.
	 */
	private boolean checkIsInHealTreeMovePortion(int x, int halfWidth) {
		int healTreeRangeToStand = currentHeroPressedListener.getHealTreeRangeToStand();
		int backX = x - halfWidth;
		return (backX >= 0 && backX <= healTreeRangeToStand) || (x >= 0 && x <= healTreeRangeToStand) || (backX <= 0 && x >= 0)
				|| (healTreeRangeToStand >= backX && healTreeRangeToStand <= x);
	}

	public int getXLeftLimitExisting() {
		return heroXStartLim;
	}

	/**
	 * Same 2-pixel margin that initHeroMoveLine keeps from the limits.
	 */
	public int getHeroXStartLimForMiddleLane() {
		return laneStartLimArray[1].getX() + laneStartLimArrayWidth[1] + 2;
	}

	public boolean isIsOverlapping() {
		return isOverlapping;
	}

	public void setIsOverlapping(boolean isOverlapping) {
		this.isOverlapping = isOverlapping;
	}

	/**
	 * Compares where each hero will end up: a moving hero (state 1) at its reach x, any other at
	 * its current x. Two heroes in state 2 compare current x. Any other pairing of states gives
	 * false. Both cached rects are refreshed first.
	 */
	public boolean isHeroinReachRect(Hero hero) {
		int[] ownRectXY = getHeroShufflingCollisionRectXY();
		int[] heroRectXY = hero.getHeroShufflingCollisionRectXY();
		if(characterState == 1 && hero.getCharacterState() != 1) {
			if(isSpanOverlapping(getReachX(), ownRectXY, hero.getX(), heroRectXY)) {
				return true;
			}
		} else if(hero.getCharacterState() == 1 && characterState != 1) {
			if(isSpanOverlapping(getX(), ownRectXY, hero.getReachX(), heroRectXY)) {
				return true;
			}
		} else if(characterState == 1 && hero.getCharacterState() == 1) {
			if(isSpanOverlapping(getReachX(), ownRectXY, hero.getReachX(), heroRectXY)) {
				return true;
			}
		} else if(characterState == 2 && hero.getCharacterState() == 2
				&& isSpanOverlapping(getX(), ownRectXY, hero.getX(), heroRectXY)) {
			return true;
		}
		return false;
	}

	public int getReachX() {
		return reachingXAtPointerPress;
	}

	public boolean isHeroinReach(Hero hero) {
		if(isInsideRect(getHeroShufflingCollisionRectXY(), hero.getHeroShufflingCollisionRectXY(), this, hero)) {
			return true;
		}
		return false;
	}

	/**
	 * A hero may shuffle if it is not walking, or is walking because of a shuffle. It must also be
	 * alive, different from hero, in hero's lane, and outside the heal portion.
	 */
	public boolean checkAvailableForShuffle(Hero hero) {
		return (characterState != 1 || (characterState == 1 && isMovingByShuffle)) && !isEndedCharacter() && !equals(hero)
				&& hero.getCharacterLane().getLaneIndex() == characterLane.getLaneIndex()
				&& !checkHeroHealTreePortionReachForShuffle();
	}

	/**
	 * Types 3 and 4 draw and time their attack with charEffect rather than characterAnim.
	 */
	public boolean isOfType() {
		return charType == 4 || charType == 3;
	}

	public void removeAllForMassAttackersWhenMoving() {
		massAttackRefVect.removeAllElements();
	}

	public boolean checkCharacterInSameLane(RangeLockable lockable) {
		return !(lockable instanceof Characters)
				|| characterLane.getLaneIndex() == ((Characters) lockable).getCharacterLane().getLaneIndex();
	}

	public boolean checkAnimOrEffectOver() {
		if(isOfType()) {
			if(charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				return true;
			}
		} else if(characterAnim.isAnimationOver()) {
			return true;
		}
		return false;
	}

	/**
	 * A null lockable is never out of range.
	 */
	public boolean isOutOfAttackRange(RangeLockable lockable) {
		return lockable != null && !checkIsInRangeInOneDirection(lockable.getObjX(), lockable.getObjWidth(),
				lockable.getCollideCheckWidth());
	}

	@Override
	public void initWepon() {
		isAttacking = false;
	}

	/**
	 * Attack range is not checked while walking.
	 */
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean isAttack, RangeLockable lockable) {
		return getCharacterState() != 1;
	}

	public boolean isHeroMoving() {
		if(isHeroMovingByUserWithFireOrNot) {
			return true;
		}
		return false;
	}

	public boolean isHeroPressed(int x, int y) {
		if(isCharacterPressed(x, y)) {
			return true;
		}
		return false;
	}

	public boolean isLifeIncrease() {
		return checkCondiForLifeIncrease() && characterHelth < getLifeAtGeneratn();
	}

	public boolean checkCondiForLifeIncrease() {
		return !herolockedCkechListener.isHeroLocked();
	}

	/**
	 * Health is raised by healAmount and capped at the starting life, and it does not change when
	 * already full. For example, 1600000 plus 100000 is capped to 1638400.
	 */
	public void healLife(long healAmount) {
		long newHelth = characterHelth + healAmount;
		if(characterHelth < getLifeAtGeneratn()) {
			if(newHelth <= getLifeAtGeneratn()) {
				characterHelth = newHelth;
			} else {
				characterHelth = lifeAtGeneratn;
			}
		}
	}
	
	@Override
	public int getAttackOrStandDir() {
		return attackOrStandDir;
	}

	
	public Vector getHerosOverlapingAtAttackingState() {
		return herosOverlapingAtAttackingState;
	}
	
	public void setHerosOverlapingAtAttackingState(
			Vector herosOverlapingAtAttackingState) {
		this.herosOverlapingAtAttackingState = herosOverlapingAtAttackingState;
	}
	
	public boolean isMoveByOverlapping() {
		return isMoveByOverlapping;
	}

	public void setMoveByOverlapping(boolean isMoveByOverlapping) {
		this.isMoveByOverlapping = isMoveByOverlapping;
	}
	
	public boolean isIsDraggLineShowing() {
		return isDraggLineShowing;
	}
	
	public boolean isSendHealingHeroHealCenter() {
		return isSendHealingHeroHealCenter;
	}

	public void setSendHealingHeroHealCenter(boolean isSendHealingHeroHealCenter) {
		this.isSendHealingHeroHealCenter = isSendHealingHeroHealCenter;
	}
	
	/**
	 * Returns 0 when an enemy was targeted, 2 when the lane has a live enemy and 1 when it has
	 * none. getXYByDraggDir treats 1 and 2 the same.
	 */
	private int checkCondiToUseFrontY(int lastLaneEndY , RangeLockable character) {
		if(character == null ) {
			if(lastLaneEndY != -1) {
				return 2;
			} else {
				return 1;
			}
		} else {
			return 0;
		}
	}


	private void checker(Hero presentHero) {
	}
	
	private int getHalf(int val) {
		return val>>2;
	}
	
	public abstract boolean isMilliRange();

	public void reIncreaseHeroLife() {
	}
	public abstract boolean checkEnemyInCurrentPowerRange(int INITIALX);

	public abstract boolean checkPaintOutOfLayeringVector();

	public abstract boolean checkPaintOutOfLayeringVectorForRespawn();

	private void paintTemp(Canvas g, Paint paint) {
	}

	public void paintTest(Canvas g, Paint paint) {
	}

	@Override
	public void paintAttackingRangeShowing(Canvas g, Paint paint) {
	}

	@Override
	public int getGenerationFps() {
		return 0;
	}

	@Override
	public int getIsBombFreezerThrownEffectX() {
		return -1;
	}

	@Override
	public int getIsBombFreezerThrownEffectY() {
		return -1;
	}

	@Override
	public void pendingShuffle(int type) {

	}

	public void callPendingShuffle() {
	}

	@Override
	public OnEarthEffect bombFreezerThrownEffect() {
		return null;
	}

	@Override
	public void setIsFreezedByFreezer(boolean isFrozen) {

	}

	@Override
	public boolean isIsFreezedByFreezer() {
		return false;
	}
	
	@Override
	public boolean isOfFlyType() {
		return false;
	}

	public void addAtAttackState() {
	}

	@Override
	public Vector vectorWithoutFly() {
		return null;
	}

	@Override
	public boolean checkStandByFly(RangeLockable prevLock) {
		if( prevLockOnFly != null &&  prevLockOnFly.equals(prevLock)) {
			return true;
		} else {
			prevLockOnFly = null;
			return false;
		}
	}
	
	/**
	 * After a win the heal effect follows winAnimY; otherwise it is drawn at _y.
	 */
	public void paintHealEffect(Canvas g, Paint paint) {
		if (isHeroWin()) {
			if (killOrHealEffect != null && isHealing) {
				DrawingFactory.drawCharacterEffect(killOrHealEffect, g, _x,winAnimY(), width,
						height, false, false, paint, 0);
			}

		} else {
			if (killOrHealEffect != null && isHealing) {
				DrawingFactory.drawCharacterEffect(killOrHealEffect, g, _x,_y, width,
						height, false, false, paint, 0);
			}
		}
	}
	
	/**
	 * The bar width is CHARACTER_HELTH_BAR_WIDTH times health divided by starting life, done in
	 * long with a 14-bit shift around the division. For a 60-pixel bar at half health,
	 * 60*819200<<14 / 1638400 >> 14 gives 30.
	 */
	@Override
	public void paintHelthBar(Canvas g, Paint paint) {

		if (characterHelth <= 0) {
			return;
		}

		int widthBar = (int) (((Constant.CHARACTER_HELTH_BAR_WIDTH * characterHelth) << 14)
				/ getLifeAtGeneratn() >> 14);

		if (widthBar < 0) {
			widthBar = 0;
		}

		DrawingFactory.drawCharacterHelthBar(
				g,
				_x,
				_y
						- height
						- (Constant.HELTH_BAR_SHOWING_PADDING*5 >> 1), width,
				Constant.CHARACTER_HELTH_BAR_WIDTH, widthBar,
				Constant.HELTH_BAR_HEIGHT,
				Constant.ENEMY_HERO_BASE_HELTH_BAR_IMG.getImage(),
				Constant.HERO_HELTH_BAR_IMG.getImage(), paint);

	}

	/**
	 * The fill uses the same ratio as the health bar, with heroCoolDown over heroCoolDownMax.
	 * While blinking, the bar is drawn larger by largeHeightHeroCoolDown and shifted back by half
	 * of it, so it stays centred.
	 */
	public void paintCooldownBar(Canvas g,  Paint paint) {

		if (characterHelth <= 0) {
			return;
		}

		int widthBar = (int) (((Constant.CHARACTER_HELTH_BAR_WIDTH * heroCoolDown) << 14)
				/ heroCoolDownMax >> 14);

		if (widthBar < 0) {
			widthBar = 0;
		}
		
		if(isBlinkCoolDown) {
			DrawingFactory.drawCharacterCooldownBar(
					g,
					_x - (largeHeightHeroCoolDown>>1),
					_y
							- height
							- (Constant.HELTH_BAR_SHOWING_PADDING<<1) +  ( Constant.HELTH_BAR_HEIGHT) -( largeHeightHeroCoolDown>>1), width,
					Constant.CHARACTER_HELTH_BAR_WIDTH + largeHeightHeroCoolDown, widthBar,
					Constant.HELTH_BAR_HEIGHT + largeHeightHeroCoolDown,
					Constant.COOLDOWN_BASE_HELTH_BAR_IMG.getImage(),
					Constant.COOLDOWN_HELTH_BAR_IMG.getImage(),cooldownAlpha ,newPaint);
			
		} else {
			DrawingFactory.drawCharacterCooldownBar(
					g,
					_x,
					_y
							- height
							- (Constant.HELTH_BAR_SHOWING_PADDING<<1) +  ( Constant.HELTH_BAR_HEIGHT), width,
					Constant.CHARACTER_HELTH_BAR_WIDTH, widthBar,
					Constant.HELTH_BAR_HEIGHT,
					Constant.COOLDOWN_BASE_HELTH_BAR_IMG.getImage(),
					Constant.COOLDOWN_HELTH_BAR_IMG.getImage(),cooldownAlpha ,newPaint);
			
		}

	}
	
	/**
	 * A cooldown of zero is replaced by entersCooldown. Below the maximum, blinking stops and the
	 * alpha is reset to 255. At or above it, each call steps the alpha by 5, giving 250, 245 down
	 * to 100, then 105 up to 255, then turning down again.
	 */
	public void updateHeroCooldown(long heroCoolDownMax, long heroCoolDown,
			long entersCooldown) {
		
		this.heroCoolDownMax = heroCoolDownMax;
		this.heroCoolDown = heroCoolDown;

		if(heroCoolDown == 0) {
			this.heroCoolDown = entersCooldown;
		}
		
		if(this.heroCoolDown >= heroCoolDownMax) {
			isBlinkCoolDown = true;

			// full cooldown bar pulses its alpha between 100 and 255
			if (cooldownAlpha >= 255) {
				cooldownAlpha = 250;
				isAlphaDecreaseCoolDown = true;
			} else if (cooldownAlpha <= 100) {
				cooldownAlpha = 105;
				isAlphaDecreaseCoolDown = false;
			} else {
				if (isAlphaDecreaseCoolDown) {
					cooldownAlpha -= 5;
				} else if (!isAlphaDecreaseCoolDown) {
					cooldownAlpha += 5;

				}
			}

		} else {
			isBlinkCoolDown = false;
			blinkCount= 0;
			largeHeightHeroCoolDown = 0;
			cooldownAlpha = 255;
		}

	}

	private int heroLifeReIncreseCnt;
	private int heroLifeReIncreaseFps;
		
	/**
	 * Painting also advances the looping win animation.
	 */
	public void paintHeroWin(Canvas g, Paint paint) {
		
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, _x, _y, width, height,
				paint, 0);
		updateHeroWin();
	}
	
	public void updateHeroWin() {
			characterAnim.updateFrame(true);
	}
	/**
	 * The dust effect is drawn and advanced only after charEffect reaches
	 * HERO_OVER_DUST_SHOW_TIMEFRAME_ID. Painting also drives updateHeroOver.
	 */
	public void paintHeroOver(Canvas g, Paint paint) {
		
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, _x, _y, width, height,
				paint, attackOrStandDir);
		DrawingFactory.drawCharacterEffect(charEffect, g, _x, _y, width, height, false, false, paint, 0);
			if(charEffect != null && overDustEffect != null) {
				if (charEffect.getTimeFrameId() >= Constant.HERO_OVER_DUST_SHOW_TIMEFRAME_ID) {
					if (overDustEffect.getTimeFrameId() <= overDustEffect
							.getMaximamTimeFrame()) {
						DrawingFactory.drawCharacterEffect(overDustEffect, g, _x, _y,
								width, height, false, false, paint, 0);
					}
				}
			}

		updateHeroOver();
		
	}

	public void updateHeroOver() {
		if (charEffect != null) {
			charEffect.updateEffect(false);
		}

		if (charEffect != null && overDustEffect != null) {

			if (charEffect.getTimeFrameId() >= Constant.HERO_OVER_DUST_SHOW_TIMEFRAME_ID) {
				overDustEffect.updateEffect(false);
			}
		}
	}
	
	
	/**
	 * Two stages: when the first over effect hits its last frame, it is replaced by the next
	 * effect index, and true is returned once that one hits its last frame. The check needs the
	 * exact last frame, so it must be polled every frame.
	 */
	public boolean isOverEffectsCompletedComplete() {
		if(isGameOverEffectFirstFinished == false  && charEffect!= null) {
			if(charEffect.getTimeFrameId()  == charEffect.getMaximamTimeFrame()) {
				isGameOverEffectFirstFinished = true;
				try {
					charEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.HERO_OVER_EFFECT_INDEX + 1);
					charEffect.reset();
					
				} catch (Exception e) {
					
				}
				
			}
		} else if(isGameOverEffectFirstFinished == true && charEffect!= null) {
			if(charEffect.getTimeFrameId()  == charEffect.getMaximamTimeFrame()) {
				
				return true;
			}
		}
		
		
		return false;
	}
	
	public boolean isIsGameOverEffectFirstFinished() {
		return isGameOverEffectFirstFinished;
	}
	
	public boolean isHeroWin() {
		
		if(isWin) {
			return true;
		}
		return false;
	}
	
	public boolean isHeroLifeOver() {
		return (ZombieEngin.getIngameState() == 38);
	}

	/**
	 * With a total of 1, the call that sees the animation end raises the count to 1, and the next
	 * call raises it to 2 and returns true. It stays true on every later call.
	 */
	public boolean isWinAnimComplete() {
		if(WinAnimationCount==WinAnimationTotalCount) {
			WinAnimationCount++;
		}
		
		if (characterAnim.isAnimationOver()) {
			if(WinAnimationCount < WinAnimationTotalCount-1) {
				setWinAnim();
			}
			
			if(WinAnimationCount < WinAnimationTotalCount) {
				WinAnimationCount+=1;
			}
		}
		
		if(WinAnimationCount==WinAnimationTotalCount+1) {
			return true;
		}
		return false;
	}
	
	public int winAnimY() {
		if(characterAnim!= null) {
			return _y;
		}
		return _y;
	}
	
	public void setWinAnim() {
		isWin = true;
		characterAnim.reInit(heroWinAnimId);
	}
	public void setGameOverEffectByHero() {
		try {
			charEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.HERO_OVER_EFFECT_INDEX);
			charEffect.reset();
		} catch (Exception e) {
		}
	
	}
	
	public void setGameOverEffectByBase() {
		try {
			charEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.HERO_OVER_EFFECT_INDEX);
			charEffect.reset();
		} catch (Exception e) {
		}
	}

	public int getMovingDir() {
		return movingDir;
	}

	/**
	 * True while walking with a set direction at least half a screen away from both x limits.
	 */
	public boolean checkLeftRightEnd() {

		if(getCharacterState() == 1 && _x>= heroXStartLim + (Constant.SCREEN_WIDTH>>1) && _x <= heroXEndLim - (Constant.SCREEN_WIDTH>>1)) {
			if (movingDir == Constant.HERO_MOVING_DIR_LEFT) {
				return true;
			} else if(movingDir == Constant.HERO_MOVING_DIR_RIGHT ){
				return true;
			}
		}
		return false;
	}
	
	public int getKeyPressingFps() {
		return keyPressingFps;
	}

	public int getKeyPressingFpsCounter() {
		return keyPressingFpsCounter;
	}

	public void setKeyPressingFpsCounter(int keyPressingFpsCounter) {
		this.keyPressingFpsCounter = keyPressingFpsCounter;
	}

	@Override
	public int getPowerShowingCharX() {
		return _x;
	}

	@Override
	public int getPowerShowingCharY() {
		return baseY;
	}

	@Override
	public int getPowerShowingCharWidth() {
		return width;
	}

	@Override
	public int getPowerShowingCharHeight() {
		return height;
	}
	
	@Override
	public boolean checkIsHealing() {
		if (isHealing) {
			return true;
		}
		return false;
	}

	/**
	 * Starts tree healing once the hero has been sent to the centre, with five heal replays, and
	 * turns off revive healing.
	 */
	public void setHealWhenHeroInHealTreeRange() {
		
		if(whenHeroReachesCenterThenHeal ) {
			if(hCount < healShowingCount && !isHealByTree) {
				isHealByTree=true;
				
				isHealAtRevived=false;
				isHealingPowerStarted = false;
				healPowerEffectGroup =  Constant.HERO_EFFECTS_GROUP;
				healShowingCount = 5;
				baseHealShowingCount = healShowingCount;
			} 
			
		}
	}
	
	public void setHealVariableWhenOutofRangeDone() {
		whenHeroReachesCenterThenHeal = false;
	}
	
	/**
	 * Finds this hero in the players vector and, if no effect is running on it, gives it the power
	 * heal effect from healPowerEffectGroup. That group must be set first, as
	 * setHealWhenHeroInHealTreeRange does.
	 */
	public void giveHealToHeroAtTree() {
		Vector characterVector = healListener.getPlayersCharactersVect();
		if(!characterVector.isEmpty()) {
		if(isHealByTree) {
			for (int index = 0; index < characterVector.size(); index++) {
				RangeLockable rangeLockable = (RangeLockable) characterVector.elementAt(index);
				Characters characters = (Characters) rangeLockable;
				if (rangeLockable.equals(Hero.this)) {
					if (characters.getKillOrHealEffect() == null && !characters.isIsHealing()) {

						try {
						int id = Constant.POWER_HEAL_HELTH_EFFECT_ID;
							EffectGroup tempGroup = healPowerEffectGroup;
							Effect tempEffect = tempGroup.createEffect(id);
							tempEffect.reset();
							characters.setKillOrHealEffect(tempEffect);
							characters.setKillOrHealEffectId(id);
							characters.setIsHealing(true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			}
		} 
		}
	}

	/**
	 * Gives the revive heal effect to element 0 of the players vector, which need not be this
	 * hero, if that character is not already healing.
	 */
	public void giveHealToHeroAtReveive() {
		Vector characterVector = healListener.getPlayersCharactersVect();
		if(!characterVector.isEmpty()) {
			if(isHealAtRevived) {
				
				Characters characters = (Characters) characterVector.elementAt(0);

				if (characters.getKillOrHealEffect() == null && !characters.isIsHealing()) {

					try {
						int id = Constant.HERO_HEAL_AT_REVIVE_EFFECT_ID;
						EffectGroup tempGroup = healPowerEffectGroup;
						Effect tempEffect = tempGroup.createEffect(id);
						tempEffect.reset();
						characters.setKillOrHealEffect(tempEffect);
						characters.setKillOrHealEffectId(id);
						characters.setIsHealing(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} 
		}

	}
	public void setHelpListener(HelpListener helpListener) {
		this.helpListener = helpListener;
	}
	
	public void setPowerHelpListener(HelpListener helpListener) {
		this.powerHelpListener = helpListener;
	}

	/**
	 * Tests only x: the object's span of its x plus or minus half its width against the hero's x
	 * plus or minus half its width, ends included.
	 */
	public boolean checkCollision(CollisionCheckListener checkCollision) {
		int cieleingHalfHeroWidth = checkCollision.getObjWidth()>>1;
		int halfHeroWidth = width>>1;
		if(checkCollision != null) {
			if (((checkCollision.getObjX() - cieleingHalfHeroWidth) >= (_x - halfHeroWidth) && (checkCollision
					.getObjX() - cieleingHalfHeroWidth) <= (_x + halfHeroWidth))
					|| ((checkCollision.getObjX() + cieleingHalfHeroWidth) >= (_x - halfHeroWidth) && (checkCollision
							.getObjX() + cieleingHalfHeroWidth) <= (_x + halfHeroWidth))
					|| ((_x - halfHeroWidth) >= (checkCollision.getObjX() - cieleingHalfHeroWidth) && (_x - halfHeroWidth) <= (checkCollision
							.getObjX()) + cieleingHalfHeroWidth)
					|| ((_x + halfHeroWidth) >= (checkCollision.getObjX()  - cieleingHalfHeroWidth) && (_x + halfHeroWidth) <= (checkCollision
							.getObjX()) + cieleingHalfHeroWidth) ) {
				return true;
			} 
			
		}
		
		return false;
	}

	/**
	 * Only sets the collected flag; any coin already collected is left as it is.
	 */
	public void checkHeroCollisionWithCoins(Vector coinsVect) {
		for (int index = 0; index < coinsVect.size(); index++) {
			Coins checkCoinCollision = (Coins) coinsVect.elementAt(index);
			if(checkCollision(checkCoinCollision)) {
				if(!checkCoinCollision.isCollectedByHero()) {
					checkCoinCollision.setCollectedByHero(true);
				}
				
			}
		}
		
	}

	public boolean isIsHeroMovingByUserWithFireOrNot() {
		return isHeroMovingByUserWithFireOrNot;
	}

	public void setIsHeroMovingByUserWithFireOrNot(
			boolean isHeroMovingByUserWithFireOrNot) {
		this.isHeroMovingByUserWithFireOrNot = isHeroMovingByUserWithFireOrNot;
	}

	public HeroLockedListener getHerolockedCkechListener() {
		return herolockedCkechListener;
	}

	public void setHerolockedCkechListener(
			HeroLockedListener herolockedCkechListener) {
		this.herolockedCkechListener = herolockedCkechListener;
	}
	
	public PlayersHealListener getHealListener() {
		return healListener;
	}

	public void setHealListener(PlayersHealListener healListener) {
		this.healListener = healListener;
	}

	@Override
	public boolean isIsHealingPowerStarted() {
		return isHealingPowerStarted;
	}

	/**
	 * Starting a heal power also resets the replay count to HEAL_SHOWING_FPS.
	 */
	@Override
	public void setIsHealingPowerStarted(boolean isHealingPowerStarted) {
		this.isHealingPowerStarted = isHealingPowerStarted;
		if(isHealingPowerStarted) {
			healShowingCount = Constant.HEAL_SHOWING_FPS;

		}
	}
	
	@Override
	public void setisRevivedForHeal(boolean isHealAtRevived) {
		this.isHealAtRevived = isHealAtRevived;	
	}

	@Override
	public boolean isRevivedForHeal() {
		return isHealAtRevived;	
    }

	@Override
	public EffectGroup getHealPowerEffectGroup() {
		return healPowerEffectGroup;
	}

	@Override
	public void setHealPowerEffectGroup(EffectGroup healPowerEffectGroup) {
		this.healPowerEffectGroup = healPowerEffectGroup;
	}
	
	public int getHCount() {
		return hCount;
	}

	/**
	 * True when the current single target has lost some health.
	 */
	public boolean isHeroLocksRefAndAttack() {
		if( attackOnRef != null) {
			if(attackOnRef.getHelth() < attackOnRef.getOriginalHelth()) {
				return true;
			}
			
		}
		return false;
		
	}
	
	@Override
	public void setHCount(int hCount) {
		this.hCount = hCount;
	}

	public void setHealShowingCount(int showingCount) {
		healShowingCount = showingCount;
	}
	public int getHealShowingCount() {
		return healShowingCount;
	}
	

	@Override
	public Effect getPowerEffectUp() {
		return firePowerEffectUp;
	}

	@Override
	public void setPowerEffectUp(Effect powerEffectUp) {
		this.firePowerEffectUp = powerEffectUp;
	}
	
	@Override
	public Effect getPowerEffectDown() {
		return firePowerEffectDown;
	}

	@Override
	public void setPowerEffectDown(Effect powerEffectDown) {
		this.firePowerEffectDown = powerEffectDown;
	}
	
	public int getFireCounter() {
		return fireCounter;
	}

	public void setFireCounter(int fireCounter) {
		this.fireCounter = fireCounter;
	}
	
	@Override
	public boolean isIsFireUsing() {
		return isFireUsing;
	}

	@Override
	public void setIsFireUsing(boolean isFireUsing) {
		this.isFireUsing = isFireUsing;
	}
	
	@Override
	public EffectGroup getFirePowerEffectGroup() {
		return firePowerEffectGroup;
	}

	@Override
	public void setFirePowerEffectGroup(EffectGroup firePowerEffectGroup) {
		this.firePowerEffectGroup = firePowerEffectGroup;
	}
	
	public void paintPowerEffectUp(Canvas g, Paint paint) {
		if(firePowerEffectUp!=null && isFireUsing) {
			DrawingFactory.drawCharacterEffect(firePowerEffectUp, g, _x, shadowOrFireY, width, height,false, false, paint, 0);
		} 
		
	}
	
	public int getBombEffectShowingCount() {
		return bombEffectShowingCount;
	}

	public void setBombEffectShowingCount(int showingCount) {
		bombEffectShowingCount = showingCount;
	}
	
	
	public int getBombCounter() {
		return bombCounter;
	}

	public void setBombCounter(int counter) {
		bombCounter = counter;
	}
	
	@Override
	public Effect getBombPowerEffect() {
		return bombPowerEffect;
	}

	@Override
	public void setBombPowerEffect(Effect powerEffect) {
		this.bombPowerEffect = powerEffect;
	}
	
	@Override
	public EShape getRect() {
		return bombRect;
	}

	@Override
	public void setRect(EShape rect) {
		this.bombRect = rect;
	}
	
	public int getBombEffectX() {
		return bombEffectX;
	}

	public void setBombEffectX(int effectX) {
		bombEffectX = effectX;
	}
	
	public int getBombEffectUpdatePadding() {
		return bombEffectUpdatePadding;
	}

	public void setBombEffectUpdatePadding(int updatePadding) {
		bombEffectUpdatePadding = updatePadding;
	}
	
	@Override
	public boolean isIsBombStarted() {
		return isBombStarted;
	}

	@Override
	public void setIsBombStarted(boolean isBombStarted) {
		this.isBombStarted = isBombStarted;
	}
	
	public int getCurrentEffectShowingCount() {
		return currentEffectShowingCount;
	}

	public void setCurrentEffectShowingCount(int effectShowingCount) {
		currentEffectShowingCount = effectShowingCount;
	}

	public int getCurrentCounter() {
		return currentCounter;
	}

	public void setCurrentCounter(int counter) {
		currentCounter = counter;
	}

	@Override
	public boolean isIsCurrentStarted() {
		return isCurrentStarted;
	}

	@Override
	public void setIsCurrentStarted(boolean isCurrentStarted) {
		this.isCurrentStarted = isCurrentStarted;
	}

	@Override
	public Effect getCurrentPowerEffect() {
		return currentPowerEffect;
	}

	@Override
	public void setCurrentPowerEffect(Effect currentPowerEffect) {
		this.currentPowerEffect = currentPowerEffect;
	}

	public int getCurrentEffectX() {
		return currentEffectX;
	}

	public void setCurrentEffectX(int currentEffectX) {
		this.currentEffectX = currentEffectX;
	}
	
	public int getCurrentEffectUpdatePadding() {
		return currentEffectUpdatePadding;
	}

	public void setCurrentEffectUpdatePadding(int effectUpdatePadding) {
		currentEffectUpdatePadding = effectUpdatePadding;
	}

	@Override
	public void setPowerShowingCharY(int y) {
		setYWithoutLaneChange(y);
	}
	
	/**
	 * Changes y without a lane change and re-inserts the hero into the layering vector, so its
	 * draw order follows the new y.
	 */
	public void setYWithoutLaneChange(int y) {
		this._y = y;
		Characters.getLayeringListenr().removeCurrentAndAddAgainToVect(this);
	}

	public int getBaseY() {
		return baseY;
	}

	public void setBaseY(int baseY) {
		this.baseY = baseY;
	}
	
	public CurrentHeroPressedListener getCurrentHeroPressedListener() {
		return currentHeroPressedListener;
	}

	public void setCurrentHeroPressedListener(CurrentHeroPressedListener currentHeroPressedListener) {
		this.currentHeroPressedListener = currentHeroPressedListener;
	}
	
	/**
	 * Refills the shared array from the type's collision frame and returns it.
	 * getExistingHeroShufflingCollisionRectXY below returns the same array without refreshing it.
	 */
	public int[] getHeroShufflingCollisionRectXY() {
		characterGT.getCollisionRect(CharactersPowersValuesManager.HERO_COLLISION_RECT_FRAME_PER_TYPES[charType], heroShufflngCollisionRectXY, 0);
		return heroShufflngCollisionRectXY;
	}
	
	public int[] getExistingHeroShufflingCollisionRectXY() {
		return heroShufflngCollisionRectXY;
	}
	
	public void setHeroShufflingCollisionRectXY(int[] heroShufflngCollisionRectXY) {
		this.heroShufflngCollisionRectXY = heroShufflngCollisionRectXY;
	}
	
	public int getBaseHealShowingCount() {
		return baseHealShowingCount;
	}

	public void setBaseHealShowingCount(int healShowingCount) {
		this.baseHealShowingCount = healShowingCount;
	}
	
	public boolean isMovingByShuffle() {
		return isMovingByShuffle;
	}

	public void setMovingByShuffle(boolean isMovingByShuffle) {
		this.isMovingByShuffle = isMovingByShuffle;
	}
	
	public int getReachingXAtPointerPress() {
		return reachingXAtPointerPress;
	}
	public boolean isPendingShuffleCalled() {
		return isPendingShuffleCalled;
	}

	public void setPendingShuffleCalled(boolean isPendingShuffleCalled) {
		this.isPendingShuffleCalled = isPendingShuffleCalled;
	}
	
	public int getShuffleObjId() {
		return shuffleObjId;
	}

	public void setShuffleObjId(int shuffleObjId) {
		this.shuffleObjId = shuffleObjId;
	}
	
	public int getCharacterStandingAnimID() {
		return characterStandingAnimID;
	}
	
	public boolean isCharacterSelectedByAny() {
		return isCharacterSelectedByAny;
	}

	public void setCharacterSelectedByAny(boolean isCharacterSelectedByAny) {
		this.isCharacterSelectedByAny = isCharacterSelectedByAny;
	}
	
	public boolean isCharacterSelectedAndDragged() {
		return isCharacterSelectedAndDragged;
	}

	public void setCharacterSelectedAndDragged(boolean isCharacterSelectedAndDragged) {
		this.isCharacterSelectedAndDragged = isCharacterSelectedAndDragged;
	}

}
