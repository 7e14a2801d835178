/*
 * Shows a one-page heal help popup. loadHelpContainers parses the helpBoxHeal layout and builds a
 * bordered frame, localize fills in the text and the button, and the owner then forwards pointer
 * input and calls paintMenu each frame. The popup registers itself as the container's event
 * manager, so a press reported back through event() sets isOkPressed, which the owner polls and
 * can reset with init or setOkPressed. loadHelpContainers must run before every other method,
 * because they all use the container it creates; cleanUp releases that container and the help icon
 * image.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;

public class HealHelpPopUp implements EventManager{
	private ScrollableContainer healPopupContainr;
	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContrainer;
	/**
	 * Set to true by event() when control 6 fires; while it is true, later id-4 events return
	 * early.
	 */
	private boolean isOkPressed;
	public void loadHelpContainers() throws Exception {

		// The help icon is loaded here because it is handed to the resource registry below, and
		// cleanUp clears it again.
		Constant.HEAL_ICON_HELP_IMG.loadImage();
		// Font and image slots 0 and 1 are filled before the layout is parsed and emptied by
		// clear() once it is loaded, so the registry holds them only for this load.
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST );
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST );
		ResourceManager.getInstance().setImageResource(0, Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, Constant.HEAL_ICON_HELP_IMG.getImage());

		healPopupContainr = Util.loadContainer(GTantra.getFileByteData("/helpBoxHeal.menuex", DefenderHeroesMidlet.getInstance()), 360, 640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		healPopupContainr.setEventManager(this);
		ResourceManager.getInstance().clear();
		isOkPressed = false;
		// The nine-patch frame is built from the large corner images and the same color value that
		// paintMenu fills the interior with.
		cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
				Constant.LARGE_CORNER_2_IMG.getImage(), Constant.LARGE_CORNER_8_IMG.getImage(),
				-10223616, Constant.LARGE_CORNER_9_IMG.getImage(),
				Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(),
				Constant.LARGE_CORNER_3_IMG.getImage(), Constant.LARGE_CORNER_5_IMG.getImage(),
				Constant.LARGE_CORNER_7_IMG.getImage());
		// Control 1 is the area the frame is drawn around; paintMenu reads its actual position and
		// size every frame.
		cornerBoxContrainer = (ScrollableContainer) Util.findControl(healPopupContainr, 1);
	}
	public void init() {
		isOkPressed = false;
	}
	public void localize() {
		MultilineTextControl text = ((MultilineTextControl) Util.findControl(healPopupContainr, 2));
		TextControl button = ((TextControl) Util.findControl(healPopupContainr, 3));
		// Pallet 6 goes to the body text and pallet 3 to the button; the realign at the end lays
		// out the container again after both texts have changed.
		setPalletToTextOrMultiText(null, text, 6);
		text.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(133));
		setPalletToTextOrMultiText(button, null, 3);
		button.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(40));
		button.setUseFontHeight(false);
		Util.reallignContainer(healPopupContainr);
	}
	/**
	 * Either argument may be null; each non-null control gets the pallet.
	 */
	private void setPalletToTextOrMultiText(TextControl text, MultilineTextControl multitext, int palletNum) {
		if (text != null) {
			text.setPallate(palletNum);
		}
		if (multitext != null) {
			multitext.setPallate(palletNum);
		}
	}
	/**
	 * The container reference is null afterwards, so loadHelpContainers must run again before any
	 * other method is used.
	 */
	public void cleanUp() {
	    healPopupContainr.cleanup();
	    Constant.HEAL_ICON_HELP_IMG.clear();
		healPopupContainr = null;
	}
	/**
	 * Each pointer handler passes the coordinates straight to the container and always reports the
	 * input as consumed.
	 */
	public boolean pointerPressHelp(int x, int y) {
		healPopupContainr.pointerPressed(x, y);
		return true;
	}
	public boolean pointerDraggedHelp(int x, int y) {
		healPopupContainr.pointerDragged(x, y);
		return true;
	}
	public boolean pointerReleaseHelp(int x, int y) {
		healPopupContainr.pointerReleased(x, y);
		return true;
	}
	public void paintMenu(Canvas canvas, Paint paint) {
		paint.setColor(-10223616);
		// Fills the frame interior inset by POPUP_PADDING on every side, then draws the frame over
		// it and the controls on top; for example, with padding 10 and a 300x200 area at (20,40),
		// the fill covers 280x180 starting at (30,50).
		GraphicsUtil.fillRectWithout(Util.getActualX(cornerBoxContrainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContrainer) + Constant.POPUP_PADDING, cornerBoxContrainer.getWidth() - (Constant.POPUP_PADDING << 1), cornerBoxContrainer.getHeight() - (Constant.POPUP_PADDING << 1), canvas, paint);
		cornerBox.paint(canvas, Util.getActualX(cornerBoxContrainer), Util.getActualY(cornerBoxContrainer), cornerBoxContrainer.getWidth(), cornerBoxContrainer.getHeight(), paint);
		healPopupContainr.paintUI(canvas, paint);
	}
	public void event(Event event) {
		// Only events with id 4 are acted on, and once OK is registered they return before
		// prepareDisplay, so it is not repeated.
		if (event.getEventId() == 4) {
			if (isOkPressed) {
				return;
			}
			Util.prepareDisplay(healPopupContainr);
			// Source id 6 marks the press as OK; any other source still triggers prepareDisplay
			// but leaves the flag unchanged.
			if (event.getSource().getId() == 6) {
				isOkPressed = true;
			}
		}
	}
	public boolean isOkPressed() {
		return isOkPressed;
	}
	public void setOkPressed(boolean isOkPressed) {
		this.isOkPressed = isOkPressed;
	}
}
