/*
 * Runs a power effect animation and, once the effect reaches the damage time frame, adds one cart
 * through the engine listener. After that it only keeps animating until
 * checkCondiForSetOriginalState reports the last frame. The cartGenerated flag ties the per-frame
 * update to a single spawn.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.Cart;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.util.Util;

import java.util.Vector;

public class PowerWithRunningMotorCart extends Power {

	/**
	 * Set after the first spawn so later frames past timeFrameIdForDamage add no more carts;
	 * nothing in this class clears it.
	 */
	public boolean cartGenerated = false; 
	
	public boolean checkCondiForSetOriginalState() {
		// True from the maximum frame onward, so a frame id that overshoots still counts as
		// finished.
		return powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame();
	}

	public void paintPowerEffect(Canvas canvas, Paint paint) {
	
		DrawingFactory.drawCharacterEffect(powerEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(),powerUsingHeroRef.getPowerShowingCharY() ,powerUsingHeroRef.getPowerShowingCharWidth() ,powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, attackOrStandDir);
	}

	public void updatePowerEffect() {
		powerEffect.updateEffect(false);
	}

	public boolean udateAndCheckIsInAttackRange(Vector enemyList, Vector animalsList) {
		
		
		updatePowerEffect();
		
		// The spawn waits for the damage frame: with timeFrameIdForDamage 5, the cart appears on
		// the first update whose frame id is 5 or more.
		if (powerEffect.getTimeFrameId() >= timeFrameIdForDamage && !cartGenerated) {
			// The cart gets a random value from Util.getRandomNumber(0, 11), the current cart
			// count, a y within the top three quarters of the walking path, and the power's new
			// damage.
			Cart cart = new Cart(Util.getRandomNumber(0, 11), ENGIN_VECTORS_LISTENER.getCartVectSize(),
					Util.getRandomNumber(Constant.WALKING_PATH_START_Y, Constant.WALKING_PATH_START_Y + Constant.WALKING_PATH_TOTAL_HEIGHT * 3/4), eGroup,
					Constant.POWER_CART_EFFECT_ID, newDamage);
			ENGIN_VECTORS_LISTENER.addCartRef(cart);
			cartGenerated = true;
		}
			
		udateAndCheckIsInHealRange();
		// Always false, because the damage travels with the spawned cart rather than through a
		// range check here.
		return false;
	}

	public boolean udateAndCheckIsInHealRange() {return false;}

	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}

	public void initYRect() {
	}

	public void setValues() {
	}

	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
	}
	
	public void setAllEnemyNotAffectedPower(Vector enemyList) {
	}
}
