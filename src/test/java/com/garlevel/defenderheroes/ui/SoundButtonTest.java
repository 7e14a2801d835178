/*
 * Drives the game through GameHost from launch to the main menu, then taps the menu's sound
 * control twice. After each tap it checks three things: SoundManager's sound-off flag, whether the
 * splash background music plays, and which sound icon the menu paints. The icons are told apart by
 * tagging their bitmaps with descriptions, which the legacy graphics mode carries into the
 * description of the bitmap they are drawn on. The music checks poll, since the players stop on
 * their own thread.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.util.SoundManager;

/** The main menu's sound button switches sound off and on, its icon and the menu music with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SoundButtonTest {

	private GameHost host;

	/** The icons the menu shows, as the legacy canvas records its drawing. */
	private String menuDrawing() {
		// One full paint of the menu goes onto a 1280 by 800 bitmap; under legacy graphics its
		// shadow description lists the bitmaps drawn on it, so a substring check tells which icon
		// was painted.
		Bitmap screen = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		ZombieCanvas.getInstance().getGameMenu().paintGameMenu(new Canvas(screen), new Paint());
		return shadowOf(screen).getDescription();
	}

	/** The media players stop on a thread of their own. */
	private boolean musicPlaying(boolean expected) throws InterruptedException {
		// Polls at most 50 times with 20 ms sleeps, about one second, and stops early once the
		// state matches the expected one; the final read is returned either way, so a timeout
		// surfaces as the caller's failed assertion.
		for (int i = 0; i < 50 && SoundManager.getInstance().isPlaying(SoundManager.SOUND_SPLASH_BGMUSIC) != expected; i++) {
			Thread.sleep(20);
		}
		return SoundManager.getInstance().isPlaying(SoundManager.SOUND_SPLASH_BGMUSIC);
	}

	private void tapSound() {
		// Control id 18 is looked up in the menu's layout root and tapped at its centre: its
		// actual position plus half its width and height.
		Control sound = Util.findControl(ZombieCanvas.getInstance().getGameMenu().getContainr(), 18);
		host.tap(Util.getActualX(sound) + sound.getWidth() / 2, Util.getActualY(sound) + sound.getHeight() / 2);
	}

	@Test
	public void soundButtonSwitchesSoundOffAndOn() throws Exception {
		// The time server does not answer: no daily reward over the menu.
		GameHost.silenceTimeServer();
		host = new GameHost().launch();
		// The game must reach state 22 before control 2 of the language container can be found and
		// tapped; the second argument bounds the wait.
		assertTrue(host.untilState(22, 40));
		host.frames(1);
		Control english = Util.findControl(LocalizationManager.getInstance().getLangMenuContainer(), 2);
		host.tap(Util.getActualX(english) + english.getWidth() / 2, Util.getActualY(english) + english.getHeight() / 2);
		assertTrue(host.untilState(4, 60));
		// The descriptions are set once the menu state is reached and before the first drawing, so
		// every later menuDrawing can name the icon it finds.
		shadowOf(Constant.SOUND_ON_ICON_IMG.getImage()).setDescription("sound-on icon");
		shadowOf(Constant.SOUND_OF_ICON_IMG.getImage()).setDescription("sound-off icon");
		assertFalse(SoundManager.getInstance().isSoundOff());
		assertTrue(musicPlaying(true));
		assertTrue(menuDrawing().contains("sound-on icon"));

		tapSound();
		assertTrue(SoundManager.getInstance().isSoundOff());
		// musicPlaying(false) returns whether music still plays after up to a second of waiting,
		// so false here means it stopped.
		assertFalse(musicPlaying(false));
		String drawing = menuDrawing();
		// Both halves are needed: the off icon must be drawn and the on icon must not, so a menu
		// painting both would fail.
		assertTrue(drawing.contains("sound-off icon") && !drawing.contains("sound-on icon"));

		tapSound();
		assertFalse(SoundManager.getInstance().isSoundOff());
		assertTrue(musicPlaying(true));
		drawing = menuDrawing();
		assertTrue(drawing.contains("sound-on icon") && !drawing.contains("sound-off icon"));
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());
	}
}
