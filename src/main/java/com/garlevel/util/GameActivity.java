/*
 * Abstract base Activity that hosts the game's DrawView and acts as a process-wide singleton
 * through the static instance and getInstance. onCreate sets the instance and builds the layout
 * around a DrawView seeded with savedObject. It then starts the daily and timer reward engines,
 * reads the premium flag and video counter from GlobalStorage, and registers a screen-state
 * receiver. Window focus, screen broadcasts, onPause and onResume share the static flags wasPaused
 * and wasScreenOn, and those flags decide when the canvas gets showNotify or hideNotify. Rewarded
 * video callbacks reach rewardCoins, then giveReward, which credits gems through the subclass hook
 * currencyReceived and shows a dialog on the static handler.
 */
package com.garlevel.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.garlevel.dailyrewards.RewardCallBack;
import com.garlevel.dailyrewards.RewardEngine;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.ui.ClaimButton;
import com.garlevel.notifican.BYDailyNotifyReceiver;
import com.garlevel.supply.SupplyEngine;
import com.garlevel.timerrewards.TimerRewardListener;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.google.android.gms.games.Games;

/**
 * It is base class for all android game.
 */
public abstract class GameActivity extends AppOnAdActivity implements
		RewardCallBack, TimerRewardListener, RewardedVideoAdListener {

	/**
	 * Set in onCreate; the static helpers such as getHeight, callBrowser and showInfoAlert
	 * dereference it, so they fail with a NullPointerException if called before any activity is
	 * created.
	 */
	private static GameActivity instance;

	/**
	 * Carries the game canvas object across activity instances in the process: it is passed into
	 * the DrawView constructor, reassigned in onCreate and onPause, and cast to GameCanvas in
	 * notifyDestroyed.
	 */
	public static Object savedObject;
	/**
	 * Created during class initialization, so it binds to the Looper of the thread that first
	 * loads this class; every posted Runnable in this class runs there.
	 */
	public static Handler handler = new Handler();

	public static boolean premiumVesion = false;
	private static boolean failedToLoadLeadderboardAd = false;
	public static boolean showLeaderBoard = false;

	/**
	 * onResume calls showNotify only when both this and wasScreenOn are true.
	 */
	public static boolean wasPaused = false;
	public static boolean wasScreenOn = false;

	private DrawView canvas;
	RelativeLayout layout;

	RelativeLayout ll;

	private RelativeLayout.LayoutParams layout_fillparent;

	protected PowerManager.WakeLock mWakeLock;

	/**
	 * Makes notifyDestroyed run its teardown once, and stops onPause and onResume from touching
	 * the canvas object after teardown.
	 */
	private boolean destroied = false;
	private boolean isBannarAdShow = false;

	private RewardEngine rewardEngin = new RewardEngine();
	private TimerRewardsEngine timerRewards = new TimerRewardsEngine();

	BroadcastReceiver mReceiver;

	public static Handler getHandler() {
		return handler;
	}

	public DrawView getCanvas() {
		return canvas;
	}

	public String getTimeOftimerRewards() {
		return timerRewards.getCurrentTimeText(0);
	}

	public void callRewardClaim() {
		timerRewards.rewardClaimed(0, this);
	}

	/**
	 * Registers the current activity as listener before showing, so reward callbacks reach this
	 * instance.
	 */
	public static void showRewardedAddVideo(){
		RewardedVideoAd.getInstance().setListener(getInstance());
		RewardedVideoAd.getInstance().showRewardedAd();
	}

	public void openRateUsLink() {
		// Tries the store app scheme first; when no activity can handle it,
		// ActivityNotFoundException triggers the web page fallback.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.garlevel.defenderheroes")));
		} catch (ActivityNotFoundException anfe) {

			Uri uri = Uri
					.parse("https://play.google.com/store/apps/details?id=com.garlevel.defenderheroes=en");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			GameActivity.getInstance().startActivity(intent);
		}
	}

	LeaderBoardUtility utility = new LeaderBoardUtility();

	public void ShowLeaderBoard() {
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				System.out
						.println("TOTAL_ENEMIES_DEAD=="
								+ CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD);
				// Stays true while sign-in is pending; leaderBoard clears it once the board is
				// opened.
				showLeaderBoard = true;
				if (GameActivity.getInstance().isSignedIn()) {
					leaderBoard();
				} else {
					GameActivity.getInstance().beginUserInitiatedSignIn();
				}
			}
		});
	}

	public void leaderBoard() {
		try {
			if (GameActivity.getInstance().isSignedIn()) {
				// Stats are submitted before the leaderboard intent starts, so the displayed board
				// can include the current totals; any exception is swallowed.
				utility.submitUserStatsToLeaderboard();
				showLeaderBoard = false;
				GameActivity
						.getInstance()
						.startActivityForResult(
								Games.Leaderboards.getAllLeaderboardsIntent(
										GameActivity.getInstance()
												.getApiClient()), 0);
			}
		} catch (Exception e) {
		}
	}

	private boolean ISpresent = false;
	private boolean isForground = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Assigned first so that getInstance returns this activity for the rest of onCreate.
		instance = this;

		ll = new RelativeLayout(this);

		// Receives whatever an earlier instance stored in savedObject, which is null if nothing
		// was stored yet.
		canvas = new DrawView(this, savedObject);
		layout_fillparent = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layout_fillparent.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		ll.addView(canvas, layout_fillparent);

		setContentView(ll);
		savedObject = canvas.getCanvas();
		rewardEngin.checkReward(this, this, true);
		timerRewards.setTimerRewardListener(this);
		timerRewards.startTimerRewardEngine(this);
		BYDailyNotifyReceiver.resetAlarm(this, true);


		layout_fillparent = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout_fillparent.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		// The flag is stored as a string; only the exact value "true" sets premiumVesion, and a
		// missing or other value leaves it false.
		String premium = (String) GlobalStorage.getInstance().getValue(
				"premium");
		if (premium != null) {
			if (premium.equals("true"))
				premiumVesion = true;
		}

		Integer rewardCCounter = (Integer) GlobalStorage.getInstance()
				.getValue("rewardVideoCounter");
		// On first run the counter is persisted as 1, so later reads in giveReward find a value.
		if (rewardCCounter != null) {
			rewardVideoCOunter = rewardCCounter;
		} else {
			GlobalStorage.getInstance()
					.addValue("rewardVideoCounter", 1);
			rewardVideoCOunter = 1;
		}

		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_ON);
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			filter.addAction(Intent.ACTION_USER_PRESENT);
			mReceiver = new ScreenReceiver();
			registerReceiver(mReceiver, filter);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Handles screen off, screen on and user unlock broadcasts. It calls showNotify only when the
	 * window currently has focus, which is tracked by ISpresent.
	 */
	public class ScreenReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			Log.e("reciever ", "recever ------ " + intent.getAction());
			
			
			SoundManager.getInstance().stopSound();

			String action = intent.getAction();
			SoundManager.getInstance().stopSound();

			if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				wasScreenOn = false;
				SoundManager.getInstance().stopSound();
			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				// Reset first so that a screen-on without window focus never triggers showNotify.
				wasScreenOn = false;
				SoundManager.getInstance().stopSound();
				if (ISpresent)
					wasScreenOn = true;
				if (wasScreenOn)
					ZombieCanvas.getInstance().showNotify();
			} else if (action.equals(Intent.ACTION_USER_PRESENT)) {
				if (ISpresent)
					wasScreenOn = true;
				if (wasScreenOn)
					ZombieCanvas.getInstance().showNotify();
			}
		}
	}

	@Override
	public void timerCompleted(int rewardId) {

		// Only timer id 0 is handled, the same id used by getTimeOftimerRewards and
		// callRewardClaim.
		switch (rewardId) {
		case 0:
			ClaimButton.getInstance();
			ClaimButton.setTimerComplete(true);
			break;
		}
	}

	@Override
	public void rewardCoins() {
		giveReward();
	}

	private void getAndRemoveRules() {

		layout_fillparent = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	}

	/**
	 * When online, opens the page. On the first successful call it records FBLike and, after a
	 * 2-second sleep on a new background thread, credits 50 through currencyReceived off the UI
	 * thread; later calls only open the page. Returns false and shows a toast when offline.
	 */
	public boolean doFaceBookLikeOnce() {
		if (apponAds.isOnline()) {

			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://m.facebook.com/samplestudio")));

			if (!isFBLiked(true)) {
				GlobalStorage.getInstance().addValue("FBLike", "true");

				Runnable r = new Runnable() {
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
						}
						currencyReceived(50);
					}
				};
				Thread t = new Thread(r);
				t.start();
			}
			return true;
		} else {
			showToast("Check your network settings.");
		}
		return false;
	}

	/**
	 * Same flow as doFaceBookLikeOnce, but it stores nothing and credits nothing.
	 */
	public boolean doFaceBookLikeAlways() {
		if (apponAds.isOnline()) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://m.facebook.com/samplestudio")));

			if (!isFBLiked(false)) {

				Runnable r = new Runnable() {
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
						}
					}
				};
				Thread t = new Thread(r);
				t.start();
			}
			return true;
		} else {
			showToast("Check your network settings.");
		}
		return false;
	}

	/**
	 * When No, internet is available.
	 */
	public void noNetwork() {
		showToast("Check your network settings.");
	}

	/**
	 * Returns true only when checkKeepDataLike is true and an FBLike entry exists; with false it
	 * always returns false.
	 */
	public boolean isFBLiked(boolean checkKeepDataLike) {

		if (checkKeepDataLike) {// for Currency like to check only keep data
			if (GlobalStorage.getInstance().getValue("FBLike") != null) {
				return true;
			}
		}

		return false;
	}

	public boolean isCheckNetwork() {
		return apponAds.isOnline();
	}

	public static GameActivity getInstance() {
		return instance;
	}

	/**
	 * Builds the given coordinate pairs into a string buffer.
	 */
	public void print(int[] X, int[] Y) {
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < Y.length; i++) {
			buf.append("{" + X[i] + "," + Y[i] + "},");
		}
	}

	public static void callBrowser(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		instance.startActivity(intent);
	}

	/**
	 * Releases the wake lock only if one was acquired, then frees sound resources.
	 */
	public void destory() {
		if (mWakeLock != null) {
			mWakeLock.release();
		}

		SoundManager.getInstance().destroySound();
	}

	public static int getHeight() {
		return instance.getWindowManager().getDefaultDisplay().getHeight();
	}

	public static int getWidth() {
		return instance.getWindowManager().getDefaultDisplay().getWidth();
	}

	public static WindowManager getManager() {
		return instance.getWindowManager();
	}

	/**
	 * Shows the simple info alert with given string.
	 */
	public static void showInfoAlert(final String str) {
		// Builds the dialog on the handler thread and reads instance when the Runnable runs, not
		// when it is posted.
		handler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(instance);
				builder.setTitle("Information");
				builder.setMessage(str);
				builder.setCancelable(true);
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				builder.create().show();
			}
		});
	}

	@Override
	protected void onPause() {

		// The canvas object is saved and hidden only before teardown, but the drawing thread is
		// stopped whenever a canvas exists.
		if (canvas != null) {
			if (!destroied) {
				wasPaused = true;
				savedObject = canvas.getCanvas();
				canvas.getCanvas().hideNotify();

				System.out.println("===========TEST: onPause");
			}
		}

		if (canvas != null) {
			canvas.threadStop();
		}
		isForground = false;
		super.onPause();

	}

	public void notifyDestroyed() {



		// The order is release resources, shut down the game canvas, finish, then kill the
		// process; the destroied check makes repeat calls no-ops.
		if (!destroied) {
			destroied = true;
			destory();
			if (savedObject != null)
				((GameCanvas) savedObject).shutDown();
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}



	/**
	 * Subclass hook that credits currency. It is called by giveReward on the caller's thread and
	 * by doFaceBookLikeOnce from a background thread.
	 */
	public abstract void currencyReceived(int keepData);

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	public boolean iSpresent() {
		return ISpresent;
	}

	@Override
	public void adAvailable() {
	}

	@Override
	protected void onResume() {

		System.out.println("======TEST: onresume called");
		isForground = true;
		// Restores the canvas only after a recorded pause while the screen is marked on; otherwise
		// showNotify waits for onWindowFocusChanged.
		if (wasPaused && wasScreenOn)
			if (!destroied) {
				canvas.getCanvas().showNotify();
				wasPaused = false;
				refreshView();

				System.out.println("===========TEST: onresume called");
			}

		getCanvas().invalidate();
		refreshView();
		checkTapJoyPoints();
		

		if (canvas != null) {
			if (DrawView.starter.working) {
				DrawView.starter.working = false;
			}
			canvas.threadStart();
		}
		refreshView();
		isForground = true;
		FlurryAnalyticsData.getInstance().checkForPhysicalDay();
		new SupplyEngine().checkSupplies();
		
		
		super.onResume();
	}

	public boolean isInForground() {
		return isForground;
	}

	/**
	 * Invalidates twice: once through the handler and once with postInvalidate, which is usable
	 * from any thread.
	 */
	public void refreshView() {
		handler.post(new Runnable() {
			public void run() {
				canvas.invalidate();
			}
		});
		canvas.postInvalidate();
	}



	/**
	 * Show given string to user as a Toast.
	 * 
	 * @param str
	 */
	public static void DisplayMsg(final String str) {
		getHandler().post(new Runnable() {
			@Override
			public void run() {

				Toast.makeText(GameActivity.getInstance(), str,
						Toast.LENGTH_LONG).show();
			}
		});
	}

	public static boolean showOfferWall() {

		return false;
	}

	@Override
	public void onDestroy() {
		// Unregisters only when onCreate created a receiver.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		super.onDestroy();
	}

	public static void disableAdvertise() {

	}

	public static void enableAdvertise() {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);

		// Gaining focus sets both flags read by ScreenReceiver and onResume and shows the canvas;
		// losing focus clears them and stops sound.
		if (hasFocus) {
			wasScreenOn = true;
			ISpresent = true;

			canvas.getCanvas().showNotify();
		} else {
			wasScreenOn = false;
			ISpresent = false;
			SoundManager.getInstance().stopSound();
		}
	}

	/**
	 * currency and rewardVideoCOunter hold giveReward's result and progress; timeInit and
	 * dayStartedAgain cache its period check for this activity's lifetime.
	 */
	int currency = 0;
	int rewardVideoCOunter = 1;
	boolean timeInit = false;
	boolean dayStartedAgain = true;

	/**
	 * The first call per activity decides whether a new 4-hour period began, which is 14,400,000
	 * ms. For example, a stored lastrewardtime from 5 hours ago sets dayStartedAgain to true and
	 * restamps the time, while one from 1 hour ago sets it to false. A missing stamp counts as a
	 * new period.
	 */
	private void giveReward() {

		if (!timeInit) {
			Long lastRewardTime = (Long) GlobalStorage.getInstance().getValue(
					"lastrewardtime");
			if (lastRewardTime != null) {

				long lrt = (long) lastRewardTime;

				// a new reward period starts after 4 hours
				if ((System.currentTimeMillis() - lrt) > (4 * 60 * 60 * 1000)) {
					dayStartedAgain = true;
					GlobalStorage.getInstance().addValue("lastrewardtime",
							System.currentTimeMillis());
				} else {
					dayStartedAgain = false;
				}
				timeInit = true;

			} else {
				dayStartedAgain = true;
				timeInit = true;
				GlobalStorage.getInstance().addValue("lastrewardtime",
						System.currentTimeMillis());
			}
		}

		if (dayStartedAgain) {

			Integer rewardCCounter = (Integer) GlobalStorage.getInstance()
					.getValue("rewardVideoCounter");
			if (rewardCCounter > 1) {
				rewardVideoCOunter = rewardCCounter;
			} else {
				GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
				rewardVideoCOunter = 1;
			}
		}

		// Both branches grant 10 gems; only the first reward of a new period persists the
		// incremented counter.
		if (rewardVideoCOunter == 1 && dayStartedAgain) {
			currency = 10;
			rewardVideoCOunter = rewardVideoCOunter + 1;
			GlobalStorage.getInstance().addValue("rewardVideoCounter",
					rewardVideoCOunter);

		} else {
			currency = 10;
			rewardVideoCOunter = rewardVideoCOunter + 1;
		}

		currencyReceived(currency);

		// The dialog reads the currency field when the Runnable runs on the handler thread.
		handler.post(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(getInstance())
						.setTitle("Congratulations!")
						.setMessage("You got " + currency + " Gems.")
						.setNegativeButton("Ok",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).create().show();
			}
		});

	}

	@Override
	public abstract void onBackPressed();

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public void setAdMobLeftTop() {

	}

	public void setAdMobCenterTop() {

	}

	public void setAdMobCenterBottom() {

	}

	public void checkAndSetComplete() {

	}

	private void checkTapJoyPoints() {
	}
}
