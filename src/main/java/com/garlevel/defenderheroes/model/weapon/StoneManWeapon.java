/*
 * A lane-bound weapon that hits every object in attackObjRefVect that shares its lane.
 * updateWeapon keeps currentY at the wielder's Y for getObjectPositionY, and paint draws nothing;
 * the weaponEffect passed in is only stored. The damage check waits while the target list is empty
 * or the wielder is not attacking. It then applies one round of damage, clears the wielder's
 * attacking flag and sets isremoving.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class StoneManWeapon extends Weapons {

	private Effect weaponEffect;
	private int laneIndex;

	public StoneManWeapon(GTantra weaponGTantra , int laneIndex , Effect weaponEffect) {
		this.weaponGt = weaponGTantra;
		this.laneIndex = laneIndex; 
		this.weaponEffect = weaponEffect;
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
			// A null or empty list returns false, keeping the weapon alive.
			if (attackObjRefVect != null && !attackObjRefVect.isEmpty()) {
				// Without a wielder the weapon is always marked for removal, since
				// checkAndSetIsRemoving returns true for null.
				if (weaponThrownByRef == null) {
					if (checkAndSetIsRemoving()) {
						isremoving = true;
					}
					return true;
				} else {
					// If the wielder is not attacking, control falls through to return false and
					// the weapon waits for the next check.
					if (weaponThrownByRef.isIsAttacking()) {
						for (int i = 0; i < attackObjRefVect.size(); i++) {
							RangeLockable atackObj = (RangeLockable) attackObjRefVect.elementAt(i);
							// A target is hit only if it is in this weapon's lane,
							// checkIsSwordPowerUsing returns false for it and the engine
							// listener's defender test passes.
							if (checkCharacterInSameLane(atackObj)) {
								if (!checkIsSwordPowerUsing(atackObj, weaponThrownByRef)) {
									if (enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(atackObj)) {

										if (isDefenderLockedByEnemy(atackObj)) {
											reduceDefenderHelth(atackObj);
										} else {
											// Health 80 with damagedBy 25 leaves 55.
											long actualHelth = (atackObj
													.getHelth() - damagedBy);
											atackObj.setHelth(actualHelth);
							             
										}

										if (atackObj
												.isBloodSmallEffectFinished() && atackObj instanceof Characters) {
											atackObj.setBloodSmallEffect(bloodSmallEffect);
										}
										
										playHeroDamageSound(atackObj);
									}
								}
							}
						}
						// Cleared after the loop even if every target was skipped, so one attack
						// gives one round of hits.
						weaponThrownByRef.setIsAttacking(false);
						isremoving = true;
						return true;
					} 

				}
				
				return false;
			}else{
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

	/**
	 * Non-Character objects always pass; Characters must have a lane whose index equals the
	 * laneIndex given to the constructor.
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

	/**
	 * Only Hero targets play a sound, with isHeroHelth25Percent passed as its flag.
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
	
	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;
	}

}
