/*
 * Fakes a record with two levels played, saves it and restarts the app so the menus load from it.
 * It then walks level select: a swipe to page 1, back, and reopening on page 0. A tap on a locked
 * box changes nothing, and a tap on an open box moves on to hero selection. Next then starts the
 * level with the slot heroes. Box positions and the page come from GallaryScreen's private fields
 * by reflection; field is also used by the other ui tests.
 */
package com.garlevel.defenderheroes.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.GameHost;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.ArcherHero;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.SwordManHero;

/** Level select (state 11) from a record with two levels played, on to hero selection and the level's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelSelectTest {

	/**
	 * Pass null as owner for a static field. Only fields declared on type itself are found, not
	 * inherited ones, else NoSuchFieldException.
	 */
	static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Taps the centre of box i (0..7) of the page shown. */
	private static void tapBox(GameHost host, int i) throws Exception {
		// Four boxes per row: box i is in column i % 4 and row i / 4, spaced by box size plus
		// padding. Box 2 is column 2 of row 0; box 5 is column 1 of row 1.
		GallaryScreen screen = ZombieCanvas.getInstance().getChallengesMenu().gallaryScreen;
		int w = Constant.CHALLENGES_BOX.getWidth();
		int h = Constant.CHALLENGES_BOX.getHeight();
		int x = (Integer) field(GallaryScreen.class, null, "LEFT_START_X")
				+ (i % 4) * (w + (Integer) field(GallaryScreen.class, screen, "HORIZONTAL_PADDING"));
		int y = (Integer) field(GallaryScreen.class, null, "TOP_START_Y")
				+ (i / 4) * (h + (Integer) field(GallaryScreen.class, screen, "VERTICAL_PADDING"));
		host.tap(x + w / 2, y + h / 2);
	}

	private static int page() throws Exception {
		// The page index the gallery shows, from its private currentScreen field.
		return (Integer) field(GallaryScreen.class, ZombieCanvas.getInstance().getChallengesMenu().gallaryScreen, "currentScreen");
	}

	@Test
	public void anOpenLevelGoesThroughHeroSelectionAndStartsWithTheSlotHeroes() throws Exception {
		GameHost host = new GameHost().launch().toMainMenu();
		// Two levels played, with 3 and 2 stars. CURRENT_LEVEL_COUNT 1 makes level 2 the last
		// played, so the page it opens on is page 0.
		LevelConstant.TOTAL_PLAYED_LEVEL = 2;
		Constant.CURRENT_LEVEL_COUNT = 1;
		Constant.STARS_OF_LEVEL_VECT.elementAt(0).setPerLevelStarsCollected(3);
		Constant.STARS_OF_LEVEL_VECT.elementAt(1).setPerLevelStarsCollected(2);
		DefenderHeroesMidlet.getInstance().saveAll();
		// Restarting makes the menus read the saved record rather than the fields just set.
		host.restart();
		assertTrue(host.untilState(4, 100));

		host.tap(640, 540);
		assertTrue(host.untilState(11, 30));
		assertEquals(0, page());
		// A 400-pixel swipe to the left turns to page 1.
		host.drag(900, 300, 500, 300);
		host.frames(5);
		assertEquals(1, page());
		host.back();
		assertEquals(4, ZombieCanvas.getGameState());
		host.tap(640, 540);
		assertTrue(host.untilState(11, 30));
		assertEquals("opens on the page of the last played level", 0, page());

		// On page 0, box i picks level count i. Box 3 is not open, so the state and the level
		// count stay as they were.
		tapBox(host, 3);
		host.frames(2);
		assertEquals("a locked level ignores the tap", 11, ZombieCanvas.getGameState());
		assertEquals(1, Constant.CURRENT_LEVEL_COUNT);

		tapBox(host, 2);
		assertTrue(host.untilState(14, 5));
		// Tapping box 2 opened hero selection for level count 2.
		assertEquals(2, Constant.CURRENT_LEVEL_COUNT);
		// Slots hold types 0 and 1, and -1 marks the three empty slots.
		assertArrayEquals(new int[] { 0, 1, -1, -1, -1 }, Constant.HERO_TYPES_AT_HERO_SELECTION);

		// Next loads the level (state 9), which reaches play state 23. The engine's heroes keep
		// the slot order.
		host.tap(1111, 737);
		assertTrue(host.untilState(9, 80));
		assertTrue(host.untilIngameState(23, 20));
		Vector<?> heroes = ZombieEngin.getInstance().getVectOfHeros();
		assertEquals(2, heroes.size());
		assertTrue(heroes.elementAt(0) instanceof SwordManHero);
		assertTrue(heroes.elementAt(1) instanceof ArcherHero);

		// The level plays on with the archer in it: the first enemy walks.
		Vector<?> enemies = ZombieEngin.getInstance().getEnemyCharactersVect();
		// Enemies can take up to 150 frames to appear.
		for (int i = 0; i < 150 && enemies.isEmpty(); i++) {
			host.frames(1);
		}
		assertTrue(!enemies.isEmpty());
		int x = ((Characters) enemies.elementAt(0)).getX();
		host.frames(5);
		// Five frames later the first enemy's x has changed, so the level is running.
		assertNotEquals(x, ((Characters) enemies.elementAt(0)).getX());
	}
}
