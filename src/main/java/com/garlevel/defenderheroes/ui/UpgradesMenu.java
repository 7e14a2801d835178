/*
 * Runs the hero upgrades screen. It loads a layout from "/upgrade.menuex", fills each of seven
 * hero cards with upgrade cost and level, and equalizes card heights so the cards line up. A
 * static upgradeState picks among the card list, the value popup (UpgradeSmallPopupMenu) and the
 * free popup (FreeUi), and update, paint and every input handler switch on it. The parallel id
 * arrays are indexed by hero slot, and the static instance lets the static setUpgradeState reach
 * the back button and coin box. The constructor must run first, then loadUpgradesContainer, then
 * setNewValues before painting; the popup calls afterUpgradeSetSomeValuesOfMenu back after a
 * purchase.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.ui.huds.CoinsBox;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.UpgradeListener;
import com.garlevel.effectengine.Effect;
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
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundController;

/**
 * Implements EventManager so the loaded container sends control events to event(), and
 * UpgradeListener so the small popup can report a finished purchase through
 * afterUpgradeSetSomeValuesOfMenu.
 */
public class UpgradesMenu implements EventManager,UpgradeListener
{

    /**
     * Values for upgradeState; update, paint, key and pointer handling each branch on them, and
     * any other value makes those methods do nothing.
     */
    public static final int         UPGRADE_MENU_STATE          = 0;
    public static final int         VALUE_SHOWING_POPUP_STATE   = 1;
    public static final int         FREE_POPUP_STATE            = 2;
    
    /**
     * Created in the constructor with this menu as its listener, so purchases made in the popup
     * come back to this class.
     */
    private UpgradeSmallPopupMenu upgradePopup;
    
    /**
     * Static and shared; the constructor resets it to the menu state. Use setUpgradeState rather
     * than assigning it directly, because the setter also refreshes the back button icon and
     * visibility and the coin box claim position.
     */
    public static  int upgradeState = UPGRADE_MENU_STATE;

    
    /**
     * Type selectors passed to checkUpgradeLockedOrUnlocked and popupModify; 0 picks hero
     * counters, 1 picks tower counters.
     */
    public static final int         HERO_UPGRADE = 0;
    public static final int         TOWER_UPGRADE = 1; 

    
    /**
     * Control id 1 of the loaded layout, looked up in loadUpgradesContainer.
     */
    public ScrollableContainer      bgContainer;
    /**
     * Control id of the title container whose Y padding is set to half its own height plus a
     * constant during loading.
     */
    private int titleContainer=980;
    
    private UpgradeManager upgradeManager;
    
    /**
     * Set by the constructor or setInstance; the static setUpgradeState dereferences it, so it
     * must point at a loaded menu before any state change.
     */
    private static UpgradesMenu instance;
    
    private HelpListener helpListen;
    
    private ImageControl backButton; 
    
    /**
     * The coin box. While its claim button is showing, pointer input and container events stay
     * away from the card list.
     */
    private CoinsBox cBox = new CoinsBox();
    
    /**
     * False until the first findMaxAndSetHeightToAll call finishes. While false, widths get an
     * extra MULTI_TEXT_BG_COLOR_PADDING; after that the bare maximum width is used. The two height
     * branches set the same value.
     */
    private boolean isMultiTextMaxHt = false;
     
    /**
     * Slot i in each of these arrays belongs to the same hero, and i also indexes the
     * CharactersPowersValuesManager hero arrays and the inventory lock table. The coins container,
     * upgrade button and all-buttons arrays hold identical ids, so the coins container is itself
     * the tappable upgrade button.
     */
    private int [] heroContainerId = {  322, 991, 1004, 1017, 1030, 1043, 1056 };
    
    private int [] heroCoinsContainerId = {  325, 999, 1012, 1025, 1038, 1051, 1064 };

    private int [] heroUpgradeButtonId = {  325, 999, 1012, 1025, 1038, 1051, 1064 };
    
    private int [] allButtonsIdArr = { 325, 999, 1012, 1025, 1038, 1051, 1064 };
   
    private int [] heroCoinsImageId = {     326, 1001, 1014, 1027, 1040, 1053, 1066 };
    
    /**
     * Multiline text controls whose heights and widths findMaxAndSetHeightToAll sets to the
     * largest among them.
     */
    private int [] heroUpgradeMaxTextCheckId = {   435, 996, 1009, 1022, 1035, 1048, 1061 };

    /**
     * Title containers around those texts; their top and bottom insets are chosen per language in
     * findMaxAndSetHeightToAll.
     */
    private int [] heroUpgradeContainerTextCheckId = {  981, 995, 1008, 1021, 1034, 1047, 1060 };
    
    /**
     * Text controls showing the coin cost of the next upgrade, or the text with id 60 once a hero
     * is fully upgraded.
     */
    private int [] heroHelthHpUpgradeCoinsTextId = {   327, 1000, 1013, 1026, 1039, 1052, 1065 };
    
    /**
     * Text controls showing the next level. initContainer skips any entry equal to -1.
     */
    private int [] heroHelthHpUpgradeLevelTextId = {    536, 998, 1011, 1024, 1037, 1050, 1063 };
    
    /**
     * HeroFrameControl ids that draw the animated hero pictures; setCustomControl initializes them
     * and update animates them.
     */
    private int [] heroUpgrdCustomControlId = { 324, 993, 1006, 1019, 1032, 1045, 1058 };
    
    private int [] heroCustomContainerId = {  925, 992, 1005, 1018, 1031, 1044, 1057 };
    
    /**
     * The same ids as heroCustomContainerId; findMaxImgOrCustContainerAndSetHeightToAll equalizes
     * their heights.
     */
    private int [] imgOrCustomContainerId = {  925, 992, 1005, 1018, 1031, 1044, 1057 };

    private int [] heroUpgradeInfoId = {    930, 1002, 1015, 1028, 1041, 1054, 1067 };
    
    /**
     * Outer card containers, given a shared height last in setNewValues so that inner size changes
     * are already applied.
     */
    private int[] cardContainerId = {  959, 990, 1003, 1016, 1029, 1042, 1055 };
    
    /**
     * Hand effect drawn over the coin box claim button while the claim is shown. It stays null if
     * creation fails in loadUpgradesContainer.
     */
    private Effect arrowEffect;
    
    private ScrollableContainer containr;
    
    /**
     * Set by setCoinsChangeEffect after a purchase and cleared by coinBoxPaint once the effect
     * reaches its last time frame.
     */
    private boolean isCoinsChangEffectShown = false;
    
    private Effect coinsChangEffect;
    
    private int coinBlinkFps = Constant.COIN_BLINK_FPS;
    /**
     * Starting one above coinBlinkFps means no blinking happens until resetBlinkCounter sets the
     * counter to 0.
     */
    private int coinBlinkCounter = coinBlinkFps +1 ;
    /**
     * Toggles every third counted frame during a blink, so the coin is drawn and hidden in runs of
     * frames.
     */
    private boolean isPaintCheck;
    
    /**
     * Layout ids of tab containers that get a filled, framed background before the container
     * paints.
     */
    private int [] allTabContainerId = {
            4
    };
    
    private NinePatchPNGBox largeCornerNine;
    
    /**
     * Same length as allTabContainerId; addTabBgContainer fills it in matching order after the
     * layout loads.
     */
    private ScrollableContainer[] allTabContainerForBg = new ScrollableContainer[allTabContainerId.length];
    
    /**
     * Set by onHeroRecomendedClick. setUpgradeState reads and clears it the next time the value
     * popup state is entered, and hides button 35 at that point.
     */
    private boolean isRecommendedPopup = false;
    
    private ScrollableContainer upgradeHelpButton;
    private ScrollableContainer upgradeHelpTabContainer;

    /**
     * Popup shown in FREE_POPUP_STATE; its containers load in loadUpgradesContainer.
     */
    private FreeUi freeUi;

    public UpgradesMenu(UpgradeManager upgradeManager) 
    {
        // Stored before anything else so that static calls reach this object.
        instance = this;
        this.upgradeManager = upgradeManager;
        upgradePopup = new UpgradeSmallPopupMenu(this.upgradeManager);
        freeUi = new FreeUi();
        // Makes this menu the UpgradeListener that the popup calls after a purchase.
        upgradePopup.setListenr(this);
        upgradeState =UPGRADE_MENU_STATE ;
    }
        
    /**
     * Registers fonts, images and a PNG box into numbered ResourceManager slots, builds the layout
     * from them, and then wires controls, effects and popups. The slot numbers must match what the
     * layout file refers to. A failed file read or a failed coins effect creation propagates out
     * as an exception.
     */
    public void loadUpgradesContainer() throws Exception 
    {
        ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setFontResource(4, Constant.MENU_GFONT_FIRST);

        ResourceManager.getInstance().setImageResource(1, Constant.UPGRADE_BUTTON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(7, Constant.TAB_WHITE_IMG.getImage());
        
        ResourceManager.getInstance().setImageResource(33, Constant.GEMS_FOR_BUTTON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(34, Constant.BUTTON2_IMG.getImage());
        
        ResourceManager.getInstance().setImageResource(55, Constant.NEXT_BUTTON.getImage());
        ResourceManager.getInstance().setImageResource(69, Constant.HOME_BUTTON.getImage());
        
        ResourceManager.getInstance().setImageResource(70, Constant.GEMS_BAR_GOLD_IMG.getImage());
        ResourceManager.getInstance().setImageResource(71, Constant.COINS_CONVERT_ICON_IMG.getImage());
        
        // Slots 72 to 74 take the first three tree type icons and slots 75 to 80 the first six
        // hero type icons.
        ResourceManager.getInstance().setImageResource(72, CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[0].getImage());
        ResourceManager.getInstance().setImageResource(73, CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[1].getImage());
        ResourceManager.getInstance().setImageResource(74, CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[2].getImage());

        ResourceManager.getInstance().setImageResource(75, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[0].getImage());
        ResourceManager.getInstance().setImageResource(76, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[1].getImage());
        ResourceManager.getInstance().setImageResource(77, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[2].getImage());
        ResourceManager.getInstance().setImageResource(78, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[3].getImage());
        ResourceManager.getInstance().setImageResource(79, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[4].getImage());
        ResourceManager.getInstance().setImageResource(80, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[5].getImage());

        ResourceManager.getInstance().setImageResource(86, Constant.COINS_CONVERT_ICON_IMG.getImage());

        ResourceManager.getInstance().setImageResource(92, Constant.SMALL_CORNER_BOX_1_IMG.getImage());
        ResourceManager.getInstance().setImageResource(93, Constant.SMALL_CORNER_BOX_2_IMG.getImage());
        ResourceManager.getInstance().setImageResource(94, Constant.SMALL_CORNER_BOX_8_IMG.getImage());
        ResourceManager.getInstance().setImageResource(95, Constant.SMALL_CORNER_BOX_9_IMG.getImage());
            
        ResourceManager.getInstance().setImageResource(96, Constant.INFO_ICON_IMG.getImage());
        
        ResourceManager.getInstance().setImageResource(98, Constant.TAB_BLUE_IMG.getImage());

        
        // The four small corner images are combined into PNG box slot 4 so the layout can frame
        // controls with it.
        CornersPNGBox rBox4 = new CornersPNGBox(ResourceManager.getInstance().getImageResource(92), ResourceManager
                .getInstance().getImageResource(93), ResourceManager.getInstance().getImageResource(94), -1,
                ResourceManager.getInstance().getImageResource(95));
        ResourceManager.getInstance().setPNGBoxResource(4, rBox4);
        
        // Nine-piece frame drawn around each tab background in paintTabBgContainer.
        largeCornerNine = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
                Constant.LARGE_CORNER_2_IMG.getImage(), Constant.LARGE_CORNER_8_IMG.getImage(),
                -10223616, Constant.LARGE_CORNER_9_IMG.getImage(),
                Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(),
                Constant.LARGE_CORNER_3_IMG.getImage(), Constant.LARGE_CORNER_5_IMG.getImage(),
                Constant.LARGE_CORNER_7_IMG.getImage());
        
        // The layout is authored for 240 by 320 and scaled to the current screen size, with touch
        // behavior taken from the canvas flag.
        containr = Util.loadContainer(GTantra.getFileByteData("/upgrade.menuex", DefenderHeroesMidlet.getInstance()), 240, 320,
                Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
        // Without this, control events from the layout would not reach event().
        containr.setEventManager(this);
        
        // Cleared only after the layout has been built from the registered slots.
        ResourceManager.getInstance().clear();
        
        

        // A failure to create the hand effect is printed and loading continues; the coins effect
        // below has no such guard.
        try
        {
            arrowEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HAND_EFFECT_OTHER_ID);
            arrowEffect.reset();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        coinsChangEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.COINS_CHANGE_EFFECT_ID);
        coinsChangEffect.reset();
        
        // Control 32 is hidden as soon as the layout loads.
        ScrollableContainer cont = (ScrollableContainer) Util.findControl(containr,
        		32);
        cont.setVisible(false);
        
        cBox.initCoinBox(0, 0, 1);
        // Id 35 is the back button: event() handles its press, SetLskButtonImage changes its icon
        // and setUpgradeState shows or hides it.
        backButton = (ImageControl) Util.findControl(containr, 35);
        
        ScrollableContainer cont1 = (ScrollableContainer) Util.findControl(containr,
        		0);
        cont1.setBorderColor(-1);
        
        bgContainer = (ScrollableContainer) Util.findControl(containr,
        		1);
        

        // Runs after containr exists, because it looks up controls inside the layout.
        addTabBgContainer();
        
        // Sets localized texts before any height equalizing, since text length decides control
        // sizes.
        localizeUpgradePopup();
        
        loadSmallUpgrade();
        
        freeUi.loadPopupContainers(1);
        
        // The padding is zeroed first and then set from the current height. For example, a height
        // of 40 gives 20 plus UPGRADE_TITLE_PADDING.
        ScrollableContainer sContatner = (ScrollableContainer) Util.findControl(containr, titleContainer);
        
        sContatner.getRelativeLocation().setAdditionalPaddingY(0);
        sContatner.getRelativeLocation().setAdditionalPaddingY((sContatner.getHeight() >> 1) + Constant.UPGRADE_TITLE_PADDING);
        
        // Realigns the layout so the new title padding moves the controls below it.
        Util.reallignContainer(containr);
        
    }   
    
    /**
     * Loads the value popup. Any exception is caught and ignored, so the upgrades menu still loads
     * without it.
     */
    public void loadSmallUpgrade() {
    	try 
    	{   		 
    	        upgradePopup.loadPopUp();
        } 
    	catch (Exception e){}
	}

	/**
	 * Only leaves a popup state for the card list; in the card list itself it does nothing, and
	 * the back button is handled through event().
	 */
	public void backPress()
    {
        if(getUpgradeState() != UPGRADE_MENU_STATE){
            setUpgradeState(UPGRADE_MENU_STATE);
            return;
        }
    }

    /**
     * Passes a video-ad request to the coin box.
     */
    public void videoAdsCall(){
    	cBox.videoAdsCall();
    }
    
	/**
	 * Refreshes the whole card list. The order matters: text sizes are equalized and the layout
	 * realigned before container heights are measured, then frames and cards are equalized, and
	 * initContainer writes costs and levels before a final realign. setCustomControl runs before
	 * the null check on containr, so the layout must already be loaded.
	 */
	public void setNewValues() {
		
	    SetLskButtonImage();
	    setCustomControl();
	    setTowerCustom();
		if(containr != null)
		{
			findMaxAndSetHeightToAll();
    		Util.reallignContainer(containr);
    		findMaxImgOrCustContainerAndSetHeightToAll();
    		setCustomControlHeightEqual();
    		setCustomControlHeightEqualForTower();
    		findMaxContainerAndSetHeightToAll();
			Util.reallignContainer(containr);
			initContainer();
			Util.reallignContainer(containr);
		}
		
		
		// The popup gets the arrow effect and the current help listener on each refresh, so set
		// the help listener before calling this.
		upgradePopup.setArrowEffect();
		upgradePopup.setHelpListen(helpListen);
		Util.reallignContainer(containr);
	}
	
	/**
	 * Caches the tab containers in allTabContainerForBg so paintTabBgContainer does not search the
	 * layout every frame.
	 */
	public void addTabBgContainer(){
		for(int i = 0; i < allTabContainerId.length; i++){
			allTabContainerForBg[i] = (ScrollableContainer) Util.findControl(containr, allTabContainerId[i]);
		}
	} 

	/**
	 * Initializes each hero frame from the hero's entry at the same index in the
	 * CharactersPowersValuesManager upgrade arrays, passing the slot index too. Those arrays need
	 * at least seven entries.
	 */
	public void setCustomControl()
	{
		for (int i = 0; i < heroUpgrdCustomControlId.length; i++)
		{
			HeroFrameControl cusCont = (HeroFrameControl) Util.findControl(containr, heroUpgrdCustomControlId[i]);
			cusCont.init(CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i],
			        CharactersPowersValuesManager.HERO_FRAME_ID_FOR_UPGRADE_ARR[i],
			        CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_UPGRADE_ARR[i], i,
			        CharactersPowersValuesManager.HERO_UPGRADE_EFFECT_SCALE_PERCENT_ARR[i]);
		}
	}
	
	public void setTowerCustom() {
		
	}
	
	/**
	 * Advances one frame for the current state. In the card list every hero frame and the whole
	 * coin box animate; in both popup states only the claim part of the coin box updates.
	 */
	public void update()
	{
	    switch (upgradeState)
        {
            case UPGRADE_MENU_STATE:
                for (int i = 0; i < heroUpgrdCustomControlId.length; i++)
        		{
        			HeroFrameControl cusCont = (HeroFrameControl) Util.findControl(containr, heroUpgrdCustomControlId[i]);
        			cusCont.update();
        		}
                cBox.update();
                break;

            case VALUE_SHOWING_POPUP_STATE:
                upgradePopup.update();
                cBox.updateClaimOnly();
                break;
            case FREE_POPUP_STATE:
                freeUi.update();
                cBox.updateClaimOnly();
                break;
            }
		
	}
	
	/**
	 * Gives every hero frame the height of the tallest one, so pictures of different sizes take
	 * equal space.
	 */
	public void setCustomControlHeightEqual()
	{
		int height = checkGreaterCustomByHeight(heroUpgrdCustomControlId);

		
		for (int i = 0; i < heroUpgrdCustomControlId.length; i++)
		{
			HeroFrameControl cusCont = (HeroFrameControl) Util.findControl(containr, heroUpgrdCustomControlId[i]);
			cusCont.setCurrFramHeight(height);
		}
	}
	
	public void setCustomControlHeightEqualForTower() {
		
	}
	
	/**
	 * Marks every upgrade button selectable, whatever the upgrade counts are.
	 */
	public void setSelectFalseAccordingToUpgrade() {
		
		setAllSelectableContainer(allButtonsIdArr);
	}
	
	public void setAllSelectableAfter()
	{
		checkAllUpgradesButtonAtNotMax();
	}
	
	/**
	 * Sets the container's selectable flag to the value of check.
	 */
	public void setSelectableOrNotAtMaxContainer(int id, boolean check)
	{
		ScrollableContainer cont = (ScrollableContainer) Util.findControl(containr, id);
		
		if(check)
			cont.setSelectable(true);
		else
			cont.setSelectable(false);
	}
	
	//fnc for all Hero Tabs
	public void checkAllUpgradesButtonAtNotMax()
	{
		// A button stays selectable only while its hero has upgrades left. Unlike invisibleLocked,
		// this does not consider whether the hero is unlocked.
		for (int i = 0; i < heroUpgradeButtonId.length; i++)
		{
			boolean check = checkUpgradeLockedOrUnlocked(0, i);
			
			setSelectableOrNotAtMaxContainer(heroUpgradeButtonId[i], check);
		}
	}
	
	public void setSelectTabToUpgrade(int [] allTab, int id) {
		
	}
	
	/*
	 * set all Button sellectable
	 */	
	public void setAllSelectableContainer(int [] allId) {
		for (int i = 0; i < allId.length; i++)
		{
		    ScrollableContainer heroButtn_Button = (ScrollableContainer) Util.findControl(containr,
                    allId[i]);
		    heroButtn_Button.setSelectable(true);
		}
	}
	
	public void setAllSelectableTab(int [] allId, int tab) {
		
	}
	
	/**
	 * Only the control whose id equals id becomes selectable. For example, with id 999, every
	 * other button in allId is made unselectable; if id is missing from allId, all of them are.
	 */
	public void setSelectTrueAccordingToUpgrade(int[] allId, int id)
	{
		for (int i = 0; i < allId.length; i++)
		{
		    ScrollableContainer heroButtn_Button = (ScrollableContainer) Util.findControl(containr,
                    allId[i]);
		    
		    if(allId[i] == id)
		        heroButtn_Button.setSelectable(true);
		    else
		        heroButtn_Button.setSelectable(false);
		}
	}
	
	/**
	 * Rewrites costs and levels after a purchase without redoing the height equalizing.
	 */
	public void setUpgradeControlsAtPurchase() 
	{
		if(containr != null)
		{
			initContainer();
			Util.reallignContainer(containr);
		}
	}
	
	/**
	 * Either control may be null; only the non-null ones get the palette.
	 */
	private void setPalletToTextOrMultiText(TextControl textContro, MultilineTextControl multiTextControl, int palletId) {
        if(textContro != null) {
            textContro.setPallate(palletId);
        }
        if(multiTextControl != null) {
            multiTextControl.setPallate(palletId);
        }
    }
	// Localization
	public void localizeUpgradePopup() {

		// Each row of UPGRADE_MENU_TEXT_ID_ARR holds a control id, a text id and a kind: 1 is a
		// single-line text, 2 a multiline text, and any other value a tab pane whose tab button
		// takes the text.
		for (int i = 0; i < Constant.UPGRADE_MENU_TEXT_ID_ARR.length; i++)
		{
			if(Constant.UPGRADE_MENU_TEXT_ID_ARR[i][2] == 1)
			{
			    TextControl textContro = (TextControl) Util.findControl(containr, Constant.UPGRADE_MENU_TEXT_ID_ARR[i][0]);
				textContro.setText(LocalizationManager.getStringFromTextVector(Constant.UPGRADE_MENU_TEXT_ID_ARR[i][1]));
				// Row 0 as a single-line text does not use the font height and gets palette 36
				// when the Thai font condition holds, otherwise 4.
				if(i==0) {
					textContro.setUseFontHeight(false);
					if(LocalizationManager.getInstance().thaiFontDifferentCondi()){
						setPalletToTextOrMultiText(textContro, null, 36);
					}else{
						setPalletToTextOrMultiText(textContro, null, 4);
					}
				}
			}
			else if(Constant.UPGRADE_MENU_TEXT_ID_ARR[i][2] == 2)
			{
			    MultilineTextControl mltContro = (MultilineTextControl) Util.findControl(containr, Constant.UPGRADE_MENU_TEXT_ID_ARR[i][0]);
				mltContro.setText(LocalizationManager.getStringFromTextVector(Constant.UPGRADE_MENU_TEXT_ID_ARR[i][1]));
				// Every multiline row except row 0 gets palette 6.
				if(i!=0) {
					setPalletToTextOrMultiText(null, mltContro, 6);
				}
			}
			else
			{
			    TabPane mltContro = (TabPane) Util.findControl(containr, Constant.UPGRADE_MENU_TEXT_ID_ARR[i][0]);
			    mltContro.getTabButton().setText(LocalizationManager.getStringFromTextVector(Constant.UPGRADE_MENU_TEXT_ID_ARR[i][1]));
			}
		}
		
		// Realigns because the new strings change control sizes.
		Util.reallignContainer(containr);
	}

	/**
	 * Looks up and stores the two help controls by the given ids.
	 */
	public void setUpgradeHelpButtonRef(int upgradeHelpButtonId, int uugradeHelpTabButtonId)
	{
	    upgradeHelpButton = (ScrollableContainer) Util.findControl(containr,
	    		upgradeHelpButtonId);
	    
	    upgradeHelpTabContainer = (ScrollableContainer) Util.findControl(containr,
	    		uugradeHelpTabButtonId);
	}
	
	//paint using canvas and paint 
		public void paintTexture(Canvas canvas, Paint paint) {
			
			paint.setColor(-16777216);
	        int sw = Constant.SCREEN_WIDTH;
	        int sh = Constant.SCREEN_HEIGHT;
	        int transY = Math.max(sw, sh) << 1;
	        paint.setColor(-9236212);
	        int px = 6;

	        for (int j = 0; j < transY; j += px) {
	            GraphicsUtil.drawLine(0, j, j, 0, canvas, paint);
	        }
		}
		
		public void paintTabBgContainer(Canvas canvas, Paint paint){
			for(int i = 0; i < allTabContainerForBg.length; i++){
				ScrollableContainer sContainer = allTabContainerForBg[i];
				
				paint.setColor(-6398170);
				// Fills the tab area inset by POPUP_PADDING on each side, so the fill stays inside
				// the rounded frame painted next.
				GraphicsUtil.fillRectWithout(
						Util.getActualX(sContainer) + Constant.POPUP_PADDING, 
						Util.getActualY(sContainer) + Constant.POPUP_PADDING, 
						sContainer.getWidth() - (Constant.POPUP_PADDING << 1),
						sContainer.getHeight() - (Constant.POPUP_PADDING << 1), 
						canvas, paint);
				
				largeCornerNine.paint(canvas, Util.getActualX(sContainer), Util.getActualY(sContainer), sContainer.getWidth(), sContainer.getHeight(), paint);
			}
		}
		
		/**
		 * Paints back to front for the current state. In the card list the tab backgrounds come
		 * first, then the layout and then the coin box; while the claim button shows, a
		 * screen-wide fill goes over the list before the claim and its hand effect. The popup
		 * states paint the layout, a screen-wide fill and the popup, and place the coin box above
		 * the value popup but below the free popup.
		 */
		public void paintUpgradesSelection(Canvas canvas, Paint paint)
		{
		    switch (upgradeState)
		    {
		        case UPGRADE_MENU_STATE:
		        	paintTabBgContainer(canvas, paint);
          			containr.paintUI(canvas, paint);
          			paintArrow(canvas, paint);
          			if(!cBox.isIsClaimButtonShow()){
          				coinBoxPaint(canvas, paint);
          			}else{
          				cBox.coinBoxOtherPaint(canvas, paint);
          				paint.setColor(-1442840576);
      					GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
      					cBox.coinBoxClaimPaint(canvas, paint);
      					arrowEffect.paint(canvas, cBox.getClaimHelpX(), cBox.getClaimHelpY(), true, 0, 100, 0, 0, paint , true);
          			}
		            
		            break;

		        case VALUE_SHOWING_POPUP_STATE:
		        	containr.paintUI(canvas, paint);
		        	paint.setColor(-1157627904);
        			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
        			
        			upgradePopup.paintUpgradePopup(canvas, paint);
        			coinBoxPaint(canvas, paint);
        			
		            break;
		        case FREE_POPUP_STATE:
		                containr.paintUI(canvas, paint);
		                paint.setColor(-1157627904);
		                GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
		                
		                coinBoxPaint(canvas, paint);
		                freeUi.paintPopup(canvas, paint);
		                
		            break;

		        }
		}
		
		// coin related functions
		private void coinBoxPaint(Canvas canvas, Paint paint) {
			
			// While the counter is at or below coinBlinkFps, the coin draws only when isPaintCheck
			// is set, and the flag flips each time the counter reaches a multiple of 3. Starting
			// from 0 with the flag set, frames 0 to 1 draw, frames 2 to 4 hide, and so on until
			// the counter passes coinBlinkFps, after which the coin always draws.
			if(coinBlinkCounter <= coinBlinkFps){
				if(isPaintCheck){
					cBox.paintCoin(canvas, paint);
				}
				
				coinBlinkCounter ++;
				
				if(coinBlinkCounter%3 == 0){
					isPaintCheck = !isPaintCheck;
				}
				
			}else{
				cBox.paintCoin(canvas, paint);
			}
			
			// The current coin count is read so the change effect can be centered on its text.
			int noofCoins = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
			
			if(isCoinsChangEffectShown){
				// Centers the effect on the count: its x is the coin text x plus half the string
				// width. For example, "250" drawn 30 pixels wide puts it 15 pixels right of the
				// text start.
				coinsChangEffect.paint(canvas, cBox.getCoinTextX() + (Constant.MENU_GFONT_FIRST.getStringWidth("" + noofCoins) >> 1), cBox.getCoinTextY(), false, true, paint);
			}
			
			if(isCoinsChangEffectShown){
				// Ends the effect once it reaches its last time frame; setCoinsChangeEffect resets
				// it for the next purchase.
				if(coinsChangEffect.getTimeFrameId() >= coinsChangEffect.getMaximamTimeFrame()){
					isCoinsChangEffectShown = false;
				}
			}
		}
		
		//utility function for checking controls greater size
		public int checkGreaterTextByHeight(int[] containerSource)
		{
		    // Returns the largest height among the given multiline controls, or 0 for an empty
		    // array. Every id must name a MultilineTextControl, or the cast fails.
		    int compare = 0;
		    for (int i = 0; i < containerSource.length; i++)
		    {
		        MultilineTextControl textControl = (MultilineTextControl) Util.findControl(containr, containerSource[i]);

		        if(compare < textControl.getHeight())
		        {
		            compare = textControl.getHeight();
		        }
		    }
		    
		    return compare;
		}
		
		//utility function for checking controls greater size
		public int checkGreaterTextByWidth(int[] containerSource)
		{
		    int compare = 0;
		    // Also sets palette 6 on every control it measures. Widths come from MENU_GFONT_FIRST,
		    // not from each control's own font.
		    for (int i = 0; i < containerSource.length; i++)
		    {
		        MultilineTextControl textControl = (MultilineTextControl) Util.findControl(containr, containerSource[i]);
		        
		        textControl.setPallate(6);
		        
		        int len = Constant.MENU_GFONT_FIRST.getStringWidth("" + textControl.getText());

		        if(compare < len)
		        {
		            compare = len;
		        }
		    }
		    
		    return compare;
		}
		
		//utility function for checking controls greater size
		public int checkGreaterContainerByHeight(int[] containerSource)
		{
		    // Same search as the text version but over containers; cardContainerId and
		    // imgOrCustomContainerId use it.
		    int compare = 0;
		    for (int i = 0; i < containerSource.length; i++)
		    {
		        ScrollableContainer textControl = (ScrollableContainer) Util.findControl(containr, containerSource[i]);

		        if(compare < textControl.getHeight())
		        {
		            compare = textControl.getHeight();
		        }
		    }
		    
		    return compare;
		}
		
		//utility function for checking controls greater size
		public int checkGreaterCustomByHeight(int[] containerSource)
		{
		    // Tallest HeroFrameControl height, used by setCustomControlHeightEqual.
		    int compare = 0;
		    for (int i = 0; i < containerSource.length; i++)
		    {
		    	HeroFrameControl textControl = (HeroFrameControl) Util.findControl(containr, containerSource[i]);

		        if(compare < textControl.getHeight())
		        {
		            compare = textControl.getHeight();
		        }
		    }
		    
		    return compare;
		}
		
		public void findMaxAndSetHeightToAll()
		{
			
			// Gives every hero text the same height and width, so the cards line up.
			int height = checkGreaterTextByHeight(heroUpgradeMaxTextCheckId);
			
			for (int i = 0; i < heroUpgradeMaxTextCheckId.length; i++)
			{
				MultilineTextControl text = (MultilineTextControl) Util.findControl(containr, heroUpgradeMaxTextCheckId[i]);
				text.setSizeSettingY(2);
				if (!isMultiTextMaxHt)
				{
					text.setHeight(height);
				}
				else
				{
					text.setHeight(height);
				}
			}
			
			int width = checkGreaterTextByWidth(heroUpgradeMaxTextCheckId);
			
			for (int i = 0; i < heroUpgradeMaxTextCheckId.length; i++)
			{
			    MultilineTextControl text = (MultilineTextControl) Util.findControl(containr, heroUpgradeMaxTextCheckId[i]);
			    text.setSizeSettingX(2);
			    text.setWidthWeight(0);
			    if (!isMultiTextMaxHt)
				{
					text.setWidth((Constant.MULTI_TEXT_BG_COLOR_PADDING) 
							+ width);
				}
				else
				{
					text.setWidth(width);
				}
			}

			for (int i = 0; i < heroUpgradeContainerTextCheckId.length; i++)
			{
			    ScrollableContainer text = (ScrollableContainer) Util.findControl(containr, heroUpgradeContainerTextCheckId[i]);
			    
			    // Language index 3 puts both paddings on top with no bottom inset, and 2 or 6
			    // split them top and bottom. Any other language splits them too, except the last
			    // card, which gets double the upper padding plus the bottom one on top and a
			    // negative bottom inset. For example, with upper 4 and bottom 2 that is top 10 and
			    // bottom -2.
			    if(Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 3)
			    {
			    	text.setTopInBound(Constant.MULTI_TEXT_BG_COLOR_PADDING_UPPER + Constant.MULTI_TEXT_BG_COLOR_PADDING_BOTTOM);
			    	text.setBottomInBound(0);
			    }else if(Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 2 || Constant.LOCALIZATION_MANAGER.getLanguageSelected() == 6){
			    	text.setTopInBound((Constant.MULTI_TEXT_BG_COLOR_PADDING_UPPER));
			    	text.setBottomInBound(Constant.MULTI_TEXT_BG_COLOR_PADDING_BOTTOM);
			    }else{
			    	if(i ==  heroUpgradeContainerTextCheckId.length - 1){
			    		text.setTopInBound((Constant.MULTI_TEXT_BG_COLOR_PADDING_UPPER << 1) + Constant.MULTI_TEXT_BG_COLOR_PADDING_BOTTOM);
			    		text.setBottomInBound( - Constant.MULTI_TEXT_BG_COLOR_PADDING_BOTTOM);
			    	}else{
			    		text.setTopInBound((Constant.MULTI_TEXT_BG_COLOR_PADDING_UPPER));
			    		text.setBottomInBound(Constant.MULTI_TEXT_BG_COLOR_PADDING_BOTTOM);
			    	}
			    }
			}
			
			// Later calls use the unpadded width branch.
			isMultiTextMaxHt = true;
		}
		
		public void findMaxImgOrCustContainerAndSetHeightToAll()
		{
			// Gives all picture containers the height of the tallest one.
			int height = checkGreaterContainerByHeight(imgOrCustomContainerId);
			
			for (int i = 0; i < imgOrCustomContainerId.length; i++)
			{
				ScrollableContainer cont= (ScrollableContainer) Util.findControl(containr, imgOrCustomContainerId[i]);
				cont.setSizeSettingY(2);
				cont.setHeight(height);
			}
		}
		
		public void findMaxContainerAndSetHeightToAll()
		{
			// Runs last in setNewValues, after inner controls have their sizes.
			int height = checkGreaterContainerByHeight(cardContainerId);
			
			for (int i = 0; i < cardContainerId.length; i++)
			{
				ScrollableContainer cont= (ScrollableContainer) Util.findControl(containr, cardContainerId[i]);
				cont.setSizeSettingY(2);
				cont.setHeight(height);
			}
		}
		
		public void initContainer()
		{
			// While a hero has upgrades left its cost shows with palette 32 and a leading space;
			// otherwise the text with id 60 replaces the cost.
			for (int i = 0; i < heroHelthHpUpgradeCoinsTextId.length; i++)
			{
				if(checkUpgradeLockedOrUnlocked(HERO_UPGRADE, i))
				{
					findUpgradedTextControlAndSetText(heroHelthHpUpgradeCoinsTextId[i], upgradeManager.heroHelthHpCoinsForcurrentUpgrade(i));
				}
				else
					{
					findTextControlAndSetTextMax(heroHelthHpUpgradeCoinsTextId[i], LocalizationManager.getStringFromTextVector(60));
					}
		    	  
			}
			
			for (int i = 0; i < heroHelthHpUpgradeLevelTextId.length; i++)
		    {
				if(heroHelthHpUpgradeLevelTextId[i] != -1)
		    	{
		    		// At exactly the total count, the level shows text 60, the button is grayed
		    		// and the coin image hidden. Otherwise it shows text 7, two spaces and the
		    		// next level, so a count of 2 displays level 3.
		    		if(upgradeManager.heroHelthHpCurrentUpgradeCount(i) == upgradeManager.getTotalUpgradesForHero())
					{
						findTextControlAndSetText(heroHelthHpUpgradeLevelTextId[i], LocalizationManager.getStringFromTextVector(60));
						findContainerSetgray(heroUpgradeButtonId[i]);
						findImageAndsetInvisible(heroCoinsImageId[i], heroCoinsContainerId[i]);
					}
		    		else
		    		{
		    			findTextControlAndSetText(heroHelthHpUpgradeLevelTextId[i], (LocalizationManager.getStringFromTextVector(7) + "  " +(upgradeManager.heroHelthHpCurrentUpgradeCount(i) + 1)));
		    		}
		    	}
			}
			
			// Runs after the texts so grayscale and selectability reflect both the lock state and
			// the counts.
			invisibleLocked();
			Util.reallignContainer(containr);
		}
		
		/**
		 * For each slot, a locked hero gets its card, button, frame and info icon grayed and its
		 * button made unselectable, plus a plain title background. An unlocked hero is shown
		 * normally, with the coin button selectable and in color only while upgrades remain.
		 */
		public void invisibleLocked()
		{
		    for (int i = 0; i < heroContainerId.length; i++)
		    {
		    	if(heroContainerId[i] != -1)
		    	{
		    		ScrollableContainer cont = (ScrollableContainer) Util.findControl(containr, heroCoinsContainerId[i]);
		    		ScrollableContainer heroMaincont = (ScrollableContainer) Util.findControl(containr, heroContainerId[i]);
		    		HeroFrameControl heroMainCust = (HeroFrameControl) Util.findControl(containr, heroUpgrdCustomControlId[i]);
		    		MultilineTextControl minCont = (MultilineTextControl) Util.findControl(containr, heroUpgradeMaxTextCheckId[i]);
		    		ScrollableContainer textTitle = (ScrollableContainer) Util.findControl(containr, heroUpgradeContainerTextCheckId[i]);
		    		ImageControl infoIcon = (ImageControl) Util.findControl(containr, heroUpgradeInfoId[i]);
		    		
		    		if(!checkHeroOpend(i))
		    		{
		    			heroMaincont.setGrayScale(true);
		    			cont.setSelectable(false);
		    			cont.setGrayScale(true);
		    			heroMainCust.setGrayScale(true);
		    			textTitle.setSetAlphaToBackColor(false);
		    			textTitle.setBgColor(-1875693263);
		    			infoIcon.setGrayScale(true);
		    		}
		    		else
		    		{
		    			heroMaincont.setGrayScale(false);
		    			if(checkUpgradeLockedOrUnlocked(0, i))
		    			{
		    				cont.setSelectable(true);
		    				cont.setGrayScale(false);
		    			}
		    			else
		    				{
		    				cont.setSelectable(false);
		    				cont.setGrayScale(true);
		    				}
		    			heroMainCust.setGrayScale(false);
		    			textTitle.setSetAlphaToBackColor(true);
		    			textTitle.setBgColor(-1149816030);
		    			infoIcon.setGrayScale(false);
		    		}
		    	}
		    }
		}
		
		/**
		 * A hero counts as open when its entry in HERO_LOCK_OR_UNLOCK_IN_INVENTRY is nonzero.
		 */
		public boolean checkHeroOpend(int index) {
			
			if(Constant
			        .HERO_LOCK_OR_UNLOCK_IN_INVENTRY[index] == 0)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		
		public boolean checkTowerOpend(int index) {
		    
		    return  Constant
		            .TOWER_LOCK_OR_UNLOCK_IN_INVENTRY[index] != 0;
            
        }
		
		public boolean checkPowerOpend(int index) {
            
		    return Constant
		            .POWERS_TYPES_LOCK_OR_UNLOCK_IN_INVENTRY[index] != 0;
            
        }
		
		/**
		 * Grays each upgrade button whose hero has no upgrades left and shows the others in color.
		 */
		public void checkAllUpgradesMakeGrayButtonAtNotEnoughMoney()
		{
			for (int i = 0; i < heroUpgradeButtonId.length; i++)
			{
				boolean check = checkUpgradeLockedOrUnlocked(0, i);
				
				findTContainerAndSetImage(heroUpgradeButtonId[i], check);
			}
		}
		
		/**
		 * True while the chosen counter is below its total. An unknown type, or a counter at or
		 * above the total, returns false.
		 */
		public boolean checkUpgradeLockedOrUnlocked(int upgradeType, int index)
		{
			switch(upgradeType)
			{
				case HERO_UPGRADE:
					if(upgradeManager.heroHelthHpCurrentUpgradeCount(index) < upgradeManager.getTotalUpgradesForHero())
						return true;
					break;
				case TOWER_UPGRADE:
                    if(upgradeManager.towerCurrentUpgradeCount(index) < upgradeManager.getTotalUpgradesForTower())
                        return true;
                    break;
			}
			
			return false;
		}

	    //Key Capture Part
	    public void keyPressUpgradesSelection(int keyCode, int gameAction) {
	        // Key presses in the card list do not reach the container; FREE_POPUP_STATE ignores
	        // all key input.
	        switch(upgradeState)
	        {
	            case UPGRADE_MENU_STATE:
					setCurrentUpgradeSelected();
	                break;
	            case VALUE_SHOWING_POPUP_STATE:
	                upgradePopup.keyPressUpgradePopup(keyCode, gameAction);
	                break;
	        }
	    }

	    public void keyReleaseUpgradesSelection(int keyCode, int gameAction) {
	        switch(upgradeState)
	        {
	            case UPGRADE_MENU_STATE:
	                containr.keyReleased(keyCode, gameAction);
	                break;
	            case VALUE_SHOWING_POPUP_STATE:
	                upgradePopup.keyReleaseUpgradePopup(keyCode, gameAction);
	                break;
	        }
	    }

	    public void keyRepeatedUpgradesSelection(int keyCode, int gameAction) {
	    	switch(upgradeState)
	        {
	            case UPGRADE_MENU_STATE:
	                containr.keyRepeated(keyCode, gameAction);
	                break;
	            case VALUE_SHOWING_POPUP_STATE:
	                upgradePopup.keyRepeatedUpgradePopup(keyCode, gameAction);
	                break;
	        }
	    }

	    //Pointer Part
	    public void pointerPressUpgradesSelection(int x, int y) {
	        // In the card list the coin box sees the press first, and the list gets it only if the
	        // claim button is not showing after that. Popup states send the press straight to
	        // their popup.
	        switch (upgradeState) {

	            case UPGRADE_MENU_STATE:
	           	    cBox.pointerPressCoinBox(x, y);
	           	    if(!cBox.isIsClaimButtonShow()){
			            containr.pointerPressed(x, y);
			            setCurrentUpgradeSelected();
			            selectedControlSetGray();
	           	    }
	                break;

	            case VALUE_SHOWING_POPUP_STATE:
	                upgradePopup.pointerPressUpgradesPopup(x, y);
	                break;
	            case FREE_POPUP_STATE:
	                    freeUi.pointerPressPopup(x, y);
	                    break;
	        }
	    }

	    public void pointerReleaseUpgradesSelection(int x, int y) {
	    	 switch (upgradeState) {

	         case UPGRADE_MENU_STATE:
	        	 	// Same routing as presses: the coin box first, then the list only without a
	        	 	// visible claim button.
	        	 	cBox.pointerReleasedCoinBox(x, y);
	                if(!cBox.isIsClaimButtonShow()){
		                containr.pointerReleased(x, y);
	                }
	                break;

	         case VALUE_SHOWING_POPUP_STATE:
	                upgradePopup.pointerReleaseUpgradesPopup(x, y);
	                break;
	         case FREE_POPUP_STATE:
                 freeUi.pointerReleasePopup(x, y);
                 break;
	     }
	    }

	    public void pointerDraggedUpgradesSelection(int x, int y) {
	    	switch (upgradeState) {

	         case UPGRADE_MENU_STATE:
	        	 	// Drags follow the same routing, so the list does not scroll while the claim
	        	 	// is shown.
	        	 	cBox.pointerDraggedCoinBox(x, y);
	        	 	if(!cBox.isIsClaimButtonShow()){
	        	 		containr.pointerDragged(x, y);
	        	 	}
	                break;

	         case VALUE_SHOWING_POPUP_STATE:
	                upgradePopup.pointerDraggedUpgradesPopup(x, y);
	                break;
	         case FREE_POPUP_STATE:
                 freeUi.pointerDraggedPopup(x, y);
                 break;
	        }
	    }

	    public int setCurrentUpgradeSelected()
	    {
	    	return -1;
	    }
	    
	    public void selectedControlSetGray()
	    {
	    }
	    
	    /**
	     * True while the hero's count is below the hero total; same test as
	     * checkUpgradeLockedOrUnlocked with HERO_UPGRADE.
	     */
	    public boolean checkHeroUpgradesRemain(int index)
	    {
	    	if(upgradeManager.heroHelthHpCurrentUpgradeCount(index) < upgradeManager.getTotalUpgradesForHero())
				return true;
	    	else
	    		return false;
	    }
	    
	    public boolean checkTowerUpgradesRemain(int index)
        {
            if(upgradeManager.towerCurrentUpgradeCount(index) < upgradeManager.getTotalUpgradesForTower())
                return true;
            else
                return false;
        }
	    
	    /**
	     * Opens the value popup for a recommended hero with the cost, step-up value, next level
	     * (count plus one) and total, and flags the request so that entering the popup state hides
	     * button 35.
	     */
	    public void onHeroRecomendedClick(int index, boolean check)
	    {
	    	isRecommendedPopup = true;
	    	upgradePopup.popupModify(index, HERO_UPGRADE, upgradeManager.heroHelthHpCoinsForcurrentUpgrade(index), upgradeManager.heroHelthHpStepUpValuesForcurrentUpgrade(index), upgradeManager.heroHelthHpCurrentUpgradeCount(index) + 1, upgradeManager.getTotalUpgradesForHero(), CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[index], CharactersPowersValuesManager.HERO_DESCRIBTION_TEXT_ID_ARR[index], check);
	    }
	    
	    /**
	     * Tower variant of the recommended click. It does not set isRecommendedPopup, so the back
	     * button keeps its visibility.
	     */
	    public void onTowerRecomendedClick(int index, boolean check)
	    {
	    	upgradePopup.popupModify(index, TOWER_UPGRADE, upgradeManager.towerCoinsForcurrentUpgrade(index), upgradeManager.towerHelthDamageStepUpForcurrentUpgrade(index), upgradeManager.towerCurrentUpgradeCount(index) + 1, upgradeManager.getTotalUpgradesForTower(), CharactersPowersValuesManager.TREE_NAMES_TEXT_ID_ARR[index], CharactersPowersValuesManager.TREE_DESCRIBTION_TEXT_ID_ARR[index], check);
	    }
	    
	    //All utility Fnc
	    public void findUpgradedTextControlAndSetText(int id, int value)
	    {
	        // Cost texts use palette 32 and get a leading space before the number.
	        TextControl textControl = (TextControl) Util.findControl(containr, id);
	        setPalletToTextOrMultiText(textControl, null, 32);
	        textControl.setUseFontHeight(false);
	        textControl.setText(" " + value);
	    }
	    
	    public void findTextControlAndSetText(int id, String s)
	    {
	        // Level texts use palette 7 and keep their font-height setting.
	        TextControl textControl = (TextControl) Util.findControl(containr, id);
	        setPalletToTextOrMultiText(textControl, null, 7);
	        textControl.setText(s);
	    }
	    
	    public void findTextControlAndSetTextMax(int id, String s)
	    {
	        // Same palette and height setting as findUpgradedTextControlAndSetText, but with a
	        // string rather than a number.
	        TextControl textControl = (TextControl) Util.findControl(containr, id);
	        setPalletToTextOrMultiText(textControl, null, 32);
	        textControl.setUseFontHeight(false);
	        textControl.setText(s);
	    }
	    
	    public void findContainerSetgray(int id)
	    {
	        ScrollableContainer cont = (ScrollableContainer) Util.findControl(containr, id);
	        cont.setGrayScale(true);
	    }
	    
	    public void findImageAndsetInvisible(int id, int containerId)
	    {
	        // Hides the coin icon for a fully upgraded hero.
	        ImageControl textControl = (ImageControl) Util.findControl(containr, id);
	        textControl.setVisible(false);
	        
	        ScrollableContainer cont = (ScrollableContainer) Util.findControl(containr, containerId);
	    }
	    
	    public void findContainerAndsetNotSelectable(int id)
	    {
	        ScrollableContainer textControl = (ScrollableContainer) Util.findControl(containr, id);
	        textControl.setSelectable(false);
	    }
	    
	    /**
	     * Converts the stored level result into the analytics label: 1 gives "Win", 2 gives
	     * "Lose", anything else "---".
	     */
	    private String getWinLose() {
			switch (CharactersPowersValuesManager.UPGRADE_CHECK_LEVEL_WIN_OR_LOSE) {

			case 1:
				return "Win";

			case 2:
				return "Lose";
				

			default:
				return "---";

			}
		}
	    
	    @Override
	    public void afterUpgradeSetSomeValuesOfMenu(int index, int upgradeType, int upgradeValue, int upgradeCount) {
	    	// Saves the scroll position before the layout is rebuilt, and scoreRestore puts it
	    	// back after the realign, so the list does not jump.
	    	scrollBkup();
	    		
    		switch(upgradeType)
    		{
    			case HERO_UPGRADE:
    			    // The upgrade sequence counter is updated before it is read into the analytics
    			    // values below.
    			    FlurryAnalyticsData.getInstance().updateUpgradeSequence();

    			    // Applies the hero upgrade in the manager before initContainer reads the new
    			    // count and cost.
    			    upgradeManager.checkAndDoHeroHelthHpUpgrade(index);
    				
    				HeroFrameControl cont = (HeroFrameControl) Util.findControl(containr, heroUpgrdCustomControlId[index]);
    				cont.resetUpgradeEffect();
    				
    				Analytics.getInstance();
    		        // Keys and values are matched by position, so the seven entries of each array
    		        // must stay in the same order.
    		        String [] keys = { "user id", "launch count",
    		    				  "Hero", "Upgrade id", "gems", "upgrade sequence", "Win/Lose" };
    		    		
    		    		String[] values = new String[7];
    		    		
    		    		values[0] = FlurryAnalyticsData.getInstance().getUserID();
    		    		values[1] = FlurryAnalyticsData.getInstance().getLaunchCounter() +  "";
    		    		values[2] = LocalizationManager.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[index]);
    		    		values[3] = upgradeValue +  "";
    		    		values[4] = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED) + "";
    		    		values[5] = FlurryAnalyticsData.getInstance().getUpgradeSequence() + "";
    		    		values[6] = getWinLose();
    		    		Analytics.logEventWithData("Hero upgraded", keys , values);
		    		
    			break;
    		}
    		
    		
    		// Refreshes the cards for either upgrade type; a tower upgrade skips the hero steps
    		// above and only gets this refresh, the coin effect and the sound.
    		initContainer();
    		
    		setAllSelectableAfter();
    		setCoinsChangeEffect();
    		
    		Util.reallignContainer(containr);
    		scoreRestore();
    		playUpgradeSound();
    		
	    }

	    public void playUpgradeSound()
	    {
	    	SoundController.playUpgradeSound();
	    }
	    
	    //All utility Fnc
	    public void findControlAndSetImage(int id, Bitmap image)
	    {
	        ImageControl textControl = (ImageControl) Util.findControl(containr, id);
	        textControl.setIcon(image);
	    }
	    
	    /**
	     * Shows the container in color when check is true and grayed otherwise.
	     */
	    public void findTContainerAndSetImage(int id, boolean check)
	    {
	    	ScrollableContainer cont = (ScrollableContainer) Util.findControl(containr, id);
	    	if(check)
	    		cont.setGrayScale(false);
	    	else
	    		cont.setGrayScale(true);
	    }
	    
	    /**
	     * Returns the first index holding id, or -1. event() only passes ids listed in its own
	     * cases, so the lookup always succeeds there.
	     */
	    public int findIdByArray(int id, int[] arr)
	    {
	    	for (int i = 0; i < arr.length; i++)
	    	{
	    		if(arr[i] == id)
	    			return i;
	    	}
	    	return -1;
	    }
	    
	    public UpgradeManager getUpgradeManager() {
	        return upgradeManager;
	    }
	    
	    public void paintArrow(Canvas canvas, Paint paint)
		{
		}
	    
	    public boolean checkHeroUpgradeDone() {
			return true;
		}
	    
        public boolean checkUpgradeHelpFinished()
        {
        	return false;
        }
        
        public static int getUpgradeState() {
			return upgradeState;
		}
        
        public void onBackOfSmallPopup(){
        	this.upgradePopup.onBackOfSmallPopup();
        }
        
        /**
         * Needs a loaded instance, because it uses the back button, the coin box and the layout.
         * Button 35 is hidden only when entering the value popup from a recommended click and
         * shown again for the free popup and the card list; an ordinary value popup leaves it as
         * it was.
         */
        public static void setUpgradeState(int upgradeState) {
        	UpgradesMenu.upgradeState = upgradeState;
        	
        	instance.SetLskButtonImage();
        	instance.cBox.initClaimY();
        	
        	if(UpgradesMenu.upgradeState == UpgradesMenu.VALUE_SHOWING_POPUP_STATE && instance.isRecommendedPopup){
        		ImageControl rslButton = (ImageControl) Util.findControl(instance.containr, 35);
        		rslButton.setVisible(false);
        		instance.isRecommendedPopup = false;
        	}else if(UpgradesMenu.upgradeState == UpgradesMenu.FREE_POPUP_STATE){
        	    ImageControl rslButton = (ImageControl) Util.findControl(instance.containr, 35);
                rslButton.setVisible(true);
        	}else if(UpgradesMenu.upgradeState == UpgradesMenu.UPGRADE_MENU_STATE){
        		ImageControl rslButton = (ImageControl) Util.findControl(instance.containr, 35);
        		rslButton.setVisible(true);
        	}
		}
        
        /**
         * Re-prepares the layout display; val is ignored.
         */
        public void resetScroll(int val){
        	Util.prepareDisplay(this.containr);
        }
        
        /**
         * True only when the required amount is greater than the coins held. For example, 100
         * required with 100 held gives false.
         */
        public boolean checkGemsLessThanReqdForHelp(int noofKills) {
    		boolean check = false;
    		if (noofKills > Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED)) {
    			check = true;
    		}
    		return check;
    	}

        /**
         * Restarts the effect only if it has finished. A purchase during a running effect just
         * keeps it showing.
         */
        public void setCoinsChangeEffect(){
        	
        	isCoinsChangEffectShown = true;
        	
        	if(coinsChangEffect.getTimeFrameId() >= coinsChangEffect.getMaximamTimeFrame()){
        		coinsChangEffect.reset();
        	}
        }
        
        public void checkUpgradeNotDoneAndSetHelp() {
			int currentLevel = Constant.CURRENT_LEVEL_COUNT;
		}
        
        /**
         * Starts a blink only when none is running, so repeated calls do not restart a blink in
         * progress.
         */
        public void resetBlinkCounter(){
        	if(coinBlinkCounter > coinBlinkFps){
        		coinBlinkCounter = 0;
        		isPaintCheck = true;
        	}
        }
        
        /**
         * Picks the back button icon from the previous game state. States 4 and 11 show the back
         * icon, 9 and 19 to 21 show home, 13 and 14 or 15 depend on their flags, and any other
         * state leaves the icon unchanged.
         */
        public void SetLskButtonImage(){
        	switch(ZombieCanvas.getPrevGameState()){
        	case 4:
        	case 11:
        		backButton.setIcon(Constant.BACK_ICON_IMG.getImage());
    			break;
    		case 9:
    			backButton.setIcon(Constant.HOME_BUTTON.getImage());
    			break;
    		case 13:
    			if(!Constant.IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW)
    				backButton.setIcon(Constant.BACK_ICON_IMG.getImage());
    			else if(Constant.IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW)
    				backButton.setIcon(Constant.HOME_BUTTON.getImage());
    			break;
    		case 14:
    			if(!Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN)
    				backButton.setIcon(Constant.BACK_ICON_IMG.getImage());
    			else if(Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN)
    				backButton.setIcon(Constant.HOME_BUTTON.getImage());
    			break;
    		case 15:
    			if(!Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN)
    				backButton.setIcon(Constant.BACK_ICON_IMG.getImage());
    			else if(Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN)
    				backButton.setIcon(Constant.HOME_BUTTON.getImage());
    			break;
    		case 19:
    		case 20:
    		case 21:
    			backButton.setIcon(Constant.HOME_BUTTON.getImage());
    			break;
    		}
        }

        /**
         * Acts on the back button unless the claim button is showing. Cases with a back icon
         * unload the menu background and go to the challenge screen. The home cases (state 9, or
         * 13 to 15 with their flags set) stop sound channel 1, clear the from-gameplay flag and
         * load the main menu. States 19 to 21 go to the challenge screen.
         */
        public void lskButtonFun(){
        	if(!cBox.isIsClaimButtonShow()){
        		switch(ZombieCanvas.getPrevGameState()){
	        	case 4:
	        	case 11:
	        		unloadMenuBgAtReqd();
	        		ZombieCanvas.setGameState(Constant.STATE_CHALLANGE_UI);
	    			break;
	    		case 9:
	    			SoundController.soundStopController(1);
	    			ZombieCanvas.getInstance().setFromGamePlay(false);
	    			ZombieCanvas.setGameState(Constant.STATE_LOAD_MENU);
	    			break;
	    		case 13:
	    			if(!Constant.IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW){
	    				unloadMenuBgAtReqd();
	    				ZombieCanvas.setGameState(Constant.STATE_CHALLANGE_UI);
	    			}else if(Constant.IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW){
	    				SoundController.soundStopController(1);
		    			ZombieCanvas.getInstance().setFromGamePlay(false);
	    				ZombieCanvas.setGameState(Constant.STATE_LOAD_MENU);
	    			}
	    			break;
	    		case 14:
	    			if(!Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN){
	    				unloadMenuBgAtReqd();
	    				ZombieCanvas.setGameState(Constant.STATE_CHALLANGE_UI);
	    			}else if(Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN){
	    				SoundController.soundStopController(1);
		    			ZombieCanvas.getInstance().setFromGamePlay(false);
	    				ZombieCanvas.setGameState(Constant.STATE_LOAD_MENU);
	    			}
	    			break;
	    		case 15:
	    			if(!Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN){
	    				unloadMenuBgAtReqd();
	    				ZombieCanvas.setGameState(Constant.STATE_CHALLANGE_UI);
	    			}else if(Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN){
	    				SoundController.soundStopController(1);
		    			ZombieCanvas.getInstance().setFromGamePlay(false);
	    				ZombieCanvas.setGameState(Constant.STATE_LOAD_MENU);
	    			}
	    			break;
	    		case 19:
	    		case 20:
	    		case 21:
	    			unloadMenuBgAtReqd();
	    			ZombieCanvas.setGameState(Constant.STATE_CHALLANGE_UI);
	    			break;
	    		}
        	}
        }

        /**
         * Opens hero selection after telling the canvas it is at the hero menu.
         */
        public void rslButtonFun(){
        	ZombieCanvas.getInstance().atHeroMenu();
			ZombieCanvas.setGameState(Constant.STATE_HERO_SELECTION);
        }
        
        public void unloadMenuBgAtReqd(){
			ZombieCanvas.getInstance().unloadMenuBgAtReqd();
		}
		
        public void unloadInventryReletedImges(){
		    ZombieCanvas.getInstance().unloadInventryReletedImges();
		}
        
        private void scrollBkup(){
        	containr.takeScrollBackup();
        }
        
        private void scoreRestore(){
        	containr.restoreScrollBackup();
        }
        
        public int heroUpgrade(int id)
	    {
	    	return upgradeManager.heroHelthHpCurrentUpgradeCount(id);
	    }

	    @Override
	    public void event(Event e) 
	    {
	    	// The coin count read here is discarded.
	    	Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
	    	// While the claim button shows, container events are ignored entirely.
	    	if(!cBox.isIsClaimButtonShow()){
				switch(e.getEventId())
				{
					// Only event id 4 is handled. The scroll is saved around prepareDisplay so
					// that preparing the display does not reset the list position.
					case 4: 
						scrollBkup();
						Util.prepareDisplay(containr);
						scoreRestore();
					switch (e.getSource().getId())
					{
				
					case 325:
					case 999:
					case 1012:
					case 1025:
					case 1038:
					case 1051:
					case 1064:
					    // Upgrade buttons and info icons behave the same way. For an unlocked hero
					    // the selection sound plays, and the popup opens only if upgrades remain;
					    // a locked hero does nothing.
					    int index = findIdByArray(e.getSource().getId(), heroUpgradeButtonId);
						if(checkHeroOpend(index))
						{	
						    if(upgradeManager.heroHelthHpCurrentUpgradeCount(index) < upgradeManager.getTotalUpgradesForHero())
							{
						        upgradePopup.popupModify(index, HERO_UPGRADE, upgradeManager.heroHelthHpCoinsForcurrentUpgrade(index), upgradeManager.heroHelthHpStepUpValuesForcurrentUpgrade(index), upgradeManager.heroHelthHpCurrentUpgradeCount(index) + 1, upgradeManager.getTotalUpgradesForHero(), CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[index], CharactersPowersValuesManager.HERO_DESCRIBTION_TEXT_ID_ARR[index], true); 
							}
							SoundController.playButttonSelectionSound();
						}
						break;

					case 930:
					case 1002:
					case 1015:
					case 1028:
					case 1041:
					case 1054:
					case 1067:
                        {
                            index = findIdByArray(e.getSource().getId(), heroUpgradeInfoId);
                            if(checkHeroOpend(index))
                            {   
                                if(upgradeManager.heroHelthHpCurrentUpgradeCount(index) < upgradeManager.getTotalUpgradesForHero())
                                {
                                    upgradePopup.popupModify(index, HERO_UPGRADE, upgradeManager.heroHelthHpCoinsForcurrentUpgrade(index), upgradeManager.heroHelthHpStepUpValuesForcurrentUpgrade(index), upgradeManager.heroHelthHpCurrentUpgradeCount(index) + 1, upgradeManager.getTotalUpgradesForHero(), CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[index], CharactersPowersValuesManager.HERO_DESCRIBTION_TEXT_ID_ARR[index], true); 
                                }
                                SoundController.playButttonSelectionSound();
                            }
                            break;
                        }
					// Back button: plays the selection sound and runs lskButtonFun.
					case 35:
						SoundController.playButttonSelectionSound();
						lskButtonFun();
						break;
					// Control 880 leads to hero selection.
					case 880:
						SoundController.playButttonSelectionSound();
						rslButtonFun();
						break;
				}
			break;
				}
	    	}

	    }

        //Help Screen Interface
        public void setHelpListen(HelpListener helpListen)
        {
            // Stored here and passed to the popup on the next setNewValues call.
            this.helpListen = helpListen;
        }

        public HelpListener getHelpListen() {
            return helpListen;
        }

	    public static UpgradesMenu getInstance()
	    {
	    	return instance;
	    }

		/**
		 * Replaces the object that the static setUpgradeState works on.
		 */
		public static void setInstance(UpgradesMenu instance) {
			UpgradesMenu.instance = instance;
		}
		
		/**
		 * Releases the layout if it loaded, and always cleans both popups, which the constructor
		 * created.
		 */
		public void cleanupContainer() {
			if(containr != null){
				containr.cleanup();
			}
			upgradePopup.cleanUpContainer();
			freeUi.cleanUp();
		}

}
