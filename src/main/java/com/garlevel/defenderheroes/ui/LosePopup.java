/*
 * Drives the screen shown after a level is lost. It builds a control tree from a menu layout file,
 * logs loss analytics, paints a framed popup with a blinking arrow at the upgrade button, and
 * routes button taps to home, replay, upgrade loading or a rewarded video. loadLoseContainers must
 * run before resetLose, paintLoseMenu or the input forwarders, since they use containr or controls
 * found in it. The constructor stores the object in a static field for the static loadOnLose.
 * update refreshes the video flag that the watch button reads.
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
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundController;

public class LosePopup implements EventManager {

	/**
	 * Root of the loaded control tree; null before loading and after cleanupContainer, so every
	 * caller other than paint and event needs it loaded first.
	 */
	private ScrollableContainer containr;
	/**
	 * Set once home or replay has been handled so further taps are ignored until the next
	 * loadLoseContainers resets it.
	 */
	private boolean isPressed;
	private NinePatchPNGBox cornerBox;
	
	
	
	private Effect arrowEffect;
	private int arrowShowFps;
	private int arrowShowCnt;
	private int arrowNotShowFps;
	private int arrowNotShowCounter;

	private ScrollableContainer cornerBoxContainer;
	private ScrollableContainer upgradeButtonScrollable;
	
	//video Ads
	private boolean isVideoAvailable;
	private AlertDialog myVideoDialogBox;
	/**
	 * Control id of the watch-video button, the same id that event handles as case 47.
	 */
	private final int watchButton= 47;
	

	/**
	 * Most recently constructed popup, used by the static loadOnLose for steps 0 and 1.
	 */
	private static LosePopup instance;
	
	public LosePopup() {
		instance = this;
	}


	/**
	 * Fonts and images are put in ResourceManager slots before the layout is parsed and cleared
	 * once it is built. Any previous tree is released first. Controls 27 and 45 are looked up once
	 * and kept for painting the frame and placing the arrow.
	 */
	public void loadLoseContainers() throws Exception {
		cleanupContainer();
		isPressed = false;
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(1, Constant.REPLAY_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(2, Constant.HOME_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(3, Constant.BUTTON2_IMG.getImage());
		
		ResourceManager.getInstance().setImageResource(7, Constant.GEMS_FOR_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(8, Constant.UPGRADE_ICON_IMG.getImage());
		
		ResourceManager.getInstance().setImageResource(15, Constant.VICTORY_VIDEO_IMG.getImage());
		
		// Passes the 240x320 base size together with the real screen size to the layout loader.
		containr = Util.loadContainer(GTantra.getFileByteData("/lose.menuex", DefenderHeroesMidlet.getInstance()), 240,
				320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);
		ResourceManager.getInstance().clear();
	
		cornerBoxContainer = (ScrollableContainer) Util.findControl( containr, 27);
		cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(), Constant.LARGE_CORNER_2_IMG.getImage(),
				 Constant.LARGE_CORNER_8_IMG.getImage(), -10223616, Constant.LARGE_CORNER_9_IMG.getImage(),
				 Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(), Constant.LARGE_CORNER_3_IMG.getImage(),
				 Constant.LARGE_CORNER_5_IMG.getImage(), Constant.LARGE_CORNER_7_IMG.getImage());
	
		
		upgradeButtonScrollable = (ScrollableContainer) Util.findControl( containr, 45);
		
		Util.reallignContainer(containr);
	}
	public void update() {
		updateVideoAds();
	}
	/**
	 * Polled on each update so a tap on the watch button can pick between playing a video and
	 * showing the unavailable dialog.
	 */
	private void updateVideoAds() {
		isVideoAvailable = RewardedVideoAd.getInstance().isRewardedVideoAdAvailable();
	}
	
	/**
	 * Hides the watch button when there is no network and excludes it from wrap-size calculation,
	 * then realigns so the remaining controls are laid out without it.
	 */
	private void setInvisibleIfNoNetwork() {
		if (!GameActivity.getInstance().isCheckNetwork()) {
			ScrollableContainer scrollContainer = (ScrollableContainer) Util.findControl(containr, watchButton);
			scrollContainer.setVisible(false);
			scrollContainer.setSkipParentWrapSizeCalc(true); // this line is to
																// disable the
																// wrap
																// dimension
																// checking...
			Util.reallignContainer(containr);
		}
	}
	
	
	/**
	 * Either control may be null; only the non-null ones get the palette.
	 */
	private void setPalletToTextOrMultiText(TextControl textControl, MultilineTextControl multiTextControl, int pallate) 
	{	
		if(textControl != null)
			textControl.setPallate(pallate);
		
		if(multiTextControl != null)
			multiTextControl.setPallate(pallate);
		
	}
	/**
	 * Fills the area inset by POPUP_PADDING on each side with the same colour value the nine-patch
	 * box was built with, then draws the nine-patch over the full bounds; with padding 4, a
	 * 200x100 container gets a 192x92 fill at offset 4,4.
	 */
	public void paintCornerBox(Canvas canvas, Paint paint){
		paint.setColor(-10223616);
		GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING,
				Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING,
				cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 1),
				cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1), canvas, paint);
		cornerBox.paint(canvas,Util.getActualX(cornerBoxContainer)	,  Util.getActualY(cornerBoxContainer) , cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), paint);
		}
	
	
	public void localizeOther(){
		// Picks a random text index from LOSE_TITLE_ARR and shows that string in control 49 with
		// palette 42.
		int index = CharactersPowersValuesManager.LOSE_TITLE_ARR[com.garlevel.util.Util.getRandomNumber(0, CharactersPowersValuesManager.LOSE_TITLE_ARR.length)];
		MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl( containr, 49);
		setPalletToTextOrMultiText(null, multilineTextControl, 42);
		multilineTextControl.setText(LocalizationManager.getStringFromTextVector(index));

		Util.reallignContainer(containr);
	
	}
	
		
	/**
	 * Marks the loss for the upgrade flow, and disables and greys out the upgrade button while the
	 * hero selection screen is active, otherwise enables it. A new arrow effect is created each
	 * time; if creation throws, the exception is only printed and arrowEffect keeps its earlier
	 * value or stays null.
	 */
	public void initLose(int cashEarned, int coinsEarned) {
		CharactersPowersValuesManager.UPGRADE_CHECK_LEVEL_WIN_OR_LOSE = 2;
		CharactersPowersValuesManager.IS_HERO_SELECTION_SCREEN_SHOW= true;
		if (ZombieCanvas.getInstance().isHeroSelectionScreen()) {
			upgradeButtonScrollable.setSelectable(false);
			upgradeButtonScrollable.setGrayScale(true);
		} else {
			upgradeButtonScrollable.setSelectable(true);
			upgradeButtonScrollable.setGrayScale(false);
		}
		try {
			arrowEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HELP_ARROW_EFFECT_ID);
			arrowEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Gives the stored loss count for the current level as text, or a fixed marker once the level
	 * has been won at least once; used by the Part 3 event.
	 */
	private String lostCount() {
		ScoreStore scoreVectObj = ((ScoreStore) Constant.STARS_OF_LEVEL_VECT.elementAt(Constant.CURRENT_LEVEL_COUNT));
		if (scoreVectObj.getWinRepeatCount() > 0) {
			return "Already Won= NA";
		} else {
			return scoreVectObj.getLoseRepeatCount()+"";
		}
	}
	
	private void fireEventPerLevel() {
			Analytics.logEvent("Level " + (Constant.CURRENT_LEVEL_COUNT + 1) + " Lost");
		
	}
	
	/**
	 * Sends the per-level event and three Level Lost events, each repeating user id and connection
	 * string, with the level sent 1-based. It then prepares the popup through initLose and
	 * restarts the arrow blink at 50 shown and 30 hidden frames.
	 */
	public void resetLose(int maxCash, int cashEarned, int coinsEarned, String eventName){
		
		fireEventPerLevel();
		{
			
			// Recomputes the connection string before all three events read it.
			FlurryAnalyticsData.getInstance().calcConnectionString();
			Analytics.getInstance().logEventWithData("Level Lost",
					new String[] { "user id", "launch count", "Source", "Total Deaths", "Level", "Wave", "gems","Session Levels", "Duration","Connection string" },
					new String[] { FlurryAnalyticsData.getInstance().getUserID() ,
								   FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
								   eventName,
								   CharactersPowersValuesManager.TOTAL_HEROS_DEAD + "",
								   (Constant.CURRENT_LEVEL_COUNT + 1) + "",
								   ZombieEngin.getInstance().getWaveCountCurr() + "",
								   Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED) + "",
								   CharactersPowersValuesManager.SESSION_LEVELS_COMPLETED + "",
								   ZombieEngin.getInstance().gameDuration() + "",
								   FlurryAnalyticsData.getInstance().getConnectionStrin()
					});
			
			Analytics.getInstance().logEventWithData("Level Lost Part 2",
					new String[] { "user id", "Level","Connection string","Hero1","Hero2","Hero3","Hero4","Hero5","Hero6","Hero7"},
					new String[] { FlurryAnalyticsData.getInstance().getUserID() ,
						 (Constant.CURRENT_LEVEL_COUNT + 1) + "",
						 FlurryAnalyticsData.getInstance().getConnectionStrin(),
						 ZombieCanvas.getInstance().heroUpgrade(0) + "",
						 ZombieCanvas.getInstance().heroUpgrade(1) + "",
						 ZombieCanvas.getInstance().heroUpgrade(2) + "",
						 ZombieCanvas.getInstance().heroUpgrade(3) + "",
						 ZombieCanvas.getInstance().heroUpgrade(4) + "",
						 ZombieCanvas.getInstance().heroUpgrade(5) + "",
						 ZombieCanvas.getInstance().heroUpgrade(6) + ""
					});
			
			Analytics.getInstance().logEventWithData("Level Lost Part 3",
					new String[] { "user id", "launch count", "Connection string", "Powerup Used", "Healing Count", "Total Revives", "retry count lost ", "marketing source"},
					new String[] { FlurryAnalyticsData.getInstance().getUserID() ,
							   FlurryAnalyticsData.getInstance().getLaunchCounter() + "",
							   FlurryAnalyticsData.getInstance().getConnectionStrin(),
							   CharactersPowersValuesManager.POWERUP_USED_LEVEL + "",
							   CharactersPowersValuesManager.HEALING_COUNT_LEVEL + "",
							   CharactersPowersValuesManager.TOTAL_RESPAWN + "",
							   lostCount(),
							   Analytics.getSource()
					});
		}
	
		initLose( cashEarned, coinsEarned);
		localizeEarned();
		
		
		arrowShowFps = 50;
		arrowShowCnt = 0;
		arrowNotShowFps = 30;
		arrowNotShowCounter = 0;
		
		
	}
	
	public void localizeEarned(){
		 
	
	}
	
	/**
	 * Draws the arrow at the right edge of the upgrade button, vertically centred. With the values
	 * from resetLose it is drawn while arrowShowCnt runs 0..50, 51 frames, then hidden while
	 * arrowNotShowCounter climbs 0..30, 31 frames, after which both counters reset and the cycle
	 * repeats.
	 */
	public void paintArrow(Canvas canvas, Paint paint) {
	if (arrowShowCnt <= arrowShowFps) {
			arrowEffect.paint(canvas, Util.getActualX(upgradeButtonScrollable) + upgradeButtonScrollable.getWidth(),
					Util.getActualY(upgradeButtonScrollable) + (upgradeButtonScrollable.getHeight() >> 1), true, 90, 0, 0, 0, paint, true);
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

	/**
	 * The frame is painted before the control tree so the buttons lie on top; the arrow is left
	 * out on the hero selection screen, where the upgrade button is disabled.
	 */
	public void paintLoseMenu(Canvas canvas, Paint paint) {
		if (containr != null) {
			paintCornerBox(canvas,paint);
			containr.paintUI(canvas, paint);
		}
		if(!ZombieCanvas.getInstance().isHeroSelectionScreen() ){
			paintArrow(canvas,paint);
		
		}
		
	}
	
	public void loadMenuBgAtReqd(){
		ZombieCanvas.getInstance().loadMenuBgAtReqd();
	}
	
	public void loadInventryReletedImges(){
		ZombieCanvas.getInstance().loadInventryReletedImges();
	}
	
	/**
	 * Runs one loading step: 0 marks the upgrade screen to show its home button and loads
	 * inventory images, 1 loads the menu background, 3 starts the lose upgrade in the engine, and
	 * 2 or any other value does nothing.
	 */
	public static void loadOnLose(int value) {
		switch (value) {
		case 0:
			Constant.IS_MENU_LOADING_REQD_FROM_APU_SCREEN=false;
			Constant.IS_UPGRADE_SCREEN_HOME_BUTTON_SHOW= true;
			instance .loadInventryReletedImges();
			break;
		case 1:
			instance .loadMenuBgAtReqd();
			break;
		case 2:
			break;
		case 3:
			ZombieEngin.getInstance().OnLoseUpgrade();
		default:
			break;
		}
	}
	@Override
	public void event(Event event) {
		
		
		// Only event id 4 is handled, and events arriving after cleanupContainer are dropped.
		if( event.getEventId() == 4) {
			if( containr == null)
				return;
			Util.prepareDisplay( containr);
			int id = event.getSource().getId();
				switch( id) {
				// Home: saves with the from-gameplay flag set, loads the menu background, releases
				// the tree and switches to menu loading.
				case 50:
					if( !isPressed) {
						ZombieCanvas.getInstance().setFromGamePlay(true);
						DefenderHeroesMidlet.getInstance().saveAll();
						SoundController.playButttonSelectionSound();
						loadMenuBgAtReqd();
						cleanupContainer();
						isPressed = true;
						ZombieCanvas.getInstance().setFromGamePlay(false);
						ZombieCanvas.setGameState(Constant.STATE_LOAD_MENU);
					}
					
					break;
				// Replay: isPressed is set before the replay call so a second tap cannot start
				// another one.
				case 51:
					if( !isPressed) {
						isPressed = true;
						ZombieCanvas.getInstance().replayButton();
					}
					
					break;
				// Upgrade: saves progress, then switches to the lose-loading state.
				case 45:
					DefenderHeroesMidlet.getInstance().saveAll();
					ZombieCanvas.setGameState(Constant.STATE_LOSE_LOADING);
					break;
				// Watch: without network shows the activity's no-network notice; otherwise saves
				// before taking the video path.
				case 47:
					{
						if (!GameActivity.getInstance().isCheckNetwork()) {
							GameActivity.getInstance().noNetwork();
						} else {
							DefenderHeroesMidlet.getInstance().saveAll();
							onvideoPointerPressed();
						}
					}
					break;
				default:
						break;
			}
			
		}
		
		
		
	}
	
	/********************* for Video Ads ********************************/
	private void onvideoPointerPressed() {
		// Uses the flag from the last update call rather than asking the ad SDK now.
		if (isVideoAvailable) {
			GameActivity.showRewardedAddVideo();
		} else {
			showPopUp();
		}
	}
	
	
	public void showPopUp() {
		// Posts dialog creation and display through the activity handler instead of running it on
		// the calling thread.
		GameActivity.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				noVideoAdAvialable().show();
			}
		});
        
	}

	/**
	 * Builds a new dialog on each call and keeps it in myVideoDialogBox, which the OK button and
	 * back-key listeners dismiss. The key listener returns false, so the back key is not consumed
	 * and the dialog's own handling still runs.
	 */
	public AlertDialog noVideoAdAvialable () {
		myVideoDialogBox = null;
		myVideoDialogBox=new AlertDialog.Builder(DefenderHeroesMidlet.getInstance())
        //set title
        .setTitle("Not Avialable")
        //set message
        .setMessage( "Sorry! No Videos available this time. Please come back later.")
        //set neutral button
        .setNeutralButton("Ok",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            	SoundController.playButttonSelectionSound();
            	myVideoDialogBox.dismiss();
            }
        })
        .setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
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
	 * Input forwarders pass events straight to the tree and need loadLoseContainers to have run.
	 */
	public void keyPressLoseMenu(int keyCode, int key) {
		containr.keyPressed(keyCode, key);
	}
	public void keyReleaseLoseMenu(int keyCode, int key) {
		containr.keyReleased(keyCode, key);
	}
	public void keyRepeatedLoseMenu(int keyCode, int key) {
		containr.keyRepeated(keyCode, key);
	}
	public void pointerPressLoseMenu(int x, int y) {
		containr.pointerPressed(x, y);
	}
	public void pointerReleaseLoseMenu(int x, int y) {
		containr.pointerReleased(x, y);
	}
	public void pointerDraggedLoseMenu(int x, int y) {
		containr.pointerDragged(x, y);
	}
	
	/**
	 * Does nothing when no tree is loaded; nulling the field makes later paint and event calls
	 * skip the tree.
	 */
	public void cleanupContainer() {
		if( containr != null) {
			containr.cleanup();
			containr = null;
		}
	}
	
	/**
	 * Looks up control 1 in the current tree on each call.
	 */
	public ScrollableContainer getCoinsShowingContainer() {
		return (ScrollableContainer)Util.findControl(containr, 1);
	}
	
}
