/*
 * Runs a tower that picks enemy soldiers in horizontal range on its own lane or the next lane,
 * fires stun bullets at the first of them when its attack animation reaches the attacking frame,
 * and then waits out a cooldown before it picks targets again. Each frame, updateTree calls
 * setAttackStateBycheckIsInAttackRange to fill attackedRefVect and enter state 2. It then calls
 * damagesRefCharacter, which prunes targets and calls checkAndreSetAnim, then generateBullet, then
 * generateWeapon. updateWeaponFpsCounter ends the cooldown by clearing the targets. initAfter must
 * run before the tree is updated or drawn, because it creates treeAnim and the collision offsets.
 */
package com.garlevel.defenderheroes.model.tree;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.TreeOneBullet;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class TreeOne extends Tree {

    /**
     * Half-width of the horizontal attack window around treeX; it is also the starting radius of
     * the planted circle.
     */
    private int rangeWidth;
    /**
     * Radius of the shrinking circle drawn after planting; it starts at rangeWidth and ends at 0.
     */
    private int rangeWidthForEffect;
    private int rangeHeight;
    private int treeRadius;
    private GAnim treeAnim;
    /**
     * Frame shown while attacking; checkSameLane chooses it from the aim angle.
     */
    private int frameId;
    /**
     * Collision rect 1 of the tree graphics; its x and y are added to treeX and treeY to give the
     * bullet origin and the aim origin.
     */
    private int[] centerCollisionRectArr;
    private int theta;

    /**
     * True during the cooldown after firing; while set, no new targets are added and
     * checkAndreSetAnim cannot fire again.
     */
    private boolean isWaitingFpsStarted = false;
    /**
     * True from firing until the cooldown ends; drawTree then shows the still frameId instead of
     * the animation.
     */
    private boolean isAttacking = false;
    /**
     * Current targets in the order they were found; generateBullet shoots at the first
     * TOWER_STUNN_BULLETS_COUNT of them.
     */
    private Vector attackedRefVect;
    private boolean isPlantedEffect;

    /**
     * Starts in stand state 1, with the planted circle at full range.
     */
    public TreeOne(int attackRange, int weaponId, int damage, int rangeWidth) {
        this.attackRange = attackRange;
        this.weaponId = weaponId;
        this.treeState = 1;
        attackedRefVect = new Vector();
        this.rangeWidth = rangeWidth;
        this.rangeWidthForEffect = this.rangeWidth;
        this.isPlantedEffect = true;

    }

    @Override
    public void initAfter() {
        // Size is taken from this tree type's attack frame.
        width = treeGt.getFrameWidth(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[treeType]);
        height = treeGt.getFrameHeight(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[treeType]);
        treeAnim = new GAnim(treeGt, CharactersPowersValuesManager.ATTACK_ANIM_ID_PER_TREE_TYPE_ARR[treeType]);

        collisionArr = new int[4];
        treeGt.getCollisionRect(0, collisionArr, 0);

        centerCollisionRectArr = new int[4];
        treeGt.getCollisionRect(1, centerCollisionRectArr, 0);

        treeRadius = Constant.BG_LANE_HEIGHT + Constant.BG_LANE_HEIGHT;

        rangeHeight = rangeWidth;
    }

    // Shrinks the planted range circle by a quarter of the range each frame until it vanishes
    private void updatePlantedEffect() {
        if(isPlantedEffect) {
            // With rangeWidth 100 the radius goes 75, 50, 25; then 25 minus 25 is not above zero,
            // so the radius becomes 0 and the effect stops.
            if(rangeWidthForEffect - (rangeWidth >> 2) > 0) {
                rangeWidthForEffect -= rangeWidth >> 2;
            } else {
                rangeWidthForEffect = 0;
                isPlantedEffect = false;
            }
        }
    }

    @Override
    public void updateTree(boolean isEnemy, Vector vector, Vector vector2) {

        // Targets are found before the state check, so a standing tree can switch to 2 and start
        // firing in the same frame.
        setAttackStateBycheckIsInAttackRange(vector2, isEnemy);
        if (treeState == 2) {
            updateWeaponFpsCounter();
            damagesRefCharacter(isEnemy, vector);
        }
        updateTreeAnim();
        updatePlantedEffect();
    }

    public boolean checkRangeLimit(RangeLockable charEntity) {
        // Only x is tested, inclusive at both ends: with treeX 300 and rangeWidth 100, objX from
        // 200 to 400 passes. Lane membership is left to checkSameLane.
        return (charEntity.getObjX() <= treeX + rangeWidth) && (charEntity.getObjX() >= treeX - rangeWidth);
    }

    public boolean checkSameLane(Characters enemy) {
        // For enemies
        if ((treeLaneIndex == enemy.getCharacterLane().getLaneIndex())
                || treeLaneIndex + 1 == enemy.getCharacterLane().getLaneIndex()) {
            // The aim point is the enemy's x minus its moving speed, the same point generateBullet
            // sends the bullet to.
            int x = enemy.getObjX() - enemy.getMovingSpeeed();
            int y = enemy.getObjY();
            // Each accepted enemy overwrites theta and frameId, so the drawn frame follows the
            // last enemy accepted.
            theta = Util.getSlope(treeX + centerCollisionRectArr[0], treeY + centerCollisionRectArr[1], x, y);
            frameId = checkAngleAndGetFrameId();
            return true;
        }
        return false;
    }

    public boolean setAttackStateBycheckIsInAttackRange(Vector charEntityList, boolean isEnemy) {

        if (!charEntityList.isEmpty()) {
          for (int i = 0; i < charEntityList.size(); i++) {
                Characters enemy = (Characters) charEntityList.elementAt(i);
                if (enemy.isEnded()) {
                    continue;
                }
                if (attackedRefVect.contains(enemy)) {
                    continue;
                } else {
                    // This cast requires every entry that is not ended and not yet targeted to be
                    // an EnemySoldiers.
                    EnemySoldiers enemySoldiers = ((EnemySoldiers) enemy);
                    if (enemySoldiers.isBasicStun() || enemySoldiers.isIsStunnByPower()) {
                        continue;
                    }
                    // During the cooldown no enemy joins the target list.
                    if (!isWaitingFpsStarted) {
                        if (checkRangeLimit(enemy)) {
                            if (checkSameLane(enemy)) {
                                attackedRefVect.addElement(enemy);
                            }
                        }
                    }
                }

            }
        }

        if (!attackedRefVect.isEmpty()) {
            // Returns true only on the change into state 2, not while the tree stays attacking.
            if (treeState != 2) {
                setState(2);
                return true;
            }

        }

        return false;
    }

    public void updateWeaponFpsCounter() {
        if (!isWaitingFpsStarted) {
            return;
        }
        // With weaponGenerationFps 30, the counter reaches 30 after 30 calls, and the 31st call
        // ends the cooldown.
        if (weaponGenerationFpsCounter >= weaponGenerationFps) {
            this.weaponGenerationFpsCounter = 0;
            isWaitingFpsStarted = false;
            // Clearing the targets lets the next targeting pass pick afresh.
            attackedRefVect.removeAllElements();
            isAttacking = false;
        } else {
            this.weaponGenerationFpsCounter++;
        }
    }

    private int checkAngleAndGetFrameId() {
        // Finds the bucket i where TREE_STUN_ANGLE_ARR[i] <= theta < TREE_STUN_ANGLE_ARR[i+1].
        // Angles at least 22 above the lower bound take frame i; lower angles take frame i+1. With
        // bounds 0 and 45, theta 30 gives frame i and theta 10 gives frame i+1.
        for (int i = 0; i < CharactersPowersValuesManager.TREE_STUN_ANGLE_ARR.length-1; i++) {
            if (theta >= CharactersPowersValuesManager.TREE_STUN_ANGLE_ARR[i]
                    && theta < CharactersPowersValuesManager.TREE_STUN_ANGLE_ARR[i + 1]) {
                if (theta >= CharactersPowersValuesManager.TREE_STUN_ANGLE_ARR[i] + 22) {
                    return CharactersPowersValuesManager.TREE_STUN_FRAME_ID_ARR[i];
                } else {
                    return CharactersPowersValuesManager.TREE_STUN_FRAME_ID_ARR[i + 1];
                }
            }
        }
        // Fallback frame when theta lies outside every bucket.
        return 6;
    }

    public void checkAndreSetAnim(Vector refWeaponVect) {
        if (treeAnim != null) {
            if (!isWaitingFpsStarted) {
                if (!isAttacking) {
                    // Fires once per cooldown cycle, on the frame where the animation's current
                    // cycle equals attackingFrame; setting both flags first stops a repeat until
                    // updateWeaponFpsCounter clears them.
                    if (treeAnim.getAnimationCurrentCycle() == attackingFrame) {
                        isWaitingFpsStarted = true;
                        isAttacking = true;
                        generateBullet(refWeaponVect);
                    }
                }
            }
        }
    }

    private void generateBullet(Vector refWeaponVect) {
        if(attackedRefVect != null) {
            // One bullet per target, up to TOWER_STUNN_BULLETS_COUNT; targets beyond that count
            // get none.
            for (int i = 0; i < LevelConstant.TOWER_STUNN_BULLETS_COUNT; i++) {
                if (attackedRefVect.size() > i) {
                    Characters character = (Characters) attackedRefVect
                            .elementAt(i);
                    refWeaponVect.addElement(generateWeapon(character.getObjX()
                                    - character.getMovingSpeeed(), character.getObjY(),
                            Util.getSlope(treeX, treeY, character.getX(),
                                    character.getY()), character.getCharacterLane(), character));

                }
            }
        }
    }

    public void damagesRefCharacter(boolean isEnemy, Vector vector) {
        if (!attackedRefVect.isEmpty()) {
            for (int i = 0; i < attackedRefVect.size(); i++) {
                RangeLockable charEntity = (RangeLockable) attackedRefVect.elementAt(i);
                // Drops targets that are dead or have left the horizontal window.
                if (charEntity.getHelth() <= 0) {
                    attackedRefVect.removeElement(charEntity);
                }

                if (!checkRangeLimit(charEntity)) {
                    attackedRefVect.removeElement(charEntity);

                }
            }
            // Firing is tried only if targets were present when the pruning began.
            checkAndreSetAnim(vector);
        } else {
            // No targets means back to stand, and setState(1) also cancels the cooldown.
            setState(1);
        }

    }

    public void resetAllAtStand() {
        weaponGenerationFpsCounter = 0;
        isAttacking = false;
        isWaitingFpsStarted = false;
        attackedRefVect.removeAllElements();
    }

    public void setState(int state) {
        // Entering state 1 clears the cooldown flags and the targets; state 2 only records the
        // state.
        treeState = state;

        if (treeState == 1) {
            resetAllAtStand();
        }
    }

    public Weapons generateWeapon(int posX, int posY, int theta, WalkingLane laneObj, RangeLockable reflockableObject) {
        Weapons weapons = null;
        try {
            Effect bulletEffects = treeEffectGroup.createEffect(CharactersPowersValuesManager.BULLET_EFFECT_ID);
            // Only weaponId 1 builds a bullet. Any other id leaves weapons null, initWeapon then
            // throws, the outer catch swallows it, and null is returned.
            switch (weaponId) {
                case 1:

                    weapons = new TreeOneBullet(treeX
                            + centerCollisionRectArr[0], treeY
                            + centerCollisionRectArr[1], posX, posY, Constant.TREE_BULLET_HEIGHT, theta, treeEffectGroup,
                            bulletEffects, Constant.TREE_BULLET_UPDATE_VELOCITY, laneObj.getLaneIndex(),
                            (laneObj.getLaneStartY() + (laneObj.getLaneHeight() >> 1)), Constant.TREE_BULLET_UPDATE_SPEED[Util.getRandomNumber(0, Constant.TREE_BULLET_UPDATE_SPEED.length)]);
                    break;

                default:
                    break;
            }

            // A failure in initWeapon or in the sound call is swallowed, and the weapon is still
            // returned.
            try {
                weapons.initWeapon(getDamage(), reflockableObject, null, this, 0);
                SoundController.playStunThrowTowerSound();
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        return weapons;
    }

    @Override
    public void drawTree(Canvas canvas, Paint paint) {
        if(isPlantedEffect) {
            // The circle's bounding box is centered on treeX and treeY with a side of twice the
            // radius, shifted by the camera and by the screen-shake offset.
            final int drawX = treeX - rangeWidthForEffect - Constant.CAMERA.getCamX();
            final int drawY = treeY - rangeWidthForEffect - Constant.CAMERA.getCamY() + Constant.SHAKE_SCREEN.getYReducedFactor();
            GraphicsUtil.fillArcWith(canvas, drawX, drawY, rangeWidthForEffect << 1, rangeWidthForEffect << 1, 0, 360, PaintUtil.getInstance().getHdPaintWithBlue());
        }
        // While attacking, the still frame aimed at the last accepted enemy is drawn instead of
        // the animation.
        if (!isAttacking) {
            DrawingFactory.drawTree(treeAnim, treeGt, canvas, treeX, treeY,
                    width, height, paint);
        } else {
            DrawingFactory.drawTreeFrame(treeGt, canvas, treeX, treeY, width,
                    height, paint, frameId);
        }
    }

    public void updateTreeAnim() {

        // Loops the attack animation by resetting it once it ends.
        if (!treeAnim.isAnimationOver()) {
            treeAnim.updateFrame(false);
        } else {
            treeAnim.reset();
        }

    }

    public RangeLockable getRefLockedBy() {
        return RefLockedBy;
    }

    public void setRefLockedBy(RangeLockable refLockedBy) {
        RefLockedBy = refLockedBy;
    }


    /**
     * This tree keeps no engine listener, does nothing on revive and never heals; these overrides
     * are empty or return null or false.
     */
    @Override
    public EnginListener getEnginListenr() {
        return null;
    }

    @Override
    public void setEnginListenr(EnginListener enginListenr) {

    }

    @Override
    public void initAtRevive() {

    }

    @Override
    public boolean checkIsHealing() {
        return false;
    }

    public void setBottomHudListenr(BottomHudListener bottomHudListener) {

    }
}
