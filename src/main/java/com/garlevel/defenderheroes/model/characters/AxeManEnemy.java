/*
 * Drives one axe-wielding enemy soldier frame by frame. update picks or keeps attack targets,
 * advances the state held in characterState, and adds weapons on the hitting frame, while paint
 * draws the matching pose plus overlay effects. Targeting runs in single mode (one attackOnRef) or
 * mass mode (massAttackRefVect), chosen by isOfMassAttackingBossType, and both use the same range
 * window from checkRangeInOneDirection. Attack visuals come either from charEffect or from
 * characterAnim, chosen by isOfType. The checkAttacked and isSoundPlayed latches allow one weapon
 * and one sound per attack cycle until resetAttackingAnimOrEffect rewinds it.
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

public class AxeManEnemy extends EnemySoldiers {
	/**
	 * State codes stored in characterState; paint and the state switch in update branch on these
	 * values, and any other value falls to their empty default branches.
	 */
	private interface CharacterStates {
		int MOVING = 1, STEADY = 2, ATTACKING = 3, DIE = 5, KILL_BY_CURRENT = 10, KILL_BY_RUNNING_FIRE = 11, FRREZED = 13, AT_SPAWN = 19;
	}
	
	
	public AxeManEnemy() {
        isSpawnBySpawner = false;
	}

	/**
	 * Has no body here, so each call from the release and state-change paths below does nothing
	 * for this enemy.
	 */
	public void loopAlliesSoundStopAtRelease() {
		
	}
	
	
	 public void playEnemyAttackSoundByType() {
	        // The latch is set even when charType is not 2, so other types stay silent for the
	        // rest of the cycle until resetAttackingAnimOrEffect or a new ATTACKING state clears
	        // it.
	        if (checkSoundPlayingCondi()) {
	            isSoundPlayed = true;
	            // axe enemy
	            if (charType == 2) {
	                SoundController.playAxeEnemySound();
	            }
	        }
	    }
	 
	 public EffectGroup arrowEffectGroup() {
		 // Hands back the shared hero effect group from Constant rather than a group owned by this
		 // enemy.
		 return Constant.HERO_EFFECTS_GROUP;
	 }

	
	 
	 
	
	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		// Keeps the pose from before the freeze: a soldier frozen mid-attack keeps showing its
		// attack effect or attacking animation frame, because the FRREZED branch of update calls
		// none of the per-state update methods; any other prior state draws characterAnim.
		if(prevCharacterState == CharacterStates.ATTACKING){
			if(isOfType() &&  charEffect != null){
				DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
	    	}else if(!isOfType() && characterAnim != null){
	    		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
	    	}
			
		}
		else{
			if( characterAnim != null){
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
				
			}
		}
	}

	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}
	
	public void setOtherStateThanMove() {
		// Puts the soldier into AT_SPAWN, so update runs updateCharacterAtSpawn instead of moving
		// it.
		setCharacterState(CharacterStates.AT_SPAWN);
	}

	public void paint(Canvas canvas, Paint paint) {
		// Draw order sets the layering: the stun marks at the feet and the shadow go first so the
		// body drawn by the switch covers them, and the health bar and overlay effects go last so
		// they sit on top.
		paintStunnByTowerAtFeetEffect(canvas,paint);
		paintStunnByStunnerAtFeetEffect(canvas,paint);

		paintShadowEffect(canvas,paint);

		switch (characterState) {
		case CharacterStates.MOVING: {
			paintCharacterAtMoving(canvas, paint);
			break;
		}
		case CharacterStates.STEADY: {
			paintCharacterAtSteady(canvas, paint);
			break;

		}
		case CharacterStates.ATTACKING: {
			paintCharacterAtAttacking(canvas, paint);
			break;
		}
		case CharacterStates.DIE:
			paintCharacterAtDie(canvas,
					paint);
			break;

		case CharacterStates.KILL_BY_RUNNING_FIRE :
			paintKillByRunningFire( canvas, paint);
			break;
			
		case CharacterStates.KILL_BY_CURRENT:
			paintKillEffectByCurrent( canvas, paint);
			break;
            
        case CharacterStates.FRREZED:
        	paintCharacterFreezed( canvas, paint);
            break;
		case CharacterStates.AT_SPAWN:

			paintCharacterAtSpawn(canvas, paint);
			break;

		    
		default:
			break;
		}
		
		paintHelthBar(canvas,paint);
		paintLargeDamageEffect(canvas,paint);
		paintBloodSmall(canvas,paint);
		paintFireEffect(canvas,paint);
		paintAttackingRangeShowing(canvas,paint);

		paintEnemyPressedShowing(canvas,paint);
		paintStunnByStunnerEffect(canvas,paint);
		paintStunnByTowerEffect(canvas,paint);
		

	}

	/**
	 * Collects every target in range instead of one. Characters must share this soldier's lane;
	 * buildings are tested without a lane check, and a PlayerBase counts when this soldier lies in
	 * its gate polygon. Targets already in massAttackRefVect are skipped, so none is added twice.
	 * The result is always false; a hit shows only through checkAndStateAttackStand.
	 */
	private boolean checkIsInAttackRangeMass(Vector allCharacterVect, Vector buidingVect, boolean checkBoundsFlag) {

		if (!allCharacterVect.isEmpty()) {
			for (int i = 0; i < allCharacterVect.size(); i++) {
				Characters characters = (Characters) allCharacterVect.elementAt(i);
				if (characterLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
				
					if (checkCondiBeforeCheckAttackRange(checkBoundsFlag, characters)) {
						if (!characters.isEnded()) {
                            if (!massAttackRefVect.contains(characters)) {
                                if (checkRangeInOneDirection(characters.getX(), characters.getWidth(), characters.getCollideCheckWidth())) {
                                    massAttackRefVect.addElement(characters);
                                }
							}
						}
					}
				}
			}
		}

		if (!buidingVect.isEmpty()) {
			for (int i = 0; i < buidingVect.size(); i++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buidingVect.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(checkBoundsFlag, buildingTowerBase)) {
					if (!buildingTowerBase.isEnded()) {
                        if (!massAttackRefVect.contains(buildingTowerBase)) {
                            if (buildingTowerBase instanceof PlayerBase) {
                                PlayerBase playerBase = (PlayerBase) buildingTowerBase;
                                if (playerBase.checkIsInPolyAreaOfGate(this)) {
                                    massAttackRefVect.addElement(buildingTowerBase);
                                }
                            } else {
                                if (checkRangeInOneDirection(buildingTowerBase.getX(), buildingTowerBase.getWidth(), buildingTowerBase.getCollideCheckWidth())) {
                                    massAttackRefVect.addElement(buildingTowerBase);
                                }
                            }
                        }
					}
				}
			}
		}
		// Runs whenever the vector holds any ref, including refs kept from earlier frames, so the
		// weapon setup and attack-stand check repeat on each call while targets remain.
		if (!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}

		return false;
	}

	/**
	 * Locks the first match only and returns true at once. Characters are scanned before
	 * buildings, so an in-range soldier in the lane wins over a tower at the same spot, and
	 * characters for which checkStandByFly is true are passed over. Nothing is scanned while
	 * attackOnRef is already set; false means no new lock.
	 */
	private boolean checkIsInAttackRangeSingle(Vector allCharacterVect, Vector buidingVect, boolean checkBoundsFlag) {

		if (attackOnRef == null && !allCharacterVect.isEmpty()) {
			for (int i = 0; i < allCharacterVect.size(); i++) {
				Characters characters = (Characters) allCharacterVect.elementAt(i);
				if (characterLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
				
					if (checkCondiBeforeCheckAttackRange(checkBoundsFlag, characters)) {
						if (!characters.isEnded()) {
                            if (checkRangeInOneDirection(characters.getX(), characters.getWidth(), characters.getCollideCheckWidth())) {
								if (!checkStandByFly(characters)) {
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

		if (attackOnRef == null && !buidingVect.isEmpty()) {
			for (int i = 0; i < buidingVect.size(); i++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buidingVect.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(checkBoundsFlag, buildingTowerBase)) {
					if (!buildingTowerBase.isEnded()) {
                            // The player base is reached through its gate polygon instead of the x
                            // range window used for other buildings.
                            if (buildingTowerBase instanceof PlayerBase) {
                                PlayerBase playerBase = (PlayerBase) buildingTowerBase;
                                if (playerBase.checkIsInPolyAreaOfGate(this)) {
                                    attackOnRef = buildingTowerBase;
                                    initWepon();
                                    checkAndStateAttackStand();
                                    return true;
                                }
                            } else {
                                if (checkRangeInOneDirection(buildingTowerBase.getX(), buildingTowerBase.getWidth(), buildingTowerBase.getCollideCheckWidth())) {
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

		return false;
	}

	public void update(boolean checkBoundsFlag, Vector weaponVect, Vector allCharacterVect, Vector buidingVect, Vector allTrapsVect) {
		 // While isFreezedByFreezer is set, no targets are scanned and the moving, steady and
		 // attacking branches are skipped, but AT_SPAWN and DIE still advance and the trailing
		 // stun, damage, blood and fire updates run every frame.
		 if (!isFreezedByFreezer) {
		if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()) {
			if (characterState != CharacterStates.KILL_BY_RUNNING_FIRE)
			{
				// Scanning also runs in ATTACKING, which lets a soldier whose single ref was
				// dropped lock a new one before its swing ends.
				if (characterState != CharacterStates.KILL_BY_CURRENT && characterState != CharacterStates.DIE && characterState != 12
	                    && characterState != 14 && characterState != CharacterStates.FRREZED) {
					if (isOfMassAttackingBossType())
						checkIsInAttackRangeMass(allCharacterVect, buidingVect, checkBoundsFlag);
					else
						checkIsInAttackRangeSingle(allCharacterVect, buidingVect, checkBoundsFlag);
				}
			}
		}
		 }

		switch (characterState) {
		case CharacterStates.AT_SPAWN:// for spawn
			updateCharacterAtSpawn();
			break;

		case CharacterStates.MOVING:
			if (!isFreezedByFreezer) {
				updateCharacterAtMoving();
				characterMoving(allCharacterVect, buidingVect);
			}
			break;

		case CharacterStates.STEADY: {
			if (!isFreezedByFreezer) {
				updateCharacterAtSteade();
			}
			break;

		}
		case CharacterStates.FRREZED: {
			// The freeze ends only when the locking object is a Characters whose health is 0 or
			// less and whose thrown freezer effect is over; otherwise the soldier stays in
			// FRREZED.
			if (RefLockedBy != null && RefLockedBy instanceof Characters) {
				Characters characters = (Characters) RefLockedBy;
				if (characters.getHelth() <= 0 && characters.bombFreezerThrownEffect().isEffectOver()) {
					setCharacterState(CharacterStates.MOVING);
				}
			}

			break;
		}

		case CharacterStates.ATTACKING: {
			if (!isFreezedByFreezer) {
				updateCharacterAtAttacking();

				// The damage step checks the current frame for the hit, and the sound check
				// follows, before resetAttackingAnimOrEffect rewinds a finished cycle, so the last
				// frame of a swing is still examined.
				if (isOfMassAttackingBossType())
					damagesMassRefCharacter(checkBoundsFlag, weaponVect);
				else
					damagesRefCharacter(checkBoundsFlag, weaponVect);
	            playEnemyAttackSoundByType();
				resetAttackingAnimOrEffect();
			}
			break;
		}

		case CharacterStates.DIE:
			updateCharacterAtDie();
			break;
		default:
			break;
		}
		updateBasicStunFps();
		updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}

	public boolean checkHittingFrame() {
		// Uses equality, so the hit can fire only on the frame whose id equals attackingFrame.
		if (charEffect != null && charEffect.getTimeFrameId() == attackingFrame) {
			return true;
		}
		return false;
	}

	public void callEffectAttackCheck(Vector weaponVect) {
		if (charEffect != null) {
			// checkAttacked latches after the first weapon so later frames of the same cycle add
			// nothing; it is cleared when the cycle is rewound or ATTACKING is entered again.
			if (checkAttacked == false) {
				if (checkHittingFrame()) {
					checkAttacked = true;
					isAttacking = true;
					weaponVect.addElement(generateWeapon());
				}
			}
		}

	}

	public void callAnimAttackCheck(Vector weaponVect) {
		if (characterAnim != null) {
			if (checkAttacked == false) {
				// Also requires the attacking animation to be current, so a walking or standing
				// frame with the same index never adds a weapon.
				if (characterAnim.getAnimId() == characterAttackingAnimID) {
					if (characterAnim.getAnimationCurrentCycle() == attackingFrame) {
						checkAttacked = true;
						isAttacking = true;
						weaponVect.addElement(generateWeapon());
					}
				}
			}
		}
	}


	/**
	 * Same frame test as the hit checks but against attackingSoundFrame, and false once
	 * isSoundPlayed is set.
	 */
	public boolean checkSoundPlayingCondi() {
		if (isSoundPlayed == false) {
			if (isOfType()) {
				if (charEffect != null) {
					if (charEffect.getTimeFrameId() == attackingSoundFrame) {
						return true;
					}
				}
			} else {
				if (characterAnim != null) {
					if (characterAnim.getAnimId() == characterAttackingAnimID) {
						if (characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	public void resetAttackingAnimOrEffect() {

		if (isOfType()) {
			if (charEffect != null) {
				// Reaching the last time frame ends a swing: the sound and hit latches are cleared
				// and the effect restarts, so the attack loops while the state stays ATTACKING.
				if (charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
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
	 * Handles one target per frame: while it is alive the hit-frame check may add a weapon, then
	 * the ref is dropped once its health is 0 or less, it leaves the range window, or it is in
	 * another lane. Dropping the ref does not end the attack at once; on later frames the else
	 * branch waits for checkAnimOrEffectOver before switching to MOVING, so the current swing
	 * finishes.
	 */
	public void damagesRefCharacter(boolean checkBoundsFlag, Vector weaponVect) {
		if(attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(checkBoundsFlag, attackOnRef)) {
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(weaponVect);
					} else {
						callAnimAttackCheck(weaponVect);
					}
				}

				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
		}
			}

			if (attackOnRef != null) {
				if (!checkCondiBeforeCheckAttackRange(checkBoundsFlag, attackOnRef)) {
					loopAlliesSoundStopAtRelease();
					attackOnRef = null;
				setCharacterState(CharacterStates.MOVING);
			}
			}

			if (attackOnRef != null) {
				if (isOutOfRange(attackOnRef)) {
					attackOnRef = null;
				}
			}

			if (attackOnRef != null) {
				if (!checkCharacterInSameLane(attackOnRef)) {
					attackOnRef = null;
				}
			}
		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(CharacterStates.MOVING);
			}
		}

	}

	/**
	 * Mass counterpart of damagesRefCharacter: drops dead refs, then runs one hit-frame check for
	 * the whole group, so a swing adds one weapon per cycle however many refs remain.
	 */
	public void damagesMassRefCharacter(boolean checkBoundsFlag, Vector weaponVect) {
		if (!massAttackRefVect.isEmpty()) {
			for (int i = 0; i < massAttackRefVect.size(); i++) {
                RangeLockable characters = (RangeLockable) massAttackRefVect.elementAt(i);

				if (checkCondiBeforeCheckAttackRange(checkBoundsFlag, characters)) {
					if (characters.getHelth() <= 0) {
						// As Ref characters is start to die then removed from ref.
						massAttackRefVect.removeElement(characters);
					}
				}

				if (!checkCondiBeforeCheckAttackRange(checkBoundsFlag, characters)) {
					massAttackRefVect.removeElement(characters);
				}

				// Remove refs that are out of range or in another lane.
				if (isOutOfRange(characters) || !checkCharacterInSameLane(characters)) {
					massAttackRefVect.removeElement(characters);
				}
			}

			// check for the hitting frame
			if (isOfType()) {
				callEffectAttackCheck(weaponVect);
			} else {
				callAnimAttackCheck(weaponVect);
			}
		} else {
			// With no refs left, the soldier holds its attack pose until the animation or effect
			// is over, then returns to MOVING.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(CharacterStates.MOVING);
			}

		}
	}

	public boolean isOutOfRange(RangeLockable characters) {
		// A null ref is reported as not out of range.
		if (characters == null) {
			return false;
		}
		if (checkRangeInOneDirection(characters.getObjX(), characters.getObjWidth(), characters.getCollideCheckWidth())) {
			return false;
		}

		return true;
	}

	public void reInitAnimAtStateChange(int newCharState) {

		switch (newCharState) {
		case CharacterStates.MOVING: {
            // Entering MOVING resets the lane line and restarts the walk animation from its start.
            setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
			break;
		}
		case CharacterStates.STEADY: {
			// Entering STEADY clears the flag set when a defender power moved this soldier.
			isMovedByDefenderPowerCaller = false;

			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);
			break;
		}
		case CharacterStates.ATTACKING:
			// Clears both latches so the first hit and sound of the new attack can fire. The
			// effect path builds a fresh effect from charEffectGroup; if that throws, the stack
			// trace is printed and the state change goes on without rethrowing.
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

		case CharacterStates.DIE:
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			// Dying plays the die sound, restarts the die animation and starts the death effect in
			// one step.
			characterAnim.reInit(characterDieAnimID);
			setEnemyDieEffect();
			break;
		case CharacterStates.AT_SPAWN:
            characterAnim.reInit(spawnAnimID);
			break;
		case CharacterStates.FRREZED: {
			loopAlliesSoundStopAtRelease();
			onFreezRemoveAllAttackRef();
			break;
		}

		default:
			break;
		}
	}


	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}

	/**
	 * Tests whether the closed interval [_x - attackRange, _x] overlaps [otherX, otherX +
	 * otherCollideWidth], touching edges included; the four tests cover either end of one lying
	 * inside the other. Example: _x 200 and attackRange 50 give the window 150 to 200; otherX 120
	 * with collide width 40 ends at 160 inside it, so true; otherX 210 fails all four, so false.
	 */
	public boolean checkRangeInOneDirection(int otherX, int otherWidth, int otherCollideWidth) {
		if ((otherX + otherCollideWidth >= _x - attackRange && otherX + otherCollideWidth <= _x)
				|| (otherX >= _x - attackRange && otherX <= _x)
				|| (_x - attackRange >= otherX && _x - attackRange <= otherX + otherCollideWidth)
				|| (_x >= otherX && _x <= otherX + otherCollideWidth)) {
			return true;
		}
		return false;
	}


	/**
	 * Returns false for every target, so the archer fly condition never applies to this soldier.
	 */
	public boolean archerAttackFlyCondi(int otherX, int otherWidth, int otherCollideWidth,
			RangeLockable characterBase) {
		return false;
	}

	/**
	 * This and the getters below answer with -1, null or an empty body for rock, arrow, collision,
	 * bomb, stun, fire-ball and throw data that this soldier does not supply.
	 */
	public int getMonkeyRockEffectId() {
		return -1;
	}

	public boolean arrowDrawnByLayer() {
		return true;
	}

	public Effect getArrowEffect() {
		return null;
	}

	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	public int getCollisionRectId() {
		return -1;
	}

	public void initBaseY(int _y) {

	}

	public int getBombFreezFlyEffectId() {
		return -1;
	}

	public int getIsBombFreezerThrownEffectX() {
		return -1;
	}

	public int getIsBombFreezerThrownEffectY() {
		return -1;
	}

	public int getStunEffectId() {
		return -1;
	}

	public int getStunVelo() {
		return -1;
	}

	public int getStunTheta() {
		return -1;
	}

	public int[] getCollisionRectOfStunThrowPosition() {

		return null;
	}

	public OnEarthEffect bombFreezerThrownEffect() {
		return null;
	}

	public int getBombTheta() {
		return -1;
	}

	public int getBombFlyStartRectId() {
		return -1;
	}

	public Point getBomberStartCollisionRect() {
		return null;
	}

	public int getBomberFlyVelo() {
		return -1;
	}

	public int getArcherThrowY() {
		return -1;
	}

	public void initAtReviveOther() {

	}


	public int getFireBallVelo() {
		return -1;
	}

	public int getFireBallTheta() {
		return -1;
	}

	public int[] getCollisionRectOfFireBallThrowPosition() {
		return null;
	}

	public int getRockTheta() {
		return -1;
	}

	public int getRockVelo() {
		return -1;
	}

	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}



	/**
	 * Returns false for every target, so this soldier never stops for a flying one.
	 */
	public boolean isStopForFly(RangeLockable characters,Vector buildingVect) {
		return false;
	}

	
	/**
	 * Returns true for every target, so the pre-range checks in both scans and both damage methods
	 * let every target through here.
	 */
	public boolean checkCondiBeforeCheckAttackRange(boolean checkBoundsFlag, RangeLockable characters) {
		
		return true;
	}

	/**
	 * Returns false and changes nothing, so finishing a line sets no special state here.
	 */
	public boolean setSpecialStateAfterLineComplete(Vector weaponVect, Vector allCharacterVect) {
		
		return false;
	}	

}
