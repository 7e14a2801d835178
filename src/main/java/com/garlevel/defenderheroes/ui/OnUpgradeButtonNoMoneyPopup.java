/*
 * Shows a popup for an upgrade the player cannot pay for and routes its input and results.
 * loadPopupContainers builds the control tree from a layout resource, makes this object the tree's
 * event handler, frames control 1 with a nine-patch box and fills in localized text. It must run
 * before painting or input, since it sets every container field those methods use. Painting draws
 * the framed box and then the controls on top. Key and pointer input goes to the container, which
 * calls event(): control 5 switches to the shop and control 8 closes the popup.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundController;

public class OnUpgradeButtonNoMoneyPopup implements EventManager {

	private ScrollableContainer containr;
	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContainer;
	private boolean isYesPressed;

	private int okTextId = 6;
	private int titleTextId = 4;
	private boolean isExitCalled = false;

	public void loadPopupContainers() throws Exception {

		isExitCalled = false;

		// The resource slots are filled before the layout is loaded and emptied right after it is
		// built.
		ResourceManager.getInstance().setFontResource(0,
				Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1,
				Constant.MENU_GFONT_FIRST);

		ResourceManager.getInstance().setImageResource(1,
				Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2,
				Constant.CLOSE_IMG.getImage());

		// Passes 240 and 320 together with the real screen size and the touch flag.
		containr = Util.loadContainer(GTantra.getFileByteData(
				"/onUpgradeButton.menuex", DefenderHeroesMidlet.getInstance()),
				240, 320,
				Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT,
				ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);

		ResourceManager.getInstance().clear();

		// Control 1 is the area that paintCornerBox fills and frames.
		cornerBoxContainer = ((ScrollableContainer) Util.findControl(containr,
				1));

		cornerBox = new com.garlevel.miniframework.NinePatchPNGBox(
				Constant.SMALL_CORNER_CARD_1_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_2_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_8_IMG.getImage(),
				-6398170,
				Constant.SMALL_CORNER_CARD_9_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_6_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_4_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_3_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_5_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_7_IMG.getImage());
		// Needs containr already loaded, because it looks up controls by id in it.
		localizeExitPopup();

		isYesPressed = false;
		if (Resources.getResDirectory() == "lres") {
			cornerBoxContainer.setWidthWeight(70);
		}

		// Runs after the text and the width weight have changed, so the layout reflects both.
		Util.reallignContainer(containr);
	}

	/**
	 * Either control may be null, and only the non-null one gets the palette.
	 */
	private void setPalletToTextOrMultiText(TextControl textControl,
			MultilineTextControl mTextControl, int pallet) {
		if (textControl != null) {
			textControl.setPallate(pallet);
		}
		if (mTextControl != null) {
			mTextControl.setPallate(pallet);
		}
	}

	/**
	 * Fills an inner rectangle inset by POPUP_PADDING on every side, then paints the nine-patch
	 * over the full bounds. With a padding of 4 and a width of 200, the fill starts 4 pixels in
	 * and is 192 wide. The fill uses the same colour value the nine-patch box was built with.
	 */
	public void paintCornerBox(Canvas c, Paint p) {

		p.setColor(-6398170);
		GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer)
				+ Constant.POPUP_PADDING, Util.getActualY(cornerBoxContainer)
				+ Constant.POPUP_PADDING, cornerBoxContainer.getWidth()
				- (Constant.POPUP_PADDING << 1), cornerBoxContainer.getHeight()
				- (Constant.POPUP_PADDING << 1), c, p);
		cornerBox.paint(c, Util.getActualX(cornerBoxContainer),
				Util.getActualY(cornerBoxContainer),
				cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(),
				p);

	}

	/**
	 * Each row of NO_MONEY_MENU_TEXT_ID_ARR holds a control id, a text index and a kind. Kind 1
	 * means a single-line TextControl, and any other kind means a multiline control. The OK text
	 * gets palette 32 and the title gets palette 2, while other single-line text keeps its
	 * palette. Every multiline text gets palette 7.
	 */
	public void localizeExitPopup() {
		for (int i = 0; i < Constant.NO_MONEY_MENU_TEXT_ID_ARR.length; i++) {
			if (Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][2] == 1) {
				TextControl textControl = (TextControl) Util.findControl(
						containr, Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0]);
				textControl.setText(LocalizationManager
						.getStringFromTextVector(Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][1]));
				if (Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0] == okTextId) {
					textControl.setUseFontHeight(false);
					setPalletToTextOrMultiText(textControl, null, 32);
				} else if (Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0] == titleTextId) {
					textControl.setUseFontHeight(false);
					setPalletToTextOrMultiText(textControl, null, 2);
				}
			} else {
				MultilineTextControl mTextControl = (MultilineTextControl) Util
						.findControl(containr,
								Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0]);
				mTextControl.setText(LocalizationManager
						.getStringFromTextVector(Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][1]));
				setPalletToTextOrMultiText(null, mTextControl, 7);
			}
		}

		padding();
	}

	/**
	 * Writes the shared static Constant.NOT_ENOUGH_PADDING, scaled by yScale, and uses it as the
	 * item offset of control 2's linear layout.
	 */
	private void padding() {
		// languages 2 and 6 get a smaller offset
		if (LocalizationManager.getInstance().getLanguageSelected() == 2
				|| LocalizationManager.getInstance().getLanguageSelected() == 6) {
			Constant.NOT_ENOUGH_PADDING = 2;
		} else {
			Constant.NOT_ENOUGH_PADDING = 6;
		}
		Constant.NOT_ENOUGH_PADDING = Util.getScaleValue(
				Constant.NOT_ENOUGH_PADDING, Constant.yScale);
		((LinearLayout) ((ScrollableContainer) Util.findControl(containr, 2))
				.getLayout()).setOffset(Constant.NOT_ENOUGH_PADDING);
	}

	
	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}

	

	public void paintPopup(Canvas c, Paint p) {
		paintCornerBox(c, p);
		containr.paintUI(c, p);
	}

	
	/**
	 * Only event id 4 is handled, and the display is prepared before the source id is checked.
	 */
	public void event(Event ev) {
		if (ev.getEventId() == 4) {
			Util.prepareDisplay(containr);
			int id = ev.getSource().getId();
			switch (id) {
			// Control 5 plays the click sound and asks the canvas to change to the shop. A failure
			// there is printed, not passed on.
			case 5:
				if (isYesPressed) {
					isYesPressed = false;
				}
				if (!isYesPressed) {
					SoundController.playButttonSelectionSound();
					try {
						ZombieCanvas.getInstance()
								.initIsStateChangedToshop();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 8:
				SoundController.playButttonSelectionSound();
				onBackOfPopup();
				break;

			}

		}
	}

	/**
	 * Putting UpgradeSmallPopupMenu into state 0 is the only thing that closes this popup.
	 */
	public void onBackOfPopup() {
		UpgradeSmallPopupMenu.setSmallPopupState(0);
	}

	
	/**
	 * Each input method forwards to the container, which reports presses back through event().
	 */
	public void keyPressPopup(int keyCode, int gameAction) {
		containr.keyPressed(keyCode, gameAction);
	}

	
	public void keyReleasePopup(int keyCode, int gameAction) {
		containr.keyReleased(keyCode, gameAction);
	}

	
	public void keyRepeatedPopup(int keyCode, int gameAction) {
		containr.keyRepeated(keyCode, gameAction);
	}

	
	public void pointerPressPopup(int x, int y) {
		containr.pointerPressed(x, y);
	}

	
	public void pointerReleasePopup(int x, int y) {
		containr.pointerReleased(x, y);
	}

	public void pointerDraggedPopup(int x, int y) {
		containr.pointerDragged(x, y);
	}
	

}
