/*
 * Runs one melee hero frame by frame. update() first looks for a target, then lets queued powers
 * change the state, then runs the branch for the current integer state; paint() draws the same
 * states. Entering a state goes through reInitAnimAtStateChange, which picks the animation or
 * effect and refreshes the touch rectangle used by isCharacterPressed. Normal attacks alternate a
 * strike animation with a between-attacks animation paced by betweenAttackAnimCounter, and each
 * strike pushes one weapon object into the shared weponThrowChar vector. States 19 to 21 run the
 * call-nearby, blade-spin and earth-smash powers and report animation progress to the power object
 * in currentPowerObj.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.PowerDefenderAttack;
import com.garlevel.defenderheroes.model.powers.PowerDefenderCallNearBy;
import com.garlevel.defenderheroes.model.powers.PowerDefenderEarthSmash;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class DefenderManHero extends Hero {

	/**
	 * The three power states are numbered after the base states this class handles, the highest of
	 * which is 18, so they cannot collide with them in the switch statements.
	 */
	public static final int DEFENDER_HERO_STATE_CALL_NEARBY_TO_ATTACK = 19;
	public static final int DEFENDER_HERO_STATE_BLADE_SPIN = 20;
	public static final int DEFENDER_HERO_STATE_EARTH_SMASH = 21;

	/**
	 * Threshold for betweenAttackAnimCounter, counted in update calls. With 15, the
	 * between-attacks animation must be active for 15 attacking-state frames before the next
	 * strike animation starts.
	 */
	private int betweenAttackAnimFps = 15;
	private int betweenAttackAnimCounter = 0;

	/**
	 * Set true when the hero starts moving right after the call-nearby state. Cleared on entering
	 * that state and on revive.
	 */
	private boolean isDefenderMovedAtCallPower = false;

	/**
	 * Refreshed with _x on every update frame spent in the call-nearby state, so it holds the
	 * hero's last x during that power.
	 */
	private int heroXAtPowerCallNearbyUsing;

	@Override
	public void setSpecificValuesAtRevive() {
		// Only the call-power movement flag needs resetting on revive.
		isDefenderMovedAtCallPower = false;
	}

	@Override
	public void initOtherAfterCharInit() {
		// Fills the touch rectangle from collision rect 1 of frame 0, so isCharacterPressed works
		// before any state change has run.
		characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
	}

	@Override
	public Effect getArrowEffect() {
		return null;
	}

	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	/**
	 * For animation-driven heroes, walking left with the left-walk animation narrows the collision
	 * width by a fixed amount. Any state other than moving, or a null animation, restores the
	 * initial width. While moving with any other animation, the field keeps its last value.
	 */
	@Override
	public int getCollideCheckWidth() {
		if (!isOfType()) {

			if (characterAnim != null && characterState == 1) {
				if (characterAnim.getAnimId() == heroWalkingLefttAnimID) {
					collideCheckWidth = initialCollideCheckWidth - CharactersPowersValuesManager.DEFENDER_COLLIDE_WIDTH_AT_MOVE_LEFT_ANIM;
				}
			} else {
				collideCheckWidth = initialCollideCheckWidth;
			}
		}

		return collideCheckWidth;
	}

	@Override
	public boolean isCharacterPressed(int x, int y) {

		// Only the x offset is shifted by the camera. The y offset is compared in raw screen
		// terms.
		if (Util.isInRect(_x + diffStateHeroPressCollisionRectArr[0] - Constant.CAMERA.getCamX(), _y + diffStateHeroPressCollisionRectArr[1],
				diffStateHeroPressCollisionRectArr[2], diffStateHeroPressCollisionRectArr[3], x, y)) {
			return true;
		}

		return false;
	}

	@Override
	public void setStateByPowerType(int type) {
		// Only power type 0 maps to a state here. Any other type leaves the state unchanged.
		if (type == 0) {
			setCharacterState(DEFENDER_HERO_STATE_EARTH_SMASH);
		}

	}

	private boolean checkForCallPowerUsedAtLaneOnly() {
		// Side effect: this refreshes currentPowerObj from the first queued power every time the
		// check runs, so callers read an up-to-date power afterwards.
		currentPowerObj = heroPowerSavingObj.getFirstPowerObject();

		// A queued call-nearby power blocks normal behaviour while the hero stands outside a
		// walking lane.
		if ((currentPowerObj instanceof PowerDefenderCallNearBy) && !layeringListenr.checkIsInWalkingAreaLane(_y)) {
			return false;
		}

		return true;
	}

	@Override
	public boolean checkNotPowerStateCondi() {

		// False while a power is running (state 8 or 19 to 21), or while a call-nearby power waits
		// off-lane. It is evaluated first so currentPowerObj is always refreshed.
		return checkForCallPowerUsedAtLaneOnly() && characterState != 8
				&& characterState != DEFENDER_HERO_STATE_CALL_NEARBY_TO_ATTACK && characterState != DEFENDER_HERO_STATE_BLADE_SPIN
				&& characterState != DEFENDER_HERO_STATE_EARTH_SMASH;
	}

	@Override
	public void playPowerSoundOnce(int powerId) {
	}

	@Override
	public boolean isMilliRange() {
		return true;
	}

	@Override
	public boolean checkEnemyInCurrentPowerRange(int currentPowerId) {
		// No range filtering is done for this hero's powers; every power id counts as in range.
		return true;
	}

	@Override
	public boolean isShufflePending() {

		// A shuffle stays pending while any enemy is still being pulled by the call power, or
		// while the hero is attacking or running one of its own power states.
		return layeringListenr.checkAnyEnemyMovedByDefenderCallPower() || characterState == 3
				|| characterState == DEFENDER_HERO_STATE_CALL_NEARBY_TO_ATTACK
				|| characterState == DEFENDER_HERO_STATE_BLADE_SPIN || characterState == DEFENDER_HERO_STATE_EARTH_SMASH;
	}

	public boolean checkInPowerRange(int startIndex, int powerX, int offest, int powerwidth) {

		return true;
	}

	@Override
	public boolean isStopForFly(RangeLockable attackOn, Vector massAttackVector) {
		// Mass attackers stop only when every locked target is a flying soldier. An empty vector
		// also gives 0 == 0, so the flag is set and the method returns true.
		if (isOfMassAttackingBossType()) {

			if (massAttackVector != null) {
				int flyCount = 0;
				for (int i = 0; i < massAttackVector.size(); i++) {
					RangeLockable characters = (RangeLockable) massAttackVector.elementAt(i);
					if (characters instanceof EnemySoldiers) {

						if (characters.isOfFlyType()) {
							flyCount++;
						}
					}
				}

				// Example: 3 targets, 2 flying, gives 2 != 3, so the hero keeps attacking and the
				// flag is cleared.
				if (flyCount == massAttackVector.size()) {
					isMassPlayerStopedByFlyOnly = true;
					return true;
				} else {
					isMassPlayerStopedByFlyOnly = false;
				}
			}
		} else {
			// A single flying target is dropped. The previous lock is kept in prevLockOnFly so it
			// can be looked up later.
			if (attackOn != null && attackOn instanceof EnemySoldiers) {
				if (attackOn.isOfFlyType()) {
					prevLockOnFly = attackOnRef;
					attackOnRef = null;
					return true;
				}
			}
		}

		return false;
	}

	public void paintCharacterAtCallNearByPower(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
	}

	public void paintCharacterAtBladeSpinPower(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
	}

	@Override
	public void updateHelthAtPowerUseWhenZero() {
		// While the earth smash runs, health at or below zero is lifted to a fixed positive value.
		// Together with checkCondiForDieEffect, this keeps the hero alive through the power.
		if (characterState == DEFENDER_HERO_STATE_EARTH_SMASH && characterHelth <= 0) {
			characterHelth = 16384L;
		}
	}

	@Override
	public boolean checkPaintOutOfLayeringVector() {
		// The state test comes first, so the cast to PowerDefenderEarthSmash is only reached when
		// that power is the one running.
		return (characterState == DEFENDER_HERO_STATE_EARTH_SMASH && ((PowerDefenderEarthSmash) currentPowerObj)
				.powerHeroNotLayercheckCondi());
	}

	@Override
	public boolean checkPaintOutOfLayeringVectorForRespawn() {
		// While spawning or respawning, the hero is painted outside the layering order until the
		// spawn effect passes its last time frame.
		return (characterState == 7 || characterState == 9)
				&& respawnEffect != null && respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame();
	}

	/**
	 * This hero throws no projectiles. Every throw getter returns -1 or null as its "not
	 * applicable" answer.
	 */
	@Override
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public int getFireBallVelo() {
		return -1;
	}

	@Override
	public int getFireBallTheta() {
		return -1;
	}

	@Override
	public int getCollisionRectId() {
		return -1;
	}

	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {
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
	public int getStunEffectId() {
		return -1;
	}

	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
	}

	// Monkey Rocks
	@Override
	public int getRockVelo() {
		return -1;
	}

	@Override
	public int getRockTheta() {
		return -1;
	}

	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}

	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}

	@Override
	public int getBombFreezFlyEffectId() {
		return -1;
	}

	@Override
	public int getBombFlyStartRectId() {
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
	public Point getBomberStartCollisionRect() {
		return null;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// The order is fixed: overlays under the hero, then the hero or its win or game-over
		// picture, then overlays on top through paintOther.
		paintOtherAtUp(canvas, paint);

		if (isHeroWin()) {

			paintHeroWin(canvas, paint);
		} else {
			if(isHeroLifeOver()){
			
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

						break;
					// States 8 and 21 draw the power's effect instead of the character, so the
					// power object decides what appears.
					case 8:

						if (currentPowerObj != null) {
							currentPowerObj.paintPowerEffect(canvas, paint);
						}

						break;
					// Both death states use the same die effect. Spawn (9) and respawn (7)
					// likewise share one painter, and state 4 draws nothing.
					case 6:

						paintCharacterAtDie(canvas, paint);

						break;
					case 5:
						paintCharacterAtDie(canvas, paint);
						break;
					case 18:
						
						paintCharacterAtRevive(canvas, paint);
						break;
					case 17:
						
						paintCharacterAtTired(canvas, paint);
						break;
					case 9:

						paintCharacterRespawnEffect(canvas, paint);

						break;
					case 7:

						paintCharacterRespawnEffect(canvas, paint);

						break;
					case DEFENDER_HERO_STATE_CALL_NEARBY_TO_ATTACK:

						paintCharacterAtCallNearByPower(canvas, paint);

						break;

					case DEFENDER_HERO_STATE_BLADE_SPIN:

						paintCharacterAtBladeSpinPower(canvas, paint);

						break;
					case DEFENDER_HERO_STATE_EARTH_SMASH:

						if (currentPowerObj != null) {
							currentPowerObj.paintPowerEffect(canvas, paint);
						}
						break;
					default:
						break;
				}
			}
		}

		paintOther(canvas, paint);

	}

	public void paintCharacterAtDie(Canvas canvas, Paint paint) {

		// Stops drawing once the effect reaches its last frame. It is anchored one height above _y
		// and zoomed per character type.
		if (killOrHealEffect.getTimeFrameId() < killOrHealEffect.getMaximamTimeFrame()) {

			DrawingFactory.drawCharacterEffectAtDie(killOrHealEffect, canvas, _x, _y - height, width,
					height, false, false, paint, CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);
		}
	}

	/**
	 * Single-target search, only when no target is locked. Same-lane characters are tried before
	 * buildings, and the first valid one in range wins.
	 */
	private boolean checkIsInAttackRangeSingle(Vector playersOnField, Vector buildingVector, boolean isThrownObj) {

		// A new target is stored and true is returned at once, skipping initWepon and
		// checkAndStateAttackStand. Those run on the next update, when attackOnRef is already set
		// and both loops are skipped.
		if (attackOnRef == null) {
			if (!playersOnField.isEmpty()) {
				for (int i = 0; i < playersOnField.size(); i++) {
					Characters characters = (Characters) playersOnField.elementAt(i);

					// Characters must share the hero's lane; buildings below are checked without a
					// lane test.
					if (characterLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
						if (checkCondiBeforeCheckAttackRange(isThrownObj, characters)) {

							if (characters.isEnded()) {
								continue;
							}
						} else {
							continue;
						}

						// A flying character that checkStandByFly rejects is never locked, even
						// when in range.
						if (checkIsInRangeInOneDirection(characters.getX(), characters.getWidth(), characters.getCollideCheckWidth())
								&& !checkStandByFly(characters)) {
							attackOnRef = characters;
							return true;

						}
					}
				}
			}
		}

		if ( (attackOnRef == null) && !buildingVector.isEmpty()) {
			for (int i = 0; i < buildingVector.size(); i++) {
				BuildingTowerBase build = (BuildingTowerBase) buildingVector.elementAt(i);

				if (checkCondiBeforeCheckAttackRange(isThrownObj, build)) {
					if (build.isEnded()) {
						continue;
					}
				} else {
					continue;
				}

				if (checkIsInRangeInOneDirection(build.getX(), build.getWidth(), build.getCollideCheckWidth())) {
					attackOnRef = build;
					return true;

				}

			}
		}

		if (attackOnRef != null) {
			initWepon();
			checkAndStateAttackStand();

		}

		// Returns false on every path except a fresh lock; update ignores the result either way.
		return false;
	}

	/**
	 * Mass search that adds every valid in-range same-lane character and building to
	 * massAttackRefVect. It skips entries already present, so repeated calls never duplicate a
	 * target.
	 */
	private boolean checkIsInAttackRangeMass(Vector playersOnField, Vector buildingVector, boolean isThrownObj) {

		if (!playersOnField.isEmpty()) {
			for (int i = 0; i < playersOnField.size(); i++) {
				Characters characters = (Characters) playersOnField.elementAt(i);

				if (characterLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(isThrownObj, characters)) {

						if (characters.isEnded()) {
							continue;
						}
					} else {
						continue;
					}

					if (massAttackRefVect.contains(characters)) {
						continue;
					}
					if (checkIsInRangeInOneDirection(characters.getX(), characters.getWidth(), characters.getCollideCheckWidth())) {
						massAttackRefVect.addElement(characters);

					}
				}
			}
		}

		if (!buildingVector.isEmpty()) {
			for (int i = 0; i < buildingVector.size(); i++) {
				BuildingTowerBase build = (BuildingTowerBase) buildingVector.elementAt(i);

				if (checkCondiBeforeCheckAttackRange(isThrownObj, build)) {
					if (build.isEnded()) {
						continue;
					}
				} else {
					continue;
				}

				if (massAttackRefVect.contains(build)) {
					continue;
				}

				if (checkIsInRangeInOneDirection(build.getX(), build.getWidth(), build.getCollideCheckWidth())) {
					massAttackRefVect.addElement(build);

				}

			}
		}

		// Any collected target arms the weapon and moves toward attacking. The method itself
		// always returns false.
		if (!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}

		return false;
	}

	public void updateCharacterAtCallNearByPower() {

		PowerDefenderCallNearBy powerObj = ((PowerDefenderCallNearBy) currentPowerObj);
		// The animation plays once. When it ends, the power is told the caller is finished, and
		// this branch stops advancing frames.
		if (characterAnim.isAnimationOver()) {
			powerObj.setCallerAnimFinished(true);
		} else {
			characterAnim.updateFrame(false);
		}

	}

	public void updateCharacterAtBladeSpinPower() {

		PowerDefenderAttack powerObj = ((PowerDefenderAttack) currentPowerObj);
		// The strike animation restarts until the power reports its attack time is used up. Only
		// then is the animation marked finished for the power.
		if (characterAnim.isAnimationOver()) {
			if (powerObj.isAttackFpsFinished()) {
				powerObj.setAnimFinished(true);
			} else {
				characterAnim.reInit(CharactersPowersValuesManager.DEFENDER_ATTACKING_ANIM_ID);
			}
		} else {
			characterAnim.updateFrame(false);
			// Signals the power each frame the animation cycle equals the configured hit frame, so
			// damage can line up with the swing.
			if (characterAnim.getAnimationCurrentCycle() == CharactersPowersValuesManager.DEFENDER_ATTACK_POWER_ATTACKING_FRAME_ID) {
				powerObj.setAttackAnimFrameIdReacherd(true);
			}
		}

	}

	public void updateCharacterAtEarthSmash() {

		PowerDefenderEarthSmash powerObj = ((PowerDefenderEarthSmash) currentPowerObj);

	}

	@Override
	public boolean isAnyEnemyInPowerRange(Vector enemyList) {

		for (int i = 0; i < enemyList.size(); i++) {

			Characters reference = (Characters) enemyList.elementAt(i);
			// Every element is cast to EnemySoldiers, so the list must hold only soldiers. Only
			// those with a count id of 5 or more are considered.
			int enemyMinId = ((EnemySoldiers) reference).getEnemyCountId();
			if (enemyMinId >= 5) {

				if (characterLane.getLaneIndex() == reference.getCharacterLane().getLaneIndex()) {
					if (checkIsInPowerRangeInOneDirection(reference.getX(), reference.getWidth(), reference.getCollideCheckWidth())) {

						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean isAnyEnemyInPowerRangeForAllPower(Vector enemyList) {

		// Unlike isAnyEnemyInPowerRange, there is no enemy id filter, and the range test is the
		// power-help variant.
		for (int i = 0; i < enemyList.size(); i++) {

			Characters reference = (Characters) enemyList.elementAt(i);

			if (characterLane.getLaneIndex() == reference.getCharacterLane().getLaneIndex()) {
				if (checkIsInPowerRangeInOneDirectionForPowerHelp(reference.getX(), reference.getWidth(), reference.getCollideCheckWidth())) {

					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void update(boolean isThrownObj, Vector weponThrowChar, Vector playersOnField, Vector buildingVector, Vector coinVect) {

		// Order per frame: collect coins, regenerate life, search for targets, let queued powers
		// change state, run the state branch, then update effects, shuffle and arrow.
		checkHeroCollisionWithCoins(coinVect);

		reIncreaseHeroLife();

		// Target search is skipped while a power runs or waits, while dying (5, 6), spawning (7,
		// 9), reviving (18), tired (17) or moving (1), and while any power is still queued.
		if (checkNotPowerStateCondi() && characterState != 5 && characterState != 6 && characterState != 7
				&& characterState != 9 && characterState != 18 && characterState != 17 && characterState != 1
				&& heroPowerSavingObj.checkIsEmpty()) {

			setAttackRangeAtGateOrOther();

			if (isOfMassAttackingBossType()) {
				checkIsInAttackRangeMass(playersOnField, buildingVector, isThrownObj);
			} else {
				checkIsInAttackRangeSingle(playersOnField, buildingVector, isThrownObj);
			}
		}

		// Runs after the target search, so a queued power can override a state the search just
		// set.
		CheckPowerPresentSetState(playersOnField);

		switch (characterState) {

			case 1:

				updateCharacterAtMoving();
				characterMoving(playersOnField, buildingVector);

				break;
			case 2:

				moveHeroWhenStandAndEnemyInLineOfSight(playersOnField, buildingVector);
				moveHeroWhenStandAndEnemyInRangeStartFromBack(playersOnField, buildingVector);

				updateCharacterAtSteade();

				break;
			case 3:

				updateCharacterAtAttacking();

				if (isOfMassAttackingBossType()) {
					damagesMassRefCharacter(isThrownObj, weponThrowChar);
				} else {
					damagesRefCharacter(isThrownObj, weponThrowChar);
				}

				playPlayerAttackSoundByType();

				// Counting happens before resetAttackingAnimOrEffect, so the frame that reaches
				// the threshold switches straight to the strike animation in the same update.
				increaseBetweenAttackAnimCounter();

				resetAttackingAnimOrEffect();

				break;
			case 8:

				currentPowerObj.udateAndCheckIsInAttackRange(playersOnField, buildingVector);
				removeCurrentPowerAndSetState();

				break;
			case DEFENDER_HERO_STATE_CALL_NEARBY_TO_ATTACK:

				// Recorded before the power update, so the power sees the hero's x for this frame.
				heroXAtPowerCallNearbyUsing = _x;
				updateCharacterAtCallNearByPower();

				currentPowerObj.udateAndCheckIsInAttackRange(playersOnField, buildingVector);
				removeCurrentPowerAndSetState();

				break;

			case DEFENDER_HERO_STATE_BLADE_SPIN:

				updateCharacterAtBladeSpinPower();

				currentPowerObj.udateAndCheckIsInAttackRange(playersOnField, buildingVector);
				removeCurrentPowerAndSetState();

				break;

			case DEFENDER_HERO_STATE_EARTH_SMASH:

				updateCharacterAtEarthSmash();

				currentPowerObj.udateAndCheckIsInAttackRange(playersOnField, buildingVector);
				removeCurrentPowerAndSetState();
				// Runs after removeCurrentPowerAndSetState, so health is floored only if the
				// earth-smash state is still active.
				updateHelthAtPowerUseWhenZero();

				break;
			case 9:

				updateCharacterSpawnEffect();

				break;
			case 7:

				updateCharacterRespawnEffect();

				break;
			case 6:

				updateRespawnCounter();

				updateCharacterAtDie();

				break;
			case 5:
				updateCharacterAtDie();
				break;
			case 18:
				updateCharacterAtRevive();
				break;
			default:
				break;

		}

		updateHealEffect();
		updateBloodSmall();
		updateFireEffect();
		
		
		bombUpdate();
		
		currentUpdate();
		
		callPendingShuffle();

		updateArrowEffect();

	}

	/**
	 * True only once per strike: when the effect frame or animation cycle equals
	 * attackingSoundFrame and the sound has not yet played.
	 */
	public boolean checkSoundPlayingCondi() {
		if (!isSoundPlayed) {

			if (isOfType()) {
				if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
					return true;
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

		// Only character type 2 plays a sound here, and isSoundPlayed blocks repeats until the
		// next strike resets it.
		if (checkSoundPlayingCondi() && charType == 2) {
			isSoundPlayed = true;

			SoundController.playTankAttackSound();
		}
	}

	public void resetAttackingAnimOrEffect() {

		if (isOfType()) {
			// For effect-driven heroes, a finished effect is rewound and re-armed for the next
			// weapon, with no between-attacks pause.
			if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				resetIsSoundPlayedAtEachAttack();
				charEffect.reset();

				checkAttacked = false;
			}

		} else {
			resetAttackingAnim();
		}

	}

	public boolean isBetweenAttackAnimCounterFinished() {
		return (betweenAttackAnimCounter >= betweenAttackAnimFps);
	}

	public void increaseBetweenAttackAnimCounter() {
		// Counts only while the between-attacks animation is showing and the threshold is not yet
		// reached, so the counter stops at betweenAttackAnimFps.
		if (!isBetweenAttackAnimCounterFinished()
				&& (characterAnim.getAnimId() == CharactersPowersValuesManager.DEFENDER_BETWEEN_ATTACKING_ANIM_ID)) {
			betweenAttackAnimCounter++;
		}
	}

	public void resetAttackingAnim() {
		if (characterAnim != null) {
			// Cycle: the initial attack animation ends and the between animation starts. The
			// between animation loops until the counter reaches the threshold, then the strike
			// animation starts. When the strike ends, the counter and sound flag reset and the
			// between animation starts again.
			if ((characterAnim.getAnimId() == characterAttackingAnimID)

			&& characterAnim.isAnimationOver()) {



				characterAnim.reInit(CharactersPowersValuesManager.DEFENDER_BETWEEN_ATTACKING_ANIM_ID);



				checkAttacked = false;
			}  else if (characterAnim.getAnimId() == CharactersPowersValuesManager.DEFENDER_BETWEEN_ATTACKING_ANIM_ID) {

				if (!isBetweenAttackAnimCounterFinished() && characterAnim.isAnimationOver()) {
					characterAnim.reInit(CharactersPowersValuesManager.DEFENDER_BETWEEN_ATTACKING_ANIM_ID);
					checkAttacked = false;
				} else if (isBetweenAttackAnimCounterFinished()) {
					characterAnim.reInit(CharactersPowersValuesManager.DEFENDER_ATTACKING_ANIM_ID);
					checkAttacked = false;
				}

			} else if (characterAnim.getAnimId() == CharactersPowersValuesManager.DEFENDER_ATTACKING_ANIM_ID && characterAnim.isAnimationOver()) {
				resetIsSoundPlayedAtEachAttack();
				resetBetweenAttackAnimCounter();
				characterAnim.reInit(CharactersPowersValuesManager.DEFENDER_BETWEEN_ATTACKING_ANIM_ID);
				checkAttacked = false;
			}
		}
	}

	public void resetIsSoundPlayedAtEachAttack() {
		resetIsSoundPlayed();
	}

	public void resetIsSoundPlayed() {
		isSoundPlayed = false;
	}

	public void callEffectAttackCheck(Vector weponThrowChar) {
		// checkAttacked guarantees one weapon per effect cycle even when the effect stays on
		// attackingFrame for several updates.
		if (charEffect != null && !checkAttacked) {

			if (charEffect.getTimeFrameId() == attackingFrame) {

				checkAttacked = true;

				isAttacking = true;

				weponThrowChar.addElement(generateWeapon());

			}
		}
	}

	public boolean checkAnimIdCondi() {
		return characterAnim.getAnimId() == CharactersPowersValuesManager.DEFENDER_ATTACKING_ANIM_ID;
	}

	public void callAnimAttackCheck(Vector weponThrowChar) {
		// Weapons come only from the strike animation and only on its attacking frame. The opening
		// attack animation fires nothing unless its id equals the strike id.
		if (characterAnim != null && !checkAttacked && checkAnimIdCondi()
				&& characterAnim.getAnimationCurrentCycle() == attackingFrame) {

			checkAttacked = true;

			isAttacking = true;

			weponThrowChar.addElement(generateWeapon());
		}
	}

	public void loopAlliesSoundStopAtRelease() {
	}

	public void damagesMassRefCharacter(boolean isThrownObj, Vector weponThrowChar) {

		// The attack check below runs when the list was non-empty on entry, even if pruning
		// empties it during this call.
		if (!massAttackRefVect.isEmpty()) {

			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable characters = (RangeLockable) massAttackRefVect.elementAt(i);

				// Targets that are dead, no longer valid, out of range or in another lane are
				// removed from the mass list.
				if (checkCondiBeforeCheckAttackRange(isThrownObj, characters) && characters.getHelth() <= 0) {
					massAttackRefVect.removeElement(characters);

				}
				if (!checkCondiBeforeCheckAttackRange(isThrownObj, characters)) {
					massAttackRefVect.removeElement(characters);

				}
				if (isOutOfAttackRange(characters) || !checkCharacterInSameLane(characters)) {
					massAttackRefVect.removeElement(characters);
				}
			}

			if (isOfType()) {
				callEffectAttackCheck(weponThrowChar);
			} else {
				callAnimAttackCheck(weponThrowChar);
			}

		} else if (checkAnimOrEffectOver()) {

			loopAlliesSoundStopAtRelease();
			setCharacterState(2);
		}
	}

	@Override
	public void damagesRefCharacter(boolean isThrownObj, Vector weponThrowChar) {

		if (attackOnRef != null) {

			if (checkCondiBeforeCheckAttackRange(isThrownObj, attackOnRef)) {

				// A weapon fires only at a living target that still passes the pre-attack
				// condition.
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(weponThrowChar);
					} else {
						callAnimAttackCheck(weponThrowChar);

					}
				}

				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;

				}
			}

			// A target that fails the condition sends the hero to standing immediately. Death,
			// leaving range or changing lane only clear the target and wait for the animation
			// below.
			if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(isThrownObj, attackOnRef)) {
				attackOnRef = null;

				loopAlliesSoundStopAtRelease();

				setCharacterState(2);
			}

			if (attackOnRef != null && isOutOfAttackRange(attackOnRef)) {
				attackOnRef = null;

			}

			if (attackOnRef != null && !checkCharacterInSameLane(attackOnRef)) {
				attackOnRef = null;
			}
		}

		// Standing waits for the running animation or effect to end, so the last swing plays out.
		if (attackOnRef == null && checkAnimOrEffectOver()) {

			loopAlliesSoundStopAtRelease();

			setCharacterState(2);
		}
	}

	public void resetBetweenAttackAnimCounter() {
		this.betweenAttackAnimCounter = 0;
	}

	@Override
	public void reInitAnimAtStateChange(int characterState) {

		switch (characterState) {

			case 1:
				// Every state refreshes the touch rectangle. Most use collision rect 1, and
				// attacking uses rect 10.
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				// Leaving call-nearby by moving is remembered, which tells the power the hero
				// walked away from its cast position.
				if (prevCharacterState == DEFENDER_HERO_STATE_CALL_NEARBY_TO_ATTACK) {
					setDefenderMovedAtCallPower(true);
				}
				// If the direction is neither left nor right, the previous animation keeps
				// playing.
				if (movingDir == Constant.HERO_MOVING_DIR_LEFT) {
					characterAnim.reInit(heroWalkingLefttAnimID);

				} else if (movingDir == Constant.HERO_MOVING_DIR_RIGHT) {
					characterAnim.reInit(characterWalkingAnimID);
				}

				break;
			case 2:
				setSecondHealIsHelpShown();
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				initLineOfSightValues();
				characterAnim.reInit(characterStandingAnimID);
				break;
			case 3:

				addAtAttackState();

				// Entering attack re-arms weapon generation, clears the pause counter and the
				// sound flag, then starts either the attack effect or the attack animation.
				checkAttacked = false;
				characterGT.getCollisionRect(10, diffStateHeroPressCollisionRectArr, 0);
				resetBetweenAttackAnimCounter();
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
			case 4:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				break;
			case 8:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				break;
			case 6:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				loopAlliesSoundStopAtRelease();

				SoundController.playHeroDieSound();

				characterAnim.reInit(characterDieAnimID);
				setHeroDieEffect();
				break;
			case 5:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				loopAlliesSoundStopAtRelease();

				SoundController.playHeroDieSound();

				characterAnim.reInit(characterDieAnimID);
				setHeroDieEffect();
				break;
			case 9:

				try {
					// Spawn and respawn share one effect. A creation failure is ignored, so
					// respawnEffect may stay null, and the respawn paint check handles that case.
					respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
					respawnEffect.reset();
					isStartsound = false;

				} catch (Exception e) {
				}

				break;
			case 7:

				try {
					respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
					respawnEffect.reset();
					isStartsound = false;

				} catch (Exception e) {
				}

				break;

			case 18:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				characterAnim.reInit(heroReviveAnimId);
				break;
			case 17:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				characterAnim.reInit(heroTiredAnimId);
				break;

			case DEFENDER_HERO_STATE_CALL_NEARBY_TO_ATTACK:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				// Entering call-nearby clears the moved flag, so a later move out of this state
				// sets it freshly.
				setDefenderMovedAtCallPower(false);
				characterAnim.reInit(CharactersPowersValuesManager.DEFENDER_ATTACKING_ANIM_ID);
				break;

			case DEFENDER_HERO_STATE_BLADE_SPIN:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				characterAnim.reInit(CharactersPowersValuesManager.DEFENDER_ATTACKING_ANIM_ID);
				break;

			case DEFENDER_HERO_STATE_EARTH_SMASH:
				// Earth smash keeps the current animation; the power object paints its own effect.
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

				break;

			default:
				break;
		}

	}

	@Override
	public boolean checkCondiForDieEffect() {

		// No die effect starts during earth smash, which matches the health floor kept by
		// updateHelthAtPowerUseWhenZero.
		return killOrHealEffect == null && !isHealing && characterState != DEFENDER_HERO_STATE_EARTH_SMASH;
	}

	public boolean isDefenderMovedAtCallPower() {
		return isDefenderMovedAtCallPower;
	}

	public void setDefenderMovedAtCallPower(boolean isDefenderMovedAtCallPower) {
		this.isDefenderMovedAtCallPower = isDefenderMovedAtCallPower;
	}

	public int getHeroXAtPowerCallNearbyUsing() {
		return heroXAtPowerCallNearbyUsing;
	}

	public void setHeroXAtPowerCallNearbyUsing(int heroXAtPowerCallNearbyUsing) {
		this.heroXAtPowerCallNearbyUsing = heroXAtPowerCallNearbyUsing;
	}

}
