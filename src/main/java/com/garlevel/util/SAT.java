/*
 * Tests two integer polygons for overlap using separating axes and, when they overlap, works out
 * an offset that pushes them apart. sat builds edge normals for both shapes with getAxes, projects
 * the vertices onto each normal through project and dot, and returns false at the first axis where
 * the two ranges don't meet. Otherwise it keeps the axis with the smallest signed overlap from
 * projOverlap in the public static fields. calculateChanges turns that axis into half-overlap
 * offsets, which are read through the getters, and paintsat draws the second shape moved by the
 * full overlap. All buffers and results are static and reused by every call.
 */
package com.garlevel.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class SAT {
	/**
	 * Capacity of each axis buffer; a polygon with more vertices than this makes getAxes write
	 * past the end and throw.
	 */
	private static final int MAX_EDGES_SUPPORT = 50;
	/**
	 * Axis of the smallest overlap as an edge normal that is not scaled to unit length.
	 */
	public static int mtvSmallestAxesX = 0;
	public static int mtvSmallestAxesY = 0;
	/**
	 * Signed overlap on that axis; sat starts it at Integer.MAX_VALUE, so the first axis tested
	 * always replaces it.
	 */
	public static int overlap;
	public static int[] firstEdgesX = new int[MAX_EDGES_SUPPORT];
	public static int[] firstEdgesY = new int[MAX_EDGES_SUPPORT];

	private static int[] secondEdgesX = new int[MAX_EDGES_SUPPORT];
	private static int[] secondEdgesY = new int[MAX_EDGES_SUPPORT];
	private static int projection1[] = new int[2];
	private static int projection2[] = new int[2];
	private static int[] newCenter = new int[2];
	/**
	 * Second polygon after paintsat shifts it; with a size of 4, paintsat takes at most four
	 * vertices and always draws four edges.
	 */
	private static int[] newployx = new int[4];
	private static int[] newpolyy = new int[4];;
	public static  void paintsat(int[] rectx1, int[] recty1, int[] rectx2, int recty2[], Canvas c, Paint p){
		int unitMtvAxisX = 0;
		int unitMtvAxisY = 0;
		
		// Works like calculateChanges but uses the full overlap, so the green outline shows the
		// second polygon moved by the whole translation; nothing is drawn for a zero-length axis.
		int magnitude = (int) Math.sqrt(mtvSmallestAxesX * mtvSmallestAxesX + mtvSmallestAxesY * mtvSmallestAxesY) << 14;
		magnitude = magnitude >> 14;
		if (magnitude != 0) {
			unitMtvAxisX = ((mtvSmallestAxesX * overlap) << 14) / magnitude;
			unitMtvAxisY = ((mtvSmallestAxesY * overlap) << 14)/ magnitude;
			
			
			for (int i = 0; i < recty2.length; i++) {
				newployx[i] = rectx2[i] - (unitMtvAxisX>>14);
				newpolyy[i] = recty2[i] - (unitMtvAxisY>>14);

			}
			System.out.println("x: "+unitMtvAxisX+" y: "+unitMtvAxisY);
			p.setColor(Color.GREEN);
			for (int i = 0; i < newployx.length; i++) c.drawLine(newployx[i], newpolyy[i], newployx[(i + 1) % newployx.length], newpolyy[(i + 1) % newployx.length], p);
		}
	}


	private static void calculateChanges() {
		int unitMtvAxisX = 0;
		int unitMtvAxisY = 0;
		// The shifts cancel, leaving the integer length of the stored axis.
		int magnitude = (int) Math.sqrt(mtvSmallestAxesX * mtvSmallestAxesX + mtvSmallestAxesY * mtvSmallestAxesY) << 7;
		magnitude = magnitude >> 7;
		if (magnitude != 0) {
			// Half the overlap; the shift rounds toward negative infinity. Example: axis (0,8) and
			// overlap -6 give a shift of -3 and a magnitude of 8, so newCenter is (0,-3) and
			// reverseDifference is (0,3).
			int shiftbyAmount = overlap >> 1;
			unitMtvAxisX = ((mtvSmallestAxesX * shiftbyAmount) << 14) / magnitude;
			unitMtvAxisY = ((mtvSmallestAxesY * shiftbyAmount) << 14) / magnitude;
			newCenter[0] = unitMtvAxisX >> 14;
			newCenter[1] = unitMtvAxisY >> 14;
			// The negated offset is computed separately; because >>14 floors, its size can differ
			// by one from newCenter's when the division is inexact.
			unitMtvAxisX = ((-mtvSmallestAxesX * shiftbyAmount) << 14) / magnitude;
			unitMtvAxisY = ((-mtvSmallestAxesY * shiftbyAmount) << 14) / magnitude;
			reverseDifference[0] = unitMtvAxisX >> 14;
			reverseDifference[1] = unitMtvAxisY >> 14;
		}
	}
	
	/**
	 * Returns the shared static array itself, so its contents change on the next overlapping sat
	 * call.
	 */
	public static int[] getNewCenter() {
		return newCenter;
	}
	public static int[] getReverseDifference(){
		return reverseDifference;
	}

	public static int[] reverseDifference = new int[2];
	/**
	 * 
	 * @param xPs
	 *            x coordinates of the first polygon's vertices
	 * @param yPs
	 *            y coordinates of the first polygon's vertices
	 * @param xQs
	 *            x coordinates of the second polygon's vertices
	 * @param yQs
	 *            y coordinates of the second polygon's vertices
	 * @return true if the polygons overlap on every axis
	 */
	public static boolean sat(int[] xPs, int[] yPs, int[] xQs, int[] yQs) {
		overlap = Integer.MAX_VALUE;
		int Pn = getAxes(xPs, yPs, firstEdgesX, firstEdgesY);
		int Qn = getAxes(xQs, yQs, secondEdgesX, secondEdgesY);

		// Both polygons' axes are walked in one loop, P's axis i and then Q's axis i, up to the
		// larger count.
		int n = (Pn > Qn) ? Pn : Qn;

		for (int i = 0; i < n; i++) {
			if (i < Pn) {
				project(Pn, xPs, yPs, firstEdgesX[i], firstEdgesY[i], projection1);
				project(Qn, xQs, yQs, firstEdgesX[i], firstEdgesY[i], projection2);
				if (!overlap(projection1, projection2)) {
					// Returning here skips calculateChanges, so newCenter and reverseDifference
					// keep the values from the last overlapping pair.
					return false;
				} else {
					int propOverlap = projOverlap(projection1[0], projection1[1], projection2[0], projection2[1]);
					// Compared by magnitude so the sign, which carries direction, doesn't decide;
					// on a tie the earlier axis stays.
					if (Math.abs(propOverlap) < Math.abs(overlap)) {
						overlap = propOverlap;
						mtvSmallestAxesX = firstEdgesX[i];
						mtvSmallestAxesY = firstEdgesY[i];
					}
				}
			}

			if (i < Qn) {
				project(Pn, xPs, yPs, secondEdgesX[i], secondEdgesY[i], projection1);
				project(Qn, xQs, yQs, secondEdgesX[i], secondEdgesY[i], projection2);
				if (!overlap(projection1, projection2)) {
					return false;
				} else {
					int propOverlap = projOverlap(projection1[0], projection1[1], projection2[0], projection2[1]);
					if (Math.abs(propOverlap) < Math.abs(overlap)) {
						overlap = propOverlap;
						mtvSmallestAxesX = secondEdgesX[i];
						mtvSmallestAxesY = secondEdgesY[i];
					}
				}
			}
		}
		calculateChanges();
		return true;
	}

	public static boolean contains(int n, int[] mRange) {
		int min = mRange[0];
		int max = mRange[1];

		// Accepts a range in either order; both ends count as inside.
		if (max < min) {
			min = mRange[1];
			max = mRange[0];
		}

		if (n >= min && n <= max)
			return true;

		return false;
	}

	/**
	 * 
	 * @param rangeA
	 *            the range a:{min,max}
	 * @param rangeB
	 *            the range b:{min,max}
	 * @return true if the ranges overlap, false otherwise
	 */
	static boolean overlap(int[] rangeA, int[] rangeB) {

		// an end of one range must lie inside the other range
		if (contains(rangeA[0], rangeB) || contains(rangeA[1], rangeB) || contains(rangeB[0], rangeA) || contains(rangeB[1], rangeA)) {
			return true;
		}

		return false;

	}

	/**
	 * Writes one normal per vertex for the edge from vertex i to the next, wrapping to vertex 0,
	 * as (-dy, dx); a single point gives (-y, x). The returned vertex count is used by sat as the
	 * axis count.
	 */
	private static int getAxes( int[] xCoordinates, int[] yCoordinates, int[] xAxis, int[] yAxis) 
	{
		if (xCoordinates.length == 1) {
			xAxis[0] = xCoordinates[0];
			yAxis[0] = yCoordinates[0];
			yAxis[0] = -yAxis[0];
			int tmp = xAxis[0];
			xAxis[0] = yAxis[0];
			yAxis[0] = tmp;
		} else {
			for (int i = 0; i < xCoordinates.length; i++) {
				// Get the axis by using one edge
				xAxis[i] = (xCoordinates[i + 1 == xCoordinates.length ? 0 : i + 1] - xCoordinates[i]);
				yAxis[i] = (yCoordinates[i + 1 == xCoordinates.length ? 0 : i + 1] - yCoordinates[i]);

				// Rotate the edge by 90 degrees to get its normal
				yAxis[i] = -yAxis[i];
				int tmp = xAxis[i];
				xAxis[i] = yAxis[i];
				yAxis[i] = tmp;

			}
		}
		return xCoordinates.length;
	}

	/**
	 * Returns the integer scalar projection of v1 onto v2, keeping 7 fraction bits through the
	 * division. Example: v1 (3,4) and v2 (0,2) give 8<<7 = 1024, divided by 2 is 512, and >>7
	 * gives 4. A zero v2 returns 0.
	 */
	static int dot(int v1x, int v1y, int v2x, int v2y) {
		// Dot product of v1 and v2 divided by the length of v2
		int bdotB = v2x * v2x + v2y * v2y;
		int aDotb = ((v1x * v2x + v1y * v2y) << 7);
		if (bdotB !=0) {
			try {
				// The shifts cancel, leaving the integer square root.
				int sqrt = (int) Math.sqrt(bdotB) << 7;
				sqrt = sqrt >> 7 ;
				aDotb = aDotb / (sqrt);	
				aDotb = aDotb >> 7; 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return aDotb;
	}

	/**
	 * len must be at least 1 because point 0 seeds min and max; only the first len points are
	 * read.
	 */
	static void project(int len, int pointsX[], int pointsY[], int axisX, int axisY, int[] range) {
		int min = dot(pointsX[0], pointsY[0], axisX, axisY);
		int max = min;
		for (int i = 0; i < len; i++) {
			int dp = dot(pointsX[i], pointsY[i], axisX, axisY);
			if (dp < min) {
				min = dp;
			}
			// Keep track of the maximum value of the dot products
			// This will be the end of the range
			if (dp > max) {
				max = dp;
			}
		}
		range[0] = min;
		range[1] = max;
	}

	/**
	 * For overlapping ranges, returns whichever signed gap is smaller in size. Example: P [0,10]
	 * and Q [6,20] give i1 20 and i2 -4, so the result is -4; swapping the ranges gives i1 4 and
	 * i2 -20, so the result is 4.
	 */
	private static int projOverlap(int mPmin, int mPmax, int mQmin, int mQmax) {
		int i1 = mQmax - mPmin;
		int i2 = mQmin - mPmax;
		if (i1 >= -i2) {
			return i2;
		} else {
			return i1;
		}
	}
}
