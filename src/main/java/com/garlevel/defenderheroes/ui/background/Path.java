/*
 * Holds one ground patch's position and image and draws it through DrawingFactory at the image's
 * own size.
 */
package com.garlevel.defenderheroes.ui.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.util.ImageLoadInfo;

public class Path {

    private int pathX;

    private int pathY;
    
    private ImageLoadInfo image;
 
    /**
     * Must be called before paintPath, since the image stays null until it is set here.
     */
    public void initPath(int pathX, int pathY, ImageLoadInfo image) {
        this.pathX = pathX;
        this.pathY = pathY;
        
        this.image = image;
        
    }

    
    public void paintPath(Canvas gr, Paint paint) {
        DrawingFactory.drawBgPart(gr, image.getImage(), pathX, pathY, image.getWidth(), image.getHeight(), paint);
    }

   
    
}
