package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

/**
 * Picker button for one hero, or a "Coming soon" placeholder, with a tick when taken and a label
 * underneath.
 */
public class HeroSelectionHeroControl extends CustomControl {
	private ImageLoadInfo imgIcon, yesIcon;
	private boolean  isRecomended = false, isTaken = false, isComingSoon;
	private int cWidth, cHeight,mainIconX,heroType;
	private String strRecomended;

	/** GetClassCode:return HeroSelectionHeroControl ClassCode */
	@Override
	public int getClassCode() {
		return -1;
	}

	public HeroSelectionHeroControl() {
		
	}

	/**
	 * initForImage function ---- set char image and type
	 */
	public void initForImage(ImageLoadInfo img, int type) {
		// Resets tick and recommendation flags, so a reused control starts unmarked.
		imgIcon = img;
		yesIcon = Constant.HERO_TICK_IMG;
		isTaken = false;
		heroType = type;
		isRecomended = false;
		strRecomended = new String("Recommended");
		isComingSoon = false;
	}
	
	/**
	 * initForImageComming function ---- set coming char image and type
	 */
	public void initForImageComming() {
		// The ring image is kept as imgIcon only so sizing and centring match real hero buttons.
		imgIcon = Constant.HERO_BUTTON_RING_IMG;
		yesIcon = Constant.HERO_TICK_IMG;
		isTaken = false;
		isRecomended = false;
		strRecomended = new String("Coming soon");
		isComingSoon = true;
	}

	/**
	 * paint function
	 */
	public void paint(Canvas g, Paint paint) {
		if (isComingSoon) {
			paintByImageComming(g, paint);
		} else {
			paintByImage(g, paint);
		}
	}

	/**
	 * paintByImage function: paint the character button mini
	 */
	public void paintByImage(Canvas g, Paint paint) {
		//paint char image is bigger than container image so minus half width
		mainIconX = cWidth - imgIcon.getWidth() >> 1;
		// The ring is drawn after the portrait so it frames it.
		GraphicsUtil.drawBitmap(g, imgIcon.getImage(), mainIconX, 0, 0, paint);
		GraphicsUtil.drawBitmap(g, Constant.HERO_BUTTON_RING_IMG.getImage(), mainIconX, 0, 0,  paint);
		//paint tick
		if (isTaken) {
			// Aligns the tick with the icon's top-right corner.
			GraphicsUtil.drawBitmap(g, yesIcon.getImage(), mainIconX +  (imgIcon.getWidth() - yesIcon.getWidth()),0, 0);
		}
		//paint recomended text with char image
		if (isRecomended) {
			// The label is centred under the ring because shift binds looser than minus.
			Constant.MENU_GFONT_SECOND.setColor(18);
			//this GFont function is used to paint  string
			Constant.MENU_GFONT_SECOND.drawString(g, strRecomended,cWidth - Constant.MENU_GFONT_SECOND.getStringWidth(strRecomended)>>1, Constant.HERO_BUTTON_RING_IMG.getHeight(),0,paint);
		}
	}

	/**
	 * paintByImageComming function: paint the coming char mini button
	 */
	public void paintByImageComming(Canvas g, Paint paint) {
		//paint char image is bigger than container image so minus half width
		mainIconX = cWidth - imgIcon.getWidth() >> 1;
		GraphicsUtil.drawBitmap(g, Constant.HERO_BUTTON_COMMING_IMG.getImage(), mainIconX, 0, 0,paint);
		Constant.MENU_GFONT_SECOND.setColor(18);
		//this GFont function is used to paint  string
		Constant.MENU_GFONT_SECOND.drawString(g, strRecomended,cWidth - Constant.MENU_GFONT_SECOND.getStringWidth(strRecomended)>>1, Constant.HERO_BUTTON_RING_IMG.getHeight(),0, paint);
	}

	/** getPreferredHeight:for getting preferred height. */
	public int getPreferredHeight() {

		if (imgIcon == null) {
			return 10;
		}
		cHeight = imgIcon.getHeight();
		Constant.MENU_GFONT_SECOND.setColor(18);
		// Both init methods set a label, so its height is always reserved and the layout does not
		// jump when the recommendation toggles.
		if (strRecomended != null) {
			//this GFont function is used to get  string  height
			cHeight += Constant.MENU_GFONT_SECOND.getStringHeight(strRecomended);
		}
		return cHeight;
	}

	/** getPreferredWidth:for getting Preferred Width. */
	public int getPreferredWidth() {
		if (imgIcon == null) {
			return 10;
		}
		//this GFont function is used to get  string  Width
		cWidth = imgIcon.getWidth() + Constant.MENU_GFONT_SECOND.getStringWidth("AA");
		return cWidth;
	}

	/**
	 * setIsTaken function: set is taken true if character is choose otherwise
	 * false
	 */
	public void setIsTaken(boolean isTaken) {
		this.isTaken = isTaken;
	}

	/**
	 * setIsRecomended function: set is recomended true if character is choose
	 * in recommanded type
	 */
	public void setIsRecomended(boolean isRecomended) {
		this.isRecomended = isRecomended;
	}

	/**
	 * isIsRecomended function
	 */
	public boolean isIsRecomended() {
		return isRecomended;
	}

	/**
	 * isIsTaken function
	 */
	public boolean isIsTaken() {
		return isTaken;
	}

	/**
	 * getHeroType function
	 */
	public int getHeroType() {
		return heroType;
	}
	/**
	 * setHeroType function:set Hero Type
	 */
	public void setHeroType(int heroType) {
		this.heroType = heroType;
	}

}
