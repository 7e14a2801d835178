/*
 * Steps a point along a straight line in fixed point: init sets the endpoints and per-step
 * increments, each update advances by a frame count, and getX/getY read the position until isOver.
 */
package com.garlevel.util;

public class LineWalker {

	private int  currentX;
	private int currentY;
	private int  xAdder;
	private int yAdder;
	private int  initialX;
	private int initialY;
	private int  finalX;
	private int finalY;
	private int steps;
	private int totalPoints;
	private static int FP = 14;

	public void init(int initialX, int initialY, int finalX, int finalY , int fp) {
		// FP is static, so this shift count changes for every walker, not only this one.
		FP = fp;
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		init();
	}

	private void init() {
		steps = 0;
		currentX = 0;
		currentY = 0;
		int dx = Math.abs(initialX - finalX);
		int dy = Math.abs(initialY - finalY);
		totalPoints = Math.max(dx, dy);
		
		if(totalPoints ==0){
			steps = totalPoints + 1;
			return;
		}
		
		// Per-step increments scaled by 2^FP; from (0,0) to (10,4) with FP 14, xAdder is 16384 and
		// yAdder 6553, so after five steps getY gives 32765>>14 = 1.
		xAdder = (dx << FP)/totalPoints;
		yAdder = (dy << FP)/totalPoints;
		
		
		
		if(finalX<initialX){
			xAdder = -xAdder;
		}
		if(finalY<initialY){
			yAdder = -yAdder;
		}
		

	}

	public int getX() {
		return initialX + (currentX>>FP);
	}

	public int getY() {
		return initialY+(currentY>>FP);
	}

	public void update(int frameDiff) {
		currentX += xAdder*frameDiff;
		currentY += yAdder*frameDiff;
		steps += frameDiff;
	}

	public boolean isOver() {
		return steps >= totalPoints;
	}

	public int getInitialX() {
		return initialX;
	}

	public int getInitialY() {
		return initialY;
	}

	public int getFinalX() {
		return finalX;
	}

	public int getFinalY() {
		return finalY;
	}

}
