/*
 * Runs an archer hero through each game tick and draws it. update looks for targets, either one
 * locked target or a list for the mass type. It then steps the state machine and adds an arrow to
 * the damage container on a set animation or effect frame. A timed fire-arrow power is run by the
 * flag isPowerFireArrowStarted: while it is set, isOfType returns true, so attacks use the effect
 * path and arrows, collision rect, damage and sound switch to their power values.
 * initOtherAfterCharInit loads the power timing and the running effect, so it must run before the
 * power can start.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.ArcherFireArrowUsePower;
import com.garlevel.defenderheroes.model.powers.PowerArcherArrowShower;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class ArcherHero extends Hero {

	private boolean archerIsInAngle;
	private int collisionRectId;
	/**
	 * Archer-only states, handled next to the base Characters states in update, paint,
	 * isShufflePending, checkNotPowerStateCondi and reInitAnimAtStateChange.
	 */
	public static final int ARCHER_HERO_STATE_ARROW_SHOWER = 19;
	public static final int ARCHER_HERO_STATE_ARROW_DIFF = 20;

	/**
	 * Set on every tick spent in ARCHER_HERO_STATE_ARROW_DIFF, and cleared by
	 * updateFireArrowPowerTime once the timer runs out and the current shot has finished.
	 */
	private boolean isPowerFireArrowStarted;
	/**
	 * powerTime is the length of the power in ticks, and powerTimeCheckCount counts the ticks
	 * against it. powerAttackTimeFrame is the effect frame on which callEffectAttackCheck releases
	 * an arrow.
	 */
	private int powerTime;
	private int powerTimeCheckCount;
	private int powerAttackTimeFrame;
	private Effect powerFireArrowEffectRunning;
	private Effect arrowEffect;
	/**
	 * Used by the arrow shower animation and accepted as an attack animation by the sound check.
	 */
	private int archerAttackingAngleAnimID = Constant.ARCHER_ATTACK_ANGLE_ANIM_ID;

	public ArcherHero() {
		weaponSpeed = Constant.ARROW_UPDATE_SPEED;
		isPowerFireArrowStarted = false;
	}

	@Override
	public int getArcherThrowY() {
		// Launch height is the hero's y plus the top offset of the throw collision rect, as read
		// by getArrowTHrownHt.
		return _y+getArrowTHrownHt();
	}
	


	@Override
	public Effect getArrowEffect (){

		// A new effect is created on each call, and the power flag picks the effect id. If
		// createEffect throws, the exception is dropped and the previous arrowEffect is returned,
		// which is null if no call has succeeded yet.
		try {

	       if(isPowerFireArrowstart())
	       {

	    	 arrowEffect = charEffectGroup.createEffect(CharactersPowersValuesManager.ARCHER_POWER_THROWER_ARROW_EFFECT_ID); 

	       }
	       else{

	    	  arrowEffect = charEffectGroup.createEffect(CharactersPowersValuesManager.ARCHER_ARROW_EFFECT_INDEX); 

	       }

		} catch (Exception e) {
		}

	return arrowEffect;
   }


	@Override
	 public EffectGroup arrowEffectGroup(){


		  return charEffectGroup;
	 }

	

	@Override
	public int getCollisionRectId(){
		
	
		// The power flag picks the arrow's collision rect, in the same way as getArrowEffect. The
		// result is also cached in collisionRectId.
		if(isPowerFireArrowstart())
		{

			collisionRectId = CharactersPowersValuesManager.HERO_ARCHER_THROUGHER_ARROW__CRECT_ID;
			
		}
		else{
			
		    collisionRectId = CharactersPowersValuesManager.ARCHER_CURRENT_ARROW_CRECT_ID;
	   }
		
		return collisionRectId;
	}




	 public int getArrowTHrownHt(){
		// Rect values are stored as x offset, y offset, width and height, which is the order
		// isCharacterPressed uses. Index 1 is therefore the vertical offset of the launch point.
		int[] isrect = new int[4];
		characterGT.getCollisionRect(Constant.HERO_ARCHER_ARROW_THROW_cOLLISION_RECT_ID, isrect, 0);

		return isrect[1];
	 }

	@Override
	public void initOtherAfterCharInit() {
		// Rect 1 becomes the touch area tested in isCharacterPressed. Index 0 of each per-type
		// table is the first step-up level.
		characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

		powerTime = Constant.POWERUP_TIME_STEP_UP_ARR[charType][0];
		powerAttackTimeFrame = CharactersPowersValuesManager.POWER_EFFECTS_ATTACK_TIME_FRAME[charType][0];

	
		try {
			powerFireArrowEffectRunning = charEffectGroup.createEffect(CharactersPowersValuesManager.ARCHER_POWER_RUNNING_EFFECT_ID);

			// Reset so the running glow starts from its first frame when the power begins.
			powerFireArrowEffectRunning.reset();

		} catch (Exception e) {
		}
	}

	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	@Override
	public boolean isCharacterPressed(int touchX, int touchY) {
		// Only x is moved into screen space, by subtracting the camera x. For example, with _x
		// 300, rect[0] 10 and camX 100, the left edge is at 210. The y value is used unchanged.
		if (Util.isInRect(_x + diffStateHeroPressCollisionRectArr[0]
				- Constant.CAMERA.getCamX(), _y
				+ diffStateHeroPressCollisionRectArr[1],
				diffStateHeroPressCollisionRectArr[2],
				diffStateHeroPressCollisionRectArr[3], touchX, touchY)) {
			return true;
		}
		return false;
	}

	// true when a flying target is within three quarters of the attack range
	public boolean archerAttackFlyCondi(int targetX, int targetY, int targetWidth, RangeLockable target) {
		// For example, attackRange 200 gives 100 + 50 = 150. Only targetX - _x is compared, so a
		// flying target at or behind the hero's x always passes.
		return target != null && target.isOfFlyType() && targetX - _x < (attackRange >> 1) + (attackRange >> 2);
	}

	@Override
	public boolean isStopForFly(RangeLockable tempAttackOnRef, Vector rangeAttackingObjectsVec) {
		// The mass type stops only when every object in range is a flying EnemySoldiers. An empty
		// vector gives 0 == 0, so it also stops and sets isMassPlayerStopedByFlyOnly.
		if (isOfMassAttackingBossType()) {

			if (rangeAttackingObjectsVec != null) {
				int flyEnemyCount = 0;
				for (int i = 0; i < rangeAttackingObjectsVec.size(); i++) {
					RangeLockable tempAttackOnRef1 = (RangeLockable) rangeAttackingObjectsVec.elementAt(i);
					if (tempAttackOnRef1 instanceof EnemySoldiers && tempAttackOnRef1.isOfFlyType()) {
						flyEnemyCount++;
					}
				}
				if (flyEnemyCount == rangeAttackingObjectsVec.size()) {
					isMassPlayerStopedByFlyOnly = true;
					return true;
				} else {
					isMassPlayerStopedByFlyOnly = false;
				}
			}
		} else {
			// For a single target, the current attackOnRef is kept in prevLockOnFly and then
			// cleared, so the hero holds position instead of locking a flier.
			if (tempAttackOnRef != null && tempAttackOnRef instanceof EnemySoldiers && tempAttackOnRef.isOfFlyType()) {
				prevLockOnFly = attackOnRef;
				attackOnRef = null;
				return true;
			}
		}
		return false;
	}

	@Override
	public void updateHelthAtPowerUseWhenZero() {

		// While the fire-arrow power runs, health at zero or below is raised to 1 << 14 = 16384.
		// This is the same shift setDamageForArcher uses, so one damage unit keeps the hero alive.
		if (characterState == ARCHER_HERO_STATE_ARROW_DIFF) {
			if (characterHelth <= 0) {
				characterHelth = 1 << 14;
			}
		}
	}

	@Override
	public boolean checkPaintOutOfLayeringVector() {

		// The cast relies on ARCHER_HERO_STATE_ARROW_DIFF being entered only with an
		// ArcherFireArrowUsePower; setStateByPowerType enters it for power type 0.
		if (characterState == ARCHER_HERO_STATE_ARROW_DIFF
				&& ((ArcherFireArrowUsePower) currentPowerObj).powerHeroNotLayercheckCondi()) {
			return true;
		}
        return false;
	}


	
	@Override
	public boolean isShufflePending(){
		
		// Shuffling is held back while the hero is attacking or in either archer power state.
		if(characterState==Characters.CHARACTER_ATTACK || 
				characterState ==ARCHER_HERO_STATE_ARROW_SHOWER
				||characterState == ARCHER_HERO_STATE_ARROW_DIFF)
		{
			return true;
		}

		return false;
		
	}

	@Override
	public boolean checkPaintOutOfLayeringVectorForRespawn() {
		// The hero is drawn outside the layering vector only while spawning or during the respawn
		// effect, and only until that effect passes its last frame.
		if((characterState==Characters.CHARACTER_AT_SPAWN || characterState ==Characters.CHARACTER_AT_RESPAWN_EFFECT)
				  &&  (respawnEffect != null && respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame() ))
		{
			return true;
		}
	     return false;

	}


	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Drawing order is paintOtherAtUp, then the body for the current state, then paintOther,
		// then the fire-arrow glow on top. A win or life-over screen replaces the state body.
		paintOtherAtUp(canvas, paint);
		if (isHeroWin()) {
			paintHeroWin(canvas, paint);
		} else if (isHeroLifeOver()) {
			paintHeroOver(canvas, paint);
		} else {

			switch (characterState) {
			case Characters.CHARACTER_STEADY:
				paintCharacterAtSteady(canvas, paint);
				break;
			case Characters.CHARACTER_MOVING:
				paintCharacterAtMoving(canvas, paint);
				break;
			case Characters.CHARACTER_ATTACK:
				paintCharacterAtAttacking(canvas, paint);
				break;
			case Characters.CHARACTER_AT_DIE:
				paintCharacterAtDie(canvas, paint);
				break;
			case Characters.CHARACTER_AT_TIRED:
				paintCharacterAtTired(canvas, paint);
				break;
			// The respawn countdown shows the die drawing.
			case Characters.CHARACTER_AT_RESPAWN:
				paintCharacterAtDie(canvas, paint);
				break;

			case Characters.CHARACTER_AT_SPAWN:
				paintCharacterRespawnEffect(canvas, paint);
				break;

			case Characters.CHARACTER_AT_RESPAWN_EFFECT:
				paintCharacterRespawnEffect(canvas, paint);
				break;

			case Characters.CHARACTER_AT_REVIVE:
				paintCharacterAtRevive(canvas, paint);
				break;
			// POWER STATE PAINTING
			
			case Characters.CHARACTER_AT_POWER:
				
				if(currentPowerObj != null)
				currentPowerObj.paintPowerEffect(canvas, paint);
				break;
				
			// Both archer power states draw the hero's power animation first and then the power's
			// own effect. The generic power state draws only the power effect.
			case ARCHER_HERO_STATE_ARROW_SHOWER:
				paintCharacterAtArrowShowerPowerUsing(canvas, paint);
				if(currentPowerObj != null)
				currentPowerObj.paintPowerEffect(canvas, paint);
				break;
				
			case ARCHER_HERO_STATE_ARROW_DIFF:
				paintCharacterAtThroughtPowerUsing(canvas, paint);
				if(currentPowerObj != null)
				currentPowerObj.paintPowerEffect(canvas, paint);
				break;
				
			}

		}
		paintOther(canvas, paint);

		paintPowerRunningEffect(canvas, paint);

	}

	public void paintCharacterAtDie(Canvas canvas, Paint paint) {
		// The die effect is drawn until its frame reaches the maximum. It is drawn at _y - height.
		if(!(killOrHealEffect.getTimeFrameId() >= killOrHealEffect.getMaximamTimeFrame())) {
			DrawingFactory.drawCharacterEffectAtDie(killOrHealEffect, canvas, _x,
					_y - height, width, height, false, false, paint,
					CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);
		}

	}

	/**
	 * Single-target search. Enemies in the same lane are checked first, and the first match not
	 * held back by checkStandByFly is locked, returning true at once. Buildings are checked only
	 * when no enemy was locked, and without a lane test. Because a new lock returns early,
	 * initWepon and checkAndStateAttackStand run on a later call, when attackOnRef is already set
	 * and both loops are skipped. update ignores the return value.
	 */
	private boolean checkIsInAttackRangeSingle(Vector allCharacterConatiner,
											   Vector buildingcontainer, boolean isBullLine) {


		// check for enemyCharacters
		if (attackOnRef == null&& !allCharacterConatiner.isEmpty()) {
			
			for (int i = 0; i < allCharacterConatiner.size(); i++) {

				Characters character = (Characters) allCharacterConatiner.elementAt(i);

				// for Enemy in range only
				if (characterLane.getLaneIndex() == character.getCharacterLane()
						.getLaneIndex()) {

					if (checkCondiBeforeCheckAttackRange(isBullLine, character)) {

						if (!character.isEnded() && checkIsInRangeInOneDirection(
										character.getX(), character.getWidth(),
										character.getCollideCheckWidth())) {

							if (!checkStandByFly(character)) {

								attackOnRef = character;
								return true;
							}
						}
					}
				}
			}
		}

		if (attackOnRef == null) {
			// for buildings
			if (!buildingcontainer.isEmpty()) {
				for (int j = 0; j < buildingcontainer.size(); j++) {
					BuildingTowerBase building = (BuildingTowerBase) buildingcontainer
							.elementAt(j);
					{
						if (checkCondiBeforeCheckAttackRange(isBullLine, building)) {

							if (!building.isEnded()&& checkIsInRangeInOneDirection(
											building.getX(), building.getWidth(),
											building.getCollideCheckWidth())) {
								attackOnRef = building;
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

	/**
	 * Mass search. Every live, in-range enemy in the same lane, and every live, in-range building,
	 * is added to massAttackRefVect. The contains check keeps each object in the list at most
	 * once. The method always returns false. The attack starts whenever the list is non-empty.
	 */
	private boolean checkIsInAttackRangeMass(Vector allCharacterConatiner,
											 Vector buildingcontainer, boolean isBullLine) {


		// check for enemyCharacters
		if (!allCharacterConatiner.isEmpty()) {
			for (int i = 0; i < allCharacterConatiner.size(); i++) {

				Characters character = (Characters) allCharacterConatiner.elementAt(i);

				// for Enemy in range only
				if (characterLane.getLaneIndex() == character.getCharacterLane()
						.getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(isBullLine, character)) {
						if (!character.isEnded()
								&& !massAttackRefVect.contains(character)
								&& checkIsInRangeInOneDirection(character.getX(),
										character.getWidth(),
										character.getCollideCheckWidth())) {
							massAttackRefVect.addElement(character);
						}

					}

				}

			}
		}

		// for buildings
		if (!buildingcontainer.isEmpty()) {
			for (int j = 0; j < buildingcontainer.size(); j++) {
				BuildingTowerBase building = (BuildingTowerBase) buildingcontainer.elementAt(j);
				{
					if (checkCondiBeforeCheckAttackRange(isBullLine, building)) {

						if (!building.isEnded()
								&& !massAttackRefVect.contains(building)
								&& checkIsInRangeInOneDirection(building.getX(),
										building.getWidth(),
										building.getCollideCheckWidth())) {
							massAttackRefVect.addElement(building);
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

	@Override
	public boolean isAnyEnemyInPowerRange(Vector enemyContainer) {
		// Each entry is cast to EnemySoldiers, so the container must hold only EnemySoldiers. Only
		// enemies with getEnemyCountId of 5 or more can count as in power range.
		for (int i = 0; i < enemyContainer.size(); i++) {

			Characters character = (Characters) enemyContainer.elementAt(i);
			EnemySoldiers enemySoldiers = (EnemySoldiers) character;

			// for Enemy in range only
			if (enemySoldiers.getEnemyCountId() >= 5) {
				if (characterLane.getLaneIndex() == character.getCharacterLane()
						.getLaneIndex()) {

					if (checkIsInPowerRangeInOneDirection(character.getX(),
							character.getWidth(),
							character.getCollideCheckWidth())) {
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean isAnyEnemyInPowerRangeForAllPower(Vector enemyContainer) {

		// Same lane and power range test as isAnyEnemyInPowerRange, but for every character, with
		// no id filter and no EnemySoldiers cast.
		for (int i = 0; i < enemyContainer.size(); i++) {

			Characters character = (Characters) enemyContainer.elementAt(i);
			if (characterLane.getLaneIndex() == character.getCharacterLane()
					.getLaneIndex()) {

				if (checkIsInPowerRangeInOneDirection(character.getX(),
						character.getWidth(), character.getCollideCheckWidth())) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void update(boolean isBulLine, Vector damageMainContainer,
			Vector mainEnemyContainer, Vector buildingcontainer,
			Vector coinVector) {
		// Target search runs only when the hero is free: not in a power state, not dying,
		// spawning, reviving, tired or moving, and with nothing saved in heroPowerSavingObj.
		// CheckPowerPresentSetState runs after it and may switch the state before the switch below
		// reads it.
		checkHeroCollisionWithCoins(coinVector);
		reIncreaseHeroLife();

		if (checkNotPowerStateCondi()
				&& characterState != Characters.CHARACTER_AT_DIE
				&& characterState != Characters.CHARACTER_AT_RESPAWN
				&& characterState != Characters.CHARACTER_AT_RESPAWN_EFFECT
				&& characterState != Characters.CHARACTER_AT_SPAWN
				&& characterState != Characters.CHARACTER_AT_REVIVE
				&& characterState != Characters.CHARACTER_AT_TIRED
				&& characterState != Characters.CHARACTER_MOVING
				&& heroPowerSavingObj.checkIsEmpty()) {
			setAttackRangeAtGateOrOther();

			if (isOfMassAttackingBossType()) {
				checkIsInAttackRangeMass(mainEnemyContainer,
						buildingcontainer, isBulLine);
			} else {

				checkIsInAttackRangeSingle(mainEnemyContainer,
						buildingcontainer, isBulLine);
			}
		}

		CheckPowerPresentSetState(mainEnemyContainer);

		switch (characterState) {
		case Characters.CHARACTER_STEADY:
			moveHeroWhenStandAndEnemyInLineOfSight(mainEnemyContainer,
					buildingcontainer);
			moveHeroWhenStandAndEnemyInRangeStartFromBack(mainEnemyContainer,
					buildingcontainer);
			updateCharacterAtSteade();
			break;
		case Characters.CHARACTER_MOVING:
			updateCharacterAtMoving();
			characterMoving(mainEnemyContainer, buildingcontainer);
			break;
		case Characters.CHARACTER_ATTACK:
		
			// updateCharacterAtAttacking advances the attack, then the damage step may add an
			// arrow. resetAttackingAnimOrEffect runs last, so the finished frame is seen by the
			// damage step before the restart.
			updateCharacterAtAttacking();
		
			// attacking code
			if (isOfMassAttackingBossType()) {
				damagesMassRefCharacter(isBulLine, damageMainContainer);
			} else {
				damagesRefCharacter(isBulLine, damageMainContainer);
			}

			playPlayerAttackSoundByType();
		
			resetAttackingAnimOrEffect();
			break;

		case Characters.CHARACTER_AT_DIE:
			updateCharacterAtDie();
			break;
		case Characters.CHARACTER_AT_SPAWN:
			updateCharacterSpawnEffect();
			break;
		case Characters.CHARACTER_AT_RESPAWN_EFFECT:
			updateCharacterRespawnEffect();
			break;
		case Characters.CHARACTER_AT_RESPAWN:
			updateRespawnCounter();
			updateCharacterAtDie();
			break;
		case Characters.CHARACTER_AT_TIRED:
			break;
		case Characters.CHARACTER_AT_REVIVE:
			updateCharacterAtRevive();
			break;
		// power
		case Characters.CHARACTER_AT_POWER:
			// Power states call currentPowerObj with no null check, so they expect a power object
			// to be set. removeCurrentPowerAndSetState follows each power update.
			currentPowerObj.udateAndCheckIsInAttackRange(mainEnemyContainer,
					buildingcontainer);
			removeCurrentPowerAndSetState();
			break;

		case ARCHER_HERO_STATE_ARROW_SHOWER:
			updateCharacterAtShowerPower();
			currentPowerObj.udateAndCheckIsInAttackRange(mainEnemyContainer,
					buildingcontainer);

			removeCurrentPowerAndSetState();
			break;
			
			case ARCHER_HERO_STATE_ARROW_DIFF:
				// In this state updateCharacterThrougherPower sets the power flag and zeroes the
				// counter on each tick. updateFireArrowPowerTime then raises the counter to 1, so
				// the countdown only runs on after the state is left.
				updateCharacterThrougherPower();
				currentPowerObj.udateAndCheckIsInAttackRange(mainEnemyContainer,
						buildingcontainer);

				removeCurrentPowerAndSetState();
				// Runs after the power update, so health that reached zero during this tick is
				// restored before the next one.
				updateHelthAtPowerUseWhenZero();
				break;
		}

		updateHealEffect();
		updateBloodSmall();
		updateFireEffect();
		bombUpdate();
		currentUpdate();

		callPendingShuffle();
		updateArrowEffect();
		// Runs last, after the attack step, so a shot released this tick is counted before the
		// power can end.
		updateFireArrowPowerTime();
	}

	private boolean checkCondiForFinishTime() {
		// The power may end when the hero is not attacking, or when the attack effect has reached
		// its last frame, so a shot is never cut off partway.
		if (characterState != CHARACTER_ATTACK || charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
			return true;
		} else {
			return false;
		}
	}

	private void updateFireArrowPowerTime() {

		// For example, with powerTime 3 the counter reaches 3 after three ticks outside the power
		// state. From then on, each tick checks checkCondiForFinishTime, and the counter stays at
		// 3 until an attack effect finishes. The running glow advances on every tick while the
		// flag is set.
		if (isPowerFireArrowStarted) {

			if (powerTimeCheckCount >= powerTime) {
				if (checkCondiForFinishTime()) {

					isPowerFireArrowStarted = false;
					powerTimeCheckCount = 0;
					checkAttacked =false;
					resetAnimOrEffectAtTimeFinished();

				}
			} else {
				powerTimeCheckCount++;
			}
			powerFireArrowEffectRunning.updateEffect(true);
		}

	}

	private void paintPowerRunningEffect(Canvas canvas, Paint paint) {
		if (isPowerFireArrowStarted) {


			// The glow is hidden once health has dropped to zero.
			if (characterHelth > 0) {
			DrawingFactory.drawEffectOnCharacter(powerFireArrowEffectRunning,
					canvas,
					_x,
					_y,
					width,
					height,
					false, false, paint, attackOrStandDir, 50
					);
			}
		}
	}

	private boolean isPowerTimeFinished(){

		// True in the gap between the timer running out and the flag being cleared.
		// resetAttackingAnimOrEffect uses it to stop looping the power effect, so the effect
		// reaches its last frame and the finish check can pass.
		return isPowerFireArrowStarted && powerTimeCheckCount >= powerTime;

	}

	

	private boolean isPowerFireArrowstart(){


		return isPowerFireArrowStarted ? true :false;
	}

   private void resetAnimOrEffectAtTimeFinished(){
	   
	   // Once the flag is cleared, isOfType is false. If the hero is still attacking a locked
	   // target, the plain attack animation restarts so shots go back to the animation path.
	   if (characterState == Characters.CHARACTER_ATTACK && !isOfType()) {
			if (attackOnRef != null) {
				archerIsInAngle = false;
				characterAnim.reInit(characterAttackingAnimID);
			}
		}
   }
   
public boolean checkSoundPlayingCondi() {
		
			// Sound plays once per attack cycle, guarded by isSoundPlayed. The effect path matches
			// the effect frame against attackingSoundFrame, or against the power sound frame while
			// the power runs. The animation path matches the animation cycle, and only for an
			// archer attack animation.
			if (!isSoundPlayed) {

				if (isOfType()) {

					if (charEffect != null) {
						if(!isPowerFireArrowstart() && charEffect.getTimeFrameId() == attackingSoundFrame)
						{

							return true;

						}else if(isPowerFireArrowstart() && charEffect.getTimeFrameId() == CharactersPowersValuesManager.ARCHER_POWER_SOUND_FRAME_ID)
						{

							return true;

						}

					}

				} else {

					if (characterAnim != null) {
						if(soundPlayOnAnimFrameCondiOnArcher() && !isPowerFireArrowstart() && characterAnim.getAnimationCurrentCycle() == attackingSoundFrame)
						{

							return true;

						}else if(soundPlayOnAnimFrameCondiOnArcher() && isPowerFireArrowstart() && characterAnim.getAnimationCurrentCycle() == CharactersPowersValuesManager.ARCHER_POWER_SOUND_FRAME_ID){
							
							return true;
							
						}

					}
				}
			}
		

		return false;
	}


public boolean soundPlayOnAnimFrameCondiOnArcher() {

	// Both the normal attack animation and the angled shower animation count as attacks for sound.
	if(characterAnim.getAnimId() == archerAttackingAngleAnimID|| characterAnim.getAnimId() == characterAttackingAnimID){

		return true;

	}

	return false;
}

public void playPlayerAttackSoundByType() {

	// Only charType 1 plays sound here. isSoundPlayed is set before playing, so the sound does not
	// repeat in the same cycle.
	if(checkSoundPlayingCondi() && charType == 1)
	{
		isSoundPlayed =true;
		if(isPowerFireArrowstart())
		{
			SoundController.playArcherPowerSound();
		}
		else{
			SoundController.playArcherAttackSound();
		}

	}
	
}

public void resetAttackingAnimOrEffect(){

	// On the effect path, the attack loops by resetting charEffect at its last frame, which also
	// clears checkAttacked and the sound flag. It stops looping once the power time is finished.
	if(isOfType())//effect
	{
		if(charEffect!=null && !isPowerTimeFinished())
		{

			if(charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame())
			{
				resetIsSoundPlayedAtEachAttack();
				charEffect.reset();
				checkAttacked =false;

			}

		}

	}
	else{

		resetAttackingAnim();


	}
}
public void updateCharacterAtShowerPower() {

	PowerArcherArrowShower arrowShowerPow = (PowerArcherArrowShower)currentPowerObj;

	// Volleys are gated by the power: when the angle animation ends and the power allows another
	// volley, the animation restarts and the volley is counted. The frame only advances while the
	// animation is not over, so a restarted volley begins moving in the same tick.
	if (arrowShowerPow.getArrowFallCount()) {
		if (characterAnim.isAnimationOver() && arrowShowerPow.checkCondiForSetShowerNextTime()) {

			characterAnim.reInit(archerAttackingAngleAnimID);
			arrowShowerPow.addShowerFallCount();
		}

		if (!characterAnim.isAnimationOver()) {
			characterAnim.updateFrame(false);
		}
	}
}

public void updateCharacterThrougherPower() {

	if (!characterAnim.isAnimationOver()) {
		characterAnim.updateFrame(true);
		
		}
	

	ArcherFireArrowUsePower archerFireArrowUsePower = (ArcherFireArrowUsePower)currentPowerObj;
	
	// Setting the flag and zeroing the counter on every tick keeps the power timer from counting
	// down while this state lasts.
	isPowerFireArrowStarted = true;
	powerTimeCheckCount = 0;
	checkAttacked = false;
}

public void resetAttackingAnim() {
	if (characterAnim != null) {
		// Restarts only the normal attack animation, and only once it has ended. This re-arms
		// checkAttacked and the sound for the next shot.
		if (characterAnim.getAnimId() == characterAttackingAnimID) {
			if (characterAnim.isAnimationOver()) {
				resetIsSoundPlayedAtEachAttack();
				characterAnim.reInit(characterAttackingAnimID);
				checkAttacked = false;
			}
		}
	}
}


public void resetIsSoundPlayedAtEachAttack(){
	
	resetIsSoundPlayed();

}

public void resetIsSoundPlayed(){
	
	isSoundPlayed =false;
}

public void callEffectAttackCheck(Vector damageMainContainer) {
	if (charEffect != null) {
		// The checkAttacked latch allows one arrow per effect cycle, even if the effect stays on
		// powerAttackTimeFrame for more than one tick. The reset methods clear it when the effect
		// restarts.
		if (checkAttacked == false && charEffect.getTimeFrameId() == powerAttackTimeFrame) {

			checkAttacked = true;
			isAttacking = true;

			setDamageForArcher();
			damageMainContainer.addElement(generateWeapon());
		}
	}
}

public boolean checkAnimIdCondi() {

	if (characterAnim.getAnimId() == characterAttackingAnimID) {
		
		return true;
	}
	return false;
}

private void setDamageForArcher(){
	
	// Damage is held with a shift of 14. For example, a table value of 5 gives 5 << 14 = 81920.
	// The power and normal damage come from different tables.
	if(isPowerFireArrowstart())
	{
		int baseDmg = Constant.POWERUP_DAMAGE_STEP_UP_ARR[charType][0]; 
		characterDamage = ( baseDmg << 14);
	}
	else{

		int dmg = Constant.HERO_DAMAGE_STEP_UP_PER_TYPE_ARR[charType];
		characterDamage = (dmg << 14);
	
	}

}

public void callAnimAttackCheck(Vector damageMainContainer) {

	if (characterAnim != null) {
		// Fires one arrow on attackingFrame of the normal attack animation, latched by
		// checkAttacked like the effect path.
		if (checkAttacked == false && checkAnimIdCondi()) {
			if (characterAnim.getAnimationCurrentCycle() == attackingFrame) {
				checkAttacked = true;
				isAttacking = true;

				setDamageForArcher();
				damageMainContainer.addElement(generateWeapon());
			}
		}
	}
}

public void loopAlliesSoundStopAtRelease(){//not used in archer
}

   @Override
   public boolean isOfType(){

	   // isOfType matches the fire-arrow flag exactly, so every attack, sound and reset branch
	   // keyed on it follows the power.
	   if(isPowerFireArrowstart())
	   {
		   return true;
		   
	   }

	return false;
   }
   

   public void damagesMassRefCharacter(boolean isBulLine, Vector damageMainContainer) {

		if (!massAttackRefVect.isEmpty()) {

			// Entries that are dead, fail the pre-check, are out of range or are in another lane
			// are removed. Removing while indexing forward shifts the next element into the
			// current slot, so that element is checked on the following tick. After pruning, one
			// shot is taken for the whole group.
			for (int i = 0; i < massAttackRefVect.size(); i++) {

				RangeLockable character = (RangeLockable) massAttackRefVect.elementAt(i);

				if (checkCondiBeforeCheckAttackRange(isBulLine, character)) {

					if (character.getHelth() <= 0) {

						massAttackRefVect.removeElement(character);

					}

				}
				if (!checkCondiBeforeCheckAttackRange(isBulLine, character)) {

					massAttackRefVect.removeElement(character);
				}
				if (isOutOfAttackRange(character) || !checkCharacterInSameLane(character)) {

					massAttackRefVect.removeElement(character);
				}

			}

			if (isOfType()) {
				callEffectAttackCheck(damageMainContainer);
			} else {
				callAnimAttackCheck(damageMainContainer);
			}

		
		} else {
			// With an empty list, the hero goes back to steady only once the current animation or
			// effect is over.
			if (checkAnimOrEffectOver()) {
				
				
				loopAlliesSoundStopAtRelease();
				setCharacterState(Characters.CHARACTER_STEADY);

			}
		}
	}
   
 
   @Override
	public void damagesRefCharacter(boolean isBulLine, Vector damageMainContainer) {
		// A shot is taken only while the target has health. The lock is then dropped on death, out
		// of range or a lane change. A failed pre-check also drops it and sets steady at once.
		if (attackOnRef != null) {

			if (checkCondiBeforeCheckAttackRange(isBulLine, attackOnRef)) {

				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(damageMainContainer);
					} else {
						callAnimAttackCheck(damageMainContainer);
					}
				}

				if (attackOnRef != null) {
					if (attackOnRef.getHelth() <= 0) {
						attackOnRef = null;
					}
				}

			}

			if (attackOnRef != null) {
				if (!checkCondiBeforeCheckAttackRange(isBulLine, attackOnRef)) {
					attackOnRef = null;
					loopAlliesSoundStopAtRelease();
					setCharacterState(Characters.CHARACTER_STEADY);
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

		// Without a lock, the hero returns to steady once the current animation or effect has
		// finished.
		if (attackOnRef == null) {

			if (checkAnimOrEffectOver()) {

				loopAlliesSoundStopAtRelease();
				setCharacterState(Characters.CHARACTER_STEADY);

			}
		}

	}
   
   
	@Override
	public boolean checkNotPowerStateCondi() {
		// These states are skipped by target search in update.
		return characterState != Characters.CHARACTER_AT_POWER
				&& characterState != ARCHER_HERO_STATE_ARROW_SHOWER
				&& characterState != ARCHER_HERO_STATE_ARROW_DIFF;
	}

	@Override
	public void  setStateByPowerType(int powerType) {
		
		// Only power type 0 has an archer state; other types leave the state unchanged.
		if (powerType == 0) {
			setCharacterState(ARCHER_HERO_STATE_ARROW_DIFF);
		}
	}
	
	
	@Override
	public void reInitAnimAtStateChange(int tempState) {
			// Most states reload rect 1 into the touch rect and restart the matching animation.
			switch (tempState) {

			case Characters.CHARACTER_STEADY:
				setSecondHealIsHelpShown();

				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				initLineOfSightValues();
				characterAnim.reInit(characterStandingAnimID);
				break;
			case Characters.CHARACTER_MOVING:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				if (movingDir == Constant.HERO_MOVING_DIR_LEFT) {
					characterAnim.reInit(heroWalkingLefttAnimID);
				} else if (movingDir == Constant.HERO_MOVING_DIR_RIGHT) {
					characterAnim.reInit(characterWalkingAnimID);

				}
				break;
			case Characters.CHARACTER_ATTACK:

				// Entering attack re-arms the shot latch and the sound. The effect path builds a
				// new charEffect from attackEffectId. The animation path restarts only when a
				// target is locked.
				addAtAttackState();
				checkAttacked = false;
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				resetIsSoundPlayed();
			
				if (isOfType()) {

					try {

						charEffect = charEffectGroup.createEffect(attackEffectId);
						charEffect.reset();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (attackOnRef != null) {
						archerIsInAngle = false;
						characterAnim.reInit(characterAttackingAnimID);
					}

				}

				break;
			case Characters.CHARACTER_AT_DIE:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterDieAnimID);
				setHeroDieEffect();
				break;
			case Characters.CHARACTER_AT_SPAWN:
				// Spawn and respawn effect both build the same effect and clear isStartsound.
				try {

					respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
					respawnEffect.reset();
					isStartsound = false;
				} catch (Exception e) {

				}

				break;
			case Characters.CHARACTER_AT_RESPAWN:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterDieAnimID);
				setHeroDieEffect();
				break;
			case Characters.CHARACTER_IDEL:
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				break;
			case Characters.CHARACTER_AT_POWER:// 8
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr ,0);

				break;

			case Characters.CHARACTER_AT_RESPAWN_EFFECT:// 7
				try {

					respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
					respawnEffect.reset();
					isStartsound = false;
				} catch (Exception e) {

				}

				break;
			case Characters.CHARACTER_AT_TIRED:

				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			
				characterAnim.reInit(heroTiredAnimId);
				break;
				
				case Characters.CHARACTER_AT_REVIVE:
					
					characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
					characterAnim.reInit(heroReviveAnimId);
					break;
					
				case ARCHER_HERO_STATE_ARROW_SHOWER:
					
					characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
					characterAnim.reInit(archerAttackingAngleAnimID);
					break;
					
                case ARCHER_HERO_STATE_ARROW_DIFF:
					
                	characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
					// The power animation is chosen per charType.
					characterAnim.reInit(CharactersPowersValuesManager.HERO_POWER_USING_ANIM_ID_BY_TYPE[charType]);
					break;
					
			}
	}
	


	@Override
	public void setSpecificValuesAtRevive() {

	}
	
	

	/**
	 * This and the overrides below return fixed null, -1 or false values; the archer supplies no
	 * rock, fire ball, stun, bomb or layered-arrow data.
	 */
	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}
	

	@Override
	public void playPowerSoundOnce(int powerId) {

	}
	

	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {
		return null;
	}

	@Override
	public int getFireBallVelo() {
		return -1;
	}

	@Override
	public int getFireBallTheta() {
		return -1;
	}

	


	public void setArcherIsInAngle() {
		
	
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
	public int getBombFreezFlyEffectId(){
		return -1;
	}

	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
	}

	@Override
	public boolean isMilliRange() {
		return false;
	}

	@Override
	public int getMonkeyRockEffectId() {
		return -1;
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
	public int getBombTheta() {
		return -1;
	}

	@Override
	public int getBomberFlyVelo() {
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
	public boolean arrowDrawnByLayer() {
		return false;
	}
	
	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	@Override
	public boolean checkEnemyInCurrentPowerRange(int index) {
		return false;
	}

	@Override
	public boolean checkCondiForDieEffect() {
		// A die effect may start only when none exists and the hero is not healing.
		if (killOrHealEffect == null && !isHealing) {
			return true;
		}
		return false;
	}
}
