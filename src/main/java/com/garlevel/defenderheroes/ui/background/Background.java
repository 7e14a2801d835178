/*
 * Sets up and draws the level background: it sizes the ground strip from the current level and
 * hands that width to AllBgPaths. initBg must run before paintBg shows anything. It also records
 * half the width as the enemy path width and resets the danger and alpha counters.
 */
package com.garlevel.defenderheroes.ui.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;

import java.util.Vector;

public class Background {
    
    private AllBgPaths allBgPaths;
   

    
    private int dangerShowCount;
    private int dangerShowFps;
    private int dangerShowMaxCount;
    private int enemyPathWidth;

    private int totalPathWidth;
    
  
    private boolean isIncrease;
    private int alph;
    private int alphIncrease;
    private int alphMin ;
    private int alphMax ;


    public Background() {
        super();
        allBgPaths = new AllBgPaths();
   
    }

    
    public void initBg(Vector enemyPatInfoVect) {
	int totalWidthAsPerBg = getTotalWidthAsPerBg();
        
        totalPathWidth = totalWidthAsPerBg;
        // Halving by shift rounds down: 1281 gives 640.
        enemyPathWidth = (int)(totalPathWidth >> 1);
        allBgPaths.initAllPaths(totalWidthAsPerBg);
        
        dangerShowMaxCount = 3;
        dangerShowFps = 2;
        dangerShowCount = 0;
        
    
        // Alpha starts at 150 within a 100 to 230 range, stepping by 25, with the direction set to
        // increasing.
        isIncrease =  true;
        alph =  150;
        alphIncrease = 25;
        alphMin = 100;
        alphMax = 230;
       
    }
    
 public int getTotalWidthAsPerBg() {
        /* LevelConstant - PATH_WIDTH_PER_LEVEL[] - Each level bg width info*/
        int totalUnderGroundsInBgCount = 0;
        // The level count is zero based here, so levels 1 to 5 take the first width entry and
        // every later level takes the second.
        int currLevNo = Constant.CURRENT_LEVEL_COUNT + 1;
        if (currLevNo <= 5) {
            totalUnderGroundsInBgCount = LevelConstant.PATH_WIDTH_PER_LEVEL[0];
        } else {
            totalUnderGroundsInBgCount = LevelConstant.PATH_WIDTH_PER_LEVEL[1];
        }
        
        // Width is tile width times tile count, so 20 tiles of 64 pixels give 1280.
        int totalWidth =  Constant.BG_RECURSIVE_IMG.getWidth()*totalUnderGroundsInBgCount ;
        return totalWidth;
    }


    public void update() {
        
    }

    public void paintBg(Canvas canvas, Paint paint) {
        allBgPaths.paintAllPath(canvas, paint);
    }
    
    
    public void paintNotification(Canvas gr, Paint paint) {
    }
    
    public void remove() {
    }
 
    public int getTotalPathWidth() {
        return totalPathWidth;
    }

    
    public int getEnemyPathWidth() {	
        return enemyPathWidth;
    }

    public void setEnemyPathWidth(int enemyPathWidth) {
        this.enemyPathWidth = enemyPathWidth;
    }
    
    
    


}//End of class
