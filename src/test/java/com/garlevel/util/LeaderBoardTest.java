/*
 * Launches to the main menu, sets the enemy kill total and taps the leaderboard control. It checks
 * that the activity is signed in, that the Games leaderboard API recorded the total as a Long, and
 * that an activity was started for result with the all-leaderboards intent's action.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.google.android.gms.games.Games;

/**
 * The main menu's leaderboard button signs in (the stand-in at once), submits the total of enemies killed and
 * starts the leaderboard intent.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

	@Test
	public void theLeaderboardSubmitsTheKillCountAndOpens() throws Exception {
		GameHost host = new GameHost().launch();
		host.toMainMenu();
		// Set just before the tap, so the submitted score can only come from this value.
		CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD = 37;
		Control board = com.garlevel.miniframework.Util
				.findControl((ScrollableContainer) ZombieCanvas.getInstance().getGameMenu().getContainr(), 11);
		host.tap(com.garlevel.miniframework.Util.getActualX(board) + board.getWidth() / 2,
				com.garlevel.miniframework.Util.getActualY(board) + board.getHeight() / 2);

		assertTrue(host.activity().isSignedIn());
		assertEquals(Long.valueOf(37), Games.Leaderboards.getSubmittedScore("YOUR_LEADERBOARD_ID"));
		// The started intent is matched by action against the intent the Games API returns for the
		// same client.
		assertEquals(Games.Leaderboards.getAllLeaderboardsIntent(host.activity().getApiClient()).getAction(),
				shadowOf(host.activity()).getNextStartedActivityForResult().intent.getAction());
	}
}
