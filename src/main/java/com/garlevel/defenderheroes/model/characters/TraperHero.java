/*
 * Runs one hero's per-frame behaviour as a state machine keyed on numeric character states, with
 * state 19 added for a mine power. Each frame `update()` collects coins and regenerates life, lets
 * `CheckPowerPresentSetState` switch state, then runs the current state's logic and the shared
 * effect updates; `paint()` dispatches on the same state. State changes go through
 * `reInitAnimAtStateChange`, which picks the animation or effect and refreshes the press rectangle
 * that `isCharacterPressed` reads. In the attack state a weapon is pushed into the caller's attack
 * list once per animation or effect cycle, at `attackingFrame`, guarded by `checkAttacked`;
 * `resetAttackingAnimOrEffect` re-arms that guard and the sound flag when the cycle ends.
 * Targeting is either one `attackOnRef` or the shared `massAttackRefVect`, chosen by
 * `isOfMassAttackingBossType()`.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.PowerTraperMine;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class TraperHero extends Hero{

	/**
	 * State value for the mine power; `checkNotPowerStateCondi` treats it like state 8 as a power
	 * state, and `update`, `paint` and `reInitAnimAtStateChange` each give it its own branch.
	 */
	public static final int TRAPER_HERO_STATE_MINE_POWER 						= 19;	

	@Override
	public int getArcherThrowY() {
		return -1;
	}
	@Override
	public void initOtherAfterCharInit() {
		characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
	}

	@Override
	public boolean isCharacterPressed(int x, int y) {

		// Only x is shifted by the camera, so the rectangle lands in screen space horizontally.
		// Example: `_x` 500, offset -20, camX 300 puts the left edge at 180 on screen; y uses `_y`
		// plus offset unshifted.
		if (Util.isInRect(_x + diffStateHeroPressCollisionRectArr[0] - Constant.CAMERA.getCamX(), _y + diffStateHeroPressCollisionRectArr[1], diffStateHeroPressCollisionRectArr[2], diffStateHeroPressCollisionRectArr[3], x, y)) {
			return true;
		}
		return false;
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
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	@Override
	public int getCollideCheckWidth() {
		
			// For characters where `isOfType()` is true, the stored width is returned untouched.
			// For other characters the width is reset to the initial value, except in state 3
			// while a non-attacking animation plays; that case falls through and returns whatever
			// width is currently stored.
			if (!isOfType()) {
				if(characterAnim != null && characterState == 3){
					if(characterAnim.getAnimId() == characterAttackingAnimID){
						collideCheckWidth = initialCollideCheckWidth;
						return collideCheckWidth;
					}
				}
				else{
					collideCheckWidth = initialCollideCheckWidth;
					return collideCheckWidth;
				}
			}
		
		return collideCheckWidth;
	}
	@Override
	public void setStateByPowerType(int type) {
		// Only power type 0 is mapped, to the mine state; any other type leaves the state
		// unchanged.
		if(type == 0){
			setCharacterState(TRAPER_HERO_STATE_MINE_POWER);
		}
	}

	/**
	 * This and the throw-related getters below return -1 or null; nothing in this class reads them
	 * on its own attack path.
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
	public int getFireBallVelo() {
		return -1;
	}

	@Override
	public int getFireBallTheta() {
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
	public boolean checkNotPowerStateCondi() {
		// States 8 and 19 both count as power states here, which keeps `update` from running the
		// power-saving check while a power is active.
		return characterState != 8 && characterState != TRAPER_HERO_STATE_MINE_POWER;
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
	public int[] getCollisionRectOfFireBallThrowPosition() {
		return null;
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
	public int getStunVelo() {
		return -1;
	}

	@Override
	public int getBombTheta() {
		return -1;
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
	public int getBomberFlyVelo() {
		return -1;
	}
	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}
	@Override
	public int getStunTheta(){
		return -1;
	}

	@Override
	public boolean isShufflePending(){
		// A shuffle counts as pending while attacking (state 3) or in the mine power; `update`
		// calls `callPendingShuffle` last each frame.
		return characterState == 3 || characterState == TRAPER_HERO_STATE_MINE_POWER;
	}
	@Override
	public void setSpecificValuesAtRevive() {
	}

	@Override
	public void playPowerSoundOnce(int type) {
	}

	@Override
	public boolean isStopForFly(RangeLockable attackOnRefE, Vector massAttackRefVect) {
		// Mass mode returns true only when every entry is a flying `EnemySoldiers`; 3 refs with 2
		// flyers gives false. An empty vector makes both counts 0, so it returns true and sets the
		// flag. A null vector returns false and leaves `isMassPlayerStopedByFlyOnly` as it was.
		if(isOfMassAttackingBossType()) {
			if(massAttackRefVect!=null) {
				int fliesCount			= 0;
				for (int index = 0; index < massAttackRefVect.size(); index++) {
					RangeLockable tempAttckOnRefE	= (RangeLockable) massAttackRefVect.elementAt(index);
					if(tempAttckOnRefE instanceof EnemySoldiers && tempAttckOnRefE.isOfFlyType()) {
						fliesCount++;
					}
				}
				
				if(fliesCount==massAttackRefVect.size()) {
					isMassPlayerStopedByFlyOnly	= true;
					return true;						
				} else {
					isMassPlayerStopedByFlyOnly	= false;
				}
			}
		} else {
			// Single mode moves the current `attackOnRef` field into `prevLockOnFly` and clears
			// it, so the next targeting pass starts without a target.
			if(attackOnRefE!=null && attackOnRefE instanceof EnemySoldiers && attackOnRefE.isOfFlyType()) {
				prevLockOnFly	= attackOnRef;
				attackOnRef	= null;
				return true;					
			}	
		}
		return false;
	}
	
	@Override
	public boolean isMilliRange() {
		
		return true;
	}
	
	@Override
	public void updateHelthAtPowerUseWhenZero() {
		// While in the mine state, health at or below zero is restored to the fixed value 16384,
		// so the hero stays alive through the power. `update` calls this after
		// `removeCurrentPowerAndSetState`, so it acts only if the state is still 19.
		if(characterState == TRAPER_HERO_STATE_MINE_POWER){
			if(characterHelth <= 0L){
				characterHelth = 16384L;
			}
		}
	}
	@Override
	public boolean checkPaintOutOfLayeringVector() { 
			// The cast requires `currentPowerObj` to be a `PowerTraperMine` whenever the state is
			// 19; otherwise Java throws `ClassCastException`.
			return (characterState == TRAPER_HERO_STATE_MINE_POWER && ((PowerTraperMine)currentPowerObj).heroPowerUseNotLayered());
	}
	@Override
	public boolean checkPaintOutOfLayeringVectorForRespawn() {
		// Respawn and spawn states are painted outside the layering order while the effect still
		// has frames left, up to and including its maximum frame.
		if((characterState == 7 || characterState == 9) && respawnEffect != null && respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame()){
			return true;
		}
		return false;
	}
	@Override
	public boolean checkEnemyInCurrentPowerRange(int enemyIndex){
		// Every enemy index, and below every rectangle, counts as inside the power range.
		return true;
	}
	public boolean checkInPowerRange(int enemyX, int enemyY, int enemyWidth, int enemyHeight) {
		return true;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		// Draw order: the upper overlay first, then win, game-over or the state body, then
		// `paintOther` on top. Win and game-over take priority over the state. States 8 and 19
		// draw only the power effect, not the hero body. A state not listed draws no body.
		paintOtherAtUp(c, p);
		if (isHeroWin()){
			paintHeroWin(c, p);
		}else if (isHeroLifeOver()){
			paintHeroOver(c,p);
		}else{
			switch (characterState){
				case 2:
					paintCharacterAtSteady(c, p);
					break;
				case 1:
					paintCharacterAtMoving(c, p);
					break;
				case 3:
					paintCharacterAtAttacking(c, p);
					break;
				case 5:
					paintCharacterAtDie(c, p);
					break;	
				case 8:
					if(currentPowerObj != null){
						currentPowerObj.paintPowerEffect(c, p);
					}
					break;
				case 6:
					paintCharacterAtDie(c, p);
					break;
				case 7:
					paintCharacterRespawnEffect(c, p);
					break;
				case 9:
					paintCharacterRespawnEffect(c, p);
					break;
				case 17:
					paintCharacterAtTired(c, p);
					break;
				case 18:
					paintCharacterAtRevive(c, p);
					break;

				case TRAPER_HERO_STATE_MINE_POWER:
					if(currentPowerObj != null){
						currentPowerObj.paintPowerEffect(c, p);
					}
					break;
			}
		}
		paintOther(c, p);
	}
	public void paintCharacterAtDie(Canvas c, Paint p) {
		// The die effect is drawn only while its frame is below the maximum. y is passed as `_y -
		// height`, and the zoom is looked up by `charType`.
		if(killOrHealEffect.getTimeFrameId() < killOrHealEffect.getMaximamTimeFrame()){
			DrawingFactory.drawCharacterEffectAtDie(killOrHealEffect, c, _x, _y - height, width , height ,false, false, p, CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);
		}
	}
	private boolean checkIsInAttackRangeSingle(Vector enemyList, Vector buildingList, boolean checkEnemy){
		// If a target is already set on entry, both scans are skipped and weapon setup plus attack
		// stance run, returning false. Otherwise the first enemy in the same lane that passes the
		// conditions, is not ended, is in range and is not rejected by `checkStandByFly` becomes
		// the target, and the method returns true at once. Buildings get no lane or fly check.
		if(attackOnRef == null){
			if(!enemyList.isEmpty()){
				for (int i = 0; i < enemyList.size(); i++) {
					Characters enemy = (Characters)enemyList.elementAt(i);
					if(characterLane.getLaneIndex() == enemy.getCharacterLane().getLaneIndex()){
						if(checkCondiBeforeCheckAttackRange(checkEnemy, enemy)){
							if(!enemy.isEnded()){
								if(checkIsInRangeInOneDirection(enemy.getX(), enemy.getWidth(), enemy.getCollideCheckWidth())){
									if(!checkStandByFly(enemy)) {
										attackOnRef = enemy;
										return true;									
									}
								}
							}
						}
					}
				}
			}
		}
		if(attackOnRef == null){
			if(!buildingList.isEmpty()){
				for (int i = 0; i < buildingList.size(); i++) {
					BuildingTowerBase building = (BuildingTowerBase)buildingList.elementAt(i);
					if(checkCondiBeforeCheckAttackRange(checkEnemy, building)){
						if(!building.isEnded()){
							if(checkIsInRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())){
								
								attackOnRef = building;
								return true;
							}	
						}
					}
				}
			}
		}
	
		if(attackOnRef != null){
			initWepon();
			checkAndStateAttackStand();
		}
		return false;
	}

	private boolean checkIsInAttackRangeMass(Vector enemyList, Vector buildingList, boolean checkEnemy){
		// Adds every qualifying enemy and building not already present, with no fly filter. It
		// always returns false, and starts weapon setup and attack stance whenever the vector is
		// non-empty, including entries kept from earlier calls.
		if(!enemyList.isEmpty()){
			for (int i = 0; i < enemyList.size(); i++) {
				Characters enemy = (Characters)enemyList.elementAt(i);
				if(characterLane.getLaneIndex() == enemy.getCharacterLane().getLaneIndex()){
					if(checkCondiBeforeCheckAttackRange(checkEnemy, enemy)){
						if(!enemy.isEnded()){
							if(!massAttackRefVect.contains(enemy)){
								if(checkIsInRangeInOneDirection(enemy.getX(), enemy.getWidth(), enemy.getCollideCheckWidth())){
									massAttackRefVect.addElement(enemy);
								}
							}
						}
					}
				}
			}
		}
		
		
		if(!buildingList.isEmpty()){
			for (int i = 0; i < buildingList.size(); i++) {
				BuildingTowerBase building = (BuildingTowerBase)buildingList.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(checkEnemy, building)){
					if(!building.isEnded()){
						if(!massAttackRefVect.contains(building)){
							if(checkIsInRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())){
								
								massAttackRefVect.addElement(building);
							}
						}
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
	 * True only in state 2.
	 */
	public boolean checkForShildStandState(){
		return characterState == 2;
	}
	@Override
	public void updateCharacterAtSteade() {
		// Frames advance until the animation ends; then `setStandAnim` chooses the next loop, so
		// the shield choice is re-evaluated once per loop.
		if (!characterAnim.isAnimationOver()) {
			characterAnim.updateFrame(false);
		}else {
			setStandAnim();
			
		}
	}
	public void setStandAnim() {
		// While any enemy locks this hero, the shield-open animation plays once, clearing
		// `isSoundPlayed` so its sound can fire, and the continue animation repeats after it.
		// Sequence: plain stand, then locked gives open, then continue, continue. Once the lock
		// ends, the plain standing animation returns.
		if(layeringListenr.checkTrapperIsLockedByAnyEnemy(this)) {
			if(characterAnim.getAnimId() != CharactersPowersValuesManager.TRAPPER_STAND_WITH_SHIELD_ANIM_ID 
					&& characterAnim.getAnimId() != CharactersPowersValuesManager.TRAPPER_STAND_WITH_SHIELD_CONTINUE_ANIM_ID) {
				resetIsSoundPlayed();
				characterAnim.reInit(CharactersPowersValuesManager.TRAPPER_STAND_WITH_SHIELD_ANIM_ID);	
			}else {
				characterAnim.reInit(CharactersPowersValuesManager.TRAPPER_STAND_WITH_SHIELD_CONTINUE_ANIM_ID);	
			}
		}else {
			characterAnim.reInit(characterStandingAnimID);	
		}
	}

	@Override
	public boolean isAnyEnemyInPowerRange(Vector enemyList) {
		// Lane equality alone decides this, with no distance test; the next method applies the
		// same rule.
		for (int i = 0; i < enemyList.size(); i++) {
			Characters enemy = (Characters)enemyList.elementAt(i);
			if(characterLane.getLaneIndex() == enemy.getCharacterLane().getLaneIndex()){
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean isAnyEnemyInPowerRangeForAllPower(Vector enemyList) {
		for (int i = 0; i < enemyList.size(); i++) {
			Characters enemy = (Characters)enemyList.elementAt(i);
			if(characterLane.getLaneIndex() == enemy.getCharacterLane().getLaneIndex()){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void update(boolean checkEnemy, Vector attackList, Vector enemyList, Vector buildingList, Vector coinsList) {
		
		checkHeroCollisionWithCoins(coinsList);
		reIncreaseHeroLife();
		
		// The power-saving check is skipped in power states and in states 5, 6, 7, 9, 18, 17 and
		// 1.
		if(checkNotPowerStateCondi() && characterState != 5 && characterState != 6 && characterState != 7 && 
				characterState != 9&& characterState != 18&& characterState != 17 && characterState != 1){
			heroPowerSavingObj.checkIsEmpty();
		}
		
		// This may change `characterState`, so the switch below runs the state it leaves behind.
		CheckPowerPresentSetState(enemyList);
		switch (characterState){
			case 2:
				updateCharacterAtSteade();
				playSoundOfShieldOpenedAtStand();
				break;
			case 1:
				updateCharacterAtMoving();
				characterMoving(enemyList, buildingList);
				break;
		case 3:
				updateCharacterAtAttacking();
				if(isOfMassAttackingBossType()){
					damagesMassRefCharacter(checkEnemy, attackList);
				}else{
					damagesRefCharacter(checkEnemy, attackList);
				}
				playPlayerAttackSoundByType();
				resetAttackingAnimOrEffect();
				break;
			case 5:
				updateCharacterAtDie();
				break;
			case 8:
				// States 8 and 19 dereference `currentPowerObj` without a null check, so it must
				// be set whenever either state is entered.
				currentPowerObj.udateAndCheckIsInAttackRange(enemyList, buildingList);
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
			case 18:
				updateCharacterAtRevive();
				break;
			case TRAPER_HERO_STATE_MINE_POWER:
					// The power object is updated before `removeCurrentPowerAndSetState` may leave
					// the state; health is restored only afterwards.
					updateCharacterAtAttackPower();
					currentPowerObj.udateAndCheckIsInAttackRange(enemyList, buildingList);
					removeCurrentPowerAndSetState();
					updateHelthAtPowerUseWhenZero();
				break;
		}
		// These shared updates run every frame whatever the state, after the state logic.
		updateHealEffect();
		updateBloodSmall();
		updateFireEffect();
		bombUpdate();
		currentUpdate();
		callPendingShuffle();
		updateArrowEffect();
	}
	private void playSoundOfShieldOpenedAtStand() {
		// The shield-open sound plays once, on one specific cycle of the shield-open animation.
		// `isSoundPlayed` then blocks repeats until `setStandAnim` restarts that animation and
		// clears the flag.
		if(!isSoundPlayed){
			if(characterAnim.getAnimId() == CharactersPowersValuesManager.TRAPPER_STAND_WITH_SHIELD_ANIM_ID ){
				if(characterAnim.getAnimationCurrentCycle() == CharactersPowersValuesManager.TRAPPER_STAND_WITH_SHIELD_SOUND_FRAME_ID){
					SoundController.playMinerAttackSound();
					isSoundPlayed = true;
				}
			}
		}
	
	}

	public void updateCharacterAtAttackPower(){
		PowerTraperMine powerTraperMine = (PowerTraperMine) currentPowerObj;
	
	}		

	/**
	 * The frame compared with `attackingSoundFrame` is the effect's time frame when `isOfType()`
	 * is true and the animation cycle otherwise; once `isSoundPlayed` is set it always answers
	 * false.
	 */
	public boolean checkSoundPlayingCondi(){
		if(!isSoundPlayed){
			if(isOfType()){
				if(charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame){
					return true;
				}
			}else{
				if(characterAnim != null && characterAnim.getAnimationCurrentCycle()  == attackingSoundFrame ){
					return true;
				}	
			}
		}
		return false;
	}

	public void playPlayerAttackSoundByType() {
		if (checkSoundPlayingCondi()){
			// Only `charType` 5 marks the sound as played, and no sound is started here; other
			// types leave the flag clear.
			switch (charType){
				case 5:
						isSoundPlayed = true;
					break;
			}
		}
	}
	public void resetAttackingAnimOrEffect(){
		// Clearing `checkAttacked` at the end of a cycle lets the attack checks fire again next
		// cycle. The effect is reset at or past its maximum frame; the animation is re-initialised
		// only when the attacking animation has finished.
		if (isOfType()){
			if(charEffect != null){
				if(charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()){
					resetIsSoundPlayedAtEachAttack();
					charEffect.reset();
					checkAttacked = false;
				}
			}
		}else{
			resetAttackingAnim();
		}
	}
	public void resetAttackingAnim() {
		if (characterAnim != null){
			if(characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.isAnimationOver()){
				resetIsSoundPlayedAtEachAttack();
				characterAnim.reInit(characterAttackingAnimID);
				checkAttacked = false;
			}
		}
	}
	public void resetIsSoundPlayedAtEachAttack(){
		resetIsSoundPlayed();
	}
	public void resetIsSoundPlayed(){
		isSoundPlayed = false;
	}
	public void callEffectAttackCheck(Vector attackList){
		// The weapon fires only when the effect reaches `attackingFrame`. `checkAttacked` stops a
		// second weapon if the same frame is seen again before the cycle resets. The weapon is
		// appended to the caller's `attackList`.
		if (charEffect != null){
			if(!checkAttacked){
				if(charEffect.getTimeFrameId() == attackingFrame){
					checkAttacked = true;
					isAttacking = true;
					attackList.addElement(generateWeapon());
				}
			}
		}
	}
	public boolean checkAnimIdCondi(){
		return characterAnim.getAnimId() == characterAttackingAnimID;
	}
	public void callAnimAttackCheck(Vector attackList){
		if(characterAnim != null){
			if(!checkAttacked){
				if(checkAnimIdCondi()){
					// Same once-per-cycle rule as the effect path, but read from the attacking
					// animation's current cycle.
					if(characterAnim.getAnimationCurrentCycle()  == attackingFrame ){
						checkAttacked = true;
						isAttacking = true;
						attackList.addElement(generateWeapon());
					}
				}
			}
		}
	}
	public void loopAlliesSoundStopAtRelease() {
		// This hero has no looping sound to stop.
	}

	public void damagesMassRefCharacter(boolean checkEnemy, Vector attackList){
		// Entries that are dead, fail the conditions, are out of range or are in another lane are
		// removed before firing. When the vector is empty, the hero returns to state 2 only after
		// the current animation or effect finishes, so a swing is not cut short.
		if(!massAttackRefVect.isEmpty()){
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable character = (RangeLockable)massAttackRefVect.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(checkEnemy, character)){
					if(character.getHelth() <= 0L){
						massAttackRefVect.removeElement(character);
					}
				}
				if(!checkCondiBeforeCheckAttackRange(checkEnemy, character)){
					massAttackRefVect.removeElement(character);
				}
				if (isOutOfAttackRange(character) || !checkCharacterInSameLane(character)){
					massAttackRefVect.removeElement(character);
				}
			}
			if (isOfType()){
				callEffectAttackCheck(attackList);
			}else{
				callAnimAttackCheck(attackList);
			}
		}else{
			if (checkAnimOrEffectOver()){
				loopAlliesSoundStopAtRelease();
				setCharacterState(2);
			}
		}
	}
	@Override
	public void damagesRefCharacter(boolean checkEnemy, Vector attackList){
		// A weapon is generated only while the target has health left. The checks after it each
		// clear the target for death, failed conditions, range or lane. Only the failed-condition
		// case forces state 2 at once; the others wait in the block below for the animation or
		// effect to end.
		if(attackOnRef != null){
			if(checkCondiBeforeCheckAttackRange(checkEnemy, attackOnRef)){
				if(attackOnRef.getHelth() > 0L){
					if (isOfType()){
						callEffectAttackCheck(attackList);
					}else{
						callAnimAttackCheck(attackList);
					}
				}
				if(attackOnRef != null){
					if(attackOnRef.getHelth() <= 0L){
						attackOnRef = null;
					}
				}
				
			}
			if(attackOnRef != null){
				if(!checkCondiBeforeCheckAttackRange(checkEnemy, attackOnRef)){
					attackOnRef = null;
					loopAlliesSoundStopAtRelease();
					setCharacterState(2);
				}
			}
			if(attackOnRef != null){
				if (isOutOfAttackRange(attackOnRef)){
					attackOnRef = null;
				}
			}
			if(attackOnRef != null){
				if(!checkCharacterInSameLane(attackOnRef)){
					attackOnRef = null;
				}
			}
		}
		if(attackOnRef == null){
			if (checkAnimOrEffectOver()){
				loopAlliesSoundStopAtRelease();
				setCharacterState(2);
			}
		}
	}
	@Override
	public void reInitAnimAtStateChange(int state) {
		// Every state except 7 and 9 refreshes the press rectangle so touches follow the new pose.
		switch (state){
			case 2:{
				setSecondHealIsHelpShown();
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				initLineOfSightValues();
				setStandAnim();
			}
			break;
			case 1:{
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				// Walking picks the left or right animation by `movingDir`; any other direction
				// keeps the current animation.
				if(movingDir == Constant.HERO_MOVING_DIR_LEFT){
					characterAnim.reInit(heroWalkingLefttAnimID);
				}else if(movingDir == Constant.HERO_MOVING_DIR_RIGHT){
					characterAnim.reInit(characterWalkingAnimID);
				}
			}
			break;
			case 3:{
				addAtAttackState();
				checkAttacked = false;
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
				resetIsSoundPlayed();
				if (isOfType()){
					// A fresh attack effect is created and reset on each entry to state 3. If this
					// throws, the trace is printed and the rest of the state change still
					// completes.
					try {
						charEffect = charEffectGroup.createEffect(attackEffectId);
						charEffect.reset();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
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
			case 8:{
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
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
			case 7:{
				// Exceptions while creating the respawn effect are swallowed silently.
				// `respawnEffect` then keeps its previous value, which
				// `checkPaintOutOfLayeringVectorForRespawn` reads.
				try {
					respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
					respawnEffect.reset();
					isStartsound = false;
				} catch (Exception e) {
				}
			}
			break;
			case 9:{
				try {
					respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
					respawnEffect.reset();
					isStartsound = false;
				} catch (Exception e) {
				}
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
			case TRAPER_HERO_STATE_MINE_POWER:{
				characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			}
			break;
		}
	}
	@Override
	public boolean checkCondiForDieEffect() {
		// A die effect is allowed only with no kill or heal effect present, no healing in
		// progress, and outside the mine state.
		return killOrHealEffect == null && isHealing == false && characterState != TRAPER_HERO_STATE_MINE_POWER;
	}
}
