/*
 * Keeps one HeroPowerSaving for each carried hero slot in a Vector. initAllHeroPower builds them
 * with hero indexes 0 up to TOTAL_HEROS_CARRIED_PER_LEVEL minus one, so it must run before any
 * method that reads the vector. Powers are sent to the saving whose stored hero index matches.
 * Revival empties each saving's powers but keeps the savings, and removeAll empties both levels.
 */
package com.garlevel.defenderheroes.model.powers;

import com.garlevel.defenderheroes.controller.Constant;

import java.util.Vector;

public class AllHeroPowerVect {
	
	private Vector allPowersVector;
	
	public void initAllHeroPower() {
		allPowersVector = new Vector();
		for (int heroI = 0; heroI < Constant.TOTAL_HEROS_CARRIED_PER_LEVEL; heroI++) {
			HeroPowerSaving obj = new HeroPowerSaving();
			obj.init(heroI);
			allPowersVector.addElement(obj);
		}
	}
	
	public void initAtRevive() {
		if(!allPowersVector.isEmpty()) {
			for (int heroI = 0; heroI < allPowersVector.size(); heroI++) {
				HeroPowerSaving obj = (HeroPowerSaving) allPowersVector.elementAt(heroI);
				obj.removeAll();
			}
		}
	}
	
	/**
	 * Looks up by position in the vector, not by stored hero index. Once
	 * removeAfterRelativeHeroLifeEnd shifts elements down, position and hero index can differ.
	 */
	public HeroPowerSaving getHeroPowerSavingAsPerIndex(int index) {
		if(!allPowersVector.isEmpty()) {
			return (HeroPowerSaving) allPowersVector.elementAt(index);
		}
		
		return null;
	}
	
	/**
	 * Returns false when no saving has that hero index, for example after that hero's saving has
	 * been removed.
	 */
	public boolean addPowerInVectOfRelatedHero(int index, Power powerObject) {
		if(!allPowersVector.isEmpty()) {
			for (int heroI = 0; heroI < allPowersVector.size(); heroI++) {
				HeroPowerSaving obj = (HeroPowerSaving) allPowersVector.elementAt(heroI);
				if(obj.getHeroIndex() == index) {
					obj.addIntoPowerVector(powerObject);
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void removeAfterRelativeHeroLifeEnd(int index) {
		if(!allPowersVector.isEmpty()) {
			for (int heroI = 0; heroI < allPowersVector.size(); heroI++) {
				HeroPowerSaving obj = (HeroPowerSaving) allPowersVector.elementAt(heroI);
				if(obj.getHeroIndex() == index) {
					allPowersVector.removeElement(obj);
				}
			}
		}
	}
	
	public void removeAll() {
		if(allPowersVector != null && !allPowersVector.isEmpty()) {
			for (int heroI = 0; heroI < allPowersVector.size(); heroI++) {
				HeroPowerSaving obj = (HeroPowerSaving) allPowersVector.elementAt(heroI);
				obj.removeAll();
			}
			allPowersVector.removeAllElements();
		}
	}
	
	public Vector getAllPowersVector() {
		return allPowersVector;
	}
	
	public void setAllPowersVector(Vector allPowersVector) {
		this.allPowersVector = allPowersVector;
	}

}
