/*
 * One segment of a fire hero's fire wall. It holds a position, a lane and a shared collision
 * shape, animates its own fire effect, and damages the enemies it overlaps. Damage lands only
 * while the effect is on the time frame set as the damage frame, not on every tick. Hiding a part
 * with setShown(false) stops both painting and damage.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.lanes.WalkingLane;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.util.Util;

import java.util.Vector;

public class FireHeroFirePowerPart  {
	
	private Effect eff;
	
	private int _x, _y;
	private EffectGroup efGrp;
	private boolean isShown;
	
	private EShape collisionRect;
	private int collisionRectWidth, collisionRectHeight;
	private long newDamage;
	
	private WalkingLane lane;	
	private int attackOrStandDir;
	private int enemyBaseXLim;
	
	/**
	 * The effect and the collision sizes are set inside the try, so an exception leaves them unset
	 * while isShown still becomes true.
	 */
	public void init(int x, int y, EffectGroup efGrp, EShape collisionRect, long newDamage, WalkingLane lane,
			int attackOrStandDir, int enemyBaseXLim) {
		
		this.enemyBaseXLim = enemyBaseXLim;
		
		this.newDamage = newDamage;
		
		this.lane = lane;
		_x = x;
		_y = y;
		this.efGrp = efGrp;
		this.attackOrStandDir = attackOrStandDir;

		try {
			eff = efGrp.createEffect(CharactersPowersValuesManager.FIRE_HERO_POWER_FIRE_EFFECT_ID);
			eff.reset();
			this.collisionRect = collisionRect;
			collisionRectWidth = this.collisionRect.getWidth();
			collisionRectHeight = this.collisionRect.getHeight();
			
		} catch (Exception e) {

		}
		isShown = true;
	}
	
	/**
	 * True when the part's left edge, or its right edge (x plus collision width), passes
	 * enemyBaseXLim. For example, with x 580, width 40 and limit 600, the right edge at 620 is
	 * past the limit.
	 */
	private boolean checkPartOnEnemyBaseClip() {
		if(_x > enemyBaseXLim || _x + collisionRectWidth > enemyBaseXLim) {
			return true;
		}
		return false;
	}

	public void paintPart(Canvas canvas, Paint paint) {
		if (isShown) {
			// Drawn at the stored x,y, sized by the collision shape's width and height.
			DrawingFactory.drawLaserPart(eff, canvas, _x, _y, collisionRectWidth, collisionRectHeight, false, false, paint, attackOrStandDir);
		}
	}
	
	public void update(Vector attackOnRefVect, Vector notAttackOnRefVect) {
		if (isShown) {
			eff.updateEffect(true);

			giveDamage(attackOnRefVect, notAttackOnRefVect);
		}
	}
	
	
	public boolean checkAtDamageRangeInOneDirection(RangeLockable rangeLockable) {

		boolean flag = false;

		// Uses the lane given at init, not the enemy-facing hero's current lane.
		if (lane.getLaneIndex() == ((Characters) rangeLockable).getCharacterLane().getLaneIndex()) {
			// The part's box covers the lane's full height from its top. The enemy box is centered
			// on the enemy's x and uses its y as the bottom edge.
			int heroRectX = _x + collisionRect.getX();
			int heroRectY = lane.getLaneStartY();
			int heroRectW = collisionRectWidth;
			int heroRectH = lane.getLaneHeight();

			int enemyRectX = rangeLockable.getObjX() - (rangeLockable.getObjWidth() >> 1);
			int enemyRectY = rangeLockable.getObjY() - rangeLockable.getObjHeight();
			int enemyRectW = rangeLockable.getObjWidth();
			int enemyRectH = rangeLockable.getObjHeight();

			flag = Util.isRectCollision(heroRectX, heroRectY, heroRectW, heroRectH, enemyRectX, enemyRectY, enemyRectW,
					enemyRectH);
		}

		return flag;
	}
	
	private boolean checkAttackFrame() {
		if (eff.getTimeFrameId() == CharactersPowersValuesManager.FIRE_HERO_POWER_DANAGE_TIMEFRAME_ID) {
			return true;
		}
		return false;
	}
	
	public void giveDamage(Vector attackOnRefVect, Vector notAttackOnRefVect) {

		if (!attackOnRefVect.isEmpty()) {
			for (int enemyI = 0; enemyI < attackOnRefVect.size(); enemyI++) {
				RangeLockable rangeLockable = (RangeLockable) attackOnRefVect.elementAt(enemyI);
				Characters character = (Characters) rangeLockable;
				boolean flag = checkAtDamageRangeInOneDirection(rangeLockable);
				// Unlike the arrow, this part keeps no hit list. Every enemy in the passed vector
				// is tested on each update, gated by the damage frame.
				if (flag && checkAttackFrame()) {
					if (rangeLockable.getHelth() > 0 && character.getKillOrHealEffect() == null) {
						Effect effect;
						try {
							// The burn effect comes from the shared other-effects group, not from
							// this part's group.
							effect = Constant.OTHER_EFFECTS_GROUP.createEffect(Constant.FIRE_ON_ENEMY_EFFECT_ID);
							effect.reset();

							long currenEnemyHelth = rangeLockable.getHelth();
							currenEnemyHelth -= newDamage;
							rangeLockable.setHelth(currenEnemyHelth);

							if (rangeLockable instanceof EnemySoldiers) {
								EnemySoldiers enemySoldiersObj = (EnemySoldiers) character;
								enemySoldiersObj.setFireEffect(effect);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}


				}
			}
		}



	}
	
	// ---------------- Getter Setter -------------
	public int get_x() {
		return _x;
	}
	public void set_x(int _x) {
		this._x = _x;
	}
	public int get_y() {
		return _y;
	}
	public void set_y(int _y) {
		this._y = _y;
	}
	public boolean isShown() {
		return isShown;
	}
	public void setShown(boolean isShown) {
		this.isShown = isShown;
	}
	

}
