/*
 * A small biter enemy that walks its lane and locks onto allied characters or buildings ahead of
 * it. It then runs an attack cycle that pushes one weapon per cycle into the shared weapon vector.
 * Each update first scans for targets, using either the single-target or the mass-target path
 * depending on isOfMassAttackingBossType(), and then runs the handler for the current
 * characterState. Painting draws the feet and shadow effects, then the sprite for the state, then
 * health, damage and stun overlays. The flags checkAttacked and isSoundPlayed allow one hit and
 * one sound per attack cycle; resetAttackingAnimOrEffect and reInitAnimAtStateChange clear them.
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

public class SmallBiterEnemy extends EnemySoldiers {
	/**
	 * Local state codes compared against characterState in paint, update and
	 * reInitAnimAtStateChange; the spawn code is the state entered from setOtherStateThanMove.
	 */
	private static final int CHARACTER_KILLBY_CURRENT = 10, CHARACTER_KILLBY_RUNNINGFIRE = 11, ENEMY_SMALL_BITER_SPAWN = 19;

	public SmallBiterEnemy() {
		isSpawnBySpawner = false;
	}

	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;

	}

	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	@Override
	public void setOtherStateThanMove() {
		setCharacterState(ENEMY_SMALL_BITER_SPAWN); // when spawn enemy at lane
	}

	/**
	 * Draws the pose the enemy had before it was frozen. If it was attacking, effect-based types
	 * (isOfType true) draw their attack effect and the others draw their animation. Any other
	 * previous state draws the current animation frame. Nothing is drawn when the chosen source is
	 * null.
	 */
	private void paintCharacterFreezed(Canvas g, Paint paint) {
		if (prevCharacterState == CHARACTER_ATTACKING) {
			if (isOfType() && charEffect != null) {
				DrawingFactory.drawCharacterEffect(charEffect, g, _x, _y,
						width, height, false, false, paint, 0);
			} else if (!isOfType() && characterAnim != null) {
				DrawingFactory.drawCharacter(characterAnim, characterGT, g, _x,
						_y, width, height, paint, 0);
			}
		} else {
			if (characterAnim != null) {
				DrawingFactory.drawCharacter(characterAnim, characterGT, g, _x,
						_y, width, height, paint, 0);
			}
		}
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		// The feet and shadow effects are painted before the body so the sprite covers them; the
		// health bar, blood, fire and stun overlays come after so they sit on top.
		paintStunnByTowerAtFeetEffect(g, paint);
		paintStunnByStunnerAtFeetEffect(g, paint);
		paintShadowEffect(g, paint);
		switch (characterState) {
		case CHARACTER_MOVING: {
			paintCharacterAtMoving(g, paint);
		}
			break;
		case CHARACTER_STEADY: {
			paintCharacterAtSteady(g, paint);
		}
			break;
		case CHARACTER_ATTACKING: {
			paintCharacterAtAttacking(g, paint);
		}
			break;
		case CHARACTER_DIE: {
			paintCharacterAtDie(g, paint);

		}
			break;
		case ENEMY_SMALL_BITER_SPAWN: {
			paintCharacterAtSpawn(g, paint);

		}
			break;
		case 13: { // frozen state
			paintCharacterFreezed(g, paint);

		}
			break;
		case CHARACTER_KILLBY_CURRENT: {
			paintKillEffectByCurrent(g, paint);
			break;
		}
		case CHARACTER_KILLBY_RUNNINGFIRE: {
			paintKillByRunningFire(g, paint);
			break;
		}
		default:
			break;

		}
		paintHelthBar(g, paint);
		paintLargeDamageEffect(g, paint);
		paintBloodSmall(g, paint);
		paintFireEffect(g, paint);
		paintAttackingRangeShowing(g, paint);
		paintEnemyPressedShowing(g, paint);
		paintStunnByStunnerEffect(g , paint );
		paintStunnByTowerEffect(g , paint);

	}

	/**
	 * Gathers every unended target in range into massAttackRefVect, skipping ones already held.
	 * Characters must share this enemy's lane index; buildings have no lane test. When the vector
	 * is non-empty, the weapon and attack stand are set up on every scan. The result is always
	 * false.
	 */
	private boolean checkIsInAttackRangeMass(Vector refCharacter,
			Vector refBuilding, boolean allowCheck) {

		if (!refCharacter.isEmpty()) {
			for (int i = 0; i < refCharacter.size(); i++) {
				Characters refObje = (Characters) refCharacter.elementAt(i);
				if (characterLane.getLaneIndex() == refObje.getCharacterLane()
						.getLaneIndex()) {
					// In this class checkCondiBeforeCheckAttackRange always returns true, so
					// targets here are filtered only by the end, duplicate and range tests.
					if (checkCondiBeforeCheckAttackRange(allowCheck, refObje) == true) {
						if (!refObje.isEnded()) {

							if (massAttackRefVect.contains(refObje) == false) {

								if (checkRangeInOneDirection(refObje.getX(),
										refObje.getWidth(),
										refObje.getCollideCheckWidth()) == true) {
									massAttackRefVect.addElement(refObje);

								}
							}
						}

					}

				}
			}
		}

		if (!refBuilding.isEmpty()) {
			for (int i = 0; i < refBuilding.size(); i++) {

				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) refBuilding
						.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(allowCheck,
						buildingTowerBase) == true) {
					if (!buildingTowerBase.isEnded()) {

						if (massAttackRefVect.contains(buildingTowerBase) == false) {

							// The player base is tested against its gate polygon instead of the
							// horizontal range window.
							if (buildingTowerBase instanceof PlayerBase) {
								boolean isIn = ((PlayerBase) buildingTowerBase)
										.checkIsInPolyAreaOfGate(this);
								if (isIn == true) {
									massAttackRefVect.addElement(buildingTowerBase);


								}
							} else {

								if (checkRangeInOneDirection(
										buildingTowerBase.getX(),
										buildingTowerBase.getWidth(),
										buildingTowerBase
												.getCollideCheckWidth()) == true) {
									massAttackRefVect.addElement(buildingTowerBase);

								}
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
	 * Searches only while no target is held, and locks onto the first match. Characters are
	 * scanned first, so a same-lane character in range is preferred over any building. A character
	 * is skipped if checkStandByFly reports it. Returns true only when a new target is locked this
	 * call.
	 */
	private boolean checkIsInAttackRangeSingle(Vector refCharacter,
			Vector refBuilding, boolean allowCheck) {
		if (attackOnRef == null) {
			if (!refCharacter.isEmpty()) {
				for (int i = 0; i < refCharacter.size(); i++) {
					Characters refObje = (Characters) refCharacter.elementAt(i);
					if (characterLane.getLaneIndex() == refObje
							.getCharacterLane().getLaneIndex()) {
						if (checkCondiBeforeCheckAttackRange(allowCheck, refObje) == true) {
							if (!refObje.isEnded()) {
								if (checkRangeInOneDirection(refObje.getX(),
										refObje.getWidth(),
										refObje.getCollideCheckWidth()) == true) {
									if (this.checkStandByFly(refObje) == false) {

										attackOnRef = refObje;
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
		}

		// Buildings are considered only after no character was locked, with no lane test; the
		// player base again uses its gate polygon.
		if (attackOnRef == null) {
			if (!refBuilding.isEmpty()) {
				for (int i = 0; i < refBuilding.size(); i++) {

					BuildingTowerBase buildingTowerBase = (BuildingTowerBase) refBuilding
							.elementAt(i);
					if (checkCondiBeforeCheckAttackRange(allowCheck,
							buildingTowerBase) == true) {
						if (!buildingTowerBase.isEnded()) {

							if (buildingTowerBase instanceof PlayerBase) {
								boolean isIn = ((PlayerBase) buildingTowerBase)
										.checkIsInPolyAreaOfGate(this);
								if (isIn == true) {
									attackOnRef = buildingTowerBase;
									initWepon();
									checkAndStateAttackStand();
									return true;

								}
							} else {

								if (checkRangeInOneDirection(
										buildingTowerBase.getX(),
										buildingTowerBase.getWidth(),
										buildingTowerBase
												.getCollideCheckWidth()) == true) {
									attackOnRef = buildingTowerBase;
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
		return false;
	}

	/**
	 * Target scanning is skipped while frozen by a freezer, while dying or in the kill states, in
	 * states 12, 13 or 14, or when checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame is false. The
	 * state switch runs regardless, though freezing stalls moving, steady and attacking. The die
	 * and spawn states still advance. The stun, damage, blood and fire timers tick every frame.
	 */
	@Override
	public void update(boolean allowCheck, Vector weaponref,
			Vector refCharacter, Vector refBuilding, Vector tempRefVect) {
		if (isFreezedByFreezer == false) {
			if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()
					&& (characterState != CHARACTER_KILLBY_RUNNINGFIRE
							&& characterState != CHARACTER_KILLBY_CURRENT
							&& characterState != CHARACTER_DIE
							&& characterState != 12
							&& characterState != 14 && characterState != 13)) {

				if (isOfMassAttackingBossType() == true) {
					checkIsInAttackRangeMass(refCharacter, refBuilding,
							allowCheck);
				} else {
					checkIsInAttackRangeSingle(refCharacter, refBuilding,
							allowCheck);
				}

			}
		}
		switch (characterState) {
		case CHARACTER_MOVING: {
			if (isFreezedByFreezer == false) {
				updateCharacterAtMoving();
				characterMoving(refCharacter, refBuilding);
			}
		}
			break;
		case CHARACTER_STEADY: {
			if (isFreezedByFreezer == false) {
				updateCharacterAtSteade();
			}

		}
			break;
		// Order matters: the animation advances, then damage may emit a weapon at the hitting
		// frame, then sound plays, and only then is the cycle rewound. Rewinding after damage
		// keeps the last frame of a cycle from being skipped.
		case CHARACTER_ATTACKING: {
			if (isFreezedByFreezer == false) {
				updateCharacterAtAttacking();
				if (isOfMassAttackingBossType() == true) {
					damagesMassRefCharacter(allowCheck, weaponref);
				} else {
					damagesRefCharacter(allowCheck, weaponref);
				}
				playEnemyAttackSoundByType();
				resetAttackingAnimOrEffect();
			}
		}
			break;
		case CHARACTER_DIE: {
			updateCharacterAtDie();
		}
			break;
		case ENEMY_SMALL_BITER_SPAWN: {
			updateCharacterAtSpawn();
		}
			break;
		case 13: { // frozen state: resume moving once the freezer is gone
			// Leaves the frozen state only when the locker is a Characters whose health is at or
			// below zero and whose thrown freezer effect has finished; otherwise the enemy stays
			// frozen.
			if (RefLockedBy != null) {
				if (RefLockedBy instanceof Characters) {
					Characters characters = (Characters) RefLockedBy;
					if (characters.getHelth() <= 0
							&& characters.bombFreezerThrownEffect()
									.isEffectOver() == true) {
						setCharacterState(CHARACTER_MOVING);
					}
				}
			}
		}
			break;
		default:
			break;
		}

		updateBasicStunFps();
		updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}

	
	public void loopAlliesSoundStopAtRelease() {
		switch (charType) {
		default:
			break;
		}

	}
	

	/**
	 * True at most once per attack cycle, when the attack reaches attackingSoundFrame. Effect
	 * types compare the effect's time frame id. Animation types also require the attacking
	 * animation to be the current one, and compare its current cycle.
	 */
	public boolean checkSoundPlayingCondi() {
		if(isSoundPlayed == false) {
	
	       if(isOfType() == true) {
	    	   if(charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
	    		   return true;
	    	   }
	       } else {
	    	   if(characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
	    		   return true;
	    	   }
	       }
			
		}
		return false;
	}

	/**
	 * isSoundPlayed is set before playing, so later updates in the same cycle do not replay the
	 * sound; only charType 0 has a sound.
	 */
	public void playEnemyAttackSoundByType() {
		if (checkSoundPlayingCondi()) {
			isSoundPlayed = true;
			switch (charType) {
			case 0:
				SoundController.playSmallEnemySound();
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Emits one weapon when the attacking animation reaches attackingFrame. checkAttacked blocks
	 * repeats while that frame lasts over several updates, until the cycle is reset.
	 */
	public void callAnimAttackCheck(Vector weaponref) {
		if (characterAnim != null) {
			if (checkAttacked == false) {
				if (characterAnim.getAnimId() == characterAttackingAnimID) {
					if (characterAnim.getAnimationCurrentCycle() == attackingFrame) {
						checkAttacked = true;
						isAttacking = true;
						weaponref.addElement(generateWeapon());
					}
				}
			}
		}
	}

	public boolean checkHittingFrame() {
		if (charEffect != null && charEffect.getTimeFrameId() == attackingFrame) {
			return true;
		}
		return false;
	}

	/**
	 * The effect-based counterpart of callAnimAttackCheck: it fires on the effect's
	 * attackingFrame, guarded by the same checkAttacked flag.
	 */
	public void callEffectAttackCheck(Vector weaponref) {
		if (charEffect != null) {
			if (checkAttacked == false) {
				if (checkHittingFrame() == true) {
					checkAttacked = true;
					isAttacking = true;
					weaponref.addElement(generateWeapon());

				}
			}
		}

	}

	/**
	 * Once the effect reaches its last time frame, or the attacking animation is over, it rewinds
	 * the attack and clears the sound and hit flags so the next cycle can hit again.
	 */
	public void resetAttackingAnimOrEffect() {
		if (isOfType() == true) {
			if (charEffect != null) {
				if (charEffect.getTimeFrameId() >= charEffect
						.getMaximamTimeFrame()) {
					resetIsSoundPlayed();
					charEffect.reset();
					checkAttacked = false;

				}
			}
		} else {
			if (characterAnim != null) {
				if (characterAnim.getAnimId() == characterAttackingAnimID) {
					if (characterAnim.isAnimationOver()) {
						resetIsSoundPlayed();
						characterAnim.reInit(characterAttackingAnimID);
						checkAttacked = false;

					}
				}
			}
		}
	}

	/**
	 * With a target held, it fires while the target is alive, then drops the target when it is
	 * dead, out of range or in another lane. With no target, it returns to moving only after the
	 * current animation or effect ends, so a swing is never cut short.
	 */
	@Override
	public void damagesRefCharacter(boolean allowCheck, Vector weaponref) {

		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(allowCheck, attackOnRef)) {
				if (attackOnRef.getHelth() > 0) {
					if (isOfType() == true) {
						callEffectAttackCheck(weaponref);

					} else {
						callAnimAttackCheck(weaponref);
					}
				}
				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {

					attackOnRef = null;
				}
			}

			if (attackOnRef != null
					&& checkCondiBeforeCheckAttackRange(allowCheck, attackOnRef) == false) {
				loopAlliesSoundStopAtRelease();
				attackOnRef = null;
				setCharacterState(CHARACTER_MOVING);
			}

			if (attackOnRef != null) {
				if (this.isOutOfRange(attackOnRef)) {
					attackOnRef = null;
				}
			}
			if (attackOnRef != null) {
				if (checkCharacterInSameLane(attackOnRef) == false) {
					attackOnRef = null;

				}
			}

		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(CHARACTER_MOVING);
			}

		}
	}

	/**
	 * Prunes dead, disallowed, out-of-range and other-lane targets. It then emits at most one
	 * weapon per cycle for the whole group, not one per target. An empty vector returns the enemy
	 * to moving once the current animation or effect ends.
	 */
	public void damagesMassRefCharacter(boolean allowCheck, Vector weaponref) {
		if (!massAttackRefVect.isEmpty()) {
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable refCharacter = (RangeLockable) massAttackRefVect
						.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(allowCheck, refCharacter) == true) {
					if (refCharacter.getHelth() <= 0) {
						massAttackRefVect.removeElement(refCharacter);
					}
				}
				if (checkCondiBeforeCheckAttackRange(allowCheck, refCharacter) == false) {
					massAttackRefVect.removeElement(refCharacter);
				}
				if (isOutOfRange(refCharacter)
						|| checkCharacterInSameLane(refCharacter) == false) {
					massAttackRefVect.removeElement(refCharacter);

				}
			}
			if (isOfType() == true) {
				callEffectAttackCheck(weaponref);

			} else {
				callAnimAttackCheck(weaponref);
			}
		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(CHARACTER_MOVING);
			}
		}
	}

	/**
	 * A null reference counts as in range and returns false.
	 */
	public boolean isOutOfRange(RangeLockable refCharacter) {
		if (refCharacter != null) {
			if (checkRangeInOneDirection(refCharacter.getObjX(),
					refCharacter.getObjWidth(),
					refCharacter.getCollideCheckWidth()) == false) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void reInitAnimAtStateChange(int charStateOfToChange) {
		switch (charStateOfToChange) {
		case CHARACTER_MOVING: {
			setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
		}
			break;
		case CHARACTER_STEADY: {
			isMovedByDefenderPowerCaller = false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);
		}
			break;
		case CHARACTER_ATTACKING: {
			checkAttacked = false;
			resetIsSoundPlayed();
			// Effect types build a new attack effect from charEffectGroup each time they enter the
			// attack state. If creation throws, the trace is printed and charEffect keeps its
			// previous value.
			if (isOfType() == true) {
				try {
					charEffect = charEffectGroup
							.createEffect(attackEffectId);
					charEffect.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				characterAnim.reInit(characterAttackingAnimID);
			}

		}
			break;
		case CHARACTER_DIE: {
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			characterAnim.reInit(characterDieAnimID);
			setEnemyDieEffect();
		}
			break;
		// Entering the frozen state drops all attack references, so no stale target survives the
		// freeze.
		case 13: { // frozen state
			loopAlliesSoundStopAtRelease();
			onFreezRemoveAllAttackRef();
		}
			break;
		case ENEMY_SMALL_BITER_SPAWN: {
			characterAnim.reInit(spawnAnimID);
		}
			break;

		}

	}

	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}

	/**
	 * The attack window is [_x - attackRange, _x], and the target spans [lockedObjX, lockedObjX +
	 * lockedObjectCheckWidth]; the method is true when the two overlap. Example with _x=200 and
	 * attackRange=50, giving the window [150,200]: a target at 120 with check width 40 spans
	 * [120,160] and is in range. A target at 100 with width 40 spans [100,140] and is not.
	 */
	public boolean checkRangeInOneDirection(int lockedObjX,
			int lockedObjectWidth, int lockedObjectCheckWidth) {
		int checkCharacterX = _x - attackRange;
		int chachedObjectCheckwidth = lockedObjectCheckWidth + lockedObjX;
		if ((chachedObjectCheckwidth >= checkCharacterX && chachedObjectCheckwidth <= _x) || (lockedObjX >= checkCharacterX && lockedObjX <= _x)
				|| (checkCharacterX >= lockedObjX && checkCharacterX <= chachedObjectCheckwidth)
				|| (_x >= lockedObjX && _x <= chachedObjectCheckwidth)) {
			return true;
		}
		return false;
	}

	/**
	 * Always false, so no target ever meets the archer fly condition for this enemy.
	 */
	public boolean archerAttackFlyCondi(int chachedObjectX, int characterWidth,
			int cachedObjectWidth, RangeLockable refCharacter) {

		return false;
	}

	/**
	 * This accessor and the projectile, bomb, rock, stun and fire-ball accessors below all return
	 * -1 or null. Attacks for this enemy come only from generateWeapon at the hitting frame.
	 */
	@Override
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public void initAtReviveOther() {

	}

	@Override
	public int getCollisionRectId() {

		return -1;
	}

	@Override
	public void initBaseY(int baseY) {

	}

	@Override
	public Point getBomberStartCollisionRect() {

		return null;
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
	public int getBomberFlyVelo() {

		return -1;
	}

	@Override
	public int getBombTheta() {

		return -1;
	}

	@Override
	public OnEarthEffect bombFreezerThrownEffect() {

		return null;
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
	public int getMonkeyRockEffectId() {

		return -1;
	}

	/**
	 * Always true, so every target passes the attack-condition checks used in scanning, damage and
	 * pruning.
	 */
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean allowCheck,
			RangeLockable lockable) {

		return true;
	}

	/**
	 * Reports that arrows are drawn by layer; it returns true regardless of state.
	 */
	@Override
	public boolean arrowDrawnByLayer() {

		return true;
	}

	@Override
	public int getFireBallVelo() {

		return -1;
	}

	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {

		return null;
	}

	@Override
	public int getFireBallTheta() {

		return -1;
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
	public int[] getCollisionRectOfRockThrowPosition() {

		return null;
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
	public int[] getCollisionRectOfStunThrowPosition() {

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

	/**
	 * Returns false, so no special state follows the end of a line for this enemy.
	 */
	@Override
	public boolean setSpecialStateAfterLineComplete(Vector friendRefVect,
			Vector enemyRefVect) {

		return false;
	}

	/**
	 * Always false, so this enemy never stops for a flying target.
	 */
	@Override
	public boolean isStopForFly(RangeLockable lockable, Vector attackRefVecSoldier) {

		return false;
	}

}
