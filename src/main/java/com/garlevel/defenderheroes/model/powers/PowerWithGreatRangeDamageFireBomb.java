/*
 * Starts the bomb power by handing its effect, collision shape and started flag to the hero that
 * uses it, and does no range checks or damage of its own. The shape lookup runs only once, and
 * each hand-off only fills a hero slot that is still empty. Because checkCondiForSetOriginalState
 * always returns true, the power is ready to be restored right away.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectUtil;

import java.util.Vector;

public class PowerWithGreatRangeDamageFireBomb extends Power{

	private EShape rect;
	private boolean isAttackRangeSet;
	private Vector attackOnRefVect;
	
	public PowerWithGreatRangeDamageFireBomb() {
			isAttackRangeSet = false;
	}
	
	@Override
	public void setValues() {
		
	}

	@Override
	public void initYRect() {
		
	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {
		
	}

	@Override
	public void updatePowerEffect() {
		// The flag makes the shape lookup happen once even if it finds nothing, so a null result
		// is not searched for again.
		if(!isAttackRangeSet) {
			rect = EffectUtil.findShape(eGroup, Constant.BOOM_POWER_CRECT_ID);
			isAttackRangeSet = true;
		}
		// A rect the hero already holds is kept; this one is used only when the hero has none.
		if(rect != null && powerUsingHeroRef.getRect() == null) {
			powerUsingHeroRef.setRect(rect);
		}
		if(powerUsingHeroRef.getBombPowerEffect() == null)powerUsingHeroRef.setBombPowerEffect(powerEffect);
		if(!powerUsingHeroRef.isIsBombStarted())powerUsingHeroRef.setIsBombStarted(true);
	}

	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemies,Vector missiles) {
		updatePowerEffect();
		udateAndCheckIsInHealRange();
		return false;
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}

	/**
	 * This clears every enemy's power-affected flag so a later power can hit them again.
	 */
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
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}

	@Override
	public boolean checkCondiForSetOriginalState() {
		
		return true;
	}
	


}
