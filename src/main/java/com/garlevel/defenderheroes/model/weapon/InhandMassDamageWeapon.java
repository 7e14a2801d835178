/*
 * A melee mass-damage weapon that draws nothing and follows its thrower's Y. When resolved, it
 * damages every object in the inherited attackObjRefVect that shares its lane; anything that is
 * not a character always counts. Damage is applied in one pass only while the thrower is flagged
 * as attacking, and that pass then clears the flag and marks the weapon for removal. If the
 * thrower is gone, or has died and is not a healing hero or soldier, the weapon is removed as soon
 * as targets exist.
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

public class InhandMassDamageWeapon extends Weapons {

	private int laneIndex;

	public InhandMassDamageWeapon(GTantra weaponGt, int laneIndex) {
		this.weaponGt = weaponGt;
		this.laneIndex = laneIndex;
	}

	@Override
	public void updateWeapon(Vector attacksList, Vector otherAttackList) {
		if(weaponThrownByRef!=null){
			// This way getObjectPositionY reports the thrower's current Y.
			currentY = weaponThrownByRef.getObjY();
		}
	}

	@Override
	public void paintWeapon(Canvas canvas, Paint paint) {

	}

	@Override
	public int getObjectPositionY() {
		return (int) (currentY);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);
	}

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
	public boolean damageObjAndCheckRemovingCondition(Vector attackObjectList, Vector otherAttackObjList) {

		if (weaponThrownByRef != null) {
			if (weaponThrownByRef.getHelth() <= 0 && checkAndSetIsRemoving()) {
				weaponThrownByRef = null;
			}
		}

		if (checkDamageAndIsBombThrowingNoDamage()) {
			if (attackObjRefVect != null && !attackObjRefVect.isEmpty()) {
				if (weaponThrownByRef == null) {
					if(checkAndSetIsRemoving()){
					isremoving = true;
					}
					return true;
				} else {
					// If the thrower is not attacking, nothing happens and false is returned, so
					// the check repeats on the next call.
					if (weaponThrownByRef.isIsAttacking()) {
						for (int i = 0; i < attackObjRefVect.size(); i++) {
							RangeLockable rangeLockable = (RangeLockable) attackObjRefVect.elementAt(i);
							if (checkCharacterInSameLane(rangeLockable)) {
								if (!checkIsSwordPowerUsing(rangeLockable, weaponThrownByRef)) {
									if (enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(rangeLockable)) {
										if (isDefenderLockedByEnemy(rangeLockable)) {
											reduceDefenderHelth(rangeLockable);
										} else {
											// damagedBy is subtracted with no clamp, so health can
											// go below zero.
											rangeLockable.setHelth(rangeLockable.getHelth() - damagedBy);
										}
										
										// The blood effect restarts only after the previous one
										// finishes, and only on Characters.
										if (rangeLockable.isBloodSmallEffectFinished() && rangeLockable instanceof Characters) {
											rangeLockable.setBloodSmallEffect(bloodSmallEffect);
										}
										playHeroDamageSound(rangeLockable);
									}
								}
							}
						}
						// The flag is cleared after the whole list is processed, so each target is
						// hit once per swing.
						weaponThrownByRef.setIsAttacking(false);
						isremoving = true;
						return true;
					}
				}
			}
		}else{
			if(weaponThrownByRef != null){
				weaponThrownByRef.setIsAttacking(false);
				isremoving=true;
			}
			return true;
		}
		return false;
	}

	public boolean checkCharacterInSameLane(RangeLockable rangeLockable) {
		// Objects that are not Characters pass without any lane check.
		if(!(rangeLockable instanceof Characters) || laneIndex  == ((Characters) rangeLockable).getCharacterLane().getLaneIndex()){
			return true;
		}
		return false;
	}

	public void playHeroDamageSound(RangeLockable lockable) {

		if (lockable instanceof Hero) {
			boolean checkHeroHelthReduced = checkHeroHelthReduced((Hero) lockable);
			SoundController.playHeroDamageSound(checkHeroHelthReduced);
		}

		if (lockable instanceof BuildingTowerBase) {
		}

	}

	/**
	 * Returns the hero's 25%-health check unchanged, which selects the damage sound variant.
	 */
	public boolean checkHeroHelthReduced(Hero attackObjRef) {
		if (attackObjRef.isHeroHelth25Percent()) {
			return true;
		}
		return false;
	}

	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;
	}

}
