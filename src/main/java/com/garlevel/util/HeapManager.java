/*
 * Singleton that declares tables for image and GTantra entries, but every find method returns null
 * and every load, recycle and print method does nothing. Callers therefore get no caching or
 * reference counting from it.
 */
package com.garlevel.util;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GTantra;

import java.util.Hashtable;

public class HeapManager {

	private static HeapManager instance;
	private static final String LOG_TAG = "HEAP";

	private Hashtable<String, ImageInfo> table = new Hashtable<String, ImageInfo>();
	private Hashtable<String, GTInfo> tableGt = new Hashtable<String, GTInfo>();

	/**
	 * Created lazily on the first call.
	 */
	public static HeapManager getInstance() {
		if (instance == null) {
			instance = new HeapManager();
		}
		return instance;
	}

	public KeyPair findImage(Bitmap b) {
		return null;
	}

	public void recycle(Bitmap b) {

	}

	public void loadImage(String resId, Bitmap b) {

	}

	public KeyPairGt findGT(GTantra gt) {

		return null;
	}

	public void recycleGT(GTantra gt) {
		return;
	}

	public void loadGT(String sourcePath, GTantra gt) {

	}


	public void printInfo(String info) {

	}

}
