/*
 * Acts as the ground blast that TreeBomb creates. It gathers targets inside a horizontal strip
 * around the blast point and damages them on a single animation frame. initEffect must run first:
 * it creates the blast and small-blood effects, looks up the collision shape that sets the strip,
 * and allocates attackObjRefVect. Each updateEffect plays the blast sound once, advances the
 * animation while it runs, and adds living, not-yet-collected targets from both vectors to
 * attackObjRefVect. It then calls damageObjAndCheckRemovingCondition, which subtracts damagedBy
 * from each collected target when the frame equals BOMB_ATTACK_TIMEFRAME, using a reduced amount
 * for a DefenderManHero.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.DefenderManHero;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class TreeBombBlast extends OnEarthEffect {

    /**
     * Targets collected across updates; contains() keeps each object in it at most once.
     */
    private Vector attackObjRefVect;
    private EShape cRect;
    private int cRectWidth;
    private long damagedBy;
    private boolean isBombSoundPlayed;
    private Effect bloodSmallEffect;
    
    private EnginListener enginListener;
    private int laneIndex;
    protected RangeLockable weaponThrownByRef;
    private int weaponThrownByRefX;
    private boolean isremoving = false;

    public void initEffect(EffectGroup effectGroup, int mainX, int mainY,
            long damagedBy, RangeLockable weaponThrownByRef, int weaponThrownByRefX, int laneIndex, int thrownObjectType, EnginListener enginListener) {
        this.effectGroup = effectGroup;

        // A failure to create the blast effect is swallowed silently, while a failure in the
        // second block prints its stack trace and leaves cRectWidth at its previous value.
        try {
            effect = effectGroup.createEffect(Constant.ENEMY_BOMB_BLAST_EFFECT_ID);
            effect.reset();
        } catch (Exception ex) {
        }
        try {
            bloodSmallEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.BLOOD_SMALL_EFFECT_ID);
            bloodSmallEffect.reset();

            // The collision shape's x offset and width define the horizontal strip around effectX
            // that counts as in range.
            cRect = EffectUtil.findShape(Constant.ENEMY_DIE_EFFECTGP, Constant.BOMB_EFFECT_CRECT_ID);
            cRectWidth = cRect.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.effectX = mainX;
        this.effectY = mainY;
        this.damagedBy = damagedBy;
        this.weaponThrownByRef = weaponThrownByRef;
        attackObjRefVect = new Vector();
        isBombSoundPlayed = false;
        this.weaponThrownByRefX = weaponThrownByRefX;
        this.laneIndex = laneIndex;
        this.thrownObjectType = thrownObjectType;
        this.enginListener = enginListener;

    }

    @Override
    public void paint(Canvas canvas, Paint paint) {

        DrawingFactory.drawBombEffect(effect, canvas, effectX, effectY,
                false, false, paint, 0);

    }

    public void updateEffect(Vector characterVect, Vector defenderEffectVect, boolean isDamageToAll) {
        playBombSound();
        if (!isEffectOver()) {
            effect.updateEffect(false);
        }

        checkIsInAttackRangeMass(characterVect, defenderEffectVect, isDamageToAll);

        damageObjAndCheckRemovingCondition();
    }

    public void playBombSound() {
        // isBombSoundPlayed makes the sound play on the first update only.
        if (!isBombSoundPlayed) {
            SoundController.playBombBlastSound();
            isBombSoundPlayed = true;
        }

    }

    public boolean checkRangeInOneDirection(int objMinX, int objMaxX) {
        // Only the first argument is tested: it must lie in [effectX + cRect.x, effectX + cRect.x
        // + cRectWidth]. With effectX 300, an offset of -50 and a width of 100, the strip is
        // [250,350], so an x of 260 is in range.
        if (objMinX <= effectX + cRect.getX() + cRectWidth && objMinX >= effectX + cRect.getX()) {
            return true;
        }

        return false;
    }
    
    public boolean checkCondiBeforeCheckAttackRange(boolean isDamageToAll, RangeLockable attackedByRef) {
        return true;
    }

    /**
     * Characters must share the blast's lane, have health above zero and not already be collected.
     * Buildings get no lane check, and every element of defenderEffectVect must be a
     * BuildingTowerBase for the cast. The result is always false; the collected vector is the
     * output.
     */
    public boolean checkIsInAttackRangeMass(Vector characterVect, Vector defenderEffectVect, boolean isDamangeToAll) {

        if (!characterVect.isEmpty()) {

            for (int i = 0; i < characterVect.size(); i++) {
                Characters obj = ((Characters) characterVect.elementAt(i));
                if (laneIndex == obj.getCharacterLane().getLaneIndex() && checkCondiBeforeCheckAttackRange(isDamangeToAll, obj)) {
                    if (obj.getHelth() > 0 && !attackObjRefVect.contains(obj) && checkRangeInOneDirection(obj.getX(), obj.getWidth())) {
                        attackObjRefVect.addElement(obj);

                    }

                }
            }
        }

        if (!defenderEffectVect.isEmpty()) {

            for (int i = 0; i < defenderEffectVect.size(); i++) {
                BuildingTowerBase obj = (BuildingTowerBase) defenderEffectVect.elementAt(i);
                if (checkCondiBeforeCheckAttackRange(isDamangeToAll, obj) && obj.getHelth() > 0 && !attackObjRefVect.contains(obj) 
                        && checkRangeInOneDirection(obj.getX(), obj.getWidth())) {
                    attackObjRefVect.addElement(obj);

                }

            }
        }

        return false;
    }

    /**
     * Returns true only when the thrower is an EnemySoldiers and the target is a Hero that the
     * listener reports as using its jump attack power, so such a hero takes no blast damage.
     */
    public boolean checkIsSwordPowerUsing(RangeLockable objEnemy, RangeLockable weaponThrownByRefrefrence) {

        if (weaponThrownByRefrefrence != null) {
            if (!(weaponThrownByRefrefrence instanceof Hero)
                    && !(weaponThrownByRefrefrence instanceof PlayersSoldiers)
                    && weaponThrownByRefrefrence instanceof EnemySoldiers) {

                if (objEnemy instanceof Hero && enginListener.isHeroAttackPowerUsingWithJump((Hero) objEnemy)) {
                    return true;
                }

            }
        }
        return false;
    }

    public boolean isDefenderLockedByEnemy(RangeLockable weaponThrownByRef) {
        if (weaponThrownByRef instanceof DefenderManHero) {
            return true;
        }
        return false;
    }

    /**
     * Damage to a DefenderManHero is cut by the percentage constant. Because the whole part of
     * damagedBy is used, fractions are dropped: 50<<14 damage with a 40 percent cut gives 50 × 60
     * / 100 = 30, stored back as 30<<14. A result of 0 leaves health unchanged.
     */
    public void reduceDefenderHelth(RangeLockable objEnemy) {
        long effectHelthToBeReduced = 0;
        int reduceDamagePercent = Constant.PERCENT_BASIC_AFFECT_DEFENDER_DAMAGE;
        effectHelthToBeReduced = 100 - reduceDamagePercent;

        // health is fixed-point with 14 fractional bits
        long integerPart = damagedBy >> 14;

        effectHelthToBeReduced = ((integerPart * effectHelthToBeReduced)) / 100;
        effectHelthToBeReduced = effectHelthToBeReduced << 14;

        if (effectHelthToBeReduced > 0) {
            objEnemy.setHelth(objEnemy.getHelth() - effectHelthToBeReduced);
        }
    }

    public boolean checkAndSetIsRemoving() {
        return true;
    }

    public boolean damageObjAndCheckRemovingCondition() {
        // checkAndSetIsRemoving is always true here, so a thrower whose health is at or below zero
        // is always dropped.
        if (weaponThrownByRef != null && weaponThrownByRef.getHelth() <= (0 << 14)) {
            if (checkAndSetIsRemoving()) {
                weaponThrownByRef = null;
            }
        }

        if (attackObjRefVect != null && !attackObjRefVect.isEmpty()) {

            // Without a thrower, no damage is dealt; the blast is flagged for removal once its
            // animation reaches or passes the attack frame.
            if (weaponThrownByRef == null) {
                if (effect.getTimeFrameId() >= Constant.BOMB_ATTACK_TIMEFRAME) {
                    isremoving = true;
                }
                return true;
            }

            for (int i = 0; i < attackObjRefVect.size(); i++) {
                RangeLockable objEnemy = ((RangeLockable) attackObjRefVect.elementAt(i));

                // Damage lands only when the current frame equals BOMB_ATTACK_TIMEFRAME, and only
                // for targets the listener accepts.
                if (effect.getTimeFrameId() == Constant.BOMB_ATTACK_TIMEFRAME && !checkIsSwordPowerUsing(objEnemy, weaponThrownByRef)) {

                    if (enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(objEnemy)) {
                        if (isDefenderLockedByEnemy(objEnemy)) {
                            reduceDefenderHelth(objEnemy);
                        } else {
                            objEnemy.setHelth(objEnemy.getHelth() - damagedBy);
                        }

                        if (objEnemy.isBloodSmallEffectFinished() && objEnemy instanceof Characters) {
                            // The same bloodSmallEffect instance is handed to every target whose
                            // previous blood effect has finished.
                            objEnemy.setBloodSmallEffect(bloodSmallEffect);
                        }
                        playHeroDamageSound(objEnemy);
                    }
                }
                // These run for every collected target whether or not the frame matched, so
                // isremoving is set as soon as one target has been collected.
                weaponThrownByRef.setIsAttacking(false);
                isremoving = true;
            }

        }
        // True is returned only on the no-thrower path; the caller reads isremoving for removal.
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
