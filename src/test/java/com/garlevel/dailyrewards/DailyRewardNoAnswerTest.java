/*
 * silenceTimeServer sends the time request to a closed port before launch, so the test checks that
 * the day count stays -1 and the starting 100 gems are untouched once the menu is reached.
 */
package com.garlevel.dailyrewards;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.GameMenu;

/**
 * No answer from the time server (its setting points at a closed port): the game goes on to the main menu with
 * no daily popup.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardNoAnswerTest {

	@Test
	public void noAnswerNoPopup() throws Exception {
		GameHost.silenceTimeServer();
		GameHost host = new GameHost().launch();
		host.toMenu();
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());
		assertEquals(-1, Constant.CURRENT_DAY_COUNT);
		assertEquals(100, GameHost.gems());
	}
}
