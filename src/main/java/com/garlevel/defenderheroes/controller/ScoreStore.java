/*
 * Stores per-level progress: stars, loss count, five hero picks, five gem slots and three repeat
 * counters. serialize writes the fields through Serilize in a fixed order, and deserialize reads
 * them back in that same order, so both lists must change together. getClassCode returns 0, which
 * matches the case ScoreSerialize uses to rebuild this class.
 */
package com.garlevel.defenderheroes.controller;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ScoreStore  implements Serilizable {

	private int perLevelStarsCollected = 0;
	private int perLevelLoseCount = 0;
	/**
	 * -2 marks an entry never set; isHerosTakenByUserIsInit checks for it
	 */
	private int[] herosTakenByUser = { -2, -2, -2, -2, -2 };
	private int[] herosSlotByGems = { -1, -1, -1, -1, -1 };
	private int winRepeatCount = 0;
	private int loseRepeatCount = 0;
	private int repeatCount = 0;

	public byte[] serialize() throws Exception {
		ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
		// field order here defines the stored layout that deserialize expects
		Serilize.serialize(new Integer(perLevelStarsCollected), dataStream);
		Serilize.serialize(new Integer(perLevelLoseCount), dataStream);
		Serilize.serialize(herosTakenByUser, dataStream);
		Serilize.serialize(herosSlotByGems, dataStream);
		Serilize.serialize(new Integer(winRepeatCount), dataStream);
		Serilize.serialize(new Integer(loseRepeatCount), dataStream);
		Serilize.serialize(new Integer(repeatCount), dataStream);
    
		return dataStream.toByteArray();
	}

	public ByteArrayInputStream deserialize(ByteArrayInputStream dataStream) throws Exception {
		
		perLevelStarsCollected = ((Integer)Serilize.deserialize(dataStream, null)).intValue();
		perLevelLoseCount = ((Integer)Serilize.deserialize(dataStream, null)).intValue();
		// the arrays are replaced by the decoded ones, so their lengths follow the stored data
		herosTakenByUser = (int[])Serilize.deserialize(dataStream, null);
		herosSlotByGems = (int[]) Serilize.deserialize(dataStream, null);
		winRepeatCount = ((Integer)Serilize.deserialize(dataStream, null)).intValue();
		loseRepeatCount = ((Integer)Serilize.deserialize(dataStream, null)).intValue();
		repeatCount = ((Integer)Serilize.deserialize(dataStream, null)).intValue();
       
		return null;
	}

	public int getClassCode() {
		return 0;
	}
	/**
	 * checks whether every hero entry still holds its initial value
	 * 
	 * @return boolean
	 */
	public boolean isHerosTakenByUserIsInit() {
		// counts entries still at -2, so the result is true only if all of them are, and an empty
		// array also gives true
		int initIndx = 0;
		for (int i = 0; i < herosTakenByUser.length; i++) {
			if (herosTakenByUser[i] == -2) {
				initIndx++;
			}
		}
		if (initIndx == herosTakenByUser.length) {
			return true;
		}
		return false;
	}
	public int getPerLevelStarsCollected() {
		return perLevelStarsCollected;
	}

	public void setPerLevelStarsCollected(int perLevelStarsCollected) {
		this.perLevelStarsCollected = perLevelStarsCollected;
	}

	public int getPerLevelLoseCount() {
		return perLevelLoseCount;
	}

	public void setPerLevelLoseCount(int perLevelLoseCount) {
		this.perLevelLoseCount = perLevelLoseCount;
	}

	public int[] getHerosTakenByUser() {

		// returns the internal array itself, so writes through it change this store
		return herosTakenByUser;
	}

	public int getHeroValue(int index) {

		return herosTakenByUser[index];
	}

	public int getHeroSlotValue(int index) {
		return herosSlotByGems[index];

	}

	/**
	 * entries not at -5 are overwritten with the input; an entry at -5 keeps -5 when the input is
	 * -1 and otherwise takes the input. For example, stored [-5, -5, 2] with input [-1, 4, 7]
	 * gives [-5, 4, 7]. The input must be at least as long as herosTakenByUser.
	 */
	public void arrayFillForScoreStoreClass(int[] herosInUseIndexs) {
		for (int i = 0; i < herosTakenByUser.length; i++) {
			if (herosTakenByUser[i] != -5) {
				herosTakenByUser[i] = herosInUseIndexs[i];
			} else if (herosTakenByUser[i] == -5) {
				if (herosInUseIndexs[i] != -1) {
					herosTakenByUser[i] = herosInUseIndexs[i];
				} else {
					herosTakenByUser[i] = -5;
				}
			}
		}
	}

	public void test() {
		for (int i = 0; i < herosTakenByUser.length; i++) {

		}

	}

	/**
	 * no bounds check; an index outside 0..4 throws ArrayIndexOutOfBoundsException
	 */
	public void setValueToIndex(int key, int value) {

		herosTakenByUser[key] = value;

	}

	public void setValueToIndexOfSlot(int key, int value) {

		herosSlotByGems[key] = value;

	}

	public void increseWinRepeatCount() {
		winRepeatCount++;
	}

	public void increseLoseRepeatCount() {
		loseRepeatCount++;
	}

	public void increseRepeatCount() {
		repeatCount++;
	}

	public int getWinRepeatCount() {
		return winRepeatCount;
	}

	public int getLoseRepeatCount() {
		return loseRepeatCount;
	}

	public int getRepeatCount() {
		return repeatCount;
	}
}
