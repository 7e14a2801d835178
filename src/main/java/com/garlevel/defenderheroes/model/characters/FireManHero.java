/*
 * Runs a hero whose attack has two phases: it grows a fire ball for a counted number of frames,
 * then switches charEffect to a throw effect whose frames drive the ball's drawn position, the
 * sounds and the frame on which a weapon is added to the attack vector. update runs once per
 * frame. It handles coins and life, searches for targets (one lock in attackOnRef or a list in
 * massAttackRefVect) when the state allows, then dispatches on characterState, and paint
 * dispatches on the same states. reInitAnimAtStateChange resets the per-attack fields when state 3
 * is entered, so every attack cycle starts in the ball-making phase. Power type 0 moves the hero
 * into state 19, where the power object drives updates and drawing and health is refilled at zero.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.PowerFireManFireThrow;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

import java.util.Vector;

public class FireManHero extends Hero{
	
	/**
	 * State entered through setStateByPowerType(0); update, paint and several checks handle it
	 * next to state 8, and only this one triggers the health refill.
	 */
	public static final int FIRE_HERO_STATE_FIRE_POWER = 19;
	
	/**
	 * Angle reported by getFireBallTheta; nothing in this class changes it.
	 */
	private int fireThrowTheta = 170;
	/**
	 * Velocity reported by getFireBallVelo; it stays 0 in this class.
	 */
	private int fireThrownVelocity = 0;
	
	/**
	 * Buffer reused on each call to getCollisionRectOfFireBallThrowPosition, so callers all
	 * receive the same array instance.
	 */
	private int[] fireThrowHeightCollisionRectArr = new int[4];
	
	/**
	 * Frames counted in the ball-making phase, compared with fireBallGenerationFps and reset to 0
	 * when an attack cycle restarts.
	 */
	private int fireBallGenerateCount;	
	
	/**
	 * Shape whose x and y offsets from _x and _y place ballEffect when painted;
	 * updateFireBallEffect picks it each attack frame.
	 */
	private EShape fireCollisionRect;

	/**
	 * Effect for the ball itself, created once in initOtherAfterCharInit and advanced only while
	 * fireBallShowCondi holds.
	 */
	private Effect ballEffect;

	/**
	 * Shape looked up once at init; its rectangle is what getCollisionRectOfFireBallThrowPosition
	 * reports.
	 */
	private EShape throwFireCollisionRect;
	
	/**
	 * False during the ball-making phase and true once charEffect holds the throw effect; it
	 * selects the sound, the collision shape lookup and whether a weapon may be spawned.
	 */
	private boolean isAttackAnimChanged = false;
	
	/**
	 * With a value of N, updateFireBallGenerateCount increments the counter on N calls and
	 * switches to the throw effect on call N+1.
	 */
	private int fireBallGenerationFps = LevelConstant.FIRE_MAN_BALL_GENERATION_FPS;

	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {
		fireThrowHeightCollisionRectArr[0] = throwFireCollisionRect.getX();
		fireThrowHeightCollisionRectArr[1] = throwFireCollisionRect.getY();
		fireThrowHeightCollisionRectArr[2] = throwFireCollisionRect.getWidth();
		fireThrowHeightCollisionRectArr[3] = throwFireCollisionRect.getHeight();
		return fireThrowHeightCollisionRectArr;
	}

	@Override
	public void initOtherAfterCharInit() {
		// Loads collision rect 1 into the press rectangle so touch tests work before any state
		// change has set it.
		characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
		throwFireCollisionRect = EffectUtil.findShape(charEffectGroup, CharactersPowersValuesManager.FIRE_MAN_ATTACK_ANIM_FIRE_COLLISION_RECT_ID);
		try {
			// If creation throws, ballEffect keeps its previous value.
			ballEffect = charEffectGroup.createEffect(CharactersPowersValuesManager.FIRE_MAN_FIRE_BALL_EFFECT_ID);
			ballEffect.reset();
		} catch (Exception e) {
		}
		
	}
	
	@Override
	public boolean isCharacterPressed(int touchFingerX, int touchFingerY) {
		// The press rectangle is relative to the hero; only x is shifted by the camera so it lines
		// up with screen touch coordinates.
		return Util.isInRect(this._x +diffStateHeroPressCollisionRectArr[0]-Constant.CAMERA.getCamX(), this._y +diffStateHeroPressCollisionRectArr[1], diffStateHeroPressCollisionRectArr[2], diffStateHeroPressCollisionRectArr[3], touchFingerX, touchFingerY);
	}
	
	@Override
	public int getCollideCheckWidth() {
		// When isOfType is true, whatever collideCheckWidth already holds is returned. Otherwise,
		// in state 3 the width is restored only while the attacking animation is current, and in
		// any other state it is always restored.
		if (!isOfType()) {
			if(characterAnim != null && characterState == 3){
				if(characterAnim.getAnimId() == characterAttackingAnimID){
					collideCheckWidth = initialCollideCheckWidth;
				}
			}
			else{
				collideCheckWidth = initialCollideCheckWidth;
			}	
		}
		return collideCheckWidth;
	}
	
	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}
	
	/**
	 *POWER
	 */
	
	@Override
	public void setStateByPowerType(int powerType) {
		// Only power type 0 maps to a state; any other type leaves the state unchanged.
		switch (powerType) {
		case 0:
			setCharacterState(FIRE_HERO_STATE_FIRE_POWER);
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean checkNotPowerStateCondi() {
		// True only outside state 8 and the fire power state.
		return characterState != 8 && characterState != FIRE_HERO_STATE_FIRE_POWER;
	}
	
	@Override
	public boolean checkEnemyInCurrentPowerRange(int colum) {
		// Every column counts as in range for this hero.
		return true;
	}
	
	@Override
	public boolean isShufflePending() {
		// Shuffling stays pending while attacking (state 3) or using the fire power.
		return characterState == 3 || characterState == FIRE_HERO_STATE_FIRE_POWER;
	}
	public boolean checkInPowerRange(int colum, int row, int enemyX, int enemyWidth) {
		return true;
	}
	
	/**
	 * These overrides report -1 or null for rock, bomb, stun, arrow and monkey-rock values; this
	 * class's own projectile values come from getFireBallTheta and getFireBallVelo.
	 */
	@Override
	public int getRockVelo() {
		return -1;
	}
	
	@Override
	public int getRockTheta() {
		return -1;
	}
	@Override
	public int getCollisionRectId() {
		return -1;
	}
	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}
	
	@Override
	public int getBomberFlyVelo() {
		return -1;
	}
	
	@Override
	public int getBombTheta() {
		return -1;
	}
	
	@Override
	public Effect getArrowEffect() {
		return null;
	}
	
	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}
	@Override
	public boolean arrowDrawnByLayer() {
		// Reports drawing by layer even though getArrowEffectLayer returns null here.
		return true;
	}
	
	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}
	@Override
	public int getStunTheta() {
		return -1;
	}
	@Override
	public int getStunVelo() {
		return -1;
	}
	@Override
	public int getStunEffectId() {
		return -1;
	}
	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
	}
	@Override
	public int getBombFlyStartRectId() {
		return -1;
	}
	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}
	@Override
	public int getArcherThrowY() {
		return -1;
	}
	@Override
	public boolean isStopForFly(RangeLockable attackerObj, Vector mayAttackerList) {
		// Mass type: it stops only when every candidate is a flying EnemySoldiers, e.g. 3
		// candidates with 2 flying gives false and clears the flag. An empty list also matches (0
		// == 0) and sets the flag. Single type: a flying attacker drops the current lock into
		// prevLockOnFly.
		if(isOfMassAttackingBossType()){
			if(mayAttackerList != null){
				int flyEnemiesNumber = 0;
				for (int i = 0; i < mayAttackerList.size(); i++) {
					RangeLockable rangeLockable = (RangeLockable) mayAttackerList.elementAt(i);
					if(rangeLockable instanceof EnemySoldiers 
					   && rangeLockable.isOfFlyType()){
						flyEnemiesNumber++;
					}
				}
				if(flyEnemiesNumber == mayAttackerList.size()){
					isMassPlayerStopedByFlyOnly = true;
					return true;
				}
				isMassPlayerStopedByFlyOnly= false;
			}
		}
		else{
			if(attackerObj != null
			   && attackerObj instanceof EnemySoldiers 
			   && attackerObj.isOfFlyType()){
				prevLockOnFly = attackOnRef;
				attackOnRef = null;
				return true;
			}
		}
		return false;
	}
	@Override
	public int getBombFreezFlyEffectId() {
		return -1;
	}
	@Override
	public int getFireBallTheta() {
		return fireThrowTheta;
	}
	@Override
	public boolean isMilliRange() {
		return false;
	}
	@Override
	public int getFireBallVelo() {
		return fireThrownVelocity;
	}
	@Override
	public void updateHelthAtPowerUseWhenZero() {
		// In the fire power state, health at or below zero becomes 16 * 1024 = 16384, so the hero
		// is kept alive through the power.
		if (characterState == FIRE_HERO_STATE_FIRE_POWER
				&&	characterHelth <= 0) {
			characterHelth = 16 *1024;
		}
	}
	@Override
	public boolean checkPaintOutOfLayeringVector() {
		// The cast relies on currentPowerObj being a PowerFireManFireThrow whenever the state is
		// the fire power state.
		if (characterState == FIRE_HERO_STATE_FIRE_POWER
			&& ((PowerFireManFireThrow)currentPowerObj).powerUsingHeroNotLayered()) {
			return true;
		}
		return false;
	}
	@Override
	public void setSpecificValuesAtRevive() {
	}
	@Override
	public boolean checkPaintOutOfLayeringVectorForRespawn() {
		// In respawn states 7 and 9, drawing stays outside the layering vector until the respawn
		// effect has passed its last time frame.
		if ((characterState == 7
			|| characterState == 9)
				&& respawnEffect != null
				&& respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame()) {
			return true;
		}
		return false;
	}
	


	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Drawing order: paintOtherAtUp, then the win, life-over or per-state drawing (win takes
		// precedence), then paintOther.
		paintOtherAtUp(canvas, paint);

		if (isHeroWin()) {
			paintHeroWin(canvas, paint);
		} else if (isHeroLifeOver()) {
			paintHeroOver(canvas, paint);
		} else {
			switch (characterState) {
			case 1:
				paintCharacterAtMoving(canvas, paint);
				break;
			case 2:
				paintCharacterAtSteady(canvas, paint);
				break;
			case 3:
				paintCharacterAtAttacking(canvas, paint);
				// In the attack state the ball is drawn after the body.
				paintBallEffect(canvas, paint);
				break;
			case 17:
				paintCharacterAtTired(canvas, paint);
				break;
			case 18:
				paintCharacterAtRevive(canvas, paint);
				break;
			case 5:
				paintCharacterAtDie(canvas, paint);
				break;
			case 6:
				paintCharacterAtDie(canvas, paint);
				break;
			case 8:
				// Power states draw only the power effect, not the hero body.
				if (currentPowerObj != null) {
					currentPowerObj.paintPowerEffect(canvas, paint);
				}
				break;
			case 7:
				paintCharacterRespawnEffect(canvas, paint);
				break;
			case 9:
				paintCharacterRespawnEffect(canvas, paint);
				break;
			case FIRE_HERO_STATE_FIRE_POWER:
				if (currentPowerObj != null) {
					currentPowerObj.paintPowerEffect(canvas, paint);
				}
				break;
			}
		}
		paintOther(canvas, paint);
	}

	public void paintCharacterAtDie(Canvas canvas, Paint paint){
		// Drawing stops once the die effect reaches its maximum frame; the zoom is chosen per
		// charType.
		if (killOrHealEffect.getTimeFrameId() < killOrHealEffect
				.getMaximamTimeFrame()) {
			DrawingFactory.drawCharacterEffectAtDie(killOrHealEffect, canvas, _x, _y,
					width, height, false, false, paint, CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);
		}
	}
	
	
	/**
	 * Searches only while nothing is locked: enemies first (same lane, passing conditions, not
	 * ended, in range, not skipped by checkStandByFly), then towers with no lane check. A new lock
	 * returns true at once, so initWepon and checkAndStateAttackStand run on a later call while
	 * the lock is still held. update ignores the result.
	 */
	private boolean checkIsInAttackRangeSingle(Vector enemySoldiersList, Vector towerList, boolean isTouchFinger){
		
		if(attackOnRef == null && !enemySoldiersList.isEmpty()){
			for(int j = 0; j < enemySoldiersList.size(); j++){
				Characters characterListTemp = (Characters) enemySoldiersList.elementAt(j);
				
				if(characterLane.getLaneIndex() == characterListTemp.getCharacterLane().getLaneIndex()
				   && checkCondiBeforeCheckAttackRange(isTouchFinger, characterListTemp)){
					if (!characterListTemp.isEnded() 
							&& checkIsInRangeInOneDirection(characterListTemp.getX(), characterListTemp.getWidth(), characterListTemp.getCollideCheckWidth())) {
						if(!checkStandByFly(characterListTemp)){
							attackOnRef = characterListTemp;
							return true;
						}
					}
				}
			}
		}
		
		if (attackOnRef == null && !towerList.isEmpty()) {
			for (int j = 0; j < towerList.size(); j++) {
				BuildingTowerBase towerObj = (BuildingTowerBase) towerList.elementAt(j);
				if(checkCondiBeforeCheckAttackRange(isTouchFinger, towerObj)){
					if (!towerObj.isEnded() 
							&& checkIsInRangeInOneDirection(towerObj.getX(), towerObj.getWidth(), towerObj.getCollideCheckWidth())) {
						attackOnRef = towerObj;
						return true;
					}
				}	
			}	
		}
		
		if (attackOnRef != null) {
				initWepon();
				checkAndStateAttackStand();				
		}
		
		return false;
	}
	
	/**
	 * Adds every eligible enemy and tower not already listed; the contains checks keep entries
	 * unique across frames. It always returns false, and the weapon setup runs whenever the list
	 * is non-empty.
	 */
	private boolean checkIsInAttackRangeMass(Vector enemySoldiersList, Vector towerList, boolean isTouchFinger){
		
		if(!enemySoldiersList.isEmpty()){
			for(int j = 0; j < enemySoldiersList.size(); j++){
				Characters characterListTemp = (Characters) enemySoldiersList.elementAt(j);
				
				if(characterLane.getLaneIndex() == characterListTemp.getCharacterLane().getLaneIndex()
				   && checkCondiBeforeCheckAttackRange(isTouchFinger, characterListTemp)){
					if (!characterListTemp.isEnded() 
						&& !massAttackRefVect.contains(characterListTemp)
						&& checkIsInRangeInOneDirection(characterListTemp.getX(), characterListTemp.getWidth(), characterListTemp.getCollideCheckWidth())) {
							massAttackRefVect.addElement(characterListTemp);
					}
				}
			}
		}
		
		if (!towerList.isEmpty()) {
			for (int j = 0; j < towerList.size(); j++) {
				BuildingTowerBase towerObj = (BuildingTowerBase) towerList.elementAt(j);
				if(checkCondiBeforeCheckAttackRange(isTouchFinger, towerObj)){
					if (!towerObj.isEnded()
						&& !massAttackRefVect.contains(towerObj)
						&& checkIsInRangeInOneDirection(towerObj.getX(), towerObj.getWidth(), towerObj.getCollideCheckWidth())){
							massAttackRefVect.addElement(towerObj);
					}
				}	
			}	
		}
		
		if (!massAttackRefVect.isEmpty()) {
				initWepon();
				checkAndStateAttackStand();	
		}
		
		return false;
	}
	
	@Override
	public boolean isAnyEnemyInPowerRange(Vector enemyVector){
		// True as soon as any enemy shares the lane, whatever its distance; an empty vector gives
		// false.
		for (int i = 0; i < enemyVector.size(); i++) {
			Characters characterListTemp = (Characters) enemyVector.elementAt(i);
			if (characterLane.getLaneIndex() == characterListTemp
					.getCharacterLane().getLaneIndex()) {
				
				return true;
			}
		}

		return false;
	}
	
	@Override
	public boolean isAnyEnemyInPowerRangeForAllPower(Vector enemyVector){
		for (int i = 0; i < enemyVector.size(); i++) {
			Characters characterListTemp = (Characters) enemyVector.elementAt(i);
			if (characterLane.getLaneIndex() == characterListTemp
					.getCharacterLane().getLaneIndex()) {

				// Unlike isAnyEnemyInPowerRange, a same-lane enemy must also pass the full-width
				// range check.
				if(forfullWidthPowerCheckEnemy(characterListTemp.getX(), characterListTemp.getWidth(), characterListTemp.getCollideCheckWidth())){
					return true;	
				}
			}
		}

		return false;
	}
	
	
	@Override
	public void update(boolean isTouchFinger, Vector refAttackEnemy,
			Vector refEnemyTeamCharacter, Vector refEnemyTeamTower,
			Vector refCollectableItems) {
		
		// Coin pickup and life regain run every frame in every state.
		checkHeroCollisionWithCoins(refCollectableItems);
		
		reIncreaseHeroLife();
		
		// The target search is skipped in both power states, die states 5 and 6, respawn states 7
		// and 9, states 18, 17 and 1, and while heroPowerSavingObj is not empty.
		if(checkNotPowerStateCondi()
		   && characterState != 5 && characterState != 6 && characterState != 7 && characterState != 9
		   && characterState != 18 && characterState != 17 && characterState != 1
		   && heroPowerSavingObj.checkIsEmpty()){
			
			setAttackRangeAtGateOrOther();
			if (isOfMassAttackingBossType()) {
				checkIsInAttackRangeMass(refEnemyTeamCharacter,
						refEnemyTeamTower, isTouchFinger);
			}else{
				checkIsInAttackRangeSingle(refEnemyTeamCharacter,
						refEnemyTeamTower, isTouchFinger);	
			}
		}
		// Runs after the target search and before the state switch, so a state change made here is
		// handled in this same frame.
		CheckPowerPresentSetState(refEnemyTeamCharacter);
		
		switch (characterState) {

		case 1:
		    updateCharacterAtMoving();
			characterMoving(refEnemyTeamCharacter, refEnemyTeamTower);
			break;
		case 2:
			moveHeroWhenStandAndEnemyInLineOfSight(refEnemyTeamCharacter,
					refEnemyTeamTower);
			moveHeroWhenStandAndEnemyInRangeStartFromBack(
					refEnemyTeamCharacter, refEnemyTeamTower);
			updateCharacterAtSteade();
			break;
		case 3:
			// Order within an attack frame: handle damage (may spawn a weapon or return to state
			// 2), play sound, count ball frames, restart the cycle at the effect's end, then
			// update the ball effect and its shape.
			updateCharacterAtAttacking();
			if (isOfMassAttackingBossType()) {
				damagesMassRefCharacter(isTouchFinger, refAttackEnemy);
			} else {
				damagesRefCharacter(isTouchFinger, refAttackEnemy);
			}
			playPlayerAttackSoundByType();
			updateFireBallGenerateCount();
			resetAttackingAnimOrEffect();
			
			updateFireBallEffect();
			
			
			break;
		case 18:
			updateCharacterAtRevive();
			break;
		case 5:
			updateCharacterAtDie();
			break;
		case 8:
			// The power object updates against enemies and towers before
			// removeCurrentPowerAndSetState gets the chance to end the power.
			currentPowerObj.udateAndCheckIsInAttackRange(refEnemyTeamCharacter,
					refEnemyTeamTower);
			removeCurrentPowerAndSetState();
			break;
		case 6:
			updateRespawnCounter();
			updateCharacterAtDie();
			break;
		case 7:
			updateCharacterRespawnEffect();
			break;
		case 9:
			updateCharacterSpawnEffect();
		 	break;
		case FIRE_HERO_STATE_FIRE_POWER:
			updateCharacterAtAttackPower();
			currentPowerObj.udateAndCheckIsInAttackRange(refEnemyTeamCharacter,
					refEnemyTeamTower);
			removeCurrentPowerAndSetState();
			// The refill is checked after the power step and applies only if the state is still
			// the fire power state.
			updateHelthAtPowerUseWhenZero();
			
			break;
		}
		
		// These shared per-frame updates run after the state step, whatever the state.
		updateHealEffect();
		updateBloodSmall();
		updateFireEffect();
		
		bombUpdate();

		currentUpdate();
		callPendingShuffle();
		
		updateArrowEffect();

	}
	
	public void updateCharacterAtAttackPower() {
		// Only casts the power object; no other work is done here.
		PowerFireManFireThrow power = (PowerFireManFireThrow) currentPowerObj;
	}
	
	public void loopAlliesSoundStopAtRelease() {
	}
	/**
	 * Drops targets that fail the attack conditions, have no health, are out of range or are in
	 * another lane, then tries to spawn a weapon. With an empty list, the hero returns to state 2
	 * only after the animation or effect is over.
	 */
	public void damagesMassRefCharacter(boolean isTouchFinger, Vector refAttackEnemy) {
		if (!massAttackRefVect.isEmpty()) {
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable rangeTemp = (RangeLockable) massAttackRefVect.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(isTouchFinger, rangeTemp)){
					if (rangeTemp.getHelth() <= 0) {
						massAttackRefVect.removeElement(rangeTemp);
					}
				}
				if(!checkCondiBeforeCheckAttackRange(isTouchFinger, rangeTemp)){
					massAttackRefVect.removeElement(rangeTemp);
				}
				if (isOutOfAttackRange(rangeTemp) || !checkCharacterInSameLane(rangeTemp) ) {
					massAttackRefVect.removeElement(rangeTemp);
				}
			}
			
			if (isOfType()) {
				callEffectAttackCheck(refAttackEnemy);
			} else {
				callAnimAttackCheck(refAttackEnemy);
			}
		}else if (checkAnimOrEffectOver()) {
			loopAlliesSoundStopAtRelease();
			setCharacterState(2);
		}
	}

	@Override
	public void damagesRefCharacter(boolean isTouchFinger, Vector refAttackEnemy) {
		// Attacks only while the target has health, then clears the lock if the target died, fails
		// the conditions, leaves range or changes lane.
		if (attackOnRef != null) {

			if (checkCondiBeforeCheckAttackRange(isTouchFinger, attackOnRef)) {
				
				if(attackOnRef.getHelth() > 0){
					if (isOfType()) {
						callEffectAttackCheck(refAttackEnemy);
					} else {
						callAnimAttackCheck(refAttackEnemy);
					}
				}
				
				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
				}
				
				
			}
			if (attackOnRef != null) {
				// Failing the attack conditions returns to state 2 at once, without waiting for
				// the animation.
				if(!checkCondiBeforeCheckAttackRange(isTouchFinger, attackOnRef)){
					attackOnRef = null;
					loopAlliesSoundStopAtRelease();
					setCharacterState(2);
				}
			}
			
			if (attackOnRef != null) {
				if (isOutOfAttackRange(attackOnRef)) {
					attackOnRef = null;
				}
			}
			if (attackOnRef != null) {
				if (!checkCharacterInSameLane(attackOnRef)) {
					attackOnRef = null;
				}
			}
			
		}
		
		// Other lost targets return to state 2 only once the current animation or effect has
		// finished.
		if (attackOnRef == null && checkAnimOrEffectOver()) {
			loopAlliesSoundStopAtRelease();
			setCharacterState(2);
		}
	}
	
	public boolean checkSoundPlayingCondi() {
		// Effect path: during ball-making, any frame qualifies if no sound has played yet; in the
		// throw phase only attackingSoundFrame does. Anim path: only animation cycle
		// attackingSoundFrame qualifies.
		if (!isSoundPlayed) {
			if (isOfType()) {
				if (charEffect != null) {
					if (isAttackAnimChanged && charEffect.getTimeFrameId() == attackingSoundFrame) {
						return true;
					} else if (!isAttackAnimChanged) {
						return true;
					}
				}
			} else {
				if (characterAnim != null && characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
					return true;
				}
			}
		}
		return false;
	}
	public void playPlayerAttackSoundByType() {
		if (checkSoundPlayingCondi()) {
			// Only charType 3 plays sound. isSoundPlayed is set even when the throw branch plays
			// nothing because the frame is already past attackingFrame.
			if (charType == 3) {
				isSoundPlayed = true;
				if (!isAttackAnimChanged) {
					SoundController.playFiremanBallGenerationSound();
				} else {
					// The ball-generation sound (id 35) is stopped before the throw sound starts.
					if (SoundManager.getInstance().isPlaying(35)) {
						SoundController.soundStopController(35);
					}
					if (charEffect.getTimeFrameId() < attackingFrame) {
						SoundController.playFiremanAttackSound();
					}
				}
			}
		}
	}
	/**
	 * Example with fireBallGenerationFps 3: the calls with counts 0, 1 and 2 increment it, and the
	 * fourth call sees 3 >= 3 and switches charEffect to the throw effect. The counter is reset
	 * only in resetAttackingAnimOrEffect and reInitAnimAtStateChange.
	 */
	public void updateFireBallGenerateCount() {
		if (!isAttackAnimChanged) {
			if (fireBallGenerateCount >= fireBallGenerationFps) {
				isAttackAnimChanged = true;
				try {
					charEffect = charEffectGroup.createEffect(CharactersPowersValuesManager.FIRE_MAN_ATTACK_FIRE_BALL_EFFECT_ID);
					charEffect.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				fireBallGenerateCount++;
			}
		}
	}
	
	public void updateFireBallEffect() {
		if (fireBallShowCondi()) {
			ballEffect.updateEffect(true);
		}
		
		if (isAttackAnimChanged) {
			// In the throw phase the frame id indexes the per-frame shape array; from frame
			// attackingFrame - 1 on, no lookup happens and the last shape found stays.
			if (charEffect.getTimeFrameId() < attackingFrame -1) {
				fireCollisionRect = EffectUtil.findShape(charEffectGroup, CharactersPowersValuesManager.FIRE_MAN_ATTACK_ANIM_FIRE_COLLISION_RECT_ID_ARRAY[charEffect.getTimeFrameId()]);
			}
		} else {
			fireCollisionRect = EffectUtil.findShape(charEffectGroup, CharactersPowersValuesManager.FIRE_MAN_MAKE_BALL_COLLISION_RECT_ID);
		}
	}
	
	public boolean fireBallShowCondi() {
		// The ball shows for the whole making phase and for throw frames below attackingFrame - 1;
		// e.g. attackingFrame 10 shows it on frames 0 to 8 and the weapon spawns on frame 10.
		return (isAttackAnimChanged && charEffect.getTimeFrameId() < attackingFrame - 1) || !isAttackAnimChanged;
	}
	
	public void paintBallEffect(Canvas canvas, Paint paint) {
		if (fireBallShowCondi()) {
			// Draw position is the hero position plus the offset of the current fire shape.
			DrawingFactory.drawFireBallEffect(ballEffect, canvas, _x + fireCollisionRect.getX(),
					_y + fireCollisionRect.getY(), true, false, paint, 0);
		}
	}
	

	/**
	 * At the effect's last frame, the throw phase returns to ball-making (counter 0, base attack
	 * effect), while the making phase just replays its effect.
	 */
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			if (charEffect != null) {
				if (charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
					if (isAttackAnimChanged) {
						fireBallGenerateCount = 0;
						isAttackAnimChanged = false;
						try {
							charEffect = charEffectGroup.createEffect(attackEffectId);
							charEffect.reset();
						} catch (Exception e) {
						}
						
					}  else {
						// Clearing checkAttacked here lets the next throw spawn a weapon again.
						charEffect.reset();
						checkAttacked = false;
					}	
				}
				
				if (isAttackAnimChanged) {
					// In the throw phase the sound flag is cleared one frame before
					// attackingSoundFrame so the attack sound can play on that frame.
					if (charEffect.getTimeFrameId() == attackingSoundFrame - 1) {
						resetIsSoundPlayedAtEachAttack();
					}
				}
				
				if (!isAttackAnimChanged) {
					// Cleared on every making-phase frame, so playPlayerAttackSoundByType reaches
					// playFiremanBallGenerationSound on each of those frames.
					resetIsSoundPlayedAtEachAttack();
				}
			}
			
		} else {
			resetAttackingAnim();
		}
	}
	public void resetAttackingAnim() {
		if (characterAnim != null
				&& characterAnim.getAnimId() == characterAttackingAnimID
				&& characterAnim.isAnimationOver()) {
			resetIsSoundPlayedAtEachAttack();
			characterAnim.reInit(characterAttackingAnimID);
			checkAttacked = false;
		}
	}
	public void resetIsSoundPlayedAtEachAttack() {
		resetIsSoundPlayed();
	}
	public void resetIsSoundPlayed() {
		isSoundPlayed = false;
	}
	public void callEffectAttackCheck(Vector refAttackEnemy) {
		// A weapon spawns only in the throw phase, on frame attackingFrame, and once per cycle
		// through checkAttacked.
		if (charEffect != null && isAttackAnimChanged){
			if (!checkAttacked
				&& charEffect.getTimeFrameId() == attackingFrame
				) {
				checkAttacked = true;
				isAttacking = true;
				refAttackEnemy.addElement(generateWeapon());
			}
		}
	}
	public boolean checkAnimIdCondi() {
		return characterAnim.getAnimId() == characterAttackingAnimID;
	}
	public void callAnimAttackCheck(Vector refAttackEnemy) {
		// This path also requires isAttackAnimChanged, which only updateFireBallGenerateCount
		// sets.
		if (characterAnim != null && isAttackAnimChanged) {
			if (!checkAttacked
				&& checkAnimIdCondi()
				&& characterAnim.getAnimationCurrentCycle() == attackingFrame) {
				checkAttacked = true;
				isAttacking = true;
				refAttackEnemy.addElement(generateWeapon());
			}
		}
	}
	@Override
	public void reInitAnimAtStateChange(int characterState) {
		// Entering state 3 resets every per-attack field and uses press rect 21; most other states
		// use rect 1 and the fire power uses rect 33.
		switch (characterState) {
		case 3:
			addAtAttackState();
			checkAttacked = false;
			characterGT.getCollisionRect(21, diffStateHeroPressCollisionRectArr, 0);
			resetIsSoundPlayed();
			fireBallGenerateCount = 0;
			isAttackAnimChanged = false;
			// Starts with the ball-making shape so paintBallEffect has a shape before the first
			// updateFireBallEffect.
			fireCollisionRect = EffectUtil.findShape(charEffectGroup, CharactersPowersValuesManager.FIRE_MAN_MAKE_BALL_COLLISION_RECT_ID);
			if (isOfType()) {
				try {
					charEffect = charEffectGroup.createEffect(attackEffectId);
					charEffect.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				characterAnim.reInit(characterAttackingAnimID);
			}
			

			break;
			
		case 17:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			characterAnim.reInit(heroTiredAnimId);
			break;			
		case 18:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			characterAnim.reInit(heroReviveAnimId);
			break;
		case 5:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			loopAlliesSoundStopAtRelease();
			SoundController.playHeroDieSound();
			characterAnim.reInit(characterDieAnimID);
			setHeroDieEffect();
			break;
		case 6:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			loopAlliesSoundStopAtRelease();
			SoundController.playHeroDieSound();
			characterAnim.reInit(characterDieAnimID);
			setHeroDieEffect();
			break;

		case 8:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			break;
		case 7 :
			try {
				respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
				respawnEffect.reset();
				isStartsound = false;
			} catch (Exception e) {
			}
			break;
		case 9 :
			try {
				respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
				respawnEffect.reset();
				isStartsound = false;
			} catch (Exception e) {
			}
			break;
		case 2:
			setSecondHealIsHelpShown();
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			initLineOfSightValues();
			characterAnim.reInit(characterStandingAnimID);
			break;
			
		case 1:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			// Only the left and right directions pick a walking animation; any other direction
			// keeps the current animation.
			if(movingDir == Constant.HERO_MOVING_DIR_LEFT){
				characterAnim.reInit(heroWalkingLefttAnimID);
			}else if(movingDir == Constant.HERO_MOVING_DIR_RIGHT){
				characterAnim.reInit(characterWalkingAnimID);
			}
			
			
			break;
		case FIRE_HERO_STATE_FIRE_POWER:
			characterGT.getCollisionRect(33, diffStateHeroPressCollisionRectArr, 0);
			break;
		default:		
			break;
		}

	}
	
	@Override
	public void setHeroDieEffect(){
		
		// The die effect id is chosen per charType; if creation throws, killOrHealEffect keeps its
		// previous value.
		killOrHealEffectId = CharactersPowersValuesManager.HERO_DIE_EFFECT_ID[charType];
		try {
			killOrHealEffect = charEffectGroup.createEffect(killOrHealEffectId);
			killOrHealEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean checkCondiForDieEffect(){
		// A die effect is started only when none exists, the hero is not healing and the fire
		// power is not active.
		return killOrHealEffect == null && !isHealing && characterState != FIRE_HERO_STATE_FIRE_POWER;
	}
	@Override
	public void playPowerSoundOnce(int soundRes) {
		
	}
	

}
