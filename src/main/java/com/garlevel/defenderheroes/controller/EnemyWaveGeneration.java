/*
 * Turns a wave description, given as parallel per-enemy arrays, into initialised enemy characters
 * and appends them to the caller's character Vector. For each enemy, generateCharacterWave builds
 * the soldier subclass that createObject chooses by type id. characterInitByEnemyType then places
 * it on its lane, and ifNotAvailAdd records a boss entry in the shared Constant.ENEMY_ALL_VECT.
 * setLaneListener must be called before a wave is generated, because both the lane lookup and the
 * starting x come from that listener.
 */
package com.garlevel.defenderheroes.controller;

import android.graphics.Color;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.AxeManEnemy;
import com.garlevel.defenderheroes.model.characters.BullEnemy;
import com.garlevel.defenderheroes.model.characters.CartBomberEnemy;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Crab;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.MonkeyEnemy;
import com.garlevel.defenderheroes.model.characters.SmallBiterEnemy;
import com.garlevel.defenderheroes.model.characters.SpawnerManEnemy;
import com.garlevel.defenderheroes.model.characters.StoneManEnemy;
import com.garlevel.defenderheroes.model.characters.WoodWeaponEnemy;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class EnemyWaveGeneration {

	/**
	 * Supplies the lane objects and any special starting x positions for new enemies.
	 */
	private LaneListener laneListener;

	public void init() {
	}


	/**
	 * Appends an EnemyInfoStore to Constant.ENEMY_ALL_VECT only when isBoss is 1 and no stored
	 * entry already matches on all four of level, wave, lane and count. Repeated calls with the
	 * same values therefore add at most one entry; for example, two calls with (3, 0, 1, 2, 1)
	 * leave a single record.
	 */
	public void ifNotAvailAdd(int levelNumber, int WaveNumber, int startLaneId,int enemyCountForWave,int isBoss){
		boolean avail = false;
		
		if(Constant.ENEMY_ALL_VECT.size() > 0){
			EnemyInfoStore enemyInfoStoreObj ;
			for(int count = 0; count < Constant.ENEMY_ALL_VECT.size(); count++){
				enemyInfoStoreObj = (EnemyInfoStore)Constant.ENEMY_ALL_VECT.elementAt(count);
				if(!avail){
					if(enemyInfoStoreObj.getLevelCount() == levelNumber && 
							enemyInfoStoreObj.getWaveCount() == WaveNumber &&
							enemyInfoStoreObj.getEnemyCountForWave() == enemyCountForWave &&
							enemyInfoStoreObj.getEnemyLaneIdAtStart() == startLaneId){
						avail = true;
					}
				}
			}
		}
		
		if(!avail && isBoss == 1){
			EnemyInfoStore enemyInfoStoreObj = new EnemyInfoStore();
			enemyInfoStoreObj.init(levelNumber, WaveNumber, startLaneId, enemyCountForWave);
			Constant.ENEMY_ALL_VECT.addElement(enemyInfoStoreObj);
			enemyInfoStoreObj.setAddedOnce(false);
		}
		
		
	}
	

	/**
	 * Every array must hold at least enemyCountForWave entries, since index i runs from 0 to
	 * enemyCountForWave - 1. A count of 0 or less adds nothing and plays no sound.
	 */
	public void generateCharacterWave(int gtId, int waveCountDiff, Vector charactersVect, int enemyCountForWave, int[] enemyIdArr, int[] enemyLevelArr, int[] enemyHpArr,
	        int[] attackType, int[] laneId, int[] enemyDamageTypeArr, int[] enemyGeneratedGroupArr, int[] heightPercentArr, int[] isBooss, int startLaneId) {

        if (enemyCountForWave > 0) {
            // Played once per wave, not once per enemy.
            SoundController.playWaveIncomingSound();
        }

        for (int i=0; i<enemyCountForWave; i++) {

            int enemyId = enemyIdArr[i];
            int enemyLevelTemp = enemyLevelArr[i];
            int enemyHpTemp = enemyHpArr[i];
            int attackTypeTemp = attackType[i];
            int EnemyDamageType = enemyDamageTypeArr[i];
            int enemyGeneratedGroup = enemyGeneratedGroupArr[i];
            int heightPercent = heightPercentArr[i];
            int isAttachIsBossChecker = isBooss[i];
            // The global enemy id is offset from gtId and counts from 1 within the wave: with gtId
            // 10, the first enemy gets 11 and the third gets 13.
            int enemyId1 = gtId + i + 1;
            Characters characters = createObject(enemyId1, waveCountDiff, enemyId, enemyLevelTemp, enemyHpTemp, attackTypeTemp, EnemyDamageType, enemyGeneratedGroup, heightPercent, isAttachIsBossChecker, i, startLaneId);
            characterInitByEnemyType(enemyId1, characters, enemyIdArr[i], laneId[i], waveCountDiff, i, attackType[i]);
            characters.setColorforPainting(Color.RED);
            charactersVect.addElement(characters);
            // Records this enemy's entry keyed by the current level, the wave, the start lane and
            // its position i; only entries whose isBooss value is 1 are stored.
            ifNotAvailAdd(Constant.CURRENT_LEVEL_COUNT, waveCountDiff, startLaneId, i, isBooss[i]);
        }
    }

    /**
     * Picks the EnemySoldiers subclass for type ids 0 to 8 and initialises it with the stats for
     * its slot. isBossW is true only when the wave difference is 0 and the enemy id is 1 or 2;
     * with a gtId of 0, those are the first two enemies of that wave.
     */
    private EnemySoldiers createObject(int enemyindex, int waveCountDiff, int enemyId, int enemyLevel, int enemyHp, int enemyAttackTypeRange, int enemyDamageType, int enemygeneratedgroup,
            int percentY,int isBoss,int sequence,int startLaneId) {
        EnemySoldiers trooper = null;
        boolean isBossW = false;
        if(waveCountDiff == 0){
        	if(enemyindex == 1 || enemyindex == 2){
        		isBossW = true;
        	}
        }
        switch (enemyId) {
        case 0:
            trooper = new SmallBiterEnemy();
            break;
        case 1:
            trooper = new WoodWeaponEnemy();
            break;
        case 2:
            trooper = new AxeManEnemy();
            break;
        case 3:
            trooper = new MonkeyEnemy();
            break;
        case 4:
            trooper = new BullEnemy();
            break;
        case 5:
            trooper = new CartBomberEnemy();
            break;
        case 6:
            trooper = new StoneManEnemy();
            break;
        case 7:
        	// Only the spawner type takes extra arguments: the damage type and the group of units
        	// it generates.
        	trooper = new SpawnerManEnemy(enemyDamageType, enemygeneratedgroup);
            break;
        case 8:
        	trooper = new Crab();
        	break;
        default:
            break;
        }
        trooper.initEnemy(enemyindex, enemyId, enemyLevel, enemyHp, enemyAttackTypeRange, percentY, isBoss, sequence, startLaneId, waveCountDiff, isBossW);
        return trooper;

    }

	private void TowerInitByEnemyType(BuildingTowerBase buildingTowerBase, int enemyId , int enemyIndexAtGlobalTowerXY, int towerHelth){
		int[] towerXYTemp = Constant.ENEMY_TOWERS_XY[enemyIndexAtGlobalTowerXY];
		switch (enemyId) {
		case 0:
			buildingTowerBase.initUnitsAutoGenerationFactory(null, null, towerXYTemp[0],towerXYTemp[1], 
					-1, -1 , enemyId, towerHelth << 14, CharactersPowersValuesManager.ENEMY_TOWERS_DAMAGE << 14);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Sets the lane, starting x, moving speed and graphics for a character that createObject has
	 * already built. The type id must appear in Constant.ALL_ENEMY_TYPES_PER_LEVEL, because its
	 * position there indexes the per-level graphics and effect group arrays. Type ids outside 0 to
	 * 8 match no case and leave the character uninitialised.
	 */
	private void characterInitByEnemyType(int enemyId1 ,Characters characterFactory, int enemyTypeId, int laneId,  int waveCountDiff, int srNo, int enemyLevel){
		int unitGTIndex= findIndexFromGtArr(enemyTypeId);
		int characterX = Constant.WALKING_PATH_RIGHT_LIMIT;
		WalkingLane laneObj = laneListener.getLane(laneId);
		// The listener returns -1 when it has no special position; the enemy then starts at the
		// walking path's right limit.
		int enemyInitCharacterXatHelp  = laneListener.getEnemyXAtHelp(waveCountDiff, enemyId1, enemyLevel);
		
			if(enemyInitCharacterXatHelp != -1 ){
				characterX = enemyInitCharacterXatHelp ;
			}

		// Every case makes the same call: the speed is looked up by type id, while the graphics
		// use the per-level index.
		switch (enemyTypeId) {

		case 0:

		        characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

			break;
			
		case 1:

	            characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);


			break;
		
		case 2:

	            characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

	            break;
	          
		case 3:

	            characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

	            break;

		case 4:

		        characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

		        break;
		
		case 5:

		        characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

		        break;
		        
		case 6:

		        characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

		        break;
		        
		        
		case 7:

		        characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

		        break;
		        
		case 8:

		        characterFactory.init(Constant.ENEMY_UNITS_GT_PER_LEVEL[unitGTIndex], Constant.ENEMY_UNITS_EFFECTGROUPS_PER_LEVEL[unitGTIndex], characterX, LevelConstant.ENEMY_MOVING_SPEED_ARR[enemyTypeId], laneObj, true);

		        break;

		}
	}

	/**
	 * Linear search that returns the first position of the type id, or -1 when it is absent; for
	 * example, 5 in {0, 3, 5} gives 2.
	 */
	private int findIndexFromGtArr(int characterTypeId){
		for(int count = 0; count < Constant.ALL_ENEMY_TYPES_PER_LEVEL.length; count++){
			if(characterTypeId == Constant.ALL_ENEMY_TYPES_PER_LEVEL[count])
				return count;
		}
		return -1;
	}

	public LaneListener getLaneListener() {
		return laneListener;
	}

	public void setLaneListener(LaneListener laneListener) {
		this.laneListener = laneListener;
	}

}
