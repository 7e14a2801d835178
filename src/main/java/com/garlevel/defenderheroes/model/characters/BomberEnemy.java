/*
 * An enemy soldier that walks its lane and locks onto heroes or buildings inside an attack window
 * to its left. It fires a weapon into the caller's weapon vector once per attack cycle. update
 * runs every frame: unless frozen or in an excluded state, it searches for targets, then advances
 * the current state. Targets live in attackOnRef (single mode) or massAttackRefVect (mass mode),
 * chosen by isOfMassAttackingBossType. isOfType picks whether timing and drawing use the effect
 * (charEffect) or the sprite animation (characterAnim). The latches checkAttacked and
 * isSoundPlayed limit firing and the sound flag to once per cycle and are cleared when the cycle
 * ends.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class BomberEnemy extends EnemySoldiers {

	public BomberEnemy() {
		isSpawnBySpawner = false;
	}

	/**
	 * Only ever cleared in this class: on revive, and once its effect is over while throwing.
	 * Other code reads it through bombFreezerThrownEffect(); update's state 13 branch reads it
	 * from the locking character to decide when to resume walking.
	 */
	private OnEarthEffect bombFreezerThrownEffect;
	
	@Override
	public OnEarthEffect bombFreezerThrownEffect() {
		return bombFreezerThrownEffect;
	}

	private int isBombFreezerThrownEffectX;

	@Override
	public int getIsBombFreezerThrownEffectX() {
		return isBombFreezerThrownEffectX;
	}

	private int isBombFreezerThrownEffectY;

	@Override
	public int getIsBombFreezerThrownEffectY() {
		return isBombFreezerThrownEffectY;
	}

	/**
	 * Shares the global hero effect group rather than this enemy's own charEffectGroup.
	 */
	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}
	private int bombFreezFlyEffectId = Constant.BOMBER_ENEMY_BOMB_EFFECT_ID;

	@Override
	public int getBombFreezFlyEffectId() {
		return bombFreezFlyEffectId;
	}

	private int bombFlyStartRectId =Constant.BOMBER_ENEMY_HEIGHT_RECT_ID;

	@Override
	public int getBombFlyStartRectId() {
		return bombFlyStartRectId;
	}

	private int bombTheta=170;

	@Override
	public int getBombTheta() {
		return bombTheta;
	}

	
	private int bomberFlyVelo=Constant.BOMB_UPDATE_VELOCITY;

	@Override
	public int getBomberFlyVelo() {
		return bomberFlyVelo;
	}

	/**
	 * Looks up the shape with id bombFlyStartRectId in this enemy's own effect group and copies
	 * its coordinates into a new Point, so charEffectGroup must already be loaded.
	 */
	@Override
	public Point getBomberStartCollisionRect() {
		EShape shape = EffectUtil.findShape(charEffectGroup, bombFlyStartRectId);
		return new Point(shape.getX(), shape.getY());
	}

	
	
	/**
	 * Returns the inherited collideCheckWidth; other characters pass this into their own range
	 * tests against this enemy.
	 */
	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	/**
	 * Clears the bomb effect and its coordinates so a revived instance does not carry over a
	 * finished effect.
	 */
	@Override
	public void initAtReviveOther() {
		bombFreezerThrownEffect = null;
		isBombFreezerThrownEffectX = 0;
		isBombFreezerThrownEffectY = 0;
	}
	/**
	 * Draws the body with whichever representation was in use before freezing. If the previous
	 * state was 3 (attack), effect-type enemies draw charEffect and others draw characterAnim.
	 * From any other state the animation is drawn.
	 */
	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		if (prevCharacterState == 3) {
			if (isOfType() && charEffect != null) {
				DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
			} else if (!isOfType() && characterAnim != null) {
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
			}
		} else {
			if (characterAnim != null) {
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
			}

		}
	}
	
	/**
	 * Does nothing unless checkIsCharacterThrowingBomb holds. Then, for effect-type enemies, it
	 * releases a bomb effect that reports itself over, so the getter returns null afterwards.
	 */
	public void updatetBombEffect(){
		if(!checkIsCharacterThrowingBomb()){
			return;
			
		}
		if(isOfType()){
			if(bombFreezerThrownEffect != null && bombFreezerThrownEffect.isEffectOver()){
				bombFreezerThrownEffect = null;
				
			}
		}

	}
	/**
	 * Draw order sets layering: feet stun effects and the shadow go under the body, and the health
	 * bar and overlays go on top. States with no case here, such as 12 or 14, draw no body but
	 * still draw every overlay.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
		paintShadowEffect(canvas, paint);

		switch (characterState) {
			case 2:
				paintCharacterAtSteady(canvas, paint);
				break;
			case 1:
				paintCharacterAtMoving(canvas, paint);
				break;
			case 3:
				paintCharacterAtAttacking(canvas, paint);
				break;
			case 5:
				paintCharacterAtDie(canvas, paint);
				break;
			case 10:
				paintKillEffectByCurrent(canvas, paint);
				break;
			case 11:
				paintKillByRunningFire(canvas, paint);
				break;
			case 13:
				paintCharacterFreezed(canvas, paint);
				break;

		}
		paintHelthBar(canvas, paint);
		paintLargeDamageEffect(canvas, paint);
		paintBloodSmall(canvas, paint);
		paintFireEffect(canvas, paint);
		paintAttackingRangeShowing(canvas, paint);
		paintEnemyPressedShowing(canvas, paint);
		paintStunnByStunnerEffect(canvas, paint);
		paintStunnByTowerEffect(canvas, paint);
	}

/**
 * Adds every living target in range that is not already listed, so duplicates are avoided through
 * contains and the list only grows here. Heroes must share this enemy's lane, but buildings are
 * not lane-checked. A PlayerBase uses its gate polygon test instead of the horizontal window.
 * Always returns false; the switch to attacking happens through checkAndStateAttackStand whenever
 * the list is non-empty.
 */
private boolean checkIsInAttackRangeMass(Vector hero, Vector buildingVector, boolean isDefenderPowerActive){
		
		if (!hero.isEmpty()) {

			for (int i = 0; i < hero.size(); i++) {
				Characters character = (Characters) hero.elementAt(i);
				if (characterLane.getLaneIndex() != character.getCharacterLane().getLaneIndex()) {
					continue;
				}
				if (!checkCondiBeforeCheckAttackRange(isDefenderPowerActive, character)) {
					continue;
				}
				if (!(character.isEnded())) {
					if (massAttackRefVect.contains(character)) {
						continue;
					}
				} else {
					continue;
				}
				if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
					massAttackRefVect.addElement(character);
				}
			}
		}
		if(!buildingVector.isEmpty()){
			for (int i = 0; i < buildingVector.size(); i++) {
				BuildingTowerBase towerBase = (BuildingTowerBase) buildingVector.elementAt(i);
				if (!checkCondiBeforeCheckAttackRange(isDefenderPowerActive, towerBase)) {
					continue;
				}
				
				if (!(towerBase.isEnded())) {
					if (massAttackRefVect.contains(towerBase)) {
						continue;
					}
				} else {
					continue;
				}
				
				if(towerBase instanceof PlayerBase){
					if(((PlayerBase) towerBase).checkIsInPolyAreaOfGate(this)){
						massAttackRefVect.addElement(towerBase);
					}
				} else {
					if (checkRangeInOneDirection(towerBase.getX(), (towerBase.getWidth() ), towerBase.getCollideCheckWidth())) {
						massAttackRefVect.addElement(towerBase);
					}
				}
			}
		}
		if(!massAttackRefVect.isEmpty()){
			initWepon();
			checkAndStateAttackStand();
		}
		
		return false;
	}
	/**
	 * Searches only while no target is held, and the first match wins. Heroes in the same lane are
	 * tried before buildings, and a hero is skipped when checkStandByFly reports true. On a lock
	 * it arms the weapon, enters the attack stand and returns true; with no match it returns
	 * false.
	 */
	private boolean checkIsInAttackRangeSingle(Vector hero, Vector buildingVector, boolean isDefenderPowerActive){
		
		if (attackOnRef == null && !hero.isEmpty()) {

			for (int i = 0; i < hero.size(); i++) {
				Characters character = (Characters) hero.elementAt(i);
				if (characterLane.getLaneIndex() != character.getCharacterLane().getLaneIndex()) {
					continue;
				}
				if (!checkCondiBeforeCheckAttackRange(isDefenderPowerActive, character)) {
					continue;
				}
				if (character.isEnded()) {
					continue;
				}
				if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
					if(!checkStandByFly(character)){
						attackOnRef = character;
						initWepon();
						checkAndStateAttackStand();
						return true;
					}
				}
			}
		}
		if(attackOnRef == null && !buildingVector.isEmpty()){
			for (int i = 0; i < buildingVector.size(); i++) {
				BuildingTowerBase towerBase = (BuildingTowerBase) buildingVector.elementAt(i);
				if (!checkCondiBeforeCheckAttackRange(isDefenderPowerActive, towerBase)) {
					continue;
				}
				
				if (towerBase.isEnded()) {
					continue;
				}
				
				if(towerBase instanceof PlayerBase){
					if(((PlayerBase) towerBase).checkIsInPolyAreaOfGate(this)){
						attackOnRef = towerBase;
						initWepon();
						checkAndStateAttackStand();
						return true;
					}
				} else {
					if (checkRangeInOneDirection(towerBase.getX(), (towerBase.getWidth() ), towerBase.getCollideCheckWidth())) {
						attackOnRef = towerBase;
						initWepon();
						checkAndStateAttackStand();
						return true;
					}
				}
			}
		}
		
		return false;
	}
	/**
	 * Target search is skipped while frozen, when
	 * checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame is false, or in states 5, 10, 11, 12, 13
	 * and 14. It still runs in state 3: single search is then a no-op while a target is held, but
	 * mass search keeps adding newcomers.
	 */
	@Override
	public void update(boolean isDefenderPowerActive, Vector weaponVector, Vector heroVector, Vector buildingVector,Vector allySoldier) {
		if(!isFreezedByFreezer){
			if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame() && characterState != 11 && characterState != 10
					&& characterState != 5 
					&& characterState != 12 
					&& characterState != 14
					&& characterState != 13){
				
				if(isOfMassAttackingBossType()){
					checkIsInAttackRangeMass(heroVector, buildingVector, isDefenderPowerActive);
				}else{
					checkIsInAttackRangeSingle(heroVector, buildingVector, isDefenderPowerActive);
				}
			}
		}
		

		switch (characterState) {
			case 1:
				if (!isFreezedByFreezer) {
					updateCharacterAtMoving();
					characterMoving(heroVector, buildingVector);

				}
				break;
			// Order matters. The frame advances first, then damage checks the hitting frame and
			// may spawn a weapon. Only after that does resetAttackingAnimOrEffect clear
			// checkAttacked at the end of the cycle, so each cycle fires at most once.
			case 3:
				if (!isFreezedByFreezer) {
					updateCharacterAtAttacking();
					updatetBombEffect();
					if(isOfMassAttackingBossType()){
						damagesMassRefCharacter(isDefenderPowerActive,weaponVector);
					}else{
						damagesRefCharacter(isDefenderPowerActive, weaponVector);
					}
				
					playEnemyAttackSoundByType();
					resetAttackingAnimOrEffect();
				}
				
				break;
			case 5:
				updateCharacterAtDie();
				break;
			case 2:
				if (!isFreezedByFreezer) {
					updateCharacterAtSteade();
				}
				break;
			case 13:
				// Leaves state 13 for state 1 only once the locking object is a Characters whose
				// health is at or below zero and whose thrown bomb effect has finished.
				if(RefLockedBy != null && RefLockedBy instanceof Characters){
					Characters character = (Characters)RefLockedBy;

					if(character.getHelth()<=0 && character.bombFreezerThrownEffect().isEffectOver()){
						setCharacterState(1);
					}

				}
				break;
		}

		// These timers advance every frame, whatever the state or freeze status.
		updateBasicStunFps();
		updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}

	
	
	
	
	
	
	
	public void loopAlliesSoundStopAtRelease() {
		// this enemy has no looping attack sound to stop
	}

	/**
	 * Returns true at most once per cycle: isSoundPlayed latches and is cleared only by
	 * resetIsSoundPlayed. The effect path compares the effect's time frame id with
	 * attackingSoundFrame. The animation path also requires the attacking animation to be the
	 * current one.
	 */
	public boolean checkSoundPlayingCondi() {
		if (isSoundPlayed) {
			return false;
		}
		if (isOfType()) {
			if (charEffect == null) {
				return false;
			}
			if (charEffect.getTimeFrameId() == attackingSoundFrame) {
				return true;
			}
		} else {
			if (characterAnim == null) {
				return false;
			}
			if (characterAnim.getAnimId() == characterAttackingAnimID) {
				if (characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
					return true;
				}
			}
		}
		return false;
	}
	public void playEnemyAttackSoundByType() {
		if(checkSoundPlayingCondi()){
			isSoundPlayed = true;
		}

	}
	

	/**
	 * Spawns one weapon per attack cycle, on the frame equal to attackingFrame, and appends it to
	 * the caller's vector. checkAttacked blocks repeats until the cycle resets.
	 */
	public void callAnimAttackCheck(Vector weaponVector) {
		if (characterAnim == null || checkAttacked) {
			return;
		}

		if (characterAnim.getAnimId() != characterAttackingAnimID) {
			return;
		}
		
		if (characterAnim.getAnimationCurrentCycle() == attackingFrame) {
			checkAttacked = true;
			isAttacking = true;
			weaponVector.addElement(generateWeapon());
		}
		

	}
	public boolean checkHittingFrame(){
		return charEffect != null && charEffect.getTimeFrameId()==attackingFrame;
	}
	/**
	 * Effect-based twin of callAnimAttackCheck, using the effect's time frame id through
	 * checkHittingFrame.
	 */
	public void callEffectAttackCheck(Vector weaponVector) {
		if (charEffect == null || checkAttacked) {
			return;
		}
	

		if ( checkHittingFrame()) {
			checkAttacked = true;
			isAttacking = true;
			weaponVector.addElement(generateWeapon());
		}
		

	}
	/**
	 * Ends a cycle and rewinds it. For effects this happens when the time frame id reaches the
	 * maximum; for animations, when the attacking animation is over. Clearing checkAttacked and
	 * the sound latch lets the next cycle fire again.
	 */
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				resetIsSoundPlayed();
				charEffect.reset();
				checkAttacked = false;

			}
		} else {
			if (characterAnim == null) {
				return;
			}
			if (characterAnim.getAnimId() == characterAttackingAnimID) {
				if (characterAnim.isAnimationOver()) {
					resetIsSoundPlayed();
					characterAnim.reInit(characterAttackingAnimID);
					checkAttacked = false;
				}
			}

		}
	}

	
	/**
	 * With a target, it fires only while the target's health is above zero. It then drops the
	 * target if it died, left the window or changed lane, and the next single search can pick a
	 * new one. Without a target, it waits for the current animation or effect to finish before
	 * returning to state 1, so a swing is never cut off.
	 */
	@Override
	public void damagesRefCharacter(boolean isDefenderPowerActive,Vector weaponVector) {
		if (attackOnRef != null) {
			if(checkCondiBeforeCheckAttackRange(isDefenderPowerActive, attackOnRef)){
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(weaponVector);
					} else {
						callAnimAttackCheck(weaponVector);
					}

				}
				if(attackOnRef != null && attackOnRef.getHelth()<=0){
					attackOnRef = null;
				}
				
			}
			
			if(attackOnRef != null && !checkCondiBeforeCheckAttackRange(isDefenderPowerActive, attackOnRef)){
				loopAlliesSoundStopAtRelease();
				attackOnRef = null;
				setCharacterState(1);
			}

			if(attackOnRef != null && isOutOfRange((attackOnRef))){
				attackOnRef = null;
			}
			
			if(attackOnRef != null && !checkCharacterInSameLane(attackOnRef)){
				attackOnRef = null;
			}
		} else {
			if(checkAnimOrEffectOver()){
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
			
			
		}
	}



	/**
	 * Prunes dead, out-of-range and other-lane targets before the shared attack check. The mass
	 * mode has one weapon per cycle, not one per target. When the list is empty, it returns to
	 * state 1 once the cycle completes.
	 */
	public void damagesMassRefCharacter(boolean isDefenderPowerActive,Vector weaponVector) {
		if (!massAttackRefVect.isEmpty()) {
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable character = (RangeLockable) massAttackRefVect.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(isDefenderPowerActive, character)){
					if (character.getHelth() <= 0) {
						massAttackRefVect.removeElement(character);
					} 
				}
				
				if(!checkCondiBeforeCheckAttackRange(isDefenderPowerActive, character)){
					massAttackRefVect.removeElement(character);
				}
				
				if(isOutOfRange(character) || !checkCharacterInSameLane(character)){
					massAttackRefVect.removeElement(character);
				}
				
			}
			
			if (isOfType()) {
				callEffectAttackCheck(weaponVector);
			} else {
				callAnimAttackCheck(weaponVector);
			}

		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}

		}
	}
	/**
	 * A null target is never out of range. Otherwise it reuses the one-directional window test
	 * with the target's object coordinates.
	 */
	public boolean isOutOfRange(RangeLockable character){
		if(character != null){
			if(!checkRangeInOneDirection(character.getObjX(), character.getObjWidth(), character.getCollideCheckWidth())){
				return true;
			}
		}
		return false;
	}

	/**
	 * This enemy imposes no extra precondition, so every candidate passes and only range, lane and
	 * health filter targets.
	 */
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean isDefenderPowerActive,RangeLockable character){
		
			return true;
		
	}
	/**
	 * Case 3 clears both latches before a new attack so its first hitting frame can fire. If
	 * creating the effect throws, the trace is printed and the previous charEffect stays in place.
	 * Case 13 releases every attack reference when freezing starts.
	 */
	@Override
	public void reInitAnimAtStateChange(int value) {
		switch (value) {
			case 5:
				loopAlliesSoundStopAtRelease();
				playEnemyDieSoundDebendOnType();
				characterAnim.reInit(characterDieAnimID);
				setEnemyDieEffect();
				break;
			case 2:
				isMovedByDefenderPowerCaller = false;
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterStandingAnimID);
				break;
			case 3:
				checkAttacked = false;
				resetIsSoundPlayed();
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
			case 1:
				setLineAtNormalMove();
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterWalkingAnimID);
				break;
			case 13:

				loopAlliesSoundStopAtRelease();
				onFreezRemoveAllAttackRef();
				
				break;

		}
	}

	
	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}

	@Override
	public void initBaseY(int baseY) {
	}

	/**
	 * Returns false, so finishing a line never puts this enemy into a special state.
	 */
	@Override
	public boolean setSpecialStateAfterLineComplete(Vector hero, Vector buildingVector) {
		return false;
	}

	@Override
	public void setOtherStateThanMove() {
	}

	/**
	 * Overlap test of the target span [characterLeftX, characterLeftX + collideWidth] against
	 * the attack window [_x - attackRange, _x], which lies only to the left of _x. For example,
	 * with _x 500 and attackRange 100 the window is 400..500, so a target at 450 with collide
	 * width 30 spans 450..480 and is in range.
	 */
	public boolean checkRangeInOneDirection(int characterLeftX, int width, int collideWidth) {
		// The right edge uses collideWidth, not width.
		int eX = collideWidth + characterLeftX;
		// The four tests cover any overlap of the two spans, including a target wider than the
		// window. With window 400..500, a target at 380 with collide width 140 spans 380..520.
		// Neither of its edges lies in the window, but 400 lies inside 380..520, so the test
		// returns true.
		if ((eX >= _x - attackRange && eX <= _x) || (characterLeftX >= _x - attackRange && characterLeftX <= _x)
				|| (_x - attackRange >= characterLeftX && _x - attackRange <= eX) || (_x >= characterLeftX && _x <= eX)) {
			return true;
		} else {
			return false;
		}

	}
	/**
	 * Returns -1 here and in the other id, velocity and angle getters below: this enemy has no
	 * rock, stun or fire ball throw, and the matching position getters return null.
	 */
	@Override
	public int getCollisionRectId() {
		return -1;
	}


	@Override
	public boolean isStopForFly(RangeLockable character, Vector weaponVec) {
		return false;
	}
	

	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}

	@Override
	public int getStunEffectId() {
		return -1;
	}

	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	@Override
	public Effect getArrowEffect() {
		return null;
	}

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}
	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}

	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
	}

	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {
		return null;
	}

	@Override
	public int getRockVelo() {
		return -1;
	}
	@Override
	public int getFireBallVelo() {
		return -1;
	}
	@Override
	public int getStunVelo() {
		return -1;
	}
	@Override
	public int getRockTheta() {
		return -1;
	}
	@Override
	public int getStunTheta() {
		return -1;
	}
	/**
	 * Always false for this enemy.
	 */
	public boolean archerAttackFlyCondi(int numberAllys, int archerCount, int theta, RangeLockable enemy) {
		return false;
	}

	@Override
	public int getFireBallTheta() {
		return -1;
	}

	@Override
	public int getArcherThrowY() {
		return -1;
	}
}
