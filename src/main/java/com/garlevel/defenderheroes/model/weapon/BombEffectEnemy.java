/*
 * Plays a bomb blast effect at a fixed point and gathers every living character in its lane, and
 * every living tower, whose start x falls inside the blast box. It then damages only the first
 * target gathered. initEffect must run before updateEffect, because it creates the effect, the
 * blood effect, the box and the empty target list. Each updateEffect call advances the animation,
 * adds new targets, then runs the damage and removal check. attackObjRefVect is the state shared
 * between those two steps.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class BombEffectEnemy extends OnEarthEffect {
	/**
	 * Blast box looked up from the enemy death effect group; its x is an offset from effectX.
	 */
	private EShape cRect ;

	private int cRectWidth ;
	
	/**
	 * Targets gathered so far; the contains() check keeps each target listed at most once.
	 */
	private Vector attackObjRefVect;
	protected RangeLockable weaponThrownByRef;
	private long damagedBy;
	
	private boolean isremoving = false;
	private int attackOrStandDir = 0;
	
	private Effect bloodSmallEffect ;
	private int laneIndex;


 public BombEffectEnemy(int attackOrStandDir) {
		this.attackOrStandDir = attackOrStandDir;
	}
	@Override
	public void initEffect(EffectGroup effectGroup, int effectX, int effectY, long damagedBy, RangeLockable weaponThrownByRef, int weaponThrownByRefX,  int laneIndex, int thrownObjectType, EnginListener enginListener ) {

		this.effectGroup = effectGroup;

		// A failure here is swallowed silently, unlike the block below, which prints the stack
		// trace.
		try {

			effect = effectGroup.createEffect(Constant.ENEMY_BOMB_BLAST_EFFECT_ID);

			effect.reset();

		} catch (Exception e) {

		}
		
		this.effectX = effectX;
		this.effectY = effectY;
		this.damagedBy = damagedBy;
		this.weaponThrownByRef = weaponThrownByRef;
		this.attackObjRefVect = new Vector();


		try {
			bloodSmallEffect = Constant.HERO_EFFECTS_GROUP.createEffect(Constant.BLOOD_SMALL_EFFECT_ID);
			bloodSmallEffect.reset();
			this.cRect = EffectUtil.findShape(Constant.ENEMY_DIE_EFFECTGP, Constant.BOMB_EFFECT_CRECT_ID);
			this.cRectWidth = cRect.getWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		 this.laneIndex = laneIndex;

	}
	@Override
	public void paint(Canvas canvas, Paint paint) {
		DrawingFactory.drawBombEffect(effect, canvas, effectX, effectY, false, false, paint, attackOrStandDir);

	}
	@Override
	public void updateEffect(final Vector character, final Vector castle, boolean isForcedCheck) {
		if(!isEffectOver()) {
			effect.updateEffect(false);
		}
		checkIsInAttackRangeMass(character, castle, isForcedCheck);
		damageObjAndCheckRemovingCondition();
	}
	

	
	/**
	 * True when the start x lies inside the box, e.g. effectX 300, box x -40 and width 80 give the
	 * span 260 to 340. The width argument takes no part in the test.
	 */
	public boolean checkRangeInOneDirection(int mylowerHalfStartX, int mylowerHalfWidth) {
		if (mylowerHalfStartX >= effectX  + cRect.getX()
				&& mylowerHalfStartX <= effectX  + cRect.getX() + cRectWidth) {
			return true;
		}
		return false;
	}
	
	public boolean checkIsInAttackRangeMass(final Vector character, final Vector buildingTower, boolean isForcedCheck) {

		if (!character.isEmpty()) {
			for (int i = 0; i < character.size(); i++) {
				Characters characters = (Characters) character.elementAt(i);
				// Characters in other lanes are never gathered; the tower loop below has no lane
				// test.
				if(laneIndex ==characters.getCharacterLane().getLaneIndex()) {
					if(!checkCondiBeforeCheckAttackRange(isForcedCheck, characters)) {
						continue;
					}
					if (characters.getHelth() > 0 ) {
						if (!attackObjRefVect.contains(characters)) {
							if (checkRangeInOneDirection(characters.getX(), characters.getWidth()) == true) {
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
					if (checkRangeInOneDirection(buildingTowerBase.getX(),buildingTowerBase.getWidth()) == true) {
						attackObjRefVect.addElement(buildingTowerBase);
					}
				}
			}
			}
		}
		return false;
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
				if (weaponThrownByRef == null ) {
					// With no thrower nothing is damaged. The bomb is marked for removal only once
					// the animation reaches the attack frame, and true is returned either way.
					if (effect.getTimeFrameId() >= Constant.BOMB_ATTACK_TIMEFRAME) {
							isremoving = true;
						}

				
					return true;
				}else if (attackObjRefVect.size() > 0) {
					// Only the first gathered target is damaged, and only on the call where the
					// frame id equals the attack frame exactly.
					RangeLockable attackedObject = (RangeLockable) attackObjRefVect
							.elementAt(0);
				
					if (effect.getTimeFrameId() == Constant.BOMB_ATTACK_TIMEFRAME) {
				
						attackedObject.setHelth((attackedObject.getHelth() - damagedBy));
						if (attackedObject instanceof Characters) {
							attackedObject.setBloodSmallEffect(bloodSmallEffect);
						}
						playHeroDamageSound(attackedObject);
						
					}
					 
					// The thrower is released and removal is set on this call, whatever the frame.
					weaponThrownByRef.setIsAttacking(false);
					isremoving = true;
					return true;
					
					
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
