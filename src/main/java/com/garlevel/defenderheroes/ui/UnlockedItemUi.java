/*
 * Builds and drives the popup that announces an unlocked hero, tree or ability.
 * loadUnlockedItemPopupContainers must run first: it loads the menu layout from a binary resource,
 * registers this object as the layout's event handler, and builds a nine-patch frame for one inner
 * container. setCustomForUnlockItem then configures the layout's UnlockedItemControl and fills the
 * title and name texts. Painting draws the frame fill and then the container. The key and pointer
 * methods forward input to the container, and update drives the control's animation.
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
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundController;

/**
 * This class manages the display of unlocked heroes and unlocked items
 *
 *
 */
public class UnlockedItemUi implements EventManager {

	private ScrollableContainer containr;
	private ScrollableContainer cornerBoxContainer;
	private NinePatchPNGBox cornerBox;

	/**
	 * Ids of controls inside the loaded layout: the item control, the title text and the name
	 * text.
	 */
	private int unlockedItemId = 87;
	private int titleId = 33;
	private int nameId = 38;

	private UnlockedItemControl uitem;

	public void loadUnlockedItemPopupContainers() throws Exception {
		
		// Fonts and the close image are registered only while the layout loads; the manager is
		// cleared right afterwards.
		ResourceManager.getInstance().setFontResource(0,Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1,Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(4, Constant.CLOSE_IMG.getImage());

		byte[] byteData = GTantra.getFileByteData("/unlockedItemmenu.menuex",DefenderHeroesMidlet.getInstance());
		// The layout is given a 360 by 640 size alongside the real screen size and the touch flag.
		containr = Util.loadContainer(byteData, 360, 640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);
		ResourceManager.getInstance().clear();

		// Container id 3 is the area framed by the nine-patch box drawn in paintCornerBox.
		cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 3);
		cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(), Constant.LARGE_CORNER_2_IMG.getImage(), Constant.LARGE_CORNER_8_IMG.getImage(), -10223616,
				Constant.LARGE_CORNER_9_IMG.getImage(), Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(), Constant.LARGE_CORNER_3_IMG.getImage(),
				Constant.LARGE_CORNER_5_IMG.getImage(), Constant.LARGE_CORNER_7_IMG.getImage());
	}

	public void setCustomForUnlockItem(int unlockedItemType,int cIndex, GTantra gt){
		uitem = null;
		// The control is looked up in containr, so the layout must already be loaded.
		uitem = (UnlockedItemControl) Util.findControl(containr, unlockedItemId);

		// 0 = hero, 1 = tree, 2 = ability
		switch (unlockedItemType){
		case 0: {
			uitem.init(false);
			// cIndex selects the same entry from each parallel hero array: frame, scale, effect
			// scale, the two offsets and the name text.
			uitem.initForGt(gt, CharactersPowersValuesManager.HERO_FRAME_ID_FOR_UNLOCKED_ITEM_ARR[cIndex],
					CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_UNLOCK_ITEM_POPUP_ARR[cIndex], 0,
					CharactersPowersValuesManager.EFFECT_SCALE_PERCENT_FOR_UNLOCK_ITEM_POPUP_ARR[cIndex], CharactersPowersValuesManager.EXTRA_HEIGHT_FOR_UNLOCK_ITEM_POPUP_ARR[cIndex],
					CharactersPowersValuesManager.EXTRA_WIDTH_FOR_UNLOCK_ITEM_POPUP_ARR[cIndex], CharactersPowersValuesManager.EFFECT_EXTRA_WIDTH_FOR_UNLOCK_ITEM_POPUP_ARR[cIndex]);

			localizeUnlockedItemPopup(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[cIndex],4);
		}break;

		case 2: {
			uitem.init(true);
			// Abilities pass no icon, so the control draws only its two ovals.
			uitem.initForImage(null, 0);

			localizeUnlockedItemPopup(19,19);
		}break;
		case 1:{
			uitem.init(true);
			uitem.initForImage(CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[cIndex],CharactersPowersValuesManager.UNLOCKED_TREE_ICON_SCALE_ARR[cIndex]);

			localizeUnlockedItemPopup(CharactersPowersValuesManager.TREE_NAMES_TEXT_ID_ARR[cIndex],5);
		}break;

		}

		// The layout is realigned because the control's preferred size depends on the mode and
		// data just set; an unmatched type still realigns with the previous settings.
		Util.reallignContainer(containr);
	}

	public void localizeUnlockedItemPopup(int itemNameId, int unlockedId){
		String unlock = "";
		TextControl tc = (TextControl) Util.findControl(containr, titleId);
		unlock = LocalizationManager.getStringFromTextVector(9);
		// The title is text 9, a space, the type text, three spaces and text 18; heroes use type
		// text 4, trees 5 and abilities 19.
		unlock += " " + LocalizationManager.getStringFromTextVector(unlockedId) + "   " + LocalizationManager.getStringFromTextVector(18);
		tc.setText(unlock);
		tc.setUseFontHeight(false);


		TextControl nc = (TextControl) Util.findControl(containr, nameId);
		String name = "";
		name = LocalizationManager.getStringFromTextVector(itemNameId);
		nc.setText(name);
	}

	public void cleanUp() {
		if(containr != null)
			containr.cleanup();
	}

	public void paintCornerBox(Canvas g, Paint paint) {
		paint.setColor(-10223616);
		// The fill is inset by twice POPUP_PADDING on each side: a 300 px wide box with padding 5
		// is filled 280 px wide, starting 10 px in, and the border is left to the nine-patch.
		GraphicsUtil.fillRectWithout(Util.getActualX(cornerBoxContainer) + (Constant.POPUP_PADDING << 1), Util.getActualY(cornerBoxContainer) + (Constant.POPUP_PADDING << 1), cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 2),
				cornerBoxContainer.getHeight()- (Constant.POPUP_PADDING << 2), g, paint);

		cornerBox.paint(g, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), paint);
	}

	public void paintUnlockedItemPopup(Canvas g, Paint paint){
		// The frame is painted first so the container's controls draw over it.
		paintCornerBox(g, paint);
		containr.paintUI(g, paint);
	}

	public void update(){
		// Only the item control animates, and it stays null until setCustomForUnlockItem runs.
		if(uitem != null){
			uitem.update();
		}
	}

	public void event(Event event) {
		// Only events with id 4 are handled; source 94 plays the button sound and other sources do
		// nothing further.
		if(event.getEventId() == 4) {
			Util.prepareDisplay(containr);
			switch (event.getSource().getId()){

			case 94:
				SoundController.playButttonSelectionSound();
				break;

			default:
				break;
			}
		}


	}

	public void keyPressUnlockedItemPopup(int keyCode, int gameAction) {
		// Each input method passes the input straight to the container, which routes it to its
		// controls.
		containr.keyPressed(keyCode, gameAction);
	}

	public void keyReleaseUnlockedItemPopup(int keyCode, int gameAction) {
		containr.keyReleased(keyCode, gameAction);
	}

	public void keyRepeatedUnlockedItemPopup(int keyCode, int gameAction) {
		containr.keyRepeated(keyCode, gameAction);
	}

	public void pointerPressUnlockedItemPopup(int x, int y) {
		containr.pointerPressed(x, y);
	}

	public void pointerReleaseUnlockedItemPopup(int x, int y) {
		containr.pointerReleased(x, y);
	}

	public void pointerDraggedUnlockedItemPopup(int x, int y) {
		containr.pointerDragged(x, y);
	}

}
