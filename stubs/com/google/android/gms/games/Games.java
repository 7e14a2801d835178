/*
 * Stand-in for the game service's entry point (com.google.android.gms.games.Games), which is not served:
 * submitted scores are kept in memory, and the leaderboard intent is an ordinary Intent.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Submitted scores only go into an in-memory map, and nothing reaches the game service.
 */
public final class Games {

	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	private Games() {
	}

	public static final class LeaderboardsApi {
		private final Map<String, Long> scores = new HashMap<String, Long>();

		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}

		/**
		 * The client is ignored, and a new score replaces the last one even when it is lower,
		 * unlike the service, which keeps the best.
		 */
		public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			scores.put(leaderboardId, score);
		}

		/** The last score submitted to this leaderboard, or null. */
		public synchronized Long getSubmittedScore(String leaderboardId) {
			return scores.get(leaderboardId);
		}
	}
}
