/*
 * Draws the danger effect near an attacked base while Constant.IS_ATTACKING_BASE holds. init
 * creates the effect from the win effects group and must run first; any creation error is
 * swallowed.
 */
package com.garlevel.defenderheroes.ui.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;

public class BaseAttackHand {
    
    private int startX;
    
    
    private Effect dangerEffect;
    public int handShowCounter = 0 ;
    
    public void init() {
        try {
            dangerEffect = Constant.WIN_EFFECTS_GROUP.createEffect(Constant.DANGER_EFFECT_ID);
            dangerEffect.reset();
            
        } catch (Exception e) {
        }
    }
    
    
    public void paintHand(Canvas gr, Paint paint, int x, boolean isPlayerBaseAttacked) {
        if (!Constant.IS_ATTACKING_BASE) {
            return;
        }
        
        
        // When the player base is attacked, the effect uses the caller's x; otherwise it sits at
        // the left edge.
        if (isPlayerBaseAttacked) {
            startX = x;
        } else {
            startX = 0;
        }

        // x is shifted by half the image width, and y is the vertical middle of the screen.
        DrawingFactory.drawDangerEffect(dangerEffect, gr, (startX + (Constant.DANGER_IMG.getWidth() >> 1)),
                Constant.SCREEN_HEIGHT >> 1, Constant.DANGER_IMG.getWidth(), Constant.DANGER_IMG.getHeight(), false, false, 100, paint);
        dangerEffect.updateEffect(true);
     
    }

}//End of Class
