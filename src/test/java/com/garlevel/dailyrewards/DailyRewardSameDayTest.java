/*
 * Three launches share one storage. The first stores the server's answer under REWARD_TIME_SERVER
 * and counts day 1. The second, on the same day, waits for a fresh answer yet reaches the menu
 * with no popup and no gems. The third moves the stored answer and its day of month back 24 hours,
 * so the check counts a following day.
 */
package com.garlevel.dailyrewards;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.GameMenu;
import com.garlevel.util.GlobalStorage;

/**
 * The day count between starts: a second start on the same day shows no popup, a start on the next day counts
 * day 2. A start in a new process knows no day until the time server answers (Constant.CURRENT_DAY_COUNT -1).
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardSameDayTest {

	@Test
	public void aSecondStartThatDayShowsNoPopupAndTheNextDayCountsDayTwo() throws Exception {
		GameHost host = new GameHost().launch();
		DailyRewardTest.untilTimeServerAnswered(null);
		assertEquals(1, Constant.CURRENT_DAY_COUNT);

		// the user leaves on the language screen and starts the game again that day
		String firstAnswer = (String) GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER");
		// Reset by hand because the static value outlives the restart within this process.
		Constant.CURRENT_DAY_COUNT = -1;
		host.restart();
		DailyRewardTest.untilTimeServerAnswered(firstAnswer);
		host.toMenu();
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());
		assertEquals(100, GameHost.gems());

		// the last answer the game stored was a day earlier
		long dayBefore = Long.parseLong((String) GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER"))
				- 24 * 60 * 60 * 1000;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dayBefore);
		GlobalStorage.getInstance().addValue("REWARD_TIME_SERVER", "" + dayBefore);
		GlobalStorage.getInstance().addValue("ENTRY_FOR_STORING_DAY_SERVER", "" + calendar.get(Calendar.DAY_OF_MONTH));
		host.restart();
		// Polls in real time for up to 5 s (250 x 20 ms) until the day count becomes 2.
		for (int i = 0; i < 250 && Constant.CURRENT_DAY_COUNT != 2; i++) {
			Thread.sleep(20);
		}
		assertEquals(2, Constant.CURRENT_DAY_COUNT);
	}
}
