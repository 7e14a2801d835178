/*
 * Runs a melee power. Each udateAndCheckIsInAttackRange call ticks a stay counter, collects living
 * enemies in the hero's lane within attackRange ahead of the power position, then calls
 * giveDamage. Damage is applied only after the owner sets the attack-frame flag through
 * setAttackAnimFrameIdReacherd. checkCondiForSetOriginalState reports completion once
 * setAnimFinished(true) has been called and the counter has reached attackPowerStayFPSMax.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.effectengine.Effect;
import com.garlevel.util.Util;

import java.util.Vector;

public class PowerDefenderAttack extends Power {

	/**
	 * Enemies chosen for this power; the contains check keeps each one listed once.
	 */
	private Vector attackOnRefVect = new Vector();
	/**
	 * Minimum number of range-check calls the power lasts, provided the animation has also
	 * finished.
	 */
	private int attackPowerStayFPSMax = 50;
	private int attackPowerStayCounter = 0;
	private boolean isAnimFinished =false;
	private boolean isAttackAnimFrameIdReacherd =false;

	@Override
	public void setValues() {

	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {

	}

	@Override
	public void updatePowerEffect() {

	}

	@Override
	public void initYRect() {

	}

	@Override
	public boolean checkCondiForSetOriginalState() {
		if(isAnimFinished&&isAttackFpsFinished()){
			return true;
		}
		return false;
	}

	public boolean isAttackFpsFinished(){
		return (attackPowerStayCounter>=attackPowerStayFPSMax);
	}
	
	public void updateAttackFps(){
		// The counter stops at the maximum, so isAttackFpsFinished stays true afterwards.
		if(attackPowerStayCounter<attackPowerStayFPSMax){
			attackPowerStayCounter++;
		}
	}
	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemyRefVect,
			Vector enemyBossGirl) {
		updateAttackFps();
		if(!enemyRefVect.isEmpty()){
			for (int i = 0; i < enemyRefVect.size(); i++) {
				Characters rangeLockable = (Characters)enemyRefVect.elementAt(i);
				if(rangeLockable.getHelth()>0){
					if(!attackOnRefVect.contains(rangeLockable)){
						 if(isAffectedOnFly(rangeLockable)&&checkAtDamageRangeInOneDirection(rangeLockable)){
								attackOnRefVect.addElement(rangeLockable);
							}
					}

				}
			}
			
		}
		giveDamage();
		
		return false;
	}


	/**
	 * Same lane and objX in the closed range from the power x to that plus attackRange; for
	 * example, power x 100 and attackRange 150 accept 100 to 250, only on the larger-x side
	 * whatever the facing.
	 */
	public boolean checkAtDamageRangeInOneDirection(RangeLockable rangeLockableEnemy) {
		return (powerUsingHeroRef.getCharacterLane().getLaneIndex() == ((Characters)rangeLockableEnemy).getCharacterLane().getLaneIndex()&&
				rangeLockableEnemy.getObjX()>=powerUsingHeroRef.getPowerShowingCharX()&&
				rangeLockableEnemy.getObjX()<=(powerUsingHeroRef.getPowerShowingCharX()+attackRange));
		
	}

	 
	
	
	
	public void giveDamage() {
		// One damage pass per flag set: the flag is cleared after the loop, so an enemy skipped
		// here, for example because it already carries a kill or heal effect, misses that hit.
		if(!attackOnRefVect.isEmpty()&&isAttackAnimFrameIdReacherd){
			for (int i = 0; i < attackOnRefVect.size(); i++) {
				RangeLockable rangeLockableEnemy = (RangeLockable)attackOnRefVect.elementAt(i);
				Characters characters=(Characters)rangeLockableEnemy;
				if(checkAtDamageRangeInOneDirection(rangeLockableEnemy)){
					if(rangeLockableEnemy.getHelth()>0){
						if(characters.getKillOrHealEffect()==null){
							try {
								int damageEffectId=Constant.EMENY_DAMAGE_EFFECT_ID[Util.getRandomNumber(0,Constant.EMENY_DAMAGE_EFFECT_ID.length)];
								Effect effect = Constant.HERO_EFFECTS_GROUP.createEffect(damageEffectId);
								effect.reset();
								characters.setKillOrHealEffect(effect);
								// Health is not reduced here; the damage factor is handed to the
								// character along with its damage effect.
								characters.setHealOrDamageByFactor(newDamage);
								characters.setKillOrHealEffectId(damageEffectId);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}else if(rangeLockableEnemy.getHelth()<=0){
						attackOnRefVect.removeElement(null);
					}
				}	
			}
			isAttackAnimFrameIdReacherd=false;
		}		
	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}

	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}

	@Override
	public void setAllEnemyNotAffectedPower(Vector enemyRefVect) {
		 // Clears the power-affected flag on each enemy in the given vector.
		 if(!enemyRefVect.isEmpty()){
			 for(int i=0;i<enemyRefVect.size();i++){
				 Characters charOfficer=(Characters) enemyRefVect.elementAt(i);
				 charOfficer.setIsPowerAffected(false);;
			 }
		 }
		
	}

	public boolean isAnimFinished() {
		return isAnimFinished;
	}

	public void setAnimFinished(boolean isAnimFinished) {
		this.isAnimFinished = isAnimFinished;
	}

	public boolean isAttackAnimFrameIdReacherd() {
		return isAttackAnimFrameIdReacherd;
	}

	public void setAttackAnimFrameIdReacherd(boolean isAttackAnimFrameIdReacherd) {
		this.isAttackAnimFrameIdReacherd = isAttackAnimFrameIdReacherd;
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}
}
