/*
 * Stand-in for the maker's text renderer (com.garlevel.gtantra.GFont), which is not served: it draws text on
 * the Canvas with a TrueType font read from the assets, in a colour picked from a fixed palette.
 */
package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class GFont {

	/** Anchor bit that centres the text on x; without it x is the left edge. y is always the top. */
	private static final int ANCHOR_HCENTER = 16;

	/** Colours by palette index (ARGB); indexes past the end wrap round. */
	private static final int[] PALETTE = { 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFFFFE600, 0xFFFFE8B0, 0xFFFFFFFF, 0xFFFFFFFF,
			0xFFFFF4E0, 0xFFFFD200, 0xFF00C8FF, 0xFF32DC32, 0xFFFF3C3C, 0xFF2B1400, 0xFFFFFFFF, 0xFFFFE600, 0xFFE0E0E0, 0xFFFFA000,
			0xFF00A0FF, 0xFFFFFFFF, 0xFF000000, 0xFFFFE600, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF32DC32, 0xFFFFFFFF, 0xFFFFE600, 0xFFFF3C3C,
			0xFF000000, 0xFFFFFFFF, 0xFFFFE600, 0xFFFFE8B0, 0xFF32DC32, 0xFF00C8FF, 0xFFFFA000, 0xFFE0E0E0, 0xFFFFFFFF, 0xFFFFE8B0,
			0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFE600, 0xFFFFFFFF, 0xFF32DC32, 0xFFFF3C3C, 0xFF00C8FF, 0xFFFFFFFF };

	/** Palette indexes whose light text is drawn with a dark outline, as it stands on dark panels and on light boxes. */
	private static final int[] OUTLINED = { 4, 7, 15, 30, 34, 36 };
	private static final int OUTLINE = 0xFF2B1400;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GTantra gTantra = new GTantra();
	private boolean outlined;
	private char[] specialChars = {};
	private Bitmap[] specialImages = {};

	/**
	 * Loads the font asset by its name (with or without a leading "/"); the text height is 4% of the
	 * screen's shorter side, so it follows the screen size like the rest of the game's layout.
	 */
	public GFont(int style, String fontAsset, Context context) {
		Typeface typeface;
		try {
			typeface = Typeface.createFromAsset(context.getAssets(), fontAsset.startsWith("/") ? fontAsset.substring(1) : fontAsset);
		} catch (RuntimeException e) {
			typeface = Typeface.DEFAULT;
		}
		textPaint.setTypeface(typeface);
		android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		textPaint.setTextSize(Math.max(10, Math.min(metrics.widthPixels, metrics.heightPixels) * 4 / 100));
		setColor(0);
	}

	public void setColor(int paletteIndex) {
		int index = Math.abs(paletteIndex) % PALETTE.length;
		textPaint.setColor(PALETTE[index]);
		outlined = false;
		for (int i : OUTLINED) {
			outlined |= i == index;
		}
	}

	/** Draws the text with its top at y, from x or centred on x (anchor bit 16); characters set as special draw their image. */
	public void drawString(Canvas canvas, String text, int x, int y, int anchor, Paint paint) {
		Paint p = new Paint(textPaint);
		if (paint != null) {
			p.setAlpha(Color.alpha(textPaint.getColor()) * paint.getAlpha() / 255);
			p.setColorFilter(paint.getColorFilter());
		}
		float left = (anchor & ANCHOR_HCENTER) != 0 ? x - getStringWidth(text) / 2f : x;
		float baseline = y - p.ascent();
		StringBuilder run = new StringBuilder();
		for (int i = 0; i <= text.length(); i++) {
			Bitmap image = i < text.length() ? specialImage(text.charAt(i)) : null;
			if (i == text.length() || image != null) {
				if (outlined) {
					Paint outline = new Paint(p);
					outline.setStyle(Paint.Style.STROKE);
					outline.setStrokeWidth(p.getTextSize() / 6);
					outline.setColor(OUTLINE);
					outline.setAlpha(p.getAlpha());
					canvas.drawText(run.toString(), left, baseline, outline);
				}
				canvas.drawText(run.toString(), left, baseline, p);
				left += p.measureText(run.toString());
				run.setLength(0);
				if (image != null) {
					canvas.drawBitmap(image, left, y, p);
					left += image.getWidth();
				}
			} else {
				run.append(text.charAt(i));
			}
		}
	}

	private Bitmap specialImage(char c) {
		for (int i = 0; i < specialChars.length && i < specialImages.length; i++) {
			if (specialChars[i] == c) {
				return specialImages[i];
			}
		}
		return null;
	}

	public int getStringWidth(String text) {
		float width = 0;
		StringBuilder run = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			Bitmap image = specialImage(text.charAt(i));
			if (image != null) {
				width += image.getWidth();
			} else {
				run.append(text.charAt(i));
			}
		}
		return (int) Math.ceil(width + textPaint.measureText(run.toString()));
	}

	public int getStringHeight(String text) {
		return getFontHeight();
	}

	public int getFontHeight() {
		return (int) Math.ceil(textPaint.descent() - textPaint.ascent());
	}

	/** Characters that draw as the image at the same index instead of a glyph. */
	public void setSpecialCharactorsInfo(char[] chars, Bitmap[] images) {
		specialChars = chars;
		specialImages = images;
	}

	/** The font's sprite sheet: always present, and empty, as the stand-in draws glyphs from the font file. */
	public GTantra getgTantra() {
		return gTantra;
	}
}
