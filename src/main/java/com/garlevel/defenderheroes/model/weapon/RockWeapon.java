/*
 * A thrown rock that travels in a straight line from its thrower to a destination and damages the
 * first enemy or enemy building it overlaps. The constructor offsets the start point by
 * weaponCordinates and builds a LineWalker path. Each frame updateWeapon steps the path, advances
 * the rock effect and records range, the horizontal distance from thrower to rock. The damage
 * check then uses that range through checkInRockRange to find a hit. Once
 * isCollideAndEndProjectile is set, movement and drawing stop.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class RockWeapon extends Weapons {

	private int theta;
	private LineWalker path;
	/**
	 * Set on the first hit or when the path is over. Once true, updateWeapon and paintWeapon do
	 * nothing, and the damage check returns true at once.
	 */
	private boolean isCollideAndEndProjectile;
	private Effect rockEffect;
	private int mainX, mainY;
	/**
	 * Thrower X minus rock X, refreshed on each moving frame while a thrower exists; it bounds the
	 * swept span [throwerX - range, throwerX].
	 */
	private int range;
	private int layeringY;
	private int laneIndex;


	public RockWeapon(int initialX, int initialY, int destinationX, int destinationY, int accuracy, int theta, final Effect rockEffect, int navY, int laneIndex, int[] weaponCordinates) {
		
		this.theta = theta; // rotation amount
		this.rockEffect = rockEffect;
		this.mainY = initialY;
		this.mainX = initialX;
		// The start point is the thrower position plus weaponCordinates: thrower X 100 with offset
		// 20 starts the rock at 120. mainX and mainY keep the thrower position without the offset.
		this.initialX    = (initialX + weaponCordinates[0]);
		this.initialY    = (this.mainY + weaponCordinates[1]);
		this.path = new LineWalker();
		this.path.init(this.initialX, this.initialY  , destinationX, destinationY, 14 );
		this.isCollideAndEndProjectile = false;	
		this.laneIndex = laneIndex;
	}

	@Override
	public void updateWeapon(Vector enemyRefVect, Vector enemyBuildingRefVect) {
		// Computed once, on the first update, from the start Y and half the thrower's height, so
		// the first update needs a thrower.
		if (layeringY == 0)
			layeringY = initialY + (weaponThrownByRef.getObjHeight() >> 1) + 1;
		if (isCollideAndEndProjectile == false) {
			path.update(CharactersPowersValuesManager.MONKEY_ROCK_THROW_SPEED);
			currentX = path.getX();
			currentY = path.getY();
			rockEffect.updateEffect(true);
			// A thrower at X 300 and a rock at 220 give range 80.
			if (weaponThrownByRef != null)
				range = weaponThrownByRef.getObjX() - currentX;
		}
	}

	@Override
	public void paintWeapon(final Canvas canvas, final Paint paint) {
		if (!isCollideAndEndProjectile) {
			DrawingFactory.drawBombEffect(rockEffect, canvas, currentX, currentY, true, false, paint, 0); 
		}
	}

	@Override
	public int getObjectPositionY() {
		// Reports the thrower's start Y plus one, not the moving rock's currentY.
		return mainY +  1;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);

	}

	/**
	 * True when the target span [x, x + width] overlaps the swept span [throwerX - range,
	 * throwerX]; w is not read. With range 80 and the thrower at 300 the span is [220, 300]: a
	 * target at 250 with width 30 overlaps, one at 310 with width 20 does not. With a negative
	 * range only the last two tests, an endpoint inside the target, can match. Without a thrower
	 * it returns false.
	 */
	public boolean checkInRockRange(int x, int w, int width) {
		if (weaponThrownByRef != null) {
			// ====for hero
			if ((((x + width) >= (weaponThrownByRef.getObjX() - range) && (x + width) <= (weaponThrownByRef.getObjX())) || (x >= (weaponThrownByRef.getObjX()
					- range) && x <= (weaponThrownByRef.getObjX()))) || (((weaponThrownByRef.getObjX() - range) >= x && (weaponThrownByRef.getObjX()
					- range) <= (x + width)) || ((weaponThrownByRef.getObjX()) >= x && (weaponThrownByRef.getObjX()) <= (x + width)))) {

				return true;

			}
		}
		return false;
	}

	public boolean checkAndSetIsRemoving() {
		if (weaponThrownByRef == null
				|| !(weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero)
				|| !weaponThrownByRef.checkIsHealing()) {
			return true;
		}
		return false;
	}

	/**
	 * Non-Character objects always pass; Characters must have a lane whose index equals laneIndex.
	 */
	public boolean checkCharacterInSameLane(RangeLockable locable) {
		if (!(locable instanceof Characters)) {
			return true;
		}
		if (laneIndex == ((Characters) locable).getCharacterLane().getLaneIndex()) {
			return true;
		}
		return false;

	}

	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector enemyRefVect, Vector enemyBuildingRefVect) {
		if (weaponThrownByRef != null && weaponThrownByRef.getHelth() <= 0) {
			if (checkAndSetIsRemoving()) {
				weaponThrownByRef = null;
			}
		}
		// Damage is checked only while the thrower exists and is attacking. Enemies are tested
		// first, then buildings, and the first hit returns true.
		if (checkDamageAndIsBombThrowingNoDamage() && !isCollideAndEndProjectile) {
			// checking with enemy
			if (!(enemyRefVect == null || enemyRefVect.isEmpty())) {
				if (weaponThrownByRef != null && weaponThrownByRef.isIsAttacking()) {
					for (int i = 0; i < enemyRefVect.size(); i++) {
						RangeLockable atackObj =(RangeLockable) enemyRefVect.elementAt(i);

						// Dead enemies, enemies in other lanes or outside the swept span, and
						// those failing the defender test are skipped, so the rock flies on.
						if (atackObj.getHelth() <= 0) {
						} else {
							if (checkCharacterInSameLane(atackObj)) {// for checking lane
								if (checkInRockRange(atackObj.getObjX(), atackObj.getObjWidth(), atackObj.getCollideCheckWidth())) {
									if (enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(atackObj)) {
										isCollideAndEndProjectile = true;
										playSound();
										if (isDefenderLockedByEnemy(atackObj)) {
											reduceDefenderHelth(atackObj);
										} else {
											long characterHelth = atackObj.getHelth() - damagedBy;
											atackObj.setHelth(characterHelth);
								             
										}
										if (atackObj.isBloodSmallEffectFinished() && atackObj instanceof Characters) {
											atackObj.setBloodSmallEffect(bloodSmallEffect);
										}
										
										playHeroDamageSound(atackObj);
										isremoving = true;
										return true;
									}
								}
							}
						}
					}
				}
			}

			// checking with enemy building
			if (!(enemyBuildingRefVect == null || enemyBuildingRefVect.isEmpty())) {
				if (weaponThrownByRef != null && weaponThrownByRef.isIsAttacking()) {
					for (int i = 0; i < enemyBuildingRefVect.size(); i++) {
						RangeLockable atackObj = (RangeLockable) enemyBuildingRefVect.elementAt(i);
						// Buildings skip the health, lane and defender tests and always take plain
						// damagedBy subtraction.
						if (checkInRockRange(atackObj.getObjX(), atackObj.getObjWidth(), atackObj.getCollideCheckWidth())) {

							isCollideAndEndProjectile = true;

							playSound();
							long characterHelth = atackObj.getHelth()	- damagedBy;
							atackObj.setHelth(characterHelth);
							
							if (atackObj.isBloodSmallEffectFinished() && atackObj instanceof Characters) {
								atackObj.setBloodSmallEffect(bloodSmallEffect);
							}
							
							playHeroDamageSound(atackObj);
							
							isremoving = true;
							return true;
						}
					}
				}
			}
			// With no hit this frame the rock ends only once the path is exhausted; otherwise
			// false keeps it flying.
			if (!isCollideAndEndProjectile) {
				if (path.isOver()) {
					isCollideAndEndProjectile = true;
					isremoving = true;
					return true;
					
				}
			}
			return false;
		} else {
			if (weaponThrownByRef != null) {
				isremoving = true;
			}
			return true;
		}
	}


	public void playHeroDamageSound(RangeLockable locable) {
		if (locable instanceof Hero) {
			boolean is25PerActiv = checkHeroHelthReduced((Hero) locable);
			SoundController.playHeroDamageSound(is25PerActiv);
		}
		if (locable instanceof BuildingTowerBase) {

		}
	}

	public boolean checkHeroHelthReduced(Hero hero) {
		if (hero.isHeroHelth25Percent()) {
			return true;
		}
		return false;
	}
	private void playSound() {
		SoundController.playRockHitEnemySound();
	}
	
	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;
	}
}
