/*
 * The helper polls storage until REWARD_TIME_SERVER holds a value that differs from before (null
 * when waiting for a first answer). The test then walks to the menu, checks the reward popup, taps
 * OK and checks the gem total both live and after the saved record is loaded again.
 */
package com.garlevel.dailyrewards;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.GameMenu;
import com.garlevel.util.GlobalStorage;

/**
 * The daily reward on a first start: the time server's answer opens the popup over the main menu, OK adds day 1's
 * gems and saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {

	/** Waits (real time, at most 5 s) until the start's request to the time server has stored an answer. */
	static void untilTimeServerAnswered(String before) throws InterruptedException {
		// Comparing with before lets a restart wait for a fresh answer instead of taking the one
		// stored by the previous launch.
		for (int i = 0; i < 250 && (GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER") == null
				|| GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER").equals(before)); i++) {
			Thread.sleep(20);
		}
	}

	@Test
	public void firstStartShowsThePopupAndOkAddsDayOnesGems() throws Exception {
		GameHost host = new GameHost().launch();
		untilTimeServerAnswered(null);
		host.toMenu();
		assertEquals(GameMenu.STATE_REWARD_MENU, GameMenu.getGameState());
		assertEquals(100, GameHost.gems());

		host.tap(640, 662); // OK
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());
		assertEquals(100 + LevelConstant.REWARDS_PER_DAY[0], GameHost.gems());
		// saved: the record read back holds the new total
		LevelConstant.GEMS_COLLECTED = 0;
		DefenderHeroesMidlet.getInstance().loadRMSData();
		assertEquals(100 + LevelConstant.REWARDS_PER_DAY[0], GameHost.gems());
	}
}
