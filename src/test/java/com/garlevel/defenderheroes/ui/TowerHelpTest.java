/*
 * Enters level 16 with two heroes and waits for the tower help, then checks the gem total, the
 * help flag and the help pause. It leaves the level, restarts the app and enters again; the help
 * returns without a second grant. Finally it drags the tower icon onto the help tile and checks
 * that building costs the tower's gems and clears every help flag.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.InGame;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.model.tree.TreeTile;

/**
 * The tower help on level 16, the first level with a tower: the game pauses while a hand drags the tower icon to a
 * block, and the tower's 50 gems are given once; leaving the level and coming back shows the help again without
 * giving them again, and the tower dragged where the hand shows is built for its gems and ends the help.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TowerHelpTest {

	/**
	 * SWORD and ARCHER are hero types for InGame.enter; BOMB_TOWER is a slot for InGame.towerIcon,
	 * so its 0 indexes a different list from SWORD's.
	 */
	private static final int SWORD = 0, ARCHER = 1, BOMB_TOWER = 0;

	@Test
	public void towerHelpGivesTheFirstTowersGemsOnce() throws Exception {
		InGame game = InGame.enter(16, SWORD, ARCHER);
		assertTrue(game.until(() -> ZombieEngin.getInstance().getHelpBox().isTreeHelpShown(), 5));
		assertEquals(100 + 50, GameHost.gems()); // a new record's gems and the help's
		assertTrue(Constant.IS_ADDED_AT_TREE_HELP);
		assertTrue(ZombieEngin.getInstance().checkHelpPauseUpdateCondi());

		// the player leaves the level and the app starts again: the help comes again, the gems do not
		game.host.back();
		game.host.tap(808, 490); // Home
		assertTrue(game.host.untilState(4, 80));
		game.host.restart();
		InGame again = InGame.again(game.host);
		ZombieEngin engin = ZombieEngin.getInstance();
		assertTrue(again.until(() -> engin.getHelpBox().isTreeHelpShown(), 5));
		// Still 150 after the restart: the help's 50 gems are not granted a second time.
		assertEquals(150, GameHost.gems());

		// the tower dragged to the block the hand shows is built for its gems and ends the help
		TreeTile tile = engin.getTreeHelpTile();
		int[] icon = InGame.towerIcon(BOMB_TOWER);
		assertTrue(engin.checkIsInTile(tile.getCenterX(), tile.getLaneIndex()));
		// The tile's centre x is in level coordinates, so the camera's x is subtracted to get the
		// screen x; the y is used as it stands.
		again.drag(icon[0], icon[1], tile.getCenterX() - Constant.CAMERA.getCamX(), tile.getCenterY());
		// checkIsInTile goes from true to false once the tower stands on that tile.
		assertFalse(engin.checkIsInTile(tile.getCenterX(), tile.getLaneIndex()));
		// 150 minus the tower's cost leaves 100, so the tower costs 50, the amount the help
		// granted.
		assertEquals(100, GameHost.gems());
		assertFalse(engin.getHelpBox().isTreeHelpShown());
		assertFalse(engin.checkHelpPauseUpdateCondi());
		assertFalse(Constant.IS_ADDED_AT_TREE_HELP);
	}
}
