/*
 * An archer power stage that only plays a start effect over the hero using it, plus a use sound
 * once. It never reports enemies or allies in range. It counts as finished when the effect's time
 * frame reaches its maximum.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class ArcherFireArrowUsePower extends Power {
	
	
	private Effect powerStartEffect;
	/**
	 * Guards the power-use sound so that it plays on the first update only.
	 */
	private boolean isSoundPlayed = false;
	

	@Override
	public boolean udateAndCheckIsInAttackRange(Vector attackOnRefVect, Vector notAttackOnRefVect) {
		updatePowerEffect();
		return false;
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}

	@Override
	public void setValues() {
		try {
			// Any exception here is swallowed and leaves powerStartEffect unset, which is why
			// updatePowerEffect checks it for null.
			powerStartEffect = Constant.POWERSTART_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.POWER_START_EFFECT_ID);
			powerStartEffect.reset();
		} catch (Exception e) {
		}
	}

	@Override
	public void initYRect() {
	}
	
	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}
	
	@Override
	public void setAllEnemyNotAffectedPower(Vector enemyRefVect) {
	}

	@Override
	public void updatePowerEffect() {
		if(powerStartEffect != null) {
			powerStartEffect.updateEffect(false);
		}
		
		if (! isSoundPlayed) {
			SoundController.playAnyPowerUseSound();
			isSoundPlayed = true;
		}
		
	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {
		// Drawn at the hero's power-showing x and half the hero's height above its power-showing
		// y. It is scaled by the table entry for the hero's character type and this power type.
		DrawingFactory.drawCharacterEffectWithPer(powerStartEffect, canvas,
				powerUsingHeroRef.getPowerShowingCharX(),
				powerUsingHeroRef.getPowerShowingCharY() - (powerUsingHeroRef.getHeight() >> 1),
				powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(),
				false, false, paint,
				CharactersPowersValuesManager.POWER_START_EFFECTS_SCALE_PER[powerUsingHeroRef.getCharType()][powerType],
				attackOrStandDir);
	}
	
	public boolean powerHeroNotLayercheckCondi() {
		// True while the effect is at least two frames from its end; with a maximum of 10, this
		// holds for frame ids 0 to 8.
		if (powerStartEffect.getTimeFrameId() < powerStartEffect.getMaximamTimeFrame() - 1) {
			return true;
		}
		return false;
	}
	
	public boolean isPowerFinished() {
		if(powerStartEffect.getTimeFrameId() >= powerStartEffect.getMaximamTimeFrame()) {
			return true;
		}
		
		return false;
	}

	@Override
	public boolean checkCondiForSetOriginalState() {
		return isPowerFinished();
	}

	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}


}
