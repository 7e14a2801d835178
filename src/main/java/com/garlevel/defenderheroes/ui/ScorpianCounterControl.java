/*
 * Draws one animated character frame from a GTantra sheet as a layout control. initForGt stores
 * the sheet and frame and creates the animation. update moves the animation forward, and paint
 * draws it at the size found by the preferred-size methods.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;

public class ScorpianCounterControl extends CustomControl {
    private GTantra gt;
    private GAnim gAnim;
    private int frameId;

    /**
     * cWidth and cHeight are only set by getPreferredWidth and getPreferredHeight, and paintByGt
     * draws with them.
     */
    private int cWidth, cHeight, scalePercent;

    public void initForGt(GTantra gt, int frId) {
        this.gt = gt;
        this.frameId = frId;
        scalePercent = 100;
        gAnim = new GAnim(this.gt, this.frameId);
    }

    public void paint(Canvas c, Paint p) {


        paintByGt(c, p);

    }

    public void paintByGt(Canvas c, Paint p) {


        if (gt != null) {
            // Draws at the horizontal centre and the bottom edge of the control. For example, a
            // frame 40 wide and 60 high is drawn at x=20, y=60.
            DrawingFactory.drawCharacterAtUpgradeAnimScale(gt, gAnim, scalePercent, c, cWidth >> 1, cHeight, p);
        }


    }

    /**
     * Calling this before initForGt fails, because gAnim is still null.
     */
    public void update() {

        gAnim.updateFrame(true);
    }

    @Override
    public int getClassCode() {
        return -1;
    }

    @Override
    public int getPreferredHeight() {

        // Until a sheet is set, the control asks for a 10-pixel placeholder size.
        if (gt == null) {
            return 10;
        } else {
            cHeight = gt.getFrameHeight(frameId, true, scalePercent);
            return cHeight;
        }
    }

    @Override
    public int getPreferredWidth() {
        if (gt == null) {
            return 10;
        } else {
            cWidth = gt.getFrameWidth(frameId, true, scalePercent);
            return cWidth;
        }

    }
}
