/*
 * A weapon that strikes every object in its attackObjRefVect list at once. updateWeapon tracks the
 * wielder's Y, which getObjectPositionY returns, and paint draws nothing. On the damage check,
 * each listed target that passes the engine listener's defender test loses damagedBy. Then the
 * wielder's attacking flag is cleared and isremoving is set. Unlike the single-target swing, the
 * wielder's isIsAttacking flag is not consulted before hitting.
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

public class MassWeaponForTree extends Weapons {

	public MassWeaponForTree(GTantra weaponGTantra) {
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

	public boolean checkAndSetIsRemoving() {
		if (weaponThrownByRef == null
				|| !(weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero)
				|| !weaponThrownByRef.checkIsHealing()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector enemyRefVect,
			Vector enemyBuildingRefVect) {
		// A dead wielder is dropped unless it is a healing soldier or hero.
		if (weaponThrownByRef != null && weaponThrownByRef.getHelth() <= 0) {
			if (checkAndSetIsRemoving()) {
				weaponThrownByRef = null;
			}
		}
		if (checkDamageAndIsBombThrowingNoDamage()) {
			// A null or empty target list returns false, leaving the weapon alive until targets
			// are assigned.
			if (attackObjRefVect != null && !attackObjRefVect.isEmpty()) {

				if (weaponThrownByRef != null) {
					// Each target is hit once per call: three listed enemies with damagedBy 10
					// each lose 10, unless they fail the defender test.
					for (int i = 0; i < attackObjRefVect.size(); i++) {
						RangeLockable atackObj = (RangeLockable) attackObjRefVect
								.elementAt(i);
						if (enginListener
								.isDefenderHeroPresentAndDefendingHeroOrPlayer(atackObj)) {

							// Targets locked by an enemy take damage through the base class's
							// reduceDefenderHelth instead of plain subtraction.
							if (isDefenderLockedByEnemy(atackObj)) {
								reduceDefenderHelth(atackObj);
							} else {
								long actualHelth = (atackObj.getHelth() - damagedBy);
								atackObj.setHelth(actualHelth);
							}
							// The blood effect restarts only after the previous one finished, and
							// only on Characters.
							if (atackObj.isBloodSmallEffectFinished() && atackObj instanceof Characters) {
								atackObj.setBloodSmallEffect(bloodSmallEffect);
							}
							
							playHeroDamageSound(atackObj);
						}
					}
					weaponThrownByRef.setIsAttacking(false);
					isremoving = true;
					return true;

				} else {
					// With no wielder checkAndSetIsRemoving returns true, so the weapon ends.
					if (checkAndSetIsRemoving()) {
						isremoving = true;
					}
					return true;
				}

			} else {
				return false;
			}

		} else {
			if (weaponThrownByRef != null) {
				weaponThrownByRef.setIsAttacking(false);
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

	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;
	}

}
