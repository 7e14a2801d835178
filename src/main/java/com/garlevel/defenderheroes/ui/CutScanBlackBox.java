/*
 * Draws two full-width black bars at the top and bottom of the screen. Each update slides them
 * apart by boxUnitFactor, until checkCutScanBoxOutOfScreen reports that the bottom bar has left
 * the screen.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;

public class CutScanBlackBox {

	
	private int firstBoxX;
	private int firstBoxY;
	
	private int SecondBoxX;
	private int SecondBoxY;
	
	private int boxHeight;
	private int boxUnitFactor;
	
	public CutScanBlackBox() {
		boxHeight = Constant.CUT_SCAN_BOX_HEIGHT;
		boxUnitFactor = Constant.CUT_SCAN_BOX_UNIT_FACTOR;
		// The top bar starts at y 0 and the bottom bar flush with the bottom edge. For example, a
		// height of 800 and boxHeight 100 put it at 700; with a factor of 10 it passes 800 after
		// 11 updates.
		SecondBoxY =  Constant.SCREEN_HEIGHT-boxHeight;
	}
	
	
	
	public void paintCutScanBox(Canvas canvas,Paint paint){
		paint.setColor(Color.BLACK);		
		GraphicsUtil.fillRect(firstBoxX, firstBoxY, Constant.SCREEN_WIDTH, boxHeight, canvas, paint);
		GraphicsUtil.fillRect(SecondBoxX, SecondBoxY, Constant.SCREEN_WIDTH, boxHeight, canvas, paint);
	}
	
	public void update(){
		SecondBoxY= SecondBoxY+boxUnitFactor;
		firstBoxY= firstBoxY-boxUnitFactor;
		
	}
	public boolean checkCutScanBoxOutOfScreen(){
		if(SecondBoxY> Constant.SCREEN_HEIGHT){
			return true;
		}
		return false;
	}
}
