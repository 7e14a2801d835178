/*
 * Opens the shop from the main menu's gems control, id 21. Each price control's private text, read
 * by reflection, is compared with INAPP_PURCHASEARR. Pack 1 is then bought twice. First through
 * its shop control, which gets the failure toast and grants nothing. Then through the billing
 * activity's purchasePaidForTest, which grants the pack. Gems are compared with the balance read
 * at the main menu, first live and then after reloading the saved record.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

/**
 * The shop (state 15) from the main menu's gems button: the ad-free item and the packs show the fixed prices, as
 * the store gives none; buying answers unpaid ("Purchase failed.", no gems); a paid answer (the test's own call)
 * grants pack 1's gems through the app's callback; back returns to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopUiTest {

	/**
	 * Set at the start of the test; tap uses it.
	 */
	private GameHost host;

	/**
	 * Taps the centre of control id in root, in screen coordinates from Util.
	 */
	void tap(ScrollableContainer root, int id) {
		Control c = Util.findControl(root, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	/** The text a control shows (the toolkit keeps it to itself). */
	static String text(Control c) throws Exception {
		Field f = Control.class.getDeclaredField("text");
		f.setAccessible(true);
		return (String) f.get(c);
	}

	@Test
	public void anUnpaidPurchaseGrantsNothingAPaidOneGrantsPackOnesGems() throws Exception {
		host = new GameHost().launch();
		host.toMainMenu();
		int gems = GameHost.gems();
		tap((ScrollableContainer) ZombieCanvas.getInstance().getGameMenu().getContainr(), 21); // gems
		assertEquals(15, ZombieCanvas.getGameState());
		Field f = ShopUi.class.getDeclaredField("containr");
		f.setAccessible(true);
		ScrollableContainer shop = (ScrollableContainer) f.get(ShopUi.getInstance());
		// Price control ids in INAPP_PURCHASEARR order: entry i is shown by control priceIds[i] as
		// "$ " followed by the price.
		int[] priceIds = { 136, 10, 118, 127 };
		for (int i = 0; i < priceIds.length; i++) {
			assertEquals("$ " + LevelConstant.INAPP_PURCHASEARR[i], text(Util.findControl(shop, priceIds[i])));
		}

		tap(shop, 114); // pack 1
		assertEquals("Purchase failed.", ShadowToast.getTextOfLatestToast());
		assertEquals(gems, GameHost.gems());
		// The pack 1 flag stays unset after the failed purchase.
		assertFalse(Constant.IS_INAPP_PURCHASE_DONE_PACK1);

		((AppOnBillingActivity) host.activity()).purchasePaidForTest(DefenderHeroesMidlet.PACK1_BUY_ITEM);
		// One frame for the app's callback to apply the purchase and show its toast.
		host.frames(1);
		assertEquals("Thanks for purchasing.", ShadowToast.getTextOfLatestToast());
		assertEquals(gems + LevelConstant.VALUE_PACK_GEMS[0], GameHost.gems());
		// A paid answer sets the pack 1 flag.
		assertTrue(Constant.IS_INAPP_PURCHASE_DONE_PACK1);
		// Zeroes the live balance, so the reload must bring the granted gems back from the record.
		LevelConstant.GEMS_COLLECTED = 0;
		DefenderHeroesMidlet.getInstance().loadRMSData(); // saved
		assertEquals(gems + LevelConstant.VALUE_PACK_GEMS[0], GameHost.gems());

		tap(shop, 30); // back
		assertEquals(4, ZombieCanvas.getGameState());
	}
}
