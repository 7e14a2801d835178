/*
 * Builds and runs the popup shown when a hero must respawn. loadPopUp reads the "/respawn.menuex"
 * layout and fills it with the hero's name, portrait and gem price (or a free label), with an
 * optional countdown. The host then calls update each frame, calls the paint methods, and forwards
 * pointer input to the popup. Clicks arrive in event, which either charges gems and respawns the
 * hero, or gives up the respawn and switches the engine's in-game state. The static popupState is
 * shared by every instance and routes painting and input between this layout and NoMoneyAtRespawn.
 * initDraggLine and updateForDragg move an icon position along a line from the box.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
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
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Resources;

public class RespawnPopup implements EventManager {

	/**
	 * Index into HERO_RESPAWN_GEMS_ARR, HERO_NAMES_TEXT_ID_ARR and
	 * HERO_FRAME_ID_FOR_SMALL_UPGRADE_ARR, so it must be a valid index for all three.
	 */
	private int heroType;

	private ScrollableContainer popupContainr;
	private ScrollableContainer cornerBoxContainer;

	private NinePatchPNGBox cornerBox;

	private RespawnControl spawnBarControl;
	private SpawnHeroControl uImgControl;

	private EnginListener enginListn;

	/**
	 * Frames counted within the current countdown step, from 0 up to 18.
	 */
	private int fpsCounter;
	/**
	 * Number shown by the timer; loadPopUp sets it to 5.
	 */
	private int respawnTimeCounter;

	/**
	 * Once set, every later update runs the end-of-countdown branch instead of counting.
	 */
	private boolean isCounterFinished;

	private RespawnTimeControl respTimeCount;
	private boolean isTimerShown;
	/**
	 * Set when the popup is given up, and cleared by updateForDragg once the line walk is over.
	 */
	private boolean isDraggIconAtRespawn;

	private LineWalker lineDragg;

	private int draggX, draggY;

	private GTantra Charactergt;

	private HelpListener hListn;
	
	public static final int RESPAWN_POPUP = 0;
	
	public static final int NO_MONEY_POPUP = 1;
	
	private NoMoneyAtRespawn noMoneyAtRespawn = new NoMoneyAtRespawn();
	/**
	 * Static, so it is shared by all instances; update reads it through the static getter.
	 */
	private static int popupState = 0 ;
	
	/**
	 * When true, button 5 respawns without charging gems and its gem icon is hidden.
	 */
	private boolean isByHelpRespawnFree; 
	
	/**
	 * Must run before update, the paint methods or pointer input, since they use the containers
	 * and controls found here. Font and image slots 0 to 2 are registered just before the layout
	 * is loaded and are cleared right after it.
	 */
	public void loadPopUp(int heroType, GTantra gt, EnginListener enginListn, boolean isTimerShown, boolean isByHelpRespawnFree) throws Exception {
		this.isByHelpRespawnFree = isByHelpRespawnFree;
		this.enginListn = enginListn;
		this.isTimerShown = isTimerShown;
		this.isDraggIconAtRespawn = false;
		ResourceManager.getInstance().setFontResource(0,
				Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(1,
				Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setFontResource(2,
				Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(0,
				Constant.GEMS_FOR_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1,
				Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2,
				Constant.CLOSE_IMG.getImage());
		popupContainr = Util.loadContainer(
				GTantra.getFileByteData(
						"/respawn.menuex",
						DefenderHeroesMidlet.getInstance()), 360, 640,
				Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT,
				ZombieCanvas.isTouchDevice);
		popupContainr.setEventManager(this);
		ResourceManager.getInstance().clear();
		cornerBoxContainer = (ScrollableContainer) Util.findControl(
				popupContainr, 3);
		cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
				Constant.LARGE_CORNER_2_IMG.getImage(),
				Constant.LARGE_CORNER_8_IMG.getImage(),
				0xff640000,
				Constant.LARGE_CORNER_9_IMG.getImage(),
				Constant.LARGE_CORNER_6_IMG.getImage(),
				Constant.LARGE_CORNER_4_IMG.getImage(),
				Constant.LARGE_CORNER_3_IMG.getImage(),
				Constant.LARGE_CORNER_5_IMG.getImage(),
				Constant.LARGE_CORNER_7_IMG.getImage());
		// Runs before realignment so the layout is sized with the final texts and with the gem
		// icon hidden.
		setAllCustom(heroType, gt);
		ScrollableContainer timerContainer = (ScrollableContainer) Util
				.findControl(popupContainr, 36);
		// Without a timer, container 36 is emptied before realignment and respTimeCount is not
		// looked up; update touches it only when isTimerShown is true.
		if (!this.isTimerShown) {
			timerContainer.removeAll();
		}
		Util.reallignContainer(popupContainr);
		if (this.isTimerShown) {
			respTimeCount = (RespawnTimeControl) Util.findControl(popupContainr,
					37);
		}
		this.respawnTimeCounter = 5;
		this.isCounterFinished = false;
		noMoneyAtRespawn.loadPopupContainers();
		// Always starts on the respawn view, even if a no-money view was left open from the
		// previous use.
		setPopupState(RESPAWN_POPUP);
	}

	/**
	 * The line starts at the corner box's top-left in screen terms, shifted by the camera position
	 * and the shake offset, and ends at (toX, toY). draggX and draggY start at that point so the
	 * icon has a position before the first updateForDragg.
	 */
	public void initDraggLine(int toX, int toY) {
		lineDragg = new LineWalker();
		lineDragg.init(
				Util.getActualX(cornerBoxContainer) + Constant.CAMERA.getCamX(),
				Util.getActualY(cornerBoxContainer)
						+ Constant.CAMERA.getCamY()
						+ Constant.SHAKE_SCREEN.getYReducedFactor(), toX, toY,
				14);
		draggX = lineDragg.getInitialX();
		draggY = lineDragg.getInitialY();
	}

	private void setPalletToTextOrMultiText(TextControl textCon,
			MultilineTextControl multiTextCon, int pallate) {
		if (textCon != null) {
			textCon.setPallate(pallate);
		}
		if (multiTextCon != null) {
			multiTextCon.setPallate(pallate);
		}
	}

	/**
	 * Control ids come from the layout file, and each result is cast, so an id must name a control
	 * of that type. The hero's respawn icon is made unpressable here and made pressable again when
	 * the popup is given up.
	 */
	private void setAllCustom(int heroType, GTantra gt) {
		this.heroType = heroType;
		enginListn.setIsRespawnIconPressableFalse(heroType);
		uImgControl = (SpawnHeroControl) Util.findControl(popupContainr, 10);
		uImgControl.init(false);
		if (Resources.getResDirectory() != "lres" && Resources.getResDirectory() != "mres") {
			uImgControl.initForGt(gt, CharactersPowersValuesManager.HERO_FRAME_ID_FOR_SMALL_UPGRADE_ARR[this.heroType], 120, 0);	
		} else {		
			uImgControl.initForGt(gt, CharactersPowersValuesManager.HERO_FRAME_ID_FOR_SMALL_UPGRADE_ARR[this.heroType], 110, 0);
		}
		spawnBarControl = (RespawnControl) Util.findControl(popupContainr, 27);
		spawnBarControl.init();
		// heroType must already be set, because freeOrGems reads the price for it.
		freeOrGems();
		TextControl textCon = null;
		textCon = (TextControl) Util.findControl(popupContainr, 100);
		setPalletToTextOrMultiText(textCon, null, 2);
		textCon.setText(Constant.LOCALIZATION_MANAGER
				.getStringFromTextVector(110));
		textCon = (TextControl) Util.findControl(popupContainr, 28);
		setPalletToTextOrMultiText(textCon, null, 40);
		textCon.setText(Constant.LOCALIZATION_MANAGER
				.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[this.heroType]));
		textCon = (TextControl) Util.findControl(popupContainr, 35);
		// Both branches use palette 36; only the second also pads container 26.
		if (!LocalizationManager.getInstance().thaiFontDifferentCondi()) {
			setPalletToTextOrMultiText(textCon, null, 36);
		} else {
			setPalletToTextOrMultiText(textCon, null, 36);
			ScrollableContainer layoutSinchkContainr = (ScrollableContainer) Util.findControl(popupContainr, 26);
			LinearLayout layoutSink = (LinearLayout) layoutSinchkContainr.getLayout();
			layoutSink.setPadding(Constant.RESPAWN_IN_PADDING);
		}
		textCon.setText(Constant.LOCALIZATION_MANAGER
				.getStringFromTextVector(111));
		textCon = (TextControl) Util.findControl(popupContainr, 38);
		setPalletToTextOrMultiText(textCon, null, 6);
		textCon.setText(Constant.LOCALIZATION_MANAGER
				.getStringFromTextVector(127));
		textCon.setUseFontHeight(false);
	}

	/**
	 * Control 6 shows either the localized free text or the price as a number; for example, a
	 * price of 30 shows "30". In the free case, icon 7 is hidden and left out of its parent's wrap
	 * size, so the button fits the text alone.
	 */
	private void freeOrGems() {
		TextControl textCon = (TextControl) Util.findControl(popupContainr, 6);
		setPalletToTextOrMultiText(textCon, null, 32);
		textCon.setUseFontHeight(false);
		if (isByHelpRespawnFree) {
			textCon.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(83));
			ScrollableContainer labelTextContainr = (ScrollableContainer) Util.findControl(popupContainr, 5);
			ImageControl imgCon = (ImageControl) Util.findControl(popupContainr, 7);
			imgCon.setVisible(false);
			imgCon.setSkipParentWrapSizeCalc(true);
		} else {
			textCon.setText(LevelConstant.HERO_RESPAWN_GEMS_ARR[heroType] + "");
		}
	}

	/**
	 * Draw order: a dimming layer, the box fill and frame, then the layout. In the no-money state,
	 * a second dimming layer goes over the respawn view before the no-money popup is drawn, so the
	 * respawn view stays visible but darker.
	 */
	public void paintMenu(Canvas canvas, Paint pnt) {
		pnt.setColor(0xaa000000);
		GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH,
				Constant.SCREEN_HEIGHT, canvas, pnt);
		paintCornerBox(canvas, pnt);
		popupContainr.paintUI(canvas, pnt);
		
		switch (popupState) {
		
		case NO_MONEY_POPUP:
			pnt.setColor(0xaa000000);
			GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, canvas, pnt);
			noMoneyAtRespawn.paintPopup(canvas, pnt);
			break;
		}		
		
	}

	/**
	 * The fill is inset by POPUP_PADDING on each side, so a 300-wide box with padding 4 is filled
	 * 292 wide; the nine-patch frame is then drawn over the full bounds.
	 */
	public void paintCornerBox(Canvas canvas, Paint pnt) {
		pnt.setColor(0xff640000);
		GraphicsUtil.fillRect(
				Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING,
				Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING,
				cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 1),
				cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1),
				canvas, pnt);
		cornerBox.paint(canvas, Util.getActualX(cornerBoxContainer),
				Util.getActualY(cornerBoxContainer),
				cornerBoxContainer.getWidth(),
				cornerBoxContainer.getHeight(), pnt);
	}

	public void paintDragg(Paint pnt, Canvas canvas) {
	}

	/**
	 * The null check allows a call before loadPopUp; noMoneyAtRespawn is created when the field is
	 * set up, so it is never null.
	 */
	public void cleanUpContainer() {
		if (popupContainr != null) {
			popupContainr.cleanup();
		}
		noMoneyAtRespawn.cleanUp();
	}

	/**
	 * All updates stop while the no-money view is up. The timer is given the value before the
	 * countdown step runs, so it shows the previous frame's number.
	 */
	public void update(int px, int py, int width, int height) {
		if (RESPAWN_POPUP == getPopupState()) {
			uImgControl.update();
			ZombieEngin.getInstance().respawnUpdate();
			spawnBarControl.update(px, py, width, height);
			if (isTimerShown) {
				respTimeCount.update(respawnTimeCounter);
				updateRespawnTimeCounter();	
			}	
		}
	}
	
	/**
	 * From 5, with fpsCounter at 0, each step takes 19 calls, so the counter reaches 0 after 95
	 * calls. It is then put back to 1, so the timer never shows 0. After that the finished branch
	 * repeats on every call and takes the same path as button 31.
	 */
	private void updateRespawnTimeCounter() {
		if (isCounterFinished) {
			if (!enginListn.checkAllHerosInRespawnState()) {
				ZombieEngin.getInstance()
						.atRespawnPopupCurrentHeroDraggRemove();
				atRespawnSetTimeForGemsAdding();
				isDraggIconAtRespawn = true;
				enginListn.setIsRespawnIconPressable(heroType);
				ZombieEngin.getInstance().setRespawnHeroNull();
				if (checkAnyHeroRespawnStateForHelp()) {
					hListn.setRespawnHelpActivated(true);
					ZombieEngin.setIngameState(47);
				} else {
					ZombieEngin.setIngameState(23);
				}
			} else {
				enginListn.checkReviveCondiAndReviveForRespawnAllDie();
			}
		} else {
			// count down one step every 19 frames
			if (fpsCounter < 18) {
				fpsCounter++;
			} else {
				respawnTimeCounter--;
				fpsCounter = 0;
			}
			if (respawnTimeCounter == 0) {
				isCounterFinished = true;
				respawnTimeCounter = 1;
			}
		}
	}

	public void atRespawnSetTimeForGemsAdding() {

	}

	/**
	 * Only the view named by popupState receives the press; the release and drag handlers below
	 * route the same way.
	 */
	public void pointerPress(int x, int y) {
		switch (popupState) {
		
		case RESPAWN_POPUP:
			popupContainr.pointerPressed(x, y);
			break;
		case NO_MONEY_POPUP:
			noMoneyAtRespawn.pointerPressPopup(x, y);
			break;
		}		
	}

	public void pointerRelease(int x, int y) {
		switch (popupState) {
		
		case RESPAWN_POPUP:
			popupContainr.pointerReleased(x, y);
			break;
		case NO_MONEY_POPUP:
			noMoneyAtRespawn.pointerReleasePopup(x, y);
			break;
		}		
	}

	public void pointerDragged(int x, int y) {
		switch (popupState) {
		
		case RESPAWN_POPUP:
			popupContainr.pointerDragged(x, y);
			break;
		case NO_MONEY_POPUP:
			noMoneyAtRespawn.pointerDraggedPopup(x, y);
			break;
		}		
	}

	/**
	 * Returns the opposite of RESPAWN_HELP_CHECK. A true result leads to hListn being called, so
	 * sethListn must have been called before then.
	 */
	public boolean checkAnyHeroRespawnStateForHelp() {
		if (!CharactersPowersValuesManager.RESPAWN_HELP_CHECK) {
			return true;
		}
		return false;
	}

	@Override
	public void event(Event e) {
		// Only event id 4 is handled, and the layout is prepared for display before acting on it.
		// Source 5 is the price or free button; source 31 gives up the respawn.
		if (e.getEventId() == 4) {
			Util.prepareDisplay(popupContainr);
			switch (e.getSource().getId()) {
			case 5:
				if (!isByHelpRespawnFree) {
					if (isMoneyAvailable()) {
						ZombieEngin.getInstance().atRespawnPopupCurrentHeroDraggRemove();
						// The balance is reduced through CURRENCY_HELPER rather than by plain
						// subtraction, and is saved before the hero respawns.
						LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED, LevelConstant.HERO_RESPAWN_GEMS_ARR[heroType]);
						DefenderHeroesMidlet.getInstance().saveAll();
						ZombieEngin.getInstance().currentRespawned();
						ZombieEngin.setIngameState(23);
					} else {
						// With too few gems, only the view changes; the hero stays in the popup
						// and update is frozen until the state is set back.
						setPopupState(NO_MONEY_POPUP);
					}
				} else {
					ZombieEngin.getInstance().atRespawnPopupCurrentHeroDraggRemove();
					ZombieEngin.getInstance().currentRespawned();
					ZombieEngin.setIngameState(23);
				}
				break;
			case 31:
				if (!enginListn.checkAllHerosInRespawnState()) {
					ZombieEngin.getInstance()
							.atRespawnPopupCurrentHeroDraggRemove();
					atRespawnSetTimeForGemsAdding();
					isDraggIconAtRespawn = true;
					enginListn.setIsRespawnIconPressable(heroType);
					ZombieEngin.getInstance().setRespawnHeroNull();
					if (checkAnyHeroRespawnStateForHelp()) {
						hListn.setRespawnHelpActivated(true);
						ZombieEngin.setIngameState(47);
					} else {
						ZombieEngin.setIngameState(23);
					}
				} else {
					enginListn.checkReviveCondiAndReviveForRespawnAllDie();
				}
				break;
			}
		}
	}

	/**
	 * The price is compared with the balance as read through getOriginal; an equal amount counts,
	 * so a price of 20 with a balance of 20 returns true.
	 */
	private boolean isMoneyAvailable() {
		int limit = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
		if (LevelConstant.HERO_RESPAWN_GEMS_ARR[heroType] <= limit) {
			return true;
		}
		return false;
		
	}	

	/**
	 * initDraggLine must have been called first. Once the line is over, the position stays at its
	 * last point.
	 */
	public void updateForDragg() {
		if (!lineDragg.isOver()) {
			lineDragg.update(Constant.RESPAWN_ICON_DRAGG_SPEED);
			draggX = lineDragg.getX();
			draggY = lineDragg.getY();
		} else {
			isDraggIconAtRespawn = false;
		}
	}

	public int getHeroType() {
		return heroType;
	}

	public int getDraggX() {
		return draggX;
	}

	public int getDraggY() {
		return draggY;
	}

	public EnginListener getEnginListn() {
		return enginListn;
	}

	public void setEnginListn(EnginListener enginListn) {
		this.enginListn = enginListn;
	}

	public boolean isTimerShown() {
		return isTimerShown;
	}

	public void setTimerShown(boolean isTimerShown) {
		this.isTimerShown = isTimerShown;
	}

	public boolean isDraggIconAtRespawn() {
		return isDraggIconAtRespawn;
	}

	public void setDraggIconAtRespawn(boolean isDraggIconAtRespawn) {
		this.isDraggIconAtRespawn = isDraggIconAtRespawn;
	}

	public HelpListener gethListn() {
		return hListn;
	}

	public void sethListn(HelpListener hListn) {
		this.hListn = hListn;
	}

	public static int getPopupState() {
		return popupState;
	}

	/**
	 * Static, so a change made from anywhere affects every instance.
	 */
	public static void setPopupState(int popupState) {
		RespawnPopup.popupState = popupState;
	}


	public boolean isByHelpRespawnFree() {
		return isByHelpRespawnFree;
	}


	public void setByHelpRespawnFree(boolean isByHelpRespawnFree) {
		this.isByHelpRespawnFree = isByHelpRespawnFree;
	}	
	
}
