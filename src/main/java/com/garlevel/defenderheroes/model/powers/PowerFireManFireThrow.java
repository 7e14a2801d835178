/*
 * Runs a hero fire-throw power. On each attack tick it advances the start effect and main effect
 * and plays a use sound once. When the main effect reaches the damage frame, it spawns a
 * FireHeroPowerAllFire and hands it to the engine vectors listener. Call setValues first: it loads
 * the start effect and the throw shape that createFireObjs reads. The power counts as over only
 * after the spawned fire object reports that it is being removed, so damage is left to that
 * object.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class PowerFireManFireThrow extends Power {

    /**
     * Built in setValues from POWERSTART_EFFECTS_GROUP; it stays null if creation throws, which is
     * why updatePowerEffect checks it.
     */
    private  Effect powerStartEffect;

    /**
     * Shape from eGroup whose x offset places the spawned fire relative to the hero's showing x.
     */
    private  EShape collisionThrowRect;
    /**
     * Null until the damage frame; its removal flag decides when the power returns to its original
     * state.
     */
    private FireHeroPowerAllFire fireObj;

    /**
     * Set only in the constructor and in playPowerUseSound, so the use sound plays once per
     * instance.
     */
    private boolean isUsingSoundPlay = false;
    public PowerFireManFireThrow(GTantra heroGt) {
        this.heroGt = heroGt;
        isUsingSoundPlay = false;
    }
    
    @Override
    public void setValues() {
        try {
            // Failures are swallowed here, leaving powerStartEffect null.
            powerStartEffect = Constant.POWERSTART_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.POWER_START_EFFECT_ID);
            powerStartEffect.reset();
        } catch (Exception e) {
        }

        // eGroup must already be assigned, because the shape is looked up in it.
        collisionThrowRect = EffectUtil.findShape(eGroup, CharactersPowersValuesManager.FIRE_POWER_HERO_THROW_POWER_COLLISION_RECT_ID);

    }
    
    @Override
    public void paintPowerEffect(Canvas canvas, Paint p) {
        DrawingFactory.drawCharacterEffect(powerEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(),
                false, false, p, attackOrStandDir);
        
        // The start effect is drawn half the hero's height above the showing Y and scaled by the
        // percentage for this character type and power type.
        DrawingFactory.drawCharacterEffectWithPer(powerStartEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(),
                (powerUsingHeroRef.getPowerShowingCharY() - (powerUsingHeroRef.getHeight() >> 1)), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(), false, false, p,
                CharactersPowersValuesManager.POWER_START_EFFECTS_SCALE_PER[powerUsingHeroRef.getCharType()][powerType], attackOrStandDir);
  
       
    }
    
    @Override
    public void fireEffectSeperatePainted(Canvas canvas, Paint p) {
    }

    @Override
    public void updatePowerEffect() {
        if(powerStartEffect != null){
            powerStartEffect.updateEffect(false);
        }
        // The sound is tied to the main effect, so it starts on the first tick that has a
        // powerEffect.
        if(powerEffect != null){
            powerEffect.updateEffect(false);
            playPowerUseSound();

        }
    }

    private void  playPowerUseSound(){
        if(!isUsingSoundPlay){
            SoundController.playAnyPowerUseSound();
            isUsingSoundPlay = true;
        }
    }
    
    public boolean isPowerFinished() {
        // True once the main effect's frame reaches its maximum time frame.
        return powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame();
    }

    @Override
    public boolean checkCondiForSetOriginalState() {
        // Before the damage frame fireObj is null, so this is false until a fire has been spawned
        // and is removing.
        return fireObj != null && fireObj.isIsRemoving();
    }

    public void createFireObjs() {
        // A fire is spawned only on a tick whose frame id equals timeFrameIdForDamage. Its width
        // runs from the hero's x to the walking path's right limit: hero x 200 and limit 800 give
        // 600. Its duration comes from POWERUP_TIME_STEP_UP_ARR.
        if(powerEffect.getTimeFrameId() == timeFrameIdForDamage){
            fireObj = new FireHeroPowerAllFire();
            fireObj.init(powerUsingHeroRef.getPowerShowingCharX()+collisionThrowRect.getX(), powerUsingHeroRef.getPowerShowingCharY(), Constant.WALKING_PATH_RIGHT_LIMIT-powerUsingHeroRef.getPowerShowingCharX(), eGroup,
                    Constant.POWERUP_TIME_STEP_UP_ARR[powerUsingHeroRef.getCharType()][powerType], newDamage, powerUsingHeroRef.getCharacterLane(), attackOrStandDir, ENGIN_VECTORS_LISTENER.enemyGateXForLimit());
            ENGIN_VECTORS_LISTENER.addFirePowerToEnginVect(fireObj);

            // This Fireman sound accompanies the spawn and is separate from the one-shot use
            // sound.
            powerUseSound();
        }

    }

    public boolean powerUsingHeroNotLayered(){
        // True while the effect is still before the damage frame.
        return powerEffect.getTimeFrameId() < timeFrameIdForDamage;
    }

    private void powerUseSound(){
        SoundController.playFiremanPower1Sound();
    }




    @Override
    public void initYRect() {

    }


    @Override
    public boolean isHeroAttackPowerUsingWithJump() {
        return false;
    }

    @Override
    public boolean udateAndCheckIsInAttackRange(Vector attackOnRefVect, Vector allEnemyVect) {
        // Per-tick entry point: it updates the effects, then may spawn the fire. It returns false
        // because no direct hit is scored here.
        updatePowerEffect();
        createFireObjs();
        return false;
    }

    public void update() {

    }

    @Override
    public boolean udateAndCheckIsInHealRange() {
        return false;
    }

    public boolean checkAtDamageRangeInOneDirection(RangeLockable lockable) {
        return false;
    }

    public void giveDamage() {

    }

    @Override
    public void setAllEnemyNotAffectedPower(Vector allEnemyVect) {

    }

    
}
