/*
 * Tracks power-up activation: a global on/off flag, the id of the currently activated power-up,
 * and one activated power-up id per hero-type slot, where -1 means none. Building an instance
 * publishes it as the shared instance. init must run before the per-type getter and setter,
 * because init creates the array they index.
 */
package com.garlevel.defenderheroes.model.help;

import com.garlevel.defenderheroes.controller.Constant;

public class PowerActiveChecker {

	private boolean isPowerActivated = false;
	/**
	 * Holds the most recently constructed checker; getInstance returns null until one has been
	 * built.
	 */
	private static PowerActiveChecker instance;
	private int currHidOfActivatedPowerup;
	private int []idOfActivatedPowerUpArr;

	public PowerActiveChecker() {
		instance = this;
	}
	
	public void init(){
		isPowerActivated = false;
		// One slot per entry of Constant.HERO_TYPES_PER_LEVEL, so a typeIdx outside that length
		// throws ArrayIndexOutOfBoundsException.
		idOfActivatedPowerUpArr= new int [Constant.HERO_TYPES_PER_LEVEL.length]; 
		for(int i =0;i< Constant.HERO_TYPES_PER_LEVEL.length;i++){
			idOfActivatedPowerUpArr[i] = -1;
		}
		
	}
	
	public int getIdOfActivatedPowerUp(int typeIdx){
		return idOfActivatedPowerUpArr[typeIdx];
	}
	
	public void setIdOfActivatedPowerUp(int idOfActivatedPowerUp, int associatedTypeIdx){
		idOfActivatedPowerUpArr[associatedTypeIdx]=idOfActivatedPowerUp;
	}
	
	public static PowerActiveChecker getInstance() {
		return instance;
	}
	
	
	public boolean isPowerActivated() {
		return isPowerActivated;
	}

	public void setPowerActivated(boolean isPowerActivated) {
		this.isPowerActivated = isPowerActivated;
	}

	public int getCurrIdOfActivatedPowerup() {
		return currHidOfActivatedPowerup;
	}

	public void setCurrIdOfActivatedPowerup(int currHidOfActivatedPowerup) {
		this.currHidOfActivatedPowerup = currHidOfActivatedPowerup;
	}
	
	
}
