/*
 * Moves a cart right along the walking path by a fixed speed and hits ground enemies whose x falls
 * inside its power rect. Each update first collects living, non-flying characters into
 * attackOnRefVect. Then giveDamage gives each collected character still in that span a random
 * damage effect and newDamage, stamps it with the caller's cart id and locks it to this cart. Only
 * after that does the cart advance. When its left edge plus one step reaches the path's right
 * limit, the cart stops advancing and the collected characters' stamps go back to -1.
 */
package com.garlevel.defenderheroes.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.Util;

import java.util.Vector;

public class Cart implements YPositionar, RangeLockable{

	/**
	 * Only CART_STATE_MOVING has behaviour in update's switch.
	 */
	public static final int CART_STATE_MOVING = 1;
	public static final int CART_STATE_STAND_STEADY = 2;
	public static final int CART_STATE_ATTACKING = 3;

	
	private int _x, _y;
	private EffectGroup effectGrp;
	private Effect cartEffect;
	/**
	 * Its x is an offset from _x; its x and width form the hit span, and its size becomes width
	 * and height.
	 */
	private EShape Rect;  // it includes x, y, height and width
	private int width;
	private int height;
	private int cartrState;
	private int effectId;
	/**
	 * Current targets: added by checkIsInAttackRange, dropped in giveDamage once health is 0 or
	 * less, and reset by checkReachToEnd.
	 */
	private Vector attackOnRefVect;
	private int movingSpeeed ;
	private long damagePowerByFactor;
	private RangeLockable attackOnRef;
	protected long newDamage;

	public Cart(int id, int x, int y,EffectGroup grp, int cartValue , long damageByFactor) {
		this._x = x;
		this._y = y;
		cartrState = CART_STATE_MOVING;
		this.effectGrp = grp;
		this.effectId = cartValue;
		try {
			cartEffect = effectGrp.createEffect(cartValue);
			cartEffect.reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Rect = EffectUtil.findShape(effectGrp, Constant.CART_POWER_CRECT_ID);
		attackOnRefVect =  new Vector();
		this.newDamage = damageByFactor;
		width = Rect.getWidth();
		height = Rect.getHeight();
		movingSpeeed =  Constant.CART_SPEED;
	}

	@Override
	public void paint(Canvas canvas,Paint paint) {
		DrawingFactory.drawCartEffect(cartEffect, canvas, _x, _y, width, height, true, false, paint);
	}
	
	public void playCartSound(){
		isReachToEnd();
	}
	
	/**
	 * Targets are gathered and damaged before the move, so this frame's hits use the previous
	 * position.
	 */
	public void update(Vector characterVect,Vector pathVect,int cartId) {
		playCartSound();
		checkIsInAttackRange(characterVect, pathVect,cartId);
		switch (cartrState) {
		case CART_STATE_MOVING:
			cartMoving();
			break;
		}
		cartEffect.updateEffect(true);
	}
	
	/**
	 * A character is added only if it isn't ended, isn't listed yet, isn't of fly type and its x
	 * lies in the span. giveDamage runs even when nothing was added, and the method returns false
	 * in every case.
	 */
	public boolean checkIsInAttackRange(Vector characterVect , Vector pathVect,int id){
		if (!characterVect.isEmpty()) {
			for (int i = 0; i < characterVect.size(); i++) {
				Characters characters = ((Characters) characterVect
						.elementAt(i));
				if (!characters.isEnded()
						&& !attackOnRefVect.contains(characters)) {
					if (isAffectedOnFly(characters)) {
						boolean checkRangeInOneDirection = checkRangeInOneDirection(
								characters.getX(), characters.getWidth());
						if (checkRangeInOneDirection) {
							attackOnRefVect.addElement(characters);
						}
					} 
					
				}
			}
		}
		giveDamage(id);
		return false;
	}
	
	/**
	 * Returns false only for a Characters instance of fly type; any other RangeLockable counts as
	 * hittable.
	 */
	public boolean isAffectedOnFly(RangeLockable range){
		if((range instanceof Characters) && range.isOfFlyType()){
			  return false;
		}
		return true;
	}
	
	/**
	 * A living target in the span that isn't locked to this cart is hit only when its cartId is
	 * below id, and the hit sets cartId to id. With id 3, a character at -1 is hit once, and at 3
	 * it is skipped on later frames. Leaving the span resets cartId to -1, so coming back in
	 * allows another hit.
	 */
	public void giveDamage(int id){
		if (!attackOnRefVect.isEmpty()) {
			for (int i = 0; i < attackOnRefVect.size(); i++) {
				RangeLockable characters = ((RangeLockable) attackOnRefVect
						.elementAt(i));
				Characters characterEm = (Characters) characters;

				boolean checkRangeInOneDirection = checkRangeInOneDirection(
						characters.getObjX(), characters.getObjWidth());
				if (checkRangeInOneDirection) {

					RangeLockable rangeLockable = characterEm.getRefLockedBy();

					// Targets already locked to this cart are skipped; a lock held by any other
					// reference does not block the hit.
					boolean isAttakable = (rangeLockable != null && rangeLockable
							.equals(this)) ? false
							: true;
					if ((characters.getHelth() > 0) && isAttakable ) {
						if(characterEm.getCartId()!= id && characterEm.getCartId() < id){
							try {
								// The same index supplies both the created effect and the stored
								// effect id.
								int index = Util.getRandomNumber(0,
										Constant.EMENY_DAMAGE_EFFECT_ID.length);
								
								Effect bomEffect = Constant.HERO_EFFECTS_GROUP
										.createEffect(Constant.EMENY_DAMAGE_EFFECT_ID[index]);
								bomEffect.reset();
								characterEm.setCartId(id);
								characterEm.setKillOrHealEffect(bomEffect);
								characterEm.setHealOrDamageByFactor(newDamage);
								characterEm
										.setKillOrHealEffectId(Constant.EMENY_DAMAGE_EFFECT_ID[index]);
								// just for checking no other ref can hit the
								// enemy who is locked by ref
								characterEm.setRefLockedBy(this);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (characters.getHelth() <= 0) {
						attackOnRefVect.removeElement(characters);
					}

				} else {
					characterEm.setCartId(-1);
				}
			}
		}
			
	}
	
	public void setAllEnemyNotAffectedPower(Vector vect){
		if(!vect.isEmpty()){
			for (int i = 0; i < vect.size(); i++) {
				Characters characters  = (Characters)vect.elementAt(i);
				characters.setCartId(-1);
			}
		}
	}
	
	/**
	 * Tests only x, inclusively, against the power rect shifted by _x; charcFrameWidth is not
	 * used. With _x 100, rect x -20 and width 60, any x from 80 to 140 is in range.
	 */
	public boolean checkRangeInOneDirection(int charcX , int charcFrameWidth ) {
		if(charcX >= _x + Rect.getX()  && charcX <= _x  + Rect.getX() + Rect.getWidth() ){
			return true;
		}
		return false;
		
	}

	public void cartMoving(){
		boolean reachToEnd = checkReachToEnd();
		if (!reachToEnd) {
			_x += movingSpeeed;
		} else {
			this.setCartState(CART_STATE_STAND_STEADY);
		}
		
	
	}
	
	public boolean isReachToEnd(){
		// True one step earlier than checkReachToEnd because the limit is reduced by movingSpeeed.
		// With width 40, speed 5 and limit 800, this holds from _x 810, while checkReachToEnd
		// holds from _x 815.
		if(_x - (width >> 1 ) + movingSpeeed  >= Constant.WALKING_PATH_RIGHT_LIMIT - movingSpeeed){
			return true;
		}
		return false;
	}
	

	public boolean checkReachToEnd() {
		// The left edge (_x minus half the width) plus one step is tested, so no step moves the
		// edge past the limit. Since _x then stays fixed, the stamp reset repeats on every later
		// update.
		if (_x - (width >> 1) + movingSpeeed >= Constant.WALKING_PATH_RIGHT_LIMIT) {
			setAllEnemyNotAffectedPower(attackOnRefVect);
			return true;
		}
		return false;
	}



	public void setCartState(int cartrState2) {
	}


	public int getX() {
		return _x;
	}
	public void setX(int x) {
		this._x = x;
	}

	public int getY() {
		return _y;
	}

	public void setY(int y) {
		this._y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getMovingSpeeed() {
		return movingSpeeed;
	}

	public void setMovingSpeeed(int movingSpeeed) {
		this.movingSpeeed = movingSpeeed;
	}

	public EffectGroup getEffectGrp() {
		return effectGrp;
	}

	public void setEffectGrp(EffectGroup effectGrp) {
		this.effectGrp = effectGrp;
	}

	public Effect getCartEffect() {
		return cartEffect;
	}

	public void setCartEffect(Effect cartEffect) {
		this.cartEffect = cartEffect;
	}



	public RangeLockable getAttackOnRef() {
		return attackOnRef;
	}

	public void setAttackOnRef(RangeLockable attackOnRef) {
		this.attackOnRef = attackOnRef;
	}

	@Override
	public int getObjectPositionY() {
		return _y;
	}

	@Override
	public int getObjX() {
		return _x;
	}

	@Override
	public int getObjY() {
		return _y;
	}

	/**
	 * Size here comes from the power rect, not from the settable width and height fields.
	 */
	@Override
	public int getObjWidth() {
		return Rect.getWidth();
	}

	@Override
	public int getObjHeight() {
		return Rect.getHeight();
	}

	/**
	 * Fixed RangeLockable answers: never of fly type, healing or ended, and -1 for damage and
	 * health.
	 */
	@Override
	public boolean isOfFlyType() {
		return false;
	}

	@Override
	public boolean checkIsHealing() {
		return false;
	}

	@Override
	public long getDamage() {
		return -1;
	}

	@Override
	public long getHelth() {
		return -1;
	}

	@Override
	public void setHelth(long helth) {
	}

	@Override
	public void setDamage(long damage) {
	}

	@Override
	public long getOriginalHelth() {
		return 0;
	}

	@Override
	public int getCollideCheckWidth() {
		return width >> 1;
	}

	@Override
	public void setIsAttacking(boolean attacking) {
	}

	@Override
	public boolean isIsAttacking() {
		return false;
	}

	@Override
	public void setBloodSmallEffect(Effect bloodSmallEffect) {
	}
	
	@Override
	public boolean isBloodSmallEffectFinished() {
		return true;
	}

	@Override
	public boolean isEnded() {
		return false;
	}

}
