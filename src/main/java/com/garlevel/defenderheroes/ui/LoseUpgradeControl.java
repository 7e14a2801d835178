/*
 * Draws an upgrade icon with a recommended badge in its bottom-right corner, adding a ring over
 * the icon for hero recommendations. initForImage must be called before painting; until then the
 * preferred size is 0x0.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

public class LoseUpgradeControl extends CustomControl{
	public static final int HERO_UPGRADE_RECOMENDED = 0;
	public static final int TOWER_UPGRADE_RECOMENDED = 1;
	private ImageLoadInfo imgIcon;
	private int recomendedType;
	
	public void initForImage (ImageLoadInfo imgIcon,int recomendedType) {
		this.imgIcon=imgIcon;
		this.recomendedType=recomendedType;
	}
	
	private int cHeight;
	private int cWidth;
	

	public LoseUpgradeControl() {
	}

	@Override
	public void paint(Canvas g, Paint p) {
		paintByImage(g, p);
	}

	public void paintByImage(Canvas g, Paint p) {
		GraphicsUtil.drawBitmap(g, imgIcon.getImage(), 0L,0 , 0);
		if(recomendedType==HERO_UPGRADE_RECOMENDED){
		GraphicsUtil.drawBitmap(g, Constant.HERO_BUTTON_RING_IMG.getImage(), 0L, 0, 0);
		}
		// Badge sits flush with the icon's bottom-right corner; a 64x64 icon with a 20x16 badge
		// places it at 44,48.
		GraphicsUtil.drawBitmap(g, Constant.RECOMENDED_UPGRADE_IMG.getImage(),imgIcon.getWidth()-  Constant.RECOMENDED_UPGRADE_IMG.getWidth(),imgIcon.getHeight() - Constant.RECOMENDED_UPGRADE_IMG.getHeight(), 0);
	}

	@Override
	public int getClassCode() {
		return -1;
	}

	@Override
	public int getPreferredHeight() {
		if(imgIcon == null){
			return 0;
		}
		// Preferred size follows the icon image, so layout matches what paintByImage draws.
		cHeight = imgIcon.getHeight();
		return cHeight;
	}

	@Override
	public int getPreferredWidth() {
		if(imgIcon == null){
			return 0;
		}
		cWidth = imgIcon.getWidth();
		return cWidth;
	}
}
