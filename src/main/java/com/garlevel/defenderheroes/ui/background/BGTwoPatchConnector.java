/*
 * Holds a top-left and a top-right image, both set by the constructor in private fields with no
 * accessor.
 */
package com.garlevel.defenderheroes.ui.background;

import com.garlevel.util.ImageLoadInfo;

public class BGTwoPatchConnector {
    
    
    private ImageLoadInfo leftTopImg;
    private ImageLoadInfo rightTopImg;
    

    public BGTwoPatchConnector(ImageLoadInfo leftTopImg, ImageLoadInfo rightTopImg) {
        super();
        this.leftTopImg = leftTopImg;
        this.rightTopImg = rightTopImg;
       
    }
    
   
}//End of class
