/*
 * Builds the in-game pause menu from a layout file, paints it over a full-screen fill inside a
 * framed box, passes key and pointer input to the layout's container, and acts on its button
 * events. loadIngameMenu must run before any paint, input or event call, because those use
 * ingameMenuContainer, cornerBoxContainer and cornerBox, which only it sets. Input reaches the
 * container, which reports button presses back through event(). The resume, retry, home and sound
 * buttons change the game and sound state through static controllers and singletons, not through
 * state held here.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.util.SoundController;
import com.garlevel.util.SoundManager;

public class IngameMenu implements EventManager {

	private Container ingameMenuContainer;	
	private ScrollableContainer cornerBoxContainer;
	private NinePatchPNGBox cornerBox;
	
	/**
	 * Image and font resources go into numbered ResourceManager slots before the layout is parsed,
	 * and the slots are cleared once the container is built. Any later layout load therefore has
	 * to register its own slots again.
	 */
	public void loadIngameMenu() throws Exception {
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(2, Constant.BUTTON2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(4, Constant.SOUND_ON_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(5, Constant.HOME_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(6, Constant.REPLAY_BUTTON.getImage());
		ResourceManager.getInstance().setImageResource(7, Constant.PLAY_ICON_IMG.getImage());
		
		
		// The layout comes from the bundled ingame_menu.menuex bytes. It is sized against the
		// current screen and told whether the device is touch-driven.
		ingameMenuContainer = Util.loadContainer(GTantra.getFileByteData("/ingame_menu.menuex", DefenderHeroesMidlet.getInstance()), 360,
				640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		// Registering this object as the event manager is what routes button presses to event().
		ingameMenuContainer.setEventManager(this);
		ResourceManager.getInstance().clear();
		localizeIngameMenu();
		// Control id 1 is the layout's box area. paintCornerBox uses its position and size every
		// frame, so this cast has to succeed for painting to work.
		cornerBoxContainer = (ScrollableContainer) Util.findControl(ingameMenuContainer, 1);
		// The nine-patch frame is built from the large corner images. The same fill value that
		// paintCornerBox uses for the box interior is passed to it.
		cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(), Constant.LARGE_CORNER_2_IMG.getImage(),
				Constant.LARGE_CORNER_8_IMG.getImage(), -10223616, Constant.LARGE_CORNER_9_IMG.getImage(),
				Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(),
				Constant.LARGE_CORNER_3_IMG.getImage(), Constant.LARGE_CORNER_5_IMG.getImage(),
				Constant.LARGE_CORNER_7_IMG.getImage());
	}
	public void localizeIngameMenu() {
		
	}

	/**
	 * Order matters: the full-screen fill goes first, then the framed box, then the container last
	 * so its controls sit on top.
	 */
	public void paintIngameMenu(Canvas canvas, Paint paint) {
		paint.setColor(-1442840576);
		GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, paint);
		paintCornerBox(canvas, paint);
		ingameMenuContainer.paintUI(canvas, paint);
	}

	/**
	 * This and the other key and pointer methods only forward to the container, which decides
	 * which control is hit and raises the event.
	 */
	public void keyPressIngameMenu(int keyCode, int type) {

		ingameMenuContainer.keyPressed(keyCode, type);
	}

	/**
	 * The interior is filled inset by POPUP_PADDING on every side, and then the frame is drawn
	 * over the full bounds. For example, with a box 300 wide at x=20 and padding 10, the fill
	 * starts at x=30 and is 300-20=280 wide.
	 */
	public void paintCornerBox(Canvas canvas, Paint paint) {
		paint.setColor(-10223616);
		GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING,
				Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, cornerBoxContainer.getWidth()
				- (Constant.POPUP_PADDING << 1), cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1),
				canvas, paint);
		cornerBox.paint(canvas, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer),
				cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), paint);
	}

	public void keyReleaseIngameMenu(int keyCode, int type) {

		ingameMenuContainer.keyReleased(keyCode, type);
	}

	public void keyRepeatedIngameMenu(int keyCode, int type) {

		ingameMenuContainer.keyRepeated(keyCode, type);
	}

	public void pointerPressIngameMenu(int x, int y) {

		ingameMenuContainer.pointerPressed(x, y);
	}

	public void pointerReleaseIngameMenu(int x, int y) {

		ingameMenuContainer.pointerReleased(x, y);
	}

	public void pointerDraggedIngameMenu(int x, int y) {

		ingameMenuContainer.pointerDragged(x, y);
	}
	@Override
	public void event(Event event) {
		// Only event id 0 is handled. The source control's id picks the button.
		if (event.getEventId() == 0) {

			switch (event.getSource().getId()) {
			
				case 3: // resume
					atResumeSetTimeForGemsAdding();
					SoundController.playButttonSelectionSound();
					SoundController.playBGSound();
					// Resume returns to the state that was active before pausing. The one
					// exception is when that state was 27, which sends the game to state 23
					// instead.
					if(ZombieEngin.getIngameStatePrev() != 27){
					    ZombieEngin.setIngameState(ZombieEngin.getIngameStatePrev());
					    
					}else{
					    ZombieEngin.setIngameState(23);
					}
					break;
				case 5: // retry
					FlurryAnalyticsData.getInstance().calcConnectionString();
					// Retry logs two analytics events first: level, wave, base health and hero
					// counts, then the upgrade value of heroes 0 to 6. Only after both are sent
					// does it restart the level.
					Analytics.getInstance().logEventWithData("Pause menu \ufffd retry pressed", new String[] { "user id", "launch count",
            				"Level", "Wave", "Base health", "Heroes dead", "Heroes alive",
            				"Total hero deaths", "Total revives", "Connection string" }, new String[] {
            				FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
            				"" + (Constant.CURRENT_LEVEL_COUNT + 1),
            				"" + ZombieEngin.getInstance().getWaveCountCurr(),
            				"" + ZombieEngin.getInstance().getBaseHelth(),
            				"" + ZombieEngin.getInstance().checkHerosCountInRespawnState(),
            				"" + ZombieEngin.getInstance().checkHerosCountAliveState(),
            				"" + CharactersPowersValuesManager.TOTAL_HEROS_DEAD,
            				"" + CharactersPowersValuesManager.TOTAL_RESPAWN,
            				FlurryAnalyticsData.getInstance().getConnectionStrin()});
					Analytics.getInstance().logEventWithData("Pause menu \ufffd retry pressed part 2", new String[] { "user id", "launch count",
            				"Hero1", "Hero2", "Hero3", "Hero4","Hero5","Hero6","Hero7" }, new String[] {
            				FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
            				"" + ZombieCanvas.getInstance().heroUpgrade(0),
            				"" + ZombieCanvas.getInstance().heroUpgrade(1),
            				"" + ZombieCanvas.getInstance().heroUpgrade(2),
            				"" + ZombieCanvas.getInstance().heroUpgrade(3),
            				"" + ZombieCanvas.getInstance().heroUpgrade(4),
            				"" + ZombieCanvas.getInstance().heroUpgrade(5),
            				"" + ZombieCanvas.getInstance().heroUpgrade(6)});
					ZombieCanvas.getInstance().replayButton();
					break;
				case 6: // home
					FlurryAnalyticsData.getInstance().calcConnectionString();
					Analytics.getInstance().logEventWithData("Pause menu - quit pressed", new String[] { "user id", "launch count",
            				"Level", "Wave", "Base health", "Heroes dead", "Heroes alive",
            				"Total hero deaths", "Total revives", "Connection string" }, new String[] {
            				FlurryAnalyticsData.getInstance().getUserID(), "" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
            				"" + (Constant.CURRENT_LEVEL_COUNT + 1),
            				"" + ZombieEngin.getInstance().getWaveCountCurr(),
            				"" + ZombieEngin.getInstance().getBaseHelth(),
            				"" + ZombieEngin.getInstance().checkHerosCountInRespawnState(),
            				"" + ZombieEngin.getInstance().checkHerosCountAliveState(),
            				"" + CharactersPowersValuesManager.TOTAL_HEROS_DEAD,
            				"" + CharactersPowersValuesManager.TOTAL_RESPAWN,
            				FlurryAnalyticsData.getInstance().getConnectionStrin()});
					Analytics.getInstance().logEventWithData("Pause menu - quit pressed: Part 2", new String[] { "user id", "launch count",
            				"Hero1", "Hero2", "Hero3", "Hero4","Hero5","Hero6","Hero7" }, new String[] {
            				FlurryAnalyticsData.getInstance().getUserID(),
            				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
            				"" + ZombieCanvas.getInstance().heroUpgrade(0),
            				"" + ZombieCanvas.getInstance().heroUpgrade(1),
            				"" + ZombieCanvas.getInstance().heroUpgrade(2),
            				"" + ZombieCanvas.getInstance().heroUpgrade(3),
            				"" + ZombieCanvas.getInstance().heroUpgrade(4),
            				"" + ZombieCanvas.getInstance().heroUpgrade(5),
            				"" + ZombieCanvas.getInstance().heroUpgrade(6)});
					// Home marks the transition as coming from gameplay and loads the menu
					// background before switching to STATE_LOAD_MENU. The menu state then starts
					// with both already in place.
					ZombieCanvas.getInstance().setFromGamePlay(true);
					SoundController.playButttonSelectionSound();
					loadMenuBgAtReqd();
					ZombieCanvas.setGameState(Constant.STATE_LOAD_MENU);
					break;
				case 4: // sound toggle
					SoundController.playButttonSelectionSound();
					// The icon is chosen after the toggle, so it shows the new sound state.
					SoundManager.getInstance().soundSwitchToggle();
					ImageControl soundBtn = ((ImageControl) Util.findControl(ingameMenuContainer, 4));
					
					if (!SoundManager.getInstance().isSoundOff()) {
						soundBtn.setIcon(Constant.SOUND_ON_ICON_IMG.getImage());
					} else {
						soundBtn.setIcon(Constant.SOUND_OF_ICON_IMG.getImage());
					}
					break;

				default:
					break;
			}
			// This runs after every id-0 event, including unknown ids, and resets the container's
			// display.
			Util.prepareDisplay((ScrollableContainer) ingameMenuContainer);
		}
	
	}
	/**
	 * Uses the same icon rule as the sound button without toggling. It brings the icon in line
	 * with the current sound state when the menu is shown.
	 */
	public void setSoundImage(){
		ImageControl soundBtn = ((ImageControl) Util.findControl(ingameMenuContainer, 4));
		
		if (!SoundManager.getInstance().isSoundOff()) {
			soundBtn.setIcon(Constant.SOUND_ON_ICON_IMG.getImage());
		} else {
			soundBtn.setIcon(Constant.SOUND_OF_ICON_IMG.getImage());
		}
	}
	public void loadMenuBgAtReqd() {
		ZombieCanvas.getInstance().loadMenuBgAtReqd();
	}
	public void resetAnim(){
		Util.prepareDisplay((ScrollableContainer) ingameMenuContainer);
	}
	/**
	 * Does nothing if loadIngameMenu has not created the container yet.
	 */
	public void cleanUpContainer() {
		if (ingameMenuContainer != null) {
			ingameMenuContainer.cleanup();
		}

	}
	public void atResumeSetTimeForGemsAdding(){
		
	}
}
