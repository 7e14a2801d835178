/*
 * Defines an enemy soldier that looks for targets toward lower x, holds either one target or a
 * whole set depending on its boss type, and spawns a weapon object on a fixed frame of its attack
 * animation or effect. Each update first runs a target search unless the enemy is frozen or
 * finished, then runs the current state's step, then advances the stun, damage, blood and fire
 * timers. While attacking, a step fires on the hit frame, drops targets that are lost, and rewinds
 * the cycle at its end. Single targets live in attackOnRef and mass targets in massAttackRefVect,
 * while checkAttacked and isSoundPlayed limit each cycle to one hit and one sound mark.
 * reInitAnimAtStateChange prepares each new state, and paint draws the body that matches the
 * current state.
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

public class LooperEnemy extends EnemySoldiers{
    public LooperEnemy() {
        // Instances of this enemy are marked as not produced by a spawner; the flag comes from the
        // base class.
        isSpawnBySpawner = false;
    }

    @Override
    public EffectGroup arrowEffectGroup() {
        // Arrow effects for this enemy are taken from the shared hero effects group.
        return Constant.HERO_EFFECTS_GROUP;
    }

    @Override
    public int getCollideCheckWidth() {
        return collideCheckWidth;
    }

    private void paintCharacterFreezed(Canvas canvas, Paint paint) {
        // If the enemy was frozen during an attack, it keeps drawing the attack effect or attack
        // animation it was in; any other earlier state draws the regular animation. When
        // isOfType() is true but charEffect is null, no body is drawn.
        if (prevCharacterState == CHAR_STATE_ATTACKING) {
            if (isOfType() && charEffect != null) {
                DrawingFactory
                        .drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
            } else if (!isOfType() && characterAnim != null) {
                DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
            }
        } else if (characterAnim != null) {
            DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);

        }
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // Layer order: stun marks at the feet and the shadow come first, then the body for the
        // current state, then the health bar, hit, blood, fire, range, pressed and stun overlays
        // on top.
        paintStunnByTowerAtFeetEffect(canvas, paint);
        paintStunnByStunnerAtFeetEffect(canvas, paint);
        paintShadowEffect(canvas, paint);

        // A state with no case here draws no body this frame, though the overlays below still
        // draw.
        switch (characterState) {

            case CHAR_STATE_MOVING: {
                paintCharacterAtMoving(canvas, paint);
            }
            break;
            case CHAR_STATE_STEADY: {
                paintCharacterAtSteady(canvas, paint);
            }
            break;
            case CHAR_STATE_ATTACKING: {
                paintCharacterAtAttacking(canvas, paint);
            }
            break;
            case CHAR_STATE_DIE: {
                paintCharacterAtDie(canvas, paint);
            }
            break;
            case CHAR_STATE_KILL_BY_CURRENT: {
                paintKillEffectByCurrent(canvas, paint);
            }
            break;
            case CHAR_STATE_KILL_BY_RUNNING: {
                paintKillByRunningFire(canvas, paint);
            }
            break;

            case CHAR_STATE_CHAR_FREEZED: {
                paintCharacterFreezed(canvas, paint);
            }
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
     * Adds every target in reach that is not already held to massAttackRefVect, so the list grows
     * across calls until damagesMassRefCharacter prunes it. Characters must share this lane.
     * Buildings skip the lane test, and a PlayerBase counts only when this enemy stands inside its
     * gate polygon. Whenever the list holds anything, the weapon is armed and the attack stance is
     * entered. The result is false in every case.
     */
    private boolean checkIsInAttackRangeMass(Vector characterRef, Vector buildingRef, boolean isStaticCount) {
        if (!characterRef.isEmpty()) {
            for (int i = 0; i < characterRef.size(); i++) {
                Characters character = (Characters) characterRef.elementAt(i);
                if(characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()){
                    if (checkCondiBeforeCheckAttackRange(isStaticCount, character)) {
                        if(!character.isEnded() && !massAttackRefVect.contains(character)){
                            if (checkRangeInOneDirection(character.getX(), character.getWidth(),
                                                         character.getCollideCheckWidth())) {
                                massAttackRefVect.addElement(character);
                            }
                        }
                    }
                }
            }
        }
        if (!buildingRef.isEmpty()) {
            for (int i = 0; i < buildingRef.size(); i++) {
                BuildingTowerBase building = (BuildingTowerBase) buildingRef.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(isStaticCount, building)) {
                    if(!building.isEnded() && !massAttackRefVect.contains(building)){
                        // A PlayerBase is reached through its gate polygon rather than through the
                        // x window that other buildings use.
                        if (building instanceof PlayerBase) {
                            PlayerBase base = (PlayerBase) building;
                            if (base.checkIsInPolyAreaOfGate(this)) {
                                massAttackRefVect.addElement(building);
                            }
                        } else {
                            if (checkRangeInOneDirection(building.getX(), building.getWidth(),
                                                      building.getCollideCheckWidth())) {
                                massAttackRefVect.addElement(building);
                            }
                        }
                    }
                }
            }
        }
        // This runs on every call while the list holds any target, including targets kept from
        // earlier calls and not only new ones.
        if(!massAttackRefVect.isEmpty()){
            initWepon();
            checkAndStateAttackStand();
        }
        return false;
    }

    /**
     * Locks the first target found and stops, scanning characters before buildings. Nothing is
     * searched while a target is already held. The same lane, range and gate rules as the mass
     * search apply, and a character is also skipped when checkStandByFly reports true. Returns
     * true only when a new lock was made.
     */
    private boolean checkIsInAttackRangeSingle(Vector characterRef, Vector buildingRef,
                                               boolean isStaticCount) {
        if (attackOnRef == null) {
            if (!characterRef.isEmpty()) {
                for (int i = 0; i < characterRef.size(); i++) {
                    Characters character = (Characters) characterRef.elementAt(i);
                    if (characterLane.getLaneIndex() == character.getCharacterLane().getLaneIndex()) {
                        if (checkCondiBeforeCheckAttackRange(isStaticCount, character)) {
                            if (!character.isEnded()) {
                                if (checkRangeInOneDirection(character.getX(), character.getWidth(),
                                                          character.getCollideCheckWidth())) {
                                    if(!checkStandByFly(character)){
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
        }
        // Buildings are scanned only when no character was locked above.
        if (attackOnRef == null) {
            if (!buildingRef.isEmpty()) {
                for (int i = 0; i < buildingRef.size(); i++) {
                    BuildingTowerBase character = (BuildingTowerBase) buildingRef.elementAt(i);
                    if (checkCondiBeforeCheckAttackRange(isStaticCount, character)) {
                        if (!character.isEnded()) {
                            if (character instanceof PlayerBase) {
                                PlayerBase base = (PlayerBase) character;
                                if (base.checkIsInPolyAreaOfGate(this)) {
                                    attackOnRef = character;
                                    initWepon();
                                    checkAndStateAttackStand();
                                    return true;
                                }
                            } else {
                                if (checkRangeInOneDirection(character.getX(), character.getWidth(),
                                                          character.getCollideCheckWidth())) {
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
        return false;
    }

    /**
     * One tick has three parts: a target search, then the current state's own step, then the stun,
     * damage, blood and fire timers, which keep running even while the enemy is frozen by the
     * freezer.
     */
    @Override
    public void update(boolean isStaticCount, Vector characterRef, Vector buildingRef,
                       Vector liveRef, Vector bossRef) {
        if(!isFreezedByFreezer){
            // The search is skipped while frozen by the freezer, when
            // checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame is false, and in the dying,
            // killed, freezed, 12 and 14 states, so a finished enemy does not lock a target again.
            if (checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame()) {
                if (characterState != CHAR_STATE_KILL_BY_RUNNING
                    && characterState != CHAR_STATE_KILL_BY_CURRENT
                    && characterState != CHAR_STATE_DIE
                    && characterState != 12
                    && characterState != 14
                    && characterState != CHAR_STATE_CHAR_FREEZED) {

                    // Mass attackers gather every reachable target, while the others keep a single
                    // one in attackOnRef.
                    if (isOfMassAttackingBossType()) {
                        checkIsInAttackRangeMass(characterRef, buildingRef, isStaticCount);
                    } else {
                        checkIsInAttackRangeSingle(characterRef, buildingRef, isStaticCount);
                    }
                }
            }
        }

        switch (characterState) {

            case CHAR_STATE_MOVING: {
                if(!isFreezedByFreezer) {
                    updateCharacterAtMoving();
                    characterMoving(characterRef, buildingRef);
                }
            }
            break;
            case CHAR_STATE_STEADY: {
                if(!isFreezedByFreezer) {
                    updateCharacterAtSteade();
                }
            }
            break;
            case CHAR_STATE_ATTACKING: {
                if(!isFreezedByFreezer) {
                    // Order on each attack tick: advance the animation, fire on the hit frame and
                    // prune targets, mark the sound, and rewind the cycle once it ends so that
                    // checkAttacked is cleared before the next pass.
                    updateCharacterAtAttacking();
                    if (isOfMassAttackingBossType()) {
                        damagesMassRefCharacter(isStaticCount, liveRef);
                    } else {
                        damagesRefCharacter(isStaticCount, liveRef);
                    }
                    playEnemyAttackSoundByType();
                    resetAttackingAnimOrEffect();
                }
            }
            break;
            // Unlike the other steps, dying advances even while frozen by the freezer, so a dying
            // enemy still completes its death.
            case CHAR_STATE_DIE: {
                updateCharacterAtDie();
            }
            break;
            case CHAR_STATE_CHAR_FREEZED:{
                // A bomb freeze lifts only when the locker is a character that has died and whose
                // thrown freeze effect has finished. If RefLockedBy is not a character, nothing
                // here ends the freeze.
                if(RefLockedBy != null && RefLockedBy instanceof Characters) {
                    Characters bombThrower = (Characters) RefLockedBy;
                    if(bombThrower.getHelth() <=0 && bombThrower.bombFreezerThrownEffect().isEffectOver()){
                        setCharacterState(CHAR_STATE_MOVING);
                    }
                }
            }break;
        }

        updateBasicStunFps();
        updateDamageEffectOnCondi();
        updateBloodSmall();
        updateFireEffect();
    }

    public void loopAlliesSoundStopAtRelease() {
        switch (charType) {
            case MAX_ARCHER: {

            }
            break;

            case MAX_SPEAR_MAN: {

            }
            break;
            case MAX_TREEMAN: {

            }
            break;
            case MAX_ICEALIEN: {

            }
            break;
            case MAX_ICE_SWORD: {

            }
            break;
            default: {

            }
        }

    }

    /**
     * True on the sound frame until the sound is marked for this cycle. In the effect form, the
     * effect's time frame must equal attackingSoundFrame. In the animation form, the attack
     * animation must be playing and its current cycle must equal attackingSoundFrame. Once
     * isSoundPlayed is set, this reports false until resetIsSoundPlayed runs.
     */
    public boolean checkSoundPlayingCondi() {
        if (!isSoundPlayed) {
            if (isOfType()) {
                if (charEffect != null && charEffect.getTimeFrameId() == attackingSoundFrame) {
                    return true;
                }
            } else if (characterAnim != null && characterAnim.getAnimId() == this.characterAttackingAnimID) {
                if (characterAnim.getAnimationCurrentCycle() == attackingSoundFrame) {
                    return true;
                }
            }
        }
        return false;
    }

    public void playEnemyAttackSoundByType() {
        // This sets the flag without a call to the sound controller, so checkSoundPlayingCondi
        // reports false for the rest of the current attack cycle.
        isSoundPlayed = true;
    }

    /**
     * Spawns one weapon into liveRef when the attack animation reaches attackingFrame.
     * checkAttacked blocks a second weapon in the same cycle, even if that frame is seen on
     * several ticks.
     */
    public void callAnimAttackCheck(Vector liveRef) {
        if (characterAnim != null && !checkAttacked) {
            if (characterAnim.getAnimId() == this.characterAttackingAnimID) {
                if (characterAnim.getAnimationCurrentCycle() == attackingFrame) {
                    checkAttacked = true;
                    isAttacking = true;
                    liveRef.addElement(generateWeapon());

                }
            }
        }
    }

    public boolean checkHittingFrame() {
        // Effect form of the hit test: the hit lands when the effect's time frame equals
        // attackingFrame.
        return (charEffect != null && charEffect.getTimeFrameId() == attackingFrame);
    }

    /**
     * Effect counterpart of callAnimAttackCheck, with the same one-weapon-per-cycle guard through
     * checkAttacked.
     */
    public void callEffectAttackCheck(Vector liveRef) {
        if (charEffect != null && !checkAttacked) {
            if (checkHittingFrame()) {

                checkAttacked = true;
                isAttacking = true;
                liveRef.addElement(generateWeapon());

            }
        }
    }

    /**
     * Ends an attack cycle. Once the effect reaches its last time frame, or the attack animation
     * is over, it rewinds, clears the sound flag and clears checkAttacked so the next cycle can
     * fire. For example, with a maximum time frame of 20, the reset happens on the first tick
     * where the frame id reads 20 or more.
     */
    public void resetAttackingAnimOrEffect() {
        if (isOfType()) {
            if (charEffect != null) {
                if (charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
                    resetIsSoundPlayed();
                    charEffect.reset();
                    checkAttacked = false;
                }
            }
        } else {
            if (characterAnim != null && characterAnim.getAnimId() == this.characterAttackingAnimID) {
                if (characterAnim.isAnimationOver()) {
                    resetIsSoundPlayed();
                    characterAnim.reInit(this.characterAttackingAnimID);
                    checkAttacked = false;
                }
            }
        }
    }

    /**
     * Fires at the held target while it has health, then drops the target when it is dead, out of
     * reach or in another lane. Only a failed precondition also switches to moving at once. Any
     * other drop leaves the enemy attacking until the next search locks a new target or, with no
     * target, the current cycle ends.
     */
    @Override
    public void damagesRefCharacter(boolean isStaticCount, Vector liveRef) {
        if (attackOnRef != null) {
            if (checkCondiBeforeCheckAttackRange(isStaticCount, attackOnRef)) {
                if(attackOnRef.getHelth() > 0) {
                    if (isOfType()) {
                        callEffectAttackCheck(liveRef);
                    } else {
                        callAnimAttackCheck(liveRef);
                    }
                }
                if(attackOnRef != null && attackOnRef.getHelth() <= 0){
                    attackOnRef = null;
                }
            }
            if(attackOnRef != null && !checkCondiBeforeCheckAttackRange(isStaticCount, attackOnRef)){
                loopAlliesSoundStopAtRelease();
                attackOnRef = null;
                setCharacterState(CHAR_STATE_MOVING);
            }
            if(attackOnRef!=null && isOutOfRange(attackOnRef)){
                attackOnRef = null;
            }
            if(attackOnRef!=null && !checkCharacterInSameLane(attackOnRef)){
                attackOnRef=null;
            }

        } else {
            // With no target left, the running attack animation or effect finishes before the
            // enemy switches to moving.
            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();

                setCharacterState(CHAR_STATE_MOVING);
            }
        }
    }

    /**
     * Prunes dead, out-of-reach and other-lane entries, then fires one weapon per cycle for the
     * whole set rather than one per target. When the list is empty, the enemy waits for the
     * current cycle to end before it moves again.
     */
    public void damagesMassRefCharacter(boolean isStaticCount, Vector liveRef) {
        if (!massAttackRefVect.isEmpty()) {
            for (int i = 0; i < massAttackRefVect.size(); i++) {
                RangeLockable attackRef =(RangeLockable)  massAttackRefVect.elementAt(i);
                if(checkCondiBeforeCheckAttackRange(isStaticCount, attackRef)){
                    if(attackRef.getHelth() <=0) {
                        massAttackRefVect.removeElement(attackRef);
                    }
                }
                if(!checkCondiBeforeCheckAttackRange(isStaticCount, attackRef)){
                    massAttackRefVect.removeElement(attackRef);
                }
                if(isOutOfRange(attackRef)|| !checkCharacterInSameLane(attackRef)){
                    massAttackRefVect.removeElement(attackRef);
                }

            }
            if (isOfType()) {
                callEffectAttackCheck(liveRef);
            } else {
                callAnimAttackCheck(liveRef);
            }

        } else {
            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();

                setCharacterState(CHAR_STATE_MOVING);
            }
        }
    }

     /**
      * A null reference counts as in range, which leaves null handling to the callers. The
      * RangeLockable getters let characters and buildings go through the same window test that the
      * searches use.
      */
     public boolean isOutOfRange(RangeLockable attackRef) {
        return attackRef!=null && !checkRangeInOneDirection(attackRef.getObjX(),attackRef.getObjWidth(),attackRef.getCollideCheckWidth());
    }

    /**
     * Prepares each new state. Moving and steady restore their animations, attacking starts a
     * fresh cycle, dying plays the death sound and effect, and freezing drops every held target.
     * Any other state leaves the animation as it is.
     */
    @Override
    public void reInitAnimAtStateChange(int state) {
        switch (state) {
            case CHAR_STATE_MOVING: {
                // Moving resets the lane line to normal movement before the walk animation
                // restarts.
                setLineAtNormalMove();
                loopAlliesSoundStopAtRelease();
                characterAnim.reInit(characterWalkingAnimID);
            }
            break;
            case CHAR_STATE_STEADY: {
                isMovedByDefenderPowerCaller = false;
                loopAlliesSoundStopAtRelease();
                characterAnim.reInit(characterStandingAnimID);

            }
            break;
            case CHAR_STATE_ATTACKING: {
                // Both flags are cleared first so that the first hit frame and sound frame of the
                // new cycle can register.
                checkAttacked = false;
                resetIsSoundPlayed();
                if (isOfType()) {
                    // In the effect form a new effect is built from charEffectGroup. If
                    // createEffect throws, the trace is printed and charEffect keeps what it held
                    // before.
                    try {
                        charEffect = charEffectGroup.createEffect(attackEffectId);
                        charEffect.reset();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    characterAnim.reInit(characterAttackingAnimID);
                }
            }
            break;
            case CHAR_STATE_DIE: {
                loopAlliesSoundStopAtRelease();
                playEnemyDieSoundDebendOnType();
                characterAnim.reInit(characterDieAnimID);
                setEnemyDieEffect();
            }
            break;

            case CHAR_STATE_CHAR_FREEZED:{
                loopAlliesSoundStopAtRelease();
                onFreezRemoveAllAttackRef();
            }break;

        }
    }


    public void playEnemyDieSoundDebendOnType() {
        // The same shared enemy die sound plays whatever the type.
        SoundController.playEnemyDieSound();
    }

    // True when the span [xStart, xStart + colWidth] overlaps the attack range reaching left of _x.
    public boolean checkRangeInOneDirection(int xStart, int width, int colWidth) {
        // Example with _x = 300 and attackRange = 100, so the window is 200 to 300. xStart 150
        // with colWidth 60 ends at 210, inside the window, so the result is true. xStart 310 with
        // colWidth 20 spans 310 to 330, which contains neither 200 nor 300 and has neither end in
        // the window, so the result is false. The four tests catch a span end inside the window or
        // a window edge inside the span, which covers every overlap.
        int endPoint = xStart + colWidth;
        return ((endPoint >= _x - attackRange && endPoint <= _x) || (xStart >= _x - attackRange && xStart <= _x)
            || (_x - attackRange >= xStart && _x - attackRange <= endPoint) || ((_x >= xStart && _x <= (endPoint))));
    }

    /**
     * This enemy supplies no stun, fire-ball or rock throw values, so each of these getters
     * answers -1, and the arrow effect getters below return null.
     */
    @Override
    public int getStunVelo() {
        return -1;
    }

    @Override
    public int getStunTheta() {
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
    public int getRockVelo() {
        return -1;
    }

    @Override
    public int getRockTheta() {
        return -1;
    }

    @Override
    public EffectLayer getArrowEffectLayer() {
        return null;
    }

    @Override
    public Effect getArrowEffect() {
        return null;
    }

    @Override
    public boolean arrowDrawnByLayer() {
        return true;
    }

    @Override
    public void setOtherStateThanMove() {
    }

    @Override
    public int getStunEffectId() {
        return -1;
    }

    @Override
    public int getMonkeyRockEffectId() {
        return -1;
    }

    @Override
    public int getCollisionRectId() {
        return -1;
    }

    /**
     * The bomb and freezer throw hooks from here down answer -1 or null, so this enemy carries no
     * bomb throw data of its own.
     */
    @Override

    public int getIsBombFreezerThrownEffectX() {
        return -1;
    }

    @Override

    public int getIsBombFreezerThrownEffectY() {
        return -1;
    }

    @Override

    public int getArcherThrowY() {
        return -1;
    }

    @Override

    public OnEarthEffect bombFreezerThrownEffect() {
        return null;
    }

    @Override

    public int getBombTheta() {
        return -1;
    }

    @Override

    public int getBombFlyStartRectId() {
        return -1;
    }

    @Override

    public int getBombFreezFlyEffectId() {
        return -1;
    }

    @Override

    public int getBomberFlyVelo() {
        return -1;
    }

    @Override
    public Point getBomberStartCollisionRect() {
        return null;
    }

    @Override
    public boolean isStopForFly(RangeLockable attackRef, Vector massAttackRefVect) {
        return false;
    }

    public boolean archerAttackFlyCondi(int index, int arcFrameId, int stopIndex, RangeLockable attackRef) {
        return false;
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

    @Override
    public void initBaseY(int y) {
    }

    @Override
    public void initAtReviveOther() {
    }

    @Override
    public boolean setSpecialStateAfterLineComplete(Vector enemiesSoldiersVect, Vector enemiesBuildingVect) {
        return false;
    }

    @Override
    public boolean checkCondiBeforeCheckAttackRange(boolean isStaticCount, RangeLockable character) {
        return true;
    }
}
