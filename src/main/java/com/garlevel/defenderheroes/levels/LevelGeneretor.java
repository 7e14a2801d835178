/*
 * Tracks a player's progress through the waves of one level and serves per-lane wave data from a
 * ReadEngine, which is filled from a bundled wave file. initLevelCurr must run first: it can load
 * the level into the engine, reads the wave count, sets the castle health and resets the wave
 * index. Each per-lane getter then asks the engine for lane 1, 2 or 3 at the current wave index,
 * and increaseWaveAfterWaveComplete moves that index forward. The lane-index, health-increase and
 * damage-increase arrays are built here instead, sized by the engine's enemy count for the lane.
 * getAllEnemyTypesPerLevel writes a deduplicated, ascending list of the level's enemy types into
 * shared Constant state.
 */
package com.garlevel.defenderheroes.levels;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.wavecreator.ReadEngine;
import com.garlevel.gtantra.GTantra;

import java.io.ByteArrayInputStream;

public class LevelGeneretor {

	/**
	 * Number of waves the engine reports for the loaded level; the current index never rises above
	 * it.
	 */
	private int totalWaveCountPerLevel;
	/**
	 * Zero-based index of the wave that all per-lane getters query; reset to 0 by initLevelCurr.
	 */
	private int currentWaveCountPerLevel;
	private int prevWaveCountPerLevel;
	private int castleHelth;
	public static int TOTAL_ENEMY_TYPES = 9;
	private ReadEngine waveCreatorEngin;

	public LevelGeneretor() {
		waveCreatorEngin = new ReadEngine();
	}

	/**
	 * The engine receives level unchanged, but the castle health lookup gets level + 1, so level 0
	 * maps to the case-1 entry (1200). When createLevelForWaveCreator is false, nothing is loaded
	 * and the wave count comes from whatever the engine already holds.
	 */
	public void initLevelCurr(int level, boolean createLevelForWaveCreator) {

		if (createLevelForWaveCreator) {
			try {
				ByteArrayInputStream in = new ByteArrayInputStream(GTantra.getFileByteData("/gloryOfGuardian.wavecre",
						DefenderHeroesMidlet.getInstance()));
				waveCreatorEngin.loadLevel(level, in);
			} catch (Exception ex) {
				// do nothing
			}
		}

		totalWaveCountPerLevel = waveCreatorEngin.getWaveCount();
		castleHelth = getCastleHelthPerLevel(level + 1);
		currentWaveCountPerLevel = 0;
	}

	/**
	 * The shared level counter stops at TOTAL_LEVELS_COUNT - 1; with 50 levels, a win on level 49
	 * leaves it at 49.
	 */
	public void increaseLevelAfterWin() {
		if (Constant.CURRENT_LEVEL_COUNT < Constant.TOTAL_LEVELS_COUNT - 1)
			Constant.CURRENT_LEVEL_COUNT++;
	}

	/**
	 * The index rises only while it is below the total, and the previous value is saved first.
	 * With 3 waves, successive calls return 1, 2, 3, 3. Once the index equals the total,
	 * isAllCharacterWavesFinished returns true.
	 */
	public int increaseWaveAfterWaveComplete() {

		if (currentWaveCountPerLevel < totalWaveCountPerLevel) {
			prevWaveCountPerLevel = currentWaveCountPerLevel;
			currentWaveCountPerLevel++;
		}

		return currentWaveCountPerLevel;
	}

	/**
	 * The engine's lane numbers start at 1, while the lane index arrays below use 0, 1 and 2 for
	 * the same lanes.
	 */
	public int getEnemyCountForWaveOfLane1() {
		return waveCreatorEngin.getEnemyCountForWaveOfLane(1, currentWaveCountPerLevel);
	}

	public int getEnemyCountForWaveOfLane2() {
		return waveCreatorEngin.getEnemyCountForWaveOfLane(2, currentWaveCountPerLevel);
	}

	public int getEnemyCountForWaveOfLane3() {
		return waveCreatorEngin.getEnemyCountForWaveOfLane(3, currentWaveCountPerLevel);
	}

	public int[] getEnemyTypeArrForWaveForLane1() {
		return waveCreatorEngin.getEnemyTypeArrForWaveForLane(1, currentWaveCountPerLevel);
	}

	public int[] getEnemyTypeArrForWaveForLane2() {
		return waveCreatorEngin.getEnemyTypeArrForWaveForLane(2, currentWaveCountPerLevel);
	}

	public int[] getEnemyTypeArrForWaveForLane3() {
		return waveCreatorEngin.getEnemyTypeArrForWaveForLane(3, currentWaveCountPerLevel);
	}

	/**
	 * One entry per enemy in lane 1's current wave, each holding the zero-based lane 0. Lanes 2
	 * and 3 fill their arrays with 1 and 2.
	 */
	public int[] getEnemyLaneIndexArrForWaveForLane1() {
		int count = getEnemyCountForWaveOfLane1();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 0;
		}

		return arr;
	}

	public int[] getEnemyLaneIndexArrForWaveForLane2() {
		int count = getEnemyCountForWaveOfLane2();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 1;
		}

		return arr;
	}

	public int[] getEnemyLaneIndexArrForWaveForLane3() {
		int count = getEnemyCountForWaveOfLane3();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 2;
		}

		return arr;
	}

	public int[] getEnemySpawnerSpawnTypeArrForWaveForLane1() {
		return waveCreatorEngin.getEnemySpawnerSpawnTypeForWaveForLane(1, currentWaveCountPerLevel);
	}

	public int[] getEnemySpawnerSpawnTypeArrForWaveForLane2() {
		return waveCreatorEngin.getEnemySpawnerSpawnTypeForWaveForLane(2, currentWaveCountPerLevel);
	}

	public int[] getEnemySpawnerSpawnTypeArrForWaveForLane3() {
		return waveCreatorEngin.getEnemySpawnerSpawnTypeForWaveForLane(3, currentWaveCountPerLevel);
	}

	public int[] getEnemySpawnerSpawnCountArrForWaveForLane1() {
		return waveCreatorEngin.getEnemySpawnerSpawnCountForWaveForLane(1, currentWaveCountPerLevel);
	}

	public int[] getEnemySpawnerSpawnCountArrForWaveForLane2() {
		return waveCreatorEngin.getEnemySpawnerSpawnCountForWaveForLane(2, currentWaveCountPerLevel);
	}

	public int[] getEnemySpawnerSpawnCountArrForWaveForLane3() {
		return waveCreatorEngin.getEnemySpawnerSpawnCountForWaveForLane(3, currentWaveCountPerLevel);
	}

	/**
	 * Moves the entries that are not -1 to the front, keeping their order, and pads the rest with
	 * -1. For example, {-1,3,-1,7,2} becomes {3,7,2,-1,-1}. heroArray needs at least five
	 * elements.
	 */
	public int[] getTempHeroArr(int[] heroArray) {
		int[] tempHeroArr = new int[5];
		tempHeroArr[0]=-1;
		tempHeroArr[1]=-1;
		tempHeroArr[2]=-1;
		tempHeroArr[3]=-1;
		tempHeroArr[4]=-1;
		int k=0;
		for (int i = 0; i < 5; i++) {

			if ( ! ( heroArray[i]==-1)) {
				tempHeroArr[k]=heroArray[i];
				k++;
			}
		}
		
		return tempHeroArr;
	}
	
	/**
	 * One zero per enemy in the lane's current wave; the lane 2 and 3 versions and the
	 * damage-increase arrays are built the same way.
	 */
	public int[] getEnemyHelthIncreaseArrForWaveForLane1() {
		int count = getEnemyCountForWaveOfLane1();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 0;
		}

		return arr;
	}

	public int[] getEnemyHelthIncreaseArrForWaveForLane2() {
		int count = getEnemyCountForWaveOfLane2();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 0;
		}

		return arr;
	}

	public int[] getEnemyHelthIncreaseArrForWaveForLane3() {
		int count = getEnemyCountForWaveOfLane3();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 0;
		}

		return arr;
	}

	public int[] getEnemyChestGemsArrForWaveForLane1() {
		return waveCreatorEngin.getEnemyChestGemsArrForWaveForLane(1, currentWaveCountPerLevel);
	}
	
	public int[] getEnemyChestGemsArrOnceOrMultiForWaveForLane1() {
		return waveCreatorEngin.getEnemyChestGemsArrOnceOrMultiForWaveForLane(1, currentWaveCountPerLevel);
	}

	public int[] getEnemyChestGemsArrForWaveForLane2() {
		return waveCreatorEngin.getEnemyChestGemsArrForWaveForLane(2, currentWaveCountPerLevel);
	}
	
	public int[] getEnemyChestGemsArrOnceOrMultiForWaveForLane2() {
		return waveCreatorEngin.getEnemyChestGemsArrOnceOrMultiForWaveForLane(2, currentWaveCountPerLevel);
	}

	public int[] getEnemyChestGemsArrForWaveForLane3() {
		return waveCreatorEngin.getEnemyChestGemsArrForWaveForLane(3, currentWaveCountPerLevel);
	}
	
	public int[] getEnemyChestGemsArrOnceOrMultiForWaveForLane3() {
		return waveCreatorEngin.getEnemyChestGemsArrOnceOrMultiForWaveForLane(3, currentWaveCountPerLevel);
	}
	
	public int[] getEnemyGeneranFpsForWaveForLane1() {
		return waveCreatorEngin.getEnemyGeneranFpsForWaveForLane(1, currentWaveCountPerLevel);
	}
	
	public int[] getEnemyGeneranFpsForWaveForLane2() {
		return waveCreatorEngin.getEnemyGeneranFpsForWaveForLane(2, currentWaveCountPerLevel);
	}
	
	public int[] getEnemyGeneranFpsForWaveForLane3() {
		return waveCreatorEngin.getEnemyGeneranFpsForWaveForLane(3, currentWaveCountPerLevel);
	}

	public int[] getEnemyDamageIncreaseArrForWaveForLane1() {
		int count = getEnemyCountForWaveOfLane1();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 0;
		}

		return arr;
	}

	public int[] getEnemyDamageIncreaseArrForWaveForLane2() {
		int count = getEnemyCountForWaveOfLane2();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 0;
		}

		return arr;
	}

	public int[] getEnemyDamageIncreaseArrForWaveForLane3() {
		int count = getEnemyCountForWaveOfLane3();
		int[] arr = new int[count];
		for (int i = 0; i < count; i++) {
			arr[i] = 0;
		}

		return arr;
	}

	/**
	 * The engine's count is used to size the shared type array, so it must be at least the number
	 * of distinct types, or the write at index k overruns.
	 */
	public int findEnemyTypeCountPerLevel() {
		return waveCreatorEngin.findEnemyTypesAndCountPerLevel();
	}

	public void getAllEnemyTypesPerLevel() {

		// Every slot starts at -1 so that unused trailing slots stay marked empty after
		// deduplication.
		Constant.ALL_ENEMY_TYPES_PER_LEVEL = new int[findEnemyTypeCountPerLevel()];
		for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
			Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] = -1;
		}

		System.out.println("$$$$$$$$$$$$$$$$$$$ count====" + Constant.ALL_ENEMY_TYPES_PER_LEVEL.length);

		int[] tmpAllEnemyTypes = waveCreatorEngin.getAllEnemyTypesPerLevel();

		int k = 0;
		// Skips -1 and keeps only the first occurrence of each type, in encounter order. With
		// engine data {4,-1,2,4,7} and a count of 3, this gives {4,2,7}.
		for (int i = 0; i < tmpAllEnemyTypes.length; i++) {
			if (tmpAllEnemyTypes[i] != -1) {
				if (!checkIsTypePresent(Constant.ALL_ENEMY_TYPES_PER_LEVEL, tmpAllEnemyTypes[i])) {
					Constant.ALL_ENEMY_TYPES_PER_LEVEL[k] = tmpAllEnemyTypes[i];
					k++;
				}
			}
		}

		// For each slot, any later smaller type is swapped in and currentType is updated, so slot
		// i ends holding the smallest remaining value. This turns {4,2,7} into {2,4,7}, and the -1
		// slots are never moved.
		for (int i = 0; i < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; i++) {
			int currentType = Constant.ALL_ENEMY_TYPES_PER_LEVEL[i];
			if (currentType != -1) {
				for (int j = i + 1; j < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; j++) {

					if (Constant.ALL_ENEMY_TYPES_PER_LEVEL[j] < currentType && currentType != -1
							&& Constant.ALL_ENEMY_TYPES_PER_LEVEL[j] != -1) {
						Constant.ALL_ENEMY_TYPES_PER_LEVEL[i] = Constant.ALL_ENEMY_TYPES_PER_LEVEL[j];
						Constant.ALL_ENEMY_TYPES_PER_LEVEL[j] = currentType;
						currentType = Constant.ALL_ENEMY_TYPES_PER_LEVEL[i];
					}
				}
			}
		}
	}

	/**
	 * A linear scan over every slot; the -1 fillers match only when incomingType is -1, which the
	 * caller excludes.
	 */
	public boolean checkIsTypePresent(int[] type, int incomingType) {
		for (int i = 0; i < type.length; i++) {
			if (type[i] == incomingType)
				return true;
		}
		return false;
	}

	/**
	 * Also true right after initLevelCurr if the engine reports zero waves.
	 */
	public boolean isAllCharacterWavesFinished() {
		return currentWaveCountPerLevel == totalWaveCountPerLevel;

	}

	public int totalEnemysOfLevel() {
		return waveCreatorEngin.getTotalEnemies();
	}

	/**
	 * Plain subtraction with no clamping, so a kill count above the level total gives a negative
	 * result.
	 */
	public int totalEnemyRemain(int enemisKilledCount) {
		return totalEnemysOfLevel() - enemisKilledCount;
	}

		
	public int getTotalWaveCountPerLevel() {
		return totalWaveCountPerLevel;
	}

	public int getCurrentWaveCountPerLevel() {
		return currentWaveCountPerLevel;
	}

	public void setCurrentWaveCountPerLevel(int currentWaveCountPerLevel) {
		this.currentWaveCountPerLevel = currentWaveCountPerLevel;
	}

	public int getPrevWaveCountPerLevel() {
		return prevWaveCountPerLevel;
	}

	public void setPrevWaveCountPerLevel(int prevWaveCountPerLevel) {
		this.prevWaveCountPerLevel = prevWaveCountPerLevel;
	} 

	public int getCastleHelth() {
		return castleHelth;
	}

	public void setCastleHelth(int castleHelth) {
		this.castleHelth = castleHelth;
	}

	/**
	 * Returns 1200 for levels 1 to 50 and 0 for any other value, including 0 and negative levels.
	 */
	public int getCastleHelthPerLevel(int level) {

		switch (level) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
			return 1200;

		}
		return 0;
	}

	/**
	 * Both overloads return 0 whatever the level.
	 */
	public int getGemsAtReviveForCurrentLevel() {
		return 0;
	}

	public int getGemsAtReviveForCurrentLevel(int level) {
		return 0;
	}
}
