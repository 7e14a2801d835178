/*
 * One boundary lane with two y bands: the painted band passed to initLane, and a wider hit band
 * that extends half the gap on each side. paint fills the painted band only while the drag flag is
 * set, and checkIsInLane and checkInLane test the hit band.
 */
package com.garlevel.defenderheroes.model.lanes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;

public class NoManLane {
	
	private int laneStartY;
	private int laneEndY;
	private int laneHeight;
	private int laneIndex;
	
	/**
	 * Painted band, which is the area drawn when highlighted.
	 */
	private int  paintLaneStartY;
	private int paintLaneEndY;
	
	
	/**
	 * Start out equal to the painted band; only their setters change them.
	 */
	private int startYTreeHelpHand;
	private int endYTreeHelpHand;
	
	private boolean isDraggedOnLane;
	 
	
	public void initLane(int paintLaneStartY, int paintLaneEndY, int laneHeight, int laneIndex, int padding){
		
		this.laneIndex = laneIndex;
		this.paintLaneStartY = paintLaneStartY;
		this.startYTreeHelpHand = paintLaneStartY;
		this.paintLaneEndY = paintLaneEndY;
		this.endYTreeHelpHand = paintLaneEndY;
		
		// Example: painted [290,310] with gap 80 gives a hit band of [250,350). An odd gap is
		// halved downward, so neighbouring hit bands leave a one-pixel hole.
		this.laneStartY = paintLaneStartY - (padding>>1);
		this.laneEndY = paintLaneEndY + (padding>>1);
		
		this.laneHeight = laneHeight;
		
		isDraggedOnLane = false;
	}

	 

	
	public void paint(Canvas c, Paint paint, int gameWidth, int startX) {
		if(isDraggedOnLane ){
			paint.setColor(0xff00CC00);
			
			// World to screen: subtract the camera position and add the shake offset; alpha 70
			// makes the green translucent.
			GraphicsUtil.fillRectWithAlpha( startX - Constant.CAMERA.getCamX(), paintLaneStartY - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor(), (gameWidth - startX),   (paintLaneEndY - paintLaneStartY), c, paint, 70);

		}
	}
	
	
	
	/**
	 * Middle of the painted band, since AllNoManLanes passes its height as laneHeight: 290 + 10 =
	 * 300.
	 */
	public int getTreeGenerationY(){
		
		int treeGenerationY = paintLaneStartY + (laneHeight>>1);
		
		return treeGenerationY;
	}

	
	public void update() {
	}
	
	public boolean handlePointerPress(int pointerX, int pointerY) {
		 
		return false;
	}
	
	public boolean handlePointerDragg(int pointerX, int pointerY) {
		 
		return false;
	}
	
	public boolean checkInLane(int pointerX, int pointerY){
		if(checkIsInLane(pointerY)){
			return true;
		}
		return false;
	}
	
	public  boolean checkIsInLane(int playerY) {
			// Start is inclusive and end exclusive, so y 349 is in [250,350) and y 350 is not.
			if((laneStartY <= playerY) && ((laneEndY-1) >= playerY)){
				return true;
			}
			return false;
		 
	}
	
	
	/**
	 * With [250,350): 350 + (-100 >> 1) = 300; the negative difference is halved with an
	 * arithmetic shift, rounding down.
	 */
	public int getCenterY(){
		return (laneEndY + ((laneStartY - laneEndY)>>1));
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

	 

	 
	public boolean isDraggedOnLane() {
		return isDraggedOnLane;
	}

	public void setDraggedOnLane(boolean isDraggedOnLane) {
		this.isDraggedOnLane = isDraggedOnLane;
	}
	
	

	public int getStartYTreeHelpHand() {
		return startYTreeHelpHand;
	}

	public void setStartYTreeHelpHand(int startYTreeHelpHand) {
		this.startYTreeHelpHand = startYTreeHelpHand;
	}

	public int getEndYTreeHelpHand() {
		return endYTreeHelpHand;
	}

	public void setEndYTreeHelpHand(int endYTreeHelpHand) {
		this.endYTreeHelpHand = endYTreeHelpHand;
	}

 
}
