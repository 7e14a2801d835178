/*
 * Builds and drives a popup loaded from the "/onUpgradeButton.menuex" layout, drawn over a
 * nine-patch card frame. loadPopupContainers must run first: it registers fonts and images in
 * ResourceManager slots, loads the container, localizes its texts and realigns it. Callers forward
 * input through the key and pointer methods to the container, which calls back into event() with
 * this object as its EventManager. Control 5 switches the canvas to the shop and control 8 sets
 * RespawnPopup's state to 0. paintPopup draws the frame and then the container over it.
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

public class NoMoneyAtRespawn implements EventManager {

	private ScrollableContainer containr;

	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContainer;
	private boolean  isYesPressed;
	private int okTextId = 6;
	private int titleTextId = 4;


	/**
	 * Font and image slots are filled before loadContainer so the layout can resolve them by
	 * index, and cleared right after loading.
	 */
	public void loadPopupContainers() throws Exception {
		isExitCalled = false;

		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);

		ResourceManager.getInstance().setImageResource(1, Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constant.CLOSE_IMG.getImage());

		containr = Util.loadContainer(
				GTantra.getFileByteData("/onUpgradeButton.menuex", DefenderHeroesMidlet.getInstance()), 240, 320,
				Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);

		containr.setEventManager(this);

		ResourceManager.getInstance().clear();

		// Control 1 is the container whose bounds paintCornerBox frames.
		cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 1);

		cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_CARD_1_IMG.getImage(), Constant.SMALL_CORNER_CARD_2_IMG
				.getImage(), Constant.SMALL_CORNER_CARD_8_IMG.getImage(), 0xFF9E5F26, Constant.SMALL_CORNER_CARD_9_IMG
				.getImage(), Constant.SMALL_CORNER_CARD_6_IMG.getImage(), Constant.SMALL_CORNER_CARD_4_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_3_IMG.getImage(), Constant.SMALL_CORNER_CARD_5_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_7_IMG.getImage());

		localizeExitPopup();
		isYesPressed = false;
		
		// The lres resource set gets a width weight of 70 on the framed box, before realignment so
		// the layout picks it up.
		if (Resources.getResDirectory() == "lres") {
			cornerBoxContainer.setWidthWeight(70);
		}

		Util.reallignContainer(containr);
	}

		/**
		 * Either control may be null; only the non-null one gets the palette.
		 */
		private void setPalletToTextOrMultiText(TextControl textControl, MultilineTextControl multiLineTextControl, int palette){
				if(textControl != null)
					textControl.setPallate(palette);
				if(multiLineTextControl != null)
					multiLineTextControl.setPallate(palette);
		}
		/**
		 * The fill is inset by POPUP_PADDING on every side, in the frame's own centre colour, and
		 * the nine-patch is drawn over it at full bounds. Example: box width 200 and padding 6
		 * give a fill 188 wide starting 6 pixels in.
		 */
		public void paintCornerBox(Canvas canvas, Paint paint) {
			paint.setColor(0xFF9E5F26);

			GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util
					.getActualY(cornerBoxContainer)
					+ Constant.POPUP_PADDING, cornerBoxContainer.getWidth() - 2 * Constant.POPUP_PADDING,
					cornerBoxContainer.getHeight() - 2 * Constant.POPUP_PADDING, canvas, paint);

			cornerBox.paint(canvas, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer),
					cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), paint);
		}

		public void localizeExitPopup() {
			// Each row holds control id, text index, and a flag that is 1 for a single-line
			// TextControl and otherwise a MultilineTextControl; a row whose flag mismatches its
			// control makes the cast throw.
			for (int i = 0; i < Constant.NO_MONEY_MENU_TEXT_ID_ARR.length; i++) {

				if (Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][2] == 1) {
					TextControl textControl = (TextControl)Util.findControl(containr, Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0]);
					textControl.setText(LocalizationManager.getStringFromTextVector(Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][1]));
					// Controls 6 and 4 stop using font height and get palettes 32 and 2; other
					// single-line texts keep their palette, and multiline texts get 7.
					if(Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0] == okTextId){
						textControl.setUseFontHeight(false);
						setPalletToTextOrMultiText(textControl, null, 32);
					}else if(Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0] == titleTextId){
						textControl.setUseFontHeight(false);
						setPalletToTextOrMultiText(textControl, null, 2);
					}
				} else {
					MultilineTextControl multiLinetext = (MultilineTextControl)Util.findControl(containr, Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][0]);
					multiLinetext.setText(LocalizationManager.getStringFromTextVector(Constant.NO_MONEY_MENU_TEXT_ID_ARR[i][1]));
					setPalletToTextOrMultiText(null, multiLinetext, 7);
				}
			}
			padding();
		}

		// Languages 2 and 6 get a tighter offset between the popup texts
		private void padding() {
			if (LocalizationManager.getInstance().getLanguageSelected() == 2 || LocalizationManager.getInstance().getLanguageSelected() == 6) {
				Constant.NOT_ENOUGH_PADDING = 2;
			} else {
				Constant.NOT_ENOUGH_PADDING = 8;
			}

			// The base value is set afresh each call before scaling, so repeated localisation does
			// not compound the scale; the scaled result is written to the shared Constant field.
			Constant.NOT_ENOUGH_PADDING = Util.getScaleValue(Constant.NOT_ENOUGH_PADDING, Constant.yScale);
			// Control 2 must be a ScrollableContainer with a LinearLayout, whose offset spaces the
			// popup texts.
			LinearLayout layout = (LinearLayout)((ScrollableContainer)(Util.findControl(containr, 2))).getLayout();
			layout.setOffset(Constant.NOT_ENOUGH_PADDING);
		}

	/**
	 * Does nothing if loadPopupContainers never ran.
	 */
	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}

	public void paintPopup(Canvas canvas, Paint paint) {
		paintCornerBox(canvas, paint);
		containr.paintUI(canvas, paint);
	}

	private boolean isExitCalled = false;

	@Override
	public void event(Event event) {

		// Only event id 4 is handled, and the display is prepared before dispatching on the source
		// control's id.
		if (event.getEventId() == 4) {
			Util.prepareDisplay(containr);
			switch (event.getSource().getId()) {
			case 5:
				// isYesPressed always ends false here, so every such event plays the sound and
				// starts the shop switch; an exception from that switch is printed and the popup
				// stays.
				if(isYesPressed){
					isYesPressed = false;
				}
				
				if(!isYesPressed){
					SoundController.playButttonSelectionSound();
					try {
						ZombieCanvas.getInstance().initIsStateChangedToshop();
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

	public void onBackOfPopup() {
		RespawnPopup.setPopupState(0);
	}

	/**
	 * containr is null until loadPopupContainers runs, so these forwarders must not be called
	 * before it.
	 */
	public void keyPressPopup(int keyCode, int gameKey) {
		containr.keyPressed(keyCode, gameKey);
	}

	public void keyReleasePopup(int keyCode, int gameKey) {
		containr.keyReleased(keyCode, gameKey);
	}

	public void keyRepeatedPopup(int keyCode, int gameKey) {
		containr.keyRepeated(keyCode, gameKey);
	}

	public void pointerPressPopup(int mouseX, int mouseY) {
		containr.pointerPressed(mouseX, mouseY);
	}

	public void pointerReleasePopup(int mouseX, int mouseY) {
		containr.pointerReleased(mouseX, mouseY);
	}

	public void pointerDraggedPopup(int mouseX, int mouseY) {
		containr.pointerDragged(mouseX, mouseY);
	}

}
