/*
 * Models a trap mine that a hero plants at its own position and lane when the mine is constructed.
 * Each update passes a list of characters to udateAndCheckIsInAttackRange. That call looks for the
 * first living character in the mine's lane whose horizontal span overlaps the trigger zone. That
 * character sets off a single bomb effect, which is handed to the shared static listener, and
 * afterwards isIsRemoving reports true so the owner can drop the mine. The mine is drawn and
 * depth-sorted from its fixed planting point, and setBombThrownEffectListener has to be called
 * before any mine triggers.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.weapon.BombEffectEnemyForBomberProjectile;
import com.garlevel.defenderheroes.model.weapon.OnEarthEffect;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GTantra;

import java.util.Vector;

public class Mine implements YPositionar {

    /**
     * Planting point, copied from the hero once in the constructor so the mine stays put when the
     * hero moves; drawing, range and blast position all add the plant shape offset to it.
     */
    private int startX;
    private int startY;

    /**
     * Mine frame collision rectangle filled from the sprite data; isInRange uses the first entry
     * as the left offset and the third as the width.
     */
    private int[] collisionArr;
    private Vector attackOnRefVect;
    private int attackOrStandDir;
    private EffectGroup eGroup;
    private long newDamage;
    private Hero powerUsingHeroRef;
    private EShape minePlantCollisionRect;
    /**
     * Set by the first blast; it blocks further blasts and marks the mine for removal.
     */
    private boolean isBlasted;
    /**
     * Static, so this one listener receives the bombs of every mine.
     */
    private static OnEarthEffectListener bombThrownEffectListener;
    private EnginListener enginListener;
    private GTantra gtantr;
    private WalkingLane lane;

    public Mine(Effect powerEffect, EffectGroup eGroup, long newDamage, Hero powerUsingHeroRef, GTantra gtantra, EnginListener enginListener, int attackOrStandDir) {
        this.enginListener = enginListener;
        attackOnRefVect = new Vector();
        this.attackOrStandDir = attackOrStandDir;
        this.eGroup = eGroup;
        this.newDamage = newDamage;
        this.powerUsingHeroRef = powerUsingHeroRef;
        this.gtantr = gtantra;
        isBlasted = false;


        collisionArr = new int[4];
        gtantra.getCollisionRect(CharactersPowersValuesManager.TRAPER_MINE_FRAME_COLLISION_RECT_ID, collisionArr, 0);

        // Shape whose position gives the offset of the drawn mine from the planting point.
        minePlantCollisionRect = EffectUtil.findShape(this.eGroup, CharactersPowersValuesManager.TRAPER_MINE_PLANT_POSITION_RECT_ID);

        startX = this.powerUsingHeroRef.getX();
        startY = this.powerUsingHeroRef.getY();
        // Only characters whose lane index matches this lane can set the mine off.
        lane = this.powerUsingHeroRef.getCharacterLane();

    }

    public void paintMine(Canvas canvas, Paint paint) {

        DrawingFactory.drawWeapon(gtantr, CharactersPowersValuesManager.TRAPER_MINE_FRAME_ID, canvas, (startX + (minePlantCollisionRect.getX())), (startY + (minePlantCollisionRect.getY())), 0, 0, paint);

    }
    

    /**
     * Walks the list in order and stops after the first trigger, so at most one bomb is created
     * per mine even when several characters stand in range.
     */
    private void generateBlast(Vector charList, Vector charactersInSameLane) {
        if (charList.isEmpty()) {
            return;
        }
        for (int index = 0; index < charList.size(); index++) {
            Characters chars = (Characters) charList.elementAt(index);
            if (lane.getLaneIndex() == chars.getCharacterLane().getLaneIndex()) {
                if (chars.getHelth() > 0) {
                    if (isInRange(chars)) {

                        if (!isBlasted) {

                            OnEarthEffect bombEffect = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
                            // The bomb is placed at the mine's drawn position, one pixel lower,
                            // and carries the hero's fixed-point damage and the lane index.
                            bombEffect.initEffect(Constant.ENEMY_DIE_EFFECTGP, startX + (minePlantCollisionRect.getX()), startY + (minePlantCollisionRect.getY()) + 1, newDamage, powerUsingHeroRef, startX, lane.getLaneIndex(), 2, enginListener);
                            bombThrownEffectListener.addIntoEffectVect(bombEffect);
                            isBlasted = true;
                        }
                    }
                }
            }
            if (isBlasted) {
                break;
            }
        }
    }

    /**
     * Inclusive overlap test between the trigger zone and the character span from objX -
     * collideCheckWidth to objX. The zone is the mine's collision box widened by half of
     * TRAPER_MINE_RANGE on each side: with startX 100, plant x 10, box offset 5, box width 20 and
     * a range of 40 it runs from 95 to 155. A character at objX 100 with check width 10 covers
     * 90..100, which contains 95, so it is in range; at objX 90 it covers 80..90 and is not.
     */
    public boolean isInRange(RangeLockable rangeLockable) {

        int startPoint = startX + (minePlantCollisionRect.getX() + collisionArr[0] - (CharactersPowersValuesManager.TRAPER_MINE_RANGE >> 1));
        int endPoint = startX + (minePlantCollisionRect.getX() + collisionArr[0] + collisionArr[2] + (CharactersPowersValuesManager.TRAPER_MINE_RANGE >> 1));

        
       
        // The four tests check the character's left edge inside the zone, its right edge inside,
        // and each zone end inside the character, so partial overlaps and one span enclosing the
        // other all count.
        if (((rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth()) >= startPoint) && ((rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth()) <= endPoint) ||
                ((rangeLockable.getObjX()) >= startPoint) && ((rangeLockable.getObjX()) <= (endPoint)) ||
                ((startPoint >= (rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth())) && (startPoint <= rangeLockable.getObjX()))
                || ((endPoint >= (rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth())) && (endPoint <= rangeLockable.getObjX()))) {
            return true;
        } else {
            return false;
        }

    }

    public boolean udateAndCheckIsInAttackRange(Vector vect, Vector charactersInSameLane) {
        generateBlast(vect, charactersInSameLane);
        return false;
    }

    private void updateThrougherEffect() {

    }

    /**
     * The planting Y is used for depth ordering, so the mine sorts against characters by where it
     * was placed.
     */
    @Override
    public int getObjectPositionY() {
        return startY;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        paintMine(canvas, paint);
    }

    public boolean isAffectedOnFly(RangeLockable rl) {
        return true;
    }

    /**
     * True once the mine has blasted, which tells the owner to remove it.
     */
    public boolean isIsRemoving() {
        if(isBlasted){
            return true;
        }
        return false;
    }

    public static OnEarthEffectListener getBombThrownEffectListener() {
        return bombThrownEffectListener;
    }

    public static void setBombThrownEffectListener(OnEarthEffectListener aBombThrownEffectListener) {
        bombThrownEffectListener = aBombThrownEffectListener;
    }

}
