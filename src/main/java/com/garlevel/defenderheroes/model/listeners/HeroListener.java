/*
 * Per-hero power state that engine code reads and writes through paired setters and getters. It
 * covers the bounds of the power-showing character, the up, down, current and bomb Effect slots,
 * the fire and heal EffectGroups, an EShape rect, and started or in-use flags, plus healing and
 * revive checks.
 */
package com.garlevel.defenderheroes.model.listeners;

import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;

public interface HeroListener {

	public int getPowerShowingCharX();

	public int getPowerShowingCharY();

	public void setPowerShowingCharY(int i);

	public int getPowerShowingCharWidth();

	public int getPowerShowingCharHeight();

	public void setPowerEffectUp(Effect powerEffect);

	public Effect getPowerEffectUp();
	
	public void setPowerEffectDown(Effect powerEffect);

	public Effect getPowerEffectDown();

	/**
	 * Each boolean flag has a setter taking b and a separate isIs-style getter, so flags are set
	 * and read independently.
	 */
	public void setIsCurrentStarted(boolean b);

	public boolean isIsCurrentStarted();

	public EShape getRect();
	
	public void setRect(EShape rect);
	
	public void setCurrentPowerEffect(Effect bombEffect);

	public Effect getCurrentPowerEffect();

	public void setIsBombStarted(boolean b);

	public boolean isIsBombStarted();

	public void setBombPowerEffect(Effect currentPowerEffect);

	public Effect getBombPowerEffect();

	public void setIsFireUsing(boolean b);

	public boolean isIsFireUsing();
 
	public void setFirePowerEffectGroup(EffectGroup effectGroup);
	
	public EffectGroup getFirePowerEffectGroup();

	public boolean isHeroAttackPowerUsingWithJump();

	public void setIsHealingPowerStarted(boolean b);

	public boolean isIsHealingPowerStarted();

	public void setHealPowerEffectGroup(EffectGroup effectGroup);

	public EffectGroup getHealPowerEffectGroup();

	public boolean checkIsHealing();

	public void setisRevivedForHeal(boolean b);

	public boolean isRevivedForHeal();

	/**
	 * This count setter has no matching getter in this interface.
	 */
	public void setHCount(int i);
}
