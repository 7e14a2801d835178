package com.garlevel.util;

import android.graphics.Rect;

public class Intersection {

	/**
	 * Crosses the infinite lines, not the segments, so the point may lie outside both, and det 0
	 * gives null. Example: (0,0)-(2,2) and (0,2)-(2,0) give det -8 and the point (1,1).
	 */
	public static Point lineIntersection( int x1, int y1, int x2, int y2, int copyOfx1, int copyOfy1, int copyOfx2, int copyOfy2 ) {

		int dx1, dy1, dx2, dy2;
		int c1, c2;
		int det;
		int x, y;

		dx1 = x1 - x2;
		dy2 = copyOfy1 - copyOfy2;
		dy1 = y1 - y2;
		dx2 = copyOfx1 - copyOfx2;

		c1 = (x1 * y2) - (y1 * x2);
		c2 = (copyOfx1 * copyOfy2) - (copyOfy1 * copyOfx2);

		det = dx1 * dy2 - dy1 * dx2;
		if (det == 0) {
			return null; 
		}

		x = (dx2 * c1 - dx1 * c2) / det;
		y = (dy2 * c1 - dy1 * c2) / det;
		return new Point(x, y);
	}
	
	public static Point linesIntersect(int x1, int y1, int x2, int y2, int copyOfx1, int copyOfy1,int copyOfx2,int copyOfy2)
	{
		Point intersectionPoint = null;
		
		if (IsLinesIntersect (x1, y1, x2, y2, copyOfx1, copyOfy1,copyOfx2,copyOfy2)) {
			intersectionPoint = lineIntersection(x1, y1, x2, y2, copyOfx1, copyOfy1, copyOfx2, copyOfy2);
		}

		return intersectionPoint;
	}
	
	
	/**
	 *	Intersection check for rectangular shaped objects 
	 *  
	 * @return the Rect (left, top, right, bottom) of the intersection
	 * if it finds meaningful intersection otherwise NULL
	 */
	public static Rect rectIntersection(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2 ) {
		
		// y is the bottom edge, so each box spans y-h to y.
		int top1 = y1 - h1;
		int top2 = y2 - h2;
		
		int x = Math.max(x1, x2);
		int x_end = Math.min(x1+w1, x2+w2);
		// Edges that only touch give zero overlap and return null.
		if (x_end <= x ) return null;

		int y = Math.max(top1, top2);
		int y_end = Math.min(y1,y2);
		if (y_end <= y ) return null;


		return new Rect(x, y, x_end, y_end);
	}

	/**
	 * Endpoints are inclusive, so touching segments count, and a zero-length segment never
	 * intersects.
	 */
	public static boolean IsLinesIntersect (int x1, int y1, int x2, int y2, int copyOfx1, int copyOfy1,int copyOfx2,int copyOfy2  )
	{
		if (((x1 == x2) && (y1 == y2)) || ((copyOfx1 == copyOfx2) && (copyOfy1 == copyOfy2)))
		{
			return false;
		}

		int ax = x2 - x1;
		int ay = y2 - y1;
		int bx = copyOfx1 - copyOfx2;
		int by = copyOfy1 - copyOfy2;
		int cx = x1 - copyOfx1;
		int cy = y1 - copyOfy1;

		// Position of the crossing along the first segment, scaled by the denominator
		int alphaNumerator = by * cx - bx * cy;
		int denominator = bx * ay - by * ax;
		// The numerators are compared without dividing: with a negative denominator the accepted
		// range is [denominator, 0]. A zero denominator passes both checks and reaches the
		// collinear test.
		if (denominator > 0) {
			if (alphaNumerator < 0 || alphaNumerator > denominator) {
				return false;
			}
		} else if (denominator < 0 && (alphaNumerator > 0 || alphaNumerator < denominator)) {
			return false;
		}

		// Position of the crossing along the second segment, scaled by the denominator
		int betaNumerator = ax * cy - ay * cx;
		if (denominator > 0) {
			if (betaNumerator < 0 || betaNumerator > denominator) {
				return false;
			}
		} else if (denominator < 0 && (betaNumerator > 0 || betaNumerator < denominator)) {
			return false;
		}

		// Parallel segments intersect only when collinear and overlapping
		if (denominator == 0) {
			// The first term is twice the triangle area of both first-segment points and the
			// second's start point; zero means collinear.
			return (y2 - copyOfy1) * x1 + (copyOfy1 - y1) * x2 + (y1 - y2) * copyOfx1 == 0
					&& (x1 >= copyOfx1 && x1 <= copyOfx2 || x1 <= copyOfx1 && x1 >= copyOfx2
					|| x2 >= copyOfx1 && x2 <= copyOfx2 || x2 <= copyOfx1 && x2 >= copyOfx2
					|| copyOfx1 >= x1 && copyOfx1 <= x2 || copyOfx1 <= x1 && copyOfx1 >= x2)
					&& (y1 >= copyOfy1 && y1 <= copyOfy2 || y1 <= copyOfy1 && y1 >= copyOfy2
					|| y2 >= copyOfy1 && y2 <= copyOfy2 || y2 <= copyOfy1 && y2 >= copyOfy2
					|| copyOfy1 >= y1 && copyOfy1 <= y2 || copyOfy1 <= y1 && copyOfy1 >= y2);
		}

		return true;
	}
}
