/*
 * Builds and runs the in-game gem shop screen: loadShopContainer fills resource slots, loads a
 * menu layout designed at 240x320 against the real screen, then localizes texts, prices and the
 * like-button label and equalizes the heights of the offer cards. The canvas forwards paint, key
 * and pointer calls to the container and the coin box. The container reports taps back through
 * event, which logs analytics and starts purchases, the like action or a rewarded video. The
 * isStateChangedToshop flag links initIsStateChangedToshop and update, so values are refreshed
 * once after each entry into the shop state. A static instance lets setPremiumVersion update the
 * screen from outside.
 */
package com.garlevel.defenderheroes.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.huds.CoinBoxWithoutMark;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.garlevel.util.SoundController;

/**
 * Acts as the event listener of its own container. The constructor stores each new object in the
 * static instance, so the most recently constructed one is what getInstance and setPremiumVersion
 * use.
 */
public class ShopUi implements EventManager {


	
	private static ShopUi instance;

	/**
	 * Control 76 of the loaded layout; its position and size frame the filled background and the
	 * nine-patch border drawn in paintShopSelection.
	 */
	private ScrollableContainer bgContainer;
	/**
	 * Root of the shop layout; it is null until loadShopContainer runs, which is why
	 * cleanupContainer and refreshPremimumItems check it.
	 */
	private ScrollableContainer containr;

	private NinePatchPNGBox bgCorner;

	/**
	 * Extra width given to the border box, split evenly between left and right; it is set to 20 in
	 * loadShopContainer.
	 */
	private int bgAdditionalPadding;

	
	/**
	 * Raised by initIsStateChangedToshop and cleared by the next setShopOnNoGemsForUpdate, so each
	 * entry into the shop refreshes values once.
	 */
	private boolean isStateChangedToshop;

	private CoinBoxWithoutMark cBox = new CoinBoxWithoutMark();

	/**
	 * Title text controls whose heights findMaxAndSetHeightToAll makes equal as the first group.
	 */
	private int allTitleTextId[] = {

		51, 121,   130, 139, 147,

	};
	/**
	 * Title container controls, equalized after the title and description texts so that their
	 * measured heights already include those texts.
	 */
	private int allTitleTextContainerId[] = {

		108, 120,   129, 138, 146,

	};
	/**
	 * Description text controls, equalized as the second group.
	 */
	private int alldiscrebTextId[] = {

		66, 124,  130, 150,

	};
	private int allContainerId[] = {

		5, 116, 125, 134,  142,

	};
	/**
	 * Offer button containers; 135, 114, 117 and 126 are the ids that event maps to purchase
	 * indexes 0 to 3, and 143 is the like button.
	 */
	private int allButtonContainerId[] = {
		
		135,  114, 117, 126, 143,   
		
	};
	
	/**
	 * Containers whose linear layouts receive the language-dependent padding in setPadding.
	 */
	private int paddingContainer[] = {
		115, 119, 128, 145,  
	};
	/**
	 * Guards setPadding and height equalizing, so setValues runs them only on its first call.
	 */
	private boolean isHeightSet;
	/**
	 * Raised and cleared within a single like-button event, around the like call.
	 */
	private boolean isFbclicked = false;
	private boolean isTapjoyOpened = false;



	public ShopUi() {
		instance = this;
	}
	
	/**
	 * Must run before any other method that touches the layout, since containr and bgContainer are
	 * assigned here. Any exception from reading the file or loading the layout passes to the
	 * caller.
	 */
	public void loadShopContainer() throws Exception{

		// Fonts and images are registered into numbered slots first; the registry is cleared only
		// after the container has been built from them.
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(0, Constant.GEMS_IMG.getImage());
		ResourceManager.getInstance().setImageResource(4, Constant.GIFT_BOX1_IMG.getImage());
		ResourceManager.getInstance().setImageResource(5, Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(6, Constant.GIFT_BOX2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(7, Constant.GIFT_BOX3_IMG.getImage());
		ResourceManager.getInstance().setImageResource(8, Constant.BUTTON2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(9, Constant.BUTTON2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(10, Constant.BACK_ICON_IMG.getImage());
		
		ResourceManager.getInstance().setImageResource(11, Constant.FACEBOOK_LIKE.getImage());
		ResourceManager.getInstance().setImageResource(12, Constant.TOPJAY_IMG.getImage());
		ResourceManager.getInstance().setImageResource(13, Constant.NO_ADS_IMG.getImage());
		
		ResourceManager.getInstance().setImageResource(19, Constant.SMALL_CORNER_BOX_1_IMG.getImage());
		ResourceManager.getInstance().setImageResource(20, Constant.SMALL_CORNER_BOX_2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(21, Constant.SMALL_CORNER_BOX_8_IMG.getImage());
		ResourceManager.getInstance().setImageResource(22, Constant.SMALL_CORNER_BOX_9_IMG.getImage());
		ResourceManager.getInstance().setImageResource(23, Constant.VICTORY_VIDEO_IMG.getImage());

		
		
		// Corner images from slots 19 to 22 form a box that is registered as PNG box resource 1.
		CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance().getImageResource(19),
				ResourceManager.getInstance().getImageResource(20),
				ResourceManager.getInstance().getImageResource(21), 0,
				ResourceManager.getInstance().getImageResource(22));
		ResourceManager.getInstance().setPNGBoxResource(1, box);
		
		// The layout is designed at 240 by 320 and loaded against the actual screen size; this
		// object then receives its events.
		containr = Util.loadContainer(GTantra.getFileByteData("/inapppurchase.menuex",DefenderHeroesMidlet.getInstance()),
				240,
				320,
				Constant.SCREEN_WIDTH,
				Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);


		ResourceManager.getInstance().clear();

		// Nine-patch border drawn around bgContainer. It is built after clear because it takes its
		// images directly from Constant rather than from the slots.
		bgCorner = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
				Constant.LARGE_CORNER_2_IMG.getImage(),
				Constant.LARGE_CORNER_8_IMG.getImage(),
				-10223616,
				Constant.LARGE_CORNER_9_IMG.getImage(),
				Constant.LARGE_CORNER_6_IMG.getImage(),
				Constant.LARGE_CORNER_4_IMG.getImage(),
				Constant.LARGE_CORNER_3_IMG.getImage(),
				Constant.LARGE_CORNER_5_IMG.getImage(),
				Constant.LARGE_CORNER_7_IMG.getImage());
		
		bgContainer = (ScrollableContainer)Util.findControl(containr, 76);
		// Resetting both flags makes the first setValues run padding and height equalizing, and
		// lets the next initIsStateChangedToshop take effect after a reload.
		isHeightSet=false;
		isStateChangedToshop = false;
		init();
		
		// Set after init and read only when painting.
		bgAdditionalPadding = 20;
		cBox.initCoinBox(0, 0, true);
		padding();

	}

	/**
	 * Applies localized text, realigns the layout so sizes follow the new text, then sets values;
	 * loadShopContainer calls it once the container exists.
	 */
	public void init() {
		
		localizeShopPopup();
		Util.reallignContainer(containr);
		setValues();
	}
	
	/**
	 * Applies a per-language padding to each container in paddingContainer. Languages 0 and 2 use
	 * 15, languages 1 and 3 to 6 use 10, and any other language keeps the current value of the
	 * shared constant. The result is scaled by yScale and written back into
	 * Constant.LINEAR_SHOP_CUST_PADDING before use, so other readers of that constant see the
	 * scaled value.
	 */
	private void setPadding(){
		for(int i=0; i<paddingContainer.length; i++){
			
			ScrollableContainer cont	=	(ScrollableContainer) Util.findControl(containr, paddingContainer[i]);
			LinearLayout linear = (LinearLayout) cont.getLayout();

			// padding depends on the selected language
			switch (LocalizationManager.getInstance().getLanguageSelected()) {
			case 0:
				Constant.LINEAR_SHOP_CUST_PADDING	=	15;
				break;
			case 1:
				Constant.LINEAR_SHOP_CUST_PADDING	=	10;
				break;
			case 2:
				Constant.LINEAR_SHOP_CUST_PADDING	=	15;
				break;
			case 3:
				Constant.LINEAR_SHOP_CUST_PADDING	=	10;
				break;
			case 4:
				Constant.LINEAR_SHOP_CUST_PADDING	=	10;
				break;
			case 5:
				Constant.LINEAR_SHOP_CUST_PADDING	=	10;
				break;
			case 6:
				Constant.LINEAR_SHOP_CUST_PADDING	=	10;
				break;
			default:
				break;
			}
			
			Constant.LINEAR_SHOP_CUST_PADDING = Util.getScaleValue(Constant.LINEAR_SHOP_CUST_PADDING, Constant.yScale);
			linear.setPadding(Constant.LINEAR_SHOP_CUST_PADDING);
		}
	}
	
	/**
	 * On the first call this sets padding and equal heights. Every call then grays and disables
	 * the like button 143 when the like is already recorded, refreshes the premium items and
	 * realigns the layout.
	 */
	public void setValues(){
	
		if(!isHeightSet){
			setPadding();
			findMaxAndSetHeightToAll();
			isHeightSet=true;
		}
		ScrollableContainer sCont		=	(ScrollableContainer) Util.findControl(containr, 143);
		TextControl txtCont		=	(TextControl) Util.findControl(containr, 144);
		
		
		if(GameActivity.getInstance().isFBLiked(true)){
			sCont.setSelectable(false);
			sCont.setGrayScale(true);   
		}
		
		refreshPremimumItems();
		Util.reallignContainer(containr);
	
	}
	
	/**
	 * Returns the greatest current height among the multiline text controls with the given ids, or
	 * 0 for an empty array; for heights 30, 45 and 30 it returns 45.
	 */
	public int checkGreaterTextByHeight(int[] allId, int minHeight){
		int maxSize	=	0;
		for(int i=0;i<allId.length; i++ ){
			MultilineTextControl	textObj	=	(MultilineTextControl) Util.findControl(containr, allId[i]);
			if(maxSize <textObj.getHeight()){
				maxSize =	textObj.getHeight();
			}
		}
		return maxSize; 
	}
	
	/**
	 * Runs the same maximum search over scrollable containers, returning 0 for an empty array.
	 */
	public int checkGreaterContainerByHeight(int[] allId){
		int maxSize	=	0;
		for(int i=0;i<allId.length; i++ ){
			ScrollableContainer	textObj	=	(ScrollableContainer) Util.findControl(containr, allId[i]);
			if(maxSize <textObj.getHeight()){
				maxSize =	textObj.getHeight();
			}
		}
		return maxSize; 
	}
	
	/**
	 * Runs the same maximum search as checkGreaterContainerByHeight over scrollable containers.
	 */
	public int checkGreaterTextByHeightForContainer(int[] allId){
		int maxSize	=	0;
		for(int i=0;i<allId.length; i++ ){
			ScrollableContainer	textObj	=	(ScrollableContainer) Util.findControl(containr, allId[i]);
			if(maxSize <textObj.getHeight()){
				maxSize =	textObj.getHeight();
			}
		}
		return maxSize; 
	}
	
	/**
	 * Equalizes three groups in order: titles, descriptions, then title containers. prepareDisplay
	 * runs after each group, so each later measurement reads the layout with the previous group's
	 * new heights. Each height is set while size setting Y is 2, and the setting is returned to 0
	 * afterwards.
	 */
	public void findMaxAndSetHeightToAll(){
		//find maximum height of text and settled it
		int maxheight	=	checkGreaterTextByHeight(allTitleTextId, 26);
		// Titles measuring 30, 45 and 30, for example, all become 45.
		for(int i=0;i<allTitleTextId.length; i++ ){
			MultilineTextControl	textObj	=	(MultilineTextControl) Util.findControl(containr, allTitleTextId[i]);
			textObj.setSizeSettingY(2);
			textObj.setHeight(maxheight);
			textObj.setSizeSettingY(0);
		}
		Util.prepareDisplay(containr);
		//find maximum height of decrib text and settled it
		maxheight	=	checkGreaterTextByHeight(alldiscrebTextId, 17);
		for(int i=0;i<alldiscrebTextId.length; i++ ){
			MultilineTextControl	textObj	=	(MultilineTextControl) Util.findControl(containr, alldiscrebTextId[i]);
			textObj.setSizeSettingY(2);
			textObj.setHeight(maxheight);
			textObj.setSizeSettingY(0);
		}
		Util.prepareDisplay(containr);
		
		//find maximum height of tittle container and settled it
		maxheight	=	checkGreaterContainerByHeight(allTitleTextContainerId);
		for(int i=0;i<allTitleTextContainerId.length; i++ ){
			ScrollableContainer	textObj	=	(ScrollableContainer) Util.findControl(containr, allTitleTextContainerId[i]);
			textObj.setSizeSettingY(2);
			textObj.setHeight(maxheight);
			// Title containers also get this background colour, with its alpha byte applied.
			textObj.setSetAlphaToBackColor(true);
			textObj.setBgColor(0xbb773322);
			textObj.setSizeSettingY(0);
		}
		Util.prepareDisplay(containr);
	}

	/**
	 * When strDolor is non-null, returns the store price for SKU index 0 to 3; otherwise returns
	 * "$ " followed by that entry of INAPP_PURCHASEARR, so strDolor serves only as a presence
	 * check. For index 2 without store prices, the result is "$ " plus INAPP_PURCHASEARR[2]. Any
	 * other index returns strDolor unchanged.
	 */
	private String getStrValue(int index, String strDolor) {
		switch (index) {
		
		case 0:
			if (strDolor != null) {
				return (String) GameActivity.getInstance().getSkuPrices()
						.get(GameActivity.getInstance().getSKUName(0));

			} else {
				return "$ "+LevelConstant.INAPP_PURCHASEARR[0];
			}
		case 1:
			if (strDolor != null) {
				return (String) GameActivity.getInstance().getSkuPrices()
						.get(GameActivity.getInstance().getSKUName(1));

			} else {
				return "$ "+LevelConstant.INAPP_PURCHASEARR[1];
			}
		case 2:
			if (strDolor != null) {
				return (String) GameActivity.getInstance().getSkuPrices()
						.get(GameActivity.getInstance().getSKUName(2));

			} else {
				return "$ "+LevelConstant.INAPP_PURCHASEARR[2];
			}
		case 3:
			if (strDolor != null) {
				return (String) GameActivity.getInstance().getSkuPrices()
						.get(GameActivity.getInstance().getSKUName(3));

			} else {
				return "$ "+LevelConstant.INAPP_PURCHASEARR[3];
			}
		default:
			break;
		}
		return strDolor;
	}
	
	
	
	/**
	 * Fills the four price labels. The store price of SKU 0 decides for all four whether store
	 * prices or fallback amounts are shown. Labels 10, 118, 127 and 136 get indexes 1, 2, 3 and 0.
	 */
	private void localizePrize(){

		String strDolor = (String) GameActivity.getInstance().getSkuPrices()
				.get(GameActivity.getInstance().getSKUName(0));
		String str = getStrValue(1, strDolor);
		TextControl txt = (TextControl) Util.findControl(containr,	10);
		setPalletToTextOrMultiText(txt, null, 43);
		txt.setUseFontHeight(false);
		txt.setText(str);

		str = getStrValue(2, strDolor);
		txt = (TextControl) Util.findControl(containr, 118);
		setPalletToTextOrMultiText(txt, null, 43);
		txt.setUseFontHeight(false);
		txt.setText(str);

		str =getStrValue(3, strDolor);
		txt = (TextControl) Util.findControl(containr, 127);
		setPalletToTextOrMultiText(txt, null, 43);
		txt.setUseFontHeight(false);
		txt.setText(str);
		
		str =getStrValue(0, strDolor);
		txt = (TextControl) Util.findControl(containr, 136);
		setPalletToTextOrMultiText(txt, null, 43);
		txt.setUseFontHeight(false);
		txt.setText(str);

	}

	
	 /**
	  * Each row of SHOP_MENU_TEXT_ID_ARR holds a control id, a text id and a kind. Kind 1 is a
	  * single-line text with palette 26, kind 2 is a multiline text with palette 34, and any other
	  * kind is a tab pane whose tab button gets the text.
	  */
	 public void localizeShopPopup() {
		for (int i = 0; i < Constant.SHOP_MENU_TEXT_ID_ARR.length; i++) {
			if (Constant.SHOP_MENU_TEXT_ID_ARR[i][2] == 1) {
				TextControl txt = (TextControl) Util.findControl(containr,
						Constant.SHOP_MENU_TEXT_ID_ARR[i][0]);
				setPalletToTextOrMultiText(txt, null, 26);
				txt.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(Constant.SHOP_MENU_TEXT_ID_ARR[i][1]));
			} else if (Constant.SHOP_MENU_TEXT_ID_ARR[i][2] == 2) {
				MultilineTextControl txt = (MultilineTextControl) Util
						.findControl(containr,
								Constant.SHOP_MENU_TEXT_ID_ARR[i][0]);
				setPalletToTextOrMultiText(null, txt, 34);
				txt.setText(Constant.LOCALIZATION_MANAGER
						.getStringFromTextVector(Constant.SHOP_MENU_TEXT_ID_ARR[i][1]));
			}else{
				TabPane tabPane = (TabPane) Util.findControl(containr,Constant.SHOP_MENU_TEXT_ID_ARR[i][0] );
				tabPane.getTabButton().setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(Constant.SHOP_MENU_TEXT_ID_ARR[i][1]));
			}
		}
		
		// Prices, the like label and the pack descriptions are set after the table, so they
		// replace any text the table gave those controls.
		localizePrize();
		// Label 144 shows text 36 once the like is recorded and text 51 otherwise;
		// atShopStateSetFbText repeats this step.
		TextControl txt = (TextControl) Util.findControl(containr, 144);
		setPalletToTextOrMultiText(txt, null, 7);
		txt.setUseFontHeight(false);
		if(GameActivity.getInstance().isFBLiked(true)){
			txt.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(36));
		}else{
			txt.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(51));
		}

		
		MultilineTextControl	text	=	(MultilineTextControl) Util.findControl(containr, 66);
		setPalletToTextOrMultiText(null, text,  17);
		// Each pack description joins text 51, the pack's gem count and text 58. The value pack
		// adds text 72 in brackets on a second line, while the super and premium packs add text 71
		// and their second gem count.
		String temp = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(51) + " "+ LevelConstant.VALUE_PACK_GEMS[0] + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(58);
		String temp1= Constant.LOCALIZATION_MANAGER.getStringFromTextVector(72);
		text.setText(temp+"\n("+temp1+")");
		
		text	=	(MultilineTextControl) Util.findControl(containr, 124);
		setPalletToTextOrMultiText(null, text,  17);
		temp = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(51) + " "+ LevelConstant.SUPER_PACK_GEMS[0] + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(58) + "\n(" + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(71) +" "+ LevelConstant.SUPER_PACK_GEMS[1] + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(58) + ")";
		text.setText(temp);	
		text	=	(MultilineTextControl) Util.findControl(containr, 133);
		setPalletToTextOrMultiText(null, text,  17);
		temp = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(51) +" "+ LevelConstant.PREMIUM_PACK_GEMS[0] + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(58) +"\n(" +Constant.LOCALIZATION_MANAGER.getStringFromTextVector(71)+" "+ LevelConstant.PREMIUM_PACK_GEMS[1] + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(58) + ")";
		text.setText(temp);
		
		text	=	(MultilineTextControl) Util.findControl(containr, 150);
		setPalletToTextOrMultiText(null, text,  17);
		// Languages 1 and 2 keep this text on one line; other languages break it after text 50.
		if(LocalizationManager.getInstance().getLanguageSelected()==2 || LocalizationManager.getInstance().getLanguageSelected()==1){
			text.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(50)+Constant.LOCALIZATION_MANAGER.getStringFromTextVector(58)+"50");	
		}else{
			text.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(50) + "\n"+ Constant.LOCALIZATION_MANAGER.getStringFromTextVector(58) +"50");	
		}
		
	}
	 
	 /**
	  * Refreshes the like label as localizeShopPopup does, then prepares the display so the new
	  * text is laid out; initIsStateChangedToshop calls it on entry.
	  */
	 public void atShopStateSetFbText(){
		 
			TextControl txt = (TextControl) Util.findControl(containr, 144);
			setPalletToTextOrMultiText(txt, null, 7);
			txt.setUseFontHeight(false);
			if(GameActivity.getInstance().isFBLiked(true)){
				txt.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(36));
			}else{
				txt.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(51));
			}
			Util.prepareDisplay(containr);
		}
	 
	

	/**
	 * Marks the game premium both in memory and as the stored "premium" value, so
	 * refreshPremimumItems recognizes it from either source. It then refreshes the canvas's shop
	 * screen and disables adverts. Through the static instance, it sets text 36 on label 136 and
	 * grays and disables that label together with container 135.
	 */
	public static void setPremiumVersion() {
		GameActivity.premiumVesion = true;
		GlobalStorage.getInstance().addValue("premium", "true");
		ShopUi shopScreen = ZombieCanvas.getInstance().getShopScreen();
		if (shopScreen != null) {
			shopScreen.refreshPremimumItems();
		}
		GameActivity.disableAdvertise();
		if (instance.containr != null) {
			TextControl text = (TextControl) Util.findControl(instance.containr,
					136);
			text.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(36));
			text.setSelectable(false);
			text.setGrayScale(true);
		
			ScrollableContainer	cont	=(ScrollableContainer) Util.findControl(instance.containr,135);
			cont.setSelectable(false);
			cont.setGrayScale(true);
		}

	}

	/**
	 * Premium is recognized when the stored "premium" value is exactly "true" or the in-memory
	 * flag is set. Label 136 is then grayed, disabled and set to text 36, and container 135 is
	 * made unselectable.
	 */
	public void refreshPremimumItems() {
		if (containr != null) {
			String str = (String) GlobalStorage.getInstance().getValue(
					"premium");
			if (containr != null && ((str != null && str.equals("true")) || GameActivity.premiumVesion)) {
				TextControl text = (TextControl) Util.findControl(containr,
						136);
				text.setSelectable(false);
				text.setGrayScale(true);
				text.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(36));
				
				ScrollableContainer	cont	=(ScrollableContainer) Util.findControl(instance.containr,135);
				cont.setSelectable(false);
			}
		}
	}

	/**
	 * Runs only while the flag is down: it updates the like label, raises the flag for the next
	 * update and switches the game to the shop state.
	 */
	public void initIsStateChangedToshop() {
		
		if(!isStateChangedToshop){
			atShopStateSetFbText();
			isStateChangedToshop  = true;
			setState();
		}
	}
	
	/**
	 * Refreshes values, prepares the display and switches to the shop state without touching
	 * isStateChangedToshop.
	 */
	public void setShopOnNoGems() throws Exception {
		setValues();
		Util.prepareDisplay(containr);
		setState();
	}
	

	/**
	 * Called from update. It does one refresh after initIsStateChangedToshop raised the flag, then
	 * clears the flag so later updates skip the work.
	 */
	public void setShopOnNoGemsForUpdate() {
		if (isStateChangedToshop) {
			
			setValues();
			Util.prepareDisplay(containr); 
			isStateChangedToshop = false;
		}

	}

	/**
	 * Applies the palette to whichever of the two controls is non-null; callers pass null for the
	 * other one.
	 */
	private void setPalletToTextOrMultiText(TextControl text,
			MultilineTextControl multilineTextControl, int pallate) {
		if (text != null) {
			text.setPallate(pallate);
		}
		if (multilineTextControl != null) {
			multilineTextControl.setPallate(pallate);
		}
	}

	public void setState() {
		ZombieCanvas.setGameState(Constant.STATE_SHOP_UI);
	}

	/**
	 * Draws back to front: a filled rectangle inset by POPUP_PADDING on each side, the nine-patch
	 * border, the layout, and finally the coin box on top.
	 */
	public void paintShopSelection(Canvas canvas, Paint paint) {

		paint.setColor(-10223616);

		// Shifting by the padding and shrinking by twice it (the << 1) keeps equal margins; with
		// padding 5 and a container 200 wide, the fill is 190 wide.
		GraphicsUtil.fillRect(Util.getActualX(bgContainer) + Constant.POPUP_PADDING,
				Util.getActualY( bgContainer) + Constant.POPUP_PADDING,
				bgContainer.getWidth()
				- (Constant.POPUP_PADDING << 1),
				bgContainer.getHeight()
				- (Constant.POPUP_PADDING << 1), canvas, paint);

		// The border is widened by bgAdditionalPadding and moved left by half of it so it stays
		// centred. For x 100 and width 200, it starts at x 90 with width 220.
		bgCorner.paint(canvas, Util.getActualX(bgContainer) - (bgAdditionalPadding >> 1),
				Util.getActualY( bgContainer),
				bgContainer.getWidth() + bgAdditionalPadding,
				bgContainer.getHeight(), paint);

		containr.paintUI(canvas, paint);
		cBox.paintCoin(canvas, paint);
	}

	/**
	 * Key events go only to the container, while the pointer methods below also reach the coin
	 * box.
	 */
	public void keyPressShopSelection(int keyCode, int type) {
		containr.keyPressed(keyCode, type);
	}

	public void keyReleaseShopSelection(int keyCode, int type) {
		containr.keyReleased(keyCode, type);
	}

	public void keyRepeatedShopSelection(int keyCode, int type) {
		containr.keyRepeated(keyCode, type);
	}

	/**
	 * Pointer events go to the layout first and then to the coin box.
	 */
	public void pointerPressShopSelection(int x, int y) {
		containr.pointerPressed(x, y);
		cBox.pointerPressCoinBox(x, y);
	}

	public void pointerReleaseShopSelection(int x, int y) {
		containr.pointerReleased(x, y);
		cBox.pointerReleasedCoinBox(x, y);
	}

	public void pointerDraggedShopSelection(int x, int y) {
		containr.pointerDragged(x, y);
		cBox.pointerDraggedCoinBox(x, y);
	}
	
	/**
	 * Returns to the previous game state. Coming from state 9, it first stops sound 1; coming from
	 * state 13, it re-applies the current upgrade state before the switch.
	 */
	public void setStateOnBack() {
		if (ZombieCanvas.getPrevGameState() == 9) {
			SoundController.soundStopController(1);
		}
		if(ZombieCanvas.getPrevGameState() == 13){
			UpgradesMenu.setUpgradeState(UpgradesMenu.getUpgradeState());
		}
		ZombieCanvas.setGameState(ZombieCanvas.getPrevGameState());
	}
	
	
	/**
	 * Runs three steps in this order: the pending one-time refresh, the pending sound stop, then
	 * caching whether a rewarded video is available for the next watch-video tap.
	 */
	public void update(){
		setShopOnNoGemsForUpdate();
		stopSoundAtShopButtonClick();
		updateVideoAds();
	}
	
	/**
	 * Acts once for each raising of SOUND_STOP_AT_SHOP_BUTTON, clearing the flag after muting the
	 * in-game shop sound.
	 */
	private void stopSoundAtShopButtonClick() {
		if(Constant.SOUND_STOP_AT_SHOP_BUTTON){
			ZombieCanvas.getInstance().ingameShopShowSoundOff();
			Constant.SOUND_STOP_AT_SHOP_BUTTON = false;
		}
	}
	
	public void backPress(){
		setStateOnBack();
	}

	
	/**
	 * Adds the pack's INAPP_PURCHASEARR amount to that pack's running total, then logs a
	 * gems-bought event. The key and value arrays are matched by position, so both must keep the
	 * same order and length. The level value is CURRENT_LEVEL_COUNT plus one, so 0 is sent as "1".
	 */
	private void setFlurryEvent(int packIndex){
		CharactersPowersValuesManager.INAPP_PURCHASE_FLURRY_EVENT_DATA[packIndex] = CharactersPowersValuesManager.INAPP_PURCHASE_FLURRY_EVENT_DATA[packIndex] +LevelConstant.INAPP_PURCHASEARR[packIndex];
			Analytics.getInstance().logEventWithData("Shop - gems bought", 
					new String[] {
					    "user id",
						"launch count",
						"Level",
						"Purchase id",
						"physical day",
						"total Purchase"
					},
					new String[] {
							FlurryAnalyticsData.getInstance().getUserID(),
							""+FlurryAnalyticsData.getInstance().getLaunchCounter(),
							""+(Constant.CURRENT_LEVEL_COUNT +1),
							""+packIndex,
							""+FlurryAnalyticsData.getInstance().getPhysicalDay(),
							""+CharactersPowersValuesManager.INAPP_PURCHASE_FLURRY_EVENT_DATA[packIndex],
					});
	}
	
	/**
	 * Handles only events with id 4, dispatching on the source control id. The scroll position is
	 * backed up before handling and restored afterwards, so it ends where it started even though
	 * prepareDisplay runs in between.
	 */
	@Override
	public void event(Event event) {
		containr.takeScrollBackup();
		if(event.getEventId()==4){
			System.out.println("shp menu::::::::::::::::::::::::::::::::::::event.getSource().getId(): "+event.getSource().getId());
			Util.prepareDisplay(containr);
			switch (event.getSource().getId()) {
			// Close button: logs a close without purchase only while no purchase button has been
			// tapped, since each purchase case clears that flag; it then returns to the previous
			// state.
			case 30:
				if(CharactersPowersValuesManager.SHOP_CLOSE_WITHOUT_PURCHASE){
					Analytics.getInstance().logEventWithData("Shop - Close without purchase", new String[]{
						"user id",
						"launch count",
						"Level",
					}, new String[]{
							FlurryAnalyticsData.getInstance().getUserID(),
							""+FlurryAnalyticsData.getInstance().getLaunchCounter(),
							""+(Constant.CURRENT_LEVEL_COUNT +1),
					});
				}
				SoundController.playButttonSelectionSound();
				backPress();
				break;
			// Buttons 135, 114, 117 and 126 start purchases 0 to 3, logging the pack before
			// calling doPurchase.
			case 135:
				CharactersPowersValuesManager.SHOP_CLOSE_WITHOUT_PURCHASE = false;
				setFlurryEvent(0);
				SoundController.playButttonSelectionSound();
				GameActivity.getInstance().doPurchase(0);
				break;
			case 114:
				CharactersPowersValuesManager.SHOP_CLOSE_WITHOUT_PURCHASE = false;
				setFlurryEvent(1);
				SoundController.playButttonSelectionSound();
				GameActivity.getInstance().doPurchase(1);
				break;
			case 117:
				CharactersPowersValuesManager.SHOP_CLOSE_WITHOUT_PURCHASE = false;
				setFlurryEvent(2);
				SoundController.playButttonSelectionSound();
				GameActivity.getInstance().doPurchase(2);
				break;
			case 126:
				CharactersPowersValuesManager.SHOP_CLOSE_WITHOUT_PURCHASE = false;
				setFlurryEvent(3);
				SoundController.playButttonSelectionSound();
				GameActivity.getInstance().doPurchase(3);
				break;
				
			// Like button: isFbclicked stays raised for the duration of this call. When
			// doFaceBookLikeOnce returns true, a new thread waits 2000 ms, then grays and disables
			// the button and shows text 36 on label 144.
			case 143:
				if(!isFbclicked){
					isFbclicked = true;
					SoundController.playButttonSelectionSound();
					boolean isFb = GameActivity.getInstance().doFaceBookLikeOnce();
					final ScrollableContainer source = (ScrollableContainer)event.getSource();
					final TextControl fbLabel = (TextControl) Util.findControl(containr, 144);
					if(isFb){

						Analytics.getInstance().logEventWithData("Shop - like on facebook", new String[]{
								"user id",
								"Level",
						}, new String[]{
								FlurryAnalyticsData.getInstance().getUserID(),
								""+(Constant.CURRENT_LEVEL_COUNT +1),
						});


						Runnable	run	=	new Runnable() {

							@Override
							public void run() {
								try {
									Thread.sleep(2000);
								} catch (Exception e) {
								}
								source.setGrayScale(true);
								source.setSelectable(false);
								setPalletToTextOrMultiText(fbLabel, null, 7);
								fbLabel.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(36));
							}
						};
						new Thread(run).start();
					}
					isFbclicked = false;
				}
				break;
				
			// Watch video: without a network connection, shows the no-network message. Otherwise
			// it logs, saves game data, and then plays a video or shows the not-available dialog.
			case 152:
				if(!GameActivity.getInstance().isCheckNetwork()){
					GameActivity.getInstance().noNetwork();
				}else{
					
					Analytics.getInstance().logEventWithData("Shop - Clicked watch videos", new String[]{
							"user id",
							"launch count",
							"Level",
					}, new String[]{
							FlurryAnalyticsData.getInstance().getUserID(),
							""+FlurryAnalyticsData.getInstance().getLaunchCounter(),
							""+(Constant.CURRENT_LEVEL_COUNT +1),
					});
					DefenderHeroesMidlet.getInstance().saveAll();
					onvideoPointerPressed();
				}
				break;
			}
		}
		containr.restoreScrollBackup();
	}
	
	/**
	 * Cached by updateVideoAds on each update, so a tap uses the value from the last update rather
	 * than querying the ad again.
	 */
	private boolean isVideoAvailable;

	/*
	 * For watching videos
	 */
	private void updateVideoAds(){
		isVideoAvailable=RewardedVideoAd.getInstance().isRewardedVideoAdAvailable();	
	}


	private void onvideoPointerPressed(){
		if(isVideoAvailable){
			GameActivity.showRewardedAddVideo();
		}else{
			showPopUp(); 
		}
	}

	private AlertDialog myVideoDialogBox;
	/**
	 * The dialog is created and shown inside a runnable posted to the activity handler, so it is
	 * built on that handler's thread instead of the caller's.
	 */
	public void showPopUp(){
		GameActivity.getHandler().post(new Runnable() {
			public void run() {
				noVideoAdAvialable().show();
			}
		});
	}
	/**
	 * Builds a new dialog on each call and keeps it in myVideoDialogBox. The button and key
	 * listeners read that field when they fire, so they dismiss the newest dialog.
	 */
	public AlertDialog noVideoAdAvialable(){    
		myVideoDialogBox = null;
		myVideoDialogBox = new AlertDialog.Builder(DefenderHeroesMidlet.getInstance())
		.setTitle("Not Avialable")
		.setMessage("Sorry! No Videos available this time. Please come back later.")
		.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				SoundController.playButttonSelectionSound();
				myVideoDialogBox.dismiss();

			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Back dismisses the dialog but returns false, leaving the key event unconsumed.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					SoundController.playButttonSelectionSound();
					myVideoDialogBox.dismiss();
				}
				return false;
			}
		})
		.create();
		myVideoDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
		return myVideoDialogBox;
	}
	/**
	 * Does nothing when no container has been loaded.
	 */
	public void cleanupContainer()
	{
		if(containr!=null)
			containr.cleanup();
	}
	
	private void padding(){
		
	}

	/**
	 * Returns the shop that was last constructed or set, or null if there is none.
	 */
	public static ShopUi getInstance() {
		return instance;
	}

	public static void setInstance(ShopUi instance) {
		ShopUi.instance = instance;
	}

	public boolean isStateChangedToshop() {
		return isStateChangedToshop;
	}

	public void setStateChangedToshop(boolean isStateChangedToshop) {
		this.isStateChangedToshop = isStateChangedToshop;
	}
}
