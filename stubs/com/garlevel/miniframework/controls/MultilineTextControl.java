/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: text wrapped at the
 * control's width, lines centred; the control grows in height to fit it.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.TextPainter;

public class MultilineTextControl extends Control {

	public void setText(String text) {
		setControlText(text);
	}

	public String getText() {
		return controlText();
	}

	public void setPallate(int pallate) {
		setControlPallate(pallate);
	}

	private int margin() {
		return TextPainter.lineHeight(controlFont()) / 4;
	}

	@Override
	protected int contentHeight(int width) {
		String text = controlText();
		if (text == null || text.length() == 0) {
			return 0;
		}
		int lines = TextPainter.wrap(controlFont(), text, width - 2 * margin()).size();
		return lines * TextPainter.lineHeight(controlFont()) + 2 * margin();
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		int m = margin();
		TextPainter.drawCentred(canvas, paint, controlFont(), controlPallate(), controlText(), m, 0,
				getWidth() - 2 * m, getHeight());
	}
}
