/*
 * Decodes one enemy-group record of a wave from a byte stream and keeps its fields: enemy type,
 * start distance, group size, spacing within the group, and a text value. fillData reads the fixed
 * fields and then parses the text. For type 7 the text becomes a spawner's spawn type and spawn
 * count. For any other type it becomes a per-enemy chest gem table. The getters return fields set
 * by fillData, so fillData must run first to get stream values rather than constructor defaults.
 */
package com.garlevel.defenderheroes.levels.wavecreator;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.util.Util;

import java.io.ByteArrayInputStream;

public class EnemyRead {

    private int count;
    private int id;
    private int distance;
    private int distanceWithinGroup;
    /**
     * Set only for type-7 records, with index 0 as spawn type and index 1 as spawn count. It stays
     * null for other types, which makes both spawner getters return -1.
     */
    private int[] spawnerValues = null;

    /**
     * Raw text from the record, or null when the stream flags the string as absent. Both the
     * spawner parser and the chest parser read it.
     */
    private String data;
    /**
     * One gem amount per enemy in the group, with length equal to count and at most one nonzero
     * slot.
     */
    private int[] chestGems;
    /**
     * Parallel to chestGems: 1 marks the slot of a record that used a negative index, 0 marks
     * every other slot. It is filled as a side effect of checkChestGems.
     */
    private int[] chestGemsOnceOrMulti;



    /**
     * Defaults only; fillData overwrites count and both distances.
     */
    public EnemyRead() {
        count = 1;
        distance = 10;
        distanceWithinGroup = 11;
    }

    /**
     * Stream order is a signed 2-byte type, then 2-byte distance, count and in-group distance,
     * then a string. The two parse steps must come after data and count are set, because both read
     * data and the chest arrays are sized by count.
     */
    public void fillData(ByteArrayInputStream stream) throws Exception {
        id = ReadEngine.readSignedInt(stream, 2);
        distance = ReadEngine.readInt(stream, 2);
        count = ReadEngine.readInt(stream, 2);
        distanceWithinGroup = ReadEngine.readInt(stream, 2);
        data = ReadEngine.readString(stream);
        getSpawnerSpawnEnemyType();
         initChestGems();
    }

    public int getTotalEnemyCount() {
        return count;
    }

    public int getEnemyType() {
        return id;
    }

    public int getEnemyStartdistance() {
            return distance;
    }

    public int getEnemyDistanceWithinGroup() {
        return distanceWithinGroup;
    }

    public void getSpawnerSpawnEnemyType() {
        if (id != 7) {
            return;
        }
        spawnerValues = getEnemyTypeCountForSpawner();
    }

    /**
     * Splits data into numbers at each non-digit character, so "3,5" yields {3,5}; the parse
     * expects two numbers. The type is stored one-based, so 3 becomes 2, while 0 is replaced by a
     * random entry of SPAWNER_BASIC_ENEMY_TYPE. The count is used as read. Null data falls back to
     * "0,2", a random basic type with count 2.
     */
    private int[] getEnemyTypeCountForSpawner() {
        int loc_enemyTypeCount[] = new int[2];
        loc_enemyTypeCount[0] = -1;
        loc_enemyTypeCount[1] = -1;
        char[] tempValueArr = null;
        if (data != null) {
            tempValueArr = data.toCharArray();
        } else {
            tempValueArr = "0,2".toCharArray();
        }
        if (tempValueArr != null) {
            int loc_k = 0;
            String readValue = null;

            for (int i = 0; i < tempValueArr.length; i++) {
                char c = tempValueArr[i];
                // Only digits build a number here, so a minus sign acts as a separator.
                if (c == '0' || c == '1' || c == '2' || c == '3' || c == '4'
                        || c == '5' || c == '6' || c == '7' || c == '8'
                        || c == '9') {
                    if (readValue == null) {
                        readValue = new String("" + tempValueArr[i]);
                    } else {
                        readValue = readValue.concat(new String(""
                                + tempValueArr[i]));
                    }
                } else {
                    loc_enemyTypeCount[loc_k] = Integer.parseInt(readValue);
                    loc_k++;
                    readValue = null;
                }
            }
            // The last number has no trailing separator, so it is stored after the loop.
            loc_enemyTypeCount[loc_k] = Integer.parseInt(readValue);
        }
        for (int i = 0; i < 2; i++) { // 0 for enemy type and 1 for spawn count
            if (i == 0) {
                if (loc_enemyTypeCount[i] > 0) {
                    loc_enemyTypeCount[i] -= 1;
                } else {
                    // 0 picks a random basic enemy type
                    if (loc_enemyTypeCount[i] == 0 || loc_enemyTypeCount[i] - 1 == 7) {
                        // Util.getRandomNumber supplies the index into SPAWNER_BASIC_ENEMY_TYPE.
                        loc_enemyTypeCount[i] = CharactersPowersValuesManager.SPAWNER_BASIC_ENEMY_TYPE[Util
                                .getRandomNumber(
                                        0,
                                        CharactersPowersValuesManager.SPAWNER_BASIC_ENEMY_TYPE.length)];
                    }
                }
            } else {
                loc_enemyTypeCount[i] = loc_enemyTypeCount[i];
            }
        }
        for (int i = 0; i < 2; i++) {

        }
        return loc_enemyTypeCount;
    }
    public void initChestGems() {
        chestGems = checkChestGems();
    }
    /**
     * Reads data as "index,gems", for example "-2,15". A positive index is one-based and gives a
     * single reward, zero picks slot 0, and a negative index is taken by absolute value, made
     * zero-based and flagged as a multi reward. With count 3, "-2,15" gives chestGems {0,15,0} and
     * onceOrMulti {0,1,0}. Type-7 records and records without data get all zeros.
     */
    private int[] checkChestGems() {
        int loc_gems[] = new int[2];
        loc_gems[0] = -1;
        loc_gems[1] = -1;
        int[] temp = new int[count];
         // Assigned here rather than returned, and both arrays have length count. A count of 0
         // gives empty arrays.
         chestGemsOnceOrMulti = new int[count];
        for (int i = 0; i < count; i++) {
            temp[i] = -1;
            chestGemsOnceOrMulti[i] = -1;
        }
        char[] tempValueArr = null;
        if (data != null) {
            tempValueArr = data.toCharArray();
        }
        if(id!=7){
        if (tempValueArr != null) {
            int loc_k = 0;
            String readValue = null;

            for (int i = 0; i < tempValueArr.length; i++) {
                char c = tempValueArr[i];
                // Unlike the spawner parser, '-' counts as part of a number, so a negative index
                // survives.
                if (c == '0' || c == '1' || c == '2' || c == '3' || c == '4'
                        || c == '5' || c == '6' || c == '7' || c == '8'
                        || c == '9' || c == '-') {
                    if (readValue == null) {
                        readValue = new String("" + tempValueArr[i]);
                    } else {
                        readValue = readValue.concat(new String(""
                                + tempValueArr[i]));
                    }
                } else {
                    loc_gems[loc_k] = Integer.parseInt(readValue);
                    loc_k++;
                    readValue = null;
                }
            }
            loc_gems[loc_k] = Integer.parseInt(readValue);
        }else{
            for (int i = 0; i < count; i++) {
                temp[i] = 0;
                chestGemsOnceOrMulti[i] = 0;
            }
            return temp;
        }
        }else{
            for (int i = 0; i < count; i++) {
                temp[i] = 0;// no gem noth chest type so 0 gems;
                chestGemsOnceOrMulti[i] = 0;
            }            
            return temp;
        }
        boolean isMultiReward = false;
        for (int i = 0; i < 2; i++) { // 0 fro enemy 1 for no of gems
            if (i == 0) {// monster no
                if (loc_gems[i] > 0) {
                    loc_gems[i] -= 1;
                } else {
                    if (loc_gems[i] == 0) {
                        loc_gems[i] = 0;
                    } else {
                        loc_gems[i] = Math.abs(loc_gems[i]);
                        loc_gems[i] -= 1;
                        isMultiReward = true;
                    }
                }
            } else {
                loc_gems[i] = loc_gems[i];// gems
            }
        }
        // Slots other than the chosen index get 0 gems. An index at or beyond count leaves every
        // slot at 0.
        for (int i = 0; i < count; i++) {
            if (i == loc_gems[0]) {
                temp[i] = loc_gems[1];
                if (isMultiReward) {
                    chestGemsOnceOrMulti[i] = 1;
                } else {
                    chestGemsOnceOrMulti[i] = 0;
                }
            } else {
                temp[i] = 0;
                chestGemsOnceOrMulti[i] = 0;
            }
        }
        return temp;
    }
    /**
     * -1 means the record is not a spawner.
     */
    public int getSpawnerSpawnCount() {
        if (spawnerValues != null) {
            return spawnerValues[1];
        }
        return -1;
    }

    public int getSpawnerSpawnType() {
        if (spawnerValues != null) {
            return spawnerValues[0];
        }
        return -1;
    }
    public int[] getChestGems() {
        return chestGems;
    }
    public int[] getChestGemsOnceOrMulti() {
        return chestGemsOnceOrMulti;
    }

}
