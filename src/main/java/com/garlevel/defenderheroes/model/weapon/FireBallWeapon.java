/*
 * Moves a fire ball in a straight line from a thrower toward a target point and damages the first
 * object whose horizontal extent it sweeps. The constructor sets up a LineWalker and chooses a
 * speed from the distance; updateWeapon advances the walker each frame, and paintWeapon draws the
 * ball rotated by theta. damageObjAndCheckRemovingCondition does the hit test and applies damage
 * and a fire effect. It returns true with isremoving set once the ball hits, its path is over, or
 * it has already ended.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.BuildingTowerBase;
import com.garlevel.defenderheroes.controller.Constant;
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

public class FireBallWeapon extends Weapons {

	private int layeringY;

	private int laneIndex;

	private int mainX, mainY;

	private LineWalker path;

	private boolean isCollideAndEndProjectile;

	private int theta;

	private int speed;

	private int collisionRectWidth;
	private int collisionRectHeight;
	private EShape collisionRect;
	private EffectGroup effectGp;
	private Effect ballEffect;

	public FireBallWeapon(int characterX, int characterY, int xPosition, int yPosition, int width, int height, Effect ballEffect, 
							EffectGroup effectGp, int gravity , int laneIndex, int[] fromPosition) {
		this.effectGp = effectGp;
		this.ballEffect = ballEffect;
		// The collision rectangle is looked up in the effect group; checkInX uses its offset and
		// width to extend the ball's front edge.
		collisionRect = EffectUtil.findShape(effectGp, CharactersPowersValuesManager.FIRE_MAN_FIRE_BALL_EFFECT_COLLISION_RECT_ID);
		collisionRectWidth = collisionRect.getWidth();
		collisionRectHeight = collisionRect.getHeight();
		mainY = characterY;
		mainX = characterX;

		// The ball starts at the character position shifted by fromPosition, and initialY keeps
		// that starting height for layeringY.
		currentX = mainX + fromPosition[0];
		initialY = currentY = mainY + fromPosition[1];


		// theta is the slope from the start to the target point and is used only to rotate the
		// drawing.
		theta = Util.getSlope(currentX, currentY, xPosition, yPosition);

		path = new LineWalker();
		int time = 14;
		path.init(currentX, currentY, xPosition, yPosition, time);

		isCollideAndEndProjectile = false;

		this.laneIndex = laneIndex;
		
		int dx = Math.abs(xPosition - currentX);
		int dy = Math.abs(yPosition - currentY);
		// approx_distance estimates the straight-line length. Beyond FIRE_MAN_CLOSE_DIST the fast
		// throw speed is used, otherwise the slow one.
		int distance = Util.approx_distance(dx, dy);
		
		if(distance > CharactersPowersValuesManager.FIRE_MAN_CLOSE_DIST){
			speed = CharactersPowersValuesManager.FIRE_MAN_FIRE_THROW_SPEED;
		}else{
			speed = CharactersPowersValuesManager.FIRE_MAN_FIRE_THROW_SPEED_SLOW;
		}
		
	}

	@Override
	public void updateWeapon(Vector lanesDefendingHeroVect, Vector lanesEnemyDefendingHeroVect) {
		// layeringY is filled on the first update from the thrower's half height, so
		// weaponThrownByRef must be set by then; zero marks it as not yet computed.
		if(layeringY == 0){
			layeringY = initialY + (weaponThrownByRef.getObjHeight() >> 1) + 1;
		}
		
		if(!isCollideAndEndProjectile){
			// The position is read before path.update, so the drawn ball lags the walker by one
			// step.
			currentX = path.getX();
			currentY = path.getY();

			path.update(speed);
			ballEffect.updateEffect(true);
		}
	}

	@Override
	public void paintWeapon(Canvas canvas, Paint paint) {
		if(!isCollideAndEndProjectile){
			DrawingFactory.drawFireBallEffect(ballEffect, canvas, currentX, currentY, true, false, paint, theta);
		}
	}

	@Override
	public int getObjectPositionY() {
		return mainY + 1;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintWeapon(canvas, paint);

	}

	/**
	 * Tests whether the swept span, from mainX to the ball's front edge, overlaps the target
	 * interval [objX - collide width, objX], which here extends to the left of objX. With mainX
	 * 100, currentX 150, rect X 10 and width 20, the front edge is 180; a target at objX 190 with
	 * collide width 30 spans 160..190 and overlaps.
	 */
	public boolean checkInX(RangeLockable rangeLockable) {
		int mainX = this.mainX;
		int currentX = this.currentX + (collisionRect.getX() + collisionRectWidth);

		if((rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth() >= mainX && rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth() <= currentX)
				|| (rangeLockable.getObjX() >= mainX && rangeLockable.getObjX() <= currentX)
				|| (currentX >= rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth() && currentX <= rangeLockable.getObjX()
				|| (mainX >= rangeLockable.getObjX() - rangeLockable.getCollideCheckWidth() && mainX <= rangeLockable.getObjX()))){
			return true;
		}

		return false;
	}
	public boolean checkInY(RangeLockable rangleLockable) {
		int collisionCurrentY = currentY + (collisionRect.getY() + collisionRectHeight);
		int rangleLockableGroundY = rangleLockable.getObjY() - rangleLockable.getObjHeight();
		
		if(collisionCurrentY >= rangleLockableGroundY){
			return true;
		}

		return false;
	}

	/**
	 * Only the horizontal test decides a hit, and a ball without a thrower never hits.
	 */
	public boolean checkInBallRange(RangeLockable rangeLockable) {
		if(weaponThrownByRef != null){
			if(checkInX(rangeLockable)){
				return true;
			}
		}
		return false;
	}

	public boolean checkAndSetIsRemoving() {
		if(weaponThrownByRef == null){
			return true;
		}else if((weaponThrownByRef instanceof PlayersSoldiers || weaponThrownByRef instanceof Hero) && weaponThrownByRef.checkIsHealing()){
			return false;
		}

		return true;
	}
	/**
	 * Objects that are not Characters always count as in the lane; Characters must share
	 * laneIndex.
	 */
	public boolean checkCharacterInSameLane(RangeLockable rangeLockable) {
		if(!(rangeLockable instanceof Characters)){
			return true;
		}

		Characters characters = (Characters) rangeLockable;
		if(laneIndex == characters.getCharacterLane().getLaneIndex()){
			return true;
		}

		return false;
	}


	@Override
	public boolean damageObjAndCheckRemovingCondition(Vector lanesDefendingHeroVect, Vector lanesEnemyDefendingHeroVect) {

		// Same rule as checkAndSetIsRemoving: a dead thrower is dropped unless it is a healing
		// soldier or hero.
		if(weaponThrownByRef != null){
			if(weaponThrownByRef.getHelth() <= 0){
				if(checkAndSetIsRemoving()){
					weaponThrownByRef = null;
				}

			}
		}

		// checkDamageAndIsBombThrowingNoDamage returns true, so this branch runs for every ball
		// still in flight.
		if(checkDamageAndIsBombThrowingNoDamage() && !isCollideAndEndProjectile){
			// Defenders must be in the ball's lane and accepted by the engine listener before the
			// X test is made; each element is cast to Characters.
			if(lanesDefendingHeroVect != null && !lanesDefendingHeroVect.isEmpty() && weaponThrownByRef != null){
				for (int i = 0; i < lanesDefendingHeroVect.size(); i++) {
					RangeLockable rangeLockable = (RangeLockable) lanesDefendingHeroVect.elementAt(i);
					Characters rangleLockable = (Characters)rangeLockable;
					if(checkCharacterInSameLane(rangeLockable)
							&& enginListener.isDefenderHeroPresentAndDefendingHeroOrPlayer(rangeLockable)
							&& checkInBallRange(rangeLockable)){

						isCollideAndEndProjectile = true;

						// A defender locked by an enemy takes damage through reduceDefenderHelth;
						// otherwise damagedBy is subtracted directly.
						if(isDefenderLockedByEnemy(rangeLockable)){
							reduceDefenderHelth(rangeLockable);
						}else{
							rangeLockable.setHelth(rangeLockable.getHelth() - damagedBy);
						}
						Effect effectC = null;
						// Failures while creating the fire effect are swallowed, so damage, sound
						// and removal still happen.
						try {
							effectC = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.FIRE_ON_ENEMY_EFFECT_ID);		
							effectC.reset();
							
							if(rangeLockable instanceof EnemySoldiers){
								((EnemySoldiers)rangleLockable).setFireEffect(effectC);
							}
						} catch (Exception e) {}

						playHeroDamageSound(rangeLockable);
						isremoving = true;
						return true;
					}
				}
			}

			// Enemy defenders get no lane or listener check, and the fire effect is attached to
			// them as their small blood effect.
			if(lanesEnemyDefendingHeroVect != null && !lanesEnemyDefendingHeroVect.isEmpty() && weaponThrownByRef != null){
				for (int i = 0; i < lanesEnemyDefendingHeroVect.size(); i++) {
					RangeLockable rangeLockable = (RangeLockable) lanesEnemyDefendingHeroVect.elementAt(i);
					if(checkInBallRange(rangeLockable)){
						isCollideAndEndProjectile = true;
						rangeLockable.setHelth(rangeLockable.getHelth() - damagedBy);
						
						Effect effectC = null;
						try {
							effectC = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.FIRE_ON_ENEMY_EFFECT_ID);		
							effectC.reset();
							
							if(rangeLockable instanceof Characters){
								rangeLockable.setBloodSmallEffect(effectC);
							}
						} catch (Exception e) {}
						playHeroDamageSound(rangeLockable);
						isremoving = true;
						return true;
					}
				}
			}

			// Reaching the end of the path without a hit removes the ball without doing damage.
			if(!isCollideAndEndProjectile){
				if(path.isOver()){
					isCollideAndEndProjectile = true;
					isremoving = true;
					return true;
				}
			}
			return false;
		}

		// A ball that has already ended is removed; isremoving is set only while a thrower
		// remains.
		if(weaponThrownByRef != null){
			isremoving = true;
		}
		return true;
	}

	/**
	 * Only heroes trigger a sound, with a flag taken from isHeroHelth25Percent.
	 */
	public void playHeroDamageSound(RangeLockable rangeLockable) {
		if(rangeLockable instanceof Hero){
			boolean cond = checkHeroHelthReduced((Hero) rangeLockable);
			SoundController.playHeroDamageSound(cond);
		}
		
		if(rangeLockable instanceof BuildingTowerBase){
		}
	}

	public boolean checkHeroHelthReduced(Hero hero) {
		if(hero.isHeroHelth25Percent()){
			return true;
		}

		return false;
	}

	private boolean checkDamageAndIsBombThrowingNoDamage() {
		return true;

	}

}
