/*
 * Launches the app and waits for state 22. There it taps the language menu's control 2 and waits
 * for the main menu, so text and images are loaded. Each popup is then built directly, its
 * containers loaded, and painted onto an off-screen 1280×800 bitmap. The test passes when no load,
 * lookup, cast or paint throws.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.localization.GameTextIds;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/**
 * The layout files whose screens no play path reaches load into their screens through the screens' own loaders,
 * which look up (and cast) every control they use; the screens then fill and paint them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutFilesTest {

	@Test
	public void layoutsLoadIntoTheirScreens() throws Exception {
		GameHost host = new GameHost().launch();
		assertTrue(host.untilState(22, 40));
		host.frames(1);
		// Control 2 of the language container is the English choice; the tap goes to its centre.
		Control english = Util.findControl(LocalizationManager.getInstance().getLangMenuContainer(), 2);
		host.tap(Util.getActualX(english) + english.getWidth() / 2, Util.getActualY(english) + english.getHeight() / 2);
		assertTrue(host.untilState(4, 60));
		// The painting target only; nothing is read back from it.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888));
		Paint paint = new Paint();

		CoinsConvertPopup gemsToCoins = new CoinsConvertPopup();
		gemsToCoins.loadCoinsConvertPopupContainers();
		gemsToCoins.paintCoinsConvertPopup(canvas, paint);

		UnlockedItemUi unlocked = new UnlockedItemUi();
		unlocked.loadUnlockedItemPopupContainers();
		// This popup needs a name and a type text before it paints: here the first tree's name id
		// with the tower text.
		unlocked.localizeUnlockedItemPopup(CharactersPowersValuesManager.TREE_NAMES_TEXT_ID_ARR[0], GameTextIds.TOWER_TEXT);
		unlocked.paintUnlockedItemPopup(canvas, paint);

		ReviewUI revive = new ReviewUI();
		revive.loadRevievContainers();
		revive.paintRevievMenu(canvas, paint);
	}
}
