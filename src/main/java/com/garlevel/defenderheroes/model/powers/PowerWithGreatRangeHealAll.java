/*
 * Plays the healing power: it draws the hero's power animation with the heal effect over it, and
 * on each update hands the effect group and a healing-started flag to the using hero. A hero that
 * has been revived since then gets the group again, has its revive flag cleared and its count
 * reset. The power ends when the heal effect reaches its last time frame. giveHeal attaches one
 * heal effect to each queued character once the damage frame is reached.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

import java.util.Vector;

public class PowerWithGreatRangeHealAll extends Power{

	private Vector healOnRefVect = new Vector();
	private int powerUsingAnimId;

	public PowerWithGreatRangeHealAll(GTantra heroGt, int powerUsingAnimId) {
		this.heroGt = heroGt;
		this.powerUsingAnimId = powerUsingAnimId;
		// The animation is built from the hero sprite and the given animation id, so paint and
		// update can use it without further setup.
		heroPowerUsingAnim = new GAnim(this.heroGt, this.powerUsingAnimId);
	}
	
	@Override
	public void setValues() {
	}
	
	@Override
	public void initYRect() {

	}
	
	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}
	
	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}
	
	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {
		
		DrawingFactory.drawCharacter(heroPowerUsingAnim, heroGt, canvas,
				powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(),
				powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), paint,
				attackOrStandDir);
		
		DrawingFactory.drawCharacterEffect(powerEffect, canvas, 
					powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(),
					powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, attackOrStandDir); 
		
	}

	@Override
	public void updatePowerEffect() {
		// The animation advances with a true flag and the effect with false before the hero's
		// healing state is updated.
		heroPowerUsingAnim.updateFrame(true);
		powerEffect.updateEffect(false);
		setHealingToHero();
	}
	
	public void setHealingToHero() {
		
		if(!powerUsingHeroRef.isIsHealingPowerStarted())powerUsingHeroRef.setIsHealingPowerStarted(true);
		if(powerUsingHeroRef.getHealPowerEffectGroup() == null)powerUsingHeroRef.setHealPowerEffectGroup(eGroup);

		// After a revive, the group and started flag are set again, the revive flag is cleared so
		// this runs once per revive, and HCount goes back to 0.
		if (powerUsingHeroRef.isRevivedForHeal()) {
			powerUsingHeroRef.setHealPowerEffectGroup(eGroup);
			
			powerUsingHeroRef.setIsHealingPowerStarted(true);
			powerUsingHeroRef.setisRevivedForHeal(false);
			powerUsingHeroRef.setHCount(0);

		}
		
	}
	
	@Override
	public boolean checkCondiForSetOriginalState() {
		if(powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemies, Vector missiles) {
		updatePowerEffect();
		udateAndCheckIsInHealRange();
		return false;
	}
	
	/**
	 * The window is even on both sides of the hero's X: with X = 200 and attackRange = 150, an x
	 * from 50 to 350 is in range, and the width is not used.
	 */
	public boolean checkRangeInOneDirection(int x, int w) {
		if(x >= powerUsingHeroRef.getPowerShowingCharX() - attackRange &&
				x <= powerUsingHeroRef.getPowerShowingCharX() + attackRange) {
			return true;
		} else return false;
	}
	

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}
	
	public void giveHeal() {
		// Nothing is applied before timeFrameIdForDamage; after that, each update goes through all
		// queued characters.
		if(!healOnRefVect.isEmpty() && powerEffect.getTimeFrameId() >= timeFrameIdForDamage) {
			for (int i = 0; i < healOnRefVect.size(); i++) {
				Characters ref = (Characters)(RangeLockable)healOnRefVect.elementAt(i);
				// A character that already carries a kill or heal effect is skipped, so each one
				// gets at most one heal effect; if createEffect fails, that character is left
				// unmarked.
				if (ref.getKillOrHealEffect() == null) {
					try {
						int effeId = Constant.POWER_HEAL_HELTH_EFFECT_ID;
						Effect effect = eGroup.createEffect(effeId);
						effect.reset();
						ref.setKillOrHealEffect(effect);
						ref.setKillOrHealEffectId(effeId);
						ref.setIsHealing(true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public void update() {
		
	}

	@Override
	public void setAllEnemyNotAffectedPower(Vector enemies) {
		
	}
	
}
