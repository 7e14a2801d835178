/*
 * Runs the victory banner: the victory image shrinks from 200% to 100%, then a row of stars is
 * revealed one after another, and isAllStarsOver reports when the sequence has finished.
 * initForImage rebuilds the star list, placing each star at an offset read from a shape in the
 * victory effects group, and setVictoryY can later move the stars to follow the banner. update
 * drives the shrink and then the star chain in order. In direct mode everything starts at final
 * scale and is reported finished at once.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

import java.util.Vector;

public class VictoryControl extends CustomControl {

	/**
	 * Shape ids looked up by star index, so initForImage and setVictoryY support at most three
	 * stars; a fourth index would throw ArrayIndexOutOfBoundsException.
	 */
	private int[] colliArr = new int[] { 1, 3, 5 };
	private int cWidth;
	private int cHeight;
	private boolean isAnimShowOrDirectShow;
	private ImageLoadInfo imgIcon;

	private int victoryScalePer;
	private boolean isVictoryScaleDone;
	private boolean isAllStarsOver;

	private int victoryX;
	private int victoryY;

	private Vector starVect;
	private int prevIndex;
	private WinStarsControl prevStarControl;

	public VictoryControl() {
		starVect = new Vector();
		imgIcon = Constant.VICTORY_IMG;
	}

	public void initForImage(int starsCount, boolean isAnimShowOrDirectShow,
			int aX, int aY) {
		this.isAnimShowOrDirectShow = isAnimShowOrDirectShow;

		prevStarControl = null;
		prevIndex = -1;
		removePrevAll();

		this.victoryX = aX;
		this.victoryY = aY;

		for (int i = 0; i < starsCount; i++) {
			WinStarsControl winStarsControl = new WinStarsControl(i);

			EShape shape = EffectUtil.findShape(
					Constant.vICTORY_EFFECTS_GROUP, colliArr[i]);

			int x;
			int y;
			// Animated mode offsets stars from the screen centre, and direct mode offsets them
			// from this control's centre, which needs the preferred size to have been queried
			// first.
			if(isAnimShowOrDirectShow){
				x = (Constant.SCREEN_WIDTH >> 1) + shape.getX();
				y = (Constant.SCREEN_HEIGHT >> 1) + shape.getY();
			}else{
				x = (cWidth >> 1) + shape.getX();
				y = (cHeight >> 1) + shape.getY();
			}

			winStarsControl.init(false, x, y, this.isAnimShowOrDirectShow);
			starVect.addElement(winStarsControl);
		}

		// Starting at 200 and stepping down by 25 hits exactly 100 after four updates, which is
		// the value the done check compares against.
		if (this.isAnimShowOrDirectShow) {
			victoryScalePer = 200;
			isAllStarsOver = false;
		} else {
			victoryScalePer = 100;
			isAllStarsOver = true;
		}

		isVictoryScaleDone = false;
	}

	public void setVictoryY(int aY){
		this.victoryY = aY;
		for(int i = 0; i < starVect.size(); i++){
			EShape shape = EffectUtil.findShape(
					Constant.vICTORY_EFFECTS_GROUP, colliArr[i]);
			// The shape offset is measured from the banner's vertical centre; for example victoryY
			// 50, image height 120 and shape y 30 give 50 + 60 + 30 = 140, and the star then
			// centres itself on that value.
			int starY = (this.victoryY + (imgIcon.getHeight() >> 1) + shape.getY());
			WinStarsControl winStarsControl = (WinStarsControl) starVect.elementAt(i);
			winStarsControl.setStarsY(starY);
		}
	}
	
	private void removePrevAll() {

		if (starVect != null && starVect.size() >= 0) {
			starVect.removeAllElements();
		}
	}

	@Override
	public void paint(Canvas c, Paint p) {
		// Alpha is forced back to opaque because the Paint is shared and may carry transparency
		// from an earlier draw.
		p.setAlpha(255);

		GraphicsUtil.drawBitmap(c, imgIcon.getImage(), victoryX, victoryY, 0,
				true, victoryScalePer, p);

		for (int i = 0; i < starVect.size(); i++) {
			WinStarsControl winStarsControl = (WinStarsControl) starVect
					.elementAt(i);
			winStarsControl.paint(c, p);
		}
	}

	public void update() {

		// In direct mode update does nothing, because initForImage already set the final scale and
		// the finished flag.
		if (isAnimShowOrDirectShow) {
			if (!isVictoryScaleDone) {
				// Scale runs 200, 175, 150, 125, 100, and the tick that finds 100 only sets the
				// flag, so the stars begin on the following tick.
				if (victoryScalePer != 100) {
					victoryScalePer = victoryScalePer - 25;
				} else {
					victoryScalePer = 100;
					isVictoryScaleDone = true;
				}

			} else {
				if (starVect.size() > 0) {

					if (prevStarControl == null) {
						prevStarControl = (WinStarsControl) starVect
								.elementAt(0);
						prevIndex = 0;
					}

					// each star starts scaling once the previous one has finished
					for (int i = 0; i < starVect.size(); i++) {
						WinStarsControl winStarsControl = (WinStarsControl) starVect
								.elementAt(i);

						winStarsControl.update();

						// Star 0 is released while its own flag is still false. Star i is released
						// only when star i - 1 has been released and has finished shrinking. The
						// newly released star starts at 200%, so it cannot satisfy the check in
						// the same pass, and at most one more star is released per tick.
						if ((prevStarControl.checkIsEffectOver()
								&& prevStarControl.isIsPrevEffectOver() && i == prevIndex + 1)
								|| (i == 0 && !prevStarControl
										.isIsPrevEffectOver())) {
							winStarsControl.setIsPrevEffectOver(true);

							prevStarControl = (WinStarsControl) starVect
									.elementAt(i);

							prevIndex = i;
						}

					}

					// The sequence ends when the last star in the list has been released and has
					// reached 100%; an empty list ends it at once.
					if (prevIndex == starVect.size() - 1) {
						prevStarControl = (WinStarsControl) starVect
								.elementAt(starVect.size() - 1);
						if (prevStarControl.checkIsEffectOver()
								&& !isAllStarsOver) {
							isAllStarsOver = true;
						}
					}

				} else {
					if (!isAllStarsOver) {
						isAllStarsOver = true;
					}
				}
			}

		}

	}

	public boolean isAllStarsOver() {
		return isAllStarsOver;
	}

	@Override
	public int getPreferredHeight() {

		if (imgIcon == null) {
			return 10;
		}

		cHeight = imgIcon.getHeight();
		return cHeight;
	}

	@Override
	public int getPreferredWidth() {
		if (imgIcon == null) {
			return 10;
		}

		cWidth = imgIcon.getWidth();

		return cWidth;
	}

	@Override
	public int getClassCode() {
		return -1;
	}

}
