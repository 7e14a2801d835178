/*
 * Runs every screen of the game from one Android canvas, with a static integer game state choosing
 * which loader, updater, painter and input handler runs. Each paint call after the first runs
 * gameUpdate and then gamePaint. The loading states advance one step per frame through a shared
 * loadingState counter, which setGameState resets to 0 on every switch and which also drives a
 * ProgressBar and a LoadingEffect. Objects are built in a fixed order: the state 0 loader creates
 * the engine, the loading bar effect and the splash images, and the splash loader then builds the
 * menus, so handlers that touch a menu only work once its step has run. Touch and key events are
 * routed by state, touch coordinates are rotated in portrait mode, and hide/show notifications
 * save progress and stop or restart sound.
 */
package com.garlevel.defenderheroes.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.HerosGiven;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.levels.UpgradeManager;
import com.garlevel.defenderheroes.ui.ChallengesMenu;
import com.garlevel.defenderheroes.ui.GameMenu;
import com.garlevel.defenderheroes.ui.HeroSelectionMenu;
import com.garlevel.defenderheroes.ui.LevelEnemiesUI;
import com.garlevel.defenderheroes.ui.LoadingEffect;
import com.garlevel.defenderheroes.ui.LosePopup;
import com.garlevel.defenderheroes.ui.ShopUi;
import com.garlevel.defenderheroes.ui.UpgradesMenu;
import com.garlevel.defenderheroes.ui.WinPopup;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GameCanvas;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;

import java.util.Locale;

/**
 * Game states, the loading counter and the touch flag are static, so every method, static or not,
 * reads the same values; static helpers reach instance members through the instance field.
 */
public class ZombieCanvas extends GameCanvas {

	/**
	 * Set by the constructor; setGameState and fillArrayForIngame dereference it, so a canvas must
	 * have been constructed before they are called.
	 */
	private static ZombieCanvas instance;
	/**
	 * Design size of the menu layouts; setcommonLoadingMenu passes it to Util.loadContainer with
	 * the real screen size so the layout is scaled from 360x640 to the device.
	 */
	public final static int MASTER_MENUCREATER_WIDTH = 360;
	public final static int MASTER_MENUCREATER_HEIGHT = 640;
	private Bitmap logo_Image = null;
	
	private long timeTakenToRepaint = 0;
	private long timeChecker = 0;
	
	/**
	 * Current screen selector read by gameUpdate, gamePaint and every input router; change it only
	 * through setGameState, which also records gamePrevState and resets loadingState.
	 */
	private static int gameState;
	private static int gamePrevState;
	public static boolean isTouchDevice;
	/**
	 * Step counter shared by every loader; each loader runs the step that matches its value and
	 * usually increments it, and setGameState puts it back to 0.
	 */
	private static int loadingState ;
	/**
	 * Pixel width of one progress step (bar width divided by the step count); loadingWidth is that
	 * times the current step and is passed to LoadingEffect.update.
	 */
	private int unitLoadingWidth;
	private int loadingWidth;
	
	private ProgressBar logoProgressBar = null;
	
	/**
	 * Static although set through an instance method; loadMainMenu reads it once at the end of its
	 * load, requests an ad when true and clears it.
	 */
	private static boolean isFromGamePlay;

	
	private GameMenu gameMenu;
	private HeroSelectionMenu heroSelectionUI ;
	private UpgradesMenu upgradesSelectionUi;
	private ShopUi shopPopup;
	private ChallengesMenu challenges_Menu;
	private LevelEnemiesUI levelEnemyUi;

	/**
	 * Loading screen container shared by all loading states; control id 0 is its inner container,
	 * 1 the ProgressBar and 2 the caption text. It is null until setcommonLoadingMenu runs.
	 */
	private ScrollableContainer loadInGame;
	
	private LoadingEffect loadingEffect;
	/**
	 * True between hideNotify and showNotify; while true, setGameState skips all sound changes so
	 * switching state in the background starts no music.
	 */
	private boolean checker = false;
	
	private PaintUtil paintUtil;
	
	/**
	 * Set at splash step 27; once true, state 2 paints nothing, leaving the splash off screen.
	 */
	private boolean isSplashClear;
	private Bitmap rotate_Img;

	private int counter;
	
	//ingame loading purpose
	private boolean isIngameLoading = false;
	/**
	 * Created at state 0 loading step 4; splash step 7, in-game loading and the state 9 handlers
	 * all use it.
	 */
	private ZombieEngin heroEngin;
	private int heroImght;
	
	
	/**
	 * Registers itself as the shared instance and clears the paint flags, so the first paint call
	 * draws without updating.
	 */
	public ZombieCanvas(Context context) {
		super(context);
		instance = this;
		isPainted = false;
		isSplashClear = false;
		isTitleRemoved = false;
	}

	/**
	 * Writes the static flag; the next completed main menu load consumes it.
	 */
	public void setFromGamePlay(boolean isFromGamePlay){
		this.isFromGamePlay = isFromGamePlay;
	}
	
	
	@Override
	public int getSplashScreenId() {
		return 0;
	}

	/**
	 * Called when the canvas goes to the background: progress is saved and ads disabled before
	 * checker blocks sound changes from setGameState. Which sound channel is stopped depends on
	 * the state group; in state 9 with in-game state 23 the dragged hero is released and the
	 * engine paused.
	 */
	@Override
	public void hideNotify() {
		DefenderHeroesMidlet.getInstance().saveAll();
		GameActivity.disableAdvertise();
		checker = true;
		switch (gameState) {
			case 3:
			case 19:
			case 20:
			case 21:
			case 9:
			case 16:{
				SoundController.soundStopController(0);
				break;
			}
			case 4:
			case 5:
			case 11:
			case 13:
			case 14:
			case 15:
			case 2:
			case 1:
			{
				SoundController.soundStopController(1);
				break;
			}
			
		}
		// Both calls go to heroEngin, so this branch needs the engine that state 0 loading step 4
		// creates.
		if (gameState == 9 && ZombieEngin.getIngameState()== 23) {
			hideNotifyForCurrHeroReleaseValueSet();
			enginPause();
		}
	}

	/**
	 * Delegates to the engine, which must already exist.
	 */
	public void enginPause() {
		heroEngin.pauseGameEngin();
	}

	public void  hideNotifyForCurrHeroReleaseValueSet(){
		heroEngin.hideNotifyForCurrHeroReleaseValueSet();
	}
	/**
	 * Acts only when play is running (state 9) with in-game state 27; otherwise nothing happens.
	 */
	public void  showNotifyForCurrHeroReleaseValueSet(){
		if(gameState == 9 && ZombieEngin.getIngameState()== 27){
			heroEngin.currentHeroDraggRemoveAtShowNotify();
		}
	}
	private boolean isShown=true;
	public int heroUpgrade(int index) {
		return upgradesSelectionUi.heroUpgrade(index);
	}


	/**
	 * Called when the canvas returns to the foreground: clears checker so setGameState may change
	 * sound again and restarts the music matching the state. In state 9 the background track
	 * restarts only when the in-game state is outside the listed set, the same set setGameState
	 * checks.
	 */
	@Override
	public void showNotify() {
		checker = false;
		GameActivity.disableAdvertise();
		switch (gameState) {
		case 2:
		case 11:
		case 4:
		case 13:
		case 14:
		case 15:{
			SoundController.playSplashSound();
			break;
		}
		case 16:{
			SoundController.playBGSound();
			break;
		}
		case 9:{
			if(ZombieEngin.getIngameState() != 27 && ZombieEngin.getIngameState() != 30 && ZombieEngin.getIngameState() != 38
					&& ZombieEngin.getIngameState() != 43 && ZombieEngin.getIngameState() != 24
					&& ZombieEngin.getIngameState() != 25 && ZombieEngin.getIngameState() != 33
					&& ZombieEngin.getIngameState() != 35 && ZombieEngin.getIngameState() != 39
					&& ZombieEngin.getIngameState() != 40) {
				SoundController.playBGSound();
			}
			break;
		}
			
		}
		
		// Runs after the music choice whatever the state; the method itself checks for state 9
		// with in-game state 27.
		showNotifyForCurrHeroReleaseValueSet();
	}
	
	/**
	 * The first call only paints, so the frame shows before the loaders start; from then on each
	 * call advances the state by one update and then paints it. A fresh Paint is made per frame,
	 * so style set by one painter does not carry into the next frame.
	 */
	@Override
	public void paint(Canvas canvas) {
		try {
			if (isPainted) {
				
					gameUpdate();
					gamePaint(canvas, new Paint());
				
			} else {
				gamePaint(canvas, new Paint());
				isPainted = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void keyPressed(int keyCode) {
		
	}

	public void keyReleased(int keyCode) {
		
	}

	public void keyRepeated(int keyCode) {
		
	}

	/**
	 * Pointer events go straight to the state routers, which apply the portrait rotation.
	 */
	@Override
	public void pointerPressed(int x, int y) {
		gamePointerPressed(x, y);
		
	}

	@Override
	public void pointerDragged(int x, int y) {
		gamePointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		gamePointerReleased(x, y);
		
	}

	@Override
	public void update() {
		
	}
	
	/**
	 * Switches screens: stores the old state, prepares the new screen and always ends by resetting
	 * loadingState to 0, so every loader starts at its first step. States 4 and 11 need gameMenu
	 * and challenges_Menu, and the loading states (1, 3, 5, 19 to 21) need loadInGame, all of
	 * which are built by earlier loading steps.
	 */
	public static void setGameState(int state) {
		ZombieCanvas.gamePrevState = ZombieCanvas.gameState;
		ZombieCanvas.gameState = state;
		
		if (ZombieCanvas.gameState == 4) {
			
			instance.gameMenu.setGameState(GameMenu.STATE_MAIN_MENU);
			instance.gameMenu.setSoundImage();
		}
		
		if (ZombieCanvas.gameState == 11) {
			
			instance.challenges_Menu.reset();
		}
		
		// Ads are disabled on every state change, before any screen-specific setup.
		GameActivity.disableAdvertise();
		switch (state) {
		// The loading states style the shared container white and fill the caption from the
		// localized text table, then hide it; gamePaint draws the label through
		// LoadingEffect.paintLoadBar instead.
		case 1 :{
			ScrollableContainer  con = 	(ScrollableContainer)Util.findControl(instance.loadInGame, 0); 
			con.setBgColor(Color.WHITE);
			con.setBorderColor(Color.WHITE);
			TextControl text = (TextControl) Util.findControl(instance.loadInGame, 2);
			text.setText(LocalizationManager.getStringFromTextVector(14) + " ...");
			text.setVisible(false);
		
			break;
		}
		case 3 :
			{
				ScrollableContainer  con = 	(ScrollableContainer)Util.findControl(instance.loadInGame, 0); 
				con.setBgColor(Color.WHITE);
				con.setBorderColor(Color.WHITE);
				TextControl text = (TextControl) Util.findControl(instance.loadInGame, 2);
				text.setVisible(true);
				text.setText(LocalizationManager.getStringFromTextVector(33) + " ...");
				text.setVisible(false);
				
				break;
			}
		case 19:
		case 20:
		case 21:
			{
			ScrollableContainer  con = 	(ScrollableContainer)Util.findControl(instance.loadInGame, 0); 
			con.setBgColor(Color.WHITE);
			con.setBorderColor(Color.WHITE);
			
			TextControl text = (TextControl) Util.findControl(instance.loadInGame, 2);
			text.setVisible(true);	
			text.setText(LocalizationManager.getStringFromTextVector(14) + " ...");
			text.setVisible(false);
			
			
			break;
		}
		}

		// Sound is left untouched while the canvas is hidden. In state 9 the background track
		// plays unless the in-game state is in the excluded set; any other state, including 9 with
		// an excluded in-game state, falls to the per-state switch, where most states play the
		// splash track and 3 and 5 stop a channel.
		if (!instance.checker) {
			if(gameState == 9 && ZombieEngin.getIngameState() != 27 && ZombieEngin.getIngameState() != 30
					&& ZombieEngin.getIngameState() != 38 && ZombieEngin.getIngameState() != 43
					&& ZombieEngin.getIngameState() != 24 && ZombieEngin.getIngameState() != 25
					&& ZombieEngin.getIngameState() != 33 && ZombieEngin.getIngameState() != 35
					&& ZombieEngin.getIngameState() != 39 && ZombieEngin.getIngameState() != 40) {
				SoundController.playBGSound();
			} else {
				switch (gameState) {
				case 2:
				case 11:
				case 4:
				case 13:
				case 14:
				case 15:
					SoundController.playSplashSound();
					break;
				case 3:
					SoundController.soundStopController(0);
					break;
				case 5:
					SoundController.soundStopController(1);
					break;
					
					}
				
			}
		}

		// State 5 starts in-game loading: its caption includes the 1-based level number
		// (CURRENT_LEVEL_COUNT + 1, so count 0 shows 1), and the hero selection arrays are filled
		// before the first load step.
		if(gameState == 5){
			ScrollableContainer con = (ScrollableContainer) Util.findControl(instance.loadInGame, 0);
			con.setBgColor(Color.WHITE);
			con.setBorderColor(Color.WHITE);
			TextControl text = (TextControl) Util.findControl(instance.loadInGame, 2);
			text.setVisible(true);
			text.setText(LocalizationManager.getStringFromTextVector(34) + "  " + (Constant.CURRENT_LEVEL_COUNT + 1) + " ...");
			text.setVisible(false);
			fillArrayForIngame();
			
		}
		
		// Runs after every branch above, so a screen that is reopened always loads again from step
		// 0.
		loadingState = 0;
	}
	/**
	 * Static shortcut that needs instance and its heroSelectionUI, which splash step 7 creates.
	 */
	public static void fillArrayForIngame() {
		instance.heroSelectionUI.fillArrayForIngame();
	}
	/**
	 * Unloads the graphics behind both menu fonts; text drawn with these fonts afterwards needs
	 * them loaded again.
	 */
	public void unloadGameGt(){
		Constant.MENU_GFONT_FIRST.getgTantra().unload();
		Constant.MENU_GFONT_SECOND.getgTantra().unload();
	}

	
	/**
	 * Returns the default locale's country code, or "default" when it is null, blank or reading it
	 * throws; the value is sent with the launch analytics event.
	 */
	private String getLocaleInformation(){
		
		try {
			
		String country =	Locale.getDefault().getCountry();
		
		if (country == null || country.trim().length() == 0) {
			country = "default";
		}
		
		return country;
			
		} catch (Exception e) {
		}
	
		return "default";
	}
	/**
	 * Reports "No" when the launch counter is 0 or 1 and "Yes" from the second launch on, for the
	 * launch analytics event.
	 */
	private String getRepeatedStr(){
		
		int launchcount = FlurryAnalyticsData.getInstance().getLaunchCounter();
		
		if(launchcount <=1 ){
			return "No";
		}else {
			return "Yes";
		}
		 
	}
	
	/**
	 * Loader for state 0, one step per update. Steps 0 to 8 set up screen size, sounds,
	 * localization, the engine, the splash images and the effect groups; steps 9 to 14 only
	 * advance the counter, and at 15 the launch event is logged and the language selection state
	 * starts.
	 */
	private void loadLogoState() throws Exception {
		// Checked before the switch so step 15 returns without incrementing; setGameState has
		// already reset the counter anyway.
		if (loadingState == 15) {
			Analytics.getInstance().logEventWithData("Game started",
					new String[] { "user id", "game started date",
							"Physical day", "day gap", "launch count", "res", "Country", "repeated" }, 
							new String[] {
									FlurryAnalyticsData.getInstance().getUserID(),
									FlurryAnalyticsData.getInstance().getgameStartingDate(),
									"" + FlurryAnalyticsData.getInstance().getPhysicalDay(),
									"" + FlurryAnalyticsData.getInstance().getPhysicalDayGap(),
									"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
									Constant.SCREEN_WIDTH + "x" + Constant.SCREEN_HEIGHT,
									getLocaleInformation(),
									getRepeatedStr(),
									
							});
			setGameState(Constant.LANGUAGE_SELECTION_SCREEN);
			return;
		}
		switch (loadingState) {
		case 0:
			// Screen size is read from the view on the first update, so every later layout value
			// (splash centring, loading menu scaling) depends on this step running first.
			Constant.SCREEN_WIDTH = getWidth();
			Constant.SCREEN_HEIGHT = getHeight();
			System.out.println("==============width===" + Constant.SCREEN_WIDTH + "=======height===" + Constant.SCREEN_HEIGHT);
			SoundManager.getInstance().initSounds(context);
			SoundManager.getInstance().loadSounds(context, 0);
			break;
		case 1:
			SoundManager.getInstance().loadSounds(context, 1);
			break;
		case 2:
			Constant.LOCALIZATION_MANAGER = new LocalizationManager();
			break;
		case 3:
			Constant.port();
			break;
			// The engine and paint helper made here are needed by splash step 7 (help box) and by
			// all in-game code.
			case 4:
				heroEngin = new ZombieEngin();
				paintUtil = new PaintUtil();
				break;
			// The splash and loading images must be loaded before step 7 centres the splash and
			// before setcommonLoadingMenu sizes the bar.
			case 5:
				Constant.SPLASH_IMG.loadImage();
				Constant.SPLASH_TITLE_IMG.loadImage();
				Constant.IMG_LOADING_0.loadImage();
				Constant.IMG_LOADING_1.loadImage();
				Constant.IMG_LOADING_2.loadImage();
				break;
			// A failure to create the loading effect is swallowed, leaving loadingEffect null, and
			// every loading screen later calls it.
			case 6:
				LocalizationManager.loadAllFlgsImgs();
				try{
					loadingEffect = new LoadingEffect();
				}catch (Exception e) {}
				break;
			case 7:
				// The resource manager is cleared after the effect file is read, as after every
				// other resource load in this class.
				Constant.GAME_MENU_EFFECTS_GROUP = EffectUtil.loadEffectForBg(GTantra.getFileByteData("/game_menu.effect", DefenderHeroesMidlet.getInstance()));
				ResourceManager.getInstance().clear();
				
				// Centres the splash image: for a 480-wide screen and a 360-wide image, (480 -
				// 360) >> 1 = 60.
				Constant.SPLASH_PORT_X_VALUE = (Constant.SCREEN_WIDTH - Constant.SPLASH_IMG.getWidth()) >> 1;
				Constant.SPLASH_PORT_Y_VALUE = (Constant.SCREEN_HEIGHT - Constant.SPLASH_IMG.getHeight()) >> 1;
				break;
			case 8:
				// Needs the effect group from step 7 and the splash origin from step 7; the play
				// button position is the shape offset added to that origin.
				EShape shape = EffectUtil.findShape(Constant.GAME_MENU_EFFECTS_GROUP, Constant.MENU_EFFECT_PLAY_CENTER_RECT_ID); 
				playButtonOnMenuX = Constant.SPLASH_PORT_X_VALUE + shape.getX();
				playButtonOnMenuY = Constant.SPLASH_PORT_Y_VALUE + shape.getY();
				break;
				
		default:
			break;
		}
		// Every step, handled or default, moves on by exactly one, so one step runs per frame.
		loadingState++;
	}
	/**
	 * Does nothing when sound is switched off or the in-game state is outside the listed set;
	 * otherwise each of five sound ids is stopped only if it is currently playing.
	 */
	public void stopAllSoundsAtWinLoseRevive() {
		if (!SoundManager.getInstance().isSoundOff()) {

			if ( ZombieEngin.getIngameState() == 43 || ZombieEngin.getIngameState() == 38 || ZombieEngin.getIngameState() == 39
					|| ZombieEngin.getIngameState() == 33 || ZombieEngin.getIngameState() == 34
					|| ZombieEngin.getIngameState() == 48 || ZombieEngin.getIngameState() == 35
					|| ZombieEngin.getIngameState() == 24 || ZombieEngin.getIngameState() == 25
					|| ZombieEngin.getIngameState() == 27 || ZombieEngin.getIngameState() == 28
					|| ZombieEngin.getIngameState() == 30) {
				if (SoundManager.getInstance().isPlaying(28)) {
					SoundController.soundStopController(28);
				}
				if (SoundManager.getInstance().isPlaying(32)) {
					SoundController.soundStopController(32);
				}

				if (SoundManager.getInstance().isPlaying(35)) {
					SoundController.soundStopController(35);
				}

				if (SoundManager.getInstance().isPlaying(38)) {
					SoundController.soundStopController(38);
				}
				if (SoundManager.getInstance().isPlaying(53)) {
					SoundController.soundStopController(53);
				}

			}
		}
	}
	
/**
 * Unlike stopAllSoundsAtWinLoseRevive, channel 0 is stopped without any check, and the other five
 * ids are stopped whatever the sound setting or in-game state.
 */
public void ingameShopShowSoundOff() {
		
				SoundController.soundStopController(0);
				
				
				if (SoundManager.getInstance().isPlaying(28)) {
					SoundController.soundStopController(28);
				}
				if (SoundManager.getInstance().isPlaying(32)) {
					SoundController.soundStopController(32);
				}

				if (SoundManager.getInstance().isPlaying(35)) {
					SoundController.soundStopController(35);
				}

				if (SoundManager.getInstance().isPlaying(38)) {
					SoundController.soundStopController(38);
				}

				if (SoundManager.getInstance().isPlaying(53)) {
					SoundController.soundStopController(53);
				}
			}

	/**
	 * Loader for state 19, run once per update. The bar always shows ten steps, with the current
	 * step as progress; steps 0 to 6 load win popup and menu parts, and 7 and any step above 8
	 * only advance.
	 */
	private void loadOnWinState() throws Exception {
		ProgressBar progessBar = (ProgressBar) Util.findControl(loadInGame, 1);
		progessBar.setMaxProgress(10);
		progessBar.setCurrentProgress(loadingState);
		// Integer division: a 305-pixel bar with 10 steps gives 30 pixels per step, so step 4
		// fills 120 pixels.
		unitLoadingWidth = progessBar.getWidth() / progessBar.getMaxProgress();
		loadingWidth = unitLoadingWidth * progessBar.getCurrentProgress();
		switch (loadingState) {
		case 0:
			
					WinPopup.loadOnWin(0);
			loadingState++;
			break;
		case 1:
			WinPopup.loadOnWin(1);
			loadingState++;
			break;
		case 2:
			WinPopup.loadOnWin(2);
			loadingState++;
			break;
		case 3:
			gameMenu.loadMenu(0);
			loadingState++;
			break;
		case 4:
			gameMenu.loadMenu(1);
			loadingState++;
			break;
		case 5:
			gameMenu.loadMenu(5);
			loadingState++;
			break;
		case 6:
			gameMenu.loadMenu(13);
			gameMenu.loadMenu(14);
			loadingState++;
			break;
		// The last step: it loads the challenge screen and the final win popup part without
		// incrementing loadingState, so it runs again on every update for as long as the state
		// stays 19.
		case 8:
			challenges_Menu.loadchallagesScreen();
			
			unloadMenuBgAtReqd();
			WinPopup.loadOnWin(3);
			break;
		default:
			loadingState++;
			break;
		}
		loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
	}
	
	/**
	 * Loader for state 20 with the same ten-step bar as the win loader; steps 0 to 5 load lose
	 * popup and menu parts, and steps 6 and 7 only advance through the increment after the switch.
	 */
	private void loadOnLoseState() throws Exception {
		ProgressBar progessBar = (ProgressBar) Util.findControl(loadInGame, 1);
		progessBar.setMaxProgress(10);
		progessBar.setCurrentProgress(loadingState);
		unitLoadingWidth = progessBar.getWidth() / progessBar.getMaxProgress();
		loadingWidth = unitLoadingWidth * progessBar.getCurrentProgress();
		switch (loadingState) {
		case 0:
			LosePopup.loadOnLose(0);
			break;
		case 1:
			LosePopup.loadOnLose(1);
			break;
		case 2:
			LosePopup.loadOnLose(2);
			gameMenu.loadMenu(0);
			break;
		case 3:
			gameMenu.loadMenu(1);
			break;
		case 4:
			gameMenu.loadMenu(5);
			break;
		case 5:
			gameMenu.loadMenu(13);
			gameMenu.loadMenu(14);
			break;
			
		// Final step: returns before the increment, so it repeats on every update while the state
		// stays 20; the bar is still updated so the frame shows progress.
		case 8:
			challenges_Menu.loadchallagesScreen();
			unloadMenuBgAtReqd();
			LosePopup.loadOnLose(3);
			loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
			return;
		default:
			break;
		}
		loadingState++;
		loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
	}
	
	/**
	 * Loader for state 21, with the same steps as loadOnLoseState, including the lose popup parts
	 * and the final step that repeats without advancing.
	 */
	private void loadOnReplayState() throws Exception {
		ProgressBar progessBar = (ProgressBar) Util.findControl(loadInGame, 1);
		progessBar.setMaxProgress(10);
		progessBar.setCurrentProgress(loadingState);
		unitLoadingWidth = progessBar.getWidth() / progessBar.getMaxProgress();
		loadingWidth = unitLoadingWidth * progessBar.getCurrentProgress();
		switch (loadingState) {
		case 0:
			LosePopup.loadOnLose(0);
			
			break;
		case 1:
			LosePopup.loadOnLose(1);
			break;
		case 2:
			LosePopup.loadOnLose(2);
			gameMenu.loadMenu(0);
			break;
		case 3:
			gameMenu.loadMenu(1);
			break;
		case 4:
			gameMenu.loadMenu(5);
			break;
		case 5:
			gameMenu.loadMenu(13);
			gameMenu.loadMenu(14);
			break;
		case 8:
			challenges_Menu.loadchallagesScreen();
			unloadMenuBgAtReqd();
			LosePopup.loadOnLose(3);
			loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
			return;
		default:
			break;
		}
		loadingState++;
		loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
	}
	/**
	 * Unlocks are checked and saved before the upgrades menu refreshes, so the menu reads the
	 * updated lock tables.
	 */
	public void atUpgradeMenu(boolean isFirstTimeMenuOpen) throws Exception {
		callAllOpenChecking();
		DefenderHeroesMidlet.getInstance().saveAll();
		upgradesSelectionUi.checkUpgradeNotDoneAndSetHelp();
		upgradesSelectionUi.setNewValues();
	}
	/**
	 * Fills the five hero slots first, because setNewValues and the blink check read the slot
	 * table.
	 */
	public void atHeroMenu(){
		fillHeroAtSlots();
		heroSelectionUI.setNewValues();
		heroSelectionUI.checkSelectedAndSetBlinkAndUpperLastOpen();
	}
	/**
	 * Copies the first five entries into a new array; the -1 prefill is always overwritten. A
	 * source shorter than five throws ArrayIndexOutOfBoundsException, and entries past the fifth
	 * are dropped.
	 */
	public int[] arrayFill(int[] array) {
		int[] arr2 = new int[5];

		arr2[0] = -1;
		arr2[1] = -1;
		arr2[2] = -1;
		arr2[3] = -1;
		arr2[4] = -1;

		for (int i = 0; i < 5; i++) {
			arr2[i] = array[i];
		}
		return arr2;
	}
	/**
	 * Rebuilds the five hero selection slots for the current level from the level's ScoreStore,
	 * keeping only heroes unlocked in the inventory. Example: stored {2, -5, 4, -1, -1} becomes
	 * {2, -1, 4, -1, -1}, and if hero 4 is locked the slots end as {2, -1, -1, -1, -1}.
	 */
	public void fillHeroAtSlots(){
			Constant.HERO_TYPES_AT_HERO_SELECTION = new int[] {-1,-1,-1,-1,-1};

		int[] stor = null;
		ScoreStore storeobj = (ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT);
		// When the store reports its hero list as in the initial state, the level's default heroes
		// are taken (level passed 1-based), written into the store and saved at once; otherwise
		// the user's saved choice is used.
		if (storeobj.isHerosTakenByUserIsInit()) {
			stor = arrayFill(HerosGiven.herosGivenPerLevel(Constant.CURRENT_LEVEL_COUNT + 1));
			storeobj.arrayFillForScoreStoreClass(stor);
			DefenderHeroesMidlet.getInstance().saveAll();
		} else {
			stor = arrayFill(storeobj.getHerosTakenByUser());
		}
		// -5 marks an empty slot; treat it as -1
		for(int i=0;i<stor.length;i++)
		{
			if(stor[i]==-5)
			{
				stor[i]=-1;
			}
		}
		
		
		// A slot stays -1 unless its hero id is set and the lock table holds exactly 1 for it; the
		// -1 check comes first so -1 is never used as an index.
		for(int i=0;i<Constant.HERO_TYPES_AT_HERO_SELECTION.length;i++){
			if(stor[i]!=-1 && Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[stor[i]]==1){
				Constant.HERO_TYPES_AT_HERO_SELECTION[i] = stor[i];
			}
		}
	}
	/**
	 * Releases the upgrades, hero selection and shop containers together; the splash loader at
	 * step 23 is what loads them.
	 */
	public void cleanUpgradeAndHeroSelect(){
		upgradesSelectionUi.cleanupContainer();
		heroSelectionUI.cleanUp();
		shopPopup.cleanupContainer();
	}
	/**
	 * Builds the shared loading container and binds the bar to the loading effect. It needs
	 * IMG_LOADING_1 and loadingEffect from state 0 loading steps 5 and 6, and every loading
	 * state's calls on loadInGame depend on it having run.
	 */
	public void setcommonLoadingMenu() throws Exception{
		// The layout file refers to font resource 0, so the font is registered before loading and
		// the resource manager is cleared after.
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ScrollableContainer scroll = Util.loadContainer(GTantra.getFileByteData("/loading.menuex", DefenderHeroesMidlet.getInstance()), MASTER_MENUCREATER_WIDTH, MASTER_MENUCREATER_HEIGHT, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, isTouchDevice);
		loadInGame = scroll;
		ProgressBar progessBar = (ProgressBar) Util.findControl(loadInGame, 1);
		progessBar.setCurrentProgress(0);
		// The bar height is forced to the loading image height so the drawn bar matches the image.
		progessBar.setHeight(Constant.IMG_LOADING_1.getHeight());
		ResourceManager.getInstance().clear();
		// The effect is given the bar's absolute screen position, not its position inside the
		// container.
		loadingEffect.init(Util.getActualX(progessBar), progessBar.getWidth(), progessBar.getHeight(),Util.getActualY(progessBar));
	}
	
	/**
	 * Requests ad slot 0 from the ads helper; splash step 29 calls this.
	 */
	public void adsCondi()
	{
		GameActivity.apponAds.loadAd(0);
	}
	
	/**
	 * Loader for state 1 with a 30-step bar. It loads sounds, builds every menu object, loads menu
	 * layouts and effects, then at step 30 opens the menu state. Steps 1, 2, 22 and 26 only
	 * advance.
	 */
	private void loadSplashState() throws Exception {
		ProgressBar progessBar = (ProgressBar) Util.findControl(loadInGame, 1);
		progessBar.setMaxProgress(30);
		progessBar.setCurrentProgress(loadingState);
		unitLoadingWidth = progessBar.getWidth() / progessBar.getMaxProgress();
		loadingWidth = unitLoadingWidth * progessBar.getCurrentProgress();
		switch (loadingState) {
		case 0:
			// Frees the flag images that state 0 loading step 6 loaded.
			LocalizationManager.clearAllFlgsImgs();
			break;
		case 3:
			SoundManager.getInstance().loadSounds(context, 2);
			break;
		case 4:
			SoundManager.getInstance().loadSounds(context, 3);
			break;
		case 5:
			SoundManager.getInstance().loadSounds(context, 4);
			break;
		case 6:
			SoundManager.getInstance().loadSounds(context, 5);
			break;
		case 7:
			// Menus are created here, so gameMenu, heroSelectionUI, upgradesSelectionUi and
			// shopPopup are null until the splash reaches step 7.
			gameMenu = new GameMenu();
			// The soft-key row is one text line high and sits at the bottom: a 40-pixel string on
			// a 640 screen gives LSK_Y = 600.
			Constant.LSK_HT =  Constant.MENU_GFONT_FIRST.getStringHeight(LocalizationManager.getStringFromTextVector(2));
			Constant.LSK_Y = Constant.SCREEN_HEIGHT - Constant.LSK_HT;
			levelEnemyUi = new LevelEnemiesUI();
			//upgrade menu
			upgradeManager = new UpgradeManager();
			upgradeManager.init();
			heroSelectionUI = new HeroSelectionMenu();
			upgradesSelectionUi=new UpgradesMenu(upgradeManager);
			// Both menus share the engine's help box, so heroEngin must exist (state 0 loading
			// step 4).
			heroSelectionUI.setHelpListen(heroEngin.getHelpBox());
			upgradesSelectionUi.setHelpListen(heroEngin.getHelpBox());
			shopPopup= new ShopUi();
			break;
		case 8:
			// The hand image is registered as image resource 2 before the effect files are read.
			Constant.HAND_IMG.loadImage();
			ResourceManager.getInstance().setImageResource(2, Constant.HAND_IMG.getImage());
			Constant.OTHER_EFFECTS_GROUP = EffectUtil.loadEffect(GTantra.getFileByteData("/other.effect", DefenderHeroesMidlet.getInstance()));
			ResourceManager.getInstance().clear();
			Constant.CHALLENGES_EFFECTS_GROUP = EffectUtil.loadEffectForChallenges(GTantra.getFileByteData("/challenges_box.effect", DefenderHeroesMidlet.getInstance()));
			ResourceManager.getInstance().clear();
			break;
		case 9:
			// Steps 9 to 19 load menu parts 2 to 12 (part = step - 7); step 20 loads 13 and 14,
			// step 21 loads 15 and step 24 loads 16.
			gameMenu.loadMenu(2);
			break;
		case 10:
			gameMenu.loadMenu(3);
			break;
		case 11:
			gameMenu.loadMenu(4);
			break;
		case 12:
			gameMenu.loadMenu(5);
			break;
		case 13:
			gameMenu.loadMenu(6);
			break;
		case 14:
			gameMenu.loadMenu(7);
			break;
		case 15:
			gameMenu.loadMenu(8);
			break;
		case 16:
			gameMenu.loadMenu(9);
			break;
		case 17:
			gameMenu.loadMenu(10);
			break;
		case 18:
			gameMenu.loadMenu(11);
			break;
		case 19:
			gameMenu.loadMenu(12);
			break;
		case 20:
			gameMenu.loadMenu(13);
			gameMenu.loadMenu(14);
			break;
		case 21:
			gameMenu.loadMenu(15);
			break;
		case 23:
			// Needs upgradesSelectionUi, heroSelectionUI and shopPopup from step 7.
			upgradesSelectionUi.loadUpgradesContainer();
			heroSelectionUI.load();
			shopPopup.loadShopContainer();	
			break;
		case 24:
			gameMenu.loadMenu(16);
			break;
		case 25:
			// challenges_Menu is created only here, so setGameState into state 11 before this step
			// would fail.
			challenges_Menu= new ChallengesMenu();
			challenges_Menu.loadchallagesScreen();
			break;
		case 27:
			// Sound is forced off and then toggled, always in this order, so the sound switch ends
			// at its toggled value whatever it held before.
			ResourceManager.getInstance().clear();
			isSplashClear = true;
			SoundManager.getInstance().setSoundOff(true);
			SoundManager.getInstance().soundSwitchToggle();
			break;
		case 28:
			try {
				// Sleeps one second on the thread that calls paint, so this frame stalls for a
				// second.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;
		case 29:
			adsCondi();
			break;
		case 30:
			// Returns without incrementing; setGameState has reset loadingState to 0 and the bar
			// is drawn empty.
			setGameState(Constant.STATE_MENU);
			progessBar.setCurrentProgress(0);
			loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
			return;
		default:
			break;
		}
		loadingState++;
		loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
	}

	// loads one step per update call
	private void loadMainMenu() throws Exception {
		
		// Loader for state 3 with an 18-step bar; only steps 0, 1, 5 and 13 to 17 load a menu
		// part, using the step number as the part index, while the rest only advance.
		ProgressBar progessBar = (ProgressBar) Util.findControl(loadInGame, 1);
		progessBar.setMaxProgress(18);
		progessBar.setCurrentProgress(loadingState);
		unitLoadingWidth = progessBar.getWidth() / progessBar.getMaxProgress();
		loadingWidth = unitLoadingWidth * progessBar.getCurrentProgress();
		
		// Once the counter reaches 18 the load finishes: an ad is requested if the flag from
		// gameplay is set, the menu container is prepared, the challenge screen reloaded and the
		// menu state opened.
		if(loadingState < progessBar.getMaxProgress()){
			
			switch (loadingState ) {
				case 0:
				case 1:
				case 5:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				{
					gameMenu.loadMenu(loadingState);
					break;
				}
			}
			loadingState++;
		}else{
			// The flag is cleared right after use, so one return from gameplay requests one ad.
			if(isFromGamePlay){
				GameActivity.apponAds.loadAd(1);
				isFromGamePlay = false;
			}
			Util.prepareDisplay((ScrollableContainer) gameMenu.getContainr());
			challenges_Menu.loadchallagesScreen();
			unloadMenuBgAtReqd();
			ZombieCanvas.setGameState(Constant.STATE_MENU);
			progessBar.setCurrentProgress(0);
			// setGameState has already reset the counter; this keeps it 0 whatever the new state's
			// setup did.
			loadingState = 0;
		}
		loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
	}
	
	/**
	 * Marks the shop as closed without purchase and logs the shop-opened event with user id,
	 * launch count and the 1-based level before showing the no-gems shop.
	 */
	public void setShopOnNoGems()throws Exception{
		// Analytic
		CharactersPowersValuesManager.SHOP_CLOSE_WITHOUT_PURCHASE = true;
		Analytics.getInstance().logEventWithData("Shop Opened", 
				new String[]{"user id","launch count","Level"}, 
				new String[]{FlurryAnalyticsData.getInstance().getUserID(),
				""+FlurryAnalyticsData.getInstance().getLaunchCounter(),
				""+(Constant.CURRENT_LEVEL_COUNT+1)
		});
		shopPopup.setShopOnNoGems();
	}
	/**
	 * Same analytics and flag as setShopOnNoGems, then the shop's own state-change setup.
	 */
	public void initIsStateChangedToshop(){
		// Analytic
		CharactersPowersValuesManager.SHOP_CLOSE_WITHOUT_PURCHASE = true;
		Analytics.getInstance().logEventWithData("Shop Opened", 
				new String[]{"user id","launch count","Level"}, 
				new String[]{FlurryAnalyticsData.getInstance().getUserID(),
				""+FlurryAnalyticsData.getInstance().getLaunchCounter(),
				""+(Constant.CURRENT_LEVEL_COUNT+1)
		});
		shopPopup.initIsStateChangedToshop();
	}
	public ShopUi getShopScreen() {
		return shopPopup;
	}
	
	public void pointerDraggedShopSelection(int x, int y) {
		shopPopup.pointerDraggedShopSelection(x, y);
	}
	
	public void pointerPressShopSelection(int x, int y) {
		shopPopup.pointerPressShopSelection(x, y);
	}
	
	public void pointerReleaseShopSelection(int x, int y) {
		shopPopup.pointerReleaseShopSelection(x, y);
	}
	
	
	/**
	 * Unloads and clears every hero graphic; each slot must be loaded, so call this only after
	 * loadInventryReletedImges, since a null slot would throw.
	 */
	public void unloadInventryReletedImges(){
		for(int i=0;i<CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY.length;i++){
			CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i].unload();
			CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i] = null;
		}

	}
	/**
	 * Loads one graphic per slot from the file name at the same index, so HERO_GT_NAMES_ARR must
	 * be at least as long as the graphics array.
	 */
	public void loadInventryReletedImges(){
		for(int i=0;i<CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY.length;i++){
			CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i] = new GTantra();
			CharactersPowersValuesManager.HERO_ALL_GT_FOR_UPGRADE_ARRAY[i].Load(GTantra.getFileByteData(CharactersPowersValuesManager.HERO_GT_NAMES_ARR[i], DefenderHeroesMidlet.getInstance()), true, true);
		}

	}
	/**
	 * Loader for state 5 with a 40-step bar: enemy graphics in steps 0 to 8, in-game images in 9
	 * to 16, player graphics and effects in 17 to 26 and 29 to 33, towers at 34 and engine start
	 * at 35. Steps 27 and 28 only advance through default.
	 */
	private void loadInGame() throws Exception {
		ProgressBar progessBar = (ProgressBar) Util.findControl(loadInGame, 1);
		progessBar.setMaxProgress(40);
		progessBar.setCurrentProgress(loadingState);
		unitLoadingWidth = progessBar.getWidth() / progessBar.getMaxProgress();
		loadingWidth = unitLoadingWidth * progessBar.getCurrentProgress();
		
		switch (loadingState) {
		// Engine containers are created and the menu unloaded before any enemy graphics load, and
		// isIngameLoading stays false until the level is ready.
		case 0:
			heroEngin.createAllVectorsAndObjects();
			isIngameLoading = false;
			gameMenu.unloadMenu();
			heroEngin.loadAllEnemyGt(0);
			levelEnemyUi.initLevelEnemyUI();
			loadingState++;
			break;
		case 1:
			heroEngin.loadAllEnemyGt(1);
			loadingState++;
			break;
		case 2:
			heroEngin.loadAllEnemyGt(2);
			loadingState++;
			break;
		case 3:
			heroEngin.loadAllEnemyGt(3);
			loadingState++;
			break;
		case 4:
			heroEngin.loadAllEnemyGt(4);
			loadingState++;
			break;
		case 5:
			heroEngin.loadAllEnemyGt(5);
			loadingState++;
			break;
		case 6:
			heroEngin.loadAllEnemyGt(6);
			loadingState++;
			break;
		case 7:
			heroEngin.loadAllEnemyGt(7);
			loadingState++;
			break;
		case 8:
			heroEngin.loadAllEnemyGt(8);
			loadingState++;
			break;
		case 9:
			heroEngin.loadIngameImages(0);
			loadingState++;
			break;
		case 10:
			heroEngin.loadIngameImages(1);
			loadingState++;
			break;
		case 11:
			heroEngin.loadIngameImages(2);
			loadingState++;
			break;
		case 12:
			heroEngin.loadIngameImages(3);
			loadingState++;
			break;
		case 13:
			heroEngin.loadIngameImages(4);
			loadingState++;
			break;
		case 14:
			heroEngin.loadIngameImages(5);
			loadingState++;
			break;
		case 15:
			heroEngin.loadIngameImages(6);
			loadingState++;
			break;
		case 16:
			heroEngin.loadIngameImages(7);
			heroEngin.loadIngameImages(8);
			loadingState++;
			break;
		case 17:
			heroEngin.loadAllPlayerGtAndEffects(0);
			loadingState++;
			break;
		case 18:
			heroEngin.loadAllPlayerGtAndEffects(1);
			loadingState++;
			break;
		case 19:
			heroEngin.loadAllPlayerGtAndEffects(2);
			loadingState++;
			break;
		case 20:
			heroEngin.loadAllPlayerGtAndEffects(3);
			loadingState++;
			break;
		case 21:
			heroEngin.loadAllPlayerGtAndEffects(4);
			loadingState++;
			break;
		case 22:
			heroEngin.loadAllPlayerGtAndEffects(5);
			loadingState++;
			break;
		case 23:
			heroEngin.loadAllPlayerGtAndEffects(6);
			loadingState++;
			break;
		case 24:
			heroEngin.loadAllPlayerGtAndEffects(7);
			loadingState++;
			break;
		case 25:
			heroEngin.loadAllPlayerGtAndEffects(8);
			loadingState++;
			break;
		case 26:
			heroEngin.loadAllPlayerGtAndEffects(9);
			loadingState++;
			break;
		// Player parts continue at 10 here, so the part index is the step number minus 19 for
		// steps 29 to 33.
		case 29:
			heroEngin.loadAllPlayerGtAndEffects(10);
			loadingState++;
			break;
		case 30:
			heroEngin.loadAllPlayerGtAndEffects(11);
			loadingState++;
			break;
		case 31:
			heroEngin.loadAllPlayerGtAndEffects(12);
			loadingState++;
			break;
		case 32:
			heroEngin.loadAllPlayerGtAndEffects(13);
			loadingState++;
			break;
		case 33:
			heroEngin.loadAllPlayerGtAndEffects(14);
			loadingState++;
			break;
		case 34:
			heroEngin.loadAllTreeGtEffects(0);
			heroEngin.loadAllTreeGtEffects(1);
			heroEngin.loadAllTreeGtEffects(2);
			loadingState++;
			break;
		// The engine is initialised only after every graphic above has loaded.
		case 35:
			heroEngin.loadScorpianHelpUi();
			heroEngin.initEngin();
			loadingState++;
			break;
		// Final step: the flag is set and play starts; no increment here because setGameState
		// resets loadingState to 0.
		case 36:
			isIngameLoading = true;
			unloadMenuBgAtReqd();
			setGameState(Constant.STATE_PLAY);
			progessBar.setCurrentProgress(0);
			break;
		default: 
			loadingState++;
			break;
		}
		loadingEffect.update(loadingWidth, progessBar.getMaxProgress(), progessBar.getCurrentProgress());
		
	}
	/**
	 * Runs one step of the current state per frame: the loading states advance their loader, and
	 * menu and play states update their screen. States with no case here do nothing on update.
	 */
	public void gameUpdate() throws Exception { 
		
		switch (gameState) {
		case 0: {
			loadLogoState();
			break;
		}
		case 1: {
			loadSplashState();
			break;
		}
		case 3: {
			loadMainMenu();
			break;
		}
		case 5:{
			loadInGame();
			// loadingState is 0 after the call only when step 36 has just started play, so the
			// enemy preview is not updated on that frame.
			if (loadingState != 0) {
				levelEnemyUi.updateAllEnemiesShowing();
			}
			break;
		}
		case 9: {
			heroEngin.updateEngin();
			break;
		}
		case 4: {
			// Menu updates stop once play is pressed; gamePaint also stops drawing the menu then.
			if (!gameMenu.isPlayPressedTochangeState()) {
				gameMenu.update();
			} 
			break;
		}
		case 11:{
			challenges_Menu.update();
			break;
		}
		case 13: {
			upgradesSelectionUi.update();
			break;
		}
		case 14: {
			heroSelectionUI.update();
			break;
		}
		case 15: {
			shopPopup.update();
			break;
		}
		case 19: {
			loadOnWinState();
			break;
		}
		case 20: {
			loadOnLoseState();
			break;
		}
		case 21 :{
			loadOnReplayState();
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.update();
			break;
		}
		
		}
	}
	
	
	/**
	 * Fills the screen with four colour bands, each a quarter of the screen high and graded from
	 * one colour to the next; for a 640-pixel screen the bands start at 0, 160, 320 and 480.
	 */
	public void giveGradiant(Canvas canvas,Paint paint) {
		GraphicsUtil.fillGradientRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT >> 2, canvas, paint, -16381427, -16381427);
		GraphicsUtil.fillGradientRect(0, (Constant.SCREEN_HEIGHT >> 2), Constant.SCREEN_WIDTH, (Constant.SCREEN_HEIGHT >> 2), canvas, paint, -16381427, -15063765);
		
		GraphicsUtil.fillGradientRect(0, (Constant.SCREEN_HEIGHT >> 1), Constant.SCREEN_WIDTH, (Constant.SCREEN_HEIGHT >> 2), canvas, paint, -15063765, -14865870);
		GraphicsUtil.fillGradientRect(0, (Constant.SCREEN_HEIGHT >> 1) + (Constant.SCREEN_HEIGHT >> 2), Constant.SCREEN_WIDTH, (Constant.SCREEN_HEIGHT >> 2), canvas, paint, -14603468, -16381427);
	}
	
	/**
	 * Draws the title bottom-aligned inside the splash image: for splash y 40, splash height 640
	 * and title height 120 it is drawn at y = 40 + 520 = 560.
	 */
	public void paintSplashTitle(Canvas canvas,Paint paint) {
		if(Constant.SPLASH_TITLE_IMG != null && !isTitleRemoved){
			GraphicsUtil.drawBitmap(canvas, Constant.SPLASH_TITLE_IMG.getImage(), Constant.SPLASH_PORT_X_VALUE, Constant.SPLASH_PORT_Y_VALUE + (Constant.SPLASH_IMG.getHeight() - Constant.SPLASH_TITLE_IMG.getHeight()), 0,PaintUtil.getInstance().getHdPaint());
		}
	}
	/**
	 * Alpha is reset to 255 before filling, so a translucent alpha left on the shared Paint cannot
	 * make the black clear see-through.
	 */
	public void paintBackRect(Canvas canvas,Paint paint){
		paint.setAlpha(255);
		paint.setColor(Color.BLACK);
		GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
	}
	/**
	 * Draws the current state; each case paints a full background first so the previous frame does
	 * not show through. States with no case draw nothing.
	 */
	public void gamePaint(Canvas canvas,Paint paint) throws Exception {
		
			switch (gameState) {
			case 0:
				// The logo is loaded on first paint and kept; it is drawn centred on white, scaled
				// by the resize percent.
				if (logo_Image == null) {
					logo_Image = Resources.createImage("/appon_logo.jpg");
				}
				if (logo_Image != null) {
					paint.setColor(Color.WHITE);
					GraphicsUtil.fillRect(0, 0, getWidth(), getHeight(), canvas, paint);		 
					GraphicsUtil.drawBitmap(canvas, logo_Image, (getWidth() - logo_Image.getWidth()) >> 1, (getHeight() - logo_Image.getHeight()) >> 1, 5,true, (int)Resources.getResizePercent(),  paint);
				}
				break;
		
		case 1 :{

			paintBackRect(canvas, paint);

			GraphicsUtil.drawBitmap(canvas, Constant.SPLASH_IMG.getImage(), Constant.SPLASH_PORT_X_VALUE, Constant.SPLASH_PORT_Y_VALUE, 0,PaintUtil.getInstance().getHdPaint());
			paintSplashTitle(canvas, paint);
			loadingEffect.paintLoadBarForSplash(canvas,paint);
			break;
		}
		case 2 :{
			// Once splash step 27 sets isSplashClear this state paints nothing.
			if(!isSplashClear){
				paintBackRect(canvas, paint);
				
				GraphicsUtil.drawBitmap(canvas, Constant.SPLASH_IMG.getImage(), Constant.SPLASH_PORT_X_VALUE, Constant.SPLASH_PORT_Y_VALUE, 0,PaintUtil.getInstance().getHdPaint());
				paintSplashTitle(canvas, paint);
			}
			break;
		}
		case 3:{
			paintBackRect(canvas, paint);
			
			giveGradiant(canvas,paint);
			loadInGame.paintUI(canvas, paint);
			loadingEffect.paintLoadBar(canvas,paint,LocalizationManager.getStringFromTextVector(33) + " ...");
			break;
		}
		case 4:{
			// While play is pressed nothing is drawn, matching gameUpdate, which also stops
			// updating the menu.
			if (!gameMenu.isPlayPressedTochangeState()) {
				if (Constant.SPLASH_IMG != null) {
					paintBackRect(canvas, paint);
					
					GraphicsUtil.drawBitmap(canvas, Constant.SPLASH_IMG.getImage(), Constant.SPLASH_PORT_X_VALUE, Constant.SPLASH_PORT_Y_VALUE, 0,PaintUtil.getInstance().getHdPaint());

				}
			gameMenu.paintGameMenu(canvas,paint);
			}
			break;
		}
		case 5:{
			paintBackRect(canvas, paint);
			
			giveGradiant(canvas,paint);
			loadInGame.paintUI(canvas, paint);
			loadingEffect.paintLoadBar(canvas,paint,LocalizationManager.getStringFromTextVector(34) + "  " + (Constant.CURRENT_LEVEL_COUNT + 1) + " ...");
			break;
		}
		case 9:
		{
			paintBackRect(canvas, paint);
			heroEngin.paintEngin(canvas, paint);
			break;
		}
		case 11:{
			paintBackRect(canvas, paint);
			giveGradiant(canvas,paint);
			paintSplashAsBgForMenu(canvas,paint);
			challenges_Menu.paint(canvas, paint);
			
			break;
		}
		case 13: {
			paintBackRect(canvas, paint);
			giveGradiant(canvas,paint);
			paintSplashAsBgForMenu(canvas,paint);
			upgradesSelectionUi.paintUpgradesSelection(canvas, paint);
			break;
		}
		case 14: {
			
			paintBackRect(canvas, paint);
			giveGradiant(canvas,paint);
			paintSplashAsBgForMenu(canvas,paint);
			heroSelectionUI.paintPopup(canvas, paint);
			break;
		}
		case 15:{
			paintBackRect(canvas, paint);
			giveGradiant(canvas,paint);
			paintSplashAsBgForMenu(canvas,paint);
			shopPopup.paintShopSelection(canvas,paint);
			break;
		}
		case 19: 
		case 20:
		case 21: {
			paintBackRect(canvas, paint);
			giveGradiant(canvas,paint);
			loadInGame.paintUI(canvas, paint);
			loadingEffect.paintLoadBar(canvas,paint,LocalizationManager.getStringFromTextVector(14) + " ...");
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.paint(canvas, paint);
			break;
		}
		
		}
		
		}
	
	/**
	 * Draws the splash image and title under a menu and then a full-screen translucent overlay
	 * that dims them; the hero selection state (14) uses a different overlay colour from the other
	 * menus.
	 */
	public void paintSplashAsBgForMenu(Canvas canvas,Paint paint) {
		if (Constant.SPLASH_IMG != null) {
			paint.setColor(Color.BLACK);
			GraphicsUtil.fillRect(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
			
			GraphicsUtil.drawBitmap(canvas, Constant.SPLASH_IMG.getImage(), Constant.SPLASH_PORT_X_VALUE, Constant.SPLASH_PORT_Y_VALUE, 0,PaintUtil.getInstance().getHdPaint());
			paintSplashTitle(canvas, paint);
		}
		if(gameState == 14){
			paint.setColor(-520093696);
		}else{
			paint.setColor(-838860800);
		}
		GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
	}
	/**
	 * Saves before the state switch, so progress is stored even if the replay load fails.
	 */
	public void replayButton(){
		DefenderHeroesMidlet.getInstance().saveAll();
		SoundController.playButttonSelectionSound();
		setGameState(Constant.STATE_REPLAY_LOADING);
	}
	
	/**
	 * True while fewer than four levels have been played: 3 played gives 3 + 1 = 4 < 5, true; 4
	 * played gives false.
	 */
	public boolean isHeroSelectionScreen() {
		return LevelConstant.TOTAL_PLAYED_LEVEL + 1 < 5;
	}
	
	/**
	 * Unlocks are checked and saved, and the slots filled, before the hero selection state opens,
	 * so its first frame shows current data.
	 */
	public void setHeroSelectionSreen(){
		callAllOpenChecking();
		DefenderHeroesMidlet.getInstance().saveAll();
		atHeroMenu();
		setGameState(Constant.STATE_HERO_SELECTION);
	}
	
	/**
	 * Routes key presses by state; only the menu, play, shop and language states receive keys.
	 */
	public void gameKeyPressd(int keyCode, int keyAction) {
		switch (gameState) {
		case 4: {
			gameMenu.keyPressMenu(keyCode, keyAction);
			break;
		}
		case 9: {
			heroEngin.keyPressedEngin(keyCode,keyAction);
			break;
		}
		case 15: {
			shopPopup.keyPressShopSelection(keyCode, keyAction);
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.keyPressed(keyCode, keyAction);
			break;
		}
		}
	}

	public void gameKeyReleased(int keyCode, int keyAction) {
		switch (gameState) {
		case 4: {
			gameMenu.keyReleaseMenu(keyCode, keyAction);
			break;
		}
		case 9: {
			heroEngin.keyReleasedEngin(keyCode,keyAction);
			break;
		}
		case 15: {
			shopPopup.keyReleaseShopSelection(keyCode, keyAction);
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.keyReleased(keyCode, keyAction);
			break;
		}
		}
	}

	public void gameKeyRepeated(int keyCode, int keyAction) {

		switch (gameState) {
		case 4: {
			gameMenu.keyRepeatedMenu(keyCode, keyAction);
			break;
		}
		case 9: {
			heroEngin.keyRepeatedEngin(keyCode,keyAction);
			break;
		}
		case 15: {
			shopPopup.keyRepeatedShopSelection(keyCode, keyAction);
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.keyRepeated(keyCode, keyAction);
			break;
		}
		}
	}
	
	/**
	 * The first press marks the device as touch-capable, which setcommonLoadingMenu passes to the
	 * layout loader.
	 */
	public void gamePointerPressed(int xReal, int yReal) {
		// for first time
		if (isTouchDevice == false)
			isTouchDevice = true;

		int x = xReal;
		int y = yReal;
		
		// rotate touch coordinates in portrait mode
		if (com.garlevel.util.Util.isPortraitMode) {
			// Portrait rotation: with SCREEN_HEIGHT 640, a touch at (100, 300) becomes (300, 540).
			x = yReal;
			y = Constant.SCREEN_HEIGHT - xReal;
		} else {
			x = xReal;
			y = yReal;
		}
		
		switch (gameState) {
		case 4: {
			gameMenu.pointerPressMenu(x, y);
			break;
		}
		case 9: {
			heroEngin.pointerPressedEngin(x,y);
			break;
		}
		case 11:{
			challenges_Menu.handlePointerPressed(x, y);
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.pointerPressed(x, y);
			break;
		}
		case 13: {
			upgradesSelectionUi.pointerPressUpgradesSelection(x, y);
			break;
		}
		case 14: {
			
			heroSelectionUI.pointerPressPopup(x, y);
			
			break;
		}
		case 15 : 
			shopPopup.pointerPressShopSelection(x, y);
			
			break;
		
		}
	}

	
	/**
	 * Uses the same rotation as the press handler, so a press and its release map to the same
	 * point.
	 */
	public void gamePointerReleased(int xReal, int yReal) {

		int x = xReal;
		int y = yReal;
		
		// rotate touch coordinates in portrait mode
		if (com.garlevel.util.Util.isPortraitMode) {
			x = yReal;
			y = Constant.SCREEN_HEIGHT - xReal;
		} else {
			x = xReal;
			y = yReal;
		}
		
		switch (gameState) {
		case 4: {
			gameMenu.pointerReleaseMenu(x, y);
			break;
		}
		case 9: {
			heroEngin.pointerReleasedEngin(x,y);
			break;
		}
		case 11:{
			
			challenges_Menu.pointerReleased(x, y);
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.pointerReleased(x, y);
			break;
		}
		case 13: {
			upgradesSelectionUi.pointerReleaseUpgradesSelection(x, y);
			break;
		}
		case 14: {
			heroSelectionUI.pointerReleasePopup(x, y);
			break;
		}
		case 15 : 
				shopPopup.pointerReleaseShopSelection(x, y);
				
				break;
			
		}
	}

	/**
	 * Rotates like the press and release handlers so a drag stays in the same coordinate space.
	 */
	public void gamePointerDragged(int xReal, int yReal) {
		int x = xReal;
		int y = yReal;
		
		// rotate touch coordinates in portrait mode
		if (com.garlevel.util.Util.isPortraitMode) {
			x = yReal;
			y = Constant.SCREEN_HEIGHT - xReal;
		} else {
			x = xReal;
			y = yReal;
		}
		
		switch (gameState) {
		case 4: {
			gameMenu.pointerDraggedMenu(x, y);
			break;
		}
		case 9: {
			heroEngin.pointerDraggedEngin(x,y);
			break;
		}
		case 11: {
			
			challenges_Menu.pointerDragged(x, y);
			break;
		}
		case 22: {
			Constant.LOCALIZATION_MANAGER.pointerDragged(x, y);
			break;
		}
		case 13: {
			upgradesSelectionUi.pointerDraggedUpgradesSelection(x, y);
			break;
		}
		case 14: {
			heroSelectionUI.pointerDraggedPopup(x, y);
			break;
		}
		case 15 : 
			shopPopup.pointerDraggedShopSelection(x, y);
			break;
		}
	}
	
	public void unloadMenuBgAtReqd(){
	}
	
	public void loadMenuBgAtReqd(){
	}
	/**
	 * Order matters: heroes are unlocked before powers, because each power unlocks when the hero
	 * with the same index is unlocked, and towers before the inventory array is rebuilt from them.
	 */
	public void callAllOpenChecking(){

		heroCheckOnceOpenOrNotbyLevel();
		powerCheckOnceOpenOrNotbyLevel();
		towerCheckOnceOpenOrNotbyLevel();
		fillTowerInventoryArray();
	}
	/**
	 * Scans seven power types and only turns 0 into 1; unlocked entries and values other than 0
	 * are left as they are.
	 */
	public void powerCheckOnceOpenOrNotbyLevel(){
		boolean poweropen = false;
		for(int POWER_TYPE_NO = 0;POWER_TYPE_NO<7;POWER_TYPE_NO++){
			if(Constant.POWERS_TYPES_LOCK_OR_UNLOCK_IN_INVENTRY[POWER_TYPE_NO] == 0){
				poweropen = powerCheckIsOpenedOnLevel(POWER_TYPE_NO);
				if(poweropen){
					Constant.POWERS_TYPES_LOCK_OR_UNLOCK_IN_INVENTRY[POWER_TYPE_NO] = 1;
				}
			}
		}
	}
	/**
	 * A power type counts as open when the hero lock entry at the same index is 1.
	 */
	private boolean powerCheckIsOpenedOnLevel(int POWER_TYPE_NO){
		boolean isHeroTypeOpen = false;
		
		if(Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[POWER_TYPE_NO]==1){
			isHeroTypeOpen = true;
		}else{
			isHeroTypeOpen = false;
		}	
		return isHeroTypeOpen;
	}
	/**
	 * Unlocks each of seven hero types whose opening level has been reached; unlocked heroes stay
	 * unlocked.
	 */
	public void heroCheckOnceOpenOrNotbyLevel(){
		boolean heroopen = false;
		for(int HERO_TYPE_NO = 0;HERO_TYPE_NO<7;HERO_TYPE_NO++){
			if(Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[HERO_TYPE_NO] == 0){
				heroopen = heroCheckIsOpenedOnLevel(HERO_TYPE_NO);
				if(heroopen){
					Constant.HERO_LOCK_OR_UNLOCK_IN_INVENTRY[HERO_TYPE_NO] = 1;
				}
			}
		}
	}
	/**
	 * Open when the next level to play reaches the hero's opening level: 2 levels played and
	 * opening level 3 gives 3 >= 3, so open.
	 */
	private boolean heroCheckIsOpenedOnLevel(int HERO_TYPE_NO){
		boolean isHeroTypeOpen = false;
		
		if((LevelConstant.TOTAL_PLAYED_LEVEL + 1)>=LevelConstant.HERO_OPEN_AT_LEVEL_ARR[HERO_TYPE_NO]){
			isHeroTypeOpen = true;
		}else{
			isHeroTypeOpen = false;
		}	
		return isHeroTypeOpen;
	}
	/**
	 * Same rule as heroes for the three tower types, using the tower opening levels.
	 */
	public void towerCheckOnceOpenOrNotbyLevel(){
		boolean toweropen = false;
		for(int TOWER_TYPE_NO = 0;TOWER_TYPE_NO<3;TOWER_TYPE_NO++){
			if(Constant.TOWER_LOCK_OR_UNLOCK_IN_INVENTRY[TOWER_TYPE_NO] == 0){
				toweropen = towerCheckIsOpenedOnLevel(TOWER_TYPE_NO);
				if(toweropen){
					Constant.TOWER_LOCK_OR_UNLOCK_IN_INVENTRY[TOWER_TYPE_NO] = 1;
				}
			}
		}
	}
	/**
	 * Open when TOTAL_PLAYED_LEVEL + 1 is at least the tower's opening level.
	 */
	private boolean towerCheckIsOpenedOnLevel(int TOWER_TYPE_NO){
		boolean isTowerTypeOpen = false;
		
		if(LevelConstant.TOTAL_PLAYED_LEVEL+1>=LevelConstant.TOWER_OPEN_LEVEL_PER_TYPE_ARR[TOWER_TYPE_NO]){
			isTowerTypeOpen = true;
		}else{
			isTowerTypeOpen = false;
		}	
		return isTowerTypeOpen;
	}
	/**
	 * Clears every inventory slot to -1 and then puts each unlocked tower's index at its own
	 * position: lock {1, 0, 1} gives {0, -1, 2}. The inventory array must be at least as long as
	 * the lock array.
	 */
	public void fillTowerInventoryArray(){
		for(int index=0;index<Constant.TREE_TYPES_TAKEN_IN_INVENTRY.length;index++){
			Constant.TREE_TYPES_TAKEN_IN_INVENTRY[index] = -1;
		}
		for(int index=0;index<Constant.TOWER_LOCK_OR_UNLOCK_IN_INVENTRY.length;index++){
			if(Constant.TOWER_LOCK_OR_UNLOCK_IN_INVENTRY[index] == 1){
				Constant.TREE_TYPES_TAKEN_IN_INVENTRY[index] = index;
			}
		}
	}
	/**
	 * Returns the last canvas constructed, or the one set by setInstance.
	 */
	public static ZombieCanvas getInstance() {
		return instance;
	}

	/**
	 * Replaces the shared canvas that static helpers such as setGameState work on.
	 */
	public static void setInstance(ZombieCanvas instance) {
		ZombieCanvas.instance = instance;
	}

	public static int getGameState() {
		return gameState;
	}
	
	/**
	 * The state that was active before the last setGameState call.
	 */
	public static int getPrevGameState() {
		return gamePrevState;
	}

	public Bitmap getRotate_Img() {
		return rotate_Img;
	}

	public void setRotate_Img(Bitmap rotate_Img) {
		this.rotate_Img = rotate_Img;
	}

	

	public long getTimeTakenToRepaint() {
		return timeTakenToRepaint;
	}

	public void setTimeTakenToRepaint(long timeTakenToRepaint) {
		this.timeTakenToRepaint = timeTakenToRepaint;
	}

	public long getTimeChecker() {
		return timeChecker;
	}

	public void setTimeChecker(long timeChecker) {
		this.timeChecker = timeChecker;
	}

	public static boolean isIsTouchDevice() {
		return isTouchDevice;
	}

	public static void setIsTouchDevice(boolean isTouchDevice) {
		ZombieCanvas.isTouchDevice = isTouchDevice;
	}

	public static int getLoadingState() {
		return loadingState;
	}

	/**
	 * Overwrites the shared step counter, moving whichever loader is active to that step on the
	 * next update.
	 */
	public static void setLoadingState(int loadingState) {
		ZombieCanvas.loadingState = loadingState;
	}

	public GameMenu getGameMenu() {
		return gameMenu;
	}
	public ChallengesMenu getChallengesMenu() {
		return challenges_Menu;
	}

	public UpgradesMenu getUpgradesSelectionUi() {
		return upgradesSelectionUi;
	}

	public HeroSelectionMenu getHeroSelectionUI() {
		return heroSelectionUI;
	}
	public void setHeroDiscribDoneAfterWin(){
		heroSelectionUI.setHeroDiscribDoneAfterWin();
	}


	public Bitmap getLogo_Image() {
		return logo_Image;
	}


	public void setLogo_Image(Bitmap logo_Image) {
		this.logo_Image = logo_Image;
	}


	public UpgradeManager getUpgradeManager() {
		return upgradeManager;
	}

	/**
	 * Created at splash step 7 and shared with the upgrades menu.
	 */
	private UpgradeManager upgradeManager;

	/**
	 * Absolute position of the play rectangle on the menu, set at state 0 loading step 8 as the
	 * splash origin plus the shape offset.
	 */
	private int playButtonOnMenuX;
	private int playButtonOnMenuY;
	/**
	 * False until the first paint call, which then paints without updating so the first frame
	 * appears before loading starts.
	 */
	private boolean isPainted = false;
	/**
	 * When true, paintSplashTitle skips the title.
	 */
	private boolean isTitleRemoved = false;
	private int fps = Constant.LOGO_TEXT_SHOW_FPS;
	
}
