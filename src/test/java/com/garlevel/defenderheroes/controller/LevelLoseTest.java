/*
 * Writes a record with thirty levels won and only one hero in level 31's slots, saves it, and taps
 * through the menus into the level. With one hero on the field, the test waits for engine state 39
 * with the base's health at or below zero, then for states 43 and 24, and checks the lose count.
 * Tapping control 45 of the lose popup must return the canvas to state 13. Reloading the record
 * must then show the loss kept and the played-level count unchanged. A second test checks a
 * walking speed.
 */
package com.garlevel.defenderheroes.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.SmallBiterEnemy;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/**
 * Level 31 with only the sword man, who keeps to the middle lane: the monkeys and crabs of the outer lanes break the
 * undefended base, which leads through the broken gate and the game over to the lose popup, whose Upgrade opens the
 * upgrades; the loss is in the saved record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy canvas keeps a growing text of every draw on the frame
public class LevelLoseTest {

	@Test
	public void anUndefendedBaseFallsAndTheLosePopupLeadsToTheUpgrades() throws Exception {
		GameHost host = new GameHost().launch();
		// Thirty levels won; on level 31 the player has taken the other heroes out of their slots; the scorpion help
		// has been seen.
		LevelConstant.TOTAL_PLAYED_LEVEL = 30;
		Constant.CURRENT_LEVEL_COUNT = 30;
		// Only slot 0 holds a hero type, 0, and the check after the level loads expects exactly
		// one hero.
		Constant.STARS_OF_LEVEL_VECT.elementAt(30).arrayFillForScoreStoreClass(new int[] { 0, -5, -5, -5, -1 });
		Constant.IS_SCORPIAN_HELP = false;
		// saveAll writes the record so the level screens read the edited progress.
		DefenderHeroesMidlet.getInstance().saveAll();
		host.toMainMenu();
		host.tap(640, 540);
		assertTrue(host.untilState(11, 60));
		host.tap(754, 509); // level 31: the fourth page's seventh box
		assertTrue(host.untilState(13, 10));
		// The Next control is found by id 880 in the upgrades screen's bgContainer so its centre
		// can be tapped.
		Control next = Util.findControl(ZombieCanvas.getInstance().getUpgradesSelectionUi().bgContainer, 880);
		host.tap(Util.getActualX(next) + next.getWidth() / 2, Util.getActualY(next) + next.getHeight() / 2);
		assertTrue(host.untilState(14, 10));
		LevelWinTest.tap(host, ZombieCanvas.getInstance().getHeroSelectionUI(), 6);
		assertTrue(host.untilState(9, 200));
		assertEquals(1, ZombieEngin.getInstance().getVectOfHeros().size());

		// The base is allowed up to 1600 frames to fall.
		assertTrue(host.untilIngameState(39, 1600));
		assertTrue(ZombieEngin.getInstance().getBaseObject().getHelth() <= 0);
		assertTrue(host.untilIngameState(43, 200));
		assertTrue(host.untilIngameState(24, 5));
		assertEquals(1, Constant.STARS_OF_LEVEL_VECT.elementAt(30).getPerLevelLoseCount());

		LevelWinTest.tap(host, LevelWinTest.field(ZombieEngin.getInstance(), "losePopup"), 45);
		assertTrue(host.untilState(13, 30));
		// Reloading replaces the in-memory values with the saved ones. So the lose count of 1 must
		// have been saved by the game, and the played-level count stays at 30 because a loss adds
		// no level.
		DefenderHeroesMidlet.getInstance().loadRMSData();
		assertEquals(1, Constant.STARS_OF_LEVEL_VECT.elementAt(30).getPerLevelLoseCount());
		assertEquals(30, LevelConstant.TOTAL_PLAYED_LEVEL);
	}

	@Test
	public void anEnemyAtOneUnitAFrameStepsOneUnitEachFrame() {
		// getSpeed is called four times on the same walker and must return 1 each time, so the
		// step never drifts from frame to frame.
		Characters walker = new SmallBiterEnemy();
		for (int frame = 0; frame < 4; frame++) {
			assertEquals(1, walker.getSpeed(LevelConstant.SPEED_1_FIX));
		}
	}
}
