/*
 * Shows a pop-up that asks the player to rate the game, and handles its two buttons.
 * loadRateUsPopupContainers must run first: it fills the ResourceManager slots, builds the
 * container, finds the framed box and localizes the text; until then containr and cornerBox are
 * null, so painting or input would fail. paintRateUsPopup draws a filled, framed box behind the
 * container. Key and pointer input is passed to the container, which calls event() back. Both
 * buttons tear the pop-up down and set WinPopup to state 1.
 */
package com.garlevel.socialnetwork;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.ui.WinPopup;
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
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.util.GameActivity;
import com.garlevel.util.SoundController;

public class RateUs implements EventManager {
	private ScrollableContainer containr;
	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContainer;
	
	public RateUs() {
		
	} 
	
	public void loadReqd() {
		Constant.RATE_US_STARS_ICON_IMG.loadImage();
	}
	
	public void unloadReqd() {
		Constant.RATE_US_STARS_ICON_IMG.clear();
	}
	
	/**
	 * The pop-up is due only while the game is unrated and the next level number
	 * (CURRENT_LEVEL_COUNT + 1) is 5, 7, 9, 11 or 13. For example, a count of 4 gives 5 and
	 * returns true; a count of 5 gives 6 and returns false.
	 */
	public boolean isRateUsShown(){
		if((!Constant.IS_RATED)){
			if(((Constant.CURRENT_LEVEL_COUNT+1)==5)||((Constant.CURRENT_LEVEL_COUNT+1)==7)||((Constant.CURRENT_LEVEL_COUNT+1)==9)||((Constant.CURRENT_LEVEL_COUNT+1)==11)||((Constant.CURRENT_LEVEL_COUNT+1)==13)){
				return true;
			}
		}
		return false;
	}
	
	public void loadRateUsPopupContainers() throws Exception{
		loadReqd();
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
		ResourceManager.getInstance().setImageResource(0, Constant.BUTTON2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, Constant.BUTTON2_IMG.getImage());
		ResourceManager.getInstance().setImageResource(2, Constant.RATE_US_STARS_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(7, Constant.YES_ICON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(8, Constant.NO_ICON_IMG.getImage());
		// Image slots 3 to 6 are read here but not set by this method, so they keep whatever
		// images were registered before this call.
		CornersPNGBox cornersPNGBox = new CornersPNGBox(ResourceManager.getInstance().getImageResource(3),
				ResourceManager.getInstance().getImageResource(4),
				ResourceManager.getInstance().getImageResource(5),
				0,
				ResourceManager.getInstance().getImageResource(6));
		ResourceManager.getInstance().setPNGBoxResource(0, cornersPNGBox);
		
		containr = Util.loadContainer(GTantra.getFileByteData("/rateusMenu.menuex",DefenderHeroesMidlet.getInstance()),
				240, 320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		
		containr.setEventManager(this);
		
		// Clearing comes after loadContainer because the container is built from the resources set
		// above.
		ResourceManager.getInstance().clear();
		
		// Control 1 is the area that paintCornerBox fills and frames; the nine-patch frame uses
		// the same colour value as that fill.
		cornerBoxContainer = (ScrollableContainer)Util.findControl(containr, 1);
		cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_BOX_1_IMG.getImage(),
				    Constant.SMALL_CORNER_BOX_2_IMG.getImage(),
					Constant.SMALL_CORNER_BOX_8_IMG.getImage(),
					-6398170,
					Constant.SMALL_CORNER_BOX_9_IMG.getImage(),
					Constant.SMALL_CORNER_BOX_6_IMG.getImage(),
					Constant.SMALL_CORNER_BOX_4_IMG.getImage(),
					Constant.SMALL_CORNER_BOX_3_IMG.getImage(),
					Constant.SMALL_CORNER_BOX_5_IMG.getImage(),
					Constant.SMALL_CORNER_BOX_7_IMG.getImage());
		
		
		localizeRateUsPopup();
		
		// Runs last, after the text and padding have been changed.
		Util.reallignContainer(containr);
		
	}
	
	/**
	 * Sets the palette on whichever of the two controls is non-null, so callers can pass null for
	 * the one they lack.
	 */
	private void setPalletToTextOrMultiText(TextControl textControl,
			MultilineTextControl multilineTextControl, int pallate) {
		if(textControl != null){
			textControl.setPallate(pallate);
		}
		if(multilineTextControl != null){
			multilineTextControl.setPallate(pallate);
		}
	}
	public void localizeRateUsPopup() {
		MultilineTextControl multilineTextControl = (MultilineTextControl) Util.findControl(containr, 2);
		int pallete = 41;
		setPalletToTextOrMultiText(null, multilineTextControl, pallete);
		
		multilineTextControl.setText(LocalizationManager.getStringFromTextVector(38));
		
		// The padding is reset to 5 before scaling, so it is scaled from the base value each time
		// this runs and does not build up.
		Constant.RATEUS_PADDING = 5;
		Constant.RATEUS_PADDING = (int)(Util.getScaleValue(Constant.RATEUS_PADDING, Constant.yScale));
		LinearLayout linearLayout = (LinearLayout) ((ScrollableContainer) Util.findControl(containr, 5)).getLayout();
		linearLayout.setPadding(Constant.RATEUS_PADDING);
	}
	
	public void cleanUp() {
		if (containr != null) {
			containr.cleanup();
		}
	}
	
	/**
	 * The fill is inset by POPUP_PADDING on every side; the shift doubles it. With a padding of 4,
	 * a container 100 wide gets a fill 92 wide starting 4 in. The frame is then drawn over the
	 * full bounds.
	 */
	public void paintCornerBox(Canvas canvas, Paint paint) {
		paint.setColor(-6398170);
		GraphicsUtil.fillRectWithout(
				Util.getActualX(cornerBoxContainer)
						+ (Constant.POPUP_PADDING),
				Util.getActualY(cornerBoxContainer)
						+ (Constant.POPUP_PADDING),
				cornerBoxContainer.getWidth()
						- (Constant.POPUP_PADDING << 1),
				cornerBoxContainer.getHeight()
						- (Constant.POPUP_PADDING << 1),
				canvas, paint);
		cornerBox.paint(canvas, Util.getActualX(cornerBoxContainer),
				Util.getActualY(cornerBoxContainer),
				cornerBoxContainer.getWidth(),
				cornerBoxContainer.getHeight(), paint);
	}
	
	public void paintRateUsPopup(Canvas canvas, Paint paint){
		paintCornerBox(canvas, paint);
		containr.paintUI(canvas, paint);
		
	}

	@Override
	public void event(Event event) {
		
		// Only event id 4 is handled; any other id does nothing.
		if (event.getEventId() == 4) {
			Util.prepareDisplay(containr);
			int controlId = (event.getSource()).getId();
			switch (controlId) {
			// Button 13 closes the pop-up without rating. unloadReqd clears the star image before
			// cleanUp releases the container.
			case 13:
				unloadReqd();
				cleanUp();
				SoundController.playButttonSelectionSound();
				WinPopup.setState(1);
				break;
			// Button 14 sets IS_RATED, so isRateUsShown returns false from then on, and then opens
			// the rating link.
			case 14:
				unloadReqd();
				cleanUp();
				SoundController.playButttonSelectionSound();
				Constant.IS_RATED = true;
				GameActivity.getInstance().openRateUsLink();
				WinPopup.setState(1);
				break;
			
			default:
				break;
			}

		}
	}
	
	/**
	 * The key and pointer methods below only forward input to the container; any button press
	 * comes back through event().
	 */
	public void keyPressRateUsPopup(int keyCode, int action) {
		containr.keyPressed(keyCode, action);
	}
	
	public void keyReleaseRateUsPopup(int keyCode, int action) {
		containr.keyReleased(keyCode, action);
	}
	
	public void keyRepeatedRateUsPopup(int keyCode, int action) {
		containr.keyRepeated(keyCode, action);
	}
	
	public void pointerPressRateUsPopup(int x, int y){
		containr.pointerPressed(x, y);
	}
	
	public void pointerReleaseRateUsPopup(int x, int y){
		containr.pointerReleased(x, y);
	}
	
	public void pointerDraggedRateUsPopup(int x, int y) {
		containr.pointerDragged(x, y);
	}
}
