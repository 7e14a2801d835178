/*
 * Shows the second heal help popup, which adds an animated hero to the text and button. After
 * loadHelpContainers parses the helpBoxHealSecond layout, setinitHeroCustom points its custom
 * control at one hero's graphics, and localize fills in the text and the button. The owner then
 * forwards pointer input, calls update to advance the hero animation and heal effect, and calls
 * paintMenu to draw the frame and the container. Input comes back through event(), which sets
 * isOkPressed for the owner to poll and reset with init or setOkPressed.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;

public class HealHelpSecondPopip implements EventManager{
	private ScrollableContainer healPopupContainr;
	/**
	 * Null until setinitHeroCustom runs; update checks for this, so it can be called before then.
	 */
	private HealingHeroCustomControl healHeroCustom;
	private NinePatchPNGBox cornerBox;
	private ScrollableContainer cornerBoxContrainer;
	private boolean isOkPressed;
	public void loadHelpContainers() throws Exception {
		// Slots 0 and 1 are filled only for the parse and cleared after it; the help icon is only
		// read with getImage here, not loaded, and cleanUp does not clear it.
		ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST );
		ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST );
		ResourceManager.getInstance().setImageResource(0, Constant.UPGRADE_BUTTON_IMG.getImage());
		ResourceManager.getInstance().setImageResource(1, Constant.HEAL_ICON_HELP_IMG.getImage());

		healPopupContainr = Util.loadContainer(GTantra.getFileByteData("/helpBoxHealSecond.menuex", DefenderHeroesMidlet.getInstance()), 360, 640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
		healPopupContainr.setEventManager(this);
		ResourceManager.getInstance().clear();
		isOkPressed = false;
		cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
				Constant.LARGE_CORNER_2_IMG.getImage(), Constant.LARGE_CORNER_8_IMG.getImage(),
				-10223616, Constant.LARGE_CORNER_9_IMG.getImage(),
				Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(),
				Constant.LARGE_CORNER_3_IMG.getImage(), Constant.LARGE_CORNER_5_IMG.getImage(),
				Constant.LARGE_CORNER_7_IMG.getImage());
		cornerBoxContrainer = (ScrollableContainer) Util.findControl(healPopupContainr, 1);
	}
	public void init() {
		isOkPressed = false;
	}
	/**
	 * Needs the container from loadHelpContainers. The level indexes HERO_GTS_PER_LEVEL and
	 * characterIndex indexes the small-upgrade frame array, so both must lie within those arrays.
	 * The hero is drawn at 120 percent and the heal effect at 30 percent. Once gt is set, the
	 * control's preferred size changes from 10 to the scaled frame size, and the container is
	 * realigned after that.
	 */
	public void setinitHeroCustom(int characterIndex, int level) {
	    healHeroCustom = ((HealingHeroCustomControl) Util.findControl(healPopupContainr, 4));
	    healHeroCustom.initForGt(Constant.HERO_GTS_PER_LEVEL[level], CharactersPowersValuesManager.HERO_FRAME_ID_FOR_SMALL_UPGRADE_ARR[characterIndex], 120, 0, 30);
	    Util.reallignContainer(healPopupContainr);
	}
	/**
	 * Uses the same pallets as the first popup but string 134 for the body; if setinitHeroCustom
	 * ran first, this realign also covers the hero control.
	 */
	public void localize() {
		MultilineTextControl text = ((MultilineTextControl) Util.findControl(healPopupContainr, 2));
		TextControl button = ((TextControl) Util.findControl(healPopupContainr, 3));
		setPalletToTextOrMultiText(null, text, 6);
		text.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(134));
		setPalletToTextOrMultiText(button, null, 3);
		button.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(40));
		button.setUseFontHeight(false);
		Util.reallignContainer(healPopupContainr);
	}
	private void setPalletToTextOrMultiText(TextControl text, MultilineTextControl multitext, int palletNum) {
		if (text != null) {
			text.setPallate(palletNum);
		}
		if (multitext != null) {
			multitext.setPallate(palletNum);
		}
	}
	/**
	 * The container reference is null afterwards, so loadHelpContainers must run again before the
	 * pointer, paint or localize methods are used.
	 */
	public void cleanUp() {
	    healPopupContainr.cleanup();
		healPopupContainr = null;
	}
	/**
	 * Each pointer handler passes the coordinates straight to the container and always reports the
	 * input as consumed.
	 */
	public boolean pointerPressHelp(int x, int y) {
		healPopupContainr.pointerPressed(x, y);
		return true;
	}
	public boolean pointerDraggedHelp(int x, int y) {
		healPopupContainr.pointerDragged(x, y);
		return true;
	}
	public boolean pointerReleaseHelp(int x, int y) {
		healPopupContainr.pointerReleased(x, y);
		return true;
	}
	public void paintMenu(Canvas canvas, Paint paint) {
		paint.setColor(-10223616);
		// Fills the interior inset by POPUP_PADDING, then draws the frame and then the controls;
		// with padding 10 and a 300x200 area at (20,40), the fill is 280x180 from (30,50).
		GraphicsUtil.fillRectWithout(Util.getActualX(cornerBoxContrainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContrainer) + Constant.POPUP_PADDING, cornerBoxContrainer.getWidth() - (Constant.POPUP_PADDING << 1), cornerBoxContrainer.getHeight() - (Constant.POPUP_PADDING << 1), canvas, paint);
		cornerBox.paint(canvas, Util.getActualX(cornerBoxContrainer), Util.getActualY(cornerBoxContrainer), cornerBoxContrainer.getWidth(), cornerBoxContrainer.getHeight(), paint);
		healPopupContainr.paintUI(canvas, paint);
	}
	/**
	 * Advances the hero animation and the heal effect one step per call; it does nothing before
	 * setinitHeroCustom.
	 */
	public void update() {
		if (healHeroCustom != null) {
		    healHeroCustom.update();
		}
	}
	public void event(Event event) {
		// Only id-4 events are handled; once isOkPressed is set they return before prepareDisplay,
		// and only a source with id 6 sets the flag.
		if (event.getEventId() == 4) {
			if (isOkPressed) {
				return;
			}
			Util.prepareDisplay(healPopupContainr);
			if (event.getSource().getId() == 6) {
				isOkPressed = true;
			}
		}
	}
	public boolean isOkPressed() {
		return isOkPressed;
	}
	public void setOkPressed(boolean isOkPressed) {
		this.isOkPressed = isOkPressed;
	}
}
