/*
 * Implements an arrow-shower power that hits every living character inside the screen strip
 * visible when the power was set up. Each call to udateAndCheckIsInAttackRange advances the shower
 * effect and reads the attack width from the effect group on first use. It then adds newly seen
 * on-screen targets to a list kept for the whole power and, while damage is enabled, applies
 * damage once the effect reaches the damage frame. Falls are counted from outside through
 * addShowerFallCount: a finished effect restarts only when a fall was counted. The power is done
 * when the effect has finished and the count reaches showerFallCountMax.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.Util;

import java.util.Vector;

public class PowerArcherArrowShower extends Power {

    private int heroX;
    private int heroY;

    /**
     * Targets collected so far; a character is added once and keeps being offered damage while it
     * stays alive and on screen.
     */
    private Vector attackOnRefVect;
    private boolean isAttackRangeSet;
    private EShape rect;
    /**
     * Falls completed, raised by addShowerFallCount and compared with showerFallCountMax, which
     * starts at one.
     */
    private int showerFallCount;
    private int showerFallCountMax;
    /**
     * Set when a fall has been counted since the last restart; updatePowerEffect uses it to decide
     * whether to restart the effect.
     */
    private boolean isShowerFallCountAdded;
    /**
     * Gates giveDamage; turned off while a finished effect waits for a fall to be counted.
     */
    private boolean isCheckDamageCondi;
    /**
     * Left edge of the damage strip, fixed in setValues.
     */
    private int screenStartX;

    public PowerArcherArrowShower(GTantra heroGTantra, int powerType) {
        this.effectStartXPadding = Constant.ARROW_POWER_X_PADDING;
        attackOnRefVect = new Vector();
        this.heroGt = heroGTantra;
        isAttackRangeSet = false;
        showerFallCount = 0;
        showerFallCountMax = 1;
        isShowerFallCountAdded = false;
        isCheckDamageCondi = true;
    }

    public void setValues() {
        heroX = powerUsingHeroRef.getPowerShowingCharX();
        heroY = powerUsingHeroRef.getPowerShowingCharY();
        // heroX - (heroX - camX) reduces to the camera X, so the strip is one screen width
        // starting at the camera position at setup time.
        screenStartX = heroX - (heroX - Constant.CAMERA.getCamX());
    }

    public void paintPowerEffect(Canvas canvas, Paint paint) {

        DrawingFactory.drawArrowEffect(powerEffect, canvas, heroX + effectStartXPadding, heroY, attackRange, false, false, paint, attackOrStandDir);
    }

    /**
     * Acts only while fewer falls than the maximum have been counted. When the effect has reached
     * its last time frame, a counted fall restarts it and re-enables damage, while an uncounted
     * one disables damage and leaves the effect stopped. Otherwise the effect advances one step.
     */
    public void updatePowerEffect() {
        if(getArrowFallCount()){
            if(checkCondiForSetShowerNextTime() && isShowerFallCountAdded){
                resetPowerEffect();
                isShowerFallCountAdded = false;
                isCheckDamageCondi = true;
            }else if(checkCondiForSetShowerNextTime() && !isShowerFallCountAdded){
                isCheckDamageCondi = false;
            }else if(!checkCondiForSetShowerNextTime()){
                powerEffect.updateEffect(false);
            }
        }
        
    }
     public void addShowerFallCount(){
        isShowerFallCountAdded = true;
        showerFallCount++;
    }
     /**
      * True while showerFallCount < showerFallCountMax; with the starting maximum of 1 it stays
      * true until the first fall is counted.
      */
     public boolean getArrowFallCount(){
    return showerFallCount< showerFallCountMax;
     }
    public void resetPowerEffect(){
        powerEffect.reset();
    }
    /**
     * The power is over only when the current effect has finished and all falls have been counted.
     */
    public boolean checkCondiForSetOriginalState() {
        return ( powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame())&& (showerFallCount >=showerFallCountMax);
    }
    public boolean checkCondiForSetShowerNextTime(){
        return ( powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame());
        
    }
    /**
     * Reads the attack range from the width of the arrow-power shape once, on the first update,
     * because eGroup is set only by initPower.
     */
    public void update() {
        if (!isAttackRangeSet) {
            rect = EffectUtil.findShape(eGroup, Constant.ARROW_POWER_CRECT_ID);
            attackRange = rect.getWidth();
            isAttackRangeSet = true;
        }

    }

    /**
     * Effect update and range setup run first, so targets and damage are judged against the new
     * time frame.
     */
    public boolean udateAndCheckIsInAttackRange(Vector characterVector, Vector vect) {
        updatePowerEffect();
        update();
        
        boolean isinAttackrange = false;
        if (!characterVector.isEmpty()) {
            for (int index = 0; index < characterVector.size(); index++) {
                Characters characters = (Characters) characterVector.elementAt(index);
                if (characters.getHelth() > 0) {
                    if (!attackOnRefVect.contains(characters)) {
                        if (isAffectedOnFly(characters)) {
                            // Targets are picked by X position against the screen strip.
                            if (checkRangeInOneDirection(characters.getX(), characters.getWidth())) {
                                attackOnRefVect.addElement(characters);
                            }
                        }
                    }
                }
            }
        }

        if(isCheckDamageCondi){
           giveDamage();
        }
        
        udateAndCheckIsInHealRange();


        return isinAttackrange;
    }

    public boolean checkRangeInOneDirection(int characterX, int characterWidth) {
        if (characterX >= screenStartX && characterX <= screenStartX + Constant.SCREEN_WIDTH) {
            return true;
        }

        return false;

    }

    public boolean checkAtDamageRangeInOneDirection(int characterX, int characterWidth) {
        if (characterX >= screenStartX && characterX <= (screenStartX + Constant.SCREEN_WIDTH)) {
            return true;
        }

        return false;

    }

    /**
     * Applies damage only from timeFrameIdForDamage onward. A target gets a new random damage
     * effect and the fixed-point damage only while it has no kill-or-heal effect, so it is not hit
     * again until that effect has been cleared.
     */
    public void giveDamage() {
        if (attackOnRefVect.isEmpty()) {
            return;
        }
        if (powerEffect.getTimeFrameId() >= timeFrameIdForDamage) {
            for (int index = 0; index < attackOnRefVect.size(); index++) {
                RangeLockable charactersReference = (RangeLockable) attackOnRefVect.elementAt(index);
                Characters characters = (Characters) charactersReference;
                if (checkAtDamageRangeInOneDirection(charactersReference.getObjX(), charactersReference.getObjWidth())) {
                    if (charactersReference.getHelth() > 0) {
                        if (characters.getKillOrHealEffect() == null) {
                            try {

                                // Picks one of the enemy damage effect ids at random and creates
                                // it from the shared hero effect group; if this throws, the trace
                                // is printed and that target gets nothing this update.
                                int effectIdtemp = Constant.EMENY_DAMAGE_EFFECT_ID[Util.getRandomNumber(0, Constant.EMENY_DAMAGE_EFFECT_ID.length)];
                                Effect effect1 = Constant.HERO_EFFECTS_GROUP.createEffect(effectIdtemp);
                                effect1.reset();
                                characters.setKillOrHealEffect(effect1);
                                characters.setHealOrDamageByFactor(newDamage);
                                characters.setKillOrHealEffectId(effectIdtemp);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {

                        attackOnRefVect.removeElement(null);
                    }
                } else {

                    attackOnRefVect.removeElement(null);
                }
            }
        }
    }

    public void initYRect() {
    }

    public void setAllEnemyNotAffectedPower(Vector vectorTobeCleared) {
    }

    

    /**
     * This power heals nothing.
     */
    public boolean udateAndCheckIsInHealRange() {
        return false;
    }

    public boolean isHeroAttackPowerUsingWithJump() {
        return false;
    }


    public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
    }

    public int getShowerFallCount() {
        return showerFallCount;
    }

    public void setShowerFallCount(int showerFallCount) {
        this.showerFallCount = showerFallCount;
    }

    public int getShowerFallCountMax() {
        return showerFallCountMax;
    }

    public void setShowerFallCountMax(int aShowerFallCountMax) {
        showerFallCountMax = aShowerFallCountMax;
    }
}
