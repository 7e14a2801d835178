/*
 * Draws seven copies of the same GTantra animation at scattered spots inside a square control.
 * initForGt creates the animations and picks a position for each one. updateIt advances all of
 * them together, and paint draws each one at its stored position. The square's side comes from
 * scaling 60 by Constant.yScale.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.Util;

public class ScorpianHelpControl extends CustomControl {
    private GTantra gt;
    private GAnim[] gAnim;
    private int frameId;
    /**
     * Position of each animation copy, with one entry per gAnim element.
     */
    private int[] xVal, yVal;
    private int cWidth, cHeight, scalePercent;

    public void initForGt(GTantra gt, int frId) {
        this.gt = gt;
        this.frameId = frId;
        gAnim = new GAnim[7];

        xVal = new int[7];
        yVal = new int[7];

        for (int i = 0; i < gAnim.length; i++) {
            gAnim[i] = new GAnim(this.gt, frId);
        }

        // Each position is taken by Util.getRandomNumber from the frame-0 size and the cWidth or
        // cHeight held at this moment. Those values are set only by the preferred-size methods, so
        // the positions depend on whether layout has already run.
        for (int i = 0; i < gAnim.length; i++) {
            xVal[i] = Util.getRandomNumber(this.gt.getFrameWidth(0), cWidth);
            yVal[i] = Util.getRandomNumber(this.gt.getFrameHeight(0), cHeight);

        }
        scalePercent = 100;
    }

    public void paint(Canvas c, Paint p) {

        // Without a sheet nothing is drawn. updateIt has no such check and needs initForGt to have
        // run.
        if(gt != null)
        for (int i = 0; i < gAnim.length; i++) {

            DrawingFactory.drawCharacterAtUpgradeAnimScale(gt, gAnim[i], scalePercent, c, xVal[i], yVal[i], p);

        }

    }

    public void updateIt() {

        for (int i = 0; i < gAnim.length; i++) {
            gAnim[i].updateFrame(true);
        }
    }

    @Override
    public int getClassCode() {
        return -1;
    }

    @Override
    public int getPreferredHeight() {

        // Both sides use the y scale, so the control stays square. For example, with yScale giving
        // 1.5 times, the side is 90.
        cHeight = Util.getScaleValue(60, Constant.yScale);
        return cHeight;

    }

    @Override
    public int getPreferredWidth() {
        cWidth = Util.getScaleValue(60, Constant.yScale);
        return cWidth;

    }
}
