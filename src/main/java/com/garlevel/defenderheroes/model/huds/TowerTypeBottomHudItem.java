/*
 * Bottom-bar button that starts tower placement when a build slot is free and the player can
 * afford the fixed tower price. Affordability is checked on every call by comparing
 * Constant.BASIC_COINS_USED_PER_TOWER with CURRENCY_HELPER's value for
 * LevelConstant.GEMS_COLLECTED; no coins are deducted here. Each frame,
 * updateCoolDownAfterHelpShown runs setEffect and then updateUnlockEffect, and paintBottomHudItem
 * draws the icon, a lock overlay, the price and the effect. A successful release resets the
 * building slot index, pans the camera with a CutScanCameraLeft and switches the engine's in-game
 * state.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.listeners.BuildingBlockListener;
import com.garlevel.defenderheroes.ui.camera.CutScanCameraLeft;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.gtantra.GraphicsUtil;

public class TowerTypeBottomHudItem extends BottomHudItem {
    private BuildingBlockListener bBlockListener;
    private HelpListener helpListenr;
    private int towerIndex;
    /**
     * One camera mover created with the item and re-initialised on each placement by setCamera.
     */
    private CutScanCameraLeft cutScanLeft = new CutScanCameraLeft();


    public TowerTypeBottomHudItem(BuildingBlockListener bBlockListener, HelpListener helpListenr) {
        this.bBlockListener = bBlockListener;
        this.helpListenr = helpListenr;
    }

    @Override
    public boolean checkPowerOpen(boolean isUpperSliderOpen) {
        return false;
    }

    @Override
    public boolean checkOneAlliceOpen(boolean isUpperSliderOpen) {
        return false;
    }

    @Override
    public void setIndexAsPerType(int typeIndex, int heroType, int heroUniqueId) {
        this.towerIndex = typeIndex;
    }

    @Override
    public void healCooldownHpsMadeLessForHelp(int percent) {

    }

    public boolean checkCoinsNotSubtractAtAlliceHelpShowing() {
        return false;
    }

    @Override
    public void allAlliesCoolDownMadeOriginal(int percent) {
    }

    @Override
    public void allAlliesCoolDownMadeLess(int percent) {
    }

    @Override
    public void setEffect() {

        int price = Constant.BASIC_COINS_USED_PER_TOWER;
        int originalCoins = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

        if (!bBlockListener.isAllSlotsUsed() && price <= originalCoins) {
            if (!unlockEffect.isEffectShown()) {
                unlockEffect.setEffectShown(true);
                unlockEffect.resetUnlockEffect();
            }
        } else {
            if (price > originalCoins) {
                setEffectShowFalse();
            }
        }
    }

    /**
     * The lock overlay covers the icon whenever price > coins; for example, a price of 50 with 40
     * coins shows it. A price of 0 hides the "*price" label. paintUnlockEffect runs even when
     * image is null.
     */
    @Override
    public void paintBottomHudItem(Canvas canvas, Paint paint) {
        int coins = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);
        if (image != null) {
            int price = Constant.BASIC_COINS_USED_PER_TOWER;
            GraphicsUtil.drawBitmap(canvas, image.getImage(), bottomHudItemX, bottomHudItemY, 0);
            if (price > coins) {
                GraphicsUtil.drawBitmap(canvas, lockedImage.getImage(), bottomHudItemX, bottomHudItemY, 0);
            }
            if (price != 0) {
                Constant.MENU_GFONT_FIRST.setColor(6);
                Constant.MENU_GFONT_FIRST.drawString(canvas, "*" + price, bottomHudItemX + ((image.getWidth() - Constant.MENU_GFONT_FIRST.getStringWidth("*" + price)) >> 1),
                        (bottomHudItemY + image.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight("*" + price) - Constant.BOTTOM_HUD_COINS_PADDING), 0, paint);
            }
            if (isSelected) {

            }
        }
        paintUnlockEffect(canvas, paint);
    }

    @Override
    public void updateCoolDownAfterHelpShown() {
        setEffect();
        updateUnlockEffect();
    }

    public void unSetUpHelp() {

    }

    /**
     * Any release after a press on this item consumes the gesture. When the player cannot build,
     * because slots are full or coins are short, the inherited upperHudListen has its blink
     * counter reset instead.
     */
    @Override
    public boolean handlePointerReleasedBHud(int x, int y, int px, int py, boolean onlyHeroClick) {
        if (isItemSelected) {

            int price = Constant.BASIC_COINS_USED_PER_TOWER;
            int originalCoins = Constant.CURRENCY_HELPER.getOriginal(LevelConstant.GEMS_COLLECTED);

            if (!bBlockListener.isAllSlotsUsed() && price <= originalCoins) {
                unSetUpHelp();
                // The slot index is reset before the camera move and the state switch, so
                // placement begins from the next empty slot.
                bBlockListener.resetNextEmptyIndex();
                setCamera();
                bBlockListener.setBoarderImage(2);
                ZombieEngin.setIngameState(26);
            } else {
                upperHudListen.resetBlinkCounter();
            }
            isItemSelected = false;
            return true;
        }
        return false;
    }

    /**
     * The new mover starts from the X of the object the camera currently follows. It has to read
     * that X before lockObject replaces the locked object.
     */
    public void setCamera() {
        cutScanLeft.initCutScanLeft(Constant.CAMERA.getLockObject().getLockedX(), Constant.CAMERA_BG_MOVER);
        Constant.CAMERA.lockObject(cutScanLeft);
    }

    /**
     * Only the hit test applies on press; slot and coin checks wait for the release.
     */
    @Override
    public boolean handlePointerPressedBHud(int x, int y) {
        if (isInItemRect(x, y)) {
            isItemSelected = true;
            return true;
        }
        return false;
    }


    public BuildingBlockListener getbBlockListener() {
        return bBlockListener;
    }

    public void setbBlockListener(BuildingBlockListener bBlockListener) {
        this.bBlockListener = bBlockListener;
    }


    @Override
    public void handlePointerDraggedBHud(int x, int y) {

    }

    @Override
    public void setBallImgX(int ballImgX) {

    }

    @Override
    public void setBallImgY(int ballImgY) {

    }

}
