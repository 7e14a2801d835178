/*
 * Pairs a bitmap with a reference count, starting null and zero.
 */
package com.garlevel.util;

import android.graphics.Bitmap;

class ImageInfo {
	Bitmap b = null;
	int refCount = 0;
}
