/*
 * Flies a bomb thrown from a tree along a projectile arc and turns it into a blast effect when it
 * meets a target or the ground. The game loop calls updateWeapon each frame, which advances the
 * arc and then calls checkCollisionOrEnd. That method sets isCollideAndEndProjectile and queues a
 * BombEffectEnemyForBomberProjectile. damageObjAndCheckRemovingCondition then uses that flag, the
 * thrower's state and the span held in range to decide when to return true and set isremoving.
 * paint and paintWeapon draw the bomb only until the flag is set.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.characters.PlayersSoldiers;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.gtantra.GAnim;
import com.garlevel.util.ProjectileMotion;

import java.util.Vector;

public class BombWeaponForTree extends Weapons {
	/**
	 * Horizontal distance from the thrower's X back to the bomb, recomputed each flight frame. The
	 * hit span is [thrower X - range, thrower X], and range keeps its last value once the bomb has
	 * ended.
	 */
	private int range;
	
	private int theta;
	private GAnim bombAnim;
	
	 private int bomBlasty;
	 private int bomBlastX;
	 
	 private boolean isCollideAndEndProjectile;
	 private int intialX, intialY;
	 private int mainX, mainY;
	 private ProjectileMotion projectilePath;
	 
	 private EShape heightShape;
	 private int bombFrame;
	 private int weaponWidth, weaponHeight;
	 
	 
	 public BombWeaponForTree(int treeX, int treeY, int treeHeight, int theta, EShape bulletShape, int distance, int gravity) {
		 this.theta = theta;
		 this.bombAnim = new GAnim(weaponGt, Constant.TREE_BOMB_ANIM_ID);
		 this.heightShape = bulletShape;
		 
		 this.mainY = treeY;
		 this.mainX = treeX;
		 
		 // The arc starts at the tree position shifted by the bullet shape's offset, while mainX
		 // and mainY keep the unshifted tree position.
		 this.intialX = treeX + heightShape.getX();
		 this.intialY = treeY + heightShape.getY();
		 
		 this.projectilePath = new ProjectileMotion();
		 this.projectilePath.init(intialX, intialY, distance, theta);
		 this.isCollideAndEndProjectile = false;
		 bombFrame = Constant.TREE_BOMB_FRAME_ID;
		 weaponWidth = weaponGt.getFrameWidth(bombFrame);
		 weaponHeight = weaponGt.getFrameHeight(bombFrame);
		 
	}

	@Override
	public void updateWeapon(Vector lanesDefendingHeroVect, Vector lanesEnemyDefendingHeroVect) {
		// Once a blast has been queued the bomb neither moves nor animates, so range and the
		// bomb's position freeze at impact.
		if(!isCollideAndEndProjectile){
			projectilePath.update();
			bombAnim.updateFrame(true);
			
			if(weaponThrownByRef != null){
				// Positive when the bomb is to the left of the thrower; for example, thrower X 300
				// and bomb X 220 give range 80.
				range = (weaponThrownByRef.getObjX() - projectilePath.getX());
			}
			
			checkCollisionOrEnd(lanesDefendingHeroVect, lanesEnemyDefendingHeroVect);
		}
	}
	
	@Override
	public void paintWeapon(Canvas canvas, Paint paint) {
		if(!isCollideAndEndProjectile){
			DrawingFactory.drawTreeBomb(bombAnim, weaponGt, canvas, projectilePath.getX(), projectilePath.getY(), weaponWidth, weaponHeight, paint );
		}
	}
	
	
	public int getObjectPositionY() {
		return mainY;
	}
	

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);
	}
	
	/**
	 * Tests whether the object's interval [objX, objX + objCollideWidth] overlaps the span
	 * [thrower X - range, thrower X]. The four clauses cover an object edge inside the span and a
	 * span edge inside the object. With thrower X 300 and range 100 the span is 200..300, so objX
	 * 180 with collide width 30 reaches 210 and returns true. Without a thrower it returns false.
	 */
	public boolean checkInBombRange(int objX, int objWidth, int objCollideWidth) {
			
			if(weaponThrownByRef != null){
				if((objX + objCollideWidth >= weaponThrownByRef.getObjX() - range && objX + objCollideWidth <= weaponThrownByRef.getObjX()) ||
						(objX >= weaponThrownByRef.getObjX() - range && objX <= weaponThrownByRef.getObjX()) ||
							(weaponThrownByRef.getObjX() - range >= objX && weaponThrownByRef.getObjX() - range <= objX + objCollideWidth) ||
								(weaponThrownByRef.getObjX() >= objX && weaponThrownByRef.getObjX() <= objX + objCollideWidth)){
					return true;
				}else{
					return false;
				}
			} 
			
			return false;
	}
	
	/**
	 * Returns false only when the thrower is a PlayersSoldiers or Hero that is healing; a missing
	 * thrower and every other case give true.
	 */
	public boolean checkAndSetIsRemoving() {
		if(weaponThrownByRef == null){
			return true;
		}else if((weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) && weaponThrownByRef.checkIsHealing()){
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Checks defenders before enemy defenders and returns at the first object found in the span,
	 * so at most one blast is queued per call.
	 */
	public void checkCollisionOrEnd(Vector lanesDefendingHeroVect, Vector lanesEnemyDefendingHeroVect){
		if(lanesDefendingHeroVect != null){
			for (int i = 0; i < lanesDefendingHeroVect.size(); i++) {
				RangeLockable rangeLockable = (RangeLockable) lanesDefendingHeroVect.elementAt(i);
					if(checkInBombRange(rangeLockable.getObjX(), 
											rangeLockable.getObjWidth(),
												rangeLockable.getCollideCheckWidth())){
						
						attackObjRef = rangeLockable;
						isCollideAndEndProjectile = true;
						BombEffectEnemyForBomberProjectile bombEffectEnemy = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
						bombEffectEnemy.initEffect(Constant.ENEMY_DIE_EFFECTGP, rangeLockable.getObjX(), rangeLockable.getObjY() + 1, damagedBy, weaponThrownByRef, mainX, -1, thrownObjectType, enginListener);
						bombFreezerThrownEffectListener.addIntoEffectVect(bombEffectEnemy);
						return;
					}
			}
		}
		
		if(lanesEnemyDefendingHeroVect != null){
			for (int i = 0; i < lanesEnemyDefendingHeroVect.size(); i++) {
				RangeLockable rangeLockable = (RangeLockable) lanesEnemyDefendingHeroVect.elementAt(i);
				
					if(checkInBombRange(rangeLockable.getObjX(), 
											rangeLockable.getObjWidth(),
												rangeLockable.getCollideCheckWidth())){
						
						
						attackObjRef = rangeLockable;
						isCollideAndEndProjectile = true;
						BombEffectEnemyForBomberProjectile bombEffectEnemy = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
						bombEffectEnemy.initEffect(Constant.ENEMY_DIE_EFFECTGP, rangeLockable.getObjX(), rangeLockable.getObjY() + 1, damagedBy, weaponThrownByRef, mainX, -1, thrownObjectType, enginListener);
						bombFreezerThrownEffectListener.addIntoEffectVect(bombEffectEnemy);
						
						return;
					}
			}
		}
		
		// When no target is hit, the bomb ends once it falls to the thrower's Y, or to the tree's
		// Y if the thrower is gone; the blast is placed at the bomb's X.
		if(weaponThrownByRef != null){
			if(projectilePath.getY() >= weaponThrownByRef.getObjY()){
				isCollideAndEndProjectile = true;
				BombEffectEnemyForBomberProjectile bombEffectEnemy = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
				bombEffectEnemy.initEffect(Constant.ENEMY_DIE_EFFECTGP, projectilePath.getX(), projectilePath.getY() + 1, damagedBy, weaponThrownByRef, mainX, -1, thrownObjectType, enginListener);
				bombFreezerThrownEffectListener.addIntoEffectVect(bombEffectEnemy);
			}
		}else{
			if(projectilePath.getY() >= mainY){
				isCollideAndEndProjectile = true;
				BombEffectEnemyForBomberProjectile bombEffectEnemy = new BombEffectEnemyForBomberProjectile(attackOrStandDir);
				bombEffectEnemy.initEffect(Constant.ENEMY_DIE_EFFECTGP, projectilePath.getX(), mainY + 1, damagedBy, weaponThrownByRef, mainX, -1, thrownObjectType, enginListener);
				bombFreezerThrownEffectListener.addIntoEffectVect(bombEffectEnemy);
			}
		}
		
	}
	
	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector lanesDefendingHeroVect, Vector lanesEnemyDefendingHeroVect) {
		
		// A dead thrower is dropped unless it is a healing soldier or hero, in which case the
		// reference is kept for the checks below.
		if(weaponThrownByRef != null){
			if(weaponThrownByRef.getHelth() <= 0){
				if(checkAndSetIsRemoving()){
					weaponThrownByRef = null;
				}
				
			}
		}
		
		
		if(isCollideAndEndProjectile){
			// checkDamageAndIsBombThrowingNoDamage returns true, so an ended bomb always takes
			// this branch.
			if(checkDamageAndIsBombThrowingNoDamage()){
				
				if(lanesDefendingHeroVect != null && !lanesDefendingHeroVect.isEmpty()){
					// With the thrower gone, a non-empty list is enough to remove the bomb;
					// checkAndSetIsRemoving returns true for a null thrower, so isremoving is set.
					if(weaponThrownByRef == null){
						if(checkAndSetIsRemoving()){
							isremoving = true;
						}
						
						return true;
					}
					
					// While the thrower is attacking, the bomb is removed once any object in the
					// list lies in the frozen span, measured from the thrower's current X.
					if(weaponThrownByRef.isIsAttacking()){
						for (int i = 0; i < lanesDefendingHeroVect.size(); i++) {
							RangeLockable rangeLockable = (RangeLockable) lanesDefendingHeroVect.elementAt(i);
								if(checkInBombRange(rangeLockable.getObjX(),
													rangeLockable.getObjWidth(),
														rangeLockable.getCollideCheckWidth())){
									
									isremoving = true;
									return true;
								}
						}
					}
					
				}

				if(lanesEnemyDefendingHeroVect != null && !lanesEnemyDefendingHeroVect.isEmpty()){
					
					if(weaponThrownByRef == null){
						if(checkAndSetIsRemoving()){
							isremoving = true;
						}
						
						return true;
					}
					
					if(weaponThrownByRef.isIsAttacking()){
						for (int i = 0; i < lanesEnemyDefendingHeroVect.size(); i++) {
							RangeLockable rangeLockable = (RangeLockable) lanesEnemyDefendingHeroVect.elementAt(i);
								if(checkInBombRange(rangeLockable.getObjX(),
												rangeLockable.getObjWidth(),
													rangeLockable.getCollideCheckWidth())){
									
									isremoving = true;
									return true;
								}
						}
					}
					
				}
				
				
					
			}else{
				if(weaponThrownByRef != null){
					isremoving = true;
				}
				return true;
			}
		}else{
			// A bomb still in flight is removed once it reaches the thrower's Y. When nothing
			// above applies, false keeps it alive.
			if(weaponThrownByRef != null){
				if(projectilePath.getY() >= weaponThrownByRef.getObjY()){
					isremoving = true;
					return true;
				}
			}
		}
		
			
		
		
		return false;
	}
	
	
	
	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;

	}
}
