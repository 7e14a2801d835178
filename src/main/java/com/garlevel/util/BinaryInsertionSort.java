/*
 * Keeps the shared static vector vSortedEmoticons ordered by ascending getObjectPositionY, using
 * binary search to find each insert index. binaryInsertion always adds the element as new.
 * addTOSortedPosition first removes an existing occurrence, so it can reposition an element whose
 * y changed. Entries whose y changes without being re-added can leave the order broken.
 */
package com.garlevel.util;

import com.garlevel.defenderheroes.ui.listeners.YPositionar;

import java.util.Vector;

public class BinaryInsertionSort {

	public static Vector vSortedEmoticons = new Vector();
	public static int noOFTiles[];
	private static int MAX_COMBAT_TILE_ID = -1;

	/**
	 * Null is ignored; an element already in the list is added a second time.
	 */
	public static void binaryInsertion(YPositionar newElement) {
		if (newElement != null) {
			int currentSize = newElement.getObjectPositionY();

			int addAt = findInsertLocation(currentSize);

			addTOPosition(addAt, newElement);

		}

	}

	public static void seeSortedArray() {
		for (int i = 0; i < vSortedEmoticons.size(); i++) {
			YPositionar element = (YPositionar) vSortedEmoticons.elementAt(i);
			System.out.print("     ," + element.getObjectPositionY());
		}

	}

	private static void addTOPosition(int addAt, YPositionar newElement) {
		if (vSortedEmoticons.size() <= addAt) {
			vSortedEmoticons.addElement(newElement);
		} else {
			vSortedEmoticons.insertElementAt(newElement, addAt);
		}

	}

	public static void addTOSortedPosition(YPositionar newElement) {
		if (vSortedEmoticons.contains(newElement)) {
			int elementAt = vSortedEmoticons.indexOf(newElement);
			vSortedEmoticons.removeElementAt(elementAt);
		}
		int addAt = findInsertLocation(newElement.getObjectPositionY());
		vSortedEmoticons.insertElementAt(newElement, addAt);
	}

	/*
	 * find the right location where to insert the element
	 */
	private static int findInsertLocation(int newPosition) {
		int start = 0;
		int end = vSortedEmoticons.size();
		
		while (start < end) {
			// Addition binds tighter than the shift, so this is (start + end) / 2.
			int middleIndex = start + end >>  1;
			int middlePosition = ((YPositionar) vSortedEmoticons.elementAt(middleIndex)).getObjectPositionY();
			if (newPosition == middlePosition) {

				// On equal y the new element is inserted before the matching one.
				return middleIndex;
			}
			if (end - start <= 1) {
				// Example: y values 10, 20, 30 and new 25 narrow to start 2, end 3; 30 > 25 gives
				// index 2, so 25 lands before 30.
				return ((YPositionar) vSortedEmoticons.elementAt(start)).getObjectPositionY() > newPosition ? start : end;
			}
			if (newPosition > middlePosition) {
				start = middleIndex + 1;
			} else
				end = middleIndex;
		}
		// Reached only for an empty vector, giving index 0.
		return end;
	}

	public static Vector getvSortedEmoticons() {
		return vSortedEmoticons;
	}

}
