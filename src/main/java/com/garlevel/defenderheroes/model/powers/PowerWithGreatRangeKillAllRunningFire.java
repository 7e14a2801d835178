/*
 * Starts the running-fire power by giving the using hero a fire flag, this power's effect group
 * and two effects: the up effect is powerEffect and the down effect is built from effectId + 1.
 * Each hand-off fills only a slot the hero has left empty, and checkCondiForSetOriginalState
 * always returns true. checkFireToAgainAffect drops tracked targets that have left the even range
 * around the hero and clears their affected flag while they live, so they can be hit again.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

import java.util.Vector;

public class PowerWithGreatRangeKillAllRunningFire extends Power {

	private Effect powerEffectDown;
	private Vector attackOnRefVect = new Vector();
	private int powerUsingAnimId;

	public PowerWithGreatRangeKillAllRunningFire(GTantra heroGt, int powerUsingAnimId) {
		this.heroGt = heroGt;
		this.powerUsingAnimId = powerUsingAnimId;
		// The power-use animation is built here from the hero sprite and the given id.
		heroPowerUsingAnim = new GAnim(this.heroGt, this.powerUsingAnimId);
	}

	@Override
	public void setValues() {

	}

	@Override
	public void initYRect() {

	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}

	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {

	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {

	}
	
	@Override
	public void updatePowerEffect() {
		if (!powerUsingHeroRef.isIsFireUsing())
			powerUsingHeroRef.setIsFireUsing(true);
		if (powerUsingHeroRef.getFirePowerEffectGroup() == null)
			powerUsingHeroRef.setFirePowerEffectGroup(eGroup);

		// If creation fails, the field stays null and the next update tries to create it again.
		if (powerEffectDown == null) {
			try {
				powerEffectDown = eGroup.createEffect(effectId + 1);
				powerEffectDown.reset();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if ((powerUsingHeroRef.getPowerEffectUp() == null) && (powerEffect != null))
			powerUsingHeroRef.setPowerEffectUp(powerEffect);
		if ((powerUsingHeroRef.getPowerEffectDown() == null) && (powerEffectDown != null))
			powerUsingHeroRef.setPowerEffectDown(powerEffectDown);
	}

	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemies,Vector missiles) {
		updatePowerEffect();
		udateAndCheckIsInHealRange();
		return false;
	}
	
	/**
	 * The window is even on both sides of the hero's X, from X - attackRange to X + attackRange,
	 * and the width is not used.
	 */
	public boolean checkRangeInOneDirection(int x, int w) {
		if(x >= powerUsingHeroRef.getPowerShowingCharX() - attackRange &&
				x <= powerUsingHeroRef.getPowerShowingCharX() + attackRange) {
			return true;
		} else return false;
	}
	
	public void checkFireToAgainAffect() {
		if (!attackOnRefVect.isEmpty()) {
			for (int i = 0; i < attackOnRefVect.size(); i++) {
				 
				RangeLockable ref = (RangeLockable) attackOnRefVect.elementAt(i);
				Characters ch = (Characters)ref;
				
				// A target outside the window has its affected flag cleared if it is still alive,
				// and it is removed from tracking either way.
				if (!checkRangeInOneDirection( ref.getObjX() , ref.getObjWidth())) {
					if (ch.getHelth() > 0) {
						if (ch.isIsPowerAffected()) {
							ch.setIsPowerAffected(false);
						}
					}
					attackOnRefVect.removeElement(ref);
				}
			}
		}
	}

	@Override
	public void setAllEnemyNotAffectedPower(Vector enemies) {
		if (!enemies.isEmpty()) {
			for (int i = 0; i < enemies.size(); i++) {
				Characters obj = (Characters) enemies.elementAt(i);
				obj.setIsPowerAffected(false);
			}
		}
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}

	@Override
	public boolean checkCondiForSetOriginalState() {
		return true;
	}

	public void update() {

	}
}
