/*
 * A queue of Power objects held for one hero index. Powers are appended, the oldest is read from
 * the front, and a used power is removed by reference. init must run first, since it creates the
 * vector.
 */
package com.garlevel.defenderheroes.model.powers;

import java.util.Vector;

public class HeroPowerSaving {
	
	private Vector powersVector;
	private int heroIndex;
	
	public void init(int heroIndex) {
		powersVector = new Vector();
		this.heroIndex = heroIndex;
		
	}
	
	public void addIntoPowerVector(Power power) {
		// Null powers are ignored, so the queue never holds null.
		if(power != null) {
			powersVector.addElement(power);
		}
	}
	
	public Power getFirstPowerObject() {
		if (!powersVector.isEmpty()) {
			return (Power) powersVector.elementAt(0);
		}
		return null;
	}
	
	public Vector getPowerVect() {
		return powersVector;
	}
	
	public void removeAll() {
		if (powersVector != null && !powersVector.isEmpty()) {
			powersVector.removeAllElements();
		}
	}
	
	public void removePowerAfterUse(Power powerObject) {
		if(!powersVector.isEmpty()) {
			powersVector.removeElement(powerObject);
		}
	}

	
	public boolean checkIsEmpty() {
		if(powersVector.isEmpty()) {
			return true;
		}
		
		return false;
	}

	// ---------- GETTER SETTER -----
	
	public int getHeroIndex() {
		return heroIndex;
	}
	
	public void setHeroIndex(int heroIndex) {
		this.heroIndex = heroIndex;
	}
}
