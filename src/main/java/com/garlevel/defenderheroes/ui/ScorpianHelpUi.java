/*
 * Runs a help popup loaded from the "/scorpian_help_ui.menuex" layout. It shows one animated
 * character in a counter control and seven scattered animations in a help control.
 * loadPopupContainers must run first: it builds the layout, sets the texts, and starts both
 * animations. After that, update advances the animations, and paintPopup dims the screen and draws
 * the framed box and the layout. A press on button 31 or 33 moves the game through
 * ZombieEngin.setIngameState, and cleanup only frees the layout when the caller marked it as
 * loaded.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.controller.ZombieEngin;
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

public class ScorpianHelpUi implements EventManager {

    private ScrollableContainer containr;
    private ScrollableContainer cornerBoxContainer;
    private NinePatchPNGBox cornerBox;

    /**
     * Help control with seven scattered animations; it is given the second sheet passed to
     * loadPopupContainers.
     */
    private ScorpianHelpControl s;
    /**
     * Counter control with one animation; it is given the first sheet passed to
     * loadPopupContainers.
     */
    private ScorpianCounterControl u;

    /**
     * Decides whether cleanUp frees the container; the caller sets it when loading.
     */
    private boolean isLoaded;

    public void loadPopupContainers(GTantra gt, int fId, GTantra gt0, int fId0, boolean isLoaded) throws Exception {

        this.isLoaded = isLoaded;
        // Font slots 0 to 2 all point at the same menu font, because the layout data can refer to
        // any of them.
        ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setFontResource(1, Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setFontResource(2, Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setImageResource(1, Constant.UPGRADE_BUTTON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(2, Constant.CLOSE_IMG.getImage());


        byte[] bytes = GTantra.getFileByteData("/scorpian_help_ui.menuex", DefenderHeroesMidlet.getInstance());

        // The layout is designed for 240x320 and scaled to the real screen.
        containr = Util.loadContainer(bytes, 240, 320, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
        containr.setEventManager(this);
        ResourceManager.getInstance().clear();

        localizePopup();
        isYesPressed = false;
        cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 1);

        cornerBox = new NinePatchPNGBox(Constant.LARGE_CORNER_1_IMG.getImage(),
                Constant.LARGE_CORNER_2_IMG.getImage(),
                Constant.LARGE_CORNER_8_IMG.getImage(),
                -10223616,
                Constant.LARGE_CORNER_9_IMG.getImage(), Constant.LARGE_CORNER_6_IMG.getImage(), Constant.LARGE_CORNER_4_IMG.getImage(),
                Constant.LARGE_CORNER_3_IMG.getImage(), Constant.LARGE_CORNER_5_IMG.getImage(), Constant.LARGE_CORNER_7_IMG.getImage());


        // Control ids 10 and 17 must be of the counter and help control types, or these casts
        // fail.
        u = (ScorpianCounterControl) Util.findControl(containr, 10);
        u.initForGt(gt, fId);

        s = ((ScorpianHelpControl) Util.findControl(containr, 17));
        s.initForGt(gt0, fId0);


        // Realigning comes last, after the texts and animated controls are set, so their new sizes
        // are taken into the layout.
        Util.reallignContainer(containr);

    }

    public void update() {

        u.update();
        s.updateIt();
    }

    /**
     * Either argument may be null; the palette is applied only to the controls that are given.
     */
    private void setPalletToTextOrMultiText(TextControl tc, MultilineTextControl mtc, int index) {
        if (tc != null) {
            tc.setPallate(index);
        }
        if (mtc != null) {
            mtc.setPallate(index);
        }

    }

    public void callPrepareDisplay() {
        Util.prepareDisplay(containr);
    }

    public void localizePopup() {

        MultilineTextControl popupTitle = ((MultilineTextControl) Util.findControl(containr, 14));
        popupTitle.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(146));

       // Palette 13 for the multiline title and palette 32 for label 34 are used as the layout
       // expects them.
       setPalletToTextOrMultiText(null, popupTitle, 13);

        TextControl label0 = ((TextControl) Util.findControl(containr, 34));
        // Label 34 is set not to use the font height, so its size comes from the control.
        label0.setUseFontHeight(false);
        label0.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(40));
        setPalletToTextOrMultiText(label0, null, 32);

    }

    public void cleanUp() {
        if (containr != null && isLoaded) {
            containr.cleanup();
        }
    }

    private void paintCornerBox(Canvas c, Paint p) {

        // A translucent fill over the whole screen dims the game behind the popup before the box
        // is drawn.
        p.setColor(0xAA000000);
        GraphicsUtil.fillRectWithout(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, c, p);

        p.setColor(-10223616);
        // The interior is inset by POPUP_PADDING on each side and filled with the same colour
        // given to the nine-patch, then the frame is drawn over the full bounds.
        GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 1), cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1), c, p);
        cornerBox.paint(c, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), p);

    }

    public void paintPopup(Canvas c, Paint p) {
        paintCornerBox(c, p);
        containr.paintUI(c, p);

    }

    private boolean isYesPressed = false;

    @Override
    public void event(Event e) {

        // Only event id 4 is handled; buttons 31 and 33 both lead to the same state change.
        if (e.getEventId() == 4) {
            Util.prepareDisplay(containr);
            switch (e.getSource().getId()) {
                case 31:
                case 33:
                    isYesPressed = true;
                    // Game state 23 is entered directly through ZombieEngin; this popup does not
                    // close itself here.
                    ZombieEngin.setIngameState(23);

                    break;

            }

        }

    }

    public void keyPressPopup(int keyCode, int keyAction) {
        containr.keyPressed(keyCode, keyAction);
    }

    public void keyReleasePopup(int keyCode, int keyAction) {
        containr.keyReleased(keyCode, keyAction);
    }

    public void keyRepeatedPopup(int keyCode, int keyAction) {
        containr.keyRepeated(keyCode, keyAction);
    }

    public void pointerPressPopup(int x, int y) {
        containr.pointerPressed(x, y);
    }

    public void pointerReleasePopup(int x, int y) {
        containr.pointerReleased(x, y);
    }

    public void pointerDraggedPopup(int x, int y) {
        containr.pointerDragged(x, y);
    }
}
