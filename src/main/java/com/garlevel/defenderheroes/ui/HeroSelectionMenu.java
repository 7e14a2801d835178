/*
 * Runs the hero selection screen shown before a level, where heroes from a grid are placed into a
 * row of team slots. The constructor records a static instance. load() builds the layout once, and
 * setNewValues() rebuilds grid and slot state in a fixed order each time the screen is entered.
 * After that, update, paint and pointer calls are routed every frame by the static popupState: the
 * main screen, a paid change or unlock popup, a hero description popup, or a free popup. The
 * shared array Constant.HERO_TYPES_AT_HERO_SELECTION holds one hero type or -1 per slot. It is
 * mirrored into the slot controls and persisted through the current level's ScoreStore. A hero
 * introduced on this level is first animated into its slot and then described in a popup.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ScoreStore;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.HerosGiven;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.huds.CoinsBox;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.SoundController;

public class HeroSelectionMenu implements EventManager {

    /**
     * Values of popupState; each one picks which sub-UI receives update, paint, pointer and back
     * handling.
     */
    public static final int MAIN_POPUP = 0;
    public static final int USE_MONEY_POPUP = 1;
    public static final int HERO_DESCRIBE_POPUP = 2;
    public static final int FREE_POPUP_STATE = 3;

    private CoinsBox cBox = new CoinsBox();
    
    /**
     * Static so the static setSmallPopupState can switch it; the display preparation that follows
     * goes to the most recently constructed instance.
     */
    private static int popupState = MAIN_POPUP;
    
    private ScrollableContainer containr;
    /**
     * Id of the layout control whose bounds paintCornerBox uses for the framed background.
     */
    private int bgCornerContainerId=13;
    private ScrollableContainer cornerBoxContainer;
    /**
     * While set, onBackPress ignores calls; event() clears it at the start of every event.
     */
    private boolean isPressed=false;
    private NinePatchPNGBox cornerBox;
    
    
    /**
     * Parallel per-slot arrays: entry i of the first array is the slot control for slot i, and
     * entry i of the second is the clickable container whose id event() maps back to i.
     */
    private int[] customHeroSelectedId={16, 19, 22, 28, 31};
    private int[] customHeroContainerSelectedId={15, 18, 21, 27, 30};
    /**
     * Parallel per-hero-type arrays: index t is both the hero type and the position in the grid,
     * and the container ids are the source ids handled in event().
     */
    private int[] customHeroId={87, 88, 89, 90, 91, 92, 93};
    private int[] customHeroContainerId={36, 41, 46, 51, 56, 62, 67};
    private int[] heroTextId={38, 45, 50, 55, 60, 66, 71};
    /**
     * Placeholder grid entry that checkHeroOpenerAndSetGray always draws gray and unselectable.
     */
    private int commingHeroContainerId=94;
    private int commingHeroCustomId=96;
    
    private int titleContainer=12;
    private int tempPressedX;
    private int tempPressedY;
    
    
    private HeroChangePopup heroChangePopup=new HeroChangePopup();;
    private HeroDescribPopup heroDescribPopup= new HeroDescribPopup();
    private FreeUi freeUi= new FreeUi();
    
    /**
     * Next button; checkNextButtonVisible shows it only when at least one slot holds a hero.
     */
    private ImageControl nextButtonId;
    /**
     * Half the button width, used to place the tutorial arrow at the button's horizontal centre
     * and above it.
     */
    private int nextButtonWidth;
    /**
     * Intro-flow flags, reset by checkHeroIntroCondi. isHeroDescribEffectFinished becomes true
     * once the intro hero's slot effect ends, and isHeroDescribShown once the description popup
     * has been opened.
     */
    private boolean isHeroDescribShown;
    private boolean isHeroDescribEffectFinished;
    /**
     * Hero type introduced on this level, or -1 when there is none; most of the intro checks test
     * this against -1.
     */
    private int heroTypeForDescrib;
    private HelpListener helpListen;
    private Effect arrowEffect;
    private boolean isLocalizeSmallPopup;
    private static HeroSelectionMenu instance;
    
    /**
     * Records the static instance used by setSmallPopupState and fixes the hero scale at 100
     * percent. That scale is read by the frame-size scans and by every initForGt call.
     */
    public HeroSelectionMenu() {
    	instance 					= this;
		CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_HERO_SCREEN=100;
	}
    
    /**
     * Must run before setNewValues, painting or input, because it creates containr, cornerBox,
     * nextButtonId and arrowEffect. Fonts and images are registered into numbered resource slots
     * before the layout is parsed, so the layout can refer to them by index. Slots 7 to 13 are the
     * seven hero-type icons, in type order.
     */
    public void load() throws Exception{
        
        ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setImageResource(0, Constant.GEMS_BAR_GOLD_IMG.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.COINS_CONVERT_ICON_IMG.getImage());
        
        ResourceManager.getInstance().setImageResource(2, Constant.BUTTON2_IMG.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.NEXT_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(4, Constant.BACK_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(5, Constant.NO_ICON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(6, Constant.YES_ICON_IMG.getImage());
        
        
        ResourceManager.getInstance().setImageResource(7, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[0].getImage());
		ResourceManager.getInstance().setImageResource(8, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[1].getImage());
		ResourceManager.getInstance().setImageResource(9, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[2].getImage());
		ResourceManager.getInstance().setImageResource(10, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[3].getImage());
		ResourceManager.getInstance().setImageResource(11, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[4].getImage());
		ResourceManager.getInstance().setImageResource(12, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[5].getImage());
		ResourceManager.getInstance().setImageResource(13, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[6].getImage());

        // The layout is authored at 240x320 and scaled to the real screen size.
        containr = Util.loadContainer(GTantra.getFileByteData("/heroSelection.menuex",DefenderHeroesMidlet.getInstance()), 240, 320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);
        
		// Cleared only after loadContainer, because the layout resolved its slot indexes while it
		// was being built.
		ResourceManager.getInstance().clear();
        
		heroDescribPopup.loadPopupContainers();
        freeUi.loadPopupContainers(0);
        
        cornerBoxContainer=(ScrollableContainer)Util.findControl(containr, bgCornerContainerId);
        // The colour argument has the same value that paintCornerBox fills the interior with.
        cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(), Constant.LARGE_CORNER_2_IMG.getImage(), Constant.LARGE_CORNER_8_IMG.getImage(), -10223616, Constant.LARGE_CORNER_9_IMG.getImage(), Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(), Constant.LARGE_CORNER_3_IMG.getImage(), Constant.LARGE_CORNER_5_IMG.getImage(), Constant.LARGE_CORNER_7_IMG.getImage());
        
        nextButtonId=(ImageControl)Util.findControl(containr, 6);
        nextButtonWidth=nextButtonId.getWidth()>>1;
        
        // If the effect cannot be created, the stack trace is printed and loading continues.
        try {
            arrowEffect=Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HAND_EFFECT_OTHER_ID);
            arrowEffect.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        ((ScrollableContainer)Util.findControl(containr, 2)).setVisible(false);
        cBox.initCoinBox(0, 0, 0);
        
        localizePopup();
		
	}

	public void videoAdsCall(){
		cBox.videoAdsCall();
	}

	public void setNewValues(){
        // initClaimY runs first. checkHeroIntroCondi must then run before the slot passes below,
        // because checkHeroCustomTaken and fillSelectedHeroItem read heroTypeForDescrib and the
        // intro flags it resets.
        cBox.initClaimY(); // Do not change the sequence of lines.
        checkHeroIntroCondi();  // Do not change the sequence of lines.
        // Assigned directly rather than through setSmallPopupState, so no callPrepareDisplay runs
        // here.
        popupState=MAIN_POPUP;
        setHeroCustom();
        Util.reallignContainer(containr);
        // Resets every slot to empty with a common frame size before fillSelectedHeroItem refills
        // them from the shared array.
        setSelectedCustom();
        Util.reallignContainer(containr);
        checkAllHeroCustomTaken();
        // Rebuilds the slot animations and must come after the reset above. bySlotIdAndSlotOpen
        // then counts filled slots to decide whether the last slot is locked behind gems.
        fillSelectedHeroItem(); // Do not change the sequence of lines.
        checkHeroOpenerAndSetGray(); 
        bySlotIdAndSlotOpen();
        Util.reallignContainer(containr);
        
    }
	
	
	/**
	 * True when no hero is being introduced or its slot effect has finished; this gates input and
	 * the tutorial arrow.
	 */
	private boolean checkPressEventCondiActivated(){
		
		return (!isHeroIntroCondi() || isHeroDescribEffectFinished);
	}
	
	
	/**
	 * True when an intro is pending and its slot effect is done, meaning the description popup may
	 * open.
	 */
	private boolean checkHeroDescCondiActivated(){
		
		return (isHeroIntroCondi() && isHeroDescribEffectFinished);
	}

	/**
	 * True while the intro hero's slot effect still has to be placed or finished.
	 */
	private boolean checkHeroDescUpdateCondi(){
		
		return (isHeroIntroCondi() && !isHeroDescribEffectFinished);
	}
	
	
	/**
	 * Opens the description popup at most once per setNewValues, because isHeroDescribShown stays
	 * true until checkHeroIntroCondi resets it. The hero's localized name and description are
	 * passed to the popup.
	 */
	private void updateForHeroDescribShow() {
		
		if (checkHeroDescCondiActivated() && !isHeroDescribShown) {
			isLocalizeSmallPopup = true;
			heroDescribPopup.initHeroChange(heroTypeForDescrib, Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[heroTypeForDescrib]), Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.HERO_DESCRIBTION_TEXT_ID_ARR[heroTypeForDescrib]));
			
			setSmallPopupState(HERO_DESCRIBE_POPUP);
			isHeroDescribShown=true;
		}
	}
       

    
	/**
	 * Drives the intro each frame. If the intro hero is still untaken, is recommended, and already
	 * sits in the shared array at some slot, that slot's empty and non-removed control gets the
	 * hero's animation, with true as the last initForGt argument. Once any slot control shows the
	 * hero and reports its effect over, the finished flag is set. Example: heroTypeForDescrib 3
	 * and the array {0,3,-1,-1,-1} give slot 1, which fillSelectedHeroItem had left empty.
	 */
	private void updateHeroDescribEffectSetAndCheckFinished() {
		
		if (checkHeroDescUpdateCondi()) {
			int describeHeroSlotId = getDescribeHeroSlotId(heroTypeForDescrib);
			HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[heroTypeForDescrib]);
			
			if (!heroControl.isIsTaken() && describeHeroSlotId != -1 && heroControl.isIsRecomended() && Constant.HERO_TYPES_AT_HERO_SELECTION[describeHeroSlotId] != -1) {
				HeroSelectedCustomControl selectedCustomControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[describeHeroSlotId]);
				if(selectedCustomControl.getHeroType()==-1 && !selectedCustomControl.isRemoved()){
					heroControl.setIsTaken(true);
					selectedCustomControl.initForGt(CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[Constant.HERO_TYPES_AT_HERO_SELECTION[describeHeroSlotId]], CharactersPowersValuesManager.HERO_ANIM_ID_FOR_UPGRADE_ARR[Constant.HERO_TYPES_AT_HERO_SELECTION[describeHeroSlotId]], CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_HERO_SCREEN, 0, true);
					selectedCustomControl.setSlotOpened(true);
					selectedCustomControl.setSlotUseded(true);
					selectedCustomControl.setRemoved(false);
					selectedCustomControl.setHeroType(heroTypeForDescrib);
				}
				
			}
			if (getHeroDescribIdOnSlot() != -1 && ((HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[getHeroDescribIdOnSlot()])).isEffectOver()) {
				isHeroDescribEffectFinished = true;
			}

		}

    }
	
	
	/**
	 * Returns the slot index whose control shows the intro hero, or -1. It is only called while
	 * heroTypeForDescrib is not -1, so empty slots cannot match.
	 */
	private int getHeroDescribIdOnSlot() {
		for (int i = 0; i < customHeroSelectedId.length; i++) {
			if (((HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i])).getHeroType() == heroTypeForDescrib) {
				return i;
			}
		}
		return -1;
	}
	
	
	/**
	 * Picks the first hero type whose unlock level equals the upcoming level number
	 * (CURRENT_LEVEL_COUNT+1), provided that level is also the furthest one reached
	 * (TOTAL_PLAYED_LEVEL+1) and the intro is not yet marked done. Example: unlock level 5 at
	 * index 2, with CURRENT_LEVEL_COUNT 4 and TOTAL_PLAYED_LEVEL 4, gives hero 2. Replaying with
	 * TOTAL_PLAYED_LEVEL 7 gives none. The result is kept in heroTypeForDescrib.
	 */
	private boolean checkHeroIntroCondi(){
		isHeroDescribShown = false;
		isHeroDescribEffectFinished = false;
		int heroTypeForDescribShow = -1;
		for(int i=0;i<LevelConstant.HERO_OPEN_AT_LEVEL_ARR.length;i++){
			if (heroTypeForDescribShow == -1 && LevelConstant.HERO_OPEN_AT_LEVEL_ARR[i] == Constant.CURRENT_LEVEL_COUNT + 1 && (LevelConstant.TOTAL_PLAYED_LEVEL + 1) == LevelConstant.HERO_OPEN_AT_LEVEL_ARR[i]
			        && (CharactersPowersValuesManager.HERO_UNLOCKED_ITEM_CHECK_ARR[i] == 0)) {
				heroTypeForDescribShow=i;
			}
		}

		if (heroTypeForDescribShow != -1) {
			heroTypeForDescrib = heroTypeForDescribShow;
			return true;
		} else {
			heroTypeForDescrib = -1;
			return false;
		}
	}

	private int getIsPresentInSlotAndIndex(int heroId) {

		for (int i = 0; i < customHeroSelectedId.length; i++) {

			HeroSelectedCustomControl selected = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i]);

			if (selected.getHeroType() == heroId) {

				return selected.getHeroType();

			}

		}

		return -1;

	}
	
	private boolean isHeroIntroCondi(){
		return (heroTypeForDescrib!=-1);
	}
	
	/**
	 * Marks the intro hero as done only while the description popup is the active state, so
	 * checkHeroIntroCondi will not pick it again.
	 */
	public void setHeroDiscribDoneAfterWin(){
		if(popupState==HERO_DESCRIBE_POPUP){
			CharactersPowersValuesManager.HERO_UNLOCKED_ITEM_CHECK_ARR[heroTypeForDescrib]=1;
		}
	}
	
	
	/**
	 * Every slot gets the largest frame height and width over all heroes, so the slots line up
	 * whatever hero they hold.
	 */
	private void setSelectedCustom() {
		int maxHeight = findMaxHeight();
		int maxWidth = findMaxWidth();
		for (int i = 0; i < customHeroSelectedId.length; i++) {
			HeroSelectedCustomControl selected = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i]);
			selected.init();
			selected.setCurrFramOrImgHeight(maxHeight, maxWidth);
			selected.setHeroType(-1);
			selected.setAllclear();
			
		}
	}
	
	/**
	 * Grid position i gets icon i and hero type i.
	 */
	private void setHeroCustom() {
		for (int i = 0; i < customHeroId.length; i++) {
			HeroSelectionHeroControl heroImageControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[i]);
			heroImageControl.initForImage(CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[i], i);
			
		}
		
	}

	private void checkAllHeroCustomTaken() {
		// The recommended list is for the upcoming level, so the level number is
		// CURRENT_LEVEL_COUNT+1.
		int[] tHeroesGiven = HerosGiven.herosGivenPerLevel(Constant.CURRENT_LEVEL_COUNT+1);
		for (int i = 0; i < customHeroId.length; i++) {
		    checkHeroCustomTaken(i);
		    checkHeroRecomended(i, tHeroesGiven);
			
		}
	}

	/**
	 * A grid hero counts as taken when its type is in the shared array. The exception is the intro
	 * hero before its effect finishes: it stays untaken so
	 * updateHeroDescribEffectSetAndCheckFinished can still place it. && binds tighter than ||, so
	 * the test reads (intro hero and finished) or not the intro hero.
	 */
	private void checkHeroCustomTaken(int i) {
		HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[i]);
		if (isPresent(Constant.HERO_TYPES_AT_HERO_SELECTION,
				heroControl.getHeroType())) {
			if (heroTypeForDescrib == heroControl.getHeroType() && checkHeroDescCondiActivated() || heroTypeForDescrib != heroControl.getHeroType()) {
				heroControl.setIsTaken(true);
			} else {
				heroControl.setIsTaken(false);
			}
		} else {
			heroControl.setIsTaken(false);
		}
	}  
	
	
	/**
	 * On a click the hero is marked taken without the intro checks.
	 */
	private void checkHeroCustomTakenAtClick(int i){
		HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[i]);
		heroControl.setIsTaken(true);
	}
	
	/**
	 * Equivalent to checkPressEventCondiActivated. While an intro is unfinished, the coin box only
	 * receives input for its claim part.
	 */
	private boolean pointerCoinBoxCondi(){
		if(isHeroIntroCondi()){
			if(isHeroDescribEffectFinished){
				return true;
			}else{
				return false;
			}
		}
		
		return true;
	}
	
	private void checkHeroRecomended(int i,int[] tHeroesGiven) {
		HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[i]);

		if (isPresent(tHeroesGiven, heroControl.getHeroType())) {
			heroControl.setIsRecomended(true);
		} else {
			heroControl.setIsRecomended(false);
		}

	}
	
	
	/**
	 * Heroes marked 1 in HERO_LOCK_OR_UNLOCK_IN_INVENTRY are drawn in colour and made selectable.
	 * All others are drawn gray and made unselectable, so the layout sends no clicks from their
	 * containers.
	 */
	private void checkHeroOpenerAndSetGray() {
		for (int i = 0; i < customHeroContainerId.length; i++) {

			ScrollableContainer heroCustomContainer = (ScrollableContainer) Util.findControl(containr, customHeroContainerId[i]);
			HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[i]);
			if (Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[i] == 1) {
				heroCustomContainer.setGrayScale(false);
				heroCustomContainer.setBgColor(-12384220);
				heroControl.setGrayScale(false);
				heroCustomContainer.setSelectable(true);
			} else {
				heroCustomContainer.setGrayScale(true);
				heroCustomContainer.setBgColor(-10066330);
				heroControl.setGrayScale(true);
				heroCustomContainer.setSelectable(false);

			}

		}
		
		HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, commingHeroCustomId);
		heroControl.initForImageComming();
		heroControl.setGrayScale(true);
		ScrollableContainer heroCustomContainer = (ScrollableContainer) Util.findControl(containr, commingHeroContainerId);
		heroCustomContainer.setBgColor(-10066330);
		heroCustomContainer.setSelectable(false);
	}

	/**
	 * Linear scan; an empty array gives false.
	 */
	private boolean isPresent(int[] givenHeros, int heroType) {
		for (int i = 0; i < givenHeros.length; i++) {
			if (givenHeros[i] == heroType) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the upper bound is checked; callers pass indexes from getNextEmptySlot, which are never
	 * -1 on this path.
	 */
	private void setInHeroTypeArrayAtClick(int index , int value){
		if(index<Constant.HERO_TYPES_AT_HERO_SELECTION.length){
			Constant.HERO_TYPES_AT_HERO_SELECTION[index]=value;
		}
	}
	
	
	/**
	 * Returns the position of id in the array, or -1; event() uses it to turn a clicked control id
	 * into a slot index or hero type.
	 */
	public int findIdByArray(int id , int[] container){
		for (int i = 0; i < container.length; i++) {
			if (container[i] == id) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the leftmost slot that is open and empty, or -1 when every open slot is full. Locked
	 * slots are skipped.
	 */
	private int getNextEmptySlot() {

		for (int i = 0; i < customHeroSelectedId.length; i++) {

			HeroSelectedCustomControl selected = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i]);

			if (selected.getHeroType() == -1 && selected.isSlotOpened()) {

				return i;

			}

		}

		return -1;

	}
	
	
	/**
	 * Returns the slot index holding heroType in the shared array, or -1.
	 */
	private int getDescribeHeroSlotId(int heroType) {
		for (int i = 0; i < Constant.HERO_TYPES_AT_HERO_SELECTION.length; i++) {
			if (heroType == Constant.HERO_TYPES_AT_HERO_SELECTION[i]) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Relies on event() having already written heroType into the shared array at index. The slot
	 * is only filled when that entry is set and the control is empty, and the animation comes from
	 * the array entry.
	 */
	private void setHeroToEmptySlot(int index,int heroType){
		HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[index]);

		if (Constant.HERO_TYPES_AT_HERO_SELECTION[index] != -1 && selectedControl.getHeroType() == -1) {
			selectedControl.initForGt(CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[Constant.HERO_TYPES_AT_HERO_SELECTION[index]], CharactersPowersValuesManager.HERO_ANIM_ID_FOR_UPGRADE_ARR[Constant.HERO_TYPES_AT_HERO_SELECTION[index]], CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_HERO_SCREEN, 0, true);
			selectedControl.setSlotOpened(true);
			selectedControl.setSlotUseded(true);
			selectedControl.setRemoved(false);
			selectedControl.setHeroType(heroType);
			Constant.HERO_TYPES_AT_HERO_SELECTION[index] = heroType;
		}
	}
	
	
	/**
	 * Clears the slot and its array entry. The opened flag is set only when the level's store
	 * reports the slot open; otherwise it is left as it was. setRemoved(true) stops the intro pass
	 * from refilling this slot.
	 */
	private void removeSelectedHeroFromSlot(int index){
		HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[index]);
		if (isSlotOpened(index)) {

			selectedControl.setSlotOpened(true);

		}
		selectedControl.setSlotUseded(false);
		selectedControl.setRemoved(true);
		selectedControl.setHeroType(-1);
		selectedControl.setAllclear();
		Constant.HERO_TYPES_AT_HERO_SELECTION[index] = -1;
	}
	
	/**
	 * Turns a gem-locked slot into an open, empty slot and clears its array entry.
	 */
	private void openUnlockSlot(int index) {

		HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[index]);

		selectedControl.setIsOfLockAndUseGems(false);

		selectedControl.setSlotOpened(true);

		selectedControl.setSlotUseded(false);

		selectedControl.setRemoved(true);

		selectedControl.setHeroType(-1);

		selectedControl.setAllclear();

		Constant.HERO_TYPES_AT_HERO_SELECTION[index] = -1;

	}
	
	/**
	 * Reads the ScoreStore of the current level, so that element must exist in
	 * STARS_OF_LEVEL_VECT; any stored hero value other than -1 counts as open.
	 */
	private boolean isSlotOpened(int index){

		ScoreStore store = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
		
		if(store.getHeroValue(index)!=-1){
			return true;
		}
		
		return false;
	}
	
	/**
	 * heroType is used directly as the grid index, matching setHeroCustom's layout.
	 */
	private void setUnSelectedToCustomHero(int heroType){

		HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[heroType]);
		heroControl.setIsTaken(false);
		
	}
	
	/**
	 * Maximum scaled frame height over all heroes. >= keeps the last tie, and 0 is returned when
	 * there are no heroes.
	 */
	private int findMaxHeight(){
		int maxHeight=0;
		for(int i=0;i<CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY.length;i++){
			int height=CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i].getFrameHeight(CharactersPowersValuesManager.HERO_FRAME_ID_FOR_UPGRADE_ARR[i], true, CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_HERO_SCREEN);
			if(height>=maxHeight){
				maxHeight=height;
			}
		}
		return maxHeight;
	}
	
	/**
	 * Same scan as findMaxHeight but over frame widths; the local variable keeps the name
	 * maxHeight.
	 */
	private int findMaxWidth(){
		int maxHeight=0;
		for(int i=0;i<CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY.length;i++){
			int height=CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i].getFrameWidth(CharactersPowersValuesManager.HERO_FRAME_ID_FOR_UPGRADE_ARR[i], true, CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_HERO_SCREEN);
			if(height>=maxHeight){
				maxHeight=height;
			}
		}
		return maxHeight;
	}
	
	
    private void coinBoxPaint(Canvas g, Paint p){
        cBox.paintCoin(g, p);
    }
    
    private void coinBoxClaimPaint(Canvas g, Paint p){
        cBox.coinBoxClaimPaint(g, p);
    }
    
    private void coinBoxOtherPaint(Canvas g, Paint p){
        cBox.coinBoxOtherPaint(g, p);
    }
	
	
	
	/**
	 * The background is painted first, so the layout draws over it.
	 */
	private void paintBase(Canvas g, Paint p){
		paintCornerBox(g, p);
		containr.paintUI(g, p);
		
	}
	
	
	/**
	 * In the main state with a claim pending, the rest of the coin box is drawn first, then a
	 * translucent full-screen layer, then the claim UI and hand effect above it. Otherwise the
	 * tutorial arrow points at the next button only when both CURRENT_LEVEL_COUNT and
	 * TOTAL_PLAYED_LEVEL are 0, a hero is selected, and no intro is pending. The arrow is rotated
	 * 180 degrees. The other states draw the base and coin box, then their popup on top; all but
	 * the description popup also get the dimming layer.
	 */
	public void paintPopup(Canvas g, Paint p) {
		switch (popupState) {
		case MAIN_POPUP:
			paintBase(g, p);
			if(cBox.isIsClaimButtonShow()){
			    coinBoxOtherPaint(g, p);
			    //Paint the black box after with the coins ui
				p.setColor(0xaa000000);
				GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, p);
                coinBoxClaimPaint(g, p);
                arrowEffect.paint(g, cBox.getClaimHelpX(), cBox.getClaimHelpY(), true, 0, 100, 0, 0, p, true);
				
			}else{
			    coinBoxPaint(g, p);
			}
			if(!cBox.isIsClaimButtonShow()){
			    if(isNotEmptyHeroArray() && checkPressEventCondiActivated()){
	                 if((Constant.CURRENT_LEVEL_COUNT ==0 && Constant.CURRENT_LEVEL_COUNT== LevelConstant.TOTAL_PLAYED_LEVEL)){
	                     arrowEffect.paint(g, Util.getActualX(nextButtonId)+nextButtonWidth, Util.getActualY(nextButtonId)-nextButtonWidth, true, 180, 100, 0, 0, p, true);
	                 }
	            }
			}
			break;
			
			
		case USE_MONEY_POPUP:
			paintBase(g, p);
			coinBoxPaint(g, p);
			p.setColor(0xaa000000);
			 GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, p);
			heroChangePopup.paintPopup(g, p);
			break;

			
		case HERO_DESCRIBE_POPUP: 
			paintBase(g, p);
			coinBoxPaint(g, p);
			heroDescribPopup.paintPopup(g, p);
			break; 
        case FREE_POPUP_STATE:
            paintBase(g, p);
            coinBoxPaint(g, p);
            p.setColor(0xaa000000);
             GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, g, p);
            freeUi.paintPopup(g, p);
            break;
			
		}

	}
	
	/**
	 * Slot index whose control shows heroType, or -1.
	 */
	private int findFromSelected(int heroType){
		for(int i=0;i<customHeroSelectedId.length;i++){
			if(((HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i])).getHeroType()==heroType){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Does nothing for -1. Otherwise it plays the removal sound, frees the grid hero and clears
	 * the slot found for it.
	 */
	private void removedAtSecondClick(int heroType){
		int removefromSelectedId=findFromSelected(heroType);
		if(heroType!=-1){
		    SoundController.playHeroSelectRemovedSound();
			setUnSelectedToCustomHero(heroType);
			removeSelectedHeroFromSlot(removefromSelectedId);
		}
	}
	
	/**
	 * True when no hero is being introduced or the intro hero is not yet taken; event() accepts
	 * input when this or checkPressEventCondiActivated holds.
	 */
	private boolean checkCondiForOther(){
	    if(heroTypeForDescrib!=-1){
	        if(!((HeroSelectionHeroControl) Util.findControl(containr, customHeroId[heroTypeForDescrib])).isIsTaken()){
	            return true;
            }else{
                return false;
            }
	    }
	    
	    return true;
	}

	@Override
	public void event(Event ev) {
	    // Cleared on every event; the next-button case sets and clears it again around its own
	    // work.
	    isPressed=false;
		// All input is ignored while the coin box shows its claim button.
		if(!cBox.isIsClaimButtonShow()&&(checkPressEventCondiActivated() || checkCondiForOther() )){
	    
    	    switch (ev.getEventId()) {
    	    case 4:
    	        Util.prepareDisplay(containr);
    	        switch (ev.getSource().getId()) {
                // A grid container was tapped. The hero goes into the leftmost open empty slot
                // unless it is already taken or no slot is free, and the new array is stored in
                // the current level's ScoreStore.
                case 36:
                case 41:
                case 46:
                case 51:
                case 56:
                case 62:
                case 67:
                    int index=findIdByArray(ev.getSource().getId(), customHeroContainerId);
                    HeroSelectionHeroControl heroControl = (HeroSelectionHeroControl) Util.findControl(containr, customHeroId[index]);
                    int emptySlot = getNextEmptySlot();
                    if (!heroControl.isIsTaken() && emptySlot != -1) {
                        setInHeroTypeArrayAtClick(emptySlot, index);
                        checkHeroCustomTakenAtClick(index);
                        setHeroToEmptySlot(emptySlot, index);
                        //Store hero status
                        ScoreStore store = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
                        store.arrayFillForScoreStoreClass(Constant.HERO_TYPES_AT_HERO_SELECTION);
                    }

                    break;

                // A slot was tapped. A filled slot opens the paid change popup priced by
                // HERO_CHANGE_COINS for that slot. An empty gem-locked slot opens it priced
                // GEMS_FOR_LAST_SLOT. An empty unlocked slot does nothing.
                case 15:
                case 18:
                case 21:
                case 27:
                case 30:
                    int heroCustomSelectedId=findIdByArray(ev.getSource().getId(), customHeroContainerSelectedId);
                    HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[heroCustomSelectedId]);
                    int heroType=selectedControl.getHeroType();
                    
                    if (heroType != -1) {
                        Analytics.getInstance();
                        Analytics.logEventWithData("Opened remove hero popup", new String[] { "user id", "launch count", "Level",  "Hero" },
                                new String[] { FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + (Constant.CURRENT_LEVEL_COUNT+1), Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[heroType])});
                       setHeroChange(LevelConstant.HERO_CHANGE_COINS[heroCustomSelectedId], heroType, heroCustomSelectedId, true);
                    } else if (heroType == -1 && selectedControl.getIsOfLockAndUseGems()) {
                        setHeroChange(LevelConstant.GEMS_FOR_LAST_SLOT, heroType, heroCustomSelectedId, true);
                    }
                    break;
                     
                // Next button: when the game state is not 5 and a hero is selected, everything is
                // saved, two analytics events are logged and the game moves to the loading state.
                case 6:
                	isPressed = true;
                    if (ZombieCanvas.getGameState() != 5 && isNotEmptyHeroArray()) {
                        DefenderHeroesMidlet.getInstance().saveAll();
                        SoundController.playButttonSelectionSound();
                        
                        ScoreStore scoreStore = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
                        FlurryAnalyticsData.getInstance().calcConnectionString();
                        Analytics.getInstance();
                        Analytics.logEventWithData("Level Started", new String[] { "user id", "launch count", "Level", 
                                "gems", "Session Levels", "Connection string",   "repeat" },
                                new String[] { FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + (Constant.CURRENT_LEVEL_COUNT+1), 
                                        "" + Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED), "" + CharactersPowersValuesManager.SESSION_LEVELS_COMPLETED, 
                                        FlurryAnalyticsData.getInstance().getConnectionStrin(), ""+scoreStore.getRepeatCount()});

                        Analytics.getInstance();
                        Analytics.logEventWithData("Level Started Part 2", new String[] { "user id", "Level", "Connection string", "Hero1", "Hero2",
                                "Hero3", "Hero4", "Hero5", "Hero6", "Hero7" },
                                new String[] { FlurryAnalyticsData.getInstance().getUserID(), "" + (Constant.CURRENT_LEVEL_COUNT+1), FlurryAnalyticsData.getInstance().getConnectionStrin(),
                                        "" + ZombieCanvas.getInstance().heroUpgrade(0), 
                                        "" + ZombieCanvas.getInstance().heroUpgrade(1), 
                                        "" + ZombieCanvas.getInstance().heroUpgrade(2), 
                                        "" + ZombieCanvas.getInstance().heroUpgrade(3), 
                                        "" + ZombieCanvas.getInstance().heroUpgrade(4), 
                                        "" + ZombieCanvas.getInstance().heroUpgrade(5), 
                                        "" + ZombieCanvas.getInstance().heroUpgrade(6)} );
                        ZombieCanvas.setGameState(Constant.STATE_LOAD_GAME);
                    }
                    isPressed = false;  
                    break;
                // Back button: the sound is skipped while isPressed is set or the game state is
                // 13, and onBackPress applies its own guard.
                case 5:
                    if(!isPressed && ZombieCanvas.getGameState()!=13){
                        SoundController.playButttonSelectionSound();
                    }
                    onBackPress();
                    break;
                default:
                    break;
                }


    	        break;
            default:
                break;
    	    }
    	}
	}
	
	/**
	 * The popup layout is loaded before the state switch, because setSmallPopupState immediately
	 * prepares the popup's display; load errors are swallowed. The text choice compares the price
	 * with the collected gems: affordable on a gem-locked slot gives 2, affordable otherwise gives
	 * 0, and unaffordable gives 1. Example: price 50 with 30 gems gives 1.
	 */
	private void setHeroChange( int coins, int heroType, int selectedId, boolean isFirstClick) {
		try {
		    heroChangePopup.loadPopupContainers();
		} catch (Exception e) {

		}
		HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[selectedId]);

		setSmallPopupState(USE_MONEY_POPUP);
		int localizationId = -1;
		if (coins <= Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED)) {
			if (selectedControl.getIsOfLockAndUseGems()) {
				localizationId = 2;
			} else {
				localizationId = 0;
			}
		} else {
			localizationId = 1;
		}
        isLocalizeSmallPopup=true;
        heroChangePopup.initHeroChange(localizationId, heroType, selectedId, isFirstClick, coins);
	}

	/**
	 * Records the slot as opened by gems, opens it empty, and persists the array with the same -5
	 * marker that changeHeroCalled writes. The store's slot value becomes 2 rather than 1, so
	 * isAllFourAreRecomendedAndLastIsLock no longer forces the lock. The price is then subtracted
	 * and everything saved.
	 */
	public void unlockLockedStol(int coins, int heroType, int selectedId, boolean isFirstClick) {

		CharactersPowersValuesManager.HERO_SLOT_BY_GEMS_OPENED[selectedId] = 1;

		SoundController.playButttonSelectionSound();
		openUnlockSlot(selectedId);

		ScoreStore store = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
		store.arrayFillForScoreStoreClass(Constant.HERO_TYPES_AT_HERO_SELECTION);
		store.setValueToIndex(selectedId, -5);
		store.setValueToIndexOfSlot(selectedId, 2);

		LevelConstant.GEMS_COLLECTED =  Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED, coins);
		DefenderHeroesMidlet.getInstance().saveAll();

	}

	/**
	 * On the first click a present hero is removed, its grid entry freed and the store updated;
	 * otherwise the second-click removal runs. The price is subtracted and saved in both branches.
	 */
	public void changeHeroCalled(int coins, int heroType, int selectedId, boolean isFirstClick) {
		if(isFirstClick){
			if(heroType!=-1){
				SoundController.playHeroSelectRemovedSound();
				setUnSelectedToCustomHero(heroType);
				removeSelectedHeroFromSlot(selectedId);
				ScoreStore store = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
				store.arrayFillForScoreStoreClass(Constant.HERO_TYPES_AT_HERO_SELECTION);
				store.setValueToIndex(selectedId, -5);
			}
		}else{
			removedAtSecondClick(heroType);
		}
	    
        LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED, coins);
        DefenderHeroesMidlet.getInstance().saveAll();
	}
	
	
	/**
	 * In the main state the intro logic runs only when no claim is pending. Every slot control is
	 * stepped each frame, and the full coin box updates unless the description popup is due but
	 * not yet shown. updateForHeroDescribShow can switch popupState partway through, and the rest
	 * of this branch still runs for that frame. Popup states update their popup plus only the
	 * claim part of the coin box.
	 */
	public void update(){
		
		switch (popupState) {
			case MAIN_POPUP:
			    if(! cBox.isIsClaimButtonShow()){
			    	updateHeroDescribEffectSetAndCheckFinished();
			        updateForHeroDescribShow();
			    }
				for (int i = 0; i < customHeroSelectedId.length; i++) {
					HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i]);
					selectedControl.updateIt();
				}
				if((!checkHeroDescCondiActivated() || isHeroDescribShown) ){
					
		            cBox.update();
				}
				break;
				
			case USE_MONEY_POPUP: 
				heroChangePopup.update();
				cBox.updateClaimOnly();
				break;
				
			case HERO_DESCRIBE_POPUP: 
				heroDescribPopup.update();
				cBox.updateClaimOnly();
				break;
            case FREE_POPUP_STATE:
                freeUi.update();
                cBox.updateClaimOnly();
                break;

			default:
				break;
		}
		// Runs in every state, so the next button follows the shared array even while a popup is
		// open.
		checkNextButtonVisible();
		
	}
	/**
	 * Hides and disables the next button when every slot entry is -1.
	 */
	private void checkNextButtonVisible(){
	    if(isNotEmptyHeroArray()){
	        nextButtonId.setVisible(true);
	        nextButtonId.setSelectable(true);
	    }else{
            nextButtonId.setVisible(false);
            nextButtonId.setSelectable(false);
        }
	}
	/**
	 * Ignored while a claim is pending, while isPressed is set, or in game state 13. In the main
	 * state the destination is chosen in order. With no level played yet it is the main menu. If
	 * ZombieCanvas reports the hero selection screen, it is the challenge UI. Otherwise it is the
	 * upgrade menu, reset to its state 0. Popup states delegate back to their popup.
	 */
	public void onBackPress() {
	    if(!cBox.isIsClaimButtonShow()&&!isPressed && ZombieCanvas.getGameState()!=13){
	        isPressed=true;
			switch (popupState) {
	        case MAIN_POPUP:
	            try {
                    if((LevelConstant.TOTAL_PLAYED_LEVEL+1)==1){
                        ZombieCanvas.setGameState(Constant.STATE_MENU);
                    }else if(ZombieCanvas.getInstance().isHeroSelectionScreen()){
                        ZombieCanvas.setGameState(Constant.STATE_CHALLANGE_UI);
                    }else{
                        UpgradesMenu.setUpgradeState(0);
                        ZombieCanvas.setGameState(Constant.STATE_UPGRADE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
	            isPressed=false;
	            break;
	        case USE_MONEY_POPUP:
	            heroChangePopup.onBackOfPopup();
	            isPressed=false;
	            break;
	        case HERO_DESCRIBE_POPUP:
	            heroDescribPopup.onBackOfPopup();
	            isPressed=false;
	            break;
	        case FREE_POPUP_STATE:
	            freeUi.onBackOfPopup();;
	            isPressed=false;
	            break;
	        }
	    }

	}
	
	
	/**
	 * The null check lets this run even if load never built the container.
	 */
	public void cleanUp(){
		if (containr != null) {
			containr.cleanup();
		}
		heroDescribPopup.cleanUp();
		freeUi.cleanUp();
	}

	/**
	 * Key input always goes to the main layout, whatever popupState is.
	 */
	public void keyPressPopup(int key, int gameKey) {
		containr.keyPressed(key, gameKey);
	}

	public void keyReleasePopup(int key, int gameKey) {
		containr.keyReleased(key, gameKey);
	}

	public void keyRepeatedPopup(int key, int gameKey) {
		containr.keyRepeated(key, gameKey);
	}

	/**
	 * In the main state the press position is recorded, the coin box receives full or claim-only
	 * input according to the intro state, and the layout receives the press only when no claim is
	 * pending. In popup states only the popup receives it.
	 */
	public void pointerPressPopup(int x, int y) {
		
		switch (popupState) {
			case MAIN_POPUP:
	            tempPressedX=x;
	            tempPressedY=y;
	            if(pointerCoinBoxCondi()){
	                cBox.pointerPressCoinBox(x, y);
	            }else{
	                cBox.pointerPressClaimOnly(x, y);
	            }
	            if(!cBox.isIsClaimButtonShow()){
	                containr.pointerPressed(x, y);
	            }
				break;

			case USE_MONEY_POPUP:
				heroChangePopup.pointerPressPopup(x, y);
				break;
				
			case HERO_DESCRIBE_POPUP:
				heroDescribPopup.pointerPressPopup(x, y);
				break;
            case FREE_POPUP_STATE:
                freeUi.pointerPressPopup(x, y);
                break;
	
		}
	}
	

	/**
	 * Mirrors pointerPressPopup's routing for releases, without recording a position.
	 */
	public void pointerReleasePopup(int x, int y) {
		switch (popupState) {
			case MAIN_POPUP:
				
			    if(pointerCoinBoxCondi()){
                    cBox.pointerReleasedCoinBox(x, y);
                }else{
                    cBox.pointerReleasedClaimOnly(x, y);
                }
				if(!cBox.isIsClaimButtonShow()){
				    containr.pointerReleased(x, y);
				}
				break;
				
			case USE_MONEY_POPUP:
				heroChangePopup.pointerReleasePopup(x, y);
				break;
			
			case HERO_DESCRIBE_POPUP:
				heroDescribPopup.pointerReleasePopup(x, y);
				break;
            case FREE_POPUP_STATE:
                freeUi.pointerReleasePopup(x, y);
                break;
			}
		}
	
	
	/**
	 * Mirrors pointerPressPopup's routing for drags.
	 */
	public void pointerDraggedPopup(int x, int y) {
		switch (popupState) {
			case MAIN_POPUP:
				
			    if(pointerCoinBoxCondi()){
                    cBox.pointerDraggedCoinBox(x, y);
                }else{
                    cBox.pointerDraggedClaimOnly(x, y);
                }
				if(!cBox.isIsClaimButtonShow()){
				    containr.pointerDragged(x, y);
				}
				break;
				
				
			case USE_MONEY_POPUP:
				heroChangePopup.pointerDraggedPopup(x, y);
				break;
				
			case HERO_DESCRIBE_POPUP:
				heroDescribPopup.pointerDraggedPopup(x, y);
				break;
            case FREE_POPUP_STATE:
                freeUi.pointerDraggedPopup(x, y);
                break;
		}
		
	}
	
	/**
	 * Sets the title text of control 33 from the localized strings; the palette depends on whether
	 * a different Thai font applies.
	 */
	public void localizePopup(){

		TextControl tControl = (TextControl) Util.findControl(containr, 33);
		tControl.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(138));
		tControl.setUseFontHeight(false);
		if (LocalizationManager.getInstance().thaiFontDifferentCondi() ) {

			tControl.setPallate(36);
		} else {
			tControl.setPallate(4);
		}
		 
		
	}
    /**
     * Copies each slot control's hero type back into the shared array, the reverse of
     * fillSelectedHeroItem.
     */
    public void fillForIngameForHero() {
        for (int i = 0; i < customHeroSelectedId.length; i++) {

            HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i]);

            Constant.HERO_TYPES_AT_HERO_SELECTION[i] = selectedControl.getHeroType();

        }

    }
	/**
	 * For each slot with a hero in the array, the control is built only if it is empty, using
	 * false as the last initForGt argument. This is skipped for the intro hero until its effect
	 * has finished. Every other slot is reset to empty, and its opened flag is taken from the
	 * level's store.
	 */
	public void fillSelectedHeroItem() {

		for (int i = 0; i < customHeroSelectedId.length; i++) {

			HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i]);

			if (Constant.HERO_TYPES_AT_HERO_SELECTION[i] != -1 && (heroTypeForDescrib == Constant.HERO_TYPES_AT_HERO_SELECTION[i] && checkHeroDescCondiActivated() || heroTypeForDescrib != Constant.HERO_TYPES_AT_HERO_SELECTION[i])) {

				if (selectedControl.getHeroType() == -1) {
					if (isSlotOpened(i)) {
						selectedControl.setSlotOpened(true);
					}
					selectedControl.initForGt(CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[Constant.HERO_TYPES_AT_HERO_SELECTION[i]], CharactersPowersValuesManager.HERO_ANIM_ID_FOR_UPGRADE_ARR[Constant.HERO_TYPES_AT_HERO_SELECTION[i]], CharactersPowersValuesManager.HERO_SCALE_PERCENT_FOR_HERO_SCREEN, 0, false);
					selectedControl.setSlotUseded(true);
					selectedControl.setRemoved(false);
					selectedControl.setHeroType(Constant.HERO_TYPES_AT_HERO_SELECTION[i]);

				}

			} else {
			    if((isSlotOpened(i))){
		                 selectedControl.setSlotOpened(true);
		            }else{
		                selectedControl.setSlotOpened(false);
		            }
		            selectedControl.setSlotUseded(false);
		            selectedControl.setHeroType(-1);
		            selectedControl.setAllclear();
			}

		}

	}

	  /**
	   * Slots that meet the lock rule are either flagged as gem-locked, with store slot value 1,
	   * or, if already bought with gems, reset to open and empty with store value 2. Every other
	   * slot loses the gem-lock flag.
	   */
	  private void bySlotIdAndSlotOpen() {

	        ScoreStore store = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);

	        for (int i = 0; i < customHeroSelectedId.length; i++) {

	            HeroSelectedCustomControl selectedControl = (HeroSelectedCustomControl) Util.findControl(containr, customHeroSelectedId[i]);


	            if (isAllFourAreRecomendedAndLastIsLock(i)) {
	               if(CharactersPowersValuesManager.HERO_SLOT_BY_GEMS_OPENED[i]==0){
	                    store.setValueToIndexOfSlot(i, 1);
	                    selectedControl.setIsOfLockAndUseGems(true);
	                }else{
	                    selectedControl.setIsOfLockAndUseGems(false);
	                    selectedControl.setSlotOpened(true);
	                    selectedControl.setSlotUseded(false);
	                    selectedControl.setRemoved(false);
	                    selectedControl.setHeroType(-1);
	                    selectedControl.setAllclear();
	                    Constant.HERO_TYPES_AT_HERO_SELECTION[i] = -1;
	                    store.arrayFillForScoreStoreClass(Constant.HERO_TYPES_AT_HERO_SELECTION);
	                    store.setValueToIndex(i, -5);
	                    store.setValueToIndexOfSlot(i, 2);
	                }

	            } else {
	                selectedControl.setIsOfLockAndUseGems(false);
	            }

	        }

	    }

	    /**
	     * Returns true when the store already marks the slot as gem-locked (value 1), so the lock
	     * survives later visits. Otherwise exactly four filled entries are required, this slot
	     * must be empty, and isGemsUsing must hold. Example: the array {0,1,2,3,-1}, slot 4, and
	     * both store values -1 give true.
	     */
	    private boolean isAllFourAreRecomendedAndLastIsLock(int heroId123) {

	        boolean isAllFourAreRecomended = false;
	        int heroPresentCount = 0;
	        for (int i = 0; i < Constant.HERO_TYPES_AT_HERO_SELECTION.length; i++) {
	            if (Constant.HERO_TYPES_AT_HERO_SELECTION[i] != -1) {
	                heroPresentCount++;
	            }
	        }
	        if (heroPresentCount == 4) {
	            isAllFourAreRecomended = true;
	        }

	        ScoreStore store = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);

	        if (store.getHeroSlotValue(heroId123) == 1) {
	            return true;
	        }
	        return isAllFourAreRecomended && Constant.HERO_TYPES_AT_HERO_SELECTION[heroId123] == -1 && isGemsUsing(heroId123);
	    }

	    /**
	     * Only the last slot index can qualify, and only when the store holds -1 for both its hero
	     * value and its slot value.
	     */
	    private boolean isGemsUsing(int heroId) {

	        ScoreStore store = Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);

	        if (heroId == Constant.HERO_TYPES_AT_HERO_SELECTION.length - 1) {

	            if (store.getHeroValue(heroId) == -1 && store.getHeroSlotValue(heroId) == -1) {
	                return true;
	            }

	        }

	        return false;

	    }

	public void checkSelectedAndSetBlinkAndUpperLastOpen() {

	}

	/**
	 * Same as fillForIngameForHero.
	 */
	public void fillArrayForIngame() {
        fillForIngameForHero();

	}

    /**
     * True as soon as any slot entry is not -1; false for an all-empty array.
     */
    private boolean isNotEmptyHeroArray() {
        for (int i = 0; i < Constant.HERO_TYPES_AT_HERO_SELECTION.length; i++) {
            if (Constant.HERO_TYPES_AT_HERO_SELECTION[i] != -1) {
                return true;
            }
        }
        return false;
    }
    
    
    
    public void setHelpListen(HelpListener helpListen) {
        this.helpListen = helpListen;
    }

    public void paintArrowHelp(Canvas g, Paint p) {
       
    }

    
    /**
     * Fills the container's interior, inset by POPUP_PADDING on every side (hence <<1 for both
     * sides). The nine-patch frame is then drawn over it, stretched by
     * HERO_SELECT_BG_CONTAINER_PADDING above and below. Example: height 200 and padding 10 give a
     * frame 220 tall, starting 10 above the container.
     */
    public void paintCornerBox(Canvas g, Paint p) {
            p.setColor(-10223616);
            GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, (cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 1)), (cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1)), g, p);

            cornerBox.paint(g, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer) - Constant.HERO_SELECT_BG_CONTAINER_PADDING, cornerBoxContainer.getWidth(), (cornerBoxContainer.getHeight() + (Constant.HERO_SELECT_BG_CONTAINER_PADDING << 1)), p);

	}
	

    public static int getSmallPopupState() {
        return popupState;
    }
    
    /**
     * Switches the state and prepares the new state's display through the stored instance, so the
     * constructor must have run, and load as well for the main state.
     */
    public static void setSmallPopupState(int smallPopupState) {
        HeroSelectionMenu.popupState = smallPopupState;
        instance.callPrepareDisplay();
    }
    

    /**
     * Reads its fields through getInstance() rather than this; the two are the same object when
     * only one menu has been constructed.
     */
    public void callPrepareDisplay() {

        switch (popupState) {

        case MAIN_POPUP:
            Util.prepareDisplay(getInstance().containr);
            break;

        case USE_MONEY_POPUP:
            getInstance().heroChangePopup.callPrepareDisplay();
            break;
        case HERO_DESCRIBE_POPUP:
            getInstance().heroDescribPopup.callPrepareDisplay();
            break;
        case FREE_POPUP_STATE:
            getInstance().freeUi.callPrepareDisplay();
            break;
        }

    }
    public static HeroSelectionMenu getInstance() {
        return instance;
	}
}
