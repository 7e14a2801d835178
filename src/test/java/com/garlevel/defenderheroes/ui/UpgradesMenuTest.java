/*
 * Launches the game with five levels played and 300 gems and reaches the upgrades screen from the
 * level map. It buys hero 0's upgrade through the screen's popup; the same buy for hero 1 fails on
 * price, and the no-money popup leads to the shop and back. A restart checks that gems and upgrade
 * levels were saved. A trip through hero selection into the level then checks the upgraded hero's
 * health. Layout roots the screens keep private are reached by reflection.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

/**
 * The upgrades screen (state 13) after five levels: buying a hero's upgrade takes its price, is saved and gives the
 * hero more health in the next level; with too few gems nothing changes and the no-money popup offers the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradesMenuTest {

	private GameHost host;

	/** The private field of an object (the screens keep their layout roots private). */
	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not its superclasses, so the
		// field must be declared on owner's exact class.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Taps the centre of the control with this id in the layout root. */
	void tap(ScrollableContainer root, int id) {
		Control c = Util.findControl(root, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	static int heroLife(int type) {
		for (Object o : ZombieEngin.getInstance().getVectOfHeros()) {
			Hero hero = (Hero) o;
			if (hero.getCharType() == type) {
				// The stored life is shifted right by 14 bits, dropping its low bits; a value of
				// 100 << 14 reads back as 100.
				return (int) (hero.getLifeAtGeneratn() >> 14);
			}
		}
		// Thrown instead of returning a default, so a hero missing from the level fails the test.
		throw new AssertionError("hero " + type + " is not in the level");
	}

	@Test
	public void anUpgradeTakesItsPriceAndRaisesTheHeroTooFewGemsOfferTheShop() throws Exception {
		host = new GameHost().launch();
		// Set before toMainMenu so the splash sees five played levels.
		LevelConstant.TOTAL_PLAYED_LEVEL = 5; // the splash opens heroes 0 to 2 for it
		host.toMainMenu();
		// The gem total is stored through CURRENCY_HELPER, so the record holds the helper's form
		// of 300, not the raw number.
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.setAtStart(300);
		tap((ScrollableContainer) ZombieCanvas.getInstance().getGameMenu().getContainr(), 15); // Play
		assertTrue(host.untilState(11, 20));
		// With five levels played, the sixth box opens the upgrades screen, state 13, with no wait
		// needed.
		host.tap(526, 490); // the level map's sixth box
		assertEquals(13, ZombieCanvas.getGameState());
		UpgradesMenu upgrades = ZombieCanvas.getInstance().getUpgradesSelectionUi();
		ScrollableContainer menu = upgrades.bgContainer;
		Object popup = field(upgrades, "upgradePopup");
		ScrollableContainer popupRoot = (ScrollableContainer) field(popup, "popupContainr");
		ScrollableContainer noMoney = (ScrollableContainer) field(field(popup, "noMoneyPopup"), "containr");

		tap(menu, 325); // hero 0's upgrade, 250 gems
		assertEquals(UpgradesMenu.VALUE_SHOWING_POPUP_STATE, UpgradesMenu.getUpgradeState());
		tap(popupRoot, 37);
		assertEquals(UpgradesMenu.UPGRADE_MENU_STATE, UpgradesMenu.getUpgradeState());
		// 300 minus the 250 price leaves 50.
		assertEquals(50, GameHost.gems());

		// hero 1's upgrade costs 250 too: nothing changes, the no-money popup shows, and its button opens the shop
		tap(menu, 999);
		// Control 37 of the popup is the buy tap used for both heroes.
		tap(popupRoot, 37);
		assertEquals(UpgradeSmallPopupMenu.NO_MONEY_POPUP, UpgradeSmallPopupMenu.getSmallPopupState());
		assertEquals(50, GameHost.gems());
		// Only hero 0's entry rose to 1; the failed buy left hero 1 at 0.
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 0, 0 }, UpgradeManager.CURRENT_UPGRADE_FOR_HERO_HELTH_HP);
		tap(noMoney, 5);
		assertEquals(15, ZombieCanvas.getGameState());
		// Back from the shop returns to state 13 with the no-money popup still open; two more
		// Backs return to the plain upgrade menu state.
		host.back();
		assertEquals(13, ZombieCanvas.getGameState());
		assertEquals(UpgradeSmallPopupMenu.NO_MONEY_POPUP, UpgradeSmallPopupMenu.getSmallPopupState());
		host.back();
		host.back();
		assertEquals(UpgradesMenu.UPGRADE_MENU_STATE, UpgradesMenu.getUpgradeState());

		// saved: the new activity reads the record back
		host.restart();
		assertEquals(50, GameHost.gems());
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 0, 0 }, UpgradeManager.CURRENT_UPGRADE_FOR_HERO_HELTH_HP);

		// Back returns to the level map; Next leads through hero selection into the level
		tap(menu, 35);
		assertEquals(11, ZombieCanvas.getGameState());
		host.tap(526, 490);
		tap(menu, 880);
		assertEquals(14, ZombieCanvas.getGameState());
		tap((ScrollableContainer) field(ZombieCanvas.getInstance().getHeroSelectionUI(), "containr"), 6);
		assertTrue(host.untilState(9, 100));
		// Hero 0 has 100 more health than its base in LevelConstant.HERO_LIFE_ARR; hero 1, not
		// upgraded, has its base.
		assertEquals(LevelConstant.HERO_LIFE_ARR[0] + 100, heroLife(0));
		assertEquals(LevelConstant.HERO_LIFE_ARR[1], heroLife(1));
	}
}
