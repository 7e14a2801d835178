/*
 * Plays level 1's help sequence. The base help shows within 10 frames and LevelOne closes it. Two
 * hero-drag helps follow; each is closed by dragging the help's hero onto its first enemy, then
 * the test waits for that enemy to end. Last comes the heal tree help, whose OK opens an in-game
 * pause that a drag onto the heal box ends. The engine's help pause condition holds while a help
 * is shown and is off at the end.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;

@RunWith(RobolectricTestRunner.class)
public class HelpBoxTest {

	/**
	 * Checks done before each frame, so a condition that is already true costs no frame. Returns
	 * the last check's result.
	 */
	private static boolean until(GameHost host, int max, java.util.function.BooleanSupplier done) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			host.frames(1);
		}
		return done.getAsBoolean();
	}

	/** Drags the help's hero onto the point, in world coordinates. */
	private static void dragHero(GameHost host, Hero hero, int x, int y) {
		int cam = Constant.CAMERA.getCamX();
		// Screen x is world x minus the camera's x. The drag starts at the hero's mid-height, and
		// the end y is used as given.
		host.drag(hero.getX() - cam, hero.getY() - (hero.getHeight() >> 1), x - cam, y);
	}

	@Test
	public void levelOneHelpsShowInOrderAndCloseWithOk() throws Exception {
		GameHost host = LevelOne.start();
		ZombieEngin engine = ZombieEngin.getInstance();
		HelpBox help = engine.getHelpBox();
		assertTrue(until(host, 10, () -> help.isIsHelpShown()));
		assertEquals(HelpBox.BASE_SHOW_HELP_STATE, help.getCurrentHelpId());
		assertTrue(engine.checkHelpPauseUpdateCondi());
		assertFalse(help.isIngamePauseShow());
		LevelOne.closeBaseHelp(host);

		for (int n = 0; n < 2; n++) {
			assertTrue(until(host, 60, () -> help.isIsHelpShown()));
			assertEquals(HelpBox.HERO_DRAGG_HELP_STATE, help.getCurrentHelpId());
			assertTrue(engine.checkHelpPauseUpdateCondi());
			EnemySoldiers enemy = help.getFirstEnemy();
			// The drop point is the enemy's mid-height, so the hero lands on that enemy.
			dragHero(host, help.getFirstHero(), enemy.getX(), enemy.getY() - (enemy.getHeight() >> 1));
			assertFalse(help.isIsHelpShown());
			// Gives the hero up to 300 frames to finish the enemy before the next help is
			// expected.
			assertTrue(until(host, 300, () -> enemy.isEnded()));
		}

		assertTrue(until(host, 60, () -> help.isIsHelpShown()));
		assertEquals(HelpBox.HERO_HEAL_TREE_HELP_STATE, help.getCurrentHelpId());
		assertFalse(help.isIngamePauseShow());
		host.tap(640, 520); // OK
		assertTrue(help.isIngamePauseShow());
		host.frames(2);
		// Drops the hero two pixels past getHealLastX at the heal box's centre y; this must end
		// the in-game pause within 100 frames.
		dragHero(host, help.getFirstHero(), engine.getHealLastX() + 2, engine.zealHealBoxCenterY());
		assertTrue(until(host, 100, () -> !help.isIngamePauseShow()));
		host.tap(640, 533); // OK
		assertFalse(help.isIsHelpShown());
		// With every help closed, the engine no longer holds updates for help.
		assertFalse(engine.checkHelpPauseUpdateCondi());
	}
}
