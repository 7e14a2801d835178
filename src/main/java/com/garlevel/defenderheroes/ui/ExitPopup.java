/*
 * Exit-confirmation popup: builds a menu layout from /exitPopup.menuex, localizes its texts and
 * paints it over a nine-patch card frame. The owner calls loadExitPopupContainers first, then
 * forwards painting, key and pointer input through the wrapper methods. The container reports
 * button taps back through event. Control 4 returns to the main menu. Control 5 stops sound,
 * unloads the game menu and destroys the app, with isYesPressed making that sequence run once
 * until it is cleared.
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
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundController;

public class ExitPopup implements EventManager {
	private ScrollableContainer containr;
	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContainer;
	/**
	 * Set when exit starts; from then on paintExitPopup stops drawing the card frame.
	 */
	private boolean isExitCalled = false;
	/**
	 * Blocks repeated exit sequences; cleared by exitInit or by reloading the containers.
	 */
	private boolean isYesPressed;
	/**
	 * Id of the title control. The title gets palette 2 and font-height use switched off, while
	 * every other text gets palette 7.
	 */
	private int exitTitleId = 10;

	public void loadExitPopupContainers() throws Exception {
		isExitCalled = false;
		// Fonts and images go into numbered ResourceManager slots before the layout is parsed so
		// it can refer to them. The slots are cleared as soon as the container exists.
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(4, Constant.YES_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(5, Constant.NO_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(6, Constant.BUTTON2_IMG.getImage());

		containr = Util.loadContainer(GTantra.getFileByteData("/exitPopup.menuex", DefenderHeroesMidlet.getInstance()), 360,
				640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		// Routes taps on the container's controls to event.
		containr.setEventManager(this);

		ResourceManager.getInstance().clear();

		// localizing exit menu.
		localizeExitPopup();

		isYesPressed = false;

		// Control 1's on-screen bounds size the card frame. The frame fill colour matches the fill
		// colour used in paintCornerBox.
		cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 1);
		cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_CARD_1_IMG.getImage(), Constant.SMALL_CORNER_CARD_2_IMG
				.getImage(), Constant.SMALL_CORNER_CARD_8_IMG.getImage(), 0xFF9e5f26, Constant.SMALL_CORNER_CARD_9_IMG
				.getImage(), Constant.SMALL_CORNER_CARD_6_IMG.getImage(), Constant.SMALL_CORNER_CARD_4_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_3_IMG.getImage(), Constant.SMALL_CORNER_CARD_5_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_7_IMG.getImage());
	}

	/**
	 * Applies the palette to whichever argument is non-null, so one helper serves both text kinds.
	 */
	private void setPalletToTextOrMultiText(TextControl textControl, MultilineTextControl multilineTextControl, int num) {
		if (textControl != null) {
			textControl.setPallate(num);
		}
		if (multilineTextControl != null) {
			multilineTextControl.setPallate(num);
		}
	}

	public void localizeExitPopup() {
		// Each row of EXIT_MENU_TEXT_ID_ARR is {control id, string index, kind}. Kind 1 means a
		// single-line TextControl; any other value means a MultilineTextControl.
		for (int i = 0; i < Constant.EXIT_MENU_TEXT_ID_ARR.length; ++i) {
			if (Constant.EXIT_MENU_TEXT_ID_ARR[i][2] == 1) {// textControl
				TextControl text = (TextControl) Util.findControl(containr, Constant.EXIT_MENU_TEXT_ID_ARR[i][0]);

				if (Constant.EXIT_MENU_TEXT_ID_ARR[i][0] == exitTitleId) {
					text.setUseFontHeight(false);
					setPalletToTextOrMultiText(text, null, 2);
				} else {
					setPalletToTextOrMultiText(text, null, 7);
				}
				text.setText(Constant.LOCALIZATION_MANAGER
						.getStringFromTextVector(Constant.EXIT_MENU_TEXT_ID_ARR[i][1]));
			} else {
				MultilineTextControl multilineText = (MultilineTextControl) Util.findControl(containr,
						Constant.EXIT_MENU_TEXT_ID_ARR[i][0]);
				multilineText.setText(Constant.LOCALIZATION_MANAGER
						.getStringFromTextVector(Constant.EXIT_MENU_TEXT_ID_ARR[i][1]));
				if (Constant.EXIT_MENU_TEXT_ID_ARR[i][0] == exitTitleId) {
					setPalletToTextOrMultiText(null, multilineText, 2);
				} else {
					setPalletToTextOrMultiText(null, multilineText, 7);
				}
			}
		}
	}

	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}

	public void paintCornerBox(Canvas g, Paint p) {
		// The fill is inset by POPUP_PADDING on each side. For example, a 200 by 100 panel with a
		// padding of 4 is filled as 192 by 92 starting 4 pixels in. The nine-patch frame is then
		// drawn over the full bounds.
		p.setColor(0xFF9e5f26);
		GraphicsUtil.fillRectWithout(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util
				.getActualY(cornerBoxContainer)
				+ Constant.POPUP_PADDING, cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 1),
				cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1), g, p);
		cornerBox.paint(g, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer
				.getWidth(), cornerBoxContainer.getHeight(), p);
	}

	public void paintExitPopup(Canvas g, Paint p) {

		// Once exit has started, only the container is painted.
		if (!isExitCalled) {
			paintCornerBox(g, p);
		}

		containr.paintUI(g, p);
	}

	public void exitInit() {
		isYesPressed = false;
	}

	@Override
	public void event(Event ev) {
		// Only event id 4 is handled. The display is re-prepared before dispatching on the source
		// control's id.
		if (ev.getEventId() == 4) {
			Util.prepareDisplay(containr);
			switch (ev.getSource().getId()) {

			case 4:
				// The click sound plays only outside game state 0, the same condition onNoPress
				// checks.
				if (GameMenu.getGameState() != 0) {
					SoundController.playButttonSelectionSound();
				}
				onNoPress();
				break;
			case 5:
				// The ad request, the in-game array refill and the sound run only while no exit is
				// in progress; exit repeats the same check.
				if (!isYesPressed) {
					GameActivity.apponAds.loadAd(2);
					ZombieCanvas.fillArrayForIngame();
					SoundController.playButttonSelectionSound();
					exit();
				}
				break;

			}
		}
	}

	public void onNoPress() {
		// In state 0 nothing changes; in any other state the menu returns to STATE_MAIN_MENU.
		if (GameMenu.getGameState() != 0) {
			GameMenu.setGameState(GameMenu.STATE_MAIN_MENU);
		}
	}

	public void exit() {
		// Stops sound channel 1, unloads the game menu, then destroys the app. isYesPressed is set
		// afterwards so later calls do nothing.
		if (!isYesPressed) {
			isExitCalled = true;
			SoundController.soundStopController(1);
			ZombieCanvas.getInstance().getGameMenu().unloadOnExit();
			DefenderHeroesMidlet.getInstance().destroyApp(true);
			isYesPressed = true;
		}
	}

	/**
	 * These wrappers pass raw input straight to the container, so loadExitPopupContainers must
	 * have run first.
	 */
	public void keyPressExitPopup(int keyCode, int keyMods) {
		containr.keyPressed(keyCode, keyMods);
	}

	public void keyReleaseExitPopup(int keyCode, int keyMods) {
		containr.keyReleased(keyCode, keyMods);

	}

	public void keyRepeatedExitPopup(int keyCode, int keyMods) {
		containr.keyRepeated(keyCode, keyMods);
	}

	public void pointerPressExitPopup(int x, int y) {
		containr.pointerPressed(x, y);
	}

	public void pointerReleaseExitPopup(int x, int y) {
		containr.pointerReleased(x, y);
	}

	public void pointerDraggedExitPopup(int x, int y) {
		containr.pointerDragged(x, y);
	}

}
