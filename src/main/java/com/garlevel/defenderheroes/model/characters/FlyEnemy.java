/*
 * Runs a flying enemy one game tick at a time. update drops lost targets, looks for new ones,
 * handles the current integer state and then refreshes the side effects, while paint draws the
 * pose for that state and then the overlays. A target is held either in attackOnRef (single
 * attackers) or in massAttackRefVect (mass-attacking types); both take same-lane characters in
 * range and buildings in range or, for the player base, inside its gate area. For fly types, each
 * finished attack moves to state 2, where checkFlyStandAndMove counts flyStandFps ticks before
 * state 3 starts again. States 14 and 12 move the sprite along a LineWalker built in
 * reInitAnimAtStateChange and switch to 3 when the line ends.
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
import com.garlevel.util.LineWalker;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class FlyEnemy extends EnemySoldiers {
	/**
	 * Path for the fly-down move (state 14) and the vertical return (state 12); it stays null
	 * until reInitAnimAtStateChange enters one of those states, so characterMoveDown and
	 * characterReturningBack depend on that order.
	 */
	private LineWalker flyLineDownBack;
	private int returningBackX;
	private int returningBackY;
	/**
	 * Horizontal offset added to _x when state 14 begins; the result is kept in returningBackX.
	 */
	private int returningBackEndX = Constant.FLY_RETURNING_DISTANCE;
	/**
	 * Flipped at the end of each fly attack cycle and cleared on entering state 1; state 12 reads
	 * it to choose between moving down (true) and up (false).
	 */
	private boolean isFlyDown = false;
	/**
	 * Ticks a fly type hovers in state 2 between attacks; checkFlyStandAndMove counts up to it.
	 */
	private int flyStandFps = 25;
	private int flyStandCount;
	/**
	 * Height recorded by initBaseY for fly types, restored when leaving state 12 for state 1.
	 */
	private int flyBaseY;
	
	private int bombFreezFlyEffectId = Constant.FLY_ENEMY_THROW_EFFECT_ID;
	private int bombFlyStartRectId = Constant.FLY_ENEMY_THROW_RECT_ID;
	private int bomberFlyVelo = Constant.FLY_THROW_UPDATE_VELOCITY;
	public FlyEnemy() {
		
		isSpawnBySpawner = false;
	}

	@Override
	public void initBaseY(int y) {
		// Only fly types keep this base height; for other types the y passed in is ignored.
		if(isOfFlyType())
			flyBaseY = y;
		
	}
	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}

	@Override
	public int getBombFreezFlyEffectId() {
		return bombFreezFlyEffectId;
	}
	@Override
	public int getBombFlyStartRectId() {
		return bombFlyStartRectId;
	}
	@Override
	public int getBomberFlyVelo() {
		return bomberFlyVelo;
	}

	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	@Override
	public void initAtReviveOther() {
		// Only the stored return x is cleared here; the hover counter and isFlyDown are reset by
		// the state logic instead.
		returningBackX = 0;

	}

	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		// frozen while attacking keeps the attack pose
		if (prevCharacterState == 3) {
			// Effect-type enemies show their attack effect frame; animation-type enemies draw the
			// sprite, the same as the outer else branch.
			if (isOfType()) {
				if (charEffect != null)
					DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
				}
			else {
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
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
		paintShadowEffect(canvas, paint);
		// Each state code maps to one draw routine, and states 1, 12 and 14 all use the moving
		// pose; a code not listed draws no body but still gets the overlays below.
		switch (characterState) {
		case 2:
			paintCharacterAtSteady(canvas, paint);
			break;
		case 1:
			paintCharacterAtMoving(canvas, paint);
			break;
		case 10:
			paintKillEffectByCurrent(canvas, paint);
			break;
		case 3:
			paintCharacterAtAttacking(canvas, paint);
			break;
		case 12:
			paintCharacterAtMoving(canvas, paint);
			break;
		case 11:
			paintKillByRunningFire(canvas, paint);
			break;
		case 5:
			paintCharacterAtDie(canvas, paint);
			break;
		case 13:
			paintCharacterFreezed(canvas, paint);
			break;
		case 14:
			paintCharacterAtMoving(canvas, paint);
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
	 * Adds every same-lane character and every building that is in range and not ended, skipping
	 * any already held so repeated ticks add no duplicates. Buildings are not lane-checked. A
	 * non-empty list sets up the weapon and the attack state. The result is false in every case.
	 */
	private boolean checkIsInAttackRangeMass(Vector vectorCharacterInGame, Vector vectorOfBuildingsInGame, boolean isAllowAttacking) {
		if (!vectorCharacterInGame.isEmpty()) {
			for (int i = 0; i < vectorCharacterInGame.size(); i++) {
				Characters characters = (Characters) vectorCharacterInGame.elementAt(i);
				if (characterLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(isAllowAttacking, characters)) {
						if (!(characters.isEnded()) && !massAttackRefVect.contains(characters)) {
							if (checkRangeInOneDirection(characters.getX(), characters.getWidth(), characters.getCollideCheckWidth())) {
								massAttackRefVect.addElement(characters);
							}
						}
						
					}
				}
			}
		}
		if (!vectorOfBuildingsInGame.isEmpty()) {
			for (int i = 0; i < vectorOfBuildingsInGame.size(); i++) {
				BuildingTowerBase buildingBase = (BuildingTowerBase) vectorOfBuildingsInGame.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(isAllowAttacking, buildingBase) && !buildingBase.isEnded()
						&& !massAttackRefVect.contains(buildingBase)) {
					// The player base counts when this enemy is inside its gate polygon, not by
					// the x-range test used for other buildings.
					if (buildingBase instanceof PlayerBase) {
						if (((PlayerBase) buildingBase).checkIsInPolyAreaOfGate(this)) {
							massAttackRefVect.addElement(buildingBase);
						}
					} else if (checkRangeInOneDirection(buildingBase.getX(), buildingBase.getWidth(), buildingBase.getCollideCheckWidth())) {
						massAttackRefVect.addElement(buildingBase);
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
	 * Looks for a target only while attackOnRef is empty. The first qualifying character in list
	 * order wins, and buildings are tried only if no character qualified. A character for which
	 * checkStandByFly is true is passed over. Returns true once a target is locked.
	 */
	private boolean checkIsInAttackRangeSingle(Vector vectorCharacterInGame, Vector vectorOfBuildingsInGame, boolean isAllowAttacking) {
		if (attackOnRef == null && !vectorCharacterInGame.isEmpty()) {
			for (int i = 0; i < vectorCharacterInGame.size(); i++) {
				Characters characters = (Characters) vectorCharacterInGame.elementAt(i);
				if (characterLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(isAllowAttacking, characters)) {
						if (!characters.isEnded()) {
							if (checkRangeInOneDirection(characters.getX(), characters.getWidth(), characters.getCollideCheckWidth())) {
								if(checkStandByFly(characters)==false) {
									attackOnRef = characters;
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
		if (attackOnRef == null && !vectorOfBuildingsInGame.isEmpty()) {
			for (int i = 0; i < vectorOfBuildingsInGame.size(); i++) {
				BuildingTowerBase buildingBase = (BuildingTowerBase) vectorOfBuildingsInGame.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(isAllowAttacking, buildingBase) && !buildingBase.isEnded()) {
					if (buildingBase instanceof PlayerBase) {
						if (((PlayerBase) buildingBase).checkIsInPolyAreaOfGate(this)) {
							attackOnRef = buildingBase;
							initWepon();
							checkAndStateAttackStand();
							return true;
						}
					} else if (checkRangeInOneDirection(buildingBase.getX(), buildingBase.getWidth(), buildingBase.getCollideCheckWidth())) {
						attackOnRef = buildingBase;
						initWepon();
						checkAndStateAttackStand();
						return true;
					}
				}
			}
		}
		return false;

	}
	
	@Override
	public void update(boolean isAllowAttacking, Vector vectorOfWeaponInGame, Vector vectorCharacterInGame, Vector vectorOfBuildingsInGame, Vector vectorOfTrapInGame) {
		// Runs before the target search, so a dead or out-of-range target is dropped and an ended
		// hover returns to attacking before this tick's state is handled.
		checkFlyStandAndMove();
		if (!isFreezedByFreezer) {
			if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()) {
				// Target search is skipped in states 5, 10, 11, 12, 13 and 14, and through
				// checkBetnStand while a fly type hovers.
				if (characterState != 11 && characterState != 10
						&& characterState != 5 && characterState != 12
						&& characterState != 14 && characterState != 13
						&& checkBetnStand()) {
					if (isOfMassAttackingBossType()) {
						checkIsInAttackRangeMass(vectorCharacterInGame, vectorOfBuildingsInGame, isAllowAttacking);
					} else {
						checkIsInAttackRangeSingle(vectorCharacterInGame, vectorOfBuildingsInGame, isAllowAttacking);
					}
				}
			}

		}

		switch (characterState) {
		case 2:
			if (!isFreezedByFreezer) {
				updateCharacterAtSteade();
			}
			break;
		case 1:
			if (!isFreezedByFreezer) {
				updateCharacterAtMoving();
				characterMoving(vectorCharacterInGame, vectorOfBuildingsInGame);
			}
			break;
		case 3:
			if (!isFreezedByFreezer) {
				updateCharacterAtAttacking();
				if (isOfMassAttackingBossType()) {
					damagesMassRefCharacter(isAllowAttacking, vectorOfWeaponInGame);
				} else {
					damagesRefCharacter(isAllowAttacking, vectorOfWeaponInGame);
				}
				playEnemyAttackSoundByType();
				resetAttackingAnimOrEffect();
			}
			break;
		case 5:
			updateCharacterAtDie();
			break;
		case 13:
			// A frozen enemy goes back to walking only when the character that locked it has no
			// health left and that character's freeze effect has finished.
			if (RefLockedBy != null && RefLockedBy instanceof Characters) {
				Characters characterAsLocked = (Characters) RefLockedBy;
				if (characterAsLocked.getHelth() <= 0 && characterAsLocked.bombFreezerThrownEffect().isEffectOver()) {
					setCharacterState(1);
				}
			}
			break;
		// States 12 and 14 keep moving regardless of isFreezedByFreezer, unlike states 1, 2 and 3.
		case 12:
			updateCharacterAtMoving();
			characterReturningBack();
			break;
		case 14:
			updateCharacterAtMoving();
			characterMoveDown();
			break;
		}
		// These side updates run in every state, frozen or not.
		updateBasicStunFps();
		updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}

	/**
	 * Returns false only for a fly type in state 2, which keeps update from searching for a target
	 * during the hover between attacks.
	 */
	public boolean checkBetnStand() {
		 if(isOfFlyType()) {
			 if(characterState==2) {
				 return false;
			 }
		 }
		return true;
	}

	/**
	 * The hover counter advances only while a living target is held and a fly type has gone from
	 * state 3 to state 2. Losing the target, by death or range, overrides the hover: the counter
	 * is cleared, the target dropped and state 1 set.
	 */
	public void checkFlyStandAndMove() {
		if (attackOnRef != null) {
			if (attackOnRef.getHelth() > 0 && isOfFlyType()) {
				// hover for a while after an attack, then attack again
				if (prevCharacterState == 3
						&& characterState == 2) {
					// With flyStandFps at 25 the count climbs from 0 to 25 over 25 ticks, and the
					// 26th tick resets it and starts the next attack.
					if (flyStandCount >= flyStandFps) {
						flyStandCount = 0;
						setCharacterState(3);
					} else {
						if (flyStandCount < flyStandFps) {
							flyStandCount++;
						}
					}
				}

			}
			// This check comes after the hover step, so a target that dies in the same tick still
			// sends the enemy back to walking.
			if (attackOnRef.getHelth() <= 0 || isOutOfRange(attackOnRef)) {
				 flyStandCount = 0;
				attackOnRef = null;
				setCharacterState(1);
			}
		}
	}
	public void loopAlliesSoundStopAtRelease() {
	}
	/**
	 * Holds at the sound frame while isSoundPlayed is clear. Effect types compare the effect time
	 * frame; animation types also need the attack animation to be playing.
	 */
	public boolean checkSoundPlayingCondi() {
		if (!isSoundPlayed) {
			if (isOfType()) {
				if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
					return true;
				}
			} else if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID
					&& characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Latches isSoundPlayed when the condition holds, so it is true at most once until
	 * resetIsSoundPlayed clears it at cycle end.
	 */
	public void playEnemyAttackSoundByType() {
		if (checkSoundPlayingCondi()) {
			isSoundPlayed = true;
		}
	}

	/**
	 * Advances the state-12 path by FLY_MOVE_UP_DOWN_SPEED each tick and copies its point to the
	 * sprite; when the path ends, state 3 is set unless it is already set. Non-fly types do
	 * nothing here.
	 */
	public void characterReturningBack() {
		if (isOfFlyType()) {
			flyLineDownBack.update(Constant.FLY_MOVE_UP_DOWN_SPEED);
			if (!flyLineDownBack.isOver()) {
				_x = flyLineDownBack.getX();
				setY(flyLineDownBack.getY());
			} else {
				if(characterState!=3) {
					setCharacterState(3);
				}
				
			}
		}

	}

	/**
	 * Same stepping for the state-14 path, switching to state 3 once the line is over.
	 */
	public void characterMoveDown() {
		if (isOfFlyType()) {
			flyLineDownBack.update(Constant.FLY_MOVE_UP_DOWN_SPEED);
			if (!flyLineDownBack.isOver()) {
				_x = flyLineDownBack.getX();
				setY(flyLineDownBack.getY());
			} else {
				setCharacterState(3);

			}
		}

	}
	/**
	 * Adds one weapon per attack cycle, at attackingFrame of the attack animation. checkAttacked
	 * then blocks further weapons until resetAttackingAnimOrEffect clears it at the end of the
	 * cycle.
	 */
	public void callAnimAttackCheck(Vector vectorOfWeaponInGame) {
		if (characterAnim != null) {
			if (!checkAttacked && characterAnim.getAnimId() == characterAttackingAnimID
					&& characterAnim.getAnimationCurrentCycle() == attackingFrame) {
				checkAttacked = true;
				isAttacking = true;
				vectorOfWeaponInGame.addElement(generateWeapon());

			}
		}
	}
	public boolean checkHittingFrame() {
		return charEffect != null && charEffect.getTimeFrameId() == attackingFrame;
	}
	/**
	 * Effect-type counterpart of callAnimAttackCheck, keyed on the effect time frame.
	 */
	public void callEffectAttackCheck(Vector vectorOfWeaponInGame) {
		if (charEffect != null && !checkAttacked) {
			if (checkHittingFrame()) {
				checkAttacked = true;
				isAttacking = true;
				vectorOfWeaponInGame.addElement(generateWeapon());
			}
		}
	}

	/**
	 * Loops the attack. Once the effect reaches its last time frame, or the attack animation ends,
	 * it restarts, and the weapon and sound latches are cleared so the next cycle can fire and
	 * sound again.
	 */
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			if (charEffect != null) {
				if (charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
					resetIsSoundPlayed();
					charEffect.reset();
					checkAttacked = false;
				}
			}
		} else {
			if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID) {
				if (characterAnim.isAnimationOver()) {
					resetIsSoundPlayed();
					characterAnim.reInit(characterAttackingAnimID);
					checkAttacked = false;
				}
			}
		}

	}

	// helper to attack
	@Override
	public void damagesRefCharacter(boolean isAllowAttacking, Vector vectorOfWeaponInGame) {
		// The held target is fired at only while alive. It is dropped once dead, once the
		// pre-check fails (which also returns to walking), once out of range or once on another
		// lane. Each test re-checks for null because an earlier one may have cleared it.
		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(isAllowAttacking, attackOnRef)) {
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(vectorOfWeaponInGame);
					} else {
						callAnimAttackCheck(vectorOfWeaponInGame);
					}
				}
				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
				}
			}
			 if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(isAllowAttacking, attackOnRef)) {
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

			// With no target, the enemy walks again only after the current attack animation or
			// effect has finished.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}

		}
		// For fly types, a finished attack cycle flips isFlyDown, saves the current position and
		// enters state 2, which starts the hover counted in checkFlyStandAndMove.
		if (attackOnRef != null && isOfFlyType()) {
			if (checkAnimOrEffectOver()) {
				if (characterState != 2) {
					if (characterState == 3) {
						loopAlliesSoundStopAtRelease();
						isFlyDown = !isFlyDown;
						returningBackY = _y;
						returningBackX = _x;
						checkAttacked = false;
						setCharacterState(2);
					}

				}
			}
		}

	}

	/**
	 * Prunes dead or rejected targets, and for non-fly types also out-of-range or other-lane ones,
	 * then runs one weapon check for the whole group. An empty list returns the enemy to walking
	 * once the attack has played out.
	 */
	public void damagesMassRefCharacter(boolean isAllowAttacking, Vector vectorOfWeaponInGame) {
		if (!massAttackRefVect.isEmpty()) {
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable targetRange = (RangeLockable) massAttackRefVect.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(isAllowAttacking, targetRange)) {
					if (targetRange.getHelth() <= 0) {
						massAttackRefVect.removeElement(targetRange);
					}
				}
				if (!checkCondiBeforeCheckAttackRange(isAllowAttacking, targetRange)) {
					massAttackRefVect.removeElement(targetRange);
				}
				if (!isOfFlyType()) {
					if (isOutOfRange(targetRange) || !checkCharacterInSameLane(targetRange)) {
						massAttackRefVect.removeElement(targetRange);
					}
				}
			}
			if (isOfType()) {
				callEffectAttackCheck(vectorOfWeaponInGame);
			} else {
				callAnimAttackCheck(vectorOfWeaponInGame);
			}

		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}

	}
	/**
	 * Applies checkRangeInOneDirection to the target's object getters; a null target gives false.
	 */
	public boolean isOutOfRange(RangeLockable targetRange) {
		if (targetRange != null) {
			return !checkRangeInOneDirection(targetRange.getObjX(), targetRange.getObjWidth(), targetRange.getCollideCheckWidth());
		}
		return false;
	}

	// state
	@Override
	public void reInitAnimAtStateChange(int state) {
		switch (state) {
		case 1:
			// Entering walking clears isFlyDown, and a fly type coming from state 12 returns to
			// flyBaseY so the vertical move leaves no lasting height change.
			setLineAtNormalMove();
			isFlyDown = false;
			if (isOfFlyType() && prevCharacterState == 12) {
				setY(flyBaseY);
			}
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
			break;
		case 2:
			isMovedByDefenderPowerCaller = false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);
			break;
		case 3:
			// A new attack clears the weapon and sound latches. Effect types get a fresh effect
			// from charEffectGroup; if that throws, the exception is printed and not rethrown.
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
		case 5:
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			characterAnim.reInit(characterDieAnimID);

			setEnemyDieEffect();

			break;
		case 14:
			// fly down towards the target
			returningBackX = _x + returningBackEndX;
			returningBackY = _y;
			flyLineDownBack = new LineWalker();
			// The line ends at the target's x and at objY minus three quarters of its height (h>>1
			// plus h>>2); a height of 80 gives 40+20=60 above objY. attackOnRef must be set before
			// state 14 is entered.
			flyLineDownBack.init(_x, _y, attackOnRef.getObjX(),
					attackOnRef.getObjY() - (attackOnRef.getObjHeight() >> 1) - (attackOnRef.getObjHeight() >> 2), 14);

			characterAnim.reInit(characterWalkingAnimID);
			break;
		case 12:
			// fly vertically away from the attack position
			flyLineDownBack = new LineWalker();
			// The end y is measured from returningBackY, saved when the last attack finished:
			// FLY_RETURNING_DISTANCE below it when isFlyDown is set, above it otherwise, with x
			// unchanged.
			if (isFlyDown) {
				flyLineDownBack.init(_x, _y, _x, returningBackY + Constant.FLY_RETURNING_DISTANCE, 14);
			} else {
				flyLineDownBack.init(_x, _y, _x, returningBackY - Constant.FLY_RETURNING_DISTANCE, 14);
			}
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
			break;
		case 13:
			loopAlliesSoundStopAtRelease();
			// Freezing drops all held attack references.
			onFreezRemoveAllAttackRef();
			break;

		}

	}

	
	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}
	/**
	 * Treats the attack zone as the span from _x minus attackRange up to _x, only on the lower-x
	 * side, and the other object as otherX to otherX plus otherCollis; returns true when the spans
	 * overlap. Example: _x 200 with attackRange 50 gives 150 to 200. An object at 120 with collide
	 * width 40 ends at 160 and overlaps; one at 210 does not.
	 */
	public boolean checkRangeInOneDirection(int otherX, int otherWidth, int otherCollis) {
		int otherWidthRight = otherCollis + otherX;
		if ((otherWidthRight >= this._x - attackRange && otherWidthRight <= this._x) || (otherX >= this._x - attackRange && otherX <= this._x)
				|| (this._x - attackRange >= otherX && this._x - attackRange <= otherWidthRight)
				|| ((this._x >= otherX && this._x <= otherWidthRight))) {
			return true;
		}
		return false;
	}
	@Override
	public boolean setSpecialStateAfterLineComplete(Vector vectorCharacterInGame, Vector vectorOfBuildingsInGame) {
		return false;
	}

	@Override
	public boolean isStopForFly(RangeLockable archerAttackOnRef, Vector vecotrOfCollidedArchers) {
		return false;
	}

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

	public boolean archerAttackFlyCondi(int atackOnHeight, int atackOnY, int atackOnX, RangeLockable archerAttackOnRef) {
		return false;
	}

	@Override
	public void setOtherStateThanMove() {
	}
	/**
	 * This getter and the throw getters below return -1 or null; this class supplies no fire ball,
	 * rock, stun, bomb or throw-rect values of its own.
	 */
	@Override
	public int getFireBallVelo() {
		return -1;
	}
	@Override
	public int getFireBallTheta() {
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
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public int getRockVelo() {
		return -1;
	}

	@Override
	public int getRockTheta() {
		return -1;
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
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}

	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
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

	
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean isAllowAttacking, RangeLockable range) {
		// Accepts every target in this class, so within it the pre-checks pass and only lane,
		// ended state and range decide.
		return true ;
	}

	@Override
	public int getBombTheta() {
		return -1;
	}

	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {
		return null;
	}


	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}

	@Override
	public int getCollisionRectId() {
		return -1;
	}
}
