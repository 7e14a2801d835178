/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: the reader of its layout
 * files. The format is this replacement's own:
 *
 * Plain UTF-8 text, one control a line; blank lines and lines starting with # are skipped. Fields, split by spaces:
 *     id type parent x y w h [attribute ...]
 *   id       the number the screen looks the control up by, and the event source id
 *   type     container (a ScrollableContainer) | text | multitext | image | progress | tab, or the full name of a
 *            CustomControl class, made through its public no-argument constructor
 *   parent   the id of a container on an earlier line, or - for the root (the screen itself, id -1, which
 *            loadContainer returns)
 *   x y w h  the box in the parent's inner area, at the design size the screen passes to loadContainer, with the
 *            longer design side along the longer screen side; scaled to the screen on load. A control whose size
 *            differs from its box keeps the box's centre; 0 for w or h means "as large as the content".
 * Attributes, in any order:
 *   sel            selectable: pressing it sends events        hidden   not visible
 *   grey           painted in grey                             fixed    keeps its size; a container scrolls what
 *                                                                       does not fit in it
 *   img=N          image slot: the icon, a container's background, a bar's image
 *   font=N         font slot of its text                       pal=N    palette of its text
 *   box=N          PNG box slot painted as a container's frame
 *   bg=AARRGGBB    a container's background colour (alpha kept only with "alpha")
 *   border=AARRGGBB  a container's border colour              alpha    keep the background's alpha
 *   in=T,B,L,R     a container's in-bounds (top, bottom, left, right)
 *   layout=v|h,P,O a LinearLayout down (v) or across (h): P between children, O before the first
 *   align=h|v|c    centred in the parent across, down or both, instead of at its box
 *   ww=N hw=N      width or height weight: percent of the parent's inner size
 *   anim=DX,DY,N   a container's start animation: it slides in from DX,DY away to its place over N paints
 *   "text"         the text of a text control, or a label painted over an image or container
 * The slots are read while the file is read, so the controls keep their images and fonts after the slots are cleared.
 */
package com.garlevel.miniframework;

import java.util.ArrayList;
import java.util.List;

import android.util.SparseArray;

import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;

final class MenuReader {

	private final float sx, sy;
	private final ResourceManager resources = ResourceManager.getInstance();

	private MenuReader(int designW, int designH, int screenW, int screenH) {
		if ((designW > designH) != (screenW > screenH)) {
			int turned = designW;
			designW = designH;
			designH = turned;
		}
		sx = screenW / (float) designW;
		sy = screenH / (float) designH;
	}

	static ScrollableContainer read(byte[] data, int designW, int designH, int screenW, int screenH) throws Exception {
		if (data == null) {
			throw new Exception("layout file not found");
		}
		TextPainter.setPlainSize(Math.max(screenH, 1) / 30f);
		MenuReader reader = new MenuReader(designW, designH, screenW, screenH);
		ScrollableContainer root = new ScrollableContainer();
		root.id = -1;
		root.sizeSettingX = root.sizeSettingY = 2;
		root.askedW = root.boxW = screenW;
		root.askedH = root.boxH = screenH;
		SparseArray<Control> controls = new SparseArray<Control>();
		String[] lines = new String(data, "UTF-8").split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			try {
				List<String> fields = split(line);
				Control c = reader.control(fields);
				Control parent = fields.get(2).equals("-") ? root : controls.get(Integer.parseInt(fields.get(2)));
				((Container) parent).add(c);
				controls.put(c.id, c);
			} catch (Exception e) {
				throw new Exception("layout line " + (i + 1) + ": " + line, e);
			}
		}
		root.measure(screenW, screenH);
		return root;
	}

	private Control control(List<String> f) throws Exception {
		String type = f.get(1);
		Control c;
		if (type.equals("container")) {
			c = new ScrollableContainer();
		} else if (type.equals("text")) {
			c = new TextControl();
		} else if (type.equals("multitext")) {
			c = new MultilineTextControl();
		} else if (type.equals("image")) {
			c = new ImageControl();
		} else if (type.equals("progress")) {
			c = new ProgressBar();
		} else if (type.equals("tab")) {
			c = new TabPane();
		} else {
			c = (Control) Class.forName(type).getDeclaredConstructor().newInstance();
		}
		c.id = Integer.parseInt(f.get(0));
		c.boxX = Math.round(Integer.parseInt(f.get(3)) * sx);
		c.boxY = Math.round(Integer.parseInt(f.get(4)) * sy);
		c.boxW = c.askedW = Math.round(Integer.parseInt(f.get(5)) * sx);
		c.boxH = c.askedH = Math.round(Integer.parseInt(f.get(6)) * sy);
		for (int i = 7; i < f.size(); i++) {
			attribute(c, f.get(i));
		}
		return c;
	}

	private void attribute(Control c, String a) {
		if (a.startsWith("\"")) {
			c.text = a.substring(1);
			return;
		}
		int eq = a.indexOf('=');
		String key = eq < 0 ? a : a.substring(0, eq);
		String[] v = eq < 0 ? new String[0] : a.substring(eq + 1).split(",");
		Container k = c instanceof Container ? (Container) c : null;
		if (key.equals("sel")) {
			c.selectable = true;
		} else if (key.equals("hidden")) {
			c.visible = false;
		} else if (key.equals("grey")) {
			c.grayScale = true;
		} else if (key.equals("fixed")) {
			c.sizeSettingX = c.sizeSettingY = 2;
		} else if (key.equals("img")) {
			c.image = resources.getImageResource(Integer.parseInt(v[0]));
		} else if (key.equals("font")) {
			c.font = resources.getFontResource(Integer.parseInt(v[0]));
		} else if (key.equals("pal")) {
			c.pallate = Integer.parseInt(v[0]);
		} else if (key.equals("ww")) {
			c.widthWeight = Integer.parseInt(v[0]);
		} else if (key.equals("hw")) {
			c.heightWeight = Integer.parseInt(v[0]);
		} else if (key.equals("align")) {
			c.alignment = v[0].equals("h") ? 1 : v[0].equals("v") ? 2 : 3;
		} else if (key.equals("box")) {
			k.box = resources.getPNGBoxResource(Integer.parseInt(v[0]));
		} else if (key.equals("bg")) {
			k.hasBg = true;
			k.bgColor = (int) Long.parseLong(v[0], 16);
		} else if (key.equals("border")) {
			k.hasBorder = true;
			k.borderColor = (int) Long.parseLong(v[0], 16);
		} else if (key.equals("alpha")) {
			k.alphaToBackColor = true;
		} else if (key.equals("in")) {
			k.topInBound = Math.round(Integer.parseInt(v[0]) * sy);
			k.bottomInBound = Math.round(Integer.parseInt(v[1]) * sy);
			k.leftInBound = Math.round(Integer.parseInt(v[2]) * sx);
			k.rightInBound = Math.round(Integer.parseInt(v[3]) * sx);
		} else if (key.equals("layout")) {
			boolean vertical = v[0].equals("v");
			float s = vertical ? sy : sx;
			k.layout = new LinearLayout(vertical, Math.round(Integer.parseInt(v[1]) * s),
					Math.round(Integer.parseInt(v[2]) * s));
		} else if (key.equals("anim")) {
			k.startAnimation = new StartAnimation(Math.round(Integer.parseInt(v[0]) * sx),
					Math.round(Integer.parseInt(v[1]) * sy), Integer.parseInt(v[2]));
		} else {
			throw new IllegalArgumentException("unknown attribute " + a);
		}
	}

	/** Splits at spaces, keeping a quoted text whole (returned with its opening quote only). */
	private static List<String> split(String line) {
		List<String> fields = new ArrayList<String>();
		int i = 0;
		while (i < line.length()) {
			char ch = line.charAt(i);
			if (Character.isWhitespace(ch)) {
				i++;
			} else if (ch == '"') {
				int end = line.indexOf('"', i + 1);
				end = end < 0 ? line.length() : end;
				fields.add(line.substring(i, end));
				i = end + 1;
			} else {
				int end = i;
				while (end < line.length() && !Character.isWhitespace(line.charAt(end))) {
					end++;
				}
				fields.add(line.substring(i, end));
				i = end;
			}
		}
		return fields;
	}
}
