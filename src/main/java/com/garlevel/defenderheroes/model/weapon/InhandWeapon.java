/*
 * A melee weapon that stays at its wielder's Y and hits one target, attackObjRef, once per swing.
 * updateWeapon copies the wielder's Y into currentY, which getObjectPositionY reports, and paint
 * draws nothing. The damage check reads the wielder, target and damagedBy held in the Weapons
 * base. It hits only while the wielder is attacking, then clears that flag and sets isremoving. A
 * true return means the weapon is finished; false means it is still waiting.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class InhandWeapon extends Weapons {




	public InhandWeapon(GTantra weaponGTantra) {
		this.weaponGt = weaponGTantra;
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.garlevel.defenderheroes.model.weapon.Weapons#updateWeapon(java.util.Vector
	 * , java.util.Vector)
	 */
	public void updateWeapon(Vector enemyRefVect, Vector enemyBuildingRefVect) {
		if (weaponThrownByRef != null) {
			currentY = weaponThrownByRef.getObjY();
		}
		

	}

	@Override
	public int getObjectPositionY() {
		return currentY;
	}

	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);
	}

	public void paintWeapon(Canvas canvas, Paint paint) {

	}

	/**
	 * Sets no state itself. It returns false only when the wielder is a PlayersSoldiers or Hero
	 * that is healing, and true in every other case, including a null wielder; callers act on the
	 * result.
	 */
	public boolean checkAndSetIsRemoving() {
		if (weaponThrownByRef == null
				|| !(weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero)
				|| !weaponThrownByRef.checkIsHealing()) {
			return true;
		}
		return false;
	}
	
	public boolean damageObjAndCheckRemovingCondition(Vector enemyRefVect,
			Vector enemyBuildingRefVect) {
		
		// A dead wielder is dropped unless it is a healing soldier or hero, so the null-wielder
		// branch below then ends the weapon.
		if (weaponThrownByRef != null && weaponThrownByRef.getHelth() <= 0) {
			if (checkAndSetIsRemoving()) {
				weaponThrownByRef = null;
			}
		}
		// With no target nothing happens and false is returned, so the weapon waits.
		if (attackObjRef != null) {
			if (attackObjRef.getHelth() <= 0) {
				if (weaponThrownByRef != null) {
					weaponThrownByRef.setIsAttacking(false);
				}
				attackObjRef = null;
				isremoving = true;
				return true;
			}

			// reducing character helth by it's sword
			if (weaponThrownByRef == null) {
				// With no wielder checkAndSetIsRemoving always returns true, so the weapon is
				// marked for removal here.
				if (checkAndSetIsRemoving()) {
					isremoving = true;
				}
				return true;
			} else {
				if (weaponThrownByRef.isIsAttacking()) {
					// only if sword power is not in use
					if (!checkIsSwordPowerUsing(attackObjRef, weaponThrownByRef)) {
						if (enginListener
								.isDefenderHeroPresentAndDefendingHeroOrPlayer(attackObjRef)) {

							if (isDefenderLockedByEnemy(attackObjRef)) {
								reduceDefenderHelth(attackObjRef);
							} else {
								// Plain subtraction: health 50 and damagedBy 20 leave 30; nothing
								// here clamps the result at zero.
								long actualHelth = (attackObjRef.getHelth() - damagedBy);
								attackObjRef.setHelth(actualHelth);
							}

							if (attackObjRef.isBloodSmallEffectFinished() && attackObjRef instanceof Characters) {
								attackObjRef.setBloodSmallEffect(bloodSmallEffect);
							}
							
							playHeroDamageSound(attackObjRef);
						}
					}
					// Reached whether or not damage was dealt, so each attack by the wielder gives
					// at most one hit before the weapon ends.
					weaponThrownByRef.setIsAttacking(false);
					isremoving = true;
					return true;
				} 
			}
		}
		return false;
	}

	/**
	 * Only a Hero target plays a sound, with isHeroHelth25Percent passed as its flag; other
	 * targets play nothing.
	 */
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
}
