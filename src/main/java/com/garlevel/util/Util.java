/*
 * Static helpers that share one Random and the record store. The geometry helpers use integer
 * screen coordinates with y growing downwards, some of them in 1/1024 fixed point. Records are
 * stored through AtomicFile under the files directory of the Context saved by GlobalStorage.init,
 * so init must have run before any record call.
 */
package com.garlevel.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AtomicFile;
import android.util.Log;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The game's helpers: screen scaling, random numbers, geometry, key tests and the saved
 * records (one file per record name under the app's files directory, in rms/).
 */
public class Util {

	/**
	 * The game runs in landscape, so touch coordinates are never rotated.
	 */
	public static boolean isPortraitMode = false;

	/**
	 * One generator for the whole game; giving it a new seed repeats the same sequence of
	 * getRandomNumber results.
	 */
	private static final Random random = new Random();

	/**
	 * value grown by percent, e.g. 10 with 150 gives 25.
	 */
	public static int getScaleValue(int value, int percent) {
		// The long product avoids overflow for large values; a negative percent shrinks the value,
		// e.g. 200 with -25 gives 150, and the result is cut toward zero.
		return (int) (value + (long) value * percent / 100);
	}

	/**
	 * Scales every element of the array in place.
	 */
	public static void portArray(int[] values, int percent) {
		for (int i = 0; i < values.length; i++) {
			values[i] = getScaleValue(values[i], percent);
		}
	}

	/**
	 * A random number from min up to, but not including, max; min when the range is empty.
	 */
	public static int getRandomNumber(int min, int max) {
		if (max <= min) {
			return min;
		}
		// (3, 7) gives 3, 4, 5 or 6; a reversed range such as (7, 3) returns 7.
		return min + random.nextInt(max - min);
	}

	/**
	 * Whether (px, py) lies in the rectangle with top-left (x, y), edges included.
	 */
	public static boolean isInRect(int x, int y, int width, int height, int px, int py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	/**
	 * Whether two rectangles given by top-left corner and size overlap or touch.
	 */
	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// Shared edges count as contact: (0,0,10,10) and (10,0,5,5) collide because 10 <= 10.
		return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
	}

	/**
	 * Direction from the first point to the second in whole degrees 0..359, clockwise on the
	 * screen (y grows downwards) from the right; a vertical line gives 90.
	 */
	public static int getSlope(int x1, int y1, int x2, int y2) {
		// Tested before atan2, so straight up gives 90 as well, not 270.
		if (x2 == x1) {
			return 90;
		}
		// atan2 gives -180..180, and adding 360 and taking the remainder maps that into 0..359:
		// from (0,0) to (1,-1) is -45, which becomes 315.
		int angle = (int) Math.round(Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)));
		return (angle + 360) % 360;
	}

	/*
	 * getM, getC and getX describe the line through two points as x = m * y + c, with m in
	 * 1/1024 steps, since x is always asked for at a given y. A horizontal line gives m 0, so x
	 * stays the first point's x.
	 */
	public static int getM(int x1, int y1, int x2, int y2) {
		if (y2 == y1) {
			return 0;
		}
		// From (0,0) to (10,20), m = (10 << 10) / 20 = 512, which is half a pixel of x for each
		// pixel of y.
		return (int) (((long) (x2 - x1) << 10) / (y2 - y1));
	}

	public static int getC(int x, int y, int m) {
		// c is x at y 0: with m 512 and the point (10,20), c = 10 - (512 * 20 >> 10) = 0.
		return x - (int) (((long) m * y) >> 10);
	}

	public static int getX(int y, int c, int m) {
		// getX(40, 0, 512) = 0 + (512 * 40 >> 10) = 20; for negative products >> rounds toward
		// negative infinity.
		return c + (int) (((long) m * y) >> 10);
	}

	/**
	 * Length of the vector (dx, dy).
	 */
	public static int approx_distance(int dx, int dy) {
		return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
	}

	/**
	 * A filtered copy of the bitmap at the given size that keeps its transparency.
	 */
	public static Bitmap resizeImageWithTransperency(Bitmap bitmap, int width, int height) {
		// max(1, ...) keeps createBitmap from getting a zero or negative size, which it rejects.
		Bitmap resized = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
		new Canvas(resized).drawBitmap(bitmap, null, new Rect(0, 0, resized.getWidth(), resized.getHeight()),
				new Paint(Paint.FILTER_BITMAP_FLAG));
		return resized;
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}

	/*
	 * Key tests on Android key codes.
	 */
	public static boolean isLeftSoftkeyPressed(int keyCode, int gameKey) {
		return keyCode == KeyEvent.KEYCODE_SOFT_LEFT;
	}

	public static boolean isRightSoftkeyPressed(int keyCode, int gameKey) {
		return keyCode == KeyEvent.KEYCODE_SOFT_RIGHT;
	}

	public static boolean isUpPressed(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_DPAD_UP;
	}

	public static boolean isDownPressed(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_DPAD_DOWN;
	}

	public static boolean isLeftPressed(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_DPAD_LEFT;
	}

	public static boolean isRightPressed(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
	}

	public static boolean isFirePressed(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
	}

	/*
	 * Saved records. Methods are synchronized, since the game saves from several threads.
	 */
	private static AtomicFile recordFile(String name) {
		// mkdirs runs on every call so the directory exists before the first write; a directory
		// that already exists is left alone.
		File dir = new File(GlobalStorage.context.getFilesDir(), "rms");
		dir.mkdirs();
		return new AtomicFile(new File(dir, name));
	}

	/**
	 * The last record stored under the name, or null if there is none or it cannot be read.
	 */
	public static synchronized byte[] getRmsData(String name) {
		try {
			return recordFile(name).readFully();
		} catch (FileNotFoundException e) {
			// A missing file only means nothing was stored yet, so it is not logged.
			return null;
		} catch (IOException e) {
			Log.e("Util", "cannot read record " + name, e);
			return null;
		}
	}

	/**
	 * Replaces the record stored under the name; a failed write keeps the previous record.
	 */
	public static synchronized void updateRecord(String name, byte[] data) throws IOException {
		AtomicFile file = recordFile(name);
		FileOutputStream out = file.startWrite();
		try {
			out.write(data);
			file.finishWrite(out);
		} catch (IOException e) {
			// failWrite throws away the half-written new file, and rethrowing tells the caller the
			// save failed.
			file.failWrite(out);
			throw e;
		}
	}
}
