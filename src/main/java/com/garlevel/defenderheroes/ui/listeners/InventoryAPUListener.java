/*
 * Resets the home background image and shows, hides or queries the play button.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface InventoryAPUListener {

	void initImageBgHomeBack();

	void setPlayButtonVisibleOrInvisible(boolean isInvisible);

	boolean checkPlayButtonShown();

}
