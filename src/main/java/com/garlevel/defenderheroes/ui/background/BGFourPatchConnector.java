/*
 * Draws four images as a two-by-two block anchored at the canvas origin. The right column starts
 * at the left images' widths, and the bottom row starts at the top-left image's height for both
 * columns, so the block lines up only when the sizes match. clear() nulls the images, which makes
 * painting a no-op because only the top-left image is checked.
 */
package com.garlevel.defenderheroes.ui.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.ImageLoadInfo;

public class BGFourPatchConnector {
    
    
    private ImageLoadInfo leftTopImg;
    private ImageLoadInfo rightTopImg;
    private ImageLoadInfo leftBottomImg;
    private ImageLoadInfo rightBottomImg; 

    public BGFourPatchConnector(ImageLoadInfo leftTopImg, ImageLoadInfo rightTopImg, ImageLoadInfo leftBottomImg, ImageLoadInfo rightBottomImg) {
        super();
        this.leftTopImg = leftTopImg;
        this.rightTopImg = rightTopImg;
        this.leftBottomImg = leftBottomImg;
        this.rightBottomImg = rightBottomImg;
    }
    
    /**
     * Replaces all four images the same way the constructor does, so an instance can be reused
     * after clear().
     */
    public void init(ImageLoadInfo leftTopImg, ImageLoadInfo rightTopImg, ImageLoadInfo leftBottomImg, ImageLoadInfo rightBottomImg) {
        this.leftTopImg = leftTopImg;
        this.rightTopImg = rightTopImg;
        this.leftBottomImg = leftBottomImg;
        this.rightBottomImg = rightBottomImg;
    }


    public void paintBGPatchConnector(Canvas canvas,  Paint paint) {
        if (leftTopImg != null) {
            GraphicsUtil.drawBitmap(canvas, leftTopImg.getImage(), 0, 0 , 0);
            GraphicsUtil.drawBitmap(canvas, rightTopImg.getImage(), leftTopImg.getWidth(), 0 , 0);
            
            GraphicsUtil.drawBitmap(canvas, leftBottomImg.getImage(), 0,  leftTopImg.getHeight(), 0);
            GraphicsUtil.drawBitmap(canvas, rightBottomImg.getImage(), leftBottomImg.getWidth(),  leftTopImg.getHeight(), 0);
        }
    }


    public void clear() {
        leftTopImg = null;
        rightTopImg = null;
        leftBottomImg = null;
        rightBottomImg = null;
    }
    
    

}//End of class
