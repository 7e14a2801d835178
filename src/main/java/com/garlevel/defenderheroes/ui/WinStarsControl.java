/*
 * A single victory star that, once released, shrinks from 200% to 100% in steps of 25. init
 * centres it on a point and picks animated or direct mode. VictoryControl releases it with
 * setIsPrevEffectOver(true), after which update shrinks it, paint draws it, and checkIsEffectOver
 * reports true once the scale reaches 100. Stars marked empty are never drawn and never reported
 * finished.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.ImageLoadInfo;

public class WinStarsControl {
	
	private ImageLoadInfo img;
	private boolean isAnimShowOrDirectShow;
	private int scalePer;
	private int starWidth;
	private int starHeight;
	private int starX;
	private int starY;
	private int starId;
	
	private boolean isPrevEffectOver;
	private boolean isEmpty;
	
	public WinStarsControl(int id) {
		this.isPrevEffectOver = false;
		img = Constant.VICTORY_STAR_IMG;
		this.starId = id;
		starWidth = Constant.VICTORY_STAR_IMG.getWidth();
		starHeight = Constant.VICTORY_STAR_IMG.getHeight();
	}
	
	public void init(boolean isEmpty, int aX, int aY, boolean isAnimShowOrDirectShow) {
		this.isEmpty = isEmpty;
		
		// Stores the top-left corner so the star is centred on the given point; for example aX 200
		// with width 40 gives 180.
		starX = aX - (starWidth >> 1);
		starY = aY - (starHeight >> 1);
		
		this.isAnimShowOrDirectShow = isAnimShowOrDirectShow;
		if(this.isAnimShowOrDirectShow){
			scalePer = 200;
			isPrevEffectOver = false;
		}else{
			scalePer = 100;
			isPrevEffectOver = true;
		}
	}

	public void setStarsY(int aY){
		starY = aY - (starHeight >> 1);
	}
	
	public void update() {
		
		if (isAnimShowOrDirectShow && isPrevEffectOver && !isEmpty) {
			if (!checkIsScaleCompleteDone()) {
				// Scale goes 200, 175, 150, 125, 100 over four updates after release. The exact
				// equality check in checkIsScaleCompleteDone depends on that start value and step.
				scalePer = scalePer - 25;
			}				
		}
	}
	
	private boolean checkIsScaleCompleteDone() {
		if (scalePer == 100) {
			return true;
		}else  {
			return false;
		}
	}
	
	
	public void paint(Canvas c, Paint p) {
		if (isPrevEffectOver && !isEmpty) {
			GraphicsUtil.drawBitmap(c, img.getImage(), starX, starY, 0, true, scalePer, p);
		}
	}

	public boolean checkIsEffectOver(){
		if (isPrevEffectOver && !isEmpty) {
			if (checkIsScaleCompleteDone()) {
				return true;
			} else {
				return false;
			}
		} else
			return false;

	}
	
	public int getHeight() {
		// When the star image has no positive size, a 10 pixel fallback is returned.
		if (starHeight <= 0) {
			return 10;
		}
		return starHeight;
	}

	public int getWidth() {
		if (starWidth <= 0) {
			return 10;
		}
		return starWidth;
	}

	public int getClassCode() {
		return -1;
	}

	public boolean isIsPrevEffectOver() {
		return isPrevEffectOver;
	}

	public boolean isIsEmpty() {
		return isEmpty;
	}

	public void setIsEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}

	public void setIsPrevEffectOver(boolean isPrevEffectOver) {
		this.isPrevEffectOver = isPrevEffectOver;
	}
}
