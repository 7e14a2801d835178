/*
 * Common base for hero powers. initPower binds a power to the hero using it and looks up its
 * effect id, damage, attack range and damage time frame in tables indexed by the hero's character
 * type and then by power type. It then creates the power's effect and calls the subclass hooks
 * initYRect and setValues. Subclasses drive drawing, per-update damage or healing, and the return
 * to the hero's normal state through the abstract methods. Two static listeners are shared by
 * every power and are set once through the static setters before powers need them.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.listeners.PlayersHealListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.listeners.enginVectorsListener;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

import java.util.Vector;

public abstract class Power {

    /**
     * Shared by all powers; set through setHealListener.
     */
    public static PlayersHealListener HEAL_VECT_LISTENER;

    /**
     * Shared by all powers; set through setCartListener and used to hand spawned projectiles to
     * the engine.
     */
    public static enginVectorsListener ENGIN_VECTORS_LISTENER;
    protected int powerType;
    protected int effectId;
    
    protected int attackOrStandDir;
    protected int effectStartXPadding;

    protected int attackRange;
    /**
     * Time frame of powerEffect from which the power starts dealing damage.
     */
    protected int timeFrameIdForDamage;
    protected Effect powerEffect;
    protected GAnim heroPowerUsingAnim;
    protected GTantra heroGt;
    protected EffectGroup eGroup;
    protected Hero powerUsingHeroRef;
    protected long newDamage;


    /**
     * Fields are assigned before the hooks run, so initYRect and setValues in subclasses can read
     * the hero, type and effect. The hero must be non-null, and its character type and powerType
     * must be valid indices into every table.
     */
    public void initPower(int powerType, EffectGroup eGroupRef, Hero hero, int attackOrStandDir) {
        powerUsingHeroRef = hero;
        this.powerType = powerType;
        effectId = CharactersPowersValuesManager.POWER_EFFECTS_INDEX_ALL[powerUsingHeroRef.getCharType()][powerType];
        eGroup = eGroupRef;
        this.attackOrStandDir = attackOrStandDir;

        // With no effect group, or when creation throws, powerEffect is left as it was (null on a
        // fresh object) and the stack trace is printed.
        if (eGroup != null) {
            try {
                powerEffect = eGroup.createEffect(effectId);
                powerEffect.reset();
                
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // damage is kept in fixed point with 14 fractional bits
        newDamage = (Constant.POWERUP_DAMAGE_STEP_UP_ARR[powerUsingHeroRef.getCharType()][powerType]) << 14;
        attackRange = LevelConstant.POWER_EFFECTS_NEW_ATTACK_RANGE[powerUsingHeroRef.getCharType()][powerType];

        timeFrameIdForDamage = CharactersPowersValuesManager.POWER_EFFECTS_ATTACK_TIME_FRAME[powerUsingHeroRef.getCharType()][powerType];
        // initYRect runs before setValues, after all lookups are done.
        initYRect();

        setValues();
    }


    public static void setHealListener(PlayersHealListener healListener) {
        HEAL_VECT_LISTENER = healListener;
    }

    public static void setCartListener(enginVectorsListener cartListener) {
        ENGIN_VECTORS_LISTENER = cartListener;

    }

    public abstract void setValues();
   

    public abstract void paintPowerEffect(Canvas canvas, Paint paint);

    public abstract void updatePowerEffect();

    public abstract boolean udateAndCheckIsInAttackRange(Vector vect, Vector charactersInSameLane);

    public abstract boolean udateAndCheckIsInHealRange();

  

    public abstract void initYRect();

    

    public abstract void setAllEnemyNotAffectedPower(Vector vect);



    public abstract void fireEffectSeperatePainted(Canvas canvas, Paint paint);

    public abstract boolean checkCondiForSetOriginalState();

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public GAnim getHeroPowerUsingAnim() {
        return heroPowerUsingAnim;
    }

    public abstract boolean isHeroAttackPowerUsingWithJump();
    
    
    /**
     * By default every target can be hit, including flying ones; subclasses may narrow this.
     */
    public boolean isAffectedOnFly(RangeLockable rl){
        return true;
    }
}
