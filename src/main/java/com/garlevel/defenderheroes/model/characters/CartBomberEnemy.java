/*
 * An enemy cart rolls along its lane, stops at targets in range and throws bombs in a loop. A
 * mass-attack boss type collects every character or building in range; other types lock onto one.
 * update() first looks for targets, then runs the logic for characterState, and paint() draws the
 * body for the same state codes. reInitAnimAtStateChange runs each state's entry actions. The
 * stand counter links the attack loop: it is zeroed when an attack animation ends, counts up while
 * the between-attack animation plays, and its limit decides whether the pause repeats or the next
 * attack starts.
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
import com.garlevel.util.SoundManager;

import java.util.Vector;

public class CartBomberEnemy extends EnemySoldiers {

	private int bombFreezFlyEffectId = CharactersPowersValuesManager.CART_BOMBER_ENEMY_BOMB_EFFECT_ID;
	private int bombFlyStartRectId = CharactersPowersValuesManager.CART_BOMBER_ENEMY_HEIGHT_RECT_ID;
	private int bomberFlyVelo = CharactersPowersValuesManager.CART_BOMB_UPDATE_VELOCITY;
	/**
	 * Launch angle returned by getBombTheta. Unlike the other bomb values it is a fixed literal
	 * rather than a CharactersPowersValuesManager constant.
	 */
	private int bombTheta = 170;

	/**
	 * Set back to null by updatetBombEffect once the effect reports over, and by
	 * initAtReviveOther.
	 */
	private OnEarthEffect bombFreezerThrownEffect;
	private int isBombFreezerThrownEffectX;
	private int isBombFreezerThrownEffectY;

	/**
	 * Frames counted in the between-attack animation since the last attack animation ended.
	 * checkStandBetweenAttackCondi compares it against standBetweenAttackFps to choose the next
	 * animation.
	 */
	private int standBetweenAttackCounter;
	private int standBetweenAttackFps;

	public CartBomberEnemy() {
		super();
		isSpawnBySpawner = false;
		// The pause length between throws reuses the goblin leader's attack frame count.
		standBetweenAttackFps = LevelConstant.GOBLIN_LEADER_ATTACK_FPS;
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
	public int getBombFreezFlyEffectId() {
		return bombFreezFlyEffectId;
	}

	@Override
	public int getBombFlyStartRectId() {
		return bombFlyStartRectId;
	}

	@Override
	public int getBombTheta() {
		return bombTheta;

	}

	@Override
	public int getBomberFlyVelo() {
		return bomberFlyVelo;
	}

	@Override
	public boolean arrowDrawnByLayer() {
		return true;
	}

	/**
	 * Returns true whatever the arguments, so in this class only range, lane, health and ended
	 * checks decide targeting.
	 */
	@Override
	public boolean checkCondiBeforeCheckAttackRange(boolean checkStandFlag,
			RangeLockable attackingOn) {
		return true;
	}

	@Override
	public EffectLayer getArrowEffectLayer() {
		return null;
	}

	@Override
	public boolean isStopForFly(RangeLockable attackingOn, Vector vactors) {
		return false;
	}

	@Override
	public Effect getArrowEffect() {
		return null;
	}

	@Override
	public void initBaseY(int baseY) {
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
	public int getRockTheta() {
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

	/**
	 * Has characterGT fill a four-int buffer with collision rect bombFlyStartRectId (index
	 * argument 0). Returns the first two entries as the bomb's launch Point.
	 */
	@Override
	public Point getBomberStartCollisionRect() {
		int[] rectP01 = new int[4];
		characterGT.getCollisionRect(bombFlyStartRectId, rectP01, 0);
		return new Point(rectP01[0], rectP01[1]);

	}

	@Override
	public int getArcherThrowY() {
		return -1;
	}

	@Override
	public int getCollisionRectId() {
		return -1;
	}

	@Override
	public int getCollideCheckWidth() {
		return collideCheckWidth;
	}

	@Override
	public int getMonkeyRockEffectId() {
		return -1;
	}
	
	@Override
	public int getStunEffectId() {
		return -1;
	}

	/**
	 * True while the counter is still below the limit. For example, with a limit of 30 it stays
	 * true for counter values 0 through 29.
	 */
	private boolean checkStandBetweenAttackCondi() {
		if (standBetweenAttackCounter < standBetweenAttackFps) {
			return true;
		}
		return false;
	}

	private void resetStandBetweenAttackCounter() {
		standBetweenAttackCounter = 0;
	}

	/**
	 * Counts only while the between-attack animation is showing and only up to the limit, so the
	 * counter stops at standBetweenAttackFps instead of growing further.
	 */
	private void updateStandBetweenAttackCondi() {
		if (characterAnim.getAnimId() == CharactersPowersValuesManager.CART_BOMB_ENEMY_ATTACK_BET_ANIM_ID) {
			if (checkStandBetweenAttackCondi()) {
				standBetweenAttackCounter++;
			}
		}
	}

	/**
	 * On revive, clears the bomb effect and its coordinates so values from the previous life don't
	 * carry over.
	 */
	@Override
	public void initAtReviveOther() {
		bombFreezerThrownEffect = null;
		isBombFreezerThrownEffectX = 0;
		isBombFreezerThrownEffectY = 0;
	}

	/**
	 * State 19 is the spawn state: update runs updateCharacterAtSpawn and paint runs
	 * paintCharacterAtSpawn for it.
	 */
	@Override
	public void setOtherStateThanMove() {
		setCharacterState(19);
	}

	/**
	 * Draws a frozen character. If it froze while attacking (previous state 3), an effect-based
	 * character draws its effect and an animation-based one draws its animation. From any other
	 * previous state, the animation is drawn when present.
	 */
	private void paintCharacterFreezed(Canvas canvas, Paint paint) {
		if (prevCharacterState == 3) {
			if (isOfType() && charEffect != null) {
				DrawingFactory
						.drawCharacterEffect(charEffect, canvas, _x, _y,
								width, height, false, false, paint, 0);
			} else if (!isOfType() && characterAnim != null) {
				DrawingFactory.drawCharacter(characterAnim, characterGT,
						canvas, _x, _y, width, height, paint, 0);
			}
		} else if (characterAnim != null) {
			DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x,
					_y, width, height, paint, 0);
		}

	}

	/**
	 * Drops the bomb effect once it is over, but only while a bomb throw is in progress and the
	 * character is effect-based.
	 */
	public void updatetBombEffect() {
		if ((checkIsCharacterThrowingBomb() && isOfType())) {
			if (bombFreezerThrownEffect != null) {
				if (bombFreezerThrownEffect.isEffectOver()) {
					bombFreezerThrownEffect = null;
				}
			}
		}
	}

	/**
	 * Ground-level effects (stun rings, shadow) go first, then the body for the current state,
	 * then health bar and overlays on top. States without a case draw no body.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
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
		case 10:
			paintKillEffectByCurrent(canvas, paint);
			break;
		case 11:
			paintKillByRunningFire(canvas, paint);
			break;
		case 5:
			paintCharacterAtDie(canvas, paint);
			break;
		case 19:
			paintCharacterAtSpawn(canvas, paint);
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
		paintStunnByStunnerEffect(canvas, paint);
		paintStunnByTowerEffect(canvas, paint);

	}

	/**
	 * Adds every same-lane, unended character in range and every qualifying building to
	 * massAttackRefVect. Entries already present are skipped so repeated frames don't duplicate
	 * them. The player base counts when this enemy is inside its gate polygon, not by x range.
	 * Returns false in every case; the attack starts through checkAndStateAttackStand once the
	 * list is non-empty.
	 */
	private boolean checkIsInAttackRangeMass(Vector characterVect,
			Vector buildingVect, boolean isPauseActive) {
		if (!characterVect.isEmpty()) {
			for (int i = 0; i < characterVect.size(); i++) {
				Characters characters = (Characters) characterVect.elementAt(i);
				if (characterLane.getLaneIndex() == characters
						.getCharacterLane().getLaneIndex()
						&& checkCondiBeforeCheckAttackRange(isPauseActive,
								characters)
						&& !characters.isEnded()
						&& !massAttackRefVect.contains(characters)) {

					if (checkRangeInOneDirection(characters.getX(),
							characters.getWidth(),
							characters.getCollideCheckWidth())) {
						massAttackRefVect.addElement(characters);

					}
				}

			}
		}

		if (!buildingVect.isEmpty()) {
			for (int i = 0; i < buildingVect.size(); i++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingVect
						.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(isPauseActive,
						buildingTowerBase)
						&& !buildingTowerBase.isEnded()
						&& !massAttackRefVect.contains(buildingTowerBase)) {

					if (buildingTowerBase instanceof PlayerBase) {
						if (((PlayerBase) buildingTowerBase)
								.checkIsInPolyAreaOfGate(this)) {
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

		if (!massAttackRefVect.isEmpty()) {
			initWepon();
			checkAndStateAttackStand();
		}
		return false;

	}

	/**
	 * Searches only while no target is locked. It locks attackOnRef onto the first same-lane
	 * character in range, skipping those for which checkStandByFly is true; failing that, the
	 * first building in range, with the player base matched by its gate polygon. It then starts
	 * the attack and returns true; otherwise returns false.
	 */
	private boolean checkIsInAttackRangeSingle(Vector characterVect,
			Vector buildingVect, boolean isPauseActive) {
		if (attackOnRef == null && !characterVect.isEmpty()) {
			for (int i = 0; i < characterVect.size(); i++) {
				Characters characters = (Characters) characterVect.elementAt(i);
				if (characterLane.getLaneIndex() == characters
						.getCharacterLane().getLaneIndex()
						&& checkCondiBeforeCheckAttackRange(isPauseActive,
								characters) && !characters.isEnded()) {

					if (checkRangeInOneDirection(characters.getX(),
							characters.getWidth(),
							characters.getCollideCheckWidth())) {
						if (checkStandByFly(characters)) {

						} else {
							attackOnRef = characters;
							initWepon();
							checkAndStateAttackStand();
							return true;
						}
					}

				}

			}
		}

		if (attackOnRef == null && !buildingVect.isEmpty()) {
			for (int i = 0; i < buildingVect.size(); i++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingVect
						.elementAt(i);

				if (checkCondiBeforeCheckAttackRange(isPauseActive,
						buildingTowerBase) && !buildingTowerBase.isEnded()) {
					if (buildingTowerBase instanceof PlayerBase) {
						if (((PlayerBase) buildingTowerBase)
								.checkIsInPolyAreaOfGate(this)) {
							attackOnRef = buildingTowerBase;
							initWepon();
							checkAndStateAttackStand();
							return true;
						}

					} else {
						if (checkRangeInOneDirection(buildingTowerBase.getX(),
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

	/**
	 * Target search is skipped while frozen by a freezer or in states 5, 10, 11, 12, 13 or 14. The
	 * per-state switch runs after the search, so a target found this frame is acted on at once.
	 * The stun, damage, blood and fire updates at the end run in every state, frozen or not.
	 */
	@Override
	public void update(boolean isPauseActive, Vector characterVect,
			Vector buildingVect, Vector weaponVect, Vector vactors) {

		if (isFreezedByFreezer == false) {
			if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()
					&& characterState != 11
					&& characterState != 10
					&& characterState != 5
					&& characterState != 12
					&& characterState != 14
					&& characterState != 13
			) {

				if (isOfMassAttackingBossType()) {
					checkIsInAttackRangeMass(characterVect, buildingVect,
							isPauseActive);
				} else {
					checkIsInAttackRangeSingle(characterVect, buildingVect,
							isPauseActive);
				}
			}
		}

		switch (characterState) {
		case 1:

			if (isFreezedByFreezer == false) {
				updateCharacterAtMoving();
				characterMoving(characterVect, buildingVect);
				playCartRunSoundByType();
			}

			break;
		case 2:
			if (isFreezedByFreezer == false) {
				updateCharacterAtSteade();
			}
			break;
		case 5:
			updateCharacterAtDie();
			break;
		case 19:
			updateCharacterAtSpawn();
			break;

		// The order matters. Advance the attack, spawn weapons on the hit frame, play the throw
		// sound and count stand frames. Choosing the next animation comes last, so the checks
		// before it see the frame that just played.
		case 3:
			if (isFreezedByFreezer == false) {
				updateCharacterAtAttacking();
				updatetBombEffect();
				if (isOfMassAttackingBossType()) {
					damagesMassRefCharacter(isPauseActive, weaponVect);

				} else {
					damagesRefCharacter(isPauseActive, weaponVect);
				}
				playEnemyAttackSoundByType();
				updateStandBetweenAttackCondi();

				resetAttackingAnimOrEffect();
			}
			break;
		case 13:
			// Frozen: returns to moving once the character that locked this one has no health left
			// and its bomb effect is over.
			if (RefLockedBy != null && RefLockedBy instanceof Characters) {
				Characters enemy = (Characters) RefLockedBy;
				if (enemy.getHelth() <= 0
						&& enemy.bombFreezerThrownEffect().isEffectOver()) {
					setCharacterState(1);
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

	@Override
	public boolean setSpecialStateAfterLineComplete(Vector character,
			Vector building) {
		return false;
	}

	/**
	 * The only case, char type 5, has an empty body, so this method does nothing for any type.
	 */
	public void loopAlliesSoundStopAtRelease()
	{
		switch(charType)
		{
		  case 5:
			   
			   break;
		}
	}
	/**
	 * True on the sound frame while isSoundPlayed is false. Effect-based characters match when the
	 * effect's time frame equals attackingSoundFrame; others match when the attack animation's
	 * current cycle equals it.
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

	/**
	 * isSoundPlayed is set before playing, so the throw sound plays once per cycle until
	 * resetIsSoundPlayed. Only char type 5 plays it.
	 */
	public void playEnemyAttackSoundByType() {
		if (checkSoundPlayingCondi()) {
			switch (charType) {
			case 5:
				isSoundPlayed = true;
				SoundController.playCartBomberThrowEnemySound();
				break;
			}

		}
	}

	public void playEnemyDieSoundDebendOnType() {
		SoundController.playEnemyDieSound();
	}

	/**
	 * Called on every moving frame; only char type 5 plays the cart run sound.
	 */
	public void playCartRunSoundByType() {
		switch (charType) {
		case 5:
			SoundController.playCartRunEnemySound();
			break;
		}
	}

	public void stopCartRunnSound() {
		// Stops sound id 53 only when the sound manager reports it playing. Attack, standing and
		// dying all call this on entry.
		if (SoundManager.getInstance().isPlaying(53)) {
			SoundController.soundStopController(53);
		}
	}

	/**
	 * Spawns one weapon per attack animation: only when the attack animation is on attackingFrame
	 * and checkAttacked is still false. checkAttacked then blocks more spawns until
	 * resetAttackingAnimOrEffect clears it.
	 */
	public void callAnimAttackCheck(Vector weaponVect) {

		if (characterAnim != null) {
			if (!checkAttacked
					&& characterAnim.getAnimId() == characterAttackingAnimID) {
				if (characterAnim.getAnimationCurrentCycle() == attackingFrame) {
					checkAttacked = true;
				} else {
					return;
				}
			} else {
				return;
			}
		} else {
			return;
		}

		isAttacking = true;
		weaponVect.addElement(generateWeapon());
	}

	public boolean checkHittingFrame() {
		if (charEffect != null) {
			if (charEffect.getTimeFrameId() == attackingFrame) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Effect-based counterpart of callAnimAttackCheck, keyed on the effect's time frame via
	 * checkHittingFrame.
	 */
	public void callEffectAttackCheck(Vector weaponVect) {
		if (charEffect != null) {
			if (!checkAttacked && checkHittingFrame()) {
				checkAttacked = true;
			} else {
				return;
			}
		} else {
			return;
		}

		isAttacking = true;
		weaponVect.addElement(generateWeapon());
	}

	/**
	 * Effect-based characters reset their effect, sound flag and hit flag when its time frame
	 * reaches the maximum. For animation-based ones, when an attack animation ends, the
	 * between-attack animation starts and the counter is zeroed. When the pause animation ends, it
	 * replays while the counter is under the limit, else the attack restarts. For example, with a
	 * limit of 30 the pause repeats until 30 frames are counted.
	 */
	public void resetAttackingAnimOrEffect() {

		if (isOfType()) {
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
				if (characterAnim.isAnimationOver()) {
					if (characterAnim.getAnimId() == characterAttackingAnimID) {
						resetIsSoundPlayed();
						characterAnim
								.reInit(CharactersPowersValuesManager.CART_BOMB_ENEMY_ATTACK_BET_ANIM_ID);
						checkAttacked = false;
						resetStandBetweenAttackCounter();
						return;
					} else
					{
						// wait in the between-attack animation until the stand counter runs out
						if(checkStandBetweenAttackCondi())
						{
							characterAnim.reInit(CharactersPowersValuesManager.CART_BOMB_ENEMY_ATTACK_BET_ANIM_ID);
						}else
						{
							characterAnim.reInit(characterAttackingAnimID);
						}
					}

					checkAttacked = false;
				}
			}
		}
	}

	/**
	 * While the target is alive, fire the attack check. Then release the target if it is dead,
	 * fails the gate, is out of range or is in another lane. With no target, wait for the current
	 * animation or effect to finish before returning to moving (state 1), so a started throw plays
	 * out.
	 */
	@Override
	public void damagesRefCharacter(boolean isPauseActive,
			Vector weaponVector) {

		if (attackOnRef != null) {
			if (checkCondiBeforeCheckAttackRange(isPauseActive, attackOnRef)) {
				if (attackOnRef.getHelth() > 0) {
					if (isOfType()) {
						callEffectAttackCheck(weaponVector);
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
				if (!checkCondiBeforeCheckAttackRange(isPauseActive,
						attackOnRef)) {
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
	 * Prunes dead, gated-out, out-of-range and off-lane targets, then runs one attack check for
	 * the group. An empty list waits for the animation or effect to finish, then returns to
	 * moving.
	 */
	public void damagesMassRefCharacter(boolean isPauseActive, Vector weaponVect) {
		if (!massAttackRefVect.isEmpty()) {

			for (int i = 0; i < massAttackRefVect.size(); i++) {
				RangeLockable lockable = (RangeLockable) massAttackRefVect
						.elementAt(i);
				if (checkCondiBeforeCheckAttackRange(isPauseActive, lockable)) {
					if (lockable.getHelth() <= 0) {
						massAttackRefVect.removeElement(lockable);
					}
				}
				if (!checkCondiBeforeCheckAttackRange(isPauseActive, lockable)) {
					massAttackRefVect.removeElement(lockable);
				}

				if (isOutOfRange(lockable)) {
					massAttackRefVect.removeElement(lockable);
				} else if (!checkCharacterInSameLane(lockable)) {
					massAttackRefVect.removeElement(lockable);
				}
			}

			if (isOfType()) {
				callEffectAttackCheck(weaponVect);
			} else {
				callAnimAttackCheck(weaponVect);
			}
		} else {
			if (checkAnimOrEffectOver()) {
				loopAlliesSoundStopAtRelease();
				setCharacterState(1);
			}
		}

	}

	/**
	 * Tests the lockable's getObjX and getObjWidth through checkRangeInOneDirection; a null
	 * lockable counts as in range.
	 */
	public boolean isOutOfRange(RangeLockable lockable) {
		if (lockable != null) {
			return !checkRangeInOneDirection(lockable.getObjX(),
					lockable.getObjWidth(), lockable.getCollideCheckWidth());
		}
		return false;
	}

	/**
	 * Entry actions for the new state. Attack (3) zeroes the counter, stops the cart sound, clears
	 * the hit and sound flags, then restarts the attack animation or builds a fresh effect.
	 * Freezing (13) drops every attack reference. Dying (5) plays the die sound and starts the
	 * death effect.
	 */
	@Override
	public void reInitAnimAtStateChange(int characterState) {
		switch (characterState) {

		case 13:
			loopAlliesSoundStopAtRelease();
			onFreezRemoveAllAttackRef();

			break;
		case 3:
			resetStandBetweenAttackCounter();
			stopCartRunnSound();
			checkAttacked = false;
			resetIsSoundPlayed();
			if (isOfType()) {
				// An exception from creating or resetting the effect is printed and does not stop
				// the state change.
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
		case 1:
			setLineAtNormalMove();
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterWalkingAnimID);
			break;

		case 2:
			stopCartRunnSound();
			isMovedByDefenderPowerCaller = false;
			loopAlliesSoundStopAtRelease();
			characterAnim.reInit(characterStandingAnimID);

			break;

		case 5:
			stopCartRunnSound();
			loopAlliesSoundStopAtRelease();
			playEnemyDieSoundDebendOnType();
			characterAnim.reInit(characterDieAnimID);
			setEnemyDieEffect();
			break;
		case 19:

			characterAnim.reInit(spawnAnimID);
			break;

		default:
			break;
		}
	}

	// true when the target span [charX, charX + collideCheckWidth] overlaps the attack range behind _x
	public boolean checkRangeInOneDirection(int charX, int charWidth,
			int collideCheckWidth) {

		// For example, with _x=200 and attackRange=50 the range is [150,200]. A target at
		// charX=120 with collideCheckWidth 40 spans [120,160] and passes the first test, since 160
		// lies in range. charX=210 spans [210,250] and fails all four tests.
		int charWidthCollideCheck = charX + collideCheckWidth;
		return (charWidthCollideCheck >= (_x - attackRange) && charWidthCollideCheck <= (_x))
				|| (charX >= (_x - attackRange) && charX <= _x)
				|| ((_x - attackRange) >= charX && (_x - attackRange) <= charWidthCollideCheck)
				|| (_x >= charX && _x <= charWidthCollideCheck);

	}

	/**
	 * Returns false for any input in this class.
	 */
	public boolean archerAttackFlyCondi(int charX, int charWidth,
			int collideCheckWidth, RangeLockable currentLockingObj) {
		return false;
	}
}
