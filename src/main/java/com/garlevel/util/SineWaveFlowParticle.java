/*
 * Moves one animated particle from a start point to an end point along a LineWalker and adds a
 * sine wobble to y. init loads the sprite and its frame size. update advances the walker with a
 * short speed ramp, advances the wave angle and the animation, and sets isMoveFinished once the
 * walker is over. paint draws the particle at the wobbled position.
 */
package com.garlevel.util;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.ui.DrawingFactory;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

public class SineWaveFlowParticle {

	private LineWalker flotingLine;
	private int startX;
	private int startY;
	private int _x;
	private int _y;
	private int speed;
	private int theta;
	private int amplitude;
	/**
	 * Neither init resets this, so a reused particle skips the starting ramp.
	 */
	private int stepIndex=1;
	private int thetaAddingFactor;
	private int deductionFactor;
	private GAnim particleAnim;
	private GTantra particleGt;
	private int width;
	private int height;
	private int scalePercent;
	private boolean isMoveFinished;
	private int endX;
	private int endY;
	
	
	public void init(int startX, int startY, int endX, int endY, int speed, GTantra pgt, int particleAnimIndex, int particleFrameIndex, int maxScalPercent){
		
		theta=0;
		thetaAddingFactor=10;
		amplitude=Constant.ZEAL_PARTICLE_AMPLITUDE;
		deductionFactor=0;
		this.flotingLine = new LineWalker();
		this.speed=speed;
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
		this.flotingLine.init(startX, startY, endX, endY, 14);
		this._x = flotingLine.getX();
		this._y = flotingLine.getY();
		particleGt = pgt;
		particleAnim = new GAnim(particleGt, particleAnimIndex);
		width = particleGt.getFrameWidth(particleFrameIndex);
		height = particleGt.getFrameHeight(particleFrameIndex);
		scalePercent = maxScalPercent;
		isMoveFinished = false;
	}
	
	
	
	/**
	 * Reuses particleGt, width and height from an earlier init, so init must have run first.
	 */
	public void initAtMoveFinished( int startX, int startY, int endX, int endY, int speed, int particleAnimIndex, int maxScalPercent){
		
		theta=0;
		thetaAddingFactor=10;
		amplitude=Constant.ZEAL_PARTICLE_AMPLITUDE;
		deductionFactor=0;
		this.flotingLine = new LineWalker();
		this.speed=speed;
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
		this.flotingLine.init(startX, startY, endX, endY, 14);
		this._x = flotingLine.getX();
		this._y = flotingLine.getY();
		particleAnim = new GAnim(particleGt, particleAnimIndex);
		scalePercent = maxScalPercent;
		isMoveFinished = false;
	}
	
	public void update() {
		if(!flotingLine.isOver()){
			// The first four updates advance the walker by 0, 1, 1 and 2 before switching to
			// speed.
			if (stepIndex == 1) {
				flotingLine.update(0);
				stepIndex++;
			} else if (stepIndex == 2) {
				flotingLine.update(1);
				stepIndex++;
			}else if (stepIndex == 3) {
				flotingLine.update(1);
				stepIndex++;
			}else if (stepIndex == 4) {
				flotingLine.update(2);
				stepIndex++;
			} else {
				flotingLine.update(speed);
			}
			// theta rises by 10 per update; after it reaches 360 it restarts at 10 and
			// deductionFactor grows, so each full wave adds one more to y.
			if(theta>=360){
				deductionFactor++;
				theta=thetaAddingFactor;
			}else{
				theta+=thetaAddingFactor;
			}
			_y = flotingLine.getY()+(amplitude*(ProjectileMotion.sin(theta)>>14))+deductionFactor;
			_x = flotingLine.getX();
			particleAnim.updateFrame(true);
		} else {
			// The walker doesn't advance on this path, so the particle stays at its last position.
			isMoveFinished=true;
		}
	}
	
	public void paint(Canvas canvas, Paint paint) {
		DrawingFactory.drawZealParticle(particleAnim, particleGt, canvas , _x, _y, width, height, paint, scalePercent);
	}

	public boolean isIsMoveFinished() {
		return isMoveFinished;
	}

	
	
	
}
