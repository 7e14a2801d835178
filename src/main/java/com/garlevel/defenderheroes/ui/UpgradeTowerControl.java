/*
 * Draws an icon bitmap at the control's origin and, once an upgrade is signalled, plays an effect
 * centred on that icon. initForImage sets the image and the effect scale and drops any earlier
 * effect. resetUpgradeEffect creates or rewinds the effect, update advances it one step per tick,
 * and paint draws the icon and then the effect. The effect centre comes from cWidth and cHeight,
 * which only getPreferredWidth and getPreferredHeight fill in, so those calls must come before
 * painting or the effect is drawn at 0,0.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

public class UpgradeTowerControl extends CustomControl {
	
	//the image which we are showing on screen
	private ImageLoadInfo imgIcon;

	private int cWidth;
	private int cHeight;
	private int effectScalePercent;
	private Effect upgradeDoneEffect;
	
	
	public UpgradeTowerControl() {
		
	}
	
	
	public void initForImage(ImageLoadInfo imgIcon, int percent) {
		this.imgIcon = imgIcon;
		// Percentage passed to the effect's paint as its scale, so 100 draws it at its authored
		// size.
		this.effectScalePercent = percent;
		upgradeDoneEffect = null;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		paintByImage(c, p);
		paintEffect(c, p);
	}
	
	public void resetUpgradeEffect(){
		if(upgradeDoneEffect == null){
			try {
				// The effect is built only when none exists, so repeated upgrades after one
				// initForImage reuse the same instance and just rewind it.
				upgradeDoneEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_TOWER_UPGRADE_MADE_EFFECT_ID);
			} catch (Exception e) {
			}
		}
		upgradeDoneEffect.reset();
	}
	
	public void paintEffect(Canvas c, Paint p) {
		if (upgradeDoneEffect != null) {
			// Drawing stops once the frame id reaches the maximum, while update keeps stepping up
			// to and including it, so the last step is never drawn.
			if (upgradeDoneEffect.getTimeFrameId() < upgradeDoneEffect
					.getMaximamTimeFrame()) {
				upgradeDoneEffect.paint(c, (cWidth >> 1), (cHeight >> 1) , false, 0, effectScalePercent, 0, 0, p, false);
			}
		}
	}

	
	public void paintByImage(Canvas c, Paint p) {
		GraphicsUtil.drawBitmap(c, imgIcon.getImage(), 0, 0, 0, p);
		paintEffect(c, p);
	}
	
	
	public void update() {
		if (upgradeDoneEffect != null) {
			if (upgradeDoneEffect.getTimeFrameId() <= upgradeDoneEffect
					.getMaximamTimeFrame()) {
				upgradeDoneEffect.updateEffect(false);
			}
		}
	}



	@Override
	public int getPreferredHeight() {
		
		if (imgIcon == null) {
			return 10;
		}
		
		// The height is cached here as the vertical centre source for the effect; with no image
		// the control falls back to a 10 pixel box.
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
