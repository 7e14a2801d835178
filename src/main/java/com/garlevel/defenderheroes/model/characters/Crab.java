/*
 * Crab is an enemy soldier that starts in a spawn animation and then walks. Each update it
 * searches for a target in its own lane, either a single one or a set for mass attack. It then
 * runs its current state: moving, standing, attacking, dying, spawning or frozen. While attacking
 * it adds one weapon per attack cycle when the animation or effect reaches `attackingFrame`. It
 * drops targets that die, leave the lane or leave the range, and returns to walking once nothing
 * is left and the attack has played out. `paint` draws the matching state, layered between the
 * stun, shadow, health and damage overlays.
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

public class Crab extends EnemySoldiers {

	public Crab()
	{
		// Crab is not counted as spawned by a spawner, so this flag starts false for every
		// instance.
		isSpawnBySpawner=false;
	}
	
	@Override
	public EffectGroup arrowEffectGroup() {
		return  Constant.HERO_EFFECTS_GROUP;
	}

	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	/**
	 * State 19 is spawn, so a Crab that leaves the move state this way replays its spawn animation
	 * before walking again.
	 */
	@Override
	public void setOtherStateThanMove(){
		// spawn state
		setCharacterState(19);
	}
	
	/**
	 * Drawn while in state 13; no frames advance because `update` skips animation updates in that
	 * state. If the freeze hit during an attack (previous state 3), the attack effect or attack
	 * animation is drawn, chosen by `isOfType()`. Otherwise the current character animation is
	 * drawn.
	 */
	private void paintCharacterFreezed(Canvas canvas, Paint paint)
	{
		// frozen while attacking
		if(prevCharacterState==3)
		{
			if(isOfType()&&charEffect!=null){
				DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
			}
			else if(!isOfType()&&characterAnim!=null){ 
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
			}
		}
		else
		{
			if( characterAnim!=null)
			{
				DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
			}
		}
	}
	
	@Override
	public void paintCharacterAtSpawn(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
	}
	
	@Override
	public void updateCharacterAtSpawn() {
		// The spawn animation advances until it ends, then the Crab switches to moving. The state
		// check stops `setCharacterState(1)` from running again on later frames and restarting the
		// walk animation each time.
		if(!characterAnim.isAnimationOver())
		characterAnim.updateFrame(false);
		else
		{
			if(characterState!=1)
			{
				setCharacterState(1);
			}
		}
	}
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Stun-at-feet and shadow layers are drawn before the body, and health, damage, blood,
		// fire, range and stun overlays after it, so they appear on top.
		paintStunnByTowerAtFeetEffect( canvas,  paint);
		paintStunnByStunnerAtFeetEffect( canvas,  paint);
		paintShadowEffect(canvas, paint);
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
		case 5:
			paintCharacterAtDie(canvas, paint);
			break;
		case 10:
			paintKillEffectByCurrent(canvas, paint);
			break;
		case 19:
			paintCharacterAtSpawn(canvas, paint);
			break;
		case 11:
			paintKillByRunningFire(canvas, paint);
			break;
		case 13:
			paintCharacterFreezed(canvas, paint);
			break;
		
		default:
			break;
		}
		paintHelthBar(canvas, paint);
		paintLargeDamageEffect(canvas, paint);
		paintBloodSmall(canvas, paint);
		paintFireEffect(canvas, paint);
		 
		paintAttackingRangeShowing(canvas, paint);
		paintEnemyPressedShowing(canvas, paint);
		paintStunnByStunnerEffect( canvas,  paint);
		paintStunnByTowerEffect( canvas,  paint);
	}
	
	
	/**
	 * Adds every live character in this lane, and every live building, that falls in range to
	 * `massAttackRefVect`; the `contains` checks keep each target listed once across frames.
	 * Player bases are matched by their gate polygon rather than by the x-range test. If the set
	 * is not empty, the weapon is prepared and the attack stance is set. The return value is false
	 * on every path, and `update` ignores it.
	 */
	private boolean checkIsInAttackRangeMass(Vector charactersList, Vector buildingsList, boolean isConsiderRage) {
		if (!charactersList.isEmpty()) {
			for (int i = 0; i < charactersList.size(); i++) {
				Characters character = (Characters) charactersList.elementAt(i);
				if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
					if (checkCondiBeforeCheckAttackRange(isConsiderRage, character)) {
						if (!character.isEnded() && !massAttackRefVect.contains(character)) {
							if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
								massAttackRefVect.addElement(character);
							}
						}
						
					}
						 
				}
			}
		}
		if (!buildingsList.isEmpty()) {
			for(int i=0;i<buildingsList.size();i++){
				BuildingTowerBase building = (BuildingTowerBase)buildingsList.elementAt(i);
				if(checkCondiBeforeCheckAttackRange(isConsiderRage, building)){
					if(!building.isEnded() && !massAttackRefVect.contains(building)){
					if (building instanceof PlayerBase) {
						PlayerBase playerBase = (PlayerBase) building;
						if (playerBase.checkIsInPolyAreaOfGate(this)) {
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
		if (!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}
		return false;
	}

	/**
	 * Runs only while no target is held. Characters are scanned before buildings, in list order,
	 * and the first match becomes `attackOnRef`, so a character in range takes priority over any
	 * building. Characters for which `checkStandByFly` holds are passed over.
	 */
	private boolean checkIsInAttackRangeSingle(Vector charactersList, Vector buildingsList, boolean isConsiderRage) {
		if (attackOnRef == null) {
			if (!charactersList.isEmpty()) {
				for (int i = 0; i < charactersList.size(); i++) {
					Characters character = (Characters) charactersList.elementAt(i);
					if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
						if (checkCondiBeforeCheckAttackRange(isConsiderRage, character)) {
							if (!character.isEnded()) {
								if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
									
									if (!checkStandByFly(character)) {
										attackOnRef = character;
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
		// Still null here only if no character qualified; a player base counts when this Crab is
		// inside its gate polygon, and any other building when its span overlaps the attack range.
		if (attackOnRef == null) {
			if (!buildingsList.isEmpty()) {
				for(int i=0;i<buildingsList.size();i++){
					BuildingTowerBase building = (BuildingTowerBase)buildingsList.elementAt(i);
					if(checkCondiBeforeCheckAttackRange(isConsiderRage, building)){
						if(!building.isEnded()){
						if (building instanceof PlayerBase) {
							PlayerBase playerBase = (PlayerBase) building;
							if (playerBase.checkIsInPolyAreaOfGate(this)) {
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
		}
		  
		return false;
	}

	@Override
	public void update(boolean isConsiderAttackOnRage, Vector weaponVector, Vector charactersList, Vector buildingsList, Vector effectsVector)
	{
		// look for targets only when not dying, killed, frozen or in states 12 and 14
		if(!isFreezedByFreezer&&checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()&&characterState!=11&&characterState!=10&&characterState!=5&&characterState!=12&&characterState!=14&&characterState!=13){
			if (isOfMassAttackingBossType()) {
				checkIsInAttackRangeMass(charactersList, buildingsList, isConsiderAttackOnRage);
			} else {
				checkIsInAttackRangeSingle(charactersList, buildingsList, isConsiderAttackOnRage);
			}
		}
		
		switch (characterState) {
		case 1:
			
			if(!isFreezedByFreezer)
			{ 
				updateCharacterAtMoving();
				characterMoving(charactersList,buildingsList);
			}
			break; 
		case 2:
			if(!isFreezedByFreezer)
				updateCharacterAtSteade();
			break;
		case 3:
			// Order matters: the hit check in the damage methods must see the hitting frame before
			// `resetAttackingAnimOrEffect` rewinds a finished cycle and clears `checkAttacked` for
			// the next one.
			if(!isFreezedByFreezer)
			{
				updateCharacterAtAttacking();
				
				if (isOfMassAttackingBossType()) {
					damagesMassRefCharacter(isConsiderAttackOnRage, weaponVector);
				} else {
					damagesRefCharacter(isConsiderAttackOnRage, weaponVector);
				}
				playEnemyAttackSoundByType();
				resetAttackingAnimOrEffect();
			}
			break;
		case 5:
			updateCharacterAtDie();
			break;
		case 19:
			updateCharacterAtSpawn();
			break;
		case 13:
			// The Crab stays frozen until the character that locked it has zero or less health and
			// that character's freezer effect has finished; then it walks again.
			if(RefLockedBy!=null){
				if(RefLockedBy instanceof Characters){
				Characters refChar =(Characters) RefLockedBy;
				if(refChar.getHelth()<=0&&refChar.bombFreezerThrownEffect().isEffectOver()){
					setCharacterState(1); 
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
	
	public void loopAlliesSoundStopAtRelease(){
		switch (charType) {
		 
		}
	}
	
	/**
	 * True once per attack cycle, on the sound frame of the attack effect or attack animation;
	 * `isSoundPlayed` blocks repeats until `resetIsSoundPlayed` runs when the cycle restarts.
	 */
	public boolean checkSoundPlayingCondi(){
		if(!isSoundPlayed){
			if (isOfType()) {
				if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
					return true;
				}
			} else {
				if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID
						&& characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void playEnemyAttackSoundByType(){
		if (checkSoundPlayingCondi()) {
			// The flag is set for every type, but only type 8 plays a sound here.
			isSoundPlayed = true;
			switch (charType) {
			case 8:
				SoundController.playSmallEnemySound();
				break;
			}
		}
	}
	
	@Override
	public Effect getArrowEffect()
	{
		return null;
	}
	
	/**
	 * `checkAttacked` limits this to one weapon per animation cycle, even if the animation stays
	 * on `attackingFrame` for several updates.
	 */
	public void callAnimAttackCheck(Vector weaponVector) {
		if (characterAnim != null && !checkAttacked && characterAnim.getAnimId() == characterAttackingAnimID
				&& characterAnim.getAnimationCurrentCycle() == attackingFrame) {
			checkAttacked = true;
			isAttacking = true;
			weaponVector.addElement(generateWeapon());
		}
	}
	
	public boolean checkHittingFrame()
	{
		return charEffect != null && charEffect.getTimeFrameId() == attackingFrame;
	}
	
	public void callEffectAttackCheck(Vector weaponVector) {
		if (charEffect != null && !checkAttacked && checkHittingFrame()) {
			checkAttacked = true;
			isAttacking = true;
			weaponVector.addElement(generateWeapon());
		}
	}
	
	/**
	 * When the effect reaches its last time frame, or the attack animation ends, the cycle
	 * restarts and the once-per-cycle flags are cleared.
	 */
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				resetIsSoundPlayed();
				charEffect.reset();
				checkAttacked = false;
			}
		} else {
			if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.isAnimationOver()) {
				resetIsSoundPlayed();
				characterAnim.reInit(characterAttackingAnimID);
				checkAttacked = false;
			}
		}
	}
	
	@Override
	public void damagesRefCharacter(boolean isConsiderRage, Vector weaponVector) {
		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(isConsiderRage, attackOnRef)) {
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck( weaponVector);
					} else {
						callAnimAttackCheck(weaponVector);
					}
				}
				if (attackOnRef != null) {
					if (attackOnRef.getHelth() <= 0) {
						attackOnRef = null;
					}
				}

			}
			if (attackOnRef != null) {
				if (!checkCondiBeforeCheckAttackRange(isConsiderRage, attackOnRef)) {
					loopAlliesSoundStopAtRelease();
					attackOnRef = null;
					setCharacterState(1);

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
				setCharacterState(1);
			}
		}
	}
	
	/**
	 * Targets that fail the precondition, have no health, left the range or left the lane are
	 * removed. Then one weapon is spawned per cycle for the remaining set. With an empty set, the
	 * Crab returns to walking once the attack has played out.
	 */
	public void damagesMassRefCharacter(boolean isConsiderRage, Vector weaponVector) {
		if (!massAttackRefVect.isEmpty()) {
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable refot = (RangeLockable) massAttackRefVect.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(isConsiderRage, refot)) {
					if (refot.getHelth() <= 0) {
						massAttackRefVect.removeElement(refot);
					}
				}else {
					massAttackRefVect.removeElement(refot);
				}
				if (isOutOfRange(refot) || !checkCharacterInSameLane(refot)) {
					massAttackRefVect.removeElement(refot);
				}
			}
 
			if (isOfType()) {
				callEffectAttackCheck(weaponVector);
			} else {
				callAnimAttackCheck(weaponVector);
			}
			 
		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}
	}
	
	
	
	/**
	 * A null target counts as in range, so callers don't drop it on this check.
	 */
	public boolean isOutOfRange(RangeLockable refotCharacter) {
		if (refotCharacter != null) {
			return !checkRangeInOneDirection(refotCharacter.getObjX(), refotCharacter.getObjWidth(), refotCharacter.getCollideCheckWidth());
		}
		return false;
	}

	@Override
	public void reInitAnimAtStateChange(int id) {
		switch (id) {
		case 1:
			setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
			break;
		case 2:
			isMovedByDefenderPowerCaller=false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);
			break;
		case 3:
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
		case 19:
			characterAnim.reInit(spawnAnimID);
			break;
		case 13:
			loopAlliesSoundStopAtRelease();
			onFreezRemoveAllAttackRef();
			break;
		default:
			break;
		}
	}
	
	public void playEnemyDieSoundDebendOnType(){
		SoundController.playEnemyDieSound();
	}
	
	/**
	 * Tests whether the target's span [x, x + collision width] overlaps the attack span [_x -
	 * attackRange, _x], which lies only on the lower-x side. The second argument is not used. For
	 * example, with _x 100 and attackRange 30 the span is 70..100: a target at 60 with width 15
	 * ends at 75 and overlaps, while one at 110 matches none of the four cases.
	 */
	public boolean checkRangeInOneDirection(int _currentX, int _dummy, int _collisionWidth) {
		if (_currentX + _collisionWidth >= _x - attackRange && _currentX + _collisionWidth <= _x || (_currentX >= _x - attackRange && _currentX <= _x)
				|| (_x - attackRange >= _currentX && _x - attackRange <= _currentX + _collisionWidth) || (_x >= _currentX && _x <= _currentX + _collisionWidth)) {
 				
			return true;
		}
		return false;
	}
	
	

	@Override
	public boolean setSpecialStateAfterLineComplete(Vector enemyGameArray,Vector powerObjVector) {
		
		return false;
	}
	
	public boolean archerAttackFlyCondi(int _currentX, int _dummy, int _collisionWidth, RangeLockable attackingEnemy)
	{
		
		return false;
	}

	@Override
	public boolean arrowDrawnByLayer()
	{
		return true;
	}
	
	@Override
	public void initAtReviveOther() {
		
	}

	/**
	 * This and the following getters return -1 or null for every throw, bomb and projectile
	 * position query.
	 */
	@Override
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public EffectLayer getArrowEffectLayer() {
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
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}

	@Override
	public void initBaseY(int charHeight) {
		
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
	public int getStunTheta() {
		return -1;
	}

	@Override
	public int getStunVelo() {
		return -1;
	}

	@Override
	public int getCollisionRectId() {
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
	public OnEarthEffect bombFreezerThrownEffect() {
		return null;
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
	public Point getBomberStartCollisionRect() {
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

	/**
	 * For a Crab every precondition passes, so the range and damage methods here reduce to the
	 * ended, health, lane and range tests.
	 */
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean isConsiderRage,
			RangeLockable refot) {
		 return true;
	}
	@Override
	public boolean isStopForFly(RangeLockable refot, Vector buildingObj){return false;}
}
