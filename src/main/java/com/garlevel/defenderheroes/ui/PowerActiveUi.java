/*
 * Shows a notice while a power is active, driven by the shared PowerActiveChecker.
 * loadExitPopupContainers builds the layout and finds the background container; the other calls
 * need it first. Each update call checks the checker's flag. When a power has just been activated
 * and nothing is shown, update fills in the hero and power icons for that power and starts a
 * counter. Later calls clear the flag at one frame count and hide the notice at another. Painting
 * and input handlers do nothing.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.help.PowerActiveChecker;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;

public class PowerActiveUi implements EventManager {

	private ScrollableContainer containr;
	private boolean isPopupShown;
	private ScrollableContainer bgContainer;
	private ScrollableContainer bgSmallContainer;
	private NinePatchPNGBox cornerBox;
	private int bgContainerId = 6;
	private int bgSmallContainerId = 7;
	private int popupRemainCount;
	/**
	 * Number of update calls, counted from setAtShowing, that the notice stays shown.
	 */
	private int popupRemainFps = Constant.POWER_ACTIVE_POPUP_SHOW_FPS;
	
	private PowerActiveChecker powerChecker = new PowerActiveChecker();
	public void loadExitPopupContainers() throws Exception {
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		
		// Slots get the first hero and power icons only for loading; initIconAndPower replaces
		// them for each activation.
		ResourceManager.getInstance().setImageResource(0, CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[0].getImage());
		ResourceManager.getInstance().setImageResource(1, CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[0][0].getImage());
		
		containr = Util.loadContainer(GTantra
				.getFileByteData(
						"/power_activated.menuex",
						DefenderHeroesMidlet.getInstance()),
				360, 640,
				Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT,
				ZombieCanvas.isTouchDevice);
		containr.setEventManager(this);

		ResourceManager.getInstance().clear();

		bgContainer = (ScrollableContainer)Util.findControl(containr, bgContainerId);
		
		cornerBox = new com.garlevel.miniframework.NinePatchPNGBox(
				Constant.SMALL_CORNER_BOX_1_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_2_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_8_IMG.getImage(),
				-5209014,
				Constant.SMALL_CORNER_BOX_9_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_6_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_4_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_3_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_5_IMG.getImage(),
				Constant.SMALL_CORNER_BOX_7_IMG.getImage());
		localizeExitPopup();
		bgSmallContainer = (ScrollableContainer)Util.findControl(containr, bgSmallContainerId);
		isPopupShown=false;
		
		Util.reallignContainer(containr);
	}

	public void localizeExitPopup() {

	}

	/**
	 * Initialises the powerChecker field, while update reads PowerActiveChecker.getInstance().
	 */
	public void init(){
		
		powerChecker.init();	
	}
	
	
	public void setAtShowing(){	
		isPopupShown = true;
		popupRemainCount=0;		
		initIconAndPower();
		Util.reallignContainer(containr);
	}
	
	
	/**
	 * A new activation while the notice is shown does not restart the count. With a set-anim count
	 * of 20 and a show count of 60, the flag is cleared on the 20th call after showing. Every
	 * later call then sends releases through closeSlideHelp. The notice hides on the call that
	 * finds the count already at 60. If the flag is cleared elsewhere earlier, closeSlideHelp
	 * starts running sooner.
	 */
	public void update(){

		if(PowerActiveChecker.getInstance().isPowerActivated() && !isPopupShown) {			
			setAtShowing();
		}

		if(isPopupShown){
			if(popupRemainCount>=popupRemainFps){
				isPopupShown = false;
			}else{
				popupRemainCount++;	
				if(popupRemainCount==Constant.POWER_ACTIVE_POPUP_SET_ANIM_FPS) {
					PowerActiveChecker.getInstance().setPowerActivated(false);
				}
			}
			checkPowerActiveFalse();
		}
	}
	
	private void checkPowerActiveFalse(){
		if(!PowerActiveChecker.getInstance().isPowerActivated()){
			closeSlideHelp();
		}
	}

	public boolean IsisPopupShown() {
		return isPopupShown;
	}

	public void paintPopup(Canvas c, Paint p) {
		
	}

	public void event(Event ev) {

	}

	public void keyPressPopup(int keyCode, int gameAction) {
	}

	public void keyReleasePopup(int keyCode, int gameAction) {
	}

	public void keyRepeatedPopup(int keyCode, int gameAction) {
	}

	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}

	public void pointerPressPopup(int x, int y) {

	}

	public void pointerReleasePopup(int x, int y) {

	}

	public void pointerDraggedPopup(int x, int y) {
	}
	
	
	/**
	 * The activated id indexes both icon tables, so it must be in range for each. Control 4 gets
	 * the hero icon, and control 2 gets the first power icon for that id.
	 */
	public void initIconAndPower(){		
		int id = PowerActiveChecker.getInstance().getCurrIdOfActivatedPowerup();
		((ImageControl)Util.findControl(containr, 4)).setIcon(CharactersPowersValuesManager.HERO_TYPES_ICONS_IMG[id].getImage());
		((ImageControl)Util.findControl(containr, 2)).setIcon(CharactersPowersValuesManager.POWER_TYPES_ICONS_IMG[id][0].getImage());
	}

	// simulates a release near the top centre of the background container
	public void closeSlideHelp(){
		// On a 480-pixel-wide screen the release lands at x 240, y 10.
		bgContainer.pointerReleased(getX(), getY());
		bgContainer.pointerReleased(getX(), getY());
	}

	public int getX() {
		return Constant.SCREEN_WIDTH>>1;
	}

	public int getY() {
		return 10;
	}
	
	/**
	 * Sets the selectable and clickable state of control 0 and of the background container
	 * together.
	 */
	private void setSelected(boolean flag) {
		ScrollableContainer container = (ScrollableContainer) Util.findControl(containr, 0);
		container.setSelectable(flag);
		container.setClickable(flag);
		
		bgContainer.setSelectable(flag);
		bgContainer.setClickable(flag);
		
	}
}
