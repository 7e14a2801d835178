/*
 * Shows one character animation, of type hero, enemy or tower, on the victory screen. init builds
 * a GAnim over gt starting at frameId, while the preferred size is measured from LargeGt's frame 0
 * at the same scale. update turns that measured size into the drawing anchor, so the size queries
 * must run before update or the anchor stays at 0,0. Towers keep their starting frame, and other
 * types advance their animation on every update.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;

public class VictoryCharacterControl extends CustomControl {
	
	public static final int HERO = 0;
	public static final int ENEMY = 1;
	public static final int TOWER = 2;
	private GTantra gt;
	private GTantra LargeGt;
	private int frameId;
	private int scalePercent;
	private int cWidth;
	private int cHeight;
	private int isOfType;
	private int initX;
	private int initY;
	private boolean isFrameShow;
	private GAnim gAnim;
	public void init(GTantra gt,int frameId, int scalePercent, int isOfType, GTantra LargeGt){
		this.LargeGt = LargeGt;
		this.isOfType = isOfType;
		this.gt = gt;
		this.frameId = frameId;
		this.scalePercent = scalePercent;
		gAnim = new GAnim(this.gt, frameId);
		// isFrameShow only freezes the animation in update; both branches of paint draw the same
		// way.
		if (this.isOfType == TOWER) {
			isFrameShow = true;
		}
		else{
			isFrameShow = false;
		}
	}
	
	@Override
	public void paint(Canvas c, Paint p) {
		if (gt != null) {
			if (isFrameShow ) {
				DrawingFactory.drawCharacterAtWinAnim(gt, gAnim, scalePercent, c, initX, initY, p);

			}else {

				DrawingFactory.drawCharacterAtWinAnim(gt, gAnim, scalePercent, c, initX, initY, p);
			}	
		}
	}
	
	
	public void update() {
		if (isOfType == TOWER ) {
			// A tower is anchored at its vertical middle, for example cHeight 81 gives 81 - 40 =
			// 41, while other types are anchored on the bottom edge.
			initX = (cWidth >> 1);
			initY = cHeight - (cHeight >> 1);
		}
		else{
			initX = (cWidth >> 1);
			initY = cHeight;
		}
		if(!isFrameShow){
			gAnim.updateFrame(true);
		}
	}



	@Override
	public int getPreferredHeight() {
		
		if (LargeGt == null) {
			return 10;
		}
		// Size is measured on LargeGt rather than gt, so the box fits the larger sheet's first
		// frame even when gt's frames are smaller.
		cHeight = LargeGt.getFrameHeight(0, true, scalePercent);
		return cHeight;
	}



	@Override
	public int getPreferredWidth() {
		if (LargeGt == null) {
			return 10;
		}
		cWidth = LargeGt.getFrameWidth(0, true, scalePercent);
		return cWidth;
	}


	@Override
	public int getClassCode() {
		return -1;
	}

}
