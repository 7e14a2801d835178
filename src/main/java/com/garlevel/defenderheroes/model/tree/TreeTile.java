/*
 * A lane tile covers a horizontal span in world coordinates, with vertical bounds and a cached
 * centre. init must run first: it stores the bounds and derives centerX as the midpoint of the
 * span. paint draws the span offset by the camera, and the two check methods test a point against
 * the tile.
 */
package com.garlevel.defenderheroes.model.tree;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.Util;

public class TreeTile {
	private int laneIndex;
	private int startX;
	private int endX;
	private int tileIndex;
	private int centerX;
	private int centerY;
	private int startY;
	private int endY;

	public void init(int laneIndex, int startX, int endX, int tileIndex, int centreY, int startY, int endY) {
		this.laneIndex = laneIndex;
		this.startX = startX;
		this.endX = endX;
		this.startY = startY;
		this.endY = endY;
		this.tileIndex = tileIndex;
		// Midpoint by halving the width with a shift, e.g. startX 100, endX 151 gives 100 + (51 >>
		// 1) = 125; setStartX and setEndX do not recompute it.
		centerX = startX + ((endX - startX) >> 1);
		centerY = centreY;
	}
	
	
	
	public void paint(Canvas canvas, Paint paint) {
		paint.setColor(Color.BLUE);
		
		// Screen x is world startX minus camera x, so the tile scrolls; y and height are fixed to
		// screen middle and ATTACK_RANGE_HEIGHT, not startY/endY.
		GraphicsUtil.drawRect(startX - Constant.CAMERA.getCamX(), Constant.SCREEN_HEIGHT >> 1, endX - startX, Constant.ATTACK_RANGE_HEIGHT, canvas, paint);
		
	}

	public boolean checkIsInTile(int xPos){
		// endX is exclusive: with startX 100 and endX 150, 149 is inside and 150 is not.
		if(startX <= xPos && (endX-1 >= xPos)){
			return true;
		}
		return false;
	}
	public boolean checkIsInTileByCentre(int x, int y) {
		// Width is reduced by one to mirror the exclusive endX used above.
		int rectWidth = endX-1-startX;
		int rectHeight = endY-startY;
		if(Util.isInRect(startX, startY, rectWidth, rectHeight, x, y)){
			return true;
		}
		
		return false;
	}

	public int getLaneIndex() {
		return laneIndex;
	}

	public void setLaneIndex(int laneIndex) {
		this.laneIndex = laneIndex;
	}

	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getEndX() {
		return endX;
	}

	public void setEndX(int endX) {
		this.endX = endX;
	}

	public int getTileIndex() {
		return tileIndex;
	}

	public void setTileIndex(int tileIndex) {
		this.tileIndex = tileIndex;
	}

	public int getCenterX() {
		return centerX;
	}

	public void setCenterX(int centerX) {
		this.centerX = centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public void setCenterY(int centerY) {
		this.centerY = centerY;
	}

}
