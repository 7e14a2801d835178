/*
 * Shows an unlocked item in one of two modes. In the first, an animated GTantra frame stands on
 * two stacked ovals with a rotating round effect behind it. In the second, a scaled bitmap icon is
 * drawn, or only the two ovals when there is no icon. In both modes a star effect is painted on
 * top until its time frames run out. Call init first, then initForGt or initForImage, because
 * those two overwrite the oval size that init sets. getPreferredWidth and getPreferredHeight store
 * cWidth and cHeight, which every paint path uses for placement, so layout must query them before
 * painting. update advances the rotation and the animation only in the GTantra mode.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

public class UnlockedItemControl extends CustomControl {

    private GTantra gt;
    private int frameId;
    private GAnim gAnim;
    private Effect effectStars;

    private int cWidth;
    private int cHeight;
    /**
     * Rotation angle in degrees for roundEffect; updateGT keeps it between 3 and 360.
     */
    private int theta;
    private int thetaAddFactor = 3;
    private Effect roundEffect;
    private int roundHeidht;
    private int roundWidth;
    private int scalePercent;
    private int effectPercent;
    private int extraHeightForPaint;
    private int extraWidthForPaint;
    private int effectExtraWidthForPaint;
    
    private ImageLoadInfo imgIcon;
    private boolean isShownByImg;


    /**
     * This initializes all the parameters
     * @param gt
     * @param frameid
     * @param scalePercent2
     * @param align
     */
    public void initForGt(GTantra gt , int frameid , int scalePercent2, int align , int effectPercent , int  extraHeightForPaint, int extraWidthForPaint,
                          int effectExtraWidthForPaint) {
        this.gt = gt;
        this.frameId = frameid;
        this.scalePercent = scalePercent2;
        gAnim = new GAnim(this.gt, this.frameId);
        theta =  0;
        try {
            // If creating either effect throws, the exception is printed and initialisation
            // carries on to the size fields.
            roundEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_UNLOCKED_EFFECT_ID ) ;
            roundEffect.reset();
            roundEffect.setBgColor(-1144206132);
            effectStars = Constant.WIN_EFFECTS_GROUP.createEffect(Constant.WIN_START_EFFECT_ID);
            effectStars.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The oval is half a ROUND_WIDTH constant wider than the scaled frame: a 100 px frame with
        // a constant of 60 gives 130. roundHeidht keeps the value set by init.
        roundWidth = this.gt.getFrameWidth(this.frameId,true ,scalePercent) + ( Constant.ROUND_WIDTH_FOR_HERO_SELECT_SCREEN >> 1);


        this.effectPercent = effectPercent;
        this.extraHeightForPaint = extraHeightForPaint;
        this.extraWidthForPaint = extraWidthForPaint;
        this.effectExtraWidthForPaint = effectExtraWidthForPaint;
    }

    public void initForImage(ImageLoadInfo imgIcon, int scale) {
        this.imgIcon = imgIcon;
        this.scalePercent = scale;
        // Image mode uses ovals 1.5 times the base size: a constant of 40 gives 40 + 20 = 60.
        roundHeidht = Constant.ROUND_HEIGHT_FOR_HERO_SELECT_SCREEN + (Constant.ROUND_HEIGHT_FOR_HERO_SELECT_SCREEN >> 1);
        roundWidth = Constant.ROUND_WIDTH_FOR_HERO_SELECT_SCREEN + ( Constant.ROUND_WIDTH_FOR_HERO_SELECT_SCREEN >> 1);

        try {
            effectStars = Constant.WIN_EFFECTS_GROUP.createEffect(Constant.WIN_START_EFFECT_ID);
            effectStars.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the mode and the base oval size; initForGt and initForImage overwrite roundWidth
     * afterwards, so this must be called before them.
     */
    public void init(boolean isShownByImg) {
        this.isShownByImg = isShownByImg;
        roundHeidht = Constant.ROUND_HEIGHT_FOR_HERO_SELECT_SCREEN ;
        roundWidth =  Constant.ROUND_WIDTH_FOR_HERO_SELECT_SCREEN;
    }
    

    /* (non-Javadoc)
     * @see com.garlevel.miniframework.Control#paint(android.graphics.Canvas, android.graphics.Paint)
     */
    public void paint(Canvas g, Paint paint) {
        if(!isShownByImg) {
            paintByGt(g,paint);
        } else {
            paintByImage(g,paint);
        }
        // Stars are painted last so they sit above whichever content was drawn.
        paintTringEff(g,paint);
    }

    private void paintTringEff(Canvas g, Paint paint) {
        if(effectStars != null){
            // The star effect plays once; when its time frame reaches the maximum, nothing more is
            // drawn.
            if (effectStars.getTimeFrameId() < effectStars.getMaximamTimeFrame()){
                if(!isShownByImg) {
                    effectStars.paint(g, cWidth >> 1,(cHeight  >> 1), false, 0, 100, 0, 0, paint, true);
                } else {
                    if(imgIcon != null) {
                        effectStars.paint(g, cWidth >> 1,(cHeight  >> 1), false, 0, 100, 0, 0, paint, true);
                    } else {
                        // Without an icon the preferred width is twice roundWidth, so roundWidth
                        // is its horizontal centre.
                        effectStars.paint(g, roundWidth , (cHeight  >> 1), false, 0, 100, 0, 0, paint, true);
                    }
                }
            }
        }
    }
    
    /**
     * The hero is drawn at the oval's vertical middle, cHeight minus half of roundHeidht, shifted
     * by the per-hero extra offsets.
     */
    public void paintByGt(Canvas g, Paint paint) {
        if (gt != null) {
            // paint rotating round effect behind the hero
            roundEffect.paint(g, effectExtraWidthForPaint + (cWidth >> 1), (cHeight >> 1), true, theta, effectPercent, 0, 0, paint, true);

            paint.setColor(-10331577);
            
            // The two ovals are the same size; this one is placed HERO_SELECT_ROUND_PADDING lower,
            // so its edge shows below the second oval, which ends flush with the control's bottom.
            GraphicsUtil.fillArc(g,(cWidth >> 1)-(roundWidth >> 1),(cHeight - roundHeidht) + Constant.HERO_SELECT_ROUND_PADDING,roundWidth,roundHeidht,0,360,paint);

            paint.setColor(-6581631);
            GraphicsUtil.fillArc(g,(cWidth >> 1) - (roundWidth >> 1),cHeight-roundHeidht,roundWidth,roundHeidht,0,360,paint);

            // paint unlocked hero
            DrawingFactory.drawCharacterAtUpgradeAnimScale(gt, gAnim, scalePercent, g, (cWidth >> 1) + extraWidthForPaint,cHeight - (roundHeidht >> 1) + extraHeightForPaint, paint);
        }
    }
    
    public void update() {
        if(!isShownByImg) {
            updateGT();
        }
    }

    private void updateGT() {
        // Theta wraps to thetaAddFactor rather than 0, so 357 becomes 360 and then 3.
        if(theta >= 360){
            theta = thetaAddFactor;
        }else{
            theta += thetaAddFactor;
        }
        
        if (gt != null) {
            gAnim.updateFrame(true);
        }
    }
    
    public void paintByImage(Canvas g, Paint paint) {
        if(imgIcon != null) {
            // The icon is placed at a quarter of the control size on each axis, using cWidth and
            // cHeight from the preferred-size calls.
            GraphicsUtil.drawBitmap(g , imgIcon.getImage(),cWidth >> 2,cHeight >> 2 ,0,true,scalePercent ,paint);
        } else {
            paint.setColor(-10331577);
            // The ovals span x from roundWidth/2 to 1.5 times roundWidth, which centres them in
            // the preferred width of twice roundWidth.
            GraphicsUtil.fillArc(g,(roundWidth >> 1),roundHeidht + Constant.HERO_SELECT_ROUND_PADDING,roundWidth,roundHeidht,0,360,paint);
            
            paint.setColor(-6581631);
            GraphicsUtil.fillArc(g,(roundWidth >> 1) ,roundHeidht,roundWidth,roundHeidht,0,360,paint);
        }
    }

    @Override
    public int getPreferredHeight() {
        if(!isShownByImg) {
            if (gt == null)
                return 10;
            // Height leaves a band of roundHeidht under the frame for the oval: a 120 px frame
            // with a 40 px oval gives 160.
            cHeight = gt.getFrameHeight(frameId, true, scalePercent) + roundHeidht;
        } else {
            if(imgIcon == null) {
                // Returns without storing cHeight; the second oval, placed at y = roundHeidht,
                // ends exactly at this height.
                return roundHeidht << 1;
            }
            // Integer percentage scaling: a 90 px icon at 150 percent gives 135.
            cHeight = (imgIcon.getHeight() * scalePercent ) / 100  ;
        }
        return cHeight;
    }

    @Override
    public int getPreferredWidth() {
        if(!isShownByImg) {
            if (gt == null)
                return 10;
            cWidth = gt.getFrameWidth(frameId, true, scalePercent);
        }else {
            if(imgIcon == null) {
                return roundWidth << 1;
            }
            cWidth = (imgIcon.getWidth() * scalePercent ) / 100;
        }
        return cWidth;
    }
    @Override
    public int getClassCode() {
        return -1;
    }
}
