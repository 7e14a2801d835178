/*
 * Single callback that runs a pending shuffle for one hero type.
 */
package com.garlevel.defenderheroes.model.listeners;

public interface PendingShuffleCallBack {

	public void pendingShuffle(int heroType);
}
