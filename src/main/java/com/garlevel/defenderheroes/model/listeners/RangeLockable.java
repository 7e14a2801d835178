/*
 * Common view of a combatant. Position, size and collision width are ints. Health, original health
 * and damage are longs with setters. It adds attacking and fly flags, plus checks on the blood
 * effect and on healing.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.effectengine.Effect;

public interface RangeLockable {

	public int getObjX();

	public int getObjY();
	
	public int getObjWidth();

	public int getObjHeight();

	public int getCollideCheckWidth();

	public void setBloodSmallEffect(Effect bloodDownSmall);

	public boolean isEnded();

	public long getOriginalHelth();

	public long getHelth();

	public boolean isIsAttacking();

	public long getDamage();
	
	public boolean isOfFlyType();
	
	public void setDamage(long damage);

	public void setHelth(long helth);
	
	public void setIsAttacking(boolean b);
	
	public boolean isBloodSmallEffectFinished();
	
	public boolean checkIsHealing();
}
