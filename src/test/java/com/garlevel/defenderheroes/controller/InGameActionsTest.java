package com.garlevel.defenderheroes.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;

/**
 * The player's actions in a level besides the heroes' moves (level 30: monkeys down the middle lane, crabs down the
 * bottom one): the trapper's mine and the archer's fire arrows, bomb towers dragged from the bottom bar onto the
 * blocks between the lanes, a gem chest tapped, and a hurt hero dragged back to the base's heal zone.
 */
@RunWith(RobolectricTestRunner.class)
public class InGameActionsTest {

	private static final int ARCHER = 1, TRAPPER = 5, BOMB_TOWER = 0, MIDDLE = 1, BOTTOM = 0;

	private InGame game;
	private int[] icon;
	private int noManY, noManLane;

	@Test
	public void powersTowersChestAndHealing() throws Exception {
		game = InGame.enter(30, ARCHER, TRAPPER); // the archer in the middle lane, the trapper in the bottom one
		Hero archer = InGame.hero(ARCHER);
		ZombieEngin engin = ZombieEngin.getInstance();
		icon = InGame.towerIcon(BOMB_TOWER);
		for (noManY = 300; engin.getNoManLaneWhenXYChanges(1100, noManY) == null; noManY += 5) {
		}
		noManLane = engin.getNoManLaneWhenXYChanges(1100, noManY).getLaneIndex();
		int towerCooldown = LevelConstant.TOWER_COOL_DOWN_FPS_ARR[BOMB_TOWER] + 2;
		int gemsInChest = 0, chestX = 0, chestY = 0, chestDrop = -1, towerBuilt = -1, towersDone = 0;
		boolean mine = false, fireArrows = false, healed = false;
		long mineDamage = InGame.powerDamage(TRAPPER), arrowDamage = InGame.powerDamage(ARCHER);
		long towerDamage = (long) Constant.TREE_DAMAGE_STEP_UP_PER_TYPE_ARR[BOMB_TOWER] << 14;
		while (game.frame < 1400 && !(towersDone == 3 && gemsInChest < 0 && healed && game.lost(BOTTOM, mineDamage)
				&& game.lost(MIDDLE, arrowDamage) && game.lost(MIDDLE, towerDamage))) {
			game.frames(1);
			if (!mine && game.frame >= Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[TRAPPER][0] + 2) {
				// the trapper plants its mine; the first crab to come near sets it off
				assertTrue(game.usePower(TRAPPER));
				assertFalse(game.usePower(TRAPPER));
				mine = true;
			}
			if (towersDone == 0 && game.frame >= towerCooldown) {
				// a tower on a free block costs its gems
				assertTrue(built(1100));
				towerBuilt = game.frame;
				towersDone++;
			} else if (towersDone == 1 && game.frame >= towerBuilt + towerCooldown) {
				// a block already taken is refused, while the next free block takes the second tower
				assertFalse(built(1100));
				assertTrue(built(1000));
				towerBuilt = game.frame;
				towersDone++;
			} else if (towersDone == 2 && game.frame >= towerBuilt + towerCooldown) {
				// with fewer gems than a tower costs, nothing is built
				assertTrue(GameHost.gems() < LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[BOMB_TOWER]);
				assertFalse(built(900));
				towersDone++;
			}
			if (!fireArrows && game.frame >= Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[ARCHER][0] + 2
					&& archer.isAnyEnemyInPowerRangeForAllPower(engin.getEnemyCharactersVect())) {
				assertTrue(game.usePower(ARCHER));
				assertFalse(game.usePower(ARCHER));
				fireArrows = true;
			}
			for (Characters enemy : InGame.enemies()) {
				if (chestDrop < 0 && gemsInChest == 0 && enemy.getHelth() <= 0 && ((EnemySoldiers) enemy).getChestGems() > 0) {
					gemsInChest = ((EnemySoldiers) enemy).getChestGems();
					chestX = enemy.getX();
					chestY = enemy.getY();
					chestDrop = game.frame;
				}
			}
			if (chestDrop >= 0 && game.frame >= chestDrop + 6) {
				// the chest has landed where its enemy fell: a tap adds its gems
				int gems = GameHost.gems();
				game.tap(chestX - Constant.CAMERA.getCamX() + Constant.CHESE_IMG.getWidth() / 2, chestY - Constant.CHESE_IMG.getHeight() / 2);
				assertEquals(gems + gemsInChest, GameHost.gems());
				chestDrop = -1;
				gemsInChest = -1;
			}
			if (!healed && gemsInChest < 0 && archer.getHelth() < archer.getLifeAtGeneratn()) {
				// the archer, hurt by the monkeys' rocks, is dragged back to the heal zone in front of the base
				int camX = Constant.CAMERA.getCamX();
				game.drag(archer.getX() - camX, archer.getY() - archer.getHeight() / 2,
						engin.getZealPolyX() + engin.getZealPolyWidth() / 2 - camX, archer.getY() - 10);
				assertTrue(game.until(() -> archer.getHelth() == archer.getLifeAtGeneratn(), 200));
				healed = true;
			}
		}
		assertEquals(3, towersDone);
		assertTrue("chest", gemsInChest < 0);
		assertTrue("healed", healed);
		// the mine and the fire arrows took their damage from the enemies of their lanes, the towers theirs
		assertTrue("mine", game.lost(BOTTOM, mineDamage));
		assertTrue("fire arrows", game.lost(MIDDLE, arrowDamage));
		assertTrue("tower", game.lost(MIDDLE, towerDamage));
		// a bomb that has burst leaves the towers' weapon list
		for (Object bomb : (Vector<?>) LevelWinTest.field(engin, "treeWeaponVect")) {
			assertFalse("burst bomb kept", (Boolean) LevelWinTest.field(bomb, "isCollideAndEndProjectile"));
		}
	}

	/** Drags the tower from the bottom bar onto the block at x; true when it was built there, for its gems. */
	private boolean built(int x) {
		int gems = GameHost.gems();
		int worldX = x + Constant.CAMERA.getCamX();
		boolean free = ZombieEngin.getInstance().checkIsInTile(worldX, noManLane);
		game.drag(icon[0], icon[1], x, noManY);
		if (free && !ZombieEngin.getInstance().checkIsInTile(worldX, noManLane)) {
			assertEquals(gems - LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[BOMB_TOWER], GameHost.gems());
			return true;
		}
		assertEquals(gems, GameHost.gems());
		return false;
	}
}
