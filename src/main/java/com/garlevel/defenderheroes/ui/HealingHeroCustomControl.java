/*
 * A custom control that draws one hero frame animation with a heal effect over it, each scaled by
 * a percentage given to initForGt. Its preferred size is the frame's scaled size, and painting
 * anchors both drawings at the horizontal middle and bottom of that size. update advances the
 * animation and the effect together.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;

public class HealingHeroCustomControl extends CustomControl {
  /**
   * cWidth and cHeight are assigned only in getPreferredWidth and getPreferredHeight, so painting
   * uses whatever those last computed, and 0 before they are first called.
   */
  private int cWidth;
  private int scalePercent;
  private GTantra gt;
  private int cHeight;
  private int frameId;
  private GAnim gAnim;
  private Effect healEffect;
  private int healEffectScalePercent;

  public void initForGt(GTantra gt, int frameId, int scalePercentage, int healingTime, int scaleHealEffect) {
    this.gt = gt;
    this.frameId = frameId;
    this.scalePercent = scalePercentage;
    this.healEffectScalePercent = scaleHealEffect;
    gAnim = new GAnim(this.gt, this.frameId);
    initHealingEffectObject();
  }
  
  /**
   * If creating the effect throws, the exception is dropped and healEffect keeps its previous
   * value.
   */
  private void initHealingEffectObject(){
    try {
      healEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.HERO_HEAL_AT_REVIVE_EFFECT_ID);
      healEffect.reset();
    } catch (Exception e) {
    }
  }

  @Override
  public int getClassCode() {
    return -1;
  }

  @Override
  public void paint(Canvas canvas, Paint paint) {
    paintByGt(canvas, paint);
  }

  @Override
  public int getPreferredHeight() {
    // Before initForGt sets gt, a 10-pixel placeholder is reported.
    if (gt == null) {
      return 10;
    }
    cHeight = (gt.getFrameHeight(frameId, true, scalePercent));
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

  public void paintByGt(Canvas canvas, Paint paint) {

    if (gt != null) {
      // Both are anchored at (cWidth/2, cHeight); with a 90x120 scaled frame the anchor is
      // (45,120). The effect is drawn second, so it appears over the hero.
      DrawingFactory.drawCharacterAtUpgradeAnimScale(gt, gAnim, scalePercent, canvas, cWidth >> 1, cHeight, paint);
      DrawingFactory.drawCharacterAtUpgradeEffectScale(healEffect, healEffectScalePercent, canvas, cWidth >> 1, cHeight, paint);
    }
  }
  
  public void update() {
    gAnim.updateFrame(true);
    healEffect.updateEffect(true);
  }
}
