/*
 * Pulls enemies toward the hero once. The first udateAndCheckIsInAttackRange call collects living
 * enemies whose x lies within attackRange ahead of the power position and asks each to change its
 * Y to the hero's lane and position. It then marks the call done, so later calls do nothing.
 * checkCondiForSetOriginalState reports completion once that is done and the owner has set the
 * caller animation as finished.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;

import java.util.Vector;

public class PowerDefenderCallNearBy extends Power {

	private Vector attackOnRefVect = new Vector();

	private boolean isAllCalledNear =false;
	private boolean isCallerAnimFinished =false;
	
	public void update() {

	}

	@Override
	public void setValues() {
	}

	@Override
	public void paintPowerEffect(Canvas canvas, Paint paint) {

	}

	/**
	 * powerEffect must be set before this is called.
	 */
	public void resetPowerEffect(){
		powerEffect.reset();
	}
	
	@Override
	public void updatePowerEffect() {

	}
	@Override
	public void initYRect() {

	}

	@Override
	public boolean checkCondiForSetOriginalState() {
		if(isAllCalledNear&&isCallerAnimFinished){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean udateAndCheckIsInAttackRange(Vector enemyRefVect,
			Vector enemyBossGirl) {
		
		if(!isAllCalledNear){
			
			if(!enemyRefVect.isEmpty()){
				for (int i = 0; i < enemyRefVect.size(); i++) {
					Characters rangeLockable = (Characters)enemyRefVect.elementAt(i);
					if(rangeLockable.getHelth()>0){
						if(!attackOnRefVect.contains(rangeLockable)){
							 // Unlike the damage powers, no lane check is made here; only the x
							 // range decides.
							 if(isAffectedOnFly(rangeLockable)&&checkRangeInOneDirection(rangeLockable.getX(),rangeLockable.getWidth())){
									attackOnRefVect.addElement(rangeLockable);
								}
						}

					}
				}
			}
			
			setEnemyStateTowardsHero();
			
			// Set even when nothing was found, so the search is not repeated on later calls.
			isAllCalledNear=true;
		}
		
		return false;
	}

	
	private void setEnemyStateTowardsHero() {
		if(!attackOnRefVect.isEmpty()){
			for (int i = 0; i < attackOnRefVect.size(); i++) {
				RangeLockable rangeLockableEnemy = (RangeLockable)attackOnRefVect.elementAt(i);
				// Every collected enemy must be an EnemySoldiers for this cast to succeed.
				EnemySoldiers characters=(EnemySoldiers)rangeLockableEnemy;
				if(checkAtDamageRangeInOneDirection(rangeLockableEnemy.getObjX(),rangeLockableEnemy.getObjWidth())){
					if(rangeLockableEnemy.getHelth()>0){
						try {
							// A failure for one enemy is printed and the loop carries on with the
							// rest.
							characters.changeYAtPowerCallNearBy(powerUsingHeroRef.getCharacterLane(),powerUsingHeroRef.getPowerShowingCharX(),powerUsingHeroRef.getPowerShowingCharY(),powerUsingHeroRef.getPowerShowingCharWidth(),powerUsingHeroRef.getY());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if(rangeLockableEnemy.getHelth()<=0){
						attackOnRefVect.removeElement(null);
					}
				}	else{
					
					attackOnRefVect.removeElement(null);
				}
			}
			
		}	
		
	}


	public boolean checkRangeInOneDirection(int xx, int width) {
		return (xx>=powerUsingHeroRef.getPowerShowingCharX()&&xx<=(powerUsingHeroRef.getPowerShowingCharX()+attackRange));
	}

	public boolean checkAtDamageRangeInOneDirection(int xx, int width) {
		// Same closed x range as checkRangeInOneDirection; for example, power x 50 with
		// attackRange 200 accepts x from 50 to 250.
		return (xx >= powerUsingHeroRef.getPowerShowingCharX() && (xx <= (powerUsingHeroRef.getPowerShowingCharX() + attackRange)));

	}

	@Override
	public boolean isHeroAttackPowerUsingWithJump() {
		return false;
	}

	@Override
	public void fireEffectSeperatePainted(Canvas canvas, Paint paint) {
		
	}

	public boolean isCallerAnimFinished() {
		return isCallerAnimFinished;
	}

	/**
	 * Set by the owner; checkCondiForSetOriginalState needs it true along with the completed call.
	 */
	public void setCallerAnimFinished(boolean isCallerAnimFinished) {
		this.isCallerAnimFinished = isCallerAnimFinished;
	}

	@Override
	public void setAllEnemyNotAffectedPower(Vector enemyRefVect) {
	}

	@Override
	public boolean udateAndCheckIsInHealRange() {
		return false;
	}
}
