/*
 * Abstract base for an effect drawn on the ground at (effectX, effectY). Subclasses set it up in
 * initEffect, advance it in updateEffect and draw it in paint. The base answers lifecycle queries
 * from the shared Effect: it is over once the effect's time frame reaches its maximum frame. The Y
 * reported to YPositionar is effectY, and removal is signalled only through the flag set by
 * setIsRemovable.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.listeners.YPositionar;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;

import java.util.Vector;

public abstract class OnEarthEffect implements YPositionar {

	protected int effectX;
	protected int effectY;

	protected int thrownObjectType;

	protected Effect effect;
	protected EffectGroup effectGroup;

	public abstract void initEffect(EffectGroup effectGroup, int effectX,
			int effectY, long damagedBy,
			RangeLockable preferedAtackingObjectRef, int thrownObjectType,
			int effectYOffset , int effectXOffset, EnginListener enginListener);

	/**
	 * effect must be assigned, by setEffect or a subclass, before this or resetEffect runs. Frame
	 * 12 of a maximum of 12 counts as over.
	 */
	public boolean isEffectOver() {
		if (effect.getTimeFrameId() >= effect.getMaximamTimeFrame()) {
			return true;
		}
		return false;
	}

	public abstract void updateEffect(Vector enemyRefVect,
			Vector enemyBuildingRefVect, boolean syncroniseObjArr);

	public Effect getEffect() {
		return effect;
	}

	public void setEffect(Effect effect) {
		this.effect = effect;
	}

	public abstract void paint(Canvas canvas, Paint paint);

	private boolean isRemovable = false;

	public boolean isIsRemovable() {
		return isRemovable;
	}

	public void setIsRemovable(boolean isRemovable) {
		this.isRemovable = isRemovable;
	}

	public void resetEffect() {
		effect.reset();
	}

	@Override
	public int getObjectPositionY() {
		return effectY;
	}

	public int getThrownObjectType() {
		return thrownObjectType;
	}

	public void setThrownObjectType(int thrownObjectType) {
		this.thrownObjectType = thrownObjectType;
	}
}
