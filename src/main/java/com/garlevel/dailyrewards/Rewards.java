/*
 * Paints one day box of the reward popup as a custom control: the box image, an optional spinning
 * burst of triangles, and two text lines. The lines are a day label and that day's gem amount,
 * both chosen by the control id, 23 to 28. RewardUi turns the burst on through setShowEffect. Each
 * paint advances the burst's angle, so the animation moves once per repaint. The preferred size is
 * the box image's size, so layout matches the drawn bitmap.
 */
package com.garlevel.dailyrewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ProjectileMotion;
import com.garlevel.util.Util;

public class Rewards extends CustomControl {
    /**
     * Six triangles spaced 60 degrees apart (360 / 6).
     */
    int tringlesCount = 6;

    /**
     * Spin offset in degrees. paintTringLeEffect adds 10 before drawing, so the first frame uses
     * 20.
     */
    int rotatingAngle = 10;

    /**
     * Horizontal and vertical burst radii, both half the box image width.
     */
    int RADIUS1 = Constant.REWARD_BOX_IMG.getWidth() >> 1;
    int RADIUS2 = Constant.REWARD_BOX_IMG.getWidth() >> 1;
    /**
     * Angular width of each triangle in degrees, set to 30 in the constructor.
     */
    int tringleWidth;
    boolean showEffect = false;

    /**
     * Shared by all instances; each constructor overwrites it with 12 scaled by yScale.
     */
    public static int PADDING;

    public Rewards() {
        PADDING = Util.getScaleValue(12, Constant.yScale);
        tringleWidth = 30;
    }

    public boolean isShowEffect() {
        return showEffect;
    }

    public void setShowEffect(boolean showEffect) {
        this.showEffect = showEffect;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // The box is drawn first and the burst over it, so the triangles lie on the image and the
        // text is drawn on top of both.
        GraphicsUtil.drawBitmap(canvas, Constant.REWARD_BOX_IMG.getImage(), 0,
                0, 0);
        if (showEffect) {
            // The burst's center sits at half the image width across, and half the image height
            // minus half the padding plus one font height down.
            paintTringLeEffect(canvas, paint,
                    Constant.REWARD_BOX_IMG.getWidth() >> 1,
                    (Constant.REWARD_BOX_IMG.getHeight() >> 1)
                            - (PADDING >> 1)
							+ Constant.MENU_GFONT_FIRST.getFontHeight());

        }
        Constant.MENU_GFONT_FIRST.setColor(7);

        // The day label is centered horizontally, half the padding plus one font height from the
        // top.
        int dx = getWidth() >> 1;
        int dy = (PADDING >> 1)
                + Constant.MENU_GFONT_FIRST.getFontHeight();
        // Each id picks a day suffix and a REWARDS_PER_DAY index: ids 23 to 27 show 1 to 5 with
        // indices 0 to 4, and id 28 shows 5+ with index 5. Any other id draws no text.
        switch (this.getId()) {
            case 23: {
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(62)
                                        + " 1",
                                dx, dy,
                                272, paint);

                // dx is reused here as the y coordinate of the amount line: half the image height
                // plus half a font height. The line's x is half the width less
                // DAILY_REWARD_PADDING.
                dx = (Constant.REWARD_BOX_IMG.getHeight() >> 1)
                        + (Constant.MENU_GFONT_FIRST.getFontHeight() >> 1);
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(58)
                                        + LevelConstant.REWARDS_PER_DAY[0],
                                (this.getWidth() >> 1) - Constant.DAILY_REWARD_PADDING, dx,
                                272, paint);
                break;
            }
            case 24: {
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(62)
                                        + " 2",
                                dx, dy,
                                272, paint);

                dx = (Constant.REWARD_BOX_IMG.getHeight() >> 1)
                        + (Constant.MENU_GFONT_FIRST.getFontHeight() >> 1);
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(58)
                                        + LevelConstant.REWARDS_PER_DAY[1],
                                (this.getWidth() >> 1) - Constant.DAILY_REWARD_PADDING, dx,
                                272, paint);

                break;
            }
            case 25: {
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(62)
                                        + " 3",
                                dx, dy,
                                272, paint);

                dx = (Constant.REWARD_BOX_IMG.getHeight() >> 1)
                        + (Constant.MENU_GFONT_FIRST.getFontHeight() >> 1);
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(58)
                                        + LevelConstant.REWARDS_PER_DAY[2],
                                (this.getWidth() >> 1) - Constant.DAILY_REWARD_PADDING, dx,
                                272, paint);
                break;
            }
            case 26: {
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(62)
                                        + " 4",
                                dx, dy,
                                272, paint);

                dx = (Constant.REWARD_BOX_IMG.getHeight() >> 1)
                        + (Constant.MENU_GFONT_FIRST.getFontHeight() >> 1);
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(58)
                                        + LevelConstant.REWARDS_PER_DAY[3],
                                (this.getWidth() >> 1) - Constant.DAILY_REWARD_PADDING, dx,
                                272, paint);
                break;
            }
            case 27: {
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(62)
                                        + " 5",
                                dx, dy,
                                272, paint);

                dx = (Constant.REWARD_BOX_IMG.getHeight() >> 1)
                        + (Constant.MENU_GFONT_FIRST.getFontHeight() >> 1);
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(58)
                                        + LevelConstant.REWARDS_PER_DAY[4],
                                (this.getWidth() >> 1) - Constant.DAILY_REWARD_PADDING, dx,
                                272, paint);
                break;
            }
            case 28: {
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST.drawString(
                        canvas,
                        LocalizationManager
                                .getStringFromTextVector(62) + " 5+",
                        dx, dy,
                        272, paint);

                dx = (Constant.REWARD_BOX_IMG.getHeight() >> 1)
                        + (Constant.MENU_GFONT_FIRST.getFontHeight() >> 1);
                Constant.MENU_GFONT_FIRST.setColor(7);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                LocalizationManager
                                        .getStringFromTextVector(58)
                                        + LevelConstant.REWARDS_PER_DAY[5],
                                (this.getWidth() >> 1) - Constant.DAILY_REWARD_PADDING, dx,
                                272, paint);
                break;
            }
        }
    }

    /**
     * After 350 the next step reaches 360 and resets to 0, so drawn offsets run from 0 to 350.
     * Triangle i starts at rotatingAngle + 60*(i+1) and spans 30 degrees. With offset 20 the six
     * start angles are 80, 140, 200, 260, 320 and 380, so an angle can pass 360 and goes to
     * ProjectileMotion unchanged.
     */
    public void paintTringLeEffect(Canvas canvas, Paint paint, int cx, int cy) {
        rotatingAngle += 10;
        if (rotatingAngle >= 360) {
            rotatingAngle = 0;
        }

        int x1, x2, y1, y2;
        for (int i = 0; i < tringlesCount; i++) {
            int angle = rotatingAngle + ((360 / tringlesCount) * (i + 1));
            // Shifting right by 14 divides by 16384, which treats the sine and cosine results as
            // fixed-point values. For example, radius 40 times a cosine of 8192 gives a point 20
            // pixels from the center.
            x1 = cx + ((RADIUS1 * ProjectileMotion.cos(angle)) >> 14);
            y1 = cy + ((RADIUS2 * ProjectileMotion.sin(angle)) >> 14);

            x2 = cx + ((RADIUS1 * ProjectileMotion.cos(angle + tringleWidth)) >> 14);
            y2 = cy + ((RADIUS2 * ProjectileMotion.sin(angle + tringleWidth)) >> 14);
            paint.setColor(-1427187081);
            // Every triangle shares the burst center as one corner and uses the two rim points as
            // the others.
            GraphicsUtil.fillTriangle(canvas, paint, cx, cy, x1, y1, x2, y2);

        }
    }

    /**
     * The returned height is the box image height, so the layout reserves room for the drawn
     * bitmap.
     */
    @Override
    public int getPreferredHeight() {
        int height = Constant.MENU_GFONT_FIRST.getFontHeight()
                + Constant.MENU_GFONT_FIRST.getFontHeight();
        return Constant.REWARD_BOX_IMG.getHeight();
    }

    /**
     * The returned width is the box image width, matching the bitmap drawn at the control's
     * origin.
     */
    @Override
    public int getPreferredWidth() {

        int width = Constant.MENU_GFONT_FIRST.getStringWidth(LocalizationManager
                .getStringFromTextVector(62) + " 5+");
        return Constant.REWARD_BOX_IMG.getWidth();
    }

    @Override
    public int getClassCode() {
        return -1;
    }

}
