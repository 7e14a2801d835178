/*
 * Shows an icon with two lines of text to its right: the given item string above the shared
 * localized text 18. Until its effect finishes, only the effect is painted, centred on the
 * control. setImg must come before init, because init compares the text height with the image
 * height. reset creates and restarts the effect, which paint and isEffectOver read. The preferred
 * size is the icon width plus padding plus the text width, and the taller of the text block and
 * the image.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

public class UnlockedOnLevelControl extends CustomControl {

    private ImageLoadInfo img;

    private int strWidth;
    private int strHeight;
    private int betDist;
    private int padding = Constant.WIN_PADDING;
    private String str = null;
    /**
     * Read from the localization tables when the control is constructed.
     */
    private String strCommon = LocalizationManager.getStringFromTextVector(18);
    private boolean isShown = false;
    private Effect otherEffect;

    public void init(String str) {
        betDist = 5;
        this.str = str;
        // Width is the longer of the two lines plus three spaces of trailing room.
        if (Constant.MENU_GFONT_FIRST.getStringWidth(this.str) > Constant.MENU_GFONT_FIRST
                .getStringWidth(strCommon)) {
            strWidth = Constant.MENU_GFONT_FIRST.getStringWidth(this.str + (String) "   ");
        } else {
            strWidth = Constant.MENU_GFONT_FIRST.getStringWidth(strCommon + (String) "   ");
        }

        // Both lines are stacked with betDist between them, and the image height is used if it is
        // larger: lines of 20 and 20 give 45, which becomes 64 for a 64 px image.
        strHeight = Constant.MENU_GFONT_FIRST.getStringHeight(this.str) + betDist
                + Constant.MENU_GFONT_FIRST.getStringHeight(strCommon);
        if(strHeight > img.getHeight()) {
            strHeight = strHeight;
        }else {
            strHeight = img.getHeight();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garlevel.miniframework.Control#paint(android.graphics.Canvas, android.graphics.Paint)
     */
    public void paint(Canvas g, Paint paint) {
        if (img != null && isShown) {
            // While the effect is running, it is drawn at the horizontal middle of the preferred
            // width and half the image height.
            if(otherEffect.getTimeFrameId() >= otherEffect.getMaximamTimeFrame()) {
                GraphicsUtil.drawBitmap(g, img.getImage(), 0L, 0, 0);
                Constant.MENU_GFONT_FIRST.setColor(6);
                // Text starts padding pixels to the right of the image; the shared line sits one
                // line height plus betDist below the first.
                Constant.MENU_GFONT_FIRST.drawString(g, str, img.getWidth() + padding, 0, 0, paint);
                Constant.MENU_GFONT_FIRST.drawString(g, strCommon, img.getWidth() + padding, Constant.MENU_GFONT_FIRST.getStringHeight(str)
                        + betDist, 0, paint);
            } else {
                otherEffect.paint(g, (img.getWidth() + padding + strWidth) >> 1 ,( img.getHeight() ) >> 1 ,false ,true ,paint);
            }
        }
    }

    @Override
    public int getPreferredHeight() {
        if (img == null)
            return 10;
        return strHeight;
    }

    /**
     * Each call creates a fresh effect, restarting it; a failure to create it is printed and the
     * shown flag stays set.
     */
    public void reset(boolean isShown) {
        try {
            this.isShown = isShown;
            otherEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.WIN_OTHER_EFFECT_ID);
            otherEffect.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPreferredWidth() {
        if (img == null)
            return 10;
        return img.getWidth() + padding + strWidth;
    }

    public boolean isEffectOver() {
        return otherEffect.getTimeFrameId() >= otherEffect.getMaximamTimeFrame();
    }

    public ImageLoadInfo getImg() {
        return img;
    }

    public void setImg(ImageLoadInfo img) {
        this.img = img;
    }

    public boolean isIsShown() {
        return isShown;
    }

    public void setIsShown(boolean isShown) {
        this.isShown = isShown;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getStrCommon() {
        return strCommon;
    }

    public void setStrCommon(String strCommon) {
        this.strCommon = strCommon;
    }
    @Override
    public int getClassCode() {
        return -1;
    }

}
