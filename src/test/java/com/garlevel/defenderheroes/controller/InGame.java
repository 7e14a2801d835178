/*
 * Brings a level up through GameHost the way a player reaches it, and records enemy damage as it
 * happens. enterWithGems edits the in-memory record, saves it with saveAll and restarts. again()
 * then goes from the menu through hero selection until the canvas reaches state 9 and the engine
 * reaches state 23. Every frames, tap and drag call moves the frame counter forward and then runs
 * watch. watch compares each enemy's health with the value stored for it and adds any drop to
 * losses, which lost then searches.
 */
package com.garlevel.defenderheroes.controller;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;

/**
 * Test support for the in-game tests: a level entered as the player gets there (a saved record, the hero selection
 * screen and the state change its Next button makes), the bottom HUD's power and tower icons, the heroes and enemies
 * on the field, and the health each enemy loses from one frame to the next.
 */
public class InGame {

	public final GameHost host;
	/** Frames played since the level started. */
	public int frame;
	/**
	 * Holds the last health seen for each enemy. An enemy seen for the first time only gets a
	 * value stored, so it records no loss.
	 */
	private final Map<Characters, Long> health = new HashMap<>();
	/** Health an enemy lost in one frame: {lane, amount}. */
	public final List<long[]> losses = new ArrayList<>();

	private InGame(GameHost host) {
		this.host = host;
	}

	/**
	 * Plays the level (1-based) with the heroes in its slots: the record says every level before it was played (so
	 * its heroes, powers and towers are open) and the power and scorpion helps were seen; saveAll writes it, the app
	 * starts again and goes from the main menu through hero selection into the level.
	 */
	public static InGame enter(int level, int... heroes) throws Exception {
		return enter(true, level, heroes);
	}

	/** As enter(level, heroes), with the power and scorpion helps seen, or none of them seen yet. */
	public static InGame enter(boolean helpsSeen, int level, int... heroes) throws Exception {
		return enterWithGems(0, helpsSeen, level, heroes);
	}

	/** As enter(helpsSeen, level, heroes), with the gems added to the record before it is saved. */
	public static InGame enterWithGems(int gems, boolean helpsSeen, int level, int... heroes) throws Exception {
		GameHost host = new GameHost().launch();
		host.toMenu();
		LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsByAdd(LevelConstant.GEMS_COLLECTED, gems);
		LevelConstant.TOTAL_PLAYED_LEVEL = level - 1;
		Constant.CURRENT_LEVEL_COUNT = level - 1;
		// copyOf pads with zeros, and fill then writes -1 from the last hero up to slot 4, so
		// heroes 1 and 5 give the slots {1, 5, -1, -1, -1}. More than five heroes makes fill
		// throw, because its start would pass its end.
		int[] slots = Arrays.copyOf(heroes, 5);
		Arrays.fill(slots, heroes.length, 5, -1);
		// The slots go into the ScoreStore at the level's 0-based index, which is the level minus
		// one.
		Constant.STARS_OF_LEVEL_VECT.elementAt(level - 1).arrayFillForScoreStoreClass(slots);
		Arrays.fill(CharactersPowersValuesManager.POWER_HELP_SHOWN_CHECK_ARR, helpsSeen ? 1 : 0);
		Constant.IS_SCORPIAN_HELP = !helpsSeen;
		// saveAll must run before restart so the restarted app loads these values from the record.
		DefenderHeroesMidlet.getInstance().saveAll();
		host.restart();
		return again(host);
	}

	/** Goes from the app's start through hero selection into the level of the saved record. */
	public static InGame again(GameHost host) {
		host.toMenu();
		ZombieCanvas.getInstance().setHeroSelectionSreen();
		host.frames(2);
		// After two frames on the hero selection screen the canvas state is set to 5 directly. The
		// caller then needs state 9 within 300 and engine state 23 within 50.
		ZombieCanvas.setGameState(5);
		assertTrue(host.untilState(9, 300));
		assertTrue(host.untilIngameState(23, 50));
		return new InGame(host);
	}

	public void frames(int n) {
		// Frames are played one at a time so watch sees the health after every frame and records
		// each loss on its own.
		for (int i = 0; i < n; i++) {
			host.frames(1);
			frame++;
			watch();
		}
	}

	/** Runs frames until the condition holds, at most max; true when it did. */
	public boolean until(BooleanSupplier condition, int max) {
		// The condition is checked before each frame, so it may already hold with no frame played.
		// A last check gives the result even after max frames.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			frames(1);
		}
		return condition.getAsBoolean();
	}

	private void watch() {
		for (Characters c : enemies()) {
			// put returns the old value and stores the new one. Only a drop counts, so healing or
			// an unchanged value adds nothing.
			Long before = health.put(c, c.getHelth());
			if (before != null && before > c.getHelth()) {
				losses.add(new long[] {c.getCharacterLane().getLaneIndex(), before - c.getHelth()});
			}
		}
	}

	/** True when an enemy in the lane lost exactly this much health in one frame. */
	public boolean lost(int lane, long amount) {
		for (long[] loss : losses) {
			if (loss[0] == lane && loss[1] == amount) {
				return true;
			}
		}
		return false;
	}

	public void tap(int x, int y) {
		host.tap(x, y);
		// A tap counts as two frames and a drag as seven. watch runs only once afterward, so
		// damage taken over those frames is summed into one entry, and lost() may not match a
		// single hit inside it.
		frame += 2;
		watch();
	}

	public void drag(int x1, int y1, int x2, int y2) {
		host.drag(x1, y1, x2, y2);
		frame += 7;
		watch();
	}

	public static List<Characters> enemies() {
		List<Characters> list = new ArrayList<>();
		// The raw Vector is copied element by element into a new typed list, so the list stays the
		// same when the engine's vector changes.
		Vector vect = ZombieEngin.getInstance().getEnemyCharactersVect();
		for (int i = 0; i < vect.size(); i++) {
			list.add((Characters) vect.elementAt(i));
		}
		return list;
	}

	/**
	 * Returns the first hero of the type, or null when no such hero is on the field.
	 */
	public static Hero hero(int type) {
		Vector vect = ZombieEngin.getInstance().getPlayersCharactersVect();
		for (int i = 0; i < vect.size(); i++) {
			if (((Hero) vect.elementAt(i)).getCharType() == type) {
				return (Hero) vect.elementAt(i);
			}
		}
		return null;
	}

	/** The power's damage to one enemy, as the power holds it. */
	public static long powerDamage(int heroType) {
		// The table's first step value is shifted left 14 bits, which multiplies it by 16384. An
		// entry of 5 gives 81920, in the units of the health drops that lost() compares.
		return (long) Constant.POWERUP_DAMAGE_STEP_UP_ARR[heroType][0] << 14;
	}

	/** Centre of the hero's power icon: the power row ends at the screen's right edge, one slot per carried hero. */
	public static int[] powerIcon(int heroType) {
		int n = Constant.TOTAL_HEROS_CARRIED_PER_LEVEL;
		int w = Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[0].getWidth();
		int slot = w + 2 * Constant.HUD_PADDING;
		int start = Constant.SCREEN_WIDTH - (Constant.HUD_BOTTOM_PADDING + 2 * Constant.HUD_PADDING) - n * slot + w / 2;
		int y = Constant.SCREEN_HEIGHT - Constant.HERO_BUTTON_RING_IMG.getHeight() + Constant.HERO_TYPES_ICONS_IMG_PER_LEVEL[0].getHeight() / 2;
		for (int i = 0; i < n; i++) {
			if (Constant.HERO_TYPES_PER_LEVEL[i] == heroType) {
				return new int[] {start + i * slot + w / 2, y};
			}
		}
		throw new AssertionError("no hero " + heroType);
	}

	/** Centre of the tower's icon: the tower row starts at the screen's left edge. */
	public static int[] towerIcon(int towerType) {
		// Tower slots are one ring width plus HUD_PADDING apart. With bottom padding 10, padding 5
		// and a ring 80 wide, slot 0 is centred at x 55 and slot 1 at x 140.
		int ring = Constant.HERO_BUTTON_RING_IMG.getWidth();
		int x = Constant.HUD_BOTTOM_PADDING + Constant.HUD_PADDING + ring / 2;
		int y = Constant.SCREEN_HEIGHT - 2 * Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight() / 2;
		for (int i = 0; i < Constant.TOTAL_TREES_CARRIED_PER_LEVEL; i++) {
			if (Constant.TREE_TYPES_PER_LEVEL[i] == towerType) {
				return new int[] {x + i * (ring + Constant.HUD_PADDING), y};
			}
		}
		throw new AssertionError("no tower " + towerType);
	}

	/** Taps the hero's power icon; true when the power started (the level's count of used powers went up). */
	public boolean usePower(int heroType) {
		int used = CharactersPowersValuesManager.POWERUP_USED_LEVEL;
		int[] icon = powerIcon(heroType);
		tap(icon[0], icon[1]);
		// The power counts as started only when the used-powers count rose by exactly one; a
		// refused tap leaves the count unchanged.
		return CharactersPowersValuesManager.POWERUP_USED_LEVEL == used + 1;
	}
}
