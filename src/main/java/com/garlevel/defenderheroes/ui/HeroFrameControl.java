/*
 * Draws one scaled hero animation frame inside the custom-control layout, with an optional upgrade
 * effect played over it. init picks the sprite set and frame, and update advances both the
 * animation and any active effect. The layout asks getPreferredWidth and getPreferredHeight for
 * the size, which also caches cWidth and cHeight. paint uses those cached values as its anchor: x
 * is half the width and y is cHeight.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;

public class HeroFrameControl extends CustomControl {

	private GTantra gt;
	private int id;
	private int frameId;
	private GAnim gAnim;
	private int scalePercent;
	/**
	 * cWidth is recomputed on every width query. cHeight is computed once, when it is still 0,
	 * unless setCurrFramHeight overrides it.
	 */
	private int cWidth;
	private int cHeight;
	private Effect upgradeDoneEffect;
	private int effectScalePercent;


	/**
	 * Replacing the sprite drops any existing effect, so resetUpgradeEffect will create a new one.
	 */
	public void init(GTantra gt, int frameId, int scalePercent, int id, int effectScalePercent) {
		this.gt = gt;
		this.frameId = frameId;
		this.scalePercent = scalePercent;
		this.id = id;
		gAnim = new GAnim(this.gt, this.frameId);
		this.effectScalePercent = effectScalePercent;
		upgradeDoneEffect = null;
	}

	public void setCurrFramHeight(int cHeight) {
		this.cHeight = cHeight;
	}

	/**
	 * The effect is created only the first time. Later calls just restart it from the beginning.
	 */
	public void resetUpgradeEffect() {
		if (upgradeDoneEffect == null) {
			try {
				upgradeDoneEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_TOWER_UPGRADE_MADE_EFFECT_ID);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		upgradeDoneEffect.reset();
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		if (gt != null) {
			if (!isIsgreyScale()) {
				// The last argument selects grey-scale drawing. Position and scale are the same in
				// both branches.
				DrawingFactory.drawCharacterAtUpgradeAnim(gt, gAnim, scalePercent, g, (cWidth >> 1), cHeight, paint, false);
			} else {
				DrawingFactory.drawCharacterAtUpgradeAnim(gt, gAnim, scalePercent, g, (cWidth >> 1), cHeight, paint, true);
			}

			paintUpgradeEffect(g, paint);

		}
	}

	/**
	 * Paints only while the effect has time frames left. It is centred half a frame height above
	 * cHeight, so with cHeight 80 and a frame 60 tall it is drawn at y 50.
	 */
	public void paintUpgradeEffect(Canvas g, Paint paint) {
		if ((upgradeDoneEffect != null) && (upgradeDoneEffect.getTimeFrameId() < upgradeDoneEffect.getMaximamTimeFrame())) {
			upgradeDoneEffect.paint(g, (cWidth >> 1), cHeight - (gAnim.getCurrentFrameHeight() >> 1), false, 0, effectScalePercent, 0, 0, paint, false);
		}
	}


	public void update (){
		gAnim.updateFrame(true);
		// Uses <= where paint uses <, so the effect is updated once more after its last painted
		// frame.
		if ((upgradeDoneEffect != null) && (upgradeDoneEffect.getTimeFrameId() <= upgradeDoneEffect.getMaximamTimeFrame())) {
			upgradeDoneEffect.updateEffect(false);

		}
	}

	@Override
	public int getPreferredHeight() {
		// With no sprite set, a fixed size of 10 is returned so the layout still gets a non-zero
		// size.
		if (gt == null) {
			return 10;
		}
		if (cHeight == 0) {
			cHeight = gt.getFrameHeight(frameId, true, scalePercent);
		}
		return cHeight;
	}

	@Override
	public int getPreferredWidth() {
		if (gt == null) {
			return 10;
		}
		cWidth = gt.getFrameWidth(frameId, true, scalePercent);
		return cWidth;
	}

	@Override
	public int getClassCode() {
		return -1;
	}

}
