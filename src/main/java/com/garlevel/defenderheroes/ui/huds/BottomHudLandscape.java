/*
 * Combines two bottom-of-screen panels, a hero-and-power selection panel and a tree panel, and
 * forwards setup, listener wiring, per-frame update, painting and dragging to both. A pointer
 * press is offered to the power panel first and then to the tree panel, and `isActive` and
 * `isOfType` record which panel claimed it. A release is offered to both panels in the same order
 * and then clears `isOfType`. `setAllListeners` must run before any press or release, because
 * those paths call `helpListenr` directly. Many help and tutorial queries simply delegate to one
 * panel or return fixed screen coordinates.
 */
package com.garlevel.defenderheroes.ui.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.huds.PowerTypeBottomHudItem;
import com.garlevel.defenderheroes.model.huds.TreeBottomHudItem;
import com.garlevel.defenderheroes.model.listeners.BuildingTowerListener;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.defenderheroes.ui.listeners.UpperHudListener;

public class BottomHudLandscape implements BottomHudListener {

	private HeroAndPowerSelectionBottomHud heroAndPowerSelectionBottomHud = new HeroAndPowerSelectionBottomHud();
	private TreeBottomHud treeBottomHud = new TreeBottomHud();

	private int selectedIndex;

	private boolean isKeyUsed = false;

	/**
	 * Holds -1 when no panel owns the current touch, or `IS_OF_POWER` or `IS_OF_TREE` after a
	 * press. It is reset at the start of every press and after every release.
	 */
	private int isOfType = -1;
	/**
	 * True while a press has been claimed by one of the panels. It is cleared when a panel handles
	 * the release, or set directly through `setIsActive`.
	 */
	private boolean isActive = false;

	private PowerListener powerAddListen;
	private UpperHudListener upperHudListen;
	private EnginListener enginListenr;
	private HelpListener helpListenr;
	private CurrentHeroPressedListener currentHeroPressedListener;
	private HelpListener powerHelpListenr;

	private BuildingTowerListener buildingTowerListenr;

	public static final int IS_OF_POWER = 0;
	public static final int IS_OF_TREE = 1;
	public static final int IS_OF_OTHER = 2;

	public BottomHudLandscape() {

	}

	@Override
	public boolean isInBottomHud(int x, int y) {
		return false;
	}

	@Override
	public void init() {
		// The hero panel starts to the right of three hero ring buttons with padding around them;
		// e.g. bottom padding 10, `HUD_PADDING` 5 and ring width 60 give 10 + 5 + 180 + 10 = 205.
		// The tree panel starts right at the bottom padding.
		heroAndPowerSelectionBottomHud.init(
				Constant.HUD_BOTTOM_PADDING + Constant.HUD_PADDING + (Constant.HERO_BUTTON_RING_IMG.getWidth() * 3) + Constant.HUD_PADDING * 2);
		treeBottomHud.init(Constant.HUD_BOTTOM_PADDING);
	}

	@Override
	public void setAllListeners(PowerListener powerAddListen, UpperHudListener upperHudListen, EnginListener enginListenr, HelpListener helpListenr,
			BuildingTowerListener buildingTowerListenr, CurrentHeroPressedListener currentHeroPressedListener, LaneListener laneListener,
			HelpListener powerHelpListenr) {
		this.powerAddListen = powerAddListen;
		this.upperHudListen = upperHudListen;
		this.enginListenr = enginListenr;
		this.helpListenr = helpListenr;
		this.currentHeroPressedListener = currentHeroPressedListener;
		this.powerHelpListenr = powerHelpListenr;
		// `laneListener` is not stored in a field here; it goes only to the tree panel.
		heroAndPowerSelectionBottomHud.setListeners(powerAddListen, upperHudListen, helpListenr, currentHeroPressedListener, powerHelpListenr);

		treeBottomHud.setListeners(buildingTowerListenr, enginListenr, upperHudListen, helpListenr, laneListener, powerHelpListenr);

	}

	@Override
	public void removeAll() {
		heroAndPowerSelectionBottomHud.removeAll();
		treeBottomHud.removedAll();
	}

	@Override
	public void updateBottomHud() {
		heroAndPowerSelectionBottomHud.update();
		treeBottomHud.updateTreeBottomHud();

	}

	@Override
	public TreeBottomHudItem getActivatedTowerFirstInHudObj() {
		return treeBottomHud.getActivatedTowerFirstInHudObj();
	}

	@Override
	public boolean isTreeIconPressedOnly(int x, int y) {

		if (treeBottomHud.isTreeIconPressedOnly(x, y)) {

			return true;

		}
		return false;
	}

	@Override
	public boolean setFalseTreeIconPressed() {
		return treeBottomHud.setFalseTreeIconPressed();
	}

	@Override
	public boolean checkTrueTreeIconPressed() {
		return treeBottomHud.checkTrueTreeIconPressed();
	}

	@Override
	public void painBottomHud(Canvas canvas, Paint paint) {
		heroAndPowerSelectionBottomHud.pain(canvas, paint);
		treeBottomHud.paintTreeBottomHud(paint, canvas);
	}

	@Override
	public CoolDownHandler getheroCooldown(int index) {
		return heroAndPowerSelectionBottomHud.getheroCooldown(index);
	}

	@Override
	public boolean handlePointerPressedBHud(int x, int y) {

		// Both fields are reset first so that state from the previous touch cannot leak into this
		// one.
		isActive = false;
		isOfType = -1;

		// The power panel always sees the press, because the left operand of `&&` runs first. The
		// press only counts as a power press while tree help is not on screen; otherwise it falls
		// through to the tree panel.
		if (heroAndPowerSelectionBottomHud.handlePointerPressed(x, y, false) && !checkIsTreeHelpShown()) {
			isActive = true;
			isOfType = IS_OF_POWER;
		} else {

			// `isActive` is always false at this point, because it was reset above and only the
			// other branch sets it.
			if (treeBottomHud.handlePointerPressedBHud(x, y, isActive)) {
				isActive = true;
				isOfType = IS_OF_TREE;

				// Tells the help flow that a tree icon was pressed. This throws if
				// `setAllListeners` has not supplied `helpListenr`.
				helpListenr.onTreeIconPressAtHelp();

			} else {
				isOfType = -1;

			}

		}

		return isActive;
	}

	@Override
	public PowerTypeBottomHudItem checkAnyPowerOpen() {
		return heroAndPowerSelectionBottomHud.checkAnyPowerOpen();
	}

	@Override
	public PowerTypeBottomHudItem checkAnyPowerOpenForAllPowerHelp() {
		return heroAndPowerSelectionBottomHud.checkAnyPowerOpenForAllPower();
	}

	@Override
	public void handlePointerReleasedBHud(int x, int y, int dragX, int dragY) {

		// The power panel gets the release first; only if it declines is the tree panel asked, and
		// only then is help notified of a tree release.
		if (heroAndPowerSelectionBottomHud.handlePointerReleased(x, y, dragY, isActive)) {
			isActive = false;
		} else if (treeBottomHud.handlePointerReleasedBHud(x, y, isActive, dragX, dragY)) {
			isActive = false;
			helpListenr.onTreeIconReleaseAtHelp();

		}

		// Because this runs on every release, `checkIsTreeIconPressedAtHelp` is true only between
		// a tree press and its release.
		isOfType = -1;
	}

	@Override
	public boolean checkTowerOpen() {

		return false;
	}

	@Override
	public boolean checkTreeIsReleased(int x, int y, int dragX, int dragY) {

		// Passes the current `isActive`, so the tree panel can tell whether the touch began on it.
		if (treeBottomHud.checkTreeIsReleased(x, y, isActive, dragX, dragY)) {
			return true;
		}

		return false;

	}

	@Override
	public void handlePointerDraggedBHud(int x, int y) {
		heroAndPowerSelectionBottomHud.handlePointerDragged(x, y);
		treeBottomHud.handlePointerDraggedBHud(x, y);
	}

	@Override
	public void alliceKeyHelpUpdated() {

	}

	@Override
	public boolean isIsActive() {
		return isActive;
	}

	@Override
	public void setIsActive(boolean isActive) {
		// Setting the flag to true calls `setSelectedIndexByAvailable` before the flag is stored.
		if (isActive) {
			setSelectedIndexByAvailable();

		}
		this.isActive = isActive;

	}

	public boolean isPlayerGenerated() {

		return false;
	}

	public void setIsPlayerGenerated(boolean isPlayerGenerated) {

	}

	@Override
	public int getBottomHudStartingY() {
		// Top edge of the HUD band: `SCREEN_HEIGHT` minus the bottom padding, ring height and
		// `HUD_PADDING`; e.g. 720 - (10 + 60 + 5) = 645.
		return (Constant.SCREEN_HEIGHT - (Constant.HUD_BOTTOM_PADDING + Constant.HERO_BUTTON_RING_IMG.getHeight() + Constant.HUD_PADDING));

	}

	@Override
	public boolean checkIsTreeHelpShown() {

		if (helpListenr.isTreeHelpShown()) {
			return true;
		}
		return false;

	}

	@Override
	public int getBuildingIndex() {

		return 0;

	}

	@Override
	public boolean checkIsTreeIconPressedAtHelp() {

		return isOfType == IS_OF_TREE;

	}

	public void setSelectedIndexByAvailable() {

	}

	@Override
	public boolean checkOnePowerOpen() {
		return heroAndPowerSelectionBottomHud.checkOnePowerOpen();
	}

	@Override
	public int firstPowerUpX() {
		return heroAndPowerSelectionBottomHud.firstPowerUpX();
	}

	@Override
	public int firstPowerUpY() {
		// Top of the ring row: the same value as `healPowerUpY`, `firstAlliceY` and `towerY`, and
		// `HUD_PADDING` lower than `getBottomHudStartingY`.
		return (Constant.SCREEN_HEIGHT - Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight());
	}

	@Override
	public int healPowerUpX() {
		return heroAndPowerSelectionBottomHud.healPowerUpX();
	}

	@Override
	public int healPowerUpY() {
		return (Constant.SCREEN_HEIGHT - Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight());
	}

	@Override
	public int towerX() {
		return 0;
	}

	@Override
	public int getUsedTreeTyprAtRelease(int x, int y) {

		return treeBottomHud.getUsedTreeTyprAtRelease(x, y);
	}

	@Override
	public int geTreeTypAtHelp(int x, int y, int dragX, int dragY) {

		return treeBottomHud.geTreeTypAtHelp(x, y, dragX, dragY);
	}

	@Override
	public int getUsedTreeIndexdAtRelease(int x, int y) {

		return treeBottomHud.getUsedTreeIndexdAtRelease(x, y);
	}

	@Override
	public int getTreeIndexdAtHelp(int x, int y, int dragX, int dragY) {

		return treeBottomHud.getTreeIndexdAtHelp(x, y, dragX, dragY);
	}

	@Override
	public int firstAlliceY() {
		return (Constant.SCREEN_HEIGHT - Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight());
	}

	@Override
	public int towerY() {
		return (Constant.SCREEN_HEIGHT - Constant.HUD_BOTTOM_PADDING - Constant.HERO_BUTTON_RING_IMG.getHeight());
	}

	@Override
	public void towersetEffectShowFalse() {

	}

	@Override
	public void keyPressedBottomHud(int keyCode, int repeatCount) {

	}

	@Override
	public void keyReleasedBottomHud(int keyCode) {

	}

	@Override
	public void keyRepeatedBottomHud(int keyCode) {

	}

	public boolean isIsKeyUsed() {
		return isKeyUsed;
	}

	@Override
	public void setIsKeyUsed(boolean isKeyUsed) {
		this.isKeyUsed = isKeyUsed;
	}

}
