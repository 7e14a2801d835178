/*
 * Each test builds a GameHost, launches it and then drives the game only through frames of the
 * shadow main looper, made-up touches and back presses. launch first starts the local time server,
 * gives the game's Random a fixed seed and stubs media lengths. The waiting helpers run frames
 * until a canvas or engine state is reached, while the time server's answer is waited for with
 * real sleeps. The time server and its system property are static, so they last across the tests
 * of one process.
 */
package com.garlevel.defenderheroes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.GameMenu;
import com.garlevel.timeserver.NtpResponder;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.GlobalStorage;

/**
 * The host's part, for the start and the tests: launches the manifest's launcher activity under Robolectric, runs
 * the app's own frame loop, hands it touches and the back key, and reads the states and gems through the game's
 * getters. It holds no game logic.
 */
public class GameHost {

	/**
	 * Started once per process and reused; silenceTimeServer only points the property elsewhere
	 * and leaves the server running.
	 */
	private static NtpResponder timeServer;

	private ActivityController<? extends Activity> controller;

	/** Starts the time server on this machine and points the app's time setting at it. */
	public static void startTimeServer() throws IOException {
		if (timeServer == null) {
			timeServer = new NtpResponder();
			// start(0) picks a free port, and the port it returns is written into the property
			// that holds the app's time server address.
			System.setProperty("defenderheroes.timeserver", "127.0.0.1:" + timeServer.start(0));
		}
	}

	/** Points the app's time setting at a closed port of this machine: the time server does not answer. */
	public static void silenceTimeServer() throws IOException {
		startTimeServer(); // launch() then leaves the setting as it is
		// Binding port 0 and then closing the socket gives a free loopback UDP port that nothing
		// listens on afterwards, so requests sent there get no answer.
		try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			System.setProperty("defenderheroes.timeserver", "127.0.0.1:" + socket.getLocalPort());
		}
	}

	/** Launches the activity that the manifest names as the launcher, as the device's launcher does. */
	public GameHost launch() throws Exception {
		startTimeServer();
		seedRandom();
		// The device's media player knows every sound as a clip of an hour: Robolectric's player doubles its pending
		// events at each end of a looping clip, so the game's looping music must not reach its end within a run.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage finds the manifest's launcher activity, so no activity class
		// is named here.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(type, intent).setup();
		return this;
	}

	/** The game's random numbers (an enemy's place in its lane, the gaps between enemies) follow one seed, so a run plays the same each time. */
	private static void seedRandom() throws Exception {
		// Reflection reaches Util's private static random; the seed comes from the seed system
		// property, 1 by default.
		Field random = com.garlevel.util.Util.class.getDeclaredField("random");
		random.setAccessible(true);
		((Random) random.get(null)).setSeed(Long.getLong("seed", 1));
	}

	/** Destroys the activity and launches it again. */
	public GameHost restart() throws Exception {
		// The old activity is torn down first; static game state and storage carry over into the
		// new launch.
		controller.pause().stop().destroy();
		return launch();
	}

	public GameActivity activity() {
		return (GameActivity) controller.get();
	}

	/** Lets the frame loop run n frames. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Each idle moves the looper's clock forward by one WAIT_TIME, which runs the frame
			// the Starter posted for that time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameCanvas.WAIT_TIME));
		}
	}

	/** Runs frames until the canvas is in the state, at most max frames; true when it got there. */
	public boolean untilState(int state, int max) {
		// The state is tested before each frame, so a state already reached costs no frames.
		for (int i = 0; i < max && ZombieCanvas.getGameState() != state; i++) {
			frames(1);
		}
		return ZombieCanvas.getGameState() == state;
	}

	/** Runs frames until the engine is in the in-game state, at most max frames; true when it got there. */
	public boolean untilIngameState(int state, int max) {
		for (int i = 0; i < max && ZombieEngin.getIngameState() != state; i++) {
			frames(1);
		}
		return ZombieEngin.getIngameState() == state;
	}

	/** From the language screen (English) through the splash to the menu. */
	public GameHost toMenu() {
		// 20 frames let the language screen appear before the tap on the English option.
		frames(20);
		tap(180, 250);
		assertTrue(untilState(4, 200));
		frames(2);
		return this;
	}

	/** To the main menu once the time server has answered, closing the daily reward a first start of the day opens. */
	public GameHost toMainMenu() throws InterruptedException {
		// Waits in real time, at most 5 s, only for a first answer to exist.
		for (int i = 0; i < 250 && GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER") == null; i++) {
			Thread.sleep(20);
		}
		toMenu();
		if (GameMenu.getGameState() == GameMenu.STATE_REWARD_MENU) {
			// The same OK point of the reward popup that DailyRewardTest taps.
			tap(640, 662);
		}
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());
		return this;
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer event at (x, y) with down time and event time both now; it goes through
		// the view's normal dispatch, so DrawView.onTouchEvent receives it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity().getCanvas().dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame between down and up lets the game see the press before the release.
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Presses at the first point, moves to the second in steps, one frame each, and releases there. */
	public void drag(int x1, int y1, int x2, int y2) {
		int steps = 5;
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= steps; i++) {
			// Integer steps: from (0,0) to (100,50) the moves go to (20,10), (40,20) and so on up
			// to (100,50).
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public void back() {
		activity().onBackPressed();
		frames(1);
	}

	/** Draws the screen as it shows now into a PNG file. */
	public void shot(File file) throws IOException {
		View root = activity().getWindow().getDecorView();
		// The bitmap takes the decor view's size, so the shot covers the whole window.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	public static int gems() {
		// GEMS_COLLECTED goes through CURRENCY_HELPER.getOriginal to give the count the tests
		// compare with.
		return Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
	}

	public static String status() {
		return "state=" + ZombieCanvas.getGameState() + " ingame=" + ZombieEngin.getIngameState() + " gems=" + gems();
	}
}
