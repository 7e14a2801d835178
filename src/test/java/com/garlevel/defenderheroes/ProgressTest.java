/*
 * Checks that game progress comes back after a restart only through the saved record. The test
 * goes from the language menu to the main menu and shows that a fresh record loads 100 gems. It
 * then changes stars, gems, an upgrade, a hero and a kill count in memory, and saves through the
 * exit popup's confirming tap. Finally it puts the static fields back to a new process's values,
 * restarts, and expects every change back. The steps share the app's static fields, so they only
 * work in this order.
 */
package com.garlevel.defenderheroes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ScoreStore;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.ui.GameMenu;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

/** Progress goes into the record "gamerms" and comes back at the next start; the exit popup saves it. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	private GameHost host;

	/**
	 * Taps the control's centre in screen coordinates, its actual x plus half its width. A control
	 * at x 100 that is 60 wide is tapped at x 130.
	 */
	private void tap(Control c) {
		host.tap(Util.getActualX(c) + c.getWidth() / 2, Util.getActualY(c) + c.getHeight() / 2);
	}

	@Test
	public void progressSavedOnExitComesBackAtTheNextStart() throws Exception {
		// The time server does not answer: no daily reward over the menu.
		GameHost.silenceTimeServer();
		host = new GameHost().launch();
		assertTrue(host.untilState(22, 40));
		host.frames(1);
		tap(Util.findControl(LocalizationManager.getInstance().getLangMenuContainer(), 2));
		assertTrue(host.untilState(4, 60));

		// Going to the background saves; the record of a fresh start holds 100 gems and no level played.
		host.restart();
		// Wrong values are written on purpose before loadRMSData. The asserts below pass only if
		// loading replaced them with the record's 100 gems and no level played.
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.setAtStart(5);
		LevelConstant.TOTAL_PLAYED_LEVEL = 9;
		DefenderHeroesMidlet.getInstance().loadRMSData();
		assertEquals(100, GameHost.gems());
		assertEquals(0, LevelConstant.TOTAL_PLAYED_LEVEL);

		// Level 1 won with 3 stars, 40 gems spent on the first hero's upgrade, a hero unlocked.
		Constant.STARS_OF_LEVEL_VECT.elementAt(0).setPerLevelStarsCollected(3);
		LevelConstant.TOTAL_PLAYED_LEVEL = 1;
		Constant.CURRENT_LEVEL_COUNT = 1;
		// Taking 40 from the loaded 100 leaves 60, the count expected back after the restart.
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED, 40);
		UpgradeManager.CURRENT_UPGRADE_FOR_HERO_HELTH_HP[0] = 1;
		Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[1] = 1;
		CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD = 27;

		// Exit: the popup opens, No closes it, Yes saves and closes the app.
		host.frames(2);
		Control exit = Util.findControl(ZombieCanvas.getInstance().getGameMenu().getContainr(), 3);
		tap(exit);
		assertEquals(GameMenu.STATE_EXIT_MENU, GameMenu.getGameState());
		// The tap at 516,471 must close the popup, since the next assert requires the main menu
		// again.
		host.tap(516, 471);
		assertEquals(GameMenu.STATE_MAIN_MENU, GameMenu.getGameState());
		tap(exit);
		// Opening the popup again leaves the activity running; only the tap at 764,471 saves and
		// finishes it.
		assertFalse(host.activity().isFinishing());
		host.tap(764, 471);
		assertTrue(host.activity().isFinishing());

		// A new process starts with the fields' first values.
		Vector<ScoreStore> fresh = new Vector<ScoreStore>();
		// Fresh ScoreStore objects, zeroed counts, 100 gems and new arrays stand for a new
		// process, so any value seen after the restart must come from the record.
		for (int i = 0; i < Constant.TOTAL_LEVELS_COUNT; i++) {
			fresh.addElement(new ScoreStore());
		}
		Constant.STARS_OF_LEVEL_VECT = fresh;
		LevelConstant.TOTAL_PLAYED_LEVEL = 0;
		Constant.CURRENT_LEVEL_COUNT = 0;
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.setAtStart(100);
		UpgradeManager.CURRENT_UPGRADE_FOR_HERO_HELTH_HP = new int[7];
		Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY = new int[7];
		CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD = 0;

		// The restart reloads the record, and each assert checks one change: level 1 has 3 stars
		// while level 2 stays at 0, the played count is 1, 100 minus 40 gives 60 gems, hero 0's
		// upgrade is 1, hero 1 is unlocked and the kill count is 27.
		host.restart();
		assertEquals(3, Constant.STARS_OF_LEVEL_VECT.elementAt(0).getPerLevelStarsCollected());
		assertEquals(0, Constant.STARS_OF_LEVEL_VECT.elementAt(1).getPerLevelStarsCollected());
		assertEquals(1, LevelConstant.TOTAL_PLAYED_LEVEL);
		assertEquals(1, Constant.CURRENT_LEVEL_COUNT);
		assertEquals(60, GameHost.gems());
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 0, 0 }, UpgradeManager.CURRENT_UPGRADE_FOR_HERO_HELTH_HP);
		assertEquals(1, Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[1]);
		assertEquals(27, CharactersPowersValuesManager.TOTAL_ENEMIES_DEAD);
	}
}
