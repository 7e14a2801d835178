/*
 * Flashes a green rounded border over the play area for greenShowFps paint calls. It then stays
 * hidden until a call with ifReset true zeroes the counter.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;

public class GreenBoxOnGame {
	public int greenShowCount = 0;
	public int greenShowFps = 10;

	public void paintGreenBox(Canvas g, boolean ifReset, Paint p) {
		if (!ifReset) {
			if (greenShowCount < greenShowFps) {
				p.setColor(0xFF00FF00);
				// Draws two outlines, the second inset one pixel further, giving a 2-pixel border
				// from the top down to WALKING_PATH_Y_END.
				for (int i = 0; i < 2; i++) {
					GraphicsUtil.drawRoundRect(i, i, Constant.SCREEN_WIDTH - (i << 1), Constant.WALKING_PATH_Y_END - (i << 1), 5, 5,
							g, p);
				}
				greenShowCount++;
			}
		} else {
			greenShowCount = 0;
		}
	}

}
