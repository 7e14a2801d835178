/*
 * Bottom-bar button that fires one hero's special power once its cooldown has filled.
 * setIndexAsPerType records the hero type, power slot and hero id, and initOther sets the icons
 * and their offsets; both must run before painting or releasing. Each frame,
 * updateCoolDownAfterHelpShown checks the hero's respawn state, advances the cooldown and starts
 * the unlock effect. paintBottomHudItem then draws one of three looks: respawning, filling (with a
 * percentage), or ready. On release, the gating checks are applied, the use is logged, the
 * cooldown restarts, and a Power built by initPower for the hero type is handed to the
 * PowerListener.
 */
package com.garlevel.defenderheroes.model.huds;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.ZombieEngin;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.CurrentHeroPressedListener;
import com.garlevel.defenderheroes.model.powers.ArcherFireArrowUsePower;
import com.garlevel.defenderheroes.model.powers.Power;
import com.garlevel.defenderheroes.model.powers.PowerCannanFastAttack;
import com.garlevel.defenderheroes.model.powers.PowerDefenderEarthSmash;
import com.garlevel.defenderheroes.model.powers.PowerFireManFireThrow;
import com.garlevel.defenderheroes.model.powers.PowerStunnerStunAll;
import com.garlevel.defenderheroes.model.powers.PowerSwordManFastAttack;
import com.garlevel.defenderheroes.model.powers.PowerTraperMine;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.HelpListener;
import com.garlevel.defenderheroes.ui.listeners.PowerListener;
import com.garlevel.localization.LocalizationManager;
import com.garlevel.util.ImageLoadInfo;

public class PowerTypeBottomHudItem extends BottomHudItem {

    /**
     * Scale applied to the hero icon when it is drawn; initOther fixes it at 80.
     */
    private int scalePercent;
    private int powerIndex;
    private HelpListener helpListenr;
    private HelpListener powerHelpListenr;
    /**
     * Hero type number; it selects the builder in initPower and is the key for every
     * currentHeroListener lookup.
     */
    private int typeOfHeroUsesPower;
    /**
     * Row index into the per-level tables Constant.POWERS_TYPES_PER_LEVEL,
     * POWER_UP_EFFECTGROUPS_PER_LEVEL and HERO_GTS_PER_LEVEL. It is also the key under which the
     * built power is added.
     */
    private int heroUniqueId;
    private ImageLoadInfo heroShowImage;
    private ImageLoadInfo heroShowLockImage;
    private int heroIconX;
    private int heroIconY;
    private CurrentHeroPressedListener currentHeroListener;
    private PowerListener powerAddListen;
    /**
     * Refreshed each frame from currentHeroListener; while true, painting shows only locked images
     * and the cooldown counter is pinned to 0.
     */
    private boolean checkIsInRespawnState;


    /**
     * The item starts visible. Both HelpListeners are consulted together, and either one can allow
     * a power use.
     */
    public PowerTypeBottomHudItem(PowerListener powerAddListen, HelpListener helpListenr,
                                  CurrentHeroPressedListener currentHeroListener, HelpListener powerHelpListenr) {
        this.powerAddListen = powerAddListen;
        this.helpListenr = helpListenr;
        this.currentHeroListener = currentHeroListener;
        isVisible = true;
        checkIsInRespawnState = false;
        this.powerHelpListenr = powerHelpListenr;
    }

    @Override
    public void setIndexAsPerType(int typeIndex, int heroType, int heroUniqueId) {
        this.typeOfHeroUsesPower = heroType;
        this.powerIndex = typeIndex;
        this.heroUniqueId = heroUniqueId;
    }

    /**
     * Needs image, bottomHudItemX and bottomHudItemY already set. The hero icon is centred on the
     * item's top-left corner by moving back half the image size; for a 64 by 48 image at (200,
     * 400) it lands at (168, 376).
     */
    public void initOther(ImageLoadInfo heroShowImage, ImageLoadInfo lockedHeroImage) {
        this.heroShowImage = heroShowImage;
        this.heroShowLockImage = lockedHeroImage;
        scalePercent = 80;
        heroIconX = bottomHudItemX - (image.getWidth() >> 1);
        heroIconY = bottomHudItemY - (image.getHeight() >> 1);
    }

    
    /**
     * Draws the cooling-down look. The locked frame is drawn over the full item, then drawn again
     * clipped to the band from diff down to the bottom edge, so that band shows the cooldown
     * progress.
     */
    private void coolDownNotCompleteForBgOne(Canvas scaleCanvas, Paint paint, int diff) {
        DrawingFactory.hudItemScalePaintWithoutPaintObj(scaleCanvas, heroShowLockImage, heroIconX, heroIconY, 0, scalePercent, paint, 120);
        DrawingFactory.hudItemPaintWithPaintObj(scaleCanvas, paint, lockedImage, bottomHudItemX, bottomHudItemY, 0, 90);
        scaleCanvas.save();
        // The clip spans from bottomHudItemY + diff to the image bottom. With height 100 and diff
        // 75, only the lowest 25 pixels get the second pass.
        scaleCanvas.clipRect(bottomHudItemX, bottomHudItemY + diff, bottomHudItemX + image.getWidth(), bottomHudItemY + image.getHeight());
        DrawingFactory.hudItemPaintWithPaintObj(scaleCanvas, paint, lockedImage, bottomHudItemX, bottomHudItemY, 0, 155);
        scaleCanvas.restore();
    }

    /**
     * Same layering as coolDownNotCompleteForBgOne, but with different final arguments and with
     * the locked frame drawn twice both outside and inside the clip band.
     */
    private void coolDownNotCompleteForBgTwo(Canvas scaleCanvas, Paint paint, int diff) {
        DrawingFactory.hudItemScalePaintWithoutPaintObj(scaleCanvas, heroShowLockImage, heroIconX, heroIconY, 0, scalePercent, paint, 145);
        DrawingFactory.hudItemPaintWithPaintObj(scaleCanvas, paint, lockedImage, bottomHudItemX, bottomHudItemY, 0, 50);

        DrawingFactory.hudItemPaintWithPaintObj(scaleCanvas, paint, lockedImage, bottomHudItemX, bottomHudItemY, 0, 100);

        scaleCanvas.save();
        scaleCanvas.clipRect(bottomHudItemX, bottomHudItemY + diff, bottomHudItemX + image.getWidth(), bottomHudItemY + image.getHeight());
        DrawingFactory.hudItemPaintWithPaintObj(scaleCanvas, paint, lockedImage, bottomHudItemX, bottomHudItemY, 0, 180);
        DrawingFactory.hudItemPaintWithPaintObj(scaleCanvas, paint, lockedImage, bottomHudItemX, bottomHudItemY, 0, 180);
        scaleCanvas.restore();
    }

    /**
     * Draws nothing unless image is set. While the hero respawns, only locked images are drawn.
     * Otherwise it draws either the full-colour ready state or the filling state with a percentage
     * label.
     */
    @Override
    public void paintBottomHudItem(Canvas scaleCanvas, Paint paint) {
        if (image != null) {
            int diff = 0;

            if (!checkIsInRespawnState) {

                // height of the still-locked part of the icon while cooling down
                if (cooldown.getFps() != 0) {
                    // Example: height 100, counter 25, fps 100 gives diff 100 - 25 = 75, so the
                    // filled band is 25 pixels tall and grows as the counter rises. When fps is 0
                    // the division is skipped and diff stays 0.
                    diff = image.getHeight() - (int) (((cooldown.getCounter() * image.getHeight()) / cooldown.getFps()));
                }

                // The ready look is used only when the cooldown is done and both help listeners
                // accept this item. It draws the hero icon and button in full, followed by the
                // unlock effect.
                if (cooldown.isCoolDownCompleted() && helpListenr.checkPowerHelpPressOnlyReqdPower(this)
                        && powerHelpListenr.checkPowerHelpPressOnlyReqdPower(this)) {
                    if (cooldown.isCoolDownCompleted() && (helpListenr.checkPowerHelpPressOnlyReqdPower(this)
                            || powerHelpListenr.checkPowerHelpPressOnlyReqdPower(this))) {
                        DrawingFactory.hudItemScalePaintWithoutPaintObj(scaleCanvas, heroShowImage, heroIconX, heroIconY, 0, scalePercent, paint, 255);
                        DrawingFactory.hudItemPaint(scaleCanvas, image, bottomHudItemX, bottomHudItemY, 0, paint, 255);
                        paintUnlockEffect(scaleCanvas, paint);
                    }
                } else {
                    // The filling look is used when the cooldown is still running or a help
                    // listener refuses this item. It draws the layered locked images, then the
                    // percentage text.
                    if (currentHeroListener.getBgIndxForTheam() == 0) {
                        coolDownNotCompleteForBgTwo(scaleCanvas, paint, diff);
                    } else {
                        coolDownNotCompleteForBgTwo(scaleCanvas, paint, diff);
                    }
                    // Converts progress to pixels and then to a whole percent using integer
                    // division. Example: height 80, counter 30, fps 120 gives perSec = 2400 / 120
                    // = 20, then per10 = 2000 / 80 = 25, shown as "25%".
                    int perSec = (int) (image.getHeight() * cooldown.getCounter() / cooldown.getFps());
                    int oneHunDiff = image.getHeight();
                    int per10 = ((perSec * 100) / oneHunDiff);
                    Constant.MENU_GFONT_FIRST.setColor(44);
                    // The label is centred horizontally in the item and placed above the bottom
                    // edge by its own height plus BOTTOM_HUD_COINS_PADDING. The Y offset from
                    // Constant.SHAKE_SCREEN is added so the text moves with the screen.
                    Constant.MENU_GFONT_FIRST.drawString(scaleCanvas, per10 + "%", bottomHudItemX + ((image.getWidth() - Constant.MENU_GFONT_FIRST.getStringWidth("" + per10 + "%")) >> 1),
                            (bottomHudItemY + image.getHeight() - Constant.MENU_GFONT_FIRST.getStringHeight("" + per10 + "%") - Constant.BOTTOM_HUD_COINS_PADDING)
                                    + Constant.SHAKE_SCREEN.getYReducedFactor(), 0, paint);
                }
            } else {
                // Respawn look: the locked hero icon and locked frame are drawn, with no progress
                // band and no percentage.
                DrawingFactory.hudItemScalePaintWithoutPaintObj(scaleCanvas, heroShowLockImage, heroIconX, heroIconY, 0, scalePercent, paint, 255);

                DrawingFactory.hudItemPaint(scaleCanvas, lockedImage, bottomHudItemX, bottomHudItemY, 0, paint, 255);
            }
            if (isSelected) {
            }
        }
    }

    /**
     * The power window counts as open only when the caller says it is and this item's cooldown has
     * completed.
     */
    @Override
    public boolean checkPowerOpen(boolean isPowerWindowOpen) {
        return isPowerWindowOpen && cooldown.isCoolDownCompleted();
    }

    /**
     * The argument goes unchanged to the cooldown's setFPS; no percentage is applied in this
     * method.
     */
    @Override
    public void healCooldownHpsMadeLessForHelp(int percent) {

        cooldown.setFPS(percent);
    }

    /**
     * Starts the unlock effect once, when the cooldown is done and either help listener accepts
     * this item. The isEffectShown flag blocks repeats until handlePointerReleasedBHud clears it
     * with setEffectShowFalse after a power use.
     */
    @Override
    public void setEffect() {
        if (!unlockEffect.isEffectShown()) {
            if (isCoolDownCompleted() && (helpListenr.checkPowerHelpPressOnlyReqdPower(this)
                    || powerHelpListenr.checkPowerHelpPressOnlyReqdPower(this))) {
                unlockEffect.setEffectShown(true);
                unlockEffect.resetUnlockEffect();
            }
        }

    }

    /**
     * The order matters. The respawn flag and counter reset happen before updateCooldown, so a
     * respawning hero's cooldown starts again from zero. setEffect must read the completed state
     * before updateUnlockEffect advances the animation.
     */
    @Override
    public void updateCoolDownAfterHelpShown() {
        checkIsInRespawnState = currentHeroListener.isHeroInRespawnStateByType(typeOfHeroUsesPower);
        if (checkIsInRespawnState) {
            cooldown.setCounter(0);
        }
        updateCooldown();
        setEffect();
        updateUnlockEffect();
    }

    /**
     * Tells both help listeners that this power was pressed. Either one may be the one guiding the
     * player.
     */
    public void unSetUpHelp() {
        helpListenr.powerHelpFinishedAtPowerPressed(this);
        powerHelpListenr.powerHelpFinishedAtPowerPressed(this);
    }

    private boolean checkCurrentHeroHelthNotZero() {
        return currentHeroListener.getHeroRefByType(typeOfHeroUsesPower).getHelth() > 0;
    }

    /**
     * A release after a press on this item always consumes the gesture. The power fires only if
     * the cooldown is done, the hero's health is above 0, and at least one help listener accepts
     * this item.
     */
    @Override
    public boolean handlePointerReleasedBHud(int x, int y, int px, int py, boolean onlyHeroClick) {
        if (isItemSelected) {
            if (isCoolDownCompleted() && checkCurrentHeroHelthNotZero() && (helpListenr.checkPowerHelpPressOnlyReqdPower(this)
                    || powerHelpListenr.checkPowerHelpPressOnlyReqdPower(this))) {
                // Static counter of power uses, shared by every instance.
                CharactersPowersValuesManager.POWERUP_USED_LEVEL++;

                // Keys and values are parallel arrays. The level is logged as CURRENT_LEVEL_COUNT
                // + 1, and the hero name is looked up through HERO_NAMES_TEXT_ID_ARR by hero type.
                Analytics.getInstance().logEventWithData("Powerup Used", new String[]{"user id", "launch count",
                                "Level", "Hero", "Wave no"},
                        new String[]{FlurryAnalyticsData.getInstance().getUserID(), ""
                                + FlurryAnalyticsData.getInstance().getLaunchCounter(), "" + (Constant.CURRENT_LEVEL_COUNT + 1),
                                LocalizationManager.getStringFromTextVector(CharactersPowersValuesManager.HERO_NAMES_TEXT_ID_ARR[(typeOfHeroUsesPower)]),
                                "" + ZombieEngin.getInstance().getWaveCountCurr()});
                checkFirstPowerUsed();
                unSetUpHelp();
                initCoolDown();
                // The power id comes from POWERS_TYPES_PER_LEVEL by hero id and slot; for example,
                // row 2, slot 0 picks Constant.POWERS_TYPES_PER_LEVEL[2][0].
                addPowerToVect(Constant.POWERS_TYPES_PER_LEVEL[heroUniqueId][powerIndex], powerIndex, py);
                // Clears the effect flag so setEffect can replay the unlock effect when the
                // restarted cooldown next completes.
                setEffectShowFalse();
            }
            isItemSelected = false;
            return true;
        }
        return false;
    }

    public void checkFirstPowerUsed() {
    }

    /**
     * Only the hit test is applied here; cooldown, health and help checks wait for the release.
     */
    @Override
    public boolean handlePointerPressedBHud(int x, int y) {
        if (isInItemRect(x, y)) {
            isItemSelected = true;
            return true;
        }
        return false;
    }

    /**
     * Dispatches on hero type: 0 sword, 1 archer, 2 defender, 3 fire, 4 stunner, 5 trapper, 6
     * cannon builder. Any other type returns null.
     */
    public Power initPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (typeOfHeroUsesPower) {
            case 1:
                currentOnscreenPower = initArcherHeroPower(powerId, powerIndex);
                break;
            case 6:
                currentOnscreenPower = initCannanHeroPower(powerId, powerIndex);
                break;
            case 2:
                currentOnscreenPower = initDefenderHeroPower(powerId, powerIndex);
                break;
            case 4:
                currentOnscreenPower = initStunnerHeroPower(powerId, powerIndex);
                break;
            case 0:
                currentOnscreenPower = initSwordManHeroPower(powerId, powerIndex);
                break;
            case 5:
                currentOnscreenPower = initTraperHeroPower(powerId, powerIndex);
                break;
            case 3:
                currentOnscreenPower = initFireHeroPower(powerId, powerIndex);
                break;
        }
        return currentOnscreenPower;
    }

    /**
     * Each builder handles only powerId 0 and returns null for any other id. This one passes null
     * as the effect group, while the other builders pass
     * POWER_UP_EFFECTGROUPS_PER_LEVEL[heroUniqueId][powerIndex].
     */
    public Power initArcherHeroPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (powerId) {
            case 0:
                currentOnscreenPower = new ArcherFireArrowUsePower();
                ((ArcherFireArrowUsePower) currentOnscreenPower).initPower(powerId, null, currentHeroListener.getHeroRefByType(typeOfHeroUsesPower), currentHeroListener.getHeroAttackOrStandDirByCharType(typeOfHeroUsesPower));
                break;
        }
        return currentOnscreenPower;
    }

    public Power initDefenderHeroPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (powerId) {
            case 0:
                currentOnscreenPower = new PowerDefenderEarthSmash();
                ((PowerDefenderEarthSmash) currentOnscreenPower).initPower(powerId, Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[heroUniqueId][powerIndex],
                        currentHeroListener.getHeroRefByType(typeOfHeroUsesPower), currentHeroListener.getHeroAttackOrStandDirByCharType(typeOfHeroUsesPower));
                break;
        }
        return currentOnscreenPower;
    }

    public Power initSwordManHeroPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (powerId) {
            case 0:
                currentOnscreenPower = new PowerSwordManFastAttack();
                ((PowerSwordManFastAttack) currentOnscreenPower).initPower(powerId, Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[heroUniqueId][powerIndex],
                        currentHeroListener.getHeroRefByType(typeOfHeroUsesPower),
                        currentHeroListener.getHeroAttackOrStandDirByCharType(typeOfHeroUsesPower));
                break;
        }
        return currentOnscreenPower;
    }

    public Power initStunnerHeroPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (powerId) {
            case 0:
                currentOnscreenPower = new PowerStunnerStunAll();
                ((PowerStunnerStunAll) currentOnscreenPower).initPower(powerId, Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[heroUniqueId][powerIndex],
                        currentHeroListener.getHeroRefByType(typeOfHeroUsesPower),
                        currentHeroListener.getHeroAttackOrStandDirByCharType(typeOfHeroUsesPower));
                break;
        }
        return currentOnscreenPower;
    }

    public Power initCannanHeroPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (powerId) {
            case 0:
                // The constructor also takes the hero's HERO_GTS_PER_LEVEL entry and
                // CANNAN_HERO_POWER_ANIM_ID.
                currentOnscreenPower = new PowerCannanFastAttack(Constant.HERO_GTS_PER_LEVEL[heroUniqueId], CharactersPowersValuesManager.CANNAN_HERO_POWER_ANIM_ID);
                ((PowerCannanFastAttack) currentOnscreenPower).initPower(powerId, Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[heroUniqueId][powerIndex],
                        currentHeroListener.getHeroRefByType(typeOfHeroUsesPower),
                        currentHeroListener.getHeroAttackOrStandDirByCharType(typeOfHeroUsesPower));
                break;
        }
        return currentOnscreenPower;
    }

    public Power initTraperHeroPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (powerId) {
            case 0:
                // The constructor takes the hero's HERO_GTS_PER_LEVEL entry, as the fire builder
                // does.
                currentOnscreenPower = new PowerTraperMine(Constant.HERO_GTS_PER_LEVEL[heroUniqueId]);
                ((PowerTraperMine) currentOnscreenPower).initPower(powerId, Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[heroUniqueId][powerIndex],
                        currentHeroListener.getHeroRefByType(typeOfHeroUsesPower),
                        currentHeroListener.getHeroAttackOrStandDirByCharType(typeOfHeroUsesPower));
                break;
        }
        return currentOnscreenPower;
    }

    public Power initFireHeroPower(int powerId, int powerIndex) {
        Power currentOnscreenPower = null;
        switch (powerId) {
            case 0:
                currentOnscreenPower = new PowerFireManFireThrow(Constant.HERO_GTS_PER_LEVEL[heroUniqueId]);
                ((PowerFireManFireThrow) currentOnscreenPower).initPower(powerId, Constant.POWER_UP_EFFECTGROUPS_PER_LEVEL[heroUniqueId][powerIndex],
                        currentHeroListener.getHeroRefByType(typeOfHeroUsesPower),
                        currentHeroListener.getHeroAttackOrStandDirByCharType(typeOfHeroUsesPower));
                break;
        }
        return currentOnscreenPower;
    }

    /**
     * A null from initPower, caused by an unhandled type or id, adds nothing. touchY is accepted,
     * but this method does not read it.
     */
    public void addPowerToVect(int id, int powerIndex, int touchY) {
        Power currentOnscreenPower = initPower(id, powerIndex);
        if (currentOnscreenPower != null) {
            powerAddListen.addPowerInVectOfRelatedHero(heroUniqueId, currentOnscreenPower);
        }

    }

    public int getTypeOfHeroUsesPower() {
        return typeOfHeroUsesPower;
    }

    public int getHeroIconX() {
        return heroIconX;
    }

    public boolean checkCoinsNotSubtractAtAlliceHelpShowing() {
        return false;
    }

    @Override
    public boolean checkOneAlliceOpen(boolean isOneAlliceOpen) {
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

    public boolean powerHelpCheckCondi() {
        return false;

    }

    @Override
    public void setBallImgX(int ballImgX) {

    }

    @Override
    public void setBallImgY(int ballImgY) {

    }

}
