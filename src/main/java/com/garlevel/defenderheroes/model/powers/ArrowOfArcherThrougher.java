/*
 * A piercing arrow shot by an archer hero. It walks a horizontal line from the hero's
 * power-showing point, half the hero's height up, to a quarter screen past the walking path's
 * right limit, and it sorts itself by its current y. Each call to udateAndCheckIsInAttackRange
 * advances the line, adds living enemies in the hero's lane that overlap its collision box to its
 * own hit list, and then damages the enemies in that list. The arrow is done once the line is
 * over.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.characters.EnemySoldiers;
import com.garlevel.defenderheroes.model.characters.Hero;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.LineWalker;
import com.garlevel.util.Util;

import java.util.Vector;

public class ArrowOfArcherThrougher implements YPositionar {
	
	/**
	 * Position last read from the line walker; it stays at 0,0 until the first update.
	 */
	private int currentX, currentY;
	
	private LineWalker througherLine = new LineWalker();
	private int updateSpeed = CharactersPowersValuesManager.ARCHER_THROUGHER_ARROW_UPDATE_SPEED;
	/**
	 * Enemies this arrow has already picked up. This is separate from the candidate vector passed
	 * to the update method, which has the same name.
	 */
	private Vector attackOnRefVect = new Vector();
	
	private Effect powerEffect;
	private EffectGroup eGroup;
	private long newDamage;
	private Hero powerUsingHeroRef;
	private int attackOrStandDir;

	public ArrowOfArcherThrougher(Effect powerEffect, EffectGroup eGroup, long newDamage, Hero powerUsingHeroRef, int attackOrStandDir) {
		this.powerEffect = powerEffect;
		this.eGroup = eGroup;
		this.newDamage = newDamage;
		this.powerUsingHeroRef = powerUsingHeroRef;
		this.attackOrStandDir = attackOrStandDir;
		
		// Start and end y are the same, so the arrow flies level.
		througherLine.init(powerUsingHeroRef.getPowerShowingCharX(),
				powerUsingHeroRef.getPowerShowingCharY() - (powerUsingHeroRef.getHeight() >> 1),
				Constant.WALKING_PATH_RIGHT_LIMIT + (Constant.SCREEN_WIDTH >> 2),
				powerUsingHeroRef.getPowerShowingCharY() - (powerUsingHeroRef.getHeight() >> 1), 14);
		
		// The collision box comes from the effect group's shape data. Only its x offset and width
		// are used; the box height comes from the lane.
		collisionRect = EffectUtil.findShape(this.eGroup, CharactersPowersValuesManager.HERO_ARCHER_THROUGHER_ARROW__CRECT_ID);
		collisionRectWidth = collisionRect.getWidth();
	}
	
	public void paintThrougherArrow(Canvas canvas, Paint paint) {
		DrawingFactory.drawWeaponByEffect(powerEffect, canvas, currentX, currentY, 0, 0, 0, paint, true, false, attackOrStandDir);
	}
	
	private EShape collisionRect;
	private int collisionRectWidth;
	
	@Override
	public int getObjectPositionY() {
		return currentY;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		paintThrougherArrow(canvas, paint);
	}
	
	private void updateThrougherEffect() {
		powerEffect.updateEffect(true);
	}
	
	private void updateThrougherArrow() {
		// Once the line is over, the position freezes but the effect keeps animating.
		if(!througherLine.isOver()) {
			througherLine.update(updateSpeed);
			
			currentX = througherLine.getX();
			currentY = througherLine.getY();
		}
		
		updateThrougherEffect();
	}

	public boolean udateAndCheckIsInAttackRange(Vector attackOnRefVect, Vector notAttackOnRefVect) {
		updateThrougherArrow();
		// The contains check means each enemy joins the hit list at most once during the arrow's
		// flight.
		if(!attackOnRefVect.isEmpty()) {
			for (int heroI = 0; heroI < attackOnRefVect.size(); heroI++) {
				Characters enemyReference = (Characters) attackOnRefVect.elementAt(heroI);
				
				if(enemyReference.getHelth() > 0 && !this.attackOnRefVect.contains(enemyReference)) {
					if(isAffectedOnFly(enemyReference)) {
						if(checkAtDamageRangeInOneDirection(enemyReference)) {
							this.attackOnRefVect.addElement(enemyReference);
						}
					}
				}
			}
		}
		
		giveDamage();
		
		// Always reports not in range, because hits are handled inside this object.
		return false;
	}
	
	
	public boolean isAffectedOnFly(RangeLockable rangeLockable) {
		return true;
	}
	
	public boolean isIsRemoving() {
		if(througherLine.isOver()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Damage is applied on every update while an enemy in the hit list stays in the box, is alive
	 * and has no kill or heal effect. For example, with newDamage 50 an enemy at health 120 drops
	 * to 70 and then to 20 over two updates.
	 */
	private void giveDamage() {
		if(!attackOnRefVect.isEmpty()) {
			for (int enemyI = 0; enemyI < attackOnRefVect.size(); enemyI++) {
				RangeLockable rangeLockable = (RangeLockable) attackOnRefVect.elementAt(enemyI);
				Characters character = (Characters) rangeLockable;
				boolean flag = checkAtDamageRangeInOneDirection(rangeLockable);
				if (flag) {
					if (rangeLockable.getHelth() > 0 && character.getKillOrHealEffect() == null) {
						Effect effect;
						try {
							int id = CharactersPowersValuesManager.HERO_ARCHER_THROUGHER_COLLIDE_EFFECT_ID;
							effect = eGroup.createEffect(id);
							// Each hit builds a new collide effect, but only EnemySoldiers receive
							// it as their fire effect.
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

					} else if (rangeLockable.getHelth() <= 0) {
						attackOnRefVect.removeElement(null);
					}

				} else {
					attackOnRefVect.removeElement(null);
				}

			}
		}
	}
	

	public boolean checkAtDamageRangeInOneDirection(RangeLockable rangeLockable) {

		boolean flag = false;

		// Enemies in a different lane never collide, whatever their x.
		if (powerUsingHeroRef.getCharacterLane().getLaneIndex() == ((Characters) rangeLockable).getCharacterLane()
				.getLaneIndex()) {
			// The arrow box spans the full lane height. The enemy box is centered on the enemy's x
			// and rises from its y, which serves as the bottom edge.
			int heroRectX = currentX + collisionRect.getX();
			int heroRectY = powerUsingHeroRef.getCharacterLane().getLaneStartY();
			int heroRectW = collisionRectWidth;
			int heroRectH = powerUsingHeroRef.getCharacterLane().getLaneHeight();

			int enemyRectX = rangeLockable.getObjX() - (rangeLockable.getObjWidth() >> 1);
			int enemyRectY = rangeLockable.getObjY() - rangeLockable.getObjHeight();
			int enemyRectW = rangeLockable.getObjWidth();
			int enemyRectH = rangeLockable.getObjHeight();

			flag = Util.isRectCollision(heroRectX, heroRectY, heroRectW, heroRectH, enemyRectX, enemyRectY, enemyRectW,
					enemyRectH);
		}

		return flag;
	}

}
