/*
 * Flies a bomb along a parabola from a point offset on the thrower and turns it into one ground
 * blast effect when it reaches a target or falls back to landing height. On each tick,
 * updateWeapon advances ProjectileMotion, animates the bomb and widens range to the horizontal
 * distance the bomb has covered from the thrower. It then calls checkCollisionOrEnd, which tests
 * that swept span against living same-lane enemies, then living players, then the landing height.
 * The first match sets isCollideAndEndProjectile, which stops movement and painting, and hands one
 * BombEffectEnemyForBomberProjectile to bombFreezerThrownEffectListener.
 * damageObjAndCheckRemovingCondition then uses that flag, the thrower's state and the same span
 * test to decide when to set isremoving.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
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

public class BombMassDamageByParabolaHtWeapon extends Weapons {
    /**
     * Recomputed on every update from the thrower's x and the bomb's current x, and read by
     * checkInBombRange as the width of the swept span.
     */
    private int range;
    private int theta;
    private Effect bombEffect;
    /**
     * Position given to the constructor; mainY is the landing height when there is no thrower, and
     * mainX is forwarded to every blast effect.
     */
    private int mainX;
    private int mainY;
    private ProjectileMotion projectilePath;
    private int intialY;
    private int intialX;
    private int bomBlastX;
    private int bomBlasty;
    /**
     * Set once when the bomb hits or lands; after that updateWeapon does nothing, paintWeapon
     * draws nothing and damageObjAndCheckRemovingCondition switches to its post-blast checks.
     */
    private boolean isCollideAndEndProjectile;
    /**
     * Only enemies whose lane index equals this value can be hit.
     */
    private int laneIndex;

    public BombMassDamageByParabolaHtWeapon(int x, int y, int range, int theta, Effect bombEffect, int maxSpeed, int laneIndex,Point positionOnCharacter) {
        this.theta = theta;
        this.bombEffect = bombEffect;
        this.mainY = y;
        this.mainX = x;
        // The launch point is the given position shifted by the throwing point's offset on the
        // character, e.g. (200, 300) with offset (30, -40) launches from (230, 260).
        intialX = mainX + positionOnCharacter.getX();
        intialY = mainY + positionOnCharacter.getY();
        
        projectilePath = new ProjectileMotion();
        // The path starts at the launch point, but range is later measured from the thrower's own
        // x, not from this point.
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
                // Example: thrower at x 400 and bomb at x 520 gives range 120; Math.abs keeps it
                // positive for throws in either direction, and checkInBombRange picks the side
                // from the thrower's type.
                range = Math.abs(weaponThrownByRef.getObjX() - projectilePath.getX());

            }
            // Collision runs after the move so the test uses this tick's position and range.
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
        // The constructor's y plus one, the same one-pixel offset the blast effects get.
        return mainY + 1;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        paintWeapon(canvas, paint);
    }

    /**
     * Tests whether two closed x intervals overlap: the span swept from the thrower and the
     * target's collide span. The four clauses are: target right edge in span, target left edge in
     * span, far span end in target, thrower x in target. An enemy thrower sweeps [throwerX -
     * range, throwerX] against [otherX, otherX + collideWidth]; thrower 500, range 120, target 350
     * width 40 gives [380, 500] and [350, 390], overlapping at 380..390. Returns false with no
     * thrower or another thrower type.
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
                // Player soldiers and heroes sweep the other way, [throwerX, throwerX + range],
                // with the target's span reaching left from its x, [otherX - collideWidth,
                // otherX].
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
     * Returns false only for a player soldier or hero thrower whose checkIsHealing is true; a
     * null, enemy or non-healing thrower gives true. Nothing is set here; callers act on the
     * result.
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
     * Each match marks the bomb ended, creates one blast effect and returns, so one flight yields
     * at most one effect.
     */
    public void checkCollisionOrEnd(Vector enemyList, Vector playersList) {
        if (enemyList != null) {
            for (int i = 0; i < enemyList.size(); i++) {
                RangeLockable enemySolider = (RangeLockable) enemyList.elementAt(i);
                if (enemySolider.getHelth() > 0) {
                    // Enemy entries are cast to Characters to read their lane, so enemyList must
                    // hold Characters.
                    if (laneIndex != ((Characters) enemySolider).getCharacterLane().getLaneIndex()) {
                        continue;
                    }
                    if (checkInBombRange(enemySolider.getObjX(), enemySolider.getObjWidth(), enemySolider.getCollideCheckWidth())) {
                        // The blast is placed at the target's x and one pixel below its y, not
                        // where the bomb is.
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
        }
        // Player entries are matched in any lane.
        if (playersList != null) {
            for (int i = 0; i < playersList.size(); i++) {
                RangeLockable playerSolider = (RangeLockable) playersList.elementAt(i);
                if (playerSolider.getHelth() > 0) {
                    if (checkInBombRange(playerSolider.getObjX(), playerSolider.getObjWidth(), playerSolider.getCollideCheckWidth())) {
                        attackObjRef = playerSolider;
                        isCollideAndEndProjectile = true;
                        int yPos = 0;
                        // checkInBombRange only matches when a thrower exists, so
                        // weaponThrownByRef is non-null here; a PlayerBase blast sits on the
                        // thrower's ground line instead of the base's own y.
                        if (playerSolider instanceof PlayerBase) {
                            yPos = weaponThrownByRef.getObjY();
                        } else {
                            yPos = playerSolider.getObjY();
                        }
                        OnEarthEffect onEarthEffect = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
                        onEarthEffect.initEffect(Constant.ENEMY_DIE_EFFECTGP, playerSolider.getObjX(), yPos + 1, damagedBy, weaponThrownByRef,
                                mainX, laneIndex, thrownObjectType, enginListener);
                        bombFreezerThrownEffectListener.addIntoEffectVect(onEarthEffect);
                        return;
                    }
                }
            }
        }

        // With a thrower, the bomb lands once its y reaches the thrower's y (screen y grows
        // downward) and bursts at its own point; without one, mainY is the ground and the burst is
        // pinned to mainY + 1.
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
        // A dead thrower is dropped unless it is a healing player soldier or hero, which keeps its
        // reference for the span tests below.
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
            // With a non-empty enemy list, a missing thrower ends the weapon at once; otherwise,
            // while the thrower is attacking, any enemy in the swept span sets isremoving and
            // returns true.
            if (!(enemyList == null || enemyList.isEmpty())) {
                if (weaponThrownByRef == null) {
                    // checkAndSetIsRemoving is true for a null thrower, so this path sets
                    // isremoving.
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
            // Reached when the enemy list is empty or no enemy matched; the players list gets the
            // same treatment.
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
            // While still flying, the weapon ends once it drops to the thrower's height; with no
            // thrower, checkCollisionOrEnd's mainY landing sets the ended flag and a later call
            // takes the branch above.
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
