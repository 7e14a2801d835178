package com.garlevel.defenderheroes.ui.listeners;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 *	this interface is implemented to fix the Y position on the basis of proportionate X position  
 */
public interface YPositionar {
	public void paint(Canvas canvas,Paint paint); 
	public int getObjectPositionY();
	
}
