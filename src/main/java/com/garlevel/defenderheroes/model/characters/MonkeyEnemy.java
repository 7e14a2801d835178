/*
 * Runs a rock-throwing enemy that locks targets, plays an attack animation with a timed pause
 * between attacks, and paints itself according to its state. Each update() first searches for
 * targets, then runs the step for the current state. A single target is held in attackOnRef, or
 * several in massAttackRefVect for the mass-attack boss type. In state 3 the code checks the hit
 * frame, plays the sound, counts pause ticks and then restarts the animation, in that order.
 * reInitAnimAtStateChange restarts the animation or effect for the new state and clears the
 * per-attack flags.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class MonkeyEnemy extends EnemySoldiers{

	/**
	 * Reused four-int buffer filled by getCollisionRectOfRockThrowPosition; each call overwrites
	 * it, so a caller that keeps the array sees it change on the next call.
	 */
	private int[] rockThrowHeightCollisionRectArr = new int[4];
    /**
     * Throw angle handed out by getRockTheta.
     */
    private int rockThrowTheta = 170; 
    /**
     * Number of update ticks the pause animation between attacks must run before the next attack
     * animation starts; set from the level constant in the constructor.
     */
    private int standBetweenAttackFps;
	/**
	 * Ticks counted in the current pause. It is reset when an attack animation ends and when state
	 * 3 is entered, and it never rises past standBetweenAttackFps.
	 */
	private int standBetweenAttackCounter;

	public MonkeyEnemy() {
		super();
		isSpawnBySpawner = false;
		standBetweenAttackFps = LevelConstant.MONKEY_ATTACK_FPS;
	}
	
	 @Override
	public int getCollideCheckWidth() {
		  return collideCheckWidth;
	  }
	  
	  @Override
	public int[] getCollisionRectOfRockThrowPosition() {
		  // Copies the collision rect for this frame id out of characterGT into the shared buffer
		  // and returns that same array, not a copy.
		  int colId = CharactersPowersValuesManager.MONKEY_ENEMY_ROCK_THROW_COLLISION_RECT_FRAME_ID;
		  characterGT.getCollisionRect(colId, rockThrowHeightCollisionRectArr, 0);
		  return rockThrowHeightCollisionRectArr;
	}
	  
	  @Override
	public EffectGroup arrowEffectGroup() {
		  // Returns the shared hero effect group rather than a group of its own.
		  return Constant.HERO_EFFECTS_GROUP;
	  }
	  
	  @Override
	public int getMonkeyRockEffectId() {
		  return CharactersPowersValuesManager.MONKEY_ENEMY_ROCK_EFFECT_ID;
	  }
	  
	  @Override
	public int getRockTheta() {
		  return rockThrowTheta;
	  }
	  
	  @Override
	public void setOtherStateThanMove() {
		  // State 19 is the spawn state: paint draws it with paintCharacterAtSpawn, and
		  // reInitAnimAtStateChange starts spawnAnimID for it.
		  setCharacterState(19);
	  }
	  
	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		// A monkey frozen while attacking (state 3) keeps its attack pose, drawn from the effect
		// if it is effect-based; any other frozen monkey draws its animation.
		if(prevCharacterState == 3) {
			if(!isOfType() && characterAnim != null){
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
			}else if(isOfType() && charEffect != null){
				DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
			}
		} else if(characterAnim != null){
			DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
		}
	}

    @Override
	public void paint(Canvas canvas, Paint paint){
    	
    	// The order sets the layering: stun marks at the feet and the shadow go under the body,
    	// and the health bar and the other overlays go over it.
    	paintStunnByTowerAtFeetEffect(canvas, paint);
    	paintStunnByStunnerAtFeetEffect(canvas, paint);
    	
    	paintShadowEffect(canvas, paint);
    
    	// States with no case here, such as 12 and 14, draw no body, only the layers before and
    	// after the switch.
    	switch (characterState) {
		case 13:
			paintCharacterFreezed(canvas, paint);
			break;
		case 1:
			paintCharacterAtMoving(canvas, paint);
			
			break;
		case 2:
			paintCharacterAtSteady(canvas, paint);
			
			break;
		case 5:
			paintCharacterAtDie(canvas, paint);
			break;
		case 3:
			paintCharacterAtAttacking(canvas, paint);
			break;
		case 19:
			paintCharacterAtSpawn(canvas, paint);
			break;	
		case 10:
			paintKillEffectByCurrent(canvas, paint);
			break;	
		case 11:	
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
    
	
	/**
	 * Adds every qualifying target not already held to massAttackRefVect, so one attack can cover
	 * several targets. Characters must share this lane, but buildings are not lane-checked. The
	 * player base counts only when this monkey is inside its gate polygon. The method returns
	 * false in every case.
	 */
	private boolean checkIsInAttackRangeMass(Vector characterEnemyRef, Vector buildingEnemyRef, boolean isNPCAllowedToTouch) {
		if(!characterEnemyRef.isEmpty()) {
			for (int i = 0; i < characterEnemyRef.size(); i++) {
				Characters character = (Characters)characterEnemyRef.elementAt(i);
				if(characterLane.getLaneIndex() != character.getCharacterLane().getLaneIndex()) {
					continue;
				}
				if(!checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, character)){
					continue;
				}
				if(!character.isEnded() &&  !massAttackRefVect.contains(character) && checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
					massAttackRefVect.addElement(character);
				} 
			}
		}
		
		if(!buildingEnemyRef.isEmpty()) {
			for (int i = 0; i < buildingEnemyRef.size(); i++) {
				BuildingTowerBase building = (BuildingTowerBase)buildingEnemyRef.elementAt(i);
				if(!checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, building)){
					continue;
				}
				if(building.isEnded() || (massAttackRefVect.contains(building))) {
					continue;
				}
				if(building instanceof PlayerBase) {
					if(((PlayerBase)building).checkIsInPolyAreaOfGate(this)) {
						massAttackRefVect.addElement(building);
					}
				} else {
					if(checkRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())) {
						massAttackRefVect.addElement(building);
					}
				}
			}
		}
		
		// Attacking starts once at least one target is held, and targets kept from earlier ticks
		// count as well.
		if(!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}
		return false;
	}
	
	/**
	 * Locks the first qualifying target into attackOnRef and returns true at once. Characters are
	 * tried before buildings, and no search runs while a target is already locked.
	 */
	private boolean checkIsInAttackRangeSingle(Vector characterEnemyRef, Vector buildingEnemyRef, boolean isNPCAllowedToTouch) {
		if(attackOnRef == null && !characterEnemyRef.isEmpty()) {
			for (int i = 0; i < characterEnemyRef.size(); i++) {
				Characters character = (Characters)characterEnemyRef.elementAt(i);
				
				if(characterLane.getLaneIndex() != character.getCharacterLane().getLaneIndex()) {
					continue;
				}
				if(!checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, character)){
					continue;
				}
				if(!character.isEnded() &&  attackOnRef == null && checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {

					// A character for which checkStandByFly is true is skipped, and the search
					// goes on to the next one.
					if(!checkStandByFly(character)) {
						attackOnRef = character;
						initWepon();
						
						checkAndStateAttackStand();
						return true;
					}
				} 
			}
		}
		
		if(attackOnRef == null && !buildingEnemyRef.isEmpty()) {
			for (int i = 0; i < buildingEnemyRef.size(); i++) {
				BuildingTowerBase building = (BuildingTowerBase)buildingEnemyRef.elementAt(i);
				if(!checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, building)){
					continue;
				}
				if(building.isEnded()) {
					continue;
				}
				if(building instanceof PlayerBase) {
					if(((PlayerBase)building).checkIsInPolyAreaOfGate(this)) {
						attackOnRef = building;
						initWepon();
						
						checkAndStateAttackStand();
						return true;
					}
				} else {
					if(checkRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())) {
						attackOnRef = building;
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
	public void update(boolean isNPCAllowedToTouch, Vector weaponVector, Vector characterVector, Vector buildingVector, Vector characterEnemyRef){
		// Targets are searched only when not frozen, when
		// checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame allows it, and outside states 11, 10,
		// 5, 12, 14 and 13.
		if(!isFreezedByFreezer && checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()) {
			if(characterState != 11 && 
			   characterState != 10 &&
			   characterState != 5 &&
			   characterState != 12 &&
			   characterState != 14 &&
				
				characterState != 13) {
				
				
				if(isOfMassAttackingBossType()) {
					checkIsInAttackRangeMass(characterVector, buildingVector, isNPCAllowedToTouch);
				} else {
					checkIsInAttackRangeSingle(characterVector, buildingVector, isNPCAllowedToTouch);
				}
			}
		}
		
		switch (characterState) {
		case 3:
			if(!isFreezedByFreezer) {
				// Steps in order: advance the animation, fire on the hit frame, play the sound,
				// count pause ticks, and finally restart the animation if it has finished.
				updateCharacterAtAttacking();
				
				if(isOfMassAttackingBossType()) {
					damagesMassRefCharacter(isNPCAllowedToTouch, weaponVector);
				} else {
					damagesRefCharacter(isNPCAllowedToTouch, weaponVector);
				}
				playEnemyAttackSoundByType();
				updateStandBetweenAttackCondi();
				resetAttackingAnimOrEffect();
			}
			break;
		case 1:
			if(!isFreezedByFreezer) {
				updateCharacterAtMoving();
				characterMoving(characterVector, buildingVector);
				
			}
			break;
		case 5:
			updateCharacterAtDie();
			break;
		case 13:
			// A frozen monkey returns to moving (state 1) only after the freezer that locked it
			// has no health left and that freezer's thrown effect is over. If the lock is not a
			// Characters, it stays frozen here.
			if(RefLockedBy != null && RefLockedBy instanceof Characters){
				Characters freezer = (Characters)RefLockedBy;
				if(freezer.getHelth() <= 0 && freezer.bombFreezerThrownEffect().isEffectOver()){
					setCharacterState(1);
				}
			}
			break;
		case 2:
			if(!isFreezedByFreezer) {
				updateCharacterAtSteade();	
			}
			
			break;
		case 19:
			updateCharacterAtSpawn();
			break;
		}
		// These timers run in every state, including frozen and dying.
		updateBasicStunFps();
		updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}
	
	public void loopAlliesSoundStopAtRelease() {
	}

	
	/**
	 * True at most once per attack cycle, on the sound frame. For effect-based monkeys this is the
	 * effect's time frame; for animated ones it is the attack animation's current cycle.
	 */
	public boolean checkSoundPlayingCondi() {
		if(!isSoundPlayed)  {
			if(isOfType()) {
				if(charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame)  {
					return true;
				}
			} else	{
				if(characterAnim != null 
				&& characterAnim.getAnimId() == characterAttackingAnimID
				&& characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void playEnemyAttackSoundByType() {
		if(checkSoundPlayingCondi()) {
			// The flag is set before the type check, so the sound frame does not fire again for
			// other types either. resetAttackingAnimOrEffect clears it.
			isSoundPlayed = true;
			if(charType == 3) {
				SoundController.playMonkeyEnemySound();
			}
		}
	}
	
	public void callAnimAttackCheck(Vector weaponVector) {
		if(characterAnim != null && !checkAttacked && 
				characterAnim.getAnimId() == characterAttackingAnimID) {
			
			// checkAttacked limits this to one weapon per pass through the attack animation and is
			// cleared when the animation restarts.
			if(characterAnim.getAnimationCurrentCycle() == attackingFrame) {
				checkAttacked = true;
				isAttacking = true;
				weaponVector.addElement(generateWeapon());
			}
		}
	}
	
	public boolean checkHittingFrame() {
		return charEffect != null && charEffect.getTimeFrameId() == attackingFrame;
	}
	
	public void callEffectAttackCheck(Vector weaponVector) {
		if(charEffect != null && !checkAttacked ) {
			if(checkHittingFrame()) {
				checkAttacked = true;
				isAttacking = true;
				weaponVector.addElement(generateWeapon());
			}
		}
	}
	
	
	private boolean checkStandBetweenAttackCondi() {
		return standBetweenAttackCounter < standBetweenAttackFps;
	}
	
	private void updateStandBetweenAttackCondi() {
		// Counts only while the pause animation is current, and stops at the limit.
		if(characterAnim.getAnimId() == CharactersPowersValuesManager.MONKEY_ENEMY_ATTACK_BET_ANIM_ID) {
			if(checkStandBetweenAttackCondi()) {
				standBetweenAttackCounter++;
			}
		}
	}
	
	private void resetStandBetweenAttackCounter() {
		standBetweenAttackCounter = 0;
	}
	
	/**
	 * Animated monkeys cycle through attack, then pause, then attack. When the attack animation
	 * ends, the pause animation starts and the counter resets. Each time the pause ends, it
	 * replays until the counter reaches the limit. Example: with a limit of 20 and a pause 8 ticks
	 * long, the counter is 8 and then 16 at the first two ends, so the pause replays. At the third
	 * end the counter is capped at 20, so the attack starts. Effect-based monkeys have no pause
	 * and only rewind the effect at its last frame.
	 */
	public void resetAttackingAnimOrEffect() {
		if(isOfType()) {
			if(charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				resetIsSoundPlayed();
				charEffect.reset();
				checkAttacked = false;
			}
		} else {
			if(characterAnim != null && characterAnim.isAnimationOver()) {
				if(characterAnim.getAnimId() == characterAttackingAnimID) {
					resetIsSoundPlayed();
					characterAnim.reInit(CharactersPowersValuesManager.MONKEY_ENEMY_ATTACK_BET_ANIM_ID);
					checkAttacked = false;
					resetStandBetweenAttackCounter();
				} else {
					if(checkStandBetweenAttackCondi()) {
						characterAnim.reInit(CharactersPowersValuesManager.MONKEY_ENEMY_ATTACK_BET_ANIM_ID);
					} else {
						characterAnim.reInit(characterAttackingAnimID);
					}
					checkAttacked = false;
				}
			}
		}
	}
	
	@Override
	public void damagesRefCharacter(boolean isNPCAllowedToTouch, Vector weaponVectorEnemy){
		
		if(attackOnRef != null){
			if(checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, attackOnRef)) {
				if(attackOnRef.getHelth() > 0) {
					if(isOfType()){
						callEffectAttackCheck(weaponVectorEnemy);
					} else {
						callAnimAttackCheck(weaponVectorEnemy);
					}
				}
				if(attackOnRef != null && attackOnRef.getHelth() <= 0){
					attackOnRef = null;
				}
			}
			
			if(attackOnRef != null && !checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, attackOnRef)){
				loopAlliesSoundStopAtRelease();
				attackOnRef = null;
				
				setCharacterState(1);
			}
			
			if(attackOnRef != null && isOutOfRange(attackOnRef)) {
				attackOnRef = null;
			}
			if(attackOnRef != null && !checkCharacterInSameLane(attackOnRef)) {
				attackOnRef = null;
			}
		} else {
			// With no lock, the switch to moving (state 1) waits until checkAnimOrEffectOver
			// reports that the running attack has finished.
			if(checkAnimOrEffectOver())  {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}
	}
	
	/**
	 * Removes dead, out-of-range and other-lane entries from massAttackRefVect, then runs the
	 * hit-frame check, which fires one weapon per attack cycle.
	 */
	public void damagesMassRefCharacter(boolean isNPCAllowedToTouch, Vector weaponVectorEnemy){
		
		if(!massAttackRefVect.isEmpty()){
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable ref = (RangeLockable)massAttackRefVect.elementAt(i);
				
				if(checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, ref) && ref.getHelth() <= 0){
					massAttackRefVect.removeElement(ref);
				}
				
				if(!checkCondiBeforeCheckAttackRange(isNPCAllowedToTouch, ref)){
					massAttackRefVect.removeElement(ref);
				}
				
				if(isOutOfRange(ref) || !checkCharacterInSameLane(ref)) {
					massAttackRefVect.removeElement(ref);
				}
			}
			
			if(isOfType()){
				callEffectAttackCheck(weaponVectorEnemy);
			} else {
				callAnimAttackCheck(weaponVectorEnemy);
			}
		} else {
			if(checkAnimOrEffectOver())  {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}
	}
	
	/**
	 * True only for a non-null object whose span misses the attack range; a null object counts as
	 * in range.
	 */
	public boolean isOutOfRange(RangeLockable lockedObj) {
		if(lockedObj != null && !checkRangeInOneDirection(lockedObj.getObjX(), lockedObj.getObjWidth(), lockedObj.getCollideCheckWidth())) {
			return true;
		}
		return false;
	}
	
	@Override
	public void reInitAnimAtStateChange(int nextState){
		switch (nextState) {
		case 1:
			setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();

				
				characterAnim.reInit(characterWalkingAnimID);
			break;
		case 2:
			isMovedByDefenderPowerCaller = false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);
			break;
		case 5:
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			characterAnim.reInit(characterDieAnimID);
			setEnemyDieEffect();
			break;
		case 19:
			characterAnim.reInit(spawnAnimID);
			break;
		case 13:
			// Freezing releases all held targets and leaves the current animation as it is, and
			// paintCharacterFreezed then draws that animation.
			loopAlliesSoundStopAtRelease();
			onFreezRemoveAllAttackRef();
			break;
		case 3:
			resetStandBetweenAttackCounter();
			
			checkAttacked = false;
			resetIsSoundPlayed();
			if(isOfType()){
				// Effect-based monkeys get a new attack effect from charEffectGroup each time. If
				// creating it throws, the stack trace is printed and charEffect keeps its previous
				// value.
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
		}
	}
	
	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}
	
	/**
	 * @return true if target in attack range
	 */
	public boolean checkRangeInOneDirection(int objX, int objWidth, int collDispWidth) {
		//the target is in range when its span overlaps the span from (_x - attackRange) to _x
	
		int objMaxX = objX + collDispWidth;
		
		//first case when the target's right end lies inside the attack range
		boolean firstCondi = objMaxX >= (_x - attackRange) 	&& objMaxX <= _x;
		
		//second case when the target's left end lies inside the attack range
		boolean secondCondi = objX >= (_x - attackRange) 	&& objX <= _x;
		
		//third case when the target's span contains the far end of the attack range
		boolean fourthCondi = _x - attackRange >= objX 		&& (_x - attackRange) <= objMaxX;
		
		//fourth case when the target's span contains the character x position
		boolean fifthCondi = _x >= objX 						&& _x <= objMaxX;
		
		// Example: with _x 300 and attackRange 100, the range is 200..300. A target at objX 150
		// with collide width 60 ends at 210, so the first case holds. A target at objX 310 starts
		// after 300, so all four cases fail.
		if(firstCondi || secondCondi || fourthCondi || fifthCondi) {
			return true;
		} 
		return false;
	}
	
	@Override
	public boolean setSpecialStateAfterLineComplete(Vector characterVector, Vector buildingVector) {
		//No special state for this enemy
		return false;
	}
	
	@Override
	public void initAtReviveOther() {
		//do nothing
	}
	
	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

	@Override
	public void initBaseY(int baseYTop) {
		//NO use
	}
	
	@Override
	public boolean isStopForFly(RangeLockable ref, Vector enemyCharVect) {
		// Never stops for flying targets.
		return false;
	}

	public boolean archerAttackFlyCondi(int attackX, int attackY, int attackTheta, RangeLockable ref) {
		return false;
	}

	/**
	 * The arrow, stun, fire-ball, bomb and freezer getters below return null or -1; only the
	 * rock-throw getters above return real data.
	 */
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
	public int getStunVelo() {
		return -1;
	}

	@Override
	public int getStunTheta() {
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
	public int getRockVelo() {
		return -1;
	}

	@Override
	public int getStunEffectId() {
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
	public int getBombFlyStartRectId() {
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
	public OnEarthEffect bombFreezerThrownEffect()
	{
		return null;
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
	public boolean checkCondiBeforeCheckAttackRange(boolean isNPCAllowedToTouch, RangeLockable ref){
		return true;
	}

	@Override
	public int getCollisionRectId() {
		return -1;
	}

	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}
}
