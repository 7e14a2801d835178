/*
 * Builds and runs a vertical column of hero spawn icons, one HeroSpawnUiItem per hero carried in a
 * level, stacked downward from the bottom of the upper HUD. setListeners must be called before
 * init, because init reads the upper HUD's end Y and hands the help and engine listeners to each
 * item. Each frame, updateHeroBottomHud copies spawn timing numbers from the current-hero listener
 * into every item and then reorders the column; painting and touch handling walk the same vector.
 * Because reordering moves items around, lookups go by each item's hero index, not by its position
 * in the vector.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.huds.HeroSpawnUiItem;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;

import java.util.Vector;

public class HeroRespawnShowUi {
	
	// ////this contains list of HeroSpawnUiItem which will be
	// created for each hero
	private Vector heroSpawnItemVect = new Vector();
	// //variables for hero ui info
	private int heroStartX;
	private int heroStartY;
	/**
	 * Equals the number of heroes per level and fixes how many items init creates.
	 */
	private int heroRowCountMax;

	private UpperHudListener upperHudListen;
	private HelpListener helpListenr;
	private EnginListener enginListener;
	private CurrentHeroPressedListener currentHeroListener;

	private HelpListener         powerHelpListenr;

	/**
	 * Only changed through setAtStateChange and setIsDoneOnceTrue, so callers can run a one-time
	 * action per state and read whether it has run.
	 */
	private boolean isDoneOnce;

	/**
	 * Cached from the last updateHeroBottomHud call and used only to decide whether
	 * paintHeroBottomHud draws anything.
	 */
	private boolean isAnyHeroInRespawnState;

	public void setListeners( UpperHudListener upperHudListen,
	        HelpListener helpListenr, CurrentHeroPressedListener currentHeroListener, EnginListener enginListener, HelpListener powerHelpListenr) {
		this.upperHudListen = upperHudListen;
		this.helpListenr = helpListenr;
		this.enginListener = enginListener;
		this.currentHeroListener = currentHeroListener;
		this.powerHelpListenr = powerHelpListenr;
	}

	/**
	 * Item i takes its icon and hero type from index i of the per-level arrays, so those arrays
	 * need at least TOTAL_HEROS_CARRIED_PER_LEVEL entries. init appends without clearing, so a
	 * second call without removedAll doubles the column.
	 */
	public void init() {

		// create hero icon uiItem corresponding to hero size
		heroRowCountMax = (Constant.TOTAL_HEROS_CARRIED_PER_LEVEL);
		heroStartX = Constant.HUD_BOTTOM_PADDING + Constant.HUD_PADDING ;
		heroStartY = upperHudListen.getUpperHudEndY();

		int tempHeroStartX = heroStartX;
		int tempHeroStartY = heroStartY;

		for (int i = 0; i < heroRowCountMax; i++) {
			HeroSpawnUiItem uiItem = new HeroSpawnUiItem(helpListenr, enginListener, powerHelpListenr);
			uiItem.init(tempHeroStartX, tempHeroStartY,
			        Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[i], i, Constant.HERO_TYPES_PER_LEVEL[i]);
			heroSpawnItemVect.addElement(uiItem); // add to Vector
			// Row step is the ring image height plus a quarter of the HUD padding; with a ring
			// height of 80 and padding of 20, rows sit 85 pixels apart.
			tempHeroStartY += (Constant.HERO_BUTTON_RING_IMG.getHeight() + (Constant.HUD_PADDING >> 2));

		}

	}

	public void removedAll() {

		if (heroSpawnItemVect != null && heroSpawnItemVect.size() > 0) {
			heroSpawnItemVect.removeAllElements();
		}
	}

	public void paintHeroBottomHud(Paint paint, Canvas canvas) {
		if (isAnyHeroInRespawnState) {
			for (int i = 0; i < heroSpawnItemVect.size(); i++) {
				((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i))
				        .paintBottomHudItem(canvas, paint, true);
			}

		}
	}

	public boolean handlePointerPressed(int x, int y) {
		// The first item that claims the press wins, and the remaining items are not asked.
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			if (((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i)).handlePointerPressed(x, y)) {
				return true;
			}
		}
		return false;
	}

	public boolean handlePointerDragg(int x, int y) {
		// Every item gets the drag, and the method always reports it as unhandled.
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i)).handlePointerDragg(x, y);
		}
		return false;
	}

	public boolean handlePointerReleased(int x, int y) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			if (((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i)).handlePointerReleased(x, y)) {
				return true;
			}
		}
		return false;
	}

	public void setAtStateChange() {		
		isDoneOnce = false;
	}

	public boolean isIsDoneOnce() {
		return isDoneOnce;
	}

	public void setIsDoneOnceTrue() {
		isDoneOnce = true;
	}

	public void resetYBySpawnerHeroFirst() {
		// Only reorders while the listener reports a started respawn timer.
		if (currentHeroListener.isAnyHeroInRespawnStateStartedTimer()) {
			// The current Y of each slot is saved by position so the Y values can be handed back
			// by slot after the swaps; items trade places on screen while the slot positions stay
			// fixed.
			int[] bottomHudItemY = new int[heroSpawnItemVect.size()];
			for (int i = 0; i < heroSpawnItemVect.size(); i++) {
				HeroSpawnUiItem uiItemCurrent = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
				bottomHudItemY[i] = uiItemCurrent.getBottomHudItemY();
			}

			int firstStartPos = getFirstLockedIndex();

			// -1 means every item has a nonzero counter, so nothing needs to move.
			if (firstStartPos != -1) {
				// swap items so that heroes whose cool down has started come
				// before the ones still at zero
				int index = firstStartPos;
				// For each slot from the first zero-counter slot onward, the inner scan looks at
				// adjacent pairs where exactly one counter is nonzero and keeps the nonzero item
				// of the last such pair. That item is swapped into the slot. For counters [0,5,0],
				// the first pass picks the 5 and gives [5,0,0]; the next pass finds no mixed pair.
				while (firstStartPos++ < heroSpawnItemVect.size() - 1) {
					HeroSpawnUiItem currentHeroUIItem = ((HeroSpawnUiItem) heroSpawnItemVect
					        .elementAt(index));
					HeroSpawnUiItem nextHeroUIItem = null;
					for (int j = index; j < heroSpawnItemVect.size() - 1; j++) {
						HeroSpawnUiItem uiItem = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(j));
						HeroSpawnUiItem uiItem2 = ((HeroSpawnUiItem) heroSpawnItemVect
						        .elementAt(j + 1));
						if (uiItem.getCoolDownCounter() != 0
						        && uiItem2.getCoolDownCounter() == 0) {
							nextHeroUIItem = uiItem;
						} else if (uiItem2.getCoolDownCounter() != 0
						        && uiItem.getCoolDownCounter() == 0) {
							nextHeroUIItem = uiItem2;
						}

					}
					if (nextHeroUIItem != null) {
						int nextHeroUIItemIndex = heroSpawnItemVect.indexOf(nextHeroUIItem);
						heroSpawnItemVect.set(nextHeroUIItemIndex, currentHeroUIItem);
						heroSpawnItemVect.set(index, nextHeroUIItem);
					}
					index++;
				}
			}
			// Puts the saved slot Y values back onto whichever items now fill those slots.
			for (int i = 0; i < heroSpawnItemVect.size(); i++) {
				HeroSpawnUiItem uiItemCurrent = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
				uiItemCurrent.initYOnly(bottomHudItemY[i]);
			}
		}

	}

	// first item whose cool down counter is zero, or -1
	private int getFirstLockedIndex() {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
			if (uiItem.getCoolDownCounter() == 0) {
				return i;
			}
		}
		return -1;
	}

	public int getXOfHetoType(int currentHeroPrsd) {
		// The hero index must be present in the column; otherwise getIndexFromSequence returns -1
		// and elementAt throws.
		return (((HeroSpawnUiItem)heroSpawnItemVect.elementAt(getIndexFromSequence(currentHeroPrsd))).getBottomHudItemX());
	}

	public int getYOfHetoType(int currentHeroPrsd) {
		return (((HeroSpawnUiItem)heroSpawnItemVect.elementAt(getIndexFromSequence(currentHeroPrsd))).getIconYWithHeight());
	}

	public void updateHeroBottomHud(boolean isAnyHeroInRespawnState) {	
		this.isAnyHeroInRespawnState = isAnyHeroInRespawnState;
		// When the flag is false, no item is updated and the saved order stays as it is.
		if (isAnyHeroInRespawnState) {
			for (int i = 0; i < heroSpawnItemVect.size(); i++) {
				HeroSpawnUiItem uiItemCurrent = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
				// Each item is fed its spawn frame count, its frame rate and two display numbers,
				// all looked up by the item's own hero index.
				uiItemCurrent.update(currentHeroListener
				        .getHeroSpawnFpsCountByType(uiItemCurrent.getHeroIndex()), currentHeroListener.getHeroSpawnFpsByType(uiItemCurrent.getHeroIndex()), currentHeroListener.getHeroSpawnFirstNumberByType(uiItemCurrent.getHeroIndex()), currentHeroListener.getHeroSpawnSecondNumberByType(uiItemCurrent.getHeroIndex()));
				uiItemCurrent.setPopupAtUpdate();
			}

			resetYBySpawnerHeroFirst();
		}

	}

	public void SetHeroBottomHud() {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItemCurrent = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
			// Sets only the cooldown from the frame count and frame rate, without the display
			// numbers or any reordering.
			uiItemCurrent.setCoolDwn(currentHeroListener
			        .getHeroSpawnFpsCountByType(uiItemCurrent.getHeroIndex()), currentHeroListener.getHeroSpawnFpsByType(uiItemCurrent.getHeroIndex()));
		}
	}

	public void updateDraggIcon(int currentHeroPrsd, int x, int y) {
		HeroSpawnUiItem uiItemCurrent = ((HeroSpawnUiItem) heroSpawnItemVect
		        .elementAt(getIndexFromSequence(currentHeroPrsd)));

		// The icon follows the pointer only while x is right of the column's left edge. With
		// heroStartX at 30, x=31 follows the pointer, while x=30 snaps the icon back to the column
		// and to its initial spawn Y.
		if (x > heroStartX) {
			uiItemCurrent.setBottomHudItemX(x);
			uiItemCurrent.setBottomHudItemY(y);
		} else {
			uiItemCurrent.setBottomHudItemX(heroStartX);
			uiItemCurrent.setBottomHudItemY(uiItemCurrent.getSpawnInitItemY());
		}
		uiItemCurrent.update(currentHeroListener
		        .getHeroSpawnFpsCountByType(uiItemCurrent.getHeroIndex()), currentHeroListener.getHeroSpawnFpsByType(uiItemCurrent.getHeroIndex()), currentHeroListener.getHeroSpawnFirstNumberByType(uiItemCurrent.getHeroIndex()), currentHeroListener.getHeroSpawnSecondNumberByType(uiItemCurrent.getHeroIndex()));
	}

	public void setXYAtStateChange(int currentHeroPrsd) {
		HeroSpawnUiItem uiItemCurrent = ((HeroSpawnUiItem) heroSpawnItemVect
		        .elementAt(getIndexFromSequence(currentHeroPrsd)));

		// Returns the pressed hero's icon to its home spot in the column.
		uiItemCurrent.setBottomHudItemY(uiItemCurrent.getSpawnInitItemY());
		uiItemCurrent.setBottomHudItemX(heroStartX);

	}

	public void paintDraggIcon(Paint paint, Canvas canvas, int currentHeroPrsd) {
		// Paints every item whatever the respawn flag is, unlike paintHeroBottomHud.
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i))
			        .paintBottomHudItem(canvas, paint, true);
		}
	}

	/**
	 * Maps a hero index to the item's current vector position, which changes after reordering;
	 * returns -1 if no item has that index.
	 */
	private int getIndexFromSequence(int sequence) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			if (((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i)).getHeroIndex() == sequence) {
				return i;
			}
		}
		return -1;
	}

	public int getRespawnHeroX(int number) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = (HeroSpawnUiItem) heroSpawnItemVect.elementAt(i);
			if (uiItem.getHeroIndex() == number) {
				// Right edge of the icon, found by adding its width to its X.
				return (uiItem.getBottomHudItemX() + uiItem.getBottomHudItemWidth());
			}
		}
		return -1;
	}

	public int getRespawnHeroFocusX(int spawn) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = (HeroSpawnUiItem) heroSpawnItemVect.elementAt(i);
			if (uiItem.getHeroIndex() == spawn) {
				// X, Y, width and height of the matching icon give a focus rectangle; each getter
				// returns -1 when no item matches.
				return uiItem.getBottomHudItemX();
			}
		}
		return -1;
	}

	public int getRespawnHeroFocusY(int spawn) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
			if (uiItem.getHeroIndex() == spawn) {
				return uiItem.getBottomHudItemY();
			}
		}
		return -1;
	}

	public int getRespawnHeroFocusWidth(int spawn) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
			if (uiItem.getHeroIndex() == spawn) {
				return uiItem.getBottomHudItemWidth();
			}
		}
		return -1;
	}

	public int getRespawnHeroFocusHeight(int spawn) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
			if (uiItem.getHeroIndex() == spawn) {
				return uiItem.getBottomHudItemHeight();
			}
		}
		return -1;
	}

	public int getRespawnHeroY(int spawn ) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
			if (uiItem.getHeroIndex() == spawn) {
				// Vertical centre of the icon; Y 200 with height 60 gives 200 + 30 = 230.
				return (uiItem.getBottomHudItemY() + (uiItem.getBottomHudItemHeight() >> 1));
			}
		}
		return -1;
	}

	public int getRespawnHeroYEnd(int spawn) {
		for (int i = 0; i < heroSpawnItemVect.size(); i++) {
			HeroSpawnUiItem uiItem = ((HeroSpawnUiItem) heroSpawnItemVect.elementAt(i));
			if (uiItem.getHeroIndex() == spawn) {
				// Point three quarters of the way down the icon; Y 200 with height 60 gives 200 +
				// 180/4 = 245.
				return (uiItem.getBottomHudItemY() + ((uiItem.getBottomHudItemHeight() * 3) / 4));
			}
		}
		return -1;
	}

}
