/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: measures and paints the
 * controls' texts in their slot font (GFont, coloured by palette index), or in a plain font when the file gave none.
 */
package com.garlevel.miniframework;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

public final class TextPainter {

	private static final Paint PLAIN = new Paint(Paint.ANTI_ALIAS_FLAG);

	static {
		PLAIN.setColor(Color.WHITE);
		PLAIN.setShadowLayer(2, 1, 1, Color.BLACK);
		PLAIN.setTextSize(16);
	}

	private TextPainter() {
	}

	/** Size of the plain font, set by the loader from the screen's scale. */
	static void setPlainSize(float size) {
		PLAIN.setTextSize(size);
	}

	public static int width(GFont font, String text) {
		if (text == null) {
			return 0;
		}
		return font != null ? font.getStringWidth(text) : (int) Math.ceil(PLAIN.measureText(text));
	}

	public static int lineHeight(GFont font) {
		return font != null ? font.getFontHeight() : (int) Math.ceil(PLAIN.getFontSpacing());
	}

	public static int textHeight(GFont font, String text) {
		return font != null ? font.getStringHeight(text) : lineHeight(null);
	}

	/** Paints one line with its top-left corner at x, y. */
	public static void drawLine(Canvas canvas, Paint paint, GFont font, int pallate, String text, int x, int y) {
		if (font != null) {
			font.setColor(pallate);
			font.drawString(canvas, text, x, y, 0, paint);
		} else {
			canvas.drawText(text, x, y - PLAIN.ascent(), PLAIN);
		}
	}

	/** Paints the text centred in the rectangle, one line per line of wrap(). */
	public static void drawCentred(Canvas canvas, Paint paint, GFont font, int pallate, String text, int x, int y, int w,
			int h) {
		if (text == null || text.length() == 0) {
			return;
		}
		List<String> lines = wrap(font, text, w);
		int lineH = lineHeight(font);
		int top = y + (h - lines.size() * lineH) / 2;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			drawLine(canvas, paint, font, pallate, line, x + (w - width(font, line)) / 2, top + i * lineH);
		}
	}

	/** Splits the text into lines no wider than the width where words allow; "\n" always breaks. */
	public static List<String> wrap(GFont font, String text, int w) {
		List<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1)) {
			String line = "";
			for (String word : paragraph.split(" ")) {
				String longer = line.length() == 0 ? word : line + " " + word;
				if (line.length() > 0 && width(font, longer) > w) {
					lines.add(line);
					line = word;
				} else {
					line = longer;
				}
			}
			lines.add(line);
		}
		return lines;
	}
}
