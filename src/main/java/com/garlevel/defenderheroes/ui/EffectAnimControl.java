/*
 * Shows, inside a UI control, either an effect from Constant.HERO_EFFECTS_GROUP or a frame
 * animation from a supplied GTantra. init picks the mode, stores it in isOfType and builds the
 * matching object. paint, reset and the preferred-size getters then switch on that mode. Effects
 * are anchored at the control's horizontal centre and bottom edge. Animations are centred in both
 * axes.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;

public class EffectAnimControl extends CustomControl {
	protected Effect effect;
	protected boolean isContinueShown;
	protected int effectWidth;
	protected int effectHeight;
	protected GAnim anim;
	protected GTantra tantra;
	public static final int EFFECT_TYPE = 0;
	public static final int ANIMATION_TYPE = 1;
	protected int isOfType;

	/**
	 * Must run before paint or reset. typeOfDraw selects EFFECT_TYPE or ANIMATION_TYPE, and
	 * animOrEffectId is read as an effect id or an animation id to match. tantraOfDraw is used
	 * only for animations. Any other type leaves effect and anim unset, so paint draws nothing and
	 * both sizes fall back to 10.
	 */
	public void init(boolean isContinueShow, int animOrEffectId, int typeOfDraw, GTantra tantraOfDraw) {
		this.isOfType = typeOfDraw;
		this.isContinueShown = isContinueShow;
		switch (typeOfDraw) {
		case EFFECT_TYPE:
			// If creating or resetting the effect throws, the exception is swallowed and effect
			// keeps its earlier value, which is null on a fresh control, so paint skips it.
			try {
				effect = Constant.HERO_EFFECTS_GROUP.createEffect(animOrEffectId);
				effect.reset();
			} catch (Exception e) {
			}

			// The preferred effect size comes from one fixed shape in the group rather than from
			// the created effect, so every effect control reports that shape's size.
			EShape shape = EffectUtil.findShape(Constant.HERO_EFFECTS_GROUP, 3231);
			effectWidth = shape.getWidth();
			effectHeight = shape.getHeight();
			break;
		case ANIMATION_TYPE:
			tantra = tantraOfDraw;
			anim = new GAnim(tantra, animOrEffectId);
			break;
		}
	}

	/**
	 * Restarts whichever object the stored mode uses, so init must already have created it.
	 */
	public void reset() {
		switch (isOfType) {
		case EFFECT_TYPE:
			effect.reset();
			break;
		case ANIMATION_TYPE:
			anim.reset();
			break;
		}

	}

	@Override
	public int getClassCode() {
		return -1;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		switch (isOfType) {
		case EFFECT_TYPE:
			if (effect != null) {
				// The x anchor is half the width minus EFFECT_CONTROL_PADDING and the y anchor is
				// the full height. For example, a 100 by 80 control with a padding of 5 paints at
				// (45, 80).
				effect.paint(canvas, (getWidth() >> 1) - Constant.EFFECT_CONTROL_PADDING, getHeight(), isContinueShown, true, paint);
			}
			break;
		case ANIMATION_TYPE:
			if (anim != null) {
				anim.render(canvas, getWidth() >> 1, getHeight() >> 1, 0, isContinueShown, paint);
			}
			break;
		}

	}

	@Override
	public int getPreferredHeight() {
		if (isOfType == EFFECT_TYPE && effect != null) {
			return effectHeight;
		} else if (isOfType == ANIMATION_TYPE && anim != null) {
			// Animation size is taken from frame 0 of the tantra, whatever frame is playing.
			return tantra.getFrameHeight(0);
		}

		return 10;
	}

	@Override
	public int getPreferredWidth() {
		if (isOfType == EFFECT_TYPE && effect != null) {
			return effectWidth;
		} else if (isOfType == ANIMATION_TYPE && anim != null) {
			return tantra.getFrameWidth(0);
		}
		return 10;
	}

	public int getIsOfType() {
		return isOfType;
	}

	/**
	 * Only changes which branch paint, reset and the size getters take; it does not create an
	 * effect or animation for the new type.
	 */
	public void setIsOfType(int isOfType) {
		this.isOfType = isOfType;
	}
}
