/*
 * Keeps a pool of sine-wave flow particles for the zeal effect. init fills the pool, update
 * advances each particle and re-seeds in place any that has finished its move, and paint draws
 * them. Each particle's path comes from two shapes in the zeal effects group: the heal rect's x
 * sets the horizontal span, and the fall rect's y, offset by the background port value, sets the
 * vertical band. The resource directory picks the random range of the last setup argument.
 * removeAll empties the pool, but init does not, so calling init twice leaves 50 particles.
 */
package com.garlevel.defenderheroes.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.effectengine.EShape;
import com.garlevel.effectengine.EffectUtil;
import com.garlevel.util.Resources;
import com.garlevel.util.SineWaveFlowParticle;
import com.garlevel.util.Util;

import java.util.Vector;

public class AllZealParticles {
	/**
	 * Number of particles added per init call; update re-seeds particles in place, so it never
	 * grows the pool.
	 */
	private int totalParticle = 25;
	private Vector allParticleVector;

	public AllZealParticles() {
		allParticleVector = new Vector();
	}

	public void init() {
		for (int i = 0; i < totalParticle; i++) {
			SineWaveFlowParticle sineWvlAr = new SineWaveFlowParticle();
			// The start x is drawn between -x and 0 and the end x is fixed at x; with a heal rect
			// x of 120, every particle flows from somewhere in [-120, 0] toward 120.
			int x = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
					Constant.ZEAL_HEAL_EFFECT_RECT_ID).getX();
			EShape zealAR = EffectUtil.findShape(
					Constant.ZEAL_EFFECTS_GROUP,
					Constant.ZEAL_FALL_EFFECT_RECT_ID);

			// The two branches differ only in the last argument's range: 60 to 80 for "lres" and
			// 100 to 180 otherwise.
			if (Resources.getResDirectory() == "lres") {
				sineWvlAr.init(Util.getRandomNumber((-x), 0), getRandomY(zealAR
						.getY()
						+ Constant.BG_PORT_Y_VALUE), x, getRandomY(zealAR
						.getY()
						+ Constant.BG_PORT_Y_VALUE), Util.getRandomNumber(
						Constant.ZEAL_PARTICLE_SPEED_MIN,
						Constant.ZEAL_PARTICLE_SPEED_MAX),
						Constant.ZEAL_GT,
						Constant.ZEAL_PARTICLE_ANIM_ID_ARR[getRandomId(Constant.ZEAL_PARTICLE_ANIM_ID_ARR.length)],
						Constant.ZEAL_PARTICLE_FRAME_ID,
						Util.getRandomNumber(60, 80));
			} else {
				sineWvlAr.init(Util.getRandomNumber((-x), 0), getRandomY(zealAR
						.getY()
						+ Constant.BG_PORT_Y_VALUE), x, getRandomY(zealAR
						.getY()
						+ Constant.BG_PORT_Y_VALUE), Util.getRandomNumber(
						Constant.ZEAL_PARTICLE_SPEED_MIN,
						Constant.ZEAL_PARTICLE_SPEED_MAX),
						Constant.ZEAL_GT,
						Constant.ZEAL_PARTICLE_ANIM_ID_ARR[getRandomId(Constant.ZEAL_PARTICLE_ANIM_ID_ARR.length)],
						Constant.ZEAL_PARTICLE_FRAME_ID,
						Util.getRandomNumber(100, 180));
			}

			allParticleVector.addElement(sineWvlAr);

		}

	}

	/**
	 * Random index from 0 to length through Util.getRandomNumber, used to pick an animation id.
	 */
	private int getRandomId(int length) {
		return Util.getRandomNumber(0, length);
	}

	public void update() {
		for (int i = 0; i < allParticleVector.size(); i++) {
			SineWaveFlowParticle sineWaveFlowParticle = (SineWaveFlowParticle) allParticleVector
					.elementAt(i);
			sineWaveFlowParticle.update();

			// Finished particles are reused through initAtMoveFinished with fresh random
			// endpoints, speed and animation id. Unlike init, this call gets neither
			// Constant.ZEAL_GT nor the frame id.
			if (sineWaveFlowParticle.isIsMoveFinished()) {
				int x = EffectUtil.findShape(Constant.ZEAL_EFFECTS_GROUP,
						Constant.ZEAL_HEAL_EFFECT_RECT_ID).getX();
				EShape zealAR = EffectUtil.findShape(
						Constant.ZEAL_EFFECTS_GROUP,
						Constant.ZEAL_FALL_EFFECT_RECT_ID);

				if (Resources.getResDirectory() == "lres") {
					sineWaveFlowParticle
							.initAtMoveFinished(
									Util.getRandomNumber((-x), 0),
									getRandomY(zealAR.getY()
											+ Constant.BG_PORT_Y_VALUE),
									x,
									getRandomY(zealAR.getY()
											+ Constant.BG_PORT_Y_VALUE),
									Util.getRandomNumber(
											Constant.ZEAL_PARTICLE_SPEED_MIN,
											Constant.ZEAL_PARTICLE_SPEED_MAX),
									Constant.ZEAL_PARTICLE_ANIM_ID_ARR[getRandomId(Constant.ZEAL_PARTICLE_ANIM_ID_ARR.length)],
									Util.getRandomNumber(60, 80));
				} else {
					sineWaveFlowParticle
							.initAtMoveFinished(
									Util.getRandomNumber((-x), 0),
									getRandomY(zealAR.getY()
											+ Constant.BG_PORT_Y_VALUE),
									x,
									getRandomY(zealAR.getY()
											+ Constant.BG_PORT_Y_VALUE),
									Util.getRandomNumber(
											Constant.ZEAL_PARTICLE_SPEED_MIN,
											Constant.ZEAL_PARTICLE_SPEED_MAX),
									Constant.ZEAL_PARTICLE_ANIM_ID_ARR[getRandomId(Constant.ZEAL_PARTICLE_ANIM_ID_ARR.length)],
									Util.getRandomNumber(100, 180));
				}

			}
		}

	}

	/**
	 * The upper bound is half plus one eighth of the screen height; with a height of 800 it is 400
	 * + 100 = 500, so the result lies between y and 500.
	 */
	private int getRandomY(int y) {
		return Util.getRandomNumber(y, (Constant.SCREEN_HEIGHT >> 1)
				+ (Constant.SCREEN_HEIGHT >> 3));
	}

	/**
	 * Draws in vector order, so later particles paint over earlier ones.
	 */
	public void paint(Canvas canvas, Paint paint) {
		for (int i = 0; i < allParticleVector.size(); i++) {
			SineWaveFlowParticle sineWaveFlowParticle = (SineWaveFlowParticle) allParticleVector
					.elementAt(i);
			sineWaveFlowParticle.paint(canvas, paint);

		}

	}

	/**
	 * A null or empty vector is left as it is.
	 */
	public void removeAll() {
		if (allParticleVector != null) {
			if (allParticleVector.size() > 0) {
				// walk backwards so removals don't skip elements
				for (int j = allParticleVector.size() - 1; j >= 0; j--) {
					SineWaveFlowParticle sineWaveFlowParticle = (SineWaveFlowParticle) allParticleVector
							.elementAt(j);
					allParticleVector.remove(sineWaveFlowParticle);
				}
			}
		}
	}
}
