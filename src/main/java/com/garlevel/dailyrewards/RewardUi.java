/*
 * Builds and drives the daily reward popup. loadRewardUiContainers reads a menu layout, localizes
 * its text and marks the box for the current day; paintRewardUi then draws a framed panel with the
 * container on top. Key and pointer input goes to the container, which reports back through event.
 * Pressing the OK control frees the popup's images and container, credits that day's gems, saves
 * and returns to the main menu. The day comes from Constant.CURRENT_DAY_COUNT, and
 * loadRewardUiContainers must run before any paint or input call because they all use containr.
 */
package com.garlevel.dailyrewards;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieCanvas;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.ui.GameMenu;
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
import com.garlevel.util.Resources;
import com.garlevel.util.SoundController;

public class RewardUi implements EventManager {

    private ScrollableContainer containr;
    private ScrollableContainer cornerBoxContainer;
    private NinePatchPNGBox cornerBox;
    /**
     * Control ids of the six day boxes in order, so index n holds day n+1; the last id, 28, stands
     * for every day past the fifth.
     */
    public int[] customControlId = { 23, 24, 25, 26, 27, 28 };
    private int okTextId = 22;
    private int dailyTextId = 2;

    /**
     * Font and image slots are filled just before the layout loads and cleared right after it, so
     * they serve only that load. Localization has to follow loading because it looks up controls
     * in containr.
     */
    public void loadRewardUiContainers() throws Exception {
        loadReqdImages();

        ResourceManager.getInstance().setFontResource(0,
                Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setFontResource(2,
                Constant.MENU_GFONT_FIRST);
        ResourceManager.getInstance().setImageResource(0,
                Constant.UPGRADE_BUTTON_IMG.getImage());
        ResourceManager.getInstance().setImageResource(1,
                Constant.UPGRADE_BUTTON_IMG.getImage());
        // The layout is loaded with a base size of 240 by 320, together with the real screen size
        // and the touch flag.
        containr = Util
                .loadContainer(GTantra.getFileByteData("/dailyrewards1.menuex",
                        DefenderHeroesMidlet.getInstance()), 240, 320,
                        Constant.SCREEN_WIDTH, Constant.SCREEN_HEIGHT,
                        ZombieCanvas.isTouchDevice);

        containr.setEventManager(this);
        ResourceManager.getInstance().clear();
        localizeRewardUi();

        cornerBoxContainer = (ScrollableContainer) Util.findControl(containr,
                1);
        cornerBox = new NinePatchPNGBox(Constant.SMALL_CORNER_BOX_1_IMG.getImage(), Constant.SMALL_CORNER_BOX_2_IMG.getImage(), Constant.SMALL_CORNER_BOX_8_IMG.getImage(), -6398170, Constant.SMALL_CORNER_BOX_9_IMG.getImage(), Constant.SMALL_CORNER_BOX_6_IMG.getImage(), Constant.SMALL_CORNER_BOX_4_IMG.getImage(), Constant.SMALL_CORNER_BOX_3_IMG.getImage(),
                Constant.SMALL_CORNER_BOX_5_IMG.getImage(), Constant.SMALL_CORNER_BOX_7_IMG.getImage());
        // Highlights the current day's box: day 3 picks customControlId[2], id 25, and day 9 picks
        // the last id, 28. A count of -1 highlights nothing.
        if (Constant.CURRENT_DAY_COUNT != -1) {
            if (Constant.CURRENT_DAY_COUNT > 5) {
                ((Rewards) Util.findControl(containr,
                        customControlId[RewardEngine.MAX_REWARDS_DAYS - 1]))
                        .setShowEffect(true);
            } else {
                ((Rewards) Util
                        .findControl(containr,
                                customControlId[Constant.CURRENT_DAY_COUNT - 1]))
                        .setShowEffect(true);
            }
        }

        Util.reallignContainer(containr);

    }

    /**
     * Fills the panel inset by POPUP_PADDING on every side, with width and height shrunk by twice
     * the padding via << 1. It then draws the nine-patch frame over the full bounds, so the frame
     * covers the edge of the fill.
     */
    public void paintCornerBox(Canvas canvas, Paint paint) {

        paint.setColor(-6398170);
        GraphicsUtil
                .fillRectWithout(
                        Util.getActualX(cornerBoxContainer)
                                + Constant.POPUP_PADDING, Util
                                .getActualY(cornerBoxContainer)
                                + Constant.POPUP_PADDING,
                        cornerBoxContainer.getWidth()
                                - (Constant.POPUP_PADDING << 1),
                        cornerBoxContainer.getHeight()
                                - (Constant.POPUP_PADDING << 1), canvas, paint);

        cornerBox.paint(canvas, Util.getActualX(cornerBoxContainer),
                Util.getActualY(cornerBoxContainer),
                cornerBoxContainer.getWidth(), cornerBoxContainer.getHeight(),
                paint);

    }

    /**
     * Each row of DAILY_REWARDS_MENU_TEXT_ID_ARR holds a control id, a text index and a kind. Kind
     * 1 means a single-line TextControl and any other value a MultilineTextControl, so the kind
     * must match the control type in the layout or the cast fails.
     */
    public void localizeRewardUi() {

        for (int i = 0; i < Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR.length; i++) {
            if (Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR[i][2] == 1) {
                TextControl textControl = (TextControl) Util.findControl(
                        containr, Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR[i][0]);
                textControl
                        .setText(LocalizationManager
                                .getStringFromTextVector(Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR[i][1]));
                if (Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR[i][0] == okTextId
                        || Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR[i][0] == dailyTextId) {
                    textControl.setUseFontHeight(false);
                }
            } else {
                MultilineTextControl textControl = (MultilineTextControl) Util
                        .findControl(containr,
                                Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR[i][0]);
                textControl
                        .setText(LocalizationManager
                                .getStringFromTextVector(Constant.DAILY_REWARDS_MENU_TEXT_ID_ARR[i][1]));
            }

        }

        // For the two large resource directories with language 3, the current padding value is
        // scaled by yScale; every other case sets it to 12. The title control then takes that
        // value as its extra height.
        if (Resources.getResDirectory() == "xlarges"
                || Resources.getResDirectory() == "xhres") {
            if (LocalizationManager.getInstance().getLanguageSelected() == 3) {
                Constant.ADDITIONAL_HEIGHT_PADDING = Util.getScaleValue(
                        Constant.ADDITIONAL_HEIGHT_PADDING, Constant.yScale);
            }
            else {
                Constant.ADDITIONAL_HEIGHT_PADDING = 12;
            }
        } else {
            Constant.ADDITIONAL_HEIGHT_PADDING = 12;
        }
        ((TextControl) Util.findControl(containr, dailyTextId))
                .setAdditionalHeight(Constant.ADDITIONAL_HEIGHT_PADDING);

    }

    public void cleanUp() {
        if (containr != null) {
            containr.cleanup();
        }
    }

    /**
     * The panel is painted before the container so the controls appear over it.
     */
    public void paintRewardUi(Canvas canvas, Paint paint) {

        paintCornerBox(canvas, paint);
        containr.paintUI(canvas, paint);

    }

    public void loadReqdImages() {
        Constant.REWARD_BOX_IMG.loadImage();

    }

    public void unloadReqdImages() {
        Constant.REWARD_BOX_IMG.clear();

    }

    /**
     * Only event id 4 is handled. The container is prepared first, and the OK control then closes
     * the popup: images and the container are released before the gems are credited and the state
     * switches to the main menu.
     */
    @Override
    public void event(@SuppressWarnings("rawtypes") Event event) {

        if (event.getEventId() == 4) {

            Util.prepareDisplay(containr);
            if (event.getSource().getId() == okTextId) {
                unloadReqdImages();
                cleanUp();
                SoundController.playButttonSelectionSound();
                addGems();
                GameMenu.setGameState(GameMenu.STATE_MAIN_MENU);
            }
        }

    }

    /**
     * Days 1 to 5 add REWARDS_PER_DAY[day-1], so day 3 adds index 2; any day above 5 adds index 5,
     * for example day 8. The ranges do not overlap, so a call adds at most one amount and saves
     * right after it; 0 or -1 add nothing.
     */
    public void addGems() {
        if (Constant.CURRENT_DAY_COUNT == 1 || Constant.CURRENT_DAY_COUNT == 2
                || Constant.CURRENT_DAY_COUNT == 3
                || Constant.CURRENT_DAY_COUNT == 4
                || Constant.CURRENT_DAY_COUNT == 5) {
            LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER
                    .getGemsByAdd(LevelConstant.GEMS_COLLECTED,
                            LevelConstant.REWARDS_PER_DAY[Constant.CURRENT_DAY_COUNT - 1]);

            DefenderHeroesMidlet.getInstance().saveAll();

        }
        if (Constant.CURRENT_DAY_COUNT > RewardEngine.MAX_REWARDS_DAYS - 1) {
            LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER
                    .getGemsByAdd(LevelConstant.GEMS_COLLECTED,
                            LevelConstant.REWARDS_PER_DAY[RewardEngine.MAX_REWARDS_DAYS - 1]);

            DefenderHeroesMidlet.getInstance().saveAll();
        }

    }

    /**
     * These input methods forward to containr and need loadRewardUiContainers to have run first.
     */
    public void keyPressRewardUi(int keyCode, int gameAction) {

        containr.keyPressed(keyCode, gameAction);
    }

    public void keyReleaseRewardUi(int keyCode, int gameAction) {

        containr.keyReleased(keyCode, gameAction);
    }

    public void keyRepeatedRewardUi(int keyCode, int gameAction) {
        containr.keyRepeated(keyCode, gameAction);
    }

    public void pointerPressRewardUi(int x, int y) {
        containr.pointerPressed(x, y);
    }

    public void pointerReleaseRewardUi(int x, int y) {
        containr.pointerReleased(x, y);

    }

    public void pointerDraggedRewardUi(int x, int y) {
        containr.pointerDragged(x, y);
    }

}
