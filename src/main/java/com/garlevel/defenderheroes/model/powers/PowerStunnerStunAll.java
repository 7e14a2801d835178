/*
 * Runs a two-phase stun power. During the wind-up, the main effect plays to its last frame. Then
 * checkCondiForSetOtherEffect swaps in a continuation effect and starts a laser toward the right
 * walking limit. Each tick, udateAndCheckIsInAttackRange calls updatePowerEffect, which counts
 * ticks, switches phases and plays sound. It then collects living targets ahead of the hero, and
 * giveDamage freezes and stun-flags those in the hero's lane. When the tick budget runs out or the
 * hero dies, canAffectOnEnemy turns false, every collected target is unfrozen, and
 * checkCondiForSetOriginalState reports the power as over.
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

import java.util.Vector;

public class PowerStunnerStunAll extends Power {
    
    private Effect powerStartEffect;

    
    private boolean isStartSoundPlayed = false;

    /**
     * Targets collected across ticks. Each entry is later cast to Characters and EnemySoldiers.
     * This is not the parameter of the same name passed into udateAndCheckIsInAttackRange.
     */
    private Vector attackOnRefVect = new Vector();
    /**
     * Initialised at the phase switch; it is updated and painted only in the continuation phase.
     */
    private StunnerPowerLaser laser = new StunnerPowerLaser();
    
    private EShape collisionRectForThrowing;
    /**
     * isEffectChanged marks the continuation phase. canAffectOnEnemy only ever goes from true to
     * false, once the time budget ends or the hero dies.
     */
    private boolean isEffectChanged = false,  canAffectOnEnemy = true;
    /**
     * Ticks spent in the continuation phase, compared against POWERUP_TIME_STEP_UP_ARR for this
     * character and power.
     */
    private int remainCounter = 0;
    public PowerStunnerStunAll() {
        isStartSoundPlayed = false;
    }

    @Override
    public void initYRect() {
    }

    @Override
    public void setValues() {
        try {
            powerStartEffect = Constant.POWERSTART_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.POWER_START_EFFECT_ID);
            powerStartEffect.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shape whose x and y offsets set the laser's start relative to the hero.
        collisionRectForThrowing = EffectUtil.findShape(eGroup, CharactersPowersValuesManager.STUN_POWER_STARTING_POSI_COLLISION_RECT_ID);

    }
    public boolean heroPowerUseNotLayered(){
    	// True during the wind-up phase.
    	return !isEffectChanged; 
    }
    @Override
    public void paintPowerEffect(Canvas canvas, Paint p) {
    	
    	// Once time is finished, the main effect and laser are no longer drawn, but the start
    	// effect below still is.
    	if(!isTimeFinished()){
	        DrawingFactory.drawCharacterEffect(powerEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), powerUsingHeroRef.getPowerShowingCharY(), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(),
	                false, false, p, attackOrStandDir);
	        if(isEffectChanged){
	        	canvas.save();
	        	// The clip restricts the laser to the enemy base path; save and restore keep the
	        	// clip from leaking into later drawing.
	        	canvas.clipPath(ENGIN_VECTORS_LISTENER.getEnemyBase().getPathEnemyBase());
	        	laser.paint(canvas, p);
	        	canvas.restore();
	        }
    	}
    	 DrawingFactory.drawCharacterEffectWithPer(powerStartEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), (powerUsingHeroRef.getPowerShowingCharY() - (powerUsingHeroRef.getHeight() >> 1)), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(),
                 false, false, p, CharactersPowersValuesManager.POWER_START_EFFECTS_SCALE_PER[powerUsingHeroRef.getCharType()][powerType], attackOrStandDir);
        
       
    }
    
    @Override
    public void fireEffectSeperatePainted(Canvas canvas, Paint p) {
    }

    @Override
    public void updatePowerEffect() {
         if(powerStartEffect != null){
             powerStartEffect.updateEffect(false);
         }
         // The counter updates before the phase check, so the tick that switches phase is not
         // counted and counting begins on the next tick.
         updateTimeFinished();
        checkCondiForSetOtherEffect();
        
        
        if(!isEffectChanged){
        	powerEffect.updateEffect(false);
        }
        else{
        	powerEffect.updateEffect(true);
        	// The laser is told whether time remains.
        	laser.update(!isTimeFinished());
        }        
        playSound();
    }
    
    private void playSound(){
        // The start sound plays only during the wind-up while the power can still affect enemies,
        // and at most once.
        if(canAffectOnEnemy && !isEffectChanged){
            if(!isStartSoundPlayed){
      		  SoundController.playStunnerPower1Sound();
      		  isStartSoundPlayed = true;
      	  }
        }
    }
    public void updateTimeFinished(){
	    if(isEffectChanged && powerUsingHeroRef.getHelth() > 0){
    		// With a limit of 90, the counter climbs from 0 to 90 over 90 continuation ticks, and
    		// on the next tick canAffectOnEnemy becomes false.
    		if(remainCounter >= Constant.POWERUP_TIME_STEP_UP_ARR[powerUsingHeroRef.getCharType()][powerType]){
    			canAffectOnEnemy = false;
    		}
    		else{
    			remainCounter++;
    		}
    	}
    	else if(powerUsingHeroRef.getHelth() <= 0){
    		// The hero's death ends the effect in either phase.
    		canAffectOnEnemy = false;
    	}
    }
    public boolean isTimeFinished(){
    	
    	// A dead hero makes the time count as finished whatever the counter shows.
    	if(powerUsingHeroRef.getHelth() > 0){
    		return remainCounter >= Constant.POWERUP_TIME_STEP_UP_ARR[powerUsingHeroRef.getCharType()][powerType];
    	}
	
    	else{
    		return true;
    	}
    }
    public boolean checkCondiForSetOtherEffect() {
        // The switch needs canAffectOnEnemy, so a hero who dies during the wind-up never enters
        // the continuation phase. Setting isEffectChanged makes the switch happen once.
        if(canAffectOnEnemy && !isEffectChanged && powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame()){
            isEffectChanged = true;
            try {
                // If this throws, powerEffect keeps the wind-up effect.
                powerEffect = eGroup.createEffect(CharactersPowersValuesManager.STUN_POWER_CONTINUE_EFFECT_ID);
                powerEffect.reset();
            } catch (Exception e) {
            }
           
            // The laser's width is the distance from the hero's x to the right limit: x 150 and
            // limit 800 give 650.
            laser.init(powerUsingHeroRef.getPowerShowingCharX() + collisionRectForThrowing.getX(),
            		 powerUsingHeroRef.getPowerShowingCharY()  + collisionRectForThrowing.getY(),
                     Constant.WALKING_PATH_RIGHT_LIMIT-powerUsingHeroRef.getPowerShowingCharX(), eGroup, attackOrStandDir);
           
        
            return true;
        }
        return false;
    }
    
    public boolean checkRangeInOneDirection(int x, int width) {
        // A target passes when its x minus its width lies right of the hero. For example, x 400,
        // width 50 and hero x 300 give 350 > 300, so it passes. The direction is not consulted.
        return (x - width > powerUsingHeroRef.getPowerShowingCharX()) ;
    }

    @Override
    public boolean checkCondiForSetOriginalState() {
        // Both conditions are needed: the continuation phase has started, and the effect has
        // ended.
        return isEffectChanged && !canAffectOnEnemy;
    }

    @Override
    public boolean isHeroAttackPowerUsingWithJump() {
        return false;
    }
    @Override
    public boolean udateAndCheckIsInHealRange() {
        return false;
    }

    

    @Override
    public boolean udateAndCheckIsInAttackRange(Vector attackOnRefVect, Vector allEnemyVect) {
        updatePowerEffect();
        
       // Living targets not yet held are added if they pass isAffectedOnFly and the direction
       // check; the lane is checked later in giveDamage.
       if(!attackOnRefVect.isEmpty()){
    	   for(int attackRef=0;attackRef<attackOnRefVect.size();attackRef++){
    		   RangeLockable attackOnRef = (RangeLockable)attackOnRefVect.elementAt(attackRef);
         
    		   if(attackOnRef.getHelth() > 0){
    			   if(!this.attackOnRefVect.contains(attackOnRef)){
               		if(isAffectedOnFly((Characters)attackOnRef) && checkRangeInOneDirection(attackOnRef.getObjX(), attackOnRef.getObjWidth())){
               			this.attackOnRefVect.addElement(attackOnRef);
               			}
               		}
    		   }
                  
              }
       }
      giveDamage();
      return false;
    }

    public boolean checkCharacterInSameLane(RangeLockable attackOnRef){
        if(attackOnRef instanceof Characters) {
            if(powerUsingHeroRef.getCharacterLane().getLaneIndex() != ((Characters)attackOnRef).getCharacterLane().getLaneIndex()){
                return false;
            }
        }
        return true;
    }

    public void giveDamage() {
    	if(canAffectOnEnemy){
    		
    	
	        if (!attackOnRefVect.isEmpty()){
	              for (int atRe = 0; atRe < attackOnRefVect.size(); atRe++) {
	            	  	RangeLockable attackOnRef = (RangeLockable)attackOnRefVect.elementAt(atRe);
	            	  	Characters model = ((Characters)attackOnRef); 
	                    // The stun applies only in the continuation phase, to a living target in
	                    // the same lane and ahead of the hero that is not already frozen. The
	                    // power-affected flag blocks reapplying it until
	                    // setAllEnemyNotAffectedPower clears it.
	                    if( checkCharacterInSameLane(model) &&isEffectChanged && !model.isIsFreezedByFreezer() && attackOnRef.getHelth() > 0 && checkRangeInOneDirection(model.getX(), model.getWidth()) && !model.isIsPowerAffected()){
	                  	  model.setIsPowerAffected(true);
	                  	  model.setIsFreezedByFreezer(true);
	                      ((EnemySoldiers)model).setIsStunByPower(true);
	                    } else if (attackOnRef.getHelth() <= 0)
	                        attackOnRefVect.removeElement(null);
	                }
	          
	              
	        }
    	}
    	else{
    		// After the effect ends, every collected target is unfrozen and its stun cleared,
    		// again on each later tick.
    		for (int atRe = 0; atRe < attackOnRefVect.size(); atRe++) {
          	  	Characters model = (Characters)((RangeLockable)attackOnRefVect.elementAt(atRe));
          	model.setIsFreezedByFreezer(false);
              ((EnemySoldiers)model).setIsStunByPower(false);
          }
    	}
    }

    @Override
    public void setAllEnemyNotAffectedPower(Vector allEnemyVect) {
        // Clears the power-affected flag on all enemies so a later use can affect them again.
        if(!allEnemyVect.isEmpty()) {
            for (int atRe = 0; atRe < allEnemyVect.size(); atRe++)
                ((Characters)allEnemyVect.elementAt(atRe)).setIsPowerAffected(false);
        }
    }



    

    

   

    
}
