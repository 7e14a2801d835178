/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: one line of text, centred
 * in the control, in the control's font and palette; the control grows to fit it.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.TextPainter;

public class TextControl extends Control {

	private boolean useFontHeight = true;
	private int additionalHeight;

	public void setText(String text) {
		setControlText(text);
	}

	public void setPallate(int pallate) {
		setControlPallate(pallate);
	}

	/** true: as high as the font's line; false: as high as the text itself. */
	public void setUseFontHeight(boolean useFontHeight) {
		this.useFontHeight = useFontHeight;
	}

	public void setAdditionalHeight(int additionalHeight) {
		this.additionalHeight = additionalHeight;
	}

	@Override
	protected int contentWidth() {
		return TextPainter.width(controlFont(), controlText()) + TextPainter.lineHeight(controlFont()) / 2;
	}

	@Override
	protected int contentHeight(int width) {
		String text = controlText();
		boolean ownHeight = !useFontHeight && text != null && text.length() > 0;
		return (ownHeight ? TextPainter.textHeight(controlFont(), text) : TextPainter.lineHeight(controlFont()))
				+ additionalHeight;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		String text = controlText();
		if (text != null && text.length() > 0) {
			int w = TextPainter.width(controlFont(), text);
			int h = contentHeight(getWidth()) - additionalHeight;
			TextPainter.drawLine(canvas, paint, controlFont(), controlPallate(), text, (getWidth() - w) / 2,
					(getHeight() - h) / 2);
		}
	}
}
