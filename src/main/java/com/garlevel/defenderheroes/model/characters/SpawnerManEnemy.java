/*
 * Drives an enemy that walks for a random number of update ticks, stops in state 19 to ask the
 * engine listener once for a batch of enemies of its set type and count, then walks again. It
 * resumes walking once the listener reports spawning finished and a 50-tick stand counter has run
 * out. Each tick, update first advances the walk counter and looks for a hero or building in
 * range, unless the enemy is frozen. It then does the work of the current state, then the shared
 * stun, damage, blood and fire updates. reInitAnimAtStateChange resets animations and the spawn
 * counters when a state is entered, and paint draws whichever state is current.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.util.Point;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class SpawnerManEnemy extends EnemySoldiers {

    /**
     * Type and count are handed unchanged to spawnerEnemyGeneratesEnemy on every stop.
     */
    private int spawnEnemyType;
    private int spawnEnemyCount;

    /**
     * Number of walking ticks before the next stop. It is drawn at random from the SPAWNER_FPS
     * pair and drawn again by initSpawnMove each time walking resumes.
     */
    private int spawnWalkfps = Util.getRandomNumber(LevelConstant.SPAWNER_FPS[0], LevelConstant.SPAWNER_FPS[1]);
    private int spawnWalkfpsCounter;
    /**
     * State id for the spawning stop; update, paint and reInitAnimAtStateChange each branch on it
     * alongside the inherited numeric states.
     */
    public static final int SPAWN_STAND_STATE = 19;
    /**
     * Ticks spent standing after the listener reports spawning finished;
     * checkCondiSpawnStandBetwnfpsCounter returns true on the call after this many increments.
     */
    private int spawnStandfps = 50;
    private int spawnStandfpsCounter;

    /**
     * Set after the single generate request of a stop so later ticks of the same stop do not
     * request again; cleared by initSpawnMove.
     */
    private boolean isGeneratedEnemy;

    public SpawnerManEnemy(int spawnerType, int totalEnemyCount) {
        super();
        this.spawnEnemyCount = totalEnemyCount;
        this.spawnEnemyType = spawnerType;
        isSpawnBySpawner = false;
        // Starting with the flag clear lets the very first stop send its request.
        isGeneratedEnemy = false;

    }

    @Override
    public EffectGroup arrowEffectGroup() {
        return Constant.HERO_EFFECTS_GROUP;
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
    public OnEarthEffect bombFreezerThrownEffect() {
        return null;
    }

    @Override
    public int getIsBombFreezerThrownEffectX() {
        return -1;
    }

    @Override
    public int getIsBombFreezerThrownEffectY() {
        return -1;
    }

    public boolean archerAttackFlyCondi(int damage, int currentEnemyHelth, int move, RangeLockable ref) {
        return false;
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
    public int getBombFreezFlyEffectId() {
        return -1;
    }

    @Override
    public int getBombFlyStartRectId() {
        return -1;
    }

    @Override
    public int getBombTheta() {
        return -1;
    }

    @Override
    public int getCollideCheckWidth() {
        return collideCheckWidth;
    }

    @Override
    public int getCollisionRectId() {
        return -1;
    }

    /**
     * Always true here, so for this enemy only the lane, ended and range tests decide which heroes
     * and buildings count as in range.
     */
    @Override
    public boolean checkCondiBeforeCheckAttackRange(boolean isNeedIsRevealed, RangeLockable ref) {

        return true;
    }

    /**
     * Runs when walking resumes (state 1) and on entering the spawn state. A fresh random walk
     * length and a zeroed counter give a full new walk after each stop, and clearing
     * isGeneratedEnemy lets the next stop generate again.
     */
    public void initSpawnMove() {
        spawnWalkfps = Util.getRandomNumber(LevelConstant.SPAWNER_FPS[0], LevelConstant.SPAWNER_FPS[1]);
        spawnWalkfpsCounter = 0;
        isGeneratedEnemy = false;

    }

    public void initSpawnStandfpsCounter() {
        spawnStandfpsCounter = 0;
    }

    /**
     * Counts ticks in every live state outside the excluded ones, so time spent steady or
     * attacking also counts until walking resumes and restarts the count. Example: with
     * spawnWalkfps 3, the first three calls raise the counter to 3 and the fourth switches to
     * SPAWN_STAND_STATE.
     */
    public void checkCondiToMoveSpawn() {
        // only while alive and not already spawning, dying or frozen
        if (characterHelth > 0 && characterState != SPAWN_STAND_STATE && characterState != 11 && characterState != 10 && characterState != 5 && characterState != 12 && characterState != 14 && characterState != 13)

        {
        	if (spawnWalkfpsCounter >= spawnWalkfps) {
                setCharacterState(SPAWN_STAND_STATE);
            } else {
                spawnWalkfpsCounter++;
            }

        }

    }

    /**
     * Example: with spawnStandfps 50, the first 50 calls return false while the counter climbs
     * from 0 to 50, and the 51st returns true; initSpawnStandfpsCounter zeroes it on entering the
     * spawn state.
     */
    public boolean checkCondiSpawnStandBetwnfpsCounter() {
        if (spawnStandfpsCounter >= spawnStandfps) {
            return true;
        } else {
            spawnStandfpsCounter++;
            return false;
        }

    }

    public void checkAfterSpawnSetStateMove() {
        // The && short-circuits, so the stand counter only starts advancing after the listener
        // reports this spawner's batch finished; only after both does the enemy walk again.
        if (getEnginListenr().checkSpawningFinished(this) && checkCondiSpawnStandBetwnfpsCounter()) {
            if (characterState != 1) {
                setCharacterState(1);
            }

        }
    }

    /**
     * Requests the batch at most once per stop: the first spawn-state tick sends it and sets the
     * flag, and later ticks of that stop skip it.
     */
    public void generateAtSpawn() {
        if (!isGeneratedEnemy) {
            getEnginListenr().spawnerEnemyGeneratesEnemy(spawnEnemyType, spawnEnemyCount, this);

            isGeneratedEnemy = true;
        }

    }

    @Override
    public void paintCharacterAtSpawn(Canvas canvas, Paint paint) {

        // The spawn pose is always drawn from the animation, even for characters that otherwise
        // draw through charEffect.
        DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);

    }

    @Override
    public void updateCharacterAtSpawn() {
        characterAnim.updateFrame(false);

    }

    /**
     * A frozen enemy's pose depends on its state before freezing. If it was attacking, an
     * effect-based character keeps its attack effect and any other character keeps its animation.
     * Any other earlier state draws the animation. An effect-based character with a null effect
     * draws no body.
     */
    private void paintCharacterFreezed(Canvas canvas, Paint paint) {
        int previousState = prevCharacterState;
        if (previousState == 3) {
            if (isOfType() && charEffect != null) {
                DrawingFactory.drawCharacterEffect(charEffect, canvas, _x, _y, width, height, false, false, paint, 0);
            } else if (!isOfType()) {
                if (characterAnim != null) {

                    DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);

                }
            }
        } else {
            if (characterAnim != null) {

                DrawingFactory.drawCharacter(characterAnim, characterGT, canvas, _x, _y, width, height, paint, 0);
            }

        }

    }
    @Override
	public void paint(Canvas canvas, Paint paint) {

		// Feet stun markers and the shadow are drawn before the body so they sit under it; the
		// health bar and overlay effects come after so they sit on top.
		paintStunnByTowerAtFeetEffect(canvas, paint);
		paintStunnByStunnerAtFeetEffect(canvas, paint);
		paintShadowEffect(canvas, paint);
		// States with no case here, such as 12 and 14, draw no body but still get the layers
		// before and after.
		switch (characterState) {
		case 1:
			paintCharacterAtMoving(canvas, paint);
			break;
		case 2:
			paintCharacterAtSteady(canvas, paint);
			break;
		case 3:
			paintCharacterAtAttacking(canvas, paint);
			break;
		case 11:
			paintKillByRunningFire(canvas, paint);
			break;
		case 5:
			paintCharacterAtDie(canvas, paint);
			break;
		case 10:
			 paintKillEffectByCurrent(canvas, paint);
			break;
		case 13:
			paintCharacterFreezed(canvas, paint);

			break;
		case SPAWN_STAND_STATE:
			paintCharacterAtSpawn(canvas, paint);
			break;
		default:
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

    private boolean checkIsInAttackRangeMass(Vector refCharacterSoldierVector, Vector refCharacterBuildingVector, boolean isNeedIsRevealed) {

        if (!refCharacterSoldierVector.isEmpty()) {
            for (int i = 0; i < refCharacterSoldierVector.size(); i++) {
                Characters friend = (Characters) refCharacterSoldierVector.elementAt(i);

                if (characterLane.getLaneIndex() == friend.getCharacterLane().getLaneIndex() && checkCondiBeforeCheckAttackRange(isNeedIsRevealed, friend) && !friend.isEnded() && !massAttackRefVect.contains(friend) && checkRangeInOneDirection(friend.getX(), friend.getWidth(), friend.getCollideCheckWidth())) {

                    massAttackRefVect.addElement(friend);
                }
            }
        }

        if (!refCharacterBuildingVector.isEmpty()) {
            for (int i = 0; i < refCharacterBuildingVector.size(); i++) {
                BuildingTowerBase b = (BuildingTowerBase) refCharacterBuildingVector.elementAt(i);

                if (checkCondiBeforeCheckAttackRange(isNeedIsRevealed, b)) {
                    if (!b.isEnded() && !massAttackRefVect.contains(b) && checkRangeInOneDirection(b.getX(), b.getWidth(), b.getCollideCheckWidth())) {

                        massAttackRefVect.addElement(b);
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
     * Returns on the first match, testing same-lane soldiers before buildings, and puts the enemy
     * into state 2; buildings are not lane-tested. Returns false with the state unchanged when
     * nothing qualifies.
     */
    private boolean checkIsInAttackRangeSingle(Vector refCharacterSoldierVector, Vector refCharacterBuildingVector, boolean isNeedIsRevealed) {

        if (!refCharacterSoldierVector.isEmpty()) {
            for (int i = 0; i < refCharacterSoldierVector.size(); i++) {
                Characters friend = (Characters) refCharacterSoldierVector.elementAt(i);

                if (characterLane.getLaneIndex() == friend.getCharacterLane().getLaneIndex() && checkCondiBeforeCheckAttackRange(isNeedIsRevealed, friend) && !friend.isEnded() && checkRangeInOneDirection(friend.getX(), friend.getWidth(), friend.getCollideCheckWidth())) {
                    if (characterState != 2) {
                        setCharacterState(2);

                    }
                    return true;
                }
            }
        }

        if (!refCharacterBuildingVector.isEmpty()) {
            for (int i = 0; i < refCharacterBuildingVector.size(); i++) {
                BuildingTowerBase b = (BuildingTowerBase) refCharacterBuildingVector.elementAt(i);

                if (checkCondiBeforeCheckAttackRange(isNeedIsRevealed, b)) {
                    if (!b.isEnded() && checkRangeInOneDirection(b.getX(), b.getWidth(), b.getCollideCheckWidth())) {
                        if (characterState != 2) {
                            setCharacterState(2);
                        }
                        return true;
                    }

                }
            }
        }
        return false;
    }

    private void checkAnyHeroInRangeStand(Vector refCharacterSoldierVector, Vector refCharacterBuildingVector, boolean isNeedIsRevealed) {

        // Same exclusions as checkCondiToMoveSpawn plus
        // checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame. The range check's return value is not
        // used here; only its switch to state 2 takes effect.
        if (characterHelth > 0 && checkNotAttackWhenMoveWithLineAndFrontOfEnemyGame() && characterState != SPAWN_STAND_STATE && characterState != 11 && characterState != 10 && characterState != 5 && characterState != 12 && characterState != 14 && characterState != 13)

        {
            checkIsInAttackRangeSingle(refCharacterSoldierVector, refCharacterBuildingVector, isNeedIsRevealed);
        }
    }

    @Override
    public void update(boolean isNeedIsRevealed, Vector arrowVect, Vector refCharacterSoldierVector, Vector refCharacterBuildingVector, Vector refEntryPointVector) {
        // A frozen enemy neither advances its walk counter nor looks for targets. The per-state
        // work below also skips it, except for dying (5) and the frozen state 13.
        if (!isFreezedByFreezer)

        {
            checkCondiToMoveSpawn();
            checkAnyHeroInRangeStand(refCharacterSoldierVector, refCharacterBuildingVector, isNeedIsRevealed);
        }

        switch (characterState) {
        case 1:
            if (!isFreezedByFreezer) {
                updateCharacterAtMoving();
                characterMoving(refCharacterSoldierVector, refCharacterBuildingVector);
            }
            break;
        case 2:
            if (!isFreezedByFreezer) {
                updateCharacterAtSteade();
            }
            break;
        case 3:
            if (!isFreezedByFreezer) {

                updateCharacterAtAttacking();
                // Mass-attacking types hit every target gathered in massAttackRefVect, others only
                // attackOnRef. Sound and cycle reset follow so the next cycle can fire again.
                if (isOfMassAttackingBossType()) {
                    damagesMassRefCharacter(isNeedIsRevealed, arrowVect);
                } else {
                    damagesRefCharacter(isNeedIsRevealed, arrowVect);
                }
                playEnemyAttackSoundByType();
                resetAttackingAnimOrEffect();

            }
            break;
        case 5:
            updateCharacterAtDie();
            break;
        case 13:
            // State 13 ends only when the locking object is a Characters with health at or below
            // zero whose freezer-thrown effect has finished; the enemy then walks again.
            if (RefLockedBy != null) {
                if (RefLockedBy instanceof Characters) {
                    Characters c = ((Characters) RefLockedBy);
                    if (c.getHelth() <= 0 && c.bombFreezerThrownEffect().isEffectOver()) {
                        setCharacterState(1);
                    }
                }
            }
        	
            break;
        // Order per spawn tick: advance the animation, request the batch once, play the spawn
        // sound at its frame, loop the animation when it ends, then test whether to walk again.
        case SPAWN_STAND_STATE:
            if (!isFreezedByFreezer) {
            	updateCharacterAtSpawn();
            	generateAtSpawn();
            	playEnemyAttackSoundByType();
            	resetSpawnAnimOrEffect();
            	checkAfterSpawnSetStateMove();
            }
        default:
            break;
        }
        // These run in every state and even while frozen, so stun, damage, blood and fire effects
        // keep updating.
        updateBasicStunFps();
        updateDamageEffectOnCondi();
        updateBloodSmall();
        updateFireEffect();

    }
    
    
    
	public void loopAlliesSoundStopAtRelease() {
	}
	
    
    /**
     * True only while the sound flag is clear and the current frame equals attackingSoundFrame.
     * The frame is read from the effect's time frame for effect-based characters and from the
     * animation's current cycle otherwise; a null effect or animation gives false.
     */
    public boolean checkSoundPlayingCondi() {
        if (!isSoundPlayed) {
            if (isOfType()) {
                if (charEffect != null) {
                    if (charEffect.getTimeFrameId() == attackingSoundFrame) {
                        return true;
                    }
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

    /**
     * Only charType 7 has a sound here; setting isSoundPlayed stops repeats until
     * resetIsSoundPlayed clears it, and every other type plays nothing.
     */
    public void playEnemyAttackSoundByType() {
        if (checkSoundPlayingCondi()) {
            switch (charType) {
            case 7:
                isSoundPlayed = true;
                SoundController.playSpawnerBossEnemySound();
                break;


            }
        }
    }

    /**
     * Fires at most once per attack cycle: only in the attacking animation, at attackingFrame,
     * with checkAttacked clear. The generated weapon is appended to refVector, which is the arrow
     * vector passed down from update.
     */
    public void callAnimAttackCheck(Vector refVector) {
        if (characterAnim != null) {

            if (!checkAttacked && characterAnim.getAnimId() == characterAttackingAnimID && characterAnim.getAnimationCurrentCycle() == attackingFrame) {
                checkAttacked = true;
                isAttacking = true;

                refVector.addElement(generateWeapon());

            }
        }

    }

    public boolean checkHittingFrame() {
        if (charEffect != null) {

            if (charEffect.getTimeFrameId() == attackingFrame) {
                return true;
            }
        }

        return false;
    }

    /**
     * Effect-based counterpart of callAnimAttackCheck, keyed on the effect's time frame instead of
     * the animation cycle.
     */
    public void callEffectAttackCheck(Vector refVector) {

        if (charEffect != null && !checkAttacked) {
            if (checkHittingFrame()) {
                checkAttacked = true;
                isAttacking = true;
                refVector.addElement(generateWeapon());
            }
        }
    }

    /**
     * Closes an attack cycle once the effect passes its last time frame or the attacking animation
     * is over. It clears the sound flag and checkAttacked so the next cycle can play its sound and
     * fire again.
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
     * Same loop as resetAttackingAnimOrEffect but without resetIsSoundPlayed, so the spawn sound
     * plays at most once per stop and is only rearmed when the spawn state is entered. The
     * animation branch restarts whatever animation has ended.
     */
    public void resetSpawnAnimOrEffect() {
        if (isOfType()) {
            if (charEffect != null) {
                if (charEffect.getTimeFrameId() >= charEffect.getMaximamTimeFrame()) {
                    charEffect.reset();
                    checkAttacked = false;
                }
            }
        } else {
            if (characterAnim != null) {

                if (characterAnim.isAnimationOver()) {
                    characterAnim.reInit(characterAttackingAnimID);
                    checkAttacked = false;
                }
            }
        }
    }
    
    
    

    /**
     * Each step retests attackOnRef because the step before may have cleared it; a dead,
     * out-of-range or other-lane target is dropped. With no target left, the enemy stays in the
     * attack state until the current animation or effect ends and only then returns to state 1.
     */
    @Override
    public void damagesRefCharacter(boolean isNeedIsRevealed, Vector arrowVect) {

        if (attackOnRef != null) {
            if (checkCondiBeforeCheckAttackRange(isNeedIsRevealed, attackOnRef)) {
                if (attackOnRef.getHelth() > 0) {
                    if (isOfType()) {
                        callEffectAttackCheck(arrowVect);
                    } else {
                        callAnimAttackCheck(arrowVect);
                    }
                }
                if (attackOnRef != null) {
                    if (attackOnRef.getHelth() <= 0) {
                        attackOnRef = null;
                    }
                }
            }
            if (attackOnRef != null) {
                if (!checkCondiBeforeCheckAttackRange(isNeedIsRevealed, attackOnRef)) {
                    loopAlliesSoundStopAtRelease();
                    attackOnRef = null;
                    setCharacterState(1);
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
                setCharacterState(1);

            }

        }

    }

    /**
     * Drops targets that are dead, out of range or in another lane, then runs one weapon check for
     * the whole group. An empty group waits for the animation or effect to end before walking
     * again.
     */
    public void damagesMassRefCharacter(boolean isNeedIsRevealed, Vector arrowVect) {
        if (!massAttackRefVect.isEmpty()) {
            for (int i = 0; i < massAttackRefVect.size(); i++) {
                RangeLockable r = (RangeLockable) massAttackRefVect.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(isNeedIsRevealed, r)) {
                    if (r.getHelth() <= 0) {
                        massAttackRefVect.removeElement(r);
                    }
                }

                if (!checkCondiBeforeCheckAttackRange(isNeedIsRevealed, r)) {
                    massAttackRefVect.removeElement(r);
                }

                if (isOutOfRange(r) || !checkCharacterInSameLane(r)) {
                    massAttackRefVect.removeElement(r);
                }
            }

            if (isOfType()) {
                callEffectAttackCheck(arrowVect);
            } else {
                callAnimAttackCheck(arrowVect);
            }

        } else {
            if (checkAnimOrEffectOver()) {
                loopAlliesSoundStopAtRelease();
                setCharacterState(1);
            }
        }

    }

    /**
     * A null target is reported as not out of range.
     */
    public boolean isOutOfRange(RangeLockable r) {

        if (r != null) {
            if (!checkRangeInOneDirection(r.getObjX(), r.getObjWidth(), r.getCollideCheckWidth())) {

                return true;
            }
        }

        return false;
    }

    @Override
    public void reInitAnimAtStateChange(int characterState) {
        switch (characterState) {
        // Resuming the walk draws a new walk length through initSpawnMove, so the count toward the
        // next stop restarts after every fight or spawn stop.
        case 1:
            initSpawnMove();
            setLineAtNormalMove();
            loopAlliesSoundStopAtRelease();
            characterAnim.reInit(characterWalkingAnimID);
            break;

        case 3:
            checkAttacked = false;
            resetIsSoundPlayed();
            if (isOfType()) {
                // If createEffect throws, the trace is printed and charEffect keeps its previous
                // value.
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
        case 2:
            isMovedByDefenderPowerCaller = false;
            loopAlliesSoundStopAtRelease();
            characterAnim.reInit(characterStandingAnimID);
            break;
        case 5:
            loopAlliesSoundStopAtRelease();
            playEnemyDieSoundDebendOnType();
            characterAnim.reInit(characterDieAnimID);
            setEnemyDieEffect();
            break;
        case 13:
            loopAlliesSoundStopAtRelease();
            onFreezRemoveAllAttackRef();
           
            break;
        // The spawn stop reuses the attacking animation as its pose, rearms the spawn sound and
        // zeroes the stand counter. initSpawnMove also clears the walk counter and the generate
        // flag, so update's request goes out on this stop.
        case SPAWN_STAND_STATE:
        	resetIsSoundPlayed();
            initSpawnStandfpsCounter();
            initSpawnMove();
            characterAnim.reInit(characterAttackingAnimID);
        default:
            break;
        }
    }

    public void playEnemyDieSoundDebendOnType() {
        SoundController.playEnemyDieSound();
    }

    // true when [x, x + collideWidth] overlaps the attack range reaching back from _x
    public boolean checkRangeInOneDirection(int x, int width, int collideWidth) {
        // Example: with _x 200 and attackRange 50 the range spans 150 to 200. A target at x 120
        // with collideWidth 40 ends at 160, inside it, so the result is true. One at x 210 with
        // collideWidth 30 spans 210 to 240, past _x, so the result is false.
        int endX = x + collideWidth;
        int rangeStart = _x - attackRange;
        return (endX >= rangeStart && endX <= _x) || (x >= rangeStart && x <= _x)
                || (rangeStart >= x && rangeStart <= endX) || (_x >= x && _x <= endX);
    }

    @Override
    public boolean setSpecialStateAfterLineComplete(Vector doorVector, Vector refCharacterVector) {

        return false;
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
    public void initBaseY(int y) {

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
    public int[] getCollisionRectOfRockThrowPosition() {
        return null;
    }

    @Override
    public int getStunVelo() {
        return -1;
    }

    @Override
    public int getStunTheta() {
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
    public boolean isStopForFly(RangeLockable n, Vector s) {

        return false;
    }

    @Override
    public void initAtReviveOther() {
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
    public int getMonkeyRockEffectId() {
        return -1;
    }

    @Override
    public int getStunEffectId() {
        return -1;
    }

	@Override
	public void setOtherStateThanMove() {
	}
}
