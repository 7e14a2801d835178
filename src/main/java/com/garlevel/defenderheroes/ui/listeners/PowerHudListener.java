/*
 * Records a power item's previous cooldown, reads the number of power columns, and reads or sets
 * the power bar's vertical move value.
 */
package com.garlevel.defenderheroes.ui.listeners;

import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;

public interface PowerHudListener {

	public void setPrevCooldownByItem(CoolDownHandler cooldownHandler,PowerTypeBottomHudItem power);
	public int getPowerColCount();
	public void setMoveUpOrDown(int moveupValue);
	public 	int getMoveUpOrDown();
}
