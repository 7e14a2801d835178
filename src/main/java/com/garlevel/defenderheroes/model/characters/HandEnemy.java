/*
 * Drives an enemy that plays a one-off spawn effect before it joins the lane. Until that effect
 * ends, update skips targeting and state handling, and paint skips the body, shadow and health
 * bar. After that, each update picks targets: all targets in range for mass-attacking types,
 * otherwise the first one found. It then runs the step for the current state, and the attack step
 * adds at most one weapon per animation or effect cycle to the shared weapon vector. State entry
 * goes through reInitAnimAtStateChange, which restarts the matching animation or builds a fresh
 * attack effect. Stun, damage, blood and fire overlays are updated and painted in every frame,
 * whatever the spawn progress.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.controller.PlayerBuilding;
import com.garlevel.defenderheroes.controller.Tower;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;

import java.util.Vector;

public class HandEnemy  extends EnemySoldiers{
    /**
     * State codes that paint and update compare with characterState, alongside the inherited state
     * constants.
     */
    private static final int CHARACTER_STANDING = 2, KILL_BY_CURRENT = 10, FREEZED_EFFECT = 13;
    
    /**
     * Created lazily by updateSpawnEffect. Null means either not created yet or creation failed,
     * and isSpawnEffectOver treats both cases as finished.
     */
    private Effect handSpawnEffect;

    public HandEnemy() {
        super();
        isSpawnBySpawner = false;
    }
    
    @Override
    public EffectGroup arrowEffectGroup() {
        return Constant.HERO_EFFECTS_GROUP;
    }

    @Override
    public int getCollideCheckWidth() {
        return collideCheckWidth;
    }
    
    
    
    /**
     * Draws only while the frame is below the maximum, so nothing is drawn after the effect
     * finishes or if it was never created.
     */
    public void paintSpawnEffect(Canvas canvas, Paint paint) {
        if(handSpawnEffect != null) {
            if(handSpawnEffect.getTimeFrameId() < handSpawnEffect.getMaximamTimeFrame()) {
                DrawingFactory.drawCharacterEffect(handSpawnEffect, canvas, _x, _y, width, height, false, false, paint, 0);
            }
        }
    }
    
    /**
     * Gate for the normal lifecycle. It is true when the effect is missing or its frame has
     * reached the maximum; with a maximum of 20, it turns true at frame 20.
     */
    public boolean isSpawnEffectOver() {
        return handSpawnEffect == null || handSpawnEffect.getTimeFrameId() >= handSpawnEffect.getMaximamTimeFrame();
    }
    
    /**
     * The first call creates and resets the effect, and later calls advance it. Advancing
     * continues while the frame is at or below the maximum, which is one step past the point where
     * paintSpawnEffect stops drawing.
     */
    public void updateSpawnEffect() {
        if(handSpawnEffect != null) {
            if(handSpawnEffect.getTimeFrameId() <= handSpawnEffect.getMaximamTimeFrame()) {
                handSpawnEffect.updateEffect(false);
            }
        } else if(handSpawnEffect == null) {
            // A failed creation is only logged. The field stays null, so the spawn counts as over
            // and the next call tries to create the effect again.
            try {
                handSpawnEffect = charEffectGroup.createEffect(CharactersPowersValuesManager.HAND_SPAWN_EFFECT_ID);
                handSpawnEffect.reset();
                handSpawnEffect.setBgColor(0xFFF3DEB5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    
    /*Frozen painting*/
    private void paintCharacterFreezed(Canvas canvas, Paint paint) {
        if (prevCharacterState == Characters.CHARACTER_ATTACKING) {
            if (isOfType() && charEffect != null) {
                DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
            } else if(!isOfType() && characterAnim != null){
                DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
            }
        } else {
            if (characterAnim != null) {
                DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
            }
        }
    }
    
    
    @Override
    public void paint(Canvas canvas, Paint paint) {
        //Basic 
        paintStunnByTowerAtFeetEffect(canvas, paint);
        paintStunnByStunnerAtFeetEffect(canvas, paint);
        //Spawn hand effect
        paintSpawnEffect(canvas, paint);
        
        // Body, shadow and health bar appear only after spawning ends, so during spawning only the
        // spawn effect and the overlays are visible.
        if (isSpawnEffectOver()) {
            paintShadowEffect(canvas, paint);
            switch (characterState) {

            case CHARACTER_STANDING:
                paintCharacterAtSteady(canvas, paint);
                break;

            case CHARACTER_MOVING:
                paintCharacterAtMoving(canvas, paint);
                break;

            case CHARACTER_ATTACKING:
                paintCharacterAtAttacking(canvas, paint);
                break;

            case CHARACTER_DIE:
                paintCharacterAtDie(canvas, paint);
                break;

            case KILL_BY_CURRENT:
                paintKillEffectByCurrent(canvas, paint);
                break;

            case KILL_BY_RUNNING_FIRE:
                paintKillByRunningFire(canvas, paint);
                break;

            case FREEZED_EFFECT:
                paintCharacterFreezed(canvas, paint);
                break;

            default:
                break;
            }
            paintHelthBar(canvas, paint);
        }
        
      //Basic
        paintLargeDamageEffect(canvas, paint);
        paintBloodSmall(canvas, paint);
        paintFireEffect(canvas, paint);
        paintAttackingRangeShowing(canvas, paint);
        paintEnemyPressedShowing(canvas, paint);
        paintStunnByStunnerEffect(canvas, paint);
        paintStunnByTowerEffect(canvas, paint);
    }
    
    /**
     * Adds each target in range that is not already listed to massAttackRefVect. Characters must
     * share this enemy's lane and pass the range test, while a PlayerBase is tested against its
     * gate polygon instead. If the list is non-empty afterwards, the weapon is set up and the
     * attack stand is entered. The result is always false.
     */
    private boolean checkIsInAttackRangeMass(Vector objVect, Vector objVect2, boolean condiCheckFlag) {
        if (!objVect.isEmpty()) {
            for (int i = 0; i < objVect.size(); i++) {
                Characters cLockable = (Characters) objVect.elementAt(i);
                if (characterLane.getLaneIndex() == cLockable.getCharacterLane().getLaneIndex() && checkCondiBeforeCheckAttackRange(condiCheckFlag, cLockable) && !cLockable.isEnded() && !massAttackRefVect.contains(cLockable)
                        && checkRangeInOneDirection(cLockable.getX(), cLockable.getWidth(), cLockable.getCollideCheckWidth())) {
                    massAttackRefVect.addElement(cLockable);
                }
            }
        }

        if (!objVect2.isEmpty()) {
            for (int i = 0; i < objVect2.size(); i++) {
                BuildingTowerBase cLockable2 = (BuildingTowerBase) objVect2.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(condiCheckFlag, cLockable2) && !cLockable2.isEnded() && !massAttackRefVect.contains(cLockable2)) {
                    if (cLockable2 instanceof PlayerBase) {
                        if (((PlayerBase) cLockable2).checkIsInPolyAreaOfGate(this)) {
                            massAttackRefVect.addElement(cLockable2);
                        }
                    } else {
                        if (checkRangeInOneDirection(cLockable2.getX(), cLockable2.getWidth(), cLockable2.getCollideCheckWidth())) {
                            massAttackRefVect.addElement(cLockable2);
                        }
                    }
                }
            }
        }
        
        if(!massAttackRefVect.isEmpty()){
            initWepon();
            checkAndStateAttackStand();
        }
        return false;
    }

    /**
     * Runs only while no target is held. It scans characters before buildings and stops at the
     * first match, so list order decides the target; characters must also share the lane and not
     * be excluded by checkStandByFly. A match sets attackOnRef, prepares the weapon, enters the
     * attack stand and returns true.
     */
    private boolean checkIsInAttackRangeSingle(Vector objVect, Vector objVect2, boolean condiCheckFlag) {
        if (attackOnRef == null && !objVect.isEmpty()) {
            for (int i = 0; i < objVect.size(); i++) {
                Characters cLockable = (Characters) objVect.elementAt(i);

                if (characterLane.getLaneIndex() == cLockable.getCharacterLane().getLaneIndex() && checkCondiBeforeCheckAttackRange(condiCheckFlag, cLockable) && !cLockable.isEnded()
                        && checkRangeInOneDirection(cLockable.getX(), cLockable.getWidth(), cLockable.getCollideCheckWidth()) && !checkStandByFly(cLockable)) {
                    attackOnRef = cLockable;
                    initWepon();
                    checkAndStateAttackStand();
                    return true;
                }
            }
        }

        if (attackOnRef == null && !objVect2.isEmpty()) {
            for (int i = 0; i < objVect2.size(); i++) {
                BuildingTowerBase cLockable2 = (BuildingTowerBase) objVect2.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(condiCheckFlag, cLockable2) && !cLockable2.isEnded()) {
                    if (cLockable2 instanceof PlayerBase) {
                        if (((PlayerBase) cLockable2).checkIsInPolyAreaOfGate(this)) {
                            attackOnRef = cLockable2;
                            initWepon();
                            checkAndStateAttackStand();
                            return true;
                        }
                    } else {
                        if (checkRangeInOneDirection(cLockable2.getX(), cLockable2.getWidth(), cLockable2.getCollideCheckWidth())) {
                            attackOnRef = cLockable2;
                            initWepon();
                            checkAndStateAttackStand();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    
    
    @Override
   public void update(boolean condiCheckFlag, Vector weponVect, Vector objVect, Vector objVect2, Vector objVect3) {
        // Spawn progress pauses while frozen, because the effect is not advanced.
        if(!isFreezedByFreezer) {
            updateSpawnEffect();
        }
        
        // Nothing below this point runs until spawning ends, except the basic overlay updates at
        // the end.
        if(isSpawnEffectOver()) {
            // Targeting needs: not frozen, approval from
            // checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame, and a state that is not dying,
            // frozen or one of the excluded codes. It runs before the switch, so the switch acts
            // on whatever state targeting leaves.
            if (!isFreezedByFreezer && checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame() && characterState != CHARACTER_DIE && characterState != KILL_BY_CURRENT && characterState != KILL_BY_RUNNING_FIRE
                    && characterState != 12 && characterState != 14 && characterState != FREEZED_EFFECT) {
                if (isOfMassAttackingBossType()) {
                    checkIsInAttackRangeMass(objVect, objVect2, condiCheckFlag);
                } else {
                    checkIsInAttackRangeSingle(objVect, objVect2, condiCheckFlag);
                }
            }
    
            switch (characterState) {
    
            case CHARACTER_STANDING:
                if (!isFreezedByFreezer) {
                    updateCharacterAtSteade();
                }
                break;
    
            case CHARACTER_MOVING:
                if (!isFreezedByFreezer) {
                    updateCharacterAtMoving();
                    characterMoving(objVect, objVect2);
                }
                break;
    
            // Each attacking frame advances the attack, tries to land a hit and drop lost targets,
            // and flags the sound frame. It then restarts the animation or effect once it ends, so
            // the next cycle can hit again.
            case CHARACTER_ATTACKING:
                if (!isFreezedByFreezer) {
                    updateCharacterAtAttacking();
                    
                    if (isOfMassAttackingBossType()) {
                        damagesMassRefCharacter(condiCheckFlag, weponVect);
                    } else {
                        damagesRefCharacter(condiCheckFlag, weponVect);
                    }
                    playEnemyAttackSoundByType();
                    resetAttackingAnimOrEffect();
                }
                break;
            // Dying proceeds even while frozen, since this case has no freeze guard.
            case CHARACTER_DIE:
                updateCharacterAtDie();
                break;
    
            case FREEZED_EFFECT:
                // Stays frozen until the locking character has no health left and its freezer
                // throw effect is over, and then walking resumes. If the lock is not a character,
                // nothing changes here.
                if (RefLockedBy != null && RefLockedBy instanceof Characters) {
                    Characters characters = (Characters) RefLockedBy;
                    if (characters.getHelth() <= 0 && characters.bombFreezerThrownEffect().isEffectOver()) {
                        setCharacterState(CHARACTER_MOVING);
                    }
                }
                break;
    
            default:
                break;
            }
        }
        //Basic
        updateBasicStunFps();
        updateDamageEffectOnCondi();
        updateBloodSmall();
        updateFireEffect();

    }

    public void loopAlliesSoundStopAtRelease() {
    }

    /**
     * True once per attack cycle, on the frame equal to attackingSoundFrame, until isSoundPlayed
     * is set. It reads the effect frame when isOfType is true, and otherwise the attack animation
     * cycle.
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

    /**
     * Only records that the sound frame was reached. resetAttackingAnimOrEffect clears the flag
     * for the next cycle.
     */
    public void playEnemyAttackSoundByType(){
        if (checkSoundPlayingCondi()) {
            isSoundPlayed = true;
        }
    }
    
    /**
     * Adds one weapon when the attack animation reaches attackingFrame. checkAttacked blocks
     * repeats on later calls within the same cycle.
     */
    public void callAnimAttackCheck(Vector weponVect){
        if (characterAnim != null && !checkAttacked && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingFrame) {
            checkAttacked = true;
            isAttacking = true;
            weponVect.addElement(generateWeapon());
        }
    }
    
    public boolean checkHittingFrame(){
        return charEffect != null && charEffect.getTimeFrameId() == attackingFrame;
    }
    
    /**
     * Effect-based counterpart of callAnimAttackCheck, keyed on the effect's time frame.
     */
    public void callEffectAttackCheck(Vector weponVect){
        // Damage character here for all type of heros using effect
        if (charEffect != null && !checkAttacked && checkHittingFrame()) {
            checkAttacked = true;
            isAttacking = true;
            weponVect.addElement(generateWeapon());
        }
    }
    
    
    /**
     * When the attack effect reaches its last frame, or the attack animation finishes, restarts it
     * and clears the sound and hit flags so the next cycle can fire again.
     */
    public void resetAttackingAnimOrEffect(){
        if (isOfType()) {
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
     * Hits the held target while it has health. The target is dropped when its health is gone,
     * when it fails checkCondiBeforeCheckAttackRange (which also switches to moving), when it
     * leaves range, or when it changes lane. With no target held, walking resumes only after the
     * current animation or effect is over.
     */
    @Override
    public void damagesRefCharacter(boolean condiCheckFlag, Vector weponVect) {
        if (attackOnRef != null) {
            if (checkCondiBeforeCheckAttackRange(condiCheckFlag, attackOnRef)) {
                if (attackOnRef.getHelth() > 0) {
                    if (isOfType()) {
                    	callEffectAttackCheck(weponVect);
                    } else {
                        callAnimAttackCheck(weponVect);
                    }    
                }
                if(attackOnRef!=null){
                    if (attackOnRef.getHelth() <= 0) {
                        attackOnRef = null;
                    }
                }
                    
            }
            
            if (attackOnRef != null && !checkCondiBeforeCheckAttackRange(condiCheckFlag, attackOnRef)) {
                loopAlliesSoundStopAtRelease();
                attackOnRef = null;
                setCharacterState(CHARACTER_MOVING);
            }
            
            if (attackOnRef != null) {
                if (isOutOfRange(attackOnRef)) {
                    attackOnRef = null;
                }
            }

            if(attackOnRef!=null && !checkCharacterInSameLane(attackOnRef)){
                attackOnRef = null;
            }
        } else {
            if(checkAnimOrEffectOver()){
                loopAlliesSoundStopAtRelease();
                setCharacterState(CHARACTER_MOVING);
            }
        }
    }
    
    
    /**
     * Prunes targets that are dead or fail checkCondiBeforeCheckAttackRange. Unless this is a
     * flying type, it also prunes targets that are out of range or in another lane. It then runs
     * the hit check even if pruning emptied the list. An empty list returns to moving once the
     * animation or effect is over.
     */
    public void damagesMassRefCharacter(boolean condiCheckFlag, Vector weponVect) {
        if (!massAttackRefVect.isEmpty()) {
            for (int i = 0; i < massAttackRefVect.size(); i++) {
                RangeLockable rangeLockable = (RangeLockable) massAttackRefVect.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(condiCheckFlag, rangeLockable)) {
                    if (rangeLockable.getHelth() <= 0) {
                        massAttackRefVect.removeElement(rangeLockable);
                    }
                }

                if (!checkCondiBeforeCheckAttackRange(condiCheckFlag, rangeLockable)) {
                    massAttackRefVect.removeElement(rangeLockable);
                }

                if (!isOfFlyType() && (isOutOfRange(rangeLockable) || !checkCharacterInSameLane(rangeLockable))) {
                    massAttackRefVect.removeElement(rangeLockable);
                }
            }
            
            if (isOfType()) {
                callEffectAttackCheck(weponVect);
            } else {
                callAnimAttackCheck(weponVect);
            }
        }else {
            if(checkAnimOrEffectOver()){
                loopAlliesSoundStopAtRelease();
                setCharacterState(CHARACTER_MOVING);
            }
        }
    }
    
    /**
     * A null target counts as in range.
     */
    public boolean isOutOfRange(RangeLockable rangeLockable){
        return (rangeLockable != null && !checkRangeInOneDirection(rangeLockable.getObjX(), rangeLockable.getObjWidth(), rangeLockable.getCollideCheckWidth()));
    }
    
    
    @Override
    public void reInitAnimAtStateChange(int state) {
        switch (state) {
        case CHARACTER_MOVING:
            setLineAtNormalMove();
            loopAlliesSoundStopAtRelease();
            characterAnim.reInit(characterWalkingAnimID);
            break;
        case CHARACTER_STANDING:
            isMovedByDefenderPowerCaller = false;
            loopAlliesSoundStopAtRelease();
            characterAnim.reInit(characterStandingAnimID);
            break;
        case CHARACTER_ATTACKING:
            checkAttacked = false;
            resetIsSoundPlayed();
            if (isOfType()) {
                // Each entry into attacking builds a new effect from attackEffectId. If creation
                // throws, the previous charEffect stays in use.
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
        case CHARACTER_DIE:
            loopAlliesSoundStopAtRelease();
            playEnemyDieSoundDebendOnType();
            characterAnim.reInit(characterDieAnimID);
            setEnemyDieEffect();
            break;

        case FREEZED_EFFECT:
            loopAlliesSoundStopAtRelease();
            onFreezRemoveAllAttackRef();
            break;
        default:
            break;
        }
    }
    
    
    
    /**
     * Rejects player buildings, towers and characters, and accepts any other target. Both target
     * scans and both damage paths apply this rule through this override.
     */
    @Override
    public boolean checkCondiBeforeCheckAttackRange(boolean condiCheckFlag, RangeLockable rangeLockable) {
        //Enemy soldier validation for attack regge
        if (rangeLockable instanceof PlayerBuilding || rangeLockable instanceof Tower || rangeLockable instanceof Characters) {
            return false;
        }
        return true;
    }
    
    /**
     * True when the span from xPos to xPos + collideCheckWidth overlaps the window from _x -
     * attackRange to _x on the lower-x side. With _x 100 and range 30, the window is 70 to 100. A
     * target at 60 with width 20 spans 60 to 80, which overlaps. A target at 110 spans 110 to 130
     * and fails all four tests.
     */
    public boolean checkRangeInOneDirection(int xPos, int bodyWidth, int collideCheckWidth) {
        return (((xPos + collideCheckWidth) >= (_x - attackRange) && (xPos + collideCheckWidth) <= _x) || 
                (xPos >= (_x - attackRange) && xPos <= _x) || 
                ((_x - attackRange) >= xPos && (_x - attackRange) <= (xPos + collideCheckWidth)) || 
                (_x >= xPos && _x <= (xPos + collideCheckWidth)));
    }
    
    public boolean archerAttackFlyCondi(int tempObjX, int tempObjY, int tempObjWidth, RangeLockable rangeLockable){
        return false;
    }
    
    /**
     * This getter and the projectile getters below return -1 or null, so this enemy supplies no
     * projectile values.
     */
    @Override
    public int getMonkeyRockEffectId() {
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
    public int[] getCollisionRectOfFireBallThrowPosition() {
        return null;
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
    public int[] getCollisionRectOfRockThrowPosition() {
        return null;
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
    public int getBombFlyStartRectId() {
        return -1;
    }

    @Override
    public int getCollisionRectId() {
        return -1;
    }

    @Override
    public Effect getArrowEffect() {
        return null;
    }

    @Override
    public int getBombTheta() {
        return -1;
    }

    @Override
    public int getBombFreezFlyEffectId() {
        return -1;
    }

    @Override
    public OnEarthEffect bombFreezerThrownEffect() {
        return null;
    }
    @Override
    public int getStunEffectId() {
        return -1;
    }
    @Override
    public int getStunVelo() {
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
    public int getStunTheta() {
        return -1;
    }
    @Override
    public int[] getCollisionRectOfStunThrowPosition() {
        return null;
    }

    @Override
    public void initAtReviveOther() {

    }

    @Override
    public void setOtherStateThanMove() {
        
    }

    @Override
    public EffectLayer getArrowEffectLayer() {
        return null;
    }

    @Override
    public boolean isStopForFly(RangeLockable rangeLockable, Vector objectVect) {
        return false;
    }

    @Override
    public boolean setSpecialStateAfterLineComplete(Vector enemySpawnersRefVect, Vector weponVect) {
        return false;
    }

    @Override
    public boolean arrowDrawnByLayer() {
        return true;
    }

    @Override
    public int getArcherThrowY() {
        return -1;
    }

    @Override
    public void initBaseY(int y) {
        
    }
    
    public void playEnemyDieSoundDebendOnType(){
        
    }
    
}
