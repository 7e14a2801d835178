/*
 * Bottom-bar button for picking a hero type, with a per-type selection cooldown. setIndexAsPerType
 * must run first because it creates the cooldown that the press, release and update paths read. A
 * press inside the item while the hero is alive and the item is visible marks it selected. The
 * matching release restarts the cooldown if it had finished. Each frame,
 * updateCoolDownAfterHelpShown advances the cooldown only while the item is visible and the hero
 * is alive, so a dead hero's timer stays frozen.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.CoolDownHandler;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.util.PaintUtil;

public class HeroTypeBottomHudItem extends BottomHudItem {


    /**
     * Paint whose colour filter comes from PaintUtil's gray filter; it is built once in the
     * constructor.
     */
    private Paint grayPaint;
    private int heroIndex;
    private int ballImgX;
    private int ballImgY;
    /**
     * Set through setHeroDie; while true, presses are refused and the cooldown stops advancing.
     */
    private boolean isHeroDie;

    private HelpListener helpListenr;


    public HeroTypeBottomHudItem(HelpListener helpListen) {
        this.helpListenr = helpListen;
        isHeroDie = false;
        grayPaint = new Paint();
        grayPaint.setColorFilter(PaintUtil.getInstance().getGrayColorFilter());
    }

    public void setBallImage(int imgX, int imgY) {
        ballImgX = imgX;
        ballImgY = imgY;
    }

    @Override
    public boolean checkPowerOpen(boolean isPowerWindowOpen) {
        return false;
    }

    @Override
    public boolean checkOneAlliceOpen(boolean isOneAlliceOpen) {
        return false;
    }

    /**
     * The cooldown length is read from HERO_SELECTION_COOL_DOWN_FPS_ARR at typeIndex, so typeIndex
     * must be a valid index there. Each call replaces the handler, so any progress on the old
     * cooldown is lost.
     */
    @Override
    public void setIndexAsPerType(int typeIndex, int heroType, int heroUniqueId) {
        this.heroIndex = typeIndex;
        cooldown = new CoolDownHandler(CharactersPowersValuesManager.HERO_SELECTION_COOL_DOWN_FPS_ARR[heroIndex]);
    }


    @Override
    public void healCooldownHpsMadeLessForHelp(int fps) {

    }


    @Override
    public void paintBottomHudItem(Canvas canvas, Paint canvasPaint) {

    }

    /**
     * Called once per update; both visibility and the alive flag must hold, otherwise the counter
     * keeps its current value.
     */
    @Override
    public void updateCoolDownAfterHelpShown() {
        if (isVisible && !isHeroDie) {
            updateCooldown();
        }
    }

    public void unSetUpHelp() {

    }

    /**
     * A release counts wherever the pointer ends, as long as the press selected this item. It
     * always consumes the gesture. The cooldown is restarted only when it had already completed,
     * so releasing early has no effect on the timer.
     */
    @Override
    public boolean handlePointerReleasedBHud(int x, int y, int px, int py, boolean onlyHeroClick) {
        if (isItemSelected) {
            if (isCoolDownCompleted()) {
                unSetUpHelp();
                initCoolDown();

            }
            isItemSelected = false;
            return true;
        }
        return false;
    }

    /**
     * Selection needs all three conditions: the point lies in the item rect, the hero is alive and
     * the item is visible.
     */
    @Override
    public boolean handlePointerPressedBHud(int x, int y) {
        if (isInItemRect(x, y) && !isHeroDie && isVisible) {
            isItemSelected = true;
            return true;
        }
        return false;
    }

    public int getHeroIndex() {

        return heroIndex;
    }


    public int getBallImgX() {
        return ballImgX;
    }

    @Override
    public void setBallImgX(int ballImgX) {
        this.ballImgX = ballImgX;
    }

    public int getBallImgY() {
        return ballImgY;
    }

    @Override
    public void setBallImgY(int ballImgY) {
        this.ballImgY = ballImgY;
    }

    public boolean isHeroDie() {
        return isHeroDie;
    }

    public void setHeroDie(boolean isHeroDie) {
        this.isHeroDie = isHeroDie;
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
    public void handlePointerDraggedBHud(int x, int y) {

    }

}
