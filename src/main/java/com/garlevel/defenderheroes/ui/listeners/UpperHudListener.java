/*
 * Implemented by UpperHud to restart its coin effect and blink, and to report the panel's bottom
 * edge.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface UpperHudListener {

	public void resetEffect();

	public void resetBlinkCounter();

	public int getUpperHudEndY();

}
