/*
 * Plays a ground-smash effect in front of the hero alongside a start effect, shaking the screen
 * and playing a sound at the shake frame. From the damage frame on, it subtracts newDamage from
 * each living enemy in the hero's lane whose body overlaps a collision shape taken from the effect
 * group. initYRect must run before range checks because it loads that shape, and setValues creates
 * the start effect. The power-affected flag keeps each enemy to one hit per use until
 * setAllEnemyNotAffectedPower clears it, and completion is reported when the smash effect reaches
 * its last time frame.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class PowerDefenderEarthSmash extends Power {

	/**
	 * Offset relative to the power position; initYRect caches its size in the two fields below.
	 */
	private EShape collisionRect;
	private Effect powerStartEffect;
	private int collisionRectHeight;
	private int collisionRectWidth;
	private Vector attackOnRefVect = new Vector();
	private boolean isSoundPlayed=false;

	public PowerDefenderEarthSmash() {
		super();
		isSoundPlayed=false;
	}

	@Override
	public void setValues() {
		try {
			// Exceptions are swallowed, leaving powerStartEffect null; updatePowerEffect checks
			// for that.
			powerStartEffect = Constant.POWERSTART_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.POWER_START_EFFECT_ID);
			powerStartEffect.reset();
		}catch (Exception e) {
		}

	}

	@Override
	public void initYRect() {
		collisionRect = EffectUtil.findShape(eGroup, CharactersPowersValuesManager.DEFENDER_POWER_EARTH_SMASH_RECT_ID);
		collisionRectWidth = collisionRect.getWidth();
		collisionRectHeight = collisionRect.getHeight();
		
	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {
		DrawingFactory.drawCharacterEffect(powerEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(), powerUsingHeroRef.getPowerShowingCharWidth(),
				powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, attackOrStandDir);
		DrawingFactory.drawCharacterEffectWithPer(powerStartEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY()-(powerUsingHeroRef.getHeight()>>1), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint,CharactersPowersValuesManager.POWER_START_EFFECTS_SCALE_PER[powerUsingHeroRef.getCharType()][powerType],attackOrStandDir);
	}

	@Override
	public void updatePowerEffect() {
		if(powerStartEffect!=null){
			powerStartEffect.updateEffect(false);
		}
		
		if (powerEffect != null) {
			powerEffect.updateEffect(false);
			 // The shake starts on the one time frame equal to the shake id, and only if the
			 // screen is not already shaking.
			 if(powerEffect.getTimeFrameId()==CharactersPowersValuesManager.DEFENDER_POWER_EARTH_SMASH_SHAKE_FRAME_ID){
				if(!Constant.SHAKE_SCREEN.isShaking()){
					Constant.SHAKE_SCREEN.setShaking(true);
				}
			}
			playSound();
		}
	}

	
	/**
	 * Reports whether the smash effect has not yet reached the shake frame.
	 */
	public boolean powerHeroNotLayercheckCondi() {
		return (powerEffect.getTimeFrameId()<CharactersPowersValuesManager.DEFENDER_POWER_EARTH_SMASH_SHAKE_FRAME_ID);
	}

	public void playSound(){
		// Plays once, on the shake frame.
		if (!isSoundPlayed && powerEffect.getTimeFrameId() == CharactersPowersValuesManager.DEFENDER_POWER_EARTH_SMASH_SHAKE_FRAME_ID) {
			SoundController.playTankPowerSound();
			isSoundPlayed = true;
		}
	}
	public boolean checkPowerEffectFinished(){
		return (powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame());
	}
	
	@Override
	public boolean checkCondiForSetOriginalState() {
		if (checkPowerEffectFinished()) {
			return true;
		}
		return false;
	}

	public boolean checkAtDamageRangeInOneDirection(Characters character) {
		// The enemy box is anchored at its bottom centre, tested against the shape placed at the
		// power position: objX 200, objY 300, width 40 and height 60 give a box from x 180, y 240,
		// 40 by 60.
		return (powerUsingHeroRef.getCharacterLane().getLaneIndex() == character.getCharacterLane().getLaneIndex() && Util
				.isRectCollision(powerUsingHeroRef.getPowerShowingCharX() + collisionRect.getX(), powerUsingHeroRef.getPowerShowingCharY() + collisionRect.getY(),
						collisionRectWidth, collisionRectHeight, character.getObjX() - (character.getObjWidth() >> 1), character.getObjY() - character.getObjHeight(),
						character.getObjWidth(), character.getObjHeight()));
	}
	
	public boolean checkReachedAtAttackingFrame() {
		return powerEffect.getTimeFrameId() >= timeFrameIdForDamage;
	}
	
	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemyRefVect, Vector enemyBossGirl) {
		// Enemies are collected from the first call, before the damage frame, and giveDamage then
		// waits for that frame.
		updatePowerEffect();
		checkReachedAtAttackingFrame();
		if (!enemyRefVect.isEmpty()) {
			for (int i = 0; i < enemyRefVect.size(); i++) {
				Characters rangeLockable = (Characters) enemyRefVect.elementAt(i);
				if (rangeLockable.getHelth() > 0) {
					if (!attackOnRefVect.contains(rangeLockable)) {
						if (isAffectedOnFly(rangeLockable) && checkAtDamageRangeInOneDirection(rangeLockable)) {
							attackOnRefVect.addElement(rangeLockable);
						}
					}

				}
			}

		}
		giveDamage();

		return false;
	}

	public void giveDamage() {
		// Runs on every call from the damage frame on, and the isIsPowerAffected check keeps it to
		// one hit per enemy. An enemy carrying a kill or heal effect is skipped and tried again on
		// later calls while it stays in the shape.
		if (!attackOnRefVect.isEmpty() && checkReachedAtAttackingFrame()) {
			for (int i = 0; i < attackOnRefVect.size(); i++) {
				RangeLockable rangeLockableEnemy = (RangeLockable) attackOnRefVect.elementAt(i);
				Characters characters = (Characters) rangeLockableEnemy;
				if (checkAtDamageRangeInOneDirection(characters)) {
					if (rangeLockableEnemy.getHelth() > 0) {
						if (characters.getKillOrHealEffect() == null && !characters.isIsPowerAffected()) {
							try {
								int damageEffectId = Constant.BLOOD_SMALL_EFFECT_ID;
								Effect effect = Constant.HERO_EFFECTS_GROUP.createEffect(damageEffectId);
								effect.reset();
								// Only EnemySoldiers get the blood effect, but the health loss
								// applies to every collected character.
								if(rangeLockableEnemy instanceof EnemySoldiers){
									((EnemySoldiers)characters).setBloodSmallEffect(effect);
								}
								// For example, health 100 and newDamage 30 leave 70.
								rangeLockableEnemy.setHelth(rangeLockableEnemy.getHelth()-newDamage);
								characters.setIsPowerAffected(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (rangeLockableEnemy.getHelth() <= 0) {
						attackOnRefVect.removeElement(null);
					}
				}
			}
		}
	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return true;
	}
	
	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}

	@Override
	public void setAllEnemyNotAffectedPower(Vector enemyRefVect) {
		  // Clearing the flag on every enemy lets a later use of this power hit them again.
		  if(!enemyRefVect.isEmpty()){ for(int i=0;i<enemyRefVect.size();i++){
		  Characters charOfficer=(Characters) enemyRefVect.elementAt(i);
				 charOfficer.setIsPowerAffected(false);;
			 }
		 }
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}
	}
