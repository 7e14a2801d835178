/*
 * Builds and runs the revive popup: it loads a layout from the "/reviev_popup.menuex" file, fills
 * in its texts, and draws it inside a framed box with a coin box on top. Call loadRevievContainers
 * first, then initReviev for each showing, then the paint and input methods. A button press
 * arrives through event, which either charges the stored gem cost and asks ZombieEngin to revive,
 * or reports that the player declined. All painting and input go through the one loaded container,
 * plus the coin box for pointer input.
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
import com.garlevel.defenderheroes.ui.huds.CoinBoxWithoutMark;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;

public class ReviewUI implements EventManager {

    /**
     * Root of the loaded layout; it stays null until loadRevievContainers runs, and every other
     * method except cleanupContainer assumes it is set.
     */
    private ScrollableContainer containr;
    private ScrollableContainer cornerBoxContainer;
    private NinePatchPNGBox cornerBox;
    private CoinBoxWithoutMark cBox = new CoinBoxWithoutMark();

    /**
     * Gem cost stored by initReviev and subtracted from the collected total when the pay button is
     * confirmed.
     */
    private int gems;

    public void loadRevievContainers() throws Exception {

        // The resource slots must be filled before Util.loadContainer, because the layout data
        // refers to fonts and images by these slot numbers.
        ResourceManager.getInstance().setFontResource(0, Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setImageResource(0, Constant.BUTTON2_IMG.getImage());
        ResourceManager.getInstance().setImageResource(1, Constant.BUTTON2_IMG.getImage());
        ResourceManager.getInstance().setImageResource(2, Constant.NO_ICON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(3, Constant.YES_ICON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(4, Constant.GEMS_IMG.getImage());

        byte bytes[] = GTantra.getFileByteData("/reviev_popup.menuex", DefenderHeroesMidlet.getInstance());

        // The layout is designed for 360x640 and scaled by Util.loadContainer to the real screen
        // size.
        containr = Util.loadContainer(bytes, 360, 640, Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT, ZombieCanvas.isTouchDevice);
        containr.setEventManager(this);
        // The slots are cleared once the container is built, so a later layout load starts with no
        // leftover entries.
        ResourceManager.getInstance().clear();
        // Needs containr to be set, because it looks up controls inside it.
        localizeOther();
        cBox.initCoinBox(0, 0, true);
        // Control id 1 is the area whose position and size define the framed box drawn behind the
        // layout.
        cornerBoxContainer = (ScrollableContainer) Util.findControl(containr, 1);
        cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_BOX_1_IMG.getImage(),
                Constant.SMALL_CORNER_BOX_2_IMG.getImage(),
                Constant.SMALL_CORNER_BOX_8_IMG.getImage(),
                -6398170,
                Constant.SMALL_CORNER_BOX_9_IMG.getImage(), Constant.SMALL_CORNER_BOX_6_IMG.getImage(), Constant.SMALL_CORNER_BOX_4_IMG.getImage(),
                Constant.SMALL_CORNER_BOX_3_IMG.getImage(), Constant.SMALL_CORNER_BOX_5_IMG.getImage(), Constant.SMALL_CORNER_BOX_7_IMG.getImage());

    }

    /**
     * Fills the box interior inset by POPUP_PADDING on every side, then draws the nine-patch frame
     * over the full bounds, so the frame corners cover the fill edges. For example, with padding 4
     * and a 200-wide box at x=50, the fill starts at x=54 and is 192 wide.
     */
    public void paintCornerBox(Canvas c, Paint p) {

        p.setColor(-6398170);

        GraphicsUtil.fillRect(Util.getActualX(cornerBoxContainer) + Constant.POPUP_PADDING, Util.getActualY(cornerBoxContainer) + Constant.POPUP_PADDING, cornerBoxContainer.getWidth() - (Constant.POPUP_PADDING << 1), cornerBoxContainer.getHeight() - (Constant.POPUP_PADDING << 1), c, p);
        cornerBox.paint(c, Util.getActualX(cornerBoxContainer), Util.getActualY(cornerBoxContainer), cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(), p);

    }

    public void localizeOther() {

        // Control ids 2 and 7 are the dialog text and the gems caption; text ids 56 and 57 come
        // from the localization table.
        TextControl dialogLabel = ((TextControl) Util.findControl(containr, 2));
        dialogLabel.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(56));

        TextControl gemsLabel = ((TextControl) Util.findControl(containr, 7));
        gemsLabel.setText(Constant.LOCALIZATION_MANAGER.getStringFromTextVector(57) + "   ");

        // Realigning after the text changes lets the controls resize to the new strings.
        Util.reallignContainer(containr);
    }

    /**
     * Must run after loadRevievContainers. The level value indexes both HERO_TIRED_ANIM_ID and
     * HERO_GTS_PER_LEVEL, so it must be within both arrays.
     */
    public void initReviev(int gems, int level) {

        this.gems = gems;

        EffectAnimControl animeControl = ((EffectAnimControl) Util.findControl(containr, 3));
        animeControl.init(true, CharactersPowersValuesManager.HERO_TIRED_ANIM_ID[level], 1, Constant.HERO_GTS_PER_LEVEL[level]);
        // The animation is reset so each showing starts from its first frame.
        animeControl.reset();

        TextControl gemsLabel = ((TextControl) Util.findControl(containr, 9));
        // Control 9 shows the cost as plain digits.
        gemsLabel.setText(gems + "");

        Util.reallignContainer(containr);
    }

    /**
     * The order sets the layers: the framed box first, then the layout, then the coin box on top.
     */
    public void paintRevievMenu(Canvas c, Paint p) {
        paintCornerBox(c, p);
        containr.paintUI(c, p);
        cBox.paintCoin(c, p);

    }

    @Override
    public void event(Event e) {

        // Only event id 4 is acted on; every other event is ignored.
        if (e.getEventId() == 4) {
            Util.prepareDisplay(containr);
            // 11: revive by paying gems, 10: decline revive
            switch (e.getSource().getId()) {
                case 11:


                    // When checkGemsForRevive fails, nothing is charged and the popup stays as it
                    // is.
                    if (ZombieEngin.getInstance().checkGemsForRevive()) {
                        // The stored cost is subtracted from the global gem total through the
                        // currency helper before checkReviewCondi runs, so that call sees the
                        // reduced balance.
                        LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED, gems);
                        ZombieEngin.getInstance().checkReviewCondi();
                    }
                    break;

                case 10:
                    ZombieEngin.getInstance().notRevive();
                    break;
            }

        }

    }

    public void keyPressRevievMenu(int keyCode, int keyAction) {
        containr.keyPressed(keyCode, keyAction);
    }

    public void keyReleaseRevievMenu(int keyCode, int keyAction) {
        containr.keyReleased(keyCode, keyAction);
    }

    public void keyRepeatedRevievMenu(int keyCode, int keyAction) {
        containr.keyRepeated(keyCode, keyAction);
    }

    /**
     * Pointer events go to both the layout and the coin box, so either can react to the same
     * touch.
     */
    public void pointerPressRevievMenu(int x, int y) {
        containr.pointerPressed(x, y);
        cBox.pointerPressCoinBox(x, y);
    }

    public void pointerReleaseRevievMenu(int x, int y) {
        containr.pointerReleased(x, y);
        cBox.pointerReleasedCoinBox(x, y);
    }

    public void pointerDraggedRevievMenu(int x, int y) {
        containr.pointerDragged(x, y);
        cBox.pointerDraggedCoinBox(x, y);
    }

    public void cleanupContainer() {
        // The null check lets cleanup run even when the layout was never loaded.
        if (containr != null) {
            containr.cleanup();
        }
    }
}
