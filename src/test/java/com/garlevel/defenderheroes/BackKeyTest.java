/*
 * One test walks the screens by their numeric canvas states and presses back on each, checking
 * where it lands. tapMenu finds a control by its id in the menu container and taps its centre, so
 * it follows the layout instead of fixed coordinates. The level-map part sets TOTAL_PLAYED_LEVEL
 * directly to choose which screen a level box opens.
 */
package com.garlevel.defenderheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.GameMenu;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/** The back key on the menu screens, as DefenderHeroesMidlet.onBackPressed routes it. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	private GameHost host;

	private void tapMenu(int id) {
		Container menu = ZombieCanvas.getInstance().getGameMenu().getContainr();
		Control c = Util.findControl(menu, id);
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	private void back(int expectedState) {
		host.back();
		// Waits at most 10 frames for the state, then runs 2 more so the screen settles before the
		// next tap.
		assertTrue(host.untilState(expectedState, 10));
		host.frames(2);
	}

	@Test
	public void backKeyOnEachMenuScreen() throws Exception {
		// The time server does not answer: no daily reward over the menu.
		GameHost.silenceTimeServer();
		host = new GameHost().launch();
		assertTrue(host.untilState(22, 40));
		host.frames(1);
		// German is chosen before back is pressed on the language screen, so the check can see
		// back reset the language to English.
		LocalizationManager.getInstance().setLanguageSelected(LocalizationManager.LANGUAGE_GERMAN);
		host.back();
		assertEquals(1, ZombieCanvas.getGameState());
		assertEquals(LocalizationManager.LANGUAGE_ENGLISH, LocalizationManager.getInstance().getLanguageSelected());
		// The text count is kept so that a second back on that screen can be shown to add no
		// texts.
		int texts = LocalizationManager.TEXT_VECTOR.size();
		host.frames(3);
		host.back();
		assertEquals(1, ZombieCanvas.getGameState());
		assertEquals(texts, LocalizationManager.TEXT_VECTOR.size());
		assertTrue(host.untilState(4, 60));

		host.back();
		assertEquals(GameMenu.STATE_EXIT_MENU, GameMenu.getGameState());
		host.back();
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());

		tapMenu(21);
		assertTrue(host.untilState(15, 10));
		back(4);
		tapMenu(15);
		assertTrue(host.untilState(14, 30));
		back(4);

		// Levels played: the map opens, and a level box leads to hero selection (up to 3 played) or upgrades.
		LevelConstant.TOTAL_PLAYED_LEVEL = 2;
		tapMenu(15);
		assertTrue(host.untilState(11, 30));
		host.frames(2);
		host.tap(298, 272);
		assertTrue(host.untilState(14, 10));
		back(11);
		LevelConstant.TOTAL_PLAYED_LEVEL = 5;
		host.tap(298, 272);
		assertTrue(host.untilState(13, 10));
		back(11);
		back(4);
	}
}
