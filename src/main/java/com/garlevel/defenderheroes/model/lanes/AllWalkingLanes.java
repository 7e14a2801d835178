/*
 * Builds three walking lanes stacked upward from the background's last-lane end, each a full
 * background lane tall with no gaps, and routes painting, hit tests and the drag highlight to
 * them. initAllLanes must run first, and lane 0 is lowest on screen. checkInLanes maps a pointer y
 * to a lane, clamping positions above or below the stack to the top or bottom lane.
 * checkDraggedToWhichLane uses it to mark one lane, and the release and setNoDragged calls clear
 * that mark.
 */
package com.garlevel.defenderheroes.model.lanes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;

import java.util.Vector;

public class AllWalkingLanes {

	
	
	/**
	 * WalkingLane objects in creation order, element 0 being the lowest lane.
	 */
	private Vector lanesVect;

	/**
	 * Top edge of the topmost lane once initAllLanes has run.
	 */
	private int firstLaneStartY;
	private int lastLaneEndY;
	private int laneHeight;
	private int maxLanes;
	
	
	/**
	 * These match vector positions, so FIRST_LANE is the bottom lane and THIRD_LANE the top.
	 */
	public static final int FIRST_LANE = 0;
	public static final int SECOND_LANE = 1;
	public static final int THIRD_LANE = 2;
	
	public AllWalkingLanes() {
		maxLanes = 3;
		lanesVect = new Vector();
		
		
	}
	
	
	/**
	 * Example: with a last end of 400 and lane height 100, the lanes are [300,400), [200,300) and
	 * [100,200), and firstLaneStartY becomes 100.
	 */
	public void initAllLanes() {
		int startY;
		int lastLaneEndY = Constant.BG_LAST_LANE_END_Y;
		this.lastLaneEndY = lastLaneEndY;
		int nextLaneEnd = lastLaneEndY;
		int h = Constant.BG_LANE_HEIGHT;
		laneHeight = h;
		for (int i = 0; i < maxLanes; i++) {
			startY = nextLaneEnd - h;
			WalkingLane walkingLane = new WalkingLane();
			walkingLane.initLane(startY, nextLaneEnd, h, i);
			lanesVect.addElement(walkingLane);
			nextLaneEnd = startY;
		}
		firstLaneStartY = nextLaneEnd;
	}

	
	
	public int lastLaneStartY() {
		return ((WalkingLane) lanesVect.elementAt(lanesVect.size() - 1))
				.getLaneStartY();
	}
	
	/**
	 * Reads lane 0, the bottom lane, so it returns 300 in the example, not the firstLaneStartY
	 * field (100).
	 */
	public int FirstLaneStartY() {
		return ((WalkingLane) lanesVect.elementAt(0))
				.getLaneStartY();
	}

	public void paint(Canvas c, Paint paint, int gameWidth, int startX) {
		for (int i = 0; i < lanesVect.size(); i++) {
			((WalkingLane) lanesVect.elementAt(i)).paint(c, paint, gameWidth,
					startX);
		}

	}

	public void update() {

		for (int i = 0; i < lanesVect.size(); i++) {
			((WalkingLane) lanesVect.elementAt(i)).update();
		}

	}

	 
	/**
	 * setNoDragged(false) also hides each lane's blink flag, which setDraggedOnLane(false) leaves
	 * as it is.
	 */
	public void setNoDragged() {
		for (int i = 0; i < lanesVect.size(); i++) {
			((WalkingLane) lanesVect.elementAt(i)).setNoDragged(false);
		}
		
	}
	
	
	/**
	 * Compares by index, so exactly one lane is marked on a hit and all are cleared on a miss.
	 */
	public void checkDraggedToWhichLane(int pointerX, int pointerY) {
		WalkingLane laneDraggedOn = checkInLanes(pointerX, pointerY);
		
		for (int i = 0; i < lanesVect.size(); i++) {
			
			WalkingLane walkingLane = (WalkingLane) lanesVect.elementAt(i);
			
			if(laneDraggedOn != null){
				
				if (walkingLane.getLaneIndex() != laneDraggedOn.getLaneIndex()) {
					walkingLane.setDraggedOnLane(false);
				}else{
					walkingLane.setDraggedOnLane(true);
				}
				
			}else{
				walkingLane.setDraggedOnLane(false);
			}
			
		}

	}
	
	/**
	 * Clears the mark through setDraggedOnLane(false), which keeps each lane's blink flag
	 * unchanged.
	 */
	public void resetOnReleaseTheLaneSelected(int pointerX, int pointerY) {
		checkInLanes(pointerX, pointerY);
		for (int i = 0; i < lanesVect.size(); i++) {
			((WalkingLane) lanesVect.elementAt(i)).setDraggedOnLane(false);
		}
	}

	/**
	 * size/2 is 1 with three lanes, the middle one; an empty vector makes elementAt throw.
	 */
	public WalkingLane getLaneOfAlliceGenerationAtStart() {
		int listSize = lanesVect.size();
		int alliceGenerationLane = listSize / 2;
		
		return ((WalkingLane) lanesVect.elementAt(alliceGenerationLane));
	}
	
	public WalkingLane getLaneByIndex (int index){
		return ((WalkingLane) lanesVect.elementAt(index));
	}

	/**
	 * Because the lanes are contiguous and the two fallbacks cover everything above and below, any
	 * y maps to a lane while lanes exist: in the example, y 50 gives lane 2 and y 450 gives lane
	 * 0.
	 */
	public WalkingLane checkInLanes(int pointerX, int pointerY) {

		for (int i = 0; i < lanesVect.size(); i++) {
			WalkingLane walkingLane = (WalkingLane) lanesVect.elementAt(i);
			if (walkingLane.checkInLane(pointerX, pointerY)) {
				return walkingLane;
			}
		}
		if(pointerY < firstLaneStartY){
			return (WalkingLane) lanesVect.elementAt(lanesVect.size() - 1);
		}
		if(pointerY >= lastLaneEndY){
			return  (WalkingLane) lanesVect.elementAt(0);
		}
		
		return null;
	}

	 
	public WalkingLane checkIsInWhichLane(int playerY) {
		for (int i = 0; i < lanesVect.size(); i++) {
			WalkingLane walkingLane = (WalkingLane) lanesVect.elementAt(i);
			if (walkingLane.checkIsInLane(playerY)) {
				return walkingLane;
			}
		}
		return null;

	}
	
	 
	/**
	 * True if y is inside any lane's inner walking band after it is shrunk by the leave-area
	 * margin.
	 */
	public boolean checkIsInWalkingAreaLane(int playerY) {
		for (int i = 0; i < lanesVect.size(); i++) {
			WalkingLane walkingLane = (WalkingLane) lanesVect.elementAt(i);
			if (walkingLane.checkIsInWalkingAreaLane(playerY)) {
				return true;
			}
		}
		return false;

	}
	
	 
	/**
	 * Same as the check above, but the margin is one pixel at each end.
	 */
	public boolean checkIsInWalkingAreaLanePaintLimit(int playerY) {
		for (int i = 0; i < lanesVect.size(); i++) {
			WalkingLane walkingLane = (WalkingLane) lanesVect.elementAt(i);
			if (walkingLane.checkIsInWalkingAreaLanePaintLimit(playerY)) {
				return true;
			}
		}
		return false;

	}

	
	
	/**
	 * initAllLanes appends without clearing, so call this before initialising again.
	 */
	public void removeAllLanes(){
		
		if(!lanesVect.isEmpty()){
			lanesVect.removeAllElements();
		}
		
	}
	

	public Vector getLanesVect() {
		return lanesVect;
	}

	public void setLanesVect(Vector lanesVect) {
		this.lanesVect = lanesVect;
	}

	public int getFirstLaneStartY() {
		return firstLaneStartY;
	}

	public void setFirstLaneStartY(int firstLaneStartY) {
		this.firstLaneStartY = firstLaneStartY;
	}

	public int getMaxLanesCount() {
		return maxLanes;
	}

	public int getLaneHeight() {
		return laneHeight;
	}

	public void setLaneHeight(int laneHeight) {
		this.laneHeight = laneHeight;
	}

	public int getLastLaneEndY() {
		return lastLaneEndY;
	}

	public void setLastLaneEndY(int lastLaneEndY) {
		this.lastLaneEndY = lastLaneEndY;
	}

	

}
