/*
 * Lays out and draws a gem counter bar at a caller-given position, with a coin-convert icon just
 * right of it and an optional "free" bar pinned to the right screen edge. `initCoinBox` computes
 * every position once. `paintGems` recomputes only the text X each frame, so the number stays
 * centred as the gem count changes. `paintCoin` draws the gem bar and the icon, while `paintFree`
 * must be called separately. The pointer handlers do nothing.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;

public class CoinBoxWithoutLeft {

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

		// The font is a shared static object, so its colour is set before it is measured or drawn.
		Constant.MENU_GFONT_FIRST.setColor(6);
		// The displayed count is the value `CURRENCY_HELPER.getOriginal` returns for
		// `GEMS_COLLECTED`, shown as a decimal string.
		int gold = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

		coinBoxHeight = Constant.UPPER_HUD_PADDING + Constant.GEMS_BAR_GOLD_IMG.getHeight();
		// Centres the number in the bar area after `COIN_BOX_PADDING`; e.g. `startX` 0, padding 8,
		// box padding 40, bar width 200 and text width 40 give 8 + 40 + (120 >> 1) = 108. If the
		// text is wider than the area, the shift turns negative and the text moves left.
		coinTextX = this.startX + Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST.getStringWidth(gold + "")) >> 1);
		// Centres the text vertically, halving the spare height with `>> 1`.
		coinTextY = this.startY + Constant.UPPER_HUD_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(gold + "")) >> 1);
		// The icon X is the bar's right edge; `shopMark` draws it `SHOP_MARK_PADDING` further left
		// so that it overlaps the bar.
		coinBoxShopMarkX = this.startX + Constant.UPPER_HUD_PADDING + Constant.GEMS_BAR_GOLD_IMG.getWidth();
		coinBoxShopMarkY = this.startY + Constant.UPPER_HUD_PADDING;
		touchWidth = coinBoxShopMarkX - this.startX + Constant.COINS_CONVERT_ICON_IMG.getWidth();

		imageX = this.startX + Constant.UPPER_HUD_PADDING;
		imageY = this.startY + Constant.UPPER_HUD_PADDING;

		// The free bar ignores `startX` and is right-aligned to the screen; only its Y follows
		// `startY`.
		freeImageX = Constant.SCREEN_WIDTH - Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.UPPER_HUD_PADDING;
		freeImageY = this.startY + Constant.UPPER_HUD_PADDING;

		Constant.MENU_GFONT_FIRST.setColor(6);
		// The label is measured with its leading space, so the centring matches the drawn string.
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
	}

	public void paintGems(Canvas canvas, Paint paint) {
		Constant.MENU_GFONT_FIRST.setColor(6);
		int gold = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

		// Only X is refreshed; Y keeps the value from `initCoinBox`.
		coinTextX = this.startX + Constant.UPPER_HUD_PADDING + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING - Constant.MENU_GFONT_FIRST.getStringWidth(gold + "")) >> 1);

		// The gem icon is drawn after the bar at the same origin, so it appears on top.
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_BAR_GOLD_IMG.getImage(), imageX, imageY, 0);
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_ON_HUDD_IMG.getImage(), imageX, imageY, 0);

		Constant.MENU_GFONT_FIRST.drawString(canvas, gold + "", coinTextX, coinTextY, 0, paint);
	}

	public void paintFree(Canvas canvas, Paint paint) {
		Constant.MENU_GFONT_FIRST.setColor(6);

		freeTextX = freeImageX + Constant.COIN_BOX_PADDING
				+ ((Constant.GEMS_BAR_GOLD_IMG.getWidth() - Constant.COIN_BOX_PADDING
						- Constant.MENU_GFONT_FIRST.getStringWidth(" " + (LocalizationManager.getStringFromTextVector(83))))
						>> 1);

		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_BAR_GOLD_IMG.getImage(), freeImageX, freeImageY, 0);
		GraphicsUtil.drawBitmap(canvas, Constant.GEMS_ON_HUDD_IMG.getImage(), freeImageX, freeImageY, 0);

		Constant.MENU_GFONT_FIRST.drawString(canvas, " " + (LocalizationManager.getStringFromTextVector(83)), freeTextX, freeTextY, 0,
				paint);
	}

	public void shopMark(Canvas canvas, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, Constant.COINS_CONVERT_ICON_IMG.getImage(), coinBoxShopMarkX - Constant.SHOP_MARK_PADDING, coinBoxShopMarkY, 0);
	}

	/**
	 * Padding plus bar height, which callers can use to place elements below the box.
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

	/**
	 * Returns the icon X computed in `initCoinBox`, which is the right edge of the gem bar unless
	 * it was changed through the setter.
	 */
	public int getCoinBoxLastX() {
		return coinBoxShopMarkX;
	}

	public void setCoinBoxLastX(int coinBoxLastX) {
		this.coinBoxShopMarkX = coinBoxLastX;
	}

	/**
	 * The box reacts to no touch input; the press, release and drag handlers are all empty.
	 */
	public void pointerPressCoinBox(int x, int y) {

	}

	public void pointerReleasedCoinBox(int x, int y) {

	}

	public void pointerDraggedCoinBox(int x, int y) {

	}

}
