/*
 * Shows a marker at the right screen edge that chooses which walking lane allies spawn in. The
 * LaneListener must be set before init, which places the marker on the listener's starting lane.
 * Dragging moves the marker freely. On release the listener maps the marker's column and the
 * release y to a lane, and the marker snaps to that lane's centre and records its index.
 */
package com.garlevel.defenderheroes.ui.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;

public class LanePickerForAlliesGeneration {

    private LaneListener laneListn;
    
    private int laneIndex;
    private int pickerImgX;
    private int pickerImgY;
    private boolean isLinePickerPressed;

    
    public void init() {
        // Flush with the right edge, because the image width is subtracted from the screen width.
        pickerImgX = Constant.SCREEN_WIDTH - Constant.DANGER_IMG.getWidth();
        
        // At game start the picker is placed on the lane the listener gives for ally generation
        WalkingLane lane = laneListn.getLaneOfAlliceGenerationAtStart();
        getYByLane(lane);
        setLaneIndexToUseByAllies(lane);
        
        isLinePickerPressed = false;
        
    }
    
    
    
    /*
     * Centers the picker image vertically within the given lane.
     */
    public void getYByLane(WalkingLane lane) {
        int startY = lane.getWalkingLaneStartY();
        int noUsefull = lane.getWalkingLaneEndY() - startY ;
        // Example: a lane from y 200 to 300 has its middle at 250; with a 40-pixel image, the top
        // goes to 230.
        pickerImgY = startY + (noUsefull >> 1) - (Constant.DANGER_IMG.getHeight() >> 1) ;
    }

    
    public void paint(Paint pt, Canvas gr) {
        GraphicsUtil.drawBitmap(gr, Constant.DANGER_IMG.getImage(), pickerImgX, pickerImgY, 0);
    }
    
    
    public boolean handlePointerPress(int x, int y) {
        return false;
    }
    
    
    public boolean handlePointerDragg(int x, int y) {
        // Sets the image top straight to the touch y without centring; the lane is resolved only
        // on release.
        pickerImgY = y;
        return false;
    }
        
    
    public void setLaneIndexToUseByAllies(WalkingLane lane) {
        laneIndex = lane.getLaneIndex(); 
    }
    
    
    public boolean isLanePickerPressed(int x, int y) {
        // A miss leaves the pressed flag as it was; only release or the setter clears it.
        if (Util.isInRect(pickerImgX, pickerImgY, Constant.DANGER_IMG.getWidth(), Constant.DANGER_IMG.getHeight(), x, y)) {
            isLinePickerPressed = true;
            return true;
        } else {
            return false;
        }
    }
    
    
    public boolean handlePointerRelease(int x, int y) {
        isLinePickerPressed = false;        
        // Uses the picker's own x instead of the touch x, so the lookup follows the marker's
        // column.
        WalkingLane lane = laneListn.getLaneWhenXYChanges(pickerImgX, y);
                
        getYByLane(lane);
        setLaneIndexToUseByAllies(lane);
        
        return false;
    }


    public LaneListener getLaneListn() {
        return laneListn;
    }

    public void setLaneListn(LaneListener laneListn) {
        this.laneListn = laneListn;
    }



    public int getLaneIndex() {
        return laneIndex;
    }



    public void setLaneIndex(int laneIndex) {
        this.laneIndex = laneIndex;
    }



    public boolean isLinePickerPressed() {
        return isLinePickerPressed;
    }



    public void setLinePickerPressed(boolean isLinePickerPressed) {
        this.isLinePickerPressed = isLinePickerPressed;
    }

}// EOC
