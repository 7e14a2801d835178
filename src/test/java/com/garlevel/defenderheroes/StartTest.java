/*
 * Follows a cold start through the real UI. The canvas begins in state 0, and a tap on the centre
 * of control 11 in the language menu picks German before the test waits for the main menu. It then
 * checks that every text of the chosen language is loaded, that each main-menu button is visible,
 * has width and starts above y 800, and that a new player holds 100 gems.
 */
package com.garlevel.defenderheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.localization.GameTextIds;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/** The cold start: logo, language choice, splash loading, main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void aFlagLeadsThroughTheSplashToTheMainMenuInItsLanguage() throws Exception {
		GameHost host = new GameHost().launch();
		// State 0 is read straight after launch, before the test has played any frame.
		assertEquals(0, ZombieCanvas.getGameState());
		assertTrue(host.untilState(22, 40));
		host.frames(1);

		Control german = Util.findControl(LocalizationManager.getInstance().getLangMenuContainer(), 11);
		host.tap(Util.getActualX(german) + german.getWidth() / 2, Util.getActualY(german) + german.getHeight() / 2);
		assertEquals(1, ZombieCanvas.getGameState());
		assertEquals(LocalizationManager.LANGUAGE_GERMAN, LocalizationManager.getInstance().getLanguageSelected());
		// The text vector must hold one entry for each id from 0 up to SCORPIAN_COUNTER_HELP_TEXT,
		// so its size is that id plus one.
		assertEquals(GameTextIds.SCORPIAN_COUNTER_HELP_TEXT + 1, LocalizationManager.TEXT_VECTOR.size());

		assertTrue(host.untilState(4, 60));
		Container menu = ZombieCanvas.getInstance().getGameMenu().getContainr();
		// Play, sound, leaderboard, like, gift box, get gems, exit
		for (int id : new int[] { 15, 18, 11, 22, 8, 21, 3 }) {
			Control button = Util.findControl(menu, id);
			// A button whose top lies at y 800 or lower fails this check, as does a hidden one or
			// one with no width.
			assertTrue(button.isVisible() && button.getWidth() > 0 && Util.getActualY(button) < 800);
		}
		assertEquals(100, GameHost.gems());
	}
}
