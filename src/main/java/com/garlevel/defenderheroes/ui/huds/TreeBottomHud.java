/*
 * Builds and drives the bottom-screen row of tree buttons. init creates one TreeBottomHudItem per
 * carried tree, spaced by the ring image width, and keeps them in a vector in slot order. Paint,
 * update and drag reach every item, while press and release stop at the first item that accepts.
 * Release-time queries first find the lane under the pointer and test the tile at the pointer's
 * world x to decide whether it is a valid placement spot. They then ask each item whether its tree
 * was dropped there. setListeners must precede init, since items take the listeners when built.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.lanes.NoManLane;
import com.garlevel.defenderheroes.model.listeners.BuildingTowerListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;
import com.garlevel.util.Resources;

import java.util.Vector;

public class TreeBottomHud {
	private EnginListener enginListenr;
	private UpperHudListener upperHudListen;
	private HelpListener helpListenr;
	private HelpListener powerHelpListenr;
	private BuildingTowerListener buildingTowerListenr;
	private Vector treeHudItemVect = new Vector();

	/**
	 * Set from the per-level constant at construction; setTreeColCount only changes how many items
	 * the next init builds.
	 */
	private int treeColCount;
	private int treeStartX;
	/**
	 * Absolute x just past the last slot, as set by init, not a width measured from treeStartX.
	 */
	private int treeHudWidth;

	private LaneListener laneListenr;

	public TreeBottomHud() {
		treeColCount = Constant.TOTAL_TREES_CARRIED_PER_LEVEL;

	}

	public void setListeners(BuildingTowerListener buildingTowerListenr, EnginListener enginListenr,
			UpperHudListener upperHudListen, HelpListener helpListenr, LaneListener laneListenr,
			HelpListener powerHelpListenr) {
		this.buildingTowerListenr = buildingTowerListenr;
		this.enginListenr = enginListenr;
		this.upperHudListen = upperHudListen;
		this.helpListenr = helpListenr;
		this.laneListenr = laneListenr;
		this.powerHelpListenr = powerHelpListenr;

	}

	public void init(int sx) {
		// The "lres" set pins the row at x 1 and 4 pixels above the ring's bottom edge. Other sets
		// start one padding right of sx and sit two bottom paddings up.
		if(Resources.getResDirectory() == "lres"){
			treeStartX  = 1;
		}else{
			treeStartX = sx + Constant.HUD_PADDING;
		}
		int x = treeStartX;
	
		int sy = (Resources.getResDirectory() == "lres" ? (Constant.SCREEN_HEIGHT - 4 - Constant.HERO_BUTTON_RING_IMG.getHeight()) : (Constant.SCREEN_HEIGHT - Constant.HUD_BOTTOM_PADDING - Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight()));
		// dx and dy mark the centre of the first ring; like x, dx moves right by one ring width
		// plus padding per slot.
		int dx = treeStartX + (Constant.HERO_BUTTON_RING_IMG.getWidth() >> 1);
		int dy = sy + (Constant.HERO_BUTTON_RING_IMG.getHeight() >> 1);
		for (int i = 0; i < treeColCount; i++) {

			TreeBottomHudItem item = new TreeBottomHudItem(buildingTowerListenr, enginListenr, helpListenr,
					laneListenr, powerHelpListenr);
			item.init(x, sy, dx, dy, Constant.TREE_TYPES_ICONS_IMG_PER_LEVEL[i],
					Constant.TREE_TYPES_ICONS_LOCK_IMG_PER_LEVEL[i], i, 0, Constant.HUD_PADDING,
					upperHudListen, Constant.HERO_BUTTON_RING_IMG, -1,
					-5);
			treeHudItemVect.addElement(item);
			dx += (Constant.HERO_BUTTON_RING_IMG.getWidth() + Constant.HUD_PADDING);
			// Example: sx 6, padding 5, ring width 60 and three trees give x values 11, 76 and
			// 141, leaving treeHudWidth at 206.
			x += (Constant.HERO_BUTTON_RING_IMG.getWidth() + Constant.HUD_PADDING);
			treeHudWidth = x;
		}
	}

	/**
	 * True when any item is being dragged; the coordinates play no part, so the result equals
	 * checkTrueTreeIconPressed.
	 */
	public boolean isTreeIconPressedOnly(int x, int y) {

		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem item = (TreeBottomHudItem) treeHudItemVect.elementAt(i);

			if (item.isDragged()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Clears the drag flag of the first dragged item only and reports whether one was found.
	 */
	public boolean setFalseTreeIconPressed() {

		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem item = (TreeBottomHudItem) treeHudItemVect.elementAt(i);

			if (item.isDragged()) {
				item.setDraggedFalse();
				return true;
			}
		}

		return false;
	}

	public boolean checkTrueTreeIconPressed() {

		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem item = (TreeBottomHudItem) treeHudItemVect.elementAt(i);

			if (item.isDragged()) {
				return true;
			}
		}

		return false;
	}

	public void removedAll() {
		treeHudItemVect.removeAllElements();
	}

	public void paintTreeBottomHud(Paint paint, Canvas canvas) {
		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem treeBottomHudItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
			treeBottomHudItem.paintBottomHudItem(canvas, paint);
		}

	}

	public void updateTreeBottomHud() {
		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem treeBottomHudItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
			treeBottomHudItem.updateCoolDownAfterHelpShown();
		}

	}

	/**
	 * Placement is valid only when a lane lies under the pointer, the position passes the
	 * out-of-limit test, and the tile at screen x plus camera x is inside that lane. Screen x 100
	 * with the camera at 250 tests world x 350. Items get the result only when inClip is true.
	 */
	public boolean handlePointerReleasedBHud(int sx, int sy, boolean inClip, int pointerId, int treeType) {
		int pointerX = sx;
		NoManLane nl = enginListenr.getNoManLaneWhenXYChanges(sx, sy);
		boolean isNotInOutSideLImit = false;
		if (nl != null && !enginListenr.checkOutOfLimitTree(sx, sy) && enginListenr
				.checkIsInTile(pointerX + Constant.CAMERA.getCamX(), nl.getLaneIndex())) {
			isNotInOutSideLImit = true;
		} else {
			isNotInOutSideLImit = false;
		}

		if (inClip) {
			for (int i = 0; i < treeHudItemVect.size(); i++) {
				TreeBottomHudItem powerBottomHudItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
				if (powerBottomHudItem.handlePointerReleasedBHud(sx, sy, pointerId, treeType, isNotInOutSideLImit)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same validity test as the release handler minus the out-of-limit check. Each item then
	 * reports whether its tree was released given that result.
	 */
	public boolean checkTreeIsReleased(int pointerX, int pointerY, boolean inClip, int pointerId, int treeType) {
		boolean isNotInOutSideLImit = false;
		NoManLane nl = enginListenr.getNoManLaneWhenXYChanges(pointerX, pointerY);
		if (nl != null && enginListenr.checkIsInTile(pointerX + Constant.CAMERA.getCamX(), nl.getLaneIndex())) {
			isNotInOutSideLImit = true;
		} else {
			isNotInOutSideLImit = false;
		}
		if (inClip) {
			for (int i = 0; i < treeHudItemVect.size(); i++) {
				TreeBottomHudItem powerBottomHudItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);

				if (powerBottomHudItem.checkTreeIsReleased(isNotInOutSideLImit)) {
					return true;
				}

			}

		}
		return false;
	}

	/**
	 * Returns the first slot's item only when it is opened; an empty vector or a closed first slot
	 * gives null.
	 */
	public TreeBottomHudItem getActivatedTowerFirstInHudObj() {
		if (treeHudItemVect.size() > 0) {
			TreeBottomHudItem currentTowerHudItem = (TreeBottomHudItem) treeHudItemVect.elementAt(0);
			if (currentTowerHudItem.isOpened()) {
				return currentTowerHudItem;
			}
		}

		return null;
	}

	public void handlePointerDraggedBHud(int sx, int sy) {
		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem treeBottomHudItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
			treeBottomHudItem.handlePointerDraggedBHud(sx, sy);
		}

	}

	public boolean handlePointerPressedBHud(int sx, int sy, boolean inClip) {
		if (!inClip) {
			for (int i = 0; i < treeHudItemVect.size(); i++) {
				TreeBottomHudItem treeBottomHudItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
				if (treeBottomHudItem.handlePointerPressedBHud(sx, sy)) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * No inClip test applies here, unlike checkTreeIsReleased. Returns the tree type of the first
	 * item reporting a release, or -1.
	 */
	public int getUsedTreeTyprAtRelease(int pointerX, int pointerY) {

		NoManLane nl = enginListenr.getNoManLaneWhenXYChanges(pointerX, pointerY);
		boolean isNotInOutSideLImit = false;
		if (nl != null && enginListenr.checkIsInTile(pointerX + Constant.CAMERA.getCamX(), nl.getLaneIndex())) {
			isNotInOutSideLImit = true;
		} else {
			isNotInOutSideLImit = false;
		}

		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem treetypItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
			if (treetypItem.checkTreeIsReleased(isNotInOutSideLImit)) {
				return treetypItem.getTreeType();
			}

		}

		return -1;
	}

	/**
	 * Matches the first item whose help-rectangle check with w and h passes while the pointer is
	 * on a valid spot. Returns its tree type, or -1.
	 */
	public int geTreeTypAtHelp(int pointerX, int pointerY, int w, int h) {
		NoManLane nl = enginListenr.getNoManLaneWhenXYChanges(pointerX, pointerY);
		boolean isNotInOutSideLImit = false;
		if (nl != null && enginListenr.checkIsInTile(pointerX + Constant.CAMERA.getCamX(), nl.getLaneIndex())) {
			isNotInOutSideLImit = true;
		} else {
			isNotInOutSideLImit = false;
		}
		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem treetypItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
			if (treetypItem.checkInRectForTreeHelp(w, h) && isNotInOutSideLImit) {
				return treetypItem.getTreeType();
			}

		}

		return -1;
	}

	/**
	 * Same search as geTreeTypAtHelp, but returns the item's tree index instead of its type.
	 */
	public int getTreeIndexdAtHelp(int pointerX, int pointerY, int w, int h) {
		NoManLane nl = enginListenr.getNoManLaneWhenXYChanges(pointerX, pointerY);
		boolean isNotInOutSideLImit = false;
		if (nl != null && enginListenr.checkIsInTile(pointerX + Constant.CAMERA.getCamX(), nl.getLaneIndex())) {
			isNotInOutSideLImit = true;
		} else {
			isNotInOutSideLImit = false;
		}

		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem treeItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
			if (treeItem.checkInRectForTreeHelp(w, h) && isNotInOutSideLImit) {
				return treeItem.getTreeIndex();

			}

		}

		return -1;
	}

	/**
	 * Same search as getUsedTreeTyprAtRelease, but returns the tree index, or -1.
	 */
	public int getUsedTreeIndexdAtRelease(int pointerX, int pointerY) {
		NoManLane nl = enginListenr.getNoManLaneWhenXYChanges(pointerX, pointerY);
		boolean isNotInOutSideLImit = false;
		if (nl != null && enginListenr.checkIsInTile(pointerX + Constant.CAMERA.getCamX(), nl.getLaneIndex())) {
			isNotInOutSideLImit = true;
		} else {
			isNotInOutSideLImit = false;
		}
		for (int i = 0; i < treeHudItemVect.size(); i++) {
			TreeBottomHudItem treeItem = (TreeBottomHudItem) treeHudItemVect.elementAt(i);
			if (treeItem.checkTreeIsReleased(isNotInOutSideLImit)) {
				return treeItem.getTreeIndex();

			}

		}

		return -1;
	}

	public int getTreeColCount() {
		return treeColCount;
	}

	public void setTreeColCount(int treeColCount) {
		this.treeColCount = treeColCount;
	}

	public LaneListener getLaneListenr() {
		return laneListenr;
	}

	public void setLaneListenr(LaneListener laneListenr) {
		this.laneListenr = laneListenr;
	}

	public int getTreeHudWidth() {
		return treeHudWidth;
	}

	public void setTreeHudWidth(int treeHudWidth) {
		this.treeHudWidth = treeHudWidth;
	}

}
