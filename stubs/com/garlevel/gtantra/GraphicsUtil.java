/*
 * Stand-in for the maker's drawing helpers (com.garlevel.gtantra.GraphicsUtil), which are not served: static
 * drawing on an android.graphics.Canvas with the caller's Paint. Positions are top-left corners; arcs take
 * their angles in degrees, counter-clockwise from three o'clock.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

public class GraphicsUtil {

	/** A fill paint of the given colour that keeps the base paint's alpha and colour filter. */
	static Paint solid(Paint base, int colour) {
		Paint p = base != null ? new Paint(base) : new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setShader(null);
		p.setColor(colour);
		p.setAlpha(Color.alpha(colour) * (base != null ? base.getAlpha() : 255) / 255);
		return p;
	}

	private static Paint style(Paint paint, Paint.Style style, float strokeWidth) {
		Paint p = new Paint(paint);
		p.setStyle(style);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, int anchor) {
		drawBitmap(canvas, bitmap, x, y, anchor, null);
	}

	public static void drawBitmap(Canvas canvas, Bitmap bitmap, double x, int y, int anchor) {
		drawBitmap(canvas, bitmap, (int) x, y, anchor, null);
	}

	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, Paint paint) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, x, y, paint);
		}
	}

	/** Draws the bitmap scaled by scalePercent (100 = as is) from its top-left corner at x, y. */
	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, int anchor, boolean isScale, int scalePercent, Paint paint) {
		if (bitmap != null) {
			int percent = isScale ? scalePercent : 100;
			RectF dst = new RectF(x, y, x + bitmap.getWidth() * percent / 100f, y + bitmap.getHeight() * percent / 100f);
			canvas.drawBitmap(bitmap, null, dst, paint);
		}
	}

	public static void fillRect(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		canvas.drawRect(x, y, x + w, y + h, style(paint, Paint.Style.FILL, 0));
	}

	public static void fillRectWithout(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		fillRect(x, y, w, h, canvas, paint);
	}

	public static void fillRectWithout(float x, float y, int w, int h, Canvas canvas, Paint paint) {
		canvas.drawRect(x, y, x + w, y + h, style(paint, Paint.Style.FILL, 0));
	}

	/** Fills with the paint's colour at the given alpha (0..255). */
	public static void fillRectWithAlpha(int x, int y, int w, int h, Canvas canvas, Paint paint, int alpha) {
		Paint p = style(paint, Paint.Style.FILL, 0);
		p.setAlpha(alpha);
		canvas.drawRect(x, y, x + w, y + h, p);
	}

	/** Fills with the paint as it is, its colour's alpha included. */
	public static void fillRectForAlpha(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		fillRect(x, y, w, h, canvas, paint);
	}

	/** Fills with a vertical gradient from the top colour to the bottom colour. */
	public static void fillGradientRect(int x, int y, int w, int h, Canvas canvas, Paint paint, int topColour, int bottomColour) {
		Paint p = style(paint, Paint.Style.FILL, 0);
		p.setShader(new LinearGradient(x, y, x, y + h, topColour, bottomColour, Shader.TileMode.CLAMP));
		canvas.drawRect(x, y, x + w, y + h, p);
	}

	private static void arc(Canvas canvas, int x, int y, int w, int h, int startAngle, int arcAngle, Paint paint) {
		canvas.drawArc(new RectF(x, y, x + w, y + h), -startAngle, -arcAngle, paint.getStyle() == Paint.Style.FILL, paint);
	}

	public static void fillArc(Canvas canvas, int x, int y, int w, int h, int startAngle, int arcAngle, Paint paint) {
		arc(canvas, x, y, w, h, startAngle, arcAngle, style(paint, Paint.Style.FILL, 0));
	}

	public static void fillArcWith(Canvas canvas, int x, int y, int w, int h, int startAngle, int arcAngle, Paint paint) {
		fillArc(canvas, x, y, w, h, startAngle, arcAngle, paint);
	}

	public static void drawArcThick(Canvas canvas, int x, int y, int w, int h, int startAngle, int arcAngle, Paint paint, int thickness) {
		arc(canvas, x, y, w, h, startAngle, arcAngle, style(paint, Paint.Style.STROKE, thickness));
	}

	public static void drawLine(int x1, int y1, int x2, int y2, Canvas canvas, Paint paint) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public static void drawLine(float x1, float y1, float x2, float y2, Canvas canvas, Paint paint) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public static void drawThickLine(float x1, float y1, float x2, float y2, Canvas canvas, Paint paint, int thickness) {
		canvas.drawLine(x1, y1, x2, y2, style(paint, Paint.Style.STROKE, thickness));
	}

	public static void drawThickLine(int x1, int y1, float x2, float y2, Canvas canvas, Paint paint, int thickness) {
		drawThickLine((float) x1, (float) y1, x2, y2, canvas, paint, thickness);
	}

	public static void drawRect(int x, int y, int w, int h, Canvas canvas, Paint paint) {
		canvas.drawRect(x, y, x + w, y + h, style(paint, Paint.Style.STROKE, paint.getStrokeWidth()));
	}

	public static void drawRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight, Canvas canvas, Paint paint) {
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), arcWidth / 2f, arcHeight / 2f, style(paint, Paint.Style.STROKE, paint.getStrokeWidth()));
	}

	public static void fillRoundRect(int x, int y, int w, int h, int arcWidth, int arcHeight, Canvas canvas, Paint paint) {
		canvas.drawRoundRect(new RectF(x, y, x + w, y + h), arcWidth / 2f, arcHeight / 2f, style(paint, Paint.Style.FILL, 0));
	}

	/** Fills the outer rectangle with the colour at the alpha, leaving the hole rectangle out. */
	public static void drawReverseRectangles(Canvas canvas, int holeX, int holeY, int holeW, int holeH, int alpha, int colour, int x, int y,
			int w, int h, Paint paint) {
		Paint p = solid(null, colour);
		p.setAlpha(alpha);
		canvas.drawRect(x, y, x + w, holeY, p);
		canvas.drawRect(x, holeY + holeH, x + w, y + h, p);
		canvas.drawRect(x, holeY, holeX, holeY + holeH, p);
		canvas.drawRect(holeX + holeW, holeY, x + w, holeY + holeH, p);
	}

	public static void fillTriangle(Canvas canvas, Paint paint, int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		canvas.drawPath(path, style(paint, Paint.Style.FILL, 0));
	}
}
