/*
 * A HUD part holds a column count and a position whose starting x is kept apart from the current
 * x; its paint draws nothing.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PowerHudSmallOtherPart implements OtherHudPart {
	private int powerColCount;
	private int _x;
	private int _y;
	private int initX;
	
	@Override
	public void paint(Paint paint, Canvas canvas) {
		
	}
	
	public void init(int powerColCount, int x, int y){
		this.powerColCount = powerColCount;
		// initX keeps the x given to init, while set_x may change _x afterwards.
		this.initX = x;
		this._x = x;
		this._y = y;
	}

	public int get_x() {
		return _x;
	}

	public void set_x(int _x) {
		this._x = _x;
	}

	public int get_y() {
		return _y;
	}

	public void set_y(int _y) {
		this._y = _y;
	}

	public int getInitX() {
		return initX;
	}

	public void setInitX(int initX) {
		this.initX = initX;
	}

}
