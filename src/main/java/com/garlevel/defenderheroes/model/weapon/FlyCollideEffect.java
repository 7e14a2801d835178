/*
 * Shows a one-shot collide effect at a fixed point, drawn raised by extraY. initEffect must run
 * first to create the effect and set its position; updateEffect then advances it, and paint draws
 * it until isEffectOver reports it finished.
 */
package com.garlevel.defenderheroes.model.weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.model.listeners.EnginListener;
import com.garlevel.defenderheroes.model.listeners.RangeLockable;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EffectGroup;

import java.util.Vector;

public class FlyCollideEffect extends OnEarthEffect{
	private int extraY;
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		if(!isEffectOver()){
			DrawingFactory.drawOtherEffect(effect, canvas, effectX, effectY - extraY, false, false, paint);
		}
	}

	@Override
	public void updateEffect(Vector lanesDefendingHeroVect, Vector lanesEnemyDefendingHeroVect, boolean isUpdateFrame) {
		if(!isEffectOver()){
			// The lane vectors and isUpdateFrame are ignored; the effect always advances with
			// false.
			effect.updateEffect(false);
		}
	}

	@Override
	public void initEffect(EffectGroup effectGroup, int enemyX, int enemyY, long damagedBy, RangeLockable rangeLockable, int extraY, int attackOrStandDir, int thrownObjectType, EnginListener enginListener) {
		this.extraY = extraY;
		// Exceptions while creating the effect are swallowed and leave effect as it was, but the
		// position below is still stored.
		try {
			this.effectGroup = effectGroup;
			effect = effectGroup.createEffect(Constant.FLY_THROW_COLLIDE_EFFECT_ID);		
			effect.reset();
			effect.setBgColor(0xff49e58a);
		} catch (Exception e) {}
		
		this.effectX = enemyX;
		this.effectY = enemyY;
	}

}
