/*
 * Shows walking animations of this level's enemy types in a row along the bottom right of the
 * screen, laid out right to left. initLevelEnemyUI sizes the animation array and chooses which
 * entries are drawn. updateAllEnemiesShowing creates each animation once its sprite data has
 * loaded, and paintAllEnemiesShowing draws whichever animations exist so far.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.ui.listeners.LowerBoxListener;
import com.garlevel.gtantra.GAnim;

public class LevelEnemiesUI implements LowerBoxListener {
	
	private int loopStartCount ;
	private int uiPadding = Constant.LEVEL_ENEMY_SHOWING_PADDING;
	private int baseYPadding = Constant.LEVEL_ENEMY_SHOWING_BASE_PADDING;
	private int characterPaintingCount = 3;
	private GAnim[] animationArray;
	
	public void initLevelEnemyUI(){
		loopStartCount = 0;
		// One slot per enemy type of the level. Each slot stays null until updateAllEnemiesShowing
		// finds its sprite loaded.
		animationArray = new GAnim[Constant.ENEMY_TYPE_COUNT_PER_LEVEL];
		for (int i = 0; i < animationArray.length; i++) {
			animationArray[i] = null;
		}
		
		// Only the last characterPaintingCount (3) types are drawn. With 5 types, loopStartCount
		// is 2, so indices 2, 3 and 4 are drawn; with 2 types it is 0 and both are drawn.
		if(animationArray.length >= characterPaintingCount){
			loopStartCount = animationArray.length - characterPaintingCount;
		} else {
			loopStartCount = 0;
		}
	}
	
	/**
	 * it shows the enemies used in this level
	 * 
	 * @param canvas
	 * @param paint
	 */
	public void paintAllEnemiesShowing(Canvas canvas, Paint paint) {
		int initX = Constant.SCREEN_WIDTH - uiPadding;
		for (int i = loopStartCount; i < animationArray.length; i++) {
			if (animationArray[i] != null) {
				int preWidth = 0;
				// Each sprite is placed half its current frame width left of initX. The next initX
				// then moves left by the padding plus that same half width. With a screen 640
				// wide, padding 20 and a frame 60 wide, initX starts at 620, the sprite is drawn
				// at 590, and the next one starts from 540. Null slots take no space.
				preWidth = ((initX) - (Constant.ENEMY_UNITS_GT_PER_LEVEL[i].getFrameWidth(animationArray[i].getCurrentFrame()) >> 1));
				Constant.ENEMY_UNITS_GT_PER_LEVEL[i].DrawAnimationFrame(canvas, animationArray[i].getAnimId(),
						animationArray[i].getAnimationCurrentCycle(), preWidth, Constant.SCREEN_HEIGHT - baseYPadding, 0);
				initX = preWidth - (uiPadding + (Constant.ENEMY_UNITS_GT_PER_LEVEL[i].getFrameWidth(animationArray[i].getCurrentFrame()) >> 1));
			}
		}
	}
	
	/**
	 * creates the walking animation of each enemy once its sprite has been loaded
	 */
	public void updateAllEnemiesShowing() {
		for (int i = 0; i < animationArray.length; i++) {
			// Creation happens once per slot, and only after the sprite reports loaded. The
			// walking animation id is looked up through the level's enemy type at the same index.
			if (animationArray[i] == null && Constant.ENEMY_UNITS_GT_PER_LEVEL[i] != null && Constant.ENEMY_UNITS_GT_PER_LEVEL[i].isLoaded()) {
				animationArray[i] = new GAnim(Constant.ENEMY_UNITS_GT_PER_LEVEL[i],
						CharactersPowersValuesManager.ENEMY_WALKING_ANIM_ID_BY_TYPE[Constant.ALL_ENEMY_TYPES_PER_LEVEL[i]]);
				animationArray[i].reset();
			}
		}

	}
	
	@Override
	public void listen(int event) {
	}

	public void pointerDraggedLevelEnemyUI(int x, int y) {
	}

	public void pointerPressLevelEnemyUI(int x, int y) {
	}

	public void pointerReleaseLevelEnemyUI(int x, int y) {
	}

	public void keyPressLevelEnemyUI(int keyCode, int type) {
	}

	public void keyReleaseLevelEnemyUI(int keyCode, int type) {
	}

	public void loadContainers() throws Exception {
	}
}
