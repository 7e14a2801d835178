/*
 * Moves a stun projectile in a straight line from its launch point toward a target point and stuns
 * the first qualifying enemy it reaches. updateWeapon advances the LineWalker, copies its position
 * into currentX/currentY and recomputes range as the horizontal distance from the thrower.
 * damageObjAndCheckRemovingCondition then uses that range, the lane index and the facing direction
 * to pick a target. A hit sets isCollideAndEndProjectile, which stops further movement and
 * drawing, and isremoving, which flags the weapon for removal. A thrower whose health reaches zero
 * is dropped unless it is a player soldier or hero that is healing.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class StunWeapon extends Weapons {

    private EffectGroup stunEffectGroup;
    private Effect stunEffect;
    private EShape collisionRect;
    private int range;
    private LineWalker linePath;
    private boolean isCollideAndEndProjectile;
    private int laneIndex;
    private int theta;
    private boolean isValSet;
    private int mainX;
    private int mainY;
    private int intialX;
    private int intialY;

    /**
     * The walk starts at the launch point shifted by the first two collision entries, while
     * mainX/mainY keep the unshifted launch point.
     */
    public StunWeapon(int initialx, int initialy, int finalx, int finaly, int y,
            int theta, EffectGroup effectGroup, Effect stunEffect, int diff, int laneIndex, int[] collisionXYWidthHeight) {

        this.stunEffectGroup = effectGroup;
        this.theta = theta;
        this.stunEffect = stunEffect;
        this.mainY = initialy;
        this.mainX = initialx;
        intialX = initialx + collisionXYWidthHeight[0];
        intialY = initialy + collisionXYWidthHeight[1];
        linePath = new LineWalker();
        linePath.init(intialX,
                intialY, finalx, finaly, 14);

        isCollideAndEndProjectile = false;
        this.laneIndex = laneIndex;
        isValSet = false;

    }

    /**
     * Only runs while the projectile has not hit; after a hit, position and range stay at their
     * last values.
     */
    public void updateWeapon(Vector enemyActualRefArr, Vector playersSoldierActualRefArr) {
        if (!isCollideAndEndProjectile) {
            setCollisionRect();
            // The walker is advanced before its position is read, so currentX/currentY are the new
            // step's position.
            linePath.update(CharactersPowersValuesManager.STUN_UPDATE_SPEED);

            stunEffect.updateEffect(true);

            currentX = linePath.getX();
            currentY = linePath.getY();
            if (weaponThrownByRef != null) {
                // Range is the horizontal distance from thrower to projectile: a thrower at x 100
                // and a projectile at 160 give 60. If the thrower is null, the previous range is
                // kept.
                range = Math.abs(currentX - weaponThrownByRef.getObjX());
            }
        }

    }

    private void setCollisionRect() {
        // isValSet makes the shape lookup happen on the first update only.
        if (!isValSet) {
            collisionRect = EffectUtil.findShape(stunEffectGroup, 299);
            isValSet = true;
        }

    }

    public void paintWeapon(Canvas canvas, Paint paint) {
        if (!isCollideAndEndProjectile) {
            DrawingFactory.drawBombEffect(stunEffect, canvas, currentX, currentY,
                    true, false, paint,  attackOrStandDir);
        }

    }

    @Override
    public int getObjectPositionY() {
        // Stays at the launch Y plus one however far the projectile has moved.
        return mainY + 1;
    }

    public void paint(Canvas canvas, Paint paint) {
        paintWeapon(canvas, paint);
    }

    /**
     * Tests whether the object's horizontal span overlaps the stretch the projectile has covered.
     * The four clauses hold when either object edge lies inside the stretch or either stretch end
     * lies inside the object.
     */
    public boolean checkInRockRange(RangeLockable obj) {
        boolean isProjectileInRange = false;
        switch (attackOrStandDir) {

            // Direction 0 covers [throwerX, throwerX + range], and the object spans [objX - width,
            // objX]. For example, thrower 100 and range 60 give [100,160]; an object at 170 with
            // width 20 spans [150,170], and its left edge 150 is inside, so the result is true.
            case 0:
                int playerSoldierMaxX = weaponThrownByRef.getObjX() + range;
                int playerSoldierMinX = weaponThrownByRef.getObjX();
                if (weaponThrownByRef != null && ((obj.getObjX() - obj.getCollideCheckWidth() >= playerSoldierMinX
                        && obj.getObjX() - obj.getCollideCheckWidth() <= playerSoldierMaxX)
                        || (obj.getObjX() >= playerSoldierMinX && obj.getObjX() <= playerSoldierMaxX)
                        || (playerSoldierMinX >= obj.getObjX() - obj.getCollideCheckWidth() && playerSoldierMinX <= obj.getObjX())
                        || (playerSoldierMaxX >= obj.getObjX() - obj.getCollideCheckWidth()) && playerSoldierMaxX <= obj.getObjX())) {
                    isProjectileInRange = true;

                }
                break;

            // Direction 1 mirrors this: the stretch is [throwerX - range, throwerX] and the object
            // spans [objX, objX + width]. Any other direction value leaves the result false.
            case 1:
                int enemySoldierMaxX = weaponThrownByRef.getObjX();
                int enemySoldierMinX = weaponThrownByRef.getObjX() - range;
                if (weaponThrownByRef != null && ((obj.getObjX() + obj.getCollideCheckWidth() >= enemySoldierMinX && obj.getObjX() + obj.getCollideCheckWidth() <= enemySoldierMaxX)
                        || (obj.getObjX() >= enemySoldierMinX && obj.getObjX() <= enemySoldierMaxX)
                        || (enemySoldierMinX >= obj.getObjX() && enemySoldierMinX <= obj.getObjX() + obj.getCollideCheckWidth())
                        || (enemySoldierMaxX >= obj.getObjX()) && enemySoldierMaxX <= obj.getObjX() + obj.getCollideCheckWidth())) {
                    isProjectileInRange = true;

                }
                break;

        }

        return isProjectileInRange;
    }

    public boolean checkAndSetIsRemoving() {
        // Returns false only for a player soldier or hero thrower that is healing. A null thrower
        // fails both instanceof tests, so it yields true.
        if (weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) {
            if (weaponThrownByRef.checkIsHealing()) {
                return false;
            }
        }
        return true;
    }

    public boolean checkCharacterInSameLane(RangeLockable obj) {
        // Objects that are not Characters have no lane and always pass.
        if (!(obj instanceof Characters)) {
            return true;
        }

        if (laneIndex == ((Characters) obj).getCharacterLane().getLaneIndex()) {
            return true;
        }

        return false;
    }

    private boolean checkDamageAndIsBombThrowingNoDamage() {
        return true;
    }

    public boolean damageObjAndCheckRemovingCondition(Vector enemyActualRefArr, Vector playerActualRefArr) {


        // Clears the thrower once its health is at or below zero, unless it is a healing player
        // soldier or hero.
        if (weaponThrownByRef != null && weaponThrownByRef.getHelth() <= (0 << 14)) {
            if (checkAndSetIsRemoving()) {
                weaponThrownByRef = null;
            }
        }


        if (checkDamageAndIsBombThrowingNoDamage() && !isCollideAndEndProjectile) {

            if (enemyActualRefArr != null && !enemyActualRefArr.isEmpty()) {

                // With enemies present but no thrower, the projectile is removed at once.
                // checkAndSetIsRemoving is always true for a null thrower.
                if (weaponThrownByRef == null) {
                    if (checkAndSetIsRemoving()) {
                        isremoving = true;
                    }
                    return true;
                }

                // Takes the first enemy in list order that is in the same lane, overlaps the
                // covered stretch and is not already frozen. Every element must be a Characters,
                // and the hit one an EnemySoldiers, for the casts to succeed.
                for (int i = 0; i < enemyActualRefArr.size(); i++) {
                    RangeLockable obj = ((RangeLockable) enemyActualRefArr.elementAt(i));
                    Characters object = (Characters) obj;
                    if (checkCharacterInSameLane(obj) && checkInRockRange(obj) && !((Characters) obj).isIsFreezedByFreezer()) {
                        isCollideAndEndProjectile = true;
                        // Ends the thrower's attack state and freezes and stuns the target, so
                        // that target is skipped by later stun projectiles.
                        weaponThrownByRef.setIsAttacking(false);
                        object.setIsFreezedByFreezer(true);
                        
                        ((EnemySoldiers)object).setBasicStun(true);
                        playHeroDamageSound(obj);
                        isremoving = true; 
                        return true;
                    }
                }
            }

            if (!isCollideAndEndProjectile) {
                // With no hit, the projectile is removed once its Y reaches or passes the
                // thrower's Y.
                if (weaponThrownByRef != null && (currentY >= weaponThrownByRef.getObjY())) {

                    isremoving = true;
                    return true;

                }
            }

        } else {
            if (weaponThrownByRef != null) {
                isremoving = true;
                return true;
            }
            return true;
        }

        // False means the projectile keeps flying this tick.
        return false;
    }

    public void playHeroDamageSound(RangeLockable obj) {
        // Only a Hero target triggers a sound; the flag passed is whether that hero is at the 25
        // percent health mark.
        if (obj instanceof Hero) {
            SoundController.playHeroDamageSound(checkHeroHelthReduced((Hero) obj));
        }

        if (obj instanceof BuildingTowerBase) {
        }
    }

    public boolean checkHeroHelthReduced(Hero hero) {
        if (hero.isHeroHelth25Percent()) {
            return true;
        }
        return false;
    }
}
