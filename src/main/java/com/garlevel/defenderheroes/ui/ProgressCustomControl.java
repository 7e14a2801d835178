/*
 * Draws an upgrade row made of an icon, a segmented progress bar and one or two "label : value
 * +bonus" text lines. init must run first: it stores the icon, the segment count and the value
 * array, and precomputes every coordinate that the paint methods and size queries read. paint then
 * draws the background images, fills the bar up to the current segment and prints the text layout
 * chosen by the progress type. Constant.MENU_GFONT_FIRST is shared static state, so each method
 * sets its color again before measuring or drawing.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.Resources;

public class ProgressCustomControl extends CustomControl {
    public static final int BASIC_HELTH_DAMAGE = 0;
    public static final int HERO_POWER_DAMAGE_TIME = 1;
    public static final int HERO_POWER_DAMAGE_ONLY = 2;
    public static final int HERO_POWER_TIME_ONLY = 3;

    private int progressBarType = -1;
    private ImageLoadInfo imageIcon, imageGreen;
    /**
     * factorWidth is the pixel width of one upgrade segment, and totalWidth is the full green bar
     * width.
     */
    private int backBarX, backBarY, totUpgrd, currWidth, factorWidth;;
    private int backBarGreenX,grayBarY,backBarEndX,backBarEndY;
    private int grayBarHeight;
    private int y1, y2;
    /**
     * For the text: [0] and [3] are text-vector ids of the two labels, [1] and [4] are their
     * values, and [2] and [5] are their bonuses.
     */
    private int[] arrayVal;
    private int totalimg,imgIconX,imgIconY,totalWidth;

    /**
     * count + 1 is the divisor for the segment width, so count must not be -1. With a 100px green
     * bar and count 4 there are 5 segments of 20px each. Integer division drops the remainder, so
     * 3 segments give 33px each and cover only 99px.
     */
    public void init(int count, int countTot, ImageLoadInfo imageIcon, int progressType, int[] arrayVal) {
        totUpgrd = count + 1;
        this.imageIcon = imageIcon;
        imageGreen = Constant.BAR_ICON_IMG;
        currWidth = imageGreen.getWidth() / totUpgrd;
        factorWidth = currWidth;
        totalimg = countTot;
        totalWidth = imageGreen.getWidth();
        this.arrayVal = arrayVal;
        Constant.MENU_GFONT_FIRST.setColor(0x18);
        y1 = (Constant.MENU_GFONT_FIRST.getStringHeight("5"));
        // y2 puts the second text line one and a half digit heights down.
        y2 = (Constant.MENU_GFONT_FIRST.getStringHeight("5"))
                + (Constant.MENU_GFONT_FIRST.getStringHeight("5") >> 1);
        this.progressBarType = progressType;
        imgIconX = 0;
        // The icon and the bars start one digit height down, leaving a row above them for the
        // first text line.
        imgIconY = (Constant.MENU_GFONT_FIRST.getStringHeight("5"));
        backBarX = this.imageIcon.getWidth();
        // Centres the back bar vertically on the icon, for example a 40px icon and a 20px bar give
        // an offset of 10.
        backBarY = imgIconY
                + ((this.imageIcon.getHeight() - Constant.BAR_LARGE_ICON_IMG.getHeight()) >> 1);
        backBarEndX = backBarX + Constant.BAR_LARGE_ICON_IMG.getWidth();
        backBarEndY = backBarY;
        grayBarY = imgIconY + ((this.imageIcon.getHeight() - imageGreen.getHeight()) >> 1);
        grayBarHeight = imageGreen.getHeight();
        // Centres the green bar horizontally inside the back bar, for example a 120px back and a
        // 100px green bar give +10.
        backBarGreenX = backBarX
                + ((Constant.BAR_LARGE_ICON_IMG.getWidth() - imageGreen.getWidth()) >> 1);
    }

    /**
     * Draws the static layer: icon, back bar, end cap and the full green bar in a grey tint, which
     * shows as the unfilled track.
     */
    private void PaintBase(Canvas canvas,Paint paint){
        Constant.MENU_GFONT_FIRST.setColor(0x18);
        GraphicsUtil.drawBitmap(canvas, imageIcon.getImage(), imgIconX, imgIconY, 0);
        GraphicsUtil.drawBitmap(canvas, Constant.BAR_LARGE_ICON_IMG.getImage(), backBarX, backBarY,
                                0);
        GraphicsUtil.drawBitmap(canvas, Constant.BAR_LARGE_ICON_END_IMG.getImage(), backBarEndX, backBarEndY,
                0);
        GraphicsUtil.drawBitmap(canvas, imageGreen.getImage(), backBarGreenX, grayBarY, 0,
                PaintUtil.getInstance().getPaintGreyTint());
    }
    /**
     * Fills the green bar in proportion to health by clipping, for example currHealth 50 of 200 on
     * a 100px bar shows 25px. maxHealth must not be 0.
     */
    void paintLifeBar(Canvas canvas, int x, int y, long maxHealth, int currHealth, Paint paint) {
        canvas.save();
        canvas.clipRect(x, y, x + (int)((currHealth * imageGreen.getWidth())/maxHealth), y + imageGreen.getHeight());
        GraphicsUtil.drawBitmap(canvas, imageGreen.getImage(), x, y, 0, paint);
        canvas.restore();
    }
    /**
     * Paints the first totalimg segments in dark-green tint, then the next single segment
     * untinted. With 20px segments and countTot 2, dark green covers 0–40px and the plain segment
     * covers 40–60px. Both passes draw the whole image and rely on the clip, so save and restore
     * must stay paired.
     */
    private void paintBar(Canvas canvas, Paint paint){
        int widthEmptySpace = factorWidth * totalimg;
        canvas.save();
        canvas.clipRect(backBarGreenX, grayBarY, backBarGreenX + widthEmptySpace,
                grayBarHeight + grayBarY);
        GraphicsUtil.drawBitmap(canvas, imageGreen.getImage(), backBarGreenX, grayBarY, 0,
                PaintUtil.getInstance().getPaintDarkGreenTint());
        canvas.restore();

        canvas.save();
        canvas.clipRect(backBarGreenX + widthEmptySpace, grayBarY, backBarGreenX + widthEmptySpace
                + factorWidth, grayBarHeight + grayBarY);
        GraphicsUtil.drawBitmap(canvas, imageGreen.getImage(), backBarGreenX, grayBarY, 0);
        canvas.restore();
    }

    /**
     * Returns 1 when the first string is at least as wide as the second (ties included), otherwise
     * 2.
     */
    private int getMaxWidth(String string, String string2) {
        Constant.MENU_GFONT_FIRST.setColor(0x18);
        if (Constant.MENU_GFONT_FIRST.getStringWidth(string) >= Constant.MENU_GFONT_FIRST
                .getStringWidth(string2)) {
            return 1;

        }

        return 2;
    }

    /**
     * Each line is the label and value in one color, followed by "+bonus" in another color placed
     * right after the label's measured width. The bonus is shifted down by half the height
     * difference: a 20px label and a 14px bonus give diffY 3.
     */
    private void paintText(Canvas canvas, Paint paint){
        String string;
        String string2;

        int diffY;
        switch (progressBarType) {
            case BASIC_HELTH_DAMAGE:
                Constant.MENU_GFONT_FIRST.setColor(0x18);
                Constant.MENU_GFONT_FIRST.drawString(canvas, "  "
                                             + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[0])
                                             + " :   " + arrayVal[1], imageIcon.getWidth(), y1, 0, paint);
                diffY = (Constant.MENU_GFONT_FIRST.getStringHeight("  "
                        + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[0]) + " :   "
                        + arrayVal[1]) - Constant.MENU_GFONT_FIRST
                        .getStringHeight("  +" + arrayVal[2])) >> 1;
                Constant.MENU_GFONT_FIRST.setColor(0x19);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                "  +" + arrayVal[2],
                                imageIcon.getWidth()
                                        + Constant.MENU_GFONT_FIRST.getStringWidth("  "
                                                + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[0])
                                                + " :   " + arrayVal[1]), y1 + diffY, 0, paint);
                break;
            // Two rows. The first row is drawn at y 0 rather than y1, and the second row is drawn
            // at y2.
            case HERO_POWER_DAMAGE_TIME:
                string = new String("  "
                        + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[0]));
                string2 = new String("  "
                        + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[3]));
                String stringFinal = string;
                String stringFinal2 = string2;
                getMaxWidth(string, string2);

                int stringYAxis;
                int stringYAxis2;
                int stringYAxis3;
                Constant.MENU_GFONT_FIRST.setColor(0x18);
                Constant.MENU_GFONT_FIRST.drawString(canvas, stringFinal + " :   " + arrayVal[1],
                                                     imageIcon.getWidth(), 0, 0, paint);
                stringYAxis = (Constant.MENU_GFONT_FIRST.getStringHeight(stringFinal + " :   "
                        + arrayVal[1]) - Constant.MENU_GFONT_FIRST.getStringHeight("  +"
                        + arrayVal[2])) >> 1;
                Constant.MENU_GFONT_FIRST.setColor(0x19);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                "  +" + arrayVal[2],
                                imageIcon.getWidth()
                                        + Constant.MENU_GFONT_FIRST.getStringWidth(stringFinal + " :   "
                                                + arrayVal[1]), stringYAxis, 0, paint);

                stringYAxis2 = y2;
                // low-res build with language index 2 needs an extra 3px offset
                if (Resources.getResDirectory() == "lres"
                        && LocalizationManager.getInstance().getLanguageSelected() == 2) {
                    stringYAxis2 += 3;
                }
                Constant.MENU_GFONT_FIRST.setColor(0x18);
                Constant.MENU_GFONT_FIRST.drawString(canvas, stringFinal2 + " :   " + arrayVal[4],
                                                     imageIcon.getWidth(), stringYAxis2, 0, paint);

                stringYAxis3 = y2
                        + ((Constant.MENU_GFONT_FIRST.getStringHeight(stringFinal2 + " :   "
                                + arrayVal[4]) - Constant.MENU_GFONT_FIRST.getStringHeight("  +"
                                + arrayVal[5])) >> 1);
                if (Resources.getResDirectory() == "lres"
                        && LocalizationManager.getInstance().getLanguageSelected() == 2) {
                    stringYAxis3 += 3;
                }

                Constant.MENU_GFONT_FIRST.setColor(0x19);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                "  +" + arrayVal[5],
                                imageIcon.getWidth()
                                        + Constant.MENU_GFONT_FIRST.getStringWidth(stringFinal2
                                                + " :   " + arrayVal[4]), stringYAxis3, 0, paint);

                break;

            case HERO_POWER_DAMAGE_ONLY:
                Constant.MENU_GFONT_FIRST.setColor(0x18);
                Constant.MENU_GFONT_FIRST.drawString(canvas, "  "
                                             + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[0])
                                             + " :   " + arrayVal[1], imageIcon.getWidth(), y1, 0, paint);
                diffY = (Constant.MENU_GFONT_FIRST.getStringHeight("  "
                        + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[0]) + " :   "
                        + arrayVal[1]) - Constant.MENU_GFONT_FIRST
                        .getStringHeight("  +" + arrayVal[2])) >> 1;
                Constant.MENU_GFONT_FIRST.setColor(0x19);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                "  +" + arrayVal[2],
                                imageIcon.getWidth()
                                        + Constant.MENU_GFONT_FIRST.getStringWidth("  "
                                                + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[0])
                                                + " :   " + arrayVal[1]), y1 + diffY, 0, paint);
                break;
            // Uses the second label [3] with the first value [1] and the second bonus [5].
            case HERO_POWER_TIME_ONLY:
                Constant.MENU_GFONT_FIRST.setColor(0x18);
                Constant.MENU_GFONT_FIRST.drawString(canvas, "  "
                                             + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[3])
                                             + " :   " + arrayVal[1], imageIcon.getWidth(), y1, 0, paint);
                diffY = (Constant.MENU_GFONT_FIRST.getStringHeight("  "
                        + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[3]) + " :   "
                        + arrayVal[1]) - Constant.MENU_GFONT_FIRST
                        .getStringHeight("  +" + arrayVal[5])) >> 1;
                Constant.MENU_GFONT_FIRST.setColor(0x19);
                Constant.MENU_GFONT_FIRST
                        .drawString(
                                canvas,
                                "  +" + arrayVal[5],
                                imageIcon.getWidth()
                                        + Constant.MENU_GFONT_FIRST.getStringWidth("  "
                                                + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(arrayVal[3])
                                                + " :   " + arrayVal[1]), y1 + diffY, 0, paint);
                break;
        }
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // imageGreen is null until init runs, so nothing is painted before then.
        if(imageGreen==null){
            return;
        }
        // Order matters: the bar must cover the grey track, and the text is drawn last so it stays
        // on top.
        PaintBase(canvas,paint);
        paintBar(canvas, paint);
        paintText(canvas, paint);
    }

    @Override
    public int getClassCode() {
        return -1;
    }

    @Override
    public int getPreferredHeight() {
        // 10 is a placeholder size until init supplies the icon.
        if (imageIcon == null) {
            return 10;
        }else{
            Constant.MENU_GFONT_FIRST.setColor(0x18);
            // The icon height plus the digit-height row reserved above it for text, matching
            // imgIconY.
            return imageIcon.getHeight() + (Constant.MENU_GFONT_FIRST.getStringHeight("5"));
        }

    }

    @Override
    public int getPreferredWidth() {
        if (imageIcon == null) {
            return 10;
        } else {
            Constant.MENU_GFONT_FIRST.setColor(0x18);
            // The icon width, the back bar width and the end-cap width, which together equal
            // backBarEndX plus the width of the end cap.
            return imageIcon.getWidth() + Constant.BAR_LARGE_ICON_IMG.getWidth()
                    + Constant.BAR_LARGE_ICON_END_IMG.getWidth();
        }
    }

}
