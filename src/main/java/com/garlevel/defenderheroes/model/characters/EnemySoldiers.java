/*
 * Abstract base for enemy units built on Characters. initEnemy fills per-type animations,
 * fixed-point health and damage, and stun effects from tables indexed by charType. Each frame,
 * characterMovingByLine moves the enemy along heroMoveLine toward heroXStartLim; once it arrives,
 * it targets the base object from the static enginListenr, or hands control to the subclass
 * through setSpecialStateAfterLineComplete. A defender power call can push an enemy onto a faster
 * line, and stun, fire, damage and die effects each have update/paint pairs driven by shared
 * flags. initEnemy must run before movement, because it creates heroMoveLine, and setEnginListenr
 * must be called before any enemy reaches the base.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

import java.util.Vector;

public abstract class EnemySoldiers extends Characters {
	public static final int SPAWN_BY_SPAWNER_STATE = 19;
	/**
	 * Y at which the shadow is drawn; it follows the Y of line movement and is reset to _y by
	 * initShadowY and initAtRevive.
	 */
	private int shadowY;;
	/**
	 * -1 means not selected; isEnemyPressedShowing is true only while this is 0 up to
	 * isEnemySelectedFPS - 1.
	 */
	private int isEnemySelectedCounter;;
	private int isEnemySelectedFPS;
	/**
	 * Shared by every enemy; characterMovingByLine and checkPowerCallNearAffectedButHeroMoved
	 * dereference it, so it must be set through setEnginListenr first.
	 */
	private static EnginListener enginListenr;

	/**
	 * Together with isTowerStun, chooses which stun effect set is updated and painted; with
	 * isBasicStun it is also cleared automatically by updateBasicStunFps.
	 */
	protected boolean isFreezedByFreezer;
	/**
	 * Set by changeYAtPowerCallNearBy; while true, setMovingSpeedinitial and setLineAtNormalMove
	 * do nothing, so the pushed line and its tripled speed stay in force.
	 */
	protected boolean isMovedByDefenderPowerCaller;
	/**
	 * Path the enemy walks each frame; its end X is either heroXStartLim (normal move) or the
	 * clamped target of a power-call push.
	 */
	protected LineWalker heroMoveLine;
	protected int finalMovingX;
	private int finalMovingY;
	/**
	 * Length of a basic stun in update calls, taken from LevelConstant in initEnemy;
	 * basicStunFpsCount counts up to it.
	 */
	private int basicStunFps;
	private int basicStunFpsCount;
	private boolean isBasicStun;
	private boolean isStunnByPower;
	
	protected boolean isSpawnBySpawner;
	
	/**
	 * The three stunner effects are recreated in initEnemy and initAtRevive; the three tower
	 * effects below are only assigned through their setters.
	 */
	private Effect stunnByStunnerAtHeadEffect;
	private boolean isTowerStun=false;
	private Effect stunnByTowerAtHeadEffect;
	private Effect stunnByTowerAtFeetEffect; 
	private Effect stunnByTowerAtFeet1Effect;
	private Effect stunnAtFeet1Effect;
	private Effect stunnAtFeetEffect;
	/**
	 * Gem values are only stored here and exposed through getters; chestGemsOnceUseAdded is reset
	 * to false in initEnemy.
	 */
	private int chestGems;
	private int chestGemsOnceOrMulti;
	private boolean chestGemsOnceUseAdded;
	/**
	 * Stays -1 until initEnemy stores the real value.
	 */
	private int enemyInWaveCount = -1; 
	private int enemyGeneratedInWaveCount;
	private int laneIdAtStartForInfoStore;
	private int enemyCountId;
	
	/**
	 * Applied as the background colour of the die effect in setEnemyDieEffect.
	 */
	protected int dieEffectColor;
	/**
	 * Set from outside through setFireEffect and cleared on revive; it is updated and painted only
	 * while its time frame is below or at its maximum.
	 */
	private Effect fireEffect;
	
	protected int spawnAnimID;
	private boolean isFromFirstLevelAndFirstWave;

	private int generationFps;
	
	/**
	 * Called last in initAtRevive, after the shared per-life state has been reset, so subclasses
	 * can reset their own fields.
	 */
	public abstract void initAtReviveOther();
	// Enemy will use this method for charType specific.
	public void initEnemy(int characterCountId, int charType,int enemyGOLIFE,int enemyDAMAGE, int genrationFps,int chestGems,int chestGemsOnceOrMulti,
			int enemyInWaveCount,int laneIdAtStartForInfoStore,int enemyGeneratedInWaveCount,boolean isFromFirstLevelAndFirstWave)
	{
		// Every table lookup below is indexed by charType, so charType must be a valid index into
		// each table or an ArrayIndexOutOfBoundsException is thrown.
		this.isFromFirstLevelAndFirstWave=isFromFirstLevelAndFirstWave;
		this.enemyCountId=characterCountId;
		this.chestGems=chestGems;
		this.chestGemsOnceOrMulti=chestGemsOnceOrMulti;
		this.enemyInWaveCount=enemyInWaveCount;
		this.laneIdAtStartForInfoStore=laneIdAtStartForInfoStore;
		this.enemyGeneratedInWaveCount=enemyGeneratedInWaveCount;
		this.generationFps =genrationFps;
		this.charType = charType;
		characterWalkingAnimID  = CharactersPowersValuesManager.ENEMY_WALKING_ANIM_ID_BY_TYPE[charType];
		characterAttackingAnimID = CharactersPowersValuesManager.ENEMY_ATTACKING_ANIM_ID_BY_TYPE[charType];
		characterStandingAnimID = CharactersPowersValuesManager.ENEMY_STANDING_ANIM_ID_BY_TYPE[charType];
		characterDieAnimID = CharactersPowersValuesManager.ENEMY_DIE_ANIM_ID_BY_TYPE[charType];
		attackEffectId =  CharactersPowersValuesManager.ENEMY_ATTACK_EFFECT_ID_BY_TYPE[charType];
		spawnAnimID = CharactersPowersValuesManager.ENEMY_SPAWN_ANIM_ID[charType];
		
		attackingFrame = CharactersPowersValuesManager.ENEMY_ATTACK_FRAME_ID_BY_TYPE[charType];
		attackingSoundFrame = CharactersPowersValuesManager.ENEMY_ATTACK_SOUND_PLAY_FRAME_ID_BY_TYPE[charType]; 
		
		initialCollideCheckWidth = collideCheckWidth = CharactersPowersValuesManager.ENEMY_COLLIDE_OTHER_BY_TYPE[charType];
		// Health and damage are fixed point with 14 fraction bits; for example, enemyGOLIFE 10
		// plus a table value 20 gives 30 << 14 = 491520. lifeAtGeneratn keeps the starting value
		// for the health bar ratio.
		characterHelth = lifeAtGeneratn = (enemyGOLIFE + LevelConstant.ENEMY_HELTH_ARR[charType])<<14 ;
		characterDamage = (enemyDAMAGE + LevelConstant.ENEMY_DAMAGE_ARR[charType])<<14 ;
		weaponId = CharactersPowersValuesManager.ENEMY_WEAPONS_TYPE_ARR[charType];
		dieEffectColor = CharactersPowersValuesManager.ENEMY_DIE_EFFECT_COLOR_BY_TYPE[charType]; 
		
		// A selection highlight lasts 5 counter steps once setIsEnemySelectedCounter starts it.
		isEnemySelectedFPS = 5;
		isEnemySelectedCounter = -1;
		
		shadowZoomPercent = CharactersPowersValuesManager.ENEMY_SHADOW_ZOOM_PERCENT[charType];
		isSoundPlayed = false;
		isFreezedByFreezer = false;
		// A fresh walker for each init; it must exist before initOtherAfterCharInit calls
		// setLineAtNormalMove.
		heroMoveLine = new LineWalker();
		isMovedByDefenderPowerCaller = false;
		// isMovedByDefenderPowerCaller was cleared just above, so this always resets the speed
		// from initialMovingSpeeed.
		setMovingSpeedinitial();
		
		basicStunFps = LevelConstant.STUN_BASIC_ENEMY_STEADY_FPS;
		basicStunFpsCount = 0;
		
		
		// Any exception from effect creation is discarded, and the effects after the failing call
		// in this block are left as they were.
		try {
			stunnByStunnerAtHeadEffect = Constant.STUN_EFFECTS_GROUP.createEffect(Constant.STUNN_ON_ENEMY_AT_HEAD_EFFECT_ID);
			stunnByStunnerAtHeadEffect.reset();
			 stunnAtFeetEffect = Constant.STUN_EFFECTS_GROUP.createEffect(Constant.STUNN_ON_ENEMY_FEET_EFFECT_ID);  
			stunnAtFeetEffect.reset();
			 stunnAtFeet1Effect = Constant.STUN_EFFECTS_GROUP.createEffect(Constant.STUNN_ON_ENEMY_FEET1_EFFECT_ID); 
			stunnAtFeet1Effect.reset();
		} catch (Exception e) {
		}
		
		chestGemsOnceUseAdded=false;
		
		
	}
	
	/**
	 * Called every frame. A basic stun from the freezer lasts basicStunFps + 1 calls; with
	 * basicStunFps 3, calls 1 to 3 raise the count to 3 and call 4 clears all stun flags. A freeze
	 * without isBasicStun is never timed out here.
	 */
	public void updateBasicStunFps(){
		if(isFreezedByFreezer && isBasicStun){
			if(basicStunFpsCount<basicStunFps){
				basicStunFpsCount++;
			}else{
				basicStunFpsCount=0;
				isFreezedByFreezer = false;
				isBasicStun = false;
				isTowerStun=false;
				
			}
		} 
		
		// Runs after the timeout check, so on the call that ends a basic stun neither effect set
		// advances.
		if(isFreezedByFreezer && !isTowerStun)
		{
			updateStunByStunnerEffectOnEnemy();
		}
		
		if(isFreezedByFreezer && isTowerStun)
		{
			updateStunByTowerEffectOnEnemy();
		}
		
		
		
	}
	
	/**
	 * Plays the spawn animation once, then moves to state 1, the same state non-spawned enemies
	 * start in; the check avoids calling setCharacterState again on every later frame.
	 */
	public void updateCharacterAtSpawn() {
		if (!characterAnim.isAnimationOver()) {
			characterAnim.updateFrame(false);
		} else {
			if(characterState != 1){
				setCharacterState(1);	
			}
		}
	}
	
	public void paintStunnByStunnerEffect(Canvas canvas, Paint paint)
	{
		// The head effect is placed above the health bar position, and stunnAtFeetEffect is drawn
		// at the feet; the second feet effect is drawn separately by
		// paintStunnByStunnerAtFeetEffect.
		if(isFreezedByFreezer && !isTowerStun)
		{
			DrawingFactory.drawStunAtHeadEffect(stunnByStunnerAtHeadEffect, canvas, _x, 
					_y - height - Constant.HELTH_BAR_SHOWING_PADDING, 
					width, height, false, false, paint, CharactersPowersValuesManager.ENEMY_STUN_EFFECT_AT_HEAD_SCALE_PERCENT[charType]);
			
			DrawingFactory.drawStunAtFeetEffect(stunnAtFeetEffect, canvas, _x, 
					_y, 
					width, height, false, false, paint, CharactersPowersValuesManager.ENEMY_STUN_AT_FEET_EFFECT_SCALE_PERCENT[charType]);
			
		}
		
	}
	
	public void paintCharacterAtSpawn(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
	}
	
	public void paintStunnByStunnerAtFeetEffect(Canvas canvas, Paint paint)
	{
		if(isFreezedByFreezer && !isTowerStun)
		{
			 
			DrawingFactory.drawStunAtFeetEffect(stunnAtFeet1Effect, canvas, _x, 
					_y, 
					width, height, false, false, paint, CharactersPowersValuesManager.ENEMY_STUN_AT_FEET_EFFECT_SCALE_PERCENT[charType]);
			
		}
	}
	
	/**
	 * Looks up the lane from the current position each call, so it can differ from characterLane
	 * after a push moves the enemy off its start lane.
	 */
	public int laneId(){
		return Characters.getLayeringListenr().getLaneWhenXYChanges(_x, _y).getLaneIndex();
	}
	
	/**
	 * Only the head effect is null-checked; the two feet effects are assumed to exist whenever it
	 * does, as initEnemy and initAtRevive create them together.
	 */
	private void updateStunByStunnerEffectOnEnemy() {
		if(stunnByStunnerAtHeadEffect!=null)
		{
			stunnByStunnerAtHeadEffect.updateEffect(true);
			
			stunnAtFeetEffect.updateEffect(true); 
			stunnAtFeet1Effect.updateEffect(true);
		}
		
	}
	
	public void paintStunnByTowerEffect(Canvas canvas, Paint paint)
	{
		// Tower-stun counterpart of paintStunnByStunnerEffect; it draws only when isTowerStun is
		// set, using the tower scale tables.
		if(isFreezedByFreezer && isTowerStun)
		{
			DrawingFactory.drawStunAtHeadEffect(stunnByTowerAtHeadEffect, canvas, _x, 
					_y - height - Constant.HELTH_BAR_SHOWING_PADDING, 
					width, height, false, false, paint, CharactersPowersValuesManager.ENEMY_STUN_BY_TOWER_EFFECT_AT_HEAD_SCALE_PERCENT[charType]);
			
			DrawingFactory.drawStunAtFeetEffect(stunnByTowerAtFeetEffect, canvas, _x, 
					_y, 
					width, height, false, false, paint, CharactersPowersValuesManager.ENEMY_STUN_BY_TOWER_AT_FEET_EFFECT_SCALE_PERCENT[charType]);
			
		}
		
	}
	
	public void paintStunnByTowerAtFeetEffect(Canvas canvas, Paint paint)
	{
		if(isFreezedByFreezer && isTowerStun)
		{
			DrawingFactory.drawStunAtFeetEffect(stunnByTowerAtFeet1Effect, canvas, _x, 
					_y, 
					width, height, false, false, paint, CharactersPowersValuesManager.ENEMY_STUN_BY_TOWER_AT_FEET_EFFECT_SCALE_PERCENT[charType]);
			
		}
		
	}
	
	
	/**
	 * As with the stunner effects, only the head effect is null-checked, so all three tower
	 * effects must be set through their setters before a tower stun begins.
	 */
	private void updateStunByTowerEffectOnEnemy() {
		if(stunnByTowerAtHeadEffect!=null)
		{
			 stunnByTowerAtHeadEffect.updateEffect(true); 
			 stunnByTowerAtFeetEffect.updateEffect(true);
			 stunnByTowerAtFeet1Effect.updateEffect(true);
		}
		
	}

	@Override
	public boolean isIsFreezedByFreezer() {
		return isFreezedByFreezer;
	}

	@Override
	public void setIsFreezedByFreezer(boolean isFreezedByFreezer) {
		this.isFreezedByFreezer = isFreezedByFreezer;
	}
	
	public void setIsStunByPower(boolean isStunnByPower) {
		this.isStunnByPower = isStunnByPower;
	}

	public boolean isIsStunnByPower() {
		return isStunnByPower;
	}

	@Override
	public void initOtherAfterCharInit() {
		if(!isSpawnBySpawner){
			characterState = 1;
		}else{
			setOtherStateThanMove();
		}
		setLineAtNormalMove();
	}

	@Override
	public void initAtRevive() {
		// Clears combat, effect and push state left from the previous life so a revived instance
		// starts with no stale targets or effects; tower stun effects are not recreated here.
		fireEffect = null;
		isAttacking = false; 
		attackOnRef = null; 
		RefLockedBy=null;
		killOrHealEffect = null;  
		killOrHealEffectId = -1; 
		isPowerAffected=false;  
		setCartId(-1);
		bloodSmallEffect=null;
		isHealing = false;
		checkAttacked=false;
		isEnemySelectedCounter = -1;
		shadowY  = _y;
		isMovedByDefenderPowerCaller = false;
		
		try {
			stunnByStunnerAtHeadEffect = Constant.STUN_EFFECTS_GROUP.createEffect(Constant.STUNN_ON_ENEMY_AT_HEAD_EFFECT_ID);
			stunnByStunnerAtHeadEffect.reset();
			
			 stunnAtFeetEffect = Constant.STUN_EFFECTS_GROUP.createEffect(Constant.STUNN_ON_ENEMY_FEET_EFFECT_ID);  
			stunnAtFeetEffect.reset();
			 stunnAtFeet1Effect = Constant.STUN_EFFECTS_GROUP.createEffect(Constant.STUNN_ON_ENEMY_FEET1_EFFECT_ID); 
			stunnAtFeet1Effect.reset();
			 
		} catch (Exception e) {
		}
		
		
		initAtReviveOther();
	}
	
	
	
	
		@Override
	public void initHeroStandingAnim() {
		 setRangeAfterGtSetByType();
	}
	
	/**
	 * attackRange is the width (rect[2]) of a type-specific collision rect of characterGT for most
	 * types, a table value for types 3 to 5, and a spawner constant for type 7; any other type
	 * keeps its previous attackRange. heroXStartLim in getXLeftLimitOnLane depends on this value.
	 */
	private void setRangeAfterGtSetByType(){
		int[] rect = new int[4];
		
		switch (charType) {
		case 0:
			characterGT.getCollisionRect(14, rect,0);
			attackRange = rect[2];
			break;
		case 1:
			characterGT.getCollisionRect(16, rect,0);
			attackRange = rect[2];
			break;
		case 2:
			characterGT.getCollisionRect(12, rect,0);
			attackRange = rect[2];
			break;
		case 3:
		case 4:
		case 5:
			attackRange = LevelConstant.ENEMY_RANGE_ARR[charType];
			break;
		case 6:
			characterGT.getCollisionRect(13, rect,0); 
			attackRange = rect[2];
			break;
		case 7:
			attackRange = CharactersPowersValuesManager.SPAWNER_ATTACK_RANGE;
			break;
		case 8:
			characterGT.getCollisionRect(6, rect,0);
			attackRange = rect[2];
			break;
		}
		
	}
	
	/**
	 * True when any current target is a living character whose charType is 5; mass-attack types
	 * scan every entry of massAttackRefVect, and other types check only attackOnRef.
	 */
	public boolean checkIsAttackingToTraper() {
		if (isOfMassAttackingBossType()) {
			RangeLockable lockable = null;
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				lockable = (RangeLockable) massAttackRefVect.elementAt(i);
				if (lockable instanceof Characters) {	
					if (((Characters)lockable).getCharType() == 5 && ((Characters)lockable).getHelth() > 0) {
						return true;
					}
				}
			}
		} else {
			if (attackOnRef instanceof Characters && ((Characters)attackOnRef).getCharType() == 5
					&& ((Characters)attackOnRef).getHelth() > 0) {
				return true;
			}
		}
		return false;
	}
	
	public void paintFireEffect(Canvas canvas, Paint paint){
		// Painting stops once the time frame reaches the maximum.
		if (fireEffect != null && fireEffect.getTimeFrameId() < fireEffect.getMaximamTimeFrame()) {
			DrawingFactory.drawCharacterEffect(fireEffect, canvas, _x , _y, width, height, false, false, paint, 0);
		}
	}
	
	public void updateFireEffect(){
		if (fireEffect != null && fireEffect.getTimeFrameId() <= fireEffect.getMaximamTimeFrame()) {
			fireEffect.updateEffect(false);
		} 
	}

	@Override
	public void paintCharacterAtAttacking(Canvas canvas, Paint paint) {
		// isOfType is false in this class, so the animation branch runs unless a subclass
		// overrides isOfType to draw charEffect instead.
		if(isOfType()){
			DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
		}else{
			DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
		}
		paintBombEffect(canvas, paint);
	}
	
	private void paintBombEffect(Canvas canvas, Paint paint){
		if(checkIsCharacterThrowingBomb()){
			isOfType();
		}
	}
	
	@Override
	public void updateCharacterAtAttacking() {
		if(isOfType()){
			charEffect.updateEffect(false);
		}else{
			characterAnim.updateFrame(false);
		}
	}
	@Override
	public void initShadowY(){
		shadowY  = _y;
	}
	/**
	 * Drawn only while alive, at shadowY rather than _y, with the width scaled by
	 * shadowZoomPercent.
	 */
	public void paintShadowEffect(Canvas canvas, Paint paint) {
		if (characterHelth > 0) {
			int scalePercentShadowWidth = Util.getScaleValue(shadowEffectWidth,  shadowZoomPercent );
			
			DrawingFactory.drawShadowEffect(shadowEffect, canvas, _x , shadowY, scalePercentShadowWidth,	 height, true, true, shadowZoomPercent, paint);
		}
	}

	public void paintEnemyPressedShowing(Canvas canvas, Paint paint){
	}
	public boolean isEnemyPressedShowing(){
		if (isEnemySelectedCounter != -1 && isEnemySelectedCounter < isEnemySelectedFPS) {
			return true;
		}
		return false;
	}
	/**
	 * True when the enemy's left edge is left of heroXEndLim and it is not being pushed; for
	 * example, _x 500 and width 60 give a left edge of 470, which is below a heroXEndLim of 480,
	 * so the result is true.
	 */
	public boolean checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame(){
		if(isMovedByDefenderPowerCaller){
			return false;
		}
		if(heroXEndLim > _x - (width >> 1)){
			return true;
		}else{
			return false;
		}
	}

	public void resetIsSoundPlayed(){
		isSoundPlayed = false;
	}
	
	@Override
	public boolean checkCondiForDieEffect(){
		boolean isOtherEffect = true;
 		
		if (killOrHealEffectId != Constant.POWER_CURRENT_DIE_EFFECT_ID && killOrHealEffectId != Constant.POWER_RUNNING_FIRE_DIE_EFFECT_ID && killOrHealEffect == null) {
			isOtherEffect = true;
		}else{
			isOtherEffect = false;
		}
		return isOtherEffect;
	}	
	@Override
	public boolean checkCondiForRemoving(){
		boolean isRemove = true;
		
		// state 5: the die effect is still playing, so keep the enemy until it ends
		if (characterState == 5 && killOrHealEffect != null  && killOrHealEffectId == Constant.ENEMY_DIE_EFFECT_ID && killOrHealEffect.getTimeFrameId() < killOrHealEffect.getMaximamTimeFrame()) {
			isRemove = false;
		}else{
			isRemove = true;
		}
		return isRemove;
		
	}
	
	
	/**
	 * Builds the enemy die effect tinted with dieEffectColor; if creation throws, the trace is
	 * printed and killOrHealEffect may still hold its previous value.
	 */
	public void setEnemyDieEffect(){
		killOrHealEffectId = Constant.ENEMY_DIE_EFFECT_ID;
		try {
			killOrHealEffect = Constant.ENEMY_DIE_EFFECTGP.createEffect(killOrHealEffectId);
			killOrHealEffect.reset();
			killOrHealEffect.setBgColor(dieEffectColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Advances a damage effect whose id is in EMENY_DAMAGE_EFFECT_ID; when it reaches its last
	 * time frame, the pending healPowerOrDamagelPowerByFactor is subtracted and the effect is
	 * cleared, so damage lands once, when the animation ends.
	 */
	public void updateDamageEffectOnCondi(){
		if(killOrHealEffect != null){
			for(int index = 0;index < Constant.EMENY_DAMAGE_EFFECT_ID.length; ++index){
				if (killOrHealEffectId == Constant.EMENY_DAMAGE_EFFECT_ID[index]) {
					killOrHealEffect.updateEffect(false);
				}
				if (killOrHealEffectId == Constant.EMENY_DAMAGE_EFFECT_ID[index] && killOrHealEffect.getTimeFrameId() >= killOrHealEffect.getMaximamTimeFrame()) {
					characterHelth -= healPowerOrDamagelPowerByFactor;
					killOrHealEffect = null;
				}
			}
		}
	}
	public void paintKillEffectByCurrent(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacterEffect(killOrHealEffect, canvas, _x, _y, 2, 2, false, false, paint, 0);
	}
	public void updateKillEffectByCurrent() {
		if(killOrHealEffect != null) {
			killOrHealEffect.updateEffect(false);
		}
	}
	public void paintKillByRunningFire(Canvas canvas, Paint paint){
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
		DrawingFactory.drawCharacterEffect(killOrHealEffect, canvas, _x, _y, 2, 2, false, false, paint, 0);
	}
	/**
	 * Drawn half the character height above _y, and only for ids listed in EMENY_DAMAGE_EFFECT_ID.
	 */
	public void paintLargeDamageEffect(Canvas canvas, Paint paint){
		if(killOrHealEffect != null){
			for(int index = 0;index < Constant.EMENY_DAMAGE_EFFECT_ID.length; ++index){
				if (killOrHealEffectId == Constant.EMENY_DAMAGE_EFFECT_ID[index]) {
					DrawingFactory.drawCharacterEffect(killOrHealEffect, canvas, _x , _y - (height >> 1), 2, 2, false, false, paint, 0);
				}
			}
		}
	}
	
	public void updateKillByRunningFire(){
		if(characterAnim != null){
			characterAnim.updateFrame(true);
		}
		if(killOrHealEffect != null) {
			killOrHealEffect.updateEffect(false);
		}
	}

	
	@Override
	public void paintCharacterAtMoving(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
	}
	
	public void updateCharacterAtMoving() {
		characterAnim.updateFrame(true);
	}
	
	
	@Override
	public void characterMoving(Vector heroRefVect,Vector capRefVect ) {
		characterMovingByLine(heroRefVect,capRefVect);
	}
	/**
	 * Only for an enemy that is not pushed and whose centre is right of the base left limit plus
	 * half its width; for example, limit 100 and width 40 need _x > 120. The line keeps the
	 * current Y and ends at heroXStartLim.
	 */
	public void setLineAtNormalMove(){
		if (!isMovedByDefenderPowerCaller && (_x > Constant.HERO_BASE_LEFT_LIMIT + (getWidth() >> 1))) {
			finalMovingX = heroXStartLim;
			heroMoveLine.init(_x, _y, finalMovingX, _y, 14);
		}
	}
	
	/**
	 * Decides whether the line may advance. Normal movement always advances; a pushed enemy
	 * advances while the engine reports a defender with a power call at its X, and otherwise only
	 * while its Y is outside the walking lane.
	 */
	private boolean checkCondiOfDefenderOrSimple(){
		if(isMovedByDefenderPowerCaller){
			if(!checkPowerCallNearAffectedButHeroMoved()){
				return true;
			}else{
				if(checkPowerCallNearAffectedButHeroMoved() && !layeringListenr.checkIsInWalkingAreaLane(_y)){
					return true;
				}else{
					return false;
				}
			}
		}else{
			return true;
		}
	}
	
	public void paintCharacterAtDie(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacterEffect(killOrHealEffect, canvas, _x, _y, width, height, false, false, paint, 0);
	}
	public void characterMovingByLine(Vector walkRefVect,Vector attRefVect) {
		// Speed is reset to the initial value on every call unless pushed by a power call, before the line is advanced.
		setMovingSpeedinitial();
		// Each axis is clamped to the line's final value so it never overshoots; for example, a
		// line from X 300 to 200 with a step result of 195 sets _x to 200. An axis whose start
		// equals its end is left unchanged.
		if(!heroMoveLine.isOver() && checkCondiOfDefenderOrSimple()){
			heroMoveLine.update(movingSpeeed);
			int newX = heroMoveLine.getX();
			int newY = heroMoveLine.getY();
			if(heroMoveLine.getInitialX() > heroMoveLine.getFinalX()){
				if(heroMoveLine.getFinalX() <= newX){
					_x = newX;
				}else{
					_x = heroMoveLine.getFinalX();
				}
			}
			if(heroMoveLine.getInitialX() < heroMoveLine.getFinalX()){
				if(heroMoveLine.getFinalX() >= newX){
					_x = newX;
				}else{
					_x = heroMoveLine.getFinalX();
				}
			}
			
			if(heroMoveLine.getInitialY() > heroMoveLine.getFinalY()){
				if(heroMoveLine.getFinalY() <= newY){
					shadowY = newY;
					setY(newY);
				}else{
					shadowY = heroMoveLine.getFinalY();
					setY(heroMoveLine.getFinalY());
				}
			}
			if(heroMoveLine.getInitialY() < heroMoveLine.getFinalY()){
				if(heroMoveLine.getFinalY() >= newY){
					shadowY = newY;
					setY(newY);
				}else{
					shadowY = heroMoveLine.getFinalY();
					setY(heroMoveLine.getFinalY());
				}
			}
			// Re-inserts the enemy in the layering list after each step so draw order follows the
			// new Y.
			Characters.getLayeringListenr().removeCurrentAndAddAgainToVect(this);
		}else if( heroMoveLine.isOver()) {
			isMovedByDefenderPowerCaller = false;
			setMovingSpeedinitial();
			setLineAtNormalMove();
			
			// At or left of heroXStartLim the base becomes the target: mass-attack types add it to
			// massAttackRefVect and others set attackOnRef. Otherwise the subclass picks the next
			// state.
			if(_x <= heroXStartLim){
				// reached the base: attack it
				if(isOfMassAttackingBossType()){
					massAttackRefVect.addElement(enginListenr.getBaseObject());
					initWepon();
					checkAndStateAttackStand();
				}else{
					attackOnRef = enginListenr.getBaseObject();
					initWepon();
					checkAndStateAttackStand();
				}
			}else{
				setSpecialStateAfterLineComplete(walkRefVect, attRefVect);
			}
		}else{
			// The line is not finished but movement was blocked: once the power call no longer
			// matches and the enemy is back inside the walking lane, the push is released and
			// normal walking resumes.
			if(checkPowerCallNearAffectedButHeroMoved() && layeringListenr.checkIsInWalkingAreaLane(_y) && isMovedByDefenderPowerCaller){
				isMovedByDefenderPowerCaller = false;
				setMovingSpeedinitial();
				setLineAtNormalMove();
			}
		}
	}
	
	/**
	 * The parameter _x hides the field and is the caller's X; attackRange2 is passed on as the
	 * caller width.
	 */
	public void changeYAtPowerCallNearBy(WalkingLane walkingLane,int _x,int _width,int attackRange2,int charcY) {
		setMovingSpeedMax();
		isMovedByDefenderPowerCaller = true;
		initHeroMoveLineDefenderCallPower(_x,attackRange2,walkingLane,charcY);
	}
	public void setMovingSpeedMax() {
		// A push moves at three times initialMovingSpeeed.
		SetSpeedByFloatingPoint(initialMovingSpeeed * 3);
	}
	
	public void setMovingSpeedinitial() {
		if (!isMovedByDefenderPowerCaller) {
			SetSpeedByFloatingPoint(initialMovingSpeeed);
		}
	}
	
	
	public abstract void setOtherStateThanMove();
	public abstract boolean setSpecialStateAfterLineComplete(Vector heroRefVect,Vector capRefVect);
	@Override
	public void initYByCharType(){
		setY(Util.getRandomNumber(getCharacterLane().getWalkingLaneStartY() + Constant.WALKING_PATH_LEAVE_AREA + 1, getCharacterLane().getWalkingLaneEndY() - Constant.WALKING_PATH_LEAVE_AREA - 1));
		 
		EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,Constant.BASE_FENCE_RECT_ID);
		// sets heroXStartLim for the current lane
		getXLeftLimitOnLane(0, 0);
		
		heroXEndLim = Constant.ENEMY_BASE_RIGHT_LIMIT - (getWidth() >> 1);
	}
	@Override
	public void initOtherRelativeToXY() {
		
	}
	@Override
	public int getXLeftLimitOnLane(int _x,int width){
		int lim = 0;
		int laneId = characterLane.getLaneIndex();
		EShape gateEShape = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,Constant.BASE_GATE_RECT_ID_ARR[laneId]);
		switch (charType) {
		case 0:
		case 1:
		case 2:
		case 4:	 
		case 6:
		case 7:	
		case 8:
			lim = gateEShape.getX() + gateEShape.getWidth() + attackRange - 2;
			heroXStartLim = lim;
			break;
		case 3:
		case 5:

			lim = gateEShape.getX() + gateEShape.getWidth() + attackRange - 2;
			heroXStartLim = lim;
		
			break;
		}
		
		return lim;
	}
	
	private void initHeroMoveLineDefenderCallPower(int callerX,int callerWidth,WalkingLane walkingLane,int charcY) {
		// The target X is the caller's right side plus this enemy's attackRange, clamped to
		// heroXStartLim..heroXEndLim. For example, callerX 300 and width 80 give 340, plus range
		// 50 gives 390; with heroXStartLim 400 the result becomes 400.
		int currEnemyRight = callerX + (callerWidth >> 1);
		int finalX = currEnemyRight + attackRange;
		if(finalX < heroXStartLim){
			finalX = heroXStartLim;
		}
		if(finalX > heroXEndLim){
			finalX = heroXEndLim;
		}
		finalMovingY = charcY;
		finalMovingX = finalX;
		 
		heroMoveLine.init(_x, _y, finalMovingX, finalMovingY, 14);
	
	}
	
	/**
	 * Inverse of the engine query: true when there is no defender whose power call is at the
	 * current X.
	 */
	private boolean checkPowerCallNearAffectedButHeroMoved() {
		if(!enginListenr.isDefenderHeroPresentAndPowerCallNearByXSameToCurrX()){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The base class returns false; an override returning true switches attack painting, attack
	 * updating and checkAnimOrEffectOver to charEffect.
	 */
	public boolean isOfType() {
		return false;
	}
	
	// character types that attack several targets at once
	public boolean isOfMassAttackingBossType() {
		if(charType == 4 || charType == 5
				|| charType == 6){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public boolean isOfFlyType() {
		return false;
	}
	@Override
	public Vector vectorWithoutFly() {
		return null;
	}
	
	
	public boolean isHeroWin() {
		return false;
	}
	public boolean isHeroLifeOver() {
		return false;
	}
	
	/**
	 * A target that is not a Characters object, such as the base, always counts as being in the
	 * same lane.
	 */
	public boolean checkCharacterInSameLane(RangeLockable otherHero) {
		Characters otherCharacter = null;
		if(otherHero instanceof Characters){
			otherCharacter = (Characters) otherHero;
		}
		if(otherCharacter == null || (characterLane.getLaneIndex() == otherCharacter.getCharacterLane().getLaneIndex() )){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public boolean checkIsHealing() {
		return false;
	}
	
	public boolean checkAnimOrEffectOver() {
		if (isOfType()) {
			if(charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()){
				return true;
			}
		} else {
			if (characterAnim.isAnimationOver()) {
				return true;
			}
		}
		return false;
	}
	private boolean isCharacterPressed( int xP, int yP){
		// The hit box is in screen space because the camera X is subtracted. It is widened by
		// EMENY_SELECTION_PADDING, half on each side, and spans from _y - height to _y; for
		// example, _x 500, width 60, padding 20 and camX 100 give left 360 and width 80.
		if( ( Util.isInRect((_x -(width >>1) - (Constant.EMENY_SELECTION_PADDING>>1) -Constant.CAMERA.getCamX() ),(_y -height),(width + Constant.EMENY_SELECTION_PADDING ),height , xP, yP)) ){
			return true;
		}
		return false;
	}
	public boolean handlePointerToCheckInEnemyRect(int xp, int yp) {	
		
		if (isCharacterPressed(xp, yp)) {
			return true;
		}
		return false;
	}
	@Override
	public boolean checkStandByFly(RangeLockable attackByHero) {
		return false;
	}
	@Override
	public int getAttackOrStandDir() {
		return 0;
	}
	@Override
	public void initWepon() {
		isAttacking = false;	
	}
	/**
	 * Drops current targets when frozen, using the same mass or single choice as the attack code.
	 */
	public void onFreezRemoveAllAttackRef() {
		if (isOfMassAttackingBossType()) {
			massAttackRefVect.removeAllElements();
		} else {
			attackOnRef = null;
		}
	}
	@Override
	public void paintAttackingRangeShowing(Canvas canvas, Paint paint) {
	}
	@Override
	public void paintHelthBar(Canvas canvas, Paint paint){
		if(characterHelth > 0){
			// The shift up and down by 14 bits cancels, so the bar width is the full width times
			// current over starting health; for example, half health on a 40-wide bar gives 20.
			// Negative results are clamped to 0.
			int barWidth = (int)((Constant.CHARACTER_HELTH_BAR_WIDTH * (characterHelth << 14))/((long)getLifeAtGeneratn()) >> 14);
			if(barWidth < 0){
				barWidth = 0;
			}
			DrawingFactory.drawCharacterHelthBar(canvas, _x,  _y - height - Constant.HELTH_BAR_SHOWING_PADDING,width, 
					Constant.CHARACTER_HELTH_BAR_WIDTH,barWidth,Constant.HELTH_BAR_HEIGHT, 
			Constant.ENEMY_HERO_BASE_HELTH_BAR_IMG.getImage(), Constant.ENEMY_HELTH_BAR_IMG.getImage(), paint);
		}
	}
	
	@Override
	public boolean isEndedCharacter() {
		if(characterHelth <= 0){
			return true;
		}else{
			return false;
		}
	}

	public Effect getFireEffect() {
		return fireEffect;
	}

	public void setFireEffect(Effect fireEffect) {
		this.fireEffect = fireEffect;
	}


	@Override
	public int getGenerationFps() {
		return generationFps;
	}

	public void setGenerationFps(int generationFps) {
		this.generationFps = generationFps;
	}
	
	public void setIsEnemySelectedCounter(int isEnemySelectedCounter){
		this.isEnemySelectedCounter = isEnemySelectedCounter;
	}
	public static EnginListener getEnginListenr() {
		return enginListenr;
	}
	
	public static void setEnginListenr(EnginListener enginListenr) {
		EnemySoldiers.enginListenr = enginListenr;
	}

	public boolean isIsMovedByDefenderPowerCaller() {
		return isMovedByDefenderPowerCaller;
	}

	public int getFinalMovingY() {
		return finalMovingY;
	}

	public void setFinalMovingY(int finalMovingY) {
		this.finalMovingY = finalMovingY;
	}

	public int getFinalMovingX() {
		return finalMovingX;
	}

	public void setFinalMovingX(int finalMovingX) {
		this.finalMovingX = finalMovingX;
	}

	public int getBasicStunFps() {
		return basicStunFps;
	}

	public void setBasicStunFps(int basicStunFps) {
		this.basicStunFps = basicStunFps;
	}

	public int getBasicStunFpsCount() {
		return basicStunFpsCount;
	}

	public void setBasicStunFpsCount(int basicStunFpsCount) {
		this.basicStunFpsCount = basicStunFpsCount;
	}

	public boolean isBasicStun() {
		return isBasicStun;
	}

	public void setBasicStun(boolean isBasicStun) {
		this.isBasicStun = isBasicStun;
	}
	
	
	public boolean isSpawnBySpawner() {
		return isSpawnBySpawner;
	}

	public void setSpawnBySpawner(boolean isSpawnBySpawner) {
		this.isSpawnBySpawner = isSpawnBySpawner;
	}

	

	
	/**
	 * The enemy that spawned this one; it is only stored and returned here.
	 */
	private EnemySoldiers spawnerEnemyRef;

	public EnemySoldiers getSpawnerEnemyRef() {
		return spawnerEnemyRef;
	}

	public void setSpawnerEnemyRef(EnemySoldiers spawnerEnemyRef) {
		this.spawnerEnemyRef = spawnerEnemyRef;
	}
	
	
	public Effect getStunnEffect() {
		return stunnByStunnerAtHeadEffect;
	}
	public void setStunnEffect(Effect stunnEffect) {
		this.stunnByStunnerAtHeadEffect = stunnEffect;
	}

	public Effect getStunnByTowerEffect() {
		return stunnByTowerAtHeadEffect;
	}
	public void setStunnByTowerEffect(Effect stunnByTowerEffect) {
		this.stunnByTowerAtHeadEffect = stunnByTowerEffect;
	}

	public boolean isTowerStun() {
		return isTowerStun;
	}

	public void setTowerStun(boolean isTowerStun) {
		this.isTowerStun = isTowerStun;
	}
	
	public Effect getStunnAtFeetEffect() {
		return stunnAtFeetEffect;
	}
	public void setStunnAtFeetEffect(Effect stunnAtFeetEffect) {
		this.stunnAtFeetEffect = stunnAtFeetEffect;
	}
	
	/**
	 * Despite its name, returns and (in the setter) replaces stunnAtFeet1Effect, the effect drawn
	 * by paintStunnByStunnerAtFeetEffect.
	 */
	public Effect getStunnAtHeadEffect() {
		return stunnAtFeet1Effect;
	}
	public void setStunnAtHeadEffect(Effect stunnAtHeadEffect) {
		this.stunnAtFeet1Effect = stunnAtHeadEffect;
	}
	
	
	
	
	/**
	 * Despite its name, returns and (in the setter) replaces stunnByTowerAtFeet1Effect; the tower
	 * head effect is reached through getStunnByTowerEffect.
	 */
	public Effect getStunnByTowerAtHeadEffect() {
		return stunnByTowerAtFeet1Effect;
	}
	public void setStunnByTowerAtHeadEffect(Effect stunnByTowerAtHeadEffect) {
		this.stunnByTowerAtFeet1Effect = stunnByTowerAtHeadEffect;
	}
	public Effect getStunnByTowerAtFeetEffect() {
		return stunnByTowerAtFeetEffect;
	}
	public void setStunnByTowerAtFeetEffect(Effect stunnByTowerAtFeetEffect) {
		this.stunnByTowerAtFeetEffect = stunnByTowerAtFeetEffect;
	}

	public int getChestGems() {
		return chestGems;
	}

	public void setChestGems(int chestGems) {
		this.chestGems = chestGems;
	}

	public int getChestGemsOnceOrMulti() {
		return chestGemsOnceOrMulti;
	}

	public void setChestGemsOnceOrMulti(int chestGemsOnceOrMulti) {
		this.chestGemsOnceOrMulti = chestGemsOnceOrMulti;
	}

	public boolean isChestGemsOnceUseAdded() {
		return chestGemsOnceUseAdded;
	}

	public void setChestGemsOnceUseAdded(boolean chestGemsOnceUseAdded) {
		this.chestGemsOnceUseAdded = chestGemsOnceUseAdded;
	} 
	

	
	public int getEnemyInWaveCount() {
		return enemyInWaveCount;
	}

	public void setEnemyInWaveCount(int enemyInWaveCount) {
		this.enemyInWaveCount = enemyInWaveCount;
	}

	public int getLaneIdAtStartForInfoStore() {
		return laneIdAtStartForInfoStore;
	}

	public void setLaneIdAtStartForInfoStore(int laneIdAtStartForInfoStore) {
		this.laneIdAtStartForInfoStore = laneIdAtStartForInfoStore;
	}

	public int getEnemyGeneratedInWaveCount() {
		return enemyGeneratedInWaveCount;
	}

	public void setEnemyGeneratedInWaveCount(int enemyGeneratedInWaveCount) {
		this.enemyGeneratedInWaveCount = enemyGeneratedInWaveCount;
	}

	public int getEnemyCountId() {
		return enemyCountId;
	}

	public void setEnemyCountId(int enemyCountId ) {
		this.enemyCountId = enemyCountId;
	}

	public boolean isFromFirstLevelAndFirstWave() {
		return isFromFirstLevelAndFirstWave;
	}

	public void setFromFirstLevelAndFirstWave(boolean isFromFirstLevelAndFirstWave) {
		this.isFromFirstLevelAndFirstWave = isFromFirstLevelAndFirstWave;
	}


	/**
	 * The base class returns false; paintBombEffect consults this before painting.
	 */
	public boolean checkIsCharacterThrowingBomb() {
		return false;
	}
	
	
	
	
	
}
