/*
 * Enters level 38 with the sword man and the archer and a balance of 300 gems. Each hero is made
 * to fall by dragging it: the sword man to the lane's right end, the archer onto the leftmost
 * living monkey of the middle lane. fall waits for ingame state 34 with the respawn popup open.
 * tapRespawn finds the popup's Respawn control through two reflected fields and taps its centre.
 * The balance is read before and after each tap, and the saved record is finally reloaded to check
 * what was stored.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.InGame;
import com.garlevel.defenderheroes.controller.LevelWinTest;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;

/**
 * A fallen hero's respawn on level 38 (monkeys down the middle lane), with the sword man in the middle lane, the
 * archer in the bottom one and 300 gems: the sword man, sent to the right end of his lane, stands under the monkeys'
 * rocks out of his own reach and falls; the respawn popup's Respawn takes 200 gems and brings him back. The archer,
 * sent onto the monkeys, falls too; with 100 gems left, Respawn opens the no-money popup and takes nothing. The saved
 * record holds the gems the paid respawn left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy canvas keeps a growing text of every draw on the frame
public class RespawnTest {

	/**
	 * SWORD and ARCHER are hero types; RESPAWN is the control id of the popup's Respawn button.
	 */
	private static final int SWORD = 0, ARCHER = 1, RESPAWN = 5;

	/**
	 * Set at the start of the test; send and tapRespawn use it.
	 */
	private InGame game;

	@Test
	public void aFallenHeroComesBackForTwoHundredGemsOrTheNoMoneyPopupShows() throws Exception {
		game = InGame.enterWithGems(200, true, 38, SWORD, ARCHER);
		Hero sword = InGame.hero(SWORD), archer = InGame.hero(ARCHER);
		int middle = sword.getCharacterLane().getLaneIndex();
		assertEquals(300, GameHost.gems());

		// x is a screen position 10 pixels inside the right edge. y is the hero's own y, so the
		// hero stays at its height.
		send(sword, Constant.SCREEN_WIDTH - 10, sword.getY());
		fall(sword, 1100);
		int gems = GameHost.gems();
		tapRespawn();
		// Paying closes the popup and the level plays on in state 23.
		assertEquals(23, ZombieEngin.getIngameState());
		int left = GameHost.gems();
		// 200 gems per respawn: 300 before leaves 100.
		assertEquals(gems - 200, left);
		assertTrue(game.until(() -> sword.getHelth() > 0, 50));

		// Picks the leftmost living enemy in the middle lane, the first one the archer meets.
		Characters monkey = null;
		for (Characters enemy : InGame.enemies()) {
			if (enemy.getHelth() > 0 && enemy.getCharacterLane().getLaneIndex() == middle && (monkey == null || enemy.getX() < monkey.getX())) {
				monkey = enemy;
			}
		}
		// The monkey's screen x, capped 10 pixels inside the right edge so the drop point stays on
		// screen.
		send(archer, Math.min(monkey.getX() - Constant.CAMERA.getCamX(), Constant.SCREEN_WIDTH - 10), monkey.getY());
		fall(archer, 400);
		gems = GameHost.gems();
		tapRespawn();
		assertEquals(RespawnPopup.NO_MONEY_POPUP, RespawnPopup.getPopupState());
		// The level stays in state 34 and no gems are taken.
		assertEquals(34, ZombieEngin.getIngameState());
		assertEquals(gems, GameHost.gems());
		// the record holds what the paid respawn left
		DefenderHeroesMidlet.getInstance().loadRMSData();
		assertEquals(left, GameHost.gems());
	}

	/** Drags the hero to the point on the screen (y at the hero's feet). */
	private void send(Hero hero, int x, int y) {
		// Both points are at the hero's mid-height. The start is the hero's world position minus
		// the camera's x; the end is the given screen point.
		game.drag(hero.getX() - Constant.CAMERA.getCamX(), hero.getY() - hero.getHeight() / 2, x, y - hero.getHeight() / 2);
	}

	/** The hero falls within max frames and the respawn popup opens. */
	private void fall(Hero hero, int max) {
		// State 34 marks the respawn popup.
		assertTrue(game.until(() -> ZombieEngin.getIngameState() == 34, max));
		assertTrue(hero.getHelth() <= 0);
		assertEquals(RespawnPopup.RESPAWN_POPUP, RespawnPopup.getPopupState());
	}

	private void tapRespawn() throws Exception {
		// The Respawn control sits in the popupContainr of the engine's private respawnPopup.
		Control respawn = Util.findControl((ScrollableContainer) LevelWinTest.field(LevelWinTest.field(ZombieEngin.getInstance(), "respawnPopup"), "popupContainr"), RESPAWN);
		game.tap(Util.getActualX(respawn) + respawn.getWidth() / 2, Util.getActualY(respawn) + respawn.getHeight() / 2);
	}
}
