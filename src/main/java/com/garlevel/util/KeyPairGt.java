/*
 * Same pairing of a string key, here with a GTInfo value.
 */
package com.garlevel.util;

class KeyPairGt {

	String key = null;
	GTInfo value = null;

	public KeyPairGt(String key, GTInfo value) {
		this.key = key;
		this.value = value;
	}
}
