/*
 * Lays out the ground strip as a row of image patches, all at one y: the player base image at x 0,
 * repeated tiles across the middle, and the enemy base image flush with the right edge.
 * initAllPaths must run before paintAllPath draws anything, and each call replaces the previous
 * row.
 */
package com.garlevel.defenderheroes.ui.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.util.ImageLoadInfo;

import java.util.Vector;

public class AllBgPaths {
 
    
    /**
     * Patches in left-to-right order, which is also paint order; null until initAllPaths runs.
     */
    private Vector allPathsPatchesVect;

    
    
    public AllBgPaths() {
	

    }
    
 
    
    public void initAllPaths(int pathWidth) {
	allPathsPatchesVect = new Vector();
	int totalWidth = pathWidth;
	pathWidth -= Constant.BG_PLAYER_BASE_SIDE_IMG.getWidth();
	pathWidth -=  Constant.BG_ENEMY_BASE_SIDE_IMG.getWidth();
	
	//base-of-player
	{
	    Path path = new Path();
	    path.initPath(0, Constant.BG_PORT_Y_VALUE, Constant.BG_PLAYER_BASE_SIDE_IMG);
	    allPathsPatchesVect.addElement(path);
	}
	
	// Ceiling division, so the tiles cover the whole middle: a 500-wide middle with 64-wide tiles
	// gives 7, plus 1 for the 52-pixel remainder, so 8 tiles.
	int totalPatchesForRecursion = pathWidth/Constant.BG_RECURSIVE_IMG.getWidth();
	if((pathWidth%Constant.BG_RECURSIVE_IMG.getWidth()) != 0) {
	    totalPatchesForRecursion += 1;
	}
	 
	int nextPathPatchX = Constant.BG_PLAYER_BASE_SIDE_IMG.getWidth();
	for (int i = 0; i < totalPatchesForRecursion; i++) {
	    Path path = new Path();
	    path.initPath(nextPathPatchX, Constant.BG_PORT_Y_VALUE, Constant.BG_RECURSIVE_IMG);
	    allPathsPatchesVect.addElement(path);
	    nextPathPatchX += Constant.BG_RECURSIVE_IMG.getWidth();
	}
	 
	//base-of-enemy
	{
	    Path path = new Path();
	    // Added last, so it paints over any overrun of the final tile.
	    path.initPath(totalWidth-Constant.BG_ENEMY_BASE_SIDE_IMG.getWidth(), Constant.BG_PORT_Y_VALUE, Constant.BG_ENEMY_BASE_SIDE_IMG);
	    allPathsPatchesVect.addElement(path);
	}
	 
    }
    
    public void paintAllPath(Canvas canvas, Paint paint) {
	if (allPathsPatchesVect == null || allPathsPatchesVect.isEmpty()) {
	    return;
	}
	
	for (int i = 0; i < allPathsPatchesVect.size(); i++) {
	    ((Path)allPathsPatchesVect.elementAt(i)).paintPath(canvas, paint);
	}
    }

    public void removeAll() {
        if (allPathsPatchesVect == null || allPathsPatchesVect.isEmpty()) {
            return;
        }
        // Empties the existing vector instead of dropping it, so a reference taken from the getter
        // sees the cleared list.
        allPathsPatchesVect.removeAllElements();
        
    }

    public Vector getAllPathsPatchesVect() {
        return allPathsPatchesVect;
    }

    public void setAllPathsPatchesVect(Vector allPathsPatchesVect) {
        this.allPathsPatchesVect = allPathsPatchesVect;
    }
    
}//End of class
