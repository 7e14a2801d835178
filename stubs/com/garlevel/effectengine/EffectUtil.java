/*
 * Stand-in for the maker's effect engine (com.garlevel.effectengine), which is not served: loading .effect
 * files (format described in EffectGroup) with the resize percentages the game sets, and shape lookups.
 */
package com.garlevel.effectengine;

import android.graphics.Path;

public class EffectUtil {

	private static int resizePercent;
	private static int resizePercentBgRelate;
	private static int resizePercentChallengesRelate;

	/** Resize percentages are deltas from 100: -40 loads at 60%, 0 as stored, 50 at 150%. */
	public static void setResizePercent(int percent) {
		resizePercent = percent;
	}

	public static void setResizePercentBgRelate(int percent) {
		resizePercentBgRelate = percent;
	}

	public static void setResizePercentChallengesRelate(int percent) {
		resizePercentChallengesRelate = percent;
	}

	public static EffectGroup loadEffect(byte[] data) {
		return EffectGroup.parse(data, resizePercent);
	}

	public static EffectGroup loadEffect(byte[] data, int percent) {
		return EffectGroup.parse(data, percent);
	}

	public static EffectGroup loadEffectForBg(byte[] data) {
		return EffectGroup.parse(data, resizePercentBgRelate);
	}

	public static EffectGroup loadEffectForChallenges(byte[] data) {
		return EffectGroup.parse(data, resizePercentChallengesRelate);
	}

	/** The shape of that id in the group; null when the group holds none. */
	public static EShape findShape(EffectGroup group, int shapeId) {
		return group.findShape(shapeId);
	}

	/** The polygon's outline moved by dx, dy. */
	public static Path getPath(EPolygon polygon, int dx, int dy) {
		int[] xs = polygon.getXPoints();
		int[] ys = polygon.getYPoints();
		Path path = new Path();
		for (int i = 0; i < xs.length; i++) {
			if (i == 0) {
				path.moveTo(xs[i] + dx, ys[i] + dy);
			} else {
				path.lineTo(xs[i] + dx, ys[i] + dy);
			}
		}
		path.close();
		return path;
	}

	/** The polygon's outline with its box's top-left corner moved to dx, dy. */
	public static Path getPathNormal(EPolygon polygon, int dx, int dy) {
		return getPath(polygon, dx - polygon.getX(), dy - polygon.getY());
	}
}
