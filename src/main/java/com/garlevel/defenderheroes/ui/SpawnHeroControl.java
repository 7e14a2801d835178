/*
 * Shows a character either as an animated GTantra frame or as a still image, as one layout
 * control. init picks the mode; initForGt or initForImage supplies the matching source. The
 * preferred-size methods measure that source, and paint draws it in the same mode. update advances
 * only the GTantra animation.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

public class SpawnHeroControl extends CustomControl {
    private ImageLoadInfo imgIcon;
    private GTantra gt;
    private GAnim gAnim;
    private int frameId;
    /**
     * This flag picks the drawing and sizing path; it must be set with init before layout, so that
     * the size and the drawing use the same source.
     */
    private boolean isShownByImg;
    private int cWidth, cHeight, scalePercent;

    /**
     * The scale given here is applied both to measuring the frame and to drawing it.
     */
    public void initForGt(GTantra gt, int frId, int scalePercent, int maxHp) {
        this.gt = gt;
        this.frameId = frId;
        this.scalePercent = scalePercent;
        gAnim = new GAnim(this.gt, this.frameId);
    }

    public void initForImage(ImageLoadInfo imgIcon) {
        this.imgIcon = imgIcon;
    }

    public void init(boolean isShownByImg) {

        this.isShownByImg = isShownByImg;
    }

    public void paint(Canvas c, Paint p) {

        if (!isShownByImg) {
            paintByGt(c, p);
        } else {
            paintByImage(c, p);
        }

    }

    public void paintByGt(Canvas c, Paint p) {


        if (gt != null) {
            // Uses cWidth and cHeight from the last measure, so the frame is drawn centred along
            // the bottom edge. For example, a scaled frame of 50 by 80 is drawn at x=25, y=80.
            DrawingFactory.drawCharacterAtUpgradeAnimScale(gt, gAnim, scalePercent, c, cWidth >> 1, cHeight, p);
        }


    }

    /**
     * Only valid in GTantra mode after initForGt; otherwise gAnim is null.
     */
    public void update() {

        gAnim.updateFrame(true);
    }

    @Override
    public int getClassCode() {
        return -1;
    }

    public void paintByImage(Canvas c, Paint p) {
        // The image is drawn at the control's origin without scaling.
        GraphicsUtil.drawBitmap(c, imgIcon.getImage(), 0, 0, 0);
    }

    @Override
    public int getPreferredHeight() {
        // Each path returns a 10-pixel placeholder until its source is set, and otherwise caches
        // the measured size for painting.
        if (!isShownByImg) {
            if (gt == null) {
                return 10;
            } else {
                cHeight = gt.getFrameHeight(frameId, true, scalePercent);
                return cHeight;
            }
        } else {
            if (imgIcon == null) {
                return 10;
            } else {
                cHeight = imgIcon.getHeight();
                return cHeight;
            }
        }
    }


    @Override
    public int getPreferredWidth() {
        if (!isShownByImg) {
            if (gt == null) {
                return 10;
            } else {
                cWidth = gt.getFrameWidth(frameId, true, scalePercent);
                return cWidth;
            }
        } else {
            if (imgIcon == null) {
                return 10;
            } else {
                cWidth = imgIcon.getWidth();
                return cWidth;
            }
        }
    }
}
