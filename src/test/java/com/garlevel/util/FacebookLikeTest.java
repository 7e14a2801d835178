/*
 * Taps the main menu's like control, then the shop's like card after scrolling the shop, and reads
 * the started activity's data string to see which page opened. The shop's grant runs on its own
 * thread, so the test waits in real time for the gems. It then restarts and checks that the stored
 * FBLike flag stops both the page and a second grant. Offline, the menu's like shows only the
 * network toast and opens nothing.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.ui.ShopUi;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

/**
 * Facebook like: the main menu's button opens the page and grants nothing; the shop's opens it and grants 50 gems
 * (2 s later) once, remembered over a restart; offline only the network toast shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLikeTest {

	static final String PAGE = "http://m.facebook.com/samplestudio";

	private GameHost host;

	void tap(ScrollableContainer root, int id) {
		Control c = Util.findControl(root, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	ScrollableContainer shop() throws Exception {
		Field f = ShopUi.class.getDeclaredField("containr");
		f.setAccessible(true);
		return (ScrollableContainer) f.get(ShopUi.getInstance());
	}

	/** The shop's like card is the last one: the cards are dragged across to it. */
	void tapShopLike() throws Exception {
		// Dragging from x 1100 to 200 at the same height scrolls the cards left so control 143 is
		// on screen.
		host.drag(1100, 400, 200, 400);
		tap(shop(), 143);
	}

	String openedPage() {
		// Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
		// only activities started since the last call; null means none.
		Intent intent = shadowOf(host.activity()).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	/** Waits real time (the grant runs on its own thread 2 s later) until the gems reach the value, at most 5 s. */
	static void untilGems(int gems) throws InterruptedException {
		// Up to 100 sleeps of 50 ms; on timeout it returns without failing, and the caller's
		// assertEquals reports it.
		for (int i = 0; i < 100 && GameHost.gems() != gems; i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void theShopsLikeGrantsFiftyGemsOnceTheMenusNone() throws Exception {
		host = new GameHost().launch();
		host.toMainMenu();
		ScrollableContainer menu = (ScrollableContainer) ZombieCanvas.getInstance().getGameMenu().getContainr();
		int gems = GameHost.gems();

		// Control 22 is the main menu's like: it opens PAGE but grants nothing, as the single
		// 50-gem rise checked later shows.
		tap(menu, 22);
		assertEquals(PAGE, openedPage());
		tap(menu, 21); // the shop
		tapShopLike();
		assertEquals(PAGE, openedPage());
		untilGems(gems + 50);
		Thread.sleep(2500); // the menu's like would have granted by now too
		assertEquals(gems + 50, GameHost.gems());
		// The flag is stored as the string "true".
		assertEquals("true", GlobalStorage.getInstance().getValue("FBLike"));

		// liked: after a restart the shop's like button does nothing
		host.back();
		host.restart();
		assertEquals(gems + 50, GameHost.gems());
		tap(menu, 21);
		tapShopLike();
		assertNull(openedPage());
		Thread.sleep(2500);
		assertEquals(gems + 50, GameHost.gems());

		// offline
		host.back();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the like control shows the toast and starts no activity.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tap(menu, 22);
		assertEquals("Check your network settings.", ShadowToast.getTextOfLatestToast());
		assertNull(openedPage());
	}
}
