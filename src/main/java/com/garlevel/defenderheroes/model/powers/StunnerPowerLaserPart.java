/*
 * One segment of the stunner laser. It owns its own laser effect instance, which is drawn at a
 * fixed position at the collision shape's size and advanced each frame only while the segment is
 * shown.
 */
package com.garlevel.defenderheroes.model.powers;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.levels.CharactersPowersValuesManager;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;

public class StunnerPowerLaserPart {

	private Effect eff;
	private int _x;
	private int _y;
	private EShape collisionRect;
	private int collisionRectWidth;
	private int collisionRectHeight;
	private EffectGroup efGrp;
	private boolean isShown;
	
	private int attackOrStandDir;

	public void init( int x, int y, EffectGroup efGrp ,EShape collisionRect1,int attackOrStandDir1) {
		_x = x;
		_y = y;
		this.efGrp = efGrp;
		// Any exception from creating the effect or reading the shape is swallowed, leaving eff or
		// the size fields unset; isShown and the direction are still assigned below.
		try {
			eff = efGrp.createEffect(CharactersPowersValuesManager.STUN_POWER_LASER_EFFECT_ID);
			eff.reset();
			collisionRect= collisionRect1;
			collisionRectWidth = collisionRect.getWidth();
			collisionRectHeight = collisionRect.getHeight();
		} catch (Exception e) {
		}
		isShown = true;
		attackOrStandDir = attackOrStandDir1;
	}

	public void paintPart(Canvas canvas, Paint paint) {
		if (isShown) {
			// Width and height come from the shared collision shape, so every part of one laser is
			// drawn at the same size.
			DrawingFactory.drawLaserPart(eff, canvas, _x, _y, collisionRectWidth, collisionRectHeight, false, false,paint,attackOrStandDir);
		}
	}

	public void update() {
		if (isShown) {
			// A hidden part stays on its current frame because its effect is not advanced.
			eff.updateEffect(true);
		}
	}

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
		// Hiding a part stops both its drawing and its animation.
		this.isShown = isShown;
	}

}
