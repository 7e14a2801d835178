/*
 * Plays level 30 one frame at a time with five heroes and checks each hero power once. On every
 * frame the sword and the defender are first dragged onto an attacking monkey of their lane. Then
 * each power still waiting is tried, once its first cool-down has passed and an enemy is in its
 * range. Recorded losses are cleared before each use, so the damage check counts only that power's
 * effect. The helpers read the live enemy list through InGame and the engine singleton, so they
 * only hold while the level runs.
 */
package com.garlevel.defenderheroes.model.powers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.InGame;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;

/**
 * Hero powers in a level: five heroes (level 30 sends monkeys down the middle lane, crabs down the bottom one and
 * small biters down the top one; the sword and the defender are sent onto the monkeys, which stop to throw rocks);
 * each power, used from its icon once an enemy is in its range, does what it holds: the sword's fast attack, the
 * defender's earth smash, the fire throw and the cannon's fast attack take their damage from the enemies they reach,
 * the stun freezes the enemies of its lane; a second tap while the power cools down does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroPowersTest {

	/**
	 * Hero type indices. They index BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR and are what InGame.hero
	 * and usePower take.
	 */
	private static final int SWORD = 0, DEFENDER = 2, FIRE = 3, STUNNER = 4, CANNON = 6;

	@Test
	public void eachPowerActsOnTheEnemiesInItsRangeThenCoolsDown() throws Exception {
		// slots: middle lane behind, bottom lane, top lane, middle lane, middle lane in front
		InGame game = InGame.enter(30, STUNNER, CANNON, FIRE, DEFENDER, SWORD);
		// The order in which powers are tried each frame. A type leaves this list once its power
		// is verified, so the loop ends early when all five are done.
		List<Integer> waiting = new ArrayList<>(Arrays.asList(FIRE, CANNON, SWORD, STUNNER, DEFENDER));
		List<Integer> sent = new ArrayList<>();
		// At most 1400 frames. A power that never finds an enemy in range stays in the list, and
		// the final assertion names it.
		while (game.frame < 1400 && !waiting.isEmpty()) {
			game.frames(1);
			// the sword, and the defender shortly before its power is ready, are sent onto a monkey of their lane
			for (int type : new int[] {SWORD, DEFENDER}) {
				Hero hero = InGame.hero(type);
				Characters monkey = target(hero);
				// Each hero is dragged only once. The 60-frame lead lets the defender reach its
				// target before its first cool-down ends: if that entry were 600, the drag could
				// happen from frame 540 on.
				if (!sent.contains(type) && monkey != null && game.frame >= Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[type][0] - 60) {
					int camX = Constant.CAMERA.getCamX();
					// Screen x is world x minus the camera's x. Both ends of the drag are at
					// mid-height, on the hero and on the monkey.
					game.drag(hero.getX() - camX, hero.getY() - hero.getHeight() / 2, monkey.getX() - camX, monkey.getY() - monkey.getHeight() / 2);
					sent.add(type);
				}
			}
			// Iterates over a copy because waiting is changed inside the loop.
			for (Integer type : new ArrayList<>(waiting)) {
				Hero hero = InGame.hero(type);
				// A power counts as ready two frames past its first cool-down entry. Before that,
				// or with no enemy in range, the type is retried on the next frame.
				if (game.frame < Constant.BASIC_HERO_POWER_UP_COOL_DOWN_FPS_ARR[type][0] + 2 || !enemyInRange(hero)) {
					continue;
				}
				// Drops losses from earlier powers and plain attacks, so that game.lost sees only
				// what follows this use.
				game.losses.clear();
				assertTrue("power " + type + " starts", game.usePower(type));
				// An immediate second use must be refused, since the power has just started
				// cooling down.
				assertFalse("power " + type + " cools down", game.usePower(type));
				int lane = hero.getCharacterLane().getLaneIndex();
				// The stun passes when any living enemy of the lane is both frozen and
				// power-affected within 60 frames. Other powers get 120 frames for game.lost to
				// report their powerDamage in that lane.
				if (type == STUNNER) {
					assertTrue("stun", game.until(() -> stunned(lane), 60));
				} else {
					assertTrue("damage of power " + type, game.until(() -> game.lost(lane, InGame.powerDamage(type)), 120));
				}
				// type is an Integer, so this is remove(Object): it removes the value, not the
				// element at that index.
				waiting.remove(type);
			}
		}
		assertTrue("not used: " + waiting, waiting.isEmpty());
	}

	/**
	 * The game's own check of an enemy in the power's range (as the power help asks it), on a living enemy of the
	 * hero's lane; the cannon's bombs fly as far as its shots, so it must also be attacking.
	 */
	private static boolean enemyInRange(Hero hero) {
		for (Characters enemy : InGame.enemies()) {
			if (enemy.getHelth() > 0 && enemy.getCharacterLane().getLaneIndex() == hero.getCharacterLane().getLaneIndex()) {
				// Only the first living enemy of the lane gates the check; the range test itself
				// runs over all engine enemies. An empty lane gives false.
				return (hero.getCharType() != CANNON || hero.getCharacterState() == Characters.CHARACTER_ATTACK)
						&& hero.isAnyEnemyInPowerRangeForAllPower(ZombieEngin.getInstance().getEnemyCharactersVect());
			}
		}
		return false;
	}

	/** A living monkey standing in the hero's lane, throwing its rocks. */
	private static Characters target(Hero hero) {
		for (Characters enemy : InGame.enemies()) {
			if (enemy.getHelth() > 0 && enemy.getCharacterState() == Characters.CHARACTER_ATTACK
					&& enemy.getCharacterLane().getLaneIndex() == hero.getCharacterLane().getLaneIndex()) {
				return enemy;
			}
		}
		return null;
	}

	/**
	 * Dead enemies are skipped, so a killed enemy cannot count as stunned.
	 */
	private static boolean stunned(int lane) {
		for (Characters enemy : InGame.enemies()) {
			if (enemy.getCharacterLane().getLaneIndex() == lane && enemy.getHelth() > 0 && enemy.isIsFreezedByFreezer()
					&& enemy.isIsPowerAffected()) {
				return true;
			}
		}
		return false;
	}
}
