/*
 * Enters level 20 with the trapper and the sword man. The red channel of one pixel, taken from a
 * screenshot before and during the help, shows the dimming. An enemy's x across frames shows the
 * pause, and only the trapper's power ends it. The player then leaves through the pause menu's
 * Home, and the app restarts so the record is reloaded. The test replays with InGame.again and
 * waits until the trapper is ready again; the help pause stays off and the game stays in state 9.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.InGame;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;

/**
 * The power help on level 20 (the trapper in the middle lane, the sword in the bottom one): the first time the
 * trapper's power is ready with an enemy in its range (any enemy of its lane) the screen dims, the game pauses until
 * that power is used from its icon, and the help is marked seen; after the player leaves the level and the app starts
 * again from the saved record, the help does not come again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PowerHelpTest {

	/**
	 * Hero type indices, the same numbering as BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR.
	 */
	private static final int TRAPPER = 5, SWORD = 0;

	@Test
	public void powerHelpPausesUntilThePowerIsUsedOnce() throws Exception {
		InGame game = InGame.enter(false, 20, TRAPPER, SWORD);
		ZombieEngin engin = ZombieEngin.getInstance();
		// Brightness before any help, for the dimming comparison.
		int lit = skyRed(game.host);
		// Up to 400 frames for the help to hold the game.
		assertTrue("help", game.until(engin::checkHelpPauseUpdateCondi, 400));
		// The trapper's seen flag is set as soon as the help shows, before the power is used.
		assertEquals(1, CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR[TRAPPER]);
		assertTrue(ready(InGame.hero(TRAPPER)));
		// the game stands still under a dimmed screen while the help shows; the trapper's power ends it
		Characters enemy = InGame.enemies().get(0);
		int x = enemy.getX();
		assertTrue(skyRed(game.host) < lit);
		game.frames(10);
		// The same x after 10 frames shows the enemies are held.
		assertEquals(x, enemy.getX());
		assertTrue(engin.checkHelpPauseUpdateCondi());
		assertTrue(game.usePower(TRAPPER));
		// Using the power lifts the help pause at once.
		assertFalse(engin.checkHelpPauseUpdateCondi());
		game.frames(10);
		// Once released, the enemy walks on toward smaller x.
		assertTrue(enemy.getX() < x);

		// the player leaves the level from the pause menu and the app starts again from the saved record
		game.host.back();
		game.host.tap(808, 490); // Home
		assertTrue(game.host.untilState(4, 80));
		game.host.restart();
		// The flag survives the restart, so it was saved.
		assertEquals(1, CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR[TRAPPER]);
		InGame again = InGame.again(game.host);
		Hero trapper = InGame.hero(TRAPPER);
		// Waits for the moment that raised the help the first time: two frames past the first
		// cool-down, with the trapper ready.
		assertTrue("ready", again.until(() -> again.frame > Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[TRAPPER][0] + 2 && ready(trapper), 400));
		again.frames(10);
		assertFalse(ZombieEngin.getInstance().checkHelpPauseUpdateCondi());
		// Still in the level's state 9, with no help pause.
		assertEquals(9, ZombieCanvas.getGameState());
	}

	/** The trapper stands or attacks with an enemy in its power's range, as the help asks it. */
	private static boolean ready(Hero trapper) {
		// Any character state other than 2 or 3 gives false before the range check runs.
		return (trapper.getCharacterState() == 2 || trapper.getCharacterState() == 3)
				&& trapper.isAnyEnemyInPowerRangeForAllPower(ZombieEngin.getInstance().getEnemyCharactersVect());
	}

	/** The red of the screen's background above the field, as drawn now. */
	private static int skyRed(GameHost host) throws Exception {
		File file = new File("target/shots/power-help.png");
		host.shot(file);
		// Samples pixel (640, 100) of the saved shot. Each call overwrites the same file, so only
		// the latest shot remains.
		return Color.red(BitmapFactory.decodeFile(file.getPath()).getPixel(640, 100));
	}
}
