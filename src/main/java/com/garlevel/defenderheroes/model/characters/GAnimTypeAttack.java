/*
 * Plays an attack as a GTantra animation. init builds the GAnim and copies the attack and sound
 * frame lists, update advances the animation each tick and paintAttacking draws it at the stored
 * box. The frame checks compare the animation's current cycle against those lists, and isOver
 * reports when the animation has ended. The effect-related overrides are empty, return null or
 * return false here.
 */
package com.garlevel.defenderheroes.model.characters;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.listeners.Attacker;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

public class GAnimTypeAttack extends Attacker {
	private GTantra characterGT;
	private GAnim characterAnim;
	private int animId;

	private int[] attackingFramesArray;
	private int[] attackingSoundFramesArray;
	@Override
	public void init(int x, int y, int width, int height, boolean isContinuousEffectOrAnim, int attackAnimId, int[] attackingTimeFrames, int[] attackingSoundTimeFrames, EffectGroup effectGroup, GTantra attackGT) {
		this._x = x;
		this._y = y;
		this.width = width;
		this.height = height;
		this.isContinuousEffectOrAnim = isContinuousEffectOrAnim;
		characterGT = attackGT;
		animId = attackAnimId;

		characterAnim = new GAnim(characterGT, animId);

		// The lists are copied element by element, so later changes to the caller's arrays do not
		// reach this attack; a null list leaves its field unset.
		if (attackingTimeFrames != null) {
			attackingFramesArray = new int[attackingTimeFrames.length];
			for (int i = 0; i < attackingTimeFrames.length; i++) {
				attackingFramesArray[i] = attackingTimeFrames[i];
			}
		}
		if (attackingSoundTimeFrames != null) {
			attackingSoundFramesArray = new int[attackingSoundTimeFrames.length];
			for (int i = 0; i < attackingSoundTimeFrames.length; i++) {
				attackingSoundFramesArray[i] = attackingSoundTimeFrames[i];
			}
		}
	}

	public boolean isAttackEffectAnimNull() {
		return characterAnim == null;
	}
	@Override
	public boolean isOver() {
		if (characterAnim.isAnimationOver()) {
			return true;
		}
		return false;
	}
	@Override
	public void paintAttacking(Canvas global, Paint paint) {
		DrawingFactory.drawCharacter(characterAnim, characterGT, global, _x, _y, width, height, paint, 0);
	}

	@Override
	public boolean isReachMax() {
		return false;
	}

	@Override
	public int currentTFIdOrAnimationCurrentCycleId() {
		return characterAnim.getAnimationCurrentCycle();
	}

	@Override
	public boolean isAtAttackingFrameOrTimeFrame() {
		// True if the current cycle equals any listed frame; with frames {3, 7}, only cycles 3 and
		// 7 match. The field must have been set by init from a non-null list.
		for (int i = 0; i < attackingFramesArray.length; i++) {
			if (characterAnim.getAnimationCurrentCycle() == attackingFramesArray[i]) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isAtSoundAttackingFrameOrTimeFrame() {
		for (int i = 0; i < attackingSoundFramesArray.length; i++) {
			if (characterAnim.getAnimationCurrentCycle() == attackingSoundFramesArray[i]) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void update() {
		// The continuous flag given to init is passed on every frame update.
		characterAnim.updateFrame(isContinuousEffectOrAnim);

	}

	@Override
	public int getEffectAnimId() {
		return characterAnim.getAnimId();
	}
	@Override
	public void reinitWithDiffEffectAnim(Effect charEffect, int effectId, int attackAnimId) {
		// Only the animation id is used; the effect arguments are ignored and the same GTantra is
		// kept.
		characterAnim.reInit(attackAnimId);

	}
	@Override
	public void setEffectColor(int effectColor) {
	}
	@Override
	public Effect getEffectObject() {
		return null;
	}
	@Override
	public int getCurrentFrame() {
		return characterAnim.getCurrentFrame();
	}
	@Override
	public GAnim getAnimObject() {
		return characterAnim;
	}
}
