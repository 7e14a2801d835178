/*
 * Runs the trapper's mine-planting power frame by frame without damaging anyone directly, which is
 * why the per-frame udateAndCheckIsInAttackRange always returns false. Each call advances the
 * effects, plays the generation or plant sound according to the main effect's frame, and on the
 * damage frame builds a Mine and hands it to ENGIN_VECTORS_LISTENER, which does the harm later.
 * The static enginListener is shared by every instance and is passed into each Mine, so it has to
 * be set through setEnginListener beforehand. The power counts as finished once the main effect
 * reaches its last time frame.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class PowerTraperMine extends Power{

	/**
	 * The start effect comes from the global power-start group and the dust effect from this
	 * power's own eGroup; both are built in setValues.
	 */
	private Effect powerStartEffect, dustEffect;
	private Mine mine;
	private static EnginListener enginListener;
	/**
	 * Guards the one-time plant sound; only the constructor resets it, so one instance plays that
	 * sound once in its lifetime.
	 */
	private boolean isFitMineSound = false;

	public PowerTraperMine(GTantra heroGt) {
		this.heroGt = heroGt;
		isFitMineSound = false;
	}
	
	@Override
	public void setValues() {
		// A failed createEffect is only printed, which leaves the matching effect field null.
		try {
			powerStartEffect = Constant.POWERSTART_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.POWER_START_EFFECT_ID);
			powerStartEffect.reset();
			dustEffect = eGroup.createEffect(CharactersPowersValuesManager.TRAPER_HERO_POWER_EFFECT_DUST_ID);
			dustEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {
		
		DrawingFactory.drawCharacterEffect(powerEffect, canvas, 
				powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(),
				powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, attackOrStandDir); 
		
		DrawingFactory.drawCharacterEffect(dustEffect, canvas, 
				powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(),
				powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, attackOrStandDir);
		
		// The start effect is lifted by half the hero's height, since height >> 1 halves it, and
		// scaled by a percentage looked up by the hero's character type and this power's type.
		DrawingFactory.drawCharacterEffectWithPer(powerStartEffect, canvas, 
				powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY() - (powerUsingHeroRef.getHeight() >> 1),
				powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, CharactersPowersValuesManager.POWER_START_EFFECTS_SCALE_PER[powerUsingHeroRef.getCharType()][powerType], attackOrStandDir);

	}
	
	@Override
	public void updatePowerEffect() {
		
				if (powerStartEffect != null) powerStartEffect.updateEffect(false);
				if (powerEffect != null) powerEffect.updateEffect(false);
			
				// The dust effect advances with a true flag while the other two advance with
				// false, and it stops once the main effect reaches its final frame.
				if(!isPowerFinished())dustEffect.updateEffect(true);
				
				playSound();
	}
	
	
	
	/**
	 * Reports true only during the generation frames before the plant frame; it is false once that
	 * frame is reached or if there is no main effect.
	 */
	public boolean heroPowerUseNotLayered() {
		if (powerEffect != null && powerEffect.getTimeFrameId() < CharactersPowersValuesManager.TRAPER_POWER_MINE_PLANT_SOUND_FRAME_ID) {
			return true; 
		} else{
		return false;
		}
	}
	
	private void playSound() {
		if (powerEffect != null) {
			// Before the plant frame the generation sound is requested again on every update.
			if (powerEffect.getTimeFrameId() < CharactersPowersValuesManager.TRAPER_POWER_MINE_PLANT_SOUND_FRAME_ID) {
				
				SoundController.playMinerPowerGenerationSound();
			}
			
			// On the first update at or past the plant frame, the generation sound is stopped and
			// the plant sound plays once; isFitMineSound keeps it from repeating.
			if (!isFitMineSound && (powerEffect.getTimeFrameId() >= CharactersPowersValuesManager.TRAPER_POWER_MINE_PLANT_SOUND_FRAME_ID)) {
				// stop the power generation sound before the plant sound
				SoundController.soundStopController(28);
				SoundController.playMinerPlantSound();
				isFitMineSound = true;
			}
		}
	}
	
	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemies,Vector missiles) {
		// The effects advance before the mine check, so mineCreated sees the frame id for the
		// current tick.
		updatePowerEffect();
		mineCreated();
		return false;
	}
	
	public void mineCreated() {
		if (powerEffect != null) {
			// This needs exact equality: a mine is built on a frame whose id equals
			// timeFrameIdForDamage, and if the frame id jumps past that value no mine is planted.
			if ((powerEffect.getTimeFrameId() == timeFrameIdForDamage)) {
				try {
					// The mine takes the damage, hero, sprite, shared engine listener and facing
					// direction, so it works on its own after this power ends.
					mine = new Mine(null, eGroup, newDamage,powerUsingHeroRef,heroGt,enginListener,attackOrStandDir);
					ENGIN_VECTORS_LISTENER.addMineToEnginVect(mine);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void initYRect() {

	}

	public void giveDamage() {
		
	}


	@Override
	public void setAllEnemyNotAffectedPower(Vector enemies) {
		
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}

	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}

	public boolean isPowerFinished() {
		
		// The result is true once the current time frame reaches or passes the effect's maximum
		// frame.
		if (powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame()) {
			return true;
		}
		return false;
	}

	
	@Override
	public boolean checkCondiForSetOriginalState() {
		if (isPowerFinished()) {
			return true;
		}
		return false;
	}

	public static EnginListener getEnginListener() {
		return enginListener;
	}

	public static void setEnginListener(EnginListener enginListener) {
		PowerTraperMine.enginListener = enginListener;
	}

	public boolean checkAtDamageRangeInOneDirection(RangeLockable lockable) {
		
		return false;
	}

	public void update() {
		
		
	}
}
