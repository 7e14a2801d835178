/*
 * Holds a string key paired with its ImageInfo value, both package-visible.
 */
package com.garlevel.util;

class KeyPair {

	String key = null;
	ImageInfo value = null;

	public KeyPair(String key, ImageInfo value) {
		this.key = key;
		this.value = value;
	}
}
