/*
 * Flies an arcing bomb along a ParabolicPath and, on hitting an enemy or landing, hands a
 * TreeBombBlast to bombFreezerThrownEffectListener, which then does the damage. updateWeapon reads
 * the path position before advancing it, so currX/currY trail the path by one step.
 * damageObjAndCheckRemovingCondition runs checkCollisionOrEnd first and then flags the bomb for
 * removal once it has burst or landed. isCollideAndEndProjectile is shared by update, paint and
 * the checks, and freezes the bomb after the burst. getObjectPositionY reports the thrower's Y
 * rather than the bomb's.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.util.ParabolicPath;
import com.garlevel.util.Util;

import java.util.Vector;

public class TreeBomb extends Weapons {

    private int theta;
    private GAnim bombAmin;
    private GTantra bombGT;
    private int intialX;
    private int intialY;
    private int finalX;
    private int finalY;
    private ParabolicPath projectilePath;
    private int[] bombCollisionArr;
    private boolean isCollideAndEndProjectile;
    private int laneIndex, currX, currY, laneCenterY;
    private int speed;

    /**
     * The last path argument is 0 and the per-step speed is kept separately for update.
     * currX/currY start at the launch point so the first frame draws there.
     */
    public TreeBomb(int initialx, int initialy, int finalx, int finaly,
            int arcHeight, int theta, GTantra bombGT, GAnim bombAmin, int y, int laneIndex, int[] collisionXYWidthHeight, int laneCenter, int speed) {

        this.theta = theta;
        this.bombAmin = bombAmin;
        this.bombGT = bombGT;
        this.laneCenterY = laneCenter;
        this.speed = speed;

        this.intialX = initialx;
        this.intialY = initialy;
        this.finalX = finalx;
        this.finalY = finaly;
        this.bombCollisionArr = collisionXYWidthHeight;

        projectilePath = new ParabolicPath();
        projectilePath.ballInit(intialX, intialY, finalx, finaly,
                arcHeight, 0);
        isCollideAndEndProjectile = false;
        this.laneIndex = laneIndex;
        this.currX = intialX;
        this.currY = intialY;

    }

    public void updateWeapon(Vector enemyActualRefArr, Vector playersSoldierActualRefArr) {
        if (!isCollideAndEndProjectile) {
            // Position is read before update, so the drawn point is the one from the previous
            // step.
            currX = projectilePath.getX();
            currY = projectilePath.getY();
            projectilePath.update(speed);
            bombAmin.updateFrame(true);
        }
        // currentY follows the thrower even after the bomb has burst, and getObjectPositionY
        // returns it.
        if (weaponThrownByRef != null) {
            currentY = weaponThrownByRef.getObjY();
        }

    }

    public void paintWeapon(Canvas canvas, Paint paint) {
        if (!isCollideAndEndProjectile) {
            // The drawing size comes from the collision array's width and height entries.
            DrawingFactory.drawTree(bombAmin, bombGT, canvas, currX, currY, bombCollisionArr[2], bombCollisionArr[3], paint);

        }

    }

    @Override
    public int getObjectPositionY() {
        return currentY;
    }

    public void paint(Canvas canvas, Paint paint) {
        paintWeapon(canvas, paint);
    }

    /**
     * Compares the collision array's x, y, width and height, as given at construction, with the
     * object's box. That box is centred on objX and extends upward from objY: an object at
     * (200,300) that is 40 wide and 60 tall gives the box (180,240,40,60).
     */
    public boolean checkInBombRange(RangeLockable obj) {

        if (weaponThrownByRef != null && Util.isRectCollision(bombCollisionArr[0], bombCollisionArr[1], bombCollisionArr[2], bombCollisionArr[3],
                obj.getObjX() - (obj.getObjWidth() >> 1), obj.getObjY() - obj.getObjHeight(), obj.getObjWidth(), obj.getObjHeight())) {
            return true;
        }

        return false;
    }

    public boolean checkAndSetIsRemoving() {
        if (weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) {
            if (weaponThrownByRef.checkIsHealing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A hit on the first same-lane enemy in list order bursts the bomb at that enemy's position.
     * Otherwise it bursts where it lands, once the path has started falling and currY reaches the
     * final Y. Every enemy must be a Characters for the lane cast.
     */
    public void checkCollisionOrEnd(Vector enemyActualRefArr, Vector playerActualRefArr) {

        if (enemyActualRefArr != null) {

            for (int i = 0; i < enemyActualRefArr.size(); i++) {
                RangeLockable obj = ((RangeLockable) enemyActualRefArr.elementAt(i));
                if (laneIndex == ((Characters) obj).getCharacterLane().getLaneIndex() && checkInBombRange(obj)) {
                    attackObjRef = obj;
                    isCollideAndEndProjectile = true;
                    OnEarthEffect treeBombBlast = new TreeBombBlast();
                    // The enemy's Y plus one is passed as the blast position; the thrower and the
                    // launch X go to the blast for its later damage checks.
                    treeBombBlast.initEffect(Constant.ENEMY_DIE_EFFECTGP, obj.getObjX(), obj.getObjY() + 1, damagedBy, weaponThrownByRef, intialX, laneIndex, thrownObjectType, enginListener);
                    bombFreezerThrownEffectListener.addIntoEffectVect(treeBombBlast);
                    return;

                }
            }

        }

        if (weaponThrownByRef != null) {
            if (projectilePath.hasFall() && currY >= (projectilePath.getFinalY())) {
                isCollideAndEndProjectile = true;
                OnEarthEffect treeBombBlast = new TreeBombBlast();
                treeBombBlast.initEffect(Constant.ENEMY_DIE_EFFECTGP, currX, currY + 1, damagedBy, weaponThrownByRef, intialX, laneIndex, thrownObjectType, enginListener);
                bombFreezerThrownEffectListener.addIntoEffectVect(treeBombBlast);
            }
        } else {
            // Without a thrower the landing blast is placed on the lane centre line and given 0 as
            // the thrower X.
            if (projectilePath.hasFall() && currY >= projectilePath.getFinalY()) {
                isCollideAndEndProjectile = true;
                OnEarthEffect treeBombBlast = new TreeBombBlast();
                treeBombBlast.initEffect(Constant.ENEMY_DIE_EFFECTGP, currX, laneCenterY + 1, damagedBy, weaponThrownByRef, 0, laneIndex, thrownObjectType, enginListener);
                bombFreezerThrownEffectListener.addIntoEffectVect(treeBombBlast);
            }

        }
    }

    private boolean checkDamageAndIsBombThrowingNoDamage() {
        return true;
    }

    public boolean damageObjAndCheckRemovingCondition(Vector enemyActualRefArr, Vector playerActualRefArr) {
        // Collision runs before the dead-thrower check, so a blast created this tick still
        // receives the thrower reference.
        if (!isCollideAndEndProjectile) {
            checkCollisionOrEnd(enemyActualRefArr, playerActualRefArr);
        }


        if (weaponThrownByRef != null && weaponThrownByRef.getHelth() <= (0 << 14)) {
            if (checkAndSetIsRemoving()) {
                weaponThrownByRef = null;
            }
        }

        // Once burst, every branch below sets isremoving and returns true.
        if (isCollideAndEndProjectile) {

            if (!checkDamageAndIsBombThrowingNoDamage()) {
                if (weaponThrownByRef != null) {
                    isremoving = true;
                }
                return true;
            }

            if (enemyActualRefArr != null && !enemyActualRefArr.isEmpty()) {

                if (weaponThrownByRef == null) {
                    if (checkAndSetIsRemoving()) {
                        isremoving = true;
                    }
                    return true;
                }
                if (weaponThrownByRef.isIsAttacking()) {
                    for (int i = 0; i < enemyActualRefArr.size(); i++) {

                        if (checkInBombRange(((RangeLockable) enemyActualRefArr.elementAt(i)))) {
                            isremoving = true;
                            return true;
                        }
                    }
                }
            }
            // The blast does the damage from here, so the burst bomb leaves the list.
            isremoving = true;
            return true;

        } else if (weaponThrownByRef != null) {
            // Matches the landing test in checkCollisionOrEnd, so the bomb also leaves when it has
            // fallen to its final Y.
            if (projectilePath.hasFall() && currY >= projectilePath.getFinalY()) {
                isremoving = true;
                return true;

            }
        }

        // False keeps the bomb in flight for another tick.
        return false;
    }

}
