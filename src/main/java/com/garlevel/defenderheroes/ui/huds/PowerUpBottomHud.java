/*
 * Builds and drives the bottom-screen row of hero power buttons. init lays out one
 * PowerTypeBottomHudItem per carried hero, left to right, each with its icons, default power type,
 * hero id and cooldown, and stores them in a vector that the other methods walk in order. Paint,
 * update and drag reach every item, while press and release stop at the first item that claims the
 * touch. Other methods check item cooldowns and the hero listener to pick a power whose help could
 * be shown. setListeners must run before init, because items take the listeners when built and
 * init asks the hero listener for ids.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;
import com.garlevel.util.Resources;

import java.util.Vector;

public class PowerUpBottomHud {

	private PowerListener powerAddListen;
	private UpperHudListener upperHudListen;
	private HelpListener helpListenr;
	private CurrentHeroPressedListener currentHeroListener;
	private HelpListener powerHelpListenr;
	/**
	 * Items in left-to-right slot order, so a vector index is the hero slot index that
	 * getheroCooldown uses. init appends without clearing, and removedAll empties the vector.
	 */
	private Vector powerUpHudItemVect = new Vector();

	private int powerUpStartX;
	private int powerUpStartY;
	private int powerColCount;

	public void setListeners(PowerListener powerAddListen, UpperHudListener upperHudListen, HelpListener helpListenr,
			CurrentHeroPressedListener currentHeroListener, HelpListener powerHelpListenr) {
		this.powerAddListen = powerAddListen;
		this.upperHudListen = upperHudListen;
		this.helpListenr = helpListenr;
		this.currentHeroListener = currentHeroListener;
		this.powerHelpListenr = powerHelpListenr;

	}

	public void init(int sx) {
		powerColCount = Constant.TOTAL_HEROS_CARRIED_PER_LEVEL;

		// For "lres" or "mres" the row is anchored to the right screen edge with an extra
		// half-icon margin; otherwise it ends at sx. Slot width is the first icon's width plus
		// padding on both sides. Example: 3 columns, icon 40, padding 5 give 150; on an 800-wide
		// screen this branch gives 800 - (150 + 20) = 630, while the other branch with sx 700
		// gives 550.
		if ((Resources.getResDirectory() == "lres" || Resources.getResDirectory() == "mres")) {
			powerUpStartX = (Constant.SCREEN_WIDTH - (powerColCount
					* (Constant.HUD_PADDING * 2 + Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[0].getWidth())
					+ (Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[0].getWidth() >> 1)));
		} else {
			powerUpStartX = (sx
					- (powerColCount
							* (Constant.HUD_PADDING * 2 + Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[0].getWidth())));
		}
		powerUpStartY = (Constant.SCREEN_HEIGHT - Constant.HERO_BUTTON_RING_IMG.getHeight());

		// x and dx start half an icon inside the row. Each item also gets a point offset by half
		// its own icon size. Both advance by that icon's width plus twice the padding, so a wider
		// icon pushes the following slots further right.
		int x = powerUpStartX + (Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[0].getWidth() >> 1);
		int sy = powerUpStartY;
		int dx = x;
		for (int i = 0; i < powerColCount; i++) {
			PowerTypeBottomHudItem item = new PowerTypeBottomHudItem(powerAddListen, helpListenr,
					currentHeroListener, powerHelpListenr);
			item.init(x, sy, dx + (Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[i].getWidth() >> 1),
					sy + (Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[i].getHeight() >> 1),
					Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[i], Constant.HERO_LOCK_TYPES_ICONS_IMG_PER_LEVEL[i],
					CharactersPowersValuesManager.HERO_DEFAULT_POWER_TYPE[Constant.HERO_TYPES_PER_LEVEL[i]],
					Constant.HERO_TYPES_PER_LEVEL[i], Constant.HUD_PADDING, upperHudListen,
					Constant.HERO_BUTTON_RING_IMG,
					currentHeroListener
							.getHeroUniqueId(Constant.HERO_TYPES_PER_LEVEL[i]),
					-18);
			item.initOther(
					Constant.POWER_TYPES_ICONS_IMG_PER_LEVEL[i][0],
					CharactersPowersValuesManager.POWER_LOCK_TYPES_ICONS_IMG[Constant.HERO_TYPES_PER_LEVEL[i]][0]);
			powerUpHudItemVect.addElement(item);
			x += (Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[i].getWidth() + (Constant.HUD_PADDING << 1));
			dx += (Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[i].getWidth() + (Constant.HUD_PADDING << 1));

			// Cooldown length is looked up by the slot's hero type and the first power type
			// configured for that slot.
			item.setCoolDown(new CoolDownHandler(Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[Constant.HERO_TYPES_PER_LEVEL[i]][Constant.POWERS_TYPES_PER_LEVEL[i][0]]));
		}

	}

	/**
	 * Returns the cooldown of the item at heroIndex, or null when the index is outside the vector.
	 */
	public CoolDownHandler getheroCooldown(int heroIndex) {

		for (int i = 0; i < powerUpHudItemVect.size(); i++) {
			PowerTypeBottomHudItem item = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
			if (heroIndex == i) {
				return item.getCoolDown();
			}
		}

		return null;
	}

	public void setPrevCooldownByItem(CoolDownHandler coolDown, PowerTypeBottomHudItem powerTypeHudItem) {
	}

	public void healCooldownHpsMadeLessForHelp() {
	}

	public void removedAll() {
		if (powerUpHudItemVect != null && powerUpHudItemVect.size() > 0) {
			powerUpHudItemVect.removeAllElements();
		}
	}

	public void paintPowerUpBottomHud(Paint paint, Canvas canvas) {
		for (int i = 0; i < powerUpHudItemVect.size(); i++) {
			PowerTypeBottomHudItem powerBottomHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
			powerBottomHudItem.paintBottomHudItem(canvas, paint);
		}

	}

	public void updatePowerUpBottomHud() {
		for (int i = 0; i < powerUpHudItemVect.size(); i++) {
			PowerTypeBottomHudItem powerBottomHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
			powerBottomHudItem.updateCoolDownAfterHelpShown();
		}

	}

	/**
	 * True only when at least one column is configured and the first slot's cooldown has finished;
	 * no other slot is looked at.
	 */
	public boolean checkOnePowerOpen() {
		if (powerHelpCheckCondi()) {
			PowerTypeBottomHudItem powerTypeHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(0);

			if (powerTypeHudItem.isCoolDownCompleted()) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Returns the first item whose hero type has an enemy in power range, provided the first
	 * hero's state is 2 or 3; that state test is the same for every item. The chosen item's
	 * cooldown counter is set to its fps value before it is returned, and null comes back when
	 * nothing matches.
	 */
	public PowerTypeBottomHudItem checkAnyPowerOpen() {
		for (int i = 0; i < powerUpHudItemVect.size(); i++) {
			PowerTypeBottomHudItem powerTypeHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
			if ((currentHeroListener.getFirstHero().getCharacterState() == 2
					|| currentHeroListener.getFirstHero()
							.getCharacterState() == 3)
					&& currentHeroListener
							.isAnyEnemyInPowerRangeOfHeroType(
									powerTypeHudItem.getTypeOfHeroUsesPower())) {
				powerTypeHudItem.getCoolDown().setCounter(powerTypeHudItem.getCoolDown().getFps());

				return powerTypeHudItem;
			}
		}

		return null;

	}

	/**
	 * Counts entries equal to 1 in the shared help-shown array: true while fewer than four are
	 * set, false once four or more are.
	 */
	public boolean checkFourPowerHelpsShown() {
		int count = 0;
		for (int i = 0; i < CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR.length; i++) {
			if (CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR[i] == 1) {
				count++;
			}
		}
		if (count < 4) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Picks the first item whose cooldown is done, whose hero type is not 0, and whose help is
	 * still 0 in the shared array, while fewer than four helps are shown. That item must also have
	 * an enemy in range in the all-power check, else null.
	 */
	public PowerTypeBottomHudItem checkAnyPowerOpenForAll() {
		for (int i = 0; i < powerUpHudItemVect.size(); i++) {
			PowerTypeBottomHudItem powerTypeHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
			if (powerTypeHudItem.isCoolDownCompleted() && powerTypeHudItem.getTypeOfHeroUsesPower() != 0
					&& checkFourPowerHelpsShown() && CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR[powerTypeHudItem.getTypeOfHeroUsesPower()] == 0) {

				if (currentHeroListener.isAnyEnemyInPowerRangeOfHeroTypeForAllPowerCheck(powerTypeHudItem.getTypeOfHeroUsesPower())) {
					return powerTypeHudItem;
				}
			}
		}

		return null;

	}

	private boolean powerHelpCheckCondi() {
		return (powerColCount >= 1);
	}

	/**
	 * Release is forwarded only when inClip is true, with pointer id 0 and a false flag, and the
	 * first item that handles it ends the loop.
	 */
	public boolean handlePointerReleasedBHud(int sx, int sy, boolean inClip, int powerType) {
		if (inClip) {
			for (int i = 0; i < powerUpHudItemVect.size(); i++) {
				PowerTypeBottomHudItem powerBottomHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
				if (powerBottomHudItem.handlePointerReleasedBHud(sx, sy, 0, powerType, false)) {
					return true;
				}
			}
		}
		return false;
	}

	public int firstPowerUpX() {
		return powerUpStartX;
	}

	public void handlePointerDraggedBHud(int sx, int sy) {
		for (int i = 0; i < powerUpHudItemVect.size(); i++) {
			PowerTypeBottomHudItem powerBottomHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
			powerBottomHudItem.handlePointerDraggedBHud(sx, sy);
		}

	}

	/**
	 * Presses are forwarded only when inClip is false, the reverse of release, and stop at the
	 * first item that accepts.
	 */
	public boolean handlePointerPressedBHud(int sx, int sy, boolean inClip) {
		if (!inClip) {
			for (int i = 0; i < powerUpHudItemVect.size(); i++) {
				PowerTypeBottomHudItem powerBottomHudItem = (PowerTypeBottomHudItem) powerUpHudItemVect.elementAt(i);
				if (powerBottomHudItem.handlePointerPressedBHud(sx, sy)) {
					return true;
				}
			}

		}
		return false;
	}

	public int getPowerColCount() {
		return powerColCount;
	}

	public void setPowerColCount(int powerColCount) {
		this.powerColCount = powerColCount;
	}

	public int healPowerUpX() {

		return 0;
	}

}
