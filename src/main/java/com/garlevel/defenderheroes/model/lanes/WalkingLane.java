/*
 * One walking lane with a full band [laneStartY, laneEndY) for hit tests and an inner walking
 * band, inset by the no-man padding on each side, used for the highlight and the walking-area
 * checks. The highlight is drawn only when isDraggedOnLane and isShownByBlink are both true.
 * setDraggedOnLane(true) sets both, and setNoDragged always hides the blink flag.
 */
package com.garlevel.defenderheroes.model.lanes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;

public class WalkingLane {
	
	private int laneStartY;
	private int laneEndY;
	private int laneHeight;
	private int laneIndex;
	
	/**
	 * Example: lane [300,400) with padding 10 gives [310,390], meeting the edges of the no-man
	 * lanes' painted bands.
	 */
	private int walkingLaneStartY;
	private int walkingLaneEndY;
	
	private boolean isDraggedOnLane;
	
	/**
	 * initLane sets the limits to 4 and 10 and zeroes the counters; setDraggedOnLane(true) zeroes
	 * them again.
	 */
	private int blinkCounterMax;
	private int blinkFpsMax;
	private int blinkCounter;
	private int blinkFpsCnt;
	private boolean isShownByBlink;
	
	public void initLane(int laneStartY, int laneEndY, int laneHeight, int laneIndex){
		
		this.laneIndex = laneIndex;
		this.laneStartY = laneStartY;
		this.laneEndY = laneEndY;
		this.walkingLaneStartY = laneStartY + Constant.NO_MAN_LANE_PADDING;
		this.walkingLaneEndY = laneEndY - Constant.NO_MAN_LANE_PADDING;
		this.laneHeight = laneHeight;
		
		isDraggedOnLane = false;
		
		blinkCounterMax = 4;
		blinkFpsMax = 10;
		blinkCounter = 0;
		blinkFpsCnt = 0;
		isShownByBlink = false;
		
		
	}

	 

	
	public void paint(Canvas c, Paint paint, int gameWidth, int startX) {
		
		if(isDraggedOnLane){
			
			if(isShownByBlink){
				paint.setColor(0xff00CC00);
				
				
				// Height is the inner band, lane height minus twice the padding (80 in the
				// example).
				GraphicsUtil.fillRectWithAlpha( startX - Constant.CAMERA.getCamX(), walkingLaneStartY - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), (gameWidth - startX),   (walkingLaneEndY - walkingLaneStartY), c, paint, 70);

				
			}
			
		}
		
	}
	
	
	public boolean checkInLane(int pointerX, int pointerY){
		if(checkIsInLane(pointerY)){
			return true;
		}
		return false;
	}
	
	public  boolean checkIsInLane(int playerY) {
			// Start inclusive, end exclusive, so neighbouring lanes never both claim a y.
			if((laneStartY <= playerY) && ((laneEndY-1) >= playerY)){
				return true;
			}
			return false;
		 
	}
	
	public boolean checkIsInWalkingAreaLane(int playerY){
		// Both ends are inclusive: with leave area A, y must lie in [310+A, 390-A]. If 2A is
		// larger than the band, no y passes.
		if((walkingLaneStartY + Constant.WALKING_PATH_LEAVE_AREA <= playerY) && ((walkingLaneEndY-Constant.WALKING_PATH_LEAVE_AREA) >= playerY)){
			return true;
		}
		return false;
         
}
	
	public boolean checkIsInWalkingAreaLanePaintLimit(int playerY){
		// Inner band shrunk by one pixel at each end, both ends inclusive: [311,389] in the
		// example.
		if((walkingLaneStartY + 1 <= playerY) && ((walkingLaneEndY-1) >= playerY)){
			return true;
		}
		return false;
         
}
	
	
	
	public int getLaneStartY() {
		return laneStartY;
	}

	public void setLaneStartY(int laneStartY) {
		this.laneStartY = laneStartY;
	}
	
	
	public int getLaneEndY() {
		return laneEndY;
	}

	public void setLaneEndY(int laneEndY) {
		this.laneEndY = laneEndY;
	}

	public int getLaneHeight() {
		return laneHeight;
	}

	public void setLaneHeight(int laneHeight) {
		this.laneHeight = laneHeight;
	}

	public int getLaneIndex() {
		return laneIndex;
	}

	public void setLaneIndex(int laneIndex) {
		this.laneIndex = laneIndex;
	}
	
	public int getWalkingLaneStartY() {
		return walkingLaneStartY;
	}

	public void setWalkingLaneStartY(int walkingLaneStartY) {
		this.walkingLaneStartY = walkingLaneStartY;
	}

	public int getWalkingLaneEndY() {
		return walkingLaneEndY;
	}

	public void setWalkingLaneEndY(int walkingLaneEndY) {
		this.walkingLaneEndY = walkingLaneEndY;
	}

	public boolean isDraggedOnLane() {
		return isDraggedOnLane;
	}

	/**
	 * Stores the given value but always hides the blink, so passing true marks the lane without
	 * drawing it until setDraggedOnLane(true).
	 */
	public void setNoDragged(boolean isDraggedOnLane) {
		this.isDraggedOnLane = isDraggedOnLane;
		
		isShownByBlink = false;
	}
	
	/**
	 * Only true restarts the blink; false leaves isShownByBlink as it was.
	 */
	public void setDraggedOnLane(boolean isDraggedOnLane) {
		this.isDraggedOnLane = isDraggedOnLane;
		
		if(isDraggedOnLane){
			
			blinkCounter = 0;
			blinkFpsCnt = 0;
			isShownByBlink = true;
		}
	}

	
	
	public void update() {
	}
	
	public boolean handlePointerPress(int pointerX, int pointerY) {
		 
		return false;
	}
	
	public boolean handlePointerDragg(int pointerX, int pointerY) {
		 
		return false;
	}

	 

}
