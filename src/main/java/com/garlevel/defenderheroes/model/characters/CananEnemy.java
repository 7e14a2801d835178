/*
 * Drives one cannon enemy soldier each frame: update first looks for a target in its lane within a
 * range that reaches left of its x, then advances a state machine coded as 1 moving, 2 steady, 3
 * attacking, 5 dying and 13 freezed. In the attacking state it adds one weapon object to the
 * attack vector on the hitting frame, plays the attack sound once per cycle, and rewinds the
 * attack animation or effect when it ends. isOfType chooses whether timing and drawing come from
 * the effect timeline charEffect or the frame animation characterAnim. reInitAnimAtStateChange
 * prepares each state's animation or effect, and paint draws the current state between shadow and
 * overlay layers. The bomb getters expose fixed flight values and the start point of the bomb
 * taken from the effect file.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class CananEnemy extends EnemySoldiers {

    /**
     * Effect id for the flying bomb, returned by getBombFreezFlyEffectId.
     */
    private int bombFreezFlyEffectId = Constant.CANAN_ENEMY_BOMB_EFFECT_ID;

    /**
     * In the effect file, there is a rectangle frame at the position when the bomb should start its movement from the cannan.
     */
    private int bombFlyStartRectId = Constant.CANAN_ENEMY_HEIGHT_RECT_ID;

    private int bomberFlyVelo = Constant.BOMB_UPDATE_VELOCITY;
    /**
     * Fixed angle value handed out by getBombTheta, together with bomberFlyVelo from
     * getBomberFlyVelo.
     */
    private int bombTheta = 170;

    private OnEarthEffect  bombFreezerThrownEffect;

    /**
     * Position paired with bombFreezerThrownEffect; both go back to zero in initAtReviveOther.
     */
    private int isBombFreezerThrownEffectX, isBombFreezerThrownEffectY;

    public CananEnemy() {
        // Marks this enemy as not created by a spawner; the field itself belongs to the base
        // class.
        this.isSpawnBySpawner = false;
    }

    @Override
    public OnEarthEffect bombFreezerThrownEffect() {
        return bombFreezerThrownEffect;
    }

    @Override
    public int getIsBombFreezerThrownEffectX() {
        return isBombFreezerThrownEffectX;
    }

    @Override
    public int getIsBombFreezerThrownEffectY() {
        return isBombFreezerThrownEffectY;
    }

    @Override
    public EffectGroup arrowEffectGroup() {
        return Constant.HERO_EFFECTS_GROUP;
    }

    @Override
    public int getBombFreezFlyEffectId() {
        return bombFreezFlyEffectId;
    }

    @Override
    public int getBombFlyStartRectId() {
        return bombFlyStartRectId;
    }

    @Override
    public int getBombTheta() {
        return bombTheta;
    }

    @Override
    public int getBomberFlyVelo() {
        return bomberFlyVelo;
    }

    @Override
    public Point getBomberStartCollisionRect() {
        // Looks up the start frame rectangle inside this character's own effect group and returns
        // only its top-left corner as the bomb's launch point.
        EShape shape = EffectUtil.findShape(charEffectGroup, bombFlyStartRectId);
        return new Point(shape.getX(), shape.getY());
    }

    @Override
    public int getCollideCheckWidth() {
        return collideCheckWidth;
    }

    @Override
    public void initAtReviveOther() {
        // Clears the bomb effect and its position so a revived enemy does not carry over an effect
        // from its previous life.
        bombFreezerThrownEffect = null;
        isBombFreezerThrownEffectX = 0;
        isBombFreezerThrownEffectY = 0;
    }

    @Override
    public void initBaseY(int baseY) {

    }

    /**
     * When the freeze hit during an attack (prevCharacterState 3), it draws from the same source
     * the attack used, charEffect or characterAnim. Otherwise it draws from characterAnim, which
     * the steady and moving states use.
     */
    private void paintCharacterFreezed(Canvas c, Paint p) {
        // frozen while attacking
        if (prevCharacterState == 3) {
            if (isOfType() && charEffect != null) {
                DrawingFactory.drawCharacterEffect(charEffect, c, _x, _y, width, height, false, false, p, 0);
            } else if (!isOfType() && characterAnim != null) {
                DrawingFactory.drawCharacter(characterAnim, characterGT, c, _x, _y, width, height, p, 0);
            }
        } else {
            if (characterAnim != null) {
                DrawingFactory.drawCharacter(characterAnim, characterGT, c, _x, _y, width, height, p, 0);
            }
        }
    }

    /**
     * Drops the thrown bomb effect once it reports it is over, but only while the character is
     * throwing and is effect driven.
     */
    public void updatetBombEffect() {
        if (checkIsCharacterThrowingBomb() && isOfType()) {
            if (this.bombFreezerThrownEffect != null && this.bombFreezerThrownEffect.isEffectOver()) {
                this.bombFreezerThrownEffect = null;
            }
        }
    }

    @Override
    public void update(boolean condi, Vector attackRefVector, Vector vArmyList, Vector vBuilding, Vector vObsticle) {
        // Target search is skipped while frozen, when the move-in-line check fails, and in states
        // 5 and 10 to 14, so dying or frozen enemies never pick up new targets.
        if (!isFreezedByFreezer
                && checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()
                && characterState != 11
                && characterState != 10
                && characterState != 5
                && characterState != 12
                && characterState != 14
                && characterState != 13
        ) {
            // Mass attackers collect every target in range into massAttackRefVect, while others
            // lock a single attackOnRef.
            if (isOfMassAttackingBossType()) {
                checkIsInAttackRangeMass(vArmyList, vBuilding, condi);
            } else {
                checkIsInAttackRangeSingle(vArmyList, vBuilding, condi);
            }

        }

        // The frozen flag suspends updates for states 1, 2 and 3, but a dying enemy still runs its
        // death update.
        switch (characterState) {
            case 2: // steady
                if (!isFreezedByFreezer) {
                    updateCharacterAtSteade();
                }
                break;
            case 1: // moving
                if (!isFreezedByFreezer) {
                    updateCharacterAtMoving();
                    characterMoving(vArmyList, vBuilding);
                }
                break;
            case 3: // attacking
                if (!isFreezedByFreezer) {
                    updateCharacterAtAttacking();
                    updatetBombEffect();
                    if (isOfMassAttackingBossType()) {
                        // attackRefVector is passed on as the list that receives the weapon
                        // created on the hitting frame.
                        damagesMassRefCharacter(condi, attackRefVector);
                    } else {
                        damagesRefCharacter(condi, attackRefVector);
                    }
                    playEnemyAttackSoundByType();
                    // Runs last in the attack step, so the sound and hit checks above still see
                    // the final frame before the cycle is rewound.
                    resetAttackingAnimOrEffect();
                }
                break;
            case 5: // dying
                updateCharacterAtDie();
                break;
            case 13: // freezed
                // Leaves the freeze and goes back to moving once the character holding the lock
                // has no health left and its thrown bomb effect has finished.
                if (RefLockedBy != null && RefLockedBy instanceof Characters) {
                    Characters tempDispose = (Characters) RefLockedBy;
                    if (tempDispose.getHelth() <= 0 && tempDispose.bombFreezerThrownEffect().isEffectOver()) {
                        setCharacterState(1);
                    }
                }
            default:
                break;
        }

        // These effect updates run every frame whatever the state, including frozen and dying.
        updateBasicStunFps();
        updateDamageEffectOnCondi();
        updateBloodSmall();
        updateFireEffect();
    }

    public void loopAlliesSoundStopAtRelease(){
        int charType = this.charType;
    }

    /**
     * True only while the sound flag is clear and the current frame is attackingSoundFrame,
     * measured as the effect's time frame or as the cycle of the attacking animation.
     */
    public boolean checkSoundPlayingCondi() {
        if (!isSoundPlayed) {
            if (isOfType()) {
                if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
                    return true;
                }
            } else {
                if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
                    return true;
                }
            }
        }

        return false;
    }

    public void playEnemyAttackSoundByType() {

        if (checkSoundPlayingCondi()) {
            // Setting the flag before playing keeps later frames in the same cycle from playing
            // again; resetAttackingAnimOrEffect clears it when the cycle ends.
            isSoundPlayed = true;
            SoundController.playSpawnerBossEnemySound();
        }
    }

    /**
     * On the attackingFrame cycle of the attacking animation it adds one weapon to the given
     * vector. checkAttacked blocks a second weapon from later updates until
     * resetAttackingAnimOrEffect clears it.
     */
    public void callAnimAttackCheck(Vector vArmyList) {
        if (characterAnim != null) {
            if (!checkAttacked && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingFrame) {
                checkAttacked = true;
                isAttacking = true;
                vArmyList.addElement(generateWeapon());
            }
        }
    }

    public boolean checkHittingFrame() {
        return charEffect != null && charEffect.getTimeFrameId() == attackingFrame;
    }

    /**
     * The effect-driven version of callAnimAttackCheck, using the effect's time frame from
     * checkHittingFrame instead of the animation cycle.
     */
    public void callEffectAttackCheck(Vector vArmyList) {
        if (charEffect != null) {
            if (!checkAttacked && checkHittingFrame()) {
                checkAttacked = true;
                isAttacking = true;
                vArmyList.addElement(generateWeapon());
            }
        }
    }

    public void resetAttackingAnimOrEffect() {
        if (isOfType()) {
            // An effect counts as finished once its time frame reaches the maximum; the animation
            // path also needs the attacking animation id before it rewinds.
            if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
                resetIsSoundPlayed();
                charEffect.reset();
                checkAttacked = false;
            }
        } else {
            if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.isAnimationOver()) {
                resetIsSoundPlayed();
                characterAnim.reInit(characterAttackingAnimID);
                checkAttacked = false;
            }
        }
    }

    /**
     * Fires only while the locked target still has health, then drops the target if it is dead,
     * fails the condition check (which also returns to moving), is out of range, or is in another
     * lane. With no target it waits for the current animation or effect to finish before moving,
     * so a swing is never cut short.
     */
    @Override
    public void damagesRefCharacter(boolean condi, Vector vArmyList) {
        if (attackOnRef != null) {
            if (checkCondiBeforeCheckAttackRange(condi, attackOnRef)) {
                if (attackOnRef.getHelth() > 0) {
                    if (isOfType()) {
                        callEffectAttackCheck(vArmyList);
                    } else {
                        callAnimAttackCheck(vArmyList);
                    }
                }
                if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
                    attackOnRef = null;
                }
            }

            if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(condi, attackOnRef)) {
                loopAlliesSoundStopAtRelease();
                attackOnRef = null;
                setCharacterState(1);
            }

            if (attackOnRef != null && isOutOfRange(attackOnRef)) {
                attackOnRef = null;
            }

            if (attackOnRef != null && !checkCharacterInSameLane(attackOnRef)) {
                attackOnRef = null;
            }
        } else {
            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();
                setCharacterState(1);
            }
        }
    }

    /**
     * Prunes the collected targets, then makes a single weapon check for the whole group instead
     * of one per target. Once the list is empty it returns to moving after the current swing ends.
     */
    public void damagesMassRefCharacter(boolean condi, Vector vArmyList) {
        if (!massAttackRefVect.isEmpty()) {
            for (int i = 0; i < massAttackRefVect.size(); i++) {
                RangeLockable tempLockable = (RangeLockable) massAttackRefVect.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(condi, tempLockable)) {
                    if (tempLockable.getHelth() <= 0) {
                        massAttackRefVect.removeElement(tempLockable);
                    }
                }

                if (!checkCondiBeforeCheckAttackRange(condi, tempLockable)) {
                    massAttackRefVect.removeElement(tempLockable);
                }

                if (isOutOfRange(tempLockable) || !checkCharacterInSameLane(tempLockable)) {
                    massAttackRefVect.removeElement(tempLockable);
                }
            }

            if (isOfType()) {
                callEffectAttackCheck(vArmyList);
            } else {
                callAnimAttackCheck(vArmyList);
            }
        } else {
            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();
                setCharacterState(1);
            }
        }
    }

    /**
     * A null target counts as in range, so this returns false for it.
     */
    public boolean isOutOfRange(RangeLockable tempLockable) {
        return tempLockable != null && !checkRangeInOneDirection(tempLockable.getObjX(), tempLockable.getObjWidth(), tempLockable.getCollideCheckWidth());
    }

    @Override
    public void reInitAnimAtStateChange(int state) {
        switch (state) {
            case 1: // moving
                setLineAtNormalMove();
                loopAlliesSoundStopAtRelease();
                characterAnim.reInit(characterWalkingAnimID);
                break;
            case 2: // steady
                isMovedByDefenderPowerCaller = false;
                loopAlliesSoundStopAtRelease();
                characterAnim.reInit(characterStandingAnimID);
                break;

            case 3: // attacking
                // Entering the attack clears checkAttacked and the sound flag so the first cycle
                // can both hit and play.
                checkAttacked = false;
                resetIsSoundPlayed();
                if (isOfType()) {
                    try {
                        // Effect-driven enemies get a new attack effect from their group on every
                        // entry to the attack state. If creation throws, charEffect keeps its
                        // previous value.
                        charEffect = charEffectGroup.createEffect(attackEffectId);
                        charEffect.reset();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    characterAnim.reInit(characterAttackingAnimID);
                }
                break;

            case 5: // dying
                loopAlliesSoundStopAtRelease();
                playEnemyDieSoundDebendOnType();
                characterAnim.reInit(characterDieAnimID);
                setEnemyDieEffect();
                break;

            case 13: // freezed
                loopAlliesSoundStopAtRelease();
                // Freezing drops every attack reference, so after the freeze the enemy must search
                // for targets again.
                onFreezRemoveAllAttackRef();
                break;

            default:
                break;
        }
    }

    public void playEnemyDieSoundDebendOnType() {
        SoundController.playEnemyDieSound();
    }

    /**
     * Tests whether the closed span [charObjX, charObjX + collideCheckWidth] overlaps the attack
     * span [_x - attackRange, _x], which reaches only to the left of _x. The four clauses cover
     * either end of one span lying inside the other. With _x 300 and attackRange 100 the attack
     * span is [200,300]: a target at 150 with width 60 spans [150,210] and matches the first
     * clause, while one at 320 with width 30 spans [320,350] matches none and is out of range.
     */
    public boolean checkRangeInOneDirection(int charObjX, int width, int collideCheckWidth) {
        if ((charObjX + collideCheckWidth >= _x - attackRange && charObjX + collideCheckWidth <= _x)
                || ((charObjX >= _x - attackRange && charObjX <= _x))
                || (_x - attackRange >= charObjX && _x - attackRange <= charObjX + collideCheckWidth)
                || (_x >= charObjX && _x <= charObjX + collideCheckWidth)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void paint(Canvas c, Paint p) {
        // Canvas draws in call order, so the feet effects and shadow go first to sit under the
        // body, and the health bar and overlays go last to sit on top.
        paintStunnByTowerAtFeetEffect(c, p);
        paintStunnByStunnerAtFeetEffect(c, p);
        paintShadowEffect(c, p);

        switch (characterState) {
            case 2:
                paintCharacterAtSteady(c, p);
                break;
            case 1:
                paintCharacterAtMoving(c, p);
                break;
            case 3:
                paintCharacterAtAttacking(c, p);
                break;
            case 5:
                paintCharacterAtDie(c, p);
                break;
            case 10:
                paintKillEffectByCurrent(c, p);
                break;
            case 11:
                paintKillByRunningFire(c, p);
                break;
            case 13:
                paintCharacterFreezed(c, p);
                break;
            default:
                break;
        }

        paintHelthBar(c, p);
        paintLargeDamageEffect(c, p);
        paintBloodSmall(c, p);
        paintFireEffect(c, p);
        paintAttackingRangeShowing(c, p);
        paintEnemyPressedShowing(c, p);
        paintStunnByStunnerEffect(c, p);
        paintStunnByTowerEffect(c, p);
    }

    /**
     * Adds every live army character in the same lane and every live building that is in range and
     * not yet listed. Buildings get no lane test, and a PlayerBase is matched by its gate polygon
     * instead of the horizontal range. If anything was collected it readies the weapon and moves
     * into the attack stand. The result is false in every case.
     */
    private boolean checkIsInAttackRangeMass(Vector vArmyList, Vector vBuilding, boolean condi) {
        if (!vArmyList.isEmpty()) {
            for (int i = 0; i < vArmyList.size(); i++) {
                Characters tempChar = (Characters) vArmyList.elementAt(i);
                if (characterLane.getLaneIndex() == tempChar.getCharacterLane().getLaneIndex()) {
                    if (checkCondiBeforeCheckAttackRange(condi, tempChar)) {
                        if (!tempChar.isEnded() && !massAttackRefVect.contains(tempChar)) {
                            if (checkRangeInOneDirection(tempChar.getX(), tempChar.getWidth(), tempChar.getCollideCheckWidth())) {
                                massAttackRefVect.addElement(tempChar);
                            }
                        }
                    }
                }
            }
        }

        if (!vBuilding.isEmpty()) {
            for (int i = 0; i < vBuilding.size(); i++) {
                BuildingTowerBase tempBuilding = (BuildingTowerBase) vBuilding.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(condi, tempBuilding)) {
                    if (!tempBuilding.isEnded() && !massAttackRefVect.contains(tempBuilding)) {
                        if (tempBuilding instanceof PlayerBase) {
                            if (((PlayerBase) tempBuilding).checkIsInPolyAreaOfGate(this)) {
                                massAttackRefVect.addElement(tempBuilding);
                            }
                        } else {
                            //for normal buildingtower
                            if (checkRangeInOneDirection(tempBuilding.getX(), tempBuilding.getWidth(), tempBuilding.getCollideCheckWidth())) {
                                massAttackRefVect.addElement(tempBuilding);
                            }
                        }
                    }
                }
            }
        }

        if (!massAttackRefVect.isEmpty()) {
            initWepon();
            checkAndStateAttackStand();
        }

        return false;
    }

    /**
     * Searches only while no target is locked, and the first match wins, so army characters are
     * checked before buildings and earlier vector entries before later ones. A character for which
     * checkStandByFly is true is never taken. Returns true when a target is locked.
     */
    private boolean checkIsInAttackRangeSingle(Vector vArmyList, Vector vBuilding, boolean condi) {

        if (attackOnRef == null) {
            if (!vArmyList.isEmpty()) {
                for (int i = 0; i < vArmyList.size(); i++) {
                    Characters tempChar = (Characters) vArmyList.elementAt(i);
                    if (characterLane.getLaneIndex() == tempChar.getCharacterLane().getLaneIndex()) {
                        if (checkCondiBeforeCheckAttackRange(condi, tempChar) && !tempChar.isEnded()) {
                            if (checkRangeInOneDirection(tempChar.getX(), tempChar.getWidth(), tempChar.getCollideCheckWidth())) {
                                if (!checkStandByFly(tempChar)) {
                                    attackOnRef = tempChar;
                                    initWepon();
                                    checkAndStateAttackStand();
                                    return true;
                                }
                            }

                        }
                    }
                }
            }
        }

        if (attackOnRef == null) {
            if (!vBuilding.isEmpty()) {
                for (int i = 0; i < vBuilding.size(); i++) {
                    BuildingTowerBase tempBuilding = (BuildingTowerBase) vBuilding.elementAt(i);
                    if (checkCondiBeforeCheckAttackRange(condi, tempBuilding) && !tempBuilding.isEnded()) {
                        // The player base is reached through its gate polygon rather than through
                        // checkRangeInOneDirection.
                        if (tempBuilding instanceof PlayerBase) {
                            if (((PlayerBase) tempBuilding).checkIsInPolyAreaOfGate(this)) {
                                attackOnRef = tempBuilding;
                                initWepon();
                                checkAndStateAttackStand();
                                return true;
                            }
                        } else {
                            if (checkRangeInOneDirection(tempBuilding.getX(), tempBuilding.getWidth(), tempBuilding.getCollideCheckWidth())) {
                                attackOnRef = tempBuilding;
                                initWepon();
                                checkAndStateAttackStand();
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns false for every input.
     */
    public boolean archerAttackFlyCondi(int hcollisionRectXFrontOrBack, int hcollisionRectBotY, int flyVeloBowMan, RangeLockable attackOnRef22) {
        return false;
    }

    @Override
    public void setOtherStateThanMove() {
    }

    @Override
    public Effect getArrowEffect() {
        return null;
    }

    @Override
    public int getCollisionRectId() {
        return -1;
    }

    @Override
    public int getArcherThrowY() {
        return -1;
    }

    @Override
    public boolean arrowDrawnByLayer() {
        return true;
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
    public int getFireBallVelo() {
        return -1;
    }

    @Override
    public int getFireBallTheta() {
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
    public int getMonkeyRockEffectId() {
        return -1;
    }

    @Override
    public EffectLayer getArrowEffectLayer() {
        return null;
    }

    @Override
    public int getStunTheta() {
        return -1;
    }

    @Override
    public int getStunVelo() {
        return -1;
    }

    @Override
    public int[] getCollisionRectOfStunThrowPosition() {
        return null;
    }

    @Override
    public int getStunEffectId() {
        return -1;
    }

    @Override
    public boolean setSpecialStateAfterLineComplete(Vector vArmyList, Vector vBuilding) {

        return false;
    }

    @Override
    public boolean isStopForFly(RangeLockable tempRangeLockable, Vector vBuilding) {
        return false;
    }

    /**
     * Returns true in this class, so every candidate passes this gate during target search and
     * during damage checks.
     */
    @Override
    public boolean checkCondiBeforeCheckAttackRange(boolean condi, RangeLockable rangeLockable) {
        return true;
    }
}
