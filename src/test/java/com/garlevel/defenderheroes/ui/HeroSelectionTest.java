/*
 * Reaches hero selection from the main menu's Play and taps its controls by id.
 * LevelSelectTest.field reaches each popup's private container named containr. After each tap the
 * test reads the small popup state, the slot array HERO_TYPES_AT_HERO_SELECTION and the gem
 * balance. Gems are set directly to 70, so one balance covers both the paid change and the
 * short-of-gems path.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

/**
 * Hero selection (state 14) on a fresh record: level 1's new hero is brought into its slot and described; a slot
 * change costs 50 gems, and with too few gems the no-money popup opens and the gems and the hero stay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeroSelectionTest {

	/**
	 * Finds control id inside the owner's private containr field and taps its centre in screen
	 * coordinates. An owner without that field makes the reflection throw.
	 */
	private static void tapControl(GameHost host, Object owner, int id) throws Exception {
		Control c = Util.findControl((ScrollableContainer) LevelSelectTest.field(owner.getClass(), owner, "containr"), id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	@Test
	public void firstPlayIntroducesTheHeroAndAPaidSlotChangeNeedsTheGems() throws Exception {
		GameHost host = new GameHost().launch().toMainMenu();
		host.tap(640, 540);
		assertTrue(host.untilState(14, 30));
		// Count 0 is level 1, the level a fresh record starts on.
		assertEquals(0, Constant.CURRENT_LEVEL_COUNT);
		HeroSelectionMenu menu = ZombieCanvas.getInstance().getHeroSelectionUI();
		Object changePopup = LevelSelectTest.field(HeroSelectionMenu.class, menu, "heroChangePopup");
		Object describePopup = LevelSelectTest.field(HeroSelectionMenu.class, menu, "heroDescribPopup");

		// The sword man opens at level 1: he is placed in the slot, then described.
		for (int i = 0; i < 40 && HeroSelectionMenu.getSmallPopupState() != HeroSelectionMenu.HERO_DESCRIBE_POPUP; i++) {
			// Gives the intro up to 40 frames to place the hero and open the describe popup.
			host.frames(1);
		}
		assertEquals(HeroSelectionMenu.HERO_DESCRIBE_POPUP, HeroSelectionMenu.getSmallPopupState());
		// Slot 0 now holds type 0, the sword man.
		assertEquals(0, Constant.HERO_TYPES_AT_HERO_SELECTION[0]);
		tapControl(host, describePopup, 31);
		assertEquals(HeroSelectionMenu.MAIN_POPUP, HeroSelectionMenu.getSmallPopupState());

		// The balance is set through CURRENCY_HELPER to 70, enough for one 50-gem change but not
		// for a second.
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.setAtStart(70);
		tapControl(host, menu, 15);
		assertEquals(HeroSelectionMenu.USE_MONEY_POPUP, HeroSelectionMenu.getSmallPopupState());
		assertEquals(HeroChangePopup.REMOVE_HERO_POPUP, LevelSelectTest.field(HeroChangePopup.class, changePopup, "typeOfPopup"));
		// Confirming with control 5 empties slot 0 (-1 marks an empty slot) and takes 50 gems: 70
		// - 50 = 20.
		tapControl(host, changePopup, 5);
		assertEquals(20, GameHost.gems());
		assertEquals(-1, Constant.HERO_TYPES_AT_HERO_SELECTION[0]);
		tapControl(host, menu, 36);
		assertEquals("a free hero goes into the open slot for nothing", 0, Constant.HERO_TYPES_AT_HERO_SELECTION[0]);
		// Refilling the slot with a free hero leaves the balance at 20.
		assertEquals(20, GameHost.gems());

		// The same button with 20 of the 50 gems opens the no-money variant of the change popup.
		tapControl(host, menu, 15);
		assertEquals(HeroSelectionMenu.USE_MONEY_POPUP, HeroSelectionMenu.getSmallPopupState());
		assertEquals(HeroChangePopup.NO_MONEY_POPUP, LevelSelectTest.field(HeroChangePopup.class, changePopup, "typeOfPopup"));
		// On the no-money variant, control 5 charges nothing and leaves for the shop.
		tapControl(host, changePopup, 5);
		assertEquals("OK goes to the shop", 15, ZombieCanvas.getGameState());
		assertEquals(20, GameHost.gems());
		assertEquals(0, Constant.HERO_TYPES_AT_HERO_SELECTION[0]);
	}
}
