/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: the container that layout
 * files are made of; it scrolls when its content is larger than it, and holds soft keys, a relative location and a
 * start animation.
 */
package com.garlevel.miniframework;

public class ScrollableContainer extends Container {

	private final RelativeLocation relativeLocation = new RelativeLocation(this);
	private int backupX, backupY;

	public void addSoftKeyEvent(int keyCode, Control target) {
		addSoftKey(keyCode, target);
	}

	public RelativeLocation getRelativeLocation() {
		return relativeLocation;
	}

	public StartAnimation getStartAnimation() {
		return startAnimation;
	}

	/** Keeps the scroll of this container and of the ones under it, for restoreScrollBackup. */
	public void takeScrollBackup() {
		backupX = scrollX;
		backupY = scrollY;
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof ScrollableContainer) {
				((ScrollableContainer) children.get(i)).takeScrollBackup();
			}
		}
	}

	public void restoreScrollBackup() {
		scrollX = Math.min(backupX, maxScrollX);
		scrollY = Math.min(backupY, maxScrollY);
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof ScrollableContainer) {
				((ScrollableContainer) children.get(i)).restoreScrollBackup();
			}
		}
	}
}
