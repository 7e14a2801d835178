/*
 * Submits the shared count of killed enemies as a Google Play Games leaderboard score through the
 * activity's API client; submitUserStatsToLeaderboard reads that total and passes it to
 * submitRichestMan.
 */
package com.garlevel.util;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.google.android.gms.games.Games;

public class LeaderBoardUtility {
	public static final int BASE = 10;
	
	public void submitUserStatsToLeaderboard(){
		submitRichestMan( CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD );
	}


	public void submitRichestMan(int totalEnemeiesKilled) {
		Games.Leaderboards.submitScore(GameActivity.getInstance().getApiClient(),
                "YOUR_LEADERBOARD_ID",
                totalEnemeiesKilled);
	}
	public void submitHotSeller(int totalCoinsCollected) {
	}
}
