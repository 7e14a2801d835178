/*
 * A freezer attack that plays an animation at a fixed point. On each update while it is active, it
 * checks characters in its lane against the collision rectangle tied to the current animation
 * frame. When any are found, or when the animation ends while a thrower is still set, it stops and
 * spawns a FreezEffect through the effect listener. That effect goes under the found character
 * with the greatest Y, or, after a timeout, at the right edge of the last frame's rectangle on the
 * bottom of the walking path. isCollideAndEndEffect is the shared switch: once it is set, update
 * and paint stop, and damageObjAndCheckRemovingCondition decides removal.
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
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.SoundController;

import java.util.Vector;

public class FreezerMassFreezeByEffectWeapon extends Weapons {
	private Effect freezEffect;
	private EffectGroup freezEffectGroup;
	/**
	 * Fixed anchor of the animation; every frame rectangle is offset from it.
	 */
	private int mainX;
	private int mainY;
	/**
	 * Filled only during the single update that sets isCollideAndEndEffect, since updates stop
	 * after that.
	 */
	private Vector inRangeVect;
	private boolean isCollideAndEndEffect = false;

	private int laneIndex;
	
	public FreezerMassFreezeByEffectWeapon(EffectGroup effectGroup, Effect freezerEffect, int initialX, int initialY, int laneIndex) {

		this.freezEffect = freezerEffect;
		this.freezEffectGroup = effectGroup;
		this.mainX = initialX;
		this.mainY = initialY;
		inRangeVect=new Vector<RangeLockable>();
		
		this.laneIndex = laneIndex;

	}

	@Override
	public void updateWeapon(Vector attackList, Vector otherAttackList) {
		// Once set, the animation stays on its last frame and no more checks run.
		if(!isCollideAndEndEffect){
			freezEffect.updateEffect(false);
			checkCollisionOrEnd(attackList, otherAttackList);
		}
	}

	@Override
	public void paintWeapon(Canvas canvas, Paint paint) {
		if(!isCollideAndEndEffect){
			DrawingFactory.drawBombEffect(freezEffect, canvas, mainX, mainY, false, false, paint, 0);
		}

	}

	@Override
	public int getObjectPositionY() {
		return (int) (currentY);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);
	}

	/**
	 * Only the rectangle paired with the current time frame is tested, and the character spans x
	 * to x + collideCheckWidth. With mainX 100, rect x 20 and width 50, the rectangle is 120..170;
	 * a character at x 150 with width 30 spans 150..180, its left end lies inside, so the result
	 * is true. If no entry matches the current frame, the result is false.
	 */
	public boolean checkInBombRange(int x, int widthParam, int collideCheckWidth) {
		for (int i = 0; i < Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY.length; i++) {
			int frameId = Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY[i][0];
			if(freezEffect.getTimeFrameId() == frameId){
				EShape rect = EffectUtil.findShape(freezEffectGroup, Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY[i][1]);
				if (((x + collideCheckWidth >= this.mainX + rect.getX()) && (x + collideCheckWidth <= this.mainX + rect.getX() + rect.getWidth())) ||

				((((x >= this.mainX + rect.getX())) && (x <= (this.mainX + rect.getX() + rect.getWidth())))) ||

				(((this.mainX + rect.getX() + rect.getWidth() >= x)) && (this.mainX + rect.getX() + rect.getWidth() <= x + collideCheckWidth)) ||

				(((this.mainX + rect.getX() >= x)) && (this.mainX + rect.getX() <= x + collideCheckWidth))) {
					return true;
				}
			}
			
		}
		return false;

	}
	
	public boolean checkAndSetIsRemoving(){
		if (weaponThrownByRef == null) {
			return true;
		}
		if (weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) {
			if (weaponThrownByRef.checkIsHealing()) {
				return false;
			} else {
				return true;
			}
		}
		return true;
	}
	
	/**
	 * Picks the character with the greatest objY, which is the lowest on the canvas; on ties the
	 * earlier one is kept.
	 */
	public boolean findUpper(){
		if(inRangeVect!=null && isCollideAndEndEffect && inRangeVect.size()!=0){
			RangeLockable upperEnemy = (RangeLockable)inRangeVect.elementAt(0);
			for(int count=0; count<inRangeVect.size(); count++){
				RangeLockable enemyInRange = (RangeLockable)inRangeVect.elementAt(count);
				if(enemyInRange.getObjY()>upperEnemy.getObjY()){
					upperEnemy = enemyInRange;
				}
			}
			SoundController.playMinerPowerGenerationSound();
			OnEarthEffect freezEffect = new FreezEffect();
			// The new effect is placed just below that character's feet.
			freezEffect.initEffect(freezEffectGroup, upperEnemy.getObjX(), upperEnemy.getObjY()+1, 0, weaponThrownByRef, mainX, laneIndex, 0, enginListener);
			bombFreezerThrownEffectListener.addIntoEffectVect(freezEffect);
			return true;
		}
		 return false;
	}
	
	public void checkCollisionOrEnd(Vector attackList, Vector otherAttackList){

		if(attackList!=null){
			for (int i = 0; i < attackList.size(); i++) {
				RangeLockable rangeLockable = (RangeLockable) attackList.elementAt(i);
				// Every element is cast to Characters, so the list must hold only characters.
				if (laneIndex == ((Characters)rangeLockable).getCharacterLane().getLaneIndex() && checkNotFly(rangeLockable)
						&& checkInBombRange((rangeLockable).getObjX(), rangeLockable.getObjWidth(), rangeLockable.getCollideCheckWidth())) {
					isCollideAndEndEffect = true;
					inRangeVect.addElement(rangeLockable);
				}
			}
		}
		// A hit spawns one effect and skips the end-of-animation fallback.
		if(findUpper()){
			return;
		}
		// The fallback needs a thrower reference; without one the animation just ends, and the
		// removal check handles that.
		if(weaponThrownByRef!=null && freezEffect.getTimeFrameId()>=freezEffect.getMaximamTimeFrame()){
			isCollideAndEndEffect = true;
			SoundController.playMinerPowerGenerationSound();
			OnEarthEffect freezEffect = new FreezEffect();
			EShape rect = EffectUtil.findShape(freezEffectGroup, Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY[Constant.FREEZER_GIRL_EFFECT_IDS_ARRAY.length - 1][1]);
			// x is the right edge of the last frame's rectangle, and y is the bottom of the
			// walking path (start Y plus total height).
			freezEffect.initEffect(freezEffectGroup, this.mainX + rect.getX() + rect.getWidth(), Constant.WALKING_PATH_START_Y + Constant.WALKING_PATH_TOTAL_HEIGHT, 0, weaponThrownByRef, mainX, laneIndex, 0, enginListener);
			bombFreezerThrownEffectListener.addIntoEffectVect(freezEffect);
		}
	}

	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector attackList, Vector otherAttackList) {

		if (weaponThrownByRef != null) {
			if (weaponThrownByRef.getHelth() <= 0 && checkAndSetIsRemoving()) {
				weaponThrownByRef = null;
			}
		}

		if (isCollideAndEndEffect) {

			if (!checkDamageAndIsBombThrowingNoDamage()) {

				if (weaponThrownByRef != null) {
					weaponThrownByRef.setIsAttacking(false);
					isremoving = true;
				}
				return true;
			}

			// With no thrower, checkAndSetIsRemoving returns true, so the weapon is removed as
			// soon as the list has entries.
			if (attackList != null && !attackList.isEmpty()) {
				if (weaponThrownByRef == null) {
					if(checkAndSetIsRemoving()){
						isremoving = true;
					}
					return true;
				} else {

					// Removal also needs a target inside the rectangle of the current frame, which
					// stays fixed now that updates have stopped.
					if (weaponThrownByRef.isIsAttacking()) {
						for (int i = 0; i < attackList.size(); i++) {
							RangeLockable rangeLockable = (RangeLockable) attackList.elementAt(i);

							if (checkInBombRange((rangeLockable).getObjX(), rangeLockable.getObjWidth(), rangeLockable.getCollideCheckWidth())) {
								weaponThrownByRef.setIsAttacking(false);
								isremoving = true;

								return true;
							}
						}

					}

				}
			}
			if (otherAttackList != null && !otherAttackList.isEmpty()) {
				if (weaponThrownByRef == null) {
					if(checkAndSetIsRemoving()){
						isremoving = true;
					}
					return true;
				} else {

					if (weaponThrownByRef.isIsAttacking()) {
						for (int i = 0; i < otherAttackList.size(); i++) {
							RangeLockable rangeLockable = (RangeLockable) otherAttackList.elementAt(i);
							if (checkInBombRange((rangeLockable).getObjX(), rangeLockable.getObjWidth(), rangeLockable.getCollideCheckWidth())) {
								weaponThrownByRef.setIsAttacking(false);
								isremoving = true;

								return true;
							}
						}

					}

				}
			}
		} else if (freezEffect.getTimeFrameId()>=freezEffect.getMaximamTimeFrame()) {
			if (weaponThrownByRef != null) {
				weaponThrownByRef.setIsAttacking(false);
			}
			isremoving = true;
			return true;
		}

		// False keeps the weapon for another frame; a collided weapon stays until one of the
		// conditions above holds.
		return false;
	}

	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;
	}
	
	public boolean checkNotFly(RangeLockable characters) {
		return true;
	}

}
