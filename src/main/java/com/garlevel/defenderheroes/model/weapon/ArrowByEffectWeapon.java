/*
 * Moves an arrow along a straight line from a start point to an end point, draws it rotated by
 * that line's slope, and decides each frame whether it has hit one enemy or must be removed.
 * updateWeapon advances the position, damageObjAndCheckRemovingCondition does the hit test and
 * damage, and paintWeapon draws the arrow. isArrowCollide is shared by all three: once it is set,
 * movement, drawing and hit tests stop, and the removal call keeps returning true.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectLayer;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class ArrowByEffectWeapon extends Weapons {
	/**
	 * Y value returned by getObjectPositionY. Zero means not yet computed; the first update fills
	 * it from the thrower's height, e.g. initialY 200 and height 50 give 200 + 25 + 1 = 226.
	 */
	private int layeringY;
	private int updateSpeed;
	/**
	 * Rotation passed to both draw calls, taken once from the slope of the start-to-end line.
	 */
	private int theta;

	/**
	 * Set on a hit or when the path ends; after that the arrow neither moves, draws nor damages.
	 */
	private boolean isArrowCollide = false;
	private Effect effect;
	private EffectLayer effectLayer;

	/**
	 * When true the arrow is drawn through effectLayer and updateArrowEffect does not advance the
	 * effect's own animation.
	 */
	private boolean isDrawByLayer;
	
	/**
	 * Hit box given as an offset from the current position, looked up by id in the effect group
	 * passed to the constructor.
	 */
	private  EShape collisionRect;

	private LineWalker arrowPath;
	
	/**
	 * Only characters whose lane index matches this value can be hit.
	 */
	private int laneIndex;

	public ArrowByEffectWeapon(EffectGroup effectGroup, int initialX, int initialY, int finalX, int finalY,
			int ifireArrowSpeed, Effect effect, EffectLayer effectLayer, int cRectId,	boolean isDrawByLayer, int laneIndex){
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		
		this.updateSpeed = ifireArrowSpeed;
		// The walker is set up once here; updateWeapon steps it by updateSpeed each frame.
		arrowPath = new LineWalker();
		arrowPath.init(this.initialX, this.initialY, this.finalX, this.finalY, 14);
		theta = Util.getSlope(this.initialX, this.initialY, this.finalX, this.finalY);

		this.effect = effect;
		this.effectLayer = effectLayer;
		this.collisionRect = EffectUtil.findShape(effectGroup, cRectId);
		this.isDrawByLayer = isDrawByLayer;
		this.laneIndex =laneIndex;
	}

	@Override
	public void updateWeapon(Vector enemy, Vector castle) {
		if (layeringY == 0) {
			layeringY = initialY + (weaponThrownByRef.getObjHeight() >> 1 ) + 1;
		}
		if(!isArrowCollide) {
			// The position is read before the walker is stepped, so what is drawn and tested lags
			// the walker by one step and the first frame uses the start point.
			currentX=arrowPath.getX();
			currentY=arrowPath.getY();
			arrowPath.update(updateSpeed);
			updateArrowEffect();
		
			
		}
		

	}

	private void updateArrowEffect() {
		// Layer-drawn arrows leave the effect untouched; only the plain effect path advances its
		// animation here.
		if(!isDrawByLayer) {
			effect.updateEffect(true);
		}
		
	}

	


	public void checkCollision(Vector enemy, Vector castle) {
		
		// Types 0 to 2 are tested against the character vector and types 3 to 5 against the castle
		// vector; any other type tests nothing.
		if(attackedObjectType== 0 || attackedObjectType == 1 ||
				attackedObjectType == 2) {
			collisionWithCharacter(enemy);
		} else if(attackedObjectType == 4 || attackedObjectType == 3 || 
				attackedObjectType == 5 ) {
			collisionWithTower(castle);
		}
		
		
		
	}

	private void collisionWithCharacter(Vector enemy) {
		for(int i=0;i<enemy.size();i++) {
			RangeLockable rangeObj = (RangeLockable)enemy.elementAt(i);
			// The target box is centred on objX and extends upward from objY, so objY acts as the
			// target's bottom edge; the arrow box is collisionRect moved to the current position.
			if (Util.isRectCollision((currentX + collisionRect.getX() ), (currentY + collisionRect.getY() ),
					collisionRect.getWidth(), collisionRect.getHeight(),
					(rangeObj.getObjX() - (rangeObj.getObjWidth() >> 1)), (rangeObj.getObjY() - rangeObj.getObjHeight()),
					rangeObj.getObjWidth(), rangeObj.getObjHeight())) {
				
				return;
			}
		}
	}
	
	
	/**
	 * Same box test as the loops, for a single target; the damage pass uses it.
	 */
	private boolean collisionWithOneCharacter(RangeLockable rangeObj) {
	
			if (Util.isRectCollision((currentX + collisionRect.getX() ), (currentY + collisionRect.getY() ),
					collisionRect.getWidth(), collisionRect.getHeight(),
					(rangeObj.getObjX() - (rangeObj.getObjWidth() >> 1)), (rangeObj.getObjY() - rangeObj.getObjHeight()),
					rangeObj.getObjWidth(), rangeObj.getObjHeight())) {
				
				return true;
			}
		
		return false;
	}
	private void collisionWithTower(Vector castle) {
		for(int i=0;i<castle.size();i++) {
			RangeLockable rangeObj = (RangeLockable)castle.elementAt(i);
			if (Util.isRectCollision((currentX + collisionRect.getX() ), (currentY + collisionRect.getY() ),
					collisionRect.getWidth(), collisionRect.getHeight(),
					(rangeObj.getObjX() - (rangeObj.getObjWidth() >> 1)), (rangeObj.getObjY() - rangeObj.getObjHeight()),
					rangeObj.getObjWidth(), rangeObj.getObjHeight())) {
				
				return;
			}
		}
	}

	@Override
	public void paintWeapon(Canvas canvas, Paint paint) {
		paintWeaponByEffectLayer(canvas, paint);
	}
	
	public void paintWeaponByEffectLayer(Canvas canvas, Paint paint) {
		// Nothing is drawn after a hit or after the path ends.
		if(!isArrowCollide)
		if(isDrawByLayer) {
			DrawingFactory.drawWeapon(effect,effectLayer, canvas, currentX, currentY, 0, 0, theta, paint, attackOrStandDir);
		}
		else {
			DrawingFactory.drawWeaponByEffect(effect, canvas, currentX, currentY, 0, 0, theta, paint, true,false,attackOrStandDir);
		}
		
	}

	@Override
	public int getObjectPositionY() {
		return layeringY;
	}

	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);
	}
	public boolean checkAndSetIsRemoving() {
		// A missing thrower, or any thrower that is not a player soldier or hero, gives true; a
		// soldier or hero is kept only while checkIsHealing reports true.
		if(weaponThrownByRef==null) {
			return true;
		}else if(weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) {
			if(weaponThrownByRef.checkIsHealing()==false) {
				return true;
			}else {
				return false;
			}
		}
		
		return true;
	}
	public boolean checkCharacterInSameLane(RangeLockable rangeObj) {
		
		// Objects that are not Characters, such as towers, always count as being in the same lane.
		if(rangeObj instanceof Characters) {
			if(laneIndex != ((Characters)rangeObj).getCharacterLane().getLaneIndex()) {
				return false;
			}
		}
		
		return true;
	}

	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector enemy, Vector castle) {
		
		// A dead thrower is dropped first, so the hit loop below, which needs a thrower, is
		// skipped for the rest of the flight.
		if(weaponThrownByRef!=null) {
			if(weaponThrownByRef.getHelth()<=0 ) {
				if(checkAndSetIsRemoving()) {
					weaponThrownByRef=null;	
				}
				
			}
		}
		
		
		if(!isArrowCollide) {
			// Every element is cast to Characters, so the enemy vector must hold only Characters.
			// The first enemy that passes all checks is the only one hit.
			if(enemy != null && !enemy.isEmpty() && weaponThrownByRef!=null) {
				for(int i=0;i<enemy.size();i++) {
					RangeLockable rangeObj = (RangeLockable)enemy.elementAt(i);
					Characters character = (Characters)rangeObj;
					// Targets for which checkIsSwordPowerUsing returns true are passed over and
					// cannot stop the arrow.
					if(checkIsSwordPowerUsing(rangeObj, weaponThrownByRef)) {
						continue;
					}
					if(checkCharacterInSameLane(rangeObj) && enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(rangeObj)) {
					if(collisionWithOneCharacter(rangeObj)) {
						isArrowCollide = true;
						
					//check is is defending hero, then reduce the damage//
						if(isDefenderLockedByEnemy(character)) {
							reduceDefenderHelth(character);
						}else {
							character.setHelth(character.getHelth()-damagedBy);
						}
						// The blood effect is replaced only after the previous one has finished,
						// so repeated hits do not restart it.
						if(character.isBloodSmallEffectFinished()) {
							character.setBloodSmallEffect(bloodSmallEffect);
						}
						playHeroDamageSound(character);
						if(weaponThrownByRef!=null) {
							weaponThrownByRef.setIsAttacking(false);
						}
						isremoving = true;
						return true;
					}
					}
				}
			}
			
			if(!isArrowCollide) {
				// Reaching the end of the path without a hit still ends the arrow and frees the
				// thrower to attack again.
				if(arrowPath.isOver()) {
					if(weaponThrownByRef!=null) {
						weaponThrownByRef.setIsAttacking(false);
					}
					isArrowCollide = true;
					isremoving = true;
					return true;
				}
			}

			return false;
		}else {
			// Once the arrow has collided, every later call reports removal; setIsAttacking is
			// called only while a thrower is still held.
			if(weaponThrownByRef!=null) {
				isremoving = true;
				weaponThrownByRef.setIsAttacking(false);
			}
			return true;
		}
		
		

	}
	
	public void playHeroDamageSound(RangeLockable rangeObj) {
		// A hero gets the damage sound, with a flag saying whether its health is at the 25 percent
		// mark; a tower gets the monkey enemy sound.
		if (rangeObj instanceof Hero) {
			SoundController.playHeroDamageSound(checkHeroHelthReduced((Hero)rangeObj));
		}
		if (rangeObj instanceof BuildingTowerBase) {
			SoundController.playMonkeyEnemySound();
		}
	}
	public boolean checkHeroHelthReduced(Hero hro) {
		if(hro.isHeroHelth25Percent()) {
			return true;
		}
		return false;
	}


}
