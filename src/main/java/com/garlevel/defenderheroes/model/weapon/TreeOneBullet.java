/*
 * Moves a stun projectile along a straight line from a start point to an end point, draws it at
 * that line's slope, and stuns an enemy target it touches in the same lane. updateWeapon advances
 * the line walker each frame, paintWeapon draws the bullet at the last position read, and
 * damageObjAndCheckRemovingCondition decides whether it has hit or run out of path. Once
 * isCollideAndEndProjectile is set, movement, drawing and hit checks stop. The target, the thrower
 * and the static engine listener come from Weapons, so initWeapon and setEnginListener must have
 * run before a hit can be detected.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.LineWalker;
import com.garlevel.util.SoundController;
import com.garlevel.util.Util;

import java.util.Vector;

public class TreeOneBullet extends Weapons{

	private Effect bulletEffect;
	private EffectGroup bulletEffectgp;
	private int speed;
	
	private int intialX;
	private int intialY;
	private int finalX;
	private int finalY;
	
	private int cRectWidth;
	private int cRectHeight;
	private EShape cRect;
	
	private LineWalker projectilePath;
	private int theta;
	
	/**
	 * Set once on a hit or when the path runs out; afterwards the bullet neither moves nor draws,
	 * and every later removal check returns true.
	 */
	private boolean isCollideAndEndProjectile;
	
	/**
	 * Lane this bullet travels in; a hit only counts when the target's lane index equals it.
	 */
	private int laneIndex;
	
	/**
	 * Position read from the walker before its latest advance, used both for drawing and for the
	 * collision test.
	 */
	private int currX;
	private int currY;
	private int laneCenterY;
	
	public TreeOneBullet(int intialX, int intialY, int finalX, int finalY, int slopeX, int slopeY,
			EffectGroup gtantra, Effect effect, int damagedHelth, int laneIndex2, int laneCenterY, int speed) {
		
		bulletEffect = effect;
		// Restart the passed effect's animation so it begins from its first frame for this bullet.
		bulletEffect.reset();
		bulletEffectgp = gtantra;
		this.laneCenterY = laneCenterY;
		this.speed = speed;
		this.intialX = intialX;
		this.intialY = intialY;
		this.finalX = finalX;
		this.finalY = finalY;
		
		// The collision rectangle is a shape inside the effect group, found by id; its offset is
		// added to currX and currY in checkInBombRange, and its size is cached here.
		cRect = EffectUtil.findShape(bulletEffectgp, CharactersPowersValuesManager.BULLET_EFFECT_COLLISION_RECT_ID);
		cRectWidth = cRect.getWidth();
		cRectHeight = cRect.getHeight();
		
		projectilePath = new LineWalker();
		// The walker runs from the start point to the end point; the trailing 14 is passed to init
		// as it stands.
		projectilePath.init(this.intialX, this.intialY, this.finalX, this.finalY, 14);
		// theta is the slope between the two points and is handed to drawBullet together with the
		// position.
		theta = Util.getSlope(this.intialX, this.intialY, this.finalX, this.finalY);
		
		isCollideAndEndProjectile = false;
		
		this.laneIndex = laneIndex2;
		
		// Start at the walker's initial point so a paint before any update draws at the launch
		// position.
		currX = projectilePath.getInitialX();
		currY = projectilePath.getInitialY();
	}

	@Override
	public void updateWeapon(Vector opponenetCharactersVector, Vector bheemCharactersVector) {
		// Read the point first and advance afterwards, so the drawn and tested position lags the
		// walker by one step of speed.
		if (!isCollideAndEndProjectile) {
			currX = projectilePath.getX();
			currY = projectilePath.getY();
			bulletEffect.updateEffect(true);
			
			projectilePath.update(speed);
		}
		
		// currentY follows the thrower's Y rather than the bullet's, and it is what
		// getObjectPositionY reports; with no thrower it keeps its last value.
		if (weaponThrownByRef != null) {
			currentY = weaponThrownByRef.getObjY();
		}
	}
	
	
	public void paintWeapon(Canvas c, Paint p) {
		if (!isCollideAndEndProjectile) {
			DrawingFactory. drawBullet(bulletEffect, bulletEffectgp, c, currX, currY, cRectWidth, cRectHeight, true, false, p, 80, theta);
		}
	}
	
	public int getObjectPositionY() {
		return currentY;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		paintWeapon(c, p);
	}

	public boolean checkInBombRange(RangeLockable characterCRectObject) {
		boolean checkCollision = false;
		if (weaponThrownByRef != null) {
			// Target boxes are anchored at bottom centre: objX 100, width 40, objY 200 and height
			// 60 give a box from (80,140) sized 40 by 60, tested against the bullet's rectangle
			// shifted by the shape's own x and y.
			checkCollision = Util.isRectCollision(currX+cRect.getX(), currY+cRect.getY(), cRectWidth, cRectHeight, 
					characterCRectObject.getObjX() - (characterCRectObject.getObjWidth() >> 1), characterCRectObject.getObjY() - characterCRectObject.getObjHeight(), characterCRectObject.getObjWidth(), characterCRectObject.getObjHeight());
		}
		return checkCollision;
	}
	
	/**
	 * Sets nothing: returns false only for a player soldier or hero thrower that is healing, and
	 * true otherwise, including when there is no thrower.
	 */
	public boolean checkAndSetIsRemoving() {
		boolean isRemoving = true;
		if (weaponThrownByRef == null) {
			return isRemoving;
		}

		if (weaponThrownByRef instanceof PlayersSoldiers  || weaponThrownByRef instanceof Hero) {
			if (weaponThrownByRef.checkIsHealing()) {
				isRemoving = false;
			}
		}

		return isRemoving;
	}

	
	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector opponenetCharactersVector, Vector bheemCharactersVector) {
		// A dead thrower is dropped unless it is a healing player soldier or hero; once the
		// reference is gone no hit can register, because the hit test below needs a thrower.
		if (weaponThrownByRef != null && weaponThrownByRef.getHelth()<=0) {
			if (checkAndSetIsRemoving()) {
				weaponThrownByRef = null;
			}
		}
		
		
		if (checkDamageAndIsBombThrowingNoDamage()) {
			if (!isCollideAndEndProjectile) {
				// A hit needs a target and a thrower, equal lanes, the engine listener's approval
				// and overlapping rectangles, checked in that order.
				if (attackObjRef != null && weaponThrownByRef!= null && laneIndex == ((Characters)attackObjRef).getCharacterLane().getLaneIndex() 
						&& enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(attackObjRef) && ((this.checkInBombRange(attackObjRef) )))
				 {
					isCollideAndEndProjectile = true;
					weaponThrownByRef.setIsAttacking(false);
					
					// The target is treated as an enemy soldier and gets all four stun flags, with
					// its stun frame counter reset to zero.
					EnemySoldiers characters= (EnemySoldiers)attackObjRef;
					characters.setTowerStun(true);
					characters.setIsFreezedByFreezer(true);
					characters.setBasicStun(true);
					characters.setBasicStunFpsCount(0);
					
					// Each stun effect is created fresh from the bullet's group; if creating one
					// fails, the exception is swallowed and the setters after it do not run.
					try {
						Effect freezerThrowEffect = this.bulletEffectgp.createEffect(CharactersPowersValuesManager.STUNN_TOWER_STUNN_AT_HEAD_EFFECT_ID);
						freezerThrowEffect.reset();
						characters.setStunnByTowerEffect(freezerThrowEffect);
						
						Effect freezerThrowEffect1 = this.bulletEffectgp.createEffect(CharactersPowersValuesManager.STUNN_TOWER_STUNN_AT_FEET1_EFFECT_ID);
						freezerThrowEffect1.reset();
						characters.setStunnByTowerAtHeadEffect(freezerThrowEffect1);
						
						Effect freezerThrowEffectTmp = this.bulletEffectgp.createEffect(CharactersPowersValuesManager.STUNN_TOWER_STUNN_AT_FEET_EFFECT_ID);
						freezerThrowEffectTmp.reset();
						characters.setStunnByTowerAtFeetEffect(freezerThrowEffectTmp);
					
					} catch (Exception e) {}
					
					
					// A new collide effect is attached only when the target's previous small blood
					// effect has finished, so rapid hits do not restart it.
					if (((Characters)attackObjRef).isBloodSmallEffectFinished()) {
						try {
							Effect effect =  this.bulletEffectgp.createEffect(CharactersPowersValuesManager.BULLET_COLLIDE_EFFECT_ID);
							effect.reset();
							if (((Characters)attackObjRef) instanceof Characters) {
								((Characters)attackObjRef).setBloodSmallEffect(effect);
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					playHeroDamageSound(attackObjRef);
					isremoving = true;
					return true;
				} else if (!isCollideAndEndProjectile && projectilePath.isOver()) {
					isCollideAndEndProjectile = true;
					isremoving = true;
					return true;
				}
			} else {
				// Already ended: removal is reported, but isremoving is flagged only while a
				// thrower is still held.
				if (weaponThrownByRef != null) {
					isremoving = true;
				}
				return true;
			}
		} else {
			if (weaponThrownByRef != null) {
				isremoving = true;
			}
			return true;
		}
		
		return false;
	}
	
	public void playHeroDamageSound(RangeLockable lockable) {
		if (lockable instanceof Characters) {
			SoundController.playStunHitTowerSound();
		} else if (lockable instanceof BuildingTowerBase) {

		}
	}
	
	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;
	}
	

}
