/*
 * Reads the wave file through LevelGeneretor for the first and the last level. It checks the wave
 * count, the enemy total, the enemy types of single lanes and the list of enemy types each level
 * uses. The @Before builds the activity first, because the generator reaches the file through the
 * activity's instance.
 */
package com.garlevel.defenderheroes.levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;

@RunWith(RobolectricTestRunner.class)
public class LevelWavesAssetTest {

	@Before
	public void activity() {
		// LevelGeneretor reads the wave file through DefenderHeroesMidlet.getInstance(); building the activity sets it.
		Robolectric.buildActivity(DefenderHeroesMidlet.class);
	}

	@Test
	public void firstLevelIsTwoShortWavesOfBitersTheFirstInTheMiddleAndThirdLanes() {
		LevelGeneretor level = new LevelGeneretor();
		// Level indexes are 0-based here, so index 0 is level 1.
		level.initLevelCurr(0, true);
		assertEquals(2, level.getTotalWaveCountPerLevel());
		assertEquals(5, level.totalEnemysOfLevel());
		// The level-1 help waits for enemy 2 in the third lane, then enemy 1 in the middle lane.
		assertArrayEquals(new int[] { 0 }, level.getEnemyTypeArrForWaveForLane2());
		assertArrayEquals(new int[] { 0 }, level.getEnemyTypeArrForWaveForLane3());
		assertEquals(0, level.getEnemyCountForWaveOfLane1());
		level.getAllEnemyTypesPerLevel();
		// The test reads Constant.ALL_ENEMY_TYPES_PER_LEVEL after the call, so the call must fill
		// that array.
		assertArrayEquals(new int[] { 0 }, Constant.ALL_ENEMY_TYPES_PER_LEVEL);
	}

	@Test
	public void lastLevelHasMoreWavesAndEveryEnemyButTheSpawner() {
		LevelGeneretor level = new LevelGeneretor();
		// The last index is TOTAL_LEVELS_COUNT minus one, and type 7 must be missing from its
		// list.
		level.initLevelCurr(Constant.TOTAL_LEVELS_COUNT - 1, true);
		assertEquals(7, level.getTotalWaveCountPerLevel());
		assertEquals(140, level.totalEnemysOfLevel());
		level.getAllEnemyTypesPerLevel();
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 8 }, Constant.ALL_ENEMY_TYPES_PER_LEVEL);
	}
}
