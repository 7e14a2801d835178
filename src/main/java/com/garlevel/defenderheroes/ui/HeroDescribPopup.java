/*
 * Shows a popup with a hero's animated portrait, a title and a description, closed by a single
 * button. loadPopupContainers builds the layout and sizes the box, and it must run before
 * initHeroChange, which fills the portrait and texts. update advances the portrait animation and
 * therefore needs initHeroChange to have run. paintPopup dims the whole screen, draws the framed
 * box, then the controls. Input is forwarded to the container, and pressing control 31 returns the
 * menu to popup state 0.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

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
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundController;

public class HeroDescribPopup implements EventManager {

	private ScrollableContainer cornerBoxContainer;
	private ScrollableContainer containr;
	private NinePatchPNGBox cornerBox;
	private UpgradeImageControl uImgControl;

	private int heroType;

	/**
	 * Control ids looked up by localizeExitPopup for the title and the description.
	 */
	public int titleTextId = 4;
	private int multiDiscTextId = 14;

	public HeroDescribPopup() {

	}

	/**
	 * Fonts go into slots 0–2 and images into slots 0 and 2 before parsing, because the layout
	 * refers to them by slot.
	 */
	public void loadPopupContainers() throws Exception {

		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(2, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(0, Constant.GEMS_FOR_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constant.CLOSE_IMG.getImage());

		byte[] mmScreenBytes = GTantra.getFileByteData("/heroDescrib.menuex", DefenderHeroesMidlet.getInstance());
		containr = Util.loadContainer(mmScreenBytes, 240, 320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);

		ResourceManager.getInstance().clear();

		cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 1);
		cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_CARD_1_IMG.getImage(), Constant.SMALL_CORNER_CARD_2_IMG.getImage(), Constant.SMALL_CORNER_CARD_8_IMG.getImage(), -6398170,
				Constant.SMALL_CORNER_CARD_9_IMG.getImage(), Constant.SMALL_CORNER_CARD_6_IMG.getImage(), Constant.SMALL_CORNER_CARD_4_IMG.getImage(), Constant.SMALL_CORNER_CARD_3_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_5_IMG.getImage(), Constant.SMALL_CORNER_CARD_7_IMG.getImage());

		// The box weights are adjusted before realignment so the new size is used in the layout.
		setContainerWidthHeight();

		Util.reallignContainer(containr);

	}

	/**
	 * Only when Resources reports the "lres" directory does the box get width and height weights
	 * of 65. Otherwise the layout's own weights stay.
	 */
	private void setContainerWidthHeight(){

		if(Resources.getResDirectory()=="lres")
		{
			cornerBoxContainer.setWidthWeight(65);
			cornerBoxContainer.setHeightWeight(65);
		}
	}


	public void callPrepareDisplay() {
		Util.prepareDisplay(containr);
	}


	private void setPalletToTextOrMultiText(TextControl tc, MultilineTextControl mtc, int colorId) {
		if (tc != null) {
			tc.setPallate(colorId);
		}
		if (mtc != null) {
			mtc.setPallate(colorId);
		}
	}

	/**
	 * Control 10 gets the sprite set and small-upgrade frame for heroType, so heroType must be a
	 * valid index into both arrays. The texts are set before realignment so their sizes are
	 * included.
	 */
	public void initHeroChange(int heroType, String title, String description) {
		this.heroType = heroType;
		uImgControl = (UpgradeImageControl) Util.findControl(containr, 10);
		uImgControl.init(false);
		uImgControl.initForGt(CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[this.heroType], CharactersPowersValuesManager.HERO_FRAME_ID_FOR_SMALL_UPGRADE_ARR[this.heroType], 120, 0);
		localizeExitPopup(title, description);
		Util.reallignContainer(containr);
	}


	/**
	 * uImgControl is null until initHeroChange runs, so this must not be called earlier.
	 */
	public void update() {
		uImgControl.update();
	}

	/**
	 * The title uses palette 2 and the description palette 14.
	 */
	public void localizeExitPopup(String title, String description) {
		TextControl tc = (TextControl) Util.findControl(containr, titleTextId);
		setPalletToTextOrMultiText(tc, null, 2);
		tc.setText(title);
		tc.setUseFontHeight(false);

		MultilineTextControl multiTitle = (MultilineTextControl) Util.findControl(containr, multiDiscTextId);
		setPalletToTextOrMultiText(null, multiTitle, 14);
		multiTitle.setText(description);
	}

	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}

	public void paintPopup(Canvas g, Paint paint) {

		// Darkens the entire screen behind the box before the box and the controls are drawn.
		paint.setColor(-1442840576);
		GraphicsUtil.fillRectWithout(0.0F, 0.0F, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, paint);
		paint.setColor(-6398170);
		GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, cornerBoxContainer.getWidth()
				- (Constant.POPUP_PADDING << 1), cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1), g, paint);
		cornerBox.paint(g, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), paint);

		this.containr.paintUI(g, paint);

	}

	/**
	 * Only event id 4 from control 31 is handled. Any other source is ignored after
	 * prepareDisplay.
	 */
	public void event(Event event) {
		if (event.getEventId() == 4) {
			Util.prepareDisplay(containr);
			switch (event.getSource().getId()) {
			case 31:
				onBackOfPopup();
				break;
			}
		}
	}

	/**
	 * Plays the button sound and returns the menu to popup state 0. The container is not cleaned
	 * up here.
	 */
	public void onBackOfPopup() {
		SoundController.playButttonSelectionSound();
		HeroSelectionMenu.getInstance().setSmallPopupState(0);
	}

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
