/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: the registry of image,
 * font, sprite and box slots that screens fill before a layout is loaded, and that the loaders read.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;

public class ResourceManager {

	private static final int SLOTS = 128;

	private static ResourceManager instance;

	private final Bitmap[] images = new Bitmap[SLOTS];
	private final GFont[] fonts = new GFont[SLOTS];
	private final GTantra[] gTantras = new GTantra[SLOTS];
	private final CornersPNGBox[] pngBoxes = new CornersPNGBox[SLOTS];

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void setImageResource(int slot, Bitmap image) {
		images[slot] = image;
	}

	public Bitmap getImageResource(int slot) {
		return images[slot];
	}

	public void setFontResource(int slot, GFont font) {
		fonts[slot] = font;
	}

	public GFont getFontResource(int slot) {
		return fonts[slot];
	}

	public void setGTantraResource(int slot, GTantra gTantra) {
		gTantras[slot] = gTantra;
	}

	public GTantra getGTantraResource(int slot) {
		return gTantras[slot];
	}

	public void setPNGBoxResource(int slot, CornersPNGBox box) {
		pngBoxes[slot] = box;
	}

	public CornersPNGBox getPNGBoxResource(int slot) {
		return pngBoxes[slot];
	}

	/** Empties every slot. */
	public void clear() {
		java.util.Arrays.fill(images, null);
		java.util.Arrays.fill(fonts, null);
		java.util.Arrays.fill(gTantras, null);
		java.util.Arrays.fill(pngBoxes, null);
	}
}
