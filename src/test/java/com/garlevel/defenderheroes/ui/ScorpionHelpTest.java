/*
 * Enters level 30 with only the sword man and waits up to 100 frames for ingame state 48, the help
 * popup. At that point a crab is on the field and IS_SCORPIAN_HELP has gone from true to false.
 * The back key, an OK tap and twenty more frames check how the popup closes. Home and an app
 * restart then check that the cleared flag is read back from the record.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.InGame;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.model.characters.Characters;

/**
 * The scorpion help (level 30 sends a crab down the bottom lane at once; the sword holds the middle one): the first
 * crab on the field with a sword hero opens the help popup, which the back key does not close; its OK goes back to the
 * game, and the help, marked seen in the saved record, does not come again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScorpionHelpTest {

	private static final int SWORD = 0, CRAB = 8;

	@Test
	public void scorpionHelpShowsOnceWithASwordAndACrab() throws Exception {
		InGame game = InGame.enter(false, 30, SWORD);
		assertTrue(Constant.IS_SCORPIAN_HELP);
		assertTrue(game.host.untilIngameState(48, 100));
		assertTrue(InGame.enemies().stream().anyMatch(enemy -> enemy.getCharType() == CRAB));
		// Cleared as soon as the popup opens, before OK is tapped.
		assertFalse(Constant.IS_SCORPIAN_HELP);
		game.host.back();
		// The back key leaves the help popup open.
		assertEquals(48, ZombieEngin.getIngameState());
		game.host.tap(640, 571); // OK
		assertEquals(23, ZombieEngin.getIngameState());
		game.frames(20);
		// Twenty more frames stay in play: the help does not reopen although the crab is still on
		// the field.
		assertEquals(23, ZombieEngin.getIngameState());

		// after leaving the level, the record the app starts again from keeps the help seen
		game.host.back();
		game.host.tap(808, 490); // Home
		assertTrue(game.host.untilState(4, 80));
		game.host.restart();
		// After the restart the flag comes from the saved record, so it stays false.
		assertFalse(Constant.IS_SCORPIAN_HELP);
	}
}
