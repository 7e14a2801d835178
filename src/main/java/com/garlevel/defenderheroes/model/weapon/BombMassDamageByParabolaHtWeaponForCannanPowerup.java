/*
 * Flies a bomb along a parabola from an offset on the thrower and turns it into one ground blast
 * effect on the first hit or when it falls to landing height. The facing direction used for
 * drawing and for the blast is supplied at construction. updateWeapon advances ProjectileMotion
 * and the bomb animation, sets range to the bomb's horizontal distance from the thrower and calls
 * checkCollisionOrEnd. That method tests same-lane enemies, then playersList entries, then landing
 * height, and has no health filter, so targets at zero health can still be hit. Once
 * isCollideAndEndProjectile is set, movement and drawing stop, and
 * damageObjAndCheckRemovingCondition decides from the thrower's state and the swept-span test when
 * to set isremoving.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.util.Point;
import com.garlevel.util.ProjectileMotion;

import java.util.Vector;

public class BombMassDamageByParabolaHtWeaponForCannanPowerup extends Weapons {
    /**
     * Horizontal gap between the thrower's x and the bomb's current x, refreshed each update and
     * used as the swept-span width.
     */
    private int range;
    private int theta;
    private Effect bombEffect;
    private int mainX;
    /**
     * Ground height used for landing when there is no thrower; mainX and mainY both come from the
     * constructor.
     */
    private int mainY;
    private ProjectileMotion projectilePath;
    private int intialY;
    private int intialX;
    private int bomBlastX;
    private int bomBlasty;
    /**
     * Once true, updates and painting stop, and the removal check runs its post-blast branch.
     */
    private boolean isCollideAndEndProjectile;
    private int laneIndex;
    /**
     * Own copy set from the constructor; paintWeapon and every blast effect this class creates
     * read this field.
     */
    private int attackOrStandDir;

    public BombMassDamageByParabolaHtWeaponForCannanPowerup(int x, int y, int range, int theta, Effect bombEffect, int maxSpeed, int laneIndex, Point positionOnCharacter,int attackOrStandDir) {
        this.theta = theta;
        this.bombEffect = bombEffect;
        this.mainY = y;
        this.mainX = x;
        // Launch point = position plus offset, e.g. (100, 250) with offset (20, -30) gives (120,
        // 220).
        intialX = mainX + positionOnCharacter.getX();
        intialY = mainY + positionOnCharacter.getY();
        this.attackOrStandDir = attackOrStandDir;
        
        projectilePath = new ProjectileMotion();
        projectilePath.init(intialX, intialY, maxSpeed, this.theta);
        isCollideAndEndProjectile = false;
        this.laneIndex = laneIndex;
    }

    @Override
    public void updateWeapon(Vector enemyList, Vector playersList) {
        if (!isCollideAndEndProjectile) {
            projectilePath.update();
            bombEffect.updateEffect(true);
            if (weaponThrownByRef != null) {
                // Example: thrower at x 300 and bomb at x 180 gives range 120 whichever way the
                // bomb flies; the direction of the span comes from the thrower's type.
                range = Math.abs(weaponThrownByRef.getObjX() - projectilePath.getX());

            }
            // Tested after moving so the span includes this tick's travel.
            checkCollisionOrEnd(enemyList, playersList);

        }

    }

    @Override
    public void paintWeapon(Canvas canvas, Paint paint) {
        if (isCollideAndEndProjectile) {
            return;
        }
        DrawingFactory.drawBombEffect(bombEffect, canvas, projectilePath.getX(), projectilePath.getY(), true,false, paint,attackOrStandDir);
    }

    @Override
    public int getObjectPositionY() {
        // Constructor y plus one, matching the +1 applied to blast y values.
        return mainY + 1;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        paintWeapon(canvas, paint);
    }

    /**
     * Closed-interval overlap between the swept span and the target's collide span. An enemy
     * thrower uses [throwerX - range, throwerX] against [otherX, otherX + collideWidth]. For
     * example, thrower 300, range 120, target 170 width 20 gives [180, 300] and [170, 190], which
     * overlap at 180..190. Without a thrower, or with another thrower type, the result is false.
     */
    public boolean checkInBombRange(int otherPlayerX, int otherPlayerWidth, int otherPlayerCollideWidth) {

        if (weaponThrownByRef != null) {
            if (weaponThrownByRef instanceof EnemySoldiers) {
                if (((otherPlayerX + otherPlayerCollideWidth) >= (weaponThrownByRef.getObjX() - range) && (otherPlayerX + otherPlayerCollideWidth) <= weaponThrownByRef
                        .getObjX())
                        || (otherPlayerX >= (weaponThrownByRef.getObjX() - range) && otherPlayerX <= weaponThrownByRef.getObjX())
                        || ((weaponThrownByRef.getObjX() - range) >= otherPlayerX && (weaponThrownByRef.getObjX() - range) <= (otherPlayerX + otherPlayerCollideWidth))
                        || (weaponThrownByRef.getObjX() >= otherPlayerX && weaponThrownByRef.getObjX() <= (otherPlayerX + otherPlayerCollideWidth))) {
                    return true;
                }
            } else if (weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) {
                // Player soldiers and heroes sweep right, [throwerX, throwerX + range], against a
                // target span extending left, [otherX - collideWidth, otherX].
                if (((otherPlayerX - otherPlayerCollideWidth) >= weaponThrownByRef.getObjX() && (otherPlayerX - otherPlayerCollideWidth) <= (weaponThrownByRef
                        .getObjX() + range))
                        || (otherPlayerX >= weaponThrownByRef.getObjX() && otherPlayerX <= (weaponThrownByRef.getObjX() + range))
                        || ((weaponThrownByRef.getObjX() + range) >= (otherPlayerX - otherPlayerCollideWidth) && (weaponThrownByRef.getObjX() + range) <= otherPlayerX)
                        || (weaponThrownByRef.getObjX() >= (otherPlayerX - otherPlayerCollideWidth) && weaponThrownByRef.getObjX() <= otherPlayerX)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * False only when the thrower is a player soldier or hero that is healing; every other case,
     * including null, is true.
     */
    public boolean checkAndSetIsRemoving() {
        if (weaponThrownByRef == null || (!(weaponThrownByRef instanceof PlayersSoldiers) && !(weaponThrownByRef instanceof Hero))
                || (weaponThrownByRef.checkIsHealing() == false)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first match in order ends the flight, creates one blast effect and returns, so a flight
     * yields at most one effect.
     */
    public void checkCollisionOrEnd(Vector enemyList, Vector playersList) {

        if (enemyList != null) {
            for (int i = 0; i < enemyList.size(); i++) {
                RangeLockable enemySolider = (RangeLockable) enemyList.elementAt(i);
                
                    // The cast to Characters for the lane means enemyList must hold Characters.
                    if (laneIndex != ((Characters) enemySolider).getCharacterLane().getLaneIndex()) {
                        continue;
                    }
                    if (checkInBombRange(enemySolider.getObjX(), enemySolider.getObjWidth(), enemySolider.getCollideCheckWidth())) {
                        // The blast goes to the matched enemy's x and y + 1.
                        attackObjRef = enemySolider;
                        isCollideAndEndProjectile = true;
                        OnEarthEffect onEarthEffect = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
                        onEarthEffect.initEffect(Constant.ENEMY_DIE_EFFECTGP, enemySolider.getObjX(), enemySolider.getObjY() + 1, damagedBy,
                                weaponThrownByRef, mainX, laneIndex, thrownObjectType, enginListener);
                        bombFreezerThrownEffectListener.addIntoEffectVect(onEarthEffect);
                        return;
                    }
                
            }
        }
        if (playersList != null) {
            for (int i = 0; i < playersList.size(); i++) {
                RangeLockable playerSolider = (RangeLockable) playersList.elementAt(i);
                
                    // Player entries match in any lane, and the blast uses the target's own y
                    // whatever its type.
                    if (checkInBombRange(playerSolider.getObjX(), playerSolider.getObjWidth(), playerSolider.getCollideCheckWidth())) {
                        attackObjRef = playerSolider;
                        isCollideAndEndProjectile = true;
                        OnEarthEffect onEarthEffect = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
                        onEarthEffect.initEffect(Constant.ENEMY_DIE_EFFECTGP, playerSolider.getObjX(), playerSolider.getObjY() + 1, damagedBy, weaponThrownByRef,
                                mainX, laneIndex, thrownObjectType, enginListener);
                        bombFreezerThrownEffectListener.addIntoEffectVect(onEarthEffect);
                        return;
                    }
                
            }
        }
        
        // Landing is reached once the bomb's y meets the thrower's y, bursting at the bomb's
        // point; with no thrower, mainY is the ground and the burst y is fixed at mainY + 1.
        if (weaponThrownByRef != null) {
            if (projectilePath.getY() >= weaponThrownByRef.getObjY()) {
                isCollideAndEndProjectile = true;
                OnEarthEffect onEarthEffect = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
                onEarthEffect.initEffect(Constant.ENEMY_DIE_EFFECTGP, projectilePath.getX(), projectilePath.getY() + 1, damagedBy, weaponThrownByRef,
                        mainX, laneIndex, thrownObjectType, enginListener);
                bombFreezerThrownEffectListener.addIntoEffectVect(onEarthEffect);
                return;
            }
        } else if (projectilePath.getY() >= mainY) {
            isCollideAndEndProjectile = true;
            OnEarthEffect onEarthEffect = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
            onEarthEffect.initEffect(Constant.ENEMY_DIE_EFFECTGP, projectilePath.getX(), mainY + 1, damagedBy, weaponThrownByRef, mainX, laneIndex,
                    thrownObjectType, enginListener);
            bombFreezerThrownEffectListener.addIntoEffectVect(onEarthEffect);
            return;
        }
    }

    @Override
    public boolean damageObjAndCheckRemovingCondition(Vector enemyList, Vector playersList) {
        // A dead thrower's reference is cleared unless it is a healing player soldier or hero.
        if ((weaponThrownByRef != null) && (weaponThrownByRef.getHelth() <= 0)) {
            if (checkAndSetIsRemoving()) {
                weaponThrownByRef = null;
            }
        }
        if (isCollideAndEndProjectile) {
            if (!checkDamageAndIsBombThrowingNoDamage()) {
                if (weaponThrownByRef != null) {
                    isremoving = true;
                }
                return true;
            }
            // After the blast, a non-empty enemy list with no thrower ends the weapon. With an
            // attacking thrower, any enemy inside the swept span ends it.
            if (!(enemyList == null || enemyList.isEmpty())) {
                if (weaponThrownByRef == null) {
                    // For a null thrower checkAndSetIsRemoving is true, so isremoving is set.
                    if (checkAndSetIsRemoving()) {
                        isremoving = true;
                    }
                    return true;
                } else {
                    if (weaponThrownByRef.isIsAttacking()) {
                        for (int i = 0; i < enemyList.size(); i++) {
                            RangeLockable enemySolider = (RangeLockable) enemyList.elementAt(i);
                            if (checkInBombRange(enemySolider.getObjX(), enemySolider.getObjWidth(), enemySolider.getCollideCheckWidth())) {
                                isremoving = true;
                                return true;
                            }
                        }
                    }
                }
            }
            // Reached when enemies gave no decision; players are checked the same way.
            if (!(playersList == null || playersList.isEmpty())) {
                if (weaponThrownByRef == null) {
                    if (checkAndSetIsRemoving()) {
                        isremoving = true;
                    }
                    return true;
                } else {
                    if (weaponThrownByRef.isIsAttacking()) {
                        for (int i = 0; i < playersList.size(); i++) {
                            RangeLockable playerSolider = (RangeLockable) playersList.elementAt(i);
                            if (checkInBombRange(playerSolider.getObjX(), playerSolider.getObjWidth(), playerSolider.getCollideCheckWidth())) {
                                isremoving = true;
                                return true;
                            }

                        }
                    }
                }

            }
        } else {
            // In flight, the weapon is removed when it falls to the thrower's height; with no
            // thrower it waits for checkCollisionOrEnd to mark it ended.
            if ((weaponThrownByRef != null) && (projectilePath.getY() >= weaponThrownByRef.getObjY())) {
                isremoving = true;
                return true;
            }
        }
        // False when no removal condition held on this call.
        return false;
    }

    private boolean checkDamageAndIsBombThrowingNoDamage() {
        return true;
    }

}
