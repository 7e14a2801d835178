/*
 * Singleton Serilize subclass that rebuilds stored objects by class code: code 0 yields a new
 * ScoreStore, and any other code yields null.
 */
package com.garlevel.defenderheroes.controller;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

public class ScoreSerialize extends Serilize {


	private static ScoreSerialize instance;

	private ScoreSerialize() {

	}

	/**
	 * created lazily on first call
	 */
	public static ScoreSerialize getInstance() {
		if (instance == null) {
			instance = new ScoreSerialize();
		}
		return instance;
	}

	

	@Override
	public Serilizable getClassObject(int classCode, int size, int indx) {
	switch (classCode) {
		case 0:
			return new ScoreStore();
	    default:
	    	return null;
	}
	}

}
