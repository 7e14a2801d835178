/*
 * Holds one segment of a level as a list of waves, each wave a list of EnemyRead group records,
 * and flattens it into per-enemy arrays on request. fillData parses the segment from the stream.
 * The per-wave getters then expand every record into count consecutive slots in record order, so
 * their arrays for a wave line up index by index. findEnemyTypesAndCountPerLevel instead gathers
 * distinct types into a caller-owned array shared across segments.
 */
package com.garlevel.defenderheroes.levels.wavecreator;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class WaveSegmentRead {

    /**
     * The outer index is the wave number and the inner index is the record within the wave; one
     * record may stand for several enemies.
     */
    private ArrayList<ArrayList<EnemyRead>> waves;

    public WaveSegmentRead() {
        waves = new ArrayList<ArrayList<EnemyRead>>();
    }

    /**
     * Clears earlier content first, so a second call replaces rather than appends. The stream
     * holds a 1-byte wave count, then for each wave a 1-byte record count followed by that many
     * records, so each count is at most 255.
     */
    public void fillData(ByteArrayInputStream stream) throws Exception {
        waves.removeAll(waves);
        int waveCount = ReadEngine.readInt(stream, 1);
        for (int i = 0; i < waveCount; i++) {
            int enemiesinWave = ReadEngine.readInt(stream, 1);
            ArrayList<EnemyRead> wave = new ArrayList<EnemyRead>();
            for (int j = 0; j < enemiesinWave; j++) {
                EnemyRead enemy = new EnemyRead();
                enemy.fillData(stream);
                wave.add(enemy);
            }
            waves.add(wave);
        }
    }

    public int getWaveCount() {
        return waves.size();
    }

    public int getTotalEnemiesCountofLane() {
        int count = 0;
        for (int i = 0; i < waves.size(); i++) {
            ArrayList<EnemyRead> wave = waves.get(i);
            for (int j = 0; j < wave.size(); j++) {
                count += wave.get(j).getTotalEnemyCount();
            }
        }
        return count;
    }

    /**
     * Appends to the caller's array and returns it. empty is computed once, so the array must hold
     * its types as a prefix followed only by -1 slots, as ReadEngine prepares it. Records with
     * count 0 or type -1 are skipped. A type-7 record also adds its spawn type when that is not -1
     * and not yet present.
     */
    public int[] findEnemyTypesAndCountPerLevel(int[] enemyAndSpwanerTypeTemp) {

        int empty = getnextEmpty(enemyAndSpwanerTypeTemp);
        for (int i = 0; i < waves.size(); i++) {
            ArrayList<EnemyRead> wave = waves.get(i);
            for (int j = 0; j < wave.size(); j++) {
                EnemyRead enemyRead = wave.get(j);
                if (enemyRead.getTotalEnemyCount() != 0
                        && enemyRead.getEnemyType() != -1) {
                    if (!checkIsTypePresent(enemyAndSpwanerTypeTemp,
                            enemyRead.getEnemyType())) {
                        enemyAndSpwanerTypeTemp[empty] = enemyRead
                                .getEnemyType();
                        empty++;
                    }
                    int spawnToSpawn = enemyRead.getSpawnerSpawnType();
                    if (enemyRead.getEnemyType() == 7 && spawnToSpawn != -1) {
                        if (!checkIsTypePresent(enemyAndSpwanerTypeTemp,
                                spawnToSpawn)) {
                            enemyAndSpwanerTypeTemp[empty] = spawnToSpawn;
                            empty++;
                        }
                    }
                }
            }
        }
        return enemyAndSpwanerTypeTemp;
    }

    private int getnextEmpty(int[] arr) {
        int index = -1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == -1) {
                index = i;
                break;
            }
        }
        return index;
    }

    public boolean checkIsTypePresent(int[] enemyAndSpwanerTypeTemp,
            int spawnToSpawn) {
        boolean present = false;
        for (int i = 0; i < enemyAndSpwanerTypeTemp.length; i++) {
            if (enemyAndSpwanerTypeTemp[i] == spawnToSpawn) {
                present = true;
                break;
            }
        }
        return present;
    }

    /**
     * Sum of count over the wave's records. waveNum must be a valid wave index or ArrayList.get
     * throws.
     */
    public int getEnemyCountForWave(int waveNum) {
        ArrayList<EnemyRead> wave = waves.get(waveNum);
        int loc_count = 0;
        for (int i = 0; i < wave.size(); i++) {
            loc_count += wave.get(i).getTotalEnemyCount();
        }
        return loc_count;
    }

    /**
     * A type-5 record with count 3 followed by a type-2 record with count 1 gives {5,5,5,2}.
     */
    public int[] getEnemyTypeArrForWave(int waveNum) {
        int[] loc_arr = new int[getEnemyCountForWave(waveNum)];
        ArrayList<EnemyRead> wave = waves.get(waveNum);
        int loc_index = 0;
        for (int i = 0; i < wave.size(); i++) {
            EnemyRead enemy = wave.get(i);
            for (int j = 0; j < enemy.getTotalEnemyCount(); j++) {
                loc_arr[loc_index] = enemy.getEnemyType();
                loc_index++;
            }
        }
        return loc_arr;
    }

    /**
     * The first enemy of each record gets the start distance and the others get the in-group
     * distance, so distance 10, in-group 11 and count 3 give {10,11,11}.
     */
    public int[] getEnemyGeneranFpsForWave(int waveNum) {
        int[] loc_arr = new int[getEnemyCountForWave(waveNum)];
        ArrayList<EnemyRead> wave = waves.get(waveNum);
        int loc_index = 0;
        for (int i = 0; i < wave.size(); i++) {
            EnemyRead enemy = wave.get(i);
            for (int j = 0; j < enemy.getTotalEnemyCount(); j++) {
                if (j == 0) {
                    loc_arr[loc_index] = enemy.getEnemyStartdistance();
                } else {
                    loc_arr[loc_index] = enemy.getEnemyDistanceWithinGroup();
                }
                loc_index++;
            }
        }
        return loc_arr;
    }

    public int[] getEnemySpawnerSpawnTypeForWave(int waveNum) {
        int[] loc_arr = new int[getEnemyCountForWave(waveNum)];
        ArrayList<EnemyRead> wave = waves.get(waveNum);
        int loc_index = 0;
        for (int i = 0; i < wave.size(); i++) {
            EnemyRead enemy = wave.get(i);
            for (int j = 0; j < enemy.getTotalEnemyCount(); j++) {
                loc_arr[loc_index] = enemy.getSpawnerSpawnType();
                loc_index++;
            }
        }
        return loc_arr;
    }

    public int[] getEnemySpawnerSpawnCountForWave(int waveNum) {
        int[] loc_arr = new int[getEnemyCountForWave(waveNum)];
        ArrayList<EnemyRead> wave = waves.get(waveNum);
        int loc_index = 0;
        for (int i = 0; i < wave.size(); i++) {
            EnemyRead enemy = wave.get(i);
            for (int j = 0; j < enemy.getTotalEnemyCount(); j++) {
                loc_arr[loc_index] = enemy.getSpawnerSpawnCount();
                loc_index++;
            }
        }
        return loc_arr;
    }
    /**
     * Index j walks the record's chest table, whose length equals its count.
     */
    public int[] getEnemyChestGemsArrForWave(int waveNum) {
        int[] loc_arr = new int[getEnemyCountForWave(waveNum)];
        ArrayList<EnemyRead> wave = waves.get(waveNum);
        int loc_index = 0;
        for (int i = 0; i < wave.size(); i++) {
            EnemyRead enemy = wave.get(i);
            for (int j = 0; j < enemy.getTotalEnemyCount(); j++) {
                loc_arr[loc_index] = enemy.getChestGems()[j];
                loc_index++;
            }
        }
        return loc_arr;
    }
    /**
     * 1 marks the enemy that carries a multi reward, as set by EnemyRead's chest parsing.
     */
    public int[] getEnemyChestGemsOnceOrMultiForWave(int waveNum) {
        int[] loc_arr = new int[getEnemyCountForWave(waveNum)];
        ArrayList<EnemyRead> wave = waves.get(waveNum);
        int loc_index = 0;
        for (int i = 0; i < wave.size(); i++) {
            EnemyRead enemy = wave.get(i);
            for (int j = 0; j < enemy.getTotalEnemyCount(); j++) {
                loc_arr[loc_index] = enemy.getChestGemsOnceOrMulti()[j];
                loc_index++;
            }
        }
        return loc_arr;
    }

}
