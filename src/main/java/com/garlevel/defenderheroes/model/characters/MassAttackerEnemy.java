/*
 * An enemy soldier that walks its lane and attacks either one target or every target in reach,
 * depending on isOfMassAttackingBossType. Each update, while it is free to act, it scans same-lane
 * allies and the buildings for overlap with its attack range. It stores the result in attackOnRef
 * or in the persistent massAttackRefVect, then runs the state switch. In the attack state, a
 * weapon is pushed into weaponRefVect once per attack cycle at attackingFrame. The checkAttacked
 * and isSoundPlayed latches are cleared only when the animation or effect loops. paint layers
 * stun, shadow, health and other overlays around a state-specific sprite.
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

/**
 * Most capability getters of the base type are overridden here as no-op stubs, so the class relies
 * on the inherited movement, animation and weapon helpers.
 */
public class MassAttackerEnemy extends EnemySoldiers{
	/**
	 * Local state codes shared by paint, update and reInitAnimAtStateChange; DRAG_ATTACK and
	 * CHARACTER_KILL_BY_STUN get no sprite branch in paint, so only the overlays draw in those
	 * states.
	 */
	private interface ICharacterState {
		int CHARACTER_MOVE = 1, CHARACTER_STAND = 2, CHARACTER_ATTACK = 3, CHARACTER_DIE = 5, CHAR_KILL_EFFECT = 10, CHAR_KILL_BY_RUN = 11,
				DRAG_ATTACK = 12, CHARACTER_FREEZED = 13, CHARACTER_KILL_BY_STUN = 14;
	}

	public MassAttackerEnemy() {
		super();
		// Set after super() so this value replaces whatever the superclass constructor leaves in
		// the field.
		isSpawnBySpawner = false;
	}
	
	 

	/**
	 * Hands back the shared Constant.HERO_EFFECTS_GROUP instance rather than a group owned by this
	 * enemy.
	 */
	public EffectGroup arrowEffectGroup(){
		return Constant.HERO_EFFECTS_GROUP;
	}
	
	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	
	/**
	 * A freeze that starts mid-attack keeps the attack pose on screen: effect-driven types draw
	 * charEffect, sprite types draw characterAnim; any other previous state draws characterAnim.
	 */
	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		if (prevCharacterState == ICharacterState.CHARACTER_ATTACK) {
			if (isOfType() && charEffect != null) {
				DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y,
						width, height, false, false, paint, 0);
			} else if (!isOfType() && characterAnim != null) {
				DrawingFactory
						.drawCharacter(characterAnim, characterGT, canvas, _x,
								_y, width, height, paint, 0);
			}
		} else {
			if (characterAnim != null) {
				DrawingFactory.drawCharacter(characterAnim, characterGT,
						canvas, _x, _y, width, height, paint, 0);
			}
		}
	}
	
	
	
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Feet-level stun effects and the shadow are drawn before the body so the sprite covers
		// them, while the health bar and hit, blood, fire and stun overlays come after and sit on
		// top.
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
		paintShadowEffect(canvas, paint);
		switch (characterState) {
		case ICharacterState.CHARACTER_MOVE:
			paintCharacterAtMoving(canvas, paint);
			break;
		case ICharacterState.CHARACTER_STAND:
			paintCharacterAtSteady(canvas, paint);
			break;
		case ICharacterState.CHARACTER_ATTACK:
			paintCharacterAtAttacking(canvas, paint);
			break;
		case ICharacterState.CHARACTER_DIE:
			paintCharacterAtDie(canvas, paint);
			break;
		case ICharacterState.CHARACTER_FREEZED:
			paintCharacterFreezed(canvas, paint);
			break;
		case ICharacterState.CHAR_KILL_EFFECT:
			paintKillEffectByCurrent(canvas, paint);
			break;
		case ICharacterState.CHAR_KILL_BY_RUN:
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
	 * Unlike the single-target scan, this keeps collecting every qualifying ally and building on
	 * each call; it never stops at the first hit, and it returns false on every path.
	 */
	private boolean checkIsInAttackRangeMass(Vector allyCharacterRefVect,
			Vector buildingRefVect, boolean gameResume) {
		if (!allyCharacterRefVect.isEmpty()) {
			for (int i = 0; i < allyCharacterRefVect.size(); i++) {
				Characters chatacter = (Characters) allyCharacterRefVect
						.elementAt(i);
				// Allies must share this enemy's lane index; buildings below are tested without
				// any lane check.
				if (characterLane.getLaneIndex() == chatacter
						.getCharacterLane().getLaneIndex()
						&& checkCondiBeforeCheckAttackRange(gameResume,
								chatacter) && !chatacter.isEnded()) {
					
					// massAttackRefVect survives across frames, so targets already held are
					// skipped to avoid adding the same reference twice.
					if(massAttackRefVect.contains(chatacter)) continue;
						if (checkRangeInOneDirection(
							chatacter.getX(), chatacter.getWidth(),
							chatacter.getCollideCheckWidth())) {
						massAttackRefVect.addElement(chatacter);
					}
				}
			}
		}
		if (!buildingRefVect.isEmpty()) {
			for (int i = 0; i < buildingRefVect.size(); i++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingRefVect
						.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(gameResume,
						buildingTowerBase)
						&& !buildingTowerBase.isEnded()) {
					if(massAttackRefVect.contains(buildingTowerBase)) continue;
					if (buildingTowerBase instanceof PlayerBase) {
						PlayerBase playerBase = (PlayerBase) buildingTowerBase;
						// The player base is reached by standing inside its gate polygon, not by
						// the horizontal range overlap used for other buildings.
						if (playerBase.checkIsInPolyAreaOfGate(this)) {
							massAttackRefVect.addElement(buildingTowerBase);
						}
					} else {
							if (checkRangeInOneDirection(
								buildingTowerBase.getX(),
								buildingTowerBase.getWidth(),
								buildingTowerBase.getCollideCheckWidth())) {
							massAttackRefVect.addElement(buildingTowerBase);
						}
					}
				}
			}
		}
		
		// Runs whenever at least one target is held, including on frames where nothing new was
		// added.
		if (!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}

		return false;
	}

	/**
	 * Only searches when no target is locked; the first match wins and returns true, and allies
	 * are scanned before buildings, so a fighting ally is chosen over a tower in range.
	 */
	private boolean checkIsInAttackRangeSingle(Vector allyCharacterRefVect,
			Vector buildingRefVect, boolean gameResume) {
		if (attackOnRef == null && !allyCharacterRefVect.isEmpty()) {
			for (int i = 0; i < allyCharacterRefVect.size(); i++) {
				Characters chatacter = (Characters) allyCharacterRefVect
						.elementAt(i);
				if (characterLane.getLaneIndex() == chatacter
						.getCharacterLane().getLaneIndex()
						&& checkCondiBeforeCheckAttackRange(gameResume,
								chatacter) && !chatacter.isEnded()) {
					if (checkRangeInOneDirection(
							chatacter.getX(), chatacter.getWidth(),
							chatacter.getCollideCheckWidth())&&!checkStandByFly(chatacter)) {
						attackOnRef = chatacter;
						initWepon();
						checkAndStateAttackStand();
						return true;
					}
				}
			}
		}
		if (attackOnRef == null && !buildingRefVect.isEmpty()) {
			for (int i = 0; i < buildingRefVect.size(); i++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingRefVect
						.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(gameResume,
						buildingTowerBase)
						&& !buildingTowerBase.isEnded()) {
					if (buildingTowerBase instanceof PlayerBase) {
						PlayerBase playerBase = (PlayerBase) buildingTowerBase;
						if (playerBase.checkIsInPolyAreaOfGate(this)) {
							attackOnRef = buildingTowerBase;
							initWepon();
							checkAndStateAttackStand();
							return true;
						}
					} else {
						if (checkRangeInOneDirection(
								buildingTowerBase.getX(),
								buildingTowerBase.getWidth(),
								buildingTowerBase.getCollideCheckWidth())) {
							attackOnRef = buildingTowerBase;
							initWepon();
							checkAndStateAttackStand();
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	@Override
	public void update(boolean gameResume, Vector allyCharacterRefVect,
			Vector buildingRefVect, Vector weaponRefVect, Vector freezWeponRefVector) {
		// Targets are sought only while not frozen, when the line check passes, and outside the
		// dying, kill-effect, drag, stun-kill and freeze states.
		if (!isFreezedByFreezer && checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()) {
			if (characterState != ICharacterState.CHAR_KILL_BY_RUN
					&& characterState != ICharacterState.CHAR_KILL_EFFECT
					&& characterState != ICharacterState.CHARACTER_DIE
					&& characterState != ICharacterState.DRAG_ATTACK
					&& characterState != ICharacterState.CHARACTER_KILL_BY_STUN
					&& characterState != ICharacterState.CHARACTER_FREEZED) {
				if(isOfMassAttackingBossType()){
					checkIsInAttackRangeMass(allyCharacterRefVect,buildingRefVect, gameResume);
				}else{
					checkIsInAttackRangeSingle(allyCharacterRefVect,buildingRefVect, gameResume);
				}
				
				
			}
		}
		// A freezer halts moving, standing and attacking updates, but the die animation still
		// advances.
		switch (characterState) {
		case ICharacterState.CHARACTER_MOVE:
			if (!isFreezedByFreezer) {
				updateCharacterAtMoving();
					characterMoving(allyCharacterRefVect, buildingRefVect);
			}
			break;
		case ICharacterState.CHARACTER_STAND:
			if (!isFreezedByFreezer) {
				updateCharacterAtSteade();
			}
			break;
		case ICharacterState.CHARACTER_ATTACK:
			if (!isFreezedByFreezer) {
				updateCharacterAtAttacking();
				if(isOfMassAttackingBossType()){
				damagesMassRefCharacter(gameResume, weaponRefVect);
				}else{
				damagesRefCharacter(gameResume, weaponRefVect);
				}
				playEnemyAttackSoundByType();
				resetAttackingAnimOrEffect();
			}
			break;
		case ICharacterState.CHARACTER_DIE:
			updateCharacterAtDie();
			break;
		case ICharacterState.CHARACTER_FREEZED:
			// The freeze lifts only when the locking ally is dead and its thrown freezer effect
			// has finished; otherwise the enemy stays frozen.
			if(RefLockedBy!=null&&RefLockedBy instanceof Characters){
			Characters ally = (Characters)RefLockedBy;
			if(ally.getHelth()<=0 && ally.bombFreezerThrownEffect().isEffectOver()){
				setCharacterState(ICharacterState.CHARACTER_MOVE);
			}
			}
			break;
		}
		// These timers and effects advance in every state, frozen or not.
		updateBasicStunFps();
		updateDamageEffectOnCondi();
		updateBloodSmall();
		updateFireEffect();
	}
	
	public void loopAlliesSoundStopAtRelease() {
	}
	
	/**
	 * True once per attack cycle, when the effect time frame or the attack animation cycle reaches
	 * attackingSoundFrame and no sound has been marked yet.
	 */
	public boolean checkSoundPlayingCondi() {
		if (!isSoundPlayed) {
			if (isOfType()) {
				if (charEffect != null
						&& charEffect.getTimeFrameId() == attackingSoundFrame) {
					return true;
				}
			} else {
				if (characterAnim != null
						&& characterAnim.getAnimId() == characterAttackingAnimID
						&& characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
					return true;
				}
			}
		}
		return false;
	}
	public void playEnemyAttackSoundByType() {
		// Only raises the flag that checkSoundPlayingCondi reads; resetIsSoundPlayed in
		// resetAttackingAnimOrEffect clears it when the cycle restarts.
		isSoundPlayed = true;
	}
	
	/**
	 * checkAttacked latches after the weapon is added, so a frame that repeats attackingFrame does
	 * not spawn a second weapon within the same cycle.
	 */
	public void callAnimAttackCheck(Vector weaponRefVect) {
		if (characterAnim != null
				&& !checkAttacked
				&& characterAnim.getAnimId() == characterAttackingAnimID
				&& characterAnim.getAnimationCurrentCycle() == attackingFrame) {
			checkAttacked = true;
			isAttacking = true;
			weaponRefVect.addElement(generateWeapon());
		}
	}
	
	public boolean checkHittingFrame() {
		// Reads charEffect directly; callEffectAttackCheck tests it for null before calling.
		if (charEffect.getTimeFrameId() == attackingFrame) {
			return true;
		}
		return false;
	}
	
	public void callEffectAttackCheck(Vector weaponRefVect) {
		if (charEffect != null && !checkAttacked && checkHittingFrame()) {
			checkAttacked = true;
			isAttacking = true;
			weaponRefVect.addElement(generateWeapon());

		}
	}
	
	/**
	 * When the effect passes its last time frame, or the attack animation ends, the cycle is
	 * restarted and both latches are cleared so the next swing can fire and sound again.
	 */
	public void resetAttackingAnimOrEffect() {
		if (isOfType()) {
			if (charEffect != null
					&& charEffect.getTimeFrameId() >= charEffect
							.getMaximamTimeFrame()) {
				resetIsSoundPlayed();
				charEffect.reset();
				checkAttacked = false;
			}
		} else {
			if (characterAnim != null
					&& characterAnim.getAnimId() == characterAttackingAnimID
					&& characterAnim.isAnimationOver()) {
				resetIsSoundPlayed();
				characterAnim.reInit(characterAttackingAnimID);
				checkAttacked = false;
			}
		}
	}
	
	/**
	 * While the target has health, the hit check runs; afterwards the target is dropped if it
	 * died, failed the precondition (which also returns to moving), left the range, or changed
	 * lane.
	 */
	public void damagesRefCharacter(boolean gameResume, Vector weaponRefVect) {
		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(gameResume, attackOnRef)) {
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(weaponRefVect);
					} else {
						callAnimAttackCheck(weaponRefVect);
					}
				}
				if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
				}
			}
			if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(gameResume, attackOnRef)) {
				loopAlliesSoundStopAtRelease();
				attackOnRef = null;
				setCharacterState(ICharacterState.CHARACTER_MOVE);
			}
			if (attackOnRef != null && isOutOfRange(attackOnRef)) {
				attackOnRef = null;
			}
			if (attackOnRef != null && !checkCharacterInSameLane(attackOnRef)) {
				attackOnRef = null;
			}
		} else {
			// With no target, the enemy finishes the current swing before switching back to
			// moving.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(ICharacterState.CHARACTER_MOVE);
			}
		}
	}
	
	/**
	 * Held targets are pruned when dead, failing the precondition, out of range or in another
	 * lane; then one hit check runs for the whole group, so a single weapon is generated per hit
	 * frame.
	 */
	public void damagesMassRefCharacter(boolean gameResume, Vector weaponRefVect) {
		if (!massAttackRefVect.isEmpty()) {
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable attackRef = (RangeLockable) massAttackRefVect.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(gameResume, attackRef)) {
					if (attackRef.getHelth() <= 0) {
						massAttackRefVect.removeElement(attackRef);
					}
				}
				if (!checkCondiBeforeCheckAttackRange(gameResume, attackRef)) {
					massAttackRefVect.removeElement(attackRef);
				}
				if (isOutOfRange(attackRef) || !checkCharacterInSameLane(attackRef)) {
					massAttackRefVect.removeElement(attackRef);
				}
			}
			if (isOfType()) {
				callEffectAttackCheck(weaponRefVect);
			} else {
				callAnimAttackCheck(weaponRefVect);
			}
		} else {
			// Same fallback as the single-target path: once the list is empty, the move state
			// waits for the running animation or effect to end.
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(ICharacterState.CHARACTER_MOVE);
			}
		}
	}
	
	/**
	 * A null reference counts as in range, so callers must test for null themselves before
	 * clearing.
	 */
	public boolean isOutOfRange(RangeLockable attackOn) {
		if(attackOn!=null &&!checkRangeInOneDirection(attackOn.getObjX(), attackOn.getObjWidth(), attackOn.getCollideCheckWidth())){
			return true;
		}
		return false;
	}
	
	
	
	/**
	 * Resets whatever drives the visuals of the new state; walking also restores the normal move
	 * line, and standing clears isMovedByDefenderPowerCaller.
	 */
	public void reInitAnimAtStateChange(int state) {
		switch (state) {
		case ICharacterState.CHARACTER_MOVE: {
			setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
			break;
		}
		case ICharacterState.CHARACTER_STAND: {
			isMovedByDefenderPowerCaller = false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);
			break;
		}
		case ICharacterState.CHARACTER_ATTACK: {
			checkAttacked = false;
			resetIsSoundPlayed();
			if (isOfType()) {
				// Effect-driven types get a fresh effect from charEffectGroup for each attack; if
				// creation throws, the trace is printed and the previous charEffect stays in
				// place.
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
			break;
		}
		case ICharacterState.CHARACTER_DIE: {
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			characterAnim.reInit(characterDieAnimID);
			setEnemyDieEffect();
			break;
		}

		// Entering a freeze drops every attack reference, so a later attack needs a new scan.
		case ICharacterState.CHARACTER_FREEZED: {
			loopAlliesSoundStopAtRelease();
			this.onFreezRemoveAllAttackRef();
			break;
		}
		}

	}
	
	
	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}
	
	
	// True when the target's span overlaps the attack range extending left of _x
	public boolean checkRangeInOneDirection(int allyX, int widthOfCharacter, int collideCheckWidth) {
		// Example: _x=100 and attackRange=30 give the range 70..100; an ally at allyX=60 with
		// collideCheckWidth=15 ends at 75, inside it, so true. An ally at 110 ends at 125, and
		// none of the four tests hold, so false.
		int endOfEnemy_X = allyX + collideCheckWidth;
		if ((endOfEnemy_X >= (_x - attackRange) && endOfEnemy_X <= _x)
				|| (allyX >= (_x - attackRange) && allyX <= _x)
				|| ((_x - attackRange) >= allyX && (_x - attackRange) <= endOfEnemy_X)
				|| (_x >= allyX && _x <= endOfEnemy_X)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returning false keeps this enemy out of the archer fly-attack rule.
	 */
	public boolean archerAttackFlyCondi(int charType, int flySpaceIndex, int size,RangeLockable attackRef){
		return false;
	}
	public boolean arrowDrawnByLayer(){
		return true;
	}

	/**
	 * null means this enemy has no thrown freezer effect of its own.
	 */
	@Override
	public OnEarthEffect bombFreezerThrownEffect() {
		return null;
	}
	@Override
	public void setOtherStateThanMove() {
		
	}
	@Override
	public void initAtReviveOther() {
		
	}
	
	@Override
	public void initBaseY(int y) {
		
	}

	/**
	 * Always true here, so the precondition never filters a target in this class; the removals
	 * guarded by its negation run only if a subclass overrides it.
	 */
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean gameResume,
			RangeLockable attackRef) {
		return true;
	}

	/**
	 * The arrow layer, effect and throw-geometry getters below return null or -1 instead of real
	 * values, because this enemy launches none of those projectiles itself.
	 */
	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	@Override
	public Effect getArrowEffect() {
		return null;
	}

	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
	}

	@Override
	public Point getBomberStartCollisionRect() {
		return null;
	}

	@Override
	public int getMonkeyRockEffectId() {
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
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
	}

	@Override
	public int getStunVelo() {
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
	public int getCollisionRectId() {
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
	public int getFireBallVelo() {
		return -1;
	}

	@Override
	public int getStunEffectId() {
		return -1;
	}

	@Override
	public int getStunTheta() {
		return -1;
	}

	@Override
	public int getIsBombFreezerThrownEffectY() {
		return -1;
	}

	@Override
	public int getIsBombFreezerThrownEffectX() {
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
	public int getArcherThrowY() {
		return -1;
	}
	/**
	 * Never stops for a flying target.
	 */
	@Override
	public boolean isStopForFly(RangeLockable dragOn,Vector list){
		return false;
	}
	/**
	 * Reports that no special state is set when the line finishes, leaving the caller's default
	 * handling.
	 */
	@Override
	public boolean setSpecialStateAfterLineComplete(Vector allyCharacterRefVect,Vector buildingRefVect) {
		return false;
	}
}
