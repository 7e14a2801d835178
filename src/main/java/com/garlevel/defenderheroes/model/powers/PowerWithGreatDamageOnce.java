/*
 * Runs a one-shot jump attack: the hero's drawn Y is bobbed by shape offsets keyed to effect
 * frames, and enemies ahead of the hero each take newDamage once. setValues records the baseline Y
 * and initYRect fills the frame-to-shape table, and both must run before the first update. Each
 * update moves the hero, gathers targets in range, then applies damage from timeFrameIdForDamage
 * on. The isPowerAffected flag on each enemy stops repeated hits until setAllEnemyNotAffectedPower
 * clears it for the next use.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class PowerWithGreatDamageOnce extends Power {

	private boolean isPowerDamaging = false;
	private Vector attackOnRefVect = new Vector();
	/**
	 * Each row pairs an effect time frame id with the id of the shape in eGroup whose Y offset
	 * moves the hero on that frame.
	 */
	private int[][] yRect;
	/**
	 * This is the hero's Y before the jump, and it is the base that every offset is added to.
	 */
	private int prevY;

	@Override
	public void setValues() {
			prevY = powerUsingHeroRef.getPowerShowingCharY();
	}
	
	@Override
	public void initYRect() {
		yRect = new int[][] {{3,3232},{4,3233},{5,3234},{6,3235},{7,3236},{8,3238},{9,3239},{10,3240},{11,3241},{12,3242},{13,3243},{14,3244}};
	}
	
	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return true;
	}
	
	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {}
	
	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {
		
		// The effect is drawn at the baseline prevY, so it stays put while changeCharacterY moves
		// the hero up and down.
		DrawingFactory.drawCharacterEffect(powerEffect, canvas,
				powerUsingHeroRef.getPowerShowingCharX(), prevY, powerUsingHeroRef.getPowerShowingCharWidth(),
				powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, attackOrStandDir);
	}

	@Override
	public void updatePowerEffect() {
		changeCharacterY();
		powerEffect.updateEffect(false);
	}



	public void changeCharacterY() {
		boolean is = false;
		// When the frame id is 5, for example, the row {5, ...} is chosen and the hero's Y becomes
		// prevY plus that shape's Y; on frames with no row the hero returns to prevY.
		for (int i = 0; i < yRect.length; i++) {
			if(powerEffect.getTimeFrameId() == yRect[i][0]){
				is = true;
				EShape shape = EffectUtil.findShape(eGroup, yRect[i][1]);
				powerUsingHeroRef.setPowerShowingCharY(prevY + shape.getY());
				break;
			}
		}
		if(!is) powerUsingHeroRef.setPowerShowingCharY(prevY);
		
	}
	
	/**
	 * The window covers only one side, from the hero's X to X + attackRange, and the width
	 * argument is not used; with X = 100 and range 200, enemies at X 100 through 300 qualify.
	 */
	public boolean checkRangeInOneDirection(int x, int w) {
		if(x >= powerUsingHeroRef.getPowerShowingCharX() && x <= powerUsingHeroRef.getPowerShowingCharX() + attackRange) {
			return true;
		} else return false;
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
		if (!enemies.isEmpty()) {
			for (int i = 0; i < enemies.size(); i++) {
				Characters ref = (Characters) enemies.elementAt(i);
				// An enemy is queued only when it is alive, not already queued, and accepted by
				// isAffectedOnFly, so the vector never holds duplicates.
				if (ref.getHelth() > 0 && !attackOnRefVect.contains(ref) && isAffectedOnFly(ref)) {
					if(checkRangeInOneDirection(ref.getX(), ref.getWidth())) {
					attackOnRefVect.addElement(ref);
					}
				}
			}
		}
		giveDamage();
		udateAndCheckIsInHealRange();
		return false;
	}
	
	public void giveDamage() {
		soundForJumpPowerLast();
		if (!attackOnRefVect.isEmpty() && powerEffect.getTimeFrameId() >= timeFrameIdForDamage)  {
			for (int i = 0; i < attackOnRefVect.size(); i++) {
				RangeLockable ref = (RangeLockable) attackOnRefVect.elementAt(i);
				// The damage lands once per enemy: the affected flag is set before health drops,
				// so later frames skip it. With health 100 and newDamage 40 the enemy is left at
				// 60.
				if (ref.getHelth() > 0 && !((Characters) ref).isIsPowerAffected()) {
					((Characters) ref).setIsPowerAffected(true);
					ref.setHelth(ref.getHelth() - newDamage);
				} else if (ref.getHelth() <= 0) {
					attackOnRefVect.removeElement(null);
				}
			}
		}
		
	}
	
	public void soundForJumpPowerLast() {
		// The plant sound plays on a frame whose id equals the damage frame.
		if (powerEffect.getTimeFrameId() == timeFrameIdForDamage) {
			SoundController.playMinerPlantSound();
			
		}
	}

	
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

}
