/*
 * Builds and drives the two fixed bottom-bar buttons next to the hero buttons: index 0 is a
 * TowerTypeBottomHudItem and each later index a HealTreerTypeBottomHudItem. Every paint, update
 * and pointer method walks the vector and casts by position, so that order must hold. setListeners
 * must run before init, because init hands the stored listeners to the item constructors. There is
 * no visibility or slide gate here; only the keypad flag and the left-key flag filter input.
 * checkTowerOpen separately compares collected gems with the per-tower cost.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.huds.BottomHudItem;
import com.garlevel.defenderheroes.model.huds.HealTreerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.BuildingBlockListener;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;

import java.util.Vector;

public class OtherButtonsBottomHud {
	private Vector otherHudItemVect;
	private UpperHudListener upperHudListen;
	private int otherStartX;
	private BuildingBlockListener bBlockListener;
	private HelpListener helpListenr;
	/**
	 * Number of buttons init creates; the constructor sets it to 2 and only init reads it.
	 */
	private int otherColCount;

	public void setListeners(BuildingBlockListener bBlockListener, UpperHudListener upperHudListen, HelpListener helpListenr,
	        CurrentHeroPressedListener currentHeroPressedListener) {
		this.upperHudListen = upperHudListen;
		this.bBlockListener = bBlockListener;
		this.helpListenr = helpListenr;
		this.currentHeroPressedListener = currentHeroPressedListener;
	}

	private CurrentHeroPressedListener currentHeroPressedListener;

	public OtherButtonsBottomHud() {
		otherColCount = 2;
		otherHudItemVect = new Vector();
	}

	/**
	 * Lays the buttons out left to right, starting at heroStartX plus padding, in one row that
	 * rests HUD_BOTTOM_PADDING above the bottom. Example: with heroStartX 100, padding 10 and ring
	 * width 80, the tower sits at x 110 with center 150 and the heal button at x 200 with center
	 * 240. Items are appended, so calling init again without removedAll adds a second set behind
	 * the first.
	 */
	public void init(int heroStartX) {
		int otherX = heroStartX + Constant.HUD_PADDING;
		this.otherStartX = otherX;
		int otherY = Constant.SCREEN_HEIGHT - Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight();
		int heroCenterX = otherStartX + (Constant.HERO_BUTTON_RING_IMG.getWidth() >> 1);
		int heroCenterY = Constant.SCREEN_HEIGHT - Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight()
		        + (Constant.HERO_BUTTON_RING_IMG.getHeight() >> 1);
		for (int count = 0; count < otherColCount; count++) {
			BottomHudItem heroTypeBottomHudItem = null;
			// Position 0 is the tower; the casts in every other method rely on this.
			if (count == 0) { // For Tower
				heroTypeBottomHudItem = new TowerTypeBottomHudItem(bBlockListener, helpListenr);

			} else {
				heroTypeBottomHudItem = new HealTreerTypeBottomHudItem(helpListenr, currentHeroPressedListener);

			}
			heroTypeBottomHudItem.init(otherX, otherY, heroCenterX, heroCenterY, Constant.HERO_BUTTON_RING_IMG,
			        Constant.HERO_BUTTON_RING_IMG, count, 0, Constant.HUD_PADDING, upperHudListen, Constant.HERO_BUTTON_RING_IMG, -1,
			        -5);
			otherHudItemVect.addElement(heroTypeBottomHudItem);

			heroCenterX += (Constant.HERO_BUTTON_RING_IMG.getWidth() + Constant.HUD_PADDING);
			otherX += (Constant.HERO_BUTTON_RING_IMG.getWidth() + Constant.HUD_PADDING);
		}

	}

	public void removedAll() {
		otherHudItemVect.removeAllElements();
	}

	/**
	 * Needs init to have run, since it reads element 0 as the tower.
	 */
	public void towersetEffectShowFalse() {
		((TowerTypeBottomHudItem) otherHudItemVect.elementAt(0)).setEffectShowFalse();

	}

	public void paintOtherBottomHud(Paint paint, Canvas canvas) {
		for (int count = 0; count < otherHudItemVect.size(); count++) {
			if (count == 0) {
				TowerTypeBottomHudItem towerTypeBottomHudItem = ((TowerTypeBottomHudItem) otherHudItemVect.elementAt(count));
				towerTypeBottomHudItem.paintBottomHudItem(canvas, paint);
			} else {
				((HealTreerTypeBottomHudItem) otherHudItemVect.elementAt(count)).paintBottomHudItem(canvas, paint);

			}

		}

	}

	public void updateOtherBottomHud() {
		for (int i = 0; i < otherHudItemVect.size(); i++) {
			if (i == 0) {
				TowerTypeBottomHudItem towerTypeBottomHudItem = ((TowerTypeBottomHudItem) otherHudItemVect.elementAt(i));
				towerTypeBottomHudItem.updateCoolDownAfterHelpShown();

			} else {
				HealTreerTypeBottomHudItem healTreerTypeBottomHudItem = ((HealTreerTypeBottomHudItem) otherHudItemVect.elementAt(i));
				healTreerTypeBottomHudItem.updateCoolDownAfterHelpShown();

			}

		}
	}

	/**
	 * Ignores the release unless the left key was already pressed; the first button that accepts
	 * it ends the loop with true.
	 */
	public boolean handlePointerReleasedBHud(int pointerX, int pointerY, boolean isLeftKeyAlreadyPressed, int eventId) {
		if (isLeftKeyAlreadyPressed) {
			for (int i = 0; i < otherHudItemVect.size(); i++) {
				if (i == 0) {
					if (((TowerTypeBottomHudItem) otherHudItemVect.elementAt(i)).handlePointerReleasedBHud(pointerX, pointerY, 0,
					        eventId, false)) {

						return true;
					}

				} else {

					if (((HealTreerTypeBottomHudItem) otherHudItemVect.elementAt(i)).handlePointerReleasedBHud(pointerX, pointerY, 0,
					        eventId, false)) {

						return true;
					}
				}

			}
		}
		return false;
	}

	/**
	 * Open when the collected amount read through CURRENCY_HELPER is at least the per-tower cost;
	 * with a cost of 50, exactly 50 collected already counts as open.
	 */
	public boolean checkTowerOpen() {
		int coinsCollected = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		if (Constant.BASIC_COINS_USED_PER_TOWER <= coinsCollected) {
			return true;
		} else {
			return false;
		
	}

	}

	/**
	 * The tower button is placed at otherStartX, so this value is the tower's left edge.
	 */
	public int towerX() {
		return otherStartX;
	}

	public void handlePointerDraggedBHud(int pointerX, int pointerY) {
		for (int i = 0; i < otherHudItemVect.size(); i++) {
			if (i == 0) {
				((TowerTypeBottomHudItem) otherHudItemVect.elementAt(i)).handlePointerDraggedBHud(pointerX, pointerY);

			} else {
				((HealTreerTypeBottomHudItem) otherHudItemVect.elementAt(i)).handlePointerDraggedBHud(pointerX, pointerY);

			}

		}
	}

	/**
	 * While the keypad is up no press reaches the buttons; otherwise the first accepting button
	 * stops the search.
	 */
	public boolean handlePointerPressedBHud(int pointerX, int pointerY, boolean isOnScreenKeypadShown) {
		if (isOnScreenKeypadShown) {
			return false;
		}

		for (int i = 0; i < otherHudItemVect.size(); i++) {
			if (i == 0) {
				if (((TowerTypeBottomHudItem) otherHudItemVect.elementAt(i)).handlePointerPressedBHud(pointerX, pointerY)) {

					return true;
				}

			} else {

				if (((HealTreerTypeBottomHudItem) otherHudItemVect.elementAt(i)).handlePointerPressedBHud(pointerX, pointerY)) {
					return true;
				}
			}

		}
		return false;
	}

	public int getOtherColCount() {
		return otherColCount;
	}

	public void setOtherColCount(int otherColCount) {
		this.otherColCount = otherColCount;
	}
}
