/*
 * Runs a hero that stuns enemies and towers in its own lane, with a single target kept in
 * attackOnRef or, for mass-attacking types, a list kept in massAttackRefVect. Each frame, update
 * collects coins and restores life. When the state allows it, update searches for targets, then
 * runs the code for the current characterState. paint draws the matching picture for that state.
 * reInitAnimAtStateChange resets animations, effects and the press rectangle when a state is
 * entered. For charType 4, each finished attack effect clears all targets and moves to state 16, a
 * counted pause. When the pause runs out and no mass target is left, the hero returns to state 2.
 * The stun-all power runs in its own state, STUN_HERO_STATE_STUN_ALL_POWER.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.powers.PowerStunnerStunAll;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

/**
 * Hero subclass whose state numbers are shared with the base class; of the states these switches
 * handle, only 19 is defined here.
 */
public class StunnerHero extends Hero {

    /**
     * Entered from setStateByPowerType for power type 0, and handled beside the power state 8 in
     * update, paint and the power checks.
     */
    public static final int STUN_HERO_STATE_STUN_ALL_POWER = 19;

    /**
     * Launch angle of the stun projectile; getStunTheta rewrites it to 20 for attack or stand
     * directions 0 and 1 and leaves it unchanged for any other direction.
     */
    private int stunThrowTheta = 20;
    private int stunThrownVelocity = CharactersPowersValuesManager.STUN_UPDATE_VELOCITY;
    /**
     * Shared buffer handed out by getCollisionRectOfStunThrowPosition; only slots 0 and 1 are ever
     * written, so slots 2 and 3 keep Java's default 0.
     */
    private int[] stunThrowHeightCollisionRectArr = new int[4];

    // pause between two attacks
    private int standingBetnAttackCounter = 0;
    /**
     * The pause in state 16 ends when standingBetnAttackCounter, counted once per frame, reaches
     * this many frames.
     */
    private int standingBetnAttackTime = Constant.CHARACTER_STAND_BETWEEN_ATTCK_FPS;

    @Override
    public void setSpecificValuesAtRevive() {
        // Clears any part-finished pause so a revived hero does not carry the old count into its
        // next pause.
        standingBetnAttackCounter = 0;
    }

    @Override
    public EffectGroup arrowEffectGroup() {
        return Constant.HERO_EFFECTS_GROUP;
    }

    @Override
    public int getStunEffectId() {
        return CharactersPowersValuesManager.STUN_EFFECT_ID;
    }

    @Override
    public int getStunTheta() {
        switch (attackOrStandDir) {
        case 0:
            stunThrowTheta = 20;
            break;
        case 1:
            stunThrowTheta = 20;
            break;
        }
        return stunThrowTheta;
    }

    @Override
    public int getStunVelo() {
        return stunThrownVelocity;
    }

    @Override
    public int[] getCollisionRectOfStunThrowPosition() {
        // The launch point is the position of the effect shape with this frame id in the hero's
        // own effect group.
        EShape eshape = EffectUtil.findShape(charEffectGroup, CharactersPowersValuesManager.STUN_THROW_COLLISION_RECT_FRAME_ID);
        stunThrowHeightCollisionRectArr[0] = eshape.getX();
        stunThrowHeightCollisionRectArr[1] = eshape.getY();
        // The same array instance is returned on every call, so a caller that needs the point
        // after the next call must copy it.
        return stunThrowHeightCollisionRectArr;
    }

    @Override
    public void initOtherAfterCharInit() {
        // Loads collision rect 1 into the press rectangle, laid out as x offset, y offset, width
        // and height, the order isCharacterPressed reads it in.
        characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
    }

    @Override
    public boolean isCharacterPressed(int x, int y) {
        // Only x is moved into screen space by subtracting the camera; for example _x 300, offset
        // 10 and camX 100 put the left edge at 210, while y uses _y plus its offset as is.
        boolean isCharPressed = Util.isInRect(
                (_x + diffStateHeroPressCollisionRectArr[0] - Constant.CAMERA.getCamX()),
                (_y + diffStateHeroPressCollisionRectArr[1]), diffStateHeroPressCollisionRectArr[2],
                diffStateHeroPressCollisionRectArr[3], x, y);
        if (isCharPressed) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isMilliRange() {
        return false;
    }

    @Override
    public int getCollideCheckWidth() {
        // Only animation-based heroes (isOfType false) reset the width. The reset happens when
        // there is no animation, when the state is not 3, or when the attacking animation plays in
        // state 3; any other animation in state 3 keeps the current width.
        if (!isOfType()) {
            if (characterAnim == null || characterState != 3) {
                collideCheckWidth = initialCollideCheckWidth;
            } else if (characterAnim.getAnimId() == characterAttackingAnimID) {
                collideCheckWidth = initialCollideCheckWidth;
            }
        }
        return collideCheckWidth;
    }
    
    @Override
    public void setStateByPowerType(int powerType) {
        // Only power type 0 has a state here; any other type leaves characterState unchanged.
        switch (powerType) {
        case 0:
            setCharacterState(STUN_HERO_STATE_STUN_ALL_POWER);
            break;
        }
    }
    
    @Override
    public boolean checkNotPowerStateCondi() {
        // False in either power state, which update uses to skip target searching while a power
        // runs.
        return (characterState != 8) && (characterState != STUN_HERO_STATE_STUN_ALL_POWER);
    }

    @Override
    public boolean isShufflePending() {
        // True in the attack state 3, the pause state 16 and the stun-all power state.
        return (characterState == 3) || (characterState == 16)
                || (characterState == STUN_HERO_STATE_STUN_ALL_POWER);
    }

    @Override
    public boolean arrowDrawnByLayer() {
        return true;
    }
    
    @Override
    public boolean isStopForFly(RangeLockable enemyAtTouch, Vector enemyVector) {
        // Mass types stop only if every enemy in the vector is a flying EnemySoldiers. An empty
        // vector passes that test (0 equals 0), sets the flag and returns true. A null vector
        // leaves isMassPlayerStopedByFlyOnly unchanged.
        if (isOfMassAttackingBossType()) {
            if (enemyVector != null) {
                int flyTypeCount = 0;
                for (int i = 0; i < enemyVector.size(); i++) {
                    RangeLockable attRef = (RangeLockable) enemyVector.elementAt(i);
                    // for fly type enemy
                    if (attRef instanceof EnemySoldiers && attRef.isOfFlyType()) {
                        flyTypeCount++;
                    }
                }
                if (flyTypeCount == enemyVector.size()) {
                    isMassPlayerStopedByFlyOnly = true;
                    return true;
                }
                isMassPlayerStopedByFlyOnly = false;
            }
        } else {
            // A single-target hero touching a flying enemy keeps its current target in
            // prevLockOnFly before dropping it.
            if ((enemyAtTouch != null) && (enemyAtTouch instanceof EnemySoldiers) && enemyAtTouch.isOfFlyType()) {
                prevLockOnFly = attackOnRef;
                attackOnRef = null;
                return true;
            }
        }

        return false;
    }

    
    public void paintCharacterAtDie(Canvas canvas, Paint paint) {
        // The death effect is drawn only while its timeline still has frames left; its zoom is
        // looked up by charType.
        if (killOrHealEffect.getTimeFrameId() < killOrHealEffect.getMaximamTimeFrame()) {
            DrawingFactory.drawCharacterEffectAtDie(killOrHealEffect, canvas, _x, _y - height, width, height, false, false, paint, CharactersPowersValuesManager.HERO_DIE_EFFECT_ZOOM_ID[charType]);
        }
    }
    
    
    /**
     * The projectile hooks from here down to getArrowEffectLayer answer -1 for ids, angles and
     * speeds and null for rects and effects.
     */
    @Override
    public int getBombFlyStartRectId() {
        return -1;
    }
    
    @Override
    public int getRockTheta() {
        return -1;
    }

    @Override
    public int getRockVelo() {
        return -1;
    }

    @Override
    public int getBombTheta() {
        return -1;
    }

    @Override
    public int getBomberFlyVelo() {
        return -1;
    }

    @Override
    public int getFireBallTheta() {
        return -1;
    }

    @Override
    public int getFireBallVelo() {
        return -1;
    }

    @Override
    public int getBombFreezFlyEffectId() {
        return -1;
    }

    @Override
    public int getArcherThrowY() {
        return -1;
    }

    @Override
    public int getMonkeyRockEffectId() {
        return -1;
    }

    @Override
    public int[] getCollisionRectOfRockThrowPosition() {
        return null;
    }

    @Override
    public int[] getCollisionRectOfFireBallThrowPosition() {
        return null;
    }

    @Override
    public Effect getArrowEffect() {
        return null;
    }

    @Override
    public EffectLayer getArrowEffectLayer() {
        return null;
    }
    
    @Override
    public void updateHelthAtPowerUseWhenZero() {
        // While the stun-all power runs, health at or below zero is set back to 16384, so the hero
        // stays above zero until the power ends.
        if ((characterState == STUN_HERO_STATE_STUN_ALL_POWER) && (characterHelth <= 0)) {
            characterHelth = 16384L;
        }
    }
    
    @Override
    public boolean checkPaintOutOfLayeringVector() {
        // The cast expects currentPowerObj to be a PowerStunnerStunAll whenever the state is 19;
        // the && stops the cast from running in any other state.
        if ((characterState == STUN_HERO_STATE_STUN_ALL_POWER) && ((PowerStunnerStunAll) currentPowerObj).heroPowerUseNotLayered()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean checkPaintOutOfLayeringVectorForRespawn() {
        // The check uses <=, so the respawn effect stays outside the layering on its last frame as
        // well, in both respawn states 7 and 9.
        if (((characterState == 7) || (characterState == 9))
                && (respawnEffect != null) && (respawnEffect.getTimeFrameId() <= respawnEffect.getMaximamTimeFrame())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean checkEnemyInCurrentPowerRange(int battle_screen_power_scroll_frameid) {
        // Any enemy counts as in range for this power, whatever the scroll frame.
        return true;
    }

    public boolean checkInPowerRange(int x, int y, int width, int height) {
        // Every rectangle passed in counts as in power range.
        return true;
    }

    @Override
    public void playPowerSoundOnce(int powerType) {
    }
    
    @Override
    public Point getBomberStartCollisionRect() {
        return null;
    }

    @Override
    public int getCollisionRectId() {
        return -1;
    }

    
    @Override
    public void paint(Canvas canvas, Paint paint) {
        // paintOtherAtUp draws first and paintOther last. Win and life-over pictures replace the
        // state body, and states with no case here, such as 4, draw nothing between them.
        paintOtherAtUp(canvas, paint);
        if (isHeroWin()) {
            paintHeroWin(canvas, paint);
        } else if (isHeroLifeOver()) {
            paintHeroOver(canvas, paint);
        } else {
            switch (characterState) {
            case 1:
                paintCharacterAtMoving(canvas, paint);
                break;
            case 2:
                paintCharacterAtSteady(canvas, paint);
                break;
            case 17:
                paintCharacterAtTired(canvas, paint);
                break;
            case 3:
                paintCharacterAtAttacking(canvas, paint);
                break;
            case 5:
                paintCharacterAtDie(canvas, paint);
                break;
            case 18:
                paintCharacterAtRevive(canvas, paint);
                break;
            case 8:
                // Power states hand all drawing to the power object and draw nothing when no power
                // is set.
                if (currentPowerObj != null) {
                    currentPowerObj.paintPowerEffect(canvas, paint);
                }
                break;
            case STUN_HERO_STATE_STUN_ALL_POWER:
                if (currentPowerObj != null) {
                    currentPowerObj.paintPowerEffect(canvas, paint);
                }
                break;
            case 6:
                paintCharacterAtDie(canvas, paint);
                break;
            case 9:
                paintCharacterRespawnEffect(canvas, paint);
                break;
            case 7:
                paintCharacterRespawnEffect(canvas, paint);
                break;
            case 16:
                paintStandBetnAttackEffect(canvas, paint);
                break;
            }
        }
        paintOther(canvas, paint);
    }
    
    public void paintStandBetnAttackEffect(Canvas canvas, Paint paint) {
        // State 16 draws the standing animation, which reInitAnimAtStateChange restarted on
        // entering the state.
        DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
    }
    
    /**
     * Searches only when there is no current target. Enemies are scanned first, in vector order,
     * and the first one that passes every filter becomes the target; towers are scanned only if no
     * enemy was taken.
     */
    private boolean checkIsInAttackRangeSingle(Vector enemySpriteVector, Vector buildingSpriteVector, boolean shuffleCondi) {
        if ((attackOnRef == null) && !enemySpriteVector.isEmpty()) {
            for (int i = 0; i < enemySpriteVector.size(); i++) {
                Characters enemyCharSprite = (Characters) enemySpriteVector.elementAt(i);

                // for same lane
                if (characterLane.getLaneIndex() != enemyCharSprite.getCharacterLane().getLaneIndex()) {
                    continue;
                }
                if (!checkCondiBeforeCheckAttackRange(shuffleCondi, enemyCharSprite)) {
                    continue;
                }
                if (enemyCharSprite.isEnded()) {
                    continue;
                }
                // The cast expects each element of the enemy vector to be an EnemySoldiers;
                // enemies already under the basic stun are not chosen again.
                if (((EnemySoldiers) enemyCharSprite).isBasicStun()) {
                    continue;
                }
                // in range
                if (checkIsInRangeInOneDirection(enemyCharSprite.getX(), enemyCharSprite.getWidth(), enemyCharSprite.getCollideCheckWidth())) {
                    // for fly type
                    if (checkStandByFly(enemyCharSprite)) {
                        continue;
                    }

                    attackOnRef = enemyCharSprite;
                    // Returning here skips initWepon. That set-up runs on a later call, when
                    // attackOnRef is already set and both searches are skipped.
                    return true;
                }
            }
        }

        if ((attackOnRef == null) && !buildingSpriteVector.isEmpty()) {
            for (int i = 0; i < buildingSpriteVector.size(); i++) {
                BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingSpriteVector.elementAt(i);

                if (!checkCondiBeforeCheckAttackRange(shuffleCondi, buildingTowerBase)) {
                    continue;
                }
                if (buildingTowerBase.isEnded()) {
                    continue;
                }

                // in range
                if (checkIsInRangeInOneDirection(buildingTowerBase.getX(), buildingTowerBase.getWidth(), buildingTowerBase.getCollideCheckWidth())) {
                    attackOnRef = buildingTowerBase;
                    return true;
                }
            }
        }

        // Reached with a target only when one was already held on entry, since a new find returns
        // early above.
        if (attackOnRef != null) {
            initWepon();
            checkAndStateAttackStand();
        }

        return false;
    }
    
    /**
     * Unlike the single search, this adds every qualifying target instead of the first, and does
     * not skip stunned or flying enemies; it returns false in every case.
     */
    private boolean checkIsInAttackRangeMass(Vector enemySpriteVector, Vector buildingSpriteVector, boolean shuffleCondi) {
        if (!enemySpriteVector.isEmpty()) {
            for (int i = 0; i < enemySpriteVector.size(); i++) {
                Characters enemyCharSprite = (Characters) enemySpriteVector.elementAt(i);

                // for same lane
                if (characterLane.getLaneIndex() != enemyCharSprite.getCharacterLane().getLaneIndex()) {
                    continue;
                }
                if (!checkCondiBeforeCheckAttackRange(shuffleCondi, enemyCharSprite)) {
                    continue;
                }
                if (enemyCharSprite.isEnded()) {
                    continue;
                }

                // contains
                if (massAttackRefVect.contains(enemyCharSprite)) {
                    continue;
                }

                // in range
                if (checkIsInRangeInOneDirection(enemyCharSprite.getX(), enemyCharSprite.getWidth(), enemyCharSprite.getCollideCheckWidth())) {
                    massAttackRefVect.addElement(enemyCharSprite);
                }
            }
        }

        if (!buildingSpriteVector.isEmpty()) {
            for (int i = 0; i < buildingSpriteVector.size(); i++) {
                BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingSpriteVector.elementAt(i);

                if (!checkCondiBeforeCheckAttackRange(shuffleCondi, buildingTowerBase)) {
                    continue;
                }
                if (buildingTowerBase.isEnded()) {
                    continue;
                }

                // contains
                if (massAttackRefVect.contains(buildingTowerBase)) {
                    continue;
                }

                // in range
                if (checkIsInRangeInOneDirection(buildingTowerBase.getX(), buildingTowerBase.getWidth(), buildingTowerBase.getCollideCheckWidth())) {
                    massAttackRefVect.addElement(buildingTowerBase);
                }
            }
        }

        // Runs whenever the list is non-empty, including targets kept from earlier frames.
        if (!massAttackRefVect.isEmpty()) {
            initWepon();
            checkAndStateAttackStand();
        }

        return false;
    }
    
    public boolean isStandBetweenAttackTimeFinished() {
        // With a time of 30, this becomes true on the frame after the 30th increment and stays
        // true, since counting stops then.
        return (standingBetnAttackCounter >= standingBetnAttackTime);
    }
    
    @Override
    public boolean isAnyEnemyInPowerRange(Vector enemyVector) {
        // Lane alone decides; distance along the lane is not checked.
        for (int i = 0; i < enemyVector.size(); i++) {
            Characters charSprite = (Characters) enemyVector.elementAt(i);
            if (characterLane.getLaneIndex() == charSprite.getCharacterLane().getLaneIndex()) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean isAnyEnemyInPowerRangeForAllPower(Vector enemyVector) {
        for (int i = 0; i < enemyVector.size(); i++) {
            Characters charSprite = (Characters) enemyVector.elementAt(i);
            if (characterLane.getLaneIndex() == charSprite.getCharacterLane().getLaneIndex()) {
                // Besides the same lane, the enemy must pass the full-width power check on its x,
                // width and collide width.
                if (forfullWidthPowerCheckEnemy(charSprite.getX(), charSprite.getWidth(), charSprite.getCollideCheckWidth())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void update(boolean shuffleCondi, Vector missileVector, Vector enemySpriteVector, Vector powerScrollRectVector, Vector rangeLockableVectorReward) {

        // Coins and life regeneration run every frame, whatever the state.
        checkHeroCollisionWithCoins(rangeLockableVectorReward);
        reIncreaseHeroLife();
        
        // Targeting is skipped in the power states and in states 5, 6, 7, 9, 18, 17 and 1. State
        // 16 is let through only after its pause has run out, and any saved power also blocks the
        // search.
        if (checkNotPowerStateCondi() && (characterState != 5)
                && (characterState != 6)
                && (characterState != 7)
                && (characterState != 9)
                && (characterState != 18)
                && (characterState != 17)
                && (characterState != 1)
                && ((characterState != 16) || ((characterState == 16) && isStandBetweenAttackTimeFinished()))
                && heroPowerSavingObj.checkIsEmpty()) {
            
            // The attack range is set before the search so the range checks below use it.
            setAttackRangeAtGateOrOther();

            if (isOfMassAttackingBossType()) {
                checkIsInAttackRangeMass(enemySpriteVector, powerScrollRectVector, shuffleCondi);
            } else {
                // The vector passed as powerScrollRectVector is the one searched as towers.
                checkIsInAttackRangeSingle(enemySpriteVector, powerScrollRectVector, shuffleCondi);
            }
        }

        CheckPowerPresentSetState(enemySpriteVector);

        // The state is read after targeting and the power check, so a state change made by them is
        // updated this same frame.
        switch (characterState) {
        case 1:       
            updateCharacterAtMoving();
            characterMoving(enemySpriteVector, powerScrollRectVector);
            break;
        case 2:
            // Both stand-state movement checks run before the steady animation advances.
            moveHeroWhenStandAndEnemyInLineOfSight(enemySpriteVector, powerScrollRectVector);
            moveHeroWhenStandAndEnemyInRangeStartFromBack(enemySpriteVector, powerScrollRectVector);
            
            updateCharacterAtSteade();
            break;
        case 17:
            break;
        case 3:
            // The animation or effect advances first, so the damage and sound checks see this
            // frame's position. The reset runs last so it can restart the cycle after those
            // checks.
            updateCharacterAtAttacking();
            if (isOfMassAttackingBossType()) {
                damagesMassRefCharacter(shuffleCondi, missileVector);
            } else {
                damagesRefCharacter(shuffleCondi, missileVector);
            }            
            //sound play
            playPlayerAttackSoundByType();
            //reset anim or effect
            resetAttackingAnimOrEffect();
            break;            
        case 5:
            updateCharacterAtDie();
            break;
        case 18:
            updateCharacterAtRevive();
            break;
        case 8:
            // The power updates its own hits before removeCurrentPowerAndSetState decides whether
            // the power is over.
            currentPowerObj.udateAndCheckIsInAttackRange(enemySpriteVector, powerScrollRectVector);
            removeCurrentPowerAndSetState();
            break;
        case STUN_HERO_STATE_STUN_ALL_POWER:
            updateCharacterAtStunPower();
            currentPowerObj.udateAndCheckIsInAttackRange(enemySpriteVector, powerScrollRectVector);
            removeCurrentPowerAndSetState();            
            //health condition update
            updateHelthAtPowerUseWhenZero();
            break;
        case 9:
            updateCharacterSpawnEffect();
            break;
        case 7:
            updateCharacterRespawnEffect();
            break;
        case 6:
            updateRespawnCounter();
            updateCharacterAtDie();
            break;
        case 16:
            updateStandBetweenAttackEffect();
            break;
        }
        // These effect updates and the pending shuffle run every frame after the state code.
        updateHealEffect();
        updateBloodSmall();
        updateFireEffect();
        bombUpdate();
        currentUpdate();
        callPendingShuffle();
        updateArrowEffect();
    }
    
    public void updateCharacterAtStunPower() {
        PowerStunnerStunAll powerObj = (PowerStunnerStunAll) currentPowerObj;
    }
    
    public void updateStandBetweenAttackEffect() {
        // When the pause runs out the hero goes back to steady state only if no mass target
        // remains; otherwise it stays in 16 and update's search gate is open again.
        if (isStandBetweenAttackTimeFinished()) {
            if (massAttackRefVect.isEmpty()) {
                setCharacterState(2);
            }
        } else {
            // The animation advances only while the pause is counting, so it stops on its last
            // frame once the count is reached.
            characterAnim.updateFrame(true);
            standingBetnAttackCounter++;
        }
    }


    public boolean checkSoundPlayingCondi() {
        // isSoundPlayed limits each sound to one play. Effect-based heroes pass on timeline frame
        // 0 or 1 or on attackingSoundFrame; animation-based heroes pass when the animation cycle
        // equals attackingSoundFrame.
        if (!isSoundPlayed) {
            if (isOfType()) {
                if ((charEffect != null)
                        && ((charEffect.getTimeFrameId() <= 1) || (charEffect.getTimeFrameId() == attackingSoundFrame))) {
                    return true;
                }
            } else {
                if (characterAnim != null) {
                    if (characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    public void playPlayerAttackSoundByType() {
        // Only charType 4 plays here. The frame picks the sound: attackingSoundFrame gives the
        // attack sound, and the early frames give the start sound.
        if ((checkSoundPlayingCondi()) && (charType == 4)) {
            isSoundPlayed = true;
            if (charEffect.getTimeFrameId() == attackingSoundFrame) {
                SoundController.playStunnerAttackSound();
            } else {
                SoundController.playStunnerAttackStartSound();
            }
        }
    }
    
    public void resetAttackingAnimOrEffect() {
        // For effect-based heroes, a finished timeline either sends type 4 into the pause with all
        // targets cleared, or for other types restarts the effect for another hit.
        if (isOfType()) {
            if (charEffect != null) {
                if (charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
                    if (charType == 4) {
                        // The guard moves the hero into state 16 only once per finished effect.
                        if (characterState != 16) {
                            checkAttacked = false;
                            removeAllRef();
                            setCharacterState(16);
                        }
                    } else {
                        resetIsSoundPlayedAtEachAttack();
                        charEffect.reset();
                        checkAttacked = false;
                    }
                } else {
                    // Clearing the flag one frame early lets the second sound play. For example,
                    // with attackingSoundFrame 6 the start sound plays at frame 0 or 1, the flag
                    // is cleared at frame 5, and the attack sound plays at frame 6.
                    if (charEffect.getTimeFrameId() == attackingSoundFrame - 1) {
                        isSoundPlayed = false;
                    }
                }
            }
        } else {
            resetAttackingAnim();
        }
    }
    
    public void removeAllRef() {
        // Empties the mass list and drops the single target, so the next search starts with
        // nothing held.
        if (!massAttackRefVect.isEmpty()) {
            // walk backwards so removing does not skip elements
            for (int i = massAttackRefVect.size() - 1; i >= 0; i--) {
                RangeLockable rangeLockable = (RangeLockable) massAttackRefVect.elementAt(i);
                massAttackRefVect.removeElement(rangeLockable);
            }
        }
        if (attackOnRef != null) {
            attackOnRef = null;
        }
    }

    public void resetAttackingAnim() {
        if (characterAnim != null) { 
            // The attacking animation restarts only once it has finished. That also clears
            // checkAttacked and the sound flag, so the next cycle can hit and sound again.
            if ((characterAnim.getAnimId() == characterAttackingAnimID) && characterAnim.isAnimationOver()) {
                resetIsSoundPlayedAtEachAttack();
                characterAnim.reInit(characterAttackingAnimID);
                checkAttacked = false;
            }
        }
    }
    
    // for audio
    public void resetIsSoundPlayedAtEachAttack() {
        resetIsSoundPlayed();
    }
  
    public void resetIsSoundPlayed() {
        isSoundPlayed = false;
    }
    
    /**
     * Adds one weapon per attack cycle at attackingFrame; checkAttacked blocks more weapons until
     * the cycle is reset.
     */
    public void callEffectAttackCheck(Vector weponVector) {
        if (charEffect != null) {
            if (!checkAttacked) {
                if (charEffect.getTimeFrameId() == attackingFrame) {
                    checkAttacked = true;
                    isAttacking = true;
                    weponVector.addElement(generateWeapon());
                }
            }
        }
    }
    
    public boolean checkAnimIdCondi() {
        return (characterAnim.getAnimId() == characterAttackingAnimID);
    }
    
    /**
     * The animation version of the weapon check, which fires only while the attacking animation is
     * the one playing.
     */
    public void callAnimAttackCheck(Vector weponVector) {
        if (characterAnim != null) {
            if (!checkAttacked) {
                if (checkAnimIdCondi()) {
                    if (characterAnim.getAnimationCurrentCycle() == attackingFrame) {
                        checkAttacked = true;
                        isAttacking = true;
                        weponVector.addElement(generateWeapon());
                    }
                }
            }
        }
    }
    
    public void loopAlliesSoundStopAtRelease() {
        int heroType = charType;
    }
    
    /**
     * The list is pruned of targets that are dead, fail the shuffle condition, are out of range or
     * are in another lane. The weapon check then runs on what is left.
     */
    public void damagesMassRefCharacter(boolean shuffleCondi, Vector weponVector) {
        if (!massAttackRefVect.isEmpty()) {
            for (int i = 0; i < massAttackRefVect.size(); i++) {
                RangeLockable attackSprite = (RangeLockable) massAttackRefVect.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(shuffleCondi, attackSprite) && (attackSprite.getHelth() <= 0)) {
                    massAttackRefVect.removeElement(attackSprite);
                }
                //remove for shuffle time
                if (!checkCondiBeforeCheckAttackRange(shuffleCondi, attackSprite)) {
                    massAttackRefVect.removeElement(attackSprite);
                }
                //out of range
                if (isOutOfAttackRange(attackSprite) || !checkCharacterInSameLane(attackSprite)) {
                    massAttackRefVect.removeElement(attackSprite);
                }
            }
            if (isOfType()) {
                callEffectAttackCheck(weponVector);
            } else {
                callAnimAttackCheck(weponVector);
            }
        } else {
            // With no targets, the hero waits for the current animation or effect to finish before
            // going back to steady state.
            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();
                setCharacterState(2);
            }
        }
    }
    
    @Override
    public void damagesRefCharacter(boolean shuffleCondi, Vector weponVector) {
        // A weapon is made only while the target is alive, and the target is dropped as soon as
        // its health reaches zero.
        if (attackOnRef != null) {
            if (checkCondiBeforeCheckAttackRange(shuffleCondi, attackOnRef)) {
                if (attackOnRef.getHelth() > 0) {
                    if (isOfType()) {
                        callEffectAttackCheck(weponVector);
                    } else {
                        callAnimAttackCheck(weponVector);
                    }
                }
                if ((attackOnRef != null) && (attackOnRef.getHelth() <= 0)) {// attack ref characters health
                    attackOnRef = null;
                }
            }            
            // remove for shuffle time
            if ((attackOnRef != null) && !checkCondiBeforeCheckAttackRange(shuffleCondi, attackOnRef)) {
                attackOnRef = null;
                loopAlliesSoundStopAtRelease();
                setCharacterState(2);
            }
            //out of attack range
            if ((attackOnRef != null) && isOutOfAttackRange(attackOnRef)) {
                attackOnRef = null;
            }
            //same lane
            if ((attackOnRef != null) && !checkCharacterInSameLane(attackOnRef)) {
                attackOnRef = null;
            }
        }
        // no target left and attack finished
        if ((attackOnRef == null) && checkAnimOrEffectOver()) {
            loopAlliesSoundStopAtRelease();
            setCharacterState(2);
        }
    }

    
    @Override
    public void reInitAnimAtStateChange(int characterStateC) {
        // Each branch except 7 and 9 reloads the press rectangle from collision rect 1, so the hit
        // area follows the current state.
        switch (characterStateC) {
        case 1:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            // A moving direction that is neither left nor right keeps the animation that was
            // already playing.
            if (movingDir == Constant.HERO_MOVING_DIR_LEFT) {
                characterAnim.reInit(heroWalkingLefttAnimID);
            } else if (movingDir == Constant.HERO_MOVING_DIR_RIGHT) {
                characterAnim.reInit(characterWalkingAnimID);
            }
            break;
        case 2:
            setSecondHealIsHelpShown();
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            initLineOfSightValues();
            characterAnim.reInit(characterStandingAnimID);
            break;
        case 17:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            characterAnim.reInit(heroTiredAnimId);
            break;
        case 4:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            break;
        case 3:
            // checkAttacked and the sound flag are cleared so the new attack can make its first
            // weapon and sound.
            addAtAttackState();
            checkAttacked = false;
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            resetIsSoundPlayed();
            if (isOfType()) {
                try {
                    // If creating the effect throws, the trace is printed and charEffect keeps its
                    // earlier value.
                    charEffect = charEffectGroup.createEffect(attackEffectId);
                    charEffect.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                characterAnim.reInit(characterAttackingAnimID);
            }
            break;
        case 5:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            loopAlliesSoundStopAtRelease();
            characterAnim.reInit(characterDieAnimID);
            setHeroDieEffect();
            break;
        case 6:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            loopAlliesSoundStopAtRelease();
            characterAnim.reInit(characterDieAnimID);
            setHeroDieEffect();
            break;
        case 18:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            characterAnim.reInit(heroReviveAnimId);
            break;
        case 8:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            break;
        case STUN_HERO_STATE_STUN_ALL_POWER:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            break;
        case 9:
            try {
                // Both respawn states use the same select-screen spawn effect. A failure is
                // ignored, and respawnEffect keeps its earlier value.
                respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
                respawnEffect.reset();
                isStartsound = false;
            } catch (Exception e) {

            }
            break;
        case 7:
            try {
                respawnEffect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.HERO_SPAWN_SELECT_SCREEN_EFFECT_ID);
                respawnEffect.reset();
                isStartsound = false;
            } catch (Exception e) {

            }
            break;
        case 16:
            characterGT.getCollisionRect(1, diffStateHeroPressCollisionRectArr, 0);
            // Starts the pause count from zero each time state 16 is entered.
            standingBetnAttackCounter = 0;
            characterAnim.reInit(characterStandingAnimID);
            break;
        }
    }
    
    @Override
    public boolean checkCondiForDieEffect() {
        // The death effect is allowed only when no kill or heal effect is set, the hero is not
        // healing, and the stun-all power is not running.
        if ((killOrHealEffect == null) && !isHealing && (characterState != STUN_HERO_STATE_STUN_ALL_POWER)) {
            return true;
        }
        return false;
    }

}
