/*
 * Draws the respawn countdown as a dark outer circle with a red inner circle centred inside it,
 * and the number given to update centred over both; the preferred size is the outer diameter.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;

public class RespawnTimeControl extends CustomControl{

	private int timeCount;
	
	private int secondCircleSize;
	private int firstCircleSize;
	private int diff;
	
	public RespawnTimeControl() {
		timeCount = 0;
		secondCircleSize = Constant.RESPAWN_ROUND_SECOND;
		firstCircleSize = Constant.RESPAWN_ROUND_FIRST;
		// The inner circle is offset by half of diff on each axis; for example, an outer size of
		// 60 and an inner size of 50 give diff 10 and an offset of 5.
		diff = secondCircleSize - firstCircleSize;
	}
	

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paint.setColor(0xff460607);
		GraphicsUtil.fillArc(canvas, 0, 0, secondCircleSize, secondCircleSize, 0,
				360, paint);
		paint.setColor(0xffff0000);
		GraphicsUtil.fillArc(canvas, (diff >> 1), (diff >> 1), firstCircleSize, firstCircleSize, 0,
				360, paint);
		// Sets colour 6 on the shared font, and that colour stays set for later users of the same
		// font.
		Constant.MENU_GFONT_FIRST.setColor(6);
		// The number is centred by taking half its width and height away from the outer circle's
		// centre.
		Constant.MENU_GFONT_FIRST.drawString(canvas, "" + timeCount, (secondCircleSize >> 1) - (Constant.MENU_GFONT_FIRST.getStringWidth(""
				+ timeCount) >> 1), (secondCircleSize >> 1) - (Constant.MENU_GFONT_FIRST
				.getStringHeight("" + timeCount) >> 1), 0, paint);
	}

	public void update(int timeCount) {
		this.timeCount = timeCount;
	}

	@Override
	public int getPreferredHeight() {
		return secondCircleSize;
	}

	@Override
	public int getPreferredWidth() {
		return secondCircleSize;
	}

	@Override
	public int getClassCode() {
		return -1;
	}

	

}
