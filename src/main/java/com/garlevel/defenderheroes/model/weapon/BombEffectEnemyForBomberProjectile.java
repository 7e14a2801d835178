/*
 * Plays a bomb blast like the plain enemy bomb, but bounds the hit span by the thrower's x, plays
 * the blast sound once and damages every gathered target instead of only the first. initEffect
 * sets all the state, including the thrower's x, the thrown type and the listener used for the
 * defender and sword checks. Each updateEffect call plays the sound if it has not been played yet,
 * advances the animation, gathers targets by lane and span, then applies damage on the attack
 * frame.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.controller.PlayerBase;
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

public class BombEffectEnemyForBomberProjectile extends OnEarthEffect {
	private EShape cRect ;

	private int cRectWidth ;
	
	private Vector attackObjRefVect;
	protected RangeLockable weaponThrownByRef;
	private long damagedBy;
	
	private boolean isremoving = false;
	private int attackOrStandDir = 0;
	
	private Effect bloodSmallEffect ;
	private int laneIndex;
	/**
	 * Cleared by initEffect and set by the first updateEffect call, so the blast sound plays once
	 * per initEffect.
	 */
	private boolean isBombSoundPlayed;
	/**
	 * Thrower's x at throw time; it forms one end of the hit span in checkRangeInOneDirection.
	 */
	private int weaponThrownByRefX;
	private EnginListener enginListener;


 public BombEffectEnemyForBomberProjectile(int attackOrStandDir) {
		this.attackOrStandDir = attackOrStandDir;
	}
	@Override
	public void initEffect(EffectGroup effectGroup, int effectX, int effectY, long damagedBy, RangeLockable weaponThrownByRef, int weaponThrownByRefX,  int laneIndex, int thrownObjectType,	EnginListener enginListener ) {

		this.effectGroup = effectGroup;

		try {

			effect = effectGroup.createEffect(Constant.ENEMY_BOMB_BLAST_EFFECT_ID);

			effect.reset();

		} catch (Exception e) {

		}
	
		try {
			bloodSmallEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.BLOOD_SMALL_EFFECT_ID);
			bloodSmallEffect.reset();
			this.cRect = EffectUtil.findShape(Constant.ENEMY_DIE_EFFECTGP, Constant.BOMB_EFFECT_CRECT_ID);
			this.cRectWidth = cRect.getWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.effectX = effectX;
		this.effectY = effectY;
		this.damagedBy = damagedBy;
		this.weaponThrownByRef = weaponThrownByRef;
		this.attackObjRefVect = new Vector();
		this.isBombSoundPlayed = false;
		this.weaponThrownByRefX =weaponThrownByRefX;
		this.laneIndex = laneIndex;
		this.thrownObjectType = thrownObjectType;
		this.enginListener = enginListener;

	}
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		DrawingFactory.drawBombEffect(effect, canvas, effectX, effectY, false, false, paint, attackOrStandDir);

	}
	@Override
	public void updateEffect(final Vector character, final Vector castle, boolean isForcedCheck) {
		playBombSound();
		if(!isEffectOver()) {
			effect.updateEffect(false);
		}
		checkIsInAttackRangeMass(character, castle, isForcedCheck);
		damageObjAndCheckRemovingCondition();
	}
	
	
	public void playBombSound() {
		if(!isBombSoundPlayed) {
			SoundController.playBombBlastSound();
			isBombSoundPlayed = true;
		}
	}
	
	/**
	 * Type 1 spans from the box's left edge to the thrower's x. For example, effectX 300, box x
	 * -40 and thrower x 500 give the span 260 to 500; a target starting at 250 misses, but a
	 * PlayerBase of width 20 still passes because its right edge, 270, lies inside. Types 0 and 2
	 * span from the thrower's x to the box's right edge, and any other type never hits.
	 */
	public boolean checkRangeInOneDirection(int mylowerHalfStartX, int mylowerHalfWidth, RangeLockable rangeObj) {
		
		if(thrownObjectType == 1) {
		
			if(rangeObj instanceof PlayerBase) {
				if (mylowerHalfStartX >= effectX  + cRect.getX()
						&& mylowerHalfStartX <= weaponThrownByRefX ) {
					
					return true;
				}else if(((mylowerHalfStartX + mylowerHalfWidth) >= effectX  + cRect.getX()
						&& (mylowerHalfStartX + mylowerHalfWidth)  <= weaponThrownByRefX) ) {
					return true;
				}
			}
			if(rangeObj instanceof PlayerBase==false) {
				if (mylowerHalfStartX >= effectX  + cRect.getX()
						&& mylowerHalfStartX <= weaponThrownByRefX ) {
					
					return true;
				}
			}
			
			
		}else if(thrownObjectType == 2 || thrownObjectType == 0) {
			if (mylowerHalfStartX <= effectX  + cRect.getX() + cRectWidth
					&& mylowerHalfStartX >= weaponThrownByRefX ) {
				
				return true;
			}	
		}
		return false;
	}
	
	public boolean checkIsInAttackRangeMass(final Vector character, final Vector buildingTower, boolean isForcedCheck) {

		if (!character.isEmpty()) {
			for (int i = 0; i < character.size(); i++) {
				Characters characters = (Characters) character.elementAt(i);
				if(laneIndex ==characters.getCharacterLane().getLaneIndex()) {
					if(!checkCondiBeforeCheckAttackRange(isForcedCheck, characters)) {
						continue;
					}
					if (characters.getHelth() > 0 ) {
						if (!attackObjRefVect.contains(characters)) {
							if (checkRangeInOneDirection(characters.getX(), characters.getWidth(), characters) == true) {
								attackObjRefVect.addElement(characters);
							}
						}
					}
				}
				

			}
		}
		
		if (!buildingTower.isEmpty()) {
			for (int j =0; j < buildingTower.size(); j++) {
				BuildingTowerBase buildingTowerBase = (BuildingTowerBase) buildingTower.elementAt(j);
				if(!checkCondiBeforeCheckAttackRange(isForcedCheck, buildingTowerBase)) {
					continue;
				}
				if (buildingTowerBase.getHelth() > 0 ) {
				if (!attackObjRefVect.contains(buildingTowerBase)) {
					if (checkRangeInOneDirection(buildingTowerBase.getX(),buildingTowerBase.getWidth(), buildingTowerBase) == true) {
						attackObjRefVect.addElement(buildingTowerBase);
					}
				}
			}
			}
		}
		return false;
	}
	
	/**
	 * True only when an enemy soldier threw the bomb and the target is a hero for which the
	 * listener reports a jumping attack power; such heroes take no damage.
	 */
	public boolean checkIsSwordPowerUsing(RangeLockable rangeObj, RangeLockable  weaponThrownByRef) {
		if(weaponThrownByRef==null) {
			return false;
		}
		if(!(weaponThrownByRef instanceof Hero) && !(weaponThrownByRef instanceof PlayersSoldiers)) {
			if(weaponThrownByRef instanceof EnemySoldiers) {
				if(rangeObj instanceof Hero) {
					return enginListener.isHeroAttackPowerUsingWithJump((Hero)rangeObj);
				}
			}
		}
		return false;
		
	}
	/**
	 * Only DefenderManHero targets get the reduced damage.
	 */
	public boolean isDefenderLockedByEnemy(RangeLockable attackObjRef) {
		if(attackObjRef instanceof DefenderManHero) {
			return true;
		}
		return false;
	}
	public void reduceDefenderHelth(RangeLockable attackObjRef) {
		int deductionPercentage =100-Constant.PERCENT_BASIC_AFFECT_DEFENDER_DAMAGE;
		
		// The damage is shifted down 14 bits, scaled to the remaining percent, then shifted back.
		// If the constant were 40, a damage of 10 << 14 would become 10 * 60 / 100 = 6, then 6 <<
		// 14. Any damage below 1 << 14 truncates to zero, and then no health is taken.
		long damagedBy = this.damagedBy >> 14;
		long reducedDamage = (damagedBy *  deductionPercentage) / 100;
		reducedDamage = reducedDamage << 14;
		if(reducedDamage >0) {
			attackObjRef.setHelth(attackObjRef.getHelth()-reducedDamage);
		}
		
	}
	

	public boolean damageObjAndCheckRemovingCondition() {
	
		if (weaponThrownByRef != null) {
			if (weaponThrownByRef.getHelth() <= 0) {

				 if(checkAndSetIsRemoving()) {
						weaponThrownByRef = null;
					}
			}
		}

		if(attackObjRefVect != null ) {
			
			if(!attackObjRefVect.isEmpty()) {
				// With no thrower no damage is dealt; removal waits for the attack frame, and true
				// is returned either way.
				if (weaponThrownByRef == null ) {
					if (effect.getTimeFrameId() >= Constant.BOMB_ATTACK_TIMEFRAME) {
							isremoving = true;
						}

				
					return true;
				}else {
					// Each gathered target is damaged on the call where the frame id equals the
					// attack frame exactly; targets stopped by the sword or listener checks take
					// nothing.
					for(int i=0; i< attackObjRefVect.size(); i++) {
						RangeLockable attackedObject = (RangeLockable) attackObjRefVect
								.elementAt(i);
						if (effect.getTimeFrameId() == Constant.BOMB_ATTACK_TIMEFRAME) {
							
							if(!checkIsSwordPowerUsing(attackedObject, weaponThrownByRef)
									&& enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(attackedObject)) {
								if(isDefenderLockedByEnemy(attackedObject)) {
									reduceDefenderHelth(attackedObject);
									
								}else {
									attackedObject.setHelth((attackedObject.getHelth() - damagedBy));
								}
								
								// A running blood effect is left alone, and only Characters get a
								// new one.
								if(attackedObject.isBloodSmallEffectFinished()) {
									if (attackedObject instanceof Characters) {
										attackedObject.setBloodSmallEffect(bloodSmallEffect);
									}	
								}
								playHeroDamageSound(attackedObject);
								
							}
						}
						 
						// On every call with targets listed, the thrower is released and removal
						// is set whatever the frame, and this path returns false.
						weaponThrownByRef.setIsAttacking(false);
						isremoving = true;
					
					}
					
					
				}
			}		
		}

		return false;
			
	}
	
	
	public void playHeroDamageSound(RangeLockable rangeObj) {
		if (rangeObj instanceof Hero) {
			SoundController.playHeroDamageSound(checkHeroHelthReduced((Hero)rangeObj));
		}
		if (rangeObj instanceof BuildingTowerBase) {
		}
	}
	public boolean checkHeroHelthReduced(Hero hro) {
		if(hro.isHeroHelth25Percent()) {
			return true;
		}
		return false;
	}
	/**
	 * Always true, so a dead thrower is always dropped.
	 */
	public boolean checkAndSetIsRemoving() {
		return true;
		
	}
	/**
	 * Accepts every target, so nothing is filtered out at this step.
	 */
	public boolean checkCondiBeforeCheckAttackRange(boolean isForcedCheck,RangeLockable rangeObj) {
		return true;
		
	}

}
