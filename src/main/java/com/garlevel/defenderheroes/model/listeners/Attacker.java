/*
 * Abstract base for attack visuals that subclasses drive. It keeps a position, a size and a
 * continuity flag as protected state. It declares an init that takes frame arrays plus an
 * EffectGroup and a GTantra source, an update step, painting onto an Android Canvas, and queries
 * on progress, the current frame and trigger frames.
 */
package com.garlevel.defenderheroes.model.listeners;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

public abstract  class Attacker {


	/**
	 * These fields are only declared here; the base class neither sets nor reads them, so
	 * subclasses own their values.
	 */
	protected boolean isContinuousEffectOrAnim;
	protected int _x;
	protected int _y;
	protected  int width, height;
	


	public abstract void init(int x, int y, int width, int height,
							  boolean isContinuousEffectOrAnim, int characterId, int[] breakupFrames, int[] timeFrames, EffectGroup effectGroup, GTantra allAnimation);

	public abstract void paintAttacking(Canvas g, Paint p);

	public abstract void update();


	public abstract boolean isOver();
	public abstract int currentTFIdOrAnimationCurrentCycleId();
	public abstract  int getCurrentFrame();
	public abstract int getEffectAnimId();
	public abstract boolean isReachMax();

	public abstract boolean isAtAttackingFrameOrTimeFrame();

	public abstract void reinitWithDiffEffectAnim(Effect newEffectObject, int effectAnimId, int tantraId);
	public abstract boolean isAtSoundAttackingFrameOrTimeFrame();


	public abstract GAnim getAnimObject();
	public abstract Effect getEffectObject();
	public abstract void setEffectColor(int blendColor);

}
