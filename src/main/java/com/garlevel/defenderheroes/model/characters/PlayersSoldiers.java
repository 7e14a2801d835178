/*
 * A player-side soldier. On each frame, update() looks for an enemy character or building in its
 * lane and in its forward attack range. It then moves between the moving, steady, attacking, dying
 * and freezer-pause states, and adds weapons to a caller-supplied vector on a chosen frame.
 * Single-target soldiers keep one target in attackOnRef; mass attackers gather every reachable
 * target in massAttackRefVect. charType 1 plays its attack on an Effect timeline (charEffect),
 * while other types use GAnim frames. The checkAttacked and isSoundPlayed flags limit each attack
 * cycle to one weapon and one sound, and both are cleared when the cycle's animation or effect
 * ends. While isMovedByLine is set, the soldier follows a LineWalker instead and skips target
 * search.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.EnemyBase;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.effectengine.TimeFrame;
import com.garlevel.gtantra.GAnim;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class PlayersSoldiers extends Characters {

	/**
	 * Health and damage use fixed point with 14 fractional bits, so 1 << 14 is one unit.
	 */
	private int				healthIncreaseFps;
	private int				healthIncreaseCheckCounter;
	/**
	 * Y at which the shadow is drawn. It is set to _y on revive and tracks the line walk,
	 * separately from the body's own y.
	 */
	private int				shadowY;

	/**
	 * Leftmost x and lowest y plus one of the targets found inside the freezer effect's shape.
	 * isInFreezEffectRect fills them and the getters expose them.
	 */
	private int				isBombFreezerThrownEffectX;
	private int				isBombFreezerThrownEffectY;

	/**
	 * Frames spent in FREEZ_STAND_BTWN_ATTACK, counted up to freezerStandingTime. The counter is
	 * zeroed on entering that state.
	 */
	private int				freezerStandingTime;
	private int				freezerStandingCounter;
	private int				archerAttackingAngleAnimID;

	/**
	 * Set by isStopForFly when a mass attacker halted only because every gathered target flies.
	 * afterLockOnFlyAgainMove reads it to know when to resume.
	 */
	private boolean			isMassPlayerStopedByFlyOnly;
	private boolean			archerIsInAngle;

	/**
	 * Flying target this soldier stopped for. checkStandByFly uses it so the same flyer is not
	 * picked as a target again.
	 */
	private RangeLockable	prevLockOnFly;
	private OnEarthEffect	bombFreezerThrownEffect;
	private int				hCount;

	/**
	 * When true, movement follows heroMoveLine and target search in update is skipped until the
	 * line is finished.
	 */
	private boolean			isMovedByLine;
	private LineWalker		heroMoveLine;

	/**
	 * Reads every per-type value from a table indexed by charType. Health and damage are shifted
	 * into 14-bit fixed point, so an entry of 5 becomes 5 << 14 = 81920.
	 */
	public PlayersSoldiers(int charType) {
		this.charType = charType;
		characterWalkingAnimID = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		characterAttackingAnimID = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		characterStandingAnimID = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		characterDieAnimID = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		attackEffectId = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		attackRange = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		characterHelth = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType] << 14;
		// Full health, kept so that healLife can cap healing at it.
		lifeAtGeneratn = characterHelth;
		characterDamage = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType] << 14;
		weaponId = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		weaponSpeed = Constant.ARROW_UPDATE_SPEED;
		attackingFrame = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		attackingSoundFrame = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		collideCheckWidth = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		initialCollideCheckWidth = collideCheckWidth;
		isSoundPlayed = false;
		characterState = Characters.MOVING;
		healthIncreaseFps = 2;
		freezerStandingCounter = 0;
		shadowZoomPercent = CharactersPowersValuesManager.PLAYERS_ATTACK_FRAME_ID_BY_TYPE[this.charType];
		archerAttackingAngleAnimID = Constant.ARCHER_ATTACK_ANGLE_ANIM_ID;
		isMassPlayerStopedByFlyOnly = false;
		heroMoveLine = new LineWalker();
		isMovedByLine = false;

	}

	@Override
	public void initAtRevive() {
		hCount = 0;
		healthIncreaseCheckCounter = 0;
		freezerStandingCounter = 0;
		characterAnim = new GAnim(characterGT, characterWalkingAnimID);
		isAttacking = false;
		attackOnRef = null;
		RefLockedBy = null;
		massAttackRefVect = new Vector<RangeLockable>();
		bombFreezerThrownEffect = null;
		isBombFreezerThrownEffectX = 0;
		isBombFreezerThrownEffectY = 0;
		killOrHealEffect = null;
		killOrHealEffectId = -1;
		isPowerAffected = false;
		setCartId(-1);
		bloodSmallEffect = null;
		isHealing = false;
		checkAttacked = false;
		shadowY = _y;
		isMovedByLine = false;
	}

	@Override
	public OnEarthEffect bombFreezerThrownEffect() {
		return bombFreezerThrownEffect;
	}

	@Override
	public int getIsBombFreezerThrownEffectX() {
		return isBombFreezerThrownEffectX;
	}

	@Override
	public int getIsBombFreezerThrownEffectY() {
		return isBombFreezerThrownEffectY;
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
	public void initYByCharType() {
		_y = Util.getRandomNumber(getCharacterLane().getWalkingLaneStartY() + Constant.WALKING_PATH_LEAVE_AREA + 1, getCharacterLane().getWalkingLaneEndY()
				- Constant.WALKING_PATH_LEAVE_AREA - 1);
		heroXStartLim = Constant.HERO_BASE_LEFT_LIMIT + (getWidth() >> 1);
		heroXEndLim = Constant.ENEMY_BASE_RIGHT_LIMIT - (getWidth() >> 1);
	}

	@Override
	public boolean checkStandByFly(RangeLockable attackOnRef) {
		if(prevLockOnFly != null && prevLockOnFly.equals(attackOnRef)) {
			return true;
		} else {
			prevLockOnFly = null;
		}
		return false;
	}

	@Override
	public int getXLeftLimitOnLane(int laneIndex, int charIndex) {
		return heroXStartLim;
	}

	@Override
	public boolean isStopForFly(RangeLockable characterOrBuilding, Vector massAttackRefVect2) {
		if(isOfMassAttackingBossType()) {
			if(massAttackRefVect2 != null) {
				int countFly = 0;
				for (int i = 0; i < massAttackRefVect2.size(); i++) {
					RangeLockable rL = (RangeLockable) massAttackRefVect2.elementAt(i);
					if(rL instanceof EnemySoldiers && rL.isOfFlyType()) {
						countFly++;
					}
				}
				if(countFly == massAttackRefVect2.size()) {
					isMassPlayerStopedByFlyOnly = true;
					return true;
				} else {
					isMassPlayerStopedByFlyOnly = false;
				}
			}
		} else {
			if(characterOrBuilding != null && characterOrBuilding instanceof EnemySoldiers && characterOrBuilding.isOfFlyType()) {
				prevLockOnFly = attackOnRef;
				attackOnRef = null;
				return true;
			}
		}

		return false;
	}

	@Override
	public void characterMoving(Vector attackedRefVect, Vector buildingRefVect) {
		if(isMovedByLine) {
			characterMovingByLine();
		} else {
			characterMoveNormally();
		}
	}

	/**
	 * True when no line walk is in progress. update() gates target search on this.
	 */
	private boolean checkNotAttackWhenMoveWithLine() {
		if (isMovedByLine == false) return true;
		return false;
	}

	private void characterMoveNormally(){

	}

	/**
	 * charType 1 selects the effect-based attack path in every method that branches on this.
	 */
	public boolean isOfType() {
		if(charType == 1) {
			return true;
		}
		return false;
	}

	/**
	 * First sets X to the first target's x and Y to 0. For each target that passes
	 * isOtherThanFlyCharecterToFreez, it finds the shape paired with the effect's current time
	 * frame in FREEZER_GIRL_EFFECT_IDS_ARRAY. It returns true on the first target whose x lies in
	 * [_x + shape x, _x + shape x + width]; with _x 100, shape x 20 and width 50 that is 120 to
	 * 170. Targets outside the span, or failing the filter, are removed from the vector.
	 */
	public boolean isInFreezEffectRect() {
		isBombFreezerThrownEffectY = 0;
		if(charEffect != null && !massAttackRefVect.isEmpty()) {
			RangeLockable first = (RangeLockable) massAttackRefVect.elementAt(0);
			isBombFreezerThrownEffectX = first.getObjX();
			for (int k = 0; k < massAttackRefVect.size(); k++) {
				RangeLockable r1 = (RangeLockable) massAttackRefVect.elementAt(k);
				if(isOtherThanFlyCharecterToFreez(r1)) {
					for (int tL = 0; tL < Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY.length; tL++) {
						int tLFrameId = Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY[tL][0];
						if(charEffect.getTimeFrameId() == tLFrameId) {

							EShape word = EffectUtil.findShape(charEffectGroup, Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY[tL][1]);

							if(r1.getObjX() >= _x + (word.getX()) && r1.getObjX() <= _x + (word.getX()) + (word.getWidth())) {
								if(r1.getObjX() < isBombFreezerThrownEffectX) {
									isBombFreezerThrownEffectX = r1.getObjX();
								}
								if(r1.getObjY() + 1 > isBombFreezerThrownEffectY) {
									isBombFreezerThrownEffectY = r1.getObjY() + 1;
								}
								return true;
							} else {
								massAttackRefVect.removeElement(r1);
							}
						}
					}
				} else {
					massAttackRefVect.removeElement(r1);
				}
			}
		}
		return false;
	}

	@Override
	public void initShadowY() {
		shadowY = _y;
	}

	/**
	 * Fires at most once per attack cycle, because isSoundPlayed stays set until
	 * resetIsSoundPlayedAtEachAttack. The effect type plays on time frame attackingSoundFrame. The
	 * animation type plays when the attacking animation's current cycle equals
	 * attackingSoundFrame.
	 */
	public boolean checkSoundPlayingCondi() {
		if(!isSoundPlayed) {
			if(isOfType()) {
				if(charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
					return true;
				}
			} else {
				if(characterAnim != null && soundPlayOnAnimFrameCondiOnArcher()) {
					if(characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public boolean soundPlayOnAnimFrameCondiOnArcher() {
		if(characterAnim.getAnimId() == characterAttackingAnimID) {
			return true;
		}
		return false;
	}

	public void loopAlliesSoundStopAtRelease() {
	}

	/**
	 * Type 0 only marks the sound as played. Type 1 marks it and calls
	 * SoundController.playHeroDieSound.
	 */
	public void playPlayerAttackSoundByType() {
		if(checkSoundPlayingCondi()) {
			if(charType == 0) {
				isSoundPlayed = true;
			} else if(charType == 1) {
				isSoundPlayed = true;
				SoundController.playHeroDieSound();
			}
		}
	}

	/**
	 * Adds one weapon on the effect's attackingFrame. checkAttacked blocks repeats on the same
	 * frame until resetAttackingAnimOrEffect rewinds the effect.
	 */
	public void callEffectAttackCheck(Vector weaponCharRefVect) {
		if(charEffect != null) {
			if(!checkAttacked && charEffect.getTimeFrameId() == attackingFrame) {
				checkAttacked = true;
				isAttacking = true;
				weaponCharRefVect.addElement(generateWeapon());
			}
		}
	}

	public boolean checkAnimIdCondi() {
		return characterAnim.getAnimId() == characterAttackingAnimID;
	}

	/**
	 * Animation-path counterpart of callEffectAttackCheck. The weapon is added only while the
	 * attacking animation is showing and its cycle equals attackingFrame.
	 */
	public void callAnimAttackCheck(Vector weaponCharRefVect) {
		if(characterAnim != null) {
			if(!checkAttacked && checkAnimIdCondi()) {
				if(characterAnim.getAnimationCurrentCycle() == attackingFrame) {
					checkAttacked = true;
					isAttacking = true;
					weaponCharRefVect.addElement(generateWeapon());
				}
			}
		}
	}

	@Override
	public void damagesRefCharacter(boolean decLifeFlag, Vector weaponCharRefVect) {
		if(attackOnRef != null) {
			if(checkCondiBeforeCheckAttackRange(decLifeFlag, attackOnRef)) {
				if(attackOnRef.getHelth() > 0) {
					if(isOfType()) {
						callEffectAttackCheck(weaponCharRefVect);
					} else {
						callAnimAttackCheck(weaponCharRefVect);
					}
				}
				if(attackOnRef != null && attackOnRef.getHelth() <= 0) {
					attackOnRef = null;
				}
			}
			if(attackOnRef != null && !checkCondiBeforeCheckAttackRange(decLifeFlag, attackOnRef)) {
				attackOnRef = null;
				loopAlliesSoundStopAtRelease();
				setCharacterState(Characters.MOVING);
			}
			if(attackOnRef != null && isOutOfRange(attackOnRef)) {
				attackOnRef = null;
			}
			if(attackOnRef != null && !checkCharacterInSameLane(attackOnRef)) {
				attackOnRef = null;
			}
		}
		if(attackOnRef == null) {

			if(checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(Characters.MOVING);
			}
		}
	}

	/**
	 * Buildings and other non-Characters always count as being in the same lane.
	 */
	public boolean checkCharacterInSameLane(RangeLockable RL) {
		if(!(RL instanceof Characters)) {
			return true;
		}
		if(characterLane.getLaneIndex() == ((Characters) RL).getCharacterLane().getLaneIndex()) {
			return true;
		} else {
			return false;
		}
	}

	public void resetIsSoundPlayed() {
		isSoundPlayed = false;
	}

	public void resetIsSoundPlayedAtEachAttack() {
		resetIsSoundPlayed();
	}

	/**
	 * Runs at the end of the effect timeline. The freezer type clears its targets and enters the
	 * freeze pause once. Other types rewind the effect and clear the sound and weapon flags so the
	 * next cycle can fire again. update() calls this after damage and sound so the last frame is
	 * handled before the rewind.
	 */
	public void resetAttackingAnimOrEffect() {
		if(isOfType()) {
			if(charEffect != null) {
				if(charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
					if(isOfFreezerGirlType()) {
						if(characterState != Characters.FREEZ_STAND_BTWN_ATTACK) {
							checkAttacked = false;
							removeAllRef();
							setCharacterState(Characters.FREEZ_STAND_BTWN_ATTACK);
						}
					} else {
						resetIsSoundPlayedAtEachAttack();
						charEffect.reset();
						checkAttacked = false;
					}
				}
			}
		} else {
			resetAttackingAnim();
		}
	}


	/**
	 * Restarts the attacking animation when it ends and reopens the sound and weapon checks. Any
	 * other animation is left alone.
	 */
	public void resetAttackingAnim() {
		if(characterAnim != null) {
			if(characterAnim.getAnimId() == characterAttackingAnimID) {
				if(characterAnim.isAnimationOver()) {
					resetIsSoundPlayedAtEachAttack();
					characterAnim.reInit(characterAttackingAnimID);
					checkAttacked = false;

				}
			}
		}
	}


	/**
	 * On the effect path it dereferences charEffect directly, so it needs the effect created on
	 * entering ATTACKING.
	 */
	public boolean checkAnimOrEffectOver() {
		if(isOfType()) {
			if(charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
				return true;
			}
		} else {
			if(characterAnim.isAnimationOver()) {
				return true;
			}
		}
		return false;
	}


	@Override
	public Vector vectorWithoutFly() {
		Vector tempVect = new Vector();
		if(!massAttackRefVect.isEmpty()) {
			for (int k = 0; k < massAttackRefVect.size(); k++) {
				RangeLockable r1 = (RangeLockable) massAttackRefVect.elementAt(k);
				if(!(r1 instanceof EnemySoldiers) || !r1.isOfFlyType()) {
					tempVect.addElement(r1);
				}
			}
		}
		return tempVect;
	}

	/**
	 * First removes dead, disallowed, out-of-range and other-lane targets, then runs one weapon
	 * check for the whole group. A target that fails several tests is removed again, which does
	 * nothing once it is gone. With no targets, it returns to MOVING after the current cycle ends.
	 */
	public void damagesMassRefCharacter(boolean decLifeFlag, Vector weaponCharRefVect) {
		if(!massAttackRefVect.isEmpty()) {
			for (int k = 0; k < massAttackRefVect.size(); k++) {
				RangeLockable r1 = (RangeLockable) massAttackRefVect.elementAt(k);
				if(checkCondiBeforeCheckAttackRange(decLifeFlag, r1)) {
					if(r1.getHelth() <= 0) {
						massAttackRefVect.removeElement(r1);
					}
				}
				if(!checkCondiBeforeCheckAttackRange(decLifeFlag, r1)) {
					massAttackRefVect.removeElement(r1);
				}
				if(isOutOfRange(r1) || !checkCharacterInSameLane(r1)) {
					massAttackRefVect.removeElement(r1);
				}
			}
			if(isOfType()) {
				callEffectAttackCheck(weaponCharRefVect);
			} else {
				callAnimAttackCheck(weaponCharRefVect);
			}
		} else {
			if(checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(Characters.MOVING);
			}
		}
	}

	/**
	 * A null target counts as in range.
	 */
	public boolean isOutOfRange(RangeLockable RL) {
		if(RL != null && !checkRangeInOneDirection(RL.getObjX(), RL.getObjWidth(), RL.getCollideCheckWidth())) {
			return true;
		}
		return false;
	}

	@Override
	public void paintCharacterAtAttacking(Canvas g, Paint paint) {
		if(isOfType()) {
			DrawingFactory.drawCharacterEffect(charEffect, g, this._x, this._y, width, height, false, false, paint, 0);
		} else {
			DrawingFactory.drawCharacter(characterAnim, characterGT, g, this._x, this._y, width, height, paint, 0);
		}
	}

	@Override
	public void updateCharacterAtAttacking() {
		if(isOfType()) {
			charEffect.updateEffect(false);
		} else {
			characterAnim.updateFrame(false);
		}
	}

	/**
	 * Heals only when below full health, and clamps the result to lifeAtGeneratn. With a full life
	 * of 10 << 14, current health of 8 << 14 and a heal of 3 << 14, the sum is 11 << 14, so health
	 * is set to 10 << 14. The sum is computed as a long.
	 */
	public void healLife(long lifeToHeal) {
		long l = characterHelth + lifeToHeal;
		if(characterHelth < getLifeAtGeneratn()) {
			if(l <= getLifeAtGeneratn()) {
				setHelth(l);
			} else {
				setHelth(getLifeAtGeneratn());
			}
		}
	}

	/**
	 * Scales the width of the first shape in the shadow effect's first frame by shadowZoomPercent,
	 * and draws at shadowY. Nothing is drawn once health reaches zero.
	 */
	public void paintShadowEffect(Canvas g, Paint paint) {
		if(characterHelth > 0) {
			TimeFrame timeFrame = ((TimeFrame) ((EffectLayer) shadowEffect.getEffectLayers().elementAt(0)).getTimeFrames().elementAt(0));
			EShape shape = (EShape) timeFrame.getShapes().elementAt(0);
			int shadowScaledWidth = Util.getScaleValue(shape.getWidth(), shadowZoomPercent);
			DrawingFactory.drawShadowEffect(shadowEffect, g, this._x, shadowY, shadowScaledWidth, height, true, true, shadowZoomPercent, paint);
		}
	}

	public void paintCharacterAtDie(Canvas g, Paint paint) {
		DrawingFactory.drawCharacterEffect(killOrHealEffect, g, this._x, this._y, width, height, false, false, paint, 0);
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		paintShadowEffect(g, paint);
		switch (characterState) {
			case Characters.STEADY:
				paintCharacterAtSteady(g, paint);
				break;
			case Characters.MOVING:
				paintCharacterAtMoving(g, paint);
				break;
			case Characters.ATTACKING:
				paintCharacterAtAttacking(g, paint);
				break;
			case Characters.DIE:
				paintCharacterAtDie(g, paint);
				break;

			case Characters.FREEZ_STAND_BTWN_ATTACK:
				paintFreezerBetnStandEffect(g, paint);
				break;

			default:
				break;
		}
		paintBloodSmall(g, paint);
		paintHealEffect(g, paint);
		paintAttackingRangeShowing(g, paint);
		paintHelthBar(g, paint);
	}

	public void paintHealEffect(Canvas g, Paint paint) {
		if(killOrHealEffect != null && isHealing) {
			DrawingFactory.drawCharacterEffect(killOrHealEffect, g, _x, _y, width, height, false, false, paint, 0);
		}
	}

	@Override
	public boolean checkCondiForDieEffect() {
		if(killOrHealEffect == null && !isHealing)
			return true;
		return false;
	}

	@Override
	public boolean checkCondiForRemoving() {
		if(characterState == Characters.DIE) {
			if(killOrHealEffect != null && killOrHealEffectId == Constant.ALLICES_DIE_EFFECT_ID && killOrHealEffect.getTimeFrameId() < killOrHealEffect.getMaximamTimeFrame()) {
				return false;
			}
		} else {
			if(isHealing)
				return false;
		}
		return true;
	}

	public void updateHealEffect() {
	}

	/**
	 * Raises zero or negative health to one fixed-point unit, 1 << 14 = 16384.
	 */
	public void ifHealingAndHealthZeroAdd() {
		if(characterHelth <= 0) {
			characterHelth = 1 << 14;
		}
	}


	/**
	 * Adds to massAttackRefVect every allowed, not-ended, in-range character in this lane, then
	 * every such building, skipping entries already present. Attack is started if the vector ends
	 * up non-empty. The return value is always false.
	 */
	private boolean checkIsInAttackRangeMass(Vector attackedRefVect, Vector buildingRefVect, boolean decLifeFlag) {
		if(!attackedRefVect.isEmpty()) {
			for (int k = 0; k < attackedRefVect.size(); k++) {
				Characters r = (Characters) attackedRefVect.elementAt(k);
				if(characterLane.getLaneIndex() == ((Characters) r).getCharacterLane().getLaneIndex()) {

					if(checkCondiBeforeCheckAttackRange(decLifeFlag, r)) {
						if(!r.isEnded()) {
							if(!massAttackRefVect.contains(r) && checkRangeInOneDirection(r.getX(), r.getWidth(), r.getCollideCheckWidth())) {
								massAttackRefVect.addElement(r);
							}
						}
					}
				}
			}
		}
		if(!buildingRefVect.isEmpty()) {
			for (int j = 0; j < buildingRefVect.size(); j++) {
				BuildingTowerBase b = (BuildingTowerBase) buildingRefVect.elementAt(j);
				if(checkCondiBeforeCheckAttackRange(decLifeFlag, b)) {
					if(!b.isEnded()) {
						if(!massAttackRefVect.contains(b) && checkRangeInOneDirection(b.getX(), b.getWidth(), b.getCollideCheckWidth())) {
							massAttackRefVect.addElement(b);
						}
					}
				}
			}

		}

		if(!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}

		return false;
	}

	/**
	 * Runs only while no target is locked. The first match in vector order wins, and characters
	 * are checked before buildings. A flyer remembered in prevLockOnFly is skipped. Returns true
	 * when a target is locked and the attack is started.
	 */
	private boolean checkIsInAttackRangeSingle(Vector attackedRefVect, Vector buildingRefVect, boolean decLifeFlag) {
		if(attackOnRef == null) {

			if(!attackedRefVect.isEmpty()) {
				for (int k = 0; k < attackedRefVect.size(); k++) {
					Characters r = (Characters) attackedRefVect.elementAt(k);
					if(characterLane.getLaneIndex() == ((Characters) r).getCharacterLane().getLaneIndex()) {
						if(checkCondiBeforeCheckAttackRange(decLifeFlag, r)) {
							if(!r.isEnded()) {
								if(checkRangeInOneDirection(r.getX(), r.getWidth(), r.getCollideCheckWidth())) {
									if(!checkStandByFly(r)) {
										attackOnRef = r;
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
		if(attackOnRef == null) {
			if(!buildingRefVect.isEmpty()) {
				for (int j = 0; j < buildingRefVect.size(); j++) {
					BuildingTowerBase b = (BuildingTowerBase) buildingRefVect.elementAt(j);
					if(checkCondiBeforeCheckAttackRange(decLifeFlag, b)) {
						if(!b.isEnded()) {
							if(checkRangeInOneDirection(b.getX(), b.getWidth(), b.getCollideCheckWidth())) {
								attackOnRef = b;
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
	 * True when the enemy was not pulled by a defender power, or when this soldier's x is at or
	 * before the enemy's final pulled x.
	 */
	private boolean isEnemyAttractedByPowerAndGoesForwordOfPlayer(Characters c) {
		EnemySoldiers r = (EnemySoldiers) c;
		if(!r.isIsMovedByDefenderPowerCaller()) {
			return true;
		} else if(this._x <= r.getFinalMovingX()) {
			return true;
		} else {
			return false;
		}
	}

	// true when the target's span [rX - rCollideCheckWidth, rX] overlaps the attack range [_x, _x + attackRange]
	public boolean checkRangeInOneDirection(int rX, int rWidth, int rCollideCheckWidth) {
		int attackerX = rX - rCollideCheckWidth;
		if((attackerX >= this._x && attackerX <= this._x + attackRange) || (rX >= this._x && rX <= this._x + attackRange)
				|| (this._x >= attackerX && this._x <= rX) || (this._x + attackRange >= attackerX && this._x + attackRange <= rX)) {
			return true;
		} else {
			return false;
		}
	}

	private int getFinalY(Characters ref) {
		return ref.getY();
	}

	public boolean isOfFreezerGirlType() {
		return false;
	}

	public boolean isOfMassAttackingBossType() {
		return false;
	}

	public boolean checkIsCharacterThrowingBomb() {
		return false;
	}

	@Override
	public boolean isOfFlyType() {
		return false;
	}

	public void characterMovingByLine() {
		if (!heroMoveLine.isOver()) {
			// Advances by movingSpeeed. Each axis is clamped only in its direction of travel, and
			// an axis whose start equals its end is left unchanged. For example, a start of 300,
			// an end of 200 and a step to 195 give _x = 200.
			heroMoveLine.update(movingSpeeed);
			int x = heroMoveLine.getX();
			int y = heroMoveLine.getY();
			// clamp the position so it never passes the end point of the line
			if (heroMoveLine.getInitialX() > heroMoveLine.getFinalX()) {
				if (heroMoveLine.getFinalX() <= x) {
					this._x = x;
				} else {
					this._x = heroMoveLine.getFinalX();
				}
			}
			if (heroMoveLine.getInitialX() < heroMoveLine.getFinalX()) {
				if (heroMoveLine.getFinalX() >= x) {
					this._x = x;
				} else {
					this._x = heroMoveLine.getFinalX();
				}
			}
			if (heroMoveLine.getInitialY() > heroMoveLine.getFinalY()) {
				if (heroMoveLine.getFinalY() <= y) {
					this.shadowY = y;
					this.setY(y);
				} else {
					this.shadowY = heroMoveLine.getFinalY();
					this.setY(heroMoveLine.getFinalY());
				}
			}
			if (heroMoveLine.getInitialY() < heroMoveLine.getFinalY()) {
				if (heroMoveLine.getFinalY() >= y) {
					this.shadowY = y;
					this.setY(y);
				} else {
					this.shadowY = heroMoveLine.getFinalY();
					this.setY(heroMoveLine.getFinalY());
				}
			}
			// re-sort this character in the drawing layer order
			Characters.getLayeringListenr().removeCurrentAndAddAgainToVect(this);

		} else {
			// Clearing the flag lets update() resume target search on the next frame.
			isMovedByLine = false;
		}
	}

	@Override
	public void update(boolean decLifeFlag, Vector weaponCharRefVect, Vector attackedRefVect, Vector buildingRefVect, Vector powerRefVect) {
		if(checkNotAttackWhenMoveWithLine()) {
			if (characterState != DIE) {
				if (characterState != FREEZ_STAND_BTWN_ATTACK || (characterState == FREEZ_STAND_BTWN_ATTACK && isFreezerStandBetweenTimeFinished())) {
					if(isOfMassAttackingBossType()) {
						checkIsInAttackRangeMass(attackedRefVect, buildingRefVect, decLifeFlag);
					} else {
						checkIsInAttackRangeSingle(attackedRefVect, buildingRefVect, decLifeFlag);

					}
				}
			}

		}
		switch (characterState) {
		case Characters.STEADY:
			afterLockOnFlyAgainMove();
			updateCharacterAtSteade();

			break;
		case Characters.MOVING:

			updateCharacterAtMoving();
			characterMoving(attackedRefVect, buildingRefVect);

			break;
		case Characters.ATTACKING:
			updateCharacterAtAttacking();
			if(isOfMassAttackingBossType()) {
				damagesMassRefCharacter(decLifeFlag, weaponCharRefVect);
			} else {
				damagesRefCharacter(decLifeFlag, weaponCharRefVect);
			}
			playPlayerAttackSoundByType();
			setArcherIsInAngle();
			resetAttackingAnimOrEffect();

			break;

		case Characters.DIE:
			updateCharacterAtDie();
			break;

		case Characters.FREEZ_STAND_BTWN_ATTACK:
			updateFreezStandBetweenEffect();
			break;

		default:
			break;
		}
		updateHealEffect();
		updateBloodSmall();
	}

	/**
	 * After stopping for a flyer, the soldier returns to MOVING once that flyer is dead or out of
	 * range. A mass attacker halted by flyers only prunes them through
	 * isAllFlyLockedRemovedAtLifeEnd.
	 */
	public void afterLockOnFlyAgainMove() {

		if(characterState == Characters.STEADY) {
			if(prevLockOnFly != null) {
				if(prevLockOnFly.getHelth() <= 0 || isOutOfRange(prevLockOnFly)) {
					if(prevLockOnFly.isOfFlyType()) {
						prevLockOnFly = null;
						setCharacterState(Characters.MOVING);
					}
				}
			} else if(isMassPlayerStopedByFlyOnly && isOfMassAttackingBossType() && massAttackRefVect != null) {
				isAllFlyLockedRemovedAtLifeEnd();
			}
		}
	}

	/**
	 * Removes dead or out-of-range flyers but does not change the state in the same call. MOVING
	 * is set on a later call that finds the vector empty, so resuming takes at least two frames.
	 */
	public void isAllFlyLockedRemovedAtLifeEnd() {
		if(!massAttackRefVect.isEmpty()) {
			for (int k = 0; k < massAttackRefVect.size(); k++) {
				RangeLockable r1 = (RangeLockable) massAttackRefVect.elementAt(k);
				if(r1 instanceof EnemySoldiers && r1.isOfFlyType()) {
					if(r1.getHelth() <= 0 || isOutOfRange(r1)) {
						massAttackRefVect.removeElement(r1);
					}
				}
			}
		} else {
			if(characterState != Characters.MOVING) {
				setCharacterState(Characters.MOVING);
			}
		}

	}

	/**
	 * True when every gathered target is a flying enemy soldier. An empty vector also returns
	 * true.
	 */
	public boolean isAllFlyLocked() {
		if(massAttackRefVect != null) {
			int countFly = 0;
			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable rL = (RangeLockable) massAttackRefVect.elementAt(i);
				if(rL instanceof EnemySoldiers && rL.isOfFlyType()) {
					countFly++;
				}
			}
			if(countFly == massAttackRefVect.size()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void paintCharacterAtMoving(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, this._x, this._y, width, height, paint, 0);
	}

	public void updateCharacterAtMoving() {
		characterAnim.updateFrame(true);
	}

	/**
	 * Counts pause frames. Once the pause is over, the soldier returns to MOVING only if no mass
	 * targets remain; otherwise the search in update may start the next attack.
	 */
	public void updateFreezStandBetweenEffect() {
		if(isFreezerStandBetweenTimeFinished()) {
			if(massAttackRefVect.isEmpty()) {
				setCharacterState(Characters.MOVING);
			}
		} else {
			characterAnim.updateFrame(true);
			freezerStandingCounter++;
		}
	}

	/**
	 * Requires bombFreezerThrownEffect to be set, and returns to MOVING when that effect is over.
	 */
	public void updateBombFreezEffect() {
		characterAnim.updateFrame(true);
		if(bombFreezerThrownEffect.isEffectOver()) {
			setCharacterState(Characters.MOVING);
		}

	}

	public void removeAllRef() {
		if(!massAttackRefVect.isEmpty()) {
			massAttackRefVect.removeAllElements();
		}
		if(attackOnRef != null) {
			attackOnRef = null;
		}
	}

	/**
	 * While the bomb effect runs, each filtered target that is not frozen is frozen and locked to
	 * this soldier. Once the effect is over, frozen targets are set back to MOVING and dropped.
	 * Targets that pass the filter must be Characters because of the cast.
	 */
	public void freezAllRef() {
		if(!massAttackRefVect.isEmpty()) {
			for (int k = 0; k < massAttackRefVect.size(); k++) {
				if(isOtherThanFlyCharecterToFreez((RangeLockable) massAttackRefVect.elementAt(k))) {
					Characters r1 = (Characters) massAttackRefVect.elementAt(k);
					if((r1.getCharacterState() != Characters.FREEZED) && !bombFreezerThrownEffect.isEffectOver()) {
						r1.setRefLockedBy(this);
						r1.setCharacterState(FREEZED);
					} else if(((Characters) r1).getCharacterState() == FREEZED && bombFreezerThrownEffect.isEffectOver()) {

						r1.setCharacterState(MOVING);
						massAttackRefVect.removeElement(r1);

					}
				}
			}
		}
	}

	public boolean isOtherThanFlyCharecterToFreez(RangeLockable r1) {
		return false;
	}

	/**
	 * Compares the pause counter with freezerStandingTime. It is used both as the pause-exit test
	 * and as the gate for target search.
	 */
	public boolean isFreezerStandBetweenTimeFinished() {
		if(freezerStandingCounter >= freezerStandingTime) {
			return true;
		}
		return false;
	}

	public void paintFreezerBetnStandEffect(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, this._x, this._y, width, height, paint, 0);
	}

	public void paintBombFreezEffect(Canvas g, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, g, this._x, this._y, width, height, paint, 0);
	}

	@Override
	public void initWepon() {
		isAttacking = false;
	}

	@Override
	public void paintHelthBar(Canvas g, Paint paint) {
		if(characterHelth > 0) {
			long width = (Constant.CHARACTER_HELTH_BAR_WIDTH * characterHelth << 14);
			width = width / this.getLifeAtGeneratn();
		}
	}

	public void setArcherIsInAngle() {

	}

	public boolean archerAttackFlyCondi(int x, int y, int range, RangeLockable r) {
		return false;
	}

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

	@Override
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	@Override
	public Effect getArrowEffect() {
		return null;
	}

	@Override
	public int getAttackOrStandDir() {
		return 0;
	}

	@Override
	public int getCollisionRectId() {
		return -1;
	}

	@Override
	public int getGenerationFps() {
		return 0;
	}

	@Override
	public void initBaseY(int y) {
	}

	@Override
	public void initHeroStandingAnim() {
	}

	@Override
	public void initOtherAfterCharInit() {
	}

	@Override
	public void initOtherRelativeToXY() {
	}

	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}

	public boolean isHeroLifeOver() {
		return false;
	}

	public boolean isHeroWin() {
		return false;
	}

	@Override
	public boolean isIsFreezedByFreezer() {
		return false;
	}

	@Override
	public void setIsFreezedByFreezer(boolean isFreezed) {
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
	public int getStunVelo() {
		return -1;
	}

	@Override
	public int[] getCollisionRectOfStunThrowPosition() {
		return null;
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
	public Point getBomberStartCollisionRect() {
		return null;
	}

	@Override
	public int[] getCollisionRectOfRockThrowPosition() {
		return null;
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
	public int[] getCollisionRectOfFireBallThrowPosition() {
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
	public int getBombFreezFlyEffectId() {
		return -1;
	}

	@Override
	public int getBombFlyStartRectId() {
		return -1;
	}

	@Override
	public void paintAttackingRangeShowing(Canvas g, Paint paint) {

	}

	public boolean pointerDragged(int x, int y) {
		return false;
	}

	public boolean pointerPressed(int x, int y) {
		return false;
	}

	public boolean pointerReleased(int x, int y) {
		return false;
	}

	@Override
	public boolean isEndedCharacter() {
		if(!isHealing && characterHelth <= 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean decLifeFlag, RangeLockable r) {
		if((r instanceof EnemyBase)) {
			return false;
		}
		return true;
	}

	@Override
	public void reInitAnimAtStateChange(int characterState) {
		switch (characterState) {
			case Characters.STEADY:
				isMovedByLine = false;
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterStandingAnimID);
				break;
			case Characters.MOVING:
				loopAlliesSoundStopAtRelease();
				characterAnim.reInit(characterWalkingAnimID);
				break;
			case Characters.ATTACKING:
				resetIsSoundPlayed();
				if(isOfType()) {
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
			case Characters.DIE:
				loopAlliesSoundStopAtRelease();
				SoundController.playHeroDieSound();
				characterAnim.reInit(characterDieAnimID);
				killOrHealEffectId = Constant.ALLICES_DIE_EFFECT_ID;
				try {
					killOrHealEffect = Constant.ENEMY_DIE_EFFECTGP.createEffect(killOrHealEffectId);
					killOrHealEffect.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case Characters.FREEZ_STAND_BTWN_ATTACK:
				freezerStandingCounter = 0;
				characterAnim.reInit(characterStandingAnimID);
				break;

		}
	}

	@Override
	public boolean checkIsHealing() {
		if(isHealing) {
			return true;
		}
		return false;
	}

	/**
	 * Zeroed by initAtRevive and otherwise changed only through sethCount.
	 */
	public int gethCount() {
		return hCount;
	}

	public void sethCount(int hCount) {
		this.hCount = hCount;
	}

}
