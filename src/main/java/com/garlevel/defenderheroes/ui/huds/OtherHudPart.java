/*
 * Contract for a HUD piece that draws itself onto a Canvas with a Paint.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface OtherHudPart {
	public abstract void paint(Paint paint, Canvas canvas);
}
