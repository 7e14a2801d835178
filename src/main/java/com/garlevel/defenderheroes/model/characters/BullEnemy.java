/*
 * Drives a charging bull enemy through a state machine layered on the shared soldier states, and
 * draws each state. update first looks for targets, then advances the current state. Each state
 * change runs reInitAnimAtStateChange, which sets speed, path line and animation. While walking, a
 * living hero to the left in the same lane and within channelling range makes the bull stand and
 * channel for a fixed number of updates. After that it charges at that hero, or slides to the
 * base's left limit if no hero is left. An attack, or a charge that ends with nobody in range,
 * sends it back to channelling.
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

public class BullEnemy extends EnemySoldiers {

	/**
	 * State codes 20 to 23 extend the shared state set and are handled only by this class's paint,
	 * update and reInitAnimAtStateChange switches.
	 */
	public static final int BULL_ENEMY_CHANELLING = 20;
	public static final int BULL_ENEMY_RUN_FOR_ATTACK = 21;
	public static final int BULL_ENEMY_SLIDE_AT_LAST = 22;
	public static final int BULL_ENEMY_ATTACK_SINGLE_NO_ONE_IN_RANGE = 23;
	/**
	 * Private spawn state, entered through setOtherStateThanMove and drawn and updated by the
	 * shared spawn helpers.
	 */
	private static final int CHARACTER_SPAWNING = 19;
	
	
	
	public BullEnemy() {
		// The bull is marked as not spawned by a spawner.
		isSpawnBySpawner = false;
	}
 
	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	@Override
	public EffectGroup arrowEffectGroup() {
		return Constant.HERO_EFFECTS_GROUP;
	}
	
	/**
	 * Most overrides from here on return null, -1 or a fixed flag, because the bull fires none of
	 * the thrown or flying weapons these hooks set up.
	 */
	@Override
	public Point getBomberStartCollisionRect() {

		return null;
	}
	
	@Override
	public int getCollisionRectId() {
		return -1;
	}
	
	@Override
	public OnEarthEffect bombFreezerThrownEffect() {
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
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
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
	public int getStunVelo() {
		return -1;
	}

	@Override
	public int getStunTheta() {
		return -1;
	}

	@Override
	public int getBombTheta() {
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
	public boolean checkCondiBeforeCheckAttackRange(boolean attackFlag, RangeLockable rangeLockable) {
		// Always true, so in this class every range and attack check below treats this filter as
		// passed.
		return true;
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
	public void initBaseY(int baseY) {
	}
	@Override
	public void initAtReviveOther() {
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
	public boolean arrowDrawnByLayer() {
		return true;
	}
	@Override
	public boolean isStopForFly(RangeLockable enemyCharObj, Vector collisionEnemyRockVec) {
		return false;
	}
	
	
	/**
	 * Number of update calls a channel lasts; chanellingFpsCounter counts up to it and is reset on
	 * each entry into channelling.
	 */
	private int chanellingFps = 80;
	private int chanellingFpsCounter = 0;
	

//************************** paint method values ***********************************
	
	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		
		
		// If the freeze came during an attack of the effect type, the last attack effect frame
		// stays on screen; every other case draws the animation frame.
		if (prevCharacterState == Characters.CHARACTER_ATTACKING) {
			if (isOfType()) {
				if (charEffect != null)
					DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
			} else {
				if (characterAnim != null)
					DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, this.width, this.height, paint, 0);
			}
			
		} else {
			if (characterAnim != null)
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, this.width, this.height, paint, 0);
		}
		
	}

	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Stun marks at the feet and the shadow are drawn before the body so they appear under it;
		// the overlays after the switch appear on top.
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
		paintShadowEffect(canvas, paint);
		
		// Picks the body drawing for the current state; a state with no case here draws no body,
		// but the overlays below are still drawn.
		switch (characterState) {

			case Characters.CHARACTER_MOVING_STATE:
				paintCharacterAtMoving(canvas, paint);
				break;

			case Characters.CHARACTER_STEADY:
				paintCharacterAtSteady(canvas, paint);
				break;
				

			case Characters.CHARACTER_ATTACKING:
				paintCharacterAtAttacking(canvas, paint);
				break;
				
			case Characters.CHARACTER_KILLING_EFFECT:
				paintKillEffectByCurrent(canvas, paint);
				break;

			case Characters.CHARACTER_DIE:
				paintCharacterAtDie(canvas, paint);
				break;
				
			case Characters.CHARACTER_FREEZE:
				paintCharacterFreezed(canvas, paint);
				break;
				
			case CHARACTER_SPAWNING:
				paintCharacterAtSpawn(canvas, paint);
				break;
				
			// The four bull states share one drawing; the look comes from whichever animation
			// reInitAnimAtStateChange loaded.
			case BULL_ENEMY_CHANELLING:
				paintCharacterBullChanneling(canvas, paint);
				break;
				
			case BULL_ENEMY_RUN_FOR_ATTACK:
				paintCharacterBullRunnForAttack(canvas, paint);
				break;
			
			case BULL_ENEMY_SLIDE_AT_LAST:
				paintCharacterBullSlideAtEnd(canvas, paint);
				break;
				
			case BULL_ENEMY_ATTACK_SINGLE_NO_ONE_IN_RANGE:
				paintCharacterBullAttackSingleNoOneInRange(canvas, paint);
				break;
				

			case Characters.KILL_BY_RUNNING_FIRE:
				paintKillByRunningFire(canvas, paint);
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
	

	
	public void paintCharacterBullChanneling(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, this.width, this.height, paint, 0);
	}
	
	public void paintCharacterBullRunnForAttack(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, this.width, this.height, paint, 0);
	}
	
	public void paintCharacterBullSlideAtEnd(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, this.width, this.height, paint, 0);
	}
	
	public void paintCharacterBullAttackSingleNoOneInRange(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, this.width, this.height, paint, 0);
	}
	
	
	
	/**
	 * Collects every living target in range into massAttackRefVect, skipping entries already
	 * there, so one attack can hit several targets. Heroes must share the bull's lane. A
	 * PlayerBase counts when the bull is inside its gate polygon; other buildings use the range
	 * window. If the set is non-empty the weapon is prepared and the attack stand is set. The
	 * result is always false, and update does not read it.
	 */
	private boolean checkIsInAttackRangeMass(Vector ref, Vector BuildingVec, boolean CheckAttackWhenraveding) {
		if (!ref.isEmpty()) {
			Characters CharObj ;
			for (int i = 0; i < ref.size(); i++) {
				CharObj = (Characters) ref.elementAt(i);
				if (this.characterLane.getLaneIndex() == CharObj.getCharacterLane().getLaneIndex())
				if(checkCondiBeforeCheckAttackRange(CheckAttackWhenraveding, CharObj))
						if (!CharObj.isEnded()) {
							if (massAttackRefVect.contains(CharObj)) {
								continue;
							}
							if (checkRangeInOneDirection(CharObj.getX(), CharObj.getWidth(), CharObj.getCollideCheckWidth()))
							{
								massAttackRefVect.addElement(CharObj);
							}
						}
			}
		}

		if (!BuildingVec.isEmpty()) {
			BuildingTowerBase buildingBase;
			for (int i = 0; i < BuildingVec.size(); i++) {
				buildingBase = (BuildingTowerBase) BuildingVec.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(CheckAttackWhenraveding, buildingBase))
				{
					if (!buildingBase.isEnded()) {
						if (massAttackRefVect.contains(buildingBase)) {
							continue;
						}
					if(buildingBase instanceof PlayerBase){
						if (((PlayerBase)buildingBase).checkIsInPolyAreaOfGate(this)){
							massAttackRefVect.addElement(buildingBase);
						}
					}
					else{
						if (checkRangeInOneDirection(buildingBase.getX(), buildingBase.getWidth(), buildingBase.getCollideCheckWidth())){
							massAttackRefVect.addElement(buildingBase);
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
	 * Locks attackOnRef on the first match only while nothing is locked. Heroes are scanned before
	 * buildings, so a hero in range wins over a building. A hero for which checkStandByFly is true
	 * is skipped and the scan goes on. Returns true as soon as a target is locked and the attack
	 * stand is set.
	 */
	private boolean checkIsInAttackRangeSingle(Vector ref, Vector BuildingVec, boolean CheckAttackWhenraveding) {
		if (attackOnRef == null) {
			if (ref.isEmpty() == false) {
				Characters CharObj = null;
				for (int i = 0; i < ref.size(); i++) {
					CharObj = (Characters) ref.elementAt(i);
					if (this.characterLane.getLaneIndex() == CharObj.getCharacterLane().getLaneIndex())
					if(checkCondiBeforeCheckAttackRange(CheckAttackWhenraveding, CharObj)){
					if (CharObj.isEnded() == false) {
							if (checkRangeInOneDirection(CharObj.getX(), CharObj.getWidth(), CharObj.getCollideCheckWidth())) {
								if(checkStandByFly(CharObj)){
									continue;
								}else{
									attackOnRef = CharObj;
									initWepon();
									checkAndStateAttackStand() ;
									return true;
								}
							}
					}
				}
			}
		}
		}

		if (attackOnRef == null) {
			if (BuildingVec.isEmpty() == false) {
				BuildingTowerBase buildingBase = null;
				for (int i = 0; i < BuildingVec.size(); i++) {
					buildingBase = (BuildingTowerBase) BuildingVec.elementAt(i);
					if (checkCondiBeforeCheckAttackRange(CheckAttackWhenraveding, buildingBase))
					if (buildingBase.isEnded() == false) {
						// The player base is not checked by x range; the bull must stand inside
						// the base's gate polygon.
						if(buildingBase instanceof PlayerBase){
						if (((PlayerBase)buildingBase).checkIsInPolyAreaOfGate(this)){
							attackOnRef = buildingBase;
							initWepon();
							checkAndStateAttackStand();
							return true;
						}
					}else{
						if (checkRangeInOneDirection(buildingBase.getX(), buildingBase.getWidth(), buildingBase.getCollideCheckWidth())) {
							attackOnRef = buildingBase;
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
	

	/**
	 * True if any living hero in the bull's lane overlaps the attack window. The channel start,
	 * the channel end and the charge end all use this test to decide whether the bull should stay
	 * put and let the normal target search start an attack.
	 */
	public boolean checkAnyCharacterInBullsAttackRange(Vector heroVect, Vector BuildingVec) {
		for (int i = 0; i < heroVect.size(); i++) {
			Characters CharObj = (Characters) heroVect.elementAt(i);
			if (this.characterLane.getLaneIndex() == CharObj.getCharacterLane().getLaneIndex())
			if (CharObj.isEnded() == false) {
						if (checkRangeInOneDirection(CharObj.getX(), CharObj.getWidth(), CharObj.getCollideCheckWidth())) {
							return true;
						}
					}
		}
		return false;
	}
	
	
	
	public void resetChanellingFpsCounter() {
		chanellingFpsCounter = 0;
	}
	
	/**
	 * Called on every moving update. It returns at once if the bull is already channelling, so the
	 * counter is not reset by repeated calls.
	 */
	public void changeToBullChanningStateAtStart(Vector heroVect, Vector BuildingVec) {
		if(characterState==BULL_ENEMY_CHANELLING)	
			return;
		
		RangeLockable selectedRangeLockablePlayerObj = getAnyCharacterInLaneToRunn(heroVect, BuildingVec);

		if (selectedRangeLockablePlayerObj != null) {
			if (checkRangeForChanneling(selectedRangeLockablePlayerObj.getObjX(), selectedRangeLockablePlayerObj.getObjWidth(), selectedRangeLockablePlayerObj.getCollideCheckWidth())) {

				// Channelling starts only left of three quarters of the walking path: with a right
				// limit of 800 the bound is 400 + 200 = 600, so at _x 650 the bull keeps walking.
				// It also needs no power-caller push and nobody already inside the attack range.
				if (!isMovedByDefenderPowerCaller && _x <= (Constant.WALKING_PATH_RIGHT_LIMIT >> 1) + (Constant.WALKING_PATH_RIGHT_LIMIT >> 2)) {
					if(characterState!=BULL_ENEMY_CHANELLING)
						if(checkAnyCharacterInBullsAttackRange(heroVect, BuildingVec)==false)		
										setCharacterState(BULL_ENEMY_CHANELLING);
				}
			}
		}
		
	}
	
	/**
	 * Same four-case interval overlap as checkRangeInOneDirection, but the window is [_x -
	 * BULL_ENEMY_CHANELLING_STAND_RANGE, _x], to the bull's left.
	 */
	public boolean checkRangeForChanneling(int channelingRange_Obj_X, int channelingRange_Obj_Width, int channelingRange_CollideCheckWidth) {

		int channellingRange = CharactersPowersValuesManager.BULL_ENEMY_CHANELLING_STAND_RANGE;
		// left of bull checking
			if (channelingRange_Obj_X + channelingRange_CollideCheckWidth >= _x - channellingRange && channelingRange_Obj_X + channelingRange_CollideCheckWidth <= _x) {
				return true;
			} else if (channelingRange_Obj_X >= _x -channellingRange && channelingRange_Obj_X <= _x) {
				return true;
			} else if (_x -channellingRange >= channelingRange_Obj_X && _x -channellingRange <= channelingRange_Obj_X + channelingRange_CollideCheckWidth) {
				return true;
			} else if (_x >= channelingRange_Obj_X && _x <= channelingRange_Obj_X + channelingRange_CollideCheckWidth) {
				return true;
			}
		return false;
	}
	
	
	
	public void updateCharacterBullAtChanneling() {

		characterAnim.updateFrame(true);
	
	}

	/**
	 * The counter rises by one per update until it reaches chanellingFps. After that, nothing
	 * happens while a hero stays in attack range: the counter stops, and update's target search,
	 * no longer blocked, can lock that hero and start an attack. Otherwise the bull charges at a
	 * hero to its left in its lane, or slides to the end when there is none.
	 */
	public void changeStateAfterChannelingFinish(Vector heroVect, Vector BuildingVec) {
		if (checkChanellingFpsCountFinished() == false)
			chanellingFpsCounter++;
		else {
			
				if(checkAnyCharacterInBullsAttackRange(heroVect, BuildingVec)==false) {
					
					
					RangeLockable heroObj = getAnyCharacterInLaneToRunn(heroVect, BuildingVec);
					
					
					if (heroObj != null) {
						setLineAtBullRunningFast(heroObj);
						setCharacterState(BULL_ENEMY_RUN_FOR_ATTACK);
					} else {
						if (heroObj == null) {
							setCharacterState(BULL_ENEMY_SLIDE_AT_LAST);
						}
					}
				}
		
			
		}
	}

	/**
	 * Returns the first living hero in heroVect that is in the same lane and strictly left of the
	 * bull, so list order decides which one is charged. Returns null when none qualifies.
	 */
	public RangeLockable getAnyCharacterInLaneToRunn(Vector heroVect, Vector BuildingVec) {

		for (int i = 0; i < heroVect.size(); i++) {
			Characters CharObj = (Characters) heroVect.elementAt(i);
			if (_x > CharObj.getX())
			if (this.characterLane.getLaneIndex() == CharObj.getCharacterLane().getLaneIndex())
						if (CharObj.isEnded() == false) {
					return CharObj;
				}
		}

		return null;
	}
	

	/**
	 * Same scan as getAnyCharacterInLaneToRunn but only reports whether such a hero exists.
	 */
	public boolean checkAnyCharacterInLaneVector(Vector heroVect, Vector BuildingVec) {

		for (int i = 0; i < heroVect.size(); i++) {
			Characters CharObj = (Characters) heroVect.elementAt(i);
			if (_x > CharObj.getX())
				if (this.characterLane.getLaneIndex() == CharObj.getCharacterLane().getLaneIndex())
						if (CharObj.isEnded() == false) {
					return true;
				}
		}

		return false;
	}
	
	
	
	public void updateCharacterBullAtRunForAttack() {

		characterAnim.updateFrame(true);
	
	}
	
	public void updateCharacterBullAtSlide() {

		characterAnim.updateFrame(true);
	
	}
	
	/**
	 * The attack animation runs with false here, unlike the looping states above, so
	 * setStateAtBullsSingleAttack can wait for isAnimationOver.
	 */
	public void updateAttackSingleNoInRange() {
		characterAnim.updateFrame(false);
	}
	
	/**
	 * Aims the charge at the hero's x plus attackRange, so it stops with the hero at the edge of
	 * its reach. The result is clamped to the base's left limit plus half the bull's width.
	 * Example: a hero at 120 with range 60 gives 180; with limit 100 and width 80 the floor is
	 * 140, so 180 is kept. Nothing is set while a power caller moves the bull.
	 */
	public void setLineAtBullRunningFast(RangeLockable heroObj) {
		if (!isMovedByDefenderPowerCaller) {
			int calculatedNewX = (heroObj.getObjX() + attackRange);
			int leftLimitX = Constant.HERO_BASE_LEFT_LIMIT + (this.getWidth() >> 1);
			if(calculatedNewX > leftLimitX) {
				finalMovingX = calculatedNewX;
			} else {
				finalMovingX = leftLimitX;
			}
			heroMoveLine.init(_x, _y, finalMovingX, _y, 14);

		}
	}
	
	@Override
	public boolean setSpecialStateAfterLineComplete(Vector heroVect, Vector BuildingVec) {
		
		// When a charge line ends with nobody in range, the bull plays one attack swing in place;
		// if a hero is in range, the normal target search handles it instead.
		if (characterState == BULL_ENEMY_RUN_FOR_ATTACK) {
			if(checkAnyCharacterInBullsAttackRange(heroVect, BuildingVec)==false) {
				setCharacterState(BULL_ENEMY_ATTACK_SINGLE_NO_ONE_IN_RANGE);
			}
		}
		
		return false;
	}
	
	@Override
	public void setOtherStateThanMove() {
		setCharacterState(CHARACTER_SPAWNING);
	}
	
	
	/**
	 * Runs once the swing animation ends. With no hero left in the lane and none in range, the
	 * bull slides to the end. With a hero still to its left but out of range, it channels again
	 * for another charge.
	 */
	public void setStateAtBullsSingleAttack(Vector heroVect, Vector BuildingVec) {
		if (characterAnim.isAnimationOver() == true) {
			if(checkAnyCharacterInLaneVector(heroVect, BuildingVec)==false && checkAnyCharacterInBullsAttackRange(heroVect, BuildingVec)==false)
				setCharacterState(BULL_ENEMY_SLIDE_AT_LAST);
		}

		if (characterAnim.isAnimationOver() == true) {
			if(checkAnyCharacterInLaneVector(heroVect, BuildingVec)==true && checkAnyCharacterInBullsAttackRange(heroVect, BuildingVec) == false) 
				setCharacterState(BULL_ENEMY_CHANELLING);
		}
		
	
	}
	
	/**
	 * The slide always ends at the same x the charge is clamped to: left limit plus half the
	 * width.
	 */
	public void setLineAtBullSlide() {
		if (!isMovedByDefenderPowerCaller) {
			finalMovingX = Constant.HERO_BASE_LEFT_LIMIT + (this.getWidth() >> 1);
			heroMoveLine.init(_x, _y, finalMovingX, _y, 14);

		}
	}
	
	
	/**
	 * After one full attack animation or effect the bull always goes back to channelling, so each
	 * charge gives at most one attack cycle before the next wait.
	 */
	public void setStateAtAttackOnceFinished() {
			if(checkAttackAnimOrEffectOver()){
				checkAttacked = false;
					setCharacterState(BULL_ENEMY_CHANELLING);
			}
	}
	
	/**
	 * For the effect type, done means the time frame reached its maximum; for the animation type,
	 * the attack animation must be loaded and finished.
	 */
	public boolean checkAttackAnimOrEffectOver() {
		if (isOfType()) {
			if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				return true;
			}
		} else {
			if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID
					&& characterAnim.isAnimationOver() == true) {
				return true;
			}
		}
		return false;
	}
	
	
		/**
		 * Holds back target search while a channel is still counting, so a hero walking into range
		 * cannot cut the wait short; every other state allows it.
		 */
		private boolean checkOtherBullCondiForAttackStateSet() {
		

		if(characterState==BULL_ENEMY_CHANELLING) {
			if (checkChanellingFpsCountFinished() == false) 
				return false;
		
		}
		

		return true;
	}


	private boolean checkChanellingFpsCountFinished() {
		return chanellingFpsCounter >= chanellingFps;
	}
	
	private void playRunnSound() {

		if (charType == 4) {
			SoundController.playBullRunEnemySound();
			
		}
			
	}
	

	@Override
	public void update(boolean checkAttackWhenraveding, Vector weponVect2, Vector heroBaseVect, Vector enemyTowerVector, Vector enemyTowerVectorWithCollisionCheck) {
		if (this.isFreezedByFreezer == false) {
			if (checkOtherBullCondiForAttackStateSet()) {
				if(checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame())
					if (characterState != Characters.KILL_BY_RUNNING_FIRE && characterState != Characters.CHARACTER_KILLING_EFFECT && characterState != Characters.CHARACTER_DIE && characterState != CHARACTER_FREEZE) {
				if (isOfMassAttackingBossType()) {
					checkIsInAttackRangeMass(heroBaseVect, enemyTowerVector, checkAttackWhenraveding);
				} else
					checkIsInAttackRangeSingle(heroBaseVect, enemyTowerVector, checkAttackWhenraveding);
			}
		}

		}
		switch (characterState) {

			case CHARACTER_MOVING_STATE:
				if (this.isFreezedByFreezer == false) {
					updateCharacterAtMoving();
					characterMoving(heroBaseVect, enemyTowerVector);
					// Each moving step may switch the bull into channelling; the state change
					// takes effect on the next update.
					playRunnSound();
					changeToBullChanningStateAtStart(heroBaseVect, enemyTowerVector);
				}
				break;
			case CHARACTER_STEADY:
				if (this.isFreezedByFreezer == false)
					updateCharacterAtSteade();
				break;

			case CHARACTER_ATTACKING:
				if (this.isFreezedByFreezer == false) {
					updateCharacterAtAttacking();
					playEnemyAttackSoundByType();
					if (isOfMassAttackingBossType())
						damagesMassRefCharacter(checkAttackWhenraveding, weponVect2);
					else
						damagesRefCharacter(checkAttackWhenraveding, weponVect2);
					// Damage is dealt before the finish check, so the hit frame of the last cycle
					// still produces its weapon.
					setStateAtAttackOnceFinished();
				}
				break;

			case CHARACTER_DIE:
				updateCharacterAtDie();
				break;
					
			case CHARACTER_FREEZE:
				// A freeze caused by a character ends only when that character has no health left
				// and its freezer effect is over; then the bull walks again.
				if(RefLockedBy!=null){
					if(RefLockedBy instanceof Characters) {
					Characters refObj = (Characters)RefLockedBy;
						if (refObj.getHelth() <= 0 && refObj.bombFreezerThrownEffect().isEffectOver()) {
							setCharacterState(CHARACTER_MOVING_STATE);
						}
					} 
			}		
				
				break;
				
			case CHARACTER_SPAWNING:
				if (this.isFreezedByFreezer == false)
					updateCharacterAtSpawn();
				break;
				
			case BULL_ENEMY_CHANELLING:
				if (this.isFreezedByFreezer == false) {
					updateCharacterBullAtChanneling();
					// The animation keeps looping while the counter runs; the state change comes
					// from the counter, not from the animation.
					changeStateAfterChannelingFinish(heroBaseVect, enemyTowerVector);	
				}
					
				break;
				
			case BULL_ENEMY_RUN_FOR_ATTACK:
				if (this.isFreezedByFreezer == false){
					updateCharacterBullAtRunForAttack();
					playRunnSound();
					// The charge and the slide move along the line set on entry, at the raised
					// speed, using the shared movement code that also ends the line.
					characterMoving(heroBaseVect, enemyTowerVector);
					}
					
				break;
				
			case BULL_ENEMY_SLIDE_AT_LAST:
				if (this.isFreezedByFreezer == false){
					updateCharacterBullAtSlide();
					characterMoving(heroBaseVect, enemyTowerVector);
					}
					
				break;
				
			case BULL_ENEMY_ATTACK_SINGLE_NO_ONE_IN_RANGE:
				if (this.isFreezedByFreezer == false){
					updateAttackSingleNoInRange();
					setStateAtBullsSingleAttack(heroBaseVect, enemyTowerVector);
					}
					
				break;
		}
		// Stun timers, damage flashes, blood and fire advance in every state, even while frozen.
		updateBasicStunFps();
		 updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}
	
	public void loopAlliesSoundStopAtRelease() {
		if (charType == 4) {

		};
	}
	
	/**
	 * True once per attack cycle, on the sound frame of the attack effect or animation;
	 * isSoundPlayed blocks repeats until resetIsSoundPlayed runs on the next attack start or loop
	 * reset.
	 */
	public boolean checkSoundPlayingCondi() {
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
			isSoundPlayed = true;
			if (charType == 4) {
				SoundController.playBullBossEnemySound();
			}
		}
	}
	
	/**
	 * Adds a weapon to weponVect when the attack animation reaches attackingFrame. checkAttacked
	 * keeps a frame that spans several updates from firing more than one weapon per cycle.
	 */
	public void callAnimAttackCheck(Vector weponVect) {
		if (characterAnim != null && checkAttacked == false) {
			if (characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingFrame) {
				checkAttacked = true;
				isAttacking = true;
				weponVect.addElement(generateWeapon());
			}
		}
	}

	public boolean checkHittingFrame() {
		return charEffect!=null && charEffect.getTimeFrameId() == attackingFrame;
	}
	
	public void callEffectAttackCheck(Vector weponVect) {
		if (charEffect != null && checkAttacked == false) {
			if (checkHittingFrame()) {
				checkAttacked = true;
				isAttacking = true;
				weponVect.addElement(generateWeapon());
			}
		}
	}
	
	

	/**
	 * Restarts a finished attack effect or animation for another loop, and clears the sound and
	 * hit flags so the next cycle can play and hit again.
	 */
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				resetIsSoundPlayed();
				charEffect.reset();
				checkAttacked = false;
			}
		} else {
			if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.isAnimationOver() == true) {
				resetIsSoundPlayed();
				characterAnim.reInit(characterAttackingAnimID);
				checkAttacked = false;
			}
		}
	}

	@Override
	public void damagesRefCharacter(boolean checkAttackWhereraveding, Vector weponVect) {
		// Damage is generated only while the locked target has health. Each later check can drop
		// the lock: death, a failed condition (which also starts channelling), leaving the range
		// window, or changing lane. Each check is guarded by a null test because an earlier one
		// may already have cleared the lock.
		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(checkAttackWhereraveding, attackOnRef)) {
					if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(weponVect);
					} else {
						callAnimAttackCheck(weponVect);
					}
				}
				if(attackOnRef!=null)
				if (attackOnRef.getHelth() <= 0)
					attackOnRef = null;
			}
			if(attackOnRef!=null)
			if (checkCondiBeforeCheckAttackRange(checkAttackWhereraveding, attackOnRef) == false) {
				loopAlliesSoundStopAtRelease();
				attackOnRef = null;
				setCharacterState(BULL_ENEMY_CHANELLING);
					
			}
			if(attackOnRef!=null)
			if (isOutOfRange(attackOnRef)) {
				attackOnRef = null;
			}
			if(attackOnRef!=null)
			if (!checkCharacterInSameLane(attackOnRef))
				attackOnRef = null;
		} else {
			// With no target, the bull waits for the current swing to finish and then channels
			// instead of standing idle.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(BULL_ENEMY_CHANELLING);
				
			}
		}
	}

	public void damagesMassRefCharacter(boolean checkAttackWhereraveding, Vector weponVect) {
		if (!massAttackRefVect.isEmpty()) {
			RangeLockable rangeLockObj;
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				rangeLockObj = (RangeLockable) massAttackRefVect.elementAt(i);
				// Dead, filtered, out-of-range and other-lane targets are removed from the set,
				// then a weapon is generated for this frame.
				if (checkCondiBeforeCheckAttackRange(checkAttackWhereraveding, rangeLockObj)) {
					if ((rangeLockObj.getHelth() <= 0))
						massAttackRefVect.removeElement(rangeLockObj);
				}
				if (checkCondiBeforeCheckAttackRange(checkAttackWhereraveding, rangeLockObj) == false)
					massAttackRefVect.removeElement(rangeLockObj);
				if (isOutOfRange(rangeLockObj))
					massAttackRefVect.removeElement(rangeLockObj);
				else {
					if (!checkCharacterInSameLane(rangeLockObj))
						massAttackRefVect.removeElement(rangeLockObj);
				}
			}
			if (isOfType()) {
				callEffectAttackCheck(weponVect);
			} else {
				callAnimAttackCheck(weponVect);
			}
		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(BULL_ENEMY_CHANELLING);
			}
		}
	}
	
	/**
	 * A null target counts as in range, so the result is false.
	 */
	public boolean isOutOfRange(RangeLockable rangeLockObj) {
		if (rangeLockObj != null) {
			if (checkRangeInOneDirection(rangeLockObj.getObjX(), rangeLockObj.getObjWidth(), rangeLockObj.getCollideCheckWidth()))
				return false;
			else
				return true;
		}

		return false;
	}

	/**
	 * True when the target's span [x, x + collideCheckWidth] overlaps the window [_x -
	 * attackRange, _x]. The four cases are: the target's right end in the window, its left end in
	 * the window, the window's left end inside the target, and _x inside the target. Example: _x
	 * 500, range 100, x 380, width 30: right end 410 lies in [400, 500], so true.
	 */
	public boolean checkRangeInOneDirection(int rangeLockable_Obj_X, int rangeLockable_Object_width, int rangeLockable_CollideCheckWidth) {

		// left of char checking
			if (rangeLockable_Obj_X + rangeLockable_CollideCheckWidth >= _x - attackRange && rangeLockable_Obj_X + rangeLockable_CollideCheckWidth <= _x) {
				return true;
			} else if (rangeLockable_Obj_X >= _x -attackRange && rangeLockable_Obj_X <= _x) {
				return true;
			} else if (_x -attackRange >= rangeLockable_Obj_X && _x -attackRange <= rangeLockable_Obj_X + rangeLockable_CollideCheckWidth) {
				return true;
			} else if (_x >= rangeLockable_Obj_X && _x <= rangeLockable_Obj_X + rangeLockable_CollideCheckWidth) {
				return true;
			}
		return false;
	}

	public boolean archerAttackFlyCondi(int rangeLockable_Obj_X, int rangeLockable_width, int rangeLockable_CollideCheckWidth, RangeLockable rangeLockable) {
		return false;
	}
	
		public void setMovingSpeedBullRunn() {
		// Sets the speed to about 2.5 times the base speed with integer halving: a base of 5 gives
		// 10 + 2 = 12.
		SetSpeedByFloatingPoint(this.initialMovingSpeeed * 2 + (this.initialMovingSpeeed>>1));
	}
	
	public void setMovingSpeedBullSlide() {
		SetSpeedByFloatingPoint(this.initialMovingSpeeed * 2 + (this.initialMovingSpeeed>>1));
	}
	
//*************************** reinit anmimation at change state ***********************************************************
	
	@Override
	public void reInitAnimAtStateChange(int nextMovingState) {
		// Entry work for each state, run when the state is set; the later cases depend on it for
		// their speed, line and frame start.
		switch (nextMovingState) {
			case CHARACTER_MOVING_STATE:
				setLineAtNormalMove();
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterWalkingAnimID);
				break;
			case CHARACTER_STEADY:
				isMovedByDefenderPowerCaller = false;
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterStandingAnimID);
				break;

			case CHARACTER_ATTACKING:
				loopAlliesSoundStopAtRelease();
				// Clearing checkAttacked and the sound flag lets the first cycle of a new attack
				// hit and play its sound.
				checkAttacked = false;
				resetIsSoundPlayed();
				if (isOfType()) {
					// For the effect type a new attack effect is created on each attack entry; if
					// creation throws, the stack trace is printed and charEffect keeps its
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
				break;
			case CHARACTER_KILLING_EFFECT:
				break;
			case Characters.CHARACTER_DIE:
				loopAlliesSoundStopAtRelease();
				playEnemyDieSoundDebendOnType();
				characterAnim.reInit(characterDieAnimID);
				setEnemyDieEffect();
				break;
				
			case Characters.CHARACTER_FREEZE:
				loopAlliesSoundStopAtRelease();
				// Freezing drops all attack references, so target search starts fresh after the
				// freeze.
				onFreezRemoveAllAttackRef();
				break;
				case CHARACTER_SPAWNING:
					characterAnim.reInit(spawnAnimID);
					break;
					
			case BULL_ENEMY_CHANELLING:
				loopAlliesSoundStopAtRelease();
				// Channelling restores the base speed after a run or slide and restarts the wait
				// count, so every channel lasts the full chanellingFps updates.
				setMovingSpeedinitial();
				resetChanellingFpsCounter();
			characterAnim.reInit(CharactersPowersValuesManager.BULL_ENEMY_CHANELLING_ANIM_ID);
			break;
			
		case BULL_ENEMY_RUN_FOR_ATTACK:
			setMovingSpeedBullRunn();
		characterAnim.reInit(CharactersPowersValuesManager.BULL_ENEMY_RUN_FOR_ATTACK_ANIM_ID);
		break;
		
		case BULL_ENEMY_SLIDE_AT_LAST:
			// The slide line is set before the speed, aiming at the base's left limit.
			setLineAtBullSlide();
			setMovingSpeedBullSlide();
		characterAnim.reInit(CharactersPowersValuesManager.BULL_ENEMY_SLIDE_AT_LAST_ANIM_ID);
		break;
		
		case BULL_ENEMY_ATTACK_SINGLE_NO_ONE_IN_RANGE:
			// The in-place swing uses base speed and the attack animation, without the flag and
			// effect setup of CHARACTER_ATTACKING, so it spawns no weapon.
			setMovingSpeedinitial();
		characterAnim.reInit(characterAttackingAnimID);
		break;
		}
	}
	
	public void playEnemyDieSoundDebendOnType() {
		// The same die sound plays for every type.
		SoundController.playEnemyDieSound();
	}


}
