/*
 * Base for thrown weapons: it holds the target, an optional list of targets, the thrower, the
 * damage value and the direction set by initWeapon, and leaves movement, drawing and the
 * hit-and-remove decision to subclasses. initWeapon classifies both the thrower and the target
 * into the THROWN_OBJECT_OF codes and prepares a small blood effect, so it is expected to run
 * before the subclass hooks. The engine and on-earth listeners are static, shared by every weapon,
 * and must be set through their setters before any check that calls them.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
import com.garlevel.defenderheroes.controller.PlayerBuilding;
import com.garlevel.defenderheroes.controller.Tower;
import com.garlevel.defenderheroes.model.characters.DefenderManHero;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.OnEarthEffectListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.model.tree.Tree;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GTantra;

import java.util.Vector;

public abstract class Weapons implements YPositionar{
	
	// Types of Thrown Objects of weapon
	public static final int THROWN_OBJECT_OF_PLAYER_CHARACTER 	= 0;
	/**
	 * Codes returned by getThrownObjectType; -1 marks a null or unrecognised object.
	 */
	public static final int THROWN_OBJECT_OF_OPPONENT_CHARACTER = 1;
	public static final int THROWN_OBJECT_OF_HERO_CHARACTER 				= 2;
	public static final int THROWN_OBJECT_OF_PLAYER_TOWER				    = 3;
	public static final int THROWN_OBJECT_OF_OPPONENT_TOWER				    = 4;
	public static final int THROWN_OBJECT_OF_OPPONENT_BUILDING			    = 5;
	public static final int THROWN_OBJECT_OF_TREE			    			= 6;
	
	public static OnEarthEffectListener bombFreezerThrownEffectListener;
	
	
	/**
	 * Static and unset until setEnginListener runs; subclass hit checks and checkIsSwordPowerUsing
	 * call it without a null test.
	 */
	protected static EnginListener enginListener;
	
	protected GTantra  weaponGt;
	
	/**
	 * Single locked target; when it is null, checkHeroIsLocked falls back to attackObjRefVect.
	 */
	protected RangeLockable attackObjRef;
	protected Vector attackObjRefVect;
	protected RangeLockable weaponThrownByRef;
	/**
	 * Damage amount; reduceDefenderHelth shifts it right by 14 and back, dropping its low 14 bits.
	 */
	protected long damagedBy;
	protected int initialX;
	protected int initialY;
	protected int finalX;
	protected int finalY;
	protected int currentX;
	protected int currentY;
	protected int attackOrStandDir;
	
	/**
	 * Set by subclasses when the weapon should be taken out, and read through isIsRemoving.
	 */
	protected boolean isremoving = false;
	protected int thrownObjectType;
	protected int attackedObjectType;
	
	protected Effect bloodSmallEffect;

	public abstract void updateWeapon(Vector opponentCharactersVect, Vector bheemCharactersVect);
	
	public abstract boolean damageObjAndCheckRemovingCondition(Vector opponentCharactersVect, Vector bheemCharactersVect);
	
	public abstract void paintWeapon(Canvas c, Paint p);
	
	public void initWeapon(long damagedBy, RangeLockable attackObjRef, Vector attackObjRefVect, RangeLockable weaponThrownByRef, int attackOrStandDir) {
		this.attackObjRef = attackObjRef;
		this.attackObjRefVect = attackObjRefVect;
		this.weaponThrownByRef = weaponThrownByRef;
		this.damagedBy = damagedBy;
		this.attackOrStandDir = attackOrStandDir;
		// The thrower and the target are classified with the same mapping, so either one may come
		// out as -1.
		thrownObjectType = getThrownObjectType(weaponThrownByRef);
		attackedObjectType = getThrownObjectType(attackObjRef);
		// A failed effect creation is only printed, which leaves bloodSmallEffect at its previous
		// value, null for a fresh weapon.
		try {
			bloodSmallEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.BLOOD_SMALL_EFFECT_ID);
			bloodSmallEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The first matching branch wins. A tower maps by getTowerTypeOf: 2 gives the player tower
	 * code, 1 the opponent tower code, and any other value falls through to -1. A player base and
	 * a player building both give the opponent building code.
	 */
	public int getThrownObjectType(RangeLockable attackObjRef) {
		if (attackObjRef != null) {
			if (attackObjRef instanceof PlayersSoldiers) {
				return THROWN_OBJECT_OF_PLAYER_CHARACTER;
			} else if (attackObjRef instanceof Hero) {
				return THROWN_OBJECT_OF_HERO_CHARACTER;
			} else if (attackObjRef instanceof EnemySoldiers) {
				return THROWN_OBJECT_OF_OPPONENT_CHARACTER;
			} else if (attackObjRef instanceof Tower) {
				Tower tower = (Tower) attackObjRef;
				if (tower.getTowerTypeOf() == 2) {
					return THROWN_OBJECT_OF_PLAYER_TOWER;
				} else if (tower.getTowerTypeOf() == 1) {
					return THROWN_OBJECT_OF_OPPONENT_TOWER;
				}
			} else if (attackObjRef instanceof PlayerBase || attackObjRef instanceof PlayerBuilding) {
				return THROWN_OBJECT_OF_OPPONENT_BUILDING;
			}else if (attackObjRef instanceof Tree) {
				return THROWN_OBJECT_OF_TREE;
			}
		} 
		
		return -1;
	}
	
	public boolean checkIsSwordPowerUsing(RangeLockable attackObj, RangeLockable weaponThrownObj) {
		if (weaponThrownObj != null) {
			// True only when an enemy soldier that is neither a hero nor a player soldier throws
			// at a hero whose jump attack power the engine reports as in use.
			if(!(weaponThrownObj instanceof Hero) && !(weaponThrownObj instanceof PlayersSoldiers) && weaponThrownObj instanceof EnemySoldiers && attackObj instanceof Hero && enginListener.isHeroAttackPowerUsingWithJump( ((Hero)attackObj) )) {
			return true;
			}
		}
		return false;
	}

	
	public  boolean checkHeroIsLocked() {
		// A non-null single target decides alone; the vector is scanned only when there is none,
		// returning on the first hero.
		if (attackObjRef != null) {
			if (attackObjRef instanceof Hero  ) {
				
				return true;
			} 
		} else if (attackObjRefVect != null && !attackObjRefVect.isEmpty()) {
			for (int i = 0; i < attackObjRefVect.size(); i++) {
				RangeLockable lockable = (RangeLockable) attackObjRefVect.elementAt(i);
				if (lockable instanceof Hero ) {
					return true;
				}
			}
		} 
		
		return false;
	}
	public boolean isDefenderLockedByEnemy(RangeLockable attackObj) {
		if (attackObj instanceof DefenderManHero) {
			return true;
		}
		return false;
	}

	public void reduceDefenderHelth(RangeLockable defenderLocalObj) {
			int damagePercent = 100 - Constant.PERCENT_BASIC_AFFECT_DEFENDER_DAMAGE;
			
			// Drops the low 14 bits, scales the whole part by the kept percentage with integer
			// division, and shifts back: damagedBy of 10<<14 at a kept 75 percent gives
			// (10*75)/100 = 7, so 7<<14 is subtracted.
			long damage = ((damagedBy >> 14) * damagePercent) / 100;
			damage = damage << 14;
			// Small hits can round to zero, for example a whole part of 1 at 75 percent gives 0,
			// and then health is left unchanged.
			if (damage > 0) {
				defenderLocalObj.setHelth(defenderLocalObj.getHelth() - damage);
			} 
	}
	
	
	
	public RangeLockable getAttackObjRef() {
		return attackObjRef;
	}
	
	public void setAttackObjRef(RangeLockable attackObjRef) {
		this.attackObjRef = attackObjRef;
	}
	
	public int getCurrentX() {
		return currentX;
	}
	
	public int getCurrentY() {
		return currentY;
	}
	
	public boolean isIsRemoving() {
		return isremoving;
	}
	public RangeLockable getWeaponThrownByRef() {
		return weaponThrownByRef;
	}
	public int getThrownObjectType() {
		return thrownObjectType;
	}
	
	public int getAttackedObjectType() {
		return attackedObjectType;
	}
	
	

	/**
	 * @return the bombFreezerThrownEffectListener
	 */
	public static OnEarthEffectListener getBombFreezerThrownEffectListener() {
		return bombFreezerThrownEffectListener;
	}
	/**
	 * @param bombFreezerThrownEffectListener the bombFreezerThrownEffectListener to set
	 */
	public static void setBombFreezerThrownEffectListener( OnEarthEffectListener bombFreezerThrownEffectListener) {
		Weapons.bombFreezerThrownEffectListener = bombFreezerThrownEffectListener;
	}
	
	public static EnginListener getEnginListener() {
		return enginListener;
	}
	public static void setEnginListener(EnginListener enginListener) {
		Weapons.enginListener = enginListener;
	}
}
