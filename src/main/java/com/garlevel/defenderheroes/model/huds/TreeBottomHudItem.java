/*
 * A bottom-HUD slot that lets the player buy a tower by pressing its icon, dragging above the HUD
 * and releasing on the field. setIndexAsPerType must run first, because it fixes the tower type,
 * builds the cooldown and caches the text x positions and range radius. A press selects the slot
 * only when the cooldown is done, gems cover the cost and neither help listener blocks input. A
 * drag turns on a preview once the pointer reaches the slot's top edge. A release logs an
 * analytics event, restarts the cooldown and asks the engine to place the tower, deducting gems on
 * success. Each paint rereads gems and cost to choose between a locked icon, a cooldown-tinted
 * icon or a ready icon.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.DefenderHeroesMidlet;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.model.listeners.BuildingTowerListener;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.LaneListener;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.SoundController;

public class TreeBottomHudItem extends BottomHudItem {

    /**
     * Index into Constant.TREE_TYPES_PER_LEVEL; every cost, cooldown, range and name lookup in
     * this class goes through that table, so it must stay a valid index.
     */
    private int    treeIndex;

    /**
     * Left x of the "|" glyph, set so the "|"+cost string is centred inside the icon width.
     */
    private int    gemsX;
    /**
     * X where the cost digits start, a fixed padding to the right of gemsX.
     */
    private int    strX;

    private BuildingTowerListener buildingTowerListenr;
    private EnginListener         enginListenr;
    private HelpListener          helpListenr;
    private LaneListener          laneListenr;
    private HelpListener          powerHelpListenr;

    /**
     * Set only after a selected slot's pointer has moved to or above the slot's top; draggX and
     * draggY then hold the last pointer position for the preview.
     */
    private boolean               isDragged;
    private int                   draggX;
    private int                   draggY;
    /**
     * Radius of the range circle drawn while dragging; both dimensions hold the same tower range
     * value.
     */
    private int                   rangeWidth;
    private int                   rangeHeight;

    /**
     * The two help listeners gate every press, release and paint, and the engine listener
     * validates and performs tower placement.
     */
    public TreeBottomHudItem(BuildingTowerListener listener, EnginListener listener2, HelpListener helpListenr, LaneListener laneListenr, HelpListener powerHelpListenr) {
        this.buildingTowerListenr = listener;
        this.enginListenr = listener2;
        this.helpListenr = helpListenr;
        this.laneListenr = laneListenr;
        this.powerHelpListenr = powerHelpListenr;
    }

    @Override
    public void setIndexAsPerType(int typeIndex, int x, int y) {
        this.treeIndex = typeIndex;
        // The cooldown length in frames is taken from the tower type, not from the slot position.
        cooldown = new CoolDownHandler(LevelConstant.TOWER_COOL_DOWN_FPS_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]]);

        // With the counter equal to the frame count, paint computes a tint height of zero, so the
        // icon starts with no cooldown overlay.
        cooldown.setCounter(cooldown.getFps());

        int coins = LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];

        Constant.MENU_GFONT_FIRST.setColor(22);

        // Example: icon width 100 and a "|"+cost string width of 40 give gemsX = bottomHudItemX +
        // 30.
        gemsX = bottomHudItemX + ((image.getWidth() - Constant.MENU_GFONT_FIRST.getStringWidth("|" + coins)) >> 1);
        Constant.MENU_GFONT_FIRST.setColor(22);
        strX = gemsX + Constant.TREE_GEMS_STRING_PADDING;

        Constant.MENU_GFONT_FIRST.setColor(22);
        // Read once here, as are the cooldown and gemsX, so a later setTreeIndex does not refresh
        // them.
        rangeWidth = rangeHeight = CharactersPowersValuesManager.TOWER_RANGE_PER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];

    }

    public void paintTreeIconDraggForHelp(Canvas canvas, Paint paint, int x, int y) {
        // Centres the icon on the given point, with none of the lock, cost or help checks that
        // paint applies.
        GraphicsUtil.drawBitmap(canvas, image.getImage(), x - (image.getWidth() >> 1), y - (image.getHeight() >> 1), 0);
    }
    
    @Override
    public void paintBottomHudItem(Canvas cx, Paint paint) {

        int currGems = (int) Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

        if (image != null) {
            int treeCost = LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];

            // While either help listener blocks input, the slot is drawn locked, with no cost
            // badge and no drag preview.
            if (helpListenr.checkTowerPressOnlyHelpNot(this) && powerHelpListenr.isHelpForAllPowersNotActive()) {

                if (cooldown.isCoolDownCompleted()) {
                    // Strictly greater, so a cost equal to the balance draws as ready, which
                    // matches the cost <= gems test used on press.
                    if (treeCost > currGems) {
                        GraphicsUtil.drawBitmap(cx, lockedImage.getImage(), bottomHudItemX, bottomHudItemY, 0);
                    } else {
                        GraphicsUtil.drawBitmap(cx, image.getImage(), bottomHudItemX, bottomHudItemY, 0);
                        paintUnlockEffect(cx, paint);
                    }
                } else {
                    // height of the icon still covered by the cooldown tint
                    int currPer;
                    // A zero frame count would divide by zero, so it is treated as no tint.
                    if (cooldown.getFps() != 0) {
                        currPer = (int) (((cooldown.getCounter()) * image.getHeight()) / (cooldown.getFps()));
                        // The tinted height shrinks as the counter grows: a height of 80, fps of
                        // 200 and counter of 50 give 50*80/200 = 20, so the top 60 px are tinted.
                        currPer = image.getHeight() - currPer;
                    } else {
                        currPer = 0;
                    }

                    // An unaffordable slot shows a full-opacity base, while an affordable one is
                    // drawn at alpha 150; both then get the red tint clipped to the top currPer
                    // pixels.
                    if (treeCost > currGems) {
                        GraphicsUtil.drawBitmap(cx, image.getImage(), bottomHudItemX, bottomHudItemY, 0);
                        cx.save();
                        cx.clipRect(bottomHudItemX, bottomHudItemY, bottomHudItemX + image.getWidth(), bottomHudItemY + currPer);
                        GraphicsUtil.drawBitmap(cx, image.getImage(), bottomHudItemX, bottomHudItemY, 0, PaintUtil.getInstance().getPaintRedCooldownTint());
                        cx.restore();
                    } else {
                        paint.setAlpha(150);
                        GraphicsUtil.drawBitmap(cx, image.getImage(), bottomHudItemX, bottomHudItemY, 0, paint);
                        cx.save();
                        cx.clipRect(bottomHudItemX, bottomHudItemY, bottomHudItemX + image.getWidth(), bottomHudItemY + currPer);
                        GraphicsUtil.drawBitmap(cx, image.getImage(), bottomHudItemX, bottomHudItemY, 0, PaintUtil.getInstance().getPaintRedCooldownTint());
                        cx.restore();
                    }

                }

                // A free tower gets no badge; otherwise an orange rounded rect is drawn, then a
                // black one inset by HUD_TREE_ICON_STRING_PADDING on each side, then the "|" glyph
                // and the digits on top.
                if (treeCost != 0) {
                    Constant.MENU_GFONT_FIRST.setColor(22);

                    paint.setColor(0xfff7811a);
                    GraphicsUtil.fillRoundRect((gemsX - (Constant.TREE_STRING_FONT_PADDING >> 1)) - Constant.HUD_TREE_ICON_STRING_PADDING, bottomHudItemY + ((image.getHeight() - (Constant.MENU_GFONT_FIRST.getStringHeight("|" + treeCost) >> 1)
                            - Constant.BOTTOM_HUD_COINS_PADDING) - (Constant.TREE_STRING_FONT_PADDING >> 2) - Constant.HUD_TREE_ICON_STRING_PADDING), Constant.MENU_GFONT_FIRST.getStringWidth("|" + treeCost) + Constant.TREE_STRING_FONT_PADDING
                            + (Constant.HUD_TREE_ICON_STRING_PADDING << 1), Constant.MENU_GFONT_FIRST.getStringHeight("|" + treeCost) + (Constant.TREE_STRING_FONT_PADDING >> 1) + (Constant.HUD_TREE_ICON_STRING_PADDING << 1), 5, 5, cx, paint);

                    Constant.MENU_GFONT_FIRST.setColor(22);

                    paint.setColor(0xff000000);
                    GraphicsUtil.fillRoundRect(gemsX - (Constant.TREE_STRING_FONT_PADDING >> 1), bottomHudItemY + ((image.getHeight() - (Constant.MENU_GFONT_FIRST.getStringHeight("|" + treeCost) >> 1)
                            - Constant.BOTTOM_HUD_COINS_PADDING) - (Constant.TREE_STRING_FONT_PADDING >> 2)), Constant.MENU_GFONT_FIRST.getStringWidth("|" + treeCost) + Constant.TREE_STRING_FONT_PADDING,
                            Constant.MENU_GFONT_FIRST.getStringHeight("|" + treeCost) + (Constant.TREE_STRING_FONT_PADDING >> 1), 5, 5, cx, paint);

                    Constant.MENU_GFONT_FIRST.setColor(22);
                    Constant.MENU_GFONT_FIRST.drawString(cx, "|", gemsX, bottomHudItemY + ((image.getHeight() - (Constant.MENU_GFONT_FIRST.getStringHeight("A" + treeCost) >> 1) - Constant.BOTTOM_HUD_COINS_PADDING)), 0, paint);

                    Constant.MENU_GFONT_FIRST.setColor(22);
                    Constant.MENU_GFONT_FIRST.drawString(cx, treeCost + "", strX, bottomHudItemY + ((image.getHeight() - (Constant.MENU_GFONT_FIRST.getStringHeight("A" + treeCost) >> 1) - Constant.BOTTOM_HUD_COINS_PADDING)), 0, paint);
                }
                boolean test = isSelected;
                // The preview centres the icon on the pointer and fills a circle of the tower's
                // range around it; a range of 60 gives a 120x120 box at (draggX-60, draggY-60).
                if (isDragged) {
                    GraphicsUtil.drawBitmap(cx, image.getImage(), draggX - (image.getWidth() >> 1), draggY - (image.getHeight() >> 1), 0);
                    GraphicsUtil.fillArcWith(cx, draggX - rangeWidth, draggY - rangeHeight, rangeWidth << 1, rangeHeight << 1, 0, 360, PaintUtil.getInstance().getHdPaintWithBlue());
                }

            } else {
                GraphicsUtil.drawBitmap(cx, lockedImage.getImage(), bottomHudItemX, bottomHudItemY, 0);
            }
        }
    }

    @Override
    public void updateCoolDownAfterHelpShown() {
        int currGems = (int) Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
        int treeCost = LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];
        // The cooldown and effects advance only while no help blocks input, so the cooldown pauses
        // during help.
        if (helpListenr.checkTowerPressOnlyHelpNot(this) && powerHelpListenr.isHelpForAllPowersNotActive()) {
            updateCooldown();

            // Strictly less, so setEffect is skipped when gems exactly equal the cost.
            if (treeCost < currGems)
                setEffect();

            updateUnlockEffect();
        }
    }

    /**
     * Only cost, x and y are read. If the engine rejects the spot, no gems are taken, no save
     * happens and the HUD effect is untouched.
     */
    public void generateTreeByBottomHud(int type, boolean isActiveHelpItem, int setDefaultCooldown, int cost, int x, int y) {
        if (enginListenr.checkTreeCondi(x, y)) {
            enginListenr.setTowerAtRelease(x, y);
            // The cost is subtracted through CURRENCY_HELPER, and the result is written back to
            // the shared gem counter before saving.
            LevelConstant.GEMS_COLLECTED = (int) Constant.CURRENCY_HELPER.getGemsBySub(LevelConstant.GEMS_COLLECTED, cost);
            upperHudListen.resetEffect();
            SoundController.playTowerPlacedSound();
            DefenderHeroesMidlet.getInstance().saveAll();
        }
    }

    public void unSetUpHelp() {
        helpListenr.setValAtFinishAtTreeItemRelease();
    }

    /**
     * Ignores the help listeners, unlike the press handler, and reports only whether the point is
     * inside the slot and the slot is ready and affordable.
     */
    public boolean checkInRectForTreeHelp(int x, int y) {
        if (isInItemRect(x, y)) {
            int treeCost = LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];

            int currGems = (int) Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

            if (isCoolDownCompleted() && treeCost <= currGems) {
                return true;
            }
        }
        return false;
    }
  

    @Override
    public boolean handlePointerReleasedBHud(int x, int y, int laneIndex, int rowIndex, boolean indexReCheck) {

        // A release that did not start with a successful press on this slot returns false, leaving
        // it for other handlers.
        if (isItemSelected) {
            int cost = LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];
            int gems = (int) Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
            // indexReCheck comes from the caller, and a false value cancels the purchase but still
            // ends the drag below.
            if (isCoolDownCompleted() && (indexReCheck) && helpListenr.checkTowerPressOnlyHelpNot(this) && powerHelpListenr.isHelpForAllPowersNotActive()) {
                if (cost <= gems) {
                    Analytics.getInstance();
                    // Keys and values pair by position; the level is reported as 1-based.
                    String[] keys = {"user id", "launch count", "Level", "Wave no", "Tower"};
                    String[] values = new String[5];
                    values[0] = FlurryAnalyticsData.getInstance().getUserID();
                    values[1] = "" + FlurryAnalyticsData.getInstance().getLaunchCounter();
                    values[2] = "" + (Constant.CURRENT_LEVEL_COUNT + 1);
                    values[3] = "" + ZombieEngin.getInstance().getWaveCountCurr();
                    values[4] = LocalizationManager.getStringFromTextVector(CharactersPowersValuesManager.TREE_NAMES_TEXT_ID_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]]);
                    Analytics.logEventWithData("Tower bought", keys, values);

                    // The cooldown restarts before placement is attempted, so it runs even when
                    // the engine then rejects the spot.
                    initCoolDown();

                    // laneIndex fills the setDefaultCooldown parameter, and the always-false
                    // helper fills isActiveHelpItem.
                    generateTreeByBottomHud(treeIndex,
                            checkCoinsNotSubtractAtAlliceHelpShowing(),
                            laneIndex,
                            cost, x,
                            y);
                    unSetUpHelp();
                    setEffectShowFalse();
                } else {
                    // An unaffordable release signals the player through the upper HUD instead of
                    // buying.
                    upperHudListen.resetBlinkCounter();
                }
            }

            // Any release by a selected slot clears the drag and the selection and returns true,
            // whether or not a tower was bought.
            isDragged = false;
            isItemSelected = false;
            return true;
        }
        return false;
    }

    public boolean checkTreeIsReleased(boolean indexReCheck) {
        // Reports the same selection state that handlePointerReleasedBHud acts on, without
        // changing it.
        return (isItemSelected && indexReCheck);

    }

    @Override
    public void handlePointerDraggedBHud(int x, int y) {
        // The preview starts only once the pointer reaches the slot's top edge; after that it
        // keeps tracking even if the pointer moves back down.
        if (isItemSelected && !isDragged && y <= bottomHudItemY) {
            isDragged = true;
        }
        if (isDragged) {
            draggX = x;
            draggY = y;
        }
    }

    public boolean isOpened() {
        int cost = LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];
        int gems = (int) Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

        // The same readiness test as a press, but without the hit test or the help gates.
        return (isCoolDownCompleted() && cost <= gems);
    }

    @Override
    public boolean handlePointerPressedBHud(int x, int y) {
        if (isInItemRect(x, y)) {
            int cost = LevelConstant.COINS_TO_USED_TOWER_TYPE_ARR[Constant.TREE_TYPES_PER_LEVEL[treeIndex]];
            int gems = (int) Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
            if (isCoolDownCompleted() && cost <= gems) {
                // isDragged is reset so a new press never inherits a stale preview from an earlier
                // drag.
                if (helpListenr.checkTowerPressOnlyHelpNot(this) && powerHelpListenr.isHelpForAllPowersNotActive()) {
                    isDragged = false;
                    isItemSelected = true;
                    return true;
                }
            }
        }
        return false;
    }

    public int getTreeType() {
        return Constant.TREE_TYPES_PER_LEVEL[treeIndex];
    }

    public LaneListener getLaneListenr() {
        return laneListenr;
    }

    public void setLaneListenr(LaneListener laneListenr) {
        this.laneListenr = laneListenr;
    }

    public int getDraggX() {
        return draggX;
    }

    public void setDraggX(int draggX) {
        this.draggX = draggX;
    }

    public int getDraggY() {
        return draggY;
    }

    public void setDraggY(int draggY) {
        this.draggY = draggY;
    }

    public boolean isDragged() {
        return isDragged;
    }

    /**
     * Cancels a pending drag without buying, clearing both flags just as a release does.
     */
    public void setDraggedFalse() {
        this.isDragged = false;
        isItemSelected = false;
    }

    public void setDragged(boolean isDragged) {
        this.isDragged = isDragged;
    }

    public int getTreeIndex() {
        return treeIndex;
    }

    /**
     * Changes only the index; call setIndexAsPerType to recompute the cooldown, text x positions
     * and range for the new type.
     */
    public void setTreeIndex(int treeIndex) {
        this.treeIndex = treeIndex;
    }

    public boolean checkCoinsNotSubtractAtAlliceHelpShowing() {
        // Always false; this value is what the release passes as isActiveHelpItem.
        return false;
    }

    /**
     * A tower slot has no ally or power behaviour, so these hooks do nothing and the open checks
     * report false.
     */
    @Override
    public void allAlliesCoolDownMadeLess(int percOfCooldown) {

    }

    @Override
    public void healCooldownHpsMadeLessForHelp(int percOfCooldown) {

    }

    @Override
    public boolean checkPowerOpen(boolean indexReCheck) {
        return false;
    }

    @Override
    public boolean checkOneAlliceOpen(boolean indexReCheck) {
        return false;
    }

    @Override
    public void allAlliesCoolDownMadeOriginal(int percOfCooldown) {

    }

    @Override
    public void setBallImgX(int val) {

    }

    @Override
    public void setBallImgY(int val) {

    }

}
