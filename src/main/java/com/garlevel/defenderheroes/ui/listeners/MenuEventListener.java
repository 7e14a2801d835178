/*
 * Receives item clicks, soft key presses and menu events, each identified by an integer id.
 */
package com.garlevel.defenderheroes.ui.listeners;

public interface MenuEventListener {
	 public void itemClicked(int id);
	 public void listenSoftKeys(int id);
	 public void listenMenu(int id);

}
