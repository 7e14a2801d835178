/*
 * Stand-in for the maker's effect engine (com.garlevel.effectengine), which is not served: the effects and
 * shapes of one .effect file.
 *
 * A .effect file of the stand-in is plain text, one item a line; blank lines and lines starting with '#' are
 * skipped; numbers are decimal, colours hexadecimal AARRGGBB:
 *   effect ID MAX                   starts an effect whose time frames run from 0 to MAX
 *   layer                           starts a layer of the current effect (layers paint in order)
 *   frame [COUNT]                   starts a time frame of the current layer, lasting COUNT time frames (1);
 *                                   past its last time frame a layer keeps showing that one
 *   rect ID X Y W H COLOUR          a solid rectangle in the current time frame
 *   ellipse ID X Y W H COLOUR       a solid ellipse in that box
 *   poly ID COLOUR X Y X Y ...      a solid polygon through the points
 *   image ID SLOT X Y W H           the image in that ResourceManager image slot at load time, drawn into the box
 * Coordinates are relative to the point the effect is painted at. Shape ids are unique in a file (the
 * first shape of an id is the one found). All geometry is scaled on load by the loader's resize percentage,
 * a delta from 100.
 */
package com.garlevel.effectengine;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Vector;

import com.garlevel.miniframework.ResourceManager;

public class EffectGroup {

	private final HashMap<Integer, Effect> effects = new HashMap<>();
	private final HashMap<Integer, EShape> shapes = new HashMap<>();

	public EffectGroup() {
	}

	/** A new, independent instance of the effect; null for an id the file does not hold. */
	public Effect createEffect(int effectId) {
		Effect prototype = effects.get(effectId);
		return prototype == null ? null : new Effect(prototype.getEffectLayers(), prototype.getMaximamTimeFrame());
	}

	EShape findShape(int shapeId) {
		return shapes.get(shapeId);
	}

	static EffectGroup parse(byte[] data, int resizePercent) {
		EffectGroup group = new EffectGroup();
		Vector<EffectLayer> layers = null;
		EffectLayer layer = null;
		TimeFrame frame = null;
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			String[] t = line.trim().split("\\s+");
			if (t[0].isEmpty() || t[0].startsWith("#")) {
				continue;
			}
			EShape shape = null;
			switch (t[0]) {
			case "effect":
				layers = new Vector<>();
				group.effects.put(Integer.parseInt(t[1]), new Effect(layers, Integer.parseInt(t[2])));
				break;
			case "layer":
				layer = new EffectLayer();
				layers.addElement(layer);
				break;
			case "frame":
				frame = new TimeFrame();
				for (int i = t.length > 1 ? Integer.parseInt(t[1]) : 1; i > 0; i--) {
					layer.getTimeFrames().addElement(frame);
				}
				break;
			case "rect":
			case "ellipse":
				shape = new EShape(Integer.parseInt(t[1]), t[0].equals("rect") ? EShape.RECT : EShape.ELLIPSE, scale(t[2], resizePercent),
						scale(t[3], resizePercent), scale(t[4], resizePercent), scale(t[5], resizePercent), (int) Long.parseLong(t[6], 16), null);
				break;
			case "poly":
				int[] xs = new int[(t.length - 3) / 2];
				int[] ys = new int[xs.length];
				for (int i = 0; i < xs.length; i++) {
					xs[i] = scale(t[3 + 2 * i], resizePercent);
					ys[i] = scale(t[4 + 2 * i], resizePercent);
				}
				shape = new EPolygon(Integer.parseInt(t[1]), (int) Long.parseLong(t[2], 16), xs, ys);
				break;
			case "image":
				shape = new EShape(Integer.parseInt(t[1]), EShape.IMAGE, scale(t[3], resizePercent), scale(t[4], resizePercent),
						scale(t[5], resizePercent), scale(t[6], resizePercent), 0xFFFFFFFF,
						ResourceManager.getInstance().getImageResource(Integer.parseInt(t[2])));
				break;
			default:
				throw new IllegalArgumentException("effect line: " + line);
			}
			if (shape != null) {
				frame.getShapes().addElement(shape);
				group.shapes.putIfAbsent(shape.id, shape);
			}
		}
		return group;
	}

	private static int scale(String value, int resizePercent) {
		return Integer.parseInt(value) * (100 + resizePercent) / 100;
	}
}
