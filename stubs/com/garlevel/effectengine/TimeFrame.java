/*
 * Stand-in for the maker's effect engine (com.garlevel.effectengine), which is not served: the shapes a layer
 * shows at one time frame.
 */
package com.garlevel.effectengine;

import java.util.Vector;

public class TimeFrame {

	private final Vector<EShape> shapes = new Vector<>();

	public Vector getShapes() {
		return shapes;
	}
}
