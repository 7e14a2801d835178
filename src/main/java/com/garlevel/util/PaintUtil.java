/*
 * Builds and hands out shared Android Paint objects for tints, drag lines and smooth bitmap
 * drawing, plus helpers for translucent fills, a blurred stroke and a grayscale filter.
 * Construction registers the object as the static instance and creates only the smoothing paint;
 * initTintingObjects must run before the tint and line getters are used, or they return null. The
 * paints are shared, so a caller that changes one changes it for every other user.
 */
package com.garlevel.util;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.gtantra.GraphicsUtil;

public class PaintUtil {
	private Paint paintRedTint;
	private Paint paintRedCooldownTint;

	private Paint paintRedTintForSplash;

	private Paint paintGreyTint;

	private Paint paintDarkGreenTint;

	private Paint paintDraggLine;
	private Paint paintDraggLine2;
	private Paint paintDraggLine3;
	private Paint paintDraggLine4;
	private Paint hdPaint ;
	private Paint hdPaintWithGray 	;
	private Paint hdPaintWithBlue;
	
	private static PaintUtil instance;
	

	public Paint getPaintRedTintForSplash() {
		return paintRedTintForSplash;
	}

	public Paint getPaintRedCooldownTint() {
		return paintRedCooldownTint;
	}

	public Paint getPaintRedTint() {

		return paintRedTint;
	}
	/**
	 * Overwrites any earlier instance, so the last PaintUtil built is the one getInstance returns.
	 */
	public PaintUtil(){
		instance = this;
		createTintingObjects();
	}
	/**
	 * Anti-aliasing, bitmap filtering and dither give smooth scaled drawing; this paint is ready
	 * right after construction.
	 */
	private void createTintingObjects(){
		hdPaint = new Paint();
		hdPaint.setAntiAlias(true);
		hdPaint.setFilterBitmap(true);
		hdPaint.setDither(true);
	}

	/**
	 * Each tint paint gets a LightingColorFilter that multiplies a bitmap's RGB channels by the
	 * given color, so drawn images take on that hue.
	 */
	public void initTintingObjects(){

		paintRedTint = new Paint(0xffb71414);
		LightingColorFilter colorFilter = new LightingColorFilter(0xffb71414,1);
		paintRedTint.setColorFilter(colorFilter);
		
		paintRedCooldownTint = new Paint(0xFFFF7979);
		colorFilter = new LightingColorFilter(0xFFFF7979,1);
		paintRedCooldownTint.setColorFilter(colorFilter);

		paintRedTintForSplash = new Paint(0xffb71414);
		colorFilter = new LightingColorFilter(0xffb71414,1);
		paintRedTintForSplash.setColorFilter(colorFilter);
		
		paintDarkGreenTint = new Paint(0xff8EC83A);
		colorFilter = new LightingColorFilter(0xff8EC83A,1);
		paintDarkGreenTint.setColorFilter(colorFilter);
		
		paintGreyTint = new Paint(0xff261A0E);
		colorFilter = new LightingColorFilter(0xff261A0E,1);
		paintGreyTint.setColorFilter(colorFilter);

		paintDraggLine = new Paint();
		paintDraggLine.setAntiAlias(true);
		paintDraggLine.setDither(true);
		paintDraggLine.setColor(0xAA666666);

		paintDraggLine2 = new Paint();
		paintDraggLine2.setAntiAlias(true);
		paintDraggLine2.setDither(true);
		paintDraggLine2.setColor(0xFF000000);

		paintDraggLine3 = new Paint();
		paintDraggLine3.setAntiAlias(true);
		paintDraggLine3.setDither(true);
		paintDraggLine3.setColor(0xff3BB3D3);

		paintDraggLine4 = new Paint();
		paintDraggLine4.setAntiAlias(true);
		paintDraggLine4.setDither(true);
		paintDraggLine4.setColor(0xFFFF0000);
		
		
		hdPaintWithGray = new Paint(0xff666666);
		hdPaintWithGray.setAntiAlias(true);
		hdPaintWithGray.setFilterBitmap(true);
		hdPaintWithGray.setDither(true);
		colorFilter = new LightingColorFilter(0xff666666, 1);
		hdPaintWithGray.setColorFilter(colorFilter);
		
		
		// setAlpha after setColor replaces the color's alpha byte, so this paint ends with alpha
		// 90.
		hdPaintWithBlue = new Paint(0x900000FF);
		hdPaintWithBlue.setAntiAlias(true);
		hdPaintWithBlue.setFilterBitmap(true);
		hdPaintWithBlue.setDither(true);
		hdPaintWithBlue.setColor(0x900000FF);
		hdPaintWithBlue.setAlpha(90);
	}

	
	
	
	/**
	 * Darkens or fades the whole screen by filling it with black at the given alpha; only the
	 * earlier alpha is put back, so the passed paint stays black afterwards.
	 */
	public void paintAplha(Canvas g, int currentAlpha, Paint hdPaint){
		int alphaTemp = hdPaint.getAlpha();
		hdPaint.setColor(Color.BLACK);
		hdPaint.setAlpha(currentAlpha);
		GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH , Constant.SCREEN_HEIGHT , g, hdPaint);
		hdPaint.setAlpha(alphaTemp);
	}
	
	/**
	 * reset clears every setting of the passed paint, including color and filters, before the
	 * fill, and only its earlier alpha is restored after.
	 */
	public void paintAplha(Canvas g, int currentAlpha, int x, int y, int w, int h,Paint hdPaint){
		
		int alphaTemp = hdPaint.getAlpha();
		hdPaint.reset();
		hdPaint.setAlpha(currentAlpha);
		GraphicsUtil.fillRect( x, y, w, h , g, hdPaint);
		hdPaint.setAlpha(alphaTemp);
	}
	
	/**
	 * Returns a new paint on each call: a round-capped, 3-pixel translucent stroke copied via set
	 * and given a normal blur of radius 4.
	 */
	public Paint getPaintBlurObject(){
		Paint paintMainBlur = new Paint();
		paintMainBlur.setAntiAlias(true);
		paintMainBlur.setDither(true);
		paintMainBlur.setColor(Color.argb(100, 255, 0, 0));
		paintMainBlur.setStrokeWidth(3);
		paintMainBlur.setStyle(Paint.Style.STROKE);
		paintMainBlur.setStrokeJoin(Paint.Join.ROUND);
		paintMainBlur.setStrokeCap(Paint.Cap.ROUND);
		
		Paint paintBlur = new Paint();
		paintBlur.set(paintMainBlur);
		
		paintBlur.setColor(Color.argb(100, 255, 0, 0));
		paintBlur.setStrokeWidth(3);
		paintBlur.setMaskFilter( new BlurMaskFilter( 4, BlurMaskFilter.Blur.NORMAL));
		
		return paintBlur;
		
	}

	/**
	 * Zero saturation turns colors to gray; the brightness step with 0 returns early, so the
	 * matrix is pure desaturation.
	 */
	public static ColorMatrixColorFilter getGrayColorFilter() {

		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		adjustBrightness(cm, 0);
		return new ColorMatrixColorFilter(cm);
	}

	/**
	 * Shifts R, G and B by value after any transform already in cm, since postConcat applies the
	 * new matrix last; value is clamped to -100..100, so 150 acts as 100, and 0 leaves cm
	 * unchanged.
	 */
	public static void adjustBrightness(ColorMatrix cm, float value) {
		value = cleanValue(value, 100);
		if (value == 0) {
			return;
		}

		float[] mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0,
				0, 1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1 };

		ColorMatrix matrix = new ColorMatrix(mat);
		cm.postConcat(matrix);
	}

	/**
	 * Clamps p_val into [-p_limit, p_limit]; with limit 100, -250 gives -100 and 40 stays 40.
	 */
	protected static float cleanValue(float p_val, float p_limit) {
		return Math.min(p_limit, Math.max(-p_limit, p_val));
	}

	public Paint getPaintGreyTint() {
		return paintGreyTint;
	}
	
	// Singleton
	public static PaintUtil getInstance() {
		return instance;
	}
	/**
	 * Replaces the shared object that getInstance returns to every caller.
	 */
	public static void setInstance(PaintUtil instance) {
		
		PaintUtil.instance = instance;
	}
	public Paint getPaintDarkGreenTint() {
		return paintDarkGreenTint;
	}
	public void setPaintDarkGreenTint(Paint paintDarkGreenTint) {
		this.paintDarkGreenTint = paintDarkGreenTint;
	}
	public Paint getHdPaint() {
		return hdPaint;
	}
	public Paint getHdPaintWithGray() {
		return hdPaintWithGray;
	}
	public Paint getHdPaintWithBlue() {
		return hdPaintWithBlue;
	}
	public Paint getPaintDraggLine() {
		return paintDraggLine;
	}
	public Paint getPaintDraggLine2() {
		return paintDraggLine2;
	}
	public Paint getPaintDraggLine3() {
		return paintDraggLine3;
	}
	public Paint getPaintDraggLine4() {
		return paintDraggLine4;
	}



}
