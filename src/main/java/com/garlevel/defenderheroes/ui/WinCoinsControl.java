/*
 * Draws a row made of a label, a gem icon and an amount for the win screen, optionally preceded by
 * an effect. reset stores the texts, creates and rewinds the win effect, and measures the row
 * width. resetWithoutEffect only stores and measures, and it sets isWithoutEffect, which neither
 * reset method clears again. paint plays the effect until its last time frame and then draws the
 * row, and isEffectOver lets callers wait for that point. All sizes come from the shared menu font
 * and gem image in Constant.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;

public class WinCoinsControl extends CustomControl {

	private Effect otherEffect;

	private String str;
	private boolean isShown;
	private boolean isWithoutEffect;
	private String strAtStrart;
	
	/**
	 * Gap in pixels on each side of the gem icon.
	 */
	private int padding = 3;
	private int totalWidth;
	
	public WinCoinsControl() {
		str = "200";
		isShown = false;
		isWithoutEffect = false;
		strAtStrart = "aaa";
		// Until one of the reset methods runs, getPreferredWidth returns 0 for this zero width.
		totalWidth = 0;
	}

	public void initWinCoins() {
	}

	public void reset(String aStr, boolean isShown, String strStart) {

		try {
			this.str = aStr;
			this.isShown = isShown;

			otherEffect = Constant.OTHER_EFFECTS_GROUP
					.createEffect(Constant.WIN_OTHER_EFFECT_ID);
			otherEffect.reset();
			
			
			this.strAtStrart = strStart;
			
			// Row width is the label width, the gap, the gem width, the gap and the amount width;
			// for example 40 + 3 + 24 + 3 + 30 = 100.
			totalWidth = Constant.MENU_GFONT_FIRST.getStringWidth(this.strAtStrart) + padding + Constant.GEMS_IMG.getWidth() + padding + Constant.MENU_GFONT_FIRST.getStringWidth(this.str);
			
		} catch (Exception e) {
			// Failures are only printed, and fields assigned before the failing call keep their
			// new values.
			e.printStackTrace();
		}
	}

	public void resetWithoutEffect(String aStr, boolean isShown, String strStart) {
		isWithoutEffect = true;
		this.str = aStr;
		this.isShown = isShown;
		this.strAtStrart = strStart;
		
		totalWidth = Constant.MENU_GFONT_FIRST.getStringWidth(this.strAtStrart) + padding + Constant.GEMS_IMG.getWidth() + padding + Constant.MENU_GFONT_FIRST.getStringWidth(this.str);
	}
	
	@Override
	public void paint(Canvas c, Paint p) {
		if (isShown && !isWithoutEffect) {
			if (otherEffect.getTimeFrameId() >= otherEffect
					.getMaximamTimeFrame()) {
				Constant.MENU_GFONT_FIRST.setColor(2);
				// Text is centred vertically on the gem; for example a gem height of 24 and text
				// height of 16 give (24 - 16) >> 1 = 4. The amount's height is used for both
				// strings.
				Constant.MENU_GFONT_FIRST.drawString(c, strAtStrart, 0,
						(Constant.GEMS_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(str)) >> 1, 0, p);	
				GraphicsUtil.drawBitmap(c, Constant.GEMS_IMG
						.getImage(), Constant.MENU_GFONT_FIRST.getStringWidth(strAtStrart)+ padding, 0, 0);
				Constant.MENU_GFONT_FIRST.drawString(c, str, Constant.MENU_GFONT_FIRST.getStringWidth(strAtStrart)+ padding + Constant.GEMS_IMG.getWidth() + padding, (Constant.GEMS_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(str)) >> 1, 0, p);
				
			} else {
				// Because + binds tighter than >>, x is (gem width + gap + amount width) >> 1; for
				// example (24 + 3 + 30) >> 1 = 28. The label width is left out of this centre.
				otherEffect.paint(c, Constant.GEMS_IMG.getWidth()+padding+ Constant.MENU_GFONT_FIRST.getStringWidth(str) >> 1, Constant.GEMS_IMG.getHeight() >>1, false, true, p);
			}
		}else if(isWithoutEffect){
			
			Constant.MENU_GFONT_FIRST.setColor(2);
			Constant.MENU_GFONT_FIRST.drawString(c, strAtStrart, 0,
					(Constant.GEMS_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(str)) >> 1, 0, p);			
			GraphicsUtil.drawBitmap(c, Constant.GEMS_IMG
					.getImage(), Constant.MENU_GFONT_FIRST.getStringWidth(strAtStrart)+ padding, 0, 0);
			Constant.MENU_GFONT_FIRST.drawString(c, str, Constant.MENU_GFONT_FIRST.getStringWidth(strAtStrart)+ padding + Constant.GEMS_IMG.getWidth() + padding, (Constant.GEMS_IMG.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight(str)) >> 1, 0, p);
		}
	}

	@Override
	public int getPreferredHeight() {

		// Height is always the gem image height, whatever the font size.
		return Constant.GEMS_IMG.getHeight();

	}

	@Override
	public int getPreferredWidth() {
		return totalWidth;
	}

	@Override
	public int getClassCode() {
		return -1;
	}

	/**
	 * In effect mode this needs reset to have created the effect first; in direct mode it is
	 * always true.
	 */
	public boolean isEffectOver() {
		if (!isWithoutEffect) {
			return (otherEffect.getTimeFrameId() >= otherEffect
				.getMaximamTimeFrame());
		} else {
			return true;
		}
		
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public boolean isIsShown() {
		return isShown;
	}

	public void setIsShown(boolean isShown) {
		this.isShown = isShown;
	}
}
