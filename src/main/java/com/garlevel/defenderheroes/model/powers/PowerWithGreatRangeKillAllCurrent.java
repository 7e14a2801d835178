/*
 * Starts the "current" power by marking the using hero as started and giving it this power's
 * effect if it has none yet. No drawing, range check or damage happens here.
 * checkCondiForSetOriginalState always returns true, so the power can be restored at once.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.characters.Characters;

import java.util.Vector;

public class PowerWithGreatRangeKillAllCurrent extends Power{
	
	private Vector attackOnRefVect = new Vector();
	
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
		// Both hand-offs fill the hero only when its slot is empty, so calling them again each
		// frame changes nothing after the first call.
		if(!powerUsingHeroRef.isIsCurrentStarted())powerUsingHeroRef.setIsCurrentStarted(true);
		if(powerUsingHeroRef.getCurrentPowerEffect() == null)powerUsingHeroRef.setCurrentPowerEffect(powerEffect);
	}
	
	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemies, Vector missiles) {
		updatePowerEffect();
		udateAndCheckIsInHealRange();
		return false;
	}
	
	/**
	 * This resets every enemy's power-affected flag so the next power use can hit them again.
	 */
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

}
