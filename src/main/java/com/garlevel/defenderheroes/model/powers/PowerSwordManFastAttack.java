/*
 * Runs a sword dash power that lifts the hero's drawn position frame by frame and hits targets
 * once each. On its first attack tick it stores the hero's showing Y as a baseline. Each tick it
 * offsets that Y by a shape from eGroup when the effect frame matches a yRect entry, advances the
 * effects, and plays the sounds. It then collects same-lane targets within attackRange ahead of
 * the hero. From timeFrameIdForDamage on, each collected target loses newDamage once. initYRect
 * must run before updating, because changeCharacterY reads yRect. The power ends at the effect's
 * last frame.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class PowerSwordManFastAttack extends Power {

	private Effect powerStartEffect;

	/**
	 * Rows of {effect frame id, shape id in eGroup}; the shape's y offset lifts the hero on that
	 * frame.
	 */
	private int[][] yRect;
	private boolean isPowerDamaging = false;
	private boolean isSoundPlayed = false;
 
	/**
	 * The hero's showing Y captured by setOnlyOnce, used as the base for every offset.
	 */
	private int prevY;
	private Vector attackOnRefVect = new Vector();
	
	private boolean isSet = false;

	public PowerSwordManFastAttack() {
		isSoundPlayed = false;
	}

	@Override
	public void setValues() {
		try {
			powerStartEffect = Constant.POWERSTART_EFFECTS_GROUP.createEffect(CharactersPowersValuesManager.POWER_START_EFFECT_ID);
			powerStartEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint p) {
		// The main effect is drawn at the stored baseline, not at the offset Y set on the hero.
		DrawingFactory.drawCharacterEffect(powerEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), prevY, powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(),
				false, false, p, attackOrStandDir);

		DrawingFactory.drawCharacterEffectWithPer(powerStartEffect, canvas, powerUsingHeroRef.getPowerShowingCharX(), (powerUsingHeroRef.getPowerShowingCharY() - (powerUsingHeroRef.getHeight() >> 1)), powerUsingHeroRef.getPowerShowingCharWidth(), powerUsingHeroRef.getPowerShowingCharHeight(),
			false, false, p, CharactersPowersValuesManager.POWER_START_EFFECTS_SCALE_PER[powerUsingHeroRef.getCharType()][powerType], attackOrStandDir);

	}

	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint p) {
	}

	@Override
	public void updatePowerEffect() {
		if (powerStartEffect != null) {
			powerStartEffect.updateEffect(false);
		}
        // The Y is adjusted before the effect advances, so it follows the frame reached on the
        // previous tick.
        changeCharacterY();
		powerEffect.updateEffect(false);
		soundForPowerLast();

	}
	
	@Override
	public void initYRect() {
	   // Frames 12 to 18 map to shapes 122 to 134 in steps of 2.
	   yRect = new int[][]{{ 12, 122},
	                        { 13 , 124},
	                        { 14 , 126},
	                        { 15 , 128},
	                        { 16 , 130},
	                        { 17, 132},
	                        { 18, 134},
                            };
	    
	}
	
	public void changeCharacterY(){
	  // Each non-matching row resets Y to prevY, and a matching row sets the offset and stops the
	  // loop. At frame 14, rows 0 and 1 reset Y, then row 2 applies shape 126. With no match, Y
	  // ends at prevY.
	  for(int i=0;i<yRect.length;i++){
	        if(powerEffect.getTimeFrameId() == yRect[i][0]){
	            EShape collisionRect = EffectUtil.findShape(eGroup, yRect[i][1]);
	            powerUsingHeroRef.setPowerShowingCharY(prevY + collisionRect.getY());
	            break;
            } else {
                 powerUsingHeroRef.setPowerShowingCharY(prevY );
            }
	    }
	    // At the last frame the hero returns to the baseline Y.
	    if(powerEffect.getTimeFrameId() == powerEffect.getMaximamTimeFrame()){
               powerUsingHeroRef.setPowerShowingCharY(prevY );
        }
   }

	public boolean checkRangeInOneDirection(int x, int width) {
		// Hero x 100 with attackRange 80 accepts target x from 100 to 180 inclusive; width is not
		// used.
		if (x >= powerUsingHeroRef.getPowerShowingCharX() && x <= powerUsingHeroRef.getPowerShowingCharX() + attackRange) {
			return true;

		}
		return false;
	}

	@Override
	public boolean checkCondiForSetOriginalState() {

		return powerEffect.getTimeFrameId() >= powerEffect.getMaximamTimeFrame();

	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return true;
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}
	public boolean checkCharacterInSameLane(RangeLockable attackOnRef){
		if(attackOnRef instanceof Characters) {
			// Targets that are not Characters pass the lane check.
			if(powerUsingHeroRef.getCharacterLane().getLaneIndex() != ((Characters)attackOnRef).getCharacterLane().getLaneIndex()){
				return false;
			}

		}
		return true;
	}
	public void setOnlyOnce(){
		// Later calls do nothing, so the baseline is taken once per instance.
		if(!isSet){
			prevY = powerUsingHeroRef.getPowerShowingCharY();
			isSet = true;
		}
	}
	@Override
	public boolean udateAndCheckIsInAttackRange(Vector attackOnRefVect, Vector allEnemyVect) {
        setOnlyOnce();
		updatePowerEffect();
		if(!attackOnRefVect.isEmpty()){
       	   for(int attackRef=0;attackRef<attackOnRefVect.size();attackRef++){
       		   RangeLockable attackOnRef = (RangeLockable)attackOnRefVect.elementAt(attackRef);
           // Lane and health are checked before collecting; targets already held are skipped.
           if(checkCharacterInSameLane(attackOnRef) && attackOnRef.getHelth() > 0){
        	   		if(!this.attackOnRefVect.contains(attackOnRef)){
               		if(isAffectedOnFly((Characters)attackOnRef) && checkRangeInOneDirection(attackOnRef.getObjX(), attackOnRef.getObjWidth())){
               			this.attackOnRefVect.addElement(attackOnRef);
               			}
               		}
                  }
             }
          }

		giveDamage();
		// The result is discarded, and this method returns false.
		udateAndCheckIsInHealRange();
		return false;
	}
	public boolean heroPowerUseNotLayer(){
		// The hero stays unlayered until the blade-sound frame.
		return powerEffect.getTimeFrameId()< CharactersPowersValuesManager.SWARDMAN_POWER_BLADE_SOUND_FRAME_ID;
  }
	public void soundForPowerLast(){
		// The first tick plays the main power sound; after that, the blade sound plays whenever
		// the frame equals the blade-sound frame id.
		if(!isSoundPlayed){
			SoundController.playSwordmanPowerSound();
			isSoundPlayed = true;
		} else if(powerEffect.getTimeFrameId() == CharactersPowersValuesManager.SWARDMAN_POWER_BLADE_SOUND_FRAME_ID){
		         SoundController.playSwordmanPowerBladeSound();
		}
	}
	public void giveDamage() {
		// Damage starts at timeFrameIdForDamage. The power-affected flag means each target is hit
		// once per use: health 100 and newDamage 30 leave 70.
		if (!attackOnRefVect.isEmpty() && powerEffect.getTimeFrameId() >= timeFrameIdForDamage ) {
            for (int atRe = 0; atRe < attackOnRefVect.size(); atRe++) {
                RangeLockable attackOnRef = (RangeLockable)attackOnRefVect.elementAt(atRe);
                Characters model = (Characters)attackOnRef;
                if(attackOnRef.getHelth() > 0 && !model.isIsPowerAffected()){
                    model.setIsPowerAffected(true);
                    attackOnRef.setHelth( attackOnRef.getHelth() - newDamage);
                } else if ( attackOnRef.getHelth() <= 0) {
                    attackOnRefVect.removeElement(null);
                }
            }
        }

	}

	@Override
	public void setAllEnemyNotAffectedPower(Vector allEnemyVect) {
		// Clears the power-affected flag on all enemies so the next use can damage them again.
		if(!allEnemyVect.isEmpty()) {
			for( int atRe = 0; atRe < allEnemyVect.size(); atRe++) {
				((Characters)allEnemyVect.elementAt(atRe)).setIsPowerAffected(false);
			}
		}

	}



}
