/*
 * Stand-in for the maker's sprite engine (com.garlevel.gtantra), which is not served: a plain replacement
 * with only the members the game calls.
 *
 * A .GT file of the stand-in is plain text, one item a line; blank lines and lines starting with '#' are
 * skipped; numbers are decimal, colours hexadecimal AARRGGBB:
 *   frame ID X Y W H COLOUR [CX CY CW CH]  a frame: its box relative to the sprite's anchor, painted as one
 *                                          solid rectangle, and its collision rectangle (the box if left out)
 *   anim ID FRAME FRAME ...                an animation: the frame id shown at each cycle
 *   module ID W H COLOUR                   a module image of one solid colour
 * All geometry is scaled on load by the global resize percentage (100 until it is set).
 */
package com.garlevel.gtantra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GTantra {

	private static final int[] NO_FRAME = new int[9];

	private static int resizeGlobalPercentage = 100;

	/** Per frame: x, y, w, h, colour, collision x, y, w, h. */
	private final HashMap<Integer, int[]> frames = new HashMap<>();
	private final HashMap<Integer, int[]> anims = new HashMap<>();
	private final HashMap<Integer, int[]> modules = new HashMap<>();
	private final HashMap<Integer, Bitmap> moduleImages = new HashMap<>();
	private boolean loaded;

	/** Reads an asset whole, by its name with or without a leading "/"; null when there is none. */
	public static byte[] getFileByteData(String name, Context context) {
		String path = name.startsWith("/") ? name.substring(1) : name;
		try (InputStream in = context.getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	/** The percentage (100 = as stored) applied to the geometry of every sprite loaded afterwards. */
	public static void setResizeGlobalPercentage(int percentage) {
		resizeGlobalPercentage = percentage;
	}

	public void Load(byte[] data, boolean unused1, boolean unused2) {
		unload();
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			String[] t = line.trim().split("\\s+");
			if (t[0].isEmpty() || t[0].startsWith("#")) {
				continue;
			}
			int id = Integer.parseInt(t[1]);
			switch (t[0]) {
			case "frame":
				int[] f = new int[9];
				for (int i = 0; i < 4; i++) {
					f[i] = scale(Integer.parseInt(t[2 + i]));
					f[5 + i] = t.length > 10 ? scale(Integer.parseInt(t[7 + i])) : f[i];
				}
				f[4] = (int) Long.parseLong(t[6], 16);
				frames.put(id, f);
				break;
			case "anim":
				int[] cycles = new int[t.length - 2];
				for (int i = 0; i < cycles.length; i++) {
					cycles[i] = Integer.parseInt(t[2 + i]);
				}
				anims.put(id, cycles);
				break;
			case "module":
				modules.put(id, new int[] { Math.max(1, scale(Integer.parseInt(t[2]))), Math.max(1, scale(Integer.parseInt(t[3]))),
						(int) Long.parseLong(t[4], 16) });
				break;
			default:
				throw new IllegalArgumentException("GT line: " + line);
			}
		}
		loaded = true;
	}

	private static int scale(int value) {
		return value * resizeGlobalPercentage / 100;
	}

	private int[] frame(int frameId) {
		int[] f = frames.get(frameId);
		return f != null ? f : NO_FRAME;
	}

	/** The number of cycles of an animation (0 for an unknown one). */
	int getAnimationLength(int animId) {
		int[] cycles = anims.get(animId);
		return cycles != null ? cycles.length : 0;
	}

	/** The frame id an animation shows at a cycle (the cycle is kept within the animation). */
	int getAnimationFrame(int animId, int cycle) {
		int[] cycles = anims.get(animId);
		if (cycles == null || cycles.length == 0) {
			return -1;
		}
		return cycles[Math.max(0, Math.min(cycle, cycles.length - 1))];
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void unload() {
		frames.clear();
		anims.clear();
		modules.clear();
		moduleImages.clear();
		loaded = false;
	}

	public int getFrameWidth(int frameId) {
		return frame(frameId)[2];
	}

	public int getFrameHeight(int frameId) {
		return frame(frameId)[3];
	}

	public int getFrameWidth(int frameId, boolean isScale, int scalePercent) {
		return isScale ? getFrameWidth(frameId) * scalePercent / 100 : getFrameWidth(frameId);
	}

	public int getFrameHeight(int frameId, boolean isScale, int scalePercent) {
		return isScale ? getFrameHeight(frameId) * scalePercent / 100 : getFrameHeight(frameId);
	}

	/** Fills out[offset..offset+3] with the frame's collision rectangle x, y, w, h relative to the anchor. */
	public void getCollisionRect(int frameId, int[] out, int offset) {
		System.arraycopy(frame(frameId), 5, out, offset, 4);
	}

	/** A module as an image of its size and colour (null for an unknown module). */
	public Bitmap getModuleImage(int moduleId) {
		int[] m = modules.get(moduleId);
		if (m == null) {
			return null;
		}
		Bitmap image = moduleImages.get(moduleId);
		if (image == null) {
			image = Bitmap.createBitmap(m[0], m[1], Bitmap.Config.ARGB_8888);
			image.eraseColor(m[2]);
			moduleImages.put(moduleId, image);
		}
		return image;
	}

	public void DrawFrame(Canvas canvas, int frameId, int x, int y, int transform) {
		drawFrame(canvas, frameId, x, y, transform, 100, 0, null);
	}

	public void DrawFrame(Canvas canvas, int frameId, int x, int y, int transform, Paint paint) {
		drawFrame(canvas, frameId, x, y, transform, 100, 0, paint);
	}

	public void DrawFrame(Canvas canvas, int frameId, int x, int y, int transform, boolean isScale, int scalePercent, Paint paint) {
		drawFrame(canvas, frameId, x, y, transform, isScale ? scalePercent : 100, 0, paint);
	}

	public void DrawFrame(Canvas canvas, int frameId, int x, int y, int transform, boolean isRotate, float angle, Paint paint) {
		drawFrame(canvas, frameId, x, y, transform, 100, isRotate ? angle : 0, paint);
	}

	public void DrawAnimationFrame(Canvas canvas, int animId, int cycle, int x, int y, int transform) {
		drawFrame(canvas, getAnimationFrame(animId, cycle), x, y, transform, 100, 0, null);
	}

	public void DrawAnimationFrame(Canvas canvas, int animId, int cycle, int x, int y, int transform, Paint paint) {
		drawFrame(canvas, getAnimationFrame(animId, cycle), x, y, transform, 100, 0, paint);
	}

	public void DrawAnimationFrame(Canvas canvas, int animId, int cycle, int x, int y, int transform, boolean isScale, int scalePercent,
			Paint paint) {
		drawFrame(canvas, getAnimationFrame(animId, cycle), x, y, transform, isScale ? scalePercent : 100, 0, paint);
	}

	/**
	 * Paints a frame as one solid rectangle at the anchor x, y; transform bit 0 mirrors it horizontally, the
	 * angle rotates it about the anchor. The paint's alpha and colour filter are kept.
	 */
	void drawFrame(Canvas canvas, int frameId, int x, int y, int transform, int scalePercent, float angle, Paint paint) {
		int[] f = frame(frameId);
		int fx = f[0] * scalePercent / 100;
		int w = f[2] * scalePercent / 100;
		if ((transform & 1) != 0) {
			fx = -fx - w;
		}
		int fy = f[1] * scalePercent / 100;
		int h = f[3] * scalePercent / 100;
		if (angle != 0) {
			canvas.save();
			canvas.rotate(angle, x, y);
		}
		canvas.drawRect(x + fx, y + fy, x + fx + w, y + fy + h, GraphicsUtil.solid(paint, f[4]));
		if (angle != 0) {
			canvas.restore();
		}
	}
}
