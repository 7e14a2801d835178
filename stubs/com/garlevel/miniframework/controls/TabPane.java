/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a tab whose button text the
 * screens set; it paints that button.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.TextPainter;

public class TabPane extends Control {

	private final TabButton tabButton = new TabButton();

	private static class TabButton extends TextControl {
		String text() {
			return controlText();
		}
	}

	public TextControl getTabButton() {
		return tabButton;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		TextPainter.drawCentred(canvas, paint, controlFont(), controlPallate(), tabButton.text(), 0, 0,
				getWidth(), getHeight());
	}
}
