/*
 * Called after an upgrade with its index, level, value and type id, so that menu values can be
 * updated.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface UpgradeListener {

	void afterUpgradeSetSomeValuesOfMenu(int index,int level, int value, int typeId);

}
