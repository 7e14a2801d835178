/*
 * A ground freeze effect placed at a point, which keeps living characters in its lane frozen while
 * its animation runs. A character counts when its horizontal span overlaps the collision
 * rectangle. Each updateEffect advances the animation and adds newly overlapping characters to
 * attackObjRefVect, each at most once. It then sets each collected character's freeze flag to true
 * while the animation's time frame is below its maximum, and to false once the frame reaches it.
 * initEffect must run before any update, because it creates the effect, the collision shape and
 * the list.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.characters.Characters;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.EffectUtil;

import java.util.Vector;

public class FreezEffect extends OnEarthEffect{

	private EShape cRect;
	private Vector attackObjRefVect;
	/**
	 * Set as soon as any character has been collected.
	 */
	private boolean isremoving = false;
	private int laneIndex;

	@Override
	public void initEffect(EffectGroup effectGroup, int effectX, int effectY, long timeToIngnoredForEachAttack, RangeLockable attackObjRef, int attackingObjectCenter, int laneIndex, int freezerBossTag, EnginListener enginListener) {
		this.effectGroup = effectGroup;
		try {
			effect = effectGroup.createEffect(Constant.FREEZ_EFFECT_ID);
			effect.reset();
		} catch (Exception e) {
		}
		this.effectX = effectX;
		this.effectY = effectY;
		attackObjRefVect = new Vector<>();
		cRect = EffectUtil.findShape(this.effectGroup, Constant.FREEZ_EFFECT_CRECT_ID);
		// The rectangle width is cached once at init and reused by every range check.
		cRectWidth = cRect.getWidth();
		
		this.laneIndex = laneIndex;
	}

	private int cRectWidth;

	@Override
	public void paint(Canvas canvas, Paint paint) {
		DrawingFactory.drawBombEffect(effect, canvas, effectX, effectY, false, false, paint, 0);
	}

	@Override
	public void updateEffect(Vector attackList, Vector otherAttackList, boolean isHeroForBossGamePlay) {

		if (!isEffectOver()) {
			effect.updateEffect(false);
		}

		checkIsInAttackRangeMass(attackList, otherAttackList, isHeroForBossGamePlay);
		damageObjAndCheckRemovingCondition();

	}

	/**
	 * The character spans x - collideCheckWidth to x, and the rectangle spans effectX + cRect.x to
	 * that plus its width. The test is true if either end of one lies inside the other. With
	 * effectX 300, rect x -50 and width 100, the rectangle is 250..350; a character at x 260 with
	 * check width 40 spans 220..260, its right end lies inside, so the result is true.
	 */
	public boolean checkRangeInOneDirection(int x, int widthParam, int collideCheckWidth) {
		if (((x - collideCheckWidth >= effectX + cRect.getX()) && (x - collideCheckWidth <= effectX + cRect.getX() + cRectWidth)) ||

		((((x >= effectX + cRect.getX())) && (x <= (effectX + cRect.getX() + cRectWidth)))) ||

		(((effectX + cRect.getX() >= x - collideCheckWidth)) && (effectX + cRect.getX() <= x)) ||

		(((effectX + cRect.getX() + cRectWidth >= x - collideCheckWidth)) && (effectX + cRect.getX() + cRectWidth <= x))) {
			return true;
		}

		return false;
	}
	
	public  boolean checkIsInAttackRangeMass(Vector attackList, Vector otherAttackList, boolean isHeroForBossGamePlay) {
		if (!attackList.isEmpty()) {
			for (int i = 0; i < attackList.size(); i++) {
				Characters characters = (Characters) attackList.elementAt(i);
				if( checkNotFly(characters)) {
					// A character needs a matching lane, positive health, no earlier entry in the
					// list and an overlapping span.
					if (laneIndex == characters.getCharacterLane().getLaneIndex() 
							&& checkCondiBeforeCheckAttackRange(isHeroForBossGamePlay, characters) && characters.getHelth() > 0 && !attackObjRefVect.contains(characters)
							&& checkRangeInOneDirection(characters.getX(), characters.getWidth(), characters.getCollideCheckWidth())) {
						attackObjRefVect.addElement(characters);
					}
				}
				
			}
		}
		
		// The result is always false; the collected list is the real output.
		return false;
	}
	
	public boolean damageObjAndCheckRemovingCondition() {

		if (attackObjRefVect != null) {

			if (!attackObjRefVect.isEmpty()) {
				for (int i = 0; i < attackObjRefVect.size(); i++) {
					RangeLockable rangeLockable = (RangeLockable) attackObjRefVect.elementAt(i);
					if (rangeLockable instanceof Characters) {
						Characters character = (Characters) rangeLockable;

						// With a maximum time frame of 20, frames 0..19 keep characters frozen and
						// frame 20 onward releases them.
						if (effect.getTimeFrameId() < effect.getMaximamTimeFrame()) {
							character.setIsFreezedByFreezer(true);
						} else {
							character.setIsFreezedByFreezer(false);
						}
					}
					// Removal is flagged as soon as anything is collected, while the freeze flags
					// keep being updated on each call.
					isremoving = true;
				}
			}
			return false;
		}

		if (effect.getTimeFrameId() >= effect.getMaximamTimeFrame()) {
			isremoving = true;
		}
		return true;
	}

	/**
	 * Always true here; being public, a subclass can override it to narrow the filter.
	 */
	public boolean checkCondiBeforeCheckAttackRange(boolean isHeroForBossGamePlay, RangeLockable characters) {
		return true;
	}
	
	public boolean checkNotFly(RangeLockable characters) {
		return true;
	}
}
