/*
 * Popup offering free gems for watching a video, opened from either the hero selection screen or
 * the upgrades screen. loadPopupContainers records which screen opened it, builds the layout from
 * /free.menuex and fills in its title and body text. The caller then forwards painting and input
 * through the wrapper methods. Button taps arrive in event: control 3 cancels and control 13
 * starts the video. Both paths log an analytics event named for the source screen, then hand
 * control to HeroSelectionMenu or UpgradesMenu according to stateBy.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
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
import com.garlevel.util.SoundController;

public class FreeUi implements EventManager {

	/**
	 * Values for stateBy. They choose which screen's analytics names and callbacks are used.
	 */
	public static final int BY_HERO_SELECT_SCREEN = 0;
	public static final int BY_UPGRADE_SCREEN = 1;
	private ScrollableContainer containr;
	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContainer;
	private boolean isYesPressed;
	private int stateBy;
	/**
	 * Id of the single-line title control.
	 */
	private int titleId = 10;

	/**
	 * stateBy should be BY_HERO_SELECT_SCREEN or BY_UPGRADE_SCREEN; any other value makes
	 * onYesShowVideo and onNoPress do nothing.
	 */
	public void loadPopupContainers(int stateBy) throws Exception {
		this.stateBy = stateBy;
		// Slots 0, 1, 4, 5, 6, 12 and 13 are filled so the layout can refer to them, then cleared
		// once the container is built.
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(4, Constant.YES_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(5, Constant.NO_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(6, Constant.BUTTON2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(12, Constant.CLOSE_IMG.getImage());
		ResourceManager.getInstance().setImageResource(13, Constant.VICTORY_VIDEO_IMG.getImage());

		containr = Util.loadContainer(GTantra.getFileByteData("/free.menuex", DefenderHeroesMidlet.getInstance()), 240,
				320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);

		ResourceManager.getInstance().clear();

		// localizing popup.
		localizePopup();

		isYesPressed = false;

		// Control 1's bounds size the card frame. The frame fill colour matches the fill colour
		// used in paintCornerBox.
		cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 1);
		cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_CARD_1_IMG.getImage(), Constant.SMALL_CORNER_CARD_2_IMG
				.getImage(), Constant.SMALL_CORNER_CARD_8_IMG.getImage(), 0xFF9e5f26, Constant.SMALL_CORNER_CARD_9_IMG
				.getImage(), Constant.SMALL_CORNER_CARD_6_IMG.getImage(), Constant.SMALL_CORNER_CARD_4_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_3_IMG.getImage(), Constant.SMALL_CORNER_CARD_5_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_7_IMG.getImage());
	}

	private void setPalletToTextOrMultiText(TextControl textControl, MultilineTextControl multilineTextControl, int num) {
		if (textControl != null) {
			textControl.setPallate(num);
		}
		if (multilineTextControl != null) {
			multilineTextControl.setPallate(num);
		}
	}

	/**
	 * Empty; nothing in this popup changes per frame.
	 */
	public void update() {
	}

	/**
	 * Back behaves exactly like the cancel button, including its analytics event.
	 */
	public void onBackOfPopup() {
		onNoPress();
	}

	public void callPrepareDisplay() {
		Util.prepareDisplay(containr);
	}

	public void localizePopup() {
		TextControl title = (TextControl) Util.findControl(containr, titleId);
		title.setUseFontHeight(false);
		// Strings 142 and 143 from the localization table fill the title and body. The title uses
		// palette 2 and the body, control 2, uses palette 7.
		title.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(142));
		setPalletToTextOrMultiText(title, null, 2);

		MultilineTextControl multilineText = (MultilineTextControl) Util.findControl(containr, 2);

		multilineText.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(143));
		setPalletToTextOrMultiText(null, multilineText, 7);
	}

	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}

	private void paintCornerBox(Canvas g, Paint p) {
		// Fills the panel inset by POPUP_PADDING on each side, then draws the nine-patch frame
		// over the full bounds.
		p.setColor(0xFF9e5f26);
		GraphicsUtil.fillRectWithout(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util
				.getActualY(cornerBoxContainer)
				+ Constant.POPUP_PADDING, cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 1),
				cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1), g, p);
		cornerBox.paint(g, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer
				.getWidth(), cornerBoxContainer.getHeight(), p);

	}

	public void paintPopup(Canvas g, Paint p) {
		// The frame is drawn on every paint, before the container.
		paintCornerBox(g, p);
		containr.paintUI(g, p);

	}

	private void onYesShowVideo() {

		switch (stateBy) {
		case BY_HERO_SELECT_SCREEN:
			// The level is sent one-based as CURRENT_LEVEL_COUNT + 1, so a count of 0 is logged as
			// "1". Numbers become strings by concatenation with an empty string.
			Analytics.getInstance().logEventWithData("Heroes screen - watch clicked",
					new String[] { "user id", "launch count", "Level" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
							"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
							"" + (Constant.CURRENT_LEVEL_COUNT + 1) });
			HeroSelectionMenu.getInstance().videoAdsCall();
			break;
		case BY_UPGRADE_SCREEN:
			Analytics.getInstance().logEventWithData("Upgrade screen - watch clicked",
					new String[] { "user id", "launch count", "Level" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
							"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
							"" + (Constant.CURRENT_LEVEL_COUNT + 1) });
			UpgradesMenu.getInstance().videoAdsCall();
			break;
		}

	}

	@Override
	public void event(Event ev) {
		// Only event id 4 is handled. The display is re-prepared before dispatching on the control
		// id.
		if (ev.getEventId() == 4) {
			Util.prepareDisplay(containr);
			switch (ev.getSource().getId()) {

			case 3:
				// The click sound plays only outside game state 0.
				if (GameMenu.getGameState() != 0) {
					SoundController.playButttonSelectionSound();
				}
				onNoPress();
				break;
			case 13:
				// isYesPressed is cleared first, so the next check always passes: every tap on
				// control 13 plays the sound and starts the video.
				if (isYesPressed) {
					isYesPressed = false;
				}
				if (!isYesPressed) {
					SoundController.playButttonSelectionSound();
					onYesShowVideo();
				}
				break;
			}
		}
	}

	public void onNoPress() {

		switch (stateBy) {
		case BY_HERO_SELECT_SCREEN:
			Analytics.getInstance().logEventWithData("Heroes screen - free gems cancelled",
					new String[] { "user id", "launch count", "Level" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
							"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
							"" + (Constant.CURRENT_LEVEL_COUNT + 1) });
			// The hero screen's small popup is closed by setting its state to 0; the call is
			// skipped when the state is already 0.
			if (HeroSelectionMenu.getSmallPopupState() != 0) {
				HeroSelectionMenu.setSmallPopupState(0);
			}
			break;
		case BY_UPGRADE_SCREEN:
			Analytics.getInstance().logEventWithData("Upgrade screen - free gems cancelled",
					new String[] { "user id", "launch count", "Level" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID(),
							"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
							"" + (Constant.CURRENT_LEVEL_COUNT + 1) });
			// The upgrades screen closes the popup through its own back handling.
			UpgradesMenu.getInstance().backPress();
			break;
		}

	}

	/**
	 * These wrappers pass raw input to the container, so loadPopupContainers must have run first.
	 */
	public void keyPressPopup(int keyCode, int keyMods) {
		containr.keyPressed(keyCode, keyMods);
	}

	public void keyReleasePopup(int keyCode, int keyMods) {
		containr.keyReleased(keyCode, keyMods);

	}

	public void keyRepeatedPopup(int keyCode, int keyMods) {
		containr.keyRepeated(keyCode, keyMods);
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
