/*
 * A shared banner that slides a text in from the right edge, holds it at the center, then slides
 * it off to the left. initBlinker sets the text and resets the counters, update moves it one step
 * per frame, and paint draws it at the current x. currentFpsCnt counts sliding steps, and the hold
 * happens while it equals centerFpsPos. slideHoldFps counts hold frames. When it reaches 30,
 * currentFpsCnt moves past the center and sliding resumes. Only the final-wave and wave ids are
 * set up; any other id returns early and keeps the previous state.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GFont;
import com.garlevel.localization.LocalizationManager;

public class BlinkingMessenger {
	private int x;
	private int y;
	private static BlinkingMessenger instance;
	private int MOVEMENT_SPEED = 15;
	private final int BLINKER_SHW_TIME = 30;
	public final int BLIKER_BLD_TCK_CNT = 0;
	public final int BLIKER_BLD_LCK_ROOM = 1;
	public final int BLIKER_BLD_BALL_FACT = 2;
	public final int BLIKER_FINAL_WAVE = 3;
	public final int BLIKER_WAVE = 4;
	private int width;
	private int height;
	private boolean isNextStateSatted = false;
	private int blinkerID = -1;
	private int slideHoldFps = 0;
	private int centerFpsPos = 0;
	private int currentFpsCnt = 0;
	private String showString = "";

	private int[] stringWaveTxt = new int[] { 129, 130 };
	private boolean isSoundPlayed = false;
	private int totalWaves = 2;
	private int currWave = 1;

	/**
	 * Shared font; paint sets its color each frame before drawing.
	 */
	private GFont font = Constant.MENU_GFONT_FIRST;

	public static BlinkingMessenger getInstance() {
		if (instance == null) {
			instance = new BlinkingMessenger();
		}
		return instance;
	}

	public void initBlinker(int blikerId, int currWave2, int totalBuilding) {
		this.currWave = currWave2;
		this.totalWaves = totalBuilding;
		blinkerID = blikerId;
		// Only these two ids get text and geometry; the other public ids fall through to the early
		// return.
		if (blinkerID == BLIKER_FINAL_WAVE || blinkerID == BLIKER_WAVE) {

			// Final wave uses stringWaveTxt[1] as it is. Wave replaces it with stringWaveTxt[0]
			// plus " : current/total", for example ending in " : 2/5".
			showString = Constant.LOCALIZATION_MANAGER
					.getStringFromTextVector(stringWaveTxt[BLIKER_WAVE - 3]);
			if (blinkerID == BLIKER_FINAL_WAVE) {
				width = font.getStringWidth(showString);
			} else if (blinkerID == BLIKER_WAVE) {
				isSoundPlayed = false;
				showString = Constant.LOCALIZATION_MANAGER
						.getStringFromTextVector(stringWaveTxt[BLIKER_FINAL_WAVE
								- BLIKER_FINAL_WAVE]) + " : " + currWave + "/" + totalWaves;
				width = font.getStringWidth(showString);
			} else {
				width = font.getStringWidth(showString);
			}
		} else {
			return;
		}
		// The band is twice the font height, and y centers it vertically.
		height = font.getFontHeight() * 2;
		x = Constant.SCREEN_WIDTH;
		y = (Constant.SCREEN_HEIGHT >> 1) - (height >> 1);

		// Speed is one eighth of the width, so centerFpsPos is normally 4. With width 480, the
		// speed is 60 and x goes 480 → 240 after 4 steps, which is the screen center.
		MOVEMENT_SPEED = Constant.SCREEN_WIDTH / 8;
		centerFpsPos = ((Constant.SCREEN_WIDTH / MOVEMENT_SPEED) / 2);
		currentFpsCnt = 0;
		slideHoldFps = 0;
		isNextStateSatted = false;
	}

	public void paint(Canvas canvas, Paint paint) {
		// Nothing is drawn once the count reaches four times the center position.
		if (isBlinkerRechToRight()) {
			return;
		}
		if (blinkerID == BLIKER_FINAL_WAVE || blinkerID == BLIKER_WAVE) {
			if (isBlinkerAtCenter()) {
				if (LocalizationManager.getInstance()
						.thaiFontDifferentCondi()) {

					font.setColor(37);
				} else {
					font.setColor(21);
				}
				// In the wave branches x is the text's center, so the text is centered on screen
				// during the hold.
				font.drawString(canvas, showString, x
						- (font.getStringWidth(showString) >> 1),
						y + ((height >> 1) - (font.getStringHeight(showString) >> 1)),
						0, paint);
			} else {
				if (LocalizationManager.getInstance()
						.thaiFontDifferentCondi()) {

					font.setColor(37);
				} else {
					font.setColor(21);
				}
				font.drawString(canvas, showString, x
						- (font.getStringWidth(showString) >> 1),
						y + ((height >> 1) - (font.getStringHeight(showString) >> 1)),
						0, paint);
			}
		} else {
			if (LocalizationManager.getInstance()
					.thaiFontDifferentCondi()) {

				font.setColor(37);
			} else {
				font.setColor(21);
			}
			if (isBlinkerAtCenter()) {
				// During the hold the text shows on 6 of every 12 frames, which makes it blink.
				if (slideHoldFps % 12 == 0 || slideHoldFps % 12 == 1
						|| slideHoldFps % 12 == 2 || slideHoldFps % 12 == 3
						|| slideHoldFps % 12 == 4 || slideHoldFps % 12 == 5) {

					font.drawString(
							canvas,
							showString,
							x
									+ ((width >> 1) - ((font.getStringWidth(showString)) >> 1)),
							y + ((height >> 1) - ((font.getFontHeight()) >> 1)),
							0, paint);
				}
			} else {
				// Outside the wave branches x is the left edge of the width box, and the text is
				// centered inside that box.
				font.drawString(
						canvas,
						showString,
						x + ((width >> 1) - ((font.getStringWidth(showString)) >> 1)),
						y + ((height >> 1) - ((font.getFontHeight()) >> 1)),
						0, paint);
			}
		}

	}

	public void update() {
		if (!isBlinkerAtCenter()) {
			currentFpsCnt++;
			// Moves only while not holding. After the hold, each step carries the banner further
			// left.
			x = x - MOVEMENT_SPEED;
			if (isBlinkerAtCenter() && blinkerID == BLIKER_WAVE
					&& !isSoundPlayed) {
				// Set once per wave init, at the step that reaches the center.
				isSoundPlayed = true;
			}
		}
		if (isBlinkerAtCenter()) {
			slideHoldFps++;

			// Fires only at exactly 30 hold frames. Raising currentFpsCnt past centerFpsPos ends
			// the hold and leaves slideHoldFps unused after that.
			if (slideHoldFps == BLINKER_SHW_TIME) {
				currentFpsCnt++;
			}
		}
	}

	public boolean isBlinkerAtCenter() {
		return currentFpsCnt == centerFpsPos;
	}

	public boolean isBlinkerRechToRight() {
		// With centerFpsPos 4, the banner stops at 16 steps. At width 480 that is 15 moves of 60,
		// so x = -420, off the left edge.
		return currentFpsCnt >= (centerFpsPos * 4);
	}

}
