/*
 * Drives a small confirmation popup on the hero selection screen that has three modes: removing a
 * hero, not enough money, and opening a locked slot. loadPopupContainers must run first. It builds
 * the control tree from the layout file and registers this object as its event manager.
 * initHeroChange then records the mode and its parameters and fills in the texts. paintPopup draws
 * the framed box and then the controls. The key and pointer methods forward raw input to the
 * container, which reports button presses back through event(). Each exit path ends by setting the
 * small popup state on HeroSelectionMenu.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundController;

public class HeroChangePopup implements EventManager {

	/**
	 * Values for typeOfPopup. Both localizePopup and event switch on them, so any other value
	 * leaves the texts untouched and makes the confirm button do nothing.
	 */
	public static final int REMOVE_HERO_POPUP = 0;
	public static final int NO_MONEY_POPUP = 1;
	public static final int OPEN_SLOT_POPUP = 2;

	private ScrollableContainer cornerBoxContainer;
	private ScrollableContainer containr;
	private ScrollableContainer bgSquareContainer;
	private boolean isYesPressed;
	private boolean isLocalizeSmallPopup;
	private NinePatchPNGBox cornerBox;
	/**
	 * Id of the text control on the confirm button. It shows either the padded gem count or a
	 * localized label, depending on the mode.
	 */
	private int okTextId = 6;

	/**
	 * Set by initHeroChange. On confirm they are passed unchanged to HeroSelectionMenu.
	 */
	private int slotIndex, heroType, typeOfPopup, gemsRequired;
	private boolean isRemoveType;
	private boolean isExitCalled = false;

	public HeroChangePopup() {

	}

	/**
	 * Fonts and images are registered into numbered ResourceManager slots before the layout is
	 * parsed. The layout refers to resources by slot, so the registration has to come first.
	 */
	public void loadPopupContainers() throws Exception {
		isExitCalled = false;

		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(1, Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constant.CLOSE_IMG.getImage());
		ResourceManager.getInstance().setImageResource(3, Constant.GEMS_FOR_BUTTON_IMG.getImage());

		byte[] mmScreenBytes = GTantra.getFileByteData("/hero_change.menuex", DefenderHeroesMidlet.getInstance());
		containr = Util.loadContainer(mmScreenBytes, 240, 320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);

		// The slots are only needed while the layout is parsed, so they are cleared straight after
		// loading.
		ResourceManager.getInstance().clear();

		// Control 1 is the area that paintCornerBox frames with the nine-patch box.
		cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 1);
		// The frame is built from nine images plus the same fill colour int that paintCornerBox
		// uses for the inner area.
		cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_BOX_1_IMG.getImage(), Constant.SMALL_CORNER_BOX_2_IMG.getImage(), Constant.SMALL_CORNER_BOX_8_IMG.getImage(), -6398170,
				Constant.SMALL_CORNER_BOX_9_IMG.getImage(), Constant.SMALL_CORNER_BOX_6_IMG.getImage(), Constant.SMALL_CORNER_BOX_4_IMG.getImage(), Constant.SMALL_CORNER_BOX_3_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_5_IMG.getImage(), Constant.SMALL_CORNER_BOX_7_IMG.getImage());
		isYesPressed = false;
		// Control 2 is filled with a solid colour in paintCornerBox and gets its top inset from
		// setTopAllignForLocaliza.
		bgSquareContainer = (ScrollableContainer) Util.findControl(containr, 2);
	}

	/**
	 * Applies the palette to whichever argument is non-null. Callers pass null for the other one
	 * to style a single control.
	 */
	private void setPalletToTextOrMultiText(TextControl tc, MultilineTextControl mtc, int colorId) {
		if (tc != null) {
			tc.setPallate(colorId);
		}
		if (mtc != null) {
			mtc.setPallate(colorId);
		}
	}

	/**
	 * The fields are stored before localizePopup runs because it reads typeOfPopup and
	 * gemsRequired. It also looks controls up in containr, so loadPopupContainers must already
	 * have run.
	 */
	public void initHeroChange(int typeOfPopup, int heroType, int slotIndex, boolean isRemoveType, int gemsRequired) {
		this.typeOfPopup = typeOfPopup;
		this.slotIndex = slotIndex;
		this.heroType = heroType;
		this.isRemoveType = isRemoveType;
		this.gemsRequired = gemsRequired;
		localizePopup();
		isLocalizeSmallPopup = true;
	}

	/**
	 * The fill is inset by POPUP_PADDING on every side, so width and height shrink by twice the
	 * padding. For example, with padding 4 and width 200 the fill starts at x+4 and is 192 wide.
	 * The frame is then drawn over the full bounds, and the control 2 square is drawn last.
	 */
	public void paintCornerBox(Canvas g, Paint paint) {
		paint.setColor(-6398170);
		GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, cornerBoxContainer.getWidth()
				- (Constant.POPUP_PADDING << 1), cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1), g, paint);
		cornerBox.paint(g, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), paint);
		paint.setColor(-10223616);
		GraphicsUtil.fillRect(Util.getActualX(bgSquareContainer), Util.getActualY(bgSquareContainer), bgSquareContainer.getWidth(), bgSquareContainer.getHeight(), g, paint);
	}

	/**
	 * Only clears the flag that initHeroChange set. It has no other effect.
	 */
	public void update() {
		if (isLocalizeSmallPopup) {
			isLocalizeSmallPopup = false;
		}
	}

	/**
	 * Every mode sets the same four controls: the button text, the title (31), the description
	 * (30) and image 32. The remove and open-slot modes show the gem count wrapped in spaces, so
	 * 25 becomes " 25 ". The no-money mode shows a localized label and hides image 32.
	 */
	public void localizePopup() {
		ImageControl imgControl = (ImageControl) Util.findControl(containr, 32);
		switch (typeOfPopup) {

		case REMOVE_HERO_POPUP:
			TextControl tc = (TextControl) Util.findControl(containr, okTextId);
			setPalletToTextOrMultiText(tc, null, 32);

			tc.setText(" " + gemsRequired + " ");
			tc.setUseFontHeight(false);

			MultilineTextControl multiTitle = (MultilineTextControl) Util.findControl(containr, 31);
			setPalletToTextOrMultiText(null, multiTitle, 30);
			multiTitle.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(106));

			MultilineTextControl multiDisc = (MultilineTextControl) Util.findControl(containr, 30);
			setPalletToTextOrMultiText(null, multiDisc, 7);
			multiDisc.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(144));
			imgControl.setVisible(true);
			// The image is left out of the parent's wrap-size calculation whether it is shown or
			// hidden.
			imgControl.setSkipParentWrapSizeCalc(true);
			break;

		case NO_MONEY_POPUP:
			TextControl tcc = (TextControl) Util.findControl(containr, okTextId);
			setPalletToTextOrMultiText(tcc, null, 32);

			tcc.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(40));
			tcc.setUseFontHeight(false);

			MultilineTextControl multiTittle = (MultilineTextControl) Util.findControl(containr, 31);
			setPalletToTextOrMultiText(null, multiTittle, 30);
			multiTittle.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(102));

			MultilineTextControl multiDics = (MultilineTextControl) Util.findControl(containr, 30);
			setPalletToTextOrMultiText(null, multiDics, 7);
			multiDics.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(103));

			imgControl.setVisible(false);
			imgControl.setSkipParentWrapSizeCalc(true);
			break;

		case OPEN_SLOT_POPUP:
			TextControl tc3 = (TextControl) Util.findControl(containr, okTextId);
			setPalletToTextOrMultiText(tc3, null, 32);

			tc3.setText(" " + gemsRequired + " ");
			tc3.setUseFontHeight(false);

			MultilineTextControl multiTitle3 = (MultilineTextControl) Util.findControl(containr, 31);
			setPalletToTextOrMultiText(null, multiTitle3, 30);
			multiTitle3.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(139));

			MultilineTextControl multiDisc3 = (MultilineTextControl) Util.findControl(containr, 30);
			setPalletToTextOrMultiText(null, multiDisc3, 7);
			multiDisc3.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(140));
			imgControl.setVisible(true);
			imgControl.setSkipParentWrapSizeCalc(true);
			break;

		}
		// The top inset is applied before realignment so the new inset and the changed text sizes
		// are laid out together.
		setTopAllignForLocaliza();
		Util.reallignContainer(containr);

	}

	/**
	 * Sets the inset only for language indices 0, 1, 3, 4 and 5. Any other language keeps whatever
	 * top inset the control already has, because it is never reset here.
	 */
	public void setTopAllignForLocaliza() {
		ScrollableContainer multilineTextControlContainer = (ScrollableContainer) Util.findControl(containr, 2);
		// these languages need extra top padding for the text block
		if (Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 0 || Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 1
				|| Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 3 || Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 4
				|| Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 5) {
			multilineTextControlContainer.setTopInBound(Constant.MULTI_TEXT_HERO_CHANGE_PADDING_TOP);
		}
	}

	/**
	 * The null check lets this be called before loadPopupContainers.
	 */
	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}

	/**
	 * The box is painted first so the controls are drawn on top of it.
	 */
	public void paintPopup(Canvas g, Paint paint) {

		paintCornerBox(g, paint);
		this.containr.paintUI(g, paint);

	}

	/**
	 * Only event id 4 is handled. Source 5 is the confirm button and source 8 is the close button.
	 */
	public void event(Event event) {
		if (event.getEventId() == 4) {
			Util.prepareDisplay(containr);
			switch (event.getSource().getId()) {
			case 5:
				if (isYesPressed) {
					isYesPressed = false;
				}
				if (!isYesPressed) {
					SoundController.playButttonSelectionSound();
					try {
						switch (typeOfPopup) {

						case REMOVE_HERO_POPUP:

							// The analytics event reports the level as one-based
							// (CURRENT_LEVEL_COUNT + 1) and the hero by its localized name,
							// indexed by heroType.
							Analytics	.getInstance()
										.logEventWithData(	"Remove recommended hero",
															new String[] { "user id", "launch count", "Level", "Hero" },
															new String[] {	FlurryAnalyticsData.getInstance().getUserID(),
																			FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
																			(Constant.CURRENT_LEVEL_COUNT + 1) + "",
																			Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[heroType]) });

							// The container is cleaned up before control passes back to the menu,
							// which applies the hero change and then resets the popup state to 0.
							cleanUp();
							HeroSelectionMenu.getInstance().changeHeroCalled(gemsRequired, heroType, slotIndex, isRemoveType);
							HeroSelectionMenu.getInstance().setSmallPopupState(0);
							break;
						case NO_MONEY_POPUP:
							// Unlike the other modes, this asks the canvas to switch to the shop
							// and sets popup state 1 without cleaning up the container.
							ZombieCanvas.getInstance().initIsStateChangedToshop();
							HeroSelectionMenu.getInstance().setSmallPopupState(1);
							break;

						case OPEN_SLOT_POPUP:

							Analytics	.getInstance()
										.logEventWithData(	"Open Slot",
															new String[] { "user id", "launch count", "Level", "Win/Lose" },
															new String[] {	FlurryAnalyticsData.getInstance().getUserID(),
																			FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
																			(Constant.CURRENT_LEVEL_COUNT + 1) + "", getWinLose() });

							cleanUp();
							// Unlocks the slot with the same parameters that initHeroChange
							// stored.
							HeroSelectionMenu.getInstance().unlockLockedStol(gemsRequired, heroType, slotIndex, isRemoveType);
							HeroSelectionMenu.getInstance().setSmallPopupState(0);
							break;

						}
					} catch (Exception e) {
						e.printStackTrace();

					}

				}
				break;
			// Cleans up first, then runs the same back handling as a hardware back press.
			case 8:
				cleanUp();
				onBackOfPopup();
				break;
			}
		}
	}

	/**
	 * Maps the stored result flag: 1 gives "Win", 2 gives "Lose", and any other value gives "---".
	 */
	private String getWinLose() {
		switch (CharactersPowersValuesManager.UPGRADE_CHECK_LEVEL_WIN_OR_LOSE) {
		case 1:
			return "Win";
		case 2:
			return "Lose";
		}
		return "---";
	}

	/**
	 * A close event is logged only in remove mode. The sound and the return to popup state 0
	 * happen in every mode.
	 */
	public void onBackOfPopup() {
		if (typeOfPopup == REMOVE_HERO_POPUP) {
			Analytics.getInstance().logEventWithData(	"Close remove recommended hero popup",
														new String[] { "user id", "launch count", "Level", "Hero" },
														new String[] {	FlurryAnalyticsData.getInstance().getUserID(),
																		FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
																		(Constant.CURRENT_LEVEL_COUNT + 1) + "",
																		Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[heroType]) });
		}
		SoundController.playButttonSelectionSound();
		HeroSelectionMenu.getInstance().setSmallPopupState(0);
	}

	public void callPrepareDisplay() {
		Util.prepareDisplay(containr);
	}

	/**
	 * Input goes to the container, which may call event() on this object in response.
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
