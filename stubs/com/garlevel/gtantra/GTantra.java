/*
 * Stand-in for the maker's sprite engine (com.garlevel.gtantra), which is not served: a plain replacement
 * with only the members the game calls.
 */
package com.garlevel.gtantra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

public class GTantra {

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
}
