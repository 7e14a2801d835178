/*
 * Builds two thin highlight lanes that sit on the boundaries between the walking lanes, sized from
 * the same background constants that AllWalkingLanes uses. initAllLanes must run before any other
 * call, because it fills the vector that every lookup indexes. Lane 0 is lowest on screen and
 * indices grow upward. checkInLanes and checkIsInWhichLane match a pointer or player y to a lane,
 * setDraggedToWhichLane turns on the matched lane's highlight, and paint then draws it.
 */
package com.garlevel.defenderheroes.model.lanes;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;

import java.util.Vector;

public class AllNoManLanes {

	/**
	 * NoManLane objects in creation order, so element 0 is the lowest lane and the last element
	 * the highest.
	 */
	private Vector lanesVect;

	private int lastLaneEndY;
	private int laneHeight;
	private int maxLanes;
	private int firstLaneStartY;
	private int firstWalkingLaneStartY;
	private int lastWalkingLaneEndY;

	public AllNoManLanes() {
		maxLanes = 2;
		lanesVect = new Vector();

	}
	
	
	/**
	 * Example: with a background last-lane end of 400, lane height 100 and padding 10, the first
	 * start is 310, lane height 20, gap 80 and lastLaneEndY 320. Lane 0 paints [290,310] and lane
	 * 1 paints [190,210], centred on y 300 and 200, and firstLaneStartY ends at 180.
	 */
	public void initAllLanes(int firstWalkingLaneStartY, int lastWalkingLaneEndY) {
		
		firstLaneStartY = Constant.BG_LAST_LANE_END_Y - Constant.BG_LANE_HEIGHT;
		firstLaneStartY += Constant.NO_MAN_LANE_PADDING;
		
		// Each painted band is twice the padding tall; the shift multiplies by two.
		laneHeight = (Constant.NO_MAN_LANE_PADDING<<1);
		
		// Gap between painted bands, chosen so that one band plus one gap equals a background lane
		// height and the bands stay one walking lane apart; NoManLane also widens its hit area by
		// half of this on each side.
		int padding = Constant.BG_LANE_HEIGHT - (Constant.NO_MAN_LANE_PADDING<<1);
		
		int nextLaneEnd = firstLaneStartY;
		
		lastLaneEndY = (nextLaneEnd	+ Constant.NO_MAN_LANE_PADDING);
		
		
		for (int i = 0; i < maxLanes; i++) {
			
			int startY = nextLaneEnd - laneHeight;
			
			NoManLane noManLane = new NoManLane();
			
			noManLane.initLane(startY, nextLaneEnd, laneHeight, i, padding);
			
			lanesVect.addElement(noManLane);
			
			// Steps upward past this band and the gap, to the bottom edge of the next band.
			nextLaneEnd = startY - padding;
			
			
			
		}
		// Replaces the value set at the top of the method with the upper bound used by the top
		// fallback in checkInLanes.
		firstLaneStartY = nextLaneEnd + padding - Constant.NO_MAN_LANE_PADDING; 
		
		// Walking-area bounds inset by the padding; only the fallbacks in checkInLanes read them.
		this.firstWalkingLaneStartY = firstWalkingLaneStartY + Constant.NO_MAN_LANE_PADDING;

		this.lastWalkingLaneEndY = lastWalkingLaneEndY - Constant.NO_MAN_LANE_PADDING;
	}

	
	
	/**
	 * Reads the last, topmost lane; on an empty vector this asks for index -1 and Vector throws.
	 */
	public int lastLaneStartY() {
		return ((NoManLane) lanesVect.elementAt(lanesVect.size() - 1))
				.getLaneStartY();
	}

	public void paint(Canvas c, Paint paint, int gameWidth, int startX) {
		for (int i = 0; i < lanesVect.size(); i++) {
			((NoManLane) lanesVect.elementAt(i)).paint(c, paint, gameWidth,
					startX);
		}

	}

	public void update() {

		for (int i = 0; i < lanesVect.size(); i++) {
			((NoManLane) lanesVect.elementAt(i)).update();
		}

	}

	/**
	 * Matches lanes by index, not identity, so exactly one lane is highlighted on a hit and none
	 * on a miss.
	 */
	public void setDraggedToWhichLane(int pointerX, int pointerY) {
		NoManLane laneDraggedOn = checkInLanes(pointerX, pointerY);
		
		for (int i = 0; i < lanesVect.size(); i++) {
			
			NoManLane walkingLane = (NoManLane) lanesVect.elementAt(i);
			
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
	
	public void setNoDragged() {
		for (int i = 0; i < lanesVect.size(); i++) {
			NoManLane walkingLane = (NoManLane) lanesVect.elementAt(i);
				walkingLane.setDraggedOnLane(false);
		}
		
	}
	

	/**
	 * The pointer arguments are not read; every lane is cleared.
	 */
	public void resetOnReleaseTheLaneSelected(int pointerX, int pointerY) {
		for (int i = 0; i < lanesVect.size(); i++) {
			((NoManLane) lanesVect.elementAt(i)).setDraggedOnLane(false);
		}
	}

	/**
	 * size/2 picks index 1 with two lanes, the upper lane; an empty vector makes elementAt throw.
	 */
	public NoManLane getLaneOfAlliceGenerationAtStart() {
		int listSize = lanesVect.size();
		int alliceGenerationLane = listSize / 2;
		
		return ((NoManLane) lanesVect.elementAt(alliceGenerationLane));
	}
	
	public NoManLane getLaneByIndex (int index){
		return ((NoManLane) lanesVect.elementAt(index));
	}

	/**
	 * Tests each lane's hit band first, then snaps to the top lane above firstLaneStartY or to
	 * lane 0 below lastLaneEndY, but only inside the walking bounds. Example from above: y 120
	 * misses [150,250) and [250,350) and is under 180, so lane 1 is returned if the walking start
	 * is at most 120.
	 */
	public NoManLane checkInLanes(int pointerX, int pointerY) {

		for (int i = 0; i < lanesVect.size(); i++) {
			NoManLane walkingLane = (NoManLane) lanesVect.elementAt(i);
			if (walkingLane.checkInLane(pointerX, pointerY)) {
				return walkingLane;
			}
		}
		
		if(pointerY < firstLaneStartY && pointerY >= firstWalkingLaneStartY){
			
			return (NoManLane) lanesVect.elementAt(lanesVect.size() - 1);
			
		}
		
		if(pointerY >= lastLaneEndY && pointerY <= lastWalkingLaneEndY){
			
			return  (NoManLane) lanesVect.elementAt(0);
		}
		
		return null;
	}

	 
	
	
	public NoManLane checkIsInWhichLane(int playerY) {
		for (int i = 0; i < lanesVect.size(); i++) {
			NoManLane walkingLane = (NoManLane) lanesVect.elementAt(i);
			if (walkingLane.checkIsInLane(playerY)) {
				return walkingLane;
			}
		}
		return null;

	}

	

	/**
	 * initAllLanes appends without clearing, so clear with this before initialising again or the
	 * lanes are duplicated.
	 */
	public void removeAllLanes(){
		
		if(!lanesVect.isEmpty()){
			lanesVect.removeAllElements();
		}
		
	}
	
	/**
	 * Returns null only when the vector is empty; an out-of-range index still throws.
	 */
	public NoManLane getNoManLaneByIndex(int index){
		if(!lanesVect.isEmpty()){
			return (NoManLane) lanesVect.elementAt(index);
		}
		return null;
	}

	/**
	 * Returns the live vector, so changes made by callers show up here.
	 */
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
