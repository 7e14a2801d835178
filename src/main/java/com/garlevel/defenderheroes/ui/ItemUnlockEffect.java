/*
 * Plays an unlock animation at a fixed, scaled position and then keeps replaying a second "middle"
 * effect in a loop. Callers run init, then setEffectShown(true), and then each frame call
 * updateItemUnlockEffect and paintItemUnlockEffect. Nothing draws or advances while isEffectShown
 * is false. Once the unlock effect reaches its last time frame, only the middle effect plays, and
 * updateCounter restarts it on a fixed frame interval.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.util.Util;

public class ItemUnlockEffect {

    private boolean isEffectShown;
    
    private int effectX;
    private int effectY;
    private int initEffectY;
    
    
    private Effect unlockEffect;
    private Effect middleEffect;
    private int middleEffectShowFps;
    private int middleEffectShowCounter;
    private int percentScale;
    public void init(int effectShownX, int effectShownY, int percentScale) {

        try {
            // If creating an effect throws, the error is printed and init goes on setting
            // position, counter and scale.
            unlockEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.ALLIES_POWER_TOWER_UNLOCKED_EFFECT_ID);
            unlockEffect.reset();
            middleEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.UNLOCKED_MIDDLE_EFFECT_ID);
            middleEffect.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isEffectShown = false;
        effectX = effectShownX;
        initEffectY = effectShownY;
        effectY = effectShownY;

        middleEffectShowCounter = 0;
        // Each instance gets its own replay interval, drawn from Util.getRandomNumber(60, 75).
        middleEffectShowFps = Util.getRandomNumber(60, 75);
        
        this.percentScale = percentScale;
    }

    public void paintItemUnlockEffect(Paint paint, Canvas canvas) {

        // The two conditions split the timeline: the unlock effect draws until its last time
        // frame, and only after that does the middle effect draw.
        if (isEffectShown && unlockEffect.getTimeFrameId() < unlockEffect.getMaximamTimeFrame()) {
            DrawingFactory.hudEffectPaint(canvas, paint, unlockEffect, effectX, effectY, percentScale);
        }

        if (isEffectShown && unlockEffect.getTimeFrameId() >= unlockEffect.getMaximamTimeFrame()) {
        	if(middleEffect.getTimeFrameId() < middleEffect.getMaximamTimeFrame()){
            DrawingFactory.hudEffectPaint(canvas, paint, middleEffect, effectX, effectY,percentScale);
        	}
        }
    }

    public void updateItemUnlockEffect() {

        if (isEffectShown && unlockEffect.getTimeFrameId() < unlockEffect.getMaximamTimeFrame()) {
            unlockEffect.updateEffect(false);

        }
        if (isEffectShown && unlockEffect.getTimeFrameId() >= unlockEffect.getMaximamTimeFrame()){
            if(middleEffect.getTimeFrameId() < middleEffect.getMaximamTimeFrame()) {
        	    middleEffect.updateEffect(false);
            }
        }

        updateCounter();
    }

    /**
     * The counter only runs after the unlock effect has finished, and it counts whether or not the
     * middle effect is still playing. For example, with an interval of 60 the counter climbs from
     * 0 to 60 over 60 updates, and the 61st update resets the middle effect and the counter.
     */
    public void updateCounter() {

        if (isEffectShown && unlockEffect.getTimeFrameId() >= unlockEffect.getMaximamTimeFrame()) {
	            if (middleEffectShowCounter >= middleEffectShowFps) {
	                middleEffect.reset();
	                middleEffectShowCounter = 0;
	            } else {
	                middleEffectShowCounter++;
	            }
        }
    }

    public void resetUnlockEffect() {
        unlockEffect.reset();

    }

    public boolean isEffectShown() {
        return isEffectShown;
    }

    public void setEffectShown(boolean isEffectShown) {
        this.isEffectShown = isEffectShown;
    }

    public int getInitEffectY() {
        return initEffectY;
    }

    public void setInitEffectY(int initEffectY) {
        this.initEffectY = initEffectY;
    }

    public int getEffectY() {
        return effectY;
    }

    public void setEffectY(int effectY) {
        this.effectY = effectY;
    }

    public int getEffectX() {
        return effectX;
    }

    public void setEffectX(int effectX) {
        this.effectX = effectX;
    }

}
