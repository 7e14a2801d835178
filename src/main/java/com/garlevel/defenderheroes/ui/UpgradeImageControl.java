/*
 * Draws either an animated GTantra frame or a plain bitmap, chosen by the flag passed to init. The
 * size comes from the scaled frame or from the unscaled image. getPreferredWidth and
 * getPreferredHeight store the size that paintByGt uses to place the frame. The animation is
 * created by initForGt and advanced by update.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

public class UpgradeImageControl extends CustomControl {

    private GTantra gt;
    private int frameId;
    private GAnim gAnim;

    private int cWidth;
    private int cHeight;
    private int scalePercent;
    
    
    private ImageLoadInfo imgIcon;
    private boolean isShownByImg;


    /**
     * This initializes all the parameters
     * @param gt
     * @param frameid
     * @param scalePercent2
     * @param align
     */
    public void initForGt(GTantra gt , int frameid , int scalePercent2, int align ) {
        this.gt = gt;
        this.frameId = frameid;
        this.scalePercent = scalePercent2;
        // The animation starts at the given frame id and is advanced on each update.
        gAnim = new GAnim(this.gt, this.frameId);
    }

    public void initForImage(ImageLoadInfo imgIcon) {
        this.imgIcon = imgIcon;
    }

    public void init(boolean isShownByImg) {
        this.isShownByImg = isShownByImg;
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
    }


    public void paintByGt(Canvas g, Paint paint) {
        if (gt != null) {
            // The anchor is the bottom centre of the control, using the sizes saved by the
            // preferred-size calls.
            DrawingFactory.drawCharacterAtUpgradeAnimScale(gt, gAnim, scalePercent, g, (cWidth >> 1),cHeight , paint);
        }
    }
    
    /**
     * Advances the animation in both modes, so initForGt must have run before update is called.
     */
    public void update() {
        updateGT();
    }

    private void updateGT() {
        gAnim.updateFrame(true);
    }

    
    public void paintByImage(Canvas g, Paint paint) {
        if (imgIcon != null) {
            // The bitmap is drawn at the control's origin with no scaling.
            GraphicsUtil.drawBitmap(g , imgIcon.getImage(),0L,0 ,0);
        }
    }

    @Override
    public int getPreferredHeight() {
        if(!isShownByImg) {
            if (gt == null)
                return 10;
            // The frame size is scaled by scalePercent; with nothing set, 10 is returned and the
            // stored size is left unchanged.
            cHeight = gt.getFrameHeight(frameId, true, scalePercent);
        } else {
            if(imgIcon == null) {
                return 10;
            }
            cHeight = imgIcon.getHeight();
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
                return 10;
            }
            cWidth = imgIcon.getWidth();
        }
        return cWidth;
    }
    @Override
    public int getClassCode() {
        return -1;
    }

}
