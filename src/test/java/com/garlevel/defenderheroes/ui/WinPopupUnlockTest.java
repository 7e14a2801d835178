/*
 * Enters level 30, marks 30 levels played and has the engine's private win popup rebuild its
 * containers. The popup must then hold an unlock graphic and the kind value 2, for the tower the
 * class comment describes.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.controller.InGame;
import com.garlevel.defenderheroes.controller.LevelWinTest;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.LevelConstant;

/**
 * The win popup's unlock panel after level 30: every hero is open by then, the last enemy comes at level 32 and the
 * last tower at 31, so the panel shows that tower.
 */
@RunWith(RobolectricTestRunner.class)
public class WinPopupUnlockTest {

	@Test
	public void theWinOfLevel30ShowsTheLastTowerStillToOpen() throws Exception {
		InGame.enter(30, 0);
		LevelConstant.TOTAL_PLAYED_LEVEL = 30;
		WinPopup win = (WinPopup) LevelWinTest.field(ZombieEngin.getInstance(), "winPopup");
		win.loadWinContainers();
		assertNotNull(LevelWinTest.field(win, "heroOrEnemyGt"));
		assertEquals(2, LevelWinTest.field(win, "typeOf"));
	}
}
