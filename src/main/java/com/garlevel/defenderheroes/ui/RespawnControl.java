/*
 * Shows a countdown timer above a bar that fills in proportion to the remaining value. init picks
 * the images and font, and getPreferredHeight and getPreferredWidth cache the height and width
 * fields. update uses those cached fields to place the bar at the bottom and the text centred at
 * the top, and computes the fill width. paint draws from the state that update leaves behind, so
 * update must run after init and after the size queries.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.ImageLoadInfo;

public class RespawnControl extends CustomControl {

    private int imgX, imgY;
    private int stringX, stringY;
    private int firstNum, secNum;
    private int maxVal, maxCurrVal;
    private ImageLoadInfo barImg, barBackImg;
    private GFont font;
    private int clipAreaX;
    /**
     * Template "9:99" used to measure the timer text, so the centring and background box do not
     * shift as the digits change.
     */
    private String commonString;
    private int width, height;

    public void init() {
        barImg = Constant.RESPOWN_BAR_1_IMG;
        barBackImg = Constant.RESPOWN_BAR_2_IMG;
        font = Constant.MENU_GFONT_FIRST;
        commonString = new String("9:99");
    }

    public void paint(Canvas canvas, Paint paint) {
        GraphicsUtil.drawBitmap(canvas, barBackImg.getImage(), imgX, imgY, 0);
        canvas.save();
        canvas.clipRect(imgX, imgY, imgX + clipAreaX, imgY + barImg.getHeight());
        GraphicsUtil.drawBitmap(canvas, barImg.getImage(), imgX, imgY, 0);
        canvas.restore();

        font.setColor(0x06);
        paint.setColor(Color.BLACK);
        // Black box behind the timer: it starts half a "9" to the left and is one "9" wider than
        // the template, giving half a digit of margin on each side. The padding is split evenly
        // above and below.
        GraphicsUtil.fillRect(stringX - (font.getStringWidth("9") >> 1), stringY - (Constant.RESPAWN_TIMER_FONT_PADDING >> 1),
                font.getStringWidth(commonString) + font.getStringWidth("9"), font.getStringHeight(commonString) + Constant.RESPAWN_TIMER_FONT_PADDING, canvas, paint);
        // Seconds under 10 are zero-padded, so 1 and 5 show as "1:05".
        if (secNum >= 10) {
            font.drawString(canvas, firstNum + ":" + secNum, stringX, stringY, 0, paint);
        } else {
            font.drawString(canvas, firstNum + ":0" + secNum, stringX, stringY, 0, paint);
        }
    }

    public void update(int firstNum, int secNum, int maxVal, int maxCurrVal) {
        // Anchors the bar to the bottom of the control; height comes from getPreferredHeight.
        imgY = height - barImg.getHeight();
        imgX =0;

        font.setColor(0x06);
        // Subtraction binds tighter than >>, so this is (width - textWidth) / 2: width 120 and
        // text 40 give 40.
        stringX = width - font.getStringWidth(commonString) >> 1;
        stringY = 0;

        this.firstNum = firstNum;
        this.secNum = secNum;
        this.maxVal = maxVal;
        this.maxCurrVal = maxCurrVal;
        // The fill is proportional, for example 15 of 30 on a 100px bar gives 50px. A zero current
        // value skips the division, but maxVal must be nonzero whenever maxCurrVal is not.
        if (maxCurrVal != 0) {
            clipAreaX = (maxCurrVal * barImg.getWidth()) / this.maxVal;
        } else {
            clipAreaX = 0;
        }
    }

    @Override
    public int getClassCode() {
        return -1;
    }

    @Override
    public int getPreferredHeight() {
        if (barImg == null) {
            return 10;
        }
        height = barImg.getHeight();
        // Adds three quarters of a letter height (1/2 + 1/4) for the text above the bar, for
        // example 16px gives 12px extra. The result is cached for update.
        height = height + (font.getStringHeight("A") >> 1)+(font.getStringHeight("A") >> 2);
        return height;
    }

    @Override
    public int getPreferredWidth() {
        if (barImg == null) {
            return 10;
        }
        width = barImg.getWidth();
        return width;
    }
}
