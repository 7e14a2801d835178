/*
 * Holds one enemy wave record (level, wave, starting lane and enemy count) in a four-slot int
 * array plus a once-added flag. The Serilize helpers turn the record into bytes and back. init or
 * deserialize must run before any getter, because the array is null until then. serialize writes
 * the array followed by the flag, and deserialize reads them back in that same order, so the two
 * methods must change together.
 */
package com.garlevel.defenderheroes.controller;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class EnemyInfoStore implements Serilizable {

    /**
     * Slot indexes into enemyInfo; each getter reads its own slot.
     */
    private static final int LEVEL_COUNT_ARR_ID = 0;
    private static final int WAVE_COUNT_ARR_ID = 1;
    private static final int LANE_COUNT_ARR_ID = 2;
    private static final int ENEMY_COUNT_FOR_WAVE_COUNT_ARR_ID = 3;
    
    private int[] enemyInfo;
    
    /**
     * init resets this to false, and it is stored alongside the array when serialized.
     */
    private boolean isAddedOnce;
    
    public void init(int levelCount, int waveCount, int enemyLaneIdAtStart, int enemyCountForWave){
        enemyInfo = new int[4];
        enemyInfo[LEVEL_COUNT_ARR_ID] = levelCount;
        enemyInfo[WAVE_COUNT_ARR_ID] = waveCount;
        enemyInfo[LANE_COUNT_ARR_ID] = enemyLaneIdAtStart;
        enemyInfo[ENEMY_COUNT_FOR_WAVE_COUNT_ARR_ID] = enemyCountForWave;
        isAddedOnce = false;
    }
    
    public int getLevelCount(){
        return enemyInfo[LEVEL_COUNT_ARR_ID];
    }
    
    public int getWaveCount(){
        return enemyInfo[WAVE_COUNT_ARR_ID];
    }
    
    public int getEnemyCountForWave(){
        return enemyInfo[ENEMY_COUNT_FOR_WAVE_COUNT_ARR_ID];
    }
    
    public int getEnemyLaneIdAtStart(){
        return enemyInfo[LANE_COUNT_ARR_ID];
    }

    /**
     * Class code 0, which EnemyInfoSerialize.getClassObject maps back to a new EnemyInfoStore.
     */
    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public byte[] serialize() throws Exception {
        ByteArrayOutputStream bais = new ByteArrayOutputStream();
        Serilize.serialize(enemyInfo, bais);
        Serilize.serialize(new Boolean(isAddedOnce), bais);
        return bais.toByteArray();
        
    }

    @Override
    public ByteArrayInputStream deserialize(ByteArrayInputStream bais) throws Exception {
        // Reads in the order serialize wrote: first the int array, then the Boolean, which is
        // unboxed into the flag.
        enemyInfo = (int[])Serilize.deserialize(bais,null);
        isAddedOnce = (Boolean)Serilize.deserialize(bais,null);
        return null;
    }

    /**
     * @return the enemyinfo
     */
    public int[] getEnemyInfo() {
        return enemyInfo;
    }
    
    /**
     * @param enemyinfo the enemyinfo to set
     */
    public void setEnemyInfo( int[] enemyinfo) {
        enemyInfo = enemyinfo;
    }

    /**
     * @return the isAddedOnce
     */
    public boolean isAddedOnce() {
        return isAddedOnce;
    }

    /**
     * @param isAddedOnce the isAddedOnce to set
     */
    public void setAddedOnce(boolean isAddedOnce) {
        this.isAddedOnce = isAddedOnce;
    }
    
}
