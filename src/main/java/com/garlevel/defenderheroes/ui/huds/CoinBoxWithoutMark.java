/*
 * Lays out and draws only a gem counter bar at a caller-given position, with the number centred in
 * it. `initCoinBox` computes the same positions as `CoinBoxWithoutLeft`, including those for the
 * convert icon and the free bar, but `shopMark` and `paintFree` draw nothing, so `paintCoin` shows
 * only the bar, the gem icon and the count. The pointer handlers do nothing.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;

public class CoinBoxWithoutMark {

	private int startX;
	private int startY;

	private int coinTextX;
	private int coinTextY;

	private int coinBoxHeight;
	private int coinBoxShopMarkX;
	private int coinBoxShopMarkY;

	private int touchWidth;
	private boolean isSelected;
	private boolean isSelectedShopMark;
	private boolean isSelectedFree;

	private int imageX;
	private int imageY;

	private int freeImageX;
	private int freeImageY;

	private int freeTextX;
	private int freeTextY;

	private boolean isMarkShown;

	public void initCoinBox(int startX, int startY, boolean isMarkShown) {
		this.startX = startX;
		this.startY = startY;

		// The font is shared and static, so its colour is set before it is measured.
		Constant.MENU_GFONT_FIRST.setColor(6);
		int gold = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

		Constant.MENU_GFONT_FIRST.setColor(6);
		coinBoxHeight = Constant.UPPER_HUD_PADDING + Constant.GEMS_BAR_GOLD_IMG.getHeight();
		// Centres the count after `COIN_BOX_PADDING`: for example, with `startX` 0, padding 8, box
		// padding 40, bar width 200 and a 40-pixel number, the result is 8 + 40 + 60 = 108. A
		// number wider than the area gives a negative shift.
		coinTextX = this.startX + Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST.getStringWidth(gold + "")) >> 1);
		coinTextY = this.startY + Constant.UPPER_HUD_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(gold + "")) >> 1);
		// The icon position is still computed, and `getCoinBoxLastX` returns it even though
		// nothing is drawn there.
		coinBoxShopMarkX = this.startX + Constant.UPPER_HUD_PADDING + Constant.GEMS_BAR_GOLD_IMG.getWidth();
		coinBoxShopMarkY = this.startY + Constant.UPPER_HUD_PADDING;
		touchWidth = coinBoxShopMarkX - this.startX + Constant.COINS_CONVERT_ICON_IMG.getWidth();

		imageX = this.startX + Constant.UPPER_HUD_PADDING;
		imageY = this.startY + Constant.UPPER_HUD_PADDING;

		// Right-aligned to the screen regardless of `startX`.
		freeImageX = Constant.SCREEN_WIDTH - Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.UPPER_HUD_PADDING;
		freeImageY = this.startY + Constant.UPPER_HUD_PADDING;

		Constant.MENU_GFONT_FIRST.setColor(6);
		freeTextX = freeImageX + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING
						- Constant.MENU_GFONT_FIRST.getStringWidth(" " + (LocalizationManager.getStringFromTextVector(83))))
						>> 1);
		freeTextY = freeImageY + ((Constant.GEMS_BAR_GOLD_IMG.getHeight()
				- Constant.MENU_GFONT_FIRST.getStringHeight(" " + (LocalizationManager.getStringFromTextVector(83)))) >> 1);

		isSelected = false;
		this.isMarkShown = isMarkShown;
	}

	public void paintCoin(Canvas canvas, Paint paint) {
		paintGems(canvas, paint);
		shopMark(canvas, paint);
		paintFree(canvas, paint);
	}

	public void paintGems(Canvas canvas, Paint paint) {
		Constant.MENU_GFONT_FIRST.setColor(6);
		int gold = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

		// Recomputed each frame so that the count stays centred as its width changes; Y is left as
		// `initCoinBox` set it.
		coinTextX = this.startX + Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST.getStringWidth(gold + "")) >> 1);

		// The bar is drawn first and the gem icon on top at the same origin.
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_BAR_GOLD_IMG.getImage(), imageX, imageY, 0);
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_ON_HUDD_IMG.getImage(), imageX, imageY, 0);

		Constant.MENU_GFONT_FIRST.drawString(canvas, gold + "", coinTextX, coinTextY, 0, paint);
	}

	public void paintFree(Canvas canvas, Paint paint) {

	}

	public void shopMark(Canvas canvas, Paint paint) {

	}

	/**
	 * Padding plus bar height.
	 */
	public int getCoinBoxHeight() {
		return coinBoxHeight;
	}

	public void setCoinBoxHeight(int coinBoxHeight) {
		this.coinBoxHeight = coinBoxHeight;
	}

	public int getCoinTextX() {
		return coinTextX;
	}

	public void setCoinTextX(int coinTextX) {
		this.coinTextX = coinTextX;
	}

	public int getCoinTextY() {
		return coinTextY;
	}

	public void setCoinTextY(int coinTextY) {
		this.coinTextY = coinTextY;
	}

	public int getCoinBoxLastX() {
		return coinBoxShopMarkX;
	}

	public void setCoinBoxLastX(int coinBoxLastX) {
		this.coinBoxShopMarkX = coinBoxLastX;
	}

	/**
	 * Touches are ignored.
	 */
	public void pointerPressCoinBox(int x, int y) {

	}

	public void pointerReleasedCoinBox(int x, int y) {

	}

	public void pointerDraggedCoinBox(int x, int y) {

	}

}
