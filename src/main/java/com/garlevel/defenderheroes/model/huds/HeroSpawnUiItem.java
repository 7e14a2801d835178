/*
 * Respawn button for one hero. While its cooldown counter is nonzero it draws the hero icon
 * dimmed, with a respawn progress bar and a two-number countdown, and it turns a tap into a
 * respawn popup request. Cooldown values are not counted here; they are pushed in through update
 * or setCoolDwn. A press inside the camera-adjusted icon marks the item selected unless the engine
 * reports the hero already in its spawn state, and setPopupAtUpdate later consumes that selection.
 * Bar and text positions come from the item position and are recomputed by each position setter.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.Util;

public class HeroSpawnUiItem {

	private HelpListener helpListenr;
	private EnginListener enginListener;
	private HelpListener powerHelpListenr;
	private ImageLoadInfo image;
	private String commonString;
	private int spawnBarX;
	private int spawnBarY;
	private int spawnBarWidth;
	private int spawnBarHeight;
	/**
	 * Bar scale in percent; 100 keeps the bar images at their natural size.
	 */
	private int scaleBarPer = 100;

	private int StringY;
	private int spawnItemX;
	private int spawnInitItemX;
	private int spawnInitItemY;

	private int spawnItemY;
	private boolean isItemSelected;
	private int index;

	private boolean isSelected;

	private boolean isVisible;

	private boolean isMoveByClose;

	private int heroIndex;

	/**
	 * Supplied by the caller. A counter of 0 hides the item and blocks presses, and the cooldown
	 * counts as done once the counter reaches coolDownFps.
	 */
	private long coolDownCounter;
	private long coolDownFps;

	/**
	 * The two numbers are passed straight to the countdown text drawing in paintBottomHudItem.
	 */
	private int firstNum;
	private int secNum;

	public HeroSpawnUiItem(HelpListener helpListener,EnginListener enginListener,HelpListener powerHelpListenr) {
		this.helpListenr = helpListener;
		this.enginListener = enginListener;
		this.powerHelpListenr = powerHelpListenr;
	}

	public void init(int spawnInitItemX, int spawnInitItemY, ImageLoadInfo image, int index, int heroIndex) {
		isVisible = true;
		this.spawnInitItemX = spawnInitItemX;
		this.spawnItemX = spawnInitItemX;
		this.spawnInitItemY = spawnInitItemY;
		this.spawnItemY = spawnInitItemY;

		this.image = image;

		spawnBarWidth = Constant.RESPOWN_BAR_1_IMG.getWidth() * scaleBarPer / 100;
		spawnBarHeight = Constant.RESPOWN_BAR_1_IMG.getHeight() * scaleBarPer / 100;
		// Centres the bar horizontally on the icon and places it two bar-heights above the icon's
		// bottom. For example, an 80x80 icon at (100, 200) with a 60x8 bar puts the bar at (110,
		// 264).
		spawnBarX = spawnItemX + (this.image.getWidth() >> 1) - (spawnBarWidth >> 1);
		spawnBarY = spawnItemY + this.image.getHeight() - (spawnBarHeight << 1);

		Constant.MENU_GFONT_FIRST.setColor(13);
		// Places the countdown text above the bar: a digit height of 16 gives spawnBarY + 4 - 16 =
		// spawnBarY - 12.
		StringY = spawnBarY + (Constant.MENU_GFONT_FIRST.getStringHeight("8") >> 2)
				- Constant.MENU_GFONT_FIRST.getStringHeight("8");

		isItemSelected = false;
		this.index = index;
		setIndexAsPerType(heroIndex);
		commonString = new String("9:99");

	}

	/**
	 * Moves the item vertically only and overwrites the stored initial Y too. init must have run
	 * first, because this needs image and spawnBarHeight.
	 */
	public void initYOnly(int spawnItemY) {
		Constant.MENU_GFONT_FIRST.setColor(13);
		this.spawnItemY = spawnItemY;
		this.spawnInitItemY = spawnItemY;
		spawnBarY = spawnItemY + this.image.getHeight() - (spawnBarHeight << 1);

		StringY = spawnBarY + (Constant.MENU_GFONT_FIRST.getStringHeight("8") >> 2)
				- Constant.MENU_GFONT_FIRST.getStringHeight("8");
	}

	public void setIndexAsPerType(int hindex) {
		heroIndex = hindex;
	}

	public boolean isCoolDownCompleted() {
		// With both values at 0, the state before any update, the cooldown reads as completed.
		if (coolDownCounter >= coolDownFps) {
			return true;
		}
		return false;
	}

	public void update(long counter, long fps, int firstNum, int secNum) {
		this.coolDownCounter = counter;
		this.coolDownFps = fps;
		this.firstNum = firstNum;
		this.secNum = secNum;
	}

	public void setCoolDwn(long counter, long fps) {
		this.coolDownCounter = counter;
		this.coolDownFps = fps;

	}

	public long getCoolDownCounter() {
		return coolDownCounter;
	}

	public boolean handlePointerDragg(int x, int y) {
		return false;
	}

	public boolean isInItemRect(int x, int y) {

		// Subtracts the camera X so a screen-space touch is compared with where the icon appears
		// after scrolling; Y gets no camera adjustment.
		if (Util.isInRect(spawnItemX - Constant.CAMERA.getCamX(), spawnItemY, image.getWidth(), image.getHeight(), x, y)) {
			return true;
		} else {
			return false;
		}
	}

	public int getHeroIndex() {
		return heroIndex;
	}

	public void paintBottomHudItem(Canvas canvas, Paint paint, boolean showRootImg) {
		if (image != null) {

			// Nothing is drawn while the counter is 0, even when the item is visible.
			if (isVisible && coolDownCounter != 0) {
				DrawingFactory.hudItemPaintByCam(canvas, image, spawnItemX, spawnItemY, image.getWidth(),
						image.getHeight(), 0, paint, 150);
				if (!isCoolDownCompleted()) {
					int ImgHeightActual = spawnBarWidth;
					// The filled width grows with progress: a bar width of 60, counter 30 and fps
					// 120 give 15 filled pixels.
					int ImgHeightFinal = (int) ((ImgHeightActual) * coolDownCounter / coolDownFps);

					int secRemaining = (int) ((coolDownFps - coolDownCounter) >> 14) / 18;
					

					DrawingFactory.drawHeroRespawnBar(canvas, spawnBarX, spawnBarY, ImgHeightActual,
							ImgHeightActual, ImgHeightFinal, spawnBarHeight,
							Constant.RESPOWN_BAR_2_IMG.getImage(), Constant.RESPOWN_BAR_1_IMG.getImage(),
							255, paint, scaleBarPer, true);

					DrawingFactory.hudStringPaintByCam(Constant.MENU_GFONT_FIRST, canvas, firstNum, secNum, spawnItemX
							+ (this.image.getWidth() >> 1), StringY, this.image.getWidth(), this.image.getHeight(),
							0, paint, true);

				}
			}
		}

	}

	/**
	 * Reports whether a press was taken but leaves isItemSelected set; only setPopupAtUpdate
	 * clears it.
	 */
	public boolean handlePointerReleased(int x, int y) {
		if (isItemSelected) {
			return true;
		} else {
			return false;
		}
	}

	public boolean handlePointerPressed(int x, int y) {
		// All five conditions must hold: not already selected, inside the icon, image present,
		// visible, and a nonzero counter.
		if (!isItemSelected && isInItemRect(x, y) && image != null && isVisible && coolDownCounter != 0) {
			// A hero that is already in its spawn state does not get selected, so no popup
			// follows.
			if (enginListener.isHeroInSpawnState(heroIndex)){
				return false;
			}
			isItemSelected = (true);
			return true;
		}
		return false;
	}

	public void handlePointerDraggedBHud(int x, int y) {
	}

	public boolean handlePointerPressedBHud(int x, int y) {
		return false;
	}

	public boolean handlePointerReleasedBHud(int x, int y) {

		return false;

	}

	public int getSpawnInitItemX() {
		return spawnInitItemX;
	}

	public int getSpawnInitItemY() {
		return spawnInitItemY;
	}


	public int getBottomHudItemX() {
		return spawnItemX;
	}

	/**
	 * Keeps the bar centred under the new X. The countdown text X comes from spawnItemX at paint
	 * time, so it needs no update here.
	 */
	public void setBottomHudItemX(int bottomHudItemX) {
		this.spawnItemX = bottomHudItemX;
		spawnBarX = spawnItemX + (this.image.getWidth() >> 1) - (spawnBarWidth >> 1);
	}


	public int getIconYWithHeight() {
		return spawnItemY;
	}

	public int getBottomHudItemY() {
		return spawnItemY;
	}

	public int getBottomHudItemHeight() {
		return image.getHeight();
	}

	public int getBottomHudItemWidth() {
		return image.getWidth();
	}

	/**
	 * Unlike initYOnly, this leaves spawnInitItemY unchanged, so the initial Y still holds the
	 * value from init.
	 */
	public void setBottomHudItemY(int bottomHudItemY) {
		Constant.MENU_GFONT_FIRST.setColor(13);
		this.spawnItemY = bottomHudItemY;
		spawnBarY = spawnItemY + this.image.getHeight() - (spawnBarHeight << 1);

		StringY = spawnBarY + (Constant.MENU_GFONT_FIRST.getStringHeight("8") >> 2)
				- Constant.MENU_GFONT_FIRST.getStringHeight("8");
	}


	public boolean isIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public ImageLoadInfo getImage() {
		return image;
	}

	public void setImage(ImageLoadInfo image) {
		this.image = image;
	}

	public boolean isItemSelected() {
		return isItemSelected;
	}

	public void setItemSelected(boolean isItemSelected) {
		this.isItemSelected = isItemSelected;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisibleBottomHudItem) {
		this.isVisible = isVisibleBottomHudItem;
	}

	public boolean isMoveByClose() {
		return isMoveByClose;
	}

	public void setMoveByClose(boolean isMoveByClose) {
		this.isMoveByClose = isMoveByClose;
	}

	/**
	 * Turns a selection made by handlePointerPressed into exactly one respawnPopupOnClick call for
	 * this hero and then clears it, so repeated calls fire only once per press.
	 */
	public void setPopupAtUpdate() {
		if(isItemSelected){
			enginListener.respawnPopupOnClick(heroIndex);
			isItemSelected = false;
		}
	}

}
