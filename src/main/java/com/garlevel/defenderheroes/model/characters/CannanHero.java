/*
 * Drives one ranged hero in a lane-based defense game. Each frame, update() collects coins,
 * regenerates life, picks targets (one at a time, or many at once for mass-attacking types), runs
 * the logic for the current state and then ticks the shared effects. paint() draws by the same
 * state codes. reInitAnimAtStateChange restarts the animation, effect and press rectangle for a
 * given new state. Attacks are frame-driven: the checkAttacked latch lets one weapon be pushed
 * into the shared weapon vector per animation or effect cycle. In a separate fast-attack power
 * state, PowerCannanFastAttack adds bombs while the hero's health is held above zero.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.PowerCannanFastAttack;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class CannanHero extends Hero {
	/**
	 * Bomb settings handed to shared code through the getters below, read once from
	 * CharactersPowersValuesManager when the hero is created.
	 */
	private int bombFreezFlyEffectId = CharactersPowersValuesManager.CANNAN_BOMB_EFFECT_ID;
	private int bombFlyStartRectId = CharactersPowersValuesManager.CANNAN_BOMB_HEIGHT_RECT_ID;
	private int bomberFlyVelo =  CharactersPowersValuesManager.CANNAN_BOMB_UPDATE_VELOCITY;
	private int bombTheta =5;

	@Override
	public void setSpecificValuesAtRevive() {

	}
	@Override
	public void playPowerSoundOnce(int currentPower) {

	}
	@Override
	public boolean isMilliRange() {
		return false;
	}

	/**
	 * Hero-specific state set by setStateByPowerType for power 0; paint, update,
	 * reInitAnimAtStateChange and several checks treat it like the generic hero power state.
	 */
	public static final int CANNAN_HERO_STATE_ATTACK_POWER = 19;
	/**
	 * State codes used by this class's switch statements. Keep them in step with the codes the
	 * base class passes to setCharacterState, or states will fall through to no case.
	 */
	private static final int CHARACTER_STATE_STEADY = 2, CHARACTER_STATE_AGAIN_DIE = 6, CHARACTER_STATE_RESPAWN = 7,
			CHARACTER_STATE_HERO_POWER = 8, CHARACTER_STATE_SPAWN = 9, CHARACTER_STATE_TIRED = 17, CHARACTER_STATE_REVIVE = 18;
	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}

	@Override
	public int getStunEffectId() {
		return -1;
	}

	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}

	/**
	 * The stun, fireball, rock and arrow hooks below return -1 or null, meaning this hero has none
	 * of those projectiles.
	 */
	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
	}

	@Override
	public int[] getCollisionRectOfFireBallThrowPosition() {
		return null;
	}

	@Override
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}

	@Override
	public int getCollisionRectId() {
		return -1;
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
	public int getFireBallTheta() {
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

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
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
	public boolean checkEnemyInCurrentPowerRange(int minEnemyToGiveDamage) {
		return true;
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
	public int getBombTheta() {
		return bombTheta;
	}
	@Override
	public Point getBomberStartCollisionRect() {
		int [] arr= new int[4];
		characterGT.getCollisionRect(CharactersPowersValuesManager.CANNAN_BOMB_START_COLLISION_RECT_FRAME_ID, arr, 0);
		return new Point(arr[0],arr[1]);

	}

	@Override
	public void initOtherAfterCharInit() {
		//get press rect
		characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

	}

	@Override
	public boolean isCharacterPressed(int touchX, int touchY) {
		// Only the x offset is shifted by the camera, so the touch area follows horizontal
		// scrolling while y is used in screen terms as is. Example: hero _x 500, rect x 10, camera
		// 200 gives a left edge of 310.
		if( Util.isInRect(_x +diffStateHeroPressCollisionRectArr[0] - Constant.CAMERA.getCamX() , _y+diffStateHeroPressCollisionRectArr[1], diffStateHeroPressCollisionRectArr[2] , diffStateHeroPressCollisionRectArr[3], touchX, touchY) ){
			return true;
		}
		return false;

	}


	@Override
	public int getCollideCheckWidth() {
		// Effect-based types keep whatever width is set. Otherwise the width returns to its
		// initial value, except while attacking with a non-attack animation, when the current
		// width is left unchanged.
		if(!isOfType()){
			if(characterAnim!=null && characterState == CHARACTER_STATE_ATTACKING){
				if(characterAnim.getAnimId() == characterAttackingAnimID){
					collideCheckWidth = initialCollideCheckWidth;
				}
			}
			else{
				collideCheckWidth = initialCollideCheckWidth;
			}

		}

		return collideCheckWidth;
	}

	@Override
	public void setStateByPowerType(int currentPower) {
		// power type 0 is the fast attack power
		if(currentPower == 0){
			setCharacterState(CANNAN_HERO_STATE_ATTACK_POWER);
		}
	}
	@Override
	public boolean checkNotPowerStateCondi() {
		// True outside both power states; update() uses this to skip target search while a power
		// runs.
		if(characterState !=  CHARACTER_STATE_HERO_POWER  && characterState !=  CANNAN_HERO_STATE_ATTACK_POWER
				){
			return true;
		}
		return false;
	}

	public boolean checkInPowerRange(int soildierMinX, int soldierMaxX , int direction, int characterX) {
		return true;
	}

	@Override
	public boolean isShufflePending() {
		// True while attacking or in the fast-attack power, so a pending shuffle is held back
		// during these states.
		if(characterState == CHARACTER_STATE_ATTACKING || characterState == CANNAN_HERO_STATE_ATTACK_POWER ){
			return true;
		}
		return false;

	}

	@Override
	public boolean isStopForFly(RangeLockable soldierObject, Vector allSoldiersVector) { 
		//it will called when list of soldiers come else it will called when single soldier comes
		if(isOfMassAttackingBossType()){
			if(allSoldiersVector != null){
				int countFlyingSoldiers = 0;
				for(int i=0; i<allSoldiersVector.size(); i++){
					RangeLockable soldierAttackable = (RangeLockable)allSoldiersVector.elementAt(i);
					if(soldierAttackable instanceof EnemySoldiers ){
						if(soldierAttackable.isOfFlyType()){
							countFlyingSoldiers= countFlyingSoldiers+1;
						}
					}
				}
				if(countFlyingSoldiers == allSoldiersVector.size()){
					isMassPlayerStopedByFlyOnly = true;
					return true;
				}
				else{
					isMassPlayerStopedByFlyOnly =false;
				}
			}
		}
		else{
			// A single target that is not an EnemySoldiers never stops the hero.
			if(soldierObject == null || !(soldierObject instanceof EnemySoldiers ) ){
				return false;
			}

			if(soldierObject.isOfFlyType()){
				// The current lock is kept in prevLockOnFly before it is cleared, so the flying
				// target is dropped and the earlier target stays recorded.
				prevLockOnFly= attackOnRef;
				attackOnRef = null;
				return true;
			}
		}
		return false;

	}

	public void paintCharacterAtDie(Canvas g , Paint p){
		// The die effect is drawn only until its time frame reaches the maximum; after that,
		// nothing is drawn for this state.
		if(killOrHealEffect.getTimeFrameId() < killOrHealEffect.getMaximamTimeFrame() ){
			DrawingFactory.drawCharacterEffectAtDie(killOrHealEffect,g, _x, _y-height, width, height, false, false, p,CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);
		}

	}





	@Override
	public boolean checkCondiForDieEffect(){
		// Skips the die effect while healing, while one is already running, or during the
		// fast-attack power, whose health guard keeps the hero alive.
		if(killOrHealEffect == null && isHealing == false && characterState != CANNAN_HERO_STATE_ATTACK_POWER){
			return true;
		}
		return false;
	}
	@Override
	public void updateHelthAtPowerUseWhenZero() {
		// keeps the hero alive while the fast attack power is running
		if(characterState == CANNAN_HERO_STATE_ATTACK_POWER ){
			if (characterHelth <= 0) {
				// Health is reset to a fixed positive value rather than left at zero. This runs
				// only after removeCurrentPowerAndSetState in update(), so it applies only if the
				// power state is still active.
				characterHelth = 0x4000;
			}
		}
	}

	@Override
	public boolean checkPaintOutOfLayeringVector() {
		// Casts the power object, so in this state currentPowerObj must be a
		// PowerCannanFastAttack. The hero is painted outside the layering vector until the power's
		// start effect finishes.
		if(characterState == CANNAN_HERO_STATE_ATTACK_POWER && ((PowerCannanFastAttack)currentPowerObj).isIsStartEffectFinished()==false){
			return true;
		}
		return false;
	}

	@Override
	public boolean checkPaintOutOfLayeringVectorForRespawn() {
		if( (characterState == CHARACTER_STATE_SPAWN ) || (characterState == CHARACTER_STATE_RESPAWN ) ){
			// Uses <=, so the frame at the maximum time frame is still painted outside layering.
			if(respawnEffect!=null && respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame() ){
				return true;
			}
		}
		return false;
	}

	@Override
	public void paint( Canvas g , Paint p ){

		// paintOtherAtUp is drawn before the hero and paintOther after it, so their layering
		// around the character depends on this order.
		paintOtherAtUp(g, p);
		if(isHeroWin()){
			paintHeroWin(g, p);
		}
		else if(isHeroLifeOver()){
			paintHeroOver(g, p);
		}else{
			// The win and life-over screens take precedence; the state switch runs only when
			// neither applies.
			switch(characterState){
			case CHARACTER_STATE_MOVING:
				paintCharacterAtMoving(g, p);
				break;
			case CHARACTER_STATE_STEADY:
				paintCharacterAtSteady(g, p);
				break;
			case CHARACTER_STATE_DIE:
				paintCharacterAtDie(g, p);
				break;
			case CHARACTER_STATE_ATTACKING:
				paintCharacterAtAttacking(g, p);
				break;
			case CHARACTER_STATE_TIRED:
				paintCharacterAtTired(g, p);
				break;
			case CHARACTER_STATE_AGAIN_DIE:
				paintCharacterAtDie(g, p);
				break;
			case CHARACTER_STATE_REVIVE:
				paintCharacterAtRevive(g, p);
				break;
			case CHARACTER_STATE_RESPAWN:
				paintCharacterRespawnEffect(g, p);
				break;
			case CHARACTER_STATE_SPAWN:
				paintCharacterRespawnEffect(g, p);
				break;
			case CHARACTER_STATE_HERO_POWER:
				// Both power states draw only the power's effect, not the hero's animation; the
				// null check skips drawing if no power object is set.
				if(currentPowerObj != null){
						currentPowerObj.paintPowerEffect(g, p);
				}
				break;
			case 	CANNAN_HERO_STATE_ATTACK_POWER:
				if(currentPowerObj != null){
					currentPowerObj.paintPowerEffect(g, p);
				}
				break;

			} 
		}

		paintOther( g , p );
	}

	public void paintCharacterAtPowerUsing(Canvas g, Paint p) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, _x,_y, width, height, p, 0);
	}






	private boolean checkIsInAttackRangeSingle(Vector allEnemySoldiersVector, Vector allBuildingsVector, boolean isEnemyUsingShield){
		// Searches only when no target is locked: first soldiers in the same lane, then buildings.
		// Soldiers that are standing by a flyer are skipped.
		if(attackOnRef == null && !allEnemySoldiersVector.isEmpty()){
			for(int i=0; i<allEnemySoldiersVector.size(); i++){
				Characters soldier = (Characters)allEnemySoldiersVector.elementAt(i);
				
				if(characterLane.getLaneIndex() != soldier.getCharacterLane().getLaneIndex()){
					continue;
				}
				
				if(checkCondiBeforeCheckAttackRange(isEnemyUsingShield, soldier) && !soldier.isEnded()){
					if(checkIsInRangeInOneDirection(soldier.getX(),(int)  soldier.getWidth(), (int) soldier.getCollideCheckWidth())){
						if(!checkStandByFly(soldier)){
							// The first match in vector order wins and the method returns at once,
							// so initWepon and checkAndStateAttackStand run on a later call, once
							// attackOnRef is already set on entry.
							attackOnRef = soldier;
							return true;		
						}
					}
				}
			}			
		}
		
		if(attackOnRef == null && !allBuildingsVector.isEmpty()){
			for(int i=0; i<allBuildingsVector.size(); i++){
				BuildingTowerBase buildingBase = (BuildingTowerBase)allBuildingsVector.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(isEnemyUsingShield, buildingBase) && !buildingBase.isEnded()){
					if(checkIsInRangeInOneDirection(buildingBase.getX(),(int)  buildingBase.getWidth(), (int) buildingBase.getCollideCheckWidth())){
						
						attackOnRef = buildingBase;
						return true;		
						
					}
				}
			}			
		}

		// Reached with a target only when attackOnRef was set before the call, because both loops
		// return as soon as they lock one.
		if(attackOnRef != null){
			initWepon();
			checkAndStateAttackStand();
		}
		
		return false;
	}

	private boolean checkIsInAttackRangeMass(Vector allEnemySoldiersVector, Vector allBuildingsVector, boolean isEnemyUsingShield){
		// Unlike the single search, this adds every in-range, same-lane soldier and building each
		// call. The contains checks keep duplicates out of massAttackRefVect. The method always
		// returns false.
		if(!allEnemySoldiersVector.isEmpty()){
			for(int i=0; i<allEnemySoldiersVector.size(); i++){
				Characters soldier = (Characters)allEnemySoldiersVector.elementAt(i);
				if(characterLane.getLaneIndex() != soldier.getCharacterLane().getLaneIndex()){
					continue;
				}
				if(checkCondiBeforeCheckAttackRange(isEnemyUsingShield, soldier) && !soldier.isEnded()){
					if(!massAttackRefVect.contains(soldier)){
						if(checkIsInRangeInOneDirection(soldier.getX(),(int)  soldier.getWidth(), (int) soldier.getCollideCheckWidth())){
							massAttackRefVect.addElement(soldier);
						}				
					}
				}
			}			
		}
		
		if(!allBuildingsVector.isEmpty()){
			for(int i=0; i<allBuildingsVector.size(); i++){
				BuildingTowerBase buildingBase = (BuildingTowerBase)allBuildingsVector.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(isEnemyUsingShield, buildingBase) && !buildingBase.isEnded()){
					if(!massAttackRefVect.contains(buildingBase)){
						if(checkIsInRangeInOneDirection(buildingBase.getX(),(int)  buildingBase.getWidth(), (int) buildingBase.getCollideCheckWidth())){
							
							massAttackRefVect.addElement(buildingBase);
						}				
					}
				}
			}			
		}

		// Weapon setup and the attack-stand check run whenever at least one target is held,
		// including targets kept from earlier frames.
		if(!massAttackRefVect.isEmpty()){
			initWepon();
			checkAndStateAttackStand();
		}		
		
		return false;		
	}

		

	@Override
	public boolean isAnyEnemyInPowerRange(Vector allEnemyPowerRangeReference) {
		for(int i=0; i<allEnemyPowerRangeReference.size(); i++){
			Characters checkRangeAble = (Characters)allEnemyPowerRangeReference.elementAt(i);

			// Only enemies whose count id is at least 5 can trigger the power. The cast assumes
			// every element is an EnemySoldiers.
			if( ((EnemySoldiers)checkRangeAble).getEnemyCountId() >= 5 ){
				
				if(characterLane.getLaneIndex() != checkRangeAble.getCharacterLane().getLaneIndex()){
					continue;
				}
				
				if(checkIsInPowerRangeInOneDirection(checkRangeAble.getX(),(int)  checkRangeAble.getWidth(), (int) checkRangeAble.getCollideCheckWidth())){
					return true;
				}
			
			}

		}
		return false;


	}

	@Override
	public boolean isAnyEnemyInPowerRangeForAllPower( Vector allEnemyPowerRangeReference) {
		// Same lane and power-range test as isAnyEnemyInPowerRange, but without the count-id
		// filter, so any enemy in the list qualifies.
		for(int i=0; i<allEnemyPowerRangeReference.size(); i++){
			Characters checkRangeAble = (Characters)allEnemyPowerRangeReference.elementAt(i);
			
			if(characterLane.getLaneIndex() != checkRangeAble.getCharacterLane().getLaneIndex()){
				continue;
			}
			
			if(checkIsInPowerRangeInOneDirection(checkRangeAble.getX(),(int)  checkRangeAble.getWidth(), (int) checkRangeAble.getCollideCheckWidth())){
				return true;
			}
		}
		return false;

	}

	@Override
	public void update(boolean isEnemyUsingShield, Vector allWeponVector, Vector allEnemySoldiersVector, Vector allBuildingsVector, Vector allSurroundingEnemyVect){

		
		// Coin pickup and life regeneration run every frame, whatever the state.
		checkHeroCollisionWithCoins( allSurroundingEnemyVect);
		reIncreaseHeroLife();

		if( checkNotPowerStateCondi() ){
			// Targets are searched only in states such as steady or attacking, and only when no
			// saved power is pending (heroPowerSavingObj empty). Moving, dying, spawning, reviving
			// and tired heroes never acquire targets.
			if(characterState != CHARACTER_STATE_DIE &&
					characterState != CHARACTER_STATE_AGAIN_DIE &&
					characterState != CHARACTER_STATE_RESPAWN && 
					characterState != CHARACTER_STATE_SPAWN &&
					characterState != CHARACTER_STATE_REVIVE &&
					characterState != CHARACTER_STATE_TIRED &&  characterState != CHARACTER_STATE_MOVING ){

				if( heroPowerSavingObj.checkIsEmpty() ){
					setAttackRangeAtGateOrOther();
					if(!isOfMassAttackingBossType()){
						checkIsInAttackRangeSingle(allEnemySoldiersVector, allBuildingsVector, isEnemyUsingShield);
					}
					else{
						checkIsInAttackRangeMass(allEnemySoldiersVector, allBuildingsVector, isEnemyUsingShield);
					}
				}
			}
		}
		// Runs after target search and before the switch, so a power set here is acted on in the
		// same frame.
		CheckPowerPresentSetState(allEnemySoldiersVector);
		switch(characterState){

		// Per attacking frame: advance the animation, damage the target or targets (which may
		// return the hero to steady), try the attack sound, then restart the cycle if it has
		// finished.
		case CHARACTER_STATE_ATTACKING:
			updateCharacterAtAttacking();
			if(!isOfMassAttackingBossType()){
				damagesRefCharacter(isEnemyUsingShield, allWeponVector);
			}
			else{
				damagesMassRefCharacter(isEnemyUsingShield, allWeponVector);
			}
			playPlayerAttackSoundByType();
			resetAttackingAnimOrEffect();
			break;
		case CHARACTER_STATE_HERO_POWER:
			currentPowerObj.udateAndCheckIsInAttackRange(allEnemySoldiersVector,allBuildingsVector);
			removeCurrentPowerAndSetState();
			break;
		case CANNAN_HERO_STATE_ATTACK_POWER:
			
			// Order matters: the power updates its range checks, bombs are added, the power may
			// end and change state, and only then is health guarded.
			currentPowerObj.udateAndCheckIsInAttackRange(allEnemySoldiersVector, allBuildingsVector);
			addBombAtAttackFastPower(allWeponVector,allEnemySoldiersVector,allBuildingsVector);
			removeCurrentPowerAndSetState();
			updateHelthAtPowerUseWhenZero();
			break;
		case CHARACTER_STATE_STEADY:
			// While standing, the hero may step toward enemies in line of sight or in range from
			// behind, before the steady animation advances.
			moveHeroWhenStandAndEnemyInLineOfSight(allEnemySoldiersVector,allBuildingsVector);
			moveHeroWhenStandAndEnemyInRangeStartFromBack(allEnemySoldiersVector,allBuildingsVector);
			updateCharacterAtSteade();
			break;
		case CHARACTER_STATE_MOVING:
			updateCharacterAtMoving();
			characterMoving(allEnemySoldiersVector, allBuildingsVector);
			break;
		case CHARACTER_STATE_TIRED:
			break;
		case CHARACTER_STATE_DIE:
			updateCharacterAtDie();
			break;
		case CHARACTER_STATE_AGAIN_DIE:
			// The respawn counter advances only on a repeat death; a first death just plays the
			// die update.
			updateRespawnCounter();
			updateCharacterAtDie();
			break;

		case CHARACTER_STATE_REVIVE:
			updateCharacterAtRevive();
			break;
		case CHARACTER_STATE_SPAWN:
			updateCharacterSpawnEffect();
			break;
		case CHARACTER_STATE_RESPAWN:
			updateCharacterRespawnEffect();
			break;

		}

		// Shared effects and pending actions are ticked every frame after the state logic,
		// whatever the state.
		updateHealEffect();
		updateBloodSmall();
		updateFireEffect();
		bombUpdate();
		currentUpdate();
		callPendingShuffle();
		updateArrowEffect();
	}
	public void addBombAtAttackFastPower(Vector allWeponVector, Vector allEnemySoldiersVector, Vector allBuildingsVector){
		((PowerCannanFastAttack)currentPowerObj).addBomb(allWeponVector,allEnemySoldiersVector,allBuildingsVector);
	}

	public boolean checkSoundPlayingCondi(){
		// isSoundPlayed latches after the first play, so the sound plays once per attack cycle, on
		// the frame equal to attackingSoundFrame. Effect types compare the effect time frame;
		// others compare the animation cycle.
		if(isSoundPlayed == false){
			if(isOfType()){
				if(charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame){
					return true;
				}
			}
			else{
				if(characterAnim!= null && characterAnim.getAnimationCurrentCycle()==attackingSoundFrame){
					return true;
				}
			}
		}
		return false;
	}

	public void playPlayerAttackSoundByType(){
		// only character type 6 has an attack sound here
		if( checkSoundPlayingCondi() && charType == 6 ){
			isSoundPlayed = true;
			SoundController.playCannanAttackSound();
		}
	}
	public void resetAttackingAnimOrEffect(){
		if(isOfType()){
			// When the attack effect reaches its last frame, it is reset and the sound and attack
			// latches are cleared so the next cycle can play the sound and fire again.
			if(charEffect != null &&  charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()	){
				resetIsSoundPlayedAtEachAttack();

				charEffect.reset();
				checkAttacked = false;
			}
		}
		else{
			resetAttackingAnim();
		}

	}

	public void resetAttackingAnim(){
		// Restarts only an attacking animation that has ended, clearing both latches for the next
		// cycle.
		if( characterAnim!= null &&   characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.isAnimationOver() ){
			resetIsSoundPlayedAtEachAttack();
			characterAnim.reInit(characterAttackingAnimID);
			checkAttacked = false;
		}
	}


	public void resetIsSoundPlayedAtEachAttack(){
		resetIsSoundPlayed();
	}
	public void resetIsSoundPlayed(){
		isSoundPlayed = false;
	}

	public void callEffectAttackCheck(Vector allWeponVector){

		if(charEffect != null){
			// checkAttacked lets exactly one weapon be generated per cycle, on the attackingFrame
			// time frame. It stays set until resetAttackingAnimOrEffect sees the cycle end.
			if( checkAttacked ==false && charEffect.getTimeFrameId()== attackingFrame ){
				checkAttacked = true;
				isAttacking = true;
				allWeponVector.addElement(generateWeapon());
			}
		}
	}
	public boolean checkAnimIdCondi(){
		// Requires a non-null characterAnim; callAnimAttackCheck checks that before calling.
		return characterAnim.getAnimId()==characterAttackingAnimID;
	}


	public void callAnimAttackCheck(Vector allWeponVector){
		if(characterAnim != null){
			// Animation counterpart of callEffectAttackCheck: fires once when the attack animation
			// reaches attackingFrame.
			if( checkAttacked ==false &&  checkAnimIdCondi() &&  characterAnim.getAnimationCurrentCycle()==attackingFrame ){
				checkAttacked = true;
				isAttacking = true;
				allWeponVector.addElement(generateWeapon());
			}
		}	
	}
	public void loopAlliesSoundStopAtRelease(){
		// no looping sound to stop for this hero
		int charType = this.charType;
	}
	public void damagesMassRefCharacter(boolean isEnemyUsingShield, Vector allWeponVector){
		// Targets that died, fail the pre-range conditions, left attack range or changed lane are
		// dropped before firing. Firing happens once per cycle whenever the list was non-empty at
		// entry.
		if( !massAttackRefVect.isEmpty() ){
			for(int i=0; i<massAttackRefVect.size(); i++){
				RangeLockable massAttackRefCharacter = (RangeLockable)massAttackRefVect.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(isEnemyUsingShield, massAttackRefCharacter)){
					if(massAttackRefCharacter.getHelth() <= 0){
						massAttackRefVect.removeElement(massAttackRefCharacter);
					}
				}
				
				if(!checkCondiBeforeCheckAttackRange(isEnemyUsingShield, massAttackRefCharacter)){
					massAttackRefVect.removeElement(massAttackRefCharacter);
				}
				
				if( isOutOfAttackRange( massAttackRefCharacter) || !checkCharacterInSameLane( massAttackRefCharacter)){
					
					massAttackRefVect.removeElement(massAttackRefCharacter);
				}
			}
			if(isOfType()){
				callEffectAttackCheck(allWeponVector);
			}
			else{
				callAnimAttackCheck(allWeponVector);
			}
		}
		else{
			// With no targets left, the hero returns to steady only after the current attack
			// animation or effect is over, so a swing is never cut short.
			if(checkAnimOrEffectOver()){
				loopAlliesSoundStopAtRelease();
				setCharacterState( CHARACTER_STATE_STEADY );
			}
		}
	}

	@Override
	public void damagesRefCharacter(boolean isEnemyUsingShield, Vector allWeponVector){
		// Fires only at a living target. The reference is then cleared if the target died, fails
		// the pre-range conditions, left range or left the lane. Only the condition failure forces
		// steady at once.
		if( null != attackOnRef ){
			if(checkCondiBeforeCheckAttackRange(isEnemyUsingShield, attackOnRef)){
				if(attackOnRef.getHelth() > 0){
					if(isOfType()){
						callEffectAttackCheck(allWeponVector);
					}
					else{
						callAnimAttackCheck(allWeponVector);
					}
				}
				if(attackOnRef!= null && attackOnRef.getHelth() <= 0){
					attackOnRef = null;
				}
			}

			if(attackOnRef!= null && !checkCondiBeforeCheckAttackRange(isEnemyUsingShield, attackOnRef)){
				attackOnRef = null;
				loopAlliesSoundStopAtRelease();
				setCharacterState(CHARACTER_STATE_STEADY);
			}

			
			
			if(attackOnRef!= null && isOutOfAttackRange(attackOnRef)){
				attackOnRef = null;
			}

			if(attackOnRef!= null && !checkCharacterInSameLane( attackOnRef)){
				attackOnRef = null;
			}
		}

		// Otherwise, losing the target waits for the running animation or effect to finish before
		// going steady.
		if( (attackOnRef == null && checkAnimOrEffectOver()) ){
			loopAlliesSoundStopAtRelease();
			setCharacterState(CHARACTER_STATE_STEADY);
		}
	}




	@Override
	public void reInitAnimAtStateChange(int characterState){
		switch(characterState){
		case CHARACTER_STATE_STEADY:
			setSecondHealIsHelpShown();
			// Most states reload the touch rectangle from frame 1 so isCharacterPressed keeps
			// working after an animation change.
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			initLineOfSightValues();	
			characterAnim.reInit(characterStandingAnimID);

			break;
		case CHARACTER_STATE_MOVING:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			
			// The walk animation is picked by movingDir. Any other direction leaves the previous
			// animation running.
			if(movingDir == Constant.HERO_MOVING_DIR_LEFT){
				characterAnim.reInit(heroWalkingLefttAnimID);
			}
			else if(movingDir == Constant.HERO_MOVING_DIR_RIGHT){
				characterAnim.reInit(characterWalkingAnimID);
			}
			break;
		case CHARACTER_STATE_ATTACKING:
			// Entering attack clears both latches so the first cycle can fire and play its sound.
			// Effect types build a fresh effect from the group; a creation failure is printed and
			// leaves charEffect as before.
			addAtAttackState();

			checkAttacked = false;
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

			resetIsSoundPlayed();
			if(isOfType()){
				try {
					charEffect=charEffectGroup.createEffect(attackEffectId);
					charEffect.reset();					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else{
				characterAnim.reInit(characterAttackingAnimID);
			}
			
			break;
		case CHARACTER_STATE_TIRED:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

			characterAnim.reInit(heroTiredAnimId);
			break;
		case CHARACTER_STATE_DIE:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

			// Both die states play the die sound, restart the die animation and set up the die
			// effect that paintCharacterAtDie draws.
			loopAlliesSoundStopAtRelease();

			SoundController.playHeroDieSound();
			characterAnim.reInit(characterDieAnimID);

			setHeroDieEffect();
			break;

		case CHARACTER_STATE_AGAIN_DIE:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

			loopAlliesSoundStopAtRelease();

			SoundController.playHeroDieSound();
			characterAnim.reInit(characterDieAnimID);
			setHeroDieEffect();
			break;

		case CHARACTER_STATE_REVIVE:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);

			characterAnim.reInit(this.heroReviveAnimId);
			break;

		case CHARACTER_STATE_SPAWN:
			try {
				// Spawn and respawn share the same effect. isStartsound is cleared so its start
				// sound can play again, and a creation failure leaves respawnEffect unchanged.
				respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
				respawnEffect.reset();
				isStartsound = false;
			} catch (Exception e) {
				// effect creation failure is ignored
			}
			break;
		case CHARACTER_STATE_RESPAWN:
			try {
				respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
				respawnEffect.reset();
				isStartsound = false;
			} catch (Exception e) {
				// effect creation failure is ignored
			}
			break;


		case CHARACTER_STATE_HERO_POWER:
			// Power states only refresh the touch rectangle; drawing and updating are left to the
			// power object.
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			break;
		case CANNAN_HERO_STATE_ATTACK_POWER:
			characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
			break;
		}
	}
		
}
