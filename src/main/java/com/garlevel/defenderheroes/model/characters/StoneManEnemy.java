/*
 * Drives one stone-man enemy unit in a lane-based tower-defense game, both its per-frame logic and
 * its drawing. Each update() first looks for targets in range, unless the unit is frozen or in a
 * death, kill or frozen state. Mass-attacking units collect every in-range target into
 * massAttackRefVect, while other units lock a single attackOnRef. update() then runs the logic for
 * the current characterState, and paint() draws the matching visual between shared underlay and
 * overlay effects. In the attacking state, a weapon is appended to the shared refWeapon vector
 * once per attack cycle, on the attack frame. Most projectile-related overrides return -1 or null.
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
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class StoneManEnemy extends EnemySoldiers {
    /**
     * State codes read by the paint and update switches; CHARACTER_AT_DIE is inherited rather than
     * declared here, and update() also skips targeting for the raw states 12 and 14.
     */
    private static final int CHARACTER_AT_MOVING = 1, CHARACTER_AT_STEADY = 2, CHARACTER_AT_ATTACKING = 3, CHARACTER_AT_KILL_BY_CURRENT = 10,
            CHARACTER_AT_KILL_BY_RUNNING_FIRE = 11, CHARACTER_AT_FREESED = 13, CHARACTER_AT_SPAWN = 19;

    public StoneManEnemy() {
        // Marks the unit as not created by a spawner; setOtherStateThanMove() is what puts it into
        // the spawn state.
        isSpawnBySpawner = false;
    }

    @Override
    public void setOtherStateThanMove() {
        // paint() and update() both route CHARACTER_AT_SPAWN to the spawn drawing and spawn
        // update.
        setCharacterState(CHARACTER_AT_SPAWN);
    }

    /**
     * When frozen in the middle of an attack, draws whichever source the attack used: charEffect
     * when isOfType() is true, characterAnim otherwise. In any other case it draws the plain
     * animation, and it draws nothing when the needed object is null.
     */
    private void paintCharacterFreezed(Canvas canvas, Paint paint) {
        if (prevCharacterState == CHARACTER_AT_ATTACKING) {
            if (isOfType() && charEffect != null) {
                DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
            } else {
                if (!isOfType() && characterAnim != null) {
                    DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
                }

            }
        } else if (characterAnim != null) {
            DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
        }
    }

    @Override
    public boolean setSpecialStateAfterLineComplete(Vector refCharacter, Vector refBuilding) {
        return false;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // The stun-at-feet marks and the shadow are painted before the body so they sit beneath
        // it; everything after the switch is layered on top.
        paintStunnByTowerAtFeetEffect(canvas, paint);
        paintStunnByStunnerAtFeetEffect(canvas, paint);
        paintShadowEffect(canvas, paint);
        // There is no default branch, so a state not listed here draws only the shared underlay
        // and overlay layers.
        switch (characterState) {

        case CHARACTER_AT_MOVING:
            paintCharacterAtMoving(canvas, paint);
            break;
        case CHARACTER_AT_STEADY:
            paintCharacterAtSteady(canvas, paint);
            break;
        case CHARACTER_AT_ATTACKING:
            paintCharacterAtAttacking(canvas, paint);
            break;
        case CHARACTER_AT_DIE:
            paintCharacterAtDie(canvas, paint);
            break;
        case CHARACTER_AT_KILL_BY_CURRENT:
            paintKillEffectByCurrent(canvas, paint);
            break;
        case CHARACTER_AT_FREESED:
            paintCharacterFreezed(canvas, paint);
            break;
        case CHARACTER_AT_KILL_BY_RUNNING_FIRE:
            paintKillByRunningFire(canvas, paint);
            break;
        case CHARACTER_AT_SPAWN:
            paintCharacterAtSpawn(canvas, paint);
            break;
            
        }
        paintHelthBar(canvas, paint);
        paintLargeDamageEffect(canvas, paint);
        paintBloodSmall(canvas, paint);
        paintFireEffect(canvas, paint);
        paintAttackingRangeShowing(canvas, paint);
        paintEnemyPressedShowing(canvas, paint);
        paintStunnByStunnerEffect(canvas, paint);
        paintStunnByTowerEffect(canvas, paint);
    }

    /**
     * Adds each target that is not ended, passes the condition check and is in range, with no
     * duplicates. Characters must also share this unit's lane index; buildings are not
     * lane-filtered. A PlayerBase counts as in range through its gate polygon rather than the
     * horizontal span test. The method returns false on every path.
     */
    private boolean checkIsInAttackRangeMass(Vector refCharacter, Vector refBuilding, boolean isAllyDefender) {
        if (!refCharacter.isEmpty()) {

            for (int i = 0; i < refCharacter.size(); i++) {
                Characters character = (Characters) refCharacter.elementAt(i);

                if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
                    if (checkCondiBeforeCheckAttackRange(isAllyDefender, character)) {
                        if (!character.isEnded()) {
                            if (!massAttackRefVect.contains(character)) {
                                if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
                                    massAttackRefVect.addElement(character);
                                }
                            }
                        }
                    }
                }

            }
        }
        if (!refBuilding.isEmpty()) {
            for (int i = 0; i < refBuilding.size(); i++) {
                BuildingTowerBase building = (BuildingTowerBase) refBuilding.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(isAllyDefender, building)) {
                    if (!building.isEnded()) {
                        if (!massAttackRefVect.contains(building)) {
                            // Ordinary buildings use the same one-direction span test as
                            // characters; only the player base uses checkIsInPolyAreaOfGate.
                            if (!(building instanceof PlayerBase)) {
                                if (checkRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())) {
                                    massAttackRefVect.addElement(building);
                                }

                            } else if (((PlayerBase) building).checkIsInPolyAreaOfGate(this)) {
                                massAttackRefVect.addElement(building);
                            }

                        }
                    }

                }
            }
        }
        // Runs whenever the vector is non-empty, including on frames where nothing new was added,
        // so initWepon and checkAndStateAttackStand are called again each scan while targets
        // remain.
        if (!massAttackRefVect.isEmpty()) {
            initWepon();
            checkAndStateAttackStand();
        }

        return false;
    }

    /**
     * Searches only while no target is locked, and the first match wins, with characters tried
     * before buildings. A character for which checkStandByFly is true is passed over. Returns true
     * only on the call that locks a new target.
     */
    private boolean checkIsInAttackRangeSingle(Vector refCharacter, Vector refBuilding, boolean isAllyDefender) {
        if (attackOnRef == null) {

            if (!refCharacter.isEmpty()) {

                for (int i = 0; i < refCharacter.size(); i++) {
                    Characters character = (Characters) refCharacter.elementAt(i);

                    if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
                        if (checkCondiBeforeCheckAttackRange(isAllyDefender, character)) {
                            if (!character.isEnded()) {
                                if (checkRangeInOneDirection(character.getX(), character.getWidth(), character.getCollideCheckWidth())) {
                                    if (!checkStandByFly(character)) {
                                        attackOnRef = character;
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
            // Reached only when no character was locked, since a character match returns early.
            if (attackOnRef == null) {
                if (!refBuilding.isEmpty()) {

                    for (int i = 0; i < refBuilding.size(); i++) {
                        BuildingTowerBase building = (BuildingTowerBase) refBuilding.elementAt(i);
                        if (checkCondiBeforeCheckAttackRange(isAllyDefender, building)) {
                            if (!building.isEnded()) {
                                if (!(building instanceof PlayerBase)) {
                                    if (checkRangeInOneDirection(building.getX(), building.getWidth(), building.getCollideCheckWidth())) {
                                        attackOnRef = building;
                                        initWepon();
                                        checkAndStateAttackStand();
                                        return true;
                                    }

                                } else if (((PlayerBase) building).checkIsInPolyAreaOfGate(this)) {
                                    attackOnRef = building;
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

        return false;
    }

    @Override
    public void update(boolean isAllyDefender, Vector refWeapon, Vector refCharacter, Vector refBuilding, Vector villager) {
        // While frozen by the freezer, target acquisition is skipped, and so are the moving,
        // attacking and steady updates below. The die, frozen and spawn updates and the four
        // per-frame effect updates still run.
        if (!isFreezedByFreezer) {
            if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()) {
                // No new targets are picked while dying, being killed, frozen, or in states 12 or
                // 14.
                if (characterState != CHARACTER_AT_KILL_BY_RUNNING_FIRE && characterState != CHARACTER_AT_KILL_BY_CURRENT && characterState != CHARACTER_AT_DIE
                        && characterState != 12 && characterState != 14
                        && characterState != CHARACTER_AT_FREESED) {
                    if (isOfMassAttackingBossType()) {
                        checkIsInAttackRangeMass(refCharacter, refBuilding, isAllyDefender);
                    } else {
                        checkIsInAttackRangeSingle(refCharacter, refBuilding, isAllyDefender);
                    }
                }

            }
        }
        switch (characterState) {

        case CHARACTER_AT_MOVING:
            if (!isFreezedByFreezer) {
                updateCharacterAtMoving();
                characterMoving(refCharacter, refBuilding);
            }
            break;
        // Animation is advanced first, then the hit and sound frames are checked, and the cycle is
        // reset last. Resetting earlier would rewind past the frames being checked.
        case CHARACTER_AT_ATTACKING:
            if (!isFreezedByFreezer) {
                updateCharacterAtAttacking();
                if (isOfMassAttackingBossType()) {
                    damagesMassRefCharacter(isAllyDefender, refWeapon);
                } else {
                    damagesRefCharacter(isAllyDefender, refWeapon);
                }
                playEnemyAttackSoundByType();
                resetAttackingAnimOrEffect();
            }
            break;
        case CHARACTER_AT_STEADY:
            if (!isFreezedByFreezer) {
                updateCharacterAtSteade();
            }
            break;
        case CHARACTER_AT_DIE:
            updateCharacterAtDie();
            break;
        // Leaves the frozen state only when the locking object is a Characters whose health is at
        // or below zero and whose freezer effect has finished. A locker of any other type leaves
        // the unit frozen.
        case CHARACTER_AT_FREESED:

            if (RefLockedBy != null && RefLockedBy instanceof Characters) {
                Characters character = (Characters) RefLockedBy;
                if (character.getHelth() <= 0 && character.bombFreezerThrownEffect().isEffectOver()) {
                    setCharacterState(CHARACTER_AT_MOVING);
                }
            }
            break;
        case CHARACTER_AT_SPAWN:
            updateCharacterAtSpawn();
            break;
        }
        // These four run every frame regardless of state or freeze.
        updateBasicStunFps();
        updateDamageEffectOnCondi();
        updateBloodSmall();
        updateFireEffect();

    }

    /**
     * Has an empty body, so the release and state-change paths that call it get no sound change
     * from this class.
     */
    public void loopAlliesSoundStopAtRelease() {
    }

    /**
     * This and the following projectile getters return -1 (or null for objects and arrays), so no
     * throw angle, speed, effect id or throw rectangle is defined for this unit.
     */
    @Override
    public int getStunTheta() {
        return -1;
    }

    @Override
    public int getStunVelo() {
        return -1;
    }

    @Override
    public int getBombTheta() {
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
    public int getRockTheta() {
        return -1;
    }

    @Override
    public int getRockVelo() {
        return -1;
    }

    @Override
    public int getBombFreezFlyEffectId() {
        return -1;
    }

    @Override
    public int getIsBombFreezerThrownEffectX() {
        return -1;
    }

    @Override
    public int getIsBombFreezerThrownEffectY() {
        return -1;
    }

    @Override
    public OnEarthEffect bombFreezerThrownEffect() {
        return null;
    }

    @Override
    public int getBombFlyStartRectId() {
        return -1;
    }

    @Override
    public int[] getCollisionRectOfRockThrowPosition() {
        return null;
    }

    @Override
    public int[] getCollisionRectOfStunThrowPosition() {
        return null;
    }

    @Override
    public int[] getCollisionRectOfFireBallThrowPosition() {
        return null;
    }

    /**
     * Reports true even though getArrowEffect() and getArrowEffectLayer() both return null here.
     */
    @Override
    public boolean arrowDrawnByLayer() {
        return true;
    }

    @Override
    public void initBaseY(int baseY) {

    }

    @Override
    public boolean isStopForFly(RangeLockable ref, Vector refBuilding) {

        return false;

    }

    /**
     * Returns true for every target, so in this class targets are released only for health, range
     * or lane, and the negated checks in the damage methods never fire.
     */
    @Override
    public boolean checkCondiBeforeCheckAttackRange(boolean isAllyDefender, RangeLockable refOb) {
        return true;
    }

    @Override
    public int getCollisionRectId() {
        return -1;
    }

    @Override
    public int getMonkeyRockEffectId() {

        return -1;
    }

    @Override
    public int getArcherThrowY() {
        return -1;
    }

    public boolean archerAttackFlyCondi(int screen_x, int screen_y, int velocity, RangeLockable lockable) {
        return false;
    }

    @Override
    public void initAtReviveOther() {
    }

    @Override
    public int getStunEffectId() {
        return -1;
    }

    @Override
    public Effect getArrowEffect() {
        return null;
    }

    @Override
    public EffectGroup arrowEffectGroup() {
        // Hands back the shared hero effects group, unlike the arrow effect and layer getters,
        // which return null.
        return Constant.HERO_EFFECTS_GROUP;
    }

    @Override
    public EffectLayer getArrowEffectLayer() {
        return null;
    }

    @Override
    public Point getBomberStartCollisionRect() {
        return null;
    }

    @Override
    public int getBomberFlyVelo() {
        return -1;
    }

    @Override
    public int getCollideCheckWidth() {
        return collideCheckWidth;
    }

    /**
     * True only when the sound has not yet played this cycle and the current frame equals
     * attackingSoundFrame. That frame is the effect's time frame when isOfType() is true,
     * otherwise the attack animation's current cycle, and it must be the attack animation.
     */
    public boolean checkSoundPlayingCondi() {
        if (!isSoundPlayed) {
            if (isOfType()) {
                if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
                    return true;
                }
            } else if (characterAnim != null && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
                return true;
            }
        }
        return false;

    }

    /**
     * Only charType 6 has a sound. Setting isSoundPlayed keeps it from repeating on later frames
     * until resetAttackingAnimOrEffect clears the flag at cycle end.
     */
    public void playEnemyAttackSoundByType() {
        if (checkSoundPlayingCondi()) {

            switch (charType) {
            case 6: {
                isSoundPlayed = true;
                SoundController.playStoneBossEnemySound();
                break;
            }
            }

        }
    }

    /**
     * Fires once per attack cycle: when the attack animation reaches attackingFrame, checkAttacked
     * latches. Further frames that still report that cycle therefore cannot append a second weapon
     * from generateWeapon().
     */
    public void callAnimAttackCheck(Vector refWeapon) {
        if (characterAnim != null) {
            if (!checkAttacked && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingFrame) {
                checkAttacked = true;
                isAttacking = true;
                refWeapon.addElement(generateWeapon());

            }
        }
    }

    /**
     * Effect-based counterpart of the animation frame test, used by callEffectAttackCheck.
     */
    public boolean checkHittingFrame() {
        return charEffect != null && charEffect.getTimeFrameId() == attackingFrame;
    }

    /**
     * Same latch as callAnimAttackCheck, but keyed to the effect's time frame.
     */
    public void callEffectAttackCheck(Vector refWeapon) {

        if (charEffect != null) {
            if (!checkAttacked && checkHittingFrame()) {
                checkAttacked = true;
                isAttacking = true;
                refWeapon.addElement(generateWeapon());

            }
        }
    }

    /**
     * At cycle end the sound flag is cleared, the effect or animation is rewound, and
     * checkAttacked is released so the next cycle can fire. For example, an effect whose maximum
     * time frame is 20 resets once its frame reaches 20. The animation case resets only while the
     * attack animation is the current one.
     */
    public void resetAttackingAnimOrEffect() {
        if (isOfType()) {
            if (charEffect != null && charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame())
            {
                resetIsSoundPlayed();
                charEffect.reset();
                checkAttacked = false;
            }
        } else {
            if (characterAnim != null) {
                if (characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.isAnimationOver()) {
                    resetIsSoundPlayed();
                    characterAnim.reInit(characterAttackingAnimID);
                    checkAttacked = false;
                }
            }
        }
    }

    /**
     * While the locked target is alive, fires on the hit frame. Afterwards the target is released
     * if it died, left the range or changed lane. With no target, the unit returns to moving only
     * after checkAnimOrEffectOver(), so a swing in progress is played out.
     */
    @Override
    public void damagesRefCharacter(boolean isAllyDefender, Vector refWeapon) {
        if (attackOnRef != null) {

            if (checkCondiBeforeCheckAttackRange(isAllyDefender, attackOnRef)) {
                if (attackOnRef.getHelth() > 0) {

                    if (isOfType()) {
                        callEffectAttackCheck(refWeapon);
                    } else {
                        callAnimAttackCheck(refWeapon);
                    }

                }
                // Releasing a dead target here lets the next update's single scan lock a new one.
                if (attackOnRef != null && attackOnRef.getHelth() <= 0) {
                    attackOnRef = null;
                }
            }
            if (attackOnRef != null) {
                if (!checkCondiBeforeCheckAttackRange(isAllyDefender, attackOnRef)) {
                    loopAlliesSoundStopAtRelease();
                    attackOnRef = null;
                    setCharacterState(CHARACTER_AT_MOVING);
                }
            }

            if (attackOnRef != null) {
                if (isOutOfRange(attackOnRef)) {
                    attackOnRef = null;
                }
            }
            if (attackOnRef != null) {
                if (!checkCharacterInSameLane(attackOnRef)) {
                    attackOnRef = null;
                }
            }

        } else {

            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();
                setCharacterState(CHARACTER_AT_MOVING);
            }

        }

    }

    /**
     * Prunes dead, out-of-range and off-lane entries, then fires one weapon per cycle for the
     * whole group; the number of entries does not change how many weapons are added.
     */
    public void damagesMassRefCharacter(boolean isAllyDefender, Vector refWeapon) {
        if (!massAttackRefVect.isEmpty()) {
            for (int i = 0; i < massAttackRefVect.size(); i++) {
                RangeLockable character = (RangeLockable) massAttackRefVect.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(isAllyDefender, character)) {
                    if (character.getHelth() <= 0) {
                        massAttackRefVect.removeElement(character);
                    }
                }
                if (!checkCondiBeforeCheckAttackRange(isAllyDefender, character)) {

                    massAttackRefVect.removeElement(character);
                }
                if (isOutOfRange(character)) {
                    massAttackRefVect.removeElement(character);
                }
                if (!checkCharacterInSameLane(character)) {
                    massAttackRefVect.removeElement(character);
                }

            }
            // Firing happens even if pruning just emptied the vector; the switch back to moving
            // waits for a later call.
            if (isOfType()) {
                callEffectAttackCheck(refWeapon);
            } else {
                callAnimAttackCheck(refWeapon);
            }

        } else {

            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();
                setCharacterState(CHARACTER_AT_MOVING);
            }

        }

    }

    /**
     * Tests the object's position against the attack span; a null reference never counts as out of
     * range.
     */
    public boolean isOutOfRange(RangeLockable ref) {
        if (ref != null) {
            int intersactCharacterStartPoint = ref.getObjX();
            if (!checkRangeInOneDirection(intersactCharacterStartPoint, ref.getObjWidth(), ref.getCollideCheckWidth())) {
                return true;
            }
        }
        return false;
    }

    // True when the span [charecterX, charecterX + charector] overlaps the attack range [_x - attackRange, _x].
    public boolean checkRangeInOneDirection(int charecterX, int charecterWidth, int charector) {
        // Example with _x = 500 and attackRange = 100, giving the range [400, 500]. A target at
        // 380 with collide width 40 ends at 420, so the first branch holds. A target at 350 with
        // width 200 spans the whole range, so it fails the first two branches and the third holds.
        // A target at 520 with width 40 matches no branch.
        if (charector + charecterX >= _x - attackRange && charector + charecterX <= _x) {
            return true;
        } else if (charecterX >= _x - attackRange && charecterX <= _x) {
            return true;
        } else if ((_x - attackRange) >= charecterX && (_x - attackRange) <= charector + charecterX) {
            return true;
        } else if (_x >= charecterX && _x <= charector + charecterX) {
            return true;
        }
        return false;
    }

    @Override
    public void reInitAnimAtStateChange(int lastState) {
        switch (lastState) {

        case CHARACTER_AT_MOVING:
            setLineAtNormalMove();
            loopAlliesSoundStopAtRelease();
            characterAnim.reInit(characterWalkingAnimID);
            break;
        case CHARACTER_AT_ATTACKING:
            // Clearing both latches lets the first cycle in the new attack fire its weapon and
            // play its sound.
            checkAttacked = false;
            resetIsSoundPlayed();

            if (isOfType()) {
                try {
                    charEffect = charEffectGroup.createEffect(attackEffectId);
                    charEffect.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                characterAnim.reInit(characterAttackingAnimID);
            }
            break;
        case CHARACTER_AT_DIE:
            loopAlliesSoundStopAtRelease();
            playEnemyDieSoundDebendOnType();
            characterAnim.reInit(characterDieAnimID);
            // The die sound, die animation and die effect are all started together when death
            // begins.
            setEnemyDieEffect();
            break;
        case CHARACTER_AT_STEADY:
            loopAlliesSoundStopAtRelease();
            // Entering the steady state clears isMovedByDefenderPowerCaller before the standing
            // animation restarts.
            isMovedByDefenderPowerCaller = false;
            characterAnim.reInit(characterStandingAnimID);
            break;
        case CHARACTER_AT_FREESED:
            loopAlliesSoundStopAtRelease();
            // Freezing drops all attack references, so targeting after thawing starts from
            // scratch.
            onFreezRemoveAllAttackRef();
            break;
        case CHARACTER_AT_SPAWN:
            characterAnim.reInit(spawnAnimID);
            break;
        }
    }

    public void playEnemyDieSoundDebendOnType() {
        // Every type plays the same generic enemy die sound.
        SoundController.playEnemyDieSound();
    }

}
