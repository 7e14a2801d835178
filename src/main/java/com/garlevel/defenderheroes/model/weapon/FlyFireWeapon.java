/*
 * A projectile that flies along a parabolic arc from its start point toward a target point. Each
 * update advances the arc and then tests its collision box against every object in the attack
 * list. On a hit it stops moving and remembers the object struck.
 * damageObjAndCheckRemovingCondition reads that hit flag and target on its next call: it applies
 * damage if the target still has health, spawns a FlyCollideEffect through the effect listener,
 * clears the thrower's attacking flag and marks the weapon for removal. A projectile that reaches
 * the target's Y without hitting anything spawns the same impact effect at its own position.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.ParabolicPath;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class FlyFireWeapon extends Weapons {
	private int theta;
	private int speed;
	private boolean isArrowCollide = false;
	private int laneIndex;
	private ParabolicPath path;
	private EffectLayer effectLayer;
	private Effect effect;
	/**
	 * Offset box taken from the effect group by id; its x and y are added to the current position
	 * when testing hits.
	 */
	private EShape collisionRect;
	private int arrowFrameId;
	/**
	 * Position before the latest path step, kept alongside the current one.
	 */
	private int prevX;
	private int prevY;

	public FlyFireWeapon(int initialX, int initialY, int finalX, int finalY, int speed, Effect fireEffect, EffectGroup effectGroup, int cRectId, int laneIndex) {

		this.initialX = initialX;
		this.initialY = initialY;

		this.finalX = finalX;
		this.finalY = finalY;

		this.speed = speed;

		theta = Util.getSlope(this.initialX, this.initialY, this.finalX, this.finalY);

		path = new ParabolicPath();
		// Sets up the arc between start and target with the shared parabola height constant.
		path.ballInit(this.initialX, this.initialY, this.finalX, this.finalY, Constant.FLY_THROW_PARABOLA_HIGHT, 0);

		currentX = this.initialX;
		currentY = this.initialY;
		prevX = currentX;
		prevY = currentY;
		effect = fireEffect;
		// Only the first layer of the fire effect is drawn.
		effectLayer = (EffectLayer) effect.getEffectLayers().elementAt(0);

		collisionRect = EffectUtil.findShape(effectGroup, cRectId);
		this.laneIndex = laneIndex;
	}

	@Override
	public void updateWeapon(Vector attackList, Vector otherAttackList) {
		if (!isArrowCollide) {
			// Canvas Y grows downward, so the arc stops advancing once the projectile has come
			// down to the target's Y, but hits are still tested every frame until one occurs.
			if (currentY < finalY) {
				path.update(speed);
				// The old position must be saved before currentX and currentY are overwritten.
				prevX = currentX;
				prevY = currentY;
				currentX = path.getX();
				currentY = path.getY();
			}
			checkCollision(attackList);
		}
	}
	
	public void checkCollision(Vector attackList){
		for (int i = 0; i < attackList.size(); i++) {
			RangeLockable rangeLockable = (RangeLockable) attackList.elementAt(i);
			// Target boxes treat objX as the horizontal centre and objY as the bottom edge: an
			// object at (100, 200) sized 40x60 spans x 80..120 and y 140..200.
			if (Util.isRectCollision(currentX + collisionRect.getX(), currentY + collisionRect.getY(),
					collisionRect.getWidth(), collisionRect.getHeight(),
					rangeLockable.getObjX() - (rangeLockable.getObjWidth() >> 1), rangeLockable.getObjY() - rangeLockable.getObjHeight(), rangeLockable.getObjWidth(), rangeLockable.getObjHeight())) {
				attackObjRef = rangeLockable;
				isArrowCollide = true;
				// Only the first colliding object in list order is taken.
				break;
			}
		}
	}

	@Override
	public void paintWeapon(Canvas canvas, Paint paint) {
		paintWeaponByEffectLayer(canvas, paint);

	}
	
	public void paintByGt(Canvas canvas, Paint paint){
		DrawingFactory.drawWeapon(weaponGt, arrowFrameId, canvas, (int) currentX, (int) currentY, weaponGt.getFrameWidth(arrowFrameId), weaponGt.getFrameHeight(arrowFrameId), paint);
	}
	
	public void paintWeaponByEffectLayer(Canvas canvas, Paint paint){
		int theta = 360 - Math.abs(Util.getSlope(currentX, currentY, prevX, prevY) - 360);
		DrawingFactory.drawWeapon(effect, effectLayer, canvas, (int) currentX, (int) currentY, 0, 0, 0, paint, 0);
	}

	@Override
	public int getObjectPositionY() {
		return (int) (currentY);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);
	}

	/**
	 * Returns false only when the thrower is a soldier or hero that is healing; the damage check
	 * calls it to decide whether a dead thrower's reference is dropped.
	 */
	public boolean checkAndSetIsRemoving(){
		if (weaponThrownByRef == null) {
			return true;
		}
		if (weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) {
			if (weaponThrownByRef.checkIsHealing()) {
				return false;
			} else {
				return true;
			}
		}
		return true;
	}
	
	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector attackObjList, Vector otherAttackObjList) {

		if (weaponThrownByRef != null) {
			// A thrower at zero health is released unless it is healing, so the later
			// setIsAttacking calls skip it.
			if (weaponThrownByRef.getHelth() <= 0 && checkAndSetIsRemoving()) {
				weaponThrownByRef = null;
			}
		}

		if (attackObjRef != null && isArrowCollide) {
			if (attackObjRef.getHelth() > 0) {

				// Damage lands only when the sword-power check fails and the engine listener
				// accepts the target; the impact effect and removal below happen either way.
				if (!checkIsSwordPowerUsing(attackObjRef, weaponThrownByRef)) {
					if (enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(attackObjRef)) {
						if (isDefenderLockedByEnemy(attackObjRef)) {
							reduceDefenderHelth(attackObjRef);
						} else {
							// damagedBy is subtracted with no clamp, so health can go below zero.
							attackObjRef.setHelth(attackObjRef.getHelth() - damagedBy);
						}
						if(attackObjRef.isBloodSmallEffectFinished() && attackObjRef instanceof Characters){
							attackObjRef.setBloodSmallEffect(bloodSmallEffect);
						}
						playHeroDamageSound(attackObjRef);
					}
				}
				if (weaponThrownByRef != null) {
					weaponThrownByRef.setIsAttacking(false);
				}
				OnEarthEffect flyCollideEffect = new FlyCollideEffect();
				// Impact effect sits just below the target's feet (objY + 1), and half the
				// target's height is passed along with it.
				flyCollideEffect.initEffect(Constant.HERO_EFFECTS_GROUP, attackObjRef.getObjX(), attackObjRef.getObjY() + 1, 0, null, attackObjRef.getObjHeight() >> 1, laneIndex, 0, enginListener);
				bombFreezerThrownEffectListener.addIntoEffectVect(flyCollideEffect);
				isremoving = true;
				return true;
			} else {
				if (weaponThrownByRef != null) {
					weaponThrownByRef.setIsAttacking(false);
				}
				OnEarthEffect flyCollideEffect = new FlyCollideEffect();
				flyCollideEffect.initEffect(Constant.HERO_EFFECTS_GROUP, attackObjRef.getObjX(), attackObjRef.getObjY() - (attackObjRef.getObjHeight() >> 1) + 1, 0, null, 0, laneIndex, 0, enginListener);
				bombFreezerThrownEffectListener.addIntoEffectVect(flyCollideEffect);
				attackObjRef = null;
				isremoving = true;
				return true;

			}
		} else if (currentY >= finalY && !isArrowCollide) {
			if (weaponThrownByRef != null) {
				weaponThrownByRef.setIsAttacking(false);
			}
			OnEarthEffect flyCollideEffect = new FlyCollideEffect();
			flyCollideEffect.initEffect(Constant.HERO_EFFECTS_GROUP, currentX, currentY + 1, 0, null, 0, laneIndex, 0, enginListener);
			bombFreezerThrownEffectListener.addIntoEffectVect(flyCollideEffect);
			attackObjRef = null;
			isremoving = true;
			return true;
		}

		// False keeps the projectile alive for another frame.
		return false;
	}

	/**
	 * Heroes get the damage sound in the variant chosen by the 25% health check; tower bases get
	 * the monkey enemy sound.
	 */
	public void playHeroDamageSound(RangeLockable lockable) {

		if (lockable instanceof Hero) {
			boolean checkHeroHelthReduced = checkHeroHelthReduced((Hero) lockable);
			SoundController.playHeroDamageSound(checkHeroHelthReduced);
		}

		if (lockable instanceof BuildingTowerBase) {
			SoundController.playMonkeyEnemySound();
		}

	}

	public boolean checkHeroHelthReduced(Hero attackObjRef) {
		if (attackObjRef.isHeroHelth25Percent()) {
			return true;
		}
		return false;
	}
}
