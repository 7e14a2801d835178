/*
 * Shows a small upgrade popup for either a hero (upgradeType 0) or a tree (upgradeType 1), with
 * its cost, next level, health and damage bars and, for heroes, a power bar. loadPopUp must run
 * first: it builds the control tree from the "/upgrade_small.menuex" layout, and every later call
 * looks controls up by id inside it. popupModify then copies in the item's values and rebuilds
 * texts, visibility and bars. Paint and input calls are routed by the static smallPopupState
 * either to the container or to the no-money popup. Pressing the confirm control compares the cost
 * with the collected gems, then either notifies the UpgradeListener or switches to the no-money
 * state.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.UpgradeListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Container;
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

/**
 * Implements EventManager so that the loaded container delivers control events to event().
 */
public class UpgradeSmallPopupMenu implements EventManager
{
	/**
	 * Created in the constructor and loaded by loadNoMoney; it takes over painting and input while
	 * the state is NO_MONEY_POPUP.
	 */
	private OnUpgradeButtonNoMoneyPopup 			noMoneyPopup;
	public static final int VALUE_POPUP 			= 0;
	public static final int NO_MONEY_POPUP 			= 1;

	/**
	 * Static, so all instances share one state; the constructor and popupModify both reset it to
	 * VALUE_POPUP.
	 */
	private static int smallPopupState;

	/**
	 * Root of the loaded layout; it stays null until loadPopUp runs, and most methods dereference
	 * it.
	 */
	private Container popupContainr;
	private ScrollableContainer cornerBoxContainer;
	private ScrollableContainer containBg1;
	private ScrollableContainer containBg2;
	private ScrollableContainer containBg3;
	private TextControl titleText;
	private ScrollableContainer titleTextContainer;
	private NinePatchPNGBox cornerBox;
	private UpgradeManager upgradeManager;
	private Effect arrowEffect;
	private ScrollableContainer okContainer;

	/**
	 * 0 is handled as a hero ("ALLICE") and 1 as a tree; any other value skips the image setup and
	 * the power container toggle, though the health and damage bars are still filled.
	 */
	private int upgradeType;
	/**
	 * Upgrade cost in gems, shown in control 6 and compared with the collected gems in
	 * isAvailable.
	 */
	private int gems;
	/**
	 * Level already reached; the title shows currentUpgrade + 1 as the level on offer.
	 */
	private int currentUpgrade;
	private int totalUpgrade;
	private int alliceOrBuildingId;
	/**
	 * Indices 0-1 feed the health bar and 2-3 the damage bar; heroes also read 4-7 for the power
	 * bar, so heroes need at least 8 entries and trees at least 4.
	 */
	private int[] valueArray;
	private int nameOfUpgradeLocalized;
	private int discNameOfUpgradeLocalized;

	/**
	 * Control ids of the health bar (index 0) and damage bar (index 1) filled by the loop in
	 * setAllCustom.
	 */
	private int[] barCustomControlId 		= { 17, 22 };

	public int titleTextId 					= 4;
	private int nameTextId 					= 100;

	private int multiDiscTextId 			= 14;
	private int coinsTextId     			= 6;

	/**
	 * Same id as containBg2, so the hero background fill and the power section share one
	 * container.
	 */
	private int powerContainerId   			= 25;
	private int powerBarCustomControlId     = 27;
	private int powerTitleTextId     		= 28;
	

	
	/**
	 * Only stores the manager and creates the no-money popup; no graphics are loaded until
	 * loadPopUp is called.
	 */
	public UpgradeSmallPopupMenu(UpgradeManager upgradeManager) {
		this.upgradeManager = upgradeManager;
		noMoneyPopup = new OnUpgradeButtonNoMoneyPopup();
		setSmallPopupState(VALUE_POPUP);
	}

	/**
	 * Font and image slots 0-2 are filled before Util.loadContainer and cleared right after it, so
	 * they are in place only while the layout is built.
	 */
	public void loadPopUp() throws Exception 
	{
		//load fonts
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(2, Constant.MENU_GFONT_FIRST);

		//load images
		ResourceManager.getInstance().setImageResource(0, Constant.GEMS_FOR_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constant.CLOSE_IMG.getImage());

		// Loads the layout with a 240x320 reference size together with the actual screen size and
		// the touch flag.
		popupContainr = Util.loadContainer(GTantra.getFileByteData("/upgrade_small.menuex", DefenderHeroesMidlet.getInstance()),
				240, 320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		popupContainr.setEventManager(this);
		ResourceManager.getInstance().clear();

		cornerBoxContainer = (ScrollableContainer)Util.findControl(popupContainr, 1);
		cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_CARD_1_IMG.getImage(), Constant.SMALL_CORNER_CARD_2_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_8_IMG.getImage(), 0xff9E5F26, Constant.SMALL_CORNER_CARD_9_IMG.getImage(),
				Constant.SMALL_CORNER_CARD_6_IMG.getImage(), Constant.SMALL_CORNER_CARD_4_IMG.getImage(), 
				Constant.SMALL_CORNER_CARD_3_IMG.getImage(), Constant.SMALL_CORNER_CARD_5_IMG.getImage(), 
				Constant.SMALL_CORNER_CARD_7_IMG.getImage());

		containBg1 = (ScrollableContainer)Util.findControl(popupContainr, 3);
		containBg2 = (ScrollableContainer)Util.findControl(popupContainr, 25);
		containBg3 = (ScrollableContainer)Util.findControl(popupContainr, 30);


		titleText = (TextControl)Util.findControl(popupContainr, titleTextId);
		titleTextContainer = (ScrollableContainer)Util.findControl(popupContainr, 2);
		//adjust title padding for the selected language
		padding();

		loadNoMoney();	
	}

	/**
	 * Any exception from loading is swallowed, so a failed load leaves no trace here.
	 */
	public void loadNoMoney()
	{
		try {
			noMoneyPopup.loadPopupContainers();
		}catch (Exception e) {
		}
	}

	/**
	 * Picks a title offset from the resource directory and language: in "mres" language 6 gives 1
	 * and others 0; in "xres", "xhres" or "xlarges" language 6 gives 3 and others 2. The value is
	 * then scaled by yScale and applied only for languages 1 and 2, or language 6 outside "lres".
	 */
	private void padding() {
		if( Resources.getResDirectory() == "mres") {
			if(LocalizationManager.getInstance().getLanguageSelected() == 6) {
				Constant.UPGRADE_SMALL_OFFSET_PADDING = 1;
			}else {
				Constant.UPGRADE_SMALL_OFFSET_PADDING = 0;
			}
		}else if( Resources.getResDirectory() == "xres" ||
				Resources.getResDirectory() == "xhres" || Resources.getResDirectory() == "xlarges") {
			if(LocalizationManager.getInstance().getLanguageSelected() == 6) {
				Constant.UPGRADE_SMALL_OFFSET_PADDING = 3;
			}else {
				Constant.UPGRADE_SMALL_OFFSET_PADDING = 2;
			}
		}
		// The scaled result is written back into the shared constant, not kept locally.
		Constant.UPGRADE_SMALL_OFFSET_PADDING = Util.getScaleValue(Constant.UPGRADE_SMALL_OFFSET_PADDING, Constant.yScale);

		if(LocalizationManager.getInstance().getLanguageSelected() == 2 ||
				LocalizationManager.getInstance().getLanguageSelected() == 1 || 
				(LocalizationManager.getInstance().getLanguageSelected() == 6 && 
				Resources.getResDirectory() != "lres")) {
			LinearLayout lay = (LinearLayout)titleTextContainer.getLayout();
			lay.setOffset(Constant.UPGRADE_SMALL_OFFSET_PADDING);
		}
	}


	/**
	 * Either control may be null; only the non-null ones receive the palette.
	 */
	private void setPalletToTextOrMultiText(TextControl txtControl, MultilineTextControl multiTxtControl, int idOfColour) {
		if(txtControl != null) {
			txtControl.setPallate(idOfColour);
		}
		if(multiTxtControl != null) {
			multiTxtControl.setPallate(idOfColour);
		}
	}

	//=========================================================================
	//	My methods
	//=========================================================================
	private int checkPowerTimeUseType() {
		 
		// Maps ids 1, 3 and 6 to 1, id 4 to 2, and every other id to 0; setAllCustom turns these
		// into power-bar modes 1, 3 and 2.
		if(alliceOrBuildingId == 1 || alliceOrBuildingId == 3 || 
				alliceOrBuildingId == 6) {

			return 1;

		}else if(alliceOrBuildingId == 4) {  

			return 2;

		}else {

			return 0;
		}

	}

	/**
	 * Fills the icon control (id 10) and the progress bars from the fields set by popupModify, so
	 * it must run after they are stored.
	 */
	private void setAllCustom() {

		UpgradeImageControl uniCon = (UpgradeImageControl)Util.findControl(popupContainr, 10);
		// Kept in a field because update() animates this control every frame for heroes.
		uImgControl = uniCon;
		if( upgradeType == 1 ) {   
			uImgControl.init(true);
			uImgControl.initForImage(CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[alliceOrBuildingId]);
		} else if( upgradeType == 0 ) {
			uImgControl.init(false);
			uImgControl.initForGt(CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[alliceOrBuildingId], 
					CharactersPowersValuesManager.HERO_FRAME_ID_FOR_SMALL_UPGRADE_ARR[alliceOrBuildingId], 
					CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_SMALL_UPGRADE_POPUP_ARR[alliceOrBuildingId], 0);  

			// Power-bar data: valueArray entries 4-7 placed between fixed entries in a six-element
			// array.
			int[] potentialArry = new int[] {12, valueArray[4], valueArray[5], 
					52, valueArray[6], valueArray[7] };

			ProgressCustomControl cusCnt = (ProgressCustomControl)Util.findControl(popupContainr, powerBarCustomControlId);

			// For example, id 4 yields type 2 and so mode 3; id 1 yields type 1 and mode 1.
			if(checkPowerTimeUseType() == 1 ) 
				cusCnt.init(totalUpgrade, currentUpgrade,  CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[alliceOrBuildingId][0], 
						1, potentialArry);
			else if(checkPowerTimeUseType() == 2) 
				cusCnt.init(totalUpgrade, currentUpgrade,  CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[alliceOrBuildingId][0], 
						3, potentialArry);
			else if(checkPowerTimeUseType() == 0)
				cusCnt.init(totalUpgrade, currentUpgrade,  CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[alliceOrBuildingId][0], 
						2, potentialArry);
		}

		// set health and damage 
		for(int i =0; i < barCustomControlId.length; i++) {

			// Both bars use the same totalUpgrade and currentUpgrade, so they always show the same
			// progress and differ only in icon and values.
			ProgressCustomControl cusCnt = (ProgressCustomControl)Util.findControl(popupContainr, barCustomControlId[i]);

			if(i == 0) {
				int[] potentialArry = new int[] {11, valueArray[0], valueArray[1] };
				cusCnt.init(totalUpgrade, currentUpgrade, Constant.HEALTH_ICON_IMG, 0, potentialArry);
			} else {
				int[] potentialArry = new int[] {12, valueArray[2], valueArray[3]};
				cusCnt.init(totalUpgrade, currentUpgrade, Constant.DAMAGE_ICON_IMG, 0, potentialArry);
			}

		}

	}
	//=========================================================================
	//	Paint Methods
	//=========================================================================

	public void paintCornerBox(Canvas g, Paint p) { 
		// Fills the area inset by POPUP_PADDING on every side (width and height shrink by twice
		// the padding) in the nine-patch fill colour, then draws the nine-patch over the full
		// bounds.
		p.setColor(0xff9E5F26);
		GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, 
				cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING<<1), cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING<<1), g,p);
		cornerBox.paint(g, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer.getWidth(), 
				cornerBoxContainer.getHeight(),p); 

		// The two extra backgrounds are drawn only for heroes, matching the power section that is
		// visible only for heroes.
		if( upgradeType == 0 ) {
			p.setColor(0xffD0B28C);
			GraphicsUtil.fillRect(Util.getActualX(containBg2), Util.getActualY(containBg2), 
					containBg2.getWidth(), containBg2.getHeight(), g,p);
			p.setColor(0xffBA9157);
			GraphicsUtil.fillRect(Util.getActualX(containBg3), Util.getActualY(containBg3), 
					containBg3.getWidth(), containBg3.getHeight(), g,p);
		}
	}
	public void paintArrow(Canvas g , Paint p) {
	}
	public void setArrowEffect() {
		try 
		{
			// If creation or reset throws, the trace is printed and arrowEffect keeps whatever it
			// held before.
			arrowEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HELP_ARROW_EFFECT_ID);
			arrowEffect.reset();

		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	//=========================================================================
	//	Modify values and text
	//=========================================================================

	public void coinsTextReset(boolean isAvailable) {
		//set the gems for upgrade 
		TextControl gemsTxtCon = (TextControl)Util.findControl(popupContainr, coinsTextId);
		// The cost is shown with a leading space before the number.
		gemsTxtCon.setUseFontHeight(false);
		gemsTxtCon.setText(" " + gems);  
		setPalletToTextOrMultiText(gemsTxtCon, null, 0x20);
		//coin text reset
		TextControl coinTxtCon = (TextControl)Util.findControl(popupContainr, 34);
		ScrollableContainer cont = (ScrollableContainer)Util.findControl(popupContainr, 36);
		// When affordable, container 36 is hidden, left out of the parent's wrap-size calculation
		// and made unselectable, and container 33 is realigned to close the gap; otherwise it is
		// shown again with message 109.
		if( isAvailable ) {
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
			cont.setSelectable(false);
			cont.setWidthWeight(-1);
			Util.reallignContainer((ScrollableContainer)Util.findControl(popupContainr, 33));
		} else {
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);
			cont.setSelectable(true);
			cont.setWidthWeight(0);
			coinTxtCon.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(109));
			coinTxtCon.setUseFontHeight(false);
			setPalletToTextOrMultiText(coinTxtCon, null, 0x20);
		}
	}

	public void TitleTextReset(boolean isAvailable) {
		//set the title 
		TextControl titleTxtCon = (TextControl)Util.findControl(popupContainr, titleTextId);
		titleTxtCon.setUseFontHeight(false);
		// For example, with currentUpgrade 2 the title reads string 82, two spaces, then "3"; when
		// unaffordable it shows string 108 instead.
		if(isAvailable)
			titleTxtCon.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(82)+"  "+ (currentUpgrade + 1));
		else
			titleTxtCon.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(108));
		// Languages for which the Thai font condition holds get palette 0x24 instead of 4.
		if(LocalizationManager.getInstance().thaiFontDifferentCondi()) {
			setPalletToTextOrMultiText(titleTxtCon, null, 0x24);  
		}else {
			setPalletToTextOrMultiText(titleTxtCon, null, 4);  
		}

		TextControl discTxtCon = (TextControl)Util.findControl(popupContainr, nameTextId);
		discTxtCon.setText(""+Constant.LOCALIZATION_MANAGER.getStringFromTextVector(nameOfUpgradeLocalized));
		setPalletToTextOrMultiText(discTxtCon, null, 6);

		// Container 38 gets a semi-transparent background, alpha 0xBB, applied because
		// setSetAlphaToBackColor is switched on first.
		ScrollableContainer bg = (ScrollableContainer)Util.findControl(popupContainr, 38);
		bg.setSetAlphaToBackColor(true);
		bg.setBgColor(0xBB773322);

		MultilineTextControl multiCon = (MultilineTextControl)Util.findControl(popupContainr, multiDiscTextId);
		multiCon.setText(""+Constant.LOCALIZATION_MANAGER.getStringFromTextVector(discNameOfUpgradeLocalized));
		setPalletToTextOrMultiText(null, multiCon, 0x0F);
	}

	/**
	 * Builds the power title from string 42, two spaces and the hero's power name, then sets equal
	 * left and right inner padding on container 30; called only for heroes.
	 */
	public void powerTitleTextReset() {
		TextControl txtCntrOfPow = (TextControl)Util.findControl(popupContainr, powerTitleTextId);

		setPalletToTextOrMultiText(txtCntrOfPow, null, 7);
		txtCntrOfPow.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(
				42)+"  "+
				Constant.LOCALIZATION_MANAGER.getStringFromTextVector( CharactersPowersValuesManager.HERO_POWER_NAME_ID_FOR_UPGRADE_ARR[alliceOrBuildingId]));
		txtCntrOfPow.setUseFontHeight(false);
		ScrollableContainer cont = (ScrollableContainer)Util.findControl(popupContainr, 30);
		cont.setLeftInBound(Constant.LEFT_RIGHT_UPGRADE_INFO_PADDING);
		cont.setRightInBound(Constant.LEFT_RIGHT_UPGRADE_INFO_PADDING);
	}

	/**
	 * Fields are stored before setBound and the rebuild because both read upgradeType and the
	 * other values; a failure in the rebuild is only logged, and the state changes still run.
	 */
	public void popupModify(int alliceOrBuildingId, int upgradeType, int gems, int[] valueArray, int currentUpgrade, int totalUpgrade, 
			int nameOfUpgradeLocalized, int discNameOfUpgradeLocalized, boolean isAvailable ) {

		this.alliceOrBuildingId 			= alliceOrBuildingId;
		this.upgradeType 					= upgradeType;
		this.gems 							= gems;
		this.currentUpgrade 				= currentUpgrade;
		this.totalUpgrade 					= totalUpgrade;
		this.nameOfUpgradeLocalized         = nameOfUpgradeLocalized;
		this.discNameOfUpgradeLocalized     = discNameOfUpgradeLocalized;
		this.valueArray                     = valueArray;
		setBound();
		// After load 
		try {

			removeContainerAtRuntimeOnUpgradeType(isAvailable);

		} catch (Exception e) {
			Log.w("upgrade", ""+e); 
		}
		setSmallPopupState(VALUE_POPUP);
		// Switches the parent upgrades menu to state 1, the state in which this popup is shown;
		// the confirm and back paths return it to 0.
		UpgradesMenu.setUpgradeState(1);
	}

	/**
	 * Container 50 gets the larger vertical inner bounds for trees and the smaller ones for every
	 * other type.
	 */
	private void setBound() {
		ScrollableContainer scrollCont = (ScrollableContainer)Util.findControl(popupContainr, 50);
		if(upgradeType == 1) {
			scrollCont.setTopInBound(Constant.UPGRADE_SMALL_POPUP_BIG_PORT_BOUND);
			scrollCont.setBottomInBound(Constant.UPGRADE_SMALL_POPUP_BIG_PORT_BOUND);
		}else {
			scrollCont.setTopInBound(Constant.UPGRADE_SMALL_POPUP_SMALL_PORT_BOUND);
			scrollCont.setBottomInBound(Constant.UPGRADE_SMALL_POPUP_SMALL_PORT_BOUND);
		}
	}


	public void removeContainerAtRuntimeOnUpgradeType(boolean isAvailable) {

		// Texts are set first, visibility next, then bars; the container is realigned last so its
		// height uses the final text and visibility.
		coinsTextReset(isAvailable);

		TitleTextReset(isAvailable);

		ScrollableContainer cont = (ScrollableContainer)Util.findControl(popupContainr, powerContainerId);

		// Hiding the power container and skipping it in wrap-size calculation lets the tree popup
		// shrink to fit.
		if( upgradeType == 0 ) {  // ALLICE
			cont.setVisible(true);
			cont.setSkipParentWrapSizeCalc(false);
			powerTitleTextReset();

		} else if( upgradeType == 1 ) {  //TREE
			cont.setVisible(false);
			cont.setSkipParentWrapSizeCalc(true);
		}    
		
		setAllCustom();
		//resize the height of container
		Util.reallignContainer((ScrollableContainer)popupContainr);
		

 
	}

	//=========================================================================
	//			Controlling method
	//=========================================================================

	public void paintUpgradePopup(Canvas g, Paint p) {
		// In the no-money state the value popup is still drawn underneath, then the whole screen
		// is dimmed with 0xBB black and the no-money popup is drawn on top; any other state draws
		// nothing.
		switch (smallPopupState) {
		case VALUE_POPUP:
			paintCornerBox(g,p);
			popupContainr.paintUI(g, p); 
			paintArrow(g, p); 
			break;
		case NO_MONEY_POPUP :    
			paintCornerBox(g,p);
			popupContainr.paintUI(g, p); 
			p.setColor(0xBB000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, p);
			noMoneyPopup.paintPopup(g, p); 
			break;
		}
	}
 
	 public void update() {
		 // Only heroes animate, and only in the value state; uImgControl is set by setAllCustom,
		 // so popupModify must have run first.
		 if(smallPopupState == UpgradeSmallPopupMenu.VALUE_POPUP  && upgradeType == 0 ) {
			uImgControl.update();
		 }
	}
	
	public void keyPressUpgradePopup(int keyCode, int gameAction) {
		 
		// Each input method forwards to the container or the no-money popup according to the
		// shared state; any other state ignores the input.
		switch (smallPopupState) {
		case VALUE_POPUP:
			 
			popupContainr.keyPressed(keyCode, gameAction);
			break;
		case NO_MONEY_POPUP :
			noMoneyPopup.keyPressPopup(keyCode, gameAction);
			break;
		}
	}

	public void keyReleaseUpgradePopup(int keyCode, int gameAction) {
		switch (smallPopupState) {
		case VALUE_POPUP:
			popupContainr.keyReleased(keyCode, gameAction);
			break;
		case NO_MONEY_POPUP :
			noMoneyPopup.keyReleasePopup(keyCode, gameAction);
			break;
		}
	}
	public void keyRepeatedUpgradePopup(int keyCode, int gameAction) {
		switch (smallPopupState) {
		case VALUE_POPUP:
			popupContainr.keyRepeated(keyCode, gameAction);
			break;
		case NO_MONEY_POPUP :
			noMoneyPopup.keyRepeatedPopup(keyCode, gameAction);
			break;
		}
	}
	public void pointerPressUpgradesPopup(int x, int y) {
		switch (smallPopupState) {
		case VALUE_POPUP:
			popupContainr.pointerPressed(x, y);
			break;
		case NO_MONEY_POPUP :
			noMoneyPopup.pointerPressPopup(x, y);
			break;
		}
	}
	public void pointerReleaseUpgradesPopup(int x, int y) {
		switch (smallPopupState) {
		case VALUE_POPUP:
			popupContainr.pointerReleased(x, y);
			break;
		case NO_MONEY_POPUP :
			noMoneyPopup.pointerReleasePopup(x, y);
			break;
		}
	}
	public void pointerDraggedUpgradesPopup(int x, int y) {
		switch (smallPopupState) {
		case VALUE_POPUP:
			popupContainr.pointerDragged(x, y);
			break;
		case NO_MONEY_POPUP :
			noMoneyPopup.pointerDraggedPopup(x, y);
			break;
		}
	}

	//=========================================================================
	//			Global = Events done here
	//=========================================================================
	public boolean isAvailable() {
		// True when the cost does not exceed the collected gems: a cost of 50 with 50 collected is
		// affordable, a cost of 51 is not.
		if(gems <= Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED))
			return true;
		return false;
	}

	public void event(Event event) {

		// Only event id 4 is handled; the display is prepared before the source id is checked.
		if( event.getEventId() == 4) {
			Util.prepareDisplay((ScrollableContainer)popupContainr);
			switch( event.getSource().getId() ) 
			{
			case 37 : 
				// Saves before the affordability check, so it runs on every confirm press whether
				// or not the upgrade goes ahead.
				DefenderHeroesMidlet.getInstance().saveAll();
				SoundController.playButttonSelectionSound();
				if(isAvailable()) {
					//save the gems, upgrade number, and some values of this menu.
					listenr.afterUpgradeSetSomeValuesOfMenu( alliceOrBuildingId, upgradeType, currentUpgrade, gems );
					UpgradesMenu.setUpgradeState(0);
				} else {
					setSmallPopupState(NO_MONEY_POPUP);
				}
				break;
			case 31 :
				SoundController.playButttonSelectionSound();
				onBackOfSmallPopup();
				break; 

			case 36 :   
				// Control 36 is hidden when the upgrade is affordable, so it only acts as a back
				// button while visible.
				if(((ScrollableContainer)Util.findControl(popupContainr, 36)).isVisible()) {
					SoundController.playButttonSelectionSound();
					onBackOfSmallPopup();
				}				 
				break; 

			}	

		} 
	}

	//=========================================================================
	//	Events from here
	//=========================================================================

	public void onBackOfSmallPopup() {
		// Returns the upgrades menu to state 0, the same state set after a successful confirm.
		UpgradesMenu.setUpgradeState(0);
	}

	public int getAlliceOrBuildingId() {
		return alliceOrBuildingId;
	}

	public void setAlliceOrBuildingId(int alliceOrBuildingId) {
		this.alliceOrBuildingId = alliceOrBuildingId;
	}

	public int getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(int upgradeType) {
		this.upgradeType = upgradeType;
	}

	public UpgradeListener getListenr() {
		return listenr;
	}

	public void setListenr(UpgradeListener listenr) {
		this.listenr = listenr;
	}
	
	//=========================================================================
	//	clean up methods
	//=========================================================================

	public void cleanUpContainer() {
		// The container is null if loadPopUp never ran; noMoneyPopup always exists because the
		// constructor creates it.
		if(popupContainr != null) {
			popupContainr.cleanup();
		}
		noMoneyPopup.cleanUp();
	}

	private UpgradeListener listenr;
	/**
	 * Set in setAllCustom and used by update(); null until popupModify has run.
	 */
	private UpgradeImageControl uImgControl;
	private HelpListener helpListen;
	public void setHelpListen(HelpListener helpListenTo) {
		this.helpListen = helpListenTo;
	}
	public HelpListener getHelpListen() {
		return helpListen;
	}



	public static int getSmallPopupState() {
		return smallPopupState;
	}

	/**
	 * Being static, this changes the state seen by every instance.
	 */
	public static void setSmallPopupState(int smallPopupState) {
		UpgradeSmallPopupMenu.smallPopupState = smallPopupState;
	}
	
	public void setUpgradeHeroHelpFinished() {
		
		
	}
}
