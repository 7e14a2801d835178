/*
 * Runs a tree that throws bombs: on each update it collects live characters that are inside a
 * horizontal band around it and in its own lane or the next one, then plays an attack animation
 * that launches one bomb toward a point taken from the first of them. updateTree drives a fixed
 * cycle: the target scan can switch treeState from 1 to 2, and in state 2 the animation advances,
 * a cooldown counter runs once the animation ends, targets are pruned and the bomb is created when
 * the animation reaches attackingFrame. When the cooldown ends, the throw lane, target list and
 * animation are cleared so a new round can lock onto a new lane. If no targets remain once the
 * animation is over, setState(1) resets everything. A range circle drawn just after planting
 * shrinks to nothing over the first few updates.
 */
package com.garlevel.defenderheroes.model.tree;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.TreeBomb;
import com.garlevel.defenderheroes.model.weapon.Weapons;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.BottomHudListener;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.util.PaintUtil;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class TreeThree extends Tree {

    /**
     * Collision rect 3 of the tree sprite; its first two values offset the bomb's launch point
     * from treeX/treeY.
     */
    private int[] centerCollisionRectArr;
    /**
     * True from the end of the attack animation until the cooldown ends; while it is set, no new
     * targets are collected and the animation is not advanced.
     */
    private boolean isWaitingFpsStarted = false;
    /**
     * Set when the bomb is created, so the attack frame yields only one bomb until the cooldown or
     * a reset clears it.
     */
    private boolean isAttacking = false;
    private GAnim treeAnim;
    private GAnim bombAnim;
    /**
     * Characters targeted in the current round; the same vector is handed to the bomb through
     * initWeapon.
     */
    private Vector attackedRefVect;
    private int[] bombCollisionRectArr;
    /**
     * Lane locked by the first target of a round; null means no round is in progress.
     */
    private WalkingLane bomberTreeCurrThrowLane;
    private int rangeWidth;
    private int rangeHeight;
    private int refX;
    private int refY;
    private int bombThrowAngle;
    private int treeRadius;
    private int rangeWidthForEffect;
    private boolean isPlantedEffect;

    /**
     * The tree starts standing (state 1), with the planting circle at full range width.
     */
    public TreeThree(int attackRange, int weaponId, int maximumWeaponUsing, int rangeWidth) {

        this.attackRange = attackRange;
        this.weaponId = weaponId;
        treeState = 1;
        attackedRefVect = new Vector();
        bomberTreeCurrThrowLane = null;
        this.rangeWidth = rangeWidth;
        this.rangeWidthForEffect = rangeWidth;
        isPlantedEffect = true;

    }

    /**
     * Needs treeGt and treeType to be set first, because the frame size, both animations and
     * collision rects 0, 3 and 4 all come from treeGt.
     */
    @Override
    public void initAfter() {
        width = treeGt.getFrameWidth(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[treeType]);
        height = treeGt.getFrameHeight(CharactersPowersValuesManager.ATTACK_FRAME_ID_PER_TREE_TYPE_ARR[treeType]);
        treeAnim = new GAnim(treeGt, CharactersPowersValuesManager.ATTACK_ANIM_ID_PER_TREE_TYPE_ARR[treeType]);
        bombAnim = new GAnim(treeGt, CharactersPowersValuesManager.BOMB_FRAME_ID);
        collisionArr = new int[4];
        treeGt.getCollisionRect(0, collisionArr, 0);
        centerCollisionRectArr = new int[4];
        treeGt.getCollisionRect(3, centerCollisionRectArr, 0);
        bombCollisionRectArr = new int[4];
        treeGt.getCollisionRect(4, bombCollisionRectArr, 0);
        treeRadius = Constant.BG_LANE_HEIGHT + Constant.BG_LANE_HEIGHT;
        rangeHeight = rangeWidth;
    }

    @Override
    public void updateTree(boolean isDuringScroll, Vector weaponsVector, Vector characterVector) {

        // The scan comes first, so a newly found target switches to state 2 and its animation
        // starts in the same update.
        setAttackStateBycheckIsInAttackRange(characterVector, isDuringScroll);

        if (treeState == 2) {
            updateTreeAnim();
            updateWeaponFpsCounter();
            damagesRefCharacter(isDuringScroll, weaponsVector);
        }
        updatePlantedEffect();
    }

    /**
     * Only x is tested, inclusive at both ends: with treeX 300 and rangeWidth 100, objX from 200
     * to 400 passes, and the lane check stands in for a y test.
     */
    public boolean checkRangeLimit(RangeLockable lockable) {
        if (lockable.getObjX() <= treeX + rangeWidth && lockable.getObjX() >= treeX - rangeWidth) {
            return true;
        }
        return false;
    }

    /**
     * Accepts the tree's lane or the lane whose index is one higher; once the first accepted
     * character has locked a lane, later characters must be in that exact lane.
     */
    public boolean checkSameLane(Characters characters) {
        if (treeLaneIndex == characters.getCharacterLane().getLaneIndex() || treeLaneIndex + 1 == characters.getCharacterLane().getLaneIndex()) {
            if (bomberTreeCurrThrowLane == null) {
                // first target in range fixes the throw lane and the bomb's target point
                bomberTreeCurrThrowLane = characters.getCharacterLane();
                bombThrowAngle = Util.getSlope(treeX, treeY, characters.getX(), characters.getY());
                // The target x is the character's x moved back by its moving speed and half its
                // width, e.g. objX 500, speed 4, width 40 gives 476.
                refX = characters.getObjX() - characters.getMovingSpeeed() - (characters.getWidth() >> 1);
                refY = characters.getObjY();
                return true;
            }
            if (bomberTreeCurrThrowLane.getLaneIndex() == characters.getCharacterLane().getLaneIndex()) {
                return true;
            }

        }
        return false;
    }

    /**
     * A character is added only if it is live, not already listed, passes the range and lane
     * checks, and the cooldown is not running. Returns true only on the update that switches into
     * state 2.
     */
    public boolean setAttackStateBycheckIsInAttackRange(Vector characterVector, boolean isDuringScroll) {
        if (!characterVector.isEmpty()) {
            for (int i = 0; i < characterVector.size(); i++) {
                Characters characters = (Characters) characterVector.elementAt(i);
                if (!characters.isEnded()) {
                    if (!attackedRefVect.contains(characters)) {
                        if (!isWaitingFpsStarted) {
                            if (checkRangeLimit(characters)) {
                                if (checkSameLane(characters)) {
                                    attackedRefVect.addElement(characters);
                                }

                            }

                        }

                    }
                }
            }
        }
        // The treeState check keeps setState(2) from being called again on every update of a
        // round.
        if (!attackedRefVect.isEmpty() && treeState != 2) {
            setState(2);
            return true;
        }
        return false;
    }

    /**
     * With weaponGenerationFps 3, the counter goes 0→1→2→3 and the round is cleared on the fourth
     * update after the cooldown starts, which also unlocks the throw lane for the next scan.
     */
    public void updateWeaponFpsCounter() {
        if (isWaitingFpsStarted) {
            if (weaponGenerationFpsCounter >= weaponGenerationFps) {
                weaponGenerationFpsCounter = 0;
                isWaitingFpsStarted = false;
                treeAnim.reset();
                bomberTreeCurrThrowLane = null;
                attackedRefVect.removeAllElements();
                isAttacking = false;
            } else {
                weaponGenerationFpsCounter++;
            }
        }
    }

    /**
     * Fires when the current cycle equals attackingFrame and the cooldown is not running;
     * isAttacking then blocks any more bombs until it is cleared.
     */
    public void checkAndreSetAnim(Vector weaponsVector) {
        if (treeAnim != null) {
            if (!isWaitingFpsStarted) {
                if (!isAttacking) {
                    if (treeAnim.getAnimationCurrentCycle() == attackingFrame) {
                        isAttacking = true;
                        weaponsVector.addElement(generateWeapon());
                    }
                }
            }
        }
    }

    /**
     * While targets remain, dead or out-of-range ones are dropped only after the animation has
     * finished, and firing is then attempted. With no targets, the tree returns to standing only
     * once the animation is over, so a throw already under way plays out.
     */
    public void damagesRefCharacter(boolean isDuringScroll, Vector weaponsVector) {

        if (!attackedRefVect.isEmpty()) {
            if (treeAnim.isAnimationOver()) {
                for (int i = 0; i < attackedRefVect.size(); i++) {
                    RangeLockable lockable = (RangeLockable) attackedRefVect.elementAt(i);
                    if (lockable.getHelth() <= 0) {
                        attackedRefVect.removeElement(lockable);
                    }
                    if (!checkRangeLimit(lockable)) {
                        attackedRefVect.removeElement(lockable);
                    }
                }
            }

            checkAndreSetAnim(weaponsVector);
        } else {
            if (treeAnim.isAnimationOver()) {
                setState(1);
            }
        }

    }

    /**
     * Returns the tree to idle: counter, flags, animation, lane lock and target list all go back
     * to their start values.
     */
    public void resetAllAtStand() {
        weaponGenerationFpsCounter = 0;
        isAttacking = false;
        isWaitingFpsStarted = false;
        treeAnim.reset();
        bomberTreeCurrThrowLane = null;
        attackedRefVect.removeAllElements();
    }

    /**
     * Only state 1 triggers a reset; any other state is simply stored.
     */
    public void setState(int state) {
        this.treeState = state;
        if (treeState == 1) {
            resetAllAtStand();
        }
    }

    /**
     * Only weaponId 0 builds a weapon; the other cases return null. The lane is non-null here
     * because targets are added only after checkSameLane has locked it, and both are cleared
     * together.
     */
    public Weapons generateWeapon() {
        Weapons weapon = null;
        switch (weaponId) {
        case 0:
            // Launch point is the tree position plus the center-rect offset; the bomb flies toward
            // refX/refY and lands at the vertical middle of the locked lane.
            weapon = new TreeBomb(treeX + centerCollisionRectArr[0], treeY + centerCollisionRectArr[1], refX, refY, Constant.TREE_BOMB_HEIGHT, bombThrowAngle, treeGt, bombAnim, Constant.TREE_BOMB_UPDATE_VELOCITY, bomberTreeCurrThrowLane.getLaneIndex(),
                    bombCollisionRectArr, bomberTreeCurrThrowLane.getLaneStartY() + (bomberTreeCurrThrowLane.getLaneHeight() >> 1), Constant.TREE_BOMB_UPDATE_SPEED);
            weapon.initWeapon(getDamage(), null, attackedRefVect, this, 0);
            SoundController.playBombAttackTowerSound();
            break;
        case 1:
            break;

        case 2:
            break;

        case 3:
            break;

        case 4:
            break;
        }
        return weapon;
    }

    @Override
    public void drawTree(Canvas canvas, Paint paint) {
        {
            // Drawn in screen coordinates (world position minus camera, plus the shake's y factor)
            // as a full circle centered on the tree, with a bounding square of twice the current
            // radius.
            if(isPlantedEffect) {
            GraphicsUtil.fillArcWith(canvas, treeX - rangeWidthForEffect - Constant.CAMERA.getCamX(), treeY - rangeWidthForEffect - Constant.CAMERA.getCamY()+Constant.SHAKE_SCREEN.getYReducedFactor(), 
                    rangeWidthForEffect<<1,rangeWidthForEffect<<1, 0, 360, PaintUtil.getInstance().getHdPaintWithBlue());
            }
        }
        DrawingFactory.drawTree(treeAnim, treeGt, canvas, treeX, treeY, width, height, paint);
    }

    private boolean checkCondiToPaintEffect() {
        // True from the attack frame onward.
        return treeAnim.getAnimationCurrentCycle() >= attackingFrame;
    }
    
    
    // shrinks the range circle shown right after planting until it disappears
    private void updatePlantedEffect() {
        if(isPlantedEffect) {
            // E.g. rangeWidth 100: the radius goes 100→75→50→25, and the next update reaches 0 and
            // ends the effect, so it lasts four updates.
            if(rangeWidthForEffect-(rangeWidth>>2)>0) {
                rangeWidthForEffect= rangeWidthForEffect-(rangeWidth>>2);
            }else {
                rangeWidthForEffect= 0;
                isPlantedEffect= false;
            }
        }
    }

    /**
     * Advances the animation until it ends, then starts the cooldown instead of looping; the last
     * frame stays shown until updateWeaponFpsCounter resets it.
     */
    public void updateTreeAnim() {
        if (!isWaitingFpsStarted) {
            if (!treeAnim.isAnimationOver()) {
                treeAnim.updateFrame(false);
            } else {
                    isWaitingFpsStarted = true;
            }
        }
    }

    public RangeLockable getRefLockedBy() {
        return this.RefLockedBy;
    }

    public void setRefLockedBy(RangeLockable refLockedBy) {
        this.RefLockedBy = refLockedBy;
    }

    /**
     * This tree has no engine listener, does nothing on revive and never reports healing.
     */
    @Override
    public EnginListener getEnginListenr() {
 return null;
    }

    @Override
    public void initAtRevive() {

    }

    @Override
    public void setEnginListenr(EnginListener enginListener) {

    }

    public void setBottomHudListenr(BottomHudListener bottomHudListener) {

    }

    @Override
    public boolean checkIsHealing() {
 return false;
    }

}
