/*
 * Names an image and how to resize it, while the bitmap itself lives in Resources under that name.
 * All instances with the same name therefore share one bitmap. loadImage fills the entry only when
 * it is empty, choosing a loader by resizeOption, and clear recycles the bitmap and empties the
 * entry so a later loadImage reloads it.
 */
package com.garlevel.util;

import android.graphics.Bitmap;

/**
 * Wrapper class to keep the string of the actual image name and use flags.
 * 
 */

public class ImageLoadInfo {

	String imageName = null;

	/**
	 * Selects the loader in loadImage; values outside 0 to 7 load nothing.
	 */
	private byte resizeOption = 0;

	private boolean isScale;;

	private boolean clear;

	public ImageLoadInfo(String imageName, byte resizeOption) {
		this.imageName = imageName;
		this.resizeOption = resizeOption;

	}

	public ImageLoadInfo(String imageName, byte resizeOption, boolean isScale) {
		this.imageName = imageName;
		this.resizeOption = resizeOption;
		this.isScale = isScale;
	}

	/**
	 * Skips bitmaps that are already recycled, and logs exceptions instead of throwing them. The
	 * entry is always set to null afterwards, so isNull becomes true.
	 */
	public void clear() {

		try {
			if (getImage() != null && !getImage().isRecycled()) {

				getImage().recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Resources.getInstance().setImage(imageName, null);
	}

	public boolean isNull() {
		return Resources.getInstance().getImage(imageName) == null;
	}

	/**
	 * GET image with actual Image name.
	 * 
	 * @return
	 */
	public Bitmap getImage() {

		if (clear) {

			Bitmap image = Resources.getInstance().getImage(imageName);

			clear();

			return image;
		}
		return Resources.getInstance().getImage(imageName);
	}

	/**
	 * Both size getters need a loaded image; if it is missing, they throw a NullPointerException.
	 */
	public int getWidth() {

		return getImage().getWidth();
	}

	public int getHeight() {
		return getImage().getHeight();
	}

	/**
	 * This method should call to load image in memory.
	 */

	public void loadImage() {

		// Returning early keeps an already loaded bitmap from being loaded again.
		if (!isNull()) {
			return;
		}
		// Option 0 passes -1 for both sizes, 1 only the width constant, 2 only the height
		// constant, and 3 both constants. Option 4 passes both with an extra false, and 5, 6 and 7
		// each use a separate loader.
		switch (resizeOption) {
		case 0:

			Resources.getInstance().setImage(imageName,
					Resources.loadResizeImage(imageName, -1, -1));
			break;
		case 1:

			Resources.getInstance().setImage(
					imageName,
					Resources.loadResizeImage(imageName,
							Resources.ACTUL_IMAGE_WIDTH_RESOLUTION, -1));
			break;
		case 2:

			Resources.getInstance().setImage(
					imageName,
					Resources.loadResizeImage(imageName, -1,
							Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION));
			break;
		case 3:

			Resources.getInstance().setImage(
					imageName,
					Resources.loadResizeImage(imageName,
							Resources.ACTUL_IMAGE_WIDTH_RESOLUTION,
							Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION));
			break;

		case 4:

			Resources.getInstance().setImage(
					imageName,
					Resources.loadResizeImage(imageName,
							Resources.ACTUL_IMAGE_WIDTH_RESOLUTION,

							Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION, false));
			break;
		case 5:

			Resources.getInstance().setImage(
					imageName,
					Resources.loadResizeImageNew(imageName,
							Resources.ACTUL_IMAGE_WIDTH_RESOLUTION,

							Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION));
			break;
		case 6:

			Resources.getInstance().setImage(
					imageName,
					Resources.loadResizeImageBG(imageName,
							Resources.ACTUL_IMAGE_WIDTH_RESOLUTION,

							Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION));
			break;
		case 7:
			Resources.getInstance().setImage(imageName,
					Resources.loadResizeImagePopup(imageName, -1, -1));

		}

	}

	public boolean isScale() {
		return isScale;
	}

	public void setScale(boolean isScale) {
		this.isScale = isScale;
	}
}
