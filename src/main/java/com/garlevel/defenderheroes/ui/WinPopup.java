/*
 * Runs the victory screen shown after a level is won. It loads the win layout, picks the next
 * hero, enemy or tower still to come and previews it in a sliding side box, plays the star
 * animation, then reveals the buttons and acts on them. loadWinContainers must run before
 * resetWinPopup, which binds the star control and logs the win; after that, updateWinMenu and
 * paintWinMenu are called repeatedly and input goes through the key and pointer methods. A static
 * state switches between this layout and a rate-us popup; while the popup is up, it is drawn over
 * a dimmed layout and receives all input. loadOnWin runs numbered loading steps on the static
 * instance set by the constructor.
 */
package com.garlevel.defenderheroes.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ScoreStore;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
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
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.socialnetwork.RateUs;
import com.garlevel.util.GameActivity;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundController;

/**
 * Implements EventManager so that the loaded layout reports button events to event(). The
 * constructor stores each new object as the static instance used by getInstance and loadOnWin.
 */
public class WinPopup implements EventManager {
	public static final int UNLOCKED_HERO = 0;
	public static final int UNLOCKED_TOWER = 1;
	public static final int UNLOCKED_SLOT = 2;
	private boolean isVideoAvailable;
	
	private ScrollableContainer containr;
	private ScrollableContainer buttonContainer;
	private VictoryControl victoryControl;
	private VictoryCharacterControl vCharacter;

	/**
	 * Static, so it is shared by every instance. initState sets it on each load, and every paint,
	 * update and input method switches on it.
	 */
	private static int state;
	public static final int STATE_WIN_POPUP = 1;
	public static final int STATE_RATE_US_POPUP = 2;
	/**
	 * Set by the constructor, so loadOnWin acts on the most recently constructed popup.
	 */
	private static WinPopup instance;
	/**
	 * Cleared on each load and set at the end of resetWinPopup, so SESSION_LEVELS_COMPLETED rises
	 * at most once per load even if resetWinPopup runs twice.
	 */
	private boolean isSessionLevelIncreased = false;
	/**
	 * Reveal stage. It stays 0 while the stars animate, moves through 1 and 2 on one update each,
	 * and once it reaches condiCheckerCnt (3) updateWinMenu may show the buttons.
	 */
	private int invisibleContainerCounter = 0;
	private ScrollableContainer cornerBoxContainer;
	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContainerSmall;
	private ScrollableContainer cornerBoxContainerSmallMover;
	private NinePatchPNGBox cornerBoxSmall;

	private ScrollableContainer mainContainer;
	
	private int starsCount;
	private int fbShareId = 49;
	/**
	 * Layout control ids of the video and share buttons. As final fields with constant
	 * initializers they are compile-time constants, which lets event() use them as case labels.
	 */
	private final int watchButton = 36;
	private final int facebookButton = 48;
	/**
	 * Variables used for UI to show un-locked hero tower at this level.
	 */
	private GTantra heroOrEnemyGt;
	/**
	 * Always loaded by getGtFrameScale from enemy graphics entry 6, whether or not a preview was
	 * chosen, and passed to the character control.
	 */
	private GTantra largeGt;
	private int heroOrEnemyFrameId;
	private String heroOrEnemyName;
	private int heroOrEnemyScalePer;
	private String heroOrEnemyDesc;
	private String heroEnemyTowerString;
	/**
	 * 0 for a hero preview, 1 for an enemy and 2 for a tower. It is set alongside the graphic and
	 * handed to VictoryCharacterControl.init.
	 */
	private int typeOf;
	/**
	 * Index into the hero, enemy or tower arrays that matches typeOf; it selects the graphics
	 * file, frame id and name text.
	 */
	private int heroOrEnemyType;
	/**
	 * Stays true until updateWinMenu has slid the main container to -WIN_POPUP_MOVE_MAX. The slide
	 * runs only while a preview is shown.
	 */
	private boolean isMoveMainScroll;
	private ImageControl nextButton;
	private Effect arrowEffect;
	private int arrowShowFps;
	/**
	 * Blink counters for the first-level hint arrow. arrowShowCnt counts shown updates against
	 * arrowShowFps, and arrowNotShowCounter counts hidden updates against arrowNotShowFps.
	 */
	private int arrowShowCnt;
	private int arrowNotShowFps;
	private int arrowNotShowCounter;
	/**
	 * Latches true once the preview box's start animation is over, or at once when there is no
	 * preview. The buttons and the arrow wait on it.
	 */
	private boolean isCharacterShowAnimFinished;
	private boolean visibleChecker = false;
	private int condiCheckerCnt = 3;
	private int countCheck = 0;
	/**
	 * countCheck reaches countMax after four fpsUpdate calls since the last fpsReset.
	 */
	private int countMax = 4;
	private RateUs rateUsPopup = new RateUs();

	public WinPopup() {
		super();
		instance = this;
	}
	
	/**
	 * Prepares the layout for a new win. It resets per-load flags, chooses the preview, builds the
	 * containers and boxes, localizes the preview texts, chooses between win and rate-us state,
	 * hides sharing, and restarts the slide and arrow counters.
	 */
	public void loadWinContainers() throws Exception {
		isSessionLevelIncreased = false;
		CharactersPowersValuesManager.UPGRADE_CHECK_LEVEL_WIN_OR_LOSE = 1;
		// The preview has to be chosen before the layout is set up, because both the small-box
		// removal below and Localize branch on whether a preview graphic was loaded.
		loadReqdGT();
		isUnLoaded = false;
		visibleChecker = false;
		// The font and image slots are filled just before the layout is read from win.menuex and
		// cleared right after it, so they are set only around that load.
		ResourceManager.getInstance().setFontResource(0,
				Constant.MENU_GFONT_SECOND);
		ResourceManager.getInstance().setFontResource(1,
				Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(2,
				Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(1,
				Constant.NEXT_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(2,
				Constant.HOME_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(3,
				Constant.BUTTON2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(7,
				Constant.REPLAY_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(12,
				Constant.FB_SHARE_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(13,
				Constant.FB_SHARE_SELECTION_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(14,
				Constant.GOOGLE_PLUS_ICON_OPEN_IMG.getImage());
		ResourceManager.getInstance().setImageResource(15,
				Constant.VICTORY_VIDEO_IMG.getImage());
		
		containr = Util.loadContainer(GTantra.getFileByteData("/win.menuex",
				DefenderHeroesMidlet.getInstance()), 240, 320, Constant.SCREEN_WIDTH,
				Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);
		ResourceManager.getInstance().clear();
		rateUsPopup.loadRateUsPopupContainers();
		invisibleContainerCounter = 0;
		// The buttons start hidden and unselectable from here; setButtonsVisible shows them once
		// the stars and the preview animation have finished.
		buttonContainer = ((ScrollableContainer) Util.findControl(containr, 2));
		buttonContainer.setVisible(false);
		cornerBoxContainer = ((ScrollableContainer) Util.findControl(containr, 27));
		cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
				Constant.LARGE_CORNER_2_IMG.getImage(),
				Constant.LARGE_CORNER_8_IMG.getImage(), 0xff640000, Constant.LARGE_CORNER_9_IMG.getImage(), Constant.LARGE_CORNER_6_IMG
						.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(), Constant.LARGE_CORNER_3_IMG
						.getImage(),
				Constant.LARGE_CORNER_5_IMG.getImage(),
				Constant.LARGE_CORNER_7_IMG.getImage());
		
		cornerBoxContainerSmallMover = ((ScrollableContainer) Util.findControl(containr, 55));
		cornerBoxContainerSmall = ((ScrollableContainer) Util.findControl(containr, 50));
		
		
		cornerBoxSmall = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
				Constant.LARGE_CORNER_2_IMG.getImage(),
				Constant.LARGE_CORNER_8_IMG.getImage(), 0xff640000, Constant.LARGE_CORNER_9_IMG.getImage(), Constant.LARGE_CORNER_6_IMG
						.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(), Constant.LARGE_CORNER_3_IMG
						.getImage(),
				Constant.LARGE_CORNER_5_IMG.getImage(),
				Constant.LARGE_CORNER_7_IMG.getImage());
		// With no preview, the sliding small box is hidden and emptied, so only the large box and
		// its contents remain.
		if (!isOpenHeroEnemyTowerShow()) {
			cornerBoxContainerSmallMover.setVisible(false);
			cornerBoxContainerSmallMover.removeAll();
		}
		mainContainer = ((ScrollableContainer) Util.findControl(containr, 56));

		Localize();

		initState();
		checkFbShared();

		Util.reallignContainer(containr);
		
		isCharacterShowAnimFinished = false;
		
		// Restarts the slide from offset 0. updateWinMenu then moves it left each update until the
		// limit is reached.
		isMoveMainScroll = true;
		moveMainByX = 0;
		arrowEffect  = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HAND_EFFECT_OTHER_ID);
		arrowEffect.reset();
		nextButton = (ImageControl) Util.findControl(containr, 47);
		
		// With these values the arrow is drawn for 51 updates (arrowShowCnt 0 through 50). It is
		// then hidden for 31: thirty increments of the hidden counter plus the update that resets
		// both counters.
		arrowShowFps = 50;
		arrowShowCnt = 0;
		arrowNotShowFps = 30;
		arrowNotShowCounter = 0;
	}
	
	/**
	 * Applies the palette to whichever of the two controls is non-null, so callers pass null for
	 * the kind they lack.
	 */
	private void setPalletToTextOrMultiText(TextControl textControl, MultilineTextControl multitextControl, int palletId) {
		if (textControl != null) {
			textControl.setPallate(palletId);
		}
		
		if (multitextControl != null) {
			multitextControl.setPallate(palletId);
		}
		
	}

	/**
	 * Draws the small preview box only while a preview exists, and only once the mover's x minus
	 * WIN_SMALL_POPUP_PADDING has reached the large box's left edge. The box is widened leftward
	 * by that padding, filled inset by POPUP_PADDING on each side, and framed by the nine-patch
	 * drawn over the fill.
	 */
	public void paintCornerBox(Canvas canvas, Paint paint){
		paint.setColor(0xff640000);
		if(isOpenHeroEnemyTowerShow()){
			if (Util.getActualX(cornerBoxContainerSmallMover) - Constant.WIN_SMALL_POPUP_PADDING >= Util.getActualX(cornerBoxContainer)) {
			
				GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainerSmallMover) - Constant.WIN_SMALL_POPUP_PADDING + Constant.POPUP_PADDING,
						Util.getActualY(cornerBoxContainerSmall) + Constant.POPUP_PADDING, 
						cornerBoxContainerSmall.getWidth() + Constant.WIN_SMALL_POPUP_PADDING - (Constant.POPUP_PADDING<<1), 
						cornerBoxContainerSmall.getHeight() - (Constant.POPUP_PADDING<<1), canvas, paint);
				
				cornerBoxSmall.paint(canvas, Util.getActualX(cornerBoxContainerSmallMover) - Constant.WIN_SMALL_POPUP_PADDING, Util.getActualY(cornerBoxContainerSmall),  cornerBoxContainerSmall.getWidth() + Constant.WIN_SMALL_POPUP_PADDING,
						cornerBoxContainerSmall.getHeight() , paint);
				
			}
			
		}
	}
	
	
	
	/**
	 * Fills the large box inset by POPUP_PADDING on every side and then draws the nine-patch frame
	 * over the full bounds. For example, with padding 4, x 10 and width 200, the fill starts at 14
	 * and is 192 wide.
	 */
	public void paintCornerBoxLarge(Canvas canvas, Paint paint) {
		paint.setColor(0xff640000);
		
		GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING,
				Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, cornerBoxContainer.getWidth()
						- (Constant.POPUP_PADDING << 1), cornerBoxContainer.getHeight()
						- (Constant.POPUP_PADDING << 1), canvas, paint);
		cornerBox.paint(canvas,
				Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer),
				cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), paint);
		
		

	}
	
	/**
	 * Looks up the share container by facebookButton and re-aligns the layout afterwards so the
	 * hidden container no longer takes space.
	 */
	private void checkFbShared() {
		ScrollableContainer facebookShareContainer = ((ScrollableContainer) Util
				.findControl(containr, facebookButton));
		// The share button is always kept hidden and disabled
		facebookShareContainer.setVisible(false);
		facebookShareContainer.setSelectable(false);
		facebookShareContainer.setGrayScale(true);
		Util.reallignContainer(containr);
	}

	/**
	 * Uses the rate-us layer when the rate-us popup reports it is shown, and the win layout
	 * otherwise. Paint, update and input follow this choice.
	 */
	public void initState() {
		if (rateUsPopup.isRateUsShown()) {
			state = STATE_RATE_US_POPUP;
		} else {
			state = STATE_WIN_POPUP;
		}
	}
	
	private void loadReqdGT() {
		getGtFrameScale();
	}

	/**
	 * Releases the preview graphic and the large graphic together, guarded by the preview graphic
	 * being present. Afterwards isOpenHeroEnemyTowerShow reports false.
	 */
	private void unloadReqdGT() {
		if (heroOrEnemyGt != null) {
			heroOrEnemyGt.unload();
			heroOrEnemyGt = null;
			largeGt.unload();
			largeGt = null;
		}
	}

	/**
	 * CURRENT_LEVEL_COUNT is a zero-based index (the texts show it plus one), so with
	 * TOTAL_LEVELS_COUNT 30 the next button is hidden from index 29 upward. The button row is
	 * resized and re-aligned, and the preview slide is marked finished.
	 */
	public void nextButtonInvisibleOnLast(){
		if (Constant.CURRENT_LEVEL_COUNT >= Constant.TOTAL_LEVELS_COUNT - 1) {
			ImageControl nextLevelControl = (ImageControl) Util
					.findControl(containr, 47);
			nextLevelControl.setVisible(false);
			nextLevelControl.setSkipParentWrapSizeCalc(true);
			
			ScrollableContainer buttonContainer = ((ScrollableContainer) Util.findControl(containr, 2));
			buttonContainer.setSizeSettingY(0);
			Util.reallignContainer(containr);
			if (isOpenHeroEnemyTowerShow()) {
				cornerBoxContainerSmallMover.getStartAnimation().setIsAnimationOver(true);
			}
		}
	}
	
	/**
	 * The only test for a shown preview; every preview-specific path keys off the loaded graphic.
	 */
	private boolean isOpenHeroEnemyTowerShow() {
		return heroOrEnemyGt != null;
	}
	
	/**
	 * Fills the preview controls only when a preview was chosen. The level line is text 7, two
	 * spaces, the one-based level and text 135, so index 4 shows level 5.
	 */
	public void Localize() {
		if (isOpenHeroEnemyTowerShow()) {
			vCharacter = (VictoryCharacterControl) Util.findControl(containr, 51);
			
			vCharacter.init(heroOrEnemyGt, heroOrEnemyFrameId, heroOrEnemyScalePer, typeOf, largeGt);

			TextControl tc1 = (TextControl) Util.findControl(containr, 52);
			tc1.setText(heroOrEnemyName);
			setPalletToTextOrMultiText(tc1, null, 6);
			
			TextControl tc3 = (TextControl) Util.findControl(containr, 57);
			String s = Constant.LOCALIZATION_MANAGER
					.getStringFromTextVector(7);
			int level = Constant.CURRENT_LEVEL_COUNT + 1;
			s += "  " + level + " " + Constant.LOCALIZATION_MANAGER.getStringFromTextVector(135);
			tc3.setText(s);
			// The level line takes a different palette when the localization manager's Thai font
			// condition holds.
			if(LocalizationManager.getInstance().thaiFontDifferentCondi()) {
				setPalletToTextOrMultiText(tc3, null, 36);
			} else {
				setPalletToTextOrMultiText(tc3, null, 4);
			}
			
			TextControl tc2 = (TextControl) Util.findControl(containr, 53);
			tc2.setText(heroOrEnemyDesc);
			setPalletToTextOrMultiText(tc2, null, 18);
			
			TextControl tC4 = (TextControl) Util.findControl(containr, 59);
			setPalletToTextOrMultiText(tC4, null, 6);
			
			tC4.setText(heroEnemyTowerString);
			Util.reallignContainer(containr);

		}
	}
	
	/**
	 * Finds the nearest upcoming hero, enemy and tower unlock and loads the graphic and texts for
	 * exactly one of them, or for none when no candidate is left. Each candidate type stays -1
	 * when nothing lies beyond its threshold.
	 */
	private boolean getGtFrameScale() {
		heroOrEnemyGt = null;
		largeGt = null;
		int nextHeroLevel = -1;
		int nextHeroType = -1;
		// Each loop keeps the smallest unlock level strictly above the
		// threshold. On equal levels the lower index wins. Example: {1, 5, 3} with
		// TOTAL_PLAYED_LEVEL 2 gives level 3 at index 2. If none qualify, the type stays -1.
		for(int i=0; i<LevelConstant.HERO_OPEN_AT_LEVEL_ARR.length; i++){
			if((nextHeroType == -1 || nextHeroLevel > LevelConstant.HERO_OPEN_AT_LEVEL_ARR[i]) && 
					LevelConstant.TOTAL_PLAYED_LEVEL < LevelConstant.HERO_OPEN_AT_LEVEL_ARR[i]){
				nextHeroType = i;
				nextHeroLevel = LevelConstant.HERO_OPEN_AT_LEVEL_ARR[i];
			}
		}
		
		int nextEnemyLevel = -1;
		int nextEnemyType = -1;
		// Enemies are measured against the one-based current level, not against
		// TOTAL_PLAYED_LEVEL, so replaying an old level previews the enemy that comes after that
		// level.
		for(int i=0; i<LevelConstant.ENEMY_INTRODUCED_AT_LEVEL_ARR.length; i++){
			if((nextEnemyType == -1 || nextEnemyLevel > LevelConstant.ENEMY_INTRODUCED_AT_LEVEL_ARR[i]) && 
					(Constant.CURRENT_LEVEL_COUNT + 1) < LevelConstant.ENEMY_INTRODUCED_AT_LEVEL_ARR[i]){
				nextEnemyType = i;
				nextEnemyLevel = LevelConstant.ENEMY_INTRODUCED_AT_LEVEL_ARR[i];
			}
		}
		
		int nextTowerLevel = -1;
		int nextTowerType = -1;
		// Same smallest-strictly-above search for towers, against TOTAL_PLAYED_LEVEL like heroes.
		for(int i=0; i<LevelConstant.TOWER_OPEN_LEVEL_PER_TYPE_ARR.length; i++){
			if((nextTowerType == -1 || nextTowerLevel > LevelConstant.TOWER_OPEN_LEVEL_PER_TYPE_ARR[i]) && 
					LevelConstant.TOTAL_PLAYED_LEVEL < LevelConstant.TOWER_OPEN_LEVEL_PER_TYPE_ARR[i]){
				nextTowerType = i;
				nextTowerLevel = LevelConstant.TOWER_OPEN_LEVEL_PER_TYPE_ARR[i];
			}
		}
		
		// The checks run hero, enemy, tower, and only one branch loads. Ties favour the hero, then
		// the enemy. For example, hero 5, enemy 5 and tower 7 picks the hero, while hero 6, enemy
		// 4 and tower 4 picks the enemy.
		if(nextHeroType != -1 || nextEnemyType != -1 || nextTowerType != -1){
			if(heroShowCondiCheck(nextHeroLevel, nextEnemyLevel, nextTowerLevel, nextHeroType, nextEnemyType, nextTowerType)) {
				heroOrEnemyType = nextHeroType;
				heroOrEnemyGt = new GTantra();
				heroOrEnemyGt.Load(
						GTantra.getFileByteData(
								CharactersPowersValuesManager.HERO_GT_NAMES_ARR[heroOrEnemyType], DefenderHeroesMidlet
										.getInstance()), true, true);
				
				heroOrEnemyFrameId = CharactersPowersValuesManager.HERO_FRAME_ID_FOR_WIN_ARR[heroOrEnemyType];
				heroOrEnemyScalePer = 100;
				typeOf = 0;
				heroOrEnemyName = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[heroOrEnemyType]);
				// The description is text 107 followed by the unlock level, for example " 8"
				// appended when the hero opens at level 8.
				heroOrEnemyDesc = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(107) + " " + nextHeroLevel;
				heroEnemyTowerString = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(29);

			} else if (enemyShowCondiCheck(nextHeroLevel, nextEnemyLevel, nextTowerLevel, nextHeroType, nextEnemyType, nextTowerType)) {
				heroOrEnemyType = nextEnemyType;
				heroOrEnemyGt = new GTantra();
				heroOrEnemyGt.Load(
						GTantra.getFileByteData(
								CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[heroOrEnemyType], DefenderHeroesMidlet
										.getInstance()), true, true);
				heroOrEnemyFrameId = CharactersPowersValuesManager.ENEMY_STANDING_ANIM_ID_BY_TYPE[heroOrEnemyType];
				heroOrEnemyScalePer = 100;
				typeOf = 1;
				heroOrEnemyName = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.ENEMY_NAMES_TEXT_ID_ARR[heroOrEnemyType]);
				heroOrEnemyDesc = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(107) + " " + nextEnemyLevel;
				heroEnemyTowerString = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(145);
			} else if(towerShowCondiCheck(nextHeroLevel, nextEnemyLevel, nextTowerLevel, nextHeroType, nextEnemyType, nextTowerType)){
				heroOrEnemyType = nextTowerType;
				heroOrEnemyGt = new GTantra();
				heroOrEnemyGt.Load(
						GTantra.getFileByteData(
								CharactersPowersValuesManager.TREE_GT_NAMES_ARR[heroOrEnemyType], DefenderHeroesMidlet
										.getInstance()), true, true);
				heroOrEnemyFrameId = CharactersPowersValuesManager.ATTACK_ANIM_ID_PER_TREE_TYPE_ARR[heroOrEnemyType];
				heroOrEnemyScalePer = 100;
				typeOf = 2;
				heroOrEnemyName = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(CharactersPowersValuesManager.TREE_NAMES_TEXT_ID_ARR[heroOrEnemyType]);
				heroOrEnemyDesc = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(107) + " " + nextTowerLevel;
				heroEnemyTowerString = Constant.LOCALIZATION_MANAGER.getStringFromTextVector(5);
			}
		}
		
		// Loaded after the selection on every call, so largeGt is set even when no preview exists.
		largeGt = new GTantra();
		largeGt.Load(GTantra.getFileByteData(CharactersPowersValuesManager.ENEMY_CHARACTER_GT_NAMES_ARR[6], DefenderHeroesMidlet
				.getInstance()), true, true);
		return false;
	}

	/**
	 * Draws back to front: small box, large box over it, then the layout, then the hint arrow. In
	 * rate-us state the layout is drawn, dimmed by a translucent full-screen fill, and the rate-us
	 * popup is painted on top.
	 */
	public void paintWinMenu(Canvas graphics, Paint paint) {
		switch (state) {
		case STATE_WIN_POPUP:
			if (containr != null) {
				paintCornerBox(graphics, paint);
				paintCornerBoxLarge(graphics, paint);
				containr.paintUI(graphics, paint);
				paintArrow(graphics, paint);
			}
			break;
			
		case STATE_RATE_US_POPUP:
			paintCornerBox(graphics, paint);
			paintCornerBoxLarge(graphics, paint);
			containr.paintUI(graphics, paint);
			paint.setColor(0xaa000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, graphics,
					paint);
			rateUsPopup.paintRateUsPopup(graphics, paint);
			
			break;
		}
	}

	/**
	 * The hint arrow appears only on the first played level, after the stars and preview have
	 * finished and the buttons are visible. It blinks using the show and hide counters set in
	 * loadWinContainers.
	 */
	public void paintArrow(Canvas graphics, Paint paint) {
		if (buttonContainer != null && isVictoryScaledAndCharacterShown()
				&& LevelConstant.TOTAL_PLAYED_LEVEL == 1 && buttonContainer.isVisible()) {
			
			if (arrowShowCnt <= arrowShowFps) {
				// The anchor is half a button width beyond the next button's right edge and level
				// with its vertical centre.
				arrowEffect.paint(graphics, Util.getActualX(nextButton) + nextButton.getWidth() + (nextButton.getWidth() >> 1), Util.getActualY(nextButton) + (nextButton.getHeight() >>1), true, 270, 100, 0, 0, paint, true);
				arrowShowCnt++;
			} else {
				if (arrowNotShowCounter >= arrowNotShowFps) {
					arrowShowCnt = 0;
					arrowNotShowCounter = 0;
				} else {
					arrowNotShowCounter++;
				}
			}
		}
	}
	
	/**
	 * Refreshed at the start of every updateWinMenu, so a video press uses the availability seen
	 * on the latest update.
	 */
	private void updateVideoAds(){
		isVideoAvailable = RewardedVideoAd.getInstance().isRewardedVideoAdAvailable();
	}
	
	private int moveMainByX = 0;
	/**
	 * Per-update driver. It refreshes video availability, advances the preview slide, steps the
	 * reveal stages or shows the buttons, and updates the preview character and animation latch.
	 * In rate-us state only the first two run.
	 */
	public void updateWinMenu() {
		updateVideoAds();
		// WIN_POPUP_MOVE_MAX is reassigned from the raw value each update before scaling, so the
		// yScale factor never compounds over updates.
		if (Resources.getResDirectory() == "lres"
				&& LocalizationManager.getInstance().getLanguageSelected() == 3) {
			Constant.WIN_POPUP_MOVE_MAX = 45;
		} else {
			Constant.WIN_POPUP_MOVE_MAX = 40;
		}
		Constant.WIN_POPUP_MOVE_MAX = Util.getScaleValue(Constant.WIN_POPUP_MOVE_MAX, Constant.yScale);
		if (isMoveMainScroll) {
			if (isOpenHeroEnemyTowerShow()) {
				
				// Moves left by WIN_POPUP_MOVE_STEP_UP per update. With a step of 5 and a maximum
				// of 40, the slide stops after 8 updates at -40.
				moveMainByX = moveMainByX - Constant.WIN_POPUP_MOVE_STEP_UP;
				mainContainer.getRelativeLocation().setAdditionalPaddingX(moveMainByX);
				Util.reallignContainer(containr);
				if (moveMainByX <= -Constant.WIN_POPUP_MOVE_MAX) {
					isMoveMainScroll = false;
				}
			}
		}
		switch (state) {
		case STATE_WIN_POPUP:
			if (invisibleContainerCounter < condiCheckerCnt) {
				checkVisibleCondi(invisibleContainerCounter);
			} else {
				setButtonsVisible();
			}
			if (isOpenHeroEnemyTowerShow()) {
				vCharacter.update();
			}
			
			updateCharacterShowPopupAnimCompleted();
			break;
		case STATE_RATE_US_POPUP:
			break;
		}
	}
	
	/**
	 * Without a preview there is no box animation to wait for, so the latch closes on the first
	 * update.
	 */
	private void updateCharacterShowPopupAnimCompleted() {
		if (!isCharacterShowAnimFinished) {
			if (isOpenHeroEnemyTowerShow()) {
				if (cornerBoxContainerSmallMover.getStartAnimation().isAnimationOver()) {
					isCharacterShowAnimFinished = true;
				}
			} else {
				isCharacterShowAnimFinished = true;
			}
		}
	}
	
	private boolean checkFpsBetweenComplete() {
		return countCheck >= countMax;
	}
	
	private void fpsUpdate() {
		countCheck++;
	}

	private void fpsReset() {
		countCheck = 0;
	}
	
	private boolean isUnLoaded = false;
/**
 * The switch reads the parameter, but the field is what advances. Stage 0 keeps updating the star
 * control until all stars are over; stages 1 and 2 each only advance. Buttons therefore appear no
 * sooner than the fourth update after the stars finish.
 */
public void checkVisibleCondi(int invisibleContainerCounter) {
		switch (invisibleContainerCounter) {
		case 0:
			if (victoryControl.isAllStarsOver()) {
				this.invisibleContainerCounter++;
				visibleChecker = true;
			} else {
				victoryControl.update();
			}
			break;
			
		case 1:
		case 2:
			this.invisibleContainerCounter++;
			break;
		}
	}
	
	/**
	 * The visibility check makes this run once per load. It also hides the next button on the last
	 * level.
	 */
	private void setButtonsVisible(){
		if (isVictoryScaledAndCharacterShown() && !buttonContainer.isVisible()) {
			buttonContainer.setVisible(true);
			buttonContainer.setSelectable(true);
			nextButtonInvisibleOnLast();
		}
	}
	
	/**
	 * True when the one-based current level is already recorded, or when the array has no -1 slot
	 * left. For example, {3, -1} at level 5 gives false, while {3, 4} at level 5 gives true.
	 */
	private boolean isLevelAvailableInFacebookShare() {
		int nullEntries = 0;
		for (int i = 0; i < CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR.length; i++) {
			if (CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR[i] == (Constant.CURRENT_LEVEL_COUNT + 1)) {
				return true;
			} else if (CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR[i] == -1) {
				nullEntries++;
			}
		}
		
		return nullEntries == 0;
	}
	
	/**
	 * Writes the one-based level into the first free (-1) slot; when the array is full nothing is
	 * recorded.
	 */
	private void setFbShareDoneAtLevel(){
		int currentIndex = availableCounterForFbShareArr();
		if(currentIndex != -1){
			CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR[currentIndex] = (Constant.CURRENT_LEVEL_COUNT + 1);
		}
	}
	
	/**
	 * Returns the first index holding -1, or -1 when every slot is used.
	 */
	private int availableCounterForFbShareArr() {
		int currentIndex = -1;
		for (int i = 0; i < CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR.length; i++) {
			if (CharactersPowersValuesManager.FACEBOOK_SHARED_LEVELS_ARR[i] == -1) {
				return i;
			}
		}
		
		return currentIndex;
	}
	
	/**
	 * Sharing is offered only when the level is not recorded, a free slot remains and
	 * FB_SHARED_COUNT is below FB_SHARED_MAX.
	 */
	public boolean isShowFbCondi() {
		return !isLevelAvailableInFacebookShare() && Constant.FB_SHARED_COUNT < Constant.FB_SHARED_MAX;
	}
	
	/**
	 * Plays the rewarded video when the last update found one available; otherwise shows the
	 * no-video dialog.
	 */
	private void onvideoPointerPressed() {
		if (isVideoAvailable)
			GameActivity.showRewardedAddVideo();
		else
			showPopUp();
	}
	
	private AlertDialog myVideoDialogBox;

	/**
	 * The dialog is built and shown inside a Runnable posted to the activity's handler rather than
	 * on the calling thread.
	 */
	public void showPopUp() {
		GameActivity.getHandler().post(new Runnable() {

					@Override
					public void run() {
						noVideoAdAvialable().show();

					}
				});
	}

	/**
	 * Replaces myVideoDialogBox with a new dialog each call. Both listeners dismiss through that
	 * field, so they close whichever dialog was built last.
	 */
	public AlertDialog noVideoAdAvialable() {
		myVideoDialogBox = null;
		myVideoDialogBox = new AlertDialog.Builder(DefenderHeroesMidlet.getInstance())
				.setTitle("Not Avialable")
				.setMessage("Sorry! No Videos available this time. Please come back later.")
				.setNeutralButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								SoundController.playButttonSelectionSound();
								
								myVideoDialogBox.dismiss();
							}

						})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						// 4 is Android's back key code. Returning false lets the dialog's own key
						// handling continue after the dismissal.
						if (keyCode == 4) {
							SoundController.playButttonSelectionSound();
							myVideoDialogBox.dismiss();
						}
						return false;
					}
				}).create();

		myVideoDialogBox
				.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface arg0) {

					}
				});
		return myVideoDialogBox;
	}

	private void fireEventPerLevel() {
		String eventName = "Level " + (Constant.CURRENT_LEVEL_COUNT + 1)
				+ " Won";
		Analytics.logEvent(eventName);
	}

	/**
	 * Logs the win in three analytics events, counts the session level once, then binds the star
	 * control and starts it with the earned stars. victoryControl is assigned only here, so
	 * update, paint and event must not reach it before this runs.
	 */
	public void resetWinPopup(int starsCount, int timeLeftForPartialStars) {
		fireEventPerLevel();
		ScoreStore currLvlScoreData = (ScoreStore) Constant.STARS_OF_LEVEL_VECT
				.elementAt(Constant.CURRENT_LEVEL_COUNT);
		String retryCountString = "";
		String isRepeatUser;
		// A win repeat count of 1 marks a first win, reporting retries as the repeat count minus
		// one (3 gives "Retry cnt=2"). Higher counts mark a repeat user, and 0 gives "---" for
		// both.
		if (currLvlScoreData.getWinRepeatCount() > 0) {
			if (currLvlScoreData.getWinRepeatCount() == 1) {
				retryCountString = "Retry cnt="
						+ (currLvlScoreData.getRepeatCount() - 1);
				isRepeatUser = "NO";
			} else {
				retryCountString = "NA";
				isRepeatUser = "YES";
			}
		} else {
			retryCountString = "---";
			isRepeatUser = "---";
		}

		FlurryAnalyticsData.getInstance().calcConnectionString();
		Analytics.getInstance()
				.logEventWithData(
						"Level Won",
						new String[] { "user id", "launch count", "Level", "gems", "Total Deaths", "Duration", "Connection string", "Is Repeat user", "retry count won - once" },
						new String[] { FlurryAnalyticsData.getInstance().getUserID(),
								FlurryAnalyticsData.getInstance().getLaunchCounter() + "", (Constant.CURRENT_LEVEL_COUNT + 1) + "",
								Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED) + "", CharactersPowersValuesManager.TOTAL_HEROS_DEAD + "",
								ZombieEngin.getInstance().gameDuration() + "", FlurryAnalyticsData.getInstance().getConnectionStrin(), isRepeatUser, retryCountString + "" });
		
		Analytics.getInstance().logEventWithData("Level Won Part 2",
				new String[] { "user id", "Level", "Connection string", "Hero1", "Hero2", "Hero3", "Hero4", "Hero5", "Hero6", "Hero7" },
				new String[] { FlurryAnalyticsData.getInstance().getUserID(), (Constant.CURRENT_LEVEL_COUNT + 1) + "",
						FlurryAnalyticsData.getInstance().getConnectionStrin(), ZombieCanvas.getInstance().heroUpgrade(0)+"" , ZombieCanvas.getInstance().heroUpgrade(1)+""
						,ZombieCanvas.getInstance().heroUpgrade(2)+"", ZombieCanvas.getInstance().heroUpgrade(3)+"" , 
		ZombieCanvas.getInstance().heroUpgrade(4)+"",ZombieCanvas.getInstance().heroUpgrade(5)+"" , ZombieCanvas.getInstance().heroUpgrade(6)+"" });
		
		Analytics.getInstance().logEventWithData(
				"Level Won Part 3",
				new String[] { "user id", "launch count", "Connection string", "Base Health", "Total Revives", "Healing Count", "marketing source"},
				new String[] { FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
						FlurryAnalyticsData.getInstance().getConnectionStrin(), ZombieEngin.getInstance().getBaseHelth() + "" ,
								CharactersPowersValuesManager.TOTAL_RESPAWN +"", CharactersPowersValuesManager.HEALING_COUNT_LEVEL + "", Analytics.getSource()});
		if (!isSessionLevelIncreased) {
			CharactersPowersValuesManager.SESSION_LEVELS_COMPLETED++;
		}

		this.starsCount = starsCount;
		victoryControl = (VictoryControl) Util.findControl(containr, 10);
		victoryControl.initForImage(this.starsCount, false, 0, 0);

		Util.reallignContainer(containr);
		isSessionLevelIncreased = true;
	}

	public void loadMenuBgAtReqd() {
		ZombieCanvas.getInstance().loadMenuBgAtReqd();
	}

	public void loadInventryReletedImges() {
		ZombieCanvas.getInstance().loadInventryReletedImges();
	}

	private boolean isVictoryScaledAndCharacterShown() {
		if (victoryControl.isAllStarsOver() && isCharacterShowAnimFinished) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void event(Event ev) {
		if (buttonContainer != null && isVictoryScaledAndCharacterShown()
				&& buttonContainer.isVisible()) {
			int eventId = ev.getEventId();
			if (eventId == 4) {
				Util.prepareDisplay(containr);
				
				if (isOpenHeroEnemyTowerShow()) {
					cornerBoxContainerSmallMover.getStartAnimation().setIsAnimationOver(true);
				}
				
				int id = ev.getSource().getId();
				switch (id) {
				case 3:
					Analytics.getInstance().logEventWithData(
							"V-Home Pressed",
							new String[] { "user id", "launch count", "Level", "Base Health", "Session Levels", "Duration", "Powerup Used", "Healing Count" },
							new String[] { FlurryAnalyticsData.getInstance().getUserID(),
									FlurryAnalyticsData.getInstance().getLaunchCounter() + "", (Constant.CURRENT_LEVEL_COUNT + 1) + "",
									ZombieEngin.getInstance().getBaseHelth() + "",
									CharactersPowersValuesManager.SESSION_LEVELS_COMPLETED + "",
									ZombieEngin.getInstance().gameDuration() + "",
									CharactersPowersValuesManager.POWERUP_USED_LEVEL + "",
									CharactersPowersValuesManager.HEALING_COUNT_LEVEL + "" });

					DefenderHeroesMidlet.getInstance().saveAll();
					SoundController.playButttonSelectionSound();
					loadMenuBgAtReqd();
					ZombieCanvas.getInstance().setFromGamePlay(true);
					ZombieCanvas.setGameState(Constant.STATE_LOAD_MENU);
					break;

				case 4:
					Analytics.getInstance().logEventWithData("V-Retry Pressed",
							new String[] { "user id", "launch count", "Level", "Base Health" },
							new String[] { FlurryAnalyticsData.getInstance().getUserID(),
									FlurryAnalyticsData.getInstance().getLaunchCounter() + "", (Constant.CURRENT_LEVEL_COUNT + 1) + "",
									ZombieEngin.getInstance().getBaseHelth() + "" });
					ZombieCanvas.getInstance().replayButton();
					break;
					
				// When offline, only the no-network notice is shown. Otherwise an eligible press
				// logs and saves, with any exception written to the log, and a second share at the
				// same level shows "Already shared".
				case facebookButton:
					if (!GameActivity.getInstance().isCheckNetwork()) {
						GameActivity.getInstance().noNetwork();
					} else {
						SoundController.playButttonSelectionSound();
						if (isShowFbCondi()) {
							try {
								Analytics.getInstance().logEventWithData(
										"V-Facebook Pressed",
										new String[] { "user id", "launch count", "Level" },
										new String[] { FlurryAnalyticsData.getInstance().getUserID(),
												FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
												(Constant.CURRENT_LEVEL_COUNT + 1) + "" });

								DefenderHeroesMidlet.getInstance().saveAll();
							} catch (Exception e) {
								Log.v("LVZ", "EXCEPTION: " + e.getMessage());
							}
						} else {
							GameActivity.getInstance().showToast("Already shared");
						}
					}
					break;

				// Requires a network connection, then logs and saves before playing a video or
				// showing the no-video dialog.
				case watchButton:
					if (!GameActivity.getInstance().isCheckNetwork()) {
						GameActivity.getInstance().noNetwork();
					} else {

						Analytics.getInstance().logEventWithData("V-Video Pressed",
								new String[] { "user id", "launch count", "Level" },
								new String[] { FlurryAnalyticsData.getInstance().getUserID(),
										FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
										(Constant.CURRENT_LEVEL_COUNT + 1) + "" });
					
						DefenderHeroesMidlet.getInstance().saveAll();
						onvideoPointerPressed();
					}
					break;

				case 31:

					SoundController.playButttonSelectionSound();
					GameActivity.getInstance().ShowLeaderBoard();
					break;
					
				// Sets isUnLoaded and moves to the win-loading state after saving, which is where
				// loadOnWin's steps are expected to be driven.
				case 47:
					Analytics.getInstance().logEventWithData("V-Next Pressed",
							new String[] { "user id", "launch count", "Level", "Base Health" },
							new String[] { FlurryAnalyticsData.getInstance().getUserID(),
									FlurryAnalyticsData.getInstance().getLaunchCounter() + "", (Constant.CURRENT_LEVEL_COUNT + 1) + "",
									ZombieEngin.getInstance().getBaseHelth() + "" });
					
					DefenderHeroesMidlet.getInstance().saveAll();
					isUnLoaded = true;
					SoundController.playButttonSelectionSound();
					ZombieCanvas.setGameState(Constant.STATE_WIN_LOADING);
					break;
					
				default:
					break;
				}
			}
		}
	}

	/**
	 * Runs one numbered loading step on the static instance: step 0 sets the menu flags and
	 * releases the preview graphics, steps 1 and 2 load menu images, and step 3 asks the engine to
	 * check the win condition. Other ids do nothing.
	 */
	public static void loadOnWin(int loadId) {
		switch (loadId) {
		case 0:
			Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN = false;
			Constant.IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW = true;
			instance.unloadReqdGT();
			break;
			
		case 1:
			instance.loadInventryReletedImges();
			break;
			
		case 2:
			instance.loadMenuBgAtReqd();
			break;
			
		case 3:
			ZombieEngin.getInstance().checkWinCondi();
			break;
		}		
	}
	
	/**
	 * Records the current level as shared and then re-applies the hidden share button.
	 */
	public void setInvisibleAfterShare() {
		setFbShareDoneAtLevel();
		checkFbShared();
	}

	/**
	 * When offline, hides both the share and video buttons and re-aligns so that the row closes
	 * up.
	 */
	private void setInvisibleIfNoNetwork() {
		if (!GameActivity.getInstance().isCheckNetwork()) {
			((ScrollableContainer) Util.findControl(containr, facebookButton)).setVisible(false);
			((ScrollableContainer) Util.findControl(containr, watchButton)).setVisible(false);
			Util.reallignContainer(containr);
		}
	}
	
	/**
	 * Like the other input methods below, this routes to the win layout or to the rate-us popup
	 * according to the static state.
	 */
	public void keyPressWinMenu(int keyCode, int keyState) {
		switch (state) {
		case STATE_WIN_POPUP:
			containr.keyPressed(keyCode, keyState);
			break;
			
		case STATE_RATE_US_POPUP:
			rateUsPopup.keyPressRateUsPopup(keyCode, keyState);
			break;
		}
	}

	public void keyReleaseWinMenu(int keyCode, int keyState) {
		switch (state) {
		case STATE_WIN_POPUP:
			containr.keyReleased(keyCode, keyState);
			break;
			
		case STATE_RATE_US_POPUP:
			rateUsPopup.keyReleaseRateUsPopup(keyCode, keyState);
			break;
		}
	}

	public void keyRepeatedWinMenu(int keyCode, int keyState) {
		switch (state) {
		case STATE_WIN_POPUP:
			containr.keyRepeated(keyCode, keyState);
			break;
			
		case STATE_RATE_US_POPUP:
			rateUsPopup.keyRepeatedRateUsPopup(keyCode, keyState);
			break;
		}
	}

	public void pointerPressWinMenu(int px, int py) {
		switch (state) {
		case STATE_WIN_POPUP:
			containr.pointerPressed(px, py);
			break;
			
		case STATE_RATE_US_POPUP:
			rateUsPopup.pointerPressRateUsPopup(px, py);
			break;
		}
	}

	public void pointerReleaseWinMenu(int px, int py) {
		switch (state) {
		case STATE_WIN_POPUP:
			containr.pointerReleased(px, py);
			break;
			
		case STATE_RATE_US_POPUP:
			rateUsPopup.pointerReleaseRateUsPopup(px, py);
			break;
		}
	}

	public void pointerDraggedWinMenu(int px, int py) {
		switch (state) {
		case STATE_WIN_POPUP:
			containr.pointerDragged(px, py);
			break;
			
		case STATE_RATE_US_POPUP:
			rateUsPopup.pointerDraggedRateUsPopup(px, py);
			break;
		}
	}

	public void cleanupContainer() {
		if (containr != null) {
			containr.cleanup();
		}
	}
	
	/**
	 * Control 1 of the win layout, returned to callers as a container.
	 */
	public ScrollableContainer getCoinsShowingContainer(){
		return (ScrollableContainer) Util.findControl(containr, 1);
	}

	public static int getState() {
		return state;
	}

	public static void setState(int state) {
		WinPopup.state = state;
	}

	public static WinPopup getInstance() {
		return instance;
	}

	public static void setInstance(WinPopup instance) {
		WinPopup.instance = instance;
	}
	
	/**
	 * With all three candidates present, the enemy needs a level strictly below the hero's and no
	 * higher than the tower's. With no hero, it needs to be no later than the tower. With no
	 * tower, it must be present and either alone or strictly before the hero.
	 */
	private boolean enemyShowCondiCheck(int nextHeroLevel, int nextEnemyLevel, int nextTowerLevel, int nextHeroType, int nextEnemyType,
			int nextTowerType) {
		if (nextHeroType != -1 && nextEnemyType != -1 && nextTowerType != -1) {
			if (nextEnemyLevel < nextHeroLevel &&
					nextEnemyLevel <= nextTowerLevel) {
				return true;
			}
		} else if(nextHeroType == -1 && nextEnemyType != -1 && nextTowerType != -1) {
			if (nextEnemyLevel <= nextTowerLevel) {
				return true;
			}
		} else if(nextEnemyType != -1 && nextTowerType == -1 && (nextHeroType == -1 || nextEnemyLevel < nextHeroLevel)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checked first, so a hero that ties with either other candidate is shown ahead of them; it
	 * returns false when no hero candidate exists.
	 */
	private boolean heroShowCondiCheck(int nextHeroLevel, int nextEnemyLevel, int nextTowerLevel, int nextHeroType, int nextEnemyType,
			int nextTowerType) {
		// With all three present, the hero is chosen whenever it is no later than both the others.
		// Otherwise a hero is shown when it is no later than each other candidate present.
		if (nextHeroType != -1 && nextEnemyType != -1 && nextTowerType != -1) {
			if (nextHeroLevel <= nextEnemyLevel &&
					nextHeroLevel <= nextTowerLevel) {
				return true;
			}
		} else if(nextHeroType != -1 && (nextEnemyType == -1 || nextHeroLevel <= nextEnemyLevel) && (nextTowerType == -1 || nextHeroLevel <= nextTowerLevel)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checked last and only wins when strictly earliest, so any tie goes to the hero or the enemy.
	 * For example, tower 3 with hero absent and enemy 4 gives true, while tower 4 with enemy 4
	 * gives false.
	 */
	private boolean towerShowCondiCheck(int nextHeroLevel, int nextEnemyLevel, int nextTowerLevel, int nextHeroType, int nextEnemyType,
			int nextTowerType) {
		if (nextHeroType != -1 && nextEnemyType != -1 && nextTowerType != -1) {
			// With all three present, the tower needs strictly lower levels than both the others.
			// Otherwise it needs strictly lower levels than each other candidate present.
			if (nextTowerLevel < nextHeroLevel &&
					nextTowerLevel < nextEnemyLevel) {
				return true;
			}
		} else if(nextTowerType != -1 && (nextHeroType == -1 || nextTowerLevel < nextHeroLevel) && (nextEnemyType == -1 || nextTowerLevel < nextEnemyLevel)) {
			return true;
		}
		return false;
	}

 }
