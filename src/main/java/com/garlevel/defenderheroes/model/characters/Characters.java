/*
 * Abstract base for every unit that walks a lane, both heroes and opponents, holding the position,
 * speed, health, damage, animation, effects and targets that subclasses drive through the abstract
 * update, paint and attack hooks. init must run once before use: it builds the walking animation,
 * takes the size from frame 0, places the unit on its lane and calls the subclass hooks for y,
 * shadow and extra setup in a fixed order. Attacks go through generateWeapon, which chooses a
 * weapon class by weaponId and aims it at attackOnRef. State changes go through setCharacterState
 * so that subclasses can restart animations, and y changes go through setY, which re-sorts the
 * unit in the shared layering list.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.LayeringListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.ArrowByEffectWeapon;
import com.garlevel.defenderheroes.model.weapon.BombMassDamageByParabolaHtWeapon;
import com.garlevel.defenderheroes.model.weapon.FireBallWeapon;
import com.garlevel.defenderheroes.model.weapon.FlyFireWeapon;
import com.garlevel.defenderheroes.model.weapon.FreezerMassFreezeByEffectWeapon;
import com.garlevel.defenderheroes.model.weapon.InhandMassDamageWeapon;
import com.garlevel.defenderheroes.model.weapon.InhandWeapon;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.model.weapon.RockWeapon;
import com.garlevel.defenderheroes.model.weapon.StoneManWeapon;
import com.garlevel.defenderheroes.model.weapon.StunWeapon;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.CameraLockable;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.TimeFrame;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.Point;

import java.util.Vector;

public abstract class Characters implements CameraLockable , RangeLockable, YPositionar {
	
	/**
	 * Health the unit was created with; getOriginalHelth returns it, and setHelth restores it for
	 * a Hero during in-game state 41.
	 */
	protected long lifeAtGeneratn;
	protected int _x;
	protected int _y;
	protected int initialMovingSpeeed;
	protected int movingSpeeed;
	/**
	 * Running sum of fixed-point speed with 14 fraction bits, carried between getSpeed calls so
	 * that fractional speeds still add up over time.
	 */
	private int speedRemader;
	

	protected int weaponSpeed;
	protected int weaponId;

	protected int width;
	protected int height;

	protected int charType;
	
	  protected int shadowEffectWidth;
	  
	  
	  protected int prevCharacterState;
	  protected int attackingFrame;
	  protected int attackingSoundFrame;

	public static final int CHARACTER_STATE_MOVING = 1;
	public static final int CHARACTER_STATE_STAND_STEADY = 2;
	public static final int CHARACTER_STATE_ATTACKING = 3;
	 public static final int CHARACTER_STATE_AFTER_ATTACK = 4;
	public static final int CHARACTER_STATE_DIE = 5;
	public static final int CHARACTER_STATE_TIMER_RUNNING_TO_RESPAUN = 6;
	public static final int CHARACTER_STATE_RESPAUN_EFFECT_PLAY = 7;
	
	public static final int HERO_STATE_POWER_USING = 8;
	public static final int HERO_STATE_HERO_OPEN_EFFECT_PLAY = 9;
	
	public static final int OPPONENT_CHARACTER_STATE_KILL_BY_POWER_CURRENT = 10;
	public static final int OPPONENT_CHARACTER_STATE_KILL_BY_POWER_MOVING_FIRE = 11;
	
	public static final int OPPONENT_CHARACTER_STATE_FREEZ = 13;
	/**
	 * Holds one of the state codes declared in this class, including the fly codes 12, 14 and 15
	 * and the between-attack code 16 declared below; setCharacterState is the path that also
	 * updates prevCharacterState.
	 */
	protected int characterState;
	
	protected int initialCollideCheckWidth;
	protected int collideCheckWidth;
	protected boolean isAttacking;
	
	
	protected boolean isSoundPlayed;
	protected long characterDamage;
	protected long characterHelth;
	protected int attackRange; 
	/**
	 * Static and shared by every character; setY calls it, so it must be set through
	 * setLayeringListenr before any character changes y.
	 */
	protected static LayeringListener layeringListenr;
	protected WalkingLane characterLane;
	protected int color;
	
	private boolean isCoinsGenerated = false;
	protected boolean isPowerAffected = false;
	protected boolean checkAttacked = false;
	/**
	 * Targets for mass-damage weapons; init creates it empty, generateWeapon passes it to
	 * non-soldier weapons, and isAttackingBase and isNoCharacterOnlyTowerLocked scan it.
	 */
	protected Vector massAttackRefVect;

	public static final int CHARACTER_STATE_STAND_BETWEEN_ATTACK=16;
	
	public static final int CHARACTER_STATE_STAND_BETWEEN_AT_LOCK_ON_FLY=15;
	
	public static final int FLY_CHARACTER_STATE_MOVE_DOWN=14;
	
	public static final int FLY_STATE_RETURNING_BACK=12;

	
	public static final int HERO_STATE_TIRED=17;
	public static final int HERO_STATE_REVIVE_ANIM=18;
	/**
	 * Other names of the codes above, as ArcherHero (hero codes 4-9, 17, 18), BullEnemy,
	 * PlayersSoldiers and HandEnemy read them. Enemies spawn in 19, which they name themselves.
	 */
	public static final int MOVING = 1, CHARACTER_MOVING = 1, CHARACTER_MOVING_STATE = 1, STEADY = 2, CHARACTER_STEADY = 2;
	public static final int ATTACKING = 3, CHARACTER_ATTACK = 3, CHARACTER_ATTACKING = 3, CHARACTER_IDEL = 4, DIE = 5;
	public static final int CHARACTER_DIE = 5, CHARACTER_AT_DIE = 5, CHARACTER_AT_RESPAWN = 6, CHARACTER_AT_RESPAWN_EFFECT = 7;
	public static final int CHARACTER_AT_POWER = 8, CHARACTER_AT_SPAWN = 9, CHARACTER_KILLING_EFFECT = 10, KILL_BY_RUNNING_FIRE = 11;
	public static final int CHARACTER_FREEZE = 13, FREEZED = 13, FREEZ_STAND_BTWN_ATTACK = 16, CHARACTER_AT_TIRED = 17, CHARACTER_AT_REVIVE = 18;

	protected GTantra characterGT;
	protected GAnim characterAnim;
	protected int characterStandingAnimID;
	protected int characterAttackingAnimID;
	protected int characterWalkingAnimID;
	protected int characterDieAnimID;
	protected int attackEffectId;
	/**
	 * Who has locked onto this unit, kept apart from attackOnRef, which is what this unit attacks.
	 */
	protected RangeLockable RefLockedBy;
	protected RangeLockable attackOnRef;
	
	protected Effect killOrHealEffect;
	/**
	 * Heal or damage power on the same 14-fraction-bit fixed-point scale as speed; init sets it to
	 * HEAL_HELTH_BY shifted left by 14.
	 */
	protected long healPowerOrDamagelPowerByFactor;
	protected int killOrHealEffectId = -1;
	protected Effect charEffect;
	protected EffectGroup charEffectGroup;
	protected Effect shadowEffect;
	protected Effect bloodSmallEffect;
	protected int shadowZoomPercent;
	
	/**
	 * Starts at -1 in init until setCartId assigns one.
	 */
	private int cartId;
	
	/**
	 * Static, so one listener is shared by all characters.
	 */
	public static OnEarthEffectListener bombFreezerThrownEffectListener;
	protected boolean isHealing;

	protected int heroXEndLim;
	protected int heroXStartLim;

	

	public abstract int getIsBombFreezerThrownEffectX();
	public abstract int getIsBombFreezerThrownEffectY();
	public abstract void initWepon();
	public abstract void initHeroStandingAnim();
	public abstract void initYByCharType();	
	public abstract int getRockTheta();
	public abstract int getBombTheta();
	public abstract int getFireBallTheta();
	public abstract int getRockVelo();
	public abstract int getBomberFlyVelo();
	public abstract int getFireBallVelo();
	
	public abstract int getStunTheta();
	public abstract int getStunVelo();
	public abstract int[] getCollisionRectOfRockThrowPosition();
	public abstract int[] getCollisionRectOfFireBallThrowPosition();
	public abstract int[] getCollisionRectOfStunThrowPosition();
	public abstract int getCollisionRectId ();
	public abstract int getArcherThrowY ();
	public abstract boolean arrowDrawnByLayer();
	public abstract Effect getArrowEffect ( );
	public abstract EffectLayer getArrowEffectLayer ( );
	public abstract EffectGroup arrowEffectGroup();
	public abstract int getBombFreezFlyEffectId();
	public abstract Point getBomberStartCollisionRect();
	public abstract int getBombFlyStartRectId();
	public abstract int getMonkeyRockEffectId();
	public abstract int getStunEffectId();
	public abstract int getGenerationFps();
	
	public static  OnEarthEffectListener getBombFreezerThrownEffectListener() {
		return bombFreezerThrownEffectListener;
	}
	
	public static void setBombFreezerThrownEffectListener(
			OnEarthEffectListener isBombFreezerThrownEffectListener) {
		bombFreezerThrownEffectListener = isBombFreezerThrownEffectListener;
	}

	/**
	 * The call order matters: the walking animation must exist before setWidthHeight reads frame
	 * 0, x depends on width, and initBaseY gets the y that initYByCharType has just set.
	 * characterWalkingAnimID is read here, so a subclass has to set it before calling init.
	 */
	public void init(GTantra _gTantra , EffectGroup charEffectGroup , int initialIndex , int movingSpeeed , WalkingLane lane , boolean isHero){
		this.characterGT = _gTantra;
		this.charEffectGroup = charEffectGroup;
		characterAnim = new GAnim(this.characterGT, characterWalkingAnimID);
		setWidthHeight();
		initHeroStandingAnim();
		this.characterLane = lane;
		// A hero starts one frame width past the given index, for example index 50 and width 40
		// give x 90, while others start exactly at the index.
		if(isHero)
			_x = initialIndex + width;
		else
			_x = initialIndex;
		initYByCharType();
		initBaseY(_y);
		
		initOtherRelativeToXY();
		initialMovingSpeeed = movingSpeeed;
		// Speed is converted once here, and whatever fraction remains stays in speedRemader for
		// later getSpeed calls.
		SetSpeedByFloatingPoint(initialMovingSpeeed);
		this.healPowerOrDamagelPowerByFactor = LevelConstant.HEAL_HELTH_BY<<14;
		
		massAttackRefVect = new Vector();
		
		// If the shadow effect cannot be built or has no first shape, the trace is printed, init
		// goes on, and shadowEffectWidth keeps its previous value.
		try {
			shadowEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.SHADOW_EFFECT_ID);
			shadowEffect.reset();
			// The width comes from the first shape of the first time frame of the first layer.
			shadowEffectWidth = ((EShape )((TimeFrame)((EffectLayer)shadowEffect .getEffectLayers().elementAt(0)).getTimeFrames().elementAt(0)).getShapes().elementAt(0)).getWidth() ; 
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		cartId = -1;
		
		isHealing = false;
		
		
		initShadowY();
		
		initOtherAfterCharInit();
		
	}
	
	// accumulates the fixed-point speed (14 fraction bits) and returns its whole part
	public int getSpeed(int speedFrameBased ) {
		
		// The remainder keeps 14 fraction bits. The whole part is taken before the remainder is
		// reduced, so the fraction carries into the next call. Example: 24576 (1.5) added to an
		// empty remainder returns 1. Reduction happens at or above SPEED_1_FIX, so a remainder
		// exactly equal to it is also reduced.
		speedRemader+= speedFrameBased;
		int speed = speedRemader;
		if(speedRemader>=LevelConstant.SPEED_1_FIX) {
			
			speedRemader = speedRemader % LevelConstant.SPEED_1_FIX;
			
			
		}
		return speed  >> 14;
	}

	public abstract void initShadowY();

	public abstract void initOtherRelativeToXY();
		

	/**
	 * Overwrites movingSpeeed with a single getSpeed result, so the value depends on the fraction
	 * already carried in speedRemader.
	 */
	public void SetSpeedByFloatingPoint(int speed) {
		this.movingSpeeed = getSpeed(speed);
	}
	
	public void setWidthHeight()
	{
		// Frame 0 of the sprite sheet sets the size for the whole unit; after init, characterAnim
		// is always non-null here.
		if(characterAnim != null)
		{
			height = characterGT.getFrameHeight(0);
			width = characterGT.getFrameWidth(0);
		
		}
	}
	
	/**
	 * Which target aims the weapon depends on weaponId. Ids 1, 7, 9 and 11 read attackOnRef, and
	 * id 8 reads it too, so attackOnRef must be set before those ids are used. Projectiles aim a
	 * quarter of the way into the target's width and half its height above its y; for example, a
	 * target at x 100 with width 40, and y 300 with height 60, gives an aim point of 110, 270.
	 */
	public Weapons generateWeapon() {
		Effect effect = null;
		Weapons weapons = null;
		switch (weaponId) {
		case 0:
			weapons = new InhandWeapon(null);
			break;
		case 1:
			weapons = new ArrowByEffectWeapon(arrowEffectGroup(), _x, getArcherThrowY(),
					attackOnRef.getObjX() + (attackOnRef.getObjWidth() >> 2),
					attackOnRef.getObjY() - (attackOnRef.getObjHeight() >> 1), weaponSpeed, getArrowEffect(),
					getArrowEffectLayer(), getCollisionRectId(), arrowDrawnByLayer(), characterLane.getLaneIndex());
			break;
		case 4:
			weapons = new InhandMassDamageWeapon(null, characterLane.getLaneIndex());
			break;
		case 5:
			// If the effect cannot be created the exception is dropped, and the weapon gets a null
			// effect or one that has not been reset; the same holds for every effect created in
			// this switch.
			try {
				effect = charEffectGroup.createEffect(getBombFreezFlyEffectId());
				effect.reset();
			} catch (Exception e) {
			}
			Point bomberStartCollisionRect = getBomberStartCollisionRect();
			weapons = new BombMassDamageByParabolaHtWeapon(_x, _y, 10, getBombTheta(), effect,
					getBomberFlyVelo(), characterLane.getLaneIndex(), bomberStartCollisionRect);
			break;
		case 6:
			try {
				effect = charEffectGroup.createEffect(getBombFreezFlyEffectId());
				effect.reset();
			} catch (Exception e) {
			}
			weapons = new FreezerMassFreezeByEffectWeapon(charEffectGroup, effect, _x, _y,
					characterLane.getLaneIndex());
			break;
		case 7:
			try {
				effect = charEffectGroup.createEffect(getBombFreezFlyEffectId());
				effect.reset();
			} catch (Exception e) {
			}
			// The fire projectile starts FLY_THROW_HIGHT above the unit's y rather than at it.
			weapons = new FlyFireWeapon(_x, _y - Constant.FLY_THROW_HIGHT,
					attackOnRef.getObjX() + (attackOnRef.getObjWidth() >> 2),
					attackOnRef.getObjY() - (attackOnRef.getObjHeight() >> 1), getBomberFlyVelo(), effect,
					charEffectGroup, getBombFlyStartRectId(), characterLane.getLaneIndex());
			break;
		case 8:
			try {
				effect = charEffectGroup.createEffect(getMonkeyRockEffectId());
				effect.reset();
			} catch (Exception e) {
			}
			// a base is aimed at its own y, anything else at half its height
			if (attackOnRef instanceof PlayerBase) {
				weapons = new RockWeapon(_x, _y, attackOnRef.getObjX(), attackOnRef.getObjY(), 10,
						getRockTheta(), effect, getRockVelo(), characterLane.getLaneIndex(),
						getCollisionRectOfRockThrowPosition());
			} else {
				weapons = new RockWeapon(_x, _y, attackOnRef.getObjX(),
						attackOnRef.getObjY() - (attackOnRef.getObjHeight() >> 1), 10, getRockTheta(), effect,
						getRockVelo(), characterLane.getLaneIndex(), getCollisionRectOfRockThrowPosition());
			}
			break;
		case 9:
			try {
				effect = charEffectGroup.createEffect(getStunEffectId());
				effect.reset();
			} catch (Exception e) {
			}
			weapons = new StunWeapon(_x, _y, attackOnRef.getObjX(),
					attackOnRef.getObjY() - (attackOnRef.getObjHeight() >> 1), 10, getStunTheta(),
					charEffectGroup, effect, getStunVelo(), characterLane.getLaneIndex(),
					getCollisionRectOfStunThrowPosition());
			break;
		case 10:
			// The stone-man weapon gets the unit's own sprite sheet and charEffect, and no target
			// point.
			weapons = new StoneManWeapon(characterGT, characterLane.getLaneIndex(), charEffect);
			break;
		case 11:
			try {
				effect = charEffectGroup.createEffect(CharactersPowersValuesManager.FIRE_MAN_FIRE_BALL_EFFECT_ID);
				effect.reset();
			} catch (Exception e) {
			}
			weapons = new FireBallWeapon(_x, _y, attackOnRef.getObjX() + (attackOnRef.getObjWidth() >> 2),
					attackOnRef.getObjY() - (attackOnRef.getObjHeight() >> 1), 10, getFireBallTheta(),
					effect, charEffectGroup, getFireBallVelo(), characterLane.getLaneIndex(),
					getCollisionRectOfFireBallThrowPosition());
			break;
		default:
			break;
		}
		// Player soldiers pass the filtered target list from vectorWithoutFly as mass targets, and
		// every other unit passes massAttackRefVect unchanged.
		if (this instanceof PlayersSoldiers) {
			weapons.initWeapon(characterDamage, attackOnRef, vectorWithoutFly(), this, getAttackOrStandDir());
		} else {
			weapons.initWeapon(characterDamage, attackOnRef, massAttackRefVect, this, getAttackOrStandDir());
		}
		return weapons;
	}
	
	/**
	 * A single target, once set, decides the answer alone; only when attackOnRef is null is the
	 * mass list checked for any PlayerBase.
	 */
	public boolean isAttackingBase() {
		if (attackOnRef != null) {
			return attackOnRef instanceof PlayerBase;
		}
		for (int i = 0; i < massAttackRefVect.size(); i++) {
			if (massAttackRefVect.elementAt(i) instanceof PlayerBase) {
				return true;
			}
		}
		return false;
	}
	
	 public abstract void initOtherAfterCharInit();
	 
	 
	 
	 public abstract void paint(Canvas canvas ,  Paint paint);
	
	 public abstract void update(boolean isHero ,  Vector lanes ,Vector respawnedHeroes ,Vector respawnedZombies ,Vector buildings);
	
	 public abstract void characterMoving(Vector respawnedHeroes ,Vector respawnedZombies);
	
	 public abstract int getXLeftLimitOnLane(int laneIndex,int buildingRightLimit);
	
	 /**
	  * Every state change runs through here so that prevCharacterState keeps the state being left
	  * and the subclass can switch animations to match the new one.
	  */
	 public void setCharacterState(int state)
	{
		prevCharacterState = characterState;
		characterState = state;
		reInitAnimAtStateChange(state);
	}
	
	
	 public abstract int getAttackOrStandDir();
	
	 public abstract void reInitAnimAtStateChange(int state);

	 
	 
	 public void paintCharacterAtSteady(Canvas canvas,Paint paint)
	{
		
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint,0);
	}
	
	
	 public void updateCharacterAtSteade()
	{
			characterAnim.updateFrame(true);
	}
	
	public void updateCharacterAtDie()
	{
		if (killOrHealEffect != null) {
			killOrHealEffect.updateEffect(false);
		}
	}

	
	 public abstract void updateCharacterAtAttacking();
	
	 public abstract void damagesRefCharacter(boolean isWithPower,Vector respawnedHeroes) ;


	public abstract void paintCharacterAtMoving(Canvas canvas, Paint paint);

	

	 public abstract void paintCharacterAtAttacking(Canvas canvas, Paint paint) ;

	 public abstract boolean isEndedCharacter();

	 public abstract void paintHelthBar(Canvas canvas, Paint paint);
	

	 public abstract void paintAttackingRangeShowing(Canvas canvas, Paint paint);
	
	 public abstract boolean isStopForFly(RangeLockable attackOnRef,Vector  massAttackRefVect);
	
	 public abstract boolean  checkCondiForDieEffect();
	
	 public abstract boolean  checkCondiForRemoving();
		

	 public abstract boolean checkStandByFly(RangeLockable rl);
	
	 public abstract Vector vectorWithoutFly();

	public abstract boolean checkCondiBeforeCheckAttackRange(boolean isArcher,RangeLockable hero);
	
	/**
	 * Changes state only when it differs, so calling this every frame neither restarts the
	 * animation nor overwrites prevCharacterState with the same state.
	 */
	public void checkAndStateAttackStand() {
		if(isStopForFly(attackOnRef,massAttackRefVect)){
			if(characterState != CHARACTER_STATE_STAND_STEADY )
				setCharacterState(CHARACTER_STATE_STAND_STEADY);
		}else{
			if(characterState != CHARACTER_STATE_ATTACKING )
				setCharacterState(CHARACTER_STATE_ATTACKING);
		}
	}

	public int getX() {
		return _x;
	}

	/**
	 * Returns false as soon as any character is found in the mass list, true when only towers and
	 * at least one BuildingTowerBase are found, and false for an empty list.
	 */
	public boolean isNoCharacterOnlyTowerLocked() {
		boolean towerLocked = false;
		for (int i = 0; i < massAttackRefVect.size(); i++) {
			RangeLockable lockable = (RangeLockable) massAttackRefVect.elementAt(i);
			if (lockable instanceof BuildingTowerBase) {
				towerLocked = true;
			} else if (lockable instanceof Characters) {
				return false;
			}
		}
		return towerLocked;
	}
	
	
	
	
	public void setX(int x) {
		_x = x;
	}

	/**
	 * Unlike setX, this asks the layering listener which lane covers the new x and y, switches
	 * lanes if it differs, and removes and re-adds the unit so that drawing order follows y.
	 */
	public void setY(int y) {
		_y = y;
		WalkingLane lane = layeringListenr.getLaneWhenXYChanges(_x ,y);
		if(!characterLane.equals(lane)){
			characterLane = lane;
		}
		getLayeringListenr().removeCurrentAndAddAgainToVect(this);
	}

	public abstract void initBaseY(int y);

	public int getY() {
		return _y;
	}


	public int getObjX()
	{
		return _x;
	}
	
	public int getObjY() {
		return _y;
	}
	
	@Override
	public int getAllignment() {
		return 0;
	}


	@Override
	public int getLockedX() {
		return _x;
	}

	/**
	 * Lock point is half the height above _y, the same point that generateWeapon aims at for
	 * non-base targets.
	 */
	@Override
	public int getLockedY() {
		return _y - (height>>1);
	}

	public int getCameraSpeedX() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}

	public int getCameraSpeedY() {
		return Constant.DEFAUAL_CAMERA_SPEED;
	}

	public int getCharacterState() {
		return characterState;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getAttackRange() {
		return attackRange;
	}

	public long getDamage() {
		return characterDamage;
	}

	public void setDamage(long characterDamage_) {
		characterDamage = characterDamage_;
	}

	public long getHelth() {
		return characterHelth;
	}
	
	/**
	 * With no blood effect the effect counts as finished; otherwise it is finished once its time
	 * frame reaches the maximum, the same limit paintBloodSmall and updateBloodSmall check.
	 */
	public boolean isBloodSmallEffectFinished() {
		if(bloodSmallEffect != null) {
			return bloodSmallEffect.getTimeFrameId() >= bloodSmallEffect.getMaximamTimeFrame();
		} else {
			return true;
		}
	}

	/**
	 * While ZombieEngin reports in-game state 41, a Hero's health is reset to lifeAtGeneratn and
	 * the passed value is ignored; every other case stores the value as given.
	 */
	public void setHelth(long characterHelth_) {
		if (this instanceof Hero && ZombieEngin.getIngameState() == 41) {
			characterHelth = lifeAtGeneratn;
		} else {
			characterHelth = characterHelth_;
		}
	}

	public int getColor() {
		return color;
	}

	public void setColorforPainting(int color) {
		this.color = color;
	}

	public RangeLockable getRefLockedBy() {
		return RefLockedBy;
	}

	public void setRefLockedBy(RangeLockable rLocableCharacter) {
		RefLockedBy = rLocableCharacter;
	}

	public RangeLockable getAttackOnRef() {
		return attackOnRef;
	}

	public void setAttackOnRef(RangeLockable ref) {
		
		attackOnRef = ref;
	}
	
	public long getLifeAtGeneratn() {
		return lifeAtGeneratn;
	}

	@Override
	public void setLockedX(int x) {
		_x = x;
	}

	@Override
	public int getObjectPositionY() {
		return _y;
	}

	@Override
	public int getObjWidth() {
		return width;
	}

	@Override
	public int getObjHeight() {
		return height;
	}

	/**
	 * Locks move this unit along x only, so a locked y is ignored.
	 */
	@Override
	public void setLockedY(int y) {

	}

	public boolean isIsAttacking() {
		return isAttacking;
	}

	public void setIsAttacking(boolean isAttacking) {
		this.isAttacking = isAttacking;
	}

	public GAnim getCharacterAnim() {
		return characterAnim;
	}

	public void setCharacterAnim(GAnim characterAnim) {
		this.characterAnim = characterAnim;
	}

	public Effect getKillOrHealEffect() {
		return killOrHealEffect;
	}

	public void setKillOrHealEffect(Effect killOrHealEffect) {
		this.killOrHealEffect = killOrHealEffect;
	}

	public long getHealOrDamageByFactor() {
		return healPowerOrDamagelPowerByFactor;
	}

	public void setHealOrDamageByFactor(long healFactor) {
		this.healPowerOrDamagelPowerByFactor = healFactor;
	}

	public int getKillOrHealEffectId() {
		return killOrHealEffectId;
	}

	public void setKillOrHealEffectId(int killOrHealEffectId) {
		this.killOrHealEffectId = killOrHealEffectId;
	}

	public Effect getCharEffect() {
		return charEffect;
	}

	public void setCharEffect(Effect charEffect) {
		this.charEffect = charEffect;
	}

	

	public int getCharType() {
		return charType;
	}



	public boolean isIsPowerAffected() {
		return isPowerAffected;
	}



	public void setIsPowerAffected(boolean isPowerAffected) {
		this.isPowerAffected = isPowerAffected;
		
	}



	public abstract void initAtRevive();



	public abstract boolean isIsFreezedByFreezer();
	
	
	public abstract void setIsFreezedByFreezer(boolean isFreezed);
	
	public abstract OnEarthEffect bombFreezerThrownEffect();

	public abstract int getCollideCheckWidth() ;



	public int getCartId() {
		return cartId;
	}



	public void setCartId(int cartId) {
		this.cartId = cartId;
	}

	public long getOriginalHelth(){
		return lifeAtGeneratn;
	}
	
	
	public boolean isIsCoinsGenerated() {
		return isCoinsGenerated;
	}

	public void setIsCoinsGenerated(boolean isCoinsGenerated) {
		this.isCoinsGenerated = isCoinsGenerated;
	}

	public Effect getBloodSmallEffect() {
		return bloodSmallEffect;
	}



	public void setBloodSmallEffect(Effect bloodSmallEffect) {
		this.bloodSmallEffect = bloodSmallEffect;
	}
	
	public void paintBloodSmall(Canvas canvas, Paint paint) {
		// Draws only while the blood effect is still in its timeline, so a finished or absent
		// effect draws nothing.
		if(bloodSmallEffect != null && bloodSmallEffect.getTimeFrameId() < bloodSmallEffect.getMaximamTimeFrame()) {
			DrawingFactory.drawSmallBloodEffect(bloodSmallEffect, canvas, _x, _y, width, height, false, false, paint);
		}
	}
	
	public void updateBloodSmall() {
		// Stops advancing once the last time frame is reached, which keeps
		// isBloodSmallEffectFinished true from then on.
		if(bloodSmallEffect != null && bloodSmallEffect.getTimeFrameId() < bloodSmallEffect.getMaximamTimeFrame()) {
			bloodSmallEffect.updateEffect(false);
		}
	}
	
	public boolean isIsHealing() {
		return isHealing;
	}



	public void setIsHealing(boolean isHealing) {
		this.isHealing = isHealing;
	}



	public boolean isCheckAttacked() {
		return checkAttacked;
	}



	public void setCheckAttacked(boolean checkAttacked) {
		this.checkAttacked = checkAttacked;
	}

	public void test(){
		if(this instanceof Hero){
		}
	}

	public void setCollideCheckWidth(int collideCheckWidth) {
		this.collideCheckWidth = collideCheckWidth;
	}



	public WalkingLane getCharacterLane() {
		return characterLane;
	}



	public void setCharacterLane(WalkingLane characterLane) {
		this.characterLane = characterLane;
	}



	public static LayeringListener getLayeringListenr() {
		return layeringListenr;
	}



	public static void setLayeringListenr(LayeringListener layeringListenr) {
		Characters.layeringListenr = layeringListenr;
	}
	
	public GTantra getCharacterGT() {
		return characterGT;
	}

	public int getMovingSpeeed() {
		return movingSpeeed;
	}
	
	/**
	 * Delegates to the subclass end check so that range-lock users see the same end condition the
	 * game loop uses.
	 */
	@Override
	public boolean isEnded () {
		return isEndedCharacter();
	}

	
}
