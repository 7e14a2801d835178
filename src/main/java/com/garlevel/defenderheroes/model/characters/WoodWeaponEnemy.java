/*
 * Runs one melee enemy type through its frame loop: update() first looks for targets, then
 * advances the current state, and paint() draws the body for that same state between ground-level
 * and overlay effects. Targeting works in one of two modes: a single target held in attackOnRef,
 * or every target gathered in massAttackRefVect. During attacking, the weapon is handed to
 * weaponCollectorRef on a chosen frame. That frame, the sound frame and two latch flags tie
 * update, the attack checks and resetAttackingAnimOrEffect together so that each swing fires one
 * weapon and plays at most one sound.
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
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

/**
 * An enemy that throws nothing, so most throw-position, velocity and effect getters below return
 * -1 or null.
 */
public class WoodWeaponEnemy extends EnemySoldiers {

	public WoodWeaponEnemy() {
		// Marked as not spawner-made; instead, setOtherStateThanMove puts it in the spawn state
		// 19.
		isSpawnBySpawner = false;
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
	public int getCollisionRectId() {
		return -1;
	}

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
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
	public int getBombFreezFlyEffectId() {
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
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public int getStunEffectId() {
		return -1;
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
	public int getFireBallTheta() {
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
	public int getRockVelo() {
		return -1;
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
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}

	@Override
	public void initBaseY(int baseY) {

	}

	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}

	@Override
	public void initAtReviveOther() {

	}

	@Override
	public boolean setSpecialStateAfterLineComplete(Vector flagPointVect,
			Vector characterVect) {
		return false;
	}

	@Override
	public boolean isStopForFly(RangeLockable charToFollow, Vector flagPointVect) {
		return false;
	}

	@Override
	public void setOtherStateThanMove() {
		// State 19 shows the spawn animation through paintCharacterAtSpawn and
		// updateCharacterAtSpawn, and reInitAnimAtStateChange rewinds spawnAnimID on entry.
		setCharacterState(19);
	}

	@Override
	public OnEarthEffect bombFreezerThrownEffect() {
		return null;
	}

	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		// When frozen mid-attack (previous state 3), an effect-driven character keeps showing its
		// attack effect frame; every other case shows the skeletal animation.
		if (prevCharacterState == 3) {
			if (isOfType()) {
				if (charEffect != null)
					DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
			} else {
				if (characterAnim != null)
					DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
			}
		} else {
			if (characterAnim != null)
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Stun rings, feet effects and the shadow are drawn before the body so the body covers
		// them, and the health bar and overlays come after it. States without a case here (for
		// example 12 or 14) draw no body at all.
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
		paintShadowEffect(canvas, paint);
		switch (characterState) {
		case 1: {
			paintCharacterAtMoving(canvas, paint);
			break;
		}
		case 2: {
			paintCharacterAtSteady(canvas, paint);
			break;
		}
		case 3: {
			paintCharacterAtAttacking(canvas, paint);
			break;
		}
		case 5: {
			paintCharacterAtDie(canvas, paint);
			break;
		}
		case 10: {
			paintKillEffectByCurrent(canvas, paint);
			break;
		}
		case 11: {
			paintKillByRunningFire(canvas, paint);
			break;
		}
		case 13: {
			paintCharacterFreezed(canvas, paint);
			break;
		}
		case 19: {
			paintCharacterAtSpawn(canvas, paint);
			break;
		}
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
	 * Adds every in-range target that is not already held to massAttackRefVect, so repeated calls
	 * only grow the set. Characters must share this enemy's lane, but buildings are not
	 * lane-checked. The player base counts when this enemy is inside its gate polygon, and other
	 * buildings use the horizontal range test. The method always returns false.
	 */
	private boolean checkIsInAttackRangeMass(Vector characterVect, Vector buildingRectVector, boolean inLevel) {
		if (!characterVect.isEmpty()) {
			for (int cVIndex = 0; cVIndex < characterVect.size(); cVIndex++) {
				Characters character = (Characters) characterVect.elementAt(cVIndex);
				if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(inLevel, character)) {
						if (!character.isEnded()) {
							if (!massAttackRefVect.contains(character)) {
								if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
									massAttackRefVect.addElement(character);
								}
							}
						}
					}
				}
			}
		}

		if (!buildingRectVector.isEmpty()) {
			for (int cVIndex = 0; cVIndex < buildingRectVector.size(); cVIndex++) {
				BuildingTowerBase building = (BuildingTowerBase) buildingRectVector.elementAt(cVIndex);
				if (checkCondiBeforeCheckAttackRange(inLevel, building)) {
					if (!building.isEnded()) {
						if (!massAttackRefVect.contains(building)) {
							if (building instanceof PlayerBase) {
								if (((PlayerBase) building).checkIsInPolyAreaOfGate(WoodWeaponEnemy.this)) {
									massAttackRefVect.addElement(building);
								}
							} else {
								if (checkRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())) {
									massAttackRefVect.addElement(building);
								}
							}
						}
					}
				}
			}
		}
		// Switches to the attack stance only when at least one target is held.
		if (!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}

		return false;
	}

	private boolean checkIsInAttackRangeSingle(Vector characterVect, Vector buildingRectVector, boolean inLevel) {
		// A target is only picked when none is held; the held target is then kept until
		// damagesRefCharacter drops it.
		if (attackOnRef == null) {
			if (!characterVect.isEmpty()) {

				for (int cVIndex = 0; cVIndex < characterVect.size(); cVIndex++) {
					Characters character = (Characters) characterVect.elementAt(cVIndex);
					if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
						if (checkCondiBeforeCheckAttackRange(inLevel, character)) {
							if (!character.isEnded()) {
								// Characters are scanned before buildings, so an in-range
								// character on the lane always wins over a building.
								// checkStandByFly also rules out characters it flags.
								if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth()) && !checkStandByFly(character)) {
									attackOnRef = character;
									initWepon();
									checkAndStateAttackStand();
									// Returning at once locks onto the first match in vector
									// order.
									return true;
								}
							}
						}
					}
				}
			}
		}

		if (attackOnRef == null && !buildingRectVector.isEmpty()) {
			for (int cVIndex = 0; cVIndex < buildingRectVector.size(); cVIndex++) {
				BuildingTowerBase building = (BuildingTowerBase) buildingRectVector.elementAt(cVIndex);
				if (checkCondiBeforeCheckAttackRange(inLevel, building)) {
					if (!building.isEnded()) {
						if (building instanceof PlayerBase) {
							if (((PlayerBase) building).checkIsInPolyAreaOfGate(this)) {
								attackOnRef = building;
								initWepon();
								checkAndStateAttackStand();
								return true;
							}
						} else {
							if (checkRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())) {
								attackOnRef = building;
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

	@Override
	public void update(boolean inLevel, Vector weaponCollectorRef, Vector characterVect, Vector buildingRectVector, Vector flagPointVect) {
		// Target scanning is skipped while frozen and in states 5, 10, 11, 12, 13 and 14, so
		// dying, kill-effect or frozen enemies never start a new attack.
		if (!isFreezedByFreezer) {
			// check In Attacking station when attacker is in game
			if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()) {
				if (characterState != 11 && characterState != 10
						&& characterState != 5 && characterState != 12
						&& characterState != 14
						&& characterState != 13) {
					if (isOfMassAttackingBossType()) {
						checkIsInAttackRangeMass(characterVect, buildingRectVector, inLevel);
					} else {
						checkIsInAttackRangeSingle(characterVect, buildingRectVector, inLevel);
					}
				}
			}

		}
		// State actions below run after the scan, so a target found this frame is already set
		// before the attacking branch runs.
		switch (characterState) {

		case 1: {
			if (!isFreezedByFreezer) {
				updateCharacterAtMoving();
				characterMoving(characterVect, buildingRectVector);
			}
			break;
		}
		case 2: {
			if (!isFreezedByFreezer) {
				updateCharacterAtSteade();
			}
			break;
		}
		case 3: {
			if (!isFreezedByFreezer) {
				updateCharacterAtAttacking();
				if (isOfMassAttackingBossType()) {
					// Mass mode damages through massAttackRefVect and single mode through
					// attackOnRef; both paths release at most one weapon per swing.
					damagesMassRefCharacter(inLevel, weaponCollectorRef);
				} else {
					damagesRefCharacter(inLevel, weaponCollectorRef);
				}
				// sound update
				playEnemyAttackSoundByType();
				// Runs after the damage check so the swing's hit frame is tested before the
				// animation or effect is rewound.
				resetAttackingAnimOrEffect();
			}
			break;
		}
		case 5: {
			updateCharacterAtDie();
			break;
		}

		case 13: {
			// While frozen, the enemy only thaws back to moving once the character that locked it
			// has no health left and that character's freezer effect has finished.
			if (RefLockedBy != null) {
				if (RefLockedBy instanceof Characters) {
					Characters character = (Characters) RefLockedBy;
					if (character.getHelth() <= 0) {
						if (character.bombFreezerThrownEffect().isEffectOver()) {
							setCharacterState(1);
						}
					}
				}
			}
			break;
		}
		case 19: {
			updateCharacterAtSpawn();
			break;
		}

		}
		// These timers and effects advance every frame in every state, frozen or not.
		updateBasicStunFps();
		updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}

	public void loopAlliesSoundStopAtRelease() {
		switch (charType) {
		case 0: {
			break;
		}
		}
	}

	public boolean checkSoundPlayingCondi() {
		// Fires on the frame numbered attackingSoundFrame and only until isSoundPlayed is set.
		// Effect-driven types compare the effect's time frame; animated types also require the
		// attack animation to be the one playing.
		if (!isSoundPlayed) {
			if (isOfType()) {
				if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
					return true;
				}
			} else {
				if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
					return true;
				}
			}
		}
		return false;
	}

	public void playEnemyAttackSoundByType() {
		if (checkSoundPlayingCondi()) {
			// The flag is set for every charType, even those with no sound case, so the check
			// stays false until the swing is reset.
			isSoundPlayed = true;
			switch (charType) {
			case 1: {
				SoundController.playSmallEnemySound();
				break;
			}
			}
		}
	}

	public boolean checkHittingFrame() {
		// Compares the effect's current time frame with attackingFrame, which is the same frame
		// number the animation path uses.
		if (charEffect != null && charEffect.getTimeFrameId() == attackingFrame) {
			return true;
		} else {
			return false;
		}
	}

	public void callAnimAttackCheck(Vector weaponCollectorRef) {
		if (characterAnim != null) {
			// checkAttacked latches after the first hit, so a hit frame that lasts several updates
			// still adds only one weapon from generateWeapon.
			if (!checkAttacked) {
				if (characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingFrame) {
					checkAttacked = true;
					isAttacking = true;
					weaponCollectorRef.addElement(generateWeapon());
				}
			}
		}
	}

	public void callEffectAttackCheck(Vector weaponCollectorRef) {
		if (charEffect != null) {
			if (!checkAttacked) {
				if (checkHittingFrame()) {
					checkAttacked = true;
					isAttacking = true;
					weaponCollectorRef.addElement(generateWeapon());
				}
			}
		}
	}

	// after attack
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			if (charEffect != null) {
				// Once the effect reaches its last time frame it is rewound, and both latches are
				// cleared so the next swing can hit and sound again.
				if (charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
					resetIsSoundPlayed();
					charEffect.reset();
					checkAttacked = false;
				}
			}
		} else {
			if (characterAnim != null) {
				// Only the attack animation is rewound, and only after it has played through; any
				// other animation that is playing is left alone.
				if (characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.isAnimationOver()) {
					resetIsSoundPlayed();
					characterAnim.reInit(characterAttackingAnimID);
					checkAttacked = false;
				}
			}
		}
	}

	@Override
	public void damagesRefCharacter(boolean inLevel, Vector weaponCollectorRef) {
		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(inLevel, attackOnRef)) {
				// A weapon is released only while the target still has health, but the later
				// checks run regardless.
				if (attackOnRef.getHelth() > 0) {
					// call anim and check attacking for damage
					if (isOfType()) {
						callEffectAttackCheck(weaponCollectorRef);
					} else {
						callAnimAttackCheck(weaponCollectorRef);
					}
				}
				// ref char is died ??
				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
				}
			}

			// ref character is not to near to attack ??
			if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(inLevel, attackOnRef)) {
				loopAlliesSoundStopAtRelease();
				attackOnRef = null;
				setCharacterState(1);
			}

			// ref character is out of range ??
			if (attackOnRef != null && isOutOfRange(attackOnRef)) {
				attackOnRef = null;
			}

			// ref character is not in same lane ??
			if (attackOnRef != null && !checkCharacterInSameLane(attackOnRef)) {
				attackOnRef = null;
			}
		} else {
			// With no target held, the enemy waits for the current animation or effect to finish
			// before walking again, so a swing is never cut off.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}
	}

	public void damagesMassRefCharacter(boolean inLevel, Vector weaponCollectorRef) {
		// Targets are pruned first (dead, failing the pre-check, out of range or off the lane),
		// then one shared swing check runs for the whole group rather than one per target.
		if (!massAttackRefVect.isEmpty()) {
			for (int cId = 0; cId < massAttackRefVect.size(); cId++) {
				RangeLockable rangeLockable = (RangeLockable) massAttackRefVect.elementAt(cId);
				if (checkCondiBeforeCheckAttackRange(inLevel, rangeLockable)) {
					if (rangeLockable.getHelth() <= 0) {
						massAttackRefVect.removeElement(rangeLockable);
					}
				}

				if (!checkCondiBeforeCheckAttackRange(inLevel, rangeLockable)) {
					massAttackRefVect.removeElement(rangeLockable);
				}

				if (isOutOfRange(rangeLockable) || !checkCharacterInSameLane(rangeLockable)) {
					massAttackRefVect.removeElement(rangeLockable);
				}
			}
			// call anim and check attacking for damage
			if (isOfType()) {
				callEffectAttackCheck(weaponCollectorRef);
			} else {
				callAnimAttackCheck(weaponCollectorRef);
			}
		} else {
			// As in single mode, the enemy walks again only after the running swing has finished.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}
	}

	public boolean isOutOfRange(RangeLockable rangeLockable) {
		// A null target is never out of range, so callers get false instead of a
		// NullPointerException.
		if (rangeLockable != null && !checkRangeInOneDirection(rangeLockable.getObjX(), rangeLockable.getObjWidth(), rangeLockable.getCollideCheckWidth())) {
			return true;
		}
		return false;
	}

	@Override
	public void reInitAnimAtStateChange(int state) {
		switch (state) {
		case 1: {
			// Entering moving resets the line position before the walk animation restarts.
			setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
			break;
		}
		case 2: {
			isMovedByDefenderPowerCaller = false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);
			break;
		}
		case 3: {
			// Both latches are cleared on entering attack so the first swing can fire and sound.
			checkAttacked = false;
			resetIsSoundPlayed();
			if (isOfType()) {
				try {
					// Effect-driven types get a fresh effect from charEffectGroup each time they
					// enter attack. If creation throws, the trace is printed and charEffect keeps
					// its previous value.
					charEffect = charEffectGroup.createEffect(attackEffectId);
					charEffect.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				characterAnim.reInit(characterAttackingAnimID);
			}
			break;
		}
		case 5: {
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			characterAnim.reInit(characterDieAnimID);
			setEnemyDieEffect();
			break;
		}

		case 13: {
			loopAlliesSoundStopAtRelease();
			// Freezing releases every held attack reference.
			onFreezRemoveAllAttackRef();
			break;
		}

		case 19: {
			characterAnim.reInit(spawnAnimID);
			break;
		}

		}
	}

	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}

	public boolean checkRangeInOneDirection(int objx, int objWidth, int collideCheckWidth) {

		// The attack window spans [_x - attackRange, _x], on the lower-x side of this enemy only,
		// and the target spans [objx, objx + collideCheckWidth]. The result is true when the two
		// overlap. Example: with _x 200 and attackRange 50 the window is [150, 200]; a target at
		// 120 with check width 40 ends at 160, inside the window, so the result is true. At 100 it
		// ends at 140 and none of the four tests match, so the result is false.
		int charEndX = collideCheckWidth + objx;
		if ((charEndX >= _x - attackRange && charEndX <= _x) || (objx >= _x - attackRange && objx <= _x) || (_x - attackRange >= objx && _x - attackRange <= charEndX)
				|| (_x >= objx && _x <= charEndX)) {
			return true;
		}
		return false;
	}

	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean inLevel, RangeLockable character) {
		// Every target passes this pre-check for this enemy, so range, lane and health decide on
		// their own.
		return true;
	}

	public boolean archerAttackFlyCondi(int objx, int objWidth, int collideCheckWidth, RangeLockable character) {
		return false;
	}
}
