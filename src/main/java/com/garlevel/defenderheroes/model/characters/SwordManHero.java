/*
 * Drives a sword-wielding hero through a numbered state machine, one call of update per frame.
 * update first looks for targets, then lets CheckPowerPresentSetState change the state, then runs
 * the work for the current state and the shared effect updates. While in attack state 3, the
 * damage methods add a weapon to attackingVect on fixed animation or effect frames. The flags
 * checkAttacked and isSoundPlayed make each strike and each sword sound fire once per frame
 * window. The resetAttackingAnim methods clear these flags again. Targets live in attackOnRef for
 * single attackers and in massAttackRefVect for mass attackers. reInitAnimAtStateChange sets the
 * animation and the press rectangle for each state, and paint draws by the same state codes.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.PowerSwordManFastAttack;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * The throw, bomb, rock, stun and fireball hooks here return -1 or null. Only the close-range
 * attack logic does real work.
 */
public class SwordManHero extends Hero {

	/**
	 * State code for this hero's power. update, paint and the condition checks handle it next to
	 * the generic power state 8.
	 */
	public static final int SWORD_HERO_STATE_ATTACK_POWER = 19;
	

	@Override
	public void setStateByPowerType(int heroStateByPowerType) {
		// Only power type 0 maps to a state. Any other value leaves characterState unchanged.
		switch (heroStateByPowerType) {
			case 0:
				setCharacterState(SWORD_HERO_STATE_ATTACK_POWER);
				break;
		}
	}

	@Override
	public boolean isShufflePending() {
		
		return characterState == 3 || characterState == SWORD_HERO_STATE_ATTACK_POWER;
	}
	
	@Override
	public int getCollideCheckWidth() {
		// For isOfType heroes the stored width is returned as it is and never recomputed here.
		if (!isOfType()) {
			// The width grows only in state 3 while the attack animation plays. In state 3 with
			// another animation it keeps its last value. Any other case, including a null
			// animation, falls back to the initial width.
			if (characterAnim != null && characterState == 3) {
				if (characterAnim.getAnimId() == characterAttackingAnimID) {
					collideCheckWidth = initialCollideCheckWidth + CharactersPowersValuesManager.SWORDMAN_COLLIDE_WIDTH_AT_ATTACK_ANIM;
				}

			} else {
				collideCheckWidth = initialCollideCheckWidth;
			}
		}
		return collideCheckWidth;
	}

	@Override
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}

	@Override
	public Effect getArrowEffect() {
		return null;
	}

	@Override
	public int getBombTheta() {
		return -1;
	}

	@Override
	public int getStunTheta() {
		return -1;
	}

	@Override
	public int getBombFlyStartRectId() {
		return -1;
	}

	@Override
	public int getCollisionRectId() {
		return -1;
	}

	@Override
	public int getRockTheta() {
		return -1;
	}

	@Override
	public int getRockVelo() {
		return -1;
	}

	@Override
	public int getBombFreezFlyEffectId() {
		return -1;
	}

	@Override
	public boolean checkCondiForDieEffect() {

		// The die effect is allowed only with no kill or heal effect, no healing and no sword
		// power running.
		if (killOrHealEffect == null && !isHealing && characterState != SWORD_HERO_STATE_ATTACK_POWER) {
			return true;
		}
		return false;
	}

	@Override
	public void reInitAnimAtStateChange(int state) {

		switch (state) {
		case 1: {
			// Most states refresh the press rectangle from collision rect 1. Attack state 3 uses
			// rect 21 instead, so the tappable area changes while attacking.
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			
			// A movingDir other than left or right leaves the current animation running.
			if(movingDir == Constant.HERO_MOVING_DIR_LEFT){
				characterAnim.reInit(heroWalkingLefttAnimID);
			} else if(movingDir == Constant.HERO_MOVING_DIR_RIGHT){
				characterAnim.reInit(characterWalkingAnimID);
			}
		}
			break;
			
		case 2:{
			setSecondHealIsHelpShown();
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			initLineOfSightValues();
			characterAnim.reInit(characterStandingAnimID);
		}
		break;
			
			
		case 3: {
			addAtAttackState();
			// Clearing checkAttacked arms the first strike of the new attack, so the attack check
			// can add a weapon.
			checkAttacked = false;
			characterGT.getCollisionRect(21, diffStateHeroPressCollisionRectArr, 0);
			resetIsSoundPlayed();
				if (isOfType()) {
					// If effect creation fails, the trace is printed and charEffect keeps its
					// previous value.
					try {
						charEffect = charEffectGroup.createEffect(attackEffectId);
						charEffect.reset();
					} catch (Exception e) {

						e.printStackTrace();
					}
				} else {
					characterAnim.reInit(characterAttackingAnimID);
				}
		}
			break;

		case 5:{
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			loopAlliesSoundStopAtRelease();
			SoundController.playHeroDieSound();
			characterAnim.reInit(characterDieAnimID);
			setHeroDieEffect();
		}
			break;
			
		case 6:{
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			loopAlliesSoundStopAtRelease();
			SoundController.playHeroDieSound();
			characterAnim.reInit(characterDieAnimID);
			setHeroDieEffect();
		}
			break;
			
		case 7:
			// Any failure is swallowed, leaving respawnEffect as it was.
			// checkPaintOutOfLayeringVectorForRespawn then checks it for null.
			try {
				respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
				respawnEffect.reset();
				isStartsound = false;
				
			} catch (Exception e) {
				
			}
			break;
		case 8: {
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
		}
			break;
		case 9:
			try {
				respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
				respawnEffect.reset();
				isStartsound = false;
				
			} catch (Exception e) {
				
			}
			break;
			
		case SWORD_HERO_STATE_ATTACK_POWER:{
			// Only the press rectangle is reset. Drawing in this state is done by currentPowerObj
			// in paint.
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
		}
			break;
		case 17:{
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			characterAnim.reInit(heroTiredAnimId);
		}
			break;
		case 18:{
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			characterAnim.reInit(heroReviveAnimId);
		}
			break;
		}

	}
	
	@Override
	public void updateHelthAtPowerUseWhenZero() {
		if (characterState == SWORD_HERO_STATE_ATTACK_POWER && characterHelth <= 0) {
			// While the sword power runs, health that reaches zero or below is set back to 16384,
			// so the hero cannot fall to zero during it.
			characterHelth = 16384L;
		}
	}
	
	@Override
	public boolean checkNotPowerStateCondi() {
		return characterState != 8 && characterState != SWORD_HERO_STATE_ATTACK_POWER;
	}
	
	@Override
	public boolean isStopForFly(RangeLockable atObj, Vector rangeAttackVect) {

		// Mass attackers stop only when every range target is a flying EnemySoldiers. For example,
		// with 3 targets of which 2 fly, flyCount is 2, not 3, so this returns false. An empty
		// vector gives 0 == 0 and returns true.
		if (isOfMassAttackingBossType()) {
			if (rangeAttackVect != null) {
				int flyCount = 0;
				for (int i = 0; i < rangeAttackVect.size(); i++) {
					RangeLockable rangeLockable = (RangeLockable) rangeAttackVect.elementAt(i);
					if (rangeLockable instanceof EnemySoldiers && rangeLockable.isOfFlyType()) {
						flyCount++;
					}
				}
				if (flyCount == rangeAttackVect.size()) {
					isMassPlayerStopedByFlyOnly = true;
					return true;
				} else {
					isMassPlayerStopedByFlyOnly = false;
				}
			}
		} else {
			// A single attacker drops a flying target, keeping it in prevLockOnFly.
			if (atObj != null && atObj instanceof EnemySoldiers && atObj.isOfFlyType()) {
				prevLockOnFly = attackOnRef;
				attackOnRef = null;
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean checkPaintOutOfLayeringVector() {
		if (characterState == SWORD_HERO_STATE_ATTACK_POWER) {
			// In state 19, currentPowerObj must be a PowerSwordManFastAttack, or the cast throws
			// ClassCastException.
			if (((PowerSwordManFastAttack) currentPowerObj).heroPowerUseNotLayer()) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
	
	@Override
	public boolean checkPaintOutOfLayeringVectorForRespawn() {
		
		if ((characterState == 7 || characterState == 9) && respawnEffect != null) {
			// The hero is painted outside the layering only until the respawn effect passes its
			// last time frame.
			return (respawnEffect != null) && respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame();
		}
		return false;
	}
	
	@Override
	public void initOtherAfterCharInit() {
		characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
	}
	
	@Override
	public boolean isCharacterPressed(int x, int y) {
		
		// The x coordinate is shifted by the camera, but y is not. For example, _x 500, rect
		// offset -20 and camX 300 give a left edge of 180 on screen.
		if (Util.isInRect(_x+diffStateHeroPressCollisionRectArr[0]-Constant.CAMERA.getCamX(), _y+diffStateHeroPressCollisionRectArr[1],
				diffStateHeroPressCollisionRectArr[2], diffStateHeroPressCollisionRectArr[3], x, y)) {
			return true;
		}

		return false;
	}
	
	@Override
	public void paint(Canvas g, Paint p) {
		
		// paintOtherAtUp draws first and paintOther draws last, so paintOther appears on top. A
		// win takes precedence over a lost life, and both take precedence over the state drawing.
		paintOtherAtUp(g, p);
		
		if (isHeroWin()) {
			paintHeroWin(g, p);
		} else {
			if(isHeroLifeOver()){
				paintHeroOver(g, p);
			}else{
				switch (characterState) {
				case 1:
					paintCharacterAtMoving(g, p);
					break;
				case 2:
					paintCharacterAtSteady(g, p);
					break;
				case 3:
					paintCharacterAtAttacking(g, p);
					break;
				case 5:
					paintCharacterAtDie(g, p);
					break;
				case 6:
					paintCharacterAtDie(g, p);
					break;
				case 7:
					paintCharacterRespawnEffect(g, p);
					break;
				case 8:
					if (currentPowerObj != null) {
						currentPowerObj.paintPowerEffect(g, p);
					}
					break;
					
				case 9:
					paintCharacterRespawnEffect(g, p);
					break;
					
				case SWORD_HERO_STATE_ATTACK_POWER:
					if (currentPowerObj != null) {
						currentPowerObj.paintPowerEffect(g, p);
					}
					break;
				case 18:
					paintCharacterAtRevive(g, p);
					break;
				case 17:
					paintCharacterAtTired(g, p);
					break;
				}
			}
		}

		paintOther(g, p);
	}
	
	
	public void paintCharacterAtDie(Canvas g, Paint p) {
		// killOrHealEffect must be non-null here. The strict less-than stops drawing once the
		// effect reaches its maximum frame.
		if (killOrHealEffect.getTimeFrameId() < killOrHealEffect.getMaximamTimeFrame()) {
			DrawingFactory.drawCharacterEffectAtDie(killOrHealEffect, g, _x, _y - height, width, height, false, false, p,
					CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);
		}
	}
	

	@Override
	public void update(boolean isStoryMode, Vector attackingVect, Vector enemySoldiersVect, Vector buildingTowerVect, Vector nationalityVect) {

		// Coin pickup and life regain run every frame before any state logic.
		checkHeroCollisionWithCoins(nationalityVect);
		reIncreaseHeroLife();
		if (checkNotPowerStateCondi()) {
			
			// The target search is skipped in the power states and in states 1, 5, 6, 7, 9, 17 and
			// 18, and also while heroPowerSavingObj holds anything. This leaves states 2, 3 and
			// any unlisted code.
			if (characterState != 5 && characterState != 6 && characterState != 7 && characterState != 9 && characterState != 18 && characterState != 17
					&& characterState != 1 && heroPowerSavingObj.checkIsEmpty()) {
				
				setAttackRangeAtGateOrOther();
				if (isOfMassAttackingBossType()) {
					checkIsInAttackRangeMass(enemySoldiersVect, buildingTowerVect, isStoryMode);
				} else {
					checkIsInAttackRangeSingle(enemySoldiersVect, buildingTowerVect, isStoryMode);
				}
			}
		}
		// This runs after the target search, so a power can replace the attack state the search
		// just set.
		CheckPowerPresentSetState(enemySoldiersVect);

		switch (characterState) {
		case 1:
			updateCharacterAtMoving();
			characterMoving(enemySoldiersVect, buildingTowerVect);
			break;
		case 2:
			moveHeroWhenStandAndEnemyInLineOfSight(enemySoldiersVect, buildingTowerVect);
			moveHeroWhenStandAndEnemyInRangeStartFromBack(enemySoldiersVect, buildingTowerVect);
			updateCharacterAtSteade();
			break;
		case 3:
			updateCharacterAtAttacking();
			if (isOfMassAttackingBossType()) {
				damagesMassRefCharacter(isStoryMode, attackingVect);
			} else {
				damagesRefCharacter(isStoryMode, attackingVect);
			}
			playPlayerAttackSoundByType();
			resetAttackingAnimOrEffect();
			break;

		case 5:
			updateCharacterAtDie();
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
			
		case 8:
			// currentPowerObj must be non-null in states 8 and 19, since it is dereferenced
			// without a check.
			currentPowerObj.udateAndCheckIsInAttackRange(enemySoldiersVect, buildingTowerVect);
			removeCurrentPowerAndSetState();
			break;
			
		case SWORD_HERO_STATE_ATTACK_POWER:
			updateCharacterAtAttackPower();
			currentPowerObj.udateAndCheckIsInAttackRange(enemySoldiersVect, buildingTowerVect);
			removeCurrentPowerAndSetState();
			// The health floor runs after the power's own update and possible removal, within the
			// same frame.
			updateHelthAtPowerUseWhenZero();
			break;
		case 18:
			updateCharacterAtRevive();
			break;
		// State 17 has no per-frame work here. Only the shared updates below run.
		case 17:
			break;
		}
		// These effect and shuffle updates run every frame, whatever the state.
		updateHealEffect();
		updateBloodSmall();
		updateFireEffect();
		bombUpdate();
		currentUpdate();
		callPendingShuffle();
		updateArrowEffect();
	}
	
	public void updateCharacterAtAttackPower() {
		// This only casts currentPowerObj, so a power of another type throws ClassCastException
		// here.
		PowerSwordManFastAttack power = (PowerSwordManFastAttack)currentPowerObj;
	}
	
	
	
	
	
	public boolean checkSoundPlayingCondi() {
		// Effect heroes sound once on attackingSoundFrame. Animation heroes sound on
		// attackingSoundFrame or on the second sound frame. For example, with sound frames 2 and
		// 6, the sound plays at 2, the flag clears at 5 and the sound plays again at 6.
		if (!isSoundPlayed) {
			if (isOfType()) {
				if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame ) {
					return true;
				}
			} else {
				if (characterAnim != null) {
					if (characterAnim.getAnimationCurrentCycle() == attackingSoundFrame || characterAnim.getAnimationCurrentCycle() == CharactersPowersValuesManager.SWORDMAN_ATTACK_SOUND_PLAY_SECOND_FRAME_ID) {
						return true;
					}
				}
			}

		} else {
			if (characterAnim != null) {
				// After playing, the flag is rearmed one cycle before the second sound frame, so
				// the second swing can sound too.
				if (characterAnim.getAnimationCurrentCycle() == CharactersPowersValuesManager.SWORDMAN_ATTACK_SOUND_PLAY_SECOND_FRAME_ID - 1) {
					resetIsSoundPlayed();
				}
			}
		}
		return false;
	}

	public void playPlayerAttackSoundByType() {
		
		if (checkSoundPlayingCondi()) {
			
				// Only charType 0 plays a sound and sets isSoundPlayed. For other types the
				// condition keeps returning true without effect.
				if (charType == 0) {
					isSoundPlayed = true;
						SoundController.playSwordAttackSound();
					
					return;
				}
			
		}
	}
	
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			// When the effect reaches its last frame it restarts, and both flags are cleared for
			// the next swing.
			if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				resetIsSoundPlayedAtEachAttack();
				charEffect.reset();
				checkAttacked = false;
			}
		} else {
			resetAttackingAnim();
		}
	}
	
	public void resetAttackingAnim() {
		if (characterAnim != null) {
			if (characterAnim.getAnimId() == characterAttackingAnimID) {
				// A finished attack animation restarts itself, so the attack loops until a damage
				// method switches to state 2.
				if (characterAnim.isAnimationOver()) {
					resetIsSoundPlayedAtEachAttack();
					characterAnim.reInit(characterAttackingAnimID);
					checkAttacked = false;
				} else if (characterAnim.getAnimationCurrentCycle() == CharactersPowersValuesManager.SWORDMAN_ATTACK_SECOND_FRAME_ID - 1) {
					checkAttacked = false;
				}
			}
		}
	}
	
	public void resetIsSoundPlayedAtEachAttack() {
			resetIsSoundPlayed();
	}
	
	public void resetIsSoundPlayed() {
		isSoundPlayed = false;
	}
	
	public void callEffectAttackCheck(Vector attackingVect) {
		// checkAttacked limits each arming to one weapon, added on attackingFrame.
		if (charEffect != null && !checkAttacked) {
			if (charEffect.getTimeFrameId() == attackingFrame) {
				checkAttacked = true;
				isAttacking = true;
				attackingVect.addElement(generateWeapon());
			}
		}
	}

	public boolean checkAnimIdCondi() {
		return characterAnim.getAnimId() == characterAttackingAnimID;
	}
	
	public void callAnimAttackCheck(Vector attackingVect) {
		if (characterAnim != null && !checkAttacked && checkAnimIdCondi()) {
			// Animation heroes strike on two frames per cycle. Each frame needs checkAttacked
			// cleared first, by resetAttackingAnim.
			if (characterAnim.getAnimationCurrentCycle() == attackingFrame || characterAnim.getAnimationCurrentCycle() == CharactersPowersValuesManager.SWORDMAN_ATTACK_SECOND_FRAME_ID) {
				
				checkAttacked = true;
				isAttacking = true;
				attackingVect.addElement(generateWeapon());
			}
		}
	}
	
	/**
	 * Empty for this hero. The die and release paths call it, and it does nothing here.
	 */
	public void loopAlliesSoundStopAtRelease(){
		}
	
	public void damagesMassRefCharacter(boolean isStoryMode
			, Vector attackingVect) {

		// Targets that died, became ineligible, left range or changed lane are removed from
		// massAttackRefVect. The attack check then runs for the remaining list.
		if (!massAttackRefVect.isEmpty()) {
				for (int i = 0; i < massAttackRefVect.size(); i++) {

					RangeLockable rangeLockable = (RangeLockable) massAttackRefVect.elementAt(i);

					if (checkCondiBeforeCheckAttackRange(isStoryMode, rangeLockable) && rangeLockable.getHelth() <= 0) {
						massAttackRefVect.removeElement(rangeLockable);
					}
					
					if (!checkCondiBeforeCheckAttackRange(isStoryMode, rangeLockable)) {
						massAttackRefVect.removeElement(rangeLockable);
						
					} 
					if (isOutOfAttackRange(rangeLockable) || !checkCharacterInSameLane(rangeLockable)) {
						massAttackRefVect.removeElement(rangeLockable);
					}

				}
			if (isOfType()) {
				callEffectAttackCheck(attackingVect);
			} else {
				callAnimAttackCheck(attackingVect);
			}
		} else {
			// With no targets left, the hero returns to standing only after the current animation
			// or effect has finished.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(2);
			}
		}
	}
	
	@Override
	public void damagesRefCharacter(boolean isStoryMode,
			Vector attackingVect) {

		// A weapon is emitted only while the locked target is eligible and has health above zero.
		if (attackOnRef != null) {
		if (checkCondiBeforeCheckAttackRange(isStoryMode, attackOnRef)) {
			
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(attackingVect);
					} else {
						callAnimAttackCheck(attackingVect);
					}
				}

				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
				}
			
		} 
			// An ineligible target sends the hero straight to state 2. Dying, leaving range or
			// changing lane only clears the lock.
			if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(isStoryMode, attackOnRef)) {
				attackOnRef = null;
				loopAlliesSoundStopAtRelease();
				setCharacterState(2);
			}
			if (attackOnRef != null && isOutOfAttackRange(attackOnRef)) {
				attackOnRef = null;
			} 

			if (attackOnRef != null) {
				if (!checkCharacterInSameLane(attackOnRef)) {
					attackOnRef = null;
				}
			}

		}
		// With the lock cleared, the hero waits for the swing to finish before standing.
		if (attackOnRef == null && checkAnimOrEffectOver()) {
			loopAlliesSoundStopAtRelease();
			setCharacterState(2);
		}
	}
	
	private boolean checkIsInAttackRangeMass(Vector enemySoldiersVect,
			Vector buildingTowerBaseVect, boolean isStoryMode) {

		// Every same-lane, eligible, not-ended enemy in range is added once; contains prevents
		// duplicates. Towers are added without a lane check. The method always returns false.
		if (!enemySoldiersVect.isEmpty()) {
			for (int i = 0; i < enemySoldiersVect.size(); i++) {

				Characters enemysoldier = (Characters) enemySoldiersVect
						.elementAt(i);
				if (characterLane.getLaneIndex() == enemysoldier
						.getCharacterLane().getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(isStoryMode,
							enemysoldier)) {
						
							if (!enemysoldier.isEnded()) {
								if (!massAttackRefVect.contains(enemysoldier)) {
									if (checkIsInRangeInOneDirection(
											enemysoldier.getX(),
											enemysoldier.getWidth() ,
											enemysoldier.getCollideCheckWidth())) {
										massAttackRefVect
												.addElement(enemysoldier);
									}
								}
							}
						 
					}
				}
			}
		}

		if (!buildingTowerBaseVect.isEmpty()) {
			for (int j = 0; j < buildingTowerBaseVect.size(); j++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingTowerBaseVect
						.elementAt(j);
				if (checkCondiBeforeCheckAttackRange(isStoryMode,
						buildingTowerBase)) {
					if (!buildingTowerBase.isEnded()) {
						if (!massAttackRefVect.contains(buildingTowerBase)) {
							if (checkIsInRangeInOneDirection(buildingTowerBase
									.getX(), buildingTowerBase.getWidth(),
									buildingTowerBase.getCollideCheckWidth())) {
								massAttackRefVect.addElement(buildingTowerBase);
							}
						}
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

	/**
	 * Locks the first match in vector order, with enemies before towers, and skips targets that
	 * checkStandByFly rejects.
	 */
	private boolean checkIsInAttackRangeSingle(Vector enemySoldiersVect,
			Vector buildingTowerBaseVect, boolean isStoryMode) {

		if (attackOnRef == null) {
			if (!enemySoldiersVect.isEmpty()) {
				for (int i = 0; i < enemySoldiersVect.size(); i++) {

					Characters enemysoldier = (Characters) enemySoldiersVect
							.elementAt(i);
					if (characterLane.getLaneIndex() == enemysoldier
							.getCharacterLane().getLaneIndex()) {
						if (checkCondiBeforeCheckAttackRange(isStoryMode,
								enemysoldier)) {
							if (!enemysoldier.isEnded()) {
								if (checkIsInRangeInOneDirection(
										enemysoldier.getX(),
										enemysoldier.getWidth() ,
										enemysoldier.getCollideCheckWidth())) {
									if (!checkStandByFly(enemysoldier)) {
										attackOnRef = enemysoldier;
										// The early return skips initWepon and
										// checkAndStateAttackStand. Those run on the next frame,
										// when attackOnRef is already set and both loops are
										// skipped.
										return true;
									}
								}
							}
						} 
					}
				}
			}

		}

		if (attackOnRef == null) {
			if (!buildingTowerBaseVect.isEmpty()) {
				for (int j = 0; j < buildingTowerBaseVect.size(); j++) {
					BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingTowerBaseVect
							.elementAt(j);
					if (checkCondiBeforeCheckAttackRange(isStoryMode,
							buildingTowerBase)) {
						if (!buildingTowerBase.isEnded()) {
							if (checkIsInRangeInOneDirection(buildingTowerBase
									.getX(), buildingTowerBase.getWidth(),
									buildingTowerBase.getCollideCheckWidth())) {
								attackOnRef = buildingTowerBase;
								return true;
							}
						}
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
	
	@Override
	public boolean isAnyEnemyInPowerRange(Vector EnemySoldiersVect) {
		
		for (int i = 0; i < EnemySoldiersVect.size(); i++) {
			
			Characters enemysoldier = ((Characters) EnemySoldiersVect.elementAt(i));
			// Only enemies whose count id is 5 or more qualify. Every element must be an
			// EnemySoldiers, or the cast throws.
			if (((EnemySoldiers) enemysoldier).getEnemyCountId() >= 5) {
				if (characterLane.getLaneIndex() == enemysoldier .getCharacterLane().getLaneIndex()) {
					if (checkIsInPowerRangeInOneDirectionForHelp( enemysoldier.getX(), enemysoldier.getWidth(), enemysoldier .getCollideCheckWidth())) {
							return true;
					}
				}
			}
		}
		
		return false;
	}

	@Override
	public boolean isAnyEnemyInPowerRangeForAllPower(Vector EnemySoldiersVect) {
		// Same test as isAnyEnemyInPowerRange, without the count-id filter.
		for (int i = 0; i < EnemySoldiersVect.size(); i++) {
			Characters enemysoldier = ((Characters) EnemySoldiersVect.elementAt(i));
			if (characterLane.getLaneIndex() == enemysoldier .getCharacterLane().getLaneIndex()) {
				if (checkIsInPowerRangeInOneDirectionForHelp( enemysoldier.getX(), enemysoldier.getWidth(), enemysoldier .getCollideCheckWidth())) {
						return true;
				}
			}
		}
		return false;
	}
	
	// Range spans half the power range from the hero's front edge, in the facing direction
	public boolean checkIsInPowerRangeInOneDirectionForHelp(int nx, int nWidth, int collisionWidth) {
		
		// The four checks test whether the enemy's span overlaps the hero's range. For example,
		// direction 0 with _x 100, width 40 and powerAttackRange 200 gives the range 120 to 220.
		// An enemy at nx 250 with collisionWidth 40 spans 210 to 250, and 210 lies in the range,
		// so the result is true.
		switch (attackOrStandDir) {
			case 0:
				int moreThanHeroWidth = _x
						+ (width >> 1);

			int xX1p = moreThanHeroWidth + (powerAttackRange >> 1);
			int nx1 = nx - collisionWidth;

			if ((nx1 >= moreThanHeroWidth && nx1 <= xX1p)
					|| (nx >= moreThanHeroWidth && nx <= xX1p)
					|| (moreThanHeroWidth >= nx1 && moreThanHeroWidth <= nx)
					|| (xX1p >= nx1 && xX1p <= nx)) {
				return true;
			}
			break;
			
		case 1:

			// Direction 1 mirrors this: the range runs leftwards from the back edge, and the enemy
			// spans nx to nx plus collisionWidth. Any other attackOrStandDir returns false.
			int lessThanHeroWidth = _x - (width >> 1);

			int xX2P = lessThanHeroWidth
					- (powerAttackRange >> 1);

			int nx2 = nx + collisionWidth;
			
			if ((nx2 >= xX2P && nx2 <= lessThanHeroWidth)
					|| (nx >= xX2P && nx <= lessThanHeroWidth)
					|| (lessThanHeroWidth >= nx && lessThanHeroWidth <= nx2)
					|| (xX2P >= nx && xX2P <= nx2)) {
				return true;
			}
			break;
		}

	return false;
}
	public boolean checkInPowerRange(int X, int Y, int W, int H) {
		// Always true; the power range is not checked here.
		return true;
	}
	
	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}

	@Override
	public int getBomberFlyVelo() {
		return -1;
	}

	@Override
	public boolean checkEnemyInCurrentPowerRange(int index) {
		// Always true for any index.
		return true;
	}

	@Override
	public int getFireBallTheta() {
		return -1;
	}

	@Override
	public int getFireBallVelo() {
		return -1;
	}

	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}

	@Override 
	public void playPowerSoundOnce(int soundType) {
	}

	@Override
	public int getStunEffectId() {
		return -1;
	}

	@Override
	public int getStunVelo() {
		return -1;
	}

	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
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
	public boolean isMilliRange() {
		// Always true for this hero.
		return true;
	}

	@Override
	public void setSpecificValuesAtRevive() {
	}
}
