/*
 * Runs the bottom bar of hero buttons: the items in heroHudItemVect are drawn, ticked and
 * hit-tested, while a MoveHudVertically instance owns whether the bar is shown and whether it is
 * sliding. Painting and cooldown ticks happen only while the bar is shown. Press, drag and release
 * reach the items only while the bar is shown and at rest. A release that lands on an item starts
 * the bar sliding down and asks the current-hero listener to switch state and camera to that hero.
 * The HeroHudListener methods read and set the shown flag and slide direction directly on the
 * mover.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.huds.HeroTypeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.HeroHudListener;
import com.garlevel.defenderheroes.ui.listeners.HeroSelectMainButtonListener;
import com.garlevel.defenderheroes.ui.listeners.PowerHudListener;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;

import java.util.Vector;

public class HeroBottomHud implements HeroHudListener {

	private int heroStartX;
	private int heroStartY;
	private int heroRowCount;
	private int heroRowCountMax;
	private Vector heroHudItemVect = new Vector();
	private HelpListener helpListenr;
	private UpperHudListener upperHudListen;
	private int borderStartX;

	/**
	 * Told to change state and camera when a hero button is released; set through setListeners,
	 * which must run before a release can match an item.
	 */
	private CurrentHeroPressedListener currentHeroListener;
	private PowerHudListener powerHudListener;

	private MoveHudVertically moveHudVertically = new MoveHudVertically();

	private HeroSelectMainButtonListener heroSelectMainButtonListenr;

	public void setListeners(UpperHudListener upperHudListen, HelpListener helpListenr,
	        CurrentHeroPressedListener currentHeroListener, PowerHudListener powerHudListener,
	        HeroSelectMainButtonListener heroSelectMainButtonListenr) {
		this.upperHudListen = upperHudListen;
		this.helpListenr = helpListenr;
		this.currentHeroListener = currentHeroListener;
		this.powerHudListener = powerHudListener;
		this.heroSelectMainButtonListenr = heroSelectMainButtonListenr;
	}

	@Override
	public void initAtHeroSelected() {
		Constant.HERO_BUTTON_RING_IMG.getWidth();
		Constant.HERO_BUTTON_RING_IMG.getHeight();
		initHeroAsInvisible();
	}

	public void init() {
	}

	private void initHeroAsInvisible() {
	}

	/**
	 * Empties the vector in place rather than replacing it, so the same instance stays in use; on
	 * an empty list the call just returns.
	 */
	public void removedAll() {
		if (heroHudItemVect != null && heroHudItemVect.size() > 0) {
			heroHudItemVect.removeAllElements();
		}

	}

	/**
	 * Draws the box first and then each item, so the buttons appear over the box; nothing is drawn
	 * while the mover reports the bar hidden.
	 */
	public void paintHeroBottomHud(Paint paint, Canvas canvas) {
		if (moveHudVertically.isHudVisible()) {
			moveHudVertically.paintBox(paint, canvas);
			for (int i = 0; i < heroHudItemVect.size(); i++) {
				((HeroTypeBottomHudItem) heroHudItemVect.elementAt(i)).paintBottomHudItem(canvas, paint);
			}
		}
	}

	private void setInvisible() {
		moveHudVertically.setInvisible();
	}

	private void setMoveNull() {
		moveHudVertically.setMoveNull();
	}

	private void updateHeroIconsY() {
		moveHudVertically.updateHeroIconsY();
	}

	private void updateBoxY() {
		moveHudVertically.updateBoxY();
	}

	private void updateHudY() {
		if (moveHudVertically.isHudVisible()) {
			updateHeroIconsY();
			updateBoxY();

		}
	}

	/**
	 * Cooldowns tick only while the bar is shown, then the position step runs; updateHudY makes
	 * its own visibility check.
	 */
	public void updateHeroBottomHud() {
		if (moveHudVertically.isHudVisible()) {

			for (int i = 0; i < heroHudItemVect.size(); i++) {
				((HeroTypeBottomHudItem) heroHudItemVect.elementAt(i)).updateCoolDownAfterHelpShown();

			}
		}
		updateHudY();
	}

	/**
	 * Acts only when the left key was already pressed and no slide is under way. The first item
	 * that claims the release ends the loop. The direction is set to MOVE_DOWN, which makes
	 * isHudVisibleAndPositionFixed false, so further input is ignored until the slide ends, and
	 * the current-hero listener is told.
	 */
	public boolean handlePointerReleasedHero(int pointerX, int pointerY, boolean isLeftKeyAlreadyPressed, int eventId) {
		if (isLeftKeyAlreadyPressed && moveHudVertically.isHudVisibleAndPositionFixed()) {
			for (int i = 0; i < heroHudItemVect.size(); i++) {

				if (((HeroTypeBottomHudItem) heroHudItemVect.elementAt(i)).handlePointerReleasedBHud(pointerX, pointerY,
				        0, eventId, false)) {
					moveHudVertically.setMoveUpOrDown(MoveHudVertically.MOVE_DOWN);
					currentHeroListener.setStateAndCamAtheroSelectedByHud();

					return true;
				}
			}
		}
		return false;
	}

	public void handlePointerDraggedHero(int pointerX, int pointerY) {

		if (moveHudVertically.isHudVisibleAndPositionFixed()) {
			for (int i = 0; i < heroHudItemVect.size(); i++) {
				((HeroTypeBottomHudItem) heroHudItemVect.elementAt(i)).handlePointerDraggedBHud(pointerX, pointerY);
			}
		}

	}

	/**
	 * Marks every item whose hero index matches, so duplicate indexes are all flagged; an index
	 * with no item changes nothing.
	 */
	public void setIfHeroDied(int heroIndex) {
		for (int i = 0; i < heroHudItemVect.size(); i++) {
			HeroTypeBottomHudItem heroTypeBottomHudItem = ((HeroTypeBottomHudItem) heroHudItemVect.elementAt(i));
			if (heroTypeBottomHudItem.getHeroIndex() == heroIndex) {
				heroTypeBottomHudItem.setHeroDie(true);
			}
		}
	}

	/**
	 * Returns false at once while the on-screen keypad is up; otherwise the first item that
	 * accepts the press stops the search.
	 */
	public boolean handlePointerPressedHero(int x, int y, boolean isOnScreenKeypadShown) {
		if (isOnScreenKeypadShown) {
			return false;
		}

		if (moveHudVertically.isHudVisibleAndPositionFixed()) {
			for (int i = 0; i < heroHudItemVect.size(); i++) {
				if (((HeroTypeBottomHudItem) heroHudItemVect.elementAt(i)).handlePointerPressedBHud(x, y)) {
					return true;
				}
			}
		}
		return false;
	}

	public int getHeroRowCount() {
		return heroRowCount;
	}

	@Override
	public boolean isHeroHudShown() {
		return moveHudVertically.isHeroHudShown();
	}

	@Override
	public void setHeroHudShown(boolean isHeroHudShown) {
		this.moveHudVertically.setHeroHudShown(isHeroHudShown);
	}

	/**
	 * Direction codes are MoveHudVertically.MOVE_UP (0), MOVE_DOWN (1), or -1 when at rest.
	 */
	@Override
	public int getMoveUpOrDown() {
		return moveHudVertically.getMoveUpOrDown();
	}

	@Override
	public void setMoveUpOrDown(int moveUpOrDown) {
		this.moveHudVertically.setMoveUpOrDown(moveUpOrDown);
	}

	public HeroSelectMainButtonListener getHeroSelectMainButtonListenr() {
		return heroSelectMainButtonListenr;
	}

	public void setHeroSelectMainButtonListenr(HeroSelectMainButtonListener heroSelectMainButtonListenr) {
		this.heroSelectMainButtonListenr = heroSelectMainButtonListenr;
	}

}
