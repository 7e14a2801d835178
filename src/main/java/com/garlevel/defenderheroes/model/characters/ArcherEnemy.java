/*
 * Runs one enemy archer soldier: the constructor builds its arrow effect, picks the arrow layer
 * and sets the collision rectangle, and update and paint are then called each frame. update first
 * looks for targets in the archer's lane, either one locked target in attackOnRef or a list in
 * massAttackRefVect. It then advances the state machine (1 moving, 2 steady, 3 attacking, 5 dying,
 * 13 frozen). While attacking, it adds one weapon per animation or effect cycle to the caller's
 * attacking vector, on the hitting frame. The checkAttacked and isSoundPlayed latches are shared
 * across those calls and cleared when a cycle ends or when reInitAnimAtStateChange enters the
 * attacking state.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class ArcherEnemy extends EnemySoldiers {
	
	private Effect arrowEffect;
	private int collisionRectId;
	private int archerHeight;
	
	
	private EffectLayer arrowEffectLayer;
	private int arrowLayerId;
	
	public ArcherEnemy() {
		// Arrows use the shared arrow update speed, and the throw height is fixed for every
		// archer.
		weaponSpeed = Constant.ARROW_UPDATE_SPEED;
		archerHeight = Constant.ENEMY_ARCHER_ARROW_START_Y;
		
		try {
			// The arrow effect comes from the hero effects group at the archer arrow index; the
			// layer lookup two lines below reads from this effect.
			arrowEffect = Constant.HERO_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.ARCHER_ARROW_EFFECT_INDEX);
		} catch (Exception e) {}
		
		arrowLayerId = Constant.ARCHER_CURRENT_ARROW_LAYER_ID;
		// The arrow layer and the collision rectangle are chosen by the "current" ids in Constant,
		// so every archer built later shares whatever those ids hold at construction time.
		arrowEffectLayer = (EffectLayer) arrowEffect.getEffectLayers().elementAt(arrowLayerId);
		
		collisionRectId = Constant.ENEMY_ARCHER_CURRENT_ARROW_CRECT_ID;
		
		isSpawnBySpawner = false;
	}
	
	@Override
	public int getArcherThrowY() {
		return archerHeight;
	}
	
	@Override
	public Effect getArrowEffect() {
		return arrowEffect;
	}
	
	@Override
	public EffectLayer getArrowEffectLayer() {
		return arrowEffectLayer;
	}
	
	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}

	@Override
	public int getCollisionRectId() {
		return collisionRectId;
	}
	
	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}
	
	/*
	 * paint the archer while it is frozen
	 */
	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		// A frozen archer that was attacking stays in its attack pose: the attack effect when
		// isOfType is true, otherwise the animation. From any other previous state only the
		// animation is drawn.
		if(prevCharacterState == 3) { // was attacking
			if(isOfType() && charEffect != null) {
				DrawingFactory.drawCharacterEffect(charEffect, canvas, this._x,
						_y, width, height, false, false, paint, 0);
				
			} else if(!isOfType() && characterAnim != null)  {
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas,
						this._x, _y, width, height, paint, 0);
			}
		} else {
			if(characterAnim != null ) {
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas,
						this._x, _y, width, height, paint, 0);
			}
		}
	}
	
	/*
	 * paint the archer
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		
		// The at-feet stun effects and the shadow are drawn before the body so the body covers
		// them; the health bar and overlay effects come after, on top.
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
		
		paintShadowEffect( canvas, paint);
		
		switch (characterState) {
		
			case 1: // moving
				paintCharacterAtMoving(canvas, paint);
			break;
			case 2: // steady
				paintCharacterAtSteady(canvas, paint);
			break;
			case 3: // attacking
				paintCharacterAtAttacking(canvas, paint);
			break;
			
			case 5: // dying
				paintCharacterAtDie(canvas, paint);
			break;
			case 11: // killed by running fire
				paintKillByRunningFire( canvas,  paint);
			break;
			case 10: // killed by current
				paintKillEffectByCurrent(canvas, paint);
			break;
			case 13: // frozen
				paintCharacterFreezed(canvas, paint);
				break;
		default:
			break;
		}
		paintHelthBar(canvas, paint);
		paintLargeDamageEffect(canvas, paint);
		paintBloodSmall( canvas,  paint);
		paintFireEffect( canvas,  paint);

		paintAttackingRangeShowing( canvas,  paint);
		paintEnemyPressedShowing( canvas,  paint);
		paintStunnByStunnerEffect(canvas, paint);
		paintStunnByTowerEffect( canvas,  paint);
		
		
	}
	
	
	/**
	 * Adds to massAttackRefVect every character in the same lane and every tower that is not
	 * ended, not already listed and within reach; the check against the list keeps one entry per
	 * object across frames. For a PlayerBase, reach means being inside its gate polygon rather
	 * than the horizontal range. The result is always false; the effect lies in the list and the
	 * switch to attacking.
	 */
	private boolean checkIsInAttackRangeMass(Vector enemyArmyVect, Vector enemyTowerRef, boolean isCharInPolaPlaying) {
		if (!enemyArmyVect.isEmpty()) {
			for(int i = 0; i < enemyArmyVect.size(); i++) {
				Characters character = (Characters) enemyArmyVect.elementAt(i);
				if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(isCharInPolaPlaying, character)) {
						if (!character.isEnded() && !massAttackRefVect.contains(character)) {
							if (checkRangeInOneDirection(character.getX(),
									character.getWidth(),
									character.getCollideCheckWidth())) {
								massAttackRefVect.addElement(character);
								continue;
							}
						}
					}
				}
			}
		} 
		if (!enemyTowerRef.isEmpty()) {
			for(int j = 0; j < enemyTowerRef.size(); j++) { 
				BuildingTowerBase buildingTower = (BuildingTowerBase) enemyTowerRef.elementAt(j);
				if (checkCondiBeforeCheckAttackRange(isCharInPolaPlaying,
						buildingTower)) {
					if (!buildingTower.isEnded() && !massAttackRefVect.contains(buildingTower)) {
						if (buildingTower instanceof PlayerBase) {
							if (((PlayerBase)buildingTower).checkIsInPolyAreaOfGate(this)) {
								massAttackRefVect.addElement(buildingTower);
							}
						} else {
							if (checkRangeInOneDirection(buildingTower.getX(),
									buildingTower.getWidth(),
									buildingTower.getCollideCheckWidth())) {
								massAttackRefVect.addElement(buildingTower);
							}
						}
						
					}
						
				}
			}
		}
			
			
		// The weapon is set up and the attack stance taken only when at least one target was
		// collected.
		if (!this.massAttackRefVect.isEmpty()) {
			
			initWepon();
			checkAndStateAttackStand();
		}
		
		return false;
	}
	
	
	
	/**
	 * Locks onto the first match: characters are searched before towers, and towers are only
	 * searched when no character was chosen. A character for which checkStandByFly returns true is
	 * skipped so a later one can be picked. Returns true once a target is locked; with a target
	 * already held, nothing is searched.
	 */
	private boolean checkIsInAttackRangeSingle(Vector enemyArmyVect, Vector enemyTowerRef, boolean isCharInPolaPlaying) {
		
		
		if (attackOnRef == null && !enemyArmyVect.isEmpty()) {
			
			for(int i = 0; i < enemyArmyVect.size(); i++) {
				Characters character = (Characters) enemyArmyVect.elementAt(i);
				if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
					
					if (checkCondiBeforeCheckAttackRange(isCharInPolaPlaying, character)) {
						if (!character.isEnded()) {
							if (checkRangeInOneDirection(character.getX(),
									character.getWidth(),
									character.getCollideCheckWidth())) {
								
									
								if (checkStandByFly(character)) {
									continue;
								} else {
									attackOnRef = character;
									initWepon();
									checkAndStateAttackStand();
									return true;
								}
									
							}
						}
					}
				}
			}
		} 
		
		
		
		if (attackOnRef == null && !enemyTowerRef.isEmpty()) {
			for(int j = 0; j < enemyTowerRef.size(); j++) { 
				BuildingTowerBase buildingTower = (BuildingTowerBase) enemyTowerRef.elementAt(j);
				if (checkCondiBeforeCheckAttackRange(isCharInPolaPlaying,
						buildingTower)) {
					if (!buildingTower.isEnded()) {
						if (buildingTower instanceof PlayerBase) {
							if (((PlayerBase)buildingTower).checkIsInPolyAreaOfGate(this)) {
								attackOnRef = buildingTower;
								initWepon();
								checkAndStateAttackStand();
								return true;
							}
						} else {
							if (checkRangeInOneDirection(buildingTower.getX(),
									buildingTower.getWidth(),
									buildingTower.getCollideCheckWidth())) {
								attackOnRef = buildingTower;
								initWepon();
								checkAndStateAttackStand();
								return true;
							}
						}
					}
						
				}
			}
		}
		
		
		return false;
	}
	
	/*
	 * update the animation as well as effect
	 */
	@Override
	public void update(boolean isCharInPolaPlaying, Vector attackingRef, Vector enemyArmyVect, Vector enemyTowerRef, Vector bossRef) {
		// Targets are searched only when the archer is not frozen by a freezer, the move-with-line
		// check allows it, and it is not in states 5, 10, 11, 12, 13 or 14. Dying, killed and
		// frozen archers therefore never pick up new targets.
		if (!isFreezedByFreezer && checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame() && characterState != 11 &&
				characterState != 10 && characterState != 5 &&
				characterState != 12 && characterState != 14 && characterState != 13) {
			if (isOfMassAttackingBossType()) {
				checkIsInAttackRangeMass(enemyArmyVect, enemyTowerRef, isCharInPolaPlaying);
			} else {
				checkIsInAttackRangeSingle(enemyArmyVect, enemyTowerRef, isCharInPolaPlaying);
			}
		}
		
		switch (characterState) {
			
			case 1: // moving
				if (!isFreezedByFreezer) {
					updateCharacterAtMoving();
					characterMoving(enemyArmyVect, enemyTowerRef);
				}
			break;
			case 2: // steady
				if (!isFreezedByFreezer) {
					updateCharacterAtSteade();
				}
			break;
			case 3: // attacking
				if (!isFreezedByFreezer) {
					updateCharacterAtAttacking();
					
					
					// Mass-attacking archers damage their collected list; others damage only
					// attackOnRef.
					if (isOfMassAttackingBossType()) {
						damagesMassRefCharacter(isCharInPolaPlaying, attackingRef);
					} else {
						damagesRefCharacter(isCharInPolaPlaying, attackingRef);
					}
					
					playEnemyAttackSoundByType();
					/*
					 * this is same method which is used to over the attacking animation wether it may be alt anim/main anim whatever
					 */
					resetAttackingAnimOrEffect();
				}
				
			break;
			case 5: // dying
				updateCharacterAtDie();
			break;
			case 13: // frozen
				// A frozen archer walks again (state 1) only after the character that froze it has
				// no health left and that character's thrown freeze effect is over.
				if (RefLockedBy != null && RefLockedBy instanceof Characters) {
					Characters freezer = (Characters) RefLockedBy;
					if (freezer.getHelth() <= 0 && freezer.bombFreezerThrownEffect().isEffectOver()) {
						setCharacterState(1);
					}
				}
				
			break;
		}
		
		/*
		 * update the stun time
		 */
		updateBasicStunFps();
		
		/*
		 * update damage Effect
		 */
		updateDamageEffectOnCondi();
		
		updateBloodSmall();

		updateFireEffect();
	}
	
	
	
	public void loopAlliesSoundStopAtRelease() {
	}
	
	/**
	 * True at most once per attack cycle, on the frame set by attackingSoundFrame. With an effect,
	 * only the effect frame is checked; with an animation, the animation must also be the
	 * attacking one.
	 */
	public boolean checkSoundPlayingCondi() {
		if (!isSoundPlayed) {
			if(isOfType() ) {
				if( charEffect != null && charEffect.getTimeFrameId() == this.attackingSoundFrame ) {
					return true;
				}
			} else  {
				if( characterAnim != null &&	characterAnim.getAnimId() == this.characterAttackingAnimID  &&
						characterAnim.getAnimationCurrentCycle() == this.attackingSoundFrame) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Only sets isSoundPlayed, so the condition above does not repeat within the cycle; no sound
	 * is started here.
	 */
	public void playEnemyAttackSoundByType() {
				
		if (checkSoundPlayingCondi()) {
				isSoundPlayed = true;
		}
	}
	
	public void  callAnimAttackCheck(Vector attackingRefChar){
		// Fires on the attackingFrame cycle of the attacking animation. checkAttacked keeps the
		// frame from adding a second weapon if it is seen on more than one update.
		if(characterAnim != null && !checkAttacked && characterAnim.getAnimId() == this.characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == this.attackingFrame) {
			checkAttacked = true;
			isAttacking = true;
			attackingRefChar.addElement(generateWeapon());
		} 
	}
	
	public boolean checkHittingFrame() {
		return charEffect != null && charEffect.getTimeFrameId() == this.attackingFrame;
	}
	
	public void callEffectAttackCheck(Vector attackingRefChar){
		if( charEffect != null && !checkAttacked && checkHittingFrame() ) {
			checkAttacked = true;
			isAttacking = true;
			attackingRefChar.addElement(generateWeapon());
		}
	}
	
	
	public void resetAttackingAnimOrEffect() {
		if(isOfType() ) {
			// An effect counts as finished when its time frame reaches the maximum. An animation
			// counts as finished when the attacking animation reports itself over; it is then
			// restarted with the same id.
			if( charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame() ) {
				resetIsSoundPlayed();
				charEffect.reset();
				checkAttacked = false;
			}
		} else  {
			if( characterAnim != null &&	characterAnim.getAnimId() == this.characterAttackingAnimID && characterAnim.isAnimationOver()) {
				resetIsSoundPlayed();
				characterAnim.reInit(this.characterAttackingAnimID);
				checkAttacked = false;
			}
		}
	}
	
	
	@Override
	public void damagesRefCharacter(boolean isCharInPolaPlaying, Vector attackingRefChar ) {
		// In this class checkCondiBeforeCheckAttackRange always returns true, so the target is
		// released only for zero health, being out of range or leaving the lane. Releasing it does
		// not stop the attack straight away: the next update takes the else branch, which waits
		// for the current animation or effect to end before moving again.
		if (attackOnRef != null ) {
			if (checkCondiBeforeCheckAttackRange(isCharInPolaPlaying, attackOnRef)) {
				if(attackOnRef.getHelth() > 0) {
					if(isOfType()) {
						callEffectAttackCheck(attackingRefChar);
					} else {
						callAnimAttackCheck(attackingRefChar);
					}
				}
				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
				}
			}
			if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(isCharInPolaPlaying, attackOnRef )) {
				loopAlliesSoundStopAtRelease();
				attackOnRef = null;
				setCharacterState(1);
			}
			
			if (attackOnRef != null && isOutOfRange(attackOnRef)) {
				attackOnRef = null;
			} 
			
			if (attackOnRef != null && !checkCharacterInSameLane(attackOnRef)) {
				attackOnRef = null;
			}
			
		} else {
			if(checkAnimOrEffectOver()){
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}
	}
	
	
	
	
	public void damagesMassRefCharacter(boolean isCharInPolaPlaying, Vector attackingRefChar) {
		
		// The one generate-weapon call per cycle below serves the whole list, not each target.
		if (!this.massAttackRefVect.isEmpty()) {
			for(int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable object = (RangeLockable) massAttackRefVect.elementAt(i);
				
				if (checkCondiBeforeCheckAttackRange(isCharInPolaPlaying, object)) {
					// Entries with health at or below zero, outside the range or in another lane
					// are removed from the list.
					if(object.getHelth() <= 0){
						massAttackRefVect.removeElement(object);
					}
				}
				if (!checkCondiBeforeCheckAttackRange(isCharInPolaPlaying, object)) {
					massAttackRefVect.removeElement(object);
				}
				if (isOutOfRange(object) || !checkCharacterInSameLane(object)) {
					massAttackRefVect.removeElement(object);
				}
			}
			if(isOfType()) {
				callEffectAttackCheck(attackingRefChar);
			} else {
				callAnimAttackCheck(attackingRefChar);
			}
			
		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}
	}
	
	
	/**
	 * A null source is never out of range. Otherwise this is the negation of the overlap test
	 * below, using the object's own position and collide width.
	 */
	public boolean isOutOfRange(RangeLockable srcObject) {
		return srcObject != null && 
				!checkRangeInOneDirection(srcObject.getObjX(),
						srcObject.getObjWidth(),
						srcObject.getCollideCheckWidth());
	}
	
	
	
	@Override
	public void reInitAnimAtStateChange(int currentState) {
		switch (currentState) {
		case 1: // moving
			setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(this.characterWalkingAnimID);
			break;
		case 2: // steady
			isMovedByDefenderPowerCaller = false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(this.characterStandingAnimID);
			break;
		// Entering the attack clears both latches so the first cycle can fire and sound. With an
		// effect, a new one is created from charEffectGroup at attackEffectId; with an animation,
		// the attacking animation is restarted.
		case 3: // attacking
			checkAttacked = false;
			resetIsSoundPlayed();
			
			if(isOfType()   ) {
				
				try {
					
					charEffect = charEffectGroup.createEffect(attackEffectId);
					charEffect.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				characterAnim.reInit(this.characterAttackingAnimID);
			}
			break;
		case 5: // dying
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			characterAnim.reInit(this.characterDieAnimID);
			setEnemyDieEffect();
			break;
		// Freezing drops every attack reference, so targets are searched again from scratch once
		// the archer walks.
		case 13: // frozen
			loopAlliesSoundStopAtRelease();
			onFreezRemoveAllAttackRef();
			break;
		}
	}

	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}
	
	
	
	public boolean checkRangeInOneDirection(int coordX, int width,
			int collideCheckWidth) {
				// Treats reach as the span from _x minus attackRange up to _x, to the archer's
				// left, and the target as the span from coordX to coordX plus collideCheckWidth.
				// The result is true when either end of one span lies inside the other, that is,
				// when they overlap. Example: _x 300 and range 100 give 200 to 300. A target at
				// 150 with width 60 spans 150 to 210; 210 is inside, so true. A target at 100 with
				// width 50 spans 100 to 150, which does not overlap, so false.
				return ((( (coordX + collideCheckWidth) >= (this._x - attackRange) ) && ((coordX + collideCheckWidth) <= this._x ) ) ||
						(( (coordX) >= (this._x - attackRange) ) && ((coordX) <= this._x ) )) 
						
						||
						(( (this._x - attackRange ) >= coordX  ) && (((this._x - attackRange )) <= ( coordX + collideCheckWidth ) ) ) 
						||
						(( this._x  >= coordX  ) && ((this._x) <= ( coordX + collideCheckWidth ) ) ) ;
	}
	
	
	public boolean archerAttackFlyCondi(int coordX, int width,
			int collideCheckWidth,
			RangeLockable charObject) {
		// Always false for this class, whatever the arguments.
		return false;
	}
	
	@Override
	public void initAtReviveOther() {
		
	}
	
	@Override
	public void initBaseY(int baseY) {
	}
	
	// Not useful for archerEnemy
	@Override
	public int getStunEffectId() {
		return -1;
	}
	@Override
	public int getCollisionRectOfStunThrowPosition()[] {
		return null;
	}
	@Override
	public int getStunVelo() {
		return -1;
	}
	@Override
	public int getStunTheta() {
		return -1;
	}
	@Override
	public OnEarthEffect bombFreezerThrownEffect() {
		return null;
	}
	@Override
	public int getIsBombFreezerThrownEffectX() {
		return -1;
	}
	@Override
	public int getIsBombFreezerThrownEffectY() {
		return -1;
	}
	/**
	 * Always true, so none of the range searches or damage checks above filter targets on this
	 * condition.
	 */
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean isCharInPolaPlaying,
			RangeLockable enemyObject) {
		return true;
	}

	@Override
	public void setOtherStateThanMove() {
		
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
	public int getRockTheta() {
		return -1;
	}
	@Override
	public int getFireBallTheta() {
		return -1;
	}
	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}
	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {
		return null;
	}
	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}
	@Override
	public int getBombTheta() {
		return -1;
	}
	@Override
	public int getBomberFlyVelo() {
		return -1;
	}
	@Override
	public int getBombFlyStartRectId() {
		return -1;
	}
	@Override
	public int getBombFreezFlyEffectId() {
		return -1;
	}
	
	
	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}
	
	@Override
	public boolean isStopForFly(RangeLockable charObject, Vector charObjectVect) {
		// Always false, so this archer never stops for flying objects through this check.
		return false;
	}
	
	@Override
	public boolean setSpecialStateAfterLineComplete(Vector attackAbleCharacter, Vector towerRef) {
		return false;
	}
	
	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

}
