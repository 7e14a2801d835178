/*
 * Watches a rewarded video from the shop and from the upgrades screen's free-gems popup; each must
 * add 10 gems and show a reward dialog, which the test reads and dismisses. Between them the
 * network is removed, so the shop's video control only shows the toast, then restored for the
 * second part. Private layout roots are read by reflection on the class that declares them.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.FreeUi;
import com.garlevel.defenderheroes.ui.ShopUi;
import com.garlevel.defenderheroes.ui.UpgradesMenu;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

/**
 * A rewarded video (the video stand-in counts it as watched at once): from the shop and from the upgrades screen's
 * free-gems popup it adds 10 gems and says so in a dialog; offline the shop only shows the network toast.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

	private GameHost host;

	static Object field(Class<?> type, Object owner, String name) throws Exception {
		// Takes the declaring class explicitly because getDeclaredField does not search
		// superclasses.
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	void tap(ScrollableContainer root, int id) {
		Control c = Util.findControl(root, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	void assertRewardDialog() {
		assertEquals("You got 10 Gems.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
	}

	@Test
	public void aWatchedVideoAddsTenGemsOfflineTheToast() throws Exception {
		host = new GameHost().launch();
		LevelConstant.TOTAL_PLAYED_LEVEL = 5; // so Play leads to the level map and the upgrades screen
		host.toMainMenu();
		ScrollableContainer menu = (ScrollableContainer) ZombieCanvas.getInstance().getGameMenu().getContainr();
		int gems = GameHost.gems();
		tap(menu, 21);
		ScrollableContainer shop = (ScrollableContainer) field(ShopUi.class, ShopUi.getInstance(), "containr");
		tap(shop, 152); // watch video
		assertEquals(gems + 10, GameHost.gems());
		assertRewardDialog();

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The live network info is kept so it can be restored after the offline check.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tap(shop, 152);
		assertEquals("Check your network settings.", ShadowToast.getTextOfLatestToast());
		// Offline, the total stays at the first video's 10 gems over the start.
		assertEquals(gems + 10, GameHost.gems());

		// the upgrades screen: the coin box's free bar opens the free-gems popup, Watch plays a video
		shadowOf(connectivity).setActiveNetworkInfo(online);
		host.back();
		tap(menu, 15); // Play
		assertTrue(host.untilState(11, 20));
		host.tap(526, 490); // the level map's sixth box
		// With five played levels the sixth box opens the upgrades screen, and (1171, 34) lies on
		// its coin box's free bar.
		host.tap(1171, 34); // the free bar
		assertEquals(UpgradesMenu.FREE_POPUP_STATE, UpgradesMenu.getUpgradeState());
		tap((ScrollableContainer) field(FreeUi.class,
				field(UpgradesMenu.class, ZombieCanvas.getInstance().getUpgradesSelectionUi(), "freeUi"), "containr"), 13);
		// Two videos at 10 gems each put the total 20 above the start.
		assertEquals(gems + 20, GameHost.gems());
		assertRewardDialog();
	}
}
