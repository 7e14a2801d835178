/*
 * Runs the main menu screen. It loads the menu's images and layout in numbered steps, positions
 * the play button, and sends painting and input either to the main layout or to the exit or
 * daily-reward popup drawn over it. Which one receives them is chosen by the static gameState.
 * That state is shared with the static setGameState, which works through the static instance, so a
 * GameMenu must be constructed before setGameState is called. A tap on play does not act at once:
 * it starts an effect, and update() switches screens only after that effect has played its last
 * frame.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.dailyrewards.RewardUi;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.listeners.ChallengesListener;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;

/**
 * Implements EventManager so that the loaded container reports button activations to event(),
 * which dispatches on the source control's id.
 */
public class GameMenu implements EventManager {

	/**
	 * Set by the constructor, so the most recently constructed menu is the one used by the static
	 * setGameState. Calling setGameState before any construction throws NullPointerException.
	 */
	private static GameMenu instance;

	/**
	 * Root layout parsed from mainmenu.menuex in loadMenuContainers. It receives main-menu input
	 * and is painted under both popups.
	 */
	private ScrollableContainer containr;
	private ScrollableContainer paintTransperentcontainr;
	private ChallengesListener challengesListenr;
	private ExitPopup exitPopup ;
	private RewardUi rewardPopup ;

	/**
	 * Static, so every GameMenu shares it. Only the three STATE_ values have branches in the paint
	 * and input switches; any other value makes those calls do nothing, and update() acts only for
	 * STATE_MAIN_MENU.
	 */
	private static int gameState;

	public static final int MAX_LOADING_STATES = 18;

	public static final int STATE_MAIN_MENU = 0;
	public static final int STATE_EXIT_MENU = 1;
	public static final int STATE_REWARD_MENU = 2;
	
	/**
	 * Set when loadMenuContainers also loaded the reward popup. setInsideStateAtSplash consumes
	 * it, and unloadMenu checks it before cleaning the reward popup.
	 */
	private boolean isRewardLoaded ;

	/**
	 * Both popups are created eagerly so their load and cleanUp calls never hit null. Registering
	 * this object as instance lets the static setGameState reach its fields.
	 */
	public GameMenu() {
		
		exitPopup = new ExitPopup();
		rewardPopup = new RewardUi();
		instance = this;
	}

	
	/**
	 * Builds the main layout. Needs images already loaded by loadMenu steps 6 (FACEBOOK_IMG), 7
	 * (BUTTON2_IMG), 12 (sound, play and Google Plus icons) and 13 (gift, exit, challenge and gems
	 * icons); step 13 loads its own icons just before calling this.
	 */
	public void loadMenuContainers() throws Exception {
		isRewardLoaded = false ;
		// Each image is registered under a numeric slot just before the container is parsed.
		// ResourceManager.clear runs right after parsing, so these slots serve only
		// Util.loadContainer. Slots 9 and 10 both receive the gift-box icon.
		ResourceManager.getInstance().setImageResource(1, Constant.BUTTON2_IMG.getImage()); 
		ResourceManager.getInstance().setImageResource(3, Constant.EXIT_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(6, Constant.CHALLENGES_ICON_IMG.getImage()); 
		ResourceManager.getInstance().setImageResource(7, Constant.SOUND_ON_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(8, Constant.SOUND_OF_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(9, Constant.GIFTBOX_ICON_IMG.getImage()); 
		ResourceManager.getInstance().setImageResource(10,Constant.GIFTBOX_ICON_IMG.getImage()); 
        
		ResourceManager.getInstance().setImageResource(11, Constant.PLAY_ICON_IMG.getImage());  	 
		ResourceManager.getInstance().setImageResource(12, Constant.GOOGLE_PLUS_ICON_OPEN_IMG.getImage());
		ResourceManager.getInstance().setImageResource(13, Constant.FACEBOOK_IMG.getImage());
		
		ResourceManager.getInstance().setImageResource(14, Constant.GET_GEMS_IMG.getImage());

		byte btData[] = GTantra.getFileByteData("/mainmenu.menuex", DefenderHeroesMidlet.getInstance());
		// The layout is authored for a 360 by 640 screen and is scaled by Util.loadContainer to
		// the actual screen size.
		containr = Util.loadContainer(btData, 360, 640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);
		ResourceManager.getInstance().clear();
		
		localizeMainMenuText();
		
		paintTransperentcontainr = (ScrollableContainer)Util.findControl(containr, 1);
		
		exitPopup.loadExitPopupContainers();
		EShape playButtonCenterShape = EffectUtil.findShape(Constant.GAME_MENU_EFFECTS_GROUP, Constant.MENU_EFFECT_PLAY_CENTER_RECT_ID);
		// The play centre comes from a shape in the menu effects group, shifted by the splash
		// offsets so that it lines up with the same point used to paint playPressedEffect.
		playButtonCenterX = playButtonCenterShape.getX() + Constant.SPLASH_PORT_X_VALUE;
		playButtonCenterY = playButtonCenterShape.getY() + Constant.SPLASH_PORT_Y_VALUE;
		EShape roundShape = EffectUtil.findShape(Constant.GAME_MENU_EFFECTS_GROUP, Constant.MENU_EFFECT_ROUND_RECT_ID);
		playButtonWidth = roundShape.getWidth();
		playButtonHeight = roundShape.getHeight();
		
		playContainer = (ScrollableContainer)Util.findControl(containr, playButtonId);
		playContainer.setWidth(playButtonWidth);	
		playContainer.setHeight(playButtonHeight);
		// Centres the container on that point by subtracting half the size. For example, centre x
		// 180 and width 120 give 180 - (120>>1) = 120.
		playContainer.setX(playButtonCenterX - (playButtonWidth>>1));
		playContainer.setY(playButtonCenterY - (playButtonHeight>>1));
		
		// Control 25 is hidden and made unselectable, so focus navigation skips it. The container
		// is then realigned after that change.
		ClaimCustomControl rewardDayControl = (ClaimCustomControl)Util.findControl(containr, 25);
		rewardDayControl.setVisible(false);
		rewardDayControl.setSelectable(false);
		Util.reallignContainer(containr);
		// Failure to create the press effect is swallowed, so the rest of the menu still loads.
		try {
			playPressedEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.PLAY_BUTTON_EFFECT_ID);
			playPressedEffect.reset();
			isPressedEffectShow = false;
		} catch (Exception e) {
		}
		isPlayPressedTochangeState = false;
		// The reward popup is loaded only when the canvas is in state 1 and a current day count
		// has been set, that is, when it is not -1.
		if(isRewadScreen()) {
			isRewardLoaded = true ;
			rewardPopup.loadRewardUiContainers();
		}
	}
	
	/**
	 * One-shot switch. If the reward popup was loaded, it selects the reward overlay, clears the
	 * flag and returns true; otherwise it selects the main menu and returns false. A second call
	 * therefore always yields STATE_MAIN_MENU.
	 */
	public boolean setInsideStateAtSplash(){
		if(isRewardLoaded){
			gameState = STATE_REWARD_MENU;
			isRewardLoaded = false;
			return true;
		}else{
			gameState = STATE_MAIN_MENU;
			return false;
		}
	}
	
	public boolean isRewadScreen(){
		return ( ZombieCanvas.getGameState() == 1 && Constant.CURRENT_DAY_COUNT!=-1);
	}
	
	/**
	 * Releases the menu, upgrade and hero-selection images by clearing each cached image. It calls
	 * unloadMenu partway through, which also cleans the main container and the popups.
	 */
	public void unloadOnExit() {
		
		ZombieCanvas.getInstance().unloadMenuBgAtReqd();
		ZombieCanvas.getInstance().cleanUpgradeAndHeroSelect();
		
    	
		Constant.GEMS_ON_HUDD_IMG.clear();
		Constant.GEMS_IMG.clear();
		Constant.GEMS_FOR_BUTTON_IMG.clear();
		
    	for (int i = 0; i < CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG.length; i++) {
    		
    		for (int j = 0; j < CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[i].length; j++) {
    			
    			CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[i][j].clear();
			}
		}
    	
    	for (int i = 0; i < CharactersPowersValuesManager.POWER_LOCK_TYPES_ICONS_IMG.length; i++) {
    		
    		for (int j = 0; j < CharactersPowersValuesManager.POWER_LOCK_TYPES_ICONS_IMG[i].length; j++) {
    			
    			CharactersPowersValuesManager.POWER_LOCK_TYPES_ICONS_IMG[i][j].clear();
			}
		}
    	
    	for (int i = 0; i < CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY.length; i++) {
			CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[i].clear();
			CharactersPowersValuesManager.TREE_TYPES_ICONS_LOCK_IMG_ARRAY[i].clear();
		}
    	
    	for (int i = 0; i < CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG.length; i++) {
    		CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[i].clear();
		}
    	
    	for (int i = 0; i < CharactersPowersValuesManager.HERO_TYPES_ICONS_LOCKED_IMG.length; i++) {
    		CharactersPowersValuesManager.HERO_TYPES_ICONS_LOCKED_IMG[i].clear();
    	}
    	Constant.HERO_BUTTON_RING_IMG.clear();
    	
    	Constant.IMG_LOADING_0.clear();
    	Constant.IMG_LOADING_1.clear();
    	Constant.IMG_LOADING_2.clear();
    	
    	Constant.UPGRADE_BUTTON_IMG.clear();
    	Constant.TAB_WHITE_IMG.clear();
    	Constant.LOCK_GEMS_IMG.clear();
    	Constant.TAB_BLUE_IMG.clear();
    	Constant.BAR_ICON_IMG.clear();
    	Constant.INFO_ICON_IMG.clear();
    	Constant.CLOSE_IMG.clear();
    	Constant.BAR_LARGE_ICON_IMG.clear();
    	Constant.BAR_LARGE_ICON_END_IMG.clear();
    	Constant.DAMAGE_ICON_IMG.clear();
    	Constant.HEALTH_ICON_IMG.clear();
    	Constant.HERO_TICK_IMG.clear();
    	
    	Constant.FACEBOOK_LIKE.clear();
    	Constant.TOPJAY_IMG.clear();
    	
		Constant.GIFT_BOX1_IMG.clear();
		Constant.GIFT_BOX2_IMG.clear();
		Constant.GIFT_BOX3_IMG.clear();
		Constant.NO_ADS_IMG.clear();
		
	
		Constant.VICTORY_VIDEO_IMG.clear();
		Constant.GEMS_BAR_GOLD_IMG.clear();
		
		Constant.COINS_CONVERT_ICON_IMG.clear();
		
		Constant.HAND_IMG.clear();
		
		Constant.HOME_BUTTON.clear();
		Constant.NEXT_BUTTON.clear();
    
    	unloadMenu();
    	
    	Constant.LARGE_CORNER_1_IMG.clear();
    	Constant.LARGE_CORNER_2_IMG.clear();
    	Constant.LARGE_CORNER_3_IMG.clear();
    	Constant.LARGE_CORNER_4_IMG.clear();
    	Constant.LARGE_CORNER_5_IMG.clear();
    	Constant.LARGE_CORNER_6_IMG.clear();
    	Constant.LARGE_CORNER_7_IMG.clear();
    	Constant.LARGE_CORNER_8_IMG.clear();
    	Constant.LARGE_CORNER_9_IMG.clear();
    	
    	Constant.SMALL_CORNER_BOX_1_IMG.clear();
    	Constant.SMALL_CORNER_BOX_2_IMG.clear();
    	Constant.SMALL_CORNER_BOX_3_IMG.clear();
    	Constant.SMALL_CORNER_BOX_4_IMG.clear();
    	Constant.SMALL_CORNER_BOX_5_IMG.clear();
    	Constant.SMALL_CORNER_BOX_6_IMG.clear();
    	Constant.SMALL_CORNER_BOX_7_IMG.clear();
    	Constant.SMALL_CORNER_BOX_8_IMG.clear();
    	Constant.SMALL_CORNER_BOX_9_IMG.clear();
    	Constant.FACEBOOK_IMG.clear();
    	Constant.SOUND_ON_ICON_IMG.clear();  
		Constant.SOUND_OF_ICON_IMG.clear();


		Constant.PLAY_ICON_IMG.clear();   
		Constant.BACK_ICON_IMG.clear();   
		
		Constant.GOOGLE_PLUS_ICON_OPEN_IMG.clear();
		
	}
	

	/**
	 * Performs one loading step per call, chosen by state. Values with no case, such as 14, 17 or
	 * a negative number, do nothing. Exceptions from image loading propagate to the caller, except
	 * in step 16, which prints them.
	 */
	public void loadMenu(int state) throws Exception {
		
		switch (state) {

			// Steps 0 and 1 release gameplay assets, the enemies and then the player graphics and
			// images, before menu images are loaded.
			case 0:
				
				ZombieEngin.getInstance().unloadEnemy();
				break;
				
				case 1:
					
					ZombieEngin.getInstance().unloadPlayerGtAndImages();
					
					break;
					
			case 2:
				
		    	Constant.LARGE_CORNER_1_IMG.loadImage();
		    	Constant.LARGE_CORNER_2_IMG.loadImage();
		    	Constant.LARGE_CORNER_3_IMG.loadImage();
		    	Constant.LARGE_CORNER_4_IMG.loadImage();
		    	Constant.LARGE_CORNER_5_IMG.loadImage();
		    	Constant.LARGE_CORNER_6_IMG.loadImage();
		    	Constant.LARGE_CORNER_7_IMG.loadImage();
		    	Constant.LARGE_CORNER_8_IMG.loadImage();
		    	Constant.LARGE_CORNER_9_IMG.loadImage();
			break;


			case 3:
				
				
		    	Constant.SMALL_CORNER_BOX_1_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_2_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_3_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_4_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_5_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_6_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_7_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_8_IMG.loadImage();
		    	Constant.SMALL_CORNER_BOX_9_IMG.loadImage();
				
			
			break;


			case 4:


		    	Constant.SMALL_CORNER_CARD_1_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_2_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_3_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_4_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_5_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_6_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_7_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_8_IMG.loadImage();
		    	Constant.SMALL_CORNER_CARD_9_IMG.loadImage();
			break;


		case 5:


			Constant.CHALLENGES_BOX.loadImage();
			Constant.CHALLENGES_BOX_1.loadImage();
			Constant.CHALLENGES_BOX_2.loadImage();
			Constant.CHALLENGES_BOX_3.loadImage();

			Constant.CHALLENGES_DOT.loadImage();
			Constant.CHALLENGES_DOT_SELECT.loadImage();
			Constant.CHALLENGES_LOCK.loadImage();
			Constant.CHALLENGES_SELECT.loadImage();
			Constant.CHALLENGES_NEW_IMAGE.loadImage();

			break;



			case 6:
                Constant.CLOSE_IMG.loadImage();
				Constant.FACEBOOK_LIKE.loadImage();
				Constant.FACEBOOK_IMG.loadImage();
				Constant.TOPJAY_IMG.loadImage();


				Constant.GIFT_BOX1_IMG.loadImage();
				Constant.GIFT_BOX2_IMG.loadImage();
				Constant.GIFT_BOX3_IMG.loadImage();
				Constant.NO_ADS_IMG.loadImage();



				Constant.VICTORY_VIDEO_IMG.loadImage();
				break;

			case 7:
				Constant.GEMS_BAR_GOLD_IMG.loadImage();

				Constant.COINS_CONVERT_ICON_IMG.loadImage();
				
				Constant.BUTTON2_IMG.loadImage(); 
				Constant.HOME_BUTTON.loadImage(); 
				Constant.NEXT_BUTTON.loadImage();
				break;
			case 8:
		    	
	    	for (int i = 0; i < CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG.length; i++) {
	    		
	    		for (int j = 0; j < CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[i].length; j++) {
	    			
	    			CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[i][j].loadImage();
				}
				
			}
	    	
	    	
	    	for (int i = 0; i < CharactersPowersValuesManager.POWER_LOCK_TYPES_ICONS_IMG.length; i++) {
	    		
	    		for (int j = 0; j < CharactersPowersValuesManager.POWER_LOCK_TYPES_ICONS_IMG[i].length; j++) {
	    			
	    			CharactersPowersValuesManager.POWER_LOCK_TYPES_ICONS_IMG[i][j].loadImage();
				}
				
			}
				
				
				break;
			case 9:
		    	
	    	for (int i = 0; i < CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG.length; i++) {
	    		CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[i].loadImage();
			}
	    	for (int i = 0; i < CharactersPowersValuesManager.HERO_TYPES_ICONS_LOCKED_IMG.length; i++) {
	    		CharactersPowersValuesManager.HERO_TYPES_ICONS_LOCKED_IMG[i].loadImage();
	    	}
	    	Constant.HERO_BUTTON_RING_IMG.loadImage();
			break;

			case 10:

				for (int i = 0; i < CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY.length; i++) {
					CharactersPowersValuesManager.TREE_TYPES_ICONS_IMG_ARRAY[i].loadImage();
					CharactersPowersValuesManager.TREE_TYPES_ICONS_LOCK_IMG_ARRAY[i].loadImage();
				}

				break;




				case 11:
		    	
		    	Constant.UPGRADE_BUTTON_IMG.loadImage();
		    	Constant.TAB_WHITE_IMG.loadImage();
		    	Constant.LOCK_GEMS_IMG.loadImage();
		    	
		    	Constant.BAR_ICON_IMG.loadImage();
		    	Constant.INFO_ICON_IMG.loadImage();
		    	Constant.TAB_BLUE_IMG.loadImage();
		    	
		    	Constant.BAR_LARGE_ICON_IMG.loadImage();
		    	Constant.BAR_LARGE_ICON_END_IMG.loadImage();
		    	
		    	Constant.DAMAGE_ICON_IMG.loadImage();
		    	Constant.HEALTH_ICON_IMG.loadImage();
					break;
				case 12:
					Constant.HERO_TICK_IMG.loadImage();	
					Constant.GOOGLE_PLUS_ICON_OPEN_IMG.loadImage();
					Constant.PLAY_ICON_IMG.loadImage();
					Constant.YES_ICON_IMG.loadImage();
					Constant.NO_ICON_IMG.loadImage();
						Constant.BACK_ICON_IMG.loadImage();

					Constant.SOUND_ON_ICON_IMG.loadImage();
					Constant.SOUND_OF_ICON_IMG.loadImage();
					
					break;
				case 13:
					Constant.HERO_BUTTON_COMMING_IMG.loadImage();
					Constant.GET_GEMS_IMG.loadImage();

					Constant.GIFTBOX_ICON_IMG.loadImage();
					Constant.EXIT_ICON_IMG.loadImage();
					Constant.CHALLENGES_ICON_IMG.loadImage();
					// Called after the four icons above are loaded, because the layout registers
					// them as resource slots.
					loadMenuContainers();
					break;
					
				// Creates and loads each upgrade GTantra only when its entry is null, so repeating
				// this step does not reload anything. HERO_GT_NAMES_ARR needs at least as many
				// entries as HERO_ALL_GT_FOR_UPGRADE_ARRAY.
				case 15 :
// 	for upgrade heros 's gt binery files
					for (int i = 0; i < CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY.length; i++) {
						if(CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i] == null) {
							CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i] = new GTantra();
							CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.HERO_GT_NAMES_ARR[i], DefenderHeroesMidlet.getInstance()), true, true);
						}
					}	
					break;

				case 16:
				try {
					ZombieCanvas.getInstance().atUpgradeMenu(true);
				} catch (Exception e) {
					e.printStackTrace();
				}

					break;
		}
	}

	/**
	 * Only the main menu has per-frame logic, the play-press effect. The popups are driven purely
	 * by input.
	 */
	public void update() {
		if(gameState == STATE_MAIN_MENU){
			updatePressedEffect();
		}
	}
	
	/**
	 * Layout of the play button, filled in by loadMenuContainers. playButtonId matches the control
	 * id that event() handles as play.
	 */
	private ScrollableContainer playContainer;
	private int playButtonCenterX;
	private int playButtonCenterY;
	private int playButtonWidth;
	private int playButtonHeight;
	private final int playButtonId = 15;
	private Effect playPressedEffect;
	/**
	 * Set by a tap on play; it also blocks every other event while the effect runs.
	 */
	private boolean isPressedEffectShow;
	/**
	 * Latches once the effect has finished and the screen switch has been issued. It stops further
	 * painting and updating of the effect until setGameState(STATE_MAIN_MENU) resets it.
	 */
	private boolean isPlayPressedTochangeState;
	
	public void paintPressedEffect(Canvas c, Paint p) {
		// Paints only between the tap and the last time frame, centred on the play button with
		// scale 100.
		if (isPressedEffectShow && !isPlayPressedTochangeState && playPressedEffect.getTimeFrameId() < playPressedEffect.getMaximamTimeFrame()) {
			playPressedEffect.paint(c, playButtonCenterX, playButtonCenterY, false, 0, 100, 0, 0, p, false);
		}
		
	}
	
	/**
	 * Advances the play effect one step per update. When the frame id reaches the effect's
	 * maximum, the latch is set first so that the sound, background load, analytics event and
	 * state switch happen only once.
	 */
	public void updatePressedEffect() {
		if (isPressedEffectShow && !isPlayPressedTochangeState) {
			
			if (playPressedEffect.getTimeFrameId() >= playPressedEffect.getMaximamTimeFrame()) {
				isPlayPressedTochangeState = true;
				SoundController.playButttonSelectionSound();
				loadMenuBgAtReqd();
				
				Analytics.getInstance();
				String events[] = {"user id", "launch count"};
				String eventValues[] = {FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + ""};
				Analytics.logEventWithData("Homescreen - play", events, eventValues);
				
				// TOTAL_PLAYED_LEVEL + 1 == 1 holds only when no level has been played. In that
				// case play goes to hero selection; otherwise it goes to the challenge screen.
				if (LevelConstant.TOTAL_PLAYED_LEVEL + 1 == 1) {
					ZombieCanvas.getInstance().setHeroSelectionSreen();
				} else {
					ZombieCanvas.setGameState(Constant.STATE_CHALLANGE_UI);
				}
			}
			
			// Still runs on the frame that triggers the switch, so the effect takes one more step
			// before updates stop.
			playPressedEffect.updateEffect(false);
		}
		
	}
	
	/**
	 * Both popups paint the main layout first, then a full-screen black fill with alpha 0xAA (170
	 * of 255, about two thirds opaque), and then the popup on top.
	 */
	public void paintGameMenu(Canvas c, Paint p) {

		switch (gameState) {

		case STATE_MAIN_MENU:
			containr.paintUI(c, p);
			paintPressedEffect(c, p);
			break;
		case STATE_EXIT_MENU:
			containr.paintUI(c, p);
			 p.setColor(0xAA000000);
			 GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, c, p);
			exitPopup.paintExitPopup(c, p);
			break;
		case STATE_REWARD_MENU :
			containr.paintUI(c, p);
			p.setColor(0xAA000000);
			 GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, c, p);
			 rewardPopup.paintRewardUi(c, p);
			break ;
		}
	}
	
	

	public void loadMenuBgAtReqd(){
		
		ZombieCanvas.getInstance().loadMenuBgAtReqd();
	}
	
	public void unloadInventryReletedImges(){
		ZombieCanvas.getInstance().unloadInventryReletedImges();
	}
	
	/**
	 * Clears the challenge and menu icon images and the inventory images, then the container and
	 * exit popup. The reward popup is cleaned only if it was loaded, so its cleanUp is never
	 * called on an unloaded popup.
	 */
	public void unloadMenu(){
		unloadInventryReletedImges();

		Constant.CHALLENGES_DOT.clear();
		Constant.CHALLENGES_DOT_SELECT.clear();
		Constant.CHALLENGES_BOX.clear();
		Constant.CHALLENGES_BOX_1.clear();
		Constant.CHALLENGES_BOX_2.clear();
		Constant.CHALLENGES_BOX_3.clear();

		Constant.CHALLENGES_LOCK.clear();
		Constant.CHALLENGES_SELECT.clear();
		Constant.CHALLENGES_NEW_IMAGE.clear();

		Constant.HERO_BUTTON_COMMING_IMG.clear();
		Constant.GET_GEMS_IMG.clear();

		Constant.EXIT_ICON_IMG.clear();
		Constant.GIFTBOX_ICON_IMG.clear();
		Constant.CHALLENGES_ICON_IMG.clear();

		
		
		cleanUp();
		exitPopup.cleanUp();
		if(isRewardLoaded){
			rewardPopup.cleanUp();		
		}
	}
	public void cleanUp() {

		// containr is null until loadMenuContainers has run, so this check lets cleanUp be called
		// before loading.
		if (containr != null) {
			containr.cleanup();
		}
		
	}
	/**
	 * Syncs the icon of sound control 18 with the current sound setting, for example after the
	 * setting was changed outside this menu.
	 */
	public void setSoundImage(){
		ImageControl soundControl = (ImageControl)Util.findControl(containr, 18);
		if (!SoundManager.getInstance().isSoundOff()) {
			soundControl.setIcon(Constant.SOUND_ON_ICON_IMG.getImage());
		} else {
			soundControl.setIcon(Constant.SOUND_OF_ICON_IMG.getImage());
		}
	}
	
    public void localizeMainMenuText(){
    	
    	
    	
    }
    
    
	/**
	 * Handles main-layout button activations. Every event is ignored while the play effect is
	 * showing, so no other button can act during that animation, and only event id 4 is acted on.
	 */
	public void event(Event event) {
		if(isPressedEffectShow){
			return;
		}
		
		if (event.getEventId() == 4) {
			Util.prepareDisplay(containr);

			switch (event.getSource().getId()) {
			case 8:
				Analytics.getInstance();
				String[] gitftBoxEvents = {"user id", "launch count"};
				String[] gitftBoxEventValues = {FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + ""};
				Analytics.logEventWithData("Homescreen - gift", gitftBoxEvents, gitftBoxEventValues);
				
				SoundController.playButttonSelectionSound();
				ImageControl gemsControl = (ImageControl)Util.findControl(containr, 8);
		// Opens the gift box through the ad service held by GameActivity, after logging the tap
		// with the user id and launch count.
		GameActivity.apponAds.openApponGiftBox();
		Util.prepareDisplay(containr);
				break;
			
			case 3:
				Analytics.getInstance();
				String[] exitEvents = {"user id", "launch count"};
				String[] exitEventValues = {FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + ""};
				Analytics.logEventWithData("Homescreen - quit", exitEvents, exitEventValues);
				
				// The click sound plays only when the exit popup is not already open; onExitClick
				// has the same guard against re-initialising the popup.
				GameActivity.apponAds.loadAd(2);
				if(gameState != STATE_EXIT_MENU){
					SoundController.playButttonSelectionSound();
				}
				onExitClick();
				
				break;
			case 11 :
				SoundController.playButttonSelectionSound();
				GameActivity.getInstance().ShowLeaderBoard();
				break ;
			// Only starts the press effect. The sound, analytics and screen change follow later in
			// updatePressedEffect, once the effect finishes.
			case 15 :

				isPressedEffectShow = true;
				break ;
			case 18 :
				SoundController.playButttonSelectionSound();
				ImageControl soundControl1 = (ImageControl)Util.findControl(containr, 18);
				// Toggles first and then reads the new setting. The splash sound plays only when
				// sound has just been turned on, and the icon is set to match.
				SoundManager.getInstance().soundSwitchToggle();
				if (!SoundManager.getInstance().isSoundOff()) {
					SoundController.playSplashSound();
					soundControl1.setIcon(Constant.SOUND_ON_ICON_IMG.getImage());
				} else {
					soundControl1.setIcon(Constant.SOUND_OF_ICON_IMG.getImage());
				}

				break ;
			case 21 :
				//gem button
				try {
					
					// No shop is opened when the canvas is already in state 15.
					if(ZombieCanvas.getGameState() != 15){
						SoundController.playButttonSelectionSound();
						ZombieCanvas.getInstance().setShopOnNoGems();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				break ;

			case 22 :
				
				SoundController.playButttonSelectionSound();
				
				boolean isSharedFacebook = GameActivity.getInstance().doFaceBookLikeAlways();
				ImageControl facebookControl = (ImageControl)event.getSource();
				
				// The Facebook analytics event is logged only when doFaceBookLikeAlways returns
				// true.
				if (isSharedFacebook) {
					Analytics.getInstance();
					String[] events = {"user id", "launch count"};
					String[] eventValues = {FlurryAnalyticsData.getInstance().getUserID(), FlurryAnalyticsData.getInstance().getLaunchCounter() + ""};
					Analytics.logEventWithData("Homescreen - facebook", events, eventValues);
					
					Runnable r = new Runnable() {
						
						@Override
						public void run() {
							try {
								Thread.sleep(2000);
							} catch (Exception e) {
								
							}
						}
					};
					new Thread(r).start();
				}

				break ;

			default:
				break;
			}
		}

	}
	
	/**
	 * Once the game reports Facebook as liked, control 22 is greyed and made unselectable, and the
	 * layout is realigned. It runs on every setGameState, so the button stays disabled after any
	 * state change.
	 */
	public void setgrayToFb(){
		ImageControl facebookControl = (ImageControl)Util.findControl(containr, 22);
		boolean isSharedFacebook = GameActivity.getInstance().isFBLiked(false);
		if (isSharedFacebook) {
			facebookControl.setGrayScale(true);
			facebookControl.setSelectable(false);
			Util.reallignContainer(containr);
		}
	}
	/**
	 * Initialising the exit popup only when it is not already showing keeps repeated exit taps or
	 * key presses from resetting it.
	 */
	public void onExitClick() {
		if(gameState != STATE_EXIT_MENU){
		exitPopup.exitInit();
		setGameState(STATE_EXIT_MENU);
		}
	}
	
	public void onNoPress(){
		
		exitPopup.onNoPress();
	}

	/**
	 * In the main menu the right softkey is mapped to control 3, which event() handles as exit,
	 * before the key is passed to the container.
	 */
	public void keyPressMenu(int keyCode, int type) {

		switch (gameState) {

		case STATE_MAIN_MENU:
			ImageControl CurrencyMyPocketControl = (ImageControl) Util
					.findControl(containr, 3);
			if (com.garlevel.util.Util.isRightSoftkeyPressed(keyCode, type)) {
				containr.addSoftKeyEvent(keyCode, CurrencyMyPocketControl);
			}
			containr.keyPressed(keyCode, type);

			break;
		case STATE_EXIT_MENU:
			exitPopup.keyPressExitPopup(keyCode, type);
			break;
		case STATE_REWARD_MENU :
			rewardPopup.keyPressRewardUi(keyCode, type);
			break ;
			
		}
	}

	public void keyReleaseMenu(int keyCode, int type) {
		switch (gameState) {
		case STATE_MAIN_MENU:
			containr.keyReleased(keyCode, type);
			break;
		case STATE_EXIT_MENU:
			exitPopup.keyReleaseExitPopup(keyCode, type);
			break;
		case STATE_REWARD_MENU :
			rewardPopup.keyReleaseRewardUi(keyCode, type);
			break ;
			
		}
	}

	public void keyRepeatedMenu(int keyCode, int type) {
		switch (gameState) {
		case STATE_MAIN_MENU:
			containr.keyRepeated(keyCode, type);
			break;
		case STATE_EXIT_MENU:
			exitPopup.keyRepeatedExitPopup(keyCode, type);
			break;
		case STATE_REWARD_MENU :
			rewardPopup.keyReleaseRewardUi(keyCode, type);
			break ;
			
		}
	}

	public void pointerPressMenu(int x, int y) {
		switch (gameState){
		case STATE_MAIN_MENU :			
			containr.pointerPressed(x, y);
			break;
		case STATE_EXIT_MENU :
			exitPopup.pointerPressExitPopup(x, y);
			break;
		case STATE_REWARD_MENU :
			rewardPopup.pointerPressRewardUi(x, y);
			break ;
			
		}
	}

	public void pointerReleaseMenu(int x, int y) {
		switch (gameState) {

		case STATE_MAIN_MENU:
			containr.pointerReleased(x, y);
			
			break;
		case STATE_EXIT_MENU:
			exitPopup.pointerReleaseExitPopup(x, y);
			break;
		case STATE_REWARD_MENU :
			rewardPopup.pointerReleaseRewardUi(x, y);
			break ;
			
		}
	}
	
	public void pointerDraggedMenu(int x, int y) {
		switch (gameState) {

		case STATE_MAIN_MENU:
			containr.pointerDragged(x, y);
			break;
		case STATE_EXIT_MENU:
			exitPopup.pointerDraggedExitPopup(x, y);
			break;
		case STATE_REWARD_MENU :
			rewardPopup.pointerDraggedRewardUi(x, y);
			break ;

		}
	}

	public Container getContainr() {
		return containr;
	}



	public ChallengesListener getChallengesListenr() {
		return challengesListenr;
	}



	public void setChallengesListenr(ChallengesListener challengesListenr) {
		this.challengesListenr = challengesListenr;
	}



	public static int getGameState() {
		return gameState;
	}



	/**
	 * Passing STATE_MAIN_MENU can end in STATE_REWARD_MENU. setInsideStateAtSplash overwrites
	 * gameState when the reward popup is pending and then returns true, so the play effect is not
	 * reset. Otherwise the press flags and effect are reset so that play can be tapped again.
	 */
	public static void setGameState(int gameState) {
		GameMenu.gameState = gameState;
		GameMenu.instance.setgrayToFb();
		if(GameMenu.gameState == STATE_MAIN_MENU){
			if(!instance.setInsideStateAtSplash()){
				instance.isPressedEffectShow = false;
				instance.isPlayPressedTochangeState = false;
				instance.playPressedEffect.reset();
			}	
		}
		
	}
	
	
	/**
	 * Lets callers tell whether the play tap has already issued its screen switch.
	 */
	public boolean isPlayPressedTochangeState() {
		return isPlayPressedTochangeState;
	}

	public boolean isRewardLoaded() {
		return isRewardLoaded;
	}


	/**
	 * Changing this affects both the next setInsideStateAtSplash result and whether unloadMenu
	 * cleans the reward popup.
	 */
	public void setRewardLoaded(boolean isRewardLoaded) {
		this.isRewardLoaded = isRewardLoaded;
	}
}
