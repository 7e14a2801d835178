/*
 * Runs a two-slot soft-key bar fixed to the bottom of the screen, with a left slot and a right
 * slot, each shown and usable only when its string is non-null. initLowerBox must run first,
 * because it sets the images and the vertical position that painting and hit-testing use. Key and
 * touch handlers set selectedIndex (0 left, 1 right) and the pressed flag, which paintLowerBox
 * reads to draw the selection overlay. They also report activation to the LowerBoxListener as 0 or
 * 1. Keyboard focus is shared with an upper box through SoftKeyBoxListener:
 * setUpperBoxSelectedWithUpKey moves focus here, and resetUpper or the Up key hands it back.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.ui.listeners.LowerBoxListener;
import com.garlevel.defenderheroes.ui.listeners.SoftKeyBoxListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

public class LowerBox implements SoftKeyBoxListener {

	private LowerBoxListener listenr;
	/**
	 * lowerBoxY is always SCREEN_HEIGHT minus lowerBoxHeight, so the bar sits flush with the
	 * bottom edge; selectedIndex is 0 for the left slot and 1 for the right.
	 */
	private int lowerBoxHeight, lowerBoxY, selectedIndex, forWhichType;
	private boolean isKeyOrTouchPressed;
	private SoftKeyBoxListener upperBoxKeyListener;
	/**
	 * True while keyboard focus is on this bar rather than the upper box; Fire then activates the
	 * left slot and Up gives focus back.
	 */
	private boolean isLowerSoftKeyBoxSelected;
	private String lskString, rskString;

	private ImageLoadInfo bgImg, selectionImg, lskImg, rskImg;

	/**
	 * Example: background height 40 and padding 4 on a 320-high screen give lowerBoxHeight 44 and
	 * lowerBoxY 276. Selection defaults to the left slot if it exists, else the right; with both
	 * strings null, selectedIndex keeps its previous value.
	 */
	public void initLowerBox(String lskString, String rskString, ImageLoadInfo lskImg, ImageLoadInfo rskImg,
									 ImageLoadInfo bgImg, ImageLoadInfo selectionImg, int forWhichType) {
		this.forWhichType = forWhichType;
		this.bgImg = bgImg;
		this.selectionImg = selectionImg;
		this.lskImg = lskImg;
		this.rskImg = rskImg;
		this.lskString = lskString;
		this.rskString = rskString;

		lowerBoxHeight = bgImg.getHeight() + Constant.LSK_RSK_BOX_PADDING;
		lowerBoxY = Constant.SCREEN_HEIGHT - lowerBoxHeight;

		if (this.lskString != null) {
			selectedIndex = 0;
		} else if (this.rskString != null) {
			selectedIndex = 1;
		}
		isKeyOrTouchPressed = false;
		setIsLowerSoftKeyBoxSelected(false);
	}


	/**
	 * Each slot draws background, then the selection overlay when pressed, then its label image
	 * last so the label stays on top. The overlay's x follows selectedIndex, not the slot being
	 * painted.
	 */
	public void paintLowerBox(Canvas canvas, Paint paint) {

		if (lskString != null) {
			GraphicsUtil.drawBitmap(canvas, bgImg.getImage(), Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);
			if (isKeyOrTouchPressed) {
				if (selectedIndex == 0) {
					GraphicsUtil.drawBitmap(canvas, selectionImg.getImage(), Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);
				} else {
					GraphicsUtil.drawBitmap(canvas, selectionImg.getImage(), Constant.SCREEN_WIDTH - Constant.BUTTON2_IMG.getWidth() - Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);
				}
			}
			GraphicsUtil.drawBitmap(canvas, lskImg.getImage(), Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);

		}
		if (rskString != null) {
			GraphicsUtil.drawBitmap(canvas, bgImg.getImage(), Constant.SCREEN_WIDTH - Constant.BUTTON2_IMG.getWidth() - Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);
			if (isKeyOrTouchPressed) {
				if (selectedIndex == 0) {
					GraphicsUtil.drawBitmap(canvas, selectionImg.getImage(), Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);
				} else {
					GraphicsUtil.drawBitmap(canvas, selectionImg.getImage(), Constant.SCREEN_WIDTH - Constant.BUTTON2_IMG.getWidth() - Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);
				}
			}
			GraphicsUtil.drawBitmap(canvas, rskImg.getImage(), Constant.SCREEN_WIDTH - Constant.BUTTON2_IMG.getWidth() - Constant.LSK_RSK_BOX_PADDING, lowerBoxY, 0);
		}

	}

	/**
	 * Method to listen for key release event of the lower box.
	 * 
	 * @param keyCode, This key code is passed to store which key is released.
	 * @param gameKey, This gameKey is passed to store which key is released.
	 * @return true, If the key is released inside this box.
	 */
	public boolean keyReleaseLowerBox(int keyCode, int gameKey) {
		// Any release other than Down clears the highlight; the true results do not call the
		// listener, leaving the reaction to the caller.
		if (!Util.isDownPressed(gameKey)) {
			isKeyOrTouchPressed = false;
		}
		if (lskString != null && Util.isLeftSoftkeyPressed(keyCode, gameKey)) {
			isKeyOrTouchPressed = false;
			return true;
		} else if (rskString != null && Util.isRightSoftkeyPressed(keyCode, gameKey)) {
			isKeyOrTouchPressed = false;
			return true;
		} else if (lskString != null && (Util.isUpPressed(gameKey) || Util.isFirePressed(gameKey))) {
			isKeyOrTouchPressed = false;
			return true;
		}
		return false;
	}

	/**
	 * Method to listen for key press event of the lower box.
	 * 
	 * @param keyCode, This key code is passed to store which key is pressed.
	 * @param gameKey, This gameKey is passed to store which key is pressed.
	 * @return true, If the key is pressed inside this box.
	 */
	public boolean keyPressLowerBox(int keyCode, int gameKey) {
		// The left soft key fires listen(0) and returns focus to the upper box via resetUpper; the
		// right soft key fires listen(1) without touching focus.
		if (lskString != null && Util.isLeftSoftkeyPressed(keyCode, gameKey)) {
			selectedIndex = 0;
			isKeyOrTouchPressed = true;
			listenr.listen(0);
			resetUpper();
			return true;
		} else if (rskString != null && Util.isRightSoftkeyPressed(keyCode, gameKey)) {
			selectedIndex = 1;
			isKeyOrTouchPressed = true;
			listenr.listen(1);
			return true;
		} else if (isIsLowerSoftKeyBoxSelected()) {
			if (lskString != null && Util.isFirePressed(gameKey)) {
				resetUpper();
				isKeyOrTouchPressed = false;
				listenr.listen(0);
			}
		}
		// Up while this bar has focus moves focus back and asks the upper box to resetBlink; this
		// path and the Fire path both still return false.
		if(isIsLowerSoftKeyBoxSelected()){
			if(Util.isUpPressed(gameKey)){
			
				isLowerSoftKeyBoxSelected = false;
				if(upperBoxKeyListener!=null){
					upperBoxKeyListener.resetBlink();					
				}
			}
		}
		return false;
	}

	/**
	 * Method to listen for pointer press event on the lower box.
	 * 
	 * @param mouseX, This x coordinate is passed to check if the press is
	 *            inside this box.
	 * @param mouseY, This y coordinate is passed to check if the press is
	 *            inside this box.
	 * @return true, If the press is inside this box.
	 */
	public boolean pointerPress(int mouseX, int mouseY) {
		// Hit areas are full-height strips from lowerBoxY to the screen bottom, each bgImg width
		// plus padding wide. Example: screen 240, bg width 60, padding 4 gives left x 0 to 64 and
		// right x 176 to 240. A press only highlights and plays a sound; activation waits for
		// pointerRelease.
		if (lskString != null && Util.isInRect(0, lowerBoxY, bgImg.getWidth() + Constant.LSK_RSK_BOX_PADDING, Constant.SCREEN_HEIGHT - (lowerBoxY), mouseX, mouseY)) {
			selectedIndex = 0;
			isKeyOrTouchPressed = true;
			SoundController.playButttonSelectionSound();
			return true;
		} else if (rskString != null && Util.isInRect(Constant.SCREEN_WIDTH - bgImg.getWidth() - Constant.LSK_RSK_BOX_PADDING, lowerBoxY, bgImg.getWidth() + Constant.LSK_RSK_BOX_PADDING, Constant.SCREEN_HEIGHT - (lowerBoxY), mouseX, mouseY)) {
			selectedIndex = 1;
			isKeyOrTouchPressed = true;
			SoundController.playButttonSelectionSound();
			return true;
		}
		return false;
	}

	public void unloadMenuBgAtReqd() {
		ZombieCanvas.getInstance().unloadMenuBgAtReqd();
	}

	public void onLsk() {
		// With forWhichType 11 the canvas unloads its menu background before the listener is told.
		if (forWhichType == 11) {
			unloadMenuBgAtReqd();
		}
		resetUpper();
		isKeyOrTouchPressed = false;
		listenr.listen(0);
	}

	public boolean pointerRelease(int mouseX, int mouseY) {
		// Cleared first so the highlight ends even when the release lands outside both slots; no
		// press state is checked, so a release over a slot activates it wherever the press began.
		isKeyOrTouchPressed = false;
		if (lskString != null && Util.isInRect(0, lowerBoxY, bgImg.getWidth() + Constant.LSK_RSK_BOX_PADDING, Constant.SCREEN_HEIGHT - (lowerBoxY), mouseX, mouseY)) {
			onLsk();
			return true;
		}
		if (rskString != null && Util.isInRect(Constant.SCREEN_WIDTH - bgImg.getWidth() - Constant.LSK_RSK_BOX_PADDING, lowerBoxY, bgImg.getWidth() + Constant.LSK_RSK_BOX_PADDING, Constant.SCREEN_HEIGHT - (lowerBoxY), mouseX, mouseY)) {
			isKeyOrTouchPressed = false;
			listenr.listen(1);
			return true;
		}

		return false;
	}

	@Override
	public void setSoftKeyBoxSelectedWithLsk() {
	}

	@Override
	public void setUpperBoxSelectedWithUpKey() {
		// Focus arrives with the left slot highlighted, and the upper box is told it is no longer
		// in use after the soft key.
		isLowerSoftKeyBoxSelected = true;
		isKeyOrTouchPressed = true;
		selectedIndex = 0;
		if (upperBoxKeyListener != null) {
			upperBoxKeyListener.setIsUpperBoxUsedAterSoftKey(false);
		}
	}

	@Override
	public void setIsUpperBoxUsedAterSoftKey(boolean isUsed) {
	}

	@Override
	public void resetBlink() {
	}

	public void resetUpper() {
		// Drops this bar's focus and marks the upper box as in use again; called before every
		// left-slot activation.
		isLowerSoftKeyBoxSelected = false;
		if (upperBoxKeyListener != null) {
			upperBoxKeyListener.setIsUpperBoxUsedAterSoftKey(true);
		}

	}

	public LowerBoxListener getListenr() {
		return listenr;
	}

	public void setListenr(LowerBoxListener listenr) {
		this.listenr = listenr;
	}

	public int getLowerBoxHeight() {
		return lowerBoxHeight;
	}

	public void setLowerBoxHeight(int lowerBoxHeight) {
		this.lowerBoxHeight = lowerBoxHeight;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public int getLowerBoxY() {
		return lowerBoxY;
	}

	public int getLskX() {
		return Constant.LSK_RSK_BOX_PADDING;
	}

	public int getLskRskWidth() {
		return bgImg.getWidth();
	}

	public int getRskX() {
		// Matches the x that paintLowerBox uses for the right slot.
		return Constant.SCREEN_WIDTH - Constant.BUTTON2_IMG.getWidth() - Constant.LSK_RSK_BOX_PADDING;
	}

	public SoftKeyBoxListener getUpperBoxKeyListener() {
		return upperBoxKeyListener;
	}

	public void setUpperBoxKeyListener(SoftKeyBoxListener upperBoxKeyListener) {
		this.upperBoxKeyListener = upperBoxKeyListener;
	}

	@Override
	public boolean isIsLowerSoftKeyBoxSelected() {
		return isLowerSoftKeyBoxSelected;
	}

	@Override
	public void setIsLowerSoftKeyBoxSelected(boolean isLowerSoftKeyBoxSelected) {
		this.isLowerSoftKeyBoxSelected = isLowerSoftKeyBoxSelected;
	}

}
