/*
 * Implements an archer power whose own effect plays on the hero. At the damage time frame it
 * spawns an ArrowOfArcherThrougher projectile carrying the power's damage and direction and passes
 * it to the engine through the shared ENGIN_VECTORS_LISTENER. The projectile deals the damage, so
 * this class deals none itself. The power finishes when outside code calls
 * setIsAttackAnimComplete(true).
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;

import java.util.Vector;

public class PowerArcherThrougher extends Power {

    private ArrowOfArcherThrougher archerThrowerWeapon;
    /**
     * Set from outside; checkCondiForSetOriginalState only reports it.
     */
    private boolean isAttackAnimComplete = false;

    public void setValues() {
    }

    public void paintPowerEffect(Canvas canvas, Paint paint) {
        DrawingFactory.drawCharacterEffect(powerEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, paint, attackOrStandDir);
    }


    /**
     * Skips advancing when initPower could not create the effect.
     */
    public void updatePowerEffect() {
        if (powerEffect != null) {

            powerEffect.updateEffect(false);
        }

    }
    /**
     * Spawns an arrow on each call where the effect's current time frame equals
     * timeFrameIdForDamage; ENGIN_VECTORS_LISTENER must have been set through
     * Power.setCartListener before then.
     */
    public void througherCreated() {
        if (powerEffect!=null ) {
              if(powerEffect.getTimeFrameId()==timeFrameIdForDamage) {
                try {
                    Effect effect1 = eGroup.createEffect(CharactersPowersValuesManager.ARCHER_POWER_THROWER_ARROW_EFFECT_ID);
                    effect1.reset();
                    archerThrowerWeapon = new ArrowOfArcherThrougher(effect1, eGroup, newDamage, powerUsingHeroRef, attackOrStandDir);
                    ENGIN_VECTORS_LISTENER.addThrougherToEnginVect(archerThrowerWeapon);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    /**
     * True once the effect has reached its last time frame; needs powerEffect to be non-null.
     */
    public boolean isPowerFinished() {
        return powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame();
    }
    public boolean checkCondiForSetOriginalState() {
        if(isAttackAnimComplete){
            return true;
        }
        return false;
    }
    public void setIsAttackAnimComplete(boolean aIsAttackAnimComplete) {
        isAttackAnimComplete = aIsAttackAnimComplete;
    }

    public void update() {
       
    }

    /**
     * The spawn check runs before the effect is advanced, so it tests the frame reached on the
     * previous update.
     */
    public boolean udateAndCheckIsInAttackRange(Vector vect, Vector charactersInSameLane) {
        througherCreated();
        updatePowerEffect();

        return false;
    }

    public boolean udateAndCheckIsInHealRange() {
        return false;
    }

    public boolean checkAtDamageRangeInOneDirection(RangeLockable charactersReference) {
        return false;

    }

   
    public void giveDamage() {

    }

    public void initYRect() {
    }

    public void setAllEnemyNotAffectedPower(Vector vectorTobeCleared) {
    }
  

    public boolean isHeroAttackPowerUsingWithJump() {
        return false;
    }
 
     public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
    }

}
