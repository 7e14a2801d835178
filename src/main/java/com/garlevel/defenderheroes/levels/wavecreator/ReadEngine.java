/*
 * Reads one level's wave layout from a packed little-endian byte stream and answers per-lane,
 * per-wave queries on it. loadLevel skips a header block and all earlier levels, then fills three
 * WaveSegmentRead objects in stream order. Every query method needs loadLevel to have run first.
 * The static helpers decode fixed-width integers, sign-magnitude integers and length-prefixed
 * strings, and WaveSegmentRead and EnemyRead also use them. Lanes map in reverse: lane 1 reads the
 * third segment, lane 2 the second and lane 3 the first; any other lane gives 0 or null.
 */
package com.garlevel.defenderheroes.levels.wavecreator;

import com.garlevel.defenderheroes.levels.LevelGeneretor;

import java.io.ByteArrayInputStream;

public class ReadEngine {

    /**
     * Filled in stream order by loadLevel; lanes 3, 2 and 1 read them respectively.
     */
    private WaveSegmentRead segment1;
    private WaveSegmentRead segment2;
    private WaveSegmentRead segment3;

    /**
     * The stream holds a 1-byte header, then a 4-byte length and that many bytes. A 1-byte level
     * count follows, then one 4-byte length per level, each followed by its body. level is
     * zero-based, so for level 2 the loop skips two bodies. The chosen level's 4-byte value is
     * read but not used, and three segments follow.
     */
    public void loadLevel(int level, ByteArrayInputStream stream) throws Exception {
        ReadEngine.readInt(stream, 1);// header
        int bytesToSkip = ReadEngine.readInt(stream, 4);
        stream.skip(bytesToSkip);
        ReadEngine.readInt(stream, 1);// levels count
        for (int i = 0; i < level; i++) {
            bytesToSkip = ReadEngine.readInt(stream, 4);
            stream.skip(bytesToSkip);
        }
        // Consumes the chosen level's length prefix so the segment data comes next.
        ReadEngine.readInt(stream, 4);

        segment1 = new WaveSegmentRead();
        segment2 = new WaveSegmentRead();
        segment3 = new WaveSegmentRead();
        segment1.fillData(stream);
        segment2.fillData(stream);
        segment3.fillData(stream);

    }

    // method for reading byte and then its sign
    public static int readSignedInt(ByteArrayInputStream in, int byteLen)
            throws Exception {
        // Sign-magnitude decoding: the top bit of the field marks a negative value and the rest is
        // the magnitude. Two bytes 0x05 0x80 give 0x8005, which has the sign set and magnitude 5,
        // so the result is -5. Three- and four-byte fields both use bit 23 as the sign and keep 23
        // bits. Other lengths are returned as decoded.
        int actualValue = 0;
        int signValue = 0;
        int result = 0;
        int temp = read(in, byteLen);
        if (byteLen == 1) {
            signValue = temp & 0x80;
            actualValue = temp & 0x7F;
        } else if (byteLen == 2) {
            signValue = temp & 0x8000;
            actualValue = temp & 0x7FFF;

        } else if ((byteLen == 3) || (byteLen == 4)) {
            signValue = temp & 0x800000;
            actualValue = temp & 0x7FFFFF;
        } else {
            actualValue = temp;
        }
        if (signValue > 0) {
            result = -actualValue;
        } else {
            result = actualValue;
        }
        return result;
    }

    /**
     * Allocates a fresh buffer on each call, unlike readInt.
     */
    public static int read(ByteArrayInputStream in, int byteCount)
            throws Exception {
        byte[] byteVal = new byte[byteCount];
        in.read(byteVal);
        return byteToint(byteVal, byteCount);
    }

    /**
     * Little-endian: byte 0 is the least significant. Length 3 is not a 24-bit value but the low
     * two bytes, negated when the third byte equals 1, so 0x10 0x00 0x01 gives -16. Length 4
     * builds a full int, negative when byte 3 is 0x80 or more. Any other length returns 0.
     */
    public static int byteToint(byte[] byteArray, int byteLen) {
        int result = 0;
        switch (byteLen) {
            case 1: {
                int b0 = byteArray[0] & 0xFF;
                result = b0;
            }
            break;

            case 2: {
                int b0 = byteArray[0] & 0xFF;
                int b1 = byteArray[1] & 0xFF;
                result = (b1 << 8) + b0;
            }
            break;

            case 3: {
                int b0 = byteArray[0] & 0xFF;
                int b1 = byteArray[1] & 0xFF;
                result = (b1 << 8) + b0;
                if (byteArray[2] == 1) {
                    result *= -1;
                }
            }
            break;

            case 4: {
                int b0 = byteArray[0] & 0xFF;
                int b1 = byteArray[1] & 0xFF;
                int b2 = byteArray[2] & 0xFF;
                int b3 = byteArray[3] & 0xFF;
                result = (b1 << 8) + b0 + (b2 << 16) + (b3 << 24);
            }
            break;
        }
        return result;
    }

    /**
     * Reads into one of the shared static buffers for this length. The next call of the same
     * length overwrites that buffer, and the buffer is never handed to callers.
     */
    public static int readInt(ByteArrayInputStream in, int byteLen)
            throws Exception {
        byte[] arr = getByteArray(byteLen);
        in.read(arr);
        return byteToint(arr, byteLen);
    }

    /**
     * The first byte is a presence flag, and 0 yields null. Otherwise the next byte is the length,
     * 0 to 255, and those bytes are decoded with the platform default charset.
     */
    public static String readString(ByteArrayInputStream in) throws Exception {
        int len = in.read();
        if (len == 0) {
            return null;
        }
        len = in.read();
        byte[] arr = new byte[len];
        in.read(arr);
        return new String(arr);
    }

    /**
     * Lengths 1 to 3 get their own buffer, and every other length, including 4, gets the 4-byte
     * one.
     */
    private static byte[] getByteArray(int byteLen) {
        byte[] byteArray = bytes4;
        switch (byteLen) {
            case 1:
                byteArray = bytes1;
                break;

            case 2:
                byteArray = bytes2;
                break;

            case 3:
                byteArray = bytes3;
                break;

        }
        return byteArray;
    }

    private static byte[] bytes1 = new byte[1];
    private static byte[] bytes2 = new byte[2];
    private static byte[] bytes3 = new byte[3];
    private static byte[] bytes4 = new byte[4];

    /**
     * Taken from the second segment alone.
     */
    public int getWaveCount() {
        return segment2.getWaveCount();
    }

    /**
     * Sums each record's group count across all waves of all three segments.
     */
    public int getTotalEnemies() {
        return segment1.getTotalEnemiesCountofLane()
                + segment2.getTotalEnemiesCountofLane()
                + segment3.getTotalEnemiesCountofLane();

    }

    /**
     * Starts from a TOTAL_ENEMY_TYPES-sized array of -1 slots, lets each segment append types not
     * yet present, including the spawn types of spawners, and counts filled slots. If the segments
     * hold type 2, then type 7 spawning 4, then type 2 again, the array begins {2,7,4,-1,...} and
     * the result is 3.
     */
    public int findEnemyTypesAndCountPerLevel() {
        int[] enemyAndSpwanerTypeTemp = new int[LevelGeneretor.TOTAL_ENEMY_TYPES];

        for (int i = 0; i < enemyAndSpwanerTypeTemp.length; i++) {
            enemyAndSpwanerTypeTemp[i] = -1;
        }
        enemyAndSpwanerTypeTemp = segment1
                .findEnemyTypesAndCountPerLevel(enemyAndSpwanerTypeTemp);
        enemyAndSpwanerTypeTemp = segment2
                .findEnemyTypesAndCountPerLevel(enemyAndSpwanerTypeTemp);
        enemyAndSpwanerTypeTemp = segment3
                .findEnemyTypesAndCountPerLevel(enemyAndSpwanerTypeTemp);
        int count = 0;
        for (int i = 0; i < enemyAndSpwanerTypeTemp.length; i++) {
            if (enemyAndSpwanerTypeTemp[i] != -1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Index of the first -1 slot, or -1 if no slot holds -1.
     */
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

    /**
     * True when tempId occurs in any slot.
     */
    private boolean isPresent(int[] enemyType, int tempId) {
        boolean present = false;

        for (int i = 0; i < enemyType.length; i++) {
            if (enemyType[i] == tempId) {
                present = true;
                break;
            }
        }
        return present;
    }

    /**
     * Same collection as findEnemyTypesAndCountPerLevel, but returns the array itself: distinct
     * types in order of discovery, then -1 slots.
     */
    public int[] getAllEnemyTypesPerLevel() {
        int[] enemyAndSpwanerTypeTemp = new int[LevelGeneretor.TOTAL_ENEMY_TYPES];
        for (int i = 0; i < enemyAndSpwanerTypeTemp.length; i++) {
            enemyAndSpwanerTypeTemp[i] = -1;
        }
        enemyAndSpwanerTypeTemp = segment1
                .findEnemyTypesAndCountPerLevel(enemyAndSpwanerTypeTemp);
        enemyAndSpwanerTypeTemp = segment2
                .findEnemyTypesAndCountPerLevel(enemyAndSpwanerTypeTemp);
        enemyAndSpwanerTypeTemp = segment3
                .findEnemyTypesAndCountPerLevel(enemyAndSpwanerTypeTemp);
        return enemyAndSpwanerTypeTemp;
    }

    /**
     * waveNum is passed to the segment, which throws IndexOutOfBoundsException when it is outside
     * that segment's waves.
     */
    public int getEnemyCountForWaveOfLane(int lane, int waveNum) {
        int loc_count = 0;
        switch (lane) {
            case 1: {
                loc_count = segment3.getEnemyCountForWave(waveNum);
            }
            break;

            case 2: {
                loc_count = segment2.getEnemyCountForWave(waveNum);
            }
            break;

            case 3: {
                loc_count = segment1.getEnemyCountForWave(waveNum);
            }
            break;
        }
        return loc_count;
    }

    public int[] getEnemyTypeArrForWaveForLane(int lane, int waveNum) {
        int[] loc_enemyTypeArr = null;
        switch (lane) {
            case 1: {
                loc_enemyTypeArr = segment3.getEnemyTypeArrForWave(waveNum);
            }
            break;

            case 2: {
                loc_enemyTypeArr = segment2.getEnemyTypeArrForWave(waveNum);
            }
            break;

            case 3: {
                loc_enemyTypeArr = segment1.getEnemyTypeArrForWave(waveNum);
            }
            break;
        }
        return loc_enemyTypeArr;
    }

    /**
     * One value per enemy: the group's start distance for its first member and the in-group
     * distance for the rest.
     */
    public int[] getEnemyGeneranFpsForWaveForLane(int lane, int waveNum) {
        int[] loc_fpsArr = null;
        switch (lane) {
            case 1: {
                loc_fpsArr = segment3.getEnemyGeneranFpsForWave(waveNum);
            }
            break;

            case 2: {
                loc_fpsArr = segment2.getEnemyGeneranFpsForWave(waveNum);
            }
            break;

            case 3: {
                loc_fpsArr = segment1.getEnemyGeneranFpsForWave(waveNum);
            }
            break;
        }
        return loc_fpsArr;
    }

    /**
     * Per-enemy spawn type, -1 for enemies that are not spawners.
     */
    public int[] getEnemySpawnerSpawnTypeForWaveForLane(int lane, int waveNum) {
        int[] loc_fpsArr = null;
        switch (lane) {
            case 1: {
                loc_fpsArr = segment3
                        .getEnemySpawnerSpawnTypeForWave(waveNum);
            }
            break;

            case 2: {
                loc_fpsArr = segment2
                        .getEnemySpawnerSpawnTypeForWave(waveNum);
            }
            break;

            case 3: {
                loc_fpsArr = segment1
                        .getEnemySpawnerSpawnTypeForWave(waveNum);
            }
            break;
        }
        return loc_fpsArr;
    }

    public int[] getEnemySpawnerSpawnCountForWaveForLane(int lane, int waveNum) {
        int[] loc_fpsArr = null;
        switch (lane) {
            case 1: {
                loc_fpsArr = segment3
                        .getEnemySpawnerSpawnCountForWave(waveNum);
            }
            break;

            case 2: {
                loc_fpsArr = segment2
                        .getEnemySpawnerSpawnCountForWave(waveNum);
            }
            break;

            case 3: {
                loc_fpsArr = segment1
                        .getEnemySpawnerSpawnCountForWave(waveNum);
            }
            break;
        }
        return loc_fpsArr;
    }
    /**
     * Per-enemy gem amounts, flattened from each group's chest table in record order.
     */
    public int[] getEnemyChestGemsArrForWaveForLane(int lane, int waveNum) {
        int[] loc_gems = null;
        switch (lane) {
            case 1: {
                loc_gems = segment3
                        .getEnemyChestGemsArrForWave(waveNum);
            }
            break;

            case 2: {
                loc_gems = segment2
                        .getEnemyChestGemsArrForWave(waveNum);
            }
            break;

            case 3: {
                loc_gems = segment1
                        .getEnemyChestGemsArrForWave(waveNum);
            }
            break;
        }
        return loc_gems;
    }
    public int[] getEnemyChestGemsArrOnceOrMultiForWaveForLane(int lane, int waveNum) {
        int[] loc_gems = null;
        switch (lane) {
            case 1: {
                loc_gems = segment3
                        .getEnemyChestGemsOnceOrMultiForWave(waveNum);
            }
            break;

            case 2: {
                loc_gems = segment2
                        .getEnemyChestGemsOnceOrMultiForWave(waveNum);
            }
            break;

            case 3: {
                loc_gems = segment1
                        .getEnemyChestGemsOnceOrMultiForWave(waveNum);
            }
            break;
        }
        return loc_gems;
    }
}
